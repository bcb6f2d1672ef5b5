package com.vallelia.jio.jiosdk

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager
import com.vallelia.jio.jiosdk.encryption.EncryptionManager
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.jiocloud.helper.JioCloudLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cloud drive account behind file sharing, from the program's start: the dashboard
 * asks the meet backend for the user's cloud keys (GET /api/jc), JioCloudLogin encrypts the
 * user's login token with the cloud's key and logs the drive SDK in (JioDriveWrapper.loginUser ->
 * JioDriveAPI.loginWithUserId), and the session key it reads back is kept; the SDK's
 * token-expired broadcast renews the session (JioDriveWrapper.refreshToken).
 */
@RunWith(RobolectricTestRunner::class)
class JioDriveLoginTest : SignedInTest() {

    private val app get() = AppUnderTest.app
    private val prefs get() = app.sharedPreferencesManager

    /** The session token the SDK keeps for its signed requests. */
    private fun sdkSession() = EncryptionManager.decryptString(app,
        LoginPrefManager.getInstance(app).getString("LORLANIA_DECRYPT_SESSION_TOKEN", ""))

    @Test
    fun dashboardLogsTheMeetUserIntoTheCloudAndTheSessionIsRenewed() {
        AppUnderTest.cloudDrive(me)

        val account = AppUnderTest.server.cloudAccount(me.id)!!
        val first = account.getAsJsonObject("tokens").get("sessionToken").asString
        assertEquals(account.get("userId").asString, prefs.getJcUserId)
        assertEquals(first, prefs.getDecryptedSessionKey)
        assertTrue("signed in", JioDriveAPI.isUserSignedIn(app))

        // A download refused for an expired token: the SDK's broadcast, which the wrapper answers.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("lorlania_refresh_token_expired"))
        until("a new session") { sdkSession() != first }
        val second = AppUnderTest.server.cloudAccount(me.id)!!.getAsJsonObject("tokens").get("sessionToken").asString
        assertNotEquals(first, second)
        assertEquals(second, sdkSession())
    }

    /** A login token that names another user's account signs nobody in, and no session key is kept. */
    @Test
    fun loginTokenOfAnotherUserIsRefused() {
        AppUnderTest.cloudService()
        val keys = call("GET", "/api/jc", null, me.jwt)
        val other = call("GET", "/api/jc", null, friend.jwt)
        prefs.setBPUserId(other.get("bpUserId").asString)
        prefs.setDecryptedSessionKey("stale")

        JioCloudLogin(app, prefs).loginUser(keys.get("jcKey").asString, keys.get("jcId").asString, keys.get("jcId").asString)
        until("the login answered") { prefs.getDecryptedSessionKey != "stale" }
        assertEquals("", prefs.getDecryptedSessionKey)
        assertFalse("no cloud session opened", AppUnderTest.server.cloudAccount(me.id)!!.has("tokens"))
    }
}
