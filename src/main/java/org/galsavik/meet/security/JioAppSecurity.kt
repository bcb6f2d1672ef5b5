package org.galsavik.meet.security

import android.content.Context
import com.galsavik.meet.lite.R
import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject
import javax.inject.Singleton
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Each call to runBackgroundSecurityCheck reports through the callback exactly once. The first
 * check that fails decides the message.
 */
@Singleton
class JioAppSecurity @Inject constructor(private val context: Context,
                                         private val sharedPreferencesManager: SharedPreferencesManager
                                     ) {

    companion object {
        /**
         * Shared by all instances. Every exit path of runBackgroundSecurityCheck resets it to
         * false before calling the callback.
         */
        var isChecking = false
    }

    // True while a check is running, so callers do not start a second one
    fun isSecurityCheck(): Boolean = isChecking

    /**
     * Checks run in a fixed order and stop at the first failure, which reports false plus a
     * message. Success reports true with a null message. This blocks while getprop, mount and
     * which su run.
     */
    fun runBackgroundSecurityCheck(securityCallBack: SecurityCallBack) {
        // Set isChecking to true at the beginning of the method
        isChecking = true
        // USB debugging fails the check only when the developer-option preference is also set.
        if (sharedPreferencesManager.getGetDevOption() && USBDebugUtils.isUSBDebuggingEnabled(context)) {
            isChecking = false
            securityCallBack.onSecurityCheckComplete(false, context.getString(R.string.developer_options_failure))
            return
        }

        if (USBDebugUtils.isDebuggable(context)) {
            // If the app is debuggable, handle it here
            isChecking = false
            securityCallBack.onSecurityCheckComplete(false, context.getString(R.string.debug_check_failure))

            return
        }

        if (USBDebugUtils.detectDebugger()) {
            isChecking = false
            securityCallBack.onSecurityCheckComplete(false, context.getString(R.string.debug_options_failure))

            return
        }

        if (EmulatorChecks.isEmulator()) {
            isChecking = false
            securityCallBack.onSecurityCheckComplete(false, context.getString(R.string.emulator_check_failure))

            return
        }

        // Root detection: package lists, su binary, system properties, rw mounts, test-keys, "which su",
        // the native check and the magisk binary
        val rootCheckHelper = RootBeer(context)
        rootCheckHelper.setLogging(true)
        // Each probe returns true on its first hit and skips the rest. If nothing earlier hits,
        // the magisk binary check on the last line gives the result.
        val isRooted = run rootCheck@{
            if (rootCheckHelper.detectRootManagementApps()) {
                return@rootCheck true
            }
            if (rootCheckHelper.detectPotentiallyDangerousApps() || rootCheckHelper.checkForBinary("su")) {
                return@rootCheck true
            }

            // System properties: ro.debuggable = 1 or ro.secure = 0 in getprop's output.
            if (rootCheckHelper.checkForDangerousProps()) {
                return@rootCheck true
            }

            // System paths that should not be writable, mounted with rw permissions.
            if (rootCheckHelper.checkForRWPaths()) {
                return@rootCheck true
            }

            if (rootCheckHelper.detectTestKeys()) {
                return@rootCheck true
            }

            // Any output line of "which su" means su is on the path.
            if (rootCheckHelper.checkSuExists()) {
                return@rootCheck true
            }

            // If the native library is missing, or the call throws UnsatisfiedLinkError, this
            // probe is skipped and the magisk check still runs.
            if (rootCheckHelper.checkForRootNative()) {
                return@rootCheck true
            }
            rootCheckHelper.checkForMagiskBinary()
        }

        // A rooted result is ignored on JioPhone Next devices.
        if (isRooted && !HelperUtility.isJioPhoneNextDevice()) {
            isChecking = false
            securityCallBack.onSecurityCheckComplete(false, context.getString(R.string.root_check_failure))

            return
        }

        // Check runtime integrity
        if (!RunTimeIntegrity.checkRunTimeIntegrity()) {
            isChecking = false
            securityCallBack.onSecurityCheckComplete(false, context.getString(R.string.app_integrity_check_failure))

            return
        }

        // All checks passed
        isChecking = false
        securityCallBack.onSecurityCheckComplete(true, null)
    }

}
