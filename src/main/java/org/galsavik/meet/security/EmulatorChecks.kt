/*
 * Answers whether the app appears to run on an emulator, using only the static android.os.Build
 * fields. It keeps no state and does nothing else.
 */
package org.galsavik.meet.security

import android.os.Build

/**
 * Emulator probe for the security check, from the build properties an emulator image reports.
 */
object EmulatorChecks {

    /**
     * This is one chain of OR tests that stops at the first match. The tests are case-sensitive
     * prefix or substring checks, so "Generic" does not match "generic". BRAND and DEVICE count
     * only when both start with "generic".
     */
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk") ||
            Build.PRODUCT.contains("emulator") ||
            Build.PRODUCT.contains("simulator")
}
