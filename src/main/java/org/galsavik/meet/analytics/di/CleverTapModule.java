package org.galsavik.meet.analytics.di;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import android.app.NotificationManager;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;

@StabilityInferred(parameters = 1)
public final class CleverTapModule {
  public static final int $stable = 0;

  @NotNull
  public static final CleverTapModule INSTANCE = new CleverTapModule();

  /**
   * Creates the notification channel through the default CleverTap instance or, when there is
   * none, the first registered instance.
   *
   * @param context the application <code>Context</code>.
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  private void createNotificationChannel(Context context) {
    CleverTapAPI cleverTapInstance = CleverTapAPI.getDefaultInstance(context, null);

    // Falls back to the first non-null registered instance in key-set order. A null or empty map
    // leaves the instance null.
    if (cleverTapInstance == null && CleverTapAPI.getInstances() != null
            && !CleverTapAPI.getInstances().isEmpty()) {
      for (Object accountId : CleverTapAPI.getInstances().keySet()) {
        cleverTapInstance = (CleverTapAPI) CleverTapAPI.getInstances().get(accountId);
        if (cleverTapInstance != null) {
          break;
        }
      }
    }

    // With no instance at all, no channel is created and only the log line runs.
    if (cleverTapInstance == null) {
      Log.v("CleverTap", "No CleverTap instance: notification channel not created");
    } else {
      // Any Throwable from scheduling the channel task is caught here, so it never reaches
      // provideCleverTapInstance.
      try {
        // Repeats the API 26 check because @RequiresApi is only a lint hint, not a runtime guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          CleverTapAPI.createNotificationChannel(context, "CleverTap", "Notifications", "Notifications",
              NotificationManager.IMPORTANCE_DEFAULT, true);
        }
      } catch (Throwable t) {
        Log.v("CleverTap", "Failure creating Notification Channel", t);
      }
    }
  }

  @Singleton
  @NotNull
  public final CleverTapAPI provideCleverTapInstance(@NotNull Context applicationContext) {
    // Turn off CleverTap debug logging
    CleverTapAPI.LogLevel logLevel = CleverTapAPI.LogLevel.OFF;
    int previousDebugLevel = CleverTapAPI.getDebugLevel();
    // The static level is written before getDefaultInstance is called, so it is already in place
    // when the instance is obtained.
    CleverTapAPI.setDebugLevel(logLevel);
    CleverTapAPI cleverTapInstance = CleverTapAPI.getDefaultInstance(applicationContext, null);
    // Channel setup runs only on API 26 or later and only with an instance.
    // createNotificationChannel looks the instance up again itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && cleverTapInstance != null) {
      createNotificationChannel(applicationContext);
    }
    // A null instance fails here with NullPointerException, so this method never returns null.
    Objects.requireNonNull(cleverTapInstance);
    return cleverTapInstance;
  }

  private CleverTapModule() {}
}
