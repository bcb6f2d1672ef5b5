/*
 * Sticky service whose work happens when the app's task is removed from recents. It looks for an
 * active notification with id 7991, reschedules the notification alarm according to current
 * settings, cancels that notification and stops itself.
 */
package com.vallelia.jio.jiosdk.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import androidx.annotation.Nullable;

import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandleAppKillService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        JioLog.d(this.getClass().getName(),"App just got removed from Recents!");

        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // getActiveNotifications exists only from API 23, so older devices, and a missing manager,
        // just stop the service.
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            stopSelf();
            return;
        }

        StatusBarNotification[] activeNotifications =
                manager.getActiveNotifications();
        for (StatusBarNotification activeNotification : activeNotifications) {
            // The alarm flag comes from Util.showBackupNotification on freshly read settings; the
            // matching notification is cancelled only after the alarm is set.
            if (activeNotification.getId() == 7991) {
                CopyOnWriteArrayList<SettingModel> data =
                        SharedSettingManager.getInstance().getCurrentAppSettings(getApplicationContext());
                ConcurrentHashMap<JioConstant.AppSettings, Object> settingsList =
                        SettingHelper.getInstance().getCurrentSetting(data);

                // set alarm for showing next notification
                if (Util.showBackupNotification(settingsList, getApplicationContext()))
                    Util.setNotificationAlarm(getApplicationContext(), true);
                else Util.setNotificationAlarm(getApplicationContext(), false);
                manager.cancel(7991);
            }
        }
        // Stops the service whether or not a matching notification was found.
        stopSelf();
    }
}
