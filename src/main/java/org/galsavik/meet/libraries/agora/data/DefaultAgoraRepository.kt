/*
 * Stores SDK session settings in Preferences under fixed keys, with each getter and setter pair
 * sharing one key: app id, tokens, user ids, channel name, bandwidth config, meeting id and the
 * uid of the active screen share. When nothing is stored, the getters return defaults: null for
 * most strings, -1 for ints, false for the flag and "" for the core share uid.
 * isScreenShareForAgora uses the stored meeting id to decide whether a uid is a screen share.
 */
package org.galsavik.meet.libraries.agora.data

import org.galsavik.meet.libraries.preferences.Preferences

class DefaultAgoraRepository(
  private val preferences: Preferences
) : AgoraRepository {
  companion object {
    private const val AGORA_APP_ID = "agora_app_id"
    private const val AGORA_TOKEN = "agora_token"
    private const val AGORA_RTM_TOKEN = "agora_rtm_token"
    private const val AGORA_USER_ID = "agora_user_id"
    private const val AGORA_SCREEN_SHARE_TOKEN = "agora_screen_share_token"
    private const val AGORA_SCREEN_SHARE_USER_ID = "agora_screen_share_user_id"
    private const val AGORA_CHANNEL_NAME = "agora_channel_name"
    private const val AGORA_BANDWIDTH_CONFIG = "agora_bandwidth_config"
    private const val SHOW_AGORA_CALL_DETAILS = "show_agora_call_details"
    private const val MEETING_ID = "meeting_id"
    /**
     * Kept apart from AGORA_SCREEN_SHARE_USER_ID: this key holds a String uid written by the event
     * handler, while the other holds an Int.
     */
    private const val CORE_SCREEN_SHARE_USER_ID = "core_screen_share_user_id"
  }
  
  override fun getAgoraAppID(): String? {
    return preferences.getString(AGORA_APP_ID, null)
  }
  
  override fun getAgoraBandwidthConfig(): String? {
    return preferences.getString(AGORA_BANDWIDTH_CONFIG, null)
  }
  
  override fun getAgoraChannelName(): String? {
    // Unlike the other strings, the channel name falls back to a fixed non-null name when none is
    // saved.
    return preferences.getString(AGORA_CHANNEL_NAME, "lorlania")
  }
  
  override fun getAgoraRtmToken(): String? {
    return preferences.getString(AGORA_RTM_TOKEN, null)
  }
  
  override fun getAgoraScreenShareToken(): String? {
    return preferences.getString(AGORA_SCREEN_SHARE_TOKEN, null)
  }
  
  /**
   * -1 means nothing is stored, since the setter ignores null.
   */
  override fun getAgoraScreenShareUserId(): Int {
    return preferences.getInt(AGORA_SCREEN_SHARE_USER_ID, -1)
  }
  
  override fun getAgoraToken(): String? {
    return preferences.getString(AGORA_TOKEN, null)
  }
  
  override fun getAgoraUserId(): Int {
    return preferences.getInt(AGORA_USER_ID, -1)
  }

  override fun getCoreScreenShareUserId(): String? {
    // Defaults to "" rather than null, so comparing it against a real uid gives false when no
    // share is recorded.
    return preferences.getString(CORE_SCREEN_SHARE_USER_ID, "")
  }

  override fun getMeetingId(): String? {
    return preferences.getString(MEETING_ID, null)
  }
  
  override fun getShowAgoraCallDetails(): Boolean {
    return preferences.getBoolean(SHOW_AGORA_CALL_DETAILS, false)
  }

  /**
   * Worked example: meeting id "4821937" gives prefix "48219"; user id "1482190" has 6 or more
   * characters, so characters 1 to 5 give "48219" and, with the leading '1', it counts as a screen
   * share. Ids of fewer than 6 characters are compared whole against the 5-character prefix.
   */
  override fun isScreenShareForAgora(userId: String): Boolean {
    // With no stored meeting id, no uid counts as a share.
    val meetingId = getMeetingId() ?: return false
    val prefix = meetingId.substring(0, 5)
    val userPrefix = if (userId.length >= 6) {
      // Indexes 1 to 5 skip the leading digit, which is checked separately below.
      userId.substring(1, 6)
    } else {
      userId
    }
    // Example of a short id: with meeting id "1234567", the prefix is "12345". The 5-character id
    // "12345" is compared whole, equals the prefix and starts with '1', so it is a share.
    return userId.startsWith('1') && userPrefix == prefix
  }

  override fun saveAgoraBandwidthConfig(config: String?) {
    preferences.saveString(AGORA_BANDWIDTH_CONFIG, config)
  }
  
  override fun setAgoraAppID(id: String?) {
    preferences.saveString(AGORA_APP_ID, id)
  }
  
  override fun setAgoraChannelName(name: String?) {
    preferences.saveString(AGORA_CHANNEL_NAME, name)
  }
  
  override fun setAgoraRtmToken(token: String?) {
    preferences.saveString(AGORA_RTM_TOKEN, token)
  }
  
  override fun setAgoraScreenShareToken(token: String?) {
    preferences.saveString(AGORA_SCREEN_SHARE_TOKEN, token)
  }
  
  override fun setAgoraScreenShareUserId(userId: Int?) {
    // A null id is ignored, so the previous value stays stored.
    userId?.let { preferences.saveInt(AGORA_SCREEN_SHARE_USER_ID, it) }
  }
  
  override fun setAgoraToken(token: String?) {
    preferences.saveString(AGORA_TOKEN, token)
  }
  
  override fun setAgoraUserId(userId: Int?) {
    userId?.let { preferences.saveInt(AGORA_USER_ID, it) }
  }

  override fun setCoreScreenShareUserId(userId: String?) {
    // A null id leaves the old share uid in place; the event handler always passes a non-null uid.
    userId?.let { preferences.saveString(CORE_SCREEN_SHARE_USER_ID, it) }
  }
  
  override fun setShowAgoraCallDetails(show: Boolean) {
    preferences.saveBoolean(SHOW_AGORA_CALL_DETAILS, show)
  }
}
