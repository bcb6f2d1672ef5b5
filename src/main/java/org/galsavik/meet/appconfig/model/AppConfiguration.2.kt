package org.galsavik.meet.appconfig.model

import org.galsavik.meet.updateversion.model.InviteModel
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages
import com.google.gson.annotations.SerializedName

class AppConfiguration {

    @SerializedName("os_type")
    private var osType: String? = null

    @SerializedName("app_version_major")
    private var appVersionMajor: String? = null

    @SerializedName("app_version_minor")
    private var appVersionMinor: String? = null

    @SerializedName("shouldShowUpgradeDialog")
    private var shouldShowUpgradeDialog: Boolean = false

    @SerializedName("upgradeDialogTextTitle")
    private var upgradeDialogTextTitle: String? = null

    @SerializedName("upgradeDialogTextBody")
    private var upgradeDialogTextBody: String? = null

    @SerializedName("upgradeDialogButtonText")
    private var upgradeDialogButtonText: String? = null

    @SerializedName("upgradeRedirectType")
    private var upgradeRedirectType: String? = null

    @SerializedName("version")
    private var version: String? = null

    @SerializedName("upgradeRedirectLink")
    private var upgradeRedirectLink: String? = null

    @SerializedName("forceUpgrade")
    private var forceUpgrade: Boolean = false

    @SerializedName("isDeclineMeetingEnable")
    private var isDeclineMeetingEnable: Boolean = false

    @SerializedName("inviteUser")
    private var inviteUser: InviteModel? = null

    @SerializedName("ipMinimumRestricted")
    private var ipMinimumRestricted: String? = null

    @SerializedName("ipMaxLimit")
    private var ipMaxLimit: String? = null

    @SerializedName("ipNondomainNotAllowed")
    private var ipNondomainNotAllowed: String? = null

    @SerializedName("ipRestricted")
    private var ipRestricted: String? = null

    @SerializedName("maxRILParticipantLimit")
    private var maxRILParticipantLimit: Int? = null

    @SerializedName("maxNonRILParticipantLimit")
    private var maxNonRILParticipantLimit: Int? = null

    @SerializedName("maxOTTParticipantLimit")
    private var maxOttParticipantLimit: Int? = null

    @SerializedName("maxLogFileLimitInMB")
    private var maxLogFileLimitInMB: Int? = null

    /**
     * The JSON key and the property name differ here. The annotation string must match what the
     * payload sends, whatever the property is called.
     */
    @SerializedName("FreeRecordingEnabled")
    private var isOttRecordingEnabled: Boolean = false

    @SerializedName("isWhiteBoardingEnabled")
    private var isWhiteBoardingEnabled: Boolean = false

    @SerializedName("isAgoraVCEnabled")
    private var isAgoraVCEnabled: Boolean = false

    @SerializedName("whiteBoardingApi")
    private var whiteBoardingApi: String? = null

    /**
     * These three lateinit URLs are read without a null check in hashCode(). If the payload leaves
     * any of them unset, hashCode() throws UninitializedPropertyAccessException.
     */
    @SerializedName("faq_url")
    private lateinit var faqUrl: String

    @SerializedName("tnc_url")
    private lateinit var termsAndConditionsUrl: String

    @SerializedName("privacy_url")
    private lateinit var privacyPolicyUrl: String

    @SerializedName("user_guide_url")
    private var helpUrl: String? = null

    @SerializedName("invite_flow_enabled")
    private var isInviteFlow: Boolean = false

    @SerializedName("fixed_tiles_count")
    private var fixCompositeTiles: Int = 0

    @SerializedName("is_active_speaker_mode_enabled")
    private var isActiveSpeakerEnable: Boolean = false

    @SerializedName("check_dev_options")
    private var isDevOptionEnable: Boolean = false

    @SerializedName("check_emulator")
    private var isEmulatorCheckEnabled: Boolean = false

    @SerializedName("show_google_login")
    private var isShowGoogleLogin: Boolean = false

    @SerializedName("show_facebook_login")
    private var isShowFacebookLogin: Boolean = false

    @SerializedName("badConnectionEnabled")
    private var isBadConnectionCheckEnabled: Boolean = false

    /**
     * The list's hash depends on both its elements and their order. Adding, removing or reordering
     * users changes this object's hashCode().
     */
    @SerializedName("logger_enabled_users")
    private var debugEnabledUsersList: MutableList<String>? = null

    @SerializedName("Banner_Display_Enabled")
    private var isBannerEnabled: Boolean = false

    @SerializedName("Banner_Start_Time")
    private var bannerStartTime: String? = null

    @SerializedName("Banner_Image_URL")
    private var bannerImageURL: String? = null

    @SerializedName("Banner_Join_Image_URL")
    private var bannerJoinImageURL: String? = null

    @SerializedName("Banner_Join_Meeting_URL")
    private var bannerMeetingURL: String? = null

    @SerializedName("experimentalLayoutEnabled")
    private var isCustomLayoutEnabled: Boolean = false

    @SerializedName("Force_Mute_Enabled")
    private var isForceMuteEnable: Boolean = false

    @SerializedName("Mic_Status_Sort_Enabled")
    private var isMicStatusSortEnabled: Boolean = false

    @SerializedName("invite_lorlania_contact")
    private var isInviteToScheduleMeetingEnabled: Boolean = false

    @SerializedName("AddToLorlaNiaEnabled")
    private var isAddToLorlaNiaEnabled: Boolean = false

    @SerializedName("RecurringMeetingEnabled")
    private var isRecurringMeetingEnabled: Boolean = false

    @SerializedName("multiDeviceCallSupport")
    private var isMultiDeviceCallSupport: Boolean = false

    @SerializedName("isCoHostFeatureEnabled")
    private var isCoHostFeatureEnabled: Boolean = false

    @SerializedName("VideoResolutionEnabled")
    private var isVideoResolutionEnabled: Boolean = false

    /**
     * This Long is folded into an Int in hashCode() by xor-ing its upper and lower 32 bits.
     */
    @SerializedName("Participant_Refresh_Time")
    private var participantRefreshTime: Long = 0

    @SerializedName("isfileAttachmentEnabled")
    private var isChatAttachmentEnable: Boolean = false

    @SerializedName("isClientLogsEnabled")
    private var isClientLogsEnabled: Boolean = false

    @SerializedName("isGAEventsCaptureEnabled")
    private var isGAEventsCaptureEnabled: Boolean = false

    // Combines every configuration value in declaration order, each step multiplying by 31.
    override fun hashCode(): Int {
        // A null nullable field contributes 0, so null and a value whose own hash is 0 mix in the
        // same way. Int overflow from repeated multiplication by 31 wraps silently, which is
        // expected here.
        var result = osType?.hashCode() ?: 0
        // Each step scales the running total by 31 before adding the next field. For example, with
        // osType null and appVersionMajor "1", the result is 31 * 0 + 49 = 49. Because of this,
        // reordering these lines changes every resulting hash value.
        result = 31 * result + (appVersionMajor?.hashCode() ?: 0)
        result = 31 * result + (appVersionMinor?.hashCode() ?: 0)
        // Boolean hashes are fixed on the JVM, 1231 for true and 1237 for false. Flipping any flag
        // therefore changes the result.
        result = 31 * result + shouldShowUpgradeDialog.hashCode()
        result = 31 * result + (upgradeDialogTextTitle?.hashCode() ?: 0)
        result = 31 * result + (upgradeDialogTextBody?.hashCode() ?: 0)
        result = 31 * result + (upgradeDialogButtonText?.hashCode() ?: 0)
        result = 31 * result + (upgradeRedirectType?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (upgradeRedirectLink?.hashCode() ?: 0)
        result = 31 * result + forceUpgrade.hashCode()
        result = 31 * result + isDeclineMeetingEnable.hashCode()
        // This contribution is whatever InviteModel.hashCode() returns for the nested object.
        result = 31 * result + (inviteUser?.hashCode() ?: 0)
        result = 31 * result + (ipMinimumRestricted?.hashCode() ?: 0)
        result = 31 * result + (ipMaxLimit?.hashCode() ?: 0)
        result = 31 * result + (ipNondomainNotAllowed?.hashCode() ?: 0)
        result = 31 * result + (ipRestricted?.hashCode() ?: 0)
        result = 31 * result + (maxRILParticipantLimit?.hashCode() ?: 0)
        result = 31 * result + (maxNonRILParticipantLimit?.hashCode() ?: 0)
        result = 31 * result + (maxOttParticipantLimit?.hashCode() ?: 0)
        result = 31 * result + (maxLogFileLimitInMB?.hashCode() ?: 0)
        result = 31 * result + isOttRecordingEnabled.hashCode()
        result = 31 * result + isWhiteBoardingEnabled.hashCode()
        result = 31 * result + isAgoraVCEnabled.hashCode()
        result = 31 * result + (whiteBoardingApi?.hashCode() ?: 0)
        // This line has no null-safe fallback, unlike the nullable fields around it. It relies on
        // faqUrl, termsAndConditionsUrl and privacyPolicyUrl having been assigned.
        result = 31 * result + faqUrl.hashCode()
        result = 31 * result + termsAndConditionsUrl.hashCode()
        result = 31 * result + privacyPolicyUrl.hashCode()
        result = 31 * result + (helpUrl?.hashCode() ?: 0)
        result = 31 * result + isInviteFlow.hashCode()
        // An Int is its own hash, so it is added directly without calling hashCode().
        result = 31 * result + fixCompositeTiles
        result = 31 * result + isActiveSpeakerEnable.hashCode()
        result = 31 * result + isDevOptionEnable.hashCode()
        result = 31 * result + isEmulatorCheckEnabled.hashCode()
        result = 31 * result + isShowGoogleLogin.hashCode()
        result = 31 * result + isShowFacebookLogin.hashCode()
        result = 31 * result + isBadConnectionCheckEnabled.hashCode()
        // Content-based list hash. Mutating the list after this object is stored in a hash-based
        // collection leaves it filed under its old hash.
        result = 31 * result + (debugEnabledUsersList?.hashCode() ?: 0)
        result = 31 * result + isBannerEnabled.hashCode()
        result = 31 * result + (bannerStartTime?.hashCode() ?: 0)
        result = 31 * result + (bannerImageURL?.hashCode() ?: 0)
        result = 31 * result + (bannerJoinImageURL?.hashCode() ?: 0)
        result = 31 * result + (bannerMeetingURL?.hashCode() ?: 0)
        result = 31 * result + isCustomLayoutEnabled.hashCode()
        result = 31 * result + isForceMuteEnable.hashCode()
        result = 31 * result + isMicStatusSortEnabled.hashCode()
        result = 31 * result + isInviteToScheduleMeetingEnabled.hashCode()
        result = 31 * result + isAddToLorlaNiaEnabled.hashCode()
        result = 31 * result + isRecurringMeetingEnabled.hashCode()
        result = 31 * result + isMultiDeviceCallSupport.hashCode()
        result = 31 * result + isCoHostFeatureEnabled.hashCode()
        result = 31 * result + isVideoResolutionEnabled.hashCode()
        // Folds the 64-bit value into 32 bits so the upper half still counts. For example,
        // 4294967301 (2^32 + 5) shifted right by 32 gives 1. Then 4294967301 xor 1 is 4294967300,
        // and toInt() keeps the low 32 bits, giving 4.
        result = 31 * result + (participantRefreshTime xor (participantRefreshTime ushr 32)).toInt()
        result = 31 * result + isChatAttachmentEnable.hashCode()
        result = 31 * result + isClientLogsEnabled.hashCode()
        result = 31 * result + isGAEventsCaptureEnabled.hashCode()
        result = 31 * result + isDiagnosticsEventsCaptureEnabled.hashCode()
        result = 31 * result + cipherDisabledDevices.hashCode()
        result = 31 * result + emailAddresses.hashCode()
        result = 31 * result + (carouselVersion?.hashCode() ?: 0)
        result = 31 * result + (carouselItems?.hashCode() ?: 0)
        result = 31 * result + carouselAnimationDuration
        result = 31 * result + (carouselTextPosition?.hashCode() ?: 0)
        result = 31 * result + isWhatsNewFeatureEnabled.hashCode()
        result = 31 * result + (virtualBackgroundDefaultImages?.hashCode() ?: 0)
        result = 31 * result + (whatsNewFeatures?.hashCode() ?: 0)
        result = 31 * result + interoperabilityEnabled.hashCode()
        result = 31 * result + isQRCodeScanEnabledForSTB.hashCode()
        result = 31 * result + (defaultVideoResolution?.hashCode() ?: 0)
        result = 31 * result + (appReviewMeetingCountThreshold?.hashCode() ?: 0)
        result = 31 * result + (appReviewConsecutiveRatingThreshold?.hashCode() ?: 0)
        result = 31 * result + (installationDaysCountThreshold?.hashCode() ?: 0)
        result = 31 * result + (isInAppReviewFeatureEnabled?.hashCode() ?: 0)
        result = 31 * result + (showEnvironmentSelectionPopup?.hashCode() ?: 0)
        result = 31 * result + showFeedBackOnCount
        result = 31 * result + isPrivateChatEnabled.hashCode()
        result = 31 * result + isCourtRoomPrivateChatEnabled.hashCode()
        result = 31 * result + isNonCourtRoomPrivateChatEnabled.hashCode()
        result = 31 * result + isInviteParticipantsEnabled.hashCode()
        result = 31 * result + isRateUsEnabled.hashCode()
        result = 31 * result + isMultilingualEnabled.hashCode()
        result = 31 * result + isRestrictedMeetingEnabled.hashCode()
        result = 31 * result + clientDomain.hashCode()
        result = 31 * result + skipUnmuteConfirmation.hashCode()
        result = 31 * result + isBlurBackgroundEnabled.hashCode()
        result = 31 * result + isVirtualBackgroundEnabled.hashCode()
        result = 31 * result + (banubaClientToken?.hashCode() ?: 0)
        result = 31 * result + virtualCameraRequiredMemory
        result = 31 * result + isClassRoomModeEnabled.hashCode()
        result = 31 * result + (agoraAppID?.hashCode() ?: 0)
        result = 31 * result + agoraLogFileSize
        result = 31 * result + agoraLogLevel.hashCode()
        result = 31 * result + (agoraBandwidthConfig?.hashCode() ?: 0)
        result = 31 * result + showAgoraCallDetails.hashCode()
        result = 31 * result + isLiveStreamingEnabled.hashCode()
        result = 31 * result + isLiveStreamingAgoraEnabled.hashCode()
        result = 31 * result + isSTBQRCodeScanOnEnterpriseEnabled.hashCode()
        result = 31 * result + isOtherMultilingualEnabled.hashCode()
        result = 31 * result + isFirebaseCrashlyticsEnabled.hashCode()
        result = 31 * result + (agoraAreaCode?.hashCode() ?: 0)
        result = 31 * result + isWhatsAppEnabled.hashCode()
        result = 31 * result + whatsAppBotNumber.hashCode()
        result = 31 * result + (maxBannerLimitWhatsApp?.hashCode() ?: 0)
        result = 31 * result + enableRecordingPlay.hashCode()
        result = 31 * result + isJioPhoneUpgradeEnable.hashCode()
        result = 31 * result + isBubbleAnimationEnabled.hashCode()
        result = 31 * result + isDiscoverabilityEnabled.hashCode()
        result = 31 * result + isNetworkQualityInCallAlertsEnabled.hashCode()
        result = 31 * result + isNetworkQualityNetworkSignalBarEnabled.hashCode()
        result = 31 * result + thankYouImage.hashCode()
        result = 31 * result + isPopupEnabledToShowMicMutedOnSpeaking.hashCode()
        result = 31 * result + isSquareTileEnabled.hashCode()
        result = 31 * result + isNoiseCancellationEnabled.hashCode()
        result = 31 * result + isDeviceErrorPopupEnabled.hashCode()
        result = 31 * result + secondsToWaitBeforeSendingFailureScreenShareEvent
        result = 31 * result + isReactionsEnabled.hashCode()
        result = 31 * result + timeIntervalBetweenTwoVolumeIndication
        result = 31 * result + volumeIndicationSmoothnessLevel
        result = 31 * result + maxLocalSearchLimit
        result = 31 * result + isAttendeeSectionEnabled.hashCode()
        result = 31 * result + cloudLogging.hashCode()
        result = 31 * result + isWebDebuggable.hashCode()
        // Same 64-bit fold as participantRefreshTime, applied to this Long.
        result = 31 * result + (setWebLoginDelay xor (setWebLoginDelay ushr 32)).toInt()
        result = 31 * result + webSupportedMediaEngines.hashCode()
        result = 31 * result + isAppUpdateAvailable.hashCode()
        result = 31 * result + isGZipEnabled.hashCode()
        result = 31 * result + isReadReceiptsEnabled.hashCode()
        result = 31 * result + isMessageDeleteEnabled.hashCode()
        // Same 64-bit fold, so a change in either half of messageDeletionTime alters the hash.
        result = 31 * result + (messageDeletionTime xor (messageDeletionTime ushr 32)).toInt()
        result = 31 * result + isUpgradePlanAvailable.hashCode()
        result = 31 * result + isCpassEnabledForAll_v1.hashCode()
        result = 31 * result + isCpassEnabledForEnterprise_v1.hashCode()
        result = 31 * result + isCpassEnabledForRil_v2.hashCode()
        result = 31 * result + supportCpassAndroidVersion
        result = 31 * result + isCpassEnabledForLargeMeetings.hashCode()
        result = 31 * result + (maxJMMediaParticipant?.hashCode() ?: 0)
        // The result covers every field listed above. Any field added to the class must also be
        // added here, or two configurations differing only in that field will hash alike.
        return result
    }
}
