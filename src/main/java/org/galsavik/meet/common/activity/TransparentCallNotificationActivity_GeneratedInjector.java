/*
 * Entry point that the generated component is cast to before it injects a
 * TransparentCallNotificationActivity.
 */
package org.galsavik.meet.common.activity;

public interface TransparentCallNotificationActivity_GeneratedInjector {
    void injectTransparentCallNotificationActivity(
            TransparentCallNotificationActivity
                    transparentCallNotificationActivity);
}
