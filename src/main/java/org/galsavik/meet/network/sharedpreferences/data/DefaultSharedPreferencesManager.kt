/*
 * Stores and reads the app's settings, session data, feature flags and cached server configuration
 * as key/value entries in the injected Preferences store. Every member works on that one store,
 * and no value is held in memory, so a setter's write is what the next getter returns. Most
 * members are a plain getter/setter pair on one key with a fixed default. A few build a value from
 * several keys (CPU profile, custom layout, whiteboard, interoperability), and others serialize
 * lists, maps and models with org.json or Gson. The clear methods delete fixed key lists, and keys
 * missing from those lists survive a sign-out; clearAllPreferences alone wipes the whole store.
 */
package org.galsavik.meet.network.sharedpreferences.data

import android.content.Context
import android.provider.Settings
import java.util.Locale
import javax.inject.Inject
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.libraries.preferences.Preferences
import com.galsavik.meet.lite.R
import org.galsavik.meet.network.data.model.Audience
import org.galsavik.meet.network.data.model.FeaturesEnabled
import org.galsavik.meet.network.data.model.Meta
import org.galsavik.meet.network.data.model.Participants
import org.galsavik.meet.network.data.model.RecRetention
import org.galsavik.meet.network.data.model.SubscriptionInfo
import org.galsavik.meet.network.data.model.VirtualBackgroundImageDescription
import org.galsavik.meet.network.sharedpreferences.constants.NetworkConstants
import org.galsavik.meet.network.sharedpreferences.utility.DraftMessagesMapParser
import org.galsavik.meet.network.sharedpreferences.utility.HelperUtility
import org.galsavik.meet.network.sharedpreferences.utility.MeetingsHostMapParser
import org.galsavik.meet.network.sharedpreferences.utility.OfficialMeetingMapParser
import org.galsavik.meet.network.sharedpreferences.utility.SharedPreferencesKeys
import org.galsavik.meet.network.sharedpreferences.utility.StringExtensionsKt.isValidAndNotEmpty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
/**
 * Preferences is the class's only state and is supplied by injection. Because every method goes
 * straight to it, two instances built on the same Preferences see each other's writes at once.
 * Nothing here synchronizes, so calls that read and then write one key, such as
 * setDraftMessagesMap, are not atomic across threads.
 */
class DefaultSharedPreferencesManager @Inject constructor(
    private val preferences: Preferences,
) : SharedPreferencesManager {

    /**
     * The value saved here under app_download_status is what isAppUpdateDownloaded returns, and
     * that getter returns "" when nothing was saved. clearSharedPref deletes this key, so a
     * recorded download id does not survive sign-out.
     */
    override fun setAppUpdateDownloaded(downloadId: String?) {
        preferences.saveString("app_download_status", downloadId)
    }
    override fun isAppUpdateDownloaded(): String? {
        return preferences.getString("app_download_status", "")
    }
    /**
     * Unset reads as false, so the app does not force an update until setIsForceUpdate(true) has
     * run.
     */
    override fun isForceUpdate(): Boolean{
        return preferences.getBoolean("is_force_update", false)
    }
    override fun setIsForceUpdate(isForceUpdate: Boolean) {
        preferences.saveBoolean("is_force_update", isForceUpdate)

    }
    /**
     * The bottom-bar flag and the dismiss time below are separate keys. Neither is touched by
     * clearSharedPref, so both keep their values across sign-out.
     */
    override fun setAppUpdateBottomBarEnable(enable: Boolean) {
        preferences.saveBoolean("app_update_enable", enable)
    }
    override fun isAppUpdateBottomBarEnable(): Boolean {
        return preferences.getBoolean("app_update_enable", false)
    }
    override fun setAppUpdateDismissTime(lastDismissTime: Long) {
        preferences.saveLong("app_update_dismiss_time", lastDismissTime)
    }
    /**
     * Returns 0L when no dismiss time was ever saved.
     */
    override fun getGetAppUpdateDismissTime(): Long {
        return preferences.getLong("app_update_dismiss_time", 0L)
    }
    /**
     * Written and read under gzip_header_enable. Unset reads as false.
     */
    override fun setGZipEnable(isGZip: Boolean) {
        preferences.saveBoolean("gzip_header_enable", isGZip)
    }

    override fun isGZipEnable(): Boolean {
        return preferences.getBoolean("gzip_header_enable", false)
    }

    /**
     * This token getter, and the other token and app-id getters that follow, default to null when
     * unset. Most string getters in this class default to "" instead, so callers must check for
     * null here.
     */
    override fun getGetAgoraToken(): String?
        = preferences.getString("agora_token", null)

    override fun getGetAgoraRtmToken(): String?
        = preferences.getString("agora_rtm_token", null)

    /**
     * The channel name defaults to "meet" and the log level defaults to "error" until their
     * setters write a value.
     */
    override fun getGetAgoraChannelName(): String?
        = preferences.getString("agora_channel_name", "meet")

    override fun getGetAgoraLogLevel(): String?
        = preferences.getString("agora_log_level", "error")

    /**
     * Returns -1 when no user id has been saved. setAgoraUserId skips null, so once an id is saved
     * it can only be replaced, never cleared back to -1, through that setter.
     */
    override fun getGetAgoraUserId(): Int?
        = preferences.getInt("agora_user_id", -1)

    /**
     * Returns -1 when unset, the same default as the user id.
     */
    override fun getGetAgoraAreaCode(): Int
        = preferences.getInt(
            "agora_area_code",
            -1
        )

    override fun getGetAgoraAppID(): String?
        = preferences.getString("agora_app_id", null)

    override fun getGetAgoraScreenShareToken(): String?
        = preferences.getString("agora_screen_share_token", null)

    /**
     * Returns -1 when unset. Like the main user id, a null passed to the matching setter leaves
     * the stored value in place.
     */
    override fun getGetAgoraScreenShareUserId(): Int?
        = preferences.getInt(
            "agora_screen_share_user_id",
            -1
        )

    /**
     * Defaults to 2048 until setAgoraLogFileSize writes a value.
     */
    override fun getGetAgoraLogFileSize(): Int
        = preferences.getInt(
            "agora_log_file_size",
            2048
        )

    override fun setAgoraMaxParticipants(maxParticipants: Int) {
        preferences.saveInt("agora_max_participants", maxParticipants)
    }

    /**
     * Defaults to 30 when setAgoraMaxParticipants has not run. This is a different key from
     * max_participant_limit, which defaults to 99.
     */
    override fun getGetAgoraMaxParticipants(): Int
        = preferences.getInt(
            "agora_max_participants",
            30
        )

    /**
     * This flag is written by setAgoraMaxParticipantsBeta, which sits further down the class.
     */
    override fun isAgoraMaxParticipantsBeta(): Boolean {
        return preferences.getBoolean("is_agora_max_participants_beta", false)
    }

    override fun setIsCameraPermissionFirstTime(cameraPermissionFirstTime: Boolean) {
        preferences.saveBoolean(
            "is_camera_permission_first_time",
            cameraPermissionFirstTime
        )
    }

    /**
     * Unset reads as true, so a fresh store reports "first time" until
     * setIsCameraPermissionFirstTime(false) is called. clearSharedPref does not delete this key.
     */
    override fun isCameraPermissionFirstTime(): Boolean {
        return preferences.getBoolean("is_camera_permission_first_time", true)
    }

    override fun setAgoraAppID(appID: String?) {
        preferences.saveString("agora_app_id", appID)
    }

    /**
     * A null id is ignored, and the previously saved id stays.
     */
    override fun setAgoraUserId(userId: Int?) {
        if (userId != null) {
            preferences.saveInt("agora_user_id", userId)
        }
    }

    /**
     * Unlike setAgoraUserId, this does not skip null: areaCode!! throws NullPointerException
     * before anything is saved.
     */
    override fun setAgoraAreaCode(areaCode: Int?) {
        preferences.saveInt("agora_area_code", areaCode!!)
    }

    override fun setAgoraChannelName(agoraChannelName: String?) {
        preferences.saveString("agora_channel_name", agoraChannelName)
    }

    override fun setAgoraToken(token: String?) {
        preferences.saveString("agora_token", token)
    }

    override fun setAgoraLogLevel(logLevel: String?) {
        preferences.saveString("agora_log_level", logLevel)
    }

    override fun setAgoraRtmToken(rtmToken: String?) {
        preferences.saveString("agora_rtm_token", rtmToken)
    }

    override fun setAgoraScreenShareToken(screenShareToken: String?) {
        preferences.saveString("agora_screen_share_token", screenShareToken)
    }

    /**
     * A null id is ignored, matching setAgoraUserId.
     */
    override fun setAgoraScreenShareUserId(screenShareUserId: Int?) {
        if (screenShareUserId != null) {
            preferences.saveInt("agora_screen_share_user_id", screenShareUserId)
        }
    }

    override fun setAgoraLogFileSize(logFileSize: Int) {
        preferences.saveInt("agora_log_file_size", logFileSize)
    }

    /**
     * Reads through getSafeStringPref, so an exception from the store returns null instead of
     * propagating.
     */
    override fun getGetAgoraBandwidthConfig(): String?
        = getSafeStringPref(
            "agora_bandwidth_config",
            null
        )

    override fun saveAgoraBandwidthConfig(agoraBandwidthConfig: String?) {
        preferences.saveString("agora_bandwidth_config", agoraBandwidthConfig)
    }

    /**
     * Read back by getGetCloudLoggingConfig, which also goes through getSafeStringPref with a null
     * default.
     */
    override fun saveCloudLoggingConfig(cloudLoggingConfig: String?) {
        preferences.saveString(
            "cloud_logging_config",
            cloudLoggingConfig
        )
    }

    /**
     * Runs the default body declared with SharedPreferencesManager, with this instance as
     * receiver, so the keys it clears are those of this instance's Preferences.
     */
    override fun clearVirtualBackgroundPreferences() {
        SharedPreferencesManager.DefaultImpls.clearVirtualBackgroundPreferences(this)
    }

    /**
     * A new DraftMessagesMapParser is built on each call over the same Preferences, so the map
     * always reflects what DRAFT_MESSAGES_MAP holds at that moment.
     */
    override fun getGetDraftMessagesMap(): HashMap<String, String> {
        val draftMessagesMapParser = DraftMessagesMapParser(preferences)

        return draftMessagesMapParser.parse("DRAFT_MESSAGES_MAP")
    }

    /**
     * Merges rather than replaces. The stored map is read, inputMap is laid over it so its keys
     * win, and the result is saved as Gson JSON. Example: stored {a:"x", c:"w"} with input {a:"y",
     * b:"z"} saves {a:"y", c:"w", b:"z"}. An entry can't be removed this way; clearDraftMessages
     * deletes the whole key.
     */
    override fun setDraftMessagesMap(inputMap: Map<String, String>) {
        val previousList = getGetDraftMessagesMap()
        previousList.putAll(inputMap)
        val json = Gson().toJson(previousList)
        preferences.saveString("DRAFT_MESSAGES_MAP", json)
    }

    /**
     * A null profile throws at cpuProfile!! and nothing is saved. Otherwise the enum is stored as
     * its mapped string, for example LOW becomes "cpu_profile_low".
     */
    override fun setCpuProfile(cpuProfile: SharedPreferencesManager.CpuProfile?) {
        preferences.saveString("cpu_profile", getCpuProfileMapping(cpuProfile!!))
    }

    /**
     * The config name goes through convertToCpuProfile, so "medium" stores "cpu_profile_medium"
     * and an unknown name such as "ultra" stores "cpu_profile_high". A null cpuProfile leaves
     * cpuProfileConfig null, and the !! below then throws before anything is written.
     */
    override fun setCpuProfileFromConfig(cpuProfile: String?) {
        var cpuProfileConfig: SharedPreferencesManager.CpuProfile? = null
        if (cpuProfile != null) {
            cpuProfileConfig = convertToCpuProfile(cpuProfile)
        }
        preferences.saveString(
            "video_resolution_from_config",
            getCpuProfileMapping(cpuProfileConfig!!)
        )
    }

    /**
     * Resolves the effective profile from two keys. cpu_profile, which clearSharedPref deletes, is
     * tried first; when it is empty, video_resolution_from_config is used instead. Example:
     * cpu_profile unset and the config key "cpu_profile_low" gives LOW; cpu_profile
     * "cpu_profile_medium" gives MEDIUM whatever the config holds.
     */
    override fun getGetCpuProfile(): SharedPreferencesManager.CpuProfile {
        // A profile picked by the user wins over the one from the config
        var getCPUProfile = preferences.getString("cpu_profile", "")
        if (getCPUProfile.isNullOrEmpty()) {
            getCPUProfile = preferences.getString("video_resolution_from_config", "")
        } else {
            // This branch only runs when cpu_profile is non-empty, so the "cpu_profile_auto"
            // default is not used here in practice.
            getCPUProfile = preferences.getString("cpu_profile", "cpu_profile_auto")
        }
        // Only these three exact strings pick a profile. Anything else, including "" when neither
        // key is set, or the "" that getCpuProfileMapping's else branch can store, falls through
        // to AUTO.
        if ("cpu_profile_high" == getCPUProfile) {
            return SharedPreferencesManager.CpuProfile.HIGH
        } else if ("cpu_profile_medium" == getCPUProfile) {
            return SharedPreferencesManager.CpuProfile.MEDIUM
        } else if ("cpu_profile_low" == getCPUProfile) {
            return SharedPreferencesManager.CpuProfile.LOW
        }
        return SharedPreferencesManager.CpuProfile.AUTO
    }

    /**
     * Maps a config name to a CpuProfile by uppercasing it and calling valueOf. Matching ignores
     * case, so "low" and "LOW" both give LOW. The uppercasing uses the root locale.
     * An empty name, or any name that valueOf rejects with IllegalArgumentException, falls back to
     * HIGH rather than AUTO.
     */
    private fun convertToCpuProfile(profileName: String): SharedPreferencesManager.CpuProfile {
        return try {
            if (profileName.isEmpty()) {
                SharedPreferencesManager.CpuProfile.HIGH
            } else {
                // valueOf needs an exact constant name after uppercasing, so " low" with a leading
                // space, or "lo", throws IllegalArgumentException and is caught, giving HIGH.
                SharedPreferencesManager.CpuProfile.valueOf(
                    profileName.uppercase(
                        Locale.ROOT
                    )
                )
            }
        } catch (e: IllegalArgumentException) {
            SharedPreferencesManager.CpuProfile.HIGH
        }
    }

    /**
     * The strings produced here must stay identical to those tested in getGetCpuProfile, or a
     * stored profile reads back as AUTO. Any constant outside the four listed maps to "". Saved
     * under cpu_profile, that empty string makes getGetCpuProfile fall back to the config key.
     */
    private fun getCpuProfileMapping(cpuProfile: SharedPreferencesManager.CpuProfile): String {
        return when (cpuProfile) {
            SharedPreferencesManager.CpuProfile.HIGH -> "cpu_profile_high"
            SharedPreferencesManager.CpuProfile.MEDIUM -> "cpu_profile_medium"
            SharedPreferencesManager.CpuProfile.LOW -> "cpu_profile_low"
            SharedPreferencesManager.CpuProfile.AUTO -> "cpu_profile_auto"
            else -> ""
        }
    }

    /**
     * This is one of the three flags OR'd by isCustomLayoutFeatureEnabled. It is never deleted by
     * clearSharedPref.
     */
    override fun setProfileCustomLayoutFlag(isCustomLayoutFlag: Boolean) {
        preferences.saveBoolean("is_profile_experiment_layout_enabled", isCustomLayoutFlag)
    }

    override fun getGetProfileCustomLayoutFlag(): Boolean {
        return preferences.getBoolean("is_profile_experiment_layout_enabled", false)
    }

    override fun isCoHostFeatureEnabled(): Boolean {
        return preferences.getBoolean("coHostFeatureEnabled", false)
    }

    override fun setCoHostFeatureEnabled(isCoHostFeatureEnabled: Boolean) {
        preferences.saveBoolean("coHostFeatureEnabled", isCoHostFeatureEnabled)
    }

    /**
     * The app-config custom layout flag is the second of the three inputs to
     * isCustomLayoutFeatureEnabled.
     */
    override fun setAppConfigCustomLayoutFlag(isCustomLayoutFlag: Boolean) {
        preferences.saveBoolean("custom_layout_enabled", isCustomLayoutFlag)
    }

    override fun getGetAppConfigCustomLayoutFlag(): Boolean {
        return preferences.getBoolean("custom_layout_enabled", false)
    }

    /**
     * True if any of the three flags is set. The || short-circuits, so when the corporate flag is
     * true the two layout flags are not read. Example: not corporate, config flag true, profile
     * flag false gives true.
     */
    override fun isCustomLayoutFeatureEnabled(): Boolean
        =
            getIsCorporateUser || getGetAppConfigCustomLayoutFlag() || getGetProfileCustomLayoutFlag()

    override fun setClosedCaptioning(checked: Boolean) {
        preferences.saveBoolean("closed_captioning", checked)
    }

    override fun getGetClosedCaptioning(): Boolean
        = preferences.getBoolean("closed_captioning", false)

    /**
     * mute_onEntry_meeting is deleted by clearMeetingSettingPreferences. The schedule-meeting
     * variant below is not deleted by any clear method in this class.
     */
    override fun setMuteOnEntryMeeting(checked: Boolean) {
        preferences.saveBoolean("mute_onEntry_meeting", checked)
    }

    override fun getGetMuteOnEntryMeeting(): Boolean
        = preferences.getBoolean("mute_onEntry_meeting", false)

    override fun setMuteOnEntryScheduleMeeting(checked: Boolean) {
        preferences.saveBoolean("mute_onEntry_schedule_meeting", checked)
    }

    override fun getGetMuteOnEntryScheduleMeeting(): Boolean {
        return preferences.getBoolean("mute_onEntry_schedule_meeting", false)
    }

    /**
     * A null count throws at speakerCount!!. Reads default to 0.
     */
    override fun setSpeakerCount(speakerCount: Int?) {
        preferences.saveInt("agora_speaker_count", speakerCount!!)
    }

    override fun getGetSpeakerCount(): Int? {
        return preferences.getInt(
            "agora_speaker_count",
            0
        )
    }

    override fun getGetDevOption(): Boolean
        = preferences.getBoolean("devOptionsEnabled", false)

    override fun setDevOption(isDevOptionEnabled: Boolean) {
        preferences.saveBoolean("devOptionsEnabled", isDevOptionEnabled)
    }

    /**
     * is_in_active_call is deleted by clearSharedPref, so after sign-out the user reads as not in
     * a call.
     */
    override fun getGetUserIsInActiveCall(): Boolean
        = preferences.getBoolean("is_in_active_call", false)

    override fun setUserIsInActiveCall(isInActiveCall: Boolean) {
        preferences.saveBoolean("is_in_active_call", isInActiveCall)
    }

    /**
     * Returns null, not an empty set, when no list has been saved.
     */
    override fun getGetAvailableEndpointList(): Set<String>?
        = preferences.getStringSet("available_endpoint_list", null)

    override fun setAvailableEndpointList(env: Set<String>) {
        preferences.saveStringSet("available_endpoint_list", env)
    }

    /**
     * Reads default to 0 until a value is saved.
     */
    override fun setSecondsToWaitBeforeSendingFailureScreenShareEvent(seconds: Int) {
        preferences.saveInt(
            "secondsToWaitBeforeSendingFailureScreenShareEvent",
            seconds
        )
    }

    override fun getGetSecondsToWaitBeforeSendingFailureScreenShareEvent(): Int {
        return preferences.getInt("secondsToWaitBeforeSendingFailureScreenShareEvent", 0)
    }

    /**
     * Defaults to 99 when unset.
     */
    override fun setMaxParticipantLimit(maxParticipantLimit: Int) {
        preferences.saveInt("max_participant_limit", maxParticipantLimit)
    }

    override fun getGetMaxParticipantLimit(): Int
        = preferences.getInt("max_participant_limit", 99)

    override fun setMaxLogFileLimitInMB(maxLogFileLimit: Int) {
        preferences.saveInt("max_log_file_limit_in_mb", maxLogFileLimit)
    }

    /**
     * Defaults to 0. The meaning of each integer is not defined in this class.
     */
    override fun getGetFilterOptions(): Int {
        return preferences.getInt(
            "filterOption",
            0
        )
    }

    override fun setFilterOptions(filterOption: Int) {
        preferences.saveInt("filterOption", filterOption)
    }

    /**
     * This key is separate from MEETING_PUSH_NOTIFICATION_ENABLED, which is read by
     * isMeetingPushNotificationEnabled. The two are set independently, and only the latter is
     * deleted by clearSharedPref.
     */
    override fun getGetMeetingPushNotification(): Boolean {
        return preferences.getBoolean("turn_upcoming_meeting_notification", false)
    }

    override fun setMeetingPushNotification(meetingPushNotification: Boolean) {
        preferences.saveBoolean("turn_upcoming_meeting_notification", meetingPushNotification)
    }

    /**
     * Read through getSafeIntegerPref, so a store exception gives 0 instead of propagating. The
     * write in setLocalFeedBackCount is not guarded this way.
     */
    override fun getGetLocalFeedBackCount(): Int
        = getSafeIntegerPref("currentcountofcallendforfeedback", 0)

    override fun setLocalFeedBackCount(count: Int) {
        preferences.saveInt("currentcountofcallendforfeedback", count)
    }

    /**
     * Defaults to 5 when setShowFeedBackOnCount has not run. It is paired with the local count
     * above.
     */
    override fun getGetShowFeedBackOnCount(): Int
        = preferences.getInt(
            "counttoshowfeedback",
            5
        )

    override fun setShowFeedBackOnCount(count: Int) {
        preferences.saveInt("counttoshowfeedback", count)
    }

    /**
     * Uses the getLong overload with no default argument, so the value for an unset key is
     * whatever Preferences supplies.
     */
    override fun getLastCallNotificationTime(): Long
        = preferences.getLong("timeLastCallNotification")

    override fun setLastCallNotificationTime(time: Long) {
        preferences.saveLong("timeLastCallNotification", time)
    }

    /**
     * The !! turns a null from getString into a NullPointerException instead of returning null.
     * jwtToken is also what isLoggedIn checks, and clearSharedPref deletes it.
     */
    override fun getGetJwtToken(): String
        = preferences.getString("jwtToken", "")!!
    override fun getGetRefToken(): String?
        = preferences.getString("refreshToken", "")
    /**
     * The tenant id is stored under "tokenId", while setGCMToken writes "tokenid". The key strings
     * differ only in case. clearSharedPref deletes "tokenId" but leaves "tokenid".
     */
    override fun getGetTenantId(): String?
        = preferences.getString("tokenId", "")
    override fun getGetScreenName(): String?
        = preferences.getString("screen_name", "")
    override fun getGetMeetingId(): String?
        = preferences.getString("meeting_id", "")
    override fun getGetLastErrorString(): String?
        = preferences.getString("last_error_string", "")
    override fun getGetIsAuthenticate(): Boolean
        = preferences.getBoolean("auth_success", false)
    /**
     * The in-call flag lives under the key "remember", which clearSharedPref deletes.
     */
    override fun getGetInCallFlag(): Boolean
        = preferences.getBoolean("remember", false)
    override fun getGetNotificationFlag(): Boolean
        = preferences.getBoolean("notification", false)
    override fun getGetIsForegroundApp(): Boolean
        = preferences.getBoolean("foregroundApp", false)
    override fun getGetBanubaClientToken(): String?
        = preferences.getString("banubaClientToken", "")
    override fun getGetOwnerId(): String?
        = preferences.getString("ownerId", "")
    override fun getGetRoomId(): String?
        = preferences.getString("roomId", "")
    override fun getGetRoomKey(): String?
        = preferences.getString("roomKey", "")
    override fun getGetHistoryId(): String?
        = preferences.getString("historyId", "")
    /**
     * Until setUpcomingMeetingNotificationChannelId runs, this returns the built-in channel id
     * string.
     */
    override fun getGetUpcomingMeetingNotificationChannelID(): String?
        = preferences.getString(
            "upcomingMeetingNotificationChannelId",
            "JIO_MEET_UPCOMING_NOTIFICATION_CHANNEL"
        )
    override fun getGetCallNotificationDetails(): String?
        = preferences.getString("callNotificationdetails", "")
    override fun getGetDeviceLocale(): String?
        = preferences.getString("deviceLanguage", "")
    /**
     * Defaults to true, unlike most flags in this class.
     */
    override fun getGetIsSsoLogin(): Boolean
        = preferences.getBoolean("is_sso_login", true)
    override fun getGetIpMaxLimit(): String?
        = preferences.getString("ip_max_limit", "")
    override fun getGetIpMinimumRestricted(): String?
        = preferences.getString("ip_minimum_restricted", "")
    override fun getGetLastPopupDisplayed(): String?
        = preferences.getString("last_pop_up_displayed", "")
    override fun getGetLicenseType(): String?
        = preferences.getString("licenseType", "")
    override fun getGetPlanName(): String?
        = preferences.getString("planName", "")
    override fun getGetVersion(): String?
        = preferences.getString("app_version", "")
    override fun getGetIsAGMBannerShown(): Boolean
        = preferences.getBoolean("agm_banner_displayed", false)
    override fun getGetAGMStartTime(): String?
        = preferences.getString("agm_start_time", "")
    override fun getGetAGMbannerImageURL(): String?
        = preferences.getString("banner_image_url", "")
    override fun getGetAGMbannerJoinImageURL(): String?
        = preferences.getString("banner_join_image_url", "")
    override fun getGetDeviceId(): String?
        = preferences.getString("device_id", "")
    override fun getGetFaqUrl(): String?
        = preferences.getString("faq_url", "")
    override fun getGetPrivacyPolicyUrl(): String?
        = preferences.getString("privacy_policy_url", "")
    override fun getGetResellerUrl(): String?
        = preferences.getString("subscriptionResellerUrl", "")
    override fun getGetLoginEmail(): String?
        = preferences.getString("useremail", "")
    override fun getGetTermsAndConditionsUrl(): String?
        = preferences.getString("terms_condition_url", "")
    override fun getGetRecordModeFlag(): Boolean
        = preferences.getBoolean("recordchat", false)
    override fun getGetCameraPreviewLabel(): String?
        = preferences.getString("cameraPreviewLabel", "")
    override fun getGetCarouselTextPosition(): String?
        = preferences.getString("carouselTextPosition", "")
    /**
     * Defaults to 3 when unset.
     */
    override fun getGetCarouselAnimationDuration(): Int
        = preferences.getInt("carouselAnimationDuration", 3)

    override fun getGetCarouselVersion(): String?
        = preferences.getString("carouselVersion", "")
    override fun getGetHostMeetingVideoPref(): Boolean
        = preferences.getBoolean("host_meeting_pref_video", false)
    override fun getGetParticipantMeetingVideoPref(): Boolean
        = preferences.getBoolean("participant_meeting_pref_video", false)
    override fun getGetIsProfilePhotoSet(): Boolean
        = preferences.getBoolean("is_profile_photo_set", false)
    override fun getGetMeetingUserName(): String?
        = preferences.getString("meetingusername", "")
    override fun getGetTanentUrl(): String?
        = preferences.getString("tanent_url", "")
    /**
     * Falls back to StringConstants.IDC_API when unset. clearSharedPref deletes base_url, so this
     * getter returns that constant again after sign-out.
     */
    override fun getGetBaseUrlLink(): String?
        = preferences.getString("base_url", StringConstants.IDC_API)
    override fun getGetCorpBaseLink(): String?
        = preferences.getString("corporate_url", "")
    override fun getGetCloudBaseUrlLink(): String?
        = preferences.getString("cloud_url", "")
    override fun getGetLandlineNumber(): String?
        = preferences.getString("landlineNumber", "")
    /**
     * Defaults to "MeetUser". The key "username" is deleted by clearSharedPref, so the default
     * comes back after sign-out.
     */
    override fun getGetName(): String?
        = preferences.getString("username", "MeetUser")
    /**
     * The mobile number is kept under the key "videoShare", which setMobileNumber writes.
     */
    override fun getGetMobileNumber(): String?
        = preferences.getString("videoShare", "")
    override fun getGetLocation(): String?
        = preferences.getString("Location", "")
    override fun getGetLastName(): String?
        = preferences.getString("userLastName", "")
    override fun getGetDepartment(): String?
        = preferences.getString("Department", "")
    /**
     * When no photo is stored, it builds a URL from the corporate base constant, the owner id and
     * a query parameter with an empty value. Example: owner id "42" gives BASE +
     * "/api/profilepic/42/profile.png?mOn=". The preference is read twice: once for the empty test
     * and once for the value.
     */
    override fun getGetProfilePhoto(): String?
        = if (preferences.getString(
                "user_profile_photo",
                ""
            ).isNullOrEmpty()
        ) NetworkConstants.BASE_APP_CONFIG_CORPORATE_URL + "/api/profilepic/" + getOwnerId + "/profile.png?mOn=" else preferences.getString(
            "user_profile_photo", ""
        )
    override fun getGetProfilePicModifiedTime(): String?
        = preferences.getString("profile_picture_modified_time", "")
    override fun getGetDirectDashBoard(): Boolean
        = preferences.getBoolean("dashboard", false)
    /**
     * corporate_user also feeds isCustomLayoutFeatureEnabled, isWhiteBoardFeatureEnabled,
     * isRecurringMeetingFeatureEnabled and getGetProfileInteroperability, so changing it through
     * setIsCorporate affects all four.
     */
    override fun getGetIsCorporateUser(): Boolean
        = preferences.getBoolean("corporate_user", false)
    override fun getGetIsRefreshRecents(): Boolean
        = preferences.getBoolean("refresh_recents", false)
    override fun isWhiteListed(): Boolean
        = preferences.getBoolean("is_white_listed", false)
    override fun getGetGatewayIp(): String?
        = preferences.getString("gatewayip", "")
    override fun getGetExtension(): String?
        = preferences.getString("extension", "")
    override fun getGetMediaEngine(): String?
        = preferences.getString("mediaEngine", "")
    override fun getGetOngoingCallMediaEngine(): String?
        = preferences.getString("ongoing_call_media_engine", "")
    /**
     * Defaults to an empty set rather than null.
     */
    override fun getGetWebSupportedMediaEngines(): Set<String>?
        = preferences.getStringSet("web_supported_media_engines", setOf())
    override fun getGetInteroperability(): Boolean
        = preferences.getBoolean("interoperabilityEnabled", false)
    override fun getGetUseOriginalSound(): Boolean
        = preferences.getBoolean("use_original_sound", false)
    override fun getGetVCCalled(): Boolean
        = preferences.getBoolean("vcroom", false)
    override fun getGetDontAllowGuestUsers(): Boolean
        = preferences.getBoolean("dont_allow_guest", false)
    /**
     * Defaults to "everyone". clearMeetingSettingPreferences deletes this key, so that default
     * returns.
     */
    override fun getGetAllowParticipantsToChatWith(): String?
        = preferences.getString("allow_to_chat_with", "everyone")
    override fun getGetAllowParticipantsToRename(): Boolean
        = preferences.getBoolean("alllow_rename_meeting", false)
    override fun getGetPlayChimeMeeting(): Boolean
        = preferences.getBoolean("playchime_meeting", false)
    override fun getGetLockRoom(): Boolean
        = preferences.getBoolean("user_room_lock", false)
    /**
     * Defaults to true. Because clearSharedPref deletes joinBeforeHost, it reads true again after
     * sign-out.
     */
    override fun isJoinBeforeHost(): Boolean
        = preferences.getBoolean("joinBeforeHost", true)
    override fun getGetShowEnvPopup(): Boolean?
        = preferences.getBoolean("show_env_popup", false)
    /**
     * Falls back to StringConstants.NETWORK_BASE_URL. The !! throws if getString returns null.
     */
    override fun getGetEnvBaseUrl(): String
        = preferences.getString("api_base_url", StringConstants.NETWORK_BASE_URL)!!
    override fun getGetActiveSpeaker(): Boolean
        = preferences.getBoolean("activeSpeakerMode", false)
    /**
     * Defaults to "OFF". The matching message setting has its own key and the same default.
     */
    override fun getGetMeetingVibrationType(): String
        = preferences.getString("meetingVibrationName", "OFF")!!
    /**
     * The default ringtone is an android.resource URI made by appending the integer id of the raw
     * ringtone resource to the fixed prefix.
     */
    override fun getGetMeetingRingtone(): String
        = preferences.getString(
            "meetingRingtone",
            ("android.resource://meet.example/" + R.raw.jio_ringtones)
        )!!
    override fun getGetMeetingRingtoneName(): String?
        = preferences.getString("meetingRingtoneName", "")
    /**
     * Defaults to 4 tiles.
     */
    override fun getGetFixedTileCount(): Int
        = preferences.getInt("fixedTilesCount", 4)
    /**
     * Both default to true. clearMeetingSettingPreferences deletes only the non-global key.
     */
    override fun getGetShowNonVideoParticipant(): Boolean
        = preferences.getBoolean("show_non_video_participant", true)
    override fun getGetShowNonVideoParticipantGlobal(): Boolean
        = preferences.getBoolean("show_non_video_participants_global", true)
    /**
     * Builds the list from a JSON array string; an unset key (no configuration fetched yet, or
     * preferences cleared) reads as an empty array. Each element is converted with toString, so a
     * non-string entry such as 5 comes back as "5".
     */
    override fun getGetTitleTextList(): Collection<String>?
        {
            val titleList: MutableList<String> = ArrayList()
            // Only the per-element reads are inside try, so a stored string that is not a JSON
            // array makes this constructor throw out of the method.
            val jsonArray = JSONArray(preferences.getString("carouselTitleText", "[]"))
            for (i in 0 until jsonArray.length()) {
                try {
                    // A JSONException on one element is logged and that element is skipped, so the
                    // result can be shorter than the stored array.
                    titleList.add(jsonArray[i].toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return titleList
        }
    /**
     * Same rules as getTitleTextList: an unset key reads as an empty list, and each element is
     * turned into a string.
     */
    override fun getGetSubTextList(): Collection<String>?
        {
            val subTextList: MutableList<String> = ArrayList()
            // The constructor here is outside the try too, so malformed stored text throws rather
            // than returning an empty list.
            val jsonArray = JSONArray(preferences.getString("carouselSubText", "[]"))
            for (i in 0 until jsonArray.length()) {
                try {
                    subTextList.add(jsonArray[i].toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return subTextList
        }
    /**
     * Same rules as getTitleTextList: an unset key reads as an empty list, and each element is
     * turned into a string.
     */
    override fun getGetImagesUrlList(): Collection<String>?
        {
            val imagesList: MutableList<String> = ArrayList()
            // Same handling as the other carousel lists: the parse can throw, and bad elements are
            // skipped.
            val jsonArray = JSONArray(preferences.getString("carouselImagesUrl", "[]"))
            for (i in 0 until jsonArray.length()) {
                try {
                    imagesList.add(jsonArray[i].toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return imagesList
        }
    /**
     * Both participant limits default to 0 until their setters run.
     */
    override fun getGetMaxNonRILLimit(): Int
        = preferences.getInt("max_non_ril_participant_limit", 0)
    override fun getGetMaxRILLimit(): Int
        = preferences.getInt("max_ril_participant_limit", 0)
    /**
     * The max meeting count defaults to 3, and the count since the popup was shown defaults to 0.
     */
    override fun getGetMaxMeetingCount(): Int
        = preferences.getInt("meeting_max_limit", 3)
    override fun getGetNoOfMeetingsAfterPopupDisplayed(): Int
        = preferences.getInt("meeting_count", 0)
    /**
     * Defaults to true, so the confirmation shows until setConfirmationPopupStatus(false) is
     * called.
     */
    override fun getGetConfirmationPopupStatus(): Boolean
        = preferences.getBoolean("pre_join_confirmation_status", true)
    override fun getGetIsOttRecordingEnabled(): Boolean
        = preferences.getBoolean("is_ott_recording_enabled", false)
    override fun getGetFreeOttUserRecordingExpTime(): Int
        = preferences.getInt("freeOttUserRecordingExpTime", 0)
    override fun getGetLorlaNiaWhatsAppNotificationNumber(): String?
        = preferences.getString("WHATS_APP_NOTIFICATION_NUMBER_LORLANIA", "")
    override fun getGetUserWhatsAppNotificationNumber(): String?
        = preferences.getString("WHATS_APP_NOTIFICATION_NUMBER_USER", "")
    /**
     * The maximum defaults to 5 and the display count (read at the next getter) to 0.
     * clearWhatsAppSettingPreferences deletes both, so they return to these defaults after
     * clearSharedPref.
     */
    override fun getGetWhatsAppBannerMaxCount(): Int
        = preferences.getInt("WHATS_APP_BANNER_DISPLAY_MAX_COUNT", 5)
    /**
     * Returns null when unset. clearSharedPref deletes meetingIdList.
     */
    override fun getGetIgnoreMeetingList(): Set<String>?
        = preferences.getStringSet("meetingIdList", null)
    /**
     * Needs both flags: a corporate user with interoperability off gets false, and so does a
     * non-corporate user with it on.
     */
    override fun getGetProfileInteroperability(): Boolean
        = getIsCorporateUser && getInteroperability
    /**
     * Defaults to "prod" until setRuntimeEnv saves a value.
     */
    override fun getGetRuntimeEnv(): String?
        = preferences.getString("env_type", "prod")
    /**
     * Defaults to a new empty HashSet.
     */
    override fun getGetCipherDisabledList(): Set<String>?
        = preferences.getStringSet("cipherDisabledList", HashSet())
    /**
     * Defaults to 26 until setSupportAndroidVersion runs.
     */
    override fun getGetSupportAndroidVersion(): Int
        = preferences.getInt("supportAndroidVersion", 26)
    override fun getGetChatAttachmentEnable(): Boolean
        = preferences.getBoolean("chat_attachment_enable", false)
    override fun getGetWhatsAppBannerCount(): Int
        = preferences.getInt("WHATS_APP_BANNER_DISPLAY_COUNT", 0)
    override fun getGetJioCloudPublicKey(): String?
        = preferences.getString("jiocloud_public_key", "")
    override fun getGetJioCloudEncryptedKey(): String?
        = preferences.getString("jiocloud_encrypted_key", "")

    /**
     * A new MeetingsHostMapParser is built on each call and reads host_meeting_map, which
     * setHostMeetingMap writes as Gson JSON.
     */
    override fun getGetHostMeetingMap(): Map<String, List<String>> {
        val meetingsHostMapParser = MeetingsHostMapParser(preferences)
        return meetingsHostMapParser.parse("host_meeting_map")
    }

    override fun getGetBPUserID(): String?
        = preferences.getString("jio_cloud_bp_user_id", "")
    override fun getGetJcUserId(): String?
        = preferences.getString("jiocloud_user_id", "")
    override fun getGetAddToMeetingHash(): String?
        = preferences.getString("add-to-meeting-hash", "")
    /**
     * The !! throws if getString returns null. This key is not among those deleted by
     * clearSharedPref.
     */
    override fun getGetGCMToken(): String
        = preferences.getString("tokenid", "")!!
    /**
     * Defaults to 100 when unset.
     */
    override fun getGetMaxAudienceCount(): Int
        = preferences.getInt("max_audience_count", 100)
    override fun getGetWebLoginDelay(): Long
        = preferences.getLong("setWebLoginDelay", 0L)
    override fun getGetFileAttachemntEnabledForTanent(): Boolean
        = preferences.getBoolean("isTanentFileAttachementEnabled", false)

    override fun getGetLocalCachedSearch(): String?
        = preferences.getString("localCachedContacts", "")

    override fun getGetWhatsNewDescriptionData(): String?
        = preferences.getString("whats_new_description", "")

    /**
     * access_phone_contact defaults to true and is a different key from
     * access_phone_contacts_sync. Only the second is deleted by clearSharedPref.
     */
    override fun getGetAccessPhoneContact(): Boolean
        = preferences.getBoolean("access_phone_contact", true)
    override fun getGetThankYouImage(): String?
        = preferences.getString("ThankYouImageURL", "")
    override fun getGetSkipUnmuteConfirmation(): Boolean
        = preferences.getBoolean("skipUnMuteConfirmation", false)
    override fun getGetAccountType(): String?
        = preferences.getString("accountType", "")
    /**
     * Both show-name getters read show_name_on_join_global, and both setters further down write
     * it, so the two pairs always agree.
     */
    override fun getGetShowNameOnJoinMeeting(): Boolean
        = preferences.getBoolean("show_name_on_join_global", false)
    override fun getGetShowNameOnJoinMeetingGlobal(): Boolean
        = preferences.getBoolean("show_name_on_join_global", false)
    override fun getGetShowGoogleLogin(): Boolean
        = preferences.getBoolean("socialGoogleLogin", false)
    override fun getGetShowFacebookLogin(): Boolean
        = preferences.getBoolean("socialFacebookLogin", false)
    override fun getGetGuestUserId(): String?
        = preferences.getString("guestuserid", "")
    override fun getGetGuestJwtToken(): String?
        = preferences.getString("jwtGuestToken", "")
    override fun getGetCurrentMeetingId(): String?
        = preferences.getString("current_meetin_id", "")
    override fun getGetDecryptedSessionKey(): String?
        = preferences.getString("jiocloud_session_key", "")
    override fun getLastMissedCallHistoryId(): String?
        = preferences.getString("lastMissedCallHistoryId", "")
    /**
     * Defaults to true. clearSharedPref deletes the key, so safe driving mode reads as on after
     * sign-out.
     */
    override fun getGetSafeDrivingMode(): Boolean
        = preferences.getBoolean("safe_driving_mode_global", true)
    override fun isDebugLogsEnabled(): Boolean
        = preferences.getBoolean("debugLogsEnabled", false)
    /**
     * Read through getSafeStringPref, so a store exception returns null.
     */
    override fun getGetCloudLoggingConfig(): String?
        = getSafeStringPref(
            "cloud_logging_config",
            null
        )
    override fun isRateUsEnabled(): Boolean
        = preferences.getBoolean("isRateUsEnabled", false)

    override fun getGetAutoCopyMeetingLink(): Boolean
        = preferences.getBoolean("auto_copy_meeting_link", false)

    /**
     * Defaults to 2048 until setAvailableMemorySize runs.
     */
    override fun getGetAvailableMemorySize(): Int
        = preferences.getInt(
            "virtualBackgroundMemorySize",
            2048
        )
    /**
     * The default is an empty set. The !! only throws if the store returns null.
     */
    override fun getGetUserChosenBackgroundImages(): Set<String>
        = preferences.getStringSet("virtual_backgrounds", HashSet<String>())!!

    /**
     * Defaults to true, so the section shows until it is turned off.
     */
    override fun getGetShowPlusInfoSection(): Boolean {
        return preferences.getBoolean("showPlusPlanInfo", true)
    }

    override fun getGetIsWhatNewFeatureEnabled(): Boolean {
        return preferences.getBoolean("is_whats_new_enabled", false)
    }

    /**
     * The key comes from SharedPreferencesKeys, the same constant setIsWhatsNewFeatureShown
     * writes.
     */
    override fun getGetIsWhatsNewFeatureShown(): Boolean {
        return preferences.getBoolean(SharedPreferencesKeys.IS_WHATS_NEW_FEATURE_SHOWN, false)
    }

    /**
     * An unset key reads as "[]". Unreadable stored text makes the JSONArray constructor throw.
     * The array is turned into Meta items by SharedPreferenceHelper.
     */
    override fun getGetUpgradeSubscriptionDetails(): List<Meta>?
        {
            val jsonArray =
                JSONArray(preferences.getString("upgradeSubscriptionDetails", "[]"))
            return SharedPreferenceHelper.jsonArrayToArrayListPair(jsonArray)
        }
    /**
     * Each background list is kept as JSON under its own key. An unset key reads as "[]".
     * Conversion both ways goes through SharedPreferenceHelper.
     */
    override fun getGetVBImagesForEnterpriseUser(): List<VirtualBackgroundImageDescription>?
        {
            val jsonArray =
                JSONArray(
                    preferences.getString("vb_images_for_enterprise_users", "[]")
                )
            return SharedPreferenceHelper.jsonArrayToArrayList(jsonArray)
        }

    /**
     * Writes the list serialized by SharedPreferenceHelper.convertListToJsonArray, which is what
     * getGetVBImagesForEnterpriseUser parses back.
     */
    override fun setVBImagesForEnterpriseUser(vBImagesForEnterpriseUser: List<VirtualBackgroundImageDescription>?) {
        preferences.saveString(
            "vb_images_for_enterprise_users",
            SharedPreferenceHelper.convertListToJsonArray(vBImagesForEnterpriseUser)
        )
    }

    /**
     * Same storage rules as the enterprise list, under vb_images_for_ott_users.
     */
    override fun getGetVBImagesForOttUser(): List<VirtualBackgroundImageDescription>?
        {
            val jsonArray =
                JSONArray(
                    preferences.getString("vb_images_for_ott_users", "[]")
                )
            return SharedPreferenceHelper.jsonArrayToArrayList(jsonArray)
        }

    override fun setVBImagesForOttUser(vBImagesForOttUser: List<VirtualBackgroundImageDescription>?) {
        preferences.saveString(
            "vb_images_for_ott_users",
            SharedPreferenceHelper.convertListToJsonArray(vBImagesForOttUser)
        )
    }

    /**
     * The default-image list shares the parse path of the other background lists.
     */
    override fun getGetVBDefaultImages(): List<VirtualBackgroundImageDescription>?
        {
            val jsonArray =
                JSONArray(preferences.getString("vb_default_images", "[]"))
            return SharedPreferenceHelper.jsonArrayToArrayList(jsonArray)
        }

    override fun setVBDefaultImages(vBDefaultImages: List<VirtualBackgroundImageDescription>?) {
        preferences.saveString(
            "vb_default_images",
            SharedPreferenceHelper.convertListToJsonArray(vBDefaultImages)
        )
    }

    /**
     * The custom-image list uses the same read path under vb_custom_images.
     */
    override fun getGetVBCustomImages(): List<VirtualBackgroundImageDescription>?
        {
            val jsonArray =
                JSONArray(preferences.getString("vb_custom_images", "[]"))
            return SharedPreferenceHelper.jsonArrayToArrayList(jsonArray)
        }

    override fun setVBCustomImages(vBCustomImages: List<VirtualBackgroundImageDescription>?) {
        preferences.saveString(
            "vb_custom_images",
            SharedPreferenceHelper.convertListToJsonArray(vBCustomImages)
        )
    }

    /**
     * The three notification flags are separate booleans that default to false.
     * clearWhatsAppSettingPreferences deletes the enabled and banner flags but keeps the feature
     * flag.
     */
    override fun isWhatsAppNotificationEnabled(): Boolean {
        return preferences.getBoolean("WHATS_APP_NOTIFICATION_ENABLED", false)
    }

    override fun isWhatsAppNotificationBannerEnabled(): Boolean {
        return preferences.getBoolean("WHATS_APP_NOTIFICATION_BANNER_ENABLED", false)
    }

    override fun isWhatsAppNotificationFeatureEnabled(): Boolean {
        return preferences.getBoolean("WHATS_APP_NOTIFICATION_FEATURE_ENABLED", false)
    }

    override fun setWhatsAppNotificationEnabled(value: Boolean) {
        preferences.saveBoolean("WHATS_APP_NOTIFICATION_ENABLED", value)
    }

    override fun setWhatsAppNotificationBannerEnabled(value: Boolean) {
        preferences.saveBoolean("WHATS_APP_NOTIFICATION_BANNER_ENABLED", value)
    }

    override fun setWhatsAppNotificationFeatureEnabled(value: Boolean) {
        preferences.saveBoolean("WHATS_APP_NOTIFICATION_FEATURE_ENABLED", value)
    }

    /**
     * These three channel flags default to false and are all deleted by clearSharedPref.
     */
    override fun isEmailNotificationEnabled(): Boolean {
        return preferences.getBoolean("EMAIL_NOTIFICATION_ENABLED", false)
    }

    override fun isSmsNotificationEnabled(): Boolean {
        return preferences.getBoolean("SMS_NOTIFICATION_ENABLED", false)
    }

    override fun isMeetingPushNotificationEnabled(): Boolean {
        return preferences.getBoolean("MEETING_PUSH_NOTIFICATION_ENABLED", false)
    }

    override fun setEmailNotificationEnabled(value: Boolean) {
        preferences.saveBoolean("EMAIL_NOTIFICATION_ENABLED", value)
    }

    override fun setSmsNotificationEnabled(value: Boolean) {
        preferences.saveBoolean("SMS_NOTIFICATION_ENABLED", value)
    }

    override fun setMeetingPushNotificationEnabled(value: Boolean) {
        preferences.saveBoolean("MEETING_PUSH_NOTIFICATION_ENABLED", value)
    }

    /**
     * The virtual and blur background flags are stored independently, so nothing here stops both
     * from being true at once.
     */
    override fun getGetIsVirtualBackground(): Boolean {
        return preferences.getBoolean("isVirtualBackgroundEnabled", false)
    }

    override fun setIsVirtualBackground(value: Boolean) {
        preferences.saveBoolean("isVirtualBackgroundEnabled", value)
    }

    override fun getGetIsBlurBackground(): Boolean {
        return preferences.getBoolean("isBlurBackgroundEnabled", false)
    }

    override fun setIsBlurBackground(value: Boolean) {
        preferences.saveBoolean("isBlurBackgroundEnabled", value)
    }

    override fun getGetWebDebuggable(): Boolean {
        return preferences.getBoolean("isWebDebuggable", false)
    }

    override fun setWebDebuggable(value: Boolean) {
        preferences.saveBoolean("isWebDebuggable", value)
    }

    /**
     * isDataProtectionEnabled is deleted by clearSharedPref.
     */
    override fun isDataProtectionEnabledForTenant(): Boolean {
        return preferences.getBoolean("isDataProtectionEnabled", false)
    }

    override fun setDataProtectionEnabledForTenant(value: Boolean) {
        preferences.saveBoolean("isDataProtectionEnabled", value)
    }

    /**
     * Returns this all-false, all-zero object when nothing is stored, so callers never get null
     * for a fresh or signed-out user, since clearSharedPref deletes featureEnabledDetails.
     */
    override fun getGetFeaturesEnabledDetails(): FeaturesEnabled {
        val defaultData = FeaturesEnabled(
            Audience(false, 0),
            false,
            false,
            false,
            false,
            false,
            false,
            Participants(false, 0),
            false,
            false,
            RecRetention(0),
            false
        )

        val jsonDecoder = Gson()
        val json =
            preferences.getString("featureEnabledDetails", "")
        // A null or empty string returns the default before Gson runs. Gson is only used on a
        // non-empty string.
        if (null == json || json.isEmpty()) return defaultData

        // Gson maps the stored JSON back onto FeaturesEnabled. Malformed JSON makes Gson throw a
        // JsonSyntaxException, which is not caught here.
        return jsonDecoder.fromJson(json, FeaturesEnabled::class.java)!! as FeaturesEnabled
    }

    /**
     * Serialized with Gson, matching the Gson decode in getGetFeaturesEnabledDetails.
     */
    override fun setFeaturesEnabledDetails(details: FeaturesEnabled) {
        preferences.saveString("featureEnabledDetails", Gson().toJson(details))
    }

    /**
     * Same pattern as the features getter: empty or null gives SubscriptionInfo(), and anything
     * else is decoded by Gson.
     */
    override fun getGetSubscriptionInfo(): SubscriptionInfo {
        val jsonDecoder = Gson()
        val json =
            preferences.getString("subscriptionInfo", "")
        if (null == json || json.isEmpty()) return SubscriptionInfo()

        return jsonDecoder.fromJson(json, SubscriptionInfo::class.java)!! as SubscriptionInfo
    }

    override fun setSubscriptionInfo(info: SubscriptionInfo) {
        preferences.saveString("subscriptionInfo", Gson().toJson(info))
    }

    /**
     * Returns the default for any exception, including the NullPointerException a null key raises
     * at key!!. Example: getSafeStringPref(null, "x") returns "x".
     */
    override fun getSafeStringPref(key: String?, defaultValue: String?): String? {
        var value = defaultValue
        try {
            value = preferences.getString(key!!, defaultValue)
        } catch (exception: Exception) {
            // fall back to the default value
        }
        return value
    }

    /**
     * Same rule for booleans: getSafeBooleanPref(null, true) returns true instead of throwing.
     */
    override fun getSafeBooleanPref(key: String?, defaultValue: Boolean): Boolean {
        var value = defaultValue
        try {
            value = preferences.getBoolean(key!!, defaultValue)
        } catch (exception: Exception) {
            // fall back to the default value
        }
        return value
    }

    /**
     * Same rule for integers. This is used by getGetLocalFeedBackCount.
     */
    override fun getSafeIntegerPref(key: String?, defaultValue: Int): Int {
        var value = defaultValue
        try {
            value = preferences.getInt(key!!, defaultValue)
        } catch (exception: Exception) {
            // fall back to the default value
        }
        return value
    }

    /**
     * Deleting the key makes getGetJoinMeetingPageUserName return "" again.
     */
    override fun clearJoinMeetingUserName() {
        preferences.delete("JOIN_MEETING_USER_NAME")
    }

    override fun getGetJoinMeetingPageUserName(): String?
        = preferences.getString("JOIN_MEETING_USER_NAME", "")

    override fun setJoinMeetingPageUserName(value: String?) {
        preferences.saveString("JOIN_MEETING_USER_NAME", value)
    }

    /**
     * Owner room id and key are not deleted by clearSharedPref. Personal room id and pin are.
     */
    override fun getGetOwnerRoomId(): String?
        = preferences.getString("owner_room_id", "")
    override fun getGetOwnerRoomKey(): String?
        = preferences.getString("owner_room_key", "")
    override fun getGetPersonalRoomMeetingId(): String?
        = preferences.getString("personal_room_meeting_id", "")
    override fun getGetPersonalMeetingRoomPIN(): String?
        = preferences.getString("personal_room_pin", "")
    override fun isFirebaseCrashEnabled(): Boolean
        = preferences.getBoolean("is_firebase_crash_enabled", false)
    override fun isGAEventsCaptureEnabled(): Boolean
        = preferences.getBoolean("isGAEventsCaptureEnabled", false)

    override fun isDiagnosticsEventsCaptureEnabled(): Boolean
        = preferences.getBoolean("isDiagnosticsEventsCaptureEnabled", false)

    override fun isCoreSdk(): Boolean
        = preferences.getBoolean("isCoreSdkEnable", false)

    override fun isMigrationCompleted(): Boolean
        = preferences.getBoolean("isMigrationCompleted", false)

    override fun isClientLogsEnabled(): Boolean
        = preferences.getBoolean("isClientLogEnabled", false)

    /**
     * Both whitelist getters default to an empty set and apply !!. The SAML getter below returns
     * the set without !!.
     */
    override fun getGetGoogleWhiteListUrls(): Set<String> {
        return preferences.getStringSet("google_whitelist_urls", HashSet<String>())!!
    }

    override fun getGetFBWhiteListUrls(): Set<String> {
        return preferences.getStringSet("fb_whitelist_urls", HashSet<String>())!!
    }

    override fun getGetSAMLWhiteListUrls(): Set<String>? {
        return preferences.getStringSet("saml_whitelist_urls", HashSet<String>())
    }

    override fun getGetIsInviteToScheduleMeetingEnabled(): Boolean
        = preferences.getBoolean("enableScheduleMeetingInvite", false)

    override fun getGetIsCreateWebinarEnabled(): Boolean
        = preferences.getBoolean("is_create_webinar_enabled", false)

    override fun getGetIsAddToLorlaNiaEnabled(): Boolean
        = preferences.getBoolean("enableAddToLorlaNia", false)

    override fun getGetIsAgoraVCEnabled(): Boolean
        = preferences.getBoolean("is_agora_vc_enabled", false)

    /**
     * Defaults to true, so the check runs until it is turned off.
     */
    override fun getGetBadConnectionCheckEnabled(): Boolean
        = preferences.getBoolean("badConnectionCheckEnabled", true)

    override fun getGetIsPopupEnabledToShowMicMutedOnSpeaking(): Boolean
        = preferences.getBoolean(
            "isPopupEnabledToShowMicMutedOnSpeaking",
            false
        )

    override fun getGetIsCustomLayoutMadeAsPrimaryLayout(): Boolean
        = preferences.getBoolean(
            "IsCustomLayoutMadeAsPrimaryLayout",
            false
        )

    override fun getGetUpgradePlanUrl(): String?
        = preferences.getString("upgradePlanUrl", "")
    override fun getGetUpgradeDialogBody(): String?
        = preferences.getString("upgrade_dialog_body", "")
    override fun getGetInvitationSubject(): String?
        = preferences.getString("invitation_subject", "")
    override fun getGetInvitationBody(): String?
        = preferences.getString("invitation_body", "")
    /**
     * Defaults to an empty set, and the !! only throws if the store returns null.
     */
    override fun getGetRILEmailList(): Set<String>
        {
            val rilEmailList =
                preferences.getStringSet("ril_email_list", emptySet<String>())
            return rilEmailList!!
        }

    override fun setUpgradePlanUrl(url: String) {
        preferences.saveString("upgradePlanUrl", url)
    }

    override fun setUpgradeDialogBody(value: String?) {
        preferences.saveString("upgrade_dialog_body", value)
    }

    override fun setInvitationSubject(value: String?) {
        preferences.saveString("invitation_subject", value)
    }

    override fun setInvitationBody(value: String?) {
        preferences.saveString("invitation_body", value)
    }

    override fun setRILEmailList(emailList: Set<String>) {
        preferences.saveStringSet("ril_email_list", emailList)
    }

    /**
     * True for every corporate user, whatever is_whiteboard_enabled holds. Otherwise it follows
     * that flag.
     */
    override fun isWhiteBoardFeatureEnabled(): Boolean {
        return getIsCorporateUser || getIsWhiteBoardEnabled
    }

    /**
     * Same rule as the whiteboard feature: corporate users always get true, and others follow
     * RecurringMeetingEnabled.
     */
    override fun isRecurringMeetingFeatureEnabled(): Boolean {
        return getIsCorporateUser || getIsRecurringMeetingEnabled
    }

    /**
     * Login state comes only from jwtToken. It is not tied to auth_success or any other key.
     */
    override fun isLoggedIn(): Boolean {
        return isValidAndNotEmpty(preferences.getString("jwtToken", ""))
    }

    /**
     * jwtToken is the key isLoggedIn and getGetJwtToken read. clearSharedPref deletes it.
     */
    override fun setJwtToken(jwtToken: String?) {
        preferences.saveString("jwtToken", jwtToken)
    }

    override fun setRefToken(refreshToken: String?) {
        preferences.saveString("refreshToken", refreshToken)
    }

    override fun setOwnerId(ownerId: String?) {
        preferences.saveString("ownerId", ownerId)
    }

    /**
     * Stored under "tokenId", a distinct key from setGCMToken's "tokenid".
     */
    override fun setTenantId(tenantId: String?) {
        preferences.saveString("tokenId", tenantId)
    }

    override fun setName(name: String?) {
        preferences.saveString("username", name)
    }

    override fun setLoginEmail(loginEmail: String?) {
        preferences.saveString("useremail", loginEmail)
    }

    /**
     * Stored under "videoShare", the key getGetMobileNumber reads.
     */
    override fun setMobileNumber(mobileNumber: String?) {
        preferences.saveString("videoShare", mobileNumber)
    }

    override fun setLandlineNumber(landlineNumber: String?) {
        preferences.saveString("landlineNumber", landlineNumber)
    }

    override fun setScreenName(screenName: String?) {
        preferences.saveString("screen_name", screenName)
    }

    override fun setMeetingId(meetingId: String?) {
        preferences.saveString("meeting_id", meetingId)
    }

    override fun setLastErrorString(lastErrorString: String?) {
        preferences.saveString("last_error_string", lastErrorString)
    }

    /**
     * Deletes screen_name as well as the error string, so getGetScreenName returns "" afterwards.
     */
    override fun clearLastErrorString() {
        preferences.delete("last_error_string")
        preferences.delete("screen_name")
    }

    override fun setIsAuthenticate(isAuth: Boolean) {
        preferences.saveBoolean("auth_success", isAuth)
    }

    /**
     * Stored under "remember", the key getGetInCallFlag reads.
     */
    override fun setInCallFlag(inCallFlag: Boolean) {
        preferences.saveBoolean("remember", inCallFlag)
    }

    override fun setNotificationFlag(notificationFlag: Boolean) {
        preferences.saveBoolean("notification", notificationFlag)
    }

    override fun setAgoraMaxParticipantsBeta(agoraMaxParticipantsBeta: Boolean) {
        preferences.saveBoolean("is_agora_max_participants_beta", agoraMaxParticipantsBeta)
    }

    override fun setIsForegroundApp(foregroundAppFlag: Boolean) {
        preferences.saveBoolean("foregroundApp", foregroundAppFlag)
    }

    override fun setBanubaClientToken(banubaClientToken: String?) {
        preferences.saveString("banubaClientToken", banubaClientToken)
    }

    override fun setOwnerRoomId(ownerRoomId: String?) {
        preferences.saveString("owner_room_id", ownerRoomId)
    }

    override fun setOwnerRoomKey(ownerRoomKey: String?) {
        preferences.saveString("owner_room_key", ownerRoomKey)
    }

    override fun setPersonalRoomMeetingId(value: String?) {
        preferences.saveString("personal_room_meeting_id", value)
    }

    override fun setPersonalMeetingRoomPIN(value: String?) {
        preferences.saveString("personal_room_pin", value)
    }

    override fun setRoomId(roomId: String?) {
        preferences.saveString("roomId", roomId)
    }

    override fun setRoomKey(roomKey: String?) {
        preferences.saveString("roomKey", roomKey)
    }

    override fun setAGMStartTime(AGMStartTime: String?) {
        preferences.saveString("agm_start_time", AGMStartTime)
    }

    override fun setAGMbannerImageURL(agmbannerImageURL: String?) {
        preferences.saveString("banner_image_url", agmbannerImageURL)
    }

    override fun setAGMbannerJoinImageURL(AGMbannerJoinImageURL: String?) {
        preferences.saveString("banner_join_image_url", AGMbannerJoinImageURL)
    }

    override fun setIsAGMBannerShown(isAgmBannerDisplayed: Boolean) {
        preferences.saveBoolean("agm_banner_displayed", isAgmBannerDisplayed)
    }

    /**
     * With a null context it saves "". Otherwise it saves the platform ANDROID_ID from
     * Settings.Secure for this device.
     */
    override fun setDeviceId(context: Context?) {
        var deviceId = ""
        if (context != null) {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        preferences.saveString("device_id", deviceId)
    }

    override fun setFaqUrl(faqUrl: String?) {
        preferences.saveString("faq_url", faqUrl)
    }

    override fun setPrivacyPolicyUrl(privacyPolicyUrl: String?) {
        preferences.saveString("privacy_policy_url", privacyPolicyUrl)
    }

    override fun setResellerUrl(url: String) {
        preferences.saveString("subscriptionResellerUrl", url)
    }

    override fun setCheckBaseLinkChange(checkBaseLinkChange: String?) {
        preferences.saveString("change_base_url", checkBaseLinkChange)
    }

    override fun setTermsAndConditionsUrl(termsAndConditionsUrl: String?) {
        preferences.saveString("terms_condition_url", termsAndConditionsUrl)
    }

    override fun setVersion(version: String?) {
        preferences.saveString("app_version", version)
    }

    override fun setPhoto(photo: String?) {
        preferences.saveString("photo_path", photo)
    }

    /**
     * base_url is deleted by clearSharedPref, after which getGetBaseUrlLink returns
     * StringConstants.IDC_API.
     */
    override fun setBaseUrlLink(baseUrlLink: String?) {
        preferences.saveString("base_url", baseUrlLink)
    }

    override fun setRuntimeEnv(value: String?) {
        preferences.saveString("env_type", value)
    }

    override fun setCorpBaseUrlLink(corpBaseUrlLink: String?) {
        preferences.saveString("corporate_url", corpBaseUrlLink)
    }

    override fun setCloudBaseUrlLink(cloudBaseUrlLink: String?) {
        preferences.saveString("cloud_url", cloudBaseUrlLink)
    }

    /**
     * Push details use call_details. That key is separate from callNotificationdetails, which
     * setCallNotificationDetails writes.
     */
    override fun getGetPushNotificationDetails(): String?
        = preferences.getString("call_details", "")

    override fun setPushNotificationDetails(pushNotificationDetails: String?) {
        preferences.saveString("call_details", pushNotificationDetails)
    }

    override fun setHistoryId(historyId: String?) {
        preferences.saveString("historyId", historyId)
    }

    override fun setLastMissedCallHistoryId(historyId: String) {
        preferences.saveString("lastMissedCallHistoryId", historyId)
    }

    override fun setUpcomingMeetingNotificationChannelId(upcomingMeetingNotifiactionChannelID: String?) {
        preferences.saveString(
            "upcomingMeetingNotificationChannelId",
            upcomingMeetingNotifiactionChannelID
        )
    }

    /**
     * Returns the built-in chat channel id until setChatNotificationChannelId saves one. The !!
     * throws if getString returns null.
     */
    override fun getGetChatNotificationChannelID(): String
        = preferences.getString(
            "chatNotificationChannelId",
            "JIO_MEET_CHAT_NOTIFICATION_CHANNEL"
        )!!

    override fun setChatNotificationChannelId(value: String?) {
        preferences.saveString("chatNotificationChannelId", value)
    }

    override fun getGetChatNotificationChannelDeleted(): Boolean
        = preferences.getBoolean("chatNotificationChannelDeleted", false)

    /**
     * A null value throws at value!! before saving.
     */
    override fun setChatNotificationChannelDeleted(value: Boolean?) {
        preferences.saveBoolean("chatNotificationChannelDeleted", value!!)
    }

    override fun setCallNotificationDetails(callNotificationDetails: String?) {
        preferences.saveString("callNotificationdetails", callNotificationDetails)
    }

    override fun setGateWayIp(gateWayIp: String?) {
        preferences.saveString("gatewayip", gateWayIp)
    }

    /**
     * Stored under "tokenid"; getGetGCMToken reads the same key.
     */
    override fun setGCMToken(GCMTokenId: String?) {
        preferences.saveString("tokenid", GCMTokenId)
    }

    override fun setIsSSOLogin(SSOLoginFlag: Boolean) {
        preferences.saveBoolean("is_sso_login", SSOLoginFlag)
    }

    override fun setIpMaxLimit(IpMaxLimit: String?) {
        preferences.saveString("ip_max_limit", IpMaxLimit)
    }

    override fun setIpMinimumRestricted(IpMinimumRestricted: String?) {
        preferences.saveString("ip_minimum_restricted", IpMinimumRestricted)
    }

    override fun setIpNonDomainNotAllowed(IpNonDomainNotAllowed: String?) {
        preferences.saveString("ip_nondomain_not_allowed", IpNonDomainNotAllowed)
    }

    override fun setHelpUrl(HelpUrl: String?) {
        preferences.saveString("help_url", HelpUrl)
    }

    override fun setLastPopupDisplayed(lastPopupDisplayed: String?) {
        preferences.saveString("last_pop_up_displayed", lastPopupDisplayed)
    }

    override fun setLicenseType(licenseType: String?) {
        preferences.saveString("licenseType", licenseType)
    }

    override fun setPlanName(plan: String) {
        preferences.saveString("planName", plan)
    }

    override fun setExtension(Extension: String?) {
        preferences.saveString("extension", Extension)
    }

    override fun setIsCorporate(isCorporate: Boolean) {
        preferences.saveBoolean("corporate_user", isCorporate)
    }

    override fun setMediaEngine(selectedMediaEngine: String?) {
        preferences.saveString("mediaEngine", selectedMediaEngine)
    }

    override fun setOngoingCallMediaEngine(ongoingMediaEngine: String?) {
        preferences.saveString("ongoing_call_media_engine", ongoingMediaEngine)
    }

    override fun setWebSupportedMediaEngines(webSupportedMediaEngines: Set<String>) {
        preferences.saveStringSet(
            "web_supported_media_engines",
            webSupportedMediaEngines
        )
    }

    override fun setIsInteroperabilityEnabled(IsInteroperabilityEnabled: Boolean) {
        preferences.saveBoolean("interoperabilityEnabled", IsInteroperabilityEnabled)
    }

    override fun setVCCalled(isVCCalled: Boolean) {
        preferences.saveBoolean("vcroom", isVCCalled)
    }

    /**
     * The argument is saved unchanged under dont_allow_guest, the key getGetDontAllowGuestUsers
     * reads.
     */
    override fun setDontAllowGuestUsers(isGuestAllowed: Boolean) {
        preferences.saveBoolean("dont_allow_guest", isGuestAllowed)
    }

    override fun setAllowParticipantsToChatWith(Value: String?) {
        preferences.saveString("allow_to_chat_with", Value)
    }

    override fun setAllowParticipantsToRename(Value: Boolean) {
        preferences.saveBoolean("alllow_rename_meeting", Value)
    }

    override fun setPlayChimeMeeting(Value: Boolean) {
        preferences.saveBoolean("playchime_meeting", Value)
    }

    override fun setShareLockMeeting(Value: Boolean) {
        preferences.saveBoolean("lock_share_meeting", Value)
    }

    override fun setLockRoom(Value: Boolean) {
        preferences.saveBoolean("user_room_lock", Value)
    }

    override fun setJoinBeforeHost(Value: Boolean) {
        preferences.saveBoolean("joinBeforeHost", Value)
    }

    /**
     * A null argument throws at show_env_popup!!.
     */
    override fun setShowEnvPopup(show_env_popup: Boolean?) {
        preferences.saveBoolean("show_env_popup", show_env_popup!!)
    }

    override fun setEnvBaseUrl(value: String?) {
        preferences.saveString("api_base_url", value)
    }

    override fun setActiveSpeaker(activeSpeaker: Boolean) {
        preferences.saveBoolean("activeSpeakerMode", activeSpeaker)
    }

    override fun setActiveSpeakerFromSettings(activeSpeaker: Boolean) {
        preferences.saveBoolean("activeSpeakerModeSettings", activeSpeaker)
    }

    /**
     * Until this key is written, it mirrors the current activeSpeakerMode value. Example:
     * activeSpeakerMode true and settings key unset gives true.
     */
    override fun getGetActiveSpeakerFromSettings(): Boolean {
        return preferences.getBoolean("activeSpeakerModeSettings", getActiveSpeaker)
    }

    override fun setMeetingVibrationType(vibrationName: String?) {
        preferences.saveString("meetingVibrationName", vibrationName)
    }

    override fun setMeetingRingtone(ringtone: String?) {
        preferences.saveString("meetingRingtone", ringtone)
    }

    override fun setMeetingRingtoneName(ringtoneTitle: String?) {
        preferences.saveString("meetingRingtoneName", ringtoneTitle)
    }

    override fun setFixedTileCount(count: Int) {
        preferences.saveInt("fixedTilesCount", count)
    }

    override fun setShowNonVideoParticipant(value: Boolean) {
        preferences.saveBoolean("show_non_video_participant", value)
    }

    override fun setShowNonVideoParticipantGlobal(value: Boolean) {
        preferences.saveBoolean("show_non_video_participants_global", value)
    }

    override fun setCameraPreviewLabel(value: String?) {
        preferences.saveString("cameraPreviewLabel", value)
    }

    override fun setCarouselTextPosition(carouselTextPosition: String?) {
        preferences.saveString("carouselTextPosition", carouselTextPosition)
    }

    override fun setCarouselAnimationDuration(carouselDuration: Int) {
        preferences.saveInt("carouselAnimationDuration", carouselDuration)
    }

    override fun setCarouselVersion(carouselVersion: String?) {
        preferences.saveString("carouselVersion", carouselVersion)
    }

    override fun setWhiteListedToken(WhiteListedToken: String?) {
        preferences.saveString("white_listed_token", WhiteListedToken)
    }

    override fun setIsWhiteListed(isWhiteListed: Boolean) {
        preferences.saveBoolean("is_white_listed", isWhiteListed)
    }

    override fun setTanentUrl(TanentUrl: String?) {
        preferences.saveString("tanent_url", TanentUrl)
    }

    /**
     * is_whats_new_enabled is the key getGetIsWhatNewFeatureEnabled reads.
     */
    override fun setIsWhatNewFeatureEnabled(isWhiteBoardEnable: Boolean) {
        preferences.saveBoolean("is_whats_new_enabled", isWhiteBoardEnable)
    }

    override fun setIsWhatsNewFeatureShown(isWhiteBoardEnable: Boolean) {
        preferences.saveBoolean(
            SharedPreferencesKeys.IS_WHATS_NEW_FEATURE_SHOWN,
            isWhiteBoardEnable
        )
    }

    override fun setDirectDashBoard(isDashboard: Boolean) {
        preferences.saveBoolean("dashboard", isDashboard)
    }

    override fun setIsRefreshRecents(refreshRecents: Boolean) {
        preferences.saveBoolean("refresh_recents", refreshRecents)
    }

    override fun setDeviceLocale(value: String?) {
        preferences.saveString("deviceLanguage", value)
    }

    override fun setLanguageVal(value: String?) {
        preferences.saveString("languageValue", value)
    }

    override fun setMeetingUserName(value: String?) {
        preferences.saveString("meetingusername", value)
    }

    override fun setSafeDrivingMode(value: Boolean) {
        preferences.saveBoolean("safe_driving_mode_global", value)
    }

    override fun setIsProfilePhotoSet(isProfilePhotoSet: Boolean) {
        preferences.saveBoolean("is_profile_photo_set", isProfilePhotoSet)
    }

    override fun setHostMeetingVideoPref(isVideoOn: Boolean) {
        preferences.saveBoolean("host_meeting_pref_video", isVideoOn)
    }

    override fun setParticipantMeetingVideoPref(isVideoOn: Boolean) {
        preferences.saveBoolean("participant_meeting_pref_video", isVideoOn)
    }

    override fun setLocation(value: String?) {
        preferences.saveString("Location", value)
    }

    override fun setEnteredMobileNumber(enteredNumber: String?) {
        preferences.saveString("entered_phone_number", enteredNumber)
    }

    override fun setLastName(value: String?) {
        preferences.saveString("userLastName", value)
    }

    override fun setDepartment(value: String?) {
        preferences.saveString("Department", value)
    }

    override fun setJobTitle(value: String?) {
        preferences.saveString("Job Title", value)
    }

    override fun setProfilePicModifiedTime(value: String?) {
        preferences.saveString("profile_picture_modified_time", value)
    }

    override fun setProfilePhoto(value: String?) {
        preferences.saveString("user_profile_photo", value)
    }

    /**
     * JSONArray copies the collection, and a null collection gives "[]". Example: ["a","b"] is
     * saved as ["a","b"] and read back as the same two strings by getGetTitleTextList.
     */
    override fun setTitleTextList(titleTextList: Collection<String>?) {
        val jsonArray = JSONArray(titleTextList)
        preferences.saveString("carouselTitleText", jsonArray.toString())
    }

    /**
     * Same encoding as setTitleTextList, read back by getGetSubTextList.
     */
    override fun setSubTextList(subTextList: Collection<String>?) {
        val jsonArray = JSONArray(subTextList)
        preferences.saveString("carouselSubText", jsonArray.toString())
    }

    /**
     * Same encoding, read back by getGetImagesUrlList.
     */
    override fun setImagesUrlList(newImageUrls: Collection<String>?) {
        val jsonArray = JSONArray(newImageUrls)
        preferences.saveString("carouselImagesUrl", jsonArray.toString())
    }

    override fun setEmulatorCheck(emulatorCheck: Boolean) {
        preferences.saveBoolean("emulatorCheck", emulatorCheck)
    }

    override fun setMaxNonRILLimit(maxNonRIlLimit: Int) {
        preferences.saveInt("max_non_ril_participant_limit", maxNonRIlLimit)
    }

    override fun setMaxRILLimit(maxRILLimit: Int) {
        preferences.saveInt("max_ril_participant_limit", maxRILLimit)
    }

    override fun setMaxMeetingCount(maxMeetingCount: Int) {
        preferences.saveInt("meeting_max_limit", maxMeetingCount)
    }

    override fun setNoOfMeetingsAfterPopupDisplayed(meetingCount: Int) {
        preferences.saveInt("meeting_count", meetingCount)
    }

    override fun setConfirmationPopupStatus(status: Boolean) {
        preferences.saveBoolean("pre_join_confirmation_status", status)
    }

    override fun setIsOnCellularCall(isOnCallCall: Boolean) {
        preferences.saveBoolean("cellular_call", isOnCallCall)
    }

    override fun setIsOttRecordingEnabled(isOnOttRecordingEnabled: Boolean) {
        preferences.saveBoolean("is_ott_recording_enabled", isOnOttRecordingEnabled)
    }

    override fun setFreeOttUserRecordingExpTime(freeOttExpTime: Int) {
        preferences.saveInt("freeOttUserRecordingExpTime", freeOttExpTime)
    }

    override fun setLorlaNiaWhatsAppNotificationNumber(whatsAppNotificationNumber: String?) {
        preferences.saveString(
            "WHATS_APP_NOTIFICATION_NUMBER_LORLANIA",
            whatsAppNotificationNumber
        )
    }

    override fun setUserWhatsAppNotificationNumber(whatsAppNotificationNumber: String?) {
        preferences.saveString(
            "WHATS_APP_NOTIFICATION_NUMBER_USER",
            whatsAppNotificationNumber
        )
    }

    /**
     * The saved set is read by getGetIgnoreMeetingList. clearSharedPref deletes it.
     */
    override fun setIgnoreMeetingList(ignoreMeetingList: Set<String>?) {
        preferences.saveStringSet("meetingIdList", ignoreMeetingList)
    }

    /**
     * Only featureInfo and gifurl are written for each Meta. A null list saves "[]". org.json's
     * put with a null value removes the name, so a Meta with null gifurl is saved without that
     * field.
     */
    override fun setUpgradeSubscriptionDetails(upgradeSubscriptionDetails: List<Meta>?) {
        val jsonArray = JSONArray()
        if (null != upgradeSubscriptionDetails) {
            for (meta in upgradeSubscriptionDetails) {
                val `object` = JSONObject()
                `object`.put("featureInfo", meta.featureInfo)
                `object`.put("gifurl", meta.gifurl)
                jsonArray.put(`object`)
            }
        }
        preferences.saveString("upgradeSubscriptionDetails", jsonArray.toString())
    }

    override fun isVBFeatureUsed(): Boolean
        = preferences.getBoolean("vb_feature", false)

    override fun setVBFeatureUsed(Value: Boolean) {
        preferences.saveBoolean("vb_feature", Value)
    }

    override fun isRecFeatureUsed(): Boolean
        = preferences.getBoolean("rec_feature", false)

    override fun setRecFeatureUsed(Value: Boolean) {
        preferences.saveBoolean("rec_feature", Value)
    }

    override fun setSupportAndroidVersion(supportAndroidVersion: Int) {
        preferences.saveInt("supportAndroidVersion", supportAndroidVersion)
    }

    override fun getGetSupportMaxJMMediaParticipant(): Int
        = preferences.getInt("maxJmMediaParticipant", 100)

    override fun setSupportMaxJMMediaParticipant(value: Int) {
        preferences.saveInt("maxJmMediaParticipant", value)
    }

    override fun setChatAttachmentEnable(isEnabled: Boolean) {
        preferences.saveBoolean("chat_attachment_enable", isEnabled)
    }

    override fun setWhatsAppBannerCount(whatsAppBannerCount: Int) {
        preferences.saveInt("WHATS_APP_BANNER_DISPLAY_COUNT", whatsAppBannerCount)
    }

    override fun setWhatsAppBannerMaxCount(whatsAppBannerMaxCount: Int) {
        preferences.saveInt("WHATS_APP_BANNER_DISPLAY_MAX_COUNT", whatsAppBannerMaxCount)
    }

    override fun setJioCloudPublicKey(publicKey: String?) {
        preferences.saveString("jiocloud_public_key", publicKey)
    }

    override fun setJioCloudEncryptedKey(encrypted: String?) {
        preferences.saveString("jiocloud_encrypted_key", encrypted)
    }

    /**
     * The key is deleted before the save, so the stored JSON always holds exactly inputMap, with
     * no merge as in setDraftMessagesMap.
     */
    override fun setHostMeetingMap(inputMap: Map<String, List<String>>) {
        val json = Gson().toJson(inputMap)
        preferences.delete("host_meeting_map")
        preferences.saveString("host_meeting_map", json)
    }

    /**
     * A new OfficialMeetingMapParser is built per call over official_meeting_map.
     */
    override fun getGetOfficialMeetingMap(): Map<String, Boolean> {
        val officialMeetingMapParser = OfficialMeetingMapParser(preferences)
        return officialMeetingMapParser.parse("official_meeting_map")
    }

    /**
     * Encoded with org.json instead of Gson. Example: {"m1": true} is saved as {"m1":true}, and
     * the earlier value is deleted first.
     */
    override fun setOfficialMeetingMap(inputMap: Map<String, Boolean>) {
        val json = JSONObject(inputMap).toString()
        preferences.delete("official_meeting_map")
        preferences.saveString("official_meeting_map", json)
    }

    override fun setBPUserId(bpUserId: String?) {
        preferences.saveString("jio_cloud_bp_user_id", bpUserId)
    }

    override fun setJcUserId(jcUserId: String) {
        preferences.saveString("jiocloud_user_id", jcUserId)
    }

    override fun setAddToMeetingHash(addToMeetingHash: String?) {
        preferences.saveString("add-to-meeting-hash", addToMeetingHash)
    }

    override fun setMaxAudienceCount(count: Int) {
        preferences.saveInt("max_audience_count", count)
    }

    override fun isSquareTileEnabled(): Boolean
        = preferences.getBoolean("square_tiles", false)

    override fun setSquareTileEnabled(value: Boolean) {
        preferences.saveBoolean("square_tiles", value)
    }

    override fun setAvailableMemorySize(value: Int) {
        preferences.saveInt("virtualBackgroundMemorySize", value)
    }

    override fun setAutoCopyMeetingLink(value: Boolean) {
        preferences.saveBoolean("auto_copy_meeting_link", value)
    }

    override fun setWebLoginDelay(value: Long) {
        preferences.saveLong("setWebLoginDelay", value)
    }

    override fun setDiagnosticsEventsCaptureEnabled(value: Boolean) {
        preferences.saveBoolean("isDiagnosticsEventsCaptureEnabled", value)
    }

    override fun setIsCoreSdkEnable(value: Boolean) {
        preferences.saveBoolean("isCoreSdkEnable", value)
    }

    override fun setMigrationCompleted(responseSuccess: Boolean) {
        preferences.saveBoolean("isMigrationCompleted", responseSuccess)
    }

    /**
     * These are the images getGetUserChosenBackgroundImages returns.
     */
    override fun setUserChosenBackgroundImages(backgroundImages: Set<String>) {
        preferences.saveStringSet("virtual_backgrounds", backgroundImages)
    }

    override fun isRecordingPlayEnabled(): Boolean {
        return preferences.getBoolean("RECORDING_PLAY_ENABLED", false)
    }

    override fun setRecordingPlayEnabled(isEnabled: Boolean) {
        preferences.saveBoolean("RECORDING_PLAY_ENABLED", isEnabled)
    }

    override fun setSelectedVirtualBackgroundHash(value: String?) {
        preferences.saveString("selected_virtual_background_hash", value)
    }

    /**
     * The !! throws if getString returns null. The key is deleted by clearSharedPref, so
     * afterwards it reads "".
     */
    override fun getGetSelectedVirtualBackgroundHash(): String {
        return preferences.getString("selected_virtual_background_hash", "")!!
    }

    override fun setClientLogsEnabled(value: Boolean) {
        preferences.saveBoolean("isClientLogEnabled", value)
    }

    override fun getGetIsWhiteBoardEnabled(): Boolean
        = preferences.getBoolean("is_whiteboard_enabled", false)

    override fun setIsWhiteBoardEnabled(isWhiteBoardEnabled: Boolean) {
        preferences.saveBoolean("is_whiteboard_enabled", isWhiteBoardEnabled)
    }

    override fun setWhiteBoardAPI(whiteBoardApi: String?) {
        preferences.saveString("whiteboard_api", whiteBoardApi)
    }

    /**
     * Defaults to true. clearSharedPref deletes the key, so after sign-out it reads true again.
     */
    override fun isCustomVideoLayout(): Boolean
        = preferences.getBoolean("is_custom_layout", true)

    override fun setIsCustomVideoLayout(isCustomLayout: Boolean) {
        preferences.saveBoolean("is_custom_layout", isCustomLayout)
    }

    /**
     * Deletes the listed session, profile and account keys one by one, then runs the
     * meeting-setting and notification helpers. Unlisted keys survive, for example
     * DRAFT_MESSAGES_MAP, guestuserid, tokenid, api_base_url and the app-update keys other than
     * app_download_status; clearAllPreferences is the full wipe.
     */
    override fun clearSharedPref() {
        preferences.apply {
            delete("videoShare")
            delete("isPhotoSaved")
            delete("username")
            delete("tanent_url")
            delete("meeting_id")
            delete("operator_user")
            delete("operator_pass")
            delete("chat_background")
            delete("auth_flag")
            delete("tokenId")
            delete("jwtToken")
            delete("refreshToken")
            delete("jwt_expires_on")
            delete("reftoken_expires_on")
            delete("ownerId")
            delete("uri")
            delete("dashboard")
            delete("corporate_user")
            delete("personalroom")
            delete("personal_room_meeting_id")
            delete("personal_room_pin")
            delete("user_profile_photo")
            delete("profile_picture_modified_time")
            delete("first_time_edit_profile")
            delete("auth_success")
            delete("is_in_active_call")
            delete("selected_tab")
            delete("selected_meet_now_tab")
            delete("refresh_recents")
            delete("remember")
            delete("user_logged_in")
            delete("host_meeting_pref_video")
            delete("participant_meeting_pref_video")
            delete("is_profile_photo_set")
            delete("useremail")
            delete("is_recording_enabled")
            delete("entered_phone_number")
            delete("Job Title")
            delete("Department")
            delete("Location")
            delete("white_listed_token")
            delete("joinBeforeHost")
            delete("allow_my_organization_only")
            delete("isWaitingRoom")
            delete("dont_allow_guest")
            delete("is_white_listed")
            delete("showBigBanner")
            delete("vcroom")
            delete("is_self_view_muted")
            delete("first_time_password_change")
            delete("host_meeting_pref")
            delete("participant_meeting_pref")
            delete("safe_driving_mode_global")
            // Deleting base_url makes getGetBaseUrlLink fall back to StringConstants.IDC_API.
            delete("base_url")
            delete("userLastName")
            delete("access_phone_contacts_sync")
            delete("jiocloud_user_id")
            delete("jio_cloud_bp_user_id")
            delete("add-to-meeting-hash")
            delete("jwtGuestToken")
            // With cpu_profile gone, getGetCpuProfile uses video_resolution_from_config, which
            // this method keeps.
            delete("cpu_profile")
            delete("isTanentFileAttachementEnabled")
            delete("is_custom_layout")
            delete("meetingIdList")
            delete("isTempUser")
            delete("accountType")
            delete("is_clevertap_login_recorded")
            delete("isLawyerUser")

            delete("JOIN_MEETING_USER_NAME")
            delete("EMAIL_NOTIFICATION_ENABLED")
            delete("SMS_NOTIFICATION_ENABLED")
            delete("MEETING_PUSH_NOTIFICATION_ENABLED")

            delete("localCachedContacts")
            delete("app_download_status")
            delete("selected_virtual_background_hash")

            delete("has_session_expired")
            delete("featureEnabledDetails")
            delete("subscriptionInfo")
            delete("rilCorporateUser")
            delete("isDataProtectionEnabled")
        }

        // The two helpers run after the main list, so a sign-out also resets meeting settings and
        // notification preferences.
        clearMeetingSettingPreferences()
        clearWhatsAppSettingPreferences()
    }

    /**
     * Also called by clearSharedPref. Deleting fit_to_screen and show_non_video_participant brings
     * back their true defaults, and allow_to_chat_with reads "everyone" again.
     */
    override fun clearMeetingSettingPreferences() {
        preferences.apply {
            delete("alllow_rename_meeting")
            delete("playchime_meeting")
            delete("mute_onEntry_meeting")
            delete("lock_share_meeting")
            delete("user_room_lock")
            delete("allow_to_chat_with")
            delete("show_name_on_join")
            delete("show_non_video_participant")
            delete("mute_microphone_global")
            delete("fit_to_screen")
        }
    }

    /**
     * Clears the whole draft map. This is the only way to drop entries, since setDraftMessagesMap
     * merges.
     */
    override fun clearDraftMessages() {
        preferences.apply {
            delete("DRAFT_MESSAGES_MAP")
        }
    }

    /**
     * Removes the meeting user name and the isFirstTimeGroupOTT flag that isRememberMeChecked
     * writes.
     */
    override fun clearMeetingUserPref() {
        preferences.apply {
            delete("meetingusername")
            delete("isFirstTimeGroupOTT")
        }
    }

    /**
     * Clears the user's WhatsApp preferences and banner counters.
     * WHATS_APP_NOTIFICATION_FEATURE_ENABLED and WHATS_APP_NOTIFICATION_NUMBER_LORLANIA are not
     * deleted, so they survive clearSharedPref.
     */
    private fun clearWhatsAppSettingPreferences() {
        preferences.apply {
            delete("WHATS_APP_NOTIFICATION_BANNER_ENABLED")
            delete("WHATS_APP_NOTIFICATION_ENABLED")
            delete("WHATS_APP_BANNER_DISPLAY_COUNT")
            delete("WHATS_APP_NOTIFICATION_NUMBER_USER")
            delete("WHATS_APP_BANNER_DISPLAY_MAX_COUNT")
        }
    }

    /**
     * Removes both guest keys. clearSharedPref removes only jwtGuestToken.
     */
    override fun clearGuestToken() {
        preferences.delete("jwtGuestToken")
        preferences.delete("guestuserid")
    }

    /**
     * Delegates to Preferences.clear, which removes every key, including those every selective
     * clear method keeps.
     */
    override fun clearAllPreferences() {
        preferences.clear()
    }

    override fun setBubbleAnimationEnabled(value: Boolean) {
        preferences.saveBoolean("active_speaker_bubble_animation", value)
    }

    override fun isAttendeeSectionEnabled(): Boolean
        = preferences.getBoolean("isAttendeeSectionEnabled", false)

    override fun setAttendeeSectionEnabled(value: Boolean) {
        preferences.saveBoolean("isAttendeeSectionEnabled", value)
    }

    override fun isBubbleAnimationEnabled(): Boolean
        = preferences.getBoolean("active_speaker_bubble_animation", false)

    /**
     * Returns "" when isValidAndNotEmpty rejects the owner id. Otherwise it returns
     * HelperUtility.getHashedString of it. The raw id is not stored by this method.
     */
    override fun getGetHashedUserId(): String {
        var ownerId = getOwnerId
        var hashedValue = ""
        if (isValidAndNotEmpty(ownerId)) {
            ownerId = HelperUtility.getHashedString(ownerId!!)
            hashedValue = ownerId
        }
        return hashedValue
    }

    override fun setMessageRingtone(ringtone: String?) {
        preferences.saveString("messageRingtone", ringtone)
    }

    override fun setMessageRingtoneName(ringtoneTitle: String) {
        preferences.saveString("messageRingtoneName", ringtoneTitle)
    }

    override fun setMessageVibrationType(vibrationType: String) {
        preferences.saveString("messageVibrationName", vibrationType)
    }

    /**
     * Defaults to "OFF", like the meeting vibration type. The message ringtone and name default to
     * "".
     */
    override fun getGetMessageVibrationType(): String
        = preferences.getString("messageVibrationName", "OFF")!!
    override fun getGetMessageRingtone(): String
        = preferences.getString(
            "messageRingtone",
            ""
        )!!

    override fun getGetMessageRingtoneName(): String
        = preferences.getString(
            "messageRingtoneName",
            ""
        )!!
    /**
     * Defaults to 1800000 when setMessageDeletionTime has not run.
     */
    override fun getGetMessageDeletionTime(): Long
        = preferences.getLong("messageDeleteTime", 1800000L)

    override fun setMessageDeletionTime(messageDeletionTime: Long) {
        preferences.saveLong("messageDeleteTime", messageDeletionTime)
    }

    override fun isMessageDeleteEnabled(): Boolean
        = preferences.getBoolean("isMessageDeleteEnabled", false)

    override fun setIsMessageDeleteEnabled(isMessageDeleteEnabled: Boolean) {
        preferences.saveBoolean("isMessageDeleteEnabled", isMessageDeleteEnabled)
    }

    override fun setFirebaseCrashEnabled(isFirebaseCrashEnabled: Boolean) {
        preferences.saveBoolean("is_firebase_crash_enabled", isFirebaseCrashEnabled)
    }

    override fun setGAEventsCaptureEnabled(IsGAEventsCaptureEnabled: Boolean) {
        preferences.saveBoolean("isGAEventsCaptureEnabled", IsGAEventsCaptureEnabled)
    }

    override fun setCipherDisabledList(cipherDisabledList: Set<String>) {
        preferences.saveStringSet("cipherDisabledList", cipherDisabledList)
    }

    /**
     * isWaitingRoom is deleted by clearSharedPref.
     */
    override fun isEnableWaitingRoom(): Boolean {
        return preferences.getBoolean("isWaitingRoom", false)
    }

    override fun setEnableWaitingRoom(isWaitingRoomEnable: Boolean) {
        preferences.saveBoolean("isWaitingRoom", isWaitingRoomEnable)
    }

    override fun isInviteParticipantEnabled(): Boolean
        = preferences.getBoolean("isInviteParticipantEnabled", false)

    override fun setInviteParticipantEnabled(isInviteParticipantEnabled: Boolean) {
        preferences.saveBoolean("isInviteParticipantEnabled", isInviteParticipantEnabled)
    }

    override fun setShowNameOnJoinMeeting(ShowNameOnJoinMeeting: Boolean) {
        preferences.saveBoolean("show_name_on_join_global", ShowNameOnJoinMeeting)
    }

    override fun setShowNameOnJoinMeetingGlobal(ShowNameOnJoinMeetingGlobal: Boolean) {
        preferences.saveBoolean(
            "show_name_on_join_global",
            ShowNameOnJoinMeetingGlobal
        )
    }

    /**
     * A separate marker key that records whether the show-name default was set. It does not alter
     * show_name_on_join_global.
     */
    override fun isShowNameOnJoinMeetingGlobalDefaultValueSet(): Boolean
        = preferences.getBoolean("show_name_on_join_global_default_value", false)

    override fun setShowNameOnJoinMeetingGlobalDefaultValue(ShowNameOnJoinMeetingGlobal: Boolean) {
        preferences.saveBoolean(
            "show_name_on_join_global_default_value",
            ShowNameOnJoinMeetingGlobal
        )
    }

    override fun setShowPlusInfoSection(IsShowInfoSection: Boolean) {
        preferences.saveBoolean("showPlusPlanInfo", IsShowInfoSection)
    }

    override fun setAccountType(accountType: String?) {
        preferences.saveString("accountType", accountType)
    }

    /**
     * A null argument throws at isTempUser!!. clearSharedPref deletes isTempUser.
     */
    override fun setIsTempUser(isTempUser: Boolean?) {
        preferences.saveBoolean("isTempUser", isTempUser!!)
    }

    override fun getGetIsTempUser(): Boolean
        = preferences.getBoolean("isTempUser", false)

    override fun setAccessPhoneContact(isAccess: Boolean) {
        preferences.saveBoolean("access_phone_contact", isAccess)
    }

    override fun setThankYouImage(thankYouImage: String?) {
        preferences.saveString("ThankYouImageURL", thankYouImage)
    }

    override fun setSkipUnmuteConfirmation(value: Boolean) {
        preferences.saveBoolean("skipUnMuteConfirmation", value)
    }

    override fun setLocalCachedSearch(localCachedSearch: String) {
        preferences.saveString("localCachedContacts", localCachedSearch)
    }

    override fun setWhatsNewDescriptionData(data: String?) {
        preferences.saveString("whats_new_description", data)
    }

    override fun setGoogleWhiteListUrlList(urls: Set<String>) {
        preferences.saveStringSet("google_whitelist_urls", urls)
    }

    override fun setFBWhiteListUrlList(urls: Set<String>) {
        preferences.saveStringSet("fb_whitelist_urls", urls)
    }

    override fun setSAMLWhiteListUrlList(urls: Set<String>) {
        preferences.saveStringSet("saml_whitelist_urls", urls)
    }

    override fun setIsInviteToScheduleMeetingEnabled(isInviteEnabled: Boolean) {
        preferences.saveBoolean("enableScheduleMeetingInvite", isInviteEnabled)
    }

    override fun setIsCreateWebinarEnabled(isCreateWebinarEnabled: Boolean) {
        preferences.saveBoolean("is_create_webinar_enabled", isCreateWebinarEnabled)
    }

    override fun setIsAddToLorlaNiaEnabled(isInviteEnabled: Boolean) {
        preferences.saveBoolean("enableAddToLorlaNia", isInviteEnabled)
    }

    override fun setIsAgoraVCEnabled(isInviteEnabled: Boolean) {
        preferences.saveBoolean("is_agora_vc_enabled", isInviteEnabled)
    }

    override fun setBadConnectionCheckEnabled(isBadConnectionCheckEnabled: Boolean) {
        preferences.saveBoolean("badConnectionCheckEnabled", isBadConnectionCheckEnabled)
    }

    override fun setIsPopupEnabledToShowMicMutedOnSpeaking(isPopupEnabled: Boolean) {
        preferences.saveBoolean("isPopupEnabledToShowMicMutedOnSpeaking", isPopupEnabled)
    }

    override fun setIsCustomLayoutMadeAsPrimaryLayout(isCustomisationLayoutAsPrimary: Boolean) {
        preferences.saveBoolean(
            "IsCustomLayoutMadeAsPrimaryLayout",
            isCustomisationLayoutAsPrimary
        )
    }

    override fun setGuestUserId(value: String?) {
        preferences.saveString("guestuserid", value)
    }

    override fun setGuestJwtToken(value: String?) {
        preferences.saveString("jwtGuestToken", value)
    }

    override fun getGetShowConnectedTime(): Boolean {
        return preferences.getBoolean("display_connected_time", false)
    }

    override fun setShowConnectedTime(ShowConnectedTime: Boolean) {
        preferences.saveBoolean("display_connected_time", ShowConnectedTime)
    }

    override fun setCurrentMeetingId(currentMeetingId: String?) {
        preferences.saveString("current_meetin_id", currentMeetingId)
    }

    override fun setDecryptedSessionKey(decryptedSessionKey: String?) {
        preferences.saveString("jiocloud_session_key", decryptedSessionKey)
    }

    override fun setSoftMuteOnEntryPMI(value: Boolean) {
        preferences.saveBoolean("soft_mute_onEntry_PMI", value)
    }

    override fun setHardMuteOnEntryPMI(value: Boolean) {
        preferences.saveBoolean("hard_mute_onEntry_PMI", value)
    }

    override fun getGetSoftMuteOnEntryPMI(): Boolean
        = preferences.getBoolean("soft_mute_onEntry_PMI", false)

    override fun getGetHardMuteOnEntryPMI(): Boolean
        = preferences.getBoolean("hard_mute_onEntry_PMI", false)

    override fun setFileAttachemntEnabledForTanent(isFileAttachemntEnabledForTanent: Boolean) {
        preferences.saveBoolean(
            "isTanentFileAttachementEnabled",
            isFileAttachemntEnabledForTanent
        )
    }

    override fun getGetMuteSelfView(): Boolean
        = preferences.getBoolean("is_self_view_muted", false)

    override fun setMuteSelfView(fitToScreen: Boolean) {
        preferences.saveBoolean("is_self_view_muted", fitToScreen)
    }

    /**
     * Defaults to "". This path key is separate from selected_virtual_background_hash.
     */
    override fun getGetStoredSelectedBackgroundImage(): String? {
        return preferences.getString("changebackgroundImagePath", "")
    }

    override fun storeSelectedBackgroundImage(imageURL: String?) {
        preferences.saveString("changebackgroundImagePath", imageURL)
    }

    /**
     * Uses the getBoolean overload with no default, so an unset key reads as whatever Preferences
     * supplies.
     */
    override fun getIsCohostToolTipShown(): Boolean {
        return preferences.getBoolean("cohostToolTipShown")
    }

    override fun setIsCohostToolTipShown(value: Boolean) {
        preferences.saveBoolean("cohostToolTipShown", value)
    }

    override fun getGetFirstTimeEditProfile(): Boolean
        = preferences.getBoolean("first_time_edit_profile", false)

    override fun setFirstTimeEditProfile(isFirstTimeEditProfile: Boolean) {
        preferences.saveBoolean("first_time_edit_profile", isFirstTimeEditProfile)
    }

    /**
     * Defaults to true. clearMeetingSettingPreferences deletes fit_to_screen, so it returns to
     * true.
     */
    override fun isFitToScreen(): Boolean
        = preferences.getBoolean("fit_to_screen", true)

    override fun setFitToScreen(fitToScreen: Boolean) {
        preferences.saveBoolean("fit_to_screen", fitToScreen)
    }

    /**
     * The general, court-room and non-court-room private chat flags are three independent keys
     * that all default to false.
     */
    override fun isPrivateChatEnabled(): Boolean {
        return preferences.getBoolean("privateChatEnabled", false)
    }

    override fun setPrivateChatEnabled(isPrivateChatEnabled: Boolean) {
        preferences.saveBoolean("privateChatEnabled", isPrivateChatEnabled)
    }

    override fun isCourtRoomPrivateChatEnabled(): Boolean {
        return preferences.getBoolean("privateCourtRoomChatEnabled", false)
    }

    override fun setCourtRoomPrivateChatEnabled(isCourtRoomPrivateChatEnabled: Boolean) {
        preferences.saveBoolean("privateCourtRoomChatEnabled", isCourtRoomPrivateChatEnabled)
    }

    override fun isNonCourtRoomPrivateChatEnabled(): Boolean {
        return preferences.getBoolean("privateNonCourtRoomChatEnabled", false)
    }

    override fun setNonCourtRoomPrivateChatEnabled(isNonCourtRoomPrivateChatEnabled: Boolean) {
        preferences.saveBoolean(
            "privateNonCourtRoomChatEnabled",
            isNonCourtRoomPrivateChatEnabled
        )
    }

    override fun setEventsEnvBaseUrl(value: String?) {
        preferences.saveString("events_api_base_url", value)
    }

    override fun getGetEventsEnvBaseUrl(): String? {
        // Defaults to the built-in events URL until setEventsEnvBaseUrl runs.
        return preferences.getString("events_api_base_url", "https://events.example")
    }

    override fun setEnableExternalInvite(value: Boolean) {
        preferences.saveBoolean("enableExternalInvite", value)
    }

    override fun getGetEnableExternalInvite(): Boolean {
        return preferences.getBoolean("enableExternalInvite", false)
    }

    override fun isClassRoomModeEnabled(): Boolean
        = preferences.getBoolean("isClassRoomMode", false)
    override fun setClassRoomModeEnabled(isClassRoomModeEnabled: Boolean) {
            preferences.saveBoolean("isClassRoomMode", isClassRoomModeEnabled)
        }

    /**
     * Defaults to true, unlike read receipts, which default to false.
     */
    override fun isReactionsEnabled(): Boolean
        = preferences.getBoolean("isReactionsEnabled", true)
    override fun setReactionsEnabled(isReactionsEnabled: Boolean) {
            preferences.saveBoolean("isReactionsEnabled", isReactionsEnabled)
        }

    override fun isReadReceiptsEnabled(): Boolean
        = preferences.getBoolean("isReadReceiptsEnabled", false)

    override fun setIsReadReceiptsEnabled(isReadReceiptsEnabled: Boolean) {
        preferences.saveBoolean("isReadReceiptsEnabled", isReadReceiptsEnabled)
    }

    /**
     * rilCorporateUser is deleted by clearSharedPref.
     */
    override fun getGetRILUser(): Boolean
        = preferences.getBoolean("rilCorporateUser", false)

    override fun setRILUser(rilCorporateUser: Boolean) {
        preferences.saveBoolean("rilCorporateUser", rilCorporateUser)
    }

    override fun setMicStatusSortEnabled(value: Boolean) {
        preferences.saveBoolean("mic_status_sort_enabled", value)
    }

    override fun getGetMicStatusSortEnabled(): Boolean {
        return preferences.getBoolean("mic_status_sort_enabled", false)
    }

    override fun setIsDeviceErrorPopupEnabled(value: Boolean) {
        preferences.saveBoolean("isDeviceErrorPopupEnabled", value)
    }

    override fun getGetIsDeviceErrorPopupEnabled(): Boolean
        = preferences.getBoolean("isDeviceErrorPopupEnabled", false)

    override fun getGetIsDeclineMeetingEnable(): Boolean
        = preferences.getBoolean("isDeclineMeetingEnable", false)

    /**
     * A null argument throws at isDecline!! before saving.
     */
    override fun setIsDeclineMeetingEnable(isDecline: Boolean?) {
        preferences.saveBoolean("isDeclineMeetingEnable", isDecline!!)
    }

    override fun setIsNoiseCancellationEnabled(value: Boolean) {
        preferences.saveBoolean("isNoiseCancellationEnabled", value)
    }

    /**
     * Two different keys: isNoiseCancellationEnabled defaults to false, and noise_cancellation
     * (next) defaults to true.
     */
    override fun getGetIsNoiseCancellationEnabled(): Boolean
        = preferences.getBoolean("isNoiseCancellationEnabled", false)

    override fun getGetIsNoiseCancellation(): Boolean
        = preferences.getBoolean("noise_cancellation", true)

    override fun setNoiseCancellation(value: Boolean) {
        preferences.saveBoolean("noise_cancellation", value)
    }

    override fun getGetAlwaysTurnOffVideo(): Boolean
        = preferences.getBoolean("turn_off_video_global", false)

    override fun setAlwaysTurnOffVideo(value: Boolean) {
        preferences.saveBoolean("turn_off_video_global", value)
    }

    /**
     * mute_microphone_global is deleted by clearMeetingSettingPreferences. turn_off_video_global
     * is kept.
     */
    override fun getGetAlwaysMuteMicrophone(): Boolean
        = preferences.getBoolean("mute_microphone_global", false)

    override fun setAlwaysMuteMicrophone(value: Boolean) {
        preferences.saveBoolean("mute_microphone_global", value)
    }

    override fun setAlwaysShowVideoPreview(value: Boolean) {
        preferences.saveBoolean("always_show_video_preview", value)
    }

    /**
     * Despite the name, this writes isFirstTimeGroupOTT, which getGetIsRememberMeChecked reads. A
     * null argument throws at the !!.
     */
    override fun isRememberMeChecked(isOttPurchaseUsed: Boolean?) {
        preferences.saveBoolean("isFirstTimeGroupOTT", isOttPurchaseUsed!!)
    }

    override fun getGetIsRememberMeChecked(): Boolean? {
        return preferences.getBoolean("isFirstTimeGroupOTT", false)
    }

    /**
     * The name is used as the key itself, so it shares one key space with every other entry here.
     * A name equal to an existing key, such as "meeting_count", overwrites that value. A null name
     * throws.
     */
    override fun setListOfPopDisplayed(name: String?, version: Int) {
        preferences.saveInt(name!!, version)
    }

    /**
     * Returns 0 for a name never saved. A null name throws at name!!.
     */
    override fun getListOfPopDisplayed(name: String?): Int {
        return preferences.getInt(name!!, 0)
    }

    override fun getGetPhoneContactsSync(): Boolean
        = preferences.getBoolean("access_phone_contacts_sync", true)

    override fun setPhoneContactsSync(value: Boolean) {
        preferences.saveBoolean("access_phone_contacts_sync", value)
    }

    /**
     * Defaults to 5 when unset.
     */
    override fun getMaxLocalSearchLimit(): Int
        = preferences.getInt("maxLocalSearchLimit", 5)

    override fun setMaxLocalSearchLimit(value: Int) {
        preferences.saveInt("maxLocalSearchLimit", value)
    }

    /**
     * The smoothness level defaults to 3, and the interval between indications to 1000.
     */
    override fun getGetVolumeIndicationSmoothnessLevel(): Int
        = preferences.getInt("volumeIndicationSmoothnessLevel", 3)
    override fun getGetTimeIntervalBetweenTwoVolumeIndication(): Int
        = preferences.getInt("timeIntervalBetweenTwoVolumeIndication", 1000)

    override fun setVolumeIndicationSmoothnessLevel(value: Int) {
        preferences.saveInt("volumeIndicationSmoothnessLevel", value)
    }

    override fun setTimeIntervalBetweenTwoVolumeIndication(value: Int) {
        preferences.saveInt("timeIntervalBetweenTwoVolumeIndication", value)
    }

    override fun setParticipantRefreshTime(pariticipantRefreshTime: Long) {
        preferences.saveLong("participant_refresh_time", pariticipantRefreshTime)
    }

    /**
     * Defaults to 5000L until setParticipantRefreshTime runs.
     */
    override fun getGetParticipantRefreshTime(): Long?
        = preferences.getLong(
            "participant_refresh_time",
            5000L
        )

    /**
     * Defaults to 5. setCohostLimit ignores null, so a saved limit cannot be reset to 5 through
     * it.
     */
    override fun getCohostLimit(): Int
        = preferences.getInt("cohostLimit", 5)

    override fun setCohostLimit(cohostLimit: Int?) {
        if (cohostLimit != null) {
            preferences.saveInt("cohostLimit", cohostLimit)
        }
    }

    /**
     * allow_my_organization_only is deleted by clearSharedPref.
     */
    override fun getGetAllowOnlyMyOrganization(): Boolean
        = preferences.getBoolean("allow_my_organization_only", false)

    override fun setAllowOnlyMyOrganization(value: Boolean) {
        preferences.saveBoolean("allow_my_organization_only", value)
    }

    override fun getGetClientDomain(): String?
        = preferences.getString("clientDomain", "")

    override fun setClientDomain(value: String?) {
        preferences.saveString("clientDomain", value)
    }

    override fun getGetForceMuteEnable(): Boolean
        = preferences.getBoolean("forceMuteEnable", false)

    override fun setForceMuteEnable(value: Boolean) {
        preferences.saveBoolean("forceMuteEnable", value)
    }

    override fun getGetIsAORLawyerUser(): Boolean
        = preferences.getBoolean("isLawyerUser", false)

    /**
     * Writes isLawyerUser, which getGetIsAORLawyerUser reads and clearSharedPref deletes. A null
     * argument throws at the !!.
     */
    override fun isAORLawyerUser(isLawyerUser: Boolean?) {
        preferences.saveBoolean("isLawyerUser", isLawyerUser!!)
    }

    override fun getGetIsDiscoverabilityEnabled(): Boolean
        = preferences.getBoolean("is_discoverability", false)

    override fun setIsDiscoverabilityEnabled(value: Boolean) {
        preferences.saveBoolean("is_discoverability", value)
    }

    override fun getGetIsFreeTierUser(): Boolean
        = preferences.getBoolean("isFreeTierUser", false)

    override fun setIsFreeTierUser(value: Boolean) {
        preferences.saveBoolean("isFreeTierUser", value)
    }

    override fun getGetIsNetworkQualityInCallAlertsEnabled(): Boolean
        = preferences.getBoolean("IsNetworkQualityInCallAlertsEnabled", false)

    override fun setIsNetworkQualityInCallAlertsEnabled(value: Boolean) {
        preferences.saveBoolean("IsNetworkQualityInCallAlertsEnabled", value)
    }

    override fun getGetIsNetworkQualityNetworkSignalBarEnabled(): Boolean
        = preferences.getBoolean("IsNetworkQualityNetworkSignalBarEnabled", false)

    override fun setIsNetworkQualityNetworkSignalBarEnabled(value: Boolean) {
        preferences.saveBoolean("IsNetworkQualityNetworkSignalBarEnabled", value)
    }

    /**
     * is_recording_enabled is deleted by clearSharedPref.
     */
    override fun getGetIsRecordingEnabled(): Boolean
        = preferences.getBoolean("is_recording_enabled", false)

    override fun setIsRecordingEnabled(value: Boolean) {
        preferences.saveBoolean("is_recording_enabled", value)
    }

    /**
     * Read by isRecurringMeetingFeatureEnabled for users who are not corporate.
     */
    override fun getGetIsRecurringMeetingEnabled(): Boolean
        = preferences.getBoolean("RecurringMeetingEnabled", false)

    override fun setIsRecurringMeetingEnabled(value: Boolean) {
        preferences.saveBoolean("RecurringMeetingEnabled", value)
    }

    override fun getGetProfileDebugLoggingLevel(): Int
        = preferences.getInt("ProfileDebugLoggingLevel", 0)

    override fun setProfileDebugLoggingLevel(value: Int) {
        preferences.saveInt("ProfileDebugLoggingLevel", value)
    }

    /**
     * Read through getSafeBooleanPref, so a store exception returns false.
     */
    override fun getGetShowAgoraCallDetails(): Boolean
        = getSafeBooleanPref("show_agora_call_details", false)

    override fun setShowAgoraCallDetails(value: Boolean) {
        preferences.saveBoolean("show_agora_call_details", value)
    }

    /**
     * Reads first_time_password_change, which clearSharedPref deletes, so this returns false after
     * sign-out.
     */
    override fun getHasPasswordChangedAfterLogin(): Boolean
        = preferences.getBoolean("first_time_password_change", false)

    override fun setHasPasswordChangedAfterLogin(value: Boolean) {
        preferences.saveBoolean("first_time_password_change", value)
    }

    /**
     * has_session_expired is deleted by clearSharedPref.
     */
    override fun getHasSessionExpired(): Boolean
        = preferences.getBoolean("has_session_expired", false)

    override fun setHasSessionExpired(value: Boolean) {
        preferences.saveBoolean("has_session_expired", value)
    }

    override fun isBreakOutRoomActive(): Boolean
        = preferences.getBoolean("is_breakoutroom_enable", false)

    override fun setBreakOutRoomActive(value: Boolean) {
        preferences.saveBoolean("is_breakoutroom_enable", value)
    }

    /**
     * The login-recorded key is deleted by clearSharedPref, so it reads false again after
     * sign-out.
     */
    override fun isCleverTapLoggedInEventRecorded(): Boolean
        = preferences.getBoolean("is_clevertap_login_recorded", false)

    override fun setCleverTapLoggedInEventRecorded(value: Boolean) {
        preferences.saveBoolean("is_clevertap_login_recorded", value)
    }

    /**
     * The all, enterprise and RIL variants are three independent keys that default to false. None
     * is derived from the others.
     */
    override fun isCpassEnabledForAll(): Boolean
        = preferences.getBoolean("isCpassEnabledForAll", false)

    override fun setCpassEnabledForAll(value: Boolean) {
        preferences.saveBoolean("isCpassEnabledForAll", value)
    }

    override fun isCpassEnabledForEnterprise(): Boolean
        = preferences.getBoolean("isCpassEnabledForEnterprise", false)

    override fun setCpassEnabledForEnterprise(value: Boolean) {
        preferences.saveBoolean("isCpassEnabledForEnterprise", value)
    }

    override fun isCpassEnabledForRil(): Boolean
        = preferences.getBoolean("isCpassEnabledForRIL", false)

    override fun setCpassEnabledForRil(value: Boolean) {
        preferences.saveBoolean("isCpassEnabledForRIL", value)
    }

    override fun isCustomUser(): Boolean
        = preferences.getBoolean("isCustomUser", false)

    override fun setIsCustomUser(value: Boolean) {
        preferences.saveBoolean("isCustomUser", value)
    }

    override fun setDebugLogsEnabled(value: Boolean) {
        preferences.saveBoolean("debugLogsEnabled", value)
    }

    override fun isLiveStreamingAgoraEnabled(): Boolean
        = preferences.getBoolean("isLiveStreamingAgoraEnabled", false)

    override fun setLiveStreamingAgoraEnabled(value: Boolean) {
        preferences.saveBoolean("isLiveStreamingAgoraEnabled", value)
    }

    override fun isLiveStreamingEnabled(): Boolean
        = preferences.getBoolean("isLiveStreamingEnabled", false)

    override fun setLiveStreamingEnabled(value: Boolean) {
        preferences.saveBoolean("isLiveStreamingEnabled", value)
    }

    /**
     * Defaults to true, unlike most feature flags here.
     */
    override fun isMultiDeviceCallSupport(): Boolean
        = preferences.getBoolean("multiDeviceCallSupport", true)

    override fun setMultiDeviceCallSupport(value: Boolean) {
        preferences.saveBoolean("multiDeviceCallSupport", value)
    }

    override fun isMultilingualEnabled(): Boolean
        = preferences.getBoolean("isMultilingualEnabled", false)

    override fun setMultilingualEnabled(value: Boolean) {
        preferences.saveBoolean("isMultilingualEnabled", value)
    }

    override fun isOtherMultilingualEnabled(): Boolean
        = preferences.getBoolean("isOtherMultilingualEnabled", false)

    override fun setOtherMultilingualEnabled(value: Boolean) {
        preferences.saveBoolean("isOtherMultilingualEnabled", value)
    }

    override fun setRateUsEnabled(value: Boolean) {
        preferences.saveBoolean("isRateUsEnabled", value)
    }

    override fun setRecordModeFlag(value: Boolean) {
        preferences.saveBoolean("recordchat", value)
    }

    override fun isRestrictedMeetingEnabled(): Boolean
        = preferences.getBoolean("restrictedMeetingEnabled", false)

    override fun setRestrictedMeetingEnabled(value: Boolean) {
        preferences.saveBoolean("restrictedMeetingEnabled", value)
    }

    override fun isSTBQRCodeScanForEnterprise(): Boolean
        = preferences.getBoolean("stb_qr_code_enterprise", false)

    override fun setSTBQRCodeScanForEnterprise(value: Boolean) {
        preferences.saveBoolean("stb_qr_code_enterprise", value)
    }

    override fun isSTBQRScanEnabled(): Boolean
        = preferences.getBoolean("isSTBQRScanEnabled", false)

    override fun setIsSTBQRScanEnabled(value: Boolean) {
        preferences.saveBoolean("isSTBQRScanEnabled", value)
    }

    /**
     * Defaults to false and is not deleted by any clear method except clearAllPreferences.
     */
    override fun isSplashScreenDisplayed(): Boolean
        = preferences.getBoolean("splash_screen_displayed", false)

    override fun setSplashScreenDisplayed(value: Boolean) {
        preferences.saveBoolean("splash_screen_displayed", value)
    }

    /**
     * Defaults to true, so an upgrade plan is treated as available until this is set to false.
     */
    override fun isUpgradePlanAvailable(): Boolean
        = preferences.getBoolean("isUpgradePlanAvailable", true)

    override fun setIsUpgradePlanAvailable(value: Boolean) {
        preferences.saveBoolean("isUpgradePlanAvailable", value)
    }

    override fun isVideoResolutionEnabled(): Boolean
        = preferences.getBoolean("VideoResolutionEnabled", false)

    override fun setVideoResolutionEnabled(value: Boolean) {
        preferences.saveBoolean("VideoResolutionEnabled", value)
    }

    /**
     * Writes the keys read by getGetShowFacebookLogin and getGetShowGoogleLogin. Both default to
     * false.
     */
    override fun setShowFacebookLogin(value: Boolean) {
        preferences.saveBoolean("socialFacebookLogin", value)
    }

    override fun setShowGoogleLogin(value: Boolean) {
        preferences.saveBoolean("socialGoogleLogin", value)
    }
}
