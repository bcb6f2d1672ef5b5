package org.galsavik.meet.appconfig.model

import org.galsavik.meet.updateversion.model.InviteModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is a private var, so outside code reads only what the class exposes, such as the
 * getters below. The annotation string often differs from the property name: FreeRecordingEnabled
 * is on isOttRecordingEnabled, user_guide_url on helpUrl, experimentalLayoutEnabled on
 * isCustomLayoutEnabled, logger_enabled_users on debugEnabledUsersList. Search for the annotation
 * string, not the property name, when tracing a key. Constructor defaults are false for flags, 0
 * for fixCompositeTiles and participantRefreshTime, null for the limits, and non-null for faqUrl,
 * termsAndConditionsUrl and privacyPolicyUrl.
 */
data class AppConfiguration(

    @SerializedName("os_type") private var osType: String? = null,
    @SerializedName("app_version_major") private var appVersionMajor: String? = null,
    @SerializedName("app_version_minor") private var appVersionMinor: String? = null,
    @SerializedName("shouldShowUpgradeDialog") private var shouldShowUpgradeDialog: Boolean = false,
    @SerializedName("upgradeDialogTextTitle") private var upgradeDialogTextTitle: String? = null,
    @SerializedName("upgradeDialogTextBody") private var upgradeDialogTextBody: String? = null,
    @SerializedName("upgradeDialogButtonText") private var upgradeDialogButtonText: String? = null,
    @SerializedName("upgradeRedirectType") private var upgradeRedirectType: String? = null,
    @SerializedName("version") private var version: String? = null,
    @SerializedName("upgradeRedirectLink") private var upgradeRedirectLink: String? = null,
    @SerializedName("forceUpgrade") private var forceUpgrade: Boolean = false,
    @SerializedName("isDeclineMeetingEnable") private var isDeclineMeetingEnable: Boolean = false,
    @SerializedName("inviteUser") private var inviteUser: InviteModel? = null,
    @SerializedName("ipMinimumRestricted") private var ipMinimumRestricted: String? = null,
    @SerializedName("ipMaxLimit") private var ipMaxLimit: String? = null,
    @SerializedName("ipNondomainNotAllowed") private var ipNondomainNotAllowed: String? = null,
    @SerializedName("ipRestricted") private var ipRestricted: String? = null,
    @SerializedName("maxRILParticipantLimit") private var maxRILParticipantLimit: Int? = null,
    @SerializedName("maxNonRILParticipantLimit") private var maxNonRILParticipantLimit: Int? = null,
    @SerializedName("maxOTTParticipantLimit") private var maxOttParticipantLimit: Int? = null,
    @SerializedName("maxLogFileLimitInMB") private var maxLogFileLimitInMB: Int? = null,
    @SerializedName("FreeRecordingEnabled") private var isOttRecordingEnabled: Boolean = false,
    @SerializedName("isWhiteBoardingEnabled") private var isWhiteBoardingEnabled: Boolean = false,
    @SerializedName("isAgoraVCEnabled") private var isAgoraVCEnabled: Boolean = false,
    @SerializedName("whiteBoardingApi") private var whiteBoardingApi: String? = null,
    @SerializedName("faq_url") private var faqUrl: String = "",
    @SerializedName("tnc_url") private var termsAndConditionsUrl: String = "",
    @SerializedName("privacy_url") private var privacyPolicyUrl: String = "",
    @SerializedName("user_guide_url") private var helpUrl: String? = null,
    @SerializedName("invite_flow_enabled") private var isInviteFlow: Boolean = false,
    @SerializedName("fixed_tiles_count") private var fixCompositeTiles: Int = 0,
    @SerializedName("is_active_speaker_mode_enabled") private var isActiveSpeakerEnable: Boolean = false,
    @SerializedName("check_dev_options") private var isDevOptionEnable: Boolean = false,
    @SerializedName("check_emulator") private var isEmulatorCheckEnabled: Boolean = false,
    @SerializedName("show_google_login") private var isShowGoogleLogin: Boolean = false,
    @SerializedName("show_facebook_login") private var isShowFacebookLogin: Boolean = false,
    @SerializedName("badConnectionEnabled") private var isBadConnectionCheckEnabled: Boolean = false,
    @SerializedName("logger_enabled_users") private var debugEnabledUsersList: List<String>? = null,
    @SerializedName("Banner_Display_Enabled") private var isBannerEnabled: Boolean = false,
    @SerializedName("Banner_Start_Time") private var bannerStartTime: String? = null,
    @SerializedName("Banner_Image_URL") private var bannerImageURL: String? = null,
    @SerializedName("Banner_Join_Image_URL") private var bannerJoinImageURL: String? = null,
    @SerializedName("Banner_Join_Meeting_URL") private var bannerMeetingURL: String? = null,
    @SerializedName("experimentalLayoutEnabled") private var isCustomLayoutEnabled: Boolean = false,
    @SerializedName("Force_Mute_Enabled") private var isForceMuteEnable: Boolean = false,
    @SerializedName("Mic_Status_Sort_Enabled") private var isMicStatusSortEnabled: Boolean = false,
    @SerializedName("invite_lorlania_contact") private var isInviteToScheduleMeetingEnabled: Boolean = false,
    @SerializedName("AddToLorlaNiaEnabled") private var isAddToLorlaNiaEnabled: Boolean = false,
    @SerializedName("RecurringMeetingEnabled") private var isRecurringMeetingEnabled: Boolean = false,
    @SerializedName("multiDeviceCallSupport") private var isMultiDeviceCallSupport: Boolean = false,
    @SerializedName("isCoHostFeatureEnabled") private var isCoHostFeatureEnabled: Boolean = false,
    @SerializedName("VideoResolutionEnabled") private var isVideoResolutionEnabled: Boolean = false,
    @SerializedName("Participant_Refresh_Time") private var participantRefreshTime: Long = 0,
    @SerializedName("isfileAttachmentEnabled") private var isChatAttachmentEnable: Boolean = false,
    @SerializedName("isClientLogsEnabled") private var isClientLogsEnabled: Boolean = false,
    @SerializedName("isGAEventsCaptureEnabled") private var isGAEventsCaptureEnabled: Boolean = false,

    ) {

    // This replaces the data class equals, but hashCode is still generated from the
    // primary-constructor properties only. The two stay consistent because every constructor
    // property is checked here. A new constructor property needs a check here too, or two objects
    // this method calls equal could hash differently and misbehave as HashMap or HashSet keys.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check rejects null and other types. It also smart-casts other, so other's private
        // properties can be read below, since Kotlin private is per class, not per instance.
        if (other !is AppConfiguration) return false
        if (osType != other.osType) return false
        if (appVersionMajor != other.appVersionMajor) return false
        if (appVersionMinor != other.appVersionMinor) return false
        if (shouldShowUpgradeDialog != other.shouldShowUpgradeDialog) return false
        if (upgradeDialogTextTitle != other.upgradeDialogTextTitle) return false
        if (upgradeDialogTextBody != other.upgradeDialogTextBody) return false
        if (upgradeDialogButtonText != other.upgradeDialogButtonText) return false
        if (upgradeRedirectType != other.upgradeRedirectType) return false
        if (version != other.version) return false
        if (upgradeRedirectLink != other.upgradeRedirectLink) return false
        if (forceUpgrade != other.forceUpgrade) return false
        if (isDeclineMeetingEnable != other.isDeclineMeetingEnable) return false
        // Here == calls InviteModel's own equals, so the result depends on how that class defines
        // equality.
        if (inviteUser != other.inviteUser) return false
        if (ipMinimumRestricted != other.ipMinimumRestricted) return false
        if (ipMaxLimit != other.ipMaxLimit) return false
        if (ipNondomainNotAllowed != other.ipNondomainNotAllowed) return false
        if (ipRestricted != other.ipRestricted) return false
        // These limits are nullable Ints, so a null limit and a limit of 0 count as different
        // configurations.
        if (maxRILParticipantLimit != other.maxRILParticipantLimit) return false
        if (maxNonRILParticipantLimit != other.maxNonRILParticipantLimit) return false
        if (maxOttParticipantLimit != other.maxOttParticipantLimit) return false
        if (maxLogFileLimitInMB != other.maxLogFileLimitInMB) return false
        if (isOttRecordingEnabled != other.isOttRecordingEnabled) return false
        if (isWhiteBoardingEnabled != other.isWhiteBoardingEnabled) return false
        if (isAgoraVCEnabled != other.isAgoraVCEnabled) return false
        if (whiteBoardingApi != other.whiteBoardingApi) return false
        if (faqUrl != other.faqUrl) return false
        if (termsAndConditionsUrl != other.termsAndConditionsUrl) return false
        if (privacyPolicyUrl != other.privacyPolicyUrl) return false
        if (helpUrl != other.helpUrl) return false
        if (isInviteFlow != other.isInviteFlow) return false
        if (fixCompositeTiles != other.fixCompositeTiles) return false
        if (isActiveSpeakerEnable != other.isActiveSpeakerEnable) return false
        if (isDevOptionEnable != other.isDevOptionEnable) return false
        if (isEmulatorCheckEnabled != other.isEmulatorCheckEnabled) return false
        if (isShowGoogleLogin != other.isShowGoogleLogin) return false
        if (isShowFacebookLogin != other.isShowFacebookLogin) return false
        if (isBadConnectionCheckEnabled != other.isBadConnectionCheckEnabled) return false
        // For a List, == compares elements in order. The same users in another order, or an empty
        // list against null, make the objects unequal.
        if (debugEnabledUsersList != other.debugEnabledUsersList) return false
        if (isBannerEnabled != other.isBannerEnabled) return false
        if (bannerStartTime != other.bannerStartTime) return false
        if (bannerImageURL != other.bannerImageURL) return false
        if (bannerJoinImageURL != other.bannerJoinImageURL) return false
        if (bannerMeetingURL != other.bannerMeetingURL) return false
        if (isCustomLayoutEnabled != other.isCustomLayoutEnabled) return false
        if (isForceMuteEnable != other.isForceMuteEnable) return false
        if (isMicStatusSortEnabled != other.isMicStatusSortEnabled) return false
        if (isInviteToScheduleMeetingEnabled != other.isInviteToScheduleMeetingEnabled) return false
        if (isAddToLorlaNiaEnabled != other.isAddToLorlaNiaEnabled) return false
        if (isRecurringMeetingEnabled != other.isRecurringMeetingEnabled) return false
        if (isMultiDeviceCallSupport != other.isMultiDeviceCallSupport) return false
        if (isCoHostFeatureEnabled != other.isCoHostFeatureEnabled) return false
        if (isVideoResolutionEnabled != other.isVideoResolutionEnabled) return false
        if (participantRefreshTime != other.participantRefreshTime) return false
        if (isChatAttachmentEnable != other.isChatAttachmentEnable) return false
        if (isClientLogsEnabled != other.isClientLogsEnabled) return false
        if (isGAEventsCaptureEnabled != other.isGAEventsCaptureEnabled) return false
        // From here on the checks cover properties that are not constructor parameters. They play
        // no part in the generated hashCode, so objects that differ only here are unequal but may
        // share a hash code, which the equals/hashCode contract allows. They are also not carried
        // over by the generated copy().
        if (isDiagnosticsEventsCaptureEnabled != other.isDiagnosticsEventsCaptureEnabled) return false
        if (cipherDisabledDevices != other.cipherDisabledDevices) return false
        if (emailAddresses != other.emailAddresses) return false
        if (carouselVersion != other.carouselVersion) return false
        if (carouselItems != other.carouselItems) return false
        if (carouselAnimationDuration != other.carouselAnimationDuration) return false
        if (carouselTextPosition != other.carouselTextPosition) return false
        if (isWhatsNewFeatureEnabled != other.isWhatsNewFeatureEnabled) return false
        if (virtualBackgroundDefaultImages != other.virtualBackgroundDefaultImages) return false
        if (whatsNewFeatures != other.whatsNewFeatures) return false
        if (interoperabilityEnabled != other.interoperabilityEnabled) return false
        if (isQRCodeScanEnabledForSTB != other.isQRCodeScanEnabledForSTB) return false
        if (defaultVideoResolution != other.defaultVideoResolution) return false
        if (appReviewMeetingCountThreshold != other.appReviewMeetingCountThreshold) return false
        if (appReviewConsecutiveRatingThreshold != other.appReviewConsecutiveRatingThreshold) return false
        if (installationDaysCountThreshold != other.installationDaysCountThreshold) return false
        if (isInAppReviewFeatureEnabled != other.isInAppReviewFeatureEnabled) return false
        if (showEnvironmentSelectionPopup != other.showEnvironmentSelectionPopup) return false
        if (showFeedBackOnCount != other.showFeedBackOnCount) return false
        if (isPrivateChatEnabled != other.isPrivateChatEnabled) return false
        if (isCourtRoomPrivateChatEnabled != other.isCourtRoomPrivateChatEnabled) return false
        if (isNonCourtRoomPrivateChatEnabled != other.isNonCourtRoomPrivateChatEnabled) return false
        if (isInviteParticipantsEnabled != other.isInviteParticipantsEnabled) return false
        if (isRateUsEnabled != other.isRateUsEnabled) return false
        if (isMultilingualEnabled != other.isMultilingualEnabled) return false
        if (isRestrictedMeetingEnabled != other.isRestrictedMeetingEnabled) return false
        if (clientDomain != other.clientDomain) return false
        if (skipUnmuteConfirmation != other.skipUnmuteConfirmation) return false
        if (isBlurBackgroundEnabled != other.isBlurBackgroundEnabled) return false
        if (isVirtualBackgroundEnabled != other.isVirtualBackgroundEnabled) return false
        if (banubaClientToken != other.banubaClientToken) return false
        if (virtualCameraRequiredMemory != other.virtualCameraRequiredMemory) return false
        if (isClassRoomModeEnabled != other.isClassRoomModeEnabled) return false
        if (agoraAppID != other.agoraAppID) return false
        if (agoraLogFileSize != other.agoraLogFileSize) return false
        if (agoraLogLevel != other.agoraLogLevel) return false
        if (agoraBandwidthConfig != other.agoraBandwidthConfig) return false
        if (showAgoraCallDetails != other.showAgoraCallDetails) return false
        if (isLiveStreamingEnabled != other.isLiveStreamingEnabled) return false
        if (isLiveStreamingAgoraEnabled != other.isLiveStreamingAgoraEnabled) return false
        if (isSTBQRCodeScanOnEnterpriseEnabled != other.isSTBQRCodeScanOnEnterpriseEnabled) return false
        if (isOtherMultilingualEnabled != other.isOtherMultilingualEnabled) return false
        if (isFirebaseCrashlyticsEnabled != other.isFirebaseCrashlyticsEnabled) return false
        if (agoraAreaCode != other.agoraAreaCode) return false
        if (isWhatsAppEnabled != other.isWhatsAppEnabled) return false
        if (whatsAppBotNumber != other.whatsAppBotNumber) return false
        if (maxBannerLimitWhatsApp != other.maxBannerLimitWhatsApp) return false
        if (enableRecordingPlay != other.enableRecordingPlay) return false
        if (isJioPhoneUpgradeEnable != other.isJioPhoneUpgradeEnable) return false
        if (isBubbleAnimationEnabled != other.isBubbleAnimationEnabled) return false
        if (isDiscoverabilityEnabled != other.isDiscoverabilityEnabled) return false
        if (isNetworkQualityInCallAlertsEnabled != other.isNetworkQualityInCallAlertsEnabled) return false
        if (isNetworkQualityNetworkSignalBarEnabled != other.isNetworkQualityNetworkSignalBarEnabled) return false
        if (thankYouImage != other.thankYouImage) return false
        if (isPopupEnabledToShowMicMutedOnSpeaking != other.isPopupEnabledToShowMicMutedOnSpeaking) return false
        if (isSquareTileEnabled != other.isSquareTileEnabled) return false
        if (isNoiseCancellationEnabled != other.isNoiseCancellationEnabled) return false
        if (isDeviceErrorPopupEnabled != other.isDeviceErrorPopupEnabled) return false
        if (secondsToWaitBeforeSendingFailureScreenShareEvent != other.secondsToWaitBeforeSendingFailureScreenShareEvent) return false
        if (isReactionsEnabled != other.isReactionsEnabled) return false
        if (timeIntervalBetweenTwoVolumeIndication != other.timeIntervalBetweenTwoVolumeIndication) return false
        if (volumeIndicationSmoothnessLevel != other.volumeIndicationSmoothnessLevel) return false
        if (maxLocalSearchLimit != other.maxLocalSearchLimit) return false
        if (isAttendeeSectionEnabled != other.isAttendeeSectionEnabled) return false
        if (cloudLogging != other.cloudLogging) return false
        if (isWebDebuggable != other.isWebDebuggable) return false
        if (setWebLoginDelay != other.setWebLoginDelay) return false
        if (webSupportedMediaEngines != other.webSupportedMediaEngines) return false
        if (isAppUpdateAvailable != other.isAppUpdateAvailable) return false
        if (isGZipEnabled != other.isGZipEnabled) return false
        if (isReadReceiptsEnabled != other.isReadReceiptsEnabled) return false
        if (isMessageDeleteEnabled != other.isMessageDeleteEnabled) return false
        if (messageDeletionTime != other.messageDeletionTime) return false
        if (isUpgradePlanAvailable != other.isUpgradePlanAvailable) return false
        if (isCpassEnabledForAll_v1 != other.isCpassEnabledForAll_v1) return false
        if (isCpassEnabledForEnterprise_v1 != other.isCpassEnabledForEnterprise_v1) return false
        if (isCpassEnabledForRil_v2 != other.isCpassEnabledForRil_v2) return false
        if (supportCpassAndroidVersion != other.supportCpassAndroidVersion) return false
        if (isCpassEnabledForLargeMeetings != other.isCpassEnabledForLargeMeetings) return false
        if (maxJMMediaParticipant != other.maxJMMediaParticipant) return false

        // This point is reached only when every check above has matched.
        return true
    }

    // Returns null when no app ID is set, so callers must handle null before using it.
    fun getAgoraAppID(): String? {
        return agoraAppID
    }

    // Null means no area code is set. It is not the same as 0, so callers pick their own fallback.
    fun getAgoraAreaCode(): Int? {
        return agoraAreaCode
    }

    // May be null, so callers must check before reading any bandwidth settings.
    fun getAgoraBandwidthConfig(): AgoraBandwidthConfig? {
        return agoraBandwidthConfig
    }
}
