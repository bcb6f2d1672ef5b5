package org.galsavik.meet.security

import android.content.Context
import android.os.Build
import com.galsavik.meet.lite.R
import com.scottyab.rootbeer.RootBeerNative
import dd.RootPathCatalog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import javax.inject.Inject
import javax.inject.Singleton
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import s1.LayoutRegistrar
import unnamed.ComposeHelpers
import y0.RootCheckHelper
import app.coroutines.SecurityLog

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
        val rootCheckHelper = RootCheckHelper(0, 0)
        rootCheckHelper.loggingEnabled = true
        rootCheckHelper.context = context
        // Each probe returns true on its first hit and skips the rest. If nothing earlier hits,
        // the magisk binary check on the last line gives the result.
        val isRooted = run rootCheck@{
            if (rootCheckHelper.isAnyPackageFromListInstalled(ArrayList(RootPathCatalog.knownRootAppsPackages.asList()))) {
                return@rootCheck true
            }
            val dangerousApps = ArrayList<String>()
            dangerousApps.addAll(RootPathCatalog.knownDangerousAppsPackages.asList())
            if (rootCheckHelper.isAnyPackageFromListInstalled(dangerousApps) || RootCheckHelper.checkForBinary("su")) {
                return@rootCheck true
            }

            @Suppress("UNCHECKED_CAST")
            val dangerousProps = LayoutRegistrar.mapOfPairs("ro.debuggable", "1", "ro.secure", "0") as HashMap<String, String>
            val propLines: List<String>? = try {
                val inputStream = Runtime.getRuntime().exec("getprop").inputStream
                if (inputStream != null) {
                    // The "\\A" delimiter makes the whole output one token. Empty output throws
                    // NoSuchElementException, which skips this probe rather than counting as root.
                    Scanner(inputStream).useDelimiter("\\A").next().split("\n").dropLastWhile { it.isEmpty() }
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            }
            if (propLines != null) {
                var propFound = false
                for (line in propLines) {
                    for (key in dangerousProps.keys) {
                        // Matches the key anywhere in the line, then its bracketed value. For
                        // example, "[ro.secure]: [0]" contains "ro.secure" and "[0]".
                        if (line.contains(key)) {
                            val bracketed: String = androidx.compose.foundation.text.modifiers.a_2.q("[", dangerousProps[key], "]")
                            if (line.contains(bracketed)) {
                                StringBuilder().append(key).append(" = ").append(bracketed).append(" detected!")
                                SecurityLog.trace()
                                propFound = true
                            }
                        }
                    }
                }
                if (propFound) {
                    return@rootCheck true
                }
            }

            val mountLines: List<String>? = try {
                val inputStream = Runtime.getRuntime().exec("mount").inputStream
                if (inputStream != null) {
                    Scanner(inputStream).useDelimiter("\\A").next().split("\n").dropLastWhile { it.isEmpty() }
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            }
            if (mountLines != null) {
                var mountFound = false
                for (line in mountLines) {
                    // Field 1 is the mount point and field 3 the comma-separated options. Lines
                    // with fewer than four fields are logged and ignored.
                    val parts = line.split(" ").dropLastWhile { it.isEmpty() }
                    if (parts.size < 4) {
                        SecurityLog.log("Error formatting mount line: " + line)
                    } else {
                        val mountPoint = parts[1]
                        val mountOptions = parts[3]
                        val notWritablePaths = RootPathCatalog.pathsThatShouldNotBeWritable
                        // Only the first seven entries are checked, so the catalog must hold at
                        // least seven.
                        for (index in 0 until 7) {
                            val path = notWritablePaths[index]
                            if (mountPoint.equals(path, ignoreCase = true)) {
                                val options = mountOptions.split(",")
                                for (option in options) {
                                    if (option.equals("rw", ignoreCase = true)) {
                                        StringBuilder().append(path)
                                            .append(" path is mounted with rw permissions! ").append(line)
                                        SecurityLog.trace()
                                        mountFound = true
                                        // Leaves only the option loop. Later paths and lines are
                                        // still scanned, and mountFound stays true.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                if (mountFound) {
                    return@rootCheck true
                }
            }

            val buildTags = Build.TAGS
            if (buildTags != null && buildTags.contains("test-keys")) {
                return@rootCheck true
            }

            var process: Process? = null
            // Any output line means su is on the path. Any Throwable gives null, which is treated
            // as not found.
            val suFound: Boolean? = try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                process?.destroy()
                null
            }
            if (suFound != null) {
                process?.destroy()
                if (suFound) {
                    return@rootCheck true
                }
            }

            // If the native library is missing, or the call throws UnsatisfiedLinkError, this
            // probe is skipped and the magisk check still runs.
            if (!RootBeerNative.libraryLoaded) {
                SecurityLog.log("We could not load the native library to test for root")
            } else {
                val suPaths = RootPathCatalog.suPaths()
                // Appends "su" to each directory in the su path list.
                val suBinaryPaths = Array(suPaths.size) { index ->
                    ComposeHelpers.concat(StringBuilder(), suPaths[index], "su")
                }
                val rootBeerNative = RootBeerNative()
                try {
                    rootBeerNative.setLogDebugMessages(rootCheckHelper.loggingEnabled)
                    if (rootBeerNative.checkForRoot(suBinaryPaths) > 0) {
                        return@rootCheck true
                    }
                } catch (e: UnsatisfiedLinkError) {
                }
            }
            RootCheckHelper.checkForBinary("magisk")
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
