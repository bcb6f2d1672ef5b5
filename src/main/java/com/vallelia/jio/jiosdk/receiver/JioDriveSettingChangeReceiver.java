/*
 * On the settings-changed broadcast, stops this app's backup operations unless the priority check
 * finds that this app ranks highest among installed apps. Nothing happens while the SDK is
 * disabled or for any other action.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;

import java.util.ArrayList;

public class JioDriveSettingChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!JioDriveAPI.isSDKEnabled(context)){
            return;
        }
        // The action is checked for null before the comparison, and the comparison ignores case.
        if(intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.rjil.cloud.settingchanged")){
            ArrayList<com.vallelia.jio.jiosdk.system.JioUser.AppPrioritySettings> listOfApps = Util.retrieveInstalledApplicationList(context, SharedSettingManager.getInstance().getAppPrioritySettings(context));
            if(Util.isAppHavingHighestPriority(context, listOfApps)) {
                return;
            }
            JioDriveAPI.stopApplicationBackupOperations(context.getApplicationContext());
        }
    }
}
