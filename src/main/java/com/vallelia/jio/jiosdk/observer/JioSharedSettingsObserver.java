/*
 * Watches shared settings and, once changes stop for two seconds, sends the current settings map
 * to a ResultReceiver. onChange only reschedules a delayed message; SettingsHandler then reads the
 * app settings, converts them with SettingHelper and sends them with result code 1.
 */
package com.vallelia.jio.jiosdk.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Content observer that watches shared settings and forwards updates
 *
 */
public class JioSharedSettingsObserver extends ContentObserver {
    /**
     * The code that identifies the pending update message, so removeMessages cancels only that
     * message.
     */
    private static final int UI_UPDATE = 1001;
    private ResultReceiver receiver;
    private Context context;
    private SettingsHandler settingsHandler;

    public JioSharedSettingsObserver(Handler handler, Context context, ResultReceiver receiver) {
        super(handler);
        this.receiver = receiver;
        this.context = context;
        // The handler uses Handler's no-argument constructor, so this observer must be created on
        // a thread that has a Looper, and updates run on that thread.
        settingsHandler = new SettingsHandler(context,receiver);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Coalesce bursts of changes into one update after 2 seconds
        settingsHandler.removeMessages(UI_UPDATE);
        // Example: changes at 0, 500 and 1000 ms leave one queued message, which fires at 3000 ms.
        settingsHandler.sendEmptyMessageDelayed(UI_UPDATE,2000);
    }

    /**
     * Sends the current settings to the receiver
     */
    public static class SettingsHandler extends Handler {
        /**
         * Weak references let the context and receiver be collected even while a delayed message
         * is still queued.
         */
        private WeakReference<Context> contextRef;
        private WeakReference<ResultReceiver> receiverRef;

        public SettingsHandler(Context context, ResultReceiver resultReceiver) {
            contextRef = new WeakReference<Context>(context);
            receiverRef = new WeakReference<ResultReceiver>(resultReceiver);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CopyOnWriteArrayList<SettingModel> appSettings = SharedSettingManager.getInstance()
                    .getCurrentAppSettings(contextRef.get());
            ConcurrentHashMap<JioConstant.AppSettings, Object> currentSetting = SettingHelper.getInstance()
                    .getCurrentSetting(appSettings);

            Bundle bundle = new Bundle();
            // Receivers read the map from the key UPDATE_BACKUP_SETTING.
            bundle.putSerializable("UPDATE_BACKUP_SETTING", currentSetting);
            receiverRef.get().send(1, bundle);
        }
    }
}
