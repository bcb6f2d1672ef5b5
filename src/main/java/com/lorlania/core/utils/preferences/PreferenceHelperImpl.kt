/*
 * Stores and reads app settings, meeting and call identifiers, tokens, chat counters and
 * downloaded-library bookkeeping in one SharedPreferences instance supplied by the caller. Most
 * public accessors go through the private typed getters, which fall back to 0, false, "" or an
 * empty set; others read the store directly and pick their own fallback. Writes go through put,
 * putStringSet, saveString or saveInt. Each write opens its own editor and calls apply, so reads
 * on this instance see the new value at once while the disk write happens in the background.
 */
package com.lorlania.core.utils.preferences

import android.content.SharedPreferences

class PreferenceHelperImpl(private val sharedPreferences: SharedPreferences) : PreferenceHelper {
    private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    private fun getFloat(key: String, defaultValue: Float = 0.00f): Float =
        sharedPreferences.getFloat(key, defaultValue)

    private fun getInt(key: String, defaultValue: Int = 0): Int =
        sharedPreferences.getInt(key, defaultValue)

    private fun getLong(key: String, defaultValue: Long = 0L): Long =
        sharedPreferences.getLong(key, defaultValue)

    /**
     * A null from the store is replaced by defaultValue, so callers of the private getters never
     * get null. Like every SharedPreferences getter, this throws ClassCastException if the key
     * holds a value of another type.
     */
    private fun getString(key: String, defaultValue: String = ""): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    /**
     * The returned set is the instance held by SharedPreferences and must not be modified in
     * place; to change it, pass a new set to putStringSet.
     */
    private fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> =
        sharedPreferences.getStringSet(key, defaultValue) ?: defaultValue

    /**
     * Picks the editor method by the runtime type of value. Any other type, such as a Double or a
     * Set, throws IllegalArgumentException before apply, so nothing is written. For example,
     * put(RETRY_COUNT, 3) takes the Int branch and stores an int that getInt later reads back as
     * 3.
     */
    private fun put(key: String, value: Any) {
        val edit = sharedPreferences.edit()
        when (value) {
            is Int -> {
                edit.putInt(key, value)
            }

            is Long -> {
                edit.putLong(key, value)
            }

            is Float -> {
                edit.putFloat(key, value)
            }

            is Boolean -> {
                edit.putBoolean(key, value)
            }

            is String -> {
                edit.putString(key, value)
            }

            else -> {
                throw IllegalArgumentException("Invalid data type")
            }
        }
        edit.apply()
    }

    private fun putStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    private fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Removes every key in this store, including tokens, ids and the downloaded-file flags, and
     * not only the keys named in the companion object.
     */
    override fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    override fun setUserChosenBackgroundImages(backgroundImages: Set<String>) {
        putStringSet(VIRTUAL_BACKGROUNDS, backgroundImages)
    }

    /**
     * SharedPreferences treats putString with null as a removal, so passing null deletes the key
     * and the getter then returns "".
     */
    override fun setSelectedVirtualBackgroundHash(value: String?) {
        saveString(SELECTED_VIRTUAL_BACKGROUND, value)
    }

    override fun setPlayEntryExitChime(enable: Boolean) {
        put(PLAY_ENTRY_EXIT_CHIME, enable)
    }

    override fun isPlayEntryExitChime(): Boolean {
        return getBoolean(PLAY_ENTRY_EXIT_CHIME, false)
    }

    override fun getUserChosenBackgroundImages(): Set<String> {
        return getStringSet(VIRTUAL_BACKGROUNDS)
    }

    override val getSelectedVirtualBackgroundHash: String
        get() {
        return getString(SELECTED_VIRTUAL_BACKGROUND, "")
    }

    override fun setAgoraRtmToken(value: String?) {
        saveString(AGORA_RTM_TOKEN, value)
    }

    /**
     * These getters read the store directly with a null fallback, so an unset token yields null,
     * where the getString-based getters yield "".
     */
    override val getAgoraRtmToken: String?
        get() {
        return sharedPreferences.getString(AGORA_RTM_TOKEN, null)
    }

    override fun setAgoraAppID(value: String?) {
        saveString(AGORA_APP_ID, value)
    }

    override val getAgoraAppID: String?
        get() {
        return sharedPreferences.getString(AGORA_APP_ID, null)
    }

    override fun setAgoraChannelName(value: String?) {
        saveString(AGORA_CHANNEL_NAME, value)
    }

    override val getAgoraChannelName: String?
        get() {
        // Falls back to "demochannel" when no channel name was saved or when it was removed by
        // saving null.
        return sharedPreferences.getString(AGORA_CHANNEL_NAME, "demochannel")
    }

    override fun setAgoraToken(value: String?) {
        saveString(AGORA_TOKEN, value)
    }

    override val getAgoraToken: String?
        get() {
        return sharedPreferences.getString(AGORA_TOKEN, null)
    }

    /**
     * A null userId writes nothing and leaves any earlier id in place; the screen-share setter
     * below behaves the same way.
     */
    override fun setAgoraUserId(userId: Int?) {
        userId?.let { saveInt(AGORA_USER_ID, it) }
    }

    override val getAgoraUserId: Int
        get() {
        // Returns -1 when no id is stored, while the screen-share user id below falls back to 0.
        return sharedPreferences.getInt(AGORA_USER_ID, -1)
    }

    override fun setAgoraScreenShareToken(value: String?) {
        saveString(AGORA_SCREEN_SHARE_TOKEN, value)
    }

    override val getScreenShareToken: String?
        get() {
        return sharedPreferences.getString(AGORA_SCREEN_SHARE_TOKEN, null)
    }

    override fun setAgoraScreenShareUserId(userId: Int?) {
        userId?.let { saveInt(AGORA_SCREEN_SHARE_USER_ID, it) }
    }

    override val getAgoraScreenShareUserID: Int
        get() {
        return sharedPreferences.getInt(AGORA_SCREEN_SHARE_USER_ID, 0)
    }

    override val getCloudLoggingConfig: String?
        get() {
        return sharedPreferences.getString(CLOUD_LOGGING_CONFIG, null)
    }

    /**
     * Calls putString directly, so a null value removes the key, the same as saveString.
     */
    override fun saveCloudLoggingConfig(value: String?) {
        sharedPreferences.edit().putString(CLOUD_LOGGING_CONFIG, value).apply()
    }

    /**
     * Public, so callers can write any key, including the public constants below. A later read of
     * that key must use the same type, or the getter throws ClassCastException.
     */
    override fun saveInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun saveString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun getConversationId(): String {
        return getString(CONVERSATION_ID)
    }

    override fun putConversationId(conversationId: String) {
        put(CONVERSATION_ID, conversationId)
    }

    override fun getClientToken(): String {
        return getString(CLIENT_TOKEN)
    }

    override fun putClientToken(clientToken: String) {
        put(CLIENT_TOKEN, clientToken)
    }

    /**
     * Returns 0 when the counter was never written or after clearAll.
     */
    override fun getChatTotalCount(): Int {
        return getInt(CHAT_TOTAL_COUNT)
    }

    override fun putChatTotalCount(count: Int) {
        put(CHAT_TOTAL_COUNT, count)
    }

    override fun getChatUnreadCount(): Int {
        return getInt(CHAT_UNREAD_COUNT)
    }

    override fun putChatUnreadCount(count: Int) {
        put(CHAT_UNREAD_COUNT, count)
    }

    override fun getAppHistoryId(): String {
        return getString(APP_HISTORY_ID)
    }

    override fun putAppHistoryId(appHistoryId: String) {
        put(APP_HISTORY_ID, appHistoryId)
    }

    override fun putMeetingId(meetingId: String) {
        put(MEETING_ID, meetingId)
    }

    override fun getMeetingId(): String {
        return getString(MEETING_ID)
    }

    override fun putMeetingPin(meetingPin: String) {
        put(MEETING_PIN, meetingPin)
    }

    override fun getMeetingPin(): String {
        return getString(MEETING_PIN)
    }

    override fun setOwnerId(ownerId: String?) {
        saveString(OWNER_ID, ownerId)
    }

    override val getOwnerId: String?
        get() {
        return sharedPreferences.getString(OWNER_ID, null)
    }

    override fun getSdkSoFilesNames(): Set<String> {
        return getStringSet(SDK_SO_FILES_NAME)
    }

    override fun putSdkSoFilesNames(sdkSoFilesName: Set<String>) {
        putStringSet(SDK_SO_FILES_NAME, sdkSoFilesName)
    }

    override fun putRetryCount(count: Int) {
        put(RETRY_COUNT, count)
    }

    override fun getRetryCount(): Int {
        return getInt(RETRY_COUNT)
    }

    /**
     * isSoFilesDownloaded reads false until this is called with true, and again after clearAll.
     */
    override fun putSoFilesDownloaded(downloaded: Boolean) {
        put(SO_FILES_DOWNLOADED, downloaded)
    }

    override fun isSoFilesDownloaded(): Boolean {
        return getBoolean(SO_FILES_DOWNLOADED)
    }

    override fun putSoFilesDestinationPath(soFilesDestinationPath: String) {
        put(SO_FILES_DESTINATION_PATH, soFilesDestinationPath)
    }

    override fun getSoFilesDestinationPath(): String {
        return getString(SO_FILES_DESTINATION_PATH)
    }

    override fun getGuestToken(): String {
        return getString(GUEST_TOKEN)
    }

    override fun putGuestToken(guestToken: String) {
        put(GUEST_TOKEN, guestToken)
    }

    override fun putGuestUserId(guestUserId: String) {
        put(GUEST_USER_ID, guestUserId)
    }

    override fun getGuestUserId(): String {
        return getString(GUEST_USER_ID)
    }

    override fun putJwtGuestToken(jwtGuestToken: String) {
        put(JWT_GUEST_TOKEN, jwtGuestToken)
    }

    override fun getJwtGuestToken(): String {
        return getString(JWT_GUEST_TOKEN)
    }

    override fun putCurrentMeetingId(currentMeetingId: String) {
        put(CURRENT_MEETING_ID, currentMeetingId)
    }

    override fun getCurrentMeetingId(): String {
        return getString(CURRENT_MEETING_ID)
    }

    /**
     * After removal, getCurrentMeetingId returns "" until a new id is put.
     */
    override fun removeCurrentMeetingId() {
        remove(CURRENT_MEETING_ID)
    }

    override fun getChatThreadUserIdSet(): Set<String> {
        return getStringSet(CHAT_THREAD_USER_ID)
    }

    override fun setChatThreadUserIdSet(localUserIdSet: Set<String>) {
        putStringSet(CHAT_THREAD_USER_ID, localUserIdSet)
    }

    /**
     * Changing any of these strings leaves values already saved under the old name unreachable,
     * because every read looks up the new key.
     */
    companion object {

        private const val CLIENT_TOKEN = "clientToken"
        private const val GUEST_TOKEN = "guestToken"
        private const val GUEST_USER_ID = "guestUserId"
        private const val JWT_GUEST_TOKEN = "jwtGuestToken"
        private const val CHAT_TOTAL_COUNT = "chatTotalCount"
        private const val CHAT_UNREAD_COUNT = "chatUnreadCount"
        private const val APP_HISTORY_ID = "appHistoryId"
        private const val MEETING_ID = "meetingId"
        private const val MEETING_PIN = "meetingPin"
        const val OWNER_ID = "ownerId"
        private const val CURRENT_MEETING_ID = "currentMeetingId"
        private const val CONVERSATION_ID = "conversationId"
        private const val SDK_SO_FILES_NAME = "sdkSoFilesNames"
        private const val RETRY_COUNT = "downloadRetryCount"
        private const val SO_FILES_DOWNLOADED = "soFilesDownloaded"
        private const val SO_FILES_DESTINATION_PATH = "soFilesDestinationPath"
        private const val CHAT_THREAD_USER_ID = "chat_user_id"
        private const val VIRTUAL_BACKGROUNDS = "virtual_background"
        private const val SELECTED_VIRTUAL_BACKGROUND = "selected_virtual_background"
        const val PLAY_ENTRY_EXIT_CHIME = "play_entry_exit_chime"
        const val ONGOING_CALL_MEDIAENGINE = "ongoing_call_media_engine"
        const val SHOW_AGORA_CALL_DETAILS = "show_agora_call_details"
        const val AGORA_APP_ID = "agora_app_id"
        const val AGORA_RTM_TOKEN = "agora_rtm_token"
        const val AGORA_CHANNEL_NAME = "agora_channel_name"
        const val AGORA_TOKEN = "agora_token"
        const val AGORA_USER_ID = "agora_user_id"
        const val AGORA_SCREEN_SHARE_TOKEN = "agora_screen_share_token"
        const val AGORA_SCREEN_SHARE_USER_ID = "agora_screen_share_user_id"
        const val AGORA_AREA_CODE = "agora_area_code"
        const val AGORA_LOG_FILE_SIZE = "agora_log_file_size"
        const val AGORA_LOG_LEVEL = "agora_log_level"
        const val CLOUD_LOGGING_CONFIG = "cloud_logging_config"
    }
}
