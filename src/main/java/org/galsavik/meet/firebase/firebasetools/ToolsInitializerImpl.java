/*
 * Runs the app's startup tool setup in a fixed sequence. It reads the crash-collection flag from
 * SharedPreferencesManager and applies it to Crashlytics. It then passes a list of CrashReporter
 * instances to initTrackers, and finally asks FirebaseInitializer to set up the token. Both
 * collaborators come in through the constructor and are kept for the object's lifetime.
 */
package org.galsavik.meet.firebase.firebasetools;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.firebase.crashlytics.CrashReporter;
import org.galsavik.meet.firebase.repository.FirebaseInitializer;
import org.galsavik.meet.libraries.logs.Logger;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ToolsInitializerImpl implements ToolsInitializer {
    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;
    @NotNull
    private final FirebaseInitializer firebaseInitializer;

    public ToolsInitializerImpl(@NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull FirebaseInitializer firebaseInitializer) {
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.firebaseInitializer = firebaseInitializer;
    }

    /**
     * Calls initializeCrashReporter on each reporter in list order. A null list is skipped without
     * error, and an empty list does nothing.
     */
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
        List<CrashReporter> crashReporters = Collections.emptyList();
        boolean firebaseCrashEnabled = sharedPreferencesManager.isFirebaseCrashEnabled();
        // Applies the crash collection setting; Crashlytics keeps it in its own preferences, and
        // an explicit value overrides the manifest setting from now on.
        try {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(firebaseCrashEnabled);
        } catch (IllegalStateException e) {
            // No Firebase app in this process: there is nothing to collect crashes for.
            Logger.error("ToolsInitializerImpl", "Crashlytics not available", e);
        }
        initTrackers(crashReporters);

        // Runs last, after the collection setting and the trackers. It runs even when Crashlytics
        // was unavailable, because that exception is caught above.
        firebaseInitializer.initializeToken();
    }
}
