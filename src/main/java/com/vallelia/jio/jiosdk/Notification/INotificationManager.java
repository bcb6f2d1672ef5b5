/*
 * Declares the notification operations the SDK exposes: registration id updates, listener
 * registration, and reading, adding, deleting and updating notifications per board or filter. Many
 * methods return nothing and instead deliver their outcome through a ResultReceiver the caller
 * passes in, so results arrive asynchronously rather than as return values. INotificationCallbacks
 * adds invite and list events on top of ICallback. SimpleNotificationCallback supplies empty
 * bodies for every one of those events.
 */
package com.vallelia.jio.jiosdk.Notification;

import android.os.AsyncTask;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public interface INotificationManager {

    void updateRegistrationId(String registrationId);

    void addNotificationListener(ISdkEventInterface.SdkEventListner sdkEventListner);

    void removeNotificationListener(ISdkEventInterface.SdkEventListner sdkEventListner);

    void getNewNotificationCount();

    String processNotificationData(JSONObject data, AsyncTask task);

    /**
     * Overload selecting notifications by filter (all, read, unread or deleted); the one below
     * selects them by recipient id instead.
     */
    void getNotification(NotificationFilterType key, final ResultReceiver resultReceiver);

    void getNotification(String recipientId, final ResultReceiver resultReceiver);

    void addLocalNotification(JioNotification jioNotification, final ResultReceiver resultReceiver);

    void deleteNotification(final JioNotification jioNotification, final ResultReceiver resultReceiver);

    /**
     * Updates one notification with a boolean status; the overload below updates many at once,
     * keyed by notification id with a string status per id.
     */
    void updateNotification(final JioNotification jioNotification, final boolean status, final ResultReceiver resultReceiver);

    void updateNotification(final Map<String, String> notificationIdsAndStatus, final ResultReceiver resultReceiver);

    void getBoardSpecificNotifications(final String boardKey, final NotificationFilterType type, final ResultReceiver resultReceiver);

    void updateNotificationLastSeenTime(final long timeStamp);

    void updateCommentsNotificationRead(final String boardKey, final ArrayList<String> collatedNotificationIds);

    void deleteAllNotification(final String boardKey);

    void getDistinctUser(final String boardKey, final String notificationCode, final NotificationFilterType message, final ResultReceiver resultReceiver);

    void clearData();

    JSONObject getDeletedNotificationJson();

    /**
     * Takes both a ResultReceiver and a typed callback, the only method here that does.
     */
    void processNotification(final String message, final ResultReceiver jioResultReceiver, final JioNotificationManager.INotificationCallback callBack);

    interface INotificationCallbacks extends ICallback {
        void onRegistrationIdRefresh();

        void onInviteDetails(JSONObject inviteDetails);

        void onNotificationList(JSONObject notificationJson);

        void onNotificationStatusUpdateSuccess();

        void onInviteAccepted(JSONObject object);

        void onInviteDeclined(JSONObject object);

    }

    /**
     * No-op adapter: subclasses override only the events they care about, and any event not
     * overridden, including onFault, is silently ignored.
     */
    class SimpleNotificationCallback implements INotificationCallbacks {

        @Override
        public void onRegistrationIdRefresh() {

        }

        @Override
        public void onInviteDetails(JSONObject inviteDetails) {

        }

        @Override
        public void onNotificationList(JSONObject notificationJson) {

        }

        @Override
        public void onNotificationStatusUpdateSuccess() {

        }

        @Override
        public void onInviteAccepted(JSONObject object) {

        }

        @Override
        public void onInviteDeclined(JSONObject object) {

        }

        @Override
        public void onFault(JioTejException excepion) {

        }
    }
}
