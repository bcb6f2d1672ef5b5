/*
 * Watches media content changes and turns them into delayed requests to the background service. A
 * ContentObserver on the main looper checks the current settings and the change's MIME type or
 * URI. It then posts debounced messages to a MediaChangeHandler: message 0 asks the service to
 * append new media to the backup, and message 1 asks it to prepare the unified view. One lazily
 * created instance is shared. changeObserverFilter reapplies settings by unregistering the
 * observer, logging the URIs for enabled media types and scheduling WorkManager jobs.
 */
package com.vallelia.jio.jiosdk.autobackup.fileobserver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaObserver {

    /**
     * Singleton created on the first getInstance call. The Context passed then is kept by the
     * observer callback and its handler for the life of the instance.
     */
    private static MediaObserver instance;
    private MediaChangeHandler handler;
    private ContentObserver contentObserver;

    private String tag = "MediaObserver";

    private MediaObserver(final Context context) {
        this.handler = new MediaChangeHandler(context, this);
        // Callbacks run on the main thread because this Handler uses the main looper, so the
        // settings are read there on each change.
        contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                JioLog.v(tag, "MediaObserver onChange for URI " + uri);
                String type = context.getContentResolver().getType(uri);
                CopyOnWriteArrayList<SettingModel> listSettings = SharedSettingManager.getInstance().getCurrentAppSettings(context);
                ConcurrentHashMap<AppSettings, Object> settingArHashMap = SettingHelper.getInstance().getCurrentSetting(listSettings);
                // Because && binds tighter than ||, the audio type counts only when BACKUP_AUDIO
                // is on, while image and video types qualify whenever the master switch is true. A
                // null type or a missing switch value rules the change out.
                boolean isMediaEvent = settingArHashMap.get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) != null && (boolean) settingArHashMap.get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)
                        && type != null
                        && (type.contains("image")
                                || type.contains("video")
                                || isSettingEnabled(context, AppSettings.BACKUP_AUDIO) && type.contains("audio"));

                // Documents qualify separately when BACKUP_DOCUMENT is on and the URI text
                // contains "file". In either case, a backup is requested only if user details
                // exist and the is_frs_visible preference is false, which is its default.
                if ((isMediaEvent
                        || isSettingEnabled(context, AppSettings.BACKUP_DOCUMENT) && uri.toString().contains("file"))
                        && (JioUtils.fetchUserDetails(context) != null
                        && !AMPreferences.getBoolean(context, AMPreferences.getPrefFileName(),
                        "is_frs_visible", false))) {
                    JioLog.d("autobackup", "in service media onChange = " + uri.toString());
                    // Returning here also skips the unified-view message posted below.
                    if (getHandler() == null) {
                        return;
                    }
                    try {
                        // Debounce: any pending message 0 is dropped and a new one is posted 5000
                        // ms ahead. Changes at 0 s, 2 s and 3 s therefore produce one backup
                        // request at about 8 s.
                        getHandler().removeMessages(0);
                        getHandler().sendEmptyMessageDelayed(0, 5000L);
                    } catch (Exception e) {
                        JioLog.d("autobackup", "exception in resolving uri = " + uri.toString());
                    }
                }
                // Message 1 is debounced the same way, but it is posted for every change that
                // reaches this point, whatever the settings or MIME type.
                try {
                    getHandler().removeMessages(1);
                    getHandler().sendEmptyMessageDelayed(1, 5000L);
                } catch (Exception e) {
                    JioLog.d("autobackup", "exception in resolving uri = " + uri.toString());
                }

            }
        };
    }

    private MediaChangeHandler getHandler() {
        return handler;
    }

    /**
     * Picks media URIs from the current settings and passes each one to logRegisteredUri. With no
     * settings map it falls back to the image and video URIs. Otherwise each enabled
     * BACKUP_PHOTOS, BACKUP_VIDEO, BACKUP_AUDIO or BACKUP_DOCUMENT entry adds its external and
     * internal URI pair.
     */
    private void registerMediaUris(Context ctx) {
        CopyOnWriteArrayList<SettingModel> listSettings = SharedSettingManager.getInstance().getCurrentAppSettings(ctx);
        ConcurrentHashMap<AppSettings, Object> settingArHashMap = SettingHelper.getInstance().getCurrentSetting(listSettings);
        if (settingArHashMap == null) {
            logRegisteredUri(ctx, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            logRegisteredUri(ctx, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            logRegisteredUri(ctx, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            logRegisteredUri(ctx, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
        } else {
            for (Map.Entry<AppSettings, Object> me : settingArHashMap.entrySet()) {
                // The cast runs only after the key matches, so only these four settings need
                // Boolean values; entries with other keys are skipped.
                if (me.getKey() == AppSettings.BACKUP_PHOTOS && (boolean) me.getValue()) {
                    logRegisteredUri(ctx, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    logRegisteredUri(ctx, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                } else if (me.getKey() == AppSettings.BACKUP_VIDEO && (boolean) me.getValue()) {
                    logRegisteredUri(ctx, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    logRegisteredUri(ctx, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
                } else if (me.getKey() == AppSettings.BACKUP_AUDIO && (boolean) me.getValue()) {
                    logRegisteredUri(ctx, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    logRegisteredUri(ctx, MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
                } else if (me.getKey() == AppSettings.BACKUP_DOCUMENT && (boolean) me.getValue()) {
                    logRegisteredUri(ctx, MediaStore.Files.getContentUri("external"));
                    logRegisteredUri(ctx, MediaStore.Files.getContentUri("internal"));
                }
            }
        }
    }

    /**
     * Later calls return the existing instance and ignore their ctx argument.
     */
    public static MediaObserver getInstance(Context ctx) {
        if (instance == null) {
            instance = new MediaObserver(ctx);
        }
        return instance;
    }

    /**
     * Reapplies settings in order. It unregisters the observer first and logs the URIs for enabled
     * types. Then the settings list, read from SharedSettingManager when null, decides whether the
     * media observer job is scheduled. The unified-view job is scheduled whenever the build flag
     * is on, whatever the backup switch says.
     */
    public void changeObserverFilter(Context ctx, CopyOnWriteArrayList<SettingModel> listSettings) {
        unregisterObserver(ctx);
        registerMediaUris(ctx);

        if (listSettings == null) {
            listSettings = SharedSettingManager.getInstance().
                    getCurrentAppSettings(ctx);
        }
        ConcurrentHashMap<AppSettings, Object> settingArHashMap = SettingHelper.getInstance().getCurrentSetting(listSettings);

        // Checking for null before the cast avoids unboxing a missing value; only an explicit true
        // schedules the job.
        if (settingArHashMap.get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) != null
                && (boolean) settingArHashMap.get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
            JioWorkManagerUtil.INSTANCE.setMediaObserverJobSchedule(ctx, "media_observer_scheduler");
        }

        if (BuildConfig.IS_UNIFIED_VIEW_ENABLED) {
            JioWorkManagerUtil.INSTANCE.setMediaObserverForUnifiedView(ctx, "media_observer_scheduler_unified_view");
        }
    }

    /**
     * Reads the settings afresh on every call. Returns false when the map is null, the key is
     * absent or its value is false.
     */
    private boolean isSettingEnabled(Context ctx, AppSettings setting) {
        CopyOnWriteArrayList<SettingModel> listSettings = SharedSettingManager.getInstance().getCurrentAppSettings(ctx);
        ConcurrentHashMap<AppSettings, Object> settingArHashMap = SettingHelper.getInstance().getCurrentSetting(listSettings);
        if (settingArHashMap != null && settingArHashMap.containsKey(setting)
                && (boolean) settingArHashMap.get(setting)) {
            return true;
        }
        return false;
    }

    private void logRegisteredUri(Context ctx, @NonNull Uri uri) {
        JioLog.d("autobackup", "uri registered is = " + uri.toString());
    }

    private void unregisterObserver(Context ctx) {
        if (contentObserver != null)
            ctx.getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * Runs on the context's main looper and holds the observer only weakly, so the handler on its
     * own does not keep the observer reachable.
     */
    public static class MediaChangeHandler extends Handler {
        private Context context;

        private final WeakReference<MediaObserver> observerRef;

        public MediaChangeHandler(Context ctx, MediaObserver mediaObserver) {
            super(ctx.getMainLooper());
            context = ctx;
            observerRef = new WeakReference<MediaObserver>(mediaObserver);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Any Exception thrown while handling a message, including one from the service
                // calls below, is caught and dropped inside handleMessage.
                switch (msg.what) {
                    case 0: {
                        // If the observer has been collected, get() yields null and this
                        // dereference throws. The outer catch absorbs that exception, so no
                        // request is sent.
                        if (observerRef.get().getHandler() != null) {
                            Intent backupService = new Intent();
                            backupService.setClass(context, JioBackgroundService.class);
                            backupService.putExtra("JIOSERVICE_ACTION", "append_media_backup");
                            JioDriveAPI.runIntentViaService(context, backupService);
                        }
                        break;
                    }
                    case 1: {
                        // Unified-view preparation is requested only when READ_EXTERNAL_STORAGE is
                        // granted. Otherwise the message is dropped with no retry.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Intent prepareService = new Intent(context, JioBackgroundService.class);
                            prepareService.putExtra("JIOSERVICE_ACTION", "com.rjil.cloud.tej.UNIFIED_VIEW_PREPARE");
                            JioDriveAPI.runIntentViaService(context, prepareService);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception ignored) {
            }
        }
    }
}
