package org.galsavik.meet.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.provider.Settings

/**
 * Debugging probes for the security check: USB debugging switched on, a debuggable build and an
 * attached (or awaited) debugger.
 */
object USBDebugUtils {

    fun isUSBDebuggingEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0

    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun detectDebugger(): Boolean = Debug.isDebuggerConnected() || Debug.waitingForDebugger()
}
