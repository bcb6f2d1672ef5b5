/*
 * Persists and reads Agora call settings through Preferences, such as tokens, app id, channel
 * name, user ids, bandwidth config and meeting id, each under a fixed key from the private
 * companion object. The repository keeps no state of its own, so a value written by a setter is
 * what the matching getter later returns. Getters fall back to defaults when nothing is stored: -1
 * for user ids, a built-in channel name, false for the call-details flag and null for the other
 * strings. isScreenShareForAgora reads the stored meeting id and checks whether a uid was built
 * from it.
 */
package com.lorlania.core.mediaEngine.agora.data

import com.lorlania.core.utils.preferences.Preferences
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.Throws

class DefaultAgoraRepository(
    private val preferences: Preferences
) : AgoraRepository {

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraScreenShareUserId(uid: Int?) {
        // A null uid skips the write and keeps the old value, while the string setters pass null
        // straight on to saveString.
        uid?.let { preferences.saveInt(AGORA_SCREEN_SHARE_USER_ID, it) }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraUserId(): Int {
        // -1 means no user id has been saved yet; the screen-share id getter uses the same
        // default.
        return preferences.getInt(AGORA_USER_ID, -1)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraUserId(uid: Int?) {
        uid?.let { preferences.saveInt(AGORA_USER_ID, it) }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraToken(): String? {
        return preferences.getString(AGORA_TOKEN, null)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraScreenShareUserId(): Int {
        return preferences.getInt(AGORA_SCREEN_SHARE_USER_ID, -1)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraToken(token: String?) {
        preferences.saveString(AGORA_TOKEN, token)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraAppID(): String? {
        return preferences.getString(AGORA_APP_ID, null)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraAppID(appId: String?) {
        preferences.saveString(AGORA_APP_ID, appId)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraChannelName(): String? {
        // This is the only string getter with a non-null default, so callers get "samplechannel"
        // until a name is saved.
        return preferences.getString(AGORA_CHANNEL_NAME, "samplechannel")
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraChannelName(channelName: String?) {
        preferences.saveString(AGORA_CHANNEL_NAME, channelName)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraRtmToken(): String? {
        return preferences.getString(AGORA_RTM_TOKEN, null)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraRtmToken(rtmToken: String?) {
        preferences.saveString(AGORA_RTM_TOKEN, rtmToken)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraBandwidthConfig(): String? {
        return preferences.getString(AGORA_BANDWIDTH_CONFIG, null)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun saveAgoraBandwidthConfig(config: String?) {
        preferences.saveString(AGORA_BANDWIDTH_CONFIG, config)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getMeetingId(): String? {
        return preferences.getString(MEETING_ID, null)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun isScreenShareForAgora(uid: Int): Boolean {
        // With no stored meeting id, no uid counts as a screen-share uid.
        val meetingID = getMeetingId() ?: return false
        // A meeting id shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        val meetingFirstFiveChar = meetingID.substring(0, 5)
        // Check the number of digits in the UID
        val uidStr = uid.toString()
        // For six or more digits, the 2nd to 6th are compared. For example, uid 1987650 with
        // meeting id "98765abc" gives "98765", which matches.
        val remainingDigits = if (uidStr.length >= 6) {
            uidStr.substring(1, 6) // Get the 2nd to 6th digits of the UID
        } else {
            // Uids of fewer than six digits are compared whole, leading '1' included.
            uidStr
        }
        // Both checks must hold. For example, uid 12345 with meeting id "12345x" gives
        // remainingDigits "12345", which matches, and its first digit is '1', so the result is
        // true. uid 2987650 fails on its first digit, and a negative uid fails because its first
        // character is '-'.
        return uidStr[0] == '1' && remainingDigits == meetingFirstFiveChar
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getAgoraScreenShareToken(): String? {
        return preferences.getString(AGORA_SCREEN_SHARE_TOKEN, null)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setAgoraScreenShareToken(token: String?) {
        preferences.saveString(AGORA_SCREEN_SHARE_TOKEN, token)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun getShowAgoraCallDetails(): Boolean {
        return preferences.getBoolean(SHOW_AGORA_CALL_DETAILS, false)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun setShowAgoraCallDetails(isShow: Boolean) {
        // saveBoolean is returned as this method's Unit result, so nothing is handed back to the
        // caller.
        return preferences.saveBoolean(SHOW_AGORA_CALL_DETAILS, isShow)
    }

    /**
     * Saved values are looked up by these key strings, so renaming one makes data saved under the
     * old key unreachable.
     */
    private companion object {
        private const val AGORA_TOKEN = "agora_token"
        private const val MEETING_ID = "meeting_id"
        private const val AGORA_APP_ID = "agora_app_id"
        private const val AGORA_CHANNEL_NAME = "agora_channel_name"
        private const val AGORA_RTM_TOKEN = "agora_rtm_token"
        private const val AGORA_USER_ID = "agora_user_id"
        private const val AGORA_SCREEN_SHARE_USER_ID = "agora_screen_share_user_id"
        private const val AGORA_BANDWIDTH_CONFIG = "agora_bandwidth_config"
        private const val AGORA_SCREEN_SHARE_TOKEN = "agora_screen_share_token"
        private const val SHOW_AGORA_CALL_DETAILS = "show_agora_call_details"
    }

}
