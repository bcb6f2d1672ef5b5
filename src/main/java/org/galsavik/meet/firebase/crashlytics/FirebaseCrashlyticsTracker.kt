package org.galsavik.meet.firebase.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.galsavik.meet.libraries.logs.Logger

/**
 * Crash reporting through Firebase Crashlytics. Whether reports are collected is the
 * "firebase crash enabled" setting that ToolsInitializerImpl applies before this runs.
 */
class FirebaseCrashlyticsTracker : CrashReporter {

    override fun initializeCrashReporter() {
        try {
            // Reports of an earlier run that crashed go out now, when collection is on.
            val crashlytics = FirebaseCrashlytics.getInstance()
            if (crashlytics.isCrashlyticsCollectionEnabled) {
                crashlytics.sendUnsentReports()
            }
        } catch (e: Exception) {
            // No Firebase app in this process (e.g. a test): crashes are only logged.
            Logger.error(TAG, "Crashlytics not available", e)
        }
    }

    private companion object {
        private const val TAG = "FirebaseCrashlyticsTracker"
    }
}
