/*
 * Handles four custom broadcast actions that drive automatic backup: a direct backup trigger,
 * scheduling and cancelling a night-time job, and a free-data check. The backup trigger and the
 * free-data check both read the stored app settings as a settings map. They start an automatic
 * backup only when the on/off switch is true and the wifi-only preference is met, and otherwise
 * stop any running automatic backup. The schedule and cancel actions delegate to
 * SharedSettingManager and record a text note through JioUtils.writeDozeModeInfo. The free-data
 * path builds such a note step by step and writes it once at the end.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.concurrent.ConcurrentHashMap;

public class JioAlarmReceiver extends BroadcastReceiver {
    /**
     * Action strings compared in onReceive; an intent whose action matches none of these four is
     * ignored.
     */
    public static final String ACTION_AUTOBACKUP = "com.vallelia.jio.jiosdk.AUTOBACKUP";
    public static final String ACTION_AUTOBACKUP_SCHEDULE_JOB = "com.vallelia.jio.jiosdk.autobackup.JOB";
    public static final String ACTION_AUTOBACKUP_JOB_CANCEL = "com.vallelia.jio.jiosdk.job.cancel";
    public static final String ACTION_AUTOBACKUP_ON_FREE_DATA = "com.vallelia.jio.jiosdk.backup.free.data";


    public JioAlarmReceiver() {
    }
    /**
     * Dispatches on the intent action; a null or unknown action matches no branch and nothing
     * happens, because each check calls equals on the constant rather than on the action.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(Context context, Intent intent) {

        if (ACTION_AUTOBACKUP.equals(intent.getAction())){
           if (NetworkStateUtil.isNetworkConnected(context)) {
               // The settings are read again for each broadcast rather than kept in a field, so
               // stored changes take effect at the next alarm.
               ConcurrentHashMap<JioConstant.AppSettings, Object> currentSetting = SettingHelper.getInstance().getCurrentSetting( SharedSettingManager.getInstance().getCurrentAppSettings(context));
               // The switch must be both present and true; a missing key counts as off and ends in
               // the log of the else branch.
               if (currentSetting.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean)currentSetting.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
                   // With the wifi-only preference and no wifi (for example on mobile data only),
                   // any running automatic backup is stopped and the method returns before user
                   // details are read.
                   if((int)currentSetting.get(JioConstant.AppSettings.BACKUP_NETWORK_SETTING) == JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference() && !NetworkStateUtil.isWifiConnected(context)){
                       JioLog.d("Upload", "AlarmReceiver() - wifi not connected, so stop backup");
                       JioDriveAPI.stopAutoBackup(context,false);
                       return;
                   }
                   // Without stored user details no config can be built, so the alarm then starts
                   // nothing.
                   JioUser jioUser = JioUtils.fetchUserDetails(context);
                   if (jioUser != null) {
                       BackupConfig config = SettingHelper.getInstance().getConfig(context, currentSetting, jioUser.getUserId());
                       // Marks the config as an automatic backup before it goes to
                       // startAutoBackup; null is passed as the third argument.
                       config.backupType = BackupConfig.BACKUP_TYPE_AUTO;
                       JioDriveAPI.startAutoBackup(context, config, null);
                   }
               } else {
                   JioLog.d("Upload", "AlarmReceiver() - Backup is Off");
               }
           }

        }
        else if (ACTION_AUTOBACKUP_SCHEDULE_JOB.equals(intent.getAction())) {
            SharedSettingManager.getInstance().scheduleJobForNightTimeLte(context);
            JioUtils.writeDozeModeInfo(context, "Dose schedule job Night Lte.");
        } else if (ACTION_AUTOBACKUP_JOB_CANCEL.equals(intent.getAction())) {
            // Cancels the night-time job, then stops the automatic backup only on a cellular
            // connection; on other connections the backup keeps running, and the note records
            // which case applied.
            SharedSettingManager.getInstance().cancelNightTimeLte(context, true);
            String dozeModeInfo = "Doze,";
            if(NetworkStateUtil.isCellularConnected(context)){
                JioDriveAPI.stopAutoBackup(context, false);
                dozeModeInfo += " cancel, on cellular.";
            } else {
                dozeModeInfo += " cancel,";
            }
            JioUtils.writeDozeModeInfo(context, dozeModeInfo);
        }else if (ACTION_AUTOBACKUP_ON_FREE_DATA.equals(intent.getAction())) {
            runDozeBackupCheck(context);
        }
    }

    /**
     * Repeats the checks of the backup trigger but, instead of returning early, appends each step
     * to a note, so that the note is written on every path. On cellular a backup starts only when
     * the operator code equals the fixed code below; on a non-cellular connection it starts
     * without that check.
     */
    private void runDozeBackupCheck(Context context) {
        String dozeModeInfo = "Doze,";
        JioUser jioUser = JioUtils.fetchUserDetails(context);
        // The user is checked first, so with no user nothing else is examined and the note ends
        // with jioUser_null.
        if(jioUser == null){
            dozeModeInfo += "jioUser_null";
        }else if (NetworkStateUtil.isNetworkConnected(context)) {
            ConcurrentHashMap<JioConstant.AppSettings, Object> currentSetting = SettingHelper.getInstance().getCurrentSetting( SharedSettingManager.getInstance().getCurrentAppSettings(context));
            if (currentSetting.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean)currentSetting.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
                if ((int) currentSetting.get(JioConstant.AppSettings.BACKUP_NETWORK_SETTING) == JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference() && !NetworkStateUtil.isWifiConnected(context)) {
                    dozeModeInfo += " isNetworkConnected, backup on,";
                    JioDriveAPI.stopAutoBackup(context, false);
                } else {
                    dozeModeInfo += " isNetworkConnected, backup on,";
                    BackupConfig config = SettingHelper.getInstance().getConfig(context, currentSetting, jioUser.getUserId());
                    config.backupType = BackupConfig.BACKUP_TYPE_AUTO;
                    if (NetworkStateUtil.isCellularConnected(context)) {
                        dozeModeInfo += " cellular,";
                        // getNetworkOperator returns the registered operator's numeric code as a
                        // string; the comparison is exact, so any other code leaves the backup
                        // unstarted while the note still ends with cellular.
                        TelephonyManager telephonyManager =((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
                        String networkCode = telephonyManager.getNetworkOperator();
                        String reliance =  "405874";
                        if(networkCode.equals(reliance)){
                            JioLog.d("Upload", "AlarmReceiver() - start backup");
                            JioDriveAPI.startAutoBackup(context, config, null);
                            dozeModeInfo += " start backup.";
                        }
                    } else {
                        dozeModeInfo += " start backup on wifi.";
                        JioDriveAPI.startAutoBackup(context, config, null);
                    }
                }
            } else {
                dozeModeInfo += " isNetworkConnected, backup on,";
            }
        } else {
            JioLog.d("Upload", "AlarmReceiver() - Backup is Off");
        }
        // Runs on every path; when there is no network the note is only the starting prefix.
        JioUtils.writeDozeModeInfo(context, dozeModeInfo);
    }

}
