/*
 * Answers backup and restore status questions from stored preferences and checks network and
 * battery before a backup. Status values are read from the backup_status and process_id
 * preferences, where Integer.MIN_VALUE means nothing is stored, and are mapped to condition flags
 * or preference state codes. The battery check reads the sticky battery broadcast, applies the
 * Profile low threshold, and can fall back to force-backup flags.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.AMConstants;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;

/**
 * Static helpers for backup and restore status, network and battery checks.
 **/
public class ServiceHandler
{
    private static IntentFilter batteryFilter;

    /**
     * NEW_TRANSACTION_ID_GENERATION is true when no status is stored, the status is 6 or 10, or
     * AMConstants.sHasMore is false. PROGRESS_CAN_BE_VIEWED is true for any status other than
     * those three values, regardless of sHasMore.
     */
    public static boolean backupStatusConditionCheck(JioConstant.BackupCondition flag, Context context) {


        int processId = getBackupStatus(context);

        switch (flag) {
            case NEW_TRANSACTION_ID_GENERATION:
                return processId == Integer.MIN_VALUE ||
                        processId == 6 ||
                        processId == 10 ||
                        !AMConstants.sHasMore;

            case IS_INTERNET_ERROR:
                return processId == 5;

            case PROGRESS_CAN_BE_VIEWED:
                return processId != 6 &&
                        processId != Integer.MIN_VALUE &&
                        processId != 10;

            default:
                return false;
        }

    }

    /**
     * Uses the same threshold as ProfileModel.setBatteryProfile: 0 or a null context passes, and
     * anything at or below 15 fails, including -1 when the level extra is missing.
     */
    private static boolean isBatteryLevelOk(int batteryLevel, Context context) throws IllegalStateException {
        String level = "high";
        if (batteryLevel != 0 && context != null) {

            if (Profile.BATTERY_LOW_END_RANGE >= batteryLevel) {
                level = "low";
            } else {
                level = "high";
            }
        }

        return
                (!level.equals("low"));
    }

    /**
     * Idle here means the stored status is none of 6, 9, 10, 11 or unset.
     */
    private static boolean isBackupIdle(Context mContext)
    {
        boolean isBackupIdle = false;
        int backupPrefStatus = getBackupStatus(mContext);
        if (backupPrefStatus != 10 &&
                backupPrefStatus != 6 &&
                backupPrefStatus != 9 &&
                backupPrefStatus != Integer.MIN_VALUE &&
                backupPrefStatus != 11)
        {
            isBackupIdle = true;
        }
        return isBackupIdle;
    }

    /**
     * Records 8001 or 8002 under am_backup_battery_key according to battery state. On low battery,
     * backup still continues if force_backup or the battery force flag is set. Otherwise 10003 is
     * sent to a non-null receiver and false is returned.
     */
    public static boolean checkBackupCanContinueBattery(Context mContext, ResultReceiver receiver)
    {
        boolean needBatteryOn = true;

        boolean isBatteryLevelOk = ServiceHandler.isBatterySufficient(mContext);
        AMPreferences.putInt(mContext, "am_backup_battery_key", isBatteryLevelOk ? 8001 : 8002);

        if (isBatteryLevelOk)
        {
            needBatteryOn = true;
        }
        else
        {                                                                                       //  Battery level is not OK
            // The battery force flag is copied into the force_backup_battery key through
            // putBoolean before it is tested.
            boolean backupCanContinueOnBatteryOff = ServiceHandler.getBatteryForceBackupStatus(mContext);
            AMPreferences.putBoolean(mContext, "force_backup_battery", backupCanContinueOnBatteryOff);

            if(AMPreferences.getBoolean(mContext, "force_backup") || backupCanContinueOnBatteryOff)
            {                                                                                   //  Backup can continue
                needBatteryOn = true;
            }
            else
            {                                                                                   //  Backup can't continue due to battery issue
                if (null != receiver)
                {
                    receiver.send(10003, null);
                }
                needBatteryOn = false;
            }
        }
        return needBatteryOn;
    }

    /**
     * A network connection is required even for a forced backup; forcing only skips
     * NetworkStateUtil.isBackupAllowed.
     */
    public static synchronized boolean checkedBackupCanContinue(Context mContext)
    {
        if (!NetworkStateUtil.isNetworkConnected(mContext))
        {
            return false;
        }

        boolean isForcedBackup = AMPreferences.getBoolean(mContext, "force_backup");

        if (isForcedBackup)
        {
            return true;
        }
        else
        {
            return NetworkStateUtil.isBackupAllowed(mContext);
        }
    }

    public static int getBackupStatus(Context context)
    {
        return AMPreferences.getInt(context, "backup_status", Integer.MIN_VALUE);
    }

    public static boolean isBatterySufficient(Context context) {

        int batteryPercentage = getCurrentBatteryPercentage(context);
        return isBatteryLevelOk(batteryPercentage, context);
    }

    /**
     * registerReceiver with a null receiver returns the last sticky battery broadcast without
     * registering anything. The level is scaled to a percentage with integer division, so level 7
     * of scale 40 gives 17. A null context or a missing broadcast gives 0, which isBatteryLevelOk
     * treats as sufficient.
     */
    public static int getCurrentBatteryPercentage(Context context) {
        int batteryLevel = 0;
        if (context != null) {
            int level = 0;
            int scale = 100;
            batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, batteryFilter);
            if (batteryStatus != null) {
                level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }
            if (batteryStatus != null) {
                scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            }

            batteryLevel = (level * 100 / scale);


        }
        return batteryLevel;
    }

    /**
     * Rollback takes precedence and gives 104 whatever the stored status. Otherwise an unset
     * status or 1007 gives 102, and any other status gives 101.
     */
    public static int getRestorePreferenceState(Context context)
    {
        int restorePrefStatus = getRestoreStatus(context);
        boolean rollbackPref = AMPreferences.getBoolean(context, "rollback_state");

        if (rollbackPref)
        {
            return 104;
        }
        else if(restorePrefStatus == Integer.MIN_VALUE || (restorePrefStatus == 1007)) {
            return 102;
        }

        return 101;
    }

    public static  int getRestoreStatus(Context context)
    {
        return AMPreferences.getInt(context, "process_id", Integer.MIN_VALUE);
    }

    /**
     * An idle status gives 100, and 9 or 11 give 101. The rest, meaning 6, 10 or no stored status,
     * give 102, so an unset status yields 102.
     */
    public static int getBackupPreferenceState(Context context)
    {
        int value;

        boolean backupIdle = isBackupIdle(context);
        if (backupIdle)
        {
            value = 100;
        }
        else
        {
            int backupPrefStatus = getBackupStatus(context);
            switch (backupPrefStatus)
            {
                case 9:
                case 11:
                    value = 101;
                    break;

                default:
                    value = 102;
                    break;
            }
        }

        return value;
    }

    /**
     * Both force flags are read from the file named by AMPreferences.getPrefFileName with a
     * default of false, and both methods synchronize on the class.
     */
    public static synchronized boolean getBatteryForceBackupStatus(Context context)
    {
        return AMPreferences.getBoolean(context, AMPreferences.getPrefFileName(), "force_backup_battery", false);
    }

    public static synchronized boolean getBatteryForceRestoreStatus(Context context)
    {
        return AMPreferences.getBoolean(context, AMPreferences.getPrefFileName(), "force_restore_battery", false);
    }
}
