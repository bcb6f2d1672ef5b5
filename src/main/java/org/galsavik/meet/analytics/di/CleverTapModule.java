package org.galsavik.meet.analytics.di;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import javax.inject.Singleton;

import m0.n_2;

import org.jetbrains.annotations.NotNull;

import app.tasks.u_2;
import app.tasks.v_2;
import app.tasks.w_2;

import t2.a_2;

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
    w_2 cleverTapInstance = w_2.e(context, null);

    // Falls back to the first non-null entry of w_2.e_2 in key-set order. A null or empty map
    // leaves the instance null.
    if (cleverTapInstance == null && w_2.e_2 != null
            && !w_2.e_2.isEmpty()) {
      for (Object accountId : w_2.e_2.keySet()) {
        cleverTapInstance = (w_2) w_2.e_2.get(accountId);
        if (cleverTapInstance != null) {
          break;
        }
      }
    }

    // With no instance at all, no channel is created and only n_2.k() runs.
    if (cleverTapInstance == null) {
      n_2.k();
    } else {
      // Any Throwable from scheduling the channel task is caught here, so it never reaches
      // provideCleverTapInstance.
      try {
        // Repeats the API 26 check because @RequiresApi is only a lint hint, not a runtime guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          a_2.b(cleverTapInstance.b_2.a).b().f("createNotificationChannel", new u_2(context, cleverTapInstance));
        }
      } catch (Throwable t) {
        n_2 logger = cleverTapInstance.d();
        cleverTapInstance.c();
        logger.p();
      }
    }
  }

  @Singleton
  @NotNull
  public final w_2 provideCleverTapInstance(@NotNull Context applicationContext) {
    // Turn off CleverTap debug logging
    v_2 logLevel = v_2.OFF;
    int previousDebugLevel = w_2.c;
    // The static level is written before w_2.e is called, so it is already in place when the
    // instance is obtained.
    w_2.c = logLevel.a();
    w_2 cleverTapInstance = w_2.e(applicationContext, null);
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
