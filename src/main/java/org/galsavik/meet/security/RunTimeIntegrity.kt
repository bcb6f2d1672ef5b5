package org.galsavik.meet.security

import java.io.File

/**
 * Runtime probe for the security check: false when a hooking framework is loaded in the process
 * (its classes load, it stands on the call stack, or its library is mapped into memory).
 */
object RunTimeIntegrity {

    private val hookClasses = listOf(
        "de.robv.android.xposed.XposedBridge",
        "de.robv.android.xposed.XposedHelpers",
        "com.saurik.substrate.MS"
    )

    private val hookMarkers = listOf("xposed", "substrate", "frida", "lsposed", "edxposed")

    fun checkRunTimeIntegrity(): Boolean {
        val classLoader = RunTimeIntegrity::class.java.classLoader
        if (hookClasses.any { name -> runCatching { Class.forName(name, false, classLoader) }.isSuccess }) {
            return false
        }
        if (Throwable().stackTrace.any { element ->
                hookMarkers.any { element.className.lowercase().contains(it) }
            }
        ) {
            return false
        }
        val maps = runCatching { File("/proc/self/maps").readText() }.getOrDefault("").lowercase()
        return hookMarkers.none { maps.contains(it) }
    }
}
