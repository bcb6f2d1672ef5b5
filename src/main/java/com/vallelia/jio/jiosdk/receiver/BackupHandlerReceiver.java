/*
 * Decides for each broadcast whether to start, refuse or cancel a contact backup, and does nothing
 * unless the SDK is enabled. An intent with is_from_auto set starts a backup only after a chain of
 * checks on stored status numbers, network, battery, app settings and the network preference
 * agreement. If that chain fails, a forced request gets a narrower manual check. Without
 * is_from_auto, the intent cancels alarms, starts a backup under a stored battery rule, or starts
 * one at once. A refusal stores a backup_status number and posts the matching AMBackupEvent.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.autobackup.event.AMBackupEvent;
import com.vallelia.jio.jiosdk.autobackup.publisher.AMBackupEventPublisher;
import com.vallelia.jio.jiosdk.contact.AMConstants;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackupHandlerReceiver extends BroadcastReceiver {

    private static final String TAG = BackupHandlerReceiver.class.getSimpleName();
    public static final String ACTION = "com.rjil.cloud.tej.amiko.BACKUP_HANDLER_RECEIVER";

    public BackupHandlerReceiver() {

    }

    /**
     * Checks whether the given backup status allows an automatic backup to start.
     *
     * @param backupStatus backup status of current process.
     * @return true if the status allows a new backup.
     */
    private boolean isBackupStatusValid(int backupStatus) {
        // Only the first group decides the result, because the error group and every other value
        // both return false. For example, the PAUSE id returns true, so a paused backup can start
        // again automatically, while the INTERNET_ERROR id returns false.
        if (AMBackupEvent.BackupEvents.BACKUP_COMPLETED.getId() == backupStatus
                || -1 == backupStatus // Default(Never Backed up on this device)
                || AMBackupEvent.BackupEvents.PAUSE.getId() == backupStatus // Backup paused by user
                || AMBackupEvent.BackupEvents.BACKUP_CANCEL.getId() == backupStatus //Backup Cancel by error or cancel by user
                || backupStatus == Integer.MIN_VALUE // No status stored
                || AMBackupEvent.BackupEvents.BACKUP_GOING.getId() == backupStatus) {
            return true;

        } else if (AMBackupEvent.BackupEvents.ERROR.getId() == backupStatus
                || AMBackupEvent.BackupEvents.INTERNET_ERROR.getId() == backupStatus
                || AMBackupEvent.BackupEvents.BATTERY_ERROR.getId() == backupStatus
                || AMBackupEvent.BackupEvents.MERGE_IN_PROGRESS_ERROR.getId() == backupStatus
        ) {
           return  false;
        }else{
            return false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JioDriveAPI.isSDKEnabled(context)) {
            JioLog.writeLog(TAG, "onReceive" + BackupHandlerReceiver.class.getCanonicalName(), Log.DEBUG);
            // Read before branching because both the auto path's fallback and the non-auto path
            // use it; a missing extra means false.
            boolean isForceBackupNow = intent.getBooleanExtra("am_jio_is_force_auto", false);
            // A missing is_from_auto extra counts as false and sends the intent to the cancel or
            // start branch below.
            if (intent.getBooleanExtra("is_from_auto", false)) {
                int restoreStatus = AMUtils.getRestoreStatus(context);
                // All five conditions must hold: both stored statuses equal 102, network and
                // battery allow a backup, and cab_downloading_status is not 2. If any fails, the
                // force-only fallback below runs.
                if (AMUtils.getBackupStatus(context) == 102
                        && NetworkStateUtil.isBackupAllowed(context)
                        &&  ServiceHandler.isBatterySufficient(context.getApplicationContext()) &&
                        restoreStatus == 102
                        && AMPreferences.getInt(context, "cab_downloading_status") != 2) {
                    //Auto backup
                    // 1)Backup requested
                    // 2)Network is on
                    // 3)Battery is enough
                    // And Backup Status is valid
                    if (isBackupStatusValid(ServiceHandler.getBackupStatus(context))) {
                        // Settings are read fresh on each broadcast, so a switch turned off before
                        // this broadcast prevents the backup here.
                        CopyOnWriteArrayList<SettingModel> settingList = SharedSettingManager.getInstance()
                                .getCurrentAppSettings(context);
                        ConcurrentHashMap<AppSettings, Object> appSettingsMap = SettingHelper.getInstance().getCurrentSetting(settingList);
                        // A missing switch value counts as off, so no stored setting means no
                        // automatic backup.
                        boolean isAutoBackupOn = appSettingsMap.get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) != null ? (Boolean) appSettingsMap
                                .get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) : false;
                        // An unset contacts_checked defaults to true, so contacts count as
                        // selected until the preference is written.
                        boolean isContactChecked =
                                 AMPreferences.getBoolean(context, AMPreferences.getPrefFileName(), "contacts_checked", true);

                        if (isAutoBackupOn && isContactChecked) {
                            // Start contact backup again
                            AMPreferences.putBoolean(context, "is_from_auto", intent.getBooleanExtra("is_from_auto", false));
                            // This branch is reached only with is_from_auto true, so the stored
                            // is_from_auto becomes true and force_backup becomes false.
                            AMPreferences.putBoolean(context, "force_backup", !intent.getBooleanExtra("is_from_auto", false));
                            AMUtils.updateBackupBatteryCondition(context);
                            if (intent.getBooleanExtra("is_from_auto", false)) {
                                //Does not need to handle force backup if from Auto
                            }
                            // The agreement flag defaults to false, so a backup starts only once
                            // is_network_preference_agreed has been stored as true; otherwise
                            // every earlier check passes and nothing happens.
                            boolean isPreferenceManaged =
                                    LoginPrefManager.getInstance(context).getBoolean("is_network_preference_agreed", false);

                            if(isPreferenceManaged) {
                                JioDriveAPI.amStartContactBackup(context.getApplicationContext(), true, null);
                            }
                        }
                    }
                } else {
                    // Reached when any of the five conditions fails, and without the force extra
                    // the broadcast is dropped. For example, with enough battery, network allowed
                    // and restore status 102, a manual backup still starts even when the backup
                    // status is not 102.
                    if (isForceBackupNow) {
                        //Manual backup
                        if (ServiceHandler.isBatterySufficient(context.getApplicationContext())
                                && NetworkStateUtil.isBackupAllowed(context)
                                && restoreStatus == 102) {
                            JioDriveAPI.amStartContactBackup(context.getApplicationContext(), true, null);

                        } else if (!ServiceHandler.isBatterySufficient(context.getApplicationContext())) {
                            // Battery is tested before network, so when both fail only status 8
                            // and BATTERY_ERROR are recorded. With battery and network fine but
                            // restore status not 102, nothing is recorded.
                            AMPreferences.putInt(context.getApplicationContext(), "backup_status",
                                    8);
                            //No battery
                            AMBackupEventPublisher.getInstance().postEvent(context.getApplicationContext(),
                                    false, AMBackupEvent.BackupEvents.BATTERY_ERROR);

                        }else if(!NetworkStateUtil.isBackupAllowed(context)){
                            AMPreferences.putInt(context.getApplicationContext(), "backup_status",
                                    5);
                            AMBackupEventPublisher.getInstance().postEvent(context.getApplicationContext(),
                                    false, AMBackupEvent.BackupEvents.INTERNET_ERROR);
                        }
                    }
                    return;
                }
            } else {
                // A cancel request takes priority over the force flag: with cancel_alarm set, no
                // backup starts, whatever the other extras say.
                if (intent.getBooleanExtra("cancel_alarm", false)) {

                    // The default Integer.MIN_VALUE matches neither 0 nor 1, so a cancel intent
                    // without cancel_type does nothing.
                    int cancelType = intent.getIntExtra("cancel_type", Integer.MIN_VALUE);
                    // 0 cancels the backup, 1 cancels the restore
                    if (cancelType == 0) {
                        // A backup cancel clears the stored backup data, cancels the backup and
                        // removes both the backup alarm and the pending backup cancel alarm. A
                        // restore cancel only removes the restore cancel alarm.
                        AMUtils.clearBackupData(context.getApplicationContext());
                        JioDriveAPI.cancelContactBackup(context.getApplicationContext());
                        AMUtils.cancelBackupAlarm(context.getApplicationContext());
                        AMUtils.cancelAlarm(context, AMUtils
                                .createCancelAlarmIntent(AMConstants.PendingIntentType.CANCEL_ALARM_TO_CANCEL_BACKUP, context));
                    } else if (cancelType == 1) {
                        AMUtils.cancelAlarm(context, AMUtils
                                .createCancelAlarmIntent(AMConstants.PendingIntentType.CANCEL_ALARM_TO_CANCEL_RESTORE, context));
                    }
                }else// Check if the set battery is correct condition
                    if (isForceBackupNow) {
                        // The battery key defaults to 8001, which needs enough battery, while 8002
                        // starts regardless. For example, key 8002 with low battery starts the
                        // backup, key 8001 with low battery stores status 8 and posts
                        // BATTERY_ERROR, and any other key does nothing.
                        int batteryKey = AMPreferences.getInt(context, "am_backup_battery_key", 8001);

                        boolean isBatterySufficient = ServiceHandler.isBatterySufficient(context);

                        if ((batteryKey == 8001 && isBatterySufficient)
                                || batteryKey == 8002) {
                            // start backup if the battery condition allows it
                            AMUtils.updateBackupBatteryCondition(context);
                            JioDriveAPI.amStartContactBackup(context.getApplicationContext(), true, null);
                        } else if (batteryKey == 8001 && !isBatterySufficient) {
                            // Post Event to indicate that battery low for backup
                            AMPreferences.putInt(context.getApplicationContext(), "backup_status", 8);
                            AMBackupEventPublisher.getInstance().postEvent(context.getApplicationContext(),
                                    false, AMBackupEvent.BackupEvents.BATTERY_ERROR);
                        }

                    } else {
                        // Neither cancel nor force: the backup starts after the battery condition
                        // is updated, with no battery, network or status check in this branch.
                        AMUtils.updateBackupBatteryCondition(context);
                        // Any other type
                        JioDriveAPI.amStartContactBackup(context.getApplicationContext(), true, null);
                    }
            }
        }
    }
}
