package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.libraries.logger.elkLogUploader.model.CloudLoggingConfig
import org.galsavik.meet.updateversion.model.InviteModel
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages
import sa.b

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
    @b("os_type") var osType: String? = null,
    @b("app_version_major") var appVersionMajor: String? = null,
    @b("app_version_minor") var appVersionMinor: String? = null,
    @b("shouldShowUpgradeDialog") var shouldShowUpgradeDialog: Boolean = false,
    @b("version") var version: String? = null,
    @b("forceUpgrade") var forceUpgrade: Boolean = false,

    @b("inviteUser") var inviteUser: InviteModel? = null,
    @b("ipMinimumRestricted") var ipMinimumRestricted: String? = null,
    @b("ipMaxLimit") var ipMaxLimit: String? = null,
    @b("ipNondomainNotAllowed") var ipNondomainNotAllowed: String? = null,
    @b("ipRestricted") var ipRestricted: String? = null,
     @b("maxRILParticipantLimit") var maxRILParticipantLimit: Int? = null,
     @b("maxNonRILParticipantLimit") var maxNonRILParticipantLimit: Int? = null,
    @b("maxOTTParticipantLimit") var maxOttParticipantLimit: Int? = null,
    @b("maxLogFileLimitInMB") var maxLogFileLimitInMB: Int? = null,
    @b("faq_url") var faqUrl: String,
    @b("tnc_url") var termsAndConditionsUrl: String,
    @b("privacy_url") var privacyPolicyUrl: String,
    @b("user_guide_url") var helpUrl: String? = null,
    @b("fixed_tiles_count") var fixCompositeTiles: Int = 0,
    @b("logger_enabled_users") var debugEnabledUsersList: List<String>? = null,
    @b("Banner_Start_Time") var bannerStartTime: String? = null,
    @b("Banner_Image_URL") var bannerImageURL: String? = null,
    @b("Banner_Join_Image_URL") var bannerJoinImageURL: String? = null,
    @b("Banner_Join_Meeting_URL") var bannerMeetingURL: String? = null,
    @b("Participant_Refresh_Time") var participantRefreshTime: Long = 0,
    @b("CipherDisabledDevices") var cipherDisabledDevices: Set<String>,
    @b("rilemails") var emailAddresses: Set<String>,
     @b("CarouselVersion") var carouselVersion: String? = null,
     @b("CarouselItems") var carouselItems: List<CarouselItem>? = null,
     @b("CarouselAnimationDuration") var carouselAnimationDuration: Int = 0,
     @b("CarouselTextPosition") var carouselTextPosition: String? = null,
    @b("interoperabilityEnabled") var interoperabilityEnabled: Boolean = false,
    @b("VideoResolutionDefaultConfig") var defaultVideoResolution: String?,
    @b("appReviewMeetingCountThreshold") var appReviewMeetingCountThreshold: Int? = null,
    @b("appReviewConsecutiveRatingThreshold") var appReviewConsecutiveRatingThreshold: Int? = null,
    @b("installationDaysCountThreshold") var installationDaysCountThreshold: Int? = null,
    @b("ShowEnvironmentSelectionPopup") var showEnvironmentSelectionPopup: Boolean?,
    @b("showFeedBackOnCount") var showFeedBackOnCount: Int = 0,
    @b("clientDomainName") var clientDomain: String,

    @b("hardUnMute") var skipUnmuteConfirmation: Boolean,
    @b("banubaClientToken") var banubaClientToken: String?,
    @b("agoraLogFileSize") val agoraLogFileSize: Int = 0,
    @b("agoraLogLevel") val agoraLogLevel: String = "",
    @b("showAgoraCallDetails") val showAgoraCallDetails: Boolean = false,
    @b("maxBannerLimitWhatsApp") val maxBannerLimitWhatsApp: Int? = null,
    @b("enableRecordingPlay") val enableRecordingPlay: Boolean = false,
    @b("ThankYouImageURL") val thankYouImage: String = "",
    @b("secondsToWaitBeforeSendingFailureScreenShareEvent") val secondsToWaitBeforeSendingFailureScreenShareEvent : Int = 0,
    @b("maxLocalSearchLimit") val maxLocalSearchLimit: Int = 0,
    @b("cloudLogging") val cloudLogging: CloudLoggingConfig,
    @b("setWebLoginDelay") val setWebLoginDelay: Long = 0,
    @b("messageDeletionTime") var messageDeletionTime: Long = 0,
    @b("supportCpassAndroidVersion") var supportCpassAndroidVersion: Int = 0,
    @b("maxJMMediaParticipant") val maxJMMediaParticipant: Int? = null,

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
