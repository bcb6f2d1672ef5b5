package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.libraries.logger.elkLogUploader.model.CloudLoggingConfig
import org.galsavik.meet.updateversion.model.InviteModel
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages
import sa.b

/*
 * Remote app configuration; each field is mapped to its JSON key.
 */
@StabilityInferred(parameters = 0)
class AppConfiguration {

  @b("os_type")
  private var osType: String? = null

  @b("app_version_major")
  private var appVersionMajor: String? = null

  @b("app_version_minor")
  private var appVersionMinor: String? = null

  @b("shouldShowUpgradeDialog")
  private var shouldShowUpgradeDialog: Boolean = false

  @b("upgradeDialogTextTitle")
  private var upgradeDialogTextTitle: String? = null

  @b("upgradeDialogTextBody")
  private var upgradeDialogTextBody: String? = null

  @b("upgradeDialogButtonText")
  private var upgradeDialogButtonText: String? = null

  @b("upgradeRedirectType")
  private var upgradeRedirectType: String? = null

  @b("version")
  private var version: String? = null

  @b("upgradeRedirectLink")
  private var upgradeRedirectLink: String? = null

  @b("forceUpgrade")
  private var forceUpgrade: Boolean = false

  @b("isDeclineMeetingEnable")
  private var isDeclineMeetingEnable: Boolean = false

  @b("inviteUser")
  private var inviteUser: InviteModel? = null

  /**
   * These limits are held as String?. Any numeric use has to parse them and handle both null and
   * text that is not a number.
   */
  @b("ipMinimumRestricted")
  private var ipMinimumRestricted: String? = null

  @b("ipMaxLimit")
  private var ipMaxLimit: String? = null

  @b("ipNondomainNotAllowed")
  private var ipNondomainNotAllowed: String? = null

  @b("ipRestricted")
  private var ipRestricted: String? = null

  /**
   * Null means no limit was supplied, which keeps it distinct from a supplied limit of 0. The
   * non-null Int fields below default to 0 and cannot make this distinction.
   */
  @b("maxRILParticipantLimit")
  private var maxRILParticipantLimit: Int? = null

  @b("maxNonRILParticipantLimit")
  private var maxNonRILParticipantLimit: Int? = null

  @b("maxOTTParticipantLimit")
  private var maxOttParticipantLimit: Int? = null

  @b("maxLogFileLimitInMB")
  private var maxLogFileLimitInMB: Int? = null

  /**
   * The key read here is "FreeRecordingEnabled", not the field name, so renaming the field leaves
   * the key unchanged and renaming the key changes what is read. If the key is absent, the field
   * stays false.
   */
  @b("FreeRecordingEnabled")
  private var isOttRecordingEnabled: Boolean = false

  @b("isWhiteBoardingEnabled")
  private var isWhiteBoardingEnabled: Boolean = false

  @b("isAgoraVCEnabled")
  private var isAgoraVCEnabled: Boolean = false

  @b("whiteBoardingApi")
  private var whiteBoardingApi: String? = null

  /**
   * These URL fields default to "" rather than null, while helpUrl below defaults to null. Callers
   * check emptiness for one and null for the other.
   */
  @b("faq_url")
  private var faqUrl: String = ""

  @b("tnc_url")
  private var termsAndConditionsUrl: String = ""

  @b("privacy_url")
  private var privacyPolicyUrl: String = ""

  @b("user_guide_url")
  private var helpUrl: String? = null

  @b("invite_flow_enabled")
  private var isInviteFlow: Boolean = false

  /**
   * This field defaults to 0, so an absent key and an explicit 0 look the same.
   */
  @b("fixed_tiles_count")
  private var fixCompositeTiles: Int = 0

  @b("is_active_speaker_mode_enabled")
  private var isActiveSpeakerEnable: Boolean = false

  @b("check_dev_options")
  private var isDevOptionEnable: Boolean = false

  @b("check_emulator")
  private var isEmulatorCheckEnabled: Boolean = false

  @b("show_google_login")
  private var isShowGoogleLogin: Boolean = false

  @b("show_facebook_login")
  private var isShowFacebookLogin: Boolean = false

  @b("badConnectionEnabled")
  private var isBadConnectionCheckEnabled: Boolean = false

  /**
   * Unlike the sets, this List keeps order and repeated entries. It is null rather than empty when
   * no value is supplied.
   */
  @b("logger_enabled_users")
  private var debugEnabledUsersList: List<String>? = null

  @b("Banner_Display_Enabled")
  private var isBannerEnabled: Boolean = false

  @b("Banner_Start_Time")
  private var bannerStartTime: String? = null

  @b("Banner_Image_URL")
  private var bannerImageURL: String? = null

  @b("Banner_Join_Image_URL")
  private var bannerJoinImageURL: String? = null

  @b("Banner_Join_Meeting_URL")
  private var bannerMeetingURL: String? = null


  /**
   * The key "experimentalLayoutEnabled" maps to isCustomLayoutEnabled.
   */
  @b("experimentalLayoutEnabled")
  private var isCustomLayoutEnabled: Boolean = false

  @b("Force_Mute_Enabled")
  private var isForceMuteEnable: Boolean = false

  @b("Mic_Status_Sort_Enabled")
  private var isMicStatusSortEnabled: Boolean = false

  /**
   * The key "invite_lorlania_contact" maps to isInviteToScheduleMeetingEnabled.
   */
  @b("invite_lorlania_contact")
  private var isInviteToScheduleMeetingEnabled: Boolean = false

  @b("AddToLorlaNiaEnabled")
  private var isAddToLorlaNiaEnabled: Boolean = false

  @b("RecurringMeetingEnabled")
  private var isRecurringMeetingEnabled: Boolean = false

  @b("multiDeviceCallSupport")
  private var isMultiDeviceCallSupport: Boolean = false

  @b("isCoHostFeatureEnabled")
  private var isCoHostFeatureEnabled = false

  @b("VideoResolutionEnabled")
  private var isVideoResolutionEnabled = false

  /**
   * This is a Long with a default of 0, so 0 also stands for an absent value.
   */
  @b("Participant_Refresh_Time")
  private var participantRefreshTime: Long = 0

  @b("isfileAttachmentEnabled")
  private var isChatAttachmentEnable = false

  @b("isClientLogsEnabled")
  private var isClientLogsEnabled: Boolean = false

  @b("isGAEventsCaptureEnabled")
  private var isGAEventsCaptureEnabled: Boolean = false

  @b("isDiagnosticsEventsCaptureEnabled")
  private var isDiagnosticsEventsCaptureEnabled: Boolean = false

  /**
   * Being a Set, each device string appears once: repeated entries collapse. The empty-set default
   * means a missing key needs no null check.
   */
  @b("CipherDisabledDevices")
  private var cipherDisabledDevices: Set<String> = setOf()

  /**
   * The key "rilemails" maps to emailAddresses. It defaults to an empty set, never null.
   */
  @b("rilemails")
  private var emailAddresses: Set<String> = setOf()

  @b("CarouselVersion")
  private var carouselVersion: String? = null

  @b("CarouselItems")
  private var carouselItems: List<CarouselItem>? = null

  @b("CarouselAnimationDuration")
  private var carouselAnimationDuration: Int = 0

  @b("CarouselTextPosition")
  private var carouselTextPosition: String? = null

  @b("isWhatsNewFeatureEnabled")
  private var isWhatsNewFeatureEnabled: Boolean = false

  /**
   * The key must stay spelled exactly as written here. Any change to its letters means a different
   * key, and the field stays null.
   */
  @b("defaultsVirutalBackgroundImages")
  private var virtualBackgroundDefaultImages: VirtualBackgroundDefaultImages? = null

  @b("WhatsNewFeature")
  private var whatsNewFeatures: WhatsNewFeatures? = null

  @b("interoperabilityEnabled")
  private var interoperabilityEnabled: Boolean = false

  @b("isSTB_QRCodeScanOn")
  private var isQRCodeScanEnabledForSTB: Boolean = false

  @b("VideoResolutionDefaultConfig")
  private var defaultVideoResolution: String? = null

  @b("appReviewMeetingCountThreshold")
  private var appReviewMeetingCountThreshold: Int? = null

  @b("appReviewConsecutiveRatingThreshold")
  private var appReviewConsecutiveRatingThreshold: Int? = null

  @b("installationDaysCountThreshold")
  private var installationDaysCountThreshold: Int? = null

  /**
   * Boolean? has three states. Null means the key gave no value, which callers can tell apart from
   * an explicit false.
   */
  @b("isInAppReviewFeatureEnabled")
  private var isInAppReviewFeatureEnabled: Boolean? = null

  /**
   * Null here is distinct from false. Callers need to decide how an absent value is treated.
   */
  @b("ShowEnvironmentSelectionPopup")
  private var showEnvironmentSelectionPopup: Boolean? = null

  @b("showFeedBackOnCount")
  private var showFeedBackOnCount: Int = 0

  @b("isPrivateChatEnabled")
  private var isPrivateChatEnabled: Boolean = false

  @b("isCourtRoomPrivateChatEnabled")
  private var isCourtRoomPrivateChatEnabled: Boolean = false

  @b("isNonCourtRoomPrivateChatEnabled")
  private var isNonCourtRoomPrivateChatEnabled: Boolean = false

  @b("isInviteParticipantsEnabled")
  private var isInviteParticipantsEnabled: Boolean = false

  @b("isRateUsEnabled")
  private var isRateUsEnabled: Boolean = false

  @b("isMultilingualEnabled")
  private var isMultilingualEnabled: Boolean = false

  @b("isRestrictedMeetingEnabled")
  private var isRestrictedMeetingEnabled: Boolean = false

  @b("clientDomainName")
  private var clientDomain: String = ""


  /**
   * The key "hardUnMute" maps to skipUnmuteConfirmation. The field name and the key differ, so
   * search by key when tracing the source value.
   */
  @b("hardUnMute")
  private var skipUnmuteConfirmation: Boolean = false


  /**
   * The _v1 suffix is part of the key. A value sent under the name without the suffix is not read
   * into this field.
   */
  @b("isBlurBackgroundEnabled_v1")
  private var isBlurBackgroundEnabled: Boolean = false

  @b("isVirtualBackgroundEnabled_v1")
  private var isVirtualBackgroundEnabled: Boolean = false

  @b("banubaClientToken")
  private var banubaClientToken: String? = null

  @b("virtualCameraRequiredMemory")
  private var virtualCameraRequiredMemory: Int = 0

  @b("isClassRoomModeEnabled")
  private var isClassRoomModeEnabled: Boolean = false

  @b("agoraAppID")
  private var agoraAppID: String? = null

  /**
   * Declared val with an initializer, so no code in this class reassigns it.
   */
  @b("agoraLogFileSize")
  private val agoraLogFileSize: Int = 0

  @b("agoraLogLevel")
  private val agoraLogLevel: String = ""

  /**
   * The "_1" suffix is part of the key. The field stays null when only the unsuffixed key is
   * present.
   */
  @b("agoraBandwidthConfig_1")
  private val agoraBandwidthConfig: AgoraBandwidthConfig? = null

  @b("showAgoraCallDetails")
  private val showAgoraCallDetails: Boolean = false

  @b("isLiveStreamingEnabled")
  private var isLiveStreamingEnabled: Boolean = false

  @b("isLiveStreamingAgoraEnabled")
  private var isLiveStreamingAgoraEnabled: Boolean = false

  @b("isSTB_QRCodeScanOnEnterprise")
  private var isSTBQRCodeScanOnEnterpriseEnabled: Boolean = false

  @b("isOtherMultilingualEnabled")
  private var isOtherMultilingualEnabled: Boolean = false

  @b("isFirebaseCrashlyticsEnabled")
  private var isFirebaseCrashlyticsEnabled: Boolean = false

  @b("agoraAreaCode")
  private val agoraAreaCode: Int? = null

  @b("isWhatsAppEnabled")
  private var isWhatsAppEnabled: Boolean = false

  @b("WhatsAppBotNumber")
  private var whatsAppBotNumber: String = ""

  @b("maxBannerLimitWhatsApp")
  private val maxBannerLimitWhatsApp: Int? = null

  @b("enableRecordingPlay")
  private val enableRecordingPlay: Boolean = false

  @b("isJioPhoneUpgradeEnable")
  private val isJioPhoneUpgradeEnable: Boolean = false

  @b("isBubbleAnimationEnabled")
  private val isBubbleAnimationEnabled: Boolean = false

  @b("isDiscoverabilityEnabled")
  private val isDiscoverabilityEnabled: Boolean = false

  @b("isNetworkQualityInCallAlertsEnabled")
  private val isNetworkQualityInCallAlertsEnabled: Boolean = false

  @b("isNetworkQualityNetworkSignalBarEnabled")
  private val isNetworkQualityNetworkSignalBarEnabled: Boolean = false

  @b("ThankYouImageURL")
  private val thankYouImage: String = ""

  @b("isPopupEnabledToShowMicMutedOnSpeaking")
  private val isPopupEnabledToShowMicMutedOnSpeaking: Boolean = false

  @b("isSquareTileEnabled")
  private val isSquareTileEnabled: Boolean = false

  @b("isNoiseCancellationEnabled")
  private val isNoiseCancellationEnabled: Boolean = false

  @b("isDeviceErrorPopupEnabled")
  private val isDeviceErrorPopupEnabled: Boolean = false

  @b("secondsToWaitBeforeSendingFailureScreenShareEvent")
  private val secondsToWaitBeforeSendingFailureScreenShareEvent: Int = 0

  @b("isReactionsEnabled")
  private val isReactionsEnabled: Boolean = false

  @b("timeIntervalBetweenTwoVolumeIndication")
  private val timeIntervalBetweenTwoVolumeIndication: Int = 0
  @b("volumeIndicationSmoothnessLevel")
  private val volumeIndicationSmoothnessLevel: Int = 0

  @b("maxLocalSearchLimit")
  private val maxLocalSearchLimit: Int = 0

  @b("isAttendeeSectionEnabled")
  private var isAttendeeSectionEnabled: Boolean = false

  /**
   * The lateinit field has no default. Reading it before a value is assigned throws
   * UninitializedPropertyAccessException, unlike the other fields, which fall back to null, false,
   * 0 or an empty value.
   */
  @b("cloudLogging")
  private lateinit var cloudLogging: CloudLoggingConfig

  @b("isWebDebuggable")
  private var isWebDebuggable: Boolean = false
  @b("setWebLoginDelay")
  private val setWebLoginDelay: Long = 0L

  @b("webSupportedMediaEngines")
  private val webSupportedMediaEngines: Set<String> = setOf()

  @b("isAppUpdateAvailable")
  private var isAppUpdateAvailable: Boolean = false

  @b("isGZipEnabled")
  private var isGZipEnabled: Boolean = false

  @b("isReadReceiptsEnabled")
  private val isReadReceiptsEnabled: Boolean = false

  @b("isMessageDeleteEnabled")
  private val isMessageDeleteEnabled: Boolean = false

  /**
   * This defaults to 0 when the key is absent, which cannot be told apart from an explicit 0.
   */
  @b("messageDeletionTime")
  private var messageDeletionTime: Long = 0


  @b("isUpgradePlanAvailable")
  private val isUpgradePlanAvailable: Boolean = false

  /**
   * The key ends in _v2 while the field ends in _v1. Only the annotation's key decides which value
   * is read.
   */
  @b("isCpassEnabledForAll_v2")
  private  val isCpassEnabledForAll_v1:Boolean=false

  /**
   * As above, the key's _v2 suffix decides what is read, whatever suffix the field name carries.
   */
  @b("isCpassEnabledForEnterprise_v2")
  private  val isCpassEnabledForEnterprise_v1:Boolean=false

  @b("isCpassEnabledForRil_v2")
  private  val isCpassEnabledForRil_v2:Boolean=false

  @b("supportCpassAndroidVersion")
  private var supportCpassAndroidVersion: Int = 0

  @b("isCpassEnabledForLargeMeetings")
  private  val isCpassEnabledForLargeMeetings:Boolean=false

  @b("maxJMMediaParticipant")
  private val maxJMMediaParticipant: Int? = null



}
