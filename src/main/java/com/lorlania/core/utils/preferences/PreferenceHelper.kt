/*
 * Declares typed accessors for persisted app state, paired as getter and setter or as a read-only
 * property and setter. The state covers native library download status and location, guest
 * identity and tokens, chat and meeting data, UI choices and Agora session values. Getters with
 * non-null return types must produce a value even when nothing was saved, while nullable
 * properties may return null. clearAll and removeCurrentMeetingId are the only members that remove
 * data rather than write it.
 */
package com.lorlania.core.utils.preferences

interface PreferenceHelper {

    /**
     * Called with only a key, these store null or 0 through the defaults.
     */
    fun saveString(key: String, value: String? = null)

    fun saveInt(key: String, value: Int = 0)

    fun isSoFilesDownloaded(): Boolean

    fun putSoFilesDownloaded(value: Boolean)

    fun getSdkSoFilesNames(): Set<String>

    fun putSdkSoFilesNames(value: Set<String>)

    fun getGuestUserId(): String

    fun putGuestUserId(value: String)

    fun getSoFilesDestinationPath(): String

    fun putSoFilesDestinationPath(value: String)

    fun getClientToken(): String

    fun putClientToken(value: String)

    fun getJwtGuestToken(): String

    fun putJwtGuestToken(value: String)

    fun getGuestToken(): String

    fun putGuestToken(value: String)

    fun getConversationId(): String

    fun putConversationId(value: String)

    fun getChatTotalCount(): Int

    fun putChatTotalCount(value: Int)

    fun getChatUnreadCount(): Int

    fun putChatUnreadCount(value: Int)

    fun getAppHistoryId(): String

    fun putAppHistoryId(value: String)

    fun getMeetingPin(): String

    fun putMeetingPin(value: String)

    fun getMeetingId(): String

    fun putMeetingId(value: String)

    fun getRetryCount(): Int

    fun putRetryCount(value: Int)

    fun isPlayEntryExitChime(): Boolean

    fun setPlayEntryExitChime(value: Boolean)
    fun getUserChosenBackgroundImages(): Set<String>

    fun setUserChosenBackgroundImages(value: Set<String>)
    /**
     * The setter accepts null, but the matching property below is non-null. An implementation must
     * therefore return some value after null was saved.
     */
    fun setSelectedVirtualBackgroundHash(value: String?)

    val getSelectedVirtualBackgroundHash: String

    fun putCurrentMeetingId(value: String)
    fun getCurrentMeetingId(): String
    /**
     * This removes the entry, which is different from putting an empty string through
     * putCurrentMeetingId.
     */
    fun removeCurrentMeetingId()
    fun getChatThreadUserIdSet(): Set<String>
    fun setChatThreadUserIdSet(chatThreadUserIdSet: Set<String>)
    fun clearAll()

    /**
     * These are read as properties, not calls, and each may be null when nothing was stored.
     */
    val getAgoraToken: String?
    val getAgoraRtmToken: String?
    val getAgoraChannelName: String?
    val getAgoraUserId: Int?
    val getAgoraAppID: String?

    val getScreenShareToken: String?
    val getAgoraScreenShareUserID: Int?

    fun setAgoraToken(agoraToken: String?)
    fun setAgoraRtmToken(agoraRtmToken: String?)
    fun setAgoraChannelName(agoraChannelName: String?)
    fun setAgoraScreenShareToken(agoraScreenShareToken: String?)
    fun setAgoraUserId(agoraChannelName: Int?)
    fun setAgoraScreenShareUserId(agoraChannelName: Int?)
    fun setAgoraAppID(agoraAppID: String?)
    fun saveCloudLoggingConfig(config: String?)
    /**
     * This pairs with saveCloudLoggingConfig and may be null when no config was saved.
     */
    val getCloudLoggingConfig: String?
    val getOwnerId: String?
    fun setOwnerId(ownerId: String?)
}
