/*
 * Builds local JioNotification objects for storage-quota and backup states and hands them to
 * JioBackgroundService. Each create method fills a new notification with a fixed code, an id from
 * LocalNotificationIds, the current time, the local flag, status "U", an empty image URL and a
 * priority. The send methods attach one of these to an Intent under "extra_jio_notification", add
 * a JIOSERVICE_ACTION string and pass it to JioDriveAPI.runIntentViaService. The IS_STORAGE_FULL
 * preference links successive quota calls, and both send methods lock the class, so within one
 * process they never run at once.
 */
package com.vallelia.jio.jiosdk.util;

import android.content.Context;
import android.content.Intent;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;

import java.util.Calendar;

public class JioNotificationUtil {


    /**
     * Window used by getNotificationTimeLimit: with 45, the returned instant lies 45 calendar days
     * before the moment of the call.
     */
    private static int DAYS_LIMIT_TO_SHOW = 45; // days


    /**
     * Every create method reuses one of these ids, so building the same kind of notification twice
     * yields the same id each time.
     */
    public static class LocalNotificationIds {

        public static String USER_STORAGE_QUOTA_ID = "316JIOUSQID2016";
        public static String BATTERY_DRAINED_ID = "318JIOUSQID2016";

        public static String BACKUP_QUOTA_FULL_ID = "317JIOUSQID2016";
        public static String BACKPUP_DISABLED_ID = "319JIOUSQID2016";


    }

    public static JioNotification createStoragefullNotification() {

        JioNotification localNotification = new JioNotification();
        localNotification.mNotificationCode = JioConstant.JioNotificationCode.backupPausedQuotafull;
        localNotification.mNotificationId = LocalNotificationIds.BACKUP_QUOTA_FULL_ID;
        // The timestamp is taken at creation, so a notification built earlier and sent later
        // carries its creation time.
        long millis = System.currentTimeMillis();
        localNotification.mNotificationTime = millis;
        localNotification.mIsLocal = true;
        localNotification.mStatus = "U";
        localNotification.mNotificationImageUrl = "";
        localNotification.mPriority = JioNotification.PRIORITY_DEFAULT;

        return localNotification;

    }

    /**
     * This is the one factory that sets mConsumedQuotaPercentage and uses PRIORITY_HIGH. The
     * caller passes the percent it has already adjusted.
     */
    public static JioNotification createQuotaUsageNotification(int percentage) {

        JioNotification localNotification = new JioNotification();
        localNotification.mNotificationCode = JioConstant.JioNotificationCode.userQuotaConsumption;
        localNotification.mNotificationId = LocalNotificationIds.USER_STORAGE_QUOTA_ID;
        long millis = System.currentTimeMillis();
        localNotification.mNotificationTime = millis;
        localNotification.mIsLocal = true;
        localNotification.mStatus = "U";
        localNotification.mNotificationImageUrl = "";
        localNotification.mPriority = JioNotification.PRIORITY_HIGH;
        localNotification.mConsumedQuotaPercentage = percentage;

        return localNotification;

    }


    public static JioNotification createBatteryNotification() {

        JioNotification localNotification = new JioNotification();
        localNotification.mNotificationCode = JioConstant.JioNotificationCode.backupDisabledBattery;
        localNotification.mNotificationId = LocalNotificationIds.BATTERY_DRAINED_ID;
        long millis = System.currentTimeMillis();
        localNotification.mNotificationTime = millis;
        localNotification.mIsLocal = true;
        localNotification.mStatus = "U";
        localNotification.mNotificationImageUrl = "";
        localNotification.mPriority = JioNotification.PRIORITY_DEFAULT;

        return localNotification;

    }

    public static JioNotification createStartBackupNotification() {

        JioNotification localNotification = new JioNotification();
        localNotification.mNotificationCode = JioConstant.JioNotificationCode.backupDisabled;
        localNotification.mNotificationId = LocalNotificationIds.BACKPUP_DISABLED_ID;
        long millis = System.currentTimeMillis();
        localNotification.mNotificationTime = millis;
        localNotification.mIsLocal = true;
        localNotification.mStatus = "U";
        localNotification.mNotificationImageUrl = "";
        localNotification.mPriority = JioNotification.PRIORITY_DEFAULT;


        return localNotification;

    }

    /**
     * Calendar subtracts the days in the default time zone and handles month and year boundaries;
     * the result is epoch milliseconds.
     */
    public static long getNotificationTimeLimit() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -(DAYS_LIMIT_TO_SHOW));
        return calendar.getTimeInMillis();
    }

    public synchronized static void sendBackupPausedNotification(Context applicationContext, JioConstant.JioNotificationCode jioNotificationCode) {
        Intent intent = new Intent();
        intent.setClass(applicationContext, JioBackgroundService.class);
        // Codes other than the three backup cases attach no notification extra, yet the intent is
        // still sent below with the add-local action.
        switch (jioNotificationCode) {

            case backupPausedQuotafull:
                intent.putExtra("extra_jio_notification", createStoragefullNotification());
                break;
            case backupDisabled:
                intent.putExtra("extra_jio_notification", createStartBackupNotification());
                break;
            case backupDisabledBattery:
                intent.putExtra("extra_jio_notification", createBatteryNotification());
                break;
            default:
                //do nothing
                break;

        }
        intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_add_local");
        JioDriveAPI.runIntentViaService(applicationContext, intent);
    }

    public synchronized static void sendStorageQuotaNotification(Context applicationContext, long quotaConsumed, long totalQuota) {
        // Returns before dividing, because a zero total would make the long division below throw
        // ArithmeticException.
        if (totalQuota == 0) {
            return;
        }
        // Multiplying in long before dividing keeps precision. Integer division truncates, so 949
        // of 1000 gives 94, not 95.
        int percent = (int) (((long)(100)*quotaConsumed) / totalQuota);
        long remaining = totalQuota-quotaConsumed;
        final long REMAINING_QUOTA_LIMIT = 10L;

        // Within 10 units of the total the reading becomes 100 even when truncation gives less:
        // 995 of 1000 gives 99, but the remaining 5 forces 100. Any other 100 drops to 99, so 100
        // is reported only through this rule.
        if(remaining<=REMAINING_QUOTA_LIMIT) {
            percent = 100;
        }
        else if(percent == 100) {
            percent = 99;
        }

        LocalNotificationManager notificationManager = LocalNotificationManager.getInstance(applicationContext);
        Intent intent = new Intent();
        intent.setClass(applicationContext, JioBackgroundService.class);
        // At 90 or more the full flag is set and the add-local action is used. Below that, the
        // delete action is sent for the same notification id.
        if (percent >= 90) {
            AMPreferences.putBoolean(applicationContext, "IS_STORAGE_FULL", true);
            intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_add_local");
        } else {
            intent.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.jio_notification_delete");
            // The flag left by an earlier call marks a recovery. Only on the switch from full to
            // not full is the upload queue resumed and local notification 7993 removed, and
            // clearing the flag keeps later calls below 90 from repeating that.
            boolean isStorageFullPreviously = AMPreferences.getBoolean(applicationContext, "IS_STORAGE_FULL");
            if(isStorageFullPreviously) {
                AMPreferences.putBoolean(applicationContext, "IS_STORAGE_FULL", false);
                JioDriveAPI.resumeUploadQueue(applicationContext, true);
                notificationManager.removeLocalNotification(7993);
            }
        }

        // Both branches attach a quota notification built from the final percent, so the delete
        // action still carries USER_STORAGE_QUOTA_ID.
        intent.putExtra("extra_jio_notification", createQuotaUsageNotification(percent));
        JioDriveAPI.runIntentViaService(applicationContext, intent);

    }

}
