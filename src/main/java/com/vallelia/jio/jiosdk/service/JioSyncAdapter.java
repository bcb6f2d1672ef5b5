/*
 * Runs the app's sync work when the Android sync framework calls onPerformSync. syncWhenReady
 * first makes sure the service is initialised, deferring performSync to a resume callback when no
 * controller is set. For a current user with an id and root folder key, performSync runs either a
 * notification-only sync or the full sequence. That sequence is batch sync, delta sync, an
 * optional version check and a remote config refresh that updates the analytics switches. The
 * controller arrives through setController and is shared by these calls.
 */
package com.vallelia.jio.jiosdk.service;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.DeviceUtils;

import java.util.HashMap;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Define a sync adapter for the app.
 */
public class JioSyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Null until setController is called; both sync entry points check it to decide whether
     * initialisation must happen first.
     */
    private JioController controller;

    public JioSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    /**
     * Any exception thrown by the sync steps is caught and printed, so onPerformSync returns
     * normally.
     */
    private void performSync(final Bundle extras) {
        // If no controller is set yet, initialisation is started through JioBackgroundService
        // before the steps below use controller.
        if (controller == null) {
            JioBackgroundService.doInit(getContext());
        }

        Util.isAppHavingHighestPriority(getContext(),
                Util.retrieveInstalledApplicationList(
                        getContext(), SharedSettingManager.getInstance().getAppPrioritySettings(getContext())));

        JioUser jioUser;
        try {
            jioUser = controller.getCurrentUser();

            // Without a user, user id or root folder key, no sync step runs.
            if (jioUser == null || jioUser.getUserId() == null || jioUser.getRootFolderKey() == null) {

            } else {

                    // A true isNotificationDeltaSync extra selects a notification-only sync;
                    // otherwise batch sync, delta sync, version check and remote config run in
                    // that order.
                    if (extras.containsKey("isNotificationDeltaSync") && extras.getBoolean("isNotificationDeltaSync")) {
                        controller.getSyncManager().doSyncNotification();
                    } else {
                        controller.getSyncManager().doSerialBatchSync();

                        controller.getSyncManager().doDeltaSync();

                        // The version API is called unless the extras carry a non-empty
                        // DO_NOT_CALL_VERSION_API string; its value is not otherwise read.
                        if (TextUtils.isEmpty(extras.getString("DO_NOT_CALL_VERSION_API"))) {
                            JioDriveAPI.getVersionInfo(getContext(), null, true);
                        }

                        // For device type "T", compared ignoring case, previously fetched config
                        // is activated and all three analytics switches are forced on before the
                        // fetch below may change them.
                        if (DeviceUtils.getDeviceDetails(getContext()).getDeviceType().equalsIgnoreCase("T")) {
                            FileOperationCache.getInstance().getRemoteConfigWrapper().activateFetched();

                            HashMap<String, Boolean> mAnalyticsStatus = new HashMap<>();
                            mAnalyticsStatus.put("crashlytics_enable", true);
                            mAnalyticsStatus.put("firebase_enable", true);
                            mAnalyticsStatus.put("flurry_enable", true);

                            JioAnalyticUtil.setAnalyticsStatus(mAnalyticsStatus,
                                    getContext());
                        }

                        // The fetch completes asynchronously, so performSync can return before the
                        // analytics switches are updated.
                        FileOperationCache.getInstance().getRemoteConfigWrapper().fetch(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {
                                // Analytics flags change only when task.isSuccessful() returns true;
                                // otherwise the current state is kept.
                                if (task.isSuccessful()) {
                                    FileOperationCache.getInstance().getRemoteConfigWrapper().activateFetched();

                                    HashMap<String, Boolean> mAnalyticsStatus = new HashMap<String, Boolean>();
                                    mAnalyticsStatus.put("crashlytics_enable", FileOperationCache.getInstance().getRemoteConfigWrapper().getBoolean("android_analytics_crashlytics_enable"));
                                    mAnalyticsStatus.put("firebase_enable", FileOperationCache.getInstance().getRemoteConfigWrapper().getBoolean("android_analytics_firebase_enable"));
                                    mAnalyticsStatus.put("flurry_enable", FileOperationCache.getInstance().getRemoteConfigWrapper().getBoolean("android_analytics_flurry_enable"));
                                    JioAnalyticUtil.setAnalyticsStatus(mAnalyticsStatus, JioSyncAdapter.this.getContext());
                                }
                            }
                        });

                    }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the extras are used; account, authority, provider and syncResult are ignored.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        syncWhenReady(extras);
    }

    /**
     * performSync runs directly when a controller is set, otherwise only after checkAndInitService
     * calls resumeApplicationInit.
     */
    private void syncWhenReady(final Bundle bundle) {
        if (controller == null) {
            JioDriveAPI.checkAndInitService(getContext(), new JioDriveAPI.IResumeListener() {
                @Override
                public void resumeApplicationInit() {
                    performSync(bundle);
                }
            });
        } else {
            performSync(bundle);
        }
    }

    /**
     * Set controller of the application
     *
     * @param controller JioController
     */
    public void setController(JioController controller) {
        // Stores the controller used by later syncs; once set, syncWhenReady skips the
        // initialisation path.
        this.controller = controller;
    }
}
