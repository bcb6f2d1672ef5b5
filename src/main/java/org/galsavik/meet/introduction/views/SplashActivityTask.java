/*
 * Runnable that calls one of two static SplashActivity methods on a stored activity, chosen by an
 * int code.
 */
package org.galsavik.meet.introduction.views;

public final class SplashActivityTask implements Runnable {

  public final SplashActivity activity;

  public final int action;

  public SplashActivityTask(SplashActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (action) {
      // Action 0 shows the ongoing-call toast; any other value, such as 1 or -1, runs the app
      // version check.
      case 0:
        SplashActivity.showOngoingCallToast(activity);
        break;
      default:
        SplashActivity.runAppVersionCheck(activity);
        break;
    }
  }
}
