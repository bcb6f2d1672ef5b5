/*
 * Flushes an EventQueueManager's queues synchronously for one context, on whatever thread runs it.
 * Kind 0 flushes the regular queue and then the notification-viewed queue. Any other kind logs a
 * verbose message and flushes only the notification-viewed queue, so running it does not touch
 * regular events.
 */
package app.tasks2;

import android.content.Context;

import logging.Logger2;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final Context context;
    public final EventQueueManager sdk;

    public NotificationTask(EventQueueManager sdk, Context context, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.sdk.flushQueueSync(this.context, QueueGroup.REGULAR);
                this.sdk.flushQueueSync(this.context, QueueGroup.PUSH_NOTIFICATION_VIEWED);
                break;
            }
            default: {
                Logger2 logger = this.sdk.config.getLogger();
                String accountID = this.sdk.config.accountId;
                logger.getClass();
                Logger2.verbose("Pushing Notification Viewed event onto queue flush async");
                this.sdk.flushQueueSync(this.context, QueueGroup.PUSH_NOTIFICATION_VIEWED);
                break;
            }
        }
    }
}
