/*
 * Starts automatic backup and contact backup when its alarm action arrives. It does so only when
 * the device is online, the backup switch in the stored settings is true, and this app ranks
 * highest in the priority check against installed apps. A wifi-only preference without wifi
 * instead stops the automatic backup and cancels contact backup. Every JioDriveAPI call here is
 * given the application context rather than the receiver's context.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.AmContactCallback;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receiver to handle the alarm for automatic backup
 */
public class JioBackupAlarmReceiver extends BroadcastReceiver {
    /**
     * This action string differs from JioAlarmReceiver.ACTION_AUTOBACKUP, so the two receivers
     * answer separate broadcasts.
     */
    public static final String ACTION_AUTOBACKUP ="com.rjil.cloud.jiocloud.AUTOBACKUP";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(ACTION_AUTOBACKUP.equals(intent.getAction())){

            if (NetworkStateUtil.isNetworkConnected(context)) {
                CopyOnWriteArrayList<SettingModel> modelList = SharedSettingManager.getInstance().getCurrentAppSettings(context);
                ConcurrentHashMap<JioConstant.AppSettings, Object> currentSetting = SettingHelper.getInstance().getCurrentSetting(modelList);
                if(currentSetting.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean)currentSetting.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
                    //checking for the auto backup settings
                    if((int)currentSetting.get(JioConstant.AppSettings.BACKUP_NETWORK_SETTING) == JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference() && !NetworkStateUtil.isWifiConnected(context)){
                        JioDriveAPI.stopAutoBackup(context.getApplicationContext(), false);
                        JioDriveAPI.cancelContactBackup(context.getApplicationContext());
                        return;
                    }
                    // Combines the stored app priority settings with the installed applications;
                    // when Util reports that another app has the higher priority, this alarm does
                    // nothing.
                    ArrayList<JioUser.AppPrioritySettings> listOfApps = Util.retrieveInstalledApplicationList(context, SharedSettingManager.getInstance().getAppPrioritySettings(context));
                    if (Util.isAppHavingHighestPriority(context, listOfApps)) {
                        JioUser jioUser = JioUtils.fetchUserDetails(context);
                        if(jioUser != null) {
                            // Unlike JioAlarmReceiver, the config is passed as returned by
                            // getConfig, without setting backupType.
                            JioDriveAPI.startAutoBackup(context.getApplicationContext(), SettingHelper.getInstance().getConfig(context, currentSetting, jioUser.getUserId()), null);
                        }
                        // Contact backup starts even when user details are missing, since this
                        // call sits outside the null check; all four callbacks are empty, so its
                        // results are not used here.
                        JioDriveAPI.amStartContactBackup(context.getApplicationContext(),true, new AmContactCallback.SimpleBackupImplementor() {
                            @Override
                            public void onSuccess(Message msg) {

                            }

                            @Override
                            public void onFault(Message msg) {

                            }

                            @Override
                            public void onBackupStarted(Message msg) {

                            }

                            @Override
                            public void onBackupCompleted(Message msg) {

                            }
                        });
                    }
                }

            }
        }
    }

}
