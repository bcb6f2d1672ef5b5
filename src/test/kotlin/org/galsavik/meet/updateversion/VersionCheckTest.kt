package org.galsavik.meet.updateversion

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In-app update check: the version the configuration offers counts as an update only when it is
 * newer than this build (4.26.3.2), part by part; a missing or unreadable version is no update.
 */
@RunWith(RobolectricTestRunner::class)
class VersionCheckTest {

    @Test
    fun newerVersionsAreUpdates() {
        assertTrue(VersionCheck.hasVersionChanged("4.26.3.3"))
        assertTrue(VersionCheck.hasVersionChanged("4.26.4"))
        assertTrue(VersionCheck.hasVersionChanged("4.27.0"))
        assertTrue(VersionCheck.hasVersionChanged("5.0.0-beta"))
    }

    @Test
    fun sameOlderOrUnreadableVersionsAreNot() {
        assertFalse(VersionCheck.hasVersionChanged("4.26.3.2"))
        assertFalse(VersionCheck.hasVersionChanged("4.26.3"))
        assertFalse(VersionCheck.hasVersionChanged("4.25.9.9"))
        assertFalse(VersionCheck.hasVersionChanged(null))
        assertFalse(VersionCheck.hasVersionChanged(""))
        assertFalse(VersionCheck.hasVersionChanged("latest"))
    }
}
