/*
 * Keeps a per-user store of notifications in the local database (through dbController) in step
 * with the server (through httpManager), and passes each change on to registered listeners and the
 * launcher badge count. Data enters from push payloads (processNotification), from paged server
 * syncs (processNotificationData) and from UI calls that read, mark or delete entries. Most entry
 * points first resolve the user through getCurrentUser and return quietly when there is none. A
 * local write is normally followed by dispatchEvent and then refreshBadgeCount. Status changes go
 * to the server first and are written locally only in the success callback, except deletes, which
 * are marked locally before the server call. The listeners list is shared state guarded by its own
 * lock, and dispatch always iterates over a copy of it.
 */
package com.vallelia.jio.jiosdk.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioNotificationUtil;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JioNotificationManager stores notifications locally and syncs their status with the server
 */
public class JioNotificationManager implements INotificationManager {
    /**
     * Cached signed-in user. getCurrentUser fills it lazily and clearData resets it to null, so
     * the next lookup reloads it through JioUtils.fetchUserDetails.
     */
    private JioUser currentUser;

    /**
     * Used for preferences, database writes, the badge, the alarm and broadcasts, so it must stay
     * valid for the life of this manager.
     */
    private Context context;
    private final IDBController dbController;
    private final IHttpManager httpManager;
    /**
     * Registered listeners. Every add, remove and copy synchronizes on this list itself, and
     * events are delivered from a copy made by copyListeners.
     */
    private final ArrayList<ISdkEventInterface.SdkEventListner> listeners;

    public JioNotificationManager(Context context,
                           IDBController dbController,
                           IHttpManager httpManager) {
        this.context = context;
        this.dbController = dbController;
        this.httpManager = httpManager;
        listeners = new ArrayList<ISdkEventInterface.SdkEventListner>();
        // Warms the user cache and discards the result. If no user exists yet, later calls try to
        // load it again.
        getCurrentUser();
    }

    /**
     * Recomputes the unread count from the database and pushes it both to listeners, under
     * "unread_count", and to the launcher badge. Any exception is swallowed, so callers never fail
     * because of a badge refresh.
     */
    private void refreshBadgeCount() {
        try {
            // The cached field is checked before getCurrentUser. After clearData, this method only
            // zeroes the badge until some other call reloads the user.
            if (currentUser == null || getCurrentUser().getUserId() == null) {
                JioUtils.showBadgeCount(0, context);
            } else {
                long lastSeenBeforeTime = PreferenceManager.getDefaultSharedPreferences(context)
                        .getLong("last_notification_seen_time", 0);
                // Clamps the lower bound up to the notification time limit. For example, with no
                // stored seen time (default 0) and a limit of L, the unread query runs from L
                // instead of 0.
                if (lastSeenBeforeTime <= JioNotificationUtil.getNotificationTimeLimit())
                    lastSeenBeforeTime = JioNotificationUtil.getNotificationTimeLimit();
                int unReadCount = dbController.getUnReadNotificationCount(getCurrentUser().getUserId(), lastSeenBeforeTime);
                Bundle notificationUpdate = new Bundle();
                notificationUpdate.putInt("unread_count", unReadCount);
                notifyUnReadCountUpdate(notificationUpdate);
                JioUtils.showBadgeCount(unReadCount, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Four codes are routed to handleUniqueNotification, which updates an existing row of the same
     * code rather than adding a second one. Every other code is inserted and announced with an ADD
     * event.
     */
    @Override
    public void addLocalNotification(JioNotification notification, ResultReceiver
            resultReceiver) {
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        switch (notification.mNotificationCode) {
            case userQuotaConsumption:
            case backupDisabled:
            case backupDisabledBattery:
            case backupPausedQuotafull:
                handleUniqueNotification(notification);
                break;
            default:
                dbController.addNotification(context, notification, getCurrentUser().getUserId());
                dispatchEvent(NotificationEventType.ADD, notification);
        }
        refreshBadgeCount();
    }

    /**
     * Keeps at most one listener per simple class name. A new listener replaces any earlier one
     * with the same class name and goes to the end of the list. For example, [A1, B1] plus A2
     * becomes [B1, A2]. A null listener is ignored.
     */
    @Override
    public void addNotificationListener(ISdkEventInterface.SdkEventListner listner) {
        int position = -1;
        // The search for an existing entry and the add or replace run under the same lock.
        if (listner == null || listeners == null) return;

        synchronized (listeners) {
            for (int count = 0; count < listeners.size(); ++count) {
                ISdkEventInterface.SdkEventListner checkListner = listeners.get(count);
                if (checkListner != null) {
                    // The match uses getSimpleName, not equals, so two instances of one class
                    // cannot both be registered. Classes from different packages that share a
                    // simple name also replace each other.
                    String className = checkListner.getClass().getSimpleName();
                    if (className.equals(listner.getClass().getSimpleName())) {
                        position = count;
                        break;
                    }
                }
            }
            if (position == -1) {
                listeners.add(listner);
            } else {
                listeners.remove(position);
                listeners.add(listner);
            }
        }
    }

    /**
     * Only the cached user and the badge are reset here. Stored notification rows are left as they
     * are.
     */
    @Override
    public void clearData() {
        currentUser = null;
        JioUtils.showBadgeCount(0, context);
    }

    /**
     * The id is passed through together with the current user's id, and the database result is not
     * reported to the caller.
     */
    @Override
    public void deleteAllNotification(String id) {
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        dbController.deleteAllNotification(id, getCurrentUser().getUserId());
    }

    /**
     * A local notification is removed from the database directly. A server notification is marked
     * "D", either as its whole collation when mCollationId is above 0 or by its own id, and
     * syncDeleteStatus then asks the server to confirm. The server's success callback removes the
     * row.
     */
    @Override
    public void deleteNotification(JioNotification jioNotification, ResultReceiver
            resultReceiver) {
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        String userId = getCurrentUser().getUserId();
        long collationId = jioNotification.mCollationId;

        boolean status = false;
        if (jioNotification.mIsLocal) {
            status = dbController.deleteNotification(jioNotification, getCurrentUser().getUserId());
        } else {
            if (collationId > 0) {
                status = dbController.updateCollationNotificationStatus(String.valueOf
                        (collationId), "D", userId);
            } else {
                status = dbController.updateNotificationStatus(jioNotification.mNotificationId
                        , "D", userId);

            }
            // This has to run after the "D" mark above, because buildStatusJson includes only
            // entries whose stored status already equals "D". Calling it earlier would build no
            // payload and send nothing.
            syncDeleteStatus(jioNotification);
        }

        // The receiver is optional here. A DELETE event is dispatched only when the database step
        // reported success, but the badge is refreshed either way.
        if (resultReceiver != null)
            sendUpdateResult(resultReceiver, status);
        if (status)
            dispatchEvent(NotificationEventType.DELETE, jioNotification);
        refreshBadgeCount();
    }

    @Override
    public void getBoardSpecificNotifications(String boardId, NotificationFilterType
            boardSecondaryId, ResultReceiver resultReceiver) {
        // The receiver must be non-null. The result bundle carries the sorted list under
        // "get_notification_result" but, unlike sendNotificationListResult, has no
        // JIOSERVICE_RESULT_TYPE entry.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        ArrayList<JioNotification> notifications = dbController
                .getBoardSpecificNotification(boardId,
                        boardSecondaryId, getCurrentUser().getUserId());
        Collections.sort(notifications, new JioUtils.DateComparator());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("get_notification_result", notifications);
        resultReceiver.send(JioResultReceiver.RESULT_LOCAL, bundle);

    }

    @Override
    public JSONObject getDeletedNotificationJson() {
        // Builds {"notifications":[{"notificationId":…,"status":"D"},…]} from the rows returned
        // for the DELETE filter. An entry that fails to serialize is skipped on its own. The
        // method returns null when there is no user, no entry was added, or the final put fails,
        // so callers should treat null as nothing to send.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return null;
        String userId = getCurrentUser().getUserId();
        ArrayList<JioNotification> deletedNotification = dbController.getNotifications
                (NotificationFilterType.DELETE, userId);
        JSONObject jsonObject = new JSONObject();
        JSONArray notificationArray = new JSONArray();
        int size = deletedNotification.size();
        for (int deletedNotificationIndex = 0; deletedNotificationIndex < size;
                                               deletedNotificationIndex++) {
            JioNotification notification = deletedNotification.get(deletedNotificationIndex);
            try {
                notificationArray.put(createStatusJson(notification.mNotificationId, "D"));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        if (notificationArray.length() > 0) {
            try {
                jsonObject.put("notifications", notificationArray);
                return jsonObject;
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void getDistinctUser(String boardId, String id, NotificationFilterType
            boardSecondaryId, ResultReceiver resultReceiver) {
        // The count is returned under "count" through a receiver that must be non-null.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        int distinctUserCount = dbController.getDistinctUsersForBoard(boardId, id,
                boardSecondaryId, getCurrentUser().getUserId());
        Bundle bundle = new Bundle();
        bundle.putInt("count", distinctUserCount);
        resultReceiver.send(JioResultReceiver.RESULT_LOCAL, bundle);
    }

    @Override
    public void getNewNotificationCount() {
        // Nothing is returned directly. The result reaches callers through
        // onNotificationUnReadCountUpdate and the launcher badge.
        refreshBadgeCount();
    }

    /**
     * @param filter   tells which type of notifications to be fetched. Filters are: all, unread,
     *                 delete
     * @param resultReceiver a callback to return result.
     */
    @Override
    public void getNotification(NotificationFilterType filter, ResultReceiver resultReceiver) {
        // The database list is sorted in memory with JioUtils.DateComparator before it is sent.
        // The badge is refreshed afterwards, so listeners also receive the current unread count.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        ArrayList<JioNotification> notifications = dbController.getNotifications(filter,
                getCurrentUser().getUserId());
        Collections.sort(notifications, new JioUtils.DateComparator());
        sendNotificationListResult(resultReceiver, notifications);
        refreshBadgeCount();
    }

    /**
     * @param callback       provide notification as result.
     */
    @Override
    @SuppressWarnings("unused")
    public void getNotification(String notificationId, ResultReceiver callback) {
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        // Whatever the database returns for this id is put into the bundle as it is, and the
        // receiver must be non-null.
        JioNotification notification = dbController.getNotification(notificationId, getCurrentUser().getUserId());
        sendNotificationResult(callback, notification);
    }


    @Override
    public void processNotification(String data, ResultReceiver receiver, INotificationCallback callback) {
        // Parses a push payload, turns its "data" object into a JioNotification with ParserUtil,
        // and stores it through addLocalNotification.
        JioLog.d("JioNotificationManager", "processNotification: " + data);
        // Empty data returns here, before the try, so the finally block does not run and no alarm
        // is scheduled. For any other input, including malformed JSON, the finally block always
        // runs.
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject jsonObject = new JSONObject(data);
            JioNotification jioNotification = ParserUtil.parseNotification(jsonObject.optJSONObject
                    ("data"));
            if (jioNotification != null) {
                // This switch has only a default branch, so every code reaches
                // addLocalNotification, whose own switch chooses unique or plain storage.
                switch (jioNotification.mNotificationCode) {
                    default:
                        addLocalNotification(jioNotification, null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Schedules the notification alarm 2000 ms after the current time (a clock of
            // 1,000,000 gives 1,002,000) and then sends the broadcast intent.
            JioUtils.createNotificationAlarm(context, System.currentTimeMillis()
                    + 2000L);
            context.sendBroadcast(new Intent("com.rjil.cloud.tej.intent_cancel_notification_alarm"));
        }
    }

    /**
     * Parses the json, saves the notifications and stores the sync time.
     *
     * @return the next link, or null if there is none
     */
    @Override
    public String processNotificationData(JSONObject data, AsyncTask newDataTask) {
        // Handles one page of server sync and returns its nextLink so the caller can request the
        // following page. It returns null for null data, for a cancelled or null task while
        // storing entries, or when nextLink is empty.
        if (data == null) {
            JioLog.d("Notification", "processNotificationData: notification data is null");
            JioLog.d("Notification", "processNotificationData: next Link :: null");
            return null;
        }
        String nextUrl = null;
        boolean isNotificationListChanged = false;

        try {
            String userId = data.optString("userId");
            data.optString("previousLink");
            // optString returns "" when the key is absent. The empty-string check at the end turns
            // that into null.
            nextUrl = data.optString("nextLink");

            long lastSyncTime = data.optLong("lastSyncDate");

            JSONArray notifications = data.optJSONArray("notifications");
            /**
             * Fetch notifications. parse and save
             */
            if (notifications != null && notifications.length() > 0) {
                // The flag is set whenever the page has entries, even if every entry is later
                // skipped as silent or unparseable. It triggers the listener and badge updates
                // after the loop.
                isNotificationListChanged = true;
                for (int index = 0; index < notifications.length(); index++) {
                    JSONObject jsonObject = notifications.getJSONObject(index);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    boolean isSeen = jsonObject.optBoolean("isSeen");
                    // The message field holds nested JSON as a string. Backslashes are stripped
                    // before parsing, so a message of {\"a\":1} becomes {"a":1}.
                    message = message.replace("\\", "");

                    JioNotification jioNotification = null;
                    // A message that cannot be parsed only skips this entry, and the loop moves on
                    // to the next one.
                    try {
                        jioNotification = ParserUtil.parseNotification(new JSONObject
                                (message));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Silent-type notifications are never written to the database.
                    if (jioNotification != null &&
                            !JioConstant.JioNotificationType.SILENT.getValue()
                                    .equals(jioNotification.notificationType)) {
                        // Cancellation is checked before each stored entry. Returning here skips
                        // saving the sync time and notifying listeners, while entries written
                        // earlier in this page stay in the database.
                        if (newDataTask == null || newDataTask.isCancelled()) return null;
                        jioNotification.mStatus = status;
                        jioNotification.isSeen = isSeen;
                        // A server status of "D" removes the local row. Any other status updates
                        // the row, and inserts it if the update reports failure.
                        if (status.equalsIgnoreCase("D"))
                            dbController.deleteNotification(jioNotification, userId);
                        else {
                            switch (jioNotification.mNotificationCode) {
                                default:
                                    boolean isSuccess = dbController.updateNotification(context,
                                            jioNotification, userId);
                                    if (!isSuccess) {
                                        dbController.addNotification(context,
                                                jioNotification, userId);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
            // The sync time is saved only for a non-empty userId and a task that is present and
            // not cancelled. The key ends with the encrypted user id, so each user has a separate
            // value in a private preference file.
            if (!TextUtils.isEmpty(userId) && newDataTask != null && !newDataTask.isCancelled()) {
                String key = "last_notification_sync_time_" +
                        EncryptionManager.encryptString(context, userId);

                SharedPreferences.Editor editor = context
                        .getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_NOTIFICATION",
                                Context.MODE_PRIVATE).
                                edit();
                // save the sync timestamp for this user
                if (!TextUtils.isEmpty(nextUrl)) {
                    // A "time" query parameter on nextLink overrides lastSyncDate. For example, a
                    // nextLink ending in ?time=12345 stores 12345. A non-numeric value throws in
                    // Long.valueOf and is caught below, so nothing is saved.
                    Uri uri = Uri.parse(nextUrl);
                    String time = uri.getQueryParameter("time");

                    if (!TextUtils.isEmpty(time))
                        lastSyncTime = Long.valueOf(time);
                }
                editor.putLong(key, lastSyncTime);
                // apply writes the preference asynchronously and does not report errors.
                editor.apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (isNotificationListChanged) {
            notifyListUpdate();
            refreshBadgeCount();
        }
        JioLog.d("Notification","processNotificationData: next Link :: "+nextUrl);

        if (TextUtils.isEmpty(nextUrl)) return null;
        return nextUrl;
    }


    @Override
    public void removeNotificationListener(ISdkEventInterface.SdkEventListner listner) {
        // Removes only the first entry that equals the argument. Unlike add, the match uses equals
        // on the stored listener rather than class names.
        synchronized (listeners) {
            for (int position = 0; position < listeners.size(); ++position) {
                ISdkEventInterface.SdkEventListner checkListner = listeners.get(position);
                if (checkListner == null || !checkListner.equals(listner)) continue;
                listeners.remove(position);
                break;
            }
        }
    }

    @Override
    public void updateCommentsNotificationRead(String boardId, ArrayList<String> notificationIds) {
        // Sends status "R" for this board's unread notifications whose stored status is "U". The
        // local rows are changed only when the server reports success, and a failure is only
        // logged.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        final String userId = getCurrentUser().getUserId();
        final ArrayList<JioNotification> notifications = dbController
                .getUnreadNotificationForBoard(notificationIds, boardId, NotificationFilterType.UNREAD, getCurrentUser().getUserId());
        JSONObject commentReadJson = new JSONObject();
        JSONArray notificationArray = null;
        try {
            notificationArray = new JSONArray();

            for (JioNotification notification : notifications) {
                if (notification != null && "U".equalsIgnoreCase(notification.mStatus)) {
                    JSONObject notificationObject = new JSONObject();
                    notificationObject.put("notificationId", notification.mNotificationId);
                    notificationObject.put("status", "R");
                    notificationArray.put(notificationObject);
                }
            }

            commentReadJson.put("notifications", notificationArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is made only when at least one entry qualified. Otherwise nothing is sent
        // and the database is left unchanged.
        if (notificationArray.length() > 0)
            httpManager.updateNotificationStatus(commentReadJson,
                    new SimpleNotificationCallback() {
                        @Override
                        public void onFault(JioTejException ex) {
                            super.onFault(ex);
                            JioLog.d(JioConstant.NotificationConstants.TAG, "updateNotification: updateNotificationStatus "
                                    + ex.getMessage());
                        }

                        @Override
                        public void onNotificationStatusUpdateSuccess() {
                            super.onNotificationStatusUpdateSuccess();
                            // On success, every notification fetched above is set to "R", not only
                            // those that passed the "U" check, and the badge is then refreshed.
                            for (JioNotification notification : notifications) {
                                dbController
                                        .updateNotificationStatus(notification.mNotificationId, "R", userId);
                            }
                            refreshBadgeCount();
                        }
                    });
    }

    @SuppressWarnings("unused")
    @Override
    public void updateNotification(JioNotification notification,
                                   boolean updateChildNotification,
                                   ResultReceiver
                                           resultCallback) {
        // Writes the given notification and always dispatches an UPDATE event, whatever the
        // database reports. Only the optional receiver learns whether the write succeeded.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        JioLog.d(JioConstant.NotificationConstants.TAG, "JNM : updateNotification: " +
                notification);
        boolean updateSuccess = false;
        // Any non-zero collation id, negative ones included, takes the collation path here,
        // whereas deleteNotification uses a test for ids above zero.
        if (notification.mCollationId != 0) {
            updateSuccess = dbController.updateCollationNotification(notification, getCurrentUser().getUserId());
        } else {
            updateSuccess = dbController.updateNotification(context, notification, getCurrentUser().getUserId());
        }
        if (resultCallback != null)
            sendUpdateResult(resultCallback, updateSuccess);
        dispatchEvent(NotificationEventType.UPDATE, notification);
        refreshBadgeCount();
    }

    @Override
    public void updateNotificationLastSeenTime(long lastSeenTime) {

        // The request body carries the clock at call time under "lastUpdatedTime". On success, the
        // callback from createLastSeenCallback updates the seen flags in the database.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lastUpdatedTime", System
                    .currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpManager.updateLastNotificationSeenTime(jsonObject, createLastSeenCallback());

    }


    @Override
    public void updateNotification(Map<String, String> idStatusMap, ResultReceiver resultCallback) {
        // Each map key is treated as a collation id when the database has members for it, and as a
        // notification id otherwise. Only entries whose stored status is "U" are sent, each with
        // the status that was asked for. For example, {"c7":"R","n3":"R"}, where c7 holds n1 (U)
        // and n2 (R) and n3 is U, sends n1 and n3.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        final String userId = getCurrentUser().getUserId();
        if (idStatusMap == null || idStatusMap.size() <= 0) return;
        JSONObject notificationStatusUpdateJson = new JSONObject();
        JSONArray notificationArray = null;
        final List<String> collationId = new ArrayList<>();
        try {
            notificationArray = new JSONArray();
            Iterator<Map.Entry<String, String>> iterator = idStatusMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String notificationId = entry.getKey();
                String status = entry.getValue();
                List<JioNotification> notificationList = dbController.getNotificationListByCollation(notificationId, userId);
                if (notificationList != null && notificationList.size() > 0) {
                    // Remembers which keys resolved as collations, so the later success callback
                    // takes the same path without querying the database again.
                    collationId.add(notificationId);
                    for (JioNotification notification : notificationList) {
                        if ("U".equalsIgnoreCase(notification.mStatus)) {
                            JSONObject notificationObject = new JSONObject();
                            notificationObject.put("notificationId", notification.mNotificationId);
                            notificationObject.put("status", status);
                            notificationArray.put(notificationObject);
                        }
                    }
                } else {
                    JioNotification notification = dbController.getNotification(notificationId, userId);
                    if (notification != null && "U".equalsIgnoreCase(notification.mStatus)) {
                        JSONObject notificationObject = new JSONObject();
                        notificationObject.put("notificationId", notification.mNotificationId);
                        notificationObject.put("status", status);
                        notificationArray.put(notificationObject);
                    }
                }
            }
            notificationStatusUpdateJson.put("notifications", notificationArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When no entry is unread, no request is sent and resultCallback is never called.
        if (notificationArray.length() > 0)
            httpManager.updateNotificationStatus(notificationStatusUpdateJson,
                    new SimpleNotificationCallback() {
                        @Override
                        public void onFault(JioTejException ex) {
                            super.onFault(ex);
                            JioLog.d(JioConstant.NotificationConstants.TAG, "updateNotification: updateNotificationStatus "
                                    + ex.getMessage());
                        }

                        @Override
                        public void onNotificationStatusUpdateSuccess() {
                            super.onNotificationStatusUpdateSuccess();
                            // The callback walks the caller's map again when the server responds,
                            // so the caller must not modify it after this call. Each key gets its
                            // own database update, result and badge refresh.
                            Iterator<Map.Entry<String, String>> iterator = idStatusMap.entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> entry = iterator.next();
                                String notificationId = entry.getKey();
                                String status = entry.getValue();
                                boolean isStatusUpdated = false;
                                JioNotification notification = null;
                                // A collation key updates every member's status and dispatches the
                                // notification returned by getNotificationCollation. Other keys
                                // update and dispatch the single row.
                                if (collationId.contains(notificationId)) {
                                    isStatusUpdated = dbController.updateCollationNotificationStatus(notificationId, status, userId);
                                    notification = dbController.getNotificationCollation(notificationId, userId);
                                } else {
                                    isStatusUpdated = dbController.updateNotificationStatus(notificationId, status, userId);
                                    notification = dbController.getNotification(notificationId, userId);
                                }
                                if (resultCallback != null)
                                    sendUpdateResult(resultCallback, isStatusUpdated);

                                if (notification != null)
                                    dispatchEvent(NotificationEventType.UPDATE, notification);
                                refreshBadgeCount();
                            }
                        }
                    });
    }

    /**
     * Push Notification
     */
    @Override
    public void updateRegistrationId(String registrationId) {
        // The registration id is sent to the server, and the callback only logs the outcome.
        httpManager.updateRegistrationParams(registrationId, createRegistrationCallback());
    }

    /**
     * syncs deleted notification
     */
    private void syncDeleteStatus(final JioNotification jioNotification) {
        // Nothing is sent when connectivity is unknown or disconnected, or when no entry is
        // currently marked "D". In that case the row simply keeps its "D" mark in the database.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        final String userId = getCurrentUser().getUserId();
        JSONObject jsonObject = buildStatusJson(jioNotification, userId, "D");
        if (JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN ||
                JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM
                        .TYPE_DISCONNECTED || jsonObject == null)
            return;
        httpManager.updateNotificationStatus(jsonObject, createDeleteCallback(jioNotification, userId));

    }



    @NonNull
    public INotificationManager.SimpleNotificationCallback createRegistrationCallback() {
        // Both outcomes are only logged, and no local state is changed.
        return new SimpleNotificationCallback() {
            @Override
            public void onRegistrationIdRefresh() {
                super.onRegistrationIdRefresh();
                JioLog.d(JioConstant.NotificationConstants.TAG, "updateRegistrationId: success");
            }

            @Override
            public void onFault(JioTejException ex) {

                super.onFault(ex);
                JioLog.d(JioConstant.NotificationConstants.TAG, "updateRegistrationId: failure");
            }
        };
    }

    /**
     * Takes a snapshot under the lock, so listener callbacks run outside the lock. A listener that
     * registers or unregisters during delivery affects only the next dispatch.
     */
    private ArrayList<ISdkEventInterface.SdkEventListner> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<ISdkEventInterface.SdkEventListner>(listeners);
        }
    }

    private void notifyUnReadCountUpdate(Bundle bundle) {
        // The same Bundle instance is handed to every listener in order, so changes one listener
        // makes to it are visible to the ones after it.
        ArrayList<ISdkEventInterface.SdkEventListner> currentListeners = copyListeners();
        for (int countIndex = 0; countIndex < currentListeners.size();
                                 countIndex++) {
            ISdkEventInterface.SdkEventListner listner = currentListeners.get(countIndex);
            if (listner == null) continue;
            listner.onNotificationUnReadCountUpdate(bundle);
        }
    }

    private void notifyListUpdate() {
        // Only signals that the list changed and sends no data. Listeners are expected to query
        // again.
        ArrayList<ISdkEventInterface.SdkEventListner> currentListeners = copyListeners();
        for (int listIndex = 0; listIndex < currentListeners.size();
                                listIndex++) {
            ISdkEventInterface.SdkEventListner listner = currentListeners.get(listIndex);
            if (listner == null) continue;
            listner.onNotificationListUpdate();
        }
    }

    private void sendUpdateResult(ResultReceiver resultReceiver, boolean updateSuccess) {
        // The receiver must be non-null, and every caller checks that first. The bundle uses the
        // same result-type tag as the other send helpers.
        Bundle bundle = new Bundle();
        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
        bundle.putBoolean("notification_update_delete_result", updateSuccess);
        resultReceiver.send(JioResultReceiver.RESULT_LOCAL, bundle);
    }

    private void sendNotificationResult(ResultReceiver resultReceiver, JioNotification result) {
        // The notification, possibly as returned from the database, is sent under
        // "get_notification_result" with RESULT_LOCAL.
        Bundle bundle = new Bundle();
        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
        bundle.putParcelable("get_notification_result", result);
        resultReceiver.send(JioResultReceiver.RESULT_LOCAL, bundle);
    }

    private void sendNotificationListResult(ResultReceiver resultReceiver, ArrayList<JioNotification> result) {
        // The list travels as a Parcelable array under the same key that the single-notification
        // result uses.
        Bundle bundle = new Bundle();
        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
        bundle.putParcelableArrayList("get_notification_result", result);
        resultReceiver.send(JioResultReceiver.RESULT_LOCAL, bundle);

    }

    private void dispatchEvent(final NotificationEventType eventType, final JioNotification jioNotification) {
        // Listeners are called directly on the caller's thread, and the event type picks which
        // listener method receives the notification.
        ArrayList<ISdkEventInterface.SdkEventListner> currentListeners = copyListeners();
        for (int listIndex = 0; listIndex < currentListeners.size(); listIndex++) {
            ISdkEventInterface.SdkEventListner eventListner = currentListeners.get(listIndex);
            if (eventListner == null) continue;

            switch (eventType) {
                case ADD:
                    eventListner.onNotificationAdded(jioNotification);
                    break;
                case UPDATE:
                    eventListner.onNotificationUpdate(jioNotification);
                    break;
                case DELETE:
                    eventListner.onNotificationDelete(jioNotification);
                    break;
            }
        }
    }

    private JioUser getCurrentUser() {
        // Reloads when the cache is empty or has an empty id. The result can still be null or have
        // a null id, which is why callers check both.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getUserId()))
            currentUser = JioUtils.fetchUserDetails(context);
        return currentUser;
    }


    /**
     * Synchronized on this manager, so two calls here cannot interleave the lookup with the insert
     * for one code. When a row of the same code exists, the new notification is written over it
     * and listeners see a DELETE of the old object followed by an ADD of the new one. Otherwise
     * the notification is inserted and only ADD fires.
     */
    private synchronized void handleUniqueNotification(JioNotification notification) {
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return;
        JioNotification oldNotification = dbController.getNotificationByType(notification
                .mNotificationCode, getCurrentUser().getUserId());
        if (oldNotification != null) {
            dbController.updateNotification(context, notification, getCurrentUser().getUserId());
            dispatchEvent(NotificationEventType.DELETE, oldNotification);
            JioLog.d(JioConstant.NotificationConstants.TAG, "handleUniqueNotification : updated : " + oldNotification
                    .mNotificationCode);
        }
        else
            dbController.addNotification(context, notification, getCurrentUser().getUserId());
        dispatchEvent(NotificationEventType.ADD, notification);
        refreshBadgeCount();
    }

    @NonNull
    public INotificationUpdateCallBack createLastSeenCallback() {
        // On success, the seen flags are updated in the database. A fault is ignored, and nothing
        // is retried.
        return new INotificationUpdateCallBack() {
            @Override
            public void onLastSeenTimeUpdated() {
                dbController.updateNotificationSeenFlag();
            }

            @Override
            public void onFault(JioTejException ex) {

            }
        };
    }

    private JSONObject createStatusJson(String notificationId, String status) throws JSONException {
        // Builds a single {"notificationId","status"} entry. It is shared by the delete payloads
        // and getDeletedNotificationJson.
        JSONObject jObj = new JSONObject();
        jObj.put("notificationId", notificationId);
        jObj.put("status", status);
        return jObj;
    }

    private JSONObject buildStatusJson(final JioNotification jioNotification, final String finalUserId, final String status) {
        // Collects the notifications whose stored status already equals the given status: the
        // collation's members when mCollationId is above 0 and has rows, otherwise the single
        // notification looked up by id. It returns null when there is no user, nothing matched, or
        // JSON building fails.
        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) return null;
        JSONObject jsonObject = new JSONObject();
        JSONArray notificationArray = new JSONArray();
        try {
            long collationId = jioNotification.mCollationId;
            List<JioNotification> notificationList = null;
            if (collationId > 0) {
                notificationList = dbController.getNotificationListByCollation(String.valueOf(collationId), finalUserId);
            }
            if (notificationList != null && notificationList.size() > 0) {
                int size = notificationList.size();
                for (int index = 0; index < size; index++) {
                    JioNotification notification = notificationList.get(index);
                    // The match is on the stored status, so the caller must write that status to
                    // the database before calling, as deleteNotification does.
                    if (status.equalsIgnoreCase(notification.mStatus)) {
                        notificationArray.put(createStatusJson(notification.mNotificationId, status));
                    }
                }
            } else {
                JioNotification notification = dbController.getNotification(jioNotification.mNotificationId, finalUserId);
                if (notification != null && status.equalsIgnoreCase(notification.mStatus))
                    notificationArray.put(createStatusJson(notification.mNotificationId, status));
            }
            if (notificationArray.length() > 0) {
                jsonObject.put("notifications", notificationArray);
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    @NonNull
    public INotificationManager.SimpleNotificationCallback createDeleteCallback(final
                                                                                JioNotification jioNotification, final String finalUserId) {
        // Only a server success removes the local row, using the notification object that was
        // captured when the request was made. A fault is logged, and the row keeps its "D" mark.
        return new SimpleNotificationCallback() {
            @Override
            public void onFault(JioTejException ex) {
                super.onFault(ex);
                JioLog.d(JioConstant.NotificationConstants.TAG, "Exception : delete : updateNotificationStatus " +
                        ex.getMessage());
            }

            @Override
            public void onNotificationStatusUpdateSuccess() {
                super.onNotificationStatusUpdateSuccess();
                dbController.deleteNotification(jioNotification, finalUserId);
                JioLog.d(JioConstant.NotificationConstants.TAG, "Delete : onNotificationStatusUpdateSuccess: ");
            }
        };
    }


    /**
     * Selects which listener method dispatchEvent calls: onNotificationAdded, onNotificationUpdate
     * or onNotificationDelete.
     */
    public enum NotificationEventType {
        ADD, UPDATE, DELETE
    }

    /**
     * Callback for the last-seen request. createLastSeenCallback implements it to update the seen
     * flags after success.
     */
    public interface INotificationUpdateCallBack extends ICallback {
        void onLastSeenTimeUpdated();
    }


    /**
     * Declares two hooks on top of ICallback, and processNotification takes an instance of it as a
     * parameter.
     */
    public interface INotificationCallback extends ICallback {
        void processSyncIfRequired(JioNotification notification);
        void onInviteDetail(boolean sync);
    }
}
