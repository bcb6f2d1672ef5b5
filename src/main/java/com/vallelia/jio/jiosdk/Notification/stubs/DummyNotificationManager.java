/*
 * Satisfies the notification manager interface without any behaviour: every method accepts any
 * arguments, null included, and returns at once, so no notification is stored, fetched, counted or
 * deleted, and no ResultReceiver, callback or listener handed in is ever called.
 */
package com.vallelia.jio.jiosdk.Notification.stubs;

import android.os.AsyncTask;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.Notification.JioNotificationManager;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Declared final and has no fields, so every instance behaves the same and calls on it have no
 * side effects to order or share.
 */
public final class DummyNotificationManager implements INotificationManager {
    @Override
    public void updateRegistrationId(@Nullable String registrationToken) {
    }

    /**
     * Neither the receiver nor the callback is invoked, so a caller waiting on either for the
     * outcome of processing never gets an answer.
     */
    @Override
    public void processNotification(@Nullable String notificationJson, @Nullable ResultReceiver asrResultReceiver, @Nullable JioNotificationManager.INotificationCallback notificationCallback) {
    }

    @NotNull
    @Override
    public String processNotificationData(@Nullable JSONObject jsonObject, @Nullable AsyncTask asyncTask ) {
        // Returns an empty string instead of null to keep the @NotNull contract, whatever JSON or
        // task is passed.
        return "";
    }

    @Nullable
    @Override
    public JSONObject getDeletedNotificationJson() {
        // Always reports no deleted-notification JSON, so callers must handle null.
        return null;
    }

    @Override
    public void addLocalNotification(@Nullable JioNotification notification, @Nullable ResultReceiver resultReceiver) {
    }

    /**
     * Both getNotification overloads leave the receiver untouched, whether the lookup is by filter
     * or by message id.
     */
    @Override
    public void getNotification(@Nullable NotificationFilterType filterType, @Nullable ResultReceiver resultReceiver) {
    }

    @Override
    public void getNotification(@Nullable String msgId, @Nullable ResultReceiver resultReceiver) {
    }

    @Override
    public void getBoardSpecificNotifications(@Nullable String boardId, @Nullable NotificationFilterType filterType, @Nullable ResultReceiver requestReceiver) {
    }

    @Override
    public void getDistinctUser(@Nullable String subBoardId, @Nullable String boardId, @Nullable NotificationFilterType filterType, @Nullable ResultReceiver requestReceiver) {
    }

    @Override
    public void getNewNotificationCount() {
    }

    @Override
    public void updateNotification(@Nullable JioNotification notification, boolean isResetCount, @Nullable ResultReceiver resultReceiver) {
    }

    @Override
    public void updateNotification(@Nullable Map<String, String> updateMap, @Nullable ResultReceiver resultReceiver) {
    }

    @Override
    public void deleteNotification(@Nullable JioNotification notification, @Nullable ResultReceiver resultReceiver) {
    }

    @Override
    public void deleteAllNotification(@Nullable String filterType) {
    }

    @Override
    public void updateCommentsNotificationRead(@Nullable String id, @Nullable ArrayList<String> idList) {
    }

    /**
     * Listeners are not retained, so the matching remove has nothing to undo.
     */
    @Override
    public void addNotificationListener(@Nullable ISdkEventInterface.SdkEventListner sdkEventListner) {
    }

    @Override
    public void removeNotificationListener(@Nullable ISdkEventInterface.SdkEventListner sdkEventListner) {
    }

    @Override
    public void clearData() {
    }

    @Override
    public void updateNotificationLastSeenTime(long createdAt) {
    }
}
