package com.vallelia.jio.jiosdk.Notification;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

/**
 * Factory class to create/get notification manager based on type
 */
public class NotificationFactory {
    /*Factory Instance*/
    private static NotificationFactory instance = new NotificationFactory();

    /**
     * Gets an instance
     *
     * @return NotificationFactory
     */
    public static synchronized NotificationFactory getInstance() {
        // The instance is created at class load, so this never returns null.
        return instance;
    }

    /**
     * Gets a notification manager
     *
     * @param context           Context
     * @param mDBController     IDBController
     * @param httpManager       IHttpManager
     * @param notificationType  NotificationFactoryType
     * @return INotificationManager
     */
    public INotificationManager getNotificationManager(Context context, IDBController mDBController, IHttpManager httpManager, NotificationFactoryType notificationType) {
        // Every NotificationFactoryType, and any unmatched value, yields a new
        // JioNotificationManager. Each call builds a fresh manager; nothing is cached.
        INotificationManager mNotificationManager = null;
        switch (notificationType) {
            case TYPE_POGO:
                mNotificationManager = new JioNotificationManager(context, mDBController, httpManager);
                break;
            case TYPE_NATIVE:
                mNotificationManager = new JioNotificationManager(context, mDBController, httpManager);
                break;
            default:
                mNotificationManager = new JioNotificationManager(context, mDBController, httpManager);
                break;
        }
        return mNotificationManager;
    }

    /**
     * Notification manager types
     */
    public enum NotificationFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }
}
