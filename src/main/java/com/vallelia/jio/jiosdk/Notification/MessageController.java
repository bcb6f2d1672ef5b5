/*
 * Dispatches an incoming push payload. sendMessage URL-decodes it, parses the JSON and reads
 * data.notificationCode, then either acts on it directly (logout cleanup, contact deletion, backup
 * settings) or passes it to routeNotification. routeNotification picks by delivery type between an
 * in-app notification handed to JioBackgroundService, a system tray notification, both, or
 * nothing. Tray delivery for board and comment codes first asks the background service for unread
 * notifications through a JioResultReceiver, then builds the tray text from the reply. One shared
 * instance holds the Context it was first created with.
 */
package com.vallelia.jio.jiosdk.Notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.LocalNotificationManager;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageController {

    private static MessageController instance;
    private Context context;

    private MessageController(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared instance; the context argument is used only on the first call, and
     * later calls return the same object with the original context.
     */
    public static MessageController getInstance(Context context) {
        if (instance == null) {
            instance = new MessageController(context);
        }
        return instance;
    }

    /**
     * Returns the parsed code only for forceLogout, contactsDeleted, accept_referral and referral;
     * every other code, and any JSON or decoding failure, yields defaultNotification.
     */
    public JioConstant.JioNotificationCode sendMessage(final String appData) {
        try {
            // The payload arrives URL-encoded, so it is decoded as UTF-8 before parsing; for
            // example a plus sign becomes a space.
            String notificationMessage = URLDecoder.decode(appData, "UTF-8");
            JSONObject jsonObject = new JSONObject(notificationMessage);
            // A missing data object or notificationCode throws JSONException, which the catch
            // below swallows so the method returns defaultNotification.
            JSONObject messageObj = jsonObject.getJSONObject("data");
            JioConstant.JioNotificationCode notificationCode = JioUtils.findEnumValue(messageObj.getString("notificationCode"));
            switch (notificationCode) {
                // Logout and contact deletion act immediately and show no notification, the latter
                // only when fetchUserDetails returns non-null.
                case forceLogout:
                    JioDriveAPI.performClearDataOnRemoteLogout(context);
                    return notificationCode;
                case contactsDeleted:
                    if (JioUtils.fetchUserDetails(context) != null) {
                        JioDriveAPI.onDeleteAllContactPushReceived(context);
                    }
                    return notificationCode;
                case backupSettings:
                    // Backup settings only trigger a settings sync; the push is never routed for
                    // display.
                    syncBackupSettings();
                    break;
                case joinBoard:
                case leaveBoard:
                case ownerRemovedMember:
                case boardOwnerChanged:
                case removeBoardMember:
                    // Membership changes are both displayed and sent as a local broadcast carrying
                    // the board key; a missing boardKey makes the broadcast throw, which the catch
                    // below logs.
                    routeNotification(messageObj);
                    broadcastToBoard(messageObj);
                    break;
                case comment:
                case boardNewFile:
                case updateCoverPic:
                case suggestedBoard:
                case promotions:
                    routeNotification(messageObj);
                    break;
                case accountChanged:
                    routeNotification(messageObj);
                    break;
                case accept_referral:
                case referral:
                    // Referrals are routed like other notifications but return their own code.
                    handleReferral(messageObj);
                    return notificationCode;
                case defaultNotification:
                    routeNotification(messageObj);
                    break;
                default:
                    routeNotification(messageObj);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return JioConstant.JioNotificationCode.defaultNotification;
    }

    /**
     * Routes the notification according to its delivery type
     *
     * @param message
     */
    private void routeNotification(JSONObject message) {
        JioNotification notification = ParserUtil.parseNotification(message);
        try {
            // An empty delivery type drops the notification; a type matching none of the four
            // constants below is also dropped.
            if (TextUtils.isEmpty(notification.notificationType)) {
                return;
            }
            if (JioConstant.JioNotificationType.BOTH.getValue().equals(notification.notificationType)) {
                // BOTH shows the in-app notification first and then delivers to the system tray.
                showInAppNotification(message);
                deliverByCode(message, notification);
            } else if (JioConstant.JioNotificationType.IN_APP.getValue().equals(notification.notificationType)) {
                showInAppNotification(message);
            } else if (JioConstant.JioNotificationType.SILENT.getValue().equals(notification.notificationType)) {
                return;
            } else if (JioConstant.JioNotificationType.SYSTEM_TRAY.getValue().equals(notification.notificationType)) {
                deliverByCode(message, notification);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * broadcast message for board
     *
     * @param message
     * @throws JSONException
     */
    private void broadcastToBoard(final JSONObject message) throws JSONException {
        Intent intent = new Intent("notification_flow_intent");
        intent.putExtra("notification_message_data", message.toString());
        // setAction replaces the action given to the constructor, so receivers must filter on
        // NOTIFICATION_INTENT_ACTION; the broadcast stays inside this app's process.
        intent.setAction("NOTIFICATION_INTENT_ACTION");
        intent.putExtra("boardKey", message.getString("boardKey"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void showInAppNotification(JSONObject message) {
        JioNotification notification = ParserUtil.parseNotification(message);
        String notificationType = LocalNotificationManager.getNotificationType(notification);
        // The analytics event is logged only when a type name is found; the notification is queued
        // either way.
        if (notificationType.length() > 0) {
            JioAnalyticUtil.logNotificationDelivieredEvent(context, notificationType, "In_App");
        }
        Intent intent = new Intent();
        intent.setClass(context, JioBackgroundService.class);
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_add_local");
        // The parsed JioNotification travels as a Parcelable extra, so its writeToParcel and
        // Parcel constructor order must match.
        intent.putExtra("extra_jio_notification", notification);
        JioDriveAPI.runIntentViaService(context, intent);
    }


    /**
     * get unread notifications of the message's board and show them together
     *
     * @param message
     */

    private void requestBoardNotifications(final JSONObject message) {
        try {
            // Handler() with no arguments binds to the calling thread's Looper, so this must run
            // on a thread that has one; the reply is delivered on that thread.
            JioResultReceiver receiver = new JioResultReceiver(new Handler());
            receiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultData != null) {
                        try {
                            ArrayList<JioNotification> notificationArrayList = resultData.getParcelableArrayList("get_notification_result");
                            if (notificationArrayList != null && notificationArrayList.size() > 0) {
                                StringBuilder combinedMessage = new StringBuilder();
                                // Joins the unread messages with a space and newline between them
                                // and no trailing separator; for example A, B and C become A,
                                // newline, B, newline, C, each break preceded by a space.
                                for (int i = 0; i < notificationArrayList.size(); i++) {
                                    if (i == notificationArrayList.size() - 1) {
                                        combinedMessage.append(notificationArrayList.get(i).mNotificationMessage);
                                    } else {
                                        combinedMessage.append(notificationArrayList.get(i).mNotificationMessage + " \n");
                                    }
                                }
                                // Nothing is shown when the reply is null or the list is empty,
                                // not even the incoming notification itself.
                                showSystemTrayNotification(message, combinedMessage.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_get_board_specific_notifications");
            intent.putExtra("JIOSERVICE_RECEIVER", receiver);
            intent.putExtra("boardKey", message.getString("boardKey"));
            // Only unread notifications of this board are requested.
            intent.putExtra("notification_filter_type", NotificationFilterType.UNREAD);
            JioDriveAPI.runIntentViaService(context, intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestCommentNotifications(final JSONObject message) {
        try {
            JioResultReceiver receiver = new JioResultReceiver(new Handler());
            receiver.setReceiver(new JioResultReceiver.Receiver() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultData != null) {
                        try {
                            // Uses one less than the unread comment count; for example a count of
                            // 4 gives 3 and a message naming the sender, 3 and the board, while a
                            // count of 1 gives 0 and falls back to the notification's own text via
                            // the empty userMessage.
                            int comments = resultData.getInt("count") - 1;
                            if (comments > 0) {
                                Context appContext = getContext(MessageController.this);
                                String notificationMessage = String.format(appContext.getString(R.string.multiple_user_comment),
                                        message.getString("userName"), comments, message.getString("boardName"));
                                showSystemTrayNotification(message, notificationMessage);
                            } else {
                                showSystemTrayNotification(message, "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            Intent intent = new Intent();
            intent.setClass(context, JioBackgroundService.class);
            intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_get_unread_notifications");
            intent.putExtra("JIOSERVICE_RECEIVER", receiver);
            intent.putExtra("boardKey", message.getString("boardKey"));
            // Narrows the unread query to the comment code's enum name.
            intent.putExtra("NOTIFICATION_TYPE", JioConstant.JioNotificationCode.comment.name());
            intent.putExtra("notification_filter_type", NotificationFilterType.UNREAD);
            JioDriveAPI.runIntentViaService(context, intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor used by the anonymous receivers and implementor to reach the stored context;
     * it returns the same object as the field.
     */
    private static Context getContext(MessageController messageController) {
        return messageController.context;
    }

    /**
     * deliver notification Based on NotificationCode
     *
     * @param message
     * @param notification
     * @throws JSONException
     */
    private void deliverByCode(JSONObject message, JioNotification notification) throws JSONException {
        // A notification without a code goes straight to the tray with its own text.
        if (notification.mNotificationCode == null) {
            showSystemTrayNotification(message, "");
            return;
        }
        switch (notification.mNotificationCode) {
            case joinBoard:
            case removeBoardMember:
            case leaveBoard:
            case ownerRemovedMember:
            case boardOwnerChanged:
            case boardNewFile:
            case updateCoverPic:
                // Board codes defer display until the unread notifications of that board come
                // back, so the tray shows them combined.
                requestBoardNotifications(message);
                break;
            case comment:
                requestCommentNotifications(message);
                break;
            case suggestedBoard:
            case promotions:
            default:
                showSystemTrayNotification(message, "");
                break;
        }
    }

    /**
     * show or display system tray message
     *
     * @param message
     * @param userMessage
     * @throws JSONException
     */
    private void showSystemTrayNotification(JSONObject message, String userMessage) throws JSONException {
        JioNotification notification = ParserUtil.parseNotification(message);
        if (notification != null) {
            String notificationType = LocalNotificationManager.getNotificationType(notification);
            if (notificationType.length() > 0) {
                JioAnalyticUtil.logNotificationDelivieredEvent(context, notificationType, "System_Tray");
            }
            // An empty userMessage means no combined text was built, so the notification's own
            // message is shown.
            LocalNotificationManager.getInstance(context).showBoardNotification(notification, TextUtils.isEmpty(userMessage) ? notification.mNotificationMessage : userMessage);
        }
    }


    private void handleReferral(JSONObject messageObj) {
        // Referrals take exactly the same path as routeNotification.
        routeNotification(messageObj);
    }

    private void syncBackupSettings() {
        // Display and upload happen only when updateBackupSetting calls showNotification on this
        // implementor.
        JioDriveAPI.updateBackupSetting(context, new IAMSettingManager.Implementor() {
            @Override
            public void showNotification() {
                try {
                    String title = getContext(MessageController.this).getString(R.string.backup_setting_notification_message);
                    String description = getContext(MessageController.this).getString(R.string.app_name);
                    Bundle extras = new Bundle();
                    extras.putString("jio_notification_code", JioConstant.JioNotificationCode.backupSettings.name());
                    Bitmap largeIcon = BitmapFactory.decodeResource(getContext(MessageController.this).getResources(), R.drawable.jio_logo_svg);
                    LocalNotificationManager.getInstance(getContext(MessageController.this)).showBackupSettingChangedNotification(title, description, extras, largeIcon);
                } catch (Exception pao) {
                    JioLog.d("BackupNotificationError", TextUtils.isEmpty(pao.getMessage()) ? "Notification error" : pao.getMessage());
                }
                JioDriveAPI.uploadDeviceBackupSettings(getContext(MessageController.this));
            }
        });
    }

}
