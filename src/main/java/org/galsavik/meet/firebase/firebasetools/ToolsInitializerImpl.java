package org.galsavik.meet.firebase.firebasetools;

import android.content.SharedPreferences;

import kotlin.collections.EmptyList;

import common.AppOptions;

import crashlytics.CrashlyticsInstance;

import crashlyticscore.CrashlyticsReporter;
import crashlyticscore.DataCollectionHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.firebase.crashlytics.CrashReporter;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.libraries.logs.Logger;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import tasks.CompletionSource;

public final class ToolsInitializerImpl implements ToolsInitializer {
    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;
    @NotNull
    private final FirebaseInitializer firebaseInitializer;

    public ToolsInitializerImpl(@NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull FirebaseInitializer firebaseInitializer) {
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.firebaseInitializer = firebaseInitializer;
    }

    private void initTrackers(@Nullable List<? extends CrashReporter> trackerList) {
        Logger.debug("ToolsInitializerImpl", ">>>> Init Trackers");
        if (null != trackerList) {
            for (CrashReporter mTracker : trackerList) {
                mTracker.initializeCrashReporter();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initTools() {
        Logger.debug("ToolsInitializerImpl", ">>>> Tools initializer impl");
        // This list is always empty, so initTrackers runs no reporters here; initTrackers also
        // accepts null and then does nothing.
        EmptyList crashReporters = EmptyList.INSTANCE;
        CrashlyticsInstance crashlytics = CrashlyticsInstance.getInstance();
        boolean firebaseCrashEnabled = sharedPreferencesManager.isFirebaseCrashEnabled();
        CrashlyticsReporter core = crashlytics.core;
        // Boxed from a primitive, so it is never null here and the manifest fallback and key
        // removal branches are not taken.
        Boolean enabled = firebaseCrashEnabled;
        DataCollectionHelper dataCollection = core.dataCollectionHelper;
        // Applies the crash collection setting and stores it in the shared preferences.
        synchronized (dataCollection) {
            if (enabled != null) {
                // An explicit value overrides the manifest setting from now on.
                dataCollection.fromManifest = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                AppOptions app = dataCollection.app;
                app.checkNotDeleted();
                collectionEnabled = dataCollection.readManifestSetting(app.applicationContext);
            }
            // Must be set before the isCollectionEnabled check below, which decides the task
            // state.
            dataCollection.collectionEnabled = collectionEnabled;
            SharedPreferences.Editor editor = dataCollection.sharedPreferences.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() writes in the background; the in-memory flag is already updated.
            editor.apply();
            // taskLock is nested inside the dataCollection lock; keep this order wherever both are
            // taken to avoid deadlock.
            synchronized (dataCollection.taskLock) {
                if (dataCollection.isCollectionEnabled()) {
                    // Resolve the waiting task only once while enabled; if disabled after
                    // resolving, swap in a fresh unresolved source so new waiters block until
                    // re-enabled.
                    if (!dataCollection.taskResolved) {
                        dataCollection.enabledTask.trySetResult(null);
                        dataCollection.taskResolved = true;
                    }
                } else if (dataCollection.taskResolved) {
                    dataCollection.enabledTask = new CompletionSource();
                    dataCollection.taskResolved = false;
                }
            }
        }
        initTrackers(crashReporters);

        // Runs after crash collection is configured.
        firebaseInitializer.initializeToken();
    }
}
