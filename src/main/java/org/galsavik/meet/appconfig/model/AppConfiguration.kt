package org.galsavik.meet.appconfig.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.libraries.logger.elkLogUploader.model.CloudLoggingConfig
import org.galsavik.meet.updateversion.model.InviteModel
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages
import com.google.gson.annotations.SerializedName

/*
 * Remote app configuration; each field is mapped to its JSON key.
 */
@StabilityInferred(parameters = 0)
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

  /**
   * These limits are held as String?. Any numeric use has to parse them and handle both null and
   * text that is not a number.
   */
  @SerializedName("ipMinimumRestricted")
  private var ipMinimumRestricted: String? = null

  @SerializedName("ipMaxLimit")
  private var ipMaxLimit: String? = null

  @SerializedName("ipNondomainNotAllowed")
  private var ipNondomainNotAllowed: String? = null

  @SerializedName("ipRestricted")
  private var ipRestricted: String? = null

  /**
   * Null means no limit was supplied, which keeps it distinct from a supplied limit of 0. The
   * non-null Int fields below default to 0 and cannot make this distinction.
   */
  @SerializedName("maxRILParticipantLimit")
  private var maxRILParticipantLimit: Int? = null

  @SerializedName("maxNonRILParticipantLimit")
  private var maxNonRILParticipantLimit: Int? = null

  @SerializedName("maxOTTParticipantLimit")
  private var maxOttParticipantLimit: Int? = null

  @SerializedName("maxLogFileLimitInMB")
  private var maxLogFileLimitInMB: Int? = null

  /**
   * The key read here is "FreeRecordingEnabled", not the field name, so renaming the field leaves
   * the key unchanged and renaming the key changes what is read. If the key is absent, the field
   * stays false.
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
   * These URL fields default to "" rather than null, while helpUrl below defaults to null. Callers
   * check emptiness for one and null for the other.
   */
  @SerializedName("faq_url")
  private var faqUrl: String = ""

  @SerializedName("tnc_url")
  private var termsAndConditionsUrl: String = ""

  @SerializedName("privacy_url")
  private var privacyPolicyUrl: String = ""

  @SerializedName("user_guide_url")
  private var helpUrl: String? = null

  @SerializedName("invite_flow_enabled")
  private var isInviteFlow: Boolean = false

  /**
   * This field defaults to 0, so an absent key and an explicit 0 look the same.
   */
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
   * Unlike the sets, this List keeps order and repeated entries. It is null rather than empty when
   * no value is supplied.
   */
  @SerializedName("logger_enabled_users")
  private var debugEnabledUsersList: List<String>? = null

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


  /**
   * The key "experimentalLayoutEnabled" maps to isCustomLayoutEnabled.
   */
  @SerializedName("experimentalLayoutEnabled")
  private var isCustomLayoutEnabled: Boolean = false

  @SerializedName("Force_Mute_Enabled")
  private var isForceMuteEnable: Boolean = false

  @SerializedName("Mic_Status_Sort_Enabled")
  private var isMicStatusSortEnabled: Boolean = false

  /**
   * The key "invite_lorlania_contact" maps to isInviteToScheduleMeetingEnabled.
   */
  @SerializedName("invite_lorlania_contact")
  private var isInviteToScheduleMeetingEnabled: Boolean = false

  @SerializedName("AddToLorlaNiaEnabled")
  private var isAddToLorlaNiaEnabled: Boolean = false

  @SerializedName("RecurringMeetingEnabled")
  private var isRecurringMeetingEnabled: Boolean = false

  @SerializedName("multiDeviceCallSupport")
  private var isMultiDeviceCallSupport: Boolean = false

  @SerializedName("isCoHostFeatureEnabled")
  private var isCoHostFeatureEnabled = false

  @SerializedName("VideoResolutionEnabled")
  private var isVideoResolutionEnabled = false

  /**
   * This is a Long with a default of 0, so 0 also stands for an absent value.
   */
  @SerializedName("Participant_Refresh_Time")
  private var participantRefreshTime: Long = 0

  @SerializedName("isfileAttachmentEnabled")
  private var isChatAttachmentEnable = false

  @SerializedName("isClientLogsEnabled")
  private var isClientLogsEnabled: Boolean = false

  @SerializedName("isGAEventsCaptureEnabled")
  private var isGAEventsCaptureEnabled: Boolean = false

  @SerializedName("isDiagnosticsEventsCaptureEnabled")
  private var isDiagnosticsEventsCaptureEnabled: Boolean = false

  /**
   * Being a Set, each device string appears once: repeated entries collapse. The empty-set default
   * means a missing key needs no null check.
   */
  @SerializedName("CipherDisabledDevices")
  private var cipherDisabledDevices: Set<String> = setOf()

  /**
   * The key "rilemails" maps to emailAddresses. It defaults to an empty set, never null.
   */
  @SerializedName("rilemails")
  private var emailAddresses: Set<String> = setOf()

  @SerializedName("CarouselVersion")
  private var carouselVersion: String? = null

  @SerializedName("CarouselItems")
  private var carouselItems: List<CarouselItem>? = null

  @SerializedName("CarouselAnimationDuration")
  private var carouselAnimationDuration: Int = 0

  @SerializedName("CarouselTextPosition")
  private var carouselTextPosition: String? = null

  @SerializedName("isWhatsNewFeatureEnabled")
  private var isWhatsNewFeatureEnabled: Boolean = false

  /**
   * The key must stay spelled exactly as written here. Any change to its letters means a different
   * key, and the field stays null.
   */
  @SerializedName("defaultsVirutalBackgroundImages")
  private var virtualBackgroundDefaultImages: VirtualBackgroundDefaultImages? = null

  @SerializedName("WhatsNewFeature")
  private var whatsNewFeatures: WhatsNewFeatures? = null

  @SerializedName("interoperabilityEnabled")
  private var interoperabilityEnabled: Boolean = false

  @SerializedName("isSTB_QRCodeScanOn")
  private var isQRCodeScanEnabledForSTB: Boolean = false

  @SerializedName("VideoResolutionDefaultConfig")
  private var defaultVideoResolution: String? = null

  @SerializedName("appReviewMeetingCountThreshold")
  private var appReviewMeetingCountThreshold: Int? = null

  @SerializedName("appReviewConsecutiveRatingThreshold")
  private var appReviewConsecutiveRatingThreshold: Int? = null

  @SerializedName("installationDaysCountThreshold")
  private var installationDaysCountThreshold: Int? = null

  /**
   * Boolean? has three states. Null means the key gave no value, which callers can tell apart from
   * an explicit false.
   */
  @SerializedName("isInAppReviewFeatureEnabled")
  private var isInAppReviewFeatureEnabled: Boolean? = null

  /**
   * Null here is distinct from false. Callers need to decide how an absent value is treated.
   */
  @SerializedName("ShowEnvironmentSelectionPopup")
  private var showEnvironmentSelectionPopup: Boolean? = null

  @SerializedName("showFeedBackOnCount")
  private var showFeedBackOnCount: Int = 0

  @SerializedName("isPrivateChatEnabled")
  private var isPrivateChatEnabled: Boolean = false

  @SerializedName("isCourtRoomPrivateChatEnabled")
  private var isCourtRoomPrivateChatEnabled: Boolean = false

  @SerializedName("isNonCourtRoomPrivateChatEnabled")
  private var isNonCourtRoomPrivateChatEnabled: Boolean = false

  @SerializedName("isInviteParticipantsEnabled")
  private var isInviteParticipantsEnabled: Boolean = false

  @SerializedName("isRateUsEnabled")
  private var isRateUsEnabled: Boolean = false

  @SerializedName("isMultilingualEnabled")
  private var isMultilingualEnabled: Boolean = false

  @SerializedName("isRestrictedMeetingEnabled")
  private var isRestrictedMeetingEnabled: Boolean = false

  @SerializedName("clientDomainName")
  private var clientDomain: String = ""


  /**
   * The key "hardUnMute" maps to skipUnmuteConfirmation. The field name and the key differ, so
   * search by key when tracing the source value.
   */
  @SerializedName("hardUnMute")
  private var skipUnmuteConfirmation: Boolean = false


  /**
   * The _v1 suffix is part of the key. A value sent under the name without the suffix is not read
   * into this field.
   */
  @SerializedName("isBlurBackgroundEnabled_v1")
  private var isBlurBackgroundEnabled: Boolean = false

  @SerializedName("isVirtualBackgroundEnabled_v1")
  private var isVirtualBackgroundEnabled: Boolean = false

  @SerializedName("banubaClientToken")
  private var banubaClientToken: String? = null

  @SerializedName("virtualCameraRequiredMemory")
  private var virtualCameraRequiredMemory: Int = 0

  @SerializedName("isClassRoomModeEnabled")
  private var isClassRoomModeEnabled: Boolean = false

  @SerializedName("agoraAppID")
  private var agoraAppID: String? = null

  /**
   * Declared val with an initializer, so no code in this class reassigns it.
   */
  @SerializedName("agoraLogFileSize")
  private val agoraLogFileSize: Int = 0

  @SerializedName("agoraLogLevel")
  private val agoraLogLevel: String = ""

  /**
   * The "_1" suffix is part of the key. The field stays null when only the unsuffixed key is
   * present.
   */
  @SerializedName("agoraBandwidthConfig_1")
  private val agoraBandwidthConfig: AgoraBandwidthConfig? = null

  @SerializedName("showAgoraCallDetails")
  private val showAgoraCallDetails: Boolean = false

  @SerializedName("isLiveStreamingEnabled")
  private var isLiveStreamingEnabled: Boolean = false

  @SerializedName("isLiveStreamingAgoraEnabled")
  private var isLiveStreamingAgoraEnabled: Boolean = false

  @SerializedName("isSTB_QRCodeScanOnEnterprise")
  private var isSTBQRCodeScanOnEnterpriseEnabled: Boolean = false

  @SerializedName("isOtherMultilingualEnabled")
  private var isOtherMultilingualEnabled: Boolean = false

  @SerializedName("isFirebaseCrashlyticsEnabled")
  private var isFirebaseCrashlyticsEnabled: Boolean = false

  @SerializedName("agoraAreaCode")
  private val agoraAreaCode: Int? = null

  @SerializedName("isWhatsAppEnabled")
  private var isWhatsAppEnabled: Boolean = false

  @SerializedName("WhatsAppBotNumber")
  private var whatsAppBotNumber: String = ""

  @SerializedName("maxBannerLimitWhatsApp")
  private val maxBannerLimitWhatsApp: Int? = null

  @SerializedName("enableRecordingPlay")
  private val enableRecordingPlay: Boolean = false

  @SerializedName("isJioPhoneUpgradeEnable")
  private val isJioPhoneUpgradeEnable: Boolean = false

  @SerializedName("isBubbleAnimationEnabled")
  private val isBubbleAnimationEnabled: Boolean = false

  @SerializedName("isDiscoverabilityEnabled")
  private val isDiscoverabilityEnabled: Boolean = false

  @SerializedName("isNetworkQualityInCallAlertsEnabled")
  private val isNetworkQualityInCallAlertsEnabled: Boolean = false

  @SerializedName("isNetworkQualityNetworkSignalBarEnabled")
  private val isNetworkQualityNetworkSignalBarEnabled: Boolean = false

  @SerializedName("ThankYouImageURL")
  private val thankYouImage: String = ""

  @SerializedName("isPopupEnabledToShowMicMutedOnSpeaking")
  private val isPopupEnabledToShowMicMutedOnSpeaking: Boolean = false

  @SerializedName("isSquareTileEnabled")
  private val isSquareTileEnabled: Boolean = false

  @SerializedName("isNoiseCancellationEnabled")
  private val isNoiseCancellationEnabled: Boolean = false

  @SerializedName("isDeviceErrorPopupEnabled")
  private val isDeviceErrorPopupEnabled: Boolean = false

  @SerializedName("secondsToWaitBeforeSendingFailureScreenShareEvent")
  private val secondsToWaitBeforeSendingFailureScreenShareEvent: Int = 0

  @SerializedName("isReactionsEnabled")
  private val isReactionsEnabled: Boolean = false

  @SerializedName("timeIntervalBetweenTwoVolumeIndication")
  private val timeIntervalBetweenTwoVolumeIndication: Int = 0
  @SerializedName("volumeIndicationSmoothnessLevel")
  private val volumeIndicationSmoothnessLevel: Int = 0

  @SerializedName("maxLocalSearchLimit")
  private val maxLocalSearchLimit: Int = 0

  @SerializedName("isAttendeeSectionEnabled")
  private var isAttendeeSectionEnabled: Boolean = false

  /**
   * The lateinit field has no default. Reading it before a value is assigned throws
   * UninitializedPropertyAccessException, unlike the other fields, which fall back to null, false,
   * 0 or an empty value.
   */
  @SerializedName("cloudLogging")
  private lateinit var cloudLogging: CloudLoggingConfig

  @SerializedName("isWebDebuggable")
  private var isWebDebuggable: Boolean = false
  @SerializedName("setWebLoginDelay")
  private val setWebLoginDelay: Long = 0L

  @SerializedName("webSupportedMediaEngines")
  private val webSupportedMediaEngines: Set<String> = setOf()

  @SerializedName("isAppUpdateAvailable")
  private var isAppUpdateAvailable: Boolean = false

  @SerializedName("isGZipEnabled")
  private var isGZipEnabled: Boolean = false

  @SerializedName("isReadReceiptsEnabled")
  private val isReadReceiptsEnabled: Boolean = false

  @SerializedName("isMessageDeleteEnabled")
  private val isMessageDeleteEnabled: Boolean = false

  /**
   * This defaults to 0 when the key is absent, which cannot be told apart from an explicit 0.
   */
  @SerializedName("messageDeletionTime")
  private var messageDeletionTime: Long = 0


  @SerializedName("isUpgradePlanAvailable")
  private val isUpgradePlanAvailable: Boolean = false

  /**
   * The key ends in _v2 while the field ends in _v1. Only the annotation's key decides which value
   * is read.
   */
  @SerializedName("isCpassEnabledForAll_v2")
  private  val isCpassEnabledForAll_v1:Boolean=false

  /**
   * As above, the key's _v2 suffix decides what is read, whatever suffix the field name carries.
   */
  @SerializedName("isCpassEnabledForEnterprise_v2")
  private  val isCpassEnabledForEnterprise_v1:Boolean=false

  @SerializedName("isCpassEnabledForRil_v2")
  private  val isCpassEnabledForRil_v2:Boolean=false

  @SerializedName("supportCpassAndroidVersion")
  private var supportCpassAndroidVersion: Int = 0

  @SerializedName("isCpassEnabledForLargeMeetings")
  private  val isCpassEnabledForLargeMeetings:Boolean=false

  @SerializedName("maxJMMediaParticipant")
  private val maxJMMediaParticipant: Int? = null



}
