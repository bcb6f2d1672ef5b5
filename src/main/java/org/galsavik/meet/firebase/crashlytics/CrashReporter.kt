package org.galsavik.meet.firebase.crashlytics

/**
 * A crash tracker the tools initializer starts once the crash collection setting is applied.
 */
interface CrashReporter {
    fun initializeCrashReporter()
}
