/*
 * Appends timestamped analytics outcome lines to a text file in the shared log directory. Each
 * write resolves or creates the file, opens it in append mode, writes one line and closes it. Any
 * failure is logged through Logger.error instead of reaching the caller.
 */
package org.galsavik.meet.libraries.logs;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.io.CloseableKt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.utilities.DateTimeUtility;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AnalyticsLogUtils {
  public static final int $stable = 0;
  @NotNull
  public static final AnalyticsLogUtils INSTANCE = new AnalyticsLogUtils();
  @NotNull
  private static final String DEFAULT_LOG_FILE_NAME = "analytics_logs.txt";

  private AnalyticsLogUtils() {
  }

  private final File getAnalyticsLogFile(Context context) throws IOException {
    File logDirectory = LogUtils.getLogDirectory(context);
    File logFile = new File(logDirectory, DEFAULT_LOG_FILE_NAME);

    // createNewFile may throw IOException, which the caller catches.
    if (!logFile.exists()) {
      logFile.createNewFile();
    }

    return logFile;
  }

  public final void writeAnalyticsLogsToFile(@NotNull Context applicationContext, @Nullable String outcome, @Nullable String message) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    try {
      File file = this.getAnalyticsLogFile(applicationContext);
      String timeStamp = DateTimeUtility.INSTANCE.getCurrentTimeInUTC("yyyy-MM-dd HH:mm:ss.SSS");
      // Append mode keeps earlier entries. A line reads timestamp, outcome and message separated
      // by " - ", and a null outcome or message is written as the text null.
      Writer writer = new BufferedWriter(new FileWriter(file, true));
      Throwable closeCause = null;

      try {
        writer.append(timeStamp + " - ").append(outcome + " - ").append(message).append("\n").flush();
      } catch (Throwable e) {
        closeCause = e;
        throw e;
      } finally {
        // Closes the writer even on failure, attaching any close error as suppressed to the
        // original one.
        CloseableKt.closeFinally(writer, closeCause);
      }
    } catch (Throwable ex) {
      Logger.error("LogFileWriterTree", ex.getLocalizedMessage());
    }
  }
}
