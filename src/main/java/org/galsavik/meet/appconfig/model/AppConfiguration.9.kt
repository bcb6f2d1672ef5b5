package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.libraries.logger.elkLogUploader.model.CloudLoggingConfig
import org.galsavik.meet.updateversion.model.InviteModel
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages
import com.google.gson.annotations.SerializedName

/**
 * Parameters without a default (the three policy URLs, both sets, defaultVideoResolution,
 * showEnvironmentSelectionPopup, clientDomain, skipUnmuteConfirmation, banubaClientToken and
 * cloudLogging) must be passed on every construction from Kotlin. Only these constructor
 * properties take part in equals, hashCode, toString, copy and the componentN functions. The flags
 * and values read by the accessors below are body properties, so all of those ignore them. Most
 * constructor properties are var, so changing one after the instance has been put in a hash-based
 * collection changes its hash code there.
 */
@StabilityInferred(parameters = 0)
data class AppConfiguration(
    @SerializedName("os_type") var osType: String? = null,
    @SerializedName("app_version_major") var appVersionMajor: String? = null,
    @SerializedName("app_version_minor") var appVersionMinor: String? = null,
    @SerializedName("shouldShowUpgradeDialog") var shouldShowUpgradeDialog: Boolean = false,
    @SerializedName("version") var version: String? = null,
    @SerializedName("forceUpgrade") var forceUpgrade: Boolean = false,

    @SerializedName("inviteUser") var inviteUser: InviteModel? = null,
    @SerializedName("ipMinimumRestricted") var ipMinimumRestricted: String? = null,
    @SerializedName("ipMaxLimit") var ipMaxLimit: String? = null,
    @SerializedName("ipNondomainNotAllowed") var ipNondomainNotAllowed: String? = null,
    @SerializedName("ipRestricted") var ipRestricted: String? = null,
     @SerializedName("maxRILParticipantLimit") var maxRILParticipantLimit: Int? = null,
     @SerializedName("maxNonRILParticipantLimit") var maxNonRILParticipantLimit: Int? = null,
    @SerializedName("maxOTTParticipantLimit") var maxOttParticipantLimit: Int? = null,
    @SerializedName("maxLogFileLimitInMB") var maxLogFileLimitInMB: Int? = null,
    @SerializedName("faq_url") var faqUrl: String,
    @SerializedName("tnc_url") var termsAndConditionsUrl: String,
    @SerializedName("privacy_url") var privacyPolicyUrl: String,
    @SerializedName("user_guide_url") var helpUrl: String? = null,
    @SerializedName("fixed_tiles_count") var fixCompositeTiles: Int = 0,
    @SerializedName("logger_enabled_users") var debugEnabledUsersList: List<String>? = null,
    @SerializedName("Banner_Start_Time") var bannerStartTime: String? = null,
    @SerializedName("Banner_Image_URL") var bannerImageURL: String? = null,
    @SerializedName("Banner_Join_Image_URL") var bannerJoinImageURL: String? = null,
    @SerializedName("Banner_Join_Meeting_URL") var bannerMeetingURL: String? = null,
    @SerializedName("Participant_Refresh_Time") var participantRefreshTime: Long = 0,
    @SerializedName("CipherDisabledDevices") var cipherDisabledDevices: Set<String>,
    @SerializedName("rilemails") var emailAddresses: Set<String>,
     @SerializedName("CarouselVersion") var carouselVersion: String? = null,
     @SerializedName("CarouselItems") var carouselItems: List<CarouselItem>? = null,
     @SerializedName("CarouselAnimationDuration") var carouselAnimationDuration: Int = 0,
     @SerializedName("CarouselTextPosition") var carouselTextPosition: String? = null,
    @SerializedName("interoperabilityEnabled") var interoperabilityEnabled: Boolean = false,
    @SerializedName("VideoResolutionDefaultConfig") var defaultVideoResolution: String?,
    @SerializedName("appReviewMeetingCountThreshold") var appReviewMeetingCountThreshold: Int? = null,
    @SerializedName("appReviewConsecutiveRatingThreshold") var appReviewConsecutiveRatingThreshold: Int? = null,
    @SerializedName("installationDaysCountThreshold") var installationDaysCountThreshold: Int? = null,
    @SerializedName("ShowEnvironmentSelectionPopup") var showEnvironmentSelectionPopup: Boolean?,
    @SerializedName("showFeedBackOnCount") var showFeedBackOnCount: Int = 0,
    @SerializedName("clientDomainName") var clientDomain: String,

    @SerializedName("hardUnMute") var skipUnmuteConfirmation: Boolean,
    @SerializedName("banubaClientToken") var banubaClientToken: String?,
    @SerializedName("agoraLogFileSize") val agoraLogFileSize: Int = 0,
    @SerializedName("agoraLogLevel") val agoraLogLevel: String = "",
    @SerializedName("showAgoraCallDetails") val showAgoraCallDetails: Boolean = false,
    @SerializedName("maxBannerLimitWhatsApp") val maxBannerLimitWhatsApp: Int? = null,
    @SerializedName("enableRecordingPlay") val enableRecordingPlay: Boolean = false,
    @SerializedName("ThankYouImageURL") val thankYouImage: String = "",
    @SerializedName("secondsToWaitBeforeSendingFailureScreenShareEvent") val secondsToWaitBeforeSendingFailureScreenShareEvent : Int = 0,
    @SerializedName("maxLocalSearchLimit") val maxLocalSearchLimit: Int = 0,
    @SerializedName("cloudLogging") val cloudLogging: CloudLoggingConfig,
    @SerializedName("setWebLoginDelay") val setWebLoginDelay: Long = 0,
    @SerializedName("messageDeletionTime") var messageDeletionTime: Long = 0,
    @SerializedName("supportCpassAndroidVersion") var supportCpassAndroidVersion: Int = 0,
    @SerializedName("maxJMMediaParticipant") val maxJMMediaParticipant: Int? = null,

    ) {

    // These hand-written accessors use the same JVM names the Kotlin properties would generate
    // (getX, isX, setX), so the backing properties have to stay private. Making one public causes
    // a platform declaration clash.
    fun getTimeIntervalBetweenTwoVolumeIndication(): Int = timeIntervalBetweenTwoVolumeIndication

    /**
     * @return String Upgrade dialog button text
     */
    fun getUpgradeDialogButtonText(): String? {
        // The return type is nullable, so callers must handle a missing upgrade text.
        return upgradeDialogButtonText
    }

    /**
     * @return String Upgrade dialog body text
     */
    fun getUpgradeDialogTextBody(): String? {
        return upgradeDialogTextBody
    }

    /**
     * @return String Upgrade dialog title text
     */
    fun getUpgradeDialogTextTitle(): String? {
        return upgradeDialogTextTitle
    }

    /**
     * @return String upgrade redirect link
     */
    fun getUpgradeRedirectLink(): String? {
        // The return type is nullable, so callers must handle a missing link before redirecting.
        return upgradeRedirectLink
    }

    /**
     * @return String upgrade redirect type
     */
    fun getUpgradeRedirectType(): String? {
        return upgradeRedirectType
    }

    // Nullable, so callers must check for null before reading the default images.
    fun getVirtualBackgroundDefaultImages(): VirtualBackgroundDefaultImages? = virtualBackgroundDefaultImages

    fun getVirtualCameraRequiredMemory(): Int = virtualCameraRequiredMemory

    fun getVolumeIndicationSmoothnessLevel(): Int = volumeIndicationSmoothnessLevel

    // This is never null, unlike most of the other getters here.
    fun getWebSupportedMediaEngines(): Set<String> = webSupportedMediaEngines

    fun getWhatsAppBotNumber(): String = whatsAppBotNumber

    fun getWhatsNewFeatures(): WhatsNewFeatures? = whatsNewFeatures

    fun getWhiteBoardingApi(): String? = whiteBoardingApi

    fun isActiveSpeakerEnable(): Boolean = isActiveSpeakerEnable

    fun isAddToLorlaNiaEnabled(): Boolean = isAddToLorlaNiaEnabled

    fun isAgoraVCEnabled(): Boolean = isAgoraVCEnabled

    fun isAppUpdateAvailable(): Boolean = isAppUpdateAvailable

    fun isAttendeeSectionEnabled(): Boolean = isAttendeeSectionEnabled

    fun isBadConnectionCheckEnabled(): Boolean = isBadConnectionCheckEnabled

    fun isBannerEnabled(): Boolean = isBannerEnabled

    fun isBlurBackgroundEnabled(): Boolean = isBlurBackgroundEnabled

    fun isBubbleAnimationEnabled(): Boolean = isBubbleAnimationEnabled

    fun isChatAttachmentEnable(): Boolean = isChatAttachmentEnable

    fun isClassRoomModeEnabled(): Boolean = isClassRoomModeEnabled

    fun isClientLogsEnabled(): Boolean = isClientLogsEnabled

    fun isCoHostFeatureEnabled(): Boolean = isCoHostFeatureEnabled

    fun isCourtRoomPrivateChatEnabled(): Boolean = isCourtRoomPrivateChatEnabled

    fun isCpassEnabledForAll_v1(): Boolean = isCpassEnabledForAll_v1

    fun isCpassEnabledForEnterprise_v1(): Boolean = isCpassEnabledForEnterprise_v1

    fun isCpassEnabledForLargeMeetings(): Boolean = isCpassEnabledForLargeMeetings

    fun isCpassEnabledForRil_v2(): Boolean = isCpassEnabledForRil_v2

    fun isCustomLayoutEnabled(): Boolean = isCustomLayoutEnabled

    fun isDeclineMeetingEnable(): Boolean = isDeclineMeetingEnable

    fun isDevOptionEnable(): Boolean = isDevOptionEnable

    fun isDeviceErrorPopupEnabled(): Boolean = isDeviceErrorPopupEnabled

    fun isDiagnosticsEventsCaptureEnabled(): Boolean = isDiagnosticsEventsCaptureEnabled

    fun isDiscoverabilityEnabled(): Boolean = isDiscoverabilityEnabled

    fun isEmulatorCheckEnabled(): Boolean = isEmulatorCheckEnabled

    fun isFirebaseCrashlyticsEnabled(): Boolean = isFirebaseCrashlyticsEnabled

    fun isForceMuteEnable(): Boolean = isForceMuteEnable

    fun isGAEventsCaptureEnabled(): Boolean = isGAEventsCaptureEnabled

    fun isGZipEnabled(): Boolean = isGZipEnabled

    /**
     * @return is In App review feature is enabled
     */
    fun isInAppReviewFeatureEnabled(): Boolean? {
        // Unlike the other feature flags this one returns Boolean?, so callers must decide what
        // null means and cannot assume it reads as false.
        return isInAppReviewFeatureEnabled
    }

    fun isInviteFlow(): Boolean = isInviteFlow

    fun isInviteParticipantsEnabled(): Boolean = isInviteParticipantsEnabled

    fun isInviteToScheduleMeetingEnabled(): Boolean = isInviteToScheduleMeetingEnabled

    fun isJioPhoneUpgradeEnable(): Boolean = isJioPhoneUpgradeEnable

    fun isLiveStreamingAgoraEnabled(): Boolean = isLiveStreamingAgoraEnabled

    fun isLiveStreamingEnabled(): Boolean = isLiveStreamingEnabled

    fun isMessageDeleteEnabled(): Boolean = isMessageDeleteEnabled

    fun isMicStatusSortEnabled(): Boolean = isMicStatusSortEnabled

    fun isMultiDeviceCallSupport(): Boolean = isMultiDeviceCallSupport

    fun isMultilingualEnabled(): Boolean = isMultilingualEnabled

    fun isNetworkQualityInCallAlertsEnabled(): Boolean = isNetworkQualityInCallAlertsEnabled

    fun isNetworkQualityNetworkSignalBarEnabled(): Boolean = isNetworkQualityNetworkSignalBarEnabled

    fun isNoiseCancellationEnabled(): Boolean = isNoiseCancellationEnabled

    fun isNonCourtRoomPrivateChatEnabled(): Boolean = isNonCourtRoomPrivateChatEnabled

    fun isOtherMultilingualEnabled(): Boolean = isOtherMultilingualEnabled

    fun isOttRecordingEnabled(): Boolean = isOttRecordingEnabled

    fun isPopupEnabledToShowMicMutedOnSpeaking(): Boolean = isPopupEnabledToShowMicMutedOnSpeaking

    fun isPrivateChatEnabled(): Boolean = isPrivateChatEnabled

    fun isQRCodeScanEnabledForSTB(): Boolean = isQRCodeScanEnabledForSTB

    /**
     * @return True if rate us feature is enabled
     */
    fun isRateUsEnabled(): Boolean {
        return isRateUsEnabled
    }

    fun isReactionsEnabled(): Boolean = isReactionsEnabled

    fun isReadReceiptsEnabled(): Boolean = isReadReceiptsEnabled

    fun isRecurringMeetingEnabled(): Boolean = isRecurringMeetingEnabled

    fun isRestrictedMeetingEnabled(): Boolean = isRestrictedMeetingEnabled

    fun isSTBQRCodeScanOnEnterpriseEnabled(): Boolean = isSTBQRCodeScanOnEnterpriseEnabled

    fun isShowFacebookLogin(): Boolean = isShowFacebookLogin

    fun isShowGoogleLogin(): Boolean = isShowGoogleLogin

    fun isSquareTileEnabled(): Boolean = isSquareTileEnabled

    fun isUpgradePlanAvailable(): Boolean = isUpgradePlanAvailable

    fun isVideoResolutionEnabled(): Boolean = isVideoResolutionEnabled

    fun isVirtualBackgroundEnabled(): Boolean = isVirtualBackgroundEnabled

    fun isWebDebuggable(): Boolean = isWebDebuggable

    fun isWhatsAppEnabled(): Boolean = isWhatsAppEnabled

    fun isWhatsNewFeatureEnabled(): Boolean = isWhatsNewFeatureEnabled

    fun isWhiteBoardingEnabled(): Boolean = isWhiteBoardingEnabled

    // Setters change only this instance. copy() rebuilds through the primary constructor, so a
    // copy starts with the body properties' initial values and drops anything set through these
    // setters.
    fun setActiveSpeakerEnable(isActiveSpeakerEnable: Boolean) {
        this.isActiveSpeakerEnable = isActiveSpeakerEnable
    }

    fun setAddToLorlaNiaEnabled(isAddToLorlaNiaEnabled: Boolean) {
        this.isAddToLorlaNiaEnabled = isAddToLorlaNiaEnabled
    }

    // Null is accepted and stored as is, so readers of the app ID must handle null.
    fun setAgoraAppID(agoraAppID: String?) {
        this.agoraAppID = agoraAppID
    }

    fun setAgoraVCEnabled(isAgoraVCEnabled: Boolean) {
        this.isAgoraVCEnabled = isAgoraVCEnabled
    }

    fun setAppUpdateAvailable(isAppUpdateAvailable: Boolean) {
        this.isAppUpdateAvailable = isAppUpdateAvailable
    }

    fun setAttendeeSectionEnabled(isAttendeeSectionEnabled: Boolean) {
        this.isAttendeeSectionEnabled = isAttendeeSectionEnabled
    }

    }
