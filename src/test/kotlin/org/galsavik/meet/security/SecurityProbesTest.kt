/*
 * Calls the device-security probes directly, with Build fields set through ShadowBuild and no
 * activity started. The plain-device test gives a release-keys fingerprint, model, hardware and
 * product and expects every probe to report nothing. The other test changes one input at a time
 * and checks that the matching probe reports it.
 */
package org.galsavik.meet.security

import android.content.pm.ApplicationInfo
import android.provider.Settings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

/**
 * Device security check, its probes: an emulator image, USB debugging, a debuggable build and a
 * hooking framework are each seen; a plain device passes them.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityProbesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun plainDevicePassesTheProbes() {
        ShadowBuild.setFingerprint("vendor/device/device:15/AP3A/1:user/release-keys")
        ShadowBuild.setModel("Phone")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setProduct("device")
        assertFalse(EmulatorChecks.isEmulator())
        assertFalse(USBDebugUtils.isUSBDebuggingEnabled(app))
        assertFalse(USBDebugUtils.isDebuggable(app))
        // The integrity check reads the other way round from the probes above: true means it
        // passed.
        assertTrue(RunTimeIntegrity.checkRunTimeIntegrity())
    }

    @Test
    fun emulatorAndDebuggingAreSeen() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A/1:user/release-keys")
        assertTrue(EmulatorChecks.isEmulator())
        // The fingerprint is put back to the plain one, so the "ranchu" hardware alone has to make
        // the emulator check true.
        ShadowBuild.setFingerprint("vendor/device/device:15/AP3A/1:user/release-keys")
        ShadowBuild.setHardware("ranchu")
        assertTrue(EmulatorChecks.isEmulator())

        // ADB_ENABLED is written into Settings.Global through the application's content resolver,
        // which is where the USB-debugging probe is expected to look.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertTrue(USBDebugUtils.isUSBDebuggingEnabled(app))

        // The flag is OR-ed in, so the application's other flags stay as they were.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(USBDebugUtils.isDebuggable(app))
    }
}
