package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.updateversion.model.InviteModel

/**
 * Class Representing App Configurations
 */
@StabilityInferred(parameters = 0)
class AppConfiguration {

    @SerializedName("os_type")
    private var osType: String? = null

    /**
     * The major version is held as text, not a number, and stays null until the config supplies
     * it. Any ordering must convert it first, because as text "10" sorts before "9".
     */
    @SerializedName("app_version_major")
    private var appVersionMajor: String? = null

    /**
     * The minor version follows the same rules as the major version: it is text, it is null when
     * absent, and it must be parsed before any numeric comparison.
     */
    @SerializedName("app_version_minor")
    private var appVersionMinor: String? = null

    /**
     * This defaults to false, so a payload without this key shows no upgrade dialog. Unlike
     * os_type, this key is camelCase and must stay that way.
     */
    @SerializedName("shouldShowUpgradeDialog")
    private var shouldShowUpgradeDialog: Boolean = false

    /* Update Dialog text title*/
    @SerializedName("upgradeDialogTextTitle")
    private var upgradeDialogTextTitle: String? = null

    /* Update Dialog text body*/
    @SerializedName("upgradeDialogTextBody")
    private var upgradeDialogTextBody: String? = null

    /* Update Dialog Button text*/
    @SerializedName("upgradeDialogButtonText")
    private var upgradeDialogButtonText: String? = null

    /* Redirect type of the upgrade */
    @SerializedName("upgradeRedirectType")
    private var upgradeRedirectType: String? = null

    /* version for app update purpose*/
    @SerializedName("version")
    private var version: String? = null

    /* app upgrade link*/
    @SerializedName("upgradeRedirectLink")
    private var upgradeRedirectLink: String? = null

    /* app forceUpgrade flag*/
    @SerializedName("forceUpgrade")
    private var forceUpgrade: Boolean = false

    /* decline option on meeting screen flag*/
    @SerializedName("isDeclineMeetingEnable")
    private var isDeclineMeetingEnable: Boolean = false

    /* invite user object*/
    @SerializedName("inviteUser")
    private var inviteUser: InviteModel? = null


    /* Block ip*/
    @SerializedName("ipMinimumRestricted")
    private var ipMinimumRestricted: String? = null

    /* ip MaxLimit */
    @SerializedName("ipMaxLimit")
    private var ipMaxLimit: String? = null

    /* Block ip NondomainNotAllowed */
    @SerializedName("ipNondomainNotAllowed")
    private var ipNondomainNotAllowed: String? = null

    /* ip Restricted*/
    @SerializedName("ipRestricted")
    private var ipRestricted: String? = null

    /**
     * This is a nullable Int, so an absent key leaves null, which is distinct from a configured 0.
     * Whoever reads it has to choose a fallback for null rather than treat it as a zero limit.
     */
    @SerializedName("maxRILParticipantLimit")
    private var maxRILParticipantLimit: Int? = null

    /**
     * This is nullable for the same reason as maxRILParticipantLimit: null means the config did
     * not send a value, not that the limit is zero.
     */
    @SerializedName("maxNonRILParticipantLimit")
    private var maxNonRILParticipantLimit: Int? = null

    /**
     * The property is spelled "Ott" while the key is "OTT". The key string is what must match the
     * payload, and toString prints the property spelling.
     */
    @SerializedName("maxOTTParticipantLimit")
    private var maxOttParticipantLimit: Int? = null

    /* Log file limit in MB*/
    @SerializedName("maxLogFileLimitInMB")
    private var maxLogFileLimitInMB: Int? = null

    /* Flag for sending FreeRecordingEnabled flag */
    @SerializedName("FreeRecordingEnabled")
    private var isOttRecordingEnabled = false


    /* Flag for sending isWhiteBoardingEnabled flag */
    @SerializedName("isWhiteBoardingEnabled")
    private var isWhiteBoardingEnabled: Boolean = false

    /* Flag for sending isAgoraVCEnabled flag */
    @SerializedName("isAgoraVCEnabled")
    private var isAgoraVCEnabled: Boolean = false

    /* WhiteBoarding API value */
    @SerializedName("whiteBoardingApi")
    private var whiteBoardingApi: String? = null

    /* Live FAQ URL config*/
    @SerializedName("faq_url")
    var faqUrl:String = ""


    /* Live TNC URL config*/
    @SerializedName("tnc_url")
    var termsAndConditionsUrl:String = ""

    /* Live Privacy Policy URL config*/
    @SerializedName("privacy_url")
    var privacyPolicyUrl:String = ""


    /* User guide URL */
    @SerializedName("user_guide_url")
    private var helpUrl: String? = null

    /* Flag for enabling Invite flow */
    @SerializedName("invite_flow_enabled")
    private var isInviteFlow = false

    /* Flag for sending Fixed Composite tile count */
    @SerializedName("fixed_tiles_count")
    private var fixCompositeTiles = 0

    /* Flag for enabling active speaker mode */
    @SerializedName("is_active_speaker_mode_enabled")
    private var isActiveSpeakerEnable = false

    /**
     * This defaults to false, so the check stays off unless the config sends true. A missing key
     * and an explicit false behave the same.
     */
    @SerializedName("check_dev_options")
    private var isDevOptionEnable = false

    /**
     * This defaults to false like check_dev_options, so the emulator check runs only when the
     * config turns it on.
     */
    @SerializedName("check_emulator")
    private var isEmulatorCheckEnabled = false

    /**
     * This defaults to false, so the login option stays hidden unless the config sends true for
     * show_google_login.
     */
    @SerializedName("show_google_login")
    private var isShowGoogleLogin = false

    /*AppConfig FB login flag*/
    @SerializedName("show_facebook_login")
    private var isShowFacebookLogin = false

    /**
     * This defaults to false, so an older payload without badConnectionEnabled leaves the
     * bad-connection check off.
     */
    @SerializedName("badConnectionEnabled")
    private var isBadConnectionCheckEnabled: Boolean = false

    /**
     * The value is null when the key is absent and an empty list when the key is present with no
     * entries. Anything checking membership has to handle both cases, not only the empty list.
     */
    @SerializedName("logger_enabled_users")
    private var debugEnabledUsersList: List<String>? = null


    /* Enable/disable the banners. */
    @SerializedName("Banner_Display_Enabled")
    private var isBannerEnabled = false

    /* Banner start time. */
    @SerializedName("Banner_Start_Time")
    private var bannerStartTime: String? = null

    /* Display the images per banner lists. */
    @SerializedName("Banner_Image_URL")
    private var bannerImageURL: String? = null

    /* Banner join image URL */
    @SerializedName("Banner_Join_Image_URL")
    private var bannerJoinImageURL: String? = null

    /* Indicates the url to be opened with the Banner Image_Url */
    @SerializedName("Banner_Join_Meeting_URL")
    private var bannerMeetingURL: String? = null

    /* Custom Layout Feature flag */
    @SerializedName("experimentalLayoutEnabled")
    private var isCustomLayoutEnabled = false

    /* Force mute feature flag */
    @SerializedName("Force_Mute_Enabled")
    private var isForceMuteEnable = false

    /* Mic status sort flag */
    @SerializedName("Mic_Status_Sort_Enabled")
    private var isMicStatusSortEnabled = false

    /**
     * This will enable Invite To Schedule Meeting
     **/
    @SerializedName("invite_lorlania_contact")
    private var isInviteToScheduleMeetingEnabled = false

    /* Flag for enabling 'Add To LorlaNia' feature */
    @SerializedName("AddToLorlaNiaEnabled")
    private var isAddToLorlaNiaEnabled = false

    /* Flag for enabling Create Recurring Meeting feature */
    @SerializedName("RecurringMeetingEnabled")
    private var isRecurringMeetingEnabled = false

    /**
     * Multiple device call support flag
     */
    @SerializedName("multiDeviceCallSupport")
    private var isMultiDeviceCallSupport = false


    /**
     * This will enable the Co-Host Feature
     **/
    @SerializedName("isCoHostFeatureEnabled")
    private var isCoHostFeatureEnabled = false

    /**
     * VideoResolutionEnabled key for enabling remote config VideoResolution.
     */
    @SerializedName("VideoResolutionEnabled")
    private var isVideoResolutionEnabled =false

    /**
     * participantRefreshtime to refresh participant list.
     */
    @SerializedName("Participant_Refresh_Time")
    private var participantRefreshTime : Long =0


    /**
     * Chat attachment feature flag
     */
    @SerializedName("isfileAttachmentEnabled")
    private var isChatAttachmentEnable = false


    /**
     * This defaults to false, so client logs stay disabled unless the payload sends
     * isClientLogsEnabled as true.
     */
    @SerializedName("isClientLogsEnabled")
    private var isClientLogsEnabled = false


    /**
     * Flag for GA events capture
     */
    @SerializedName("isGAEventsCaptureEnabled")
    private var isGAEventsCaptureEnabled = false

    /**
     * This class is not a data class, so nothing generates this string. A new field shows up here
     * only if it is appended by hand, and each label is a literal that must be renamed along with
     * its property.
     */
    override fun toString(): String {
        // Every field is appended to one builder in declaration order, giving a single line. A
        // null value prints as "null", while an empty URL string prints nothing after "=", so
        // unset and empty can be told apart in the output.
        return StringBuilder().append("AppConfiguration(").append("osType=").append(osType)
            .append(", appVersionMajor=").append(appVersionMajor).append(", appVersionMinor=")
            .append(appVersionMinor).append(", shouldShowUpgradeDialog=")
            .append(shouldShowUpgradeDialog).append(", upgradeDialogTextTitle=")
            .append(upgradeDialogTextTitle).append(", upgradeDialogTextBody=")
            .append(upgradeDialogTextBody).append(", upgradeDialogButtonText=")
            .append(upgradeDialogButtonText).append(", upgradeRedirectType=")
            .append(upgradeRedirectType).append(", version=").append(version)
            .append(", upgradeRedirectLink=").append(upgradeRedirectLink)
            .append(", forceUpgrade=").append(forceUpgrade)
            .append(", isDeclineMeetingEnable=").append(isDeclineMeetingEnable)
            .append(", inviteUser=").append(inviteUser).append(", ipMinimumRestricted=")
            .append(ipMinimumRestricted).append(", ipMaxLimit=").append(ipMaxLimit)
            .append(", ipNondomainNotAllowed=").append(ipNondomainNotAllowed)
            .append(", ipRestricted=").append(ipRestricted).append(", maxRILParticipantLimit=")
            .append(maxRILParticipantLimit).append(", maxNonRILParticipantLimit=")
            .append(maxNonRILParticipantLimit).append(", maxOttParticipantLimit=")
            .append(maxOttParticipantLimit).append(", maxLogFileLimitInMB=")
            .append(maxLogFileLimitInMB).append(", isOttRecordingEnabled=")
            .append(isOttRecordingEnabled).append(", isWhiteBoardingEnabled=")
            .append(isWhiteBoardingEnabled).append(", isAgoraVCEnabled=").append(isAgoraVCEnabled)
            .append(", whiteBoardingApi=").append(whiteBoardingApi).append(", faqUrl=")
            .append(faqUrl).append(", termsAndConditionsUrl=").append(termsAndConditionsUrl)
            .append(", privacyPolicyUrl=").append(privacyPolicyUrl).append(", helpUrl=")
            .append(helpUrl).append(", isInviteFlow=").append(isInviteFlow)
            .append(", fixCompositeTiles=").append(fixCompositeTiles)
            .append(", isActiveSpeakerEnable=").append(isActiveSpeakerEnable)
            .append(", isDevOptionEnable=").append(isDevOptionEnable)
            .append(", isEmulatorCheckEnabled=").append(isEmulatorCheckEnabled)
            .append(", isShowGoogleLogin=").append(isShowGoogleLogin).append(", isShowFacebookLogin=")
            .append(isShowFacebookLogin).append(", isBadConnectionCheckEnabled=")
            .append(isBadConnectionCheckEnabled).append(", debugEnabledUsersList=")
            .append(debugEnabledUsersList).append(", isBannerEnabled=").append(isBannerEnabled)
            .append(", bannerStartTime=").append(bannerStartTime).append(", bannerImageURL=")
            .append(bannerImageURL).append(", bannerJoinImageURL=").append(bannerJoinImageURL)
            .append(", bannerMeetingURL=").append(bannerMeetingURL)
            .append(", isCustomLayoutEnabled=").append(isCustomLayoutEnabled)
            .append(", isForceMuteEnable=").append(isForceMuteEnable)
            .append(", isMicStatusSortEnabled=").append(isMicStatusSortEnabled)
            .append(", isInviteToScheduleMeetingEnabled=").append(isInviteToScheduleMeetingEnabled)
            .append(", isAddToLorlaNiaEnabled=").append(isAddToLorlaNiaEnabled)
            .append(", isRecurringMeetingEnabled=").append(isRecurringMeetingEnabled)
            .append(", isMultiDeviceCallSupport=").append(isMultiDeviceCallSupport)
            .append(", isCoHostFeatureEnabled=").append(isCoHostFeatureEnabled)
            .append(", isVideoResolutionEnabled=").append(isVideoResolutionEnabled)
            .append(", participantRefreshTime=").append(participantRefreshTime)
            .append(", isChatAttachmentEnable=").append(isChatAttachmentEnable)
            .append(", isClientLogsEnabled=").append(isClientLogsEnabled)
            .append(", isGAEventsCaptureEnabled=").append(isGAEventsCaptureEnabled)
            .append(", isDiagnosticsEventsCaptureEnabled=").append(isDiagnosticsEventsCaptureEnabled)
            .append(", cipherDisabledDevices=").append(cipherDisabledDevices)
            .append(", emailAddresses=").append(emailAddresses).append(", carouselVersion=")
            .append(carouselVersion).append(", carouselItems=").append(carouselItems)
            .append(", carouselAnimationDuration=").append(carouselAnimationDuration)
            .append(", carouselTextPosition=").append(carouselTextPosition)
            .append(", isWhatsNewFeatureEnabled=").append(isWhatsNewFeatureEnabled)
            .append(", virtualBackgroundDefaultImages=").append(virtualBackgroundDefaultImages)
            .append(", whatsNewFeatures=").append(whatsNewFeatures)
            .append(", interoperabilityEnabled=").append(interoperabilityEnabled)
            .append(", isQRCodeScanEnabledForSTB=").append(isQRCodeScanEnabledForSTB)
            .append(", defaultVideoResolution=").append(defaultVideoResolution)
            .append(", appReviewMeetingCountThreshold=").append(appReviewMeetingCountThreshold)
            .append(", appReviewConsecutiveRatingThreshold=").append(appReviewConsecutiveRatingThreshold)
            .append(", installationDaysCountThreshold=").append(installationDaysCountThreshold)
            .append(", isInAppReviewFeatureEnabled=").append(isInAppReviewFeatureEnabled)
            .append(", showEnvironmentSelectionPopup=").append(showEnvironmentSelectionPopup)
            .append(", showFeedBackOnCount=").append(showFeedBackOnCount)
            .append(", isPrivateChatEnabled=").append(isPrivateChatEnabled)
            .append(", isCourtRoomPrivateChatEnabled=").append(isCourtRoomPrivateChatEnabled)
            .append(", isNonCourtRoomPrivateChatEnabled=").append(isNonCourtRoomPrivateChatEnabled)
            .append(", isInviteParticipantsEnabled=").append(isInviteParticipantsEnabled)
            .append(", isRateUsEnabled=").append(isRateUsEnabled)
            .append(", isMultilingualEnabled=").append(isMultilingualEnabled)
            .append(", isRestrictedMeetingEnabled=").append(isRestrictedMeetingEnabled)
            .append(", clientDomain=").append(clientDomain)
            .append(", skipUnmuteConfirmation=").append(skipUnmuteConfirmation)
            .append(", isBlurBackgroundEnabled=").append(isBlurBackgroundEnabled)
            .append(", isVirtualBackgroundEnabled=").append(isVirtualBackgroundEnabled)
            .append(", banubaClientToken=").append(banubaClientToken)
            .append(", virtualCameraRequiredMemory=").append(virtualCameraRequiredMemory)
            .append(", isClassRoomModeEnabled=").append(isClassRoomModeEnabled)
            .append(", agoraAppID=").append(agoraAppID)
            .append(", agoraLogFileSize=").append(agoraLogFileSize)
            .append(", agoraLogLevel=").append(agoraLogLevel)
            .append(", agoraBandwidthConfig=").append(agoraBandwidthConfig)
            .append(", showAgoraCallDetails=").append(showAgoraCallDetails)
            .append(", isLiveStreamingEnabled=").append(isLiveStreamingEnabled)
            .append(", isLiveStreamingAgoraEnabled=").append(isLiveStreamingAgoraEnabled)
            .append(", isSTBQRCodeScanOnEnterpriseEnabled=").append(isSTBQRCodeScanOnEnterpriseEnabled)
            .append(", isOtherMultilingualEnabled=").append(isOtherMultilingualEnabled)
            .append(", isFirebaseCrashlyticsEnabled=").append(isFirebaseCrashlyticsEnabled)
            .append(", agoraAreaCode=").append(agoraAreaCode)
            .append(", isWhatsAppEnabled=").append(isWhatsAppEnabled)
            .append(", whatsAppBotNumber=").append(whatsAppBotNumber)
            .append(", maxBannerLimitWhatsApp=").append(maxBannerLimitWhatsApp)
            .append(", enableRecordingPlay=").append(enableRecordingPlay)
            .append(", isJioPhoneUpgradeEnable=").append(isJioPhoneUpgradeEnable)
            .append(", isBubbleAnimationEnabled=").append(isBubbleAnimationEnabled)
            .append(", isDiscoverabilityEnabled=").append(isDiscoverabilityEnabled)
            .append(", isNetworkQualityInCallAlertsEnabled=").append(isNetworkQualityInCallAlertsEnabled)
            .append(", isNetworkQualityNetworkSignalBarEnabled=").append(isNetworkQualityNetworkSignalBarEnabled)
            .append(", thankYouImage=").append(thankYouImage)
            .append(", isPopupEnabledToShowMicMutedOnSpeaking=").append(isPopupEnabledToShowMicMutedOnSpeaking)
            .append(", isSquareTileEnabled=").append(isSquareTileEnabled)
            .append(", isNoiseCancellationEnabled=").append(isNoiseCancellationEnabled)
            .append(", isDeviceErrorPopupEnabled=").append(isDeviceErrorPopupEnabled)
            .append(", secondsToWaitBeforeSendingFailureScreenShareEvent=")
            .append(secondsToWaitBeforeSendingFailureScreenShareEvent)
            .append(", isReactionsEnabled=").append(isReactionsEnabled)
            .append(", timeIntervalBetweenTwoVolumeIndication=")
            .append(timeIntervalBetweenTwoVolumeIndication)
            .append(", volumeIndicationSmoothnessLevel=").append(volumeIndicationSmoothnessLevel)
            .append(", maxLocalSearchLimit=").append(maxLocalSearchLimit)
            .append(", isAttendeeSectionEnabled=").append(isAttendeeSectionEnabled)
            .append(", cloudLogging=").append(cloudLogging)
            .append(", isWebDebuggable=").append(isWebDebuggable)
            .append(", setWebLoginDelay=").append(setWebLoginDelay)
            .append(", webSupportedMediaEngines=").append(webSupportedMediaEngines)
            .append(", isAppUpdateAvailable=").append(isAppUpdateAvailable).append(", isGZipEnabled=")
            .append(isGZipEnabled).append(", isReadReceiptsEnabled=").append(isReadReceiptsEnabled)
            .append(", isMessageDeleteEnabled=").append(isMessageDeleteEnabled)
            .append(", messageDeletionTime=").append(messageDeletionTime)
            .append(", isUpgradePlanAvailable=").append(isUpgradePlanAvailable)
            .append(", isCpassEnabledForAll_v1=").append(isCpassEnabledForAll_v1)
            .append(", isCpassEnabledForEnterprise_v1=").append(isCpassEnabledForEnterprise_v1)
            .append(", isCpassEnabledForRil_v2=").append(isCpassEnabledForRil_v2)
            .append(", supportCpassAndroidVersion=").append(supportCpassAndroidVersion)
            .append(", isCpassEnabledForLargeMeetings=").append(isCpassEnabledForLargeMeetings)
            .append(", maxJMMediaParticipant=").append(maxJMMediaParticipant)
            .append(")").toString()
    }
}
