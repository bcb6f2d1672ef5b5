/*
 * Holds the remote configuration values that Gson maps to and from JSON through the
 * @SerializedName keys on most of its fields. When Gson builds an instance through the no-argument
 * constructor, the initializers supply the values for keys the payload omits. Callers read values
 * through get and is methods and through wb_ read-only properties, and several fields are
 * reachable under two of these names. A smaller set of setters overwrites single values after
 * parsing. hashCode, equals and toString all walk the same fields, osType through
 * maxJMMediaParticipant, in declaration order, and leave out the unannotated fields declared after
 * them.
 */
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

  /**
   * Nullable and null by default, so a payload without this key leaves it null. It is read through
   * wb_osType, written by setOsType, and is the first value that hashCode folds in.
   */
  @SerializedName("os_type")
  private var osType: String? = null

  /**
   * Kept as a String rather than a number, so any numeric comparison against an installed version
   * has to parse it first. No getter or setter in this class exposes it; only equals, hashCode and
   * toString read it.
   */
  @SerializedName("app_version_major")
  private var appVersionMajor: String? = null

  @SerializedName("app_version_minor")
  private var appVersionMinor: String? = null

  /**
   * A primitive Boolean that defaults to false, so an absent key reads as false rather than null.
   * It is exposed as wb_shouldShowUpgradeDialog and changed by setShouldShowUpgradeDialog.
   */
  @SerializedName("shouldShowUpgradeDialog")
  private var shouldShowUpgradeDialog: Boolean = false

  /**
   * The three dialog texts (title, body and button) each stay null when absent. Each is reachable
   * twice, through its getUpgradeDialog method and its wb_ property, and both return the same
   * stored field.
   */
  @SerializedName("upgradeDialogTextTitle")
  private var upgradeDialogTextTitle: String? = null

  @SerializedName("upgradeDialogTextBody")
  private var upgradeDialogTextBody: String? = null

  @SerializedName("upgradeDialogButtonText")
  private var upgradeDialogButtonText: String? = null

  /**
   * Stored as a free-form String, and this class checks it against no set of allowed values.
   * getUpgradeRedirectType and wb_upgradeRedirectType both return it unchanged.
   */
  @SerializedName("upgradeRedirectType")
  private var upgradeRedirectType: String? = null

  /**
   * Separate from appVersionMajor and appVersionMinor and mapped from its own key. getVersion and
   * wb_version both read it, and setVersion overwrites it.
   */
  @SerializedName("version")
  private var version: String? = null

  /**
   * Null when the key is absent. getUpgradeRedirectLink and wb_upgradeRedirectLink return it
   * without any parsing or validation.
   */
  @SerializedName("upgradeRedirectLink")
  private var upgradeRedirectLink: String? = null

  /**
   * Exposed only through wb_forceUpgrade, and no setter in this class changes it after parsing, so
   * its value is whatever the payload or the false default gave.
   */
  @SerializedName("forceUpgrade")
  private var forceUpgrade: Boolean = false

  /**
   * The wb_ property for this flag is spelled wb_isDeclineMeetingEnabled, ending in "d" where the
   * field does not. isDeclineMeetingEnable() returns the same value.
   */
  @SerializedName("isDeclineMeetingEnable")
  private var isDeclineMeetingEnable: Boolean = false

  /**
   * Has the same InviteModel type as updateVersion further down, but only this field has a JSON
   * key and a getter, getInviteUser. Its equality and hash come from InviteModel itself.
   */
  @SerializedName("inviteUser")
  private var inviteUser: InviteModel? = null

  /**
   * The four ip values are Strings, not numbers or booleans, so their meaning depends on how
   * callers read the text. ipRestricted has no getter here, while the other three each have a get
   * method.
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
   * Boxed Int? so that null can mean the key was absent, unlike the primitive Int fields, which
   * fall back to 0. getMaxRILParticipantLimit passes a null straight through to callers.
   */
  @SerializedName("maxRILParticipantLimit")
  private var maxRILParticipantLimit: Int? = null

  @SerializedName("maxNonRILParticipantLimit")
  private var maxNonRILParticipantLimit: Int? = null

  /**
   * The Kotlin name differs in case from the key maxOTTParticipantLimit. Only the annotation links
   * the two, so renaming the field does not change the JSON mapping, while editing the key string
   * does.
   */
  @SerializedName("maxOTTParticipantLimit")
  private var maxOttParticipantLimit: Int? = null

  /**
   * Nullable and without an accessor in this class; only equals, hashCode and toString read it.
   */
  @SerializedName("maxLogFileLimitInMB")
  private var maxLogFileLimitInMB: Int? = null

  /**
   * The key FreeRecordingEnabled shares no wording with the field name. The value is read through
   * isOttRecordingEnabled() and wb_isOttRecordingEnabled, and written by setOttRecordingEnabled.
   */
  @SerializedName("FreeRecordingEnabled")
  private var isOttRecordingEnabled: Boolean = false

  /**
   * Read by isWhiteBoardingEnabled() and wb_isWhiteBoardingEnabled and written by
   * setWhiteBoardingEnabled. It is parsed independently of whiteBoardingApi, so either can be set
   * without the other.
   */
  @SerializedName("isWhiteBoardingEnabled")
  private var isWhiteBoardingEnabled: Boolean = false

  @SerializedName("isAgoraVCEnabled")
  private var isAgoraVCEnabled: Boolean = false

  /**
   * Null when absent. getWhiteBoardingApi and wb_whiteBoardingApi both return it, and
   * setWhiteBoardingApi accepts null.
   */
  @SerializedName("whiteBoardingApi")
  private var whiteBoardingApi: String? = null

  /**
   * A non-null String that defaults to empty, so a missing key gives an empty URL rather than
   * null. getFaqUrl returns it as stored.
   */
  @SerializedName("faq_url")
  private var faqUrl: String = ""

  /**
   * Read from tnc_url and declared non-null here. getTermsAndConditionsUrl returns it as String,
   * but wb_termsAndConditionsUrl exposes the same value typed String?.
   */
  @SerializedName("tnc_url")
  private var termsAndConditionsUrl: String = ""

  /**
   * Read from privacy_url. It is unrelated to the unannotated privacyUrl field declared further
   * down; each holds its own value.
   */
  @SerializedName("privacy_url")
  private var privacyPolicyUrl: String = ""

  /**
   * Read from user_guide_url despite the field's name, and it has no accessor in this class.
   */
  @SerializedName("user_guide_url")
  private var helpUrl: String? = null

  @SerializedName("invite_flow_enabled")
  private var isInviteFlow: Boolean = false

  /**
   * A primitive Int that defaults to 0. hashCode adds it without calling hashCode() because an
   * Int's hash is its own value; for example, 6 contributes 6.
   */
  @SerializedName("fixed_tiles_count")
  private var fixCompositeTiles: Int = 0

  /**
   * Read by isActiveSpeakerEnable() and written by setActiveSpeakerEnable. The method and this
   * private property share a name.
   */
  @SerializedName("is_active_speaker_mode_enabled")
  private var isActiveSpeakerEnable: Boolean = false

  /**
   * This flag and the emulator flag below default to false, so a payload that omits them leaves
   * both checks off.
   */
  @SerializedName("check_dev_options")
  private var isDevOptionEnable: Boolean = false

  @SerializedName("check_emulator")
  private var isEmulatorCheckEnabled: Boolean = false

  /**
   * The two login flags are also exposed as wb_SignInWithGoogle and wb_SignInWithFacebook, which
   * read these same fields under different names.
   */
  @SerializedName("show_google_login")
  private var isShowGoogleLogin: Boolean = false

  @SerializedName("show_facebook_login")
  private var isShowFacebookLogin: Boolean = false

  @SerializedName("badConnectionEnabled")
  private var isBadConnectionCheckEnabled: Boolean = false

  /**
   * Held as a List, which equals compares element by element in order, so the same names listed in
   * a different order make two configurations unequal. It is null when the key is absent.
   */
  @SerializedName("logger_enabled_users")
  private var debugEnabledUsersList: List<String>? = null

  /**
   * The banner values are parsed independently. A true isBannerEnabled does not require the start
   * time or URLs to be present, and each of those stays null when its key is missing.
   */
  @SerializedName("Banner_Display_Enabled")
  private var isBannerEnabled: Boolean = false

  /**
   * The start time is kept as an unparsed String, and getBannerStartTime returns the raw text.
   */
  @SerializedName("Banner_Start_Time")
  private var bannerStartTime: String? = null

  @SerializedName("Banner_Image_URL")
  private var bannerImageURL: String? = null

  @SerializedName("Banner_Join_Image_URL")
  private var bannerJoinImageURL: String? = null

  /**
   * Unlike the other banner URLs, this one has no getter in this class.
   */
  @SerializedName("Banner_Join_Meeting_URL")
  private var bannerMeetingURL: String? = null


  /**
   * The key experimentalLayoutEnabled feeds a field named for custom layout.
   * isCustomLayoutEnabled() is its only reader besides equals, hashCode and toString.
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

  /**
   * Exposed by isAddToLorlaNiaEnabled() and set by setAddToLorlaNiaEnabled. The field keeps the
   * name exactly as spelled in its key.
   */
  @SerializedName("AddToLorlaNiaEnabled")
  private var isAddToLorlaNiaEnabled: Boolean = false

  @SerializedName("RecurringMeetingEnabled")
  private var isRecurringMeetingEnabled: Boolean = false

  @SerializedName("multiDeviceCallSupport")
  private var isMultiDeviceCallSupport: Boolean = false

  /**
   * The type is inferred as Boolean from the false initializer, so it behaves the same as the
   * explicitly typed flags around it.
   */
  @SerializedName("isCoHostFeatureEnabled")
  private var isCoHostFeatureEnabled = false

  @SerializedName("VideoResolutionEnabled")
  private var isVideoResolutionEnabled = false

  /**
   * A Long that defaults to 0. hashCode folds it with the xor of its high and low 32 bits, so 3000
   * contributes 3000, while 5000000000 (0x12A05F200) becomes 0x2A05F201, which is 705032705.
   */
  @SerializedName("Participant_Refresh_Time")
  private var participantRefreshTime: Long = 0

  /**
   * The key isfileAttachmentEnabled feeds a field named for chat attachments.
   * isChatAttachmentEnable() reads it.
   */
  @SerializedName("isfileAttachmentEnabled")
  private var isChatAttachmentEnable = false

  @SerializedName("isClientLogsEnabled")
  private var isClientLogsEnabled: Boolean = false

  @SerializedName("isGAEventsCaptureEnabled")
  private var isGAEventsCaptureEnabled: Boolean = false

  @SerializedName("isDiagnosticsEventsCaptureEnabled")
  private var isDiagnosticsEventsCaptureEnabled: Boolean = false

  /**
   * Defaults to an empty set rather than null. Set equality and hashing ignore order, so two
   * payloads listing the same devices in different orders compare equal.
   */
  @SerializedName("CipherDisabledDevices")
  private var cipherDisabledDevices: Set<String> = setOf()

  /**
   * The key rilemails fills a field with a generic name. It is read through getEmailAddresses and
   * defaults to an empty set.
   */
  @SerializedName("rilemails")
  private var emailAddresses: Set<String> = setOf()

  /**
   * carouselItems below is a List, so equals and hashCode are sensitive to the order of its items.
   * All four carousel values have getCarousel getters.
   */
  @SerializedName("CarouselVersion")
  private var carouselVersion: String? = null

  @SerializedName("CarouselItems")
  private var carouselItems: List<CarouselItem>? = null

  /**
   * A primitive Int, so an absent key gives 0 rather than null. A caller cannot tell "not sent"
   * from an explicit 0.
   */
  @SerializedName("CarouselAnimationDuration")
  private var carouselAnimationDuration: Int = 0

  @SerializedName("CarouselTextPosition")
  private var carouselTextPosition: String? = null

  @SerializedName("isWhatsNewFeatureEnabled")
  private var isWhatsNewFeatureEnabled: Boolean = false

  /**
   * Read by both getVirtualBackgroundDefaultImages and wb_VirtualBackgroundDefaultImages, and
   * replaced by setVirtualBackgroundDefaultImages.
   */
  @SerializedName("defaultsVirutalBackgroundImages")
  private var virtualBackgroundDefaultImages: VirtualBackgroundDefaultImages? = null

  /**
   * Has the same WhatsNewFeatures type as the unannotated whatsNewFeaturesHost field further down.
   * Only this one is mapped from a key and exposed by getWhatsNewFeatures and wb_whatsNewFeatures.
   */
  @SerializedName("WhatsNewFeature")
  private var whatsNewFeatures: WhatsNewFeatures? = null

  @SerializedName("interoperabilityEnabled")
  private var interoperabilityEnabled: Boolean = false

  /**
   * The wb_ property, getter and setter for this flag all use the same field, so a setter call
   * shows up at once through both readers.
   */
  @SerializedName("isSTB_QRCodeScanOn")
  private var isQRCodeScanEnabledForSTB: Boolean = false

  @SerializedName("VideoResolutionDefaultConfig")
  private var defaultVideoResolution: String? = null

  /**
   * The three review thresholds are Int? that default to null, so callers can tell an absent
   * threshold from a zero. None of them has an accessor in this class.
   */
  @SerializedName("appReviewMeetingCountThreshold")
  private var appReviewMeetingCountThreshold: Int? = null

  @SerializedName("appReviewConsecutiveRatingThreshold")
  private var appReviewConsecutiveRatingThreshold: Int? = null

  @SerializedName("installationDaysCountThreshold")
  private var installationDaysCountThreshold: Int? = null

  /**
   * A Boolean? with three states: true, false, or null when the key is absent.
   * isInAppReviewFeatureEnabled() returns it unconverted, so callers must handle null themselves.
   */
  @SerializedName("isInAppReviewFeatureEnabled")
  private var isInAppReviewFeatureEnabled: Boolean? = null

  /**
   * Nullable as well, but wb_showEnvironmentSelectionPopup converts null to false.
   * setShowEnvironmentSelectionPopup accepts null and so can restore the absent state.
   */
  @SerializedName("ShowEnvironmentSelectionPopup")
  private var showEnvironmentSelectionPopup: Boolean? = null

  /**
   * A primitive Int that defaults to 0. It is read by both getShowFeedBackOnCount and
   * wb_showFeedBackOnCount, and written by setShowFeedBackOnCount.
   */
  @SerializedName("showFeedBackOnCount")
  private var showFeedBackOnCount: Int = 0

  /**
   * This flag and the two room-specific chat flags below are separate keys. The class derives none
   * of them from the others, so each must be set in the payload on its own.
   */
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

  /**
   * A non-null String that defaults to empty. getClientDomain returns it, and there is no setter.
   */
  @SerializedName("clientDomainName")
  private var clientDomain: String = ""


  /**
   * The key hardUnMute fills a field named skipUnmuteConfirmation. The value is read through
   * getSkipUnmuteConfirmation and wb_skipUnmuteConfirmation.
   */
  @SerializedName("hardUnMute")
  private var skipUnmuteConfirmation: Boolean = false


  /**
   * The keys for this flag and the next carry a _v1 suffix that the field names drop. Changing the
   * suffix in the key string changes which payload value is read.
   */
  @SerializedName("isBlurBackgroundEnabled_v1")
  private var isBlurBackgroundEnabled: Boolean = false

  @SerializedName("isVirtualBackgroundEnabled_v1")
  private var isVirtualBackgroundEnabled: Boolean = false

  @SerializedName("banubaClientToken")
  private var banubaClientToken: String? = null

  /**
   * A primitive Int that defaults to 0, exposed by getVirtualCameraRequiredMemory and
   * wb_virtualCameraRequiredMemory, and written by setVirtualCameraRequiredMemory.
   */
  @SerializedName("virtualCameraRequiredMemory")
  private var virtualCameraRequiredMemory: Int = 0

  @SerializedName("isClassRoomModeEnabled")
  private var isClassRoomModeEnabled: Boolean = false

  /**
   * One of the few values that has both a getter and a setter (getAgoraAppID and setAgoraAppID),
   * so code can replace the parsed ID afterwards.
   */
  @SerializedName("agoraAppID")
  private var agoraAppID: String? = null

  /**
   * Declared val, and no method here writes it. Its value is whatever the initializer or
   * deserialization left, and getAgoraLogFileSize returns it.
   */
  @SerializedName("agoraLogFileSize")
  private val agoraLogFileSize: Int = 0

  @SerializedName("agoraLogLevel")
  private val agoraLogLevel: String = ""

  /**
   * The key ends in _1 while the field does not. The value is nullable and returned by
   * getAgoraBandwidthConfig.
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

  /**
   * A nullable val, so null means no area code arrived. getAgoraAreaCode passes that null on
   * unchanged.
   */
  @SerializedName("agoraAreaCode")
  private val agoraAreaCode: Int? = null

  @SerializedName("isWhatsAppEnabled")
  private var isWhatsAppEnabled: Boolean = false

  /**
   * A non-null String that defaults to empty. getWhatsAppBotNumber returns it directly, while
   * wb_whatsAppBotNumber adds an empty-string fallback.
   */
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

  /**
   * The only annotated field that is not private, so callers can read it as a property without a
   * getter. It is a val that defaults to empty.
   */
  @SerializedName("ThankYouImageURL")
  val thankYouImage: String = ""

  @SerializedName("isPopupEnabledToShowMicMutedOnSpeaking")
  private val isPopupEnabledToShowMicMutedOnSpeaking: Boolean = false

  @SerializedName("isSquareTileEnabled")
  private val isSquareTileEnabled: Boolean = false

  @SerializedName("isNoiseCancellationEnabled")
  private val isNoiseCancellationEnabled: Boolean = false

  @SerializedName("isDeviceErrorPopupEnabled")
  private val isDeviceErrorPopupEnabled: Boolean = false

  /**
   * A primitive Int that defaults to 0. getSecondsToWaitBeforeSendingFailureScreenShareEvent
   * returns it unchanged.
   */
  @SerializedName("secondsToWaitBeforeSendingFailureScreenShareEvent")
  private val secondsToWaitBeforeSendingFailureScreenShareEvent: Int = 0

  @SerializedName("isReactionsEnabled")
  private val isReactionsEnabled: Boolean = false

  /**
   * This value and volumeIndicationSmoothnessLevel below are primitive Ints that default to 0, and
   * each has its own get method.
   */
  @SerializedName("timeIntervalBetweenTwoVolumeIndication")
  private val timeIntervalBetweenTwoVolumeIndication: Int = 0
  @SerializedName("volumeIndicationSmoothnessLevel")
  private val volumeIndicationSmoothnessLevel: Int = 0

  /**
   * Defaults to 0 when absent. getMaxLocalSearchLimit returns that 0 as is, so callers decide what
   * a zero limit means.
   */
  @SerializedName("maxLocalSearchLimit")
  private val maxLocalSearchLimit: Int = 0

  @SerializedName("isAttendeeSectionEnabled")
  private var isAttendeeSectionEnabled: Boolean = false

  /**
   * lateinit, so it has no value until an assignment or deserialization sets it. hashCode and
   * equals check ::cloudLogging.isInitialized, but toString and getCloudLogging read it directly,
   * and they throw UninitializedPropertyAccessException when it was never set.
   */
  @SerializedName("cloudLogging")
  private lateinit var cloudLogging: CloudLoggingConfig

  @SerializedName("isWebDebuggable")
  private var isWebDebuggable: Boolean = false
  /**
   * A Long val that defaults to 0L. It is folded into hashCode by xor of its two 32-bit halves and
   * returned by getSetWebLoginDelay.
   */
  @SerializedName("setWebLoginDelay")
  private val setWebLoginDelay: Long = 0L

  /**
   * Defaults to an empty set, so getWebSupportedMediaEngines never returns the null that an absent
   * key would otherwise leave.
   */
  @SerializedName("webSupportedMediaEngines")
  private val webSupportedMediaEngines: Set<String> = setOf()

  /**
   * Has a setter, setAppUpdateAvailable, so code can overwrite the parsed value afterwards.
   */
  @SerializedName("isAppUpdateAvailable")
  private var isAppUpdateAvailable: Boolean = false

  @SerializedName("isGZipEnabled")
  private var isGZipEnabled: Boolean = false

  @SerializedName("isReadReceiptsEnabled")
  private val isReadReceiptsEnabled: Boolean = false

  @SerializedName("isMessageDeleteEnabled")
  private val isMessageDeleteEnabled: Boolean = false

  /**
   * Declared var, yet this class has no setter for it. getMessageDeletionTime returns whatever the
   * payload or the 0 default provided.
   */
  @SerializedName("messageDeletionTime")
  private var messageDeletionTime: Long = 0


  @SerializedName("isUpgradePlanAvailable")
  private val isUpgradePlanAvailable: Boolean = false

  /**
   * The field name ends in _v1 while the key ends in _v2. The key decides which payload value is
   * read, and isCpassEnabledForAll_v1() returns it; the same holds for the Enterprise field below.
   */
  @SerializedName("isCpassEnabledForAll_v2")
  private  val isCpassEnabledForAll_v1:Boolean=false

  @SerializedName("isCpassEnabledForEnterprise_v2")
  private  val isCpassEnabledForEnterprise_v1:Boolean=false

  @SerializedName("isCpassEnabledForRil_v2")
  private  val isCpassEnabledForRil_v2:Boolean=false

  /**
   * A primitive Int with a getter, a wb_ property and a setter. It defaults to 0 when the key is
   * absent.
   */
  @SerializedName("supportCpassAndroidVersion")
  private var supportCpassAndroidVersion: Int = 0

  @SerializedName("isCpassEnabledForLargeMeetings")
  private  val isCpassEnabledForLargeMeetings:Boolean=false

  /**
   * The last field covered by hashCode, equals and toString. A field added to that group must be
   * added to all three, or equal objects may hash differently.
   */
  @SerializedName("maxJMMediaParticipant")
  private val maxJMMediaParticipant: Int? = null

  private var loggerKeys: String? = null

  private var agoraWaitingRoomUrl: String? = null

  private var guestPreviewUrl: String? = null

  private var isNoiseCancellationForGuestEnabled: Boolean = false

  private var appUpdateServerUrl: String? = null

  private var pollingRefreshUrl: String? = null

  private var zifyuUrl: String? = null

  private var downloadUrl: String? = null

  private var privacyUrl: String? = null

  private var cssfyUrl: String? = null

  private var isPollingEnabledForMeeting: Boolean = false

  private var isHostControlsEnabled: Boolean = false

  private var updateVersion: InviteModel? = null

  private var updateToVersion: String? = null

  private var viberCommunity: String? = null

  private var webUrl: String? = null

  private var callingUrl: String? = null

  private var lobbyScreenReservedKeys: Int? = null

  private var preMeetingReservedKeys: Int? = null

  /**
   * A boxed Int? with a non-null default of 4, so it reads as 4 unless something assigns a
   * different value or null.
   */
  private var maxSpeakerCount: Int? = 4

  /**
   * Defaults to 200 in the same way. Both counts keep their initializers only when the instance is
   * created through its constructor.
   */
  private var maxRequestToSpeakCount: Int? = 200

  private var isCaptionsFeatureEnable: Boolean = false

  private var isImmersiveViewMode: Boolean = false

  private var isShareContentAudioHelpEnabled: Boolean = false

  private var followHostVideoThreshold: String? = null

  private var speakerSpectrum: String = ""

  private var preMeetSupportedReactions: String = ""

  private var feedbackUrl: String = ""

  private var allowedDomains: String? = null

  private var isPinnedToTopEnabled: Boolean = false

  private var pinnedToTopSwipeThreshold: Int = 0

  private var isLoginMandatory: Boolean = false

  private var isLoginEnabled: Boolean = false

  private var isRemoteAppUpdateEnforcementEnabled: Boolean = false

  private var isWhatsNewEnabled: Boolean = false

  private var isWebinarFeatureEnabled: Boolean = false

  private var isPINInWebinarEnabled: Boolean = false

  private var remoteUpdateVersionSupport: List<Float>? = null

  private var isSharingInWebinarEnabled: Boolean = false

  private var supportUrl: String? = null

  private var termsUrl: String? = null

  private var isChatInWebinarEnabled: Boolean = false

  private var isHDVideoSupportEnabled: Boolean = false

  private var isAnalyticsEnabled: Boolean = false

  private var isSpeechAudioLibraryEnabled: Boolean = false

  private var isLocalCallEnabled: Boolean = false

  private var isVirtualBackgroundFeatureEnabled: Boolean = false

  private var isReactionsFeatureEnabled: Boolean = false

  private var isChatFeatureEnabled: Boolean = false

  private var isAutomaticCaptionEnabled: Boolean = false

  /**
   * A Long that defaults to 5000L. The class applies no conversion to it.
   */
  private var configDetectionTime: Long = 5000L

  private var isReactionInCallEnabled: Boolean = false

  private var isLifeTimeEnabled: Boolean = false

  private var isLifeTimeFWRegistrationEnabled: Boolean = false

  private var isFGSOnInActiveEnabled: Boolean = false

  /**
   * This set and the next default to an empty HashSet, typed as read-only Set, so the field
   * exposes no mutating methods through its declared type.
   */
  private var callersControlDefaultProfileFeatureConfig: Set<String> = HashSet()

  private var callersControlCallAnyoneUsersFeatureConfig: Set<String> = HashSet()

  private var incidentsPollingUrl: String? = null

  private var inActiveTriggerTimeOut: Int = 0

  private var shareLinkUrl: String? = null

  private var stateRPSAllRoomsEnabled: Boolean = false

  /**
   * Has the same type as the annotated whatsNewFeatures field but is a separate value, and it is
   * compared by neither equals nor hashCode.
   */
  private var whatsNewFeaturesHost: WhatsNewFeatures? = null

  private var isStatePollingFailureTrackingEnabled: Boolean = false

  private var isNetworkResponseTrackingEnabled: Boolean = false

  private var personalVbImageMaxCount: String? = null

  /**
   * This value and the two intervals below are Int? with non-null defaults (10, 5 and 15), so they
   * are null only after an explicit assignment.
   */
  private var noiseCancellationDuration: Int? = 10

  private var qualityMonitorInterval: Int? = 5

  private var sendSilentLogURLInterval: Int? = 15

  /**
   * Boolean? that starts at false rather than null, unlike isInAppReviewFeatureEnabled, so an
   * untouched instance reports false here.
   */
  private var isIncidentReportFeatureEnabled: Boolean? = false

  private var isMeetingNotificationEnabled: Boolean? = false

  /**
   * A primitive Int that defaults to 5.
   */
  private var incidentPollingIntervalInSeconds: Int = 5

  private var isAnnotationEnabled: Boolean = false

  private var isAnnotationOnContentEnabled: Boolean = false

  private var isQuickReactionEnabled: Boolean = false

  private var isIncidentQuickActionEnabled: Boolean = false

  private var isGuestNoiseCancellationDefaultEnabled: Boolean = false

  private var callersControlReplaceParticipantDefaultPlaceholderURL: String = ""

  private var isRecordingEnabled: Boolean = false

  private var isScreenShareEnabled: Boolean = false

  private var isWaitingRoomEnabled: Boolean = false

  private var knowMoreUrl: String? = null

  /**
   * This value and maxScreenShareBitrateInKbps below both default to 2048.
   */
  private var videoSupportResolutionInKbps: Int = 2048

  private var isMaxBitrateEnabled: Boolean = false

  private var knowHowUrl: String? = null

  private var maxScreenShareBitrateInKbps: Int = 2048

  /**
   * Defaults to the text "error". The class checks no set of allowed levels.
   */
  private var defaultLogLevel: String = "error"

  private var isBreakoutRoomEnabled: Boolean = false

  private var isPollsEnabled: Boolean = false

  private var isWhiteboardEnabled: Boolean = false

  private var isLiveStreamEnabled: Boolean = false

  private var isTranscriptionEnabled: Boolean = false

  private var isLowLightEnhancementEnabled: Boolean = false

  /**
   * Defaults to -1 rather than null or 0, so code reading it can tell this default apart from both
   * of those values.
   */
  private var heartBeatTimeoutSecs: Int? = -1

  private var isBandwidthFallbackEnabled: Boolean = false

  private var callersControlDefaultAvatarType: String = ""

  /**
   * Boxed Int? with a default of 5.
   */
  private var maxRetryCount: Int? = 5

  private var isPictureInPictureEnabled: Boolean = false

  private var isAudioOnlyModeEnabled: Boolean = false

  private var isNetworkIndicatorEnabled: Boolean = false

  private var isParticipantListEnabled: Boolean = false

  private var isMeetingTimerEnabled: Boolean = false

  private var isCallQualityFeedbackEnabled: Boolean = false

  private var defaultLanguageCode: String = ""

  private var isLayoutSwitchEnabled: Boolean = false

  private var isSpotlightEnabled: Boolean = false

  private var isLockMeetingEnabled: Boolean = false

  private var isMuteAllEnabled: Boolean = false

  private var pollingErrorCount: Int = 0

  /**
   * Defaults to true, unlike most flags in this class, so it stays on unless something sets it to
   * false.
   */
  private var isAutoReconnectEnabled: Boolean = true

  private var heartBeatFrequencyTimeSecs: Int = 1000

  private var lobbyDefaultFailAudioVideoPublishOffSecs: Int = 3

  private var preMeetingDefaultFailAudioVideoPublishOffSecs: Int = 5

  private var isNoiseSuppressedAudioEnabled: Boolean = true

  /**
   * Has the same CloudLoggingConfig type as cloudLogging, but is built at once with the
   * no-argument constructor, so it holds a value from construction, unlike the lateinit field.
   */
  private var incidentCloudLoggingConfig: CloudLoggingConfig = CloudLoggingConfig()

  private var isReportMeetingFollowupActionEnabled: Boolean = false

  /**
   * A Long that defaults to 500L, whatever unit its name suggests.
   */
  private var raiseHandIconHideDelaySecs: Long = 500L

  private var attendeeRaiseHandVideoOffViewConfig: Set<String> = HashSet()

  private var isAcceptCMDVideoOnRequestEnabled: Boolean = false

  private var isRewriteRemoteMuteDemotedAttendeeCMDEnabled: Boolean = false

  /**
   * This flag and the next default to true, so pin behaviour starts enabled on a fresh instance.
   */
  private var isAttendeePinLeanEnabled: Boolean = true

  private var isAttendeePinLeanAutoUnpinEnabled: Boolean = true

  /**
   * Read as milliseconds, as its name states, 1800000 equals 1800 seconds, or 30 minutes.
   */
  private var attendeePinLeanMinPinTimeMilliSecs: Long = 1800000L

  /**
   * Defaults to true, as does isIdleCheckerEnable below.
   */
  private var isHeartBeatEnabled: Boolean = true

  private var isSendHandStyleInRaiseHandCMDEnabled: Boolean = false

  private var isSendingUpdateInRaiseHandRequestEnabled: Boolean = false

  private var isCalendarSyncEnabled: Boolean = false

  private var pipModeLobbyStagePictureRulePortrait: Int = 26

  private var isIdleCheckerEnable: Boolean = true

  /**
   * Boxed Int? with a default of 100.
   */
  private var idleThresholdInSecs: Int? = 100

  // Combines every configuration value in declaration order, each step multiplying by 31.
  override fun hashCode(): Int {
    // Starts from osType's hash, or from 0 when it is null. For osType "a" the start is 97; with
    // the two version strings null and shouldShowUpgradeDialog false, the next steps give 3007,
    // then 93217, then 2890964.
    var result = osType?.hashCode() ?: 0
    result = 31 * result + (appVersionMajor?.hashCode() ?: 0)
    result = 31 * result + (appVersionMinor?.hashCode() ?: 0)
    // Boolean.hashCode gives 1231 for true and 1237 for false, so a flip of any flag changes the
    // result.
    result = 31 * result + shouldShowUpgradeDialog.hashCode()
    result = 31 * result + (upgradeDialogTextTitle?.hashCode() ?: 0)
    result = 31 * result + (upgradeDialogTextBody?.hashCode() ?: 0)
    result = 31 * result + (upgradeDialogButtonText?.hashCode() ?: 0)
    result = 31 * result + (upgradeRedirectType?.hashCode() ?: 0)
    result = 31 * result + (version?.hashCode() ?: 0)
    result = 31 * result + (upgradeRedirectLink?.hashCode() ?: 0)
    result = 31 * result + forceUpgrade.hashCode()
    result = 31 * result + isDeclineMeetingEnable.hashCode()
    // Delegates to InviteModel's own hashCode, so this value is only as stable as that class's
    // definition.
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
    result = 31 * result + faqUrl.hashCode()
    result = 31 * result + termsAndConditionsUrl.hashCode()
    result = 31 * result + privacyPolicyUrl.hashCode()
    result = 31 * result + (helpUrl?.hashCode() ?: 0)
    result = 31 * result + isInviteFlow.hashCode()
    // An Int is added without hashCode() since its hash equals itself. Int arithmetic wraps
    // silently on overflow, which keeps the result in range.
    result = 31 * result + fixCompositeTiles
    result = 31 * result + isActiveSpeakerEnable.hashCode()
    result = 31 * result + isDevOptionEnable.hashCode()
    result = 31 * result + isEmulatorCheckEnabled.hashCode()
    result = 31 * result + isShowGoogleLogin.hashCode()
    result = 31 * result + isShowFacebookLogin.hashCode()
    result = 31 * result + isBadConnectionCheckEnabled.hashCode()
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
    // Folds the 64-bit Long into 32 bits by xor with its upper half. A value below 2^32, such as
    // 3000, comes out unchanged.
    result = 31 * result + (participantRefreshTime xor (participantRefreshTime ushr 32)).toInt()
    result = 31 * result + isChatAttachmentEnable.hashCode()
    result = 31 * result + isClientLogsEnabled.hashCode()
    result = 31 * result + isGAEventsCaptureEnabled.hashCode()
    result = 31 * result + isDiagnosticsEventsCaptureEnabled.hashCode()
    // A Set's hash is the sum of its elements' hashes, so element order has no effect, which
    // matches how equals compares sets.
    result = 31 * result + cipherDisabledDevices.hashCode()
    result = 31 * result + emailAddresses.hashCode()
    result = 31 * result + (carouselVersion?.hashCode() ?: 0)
    // A List's hash depends on element order, so reordering carousel items changes the result.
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
    // Uses 0 when cloudLogging was never set, which mirrors equals treating an unset value as
    // null; touching it unguarded would throw.
    result = 31 * result + (if (::cloudLogging.isInitialized) cloudLogging.hashCode() else 0)
    result = 31 * result + isWebDebuggable.hashCode()
    result = 31 * result + (setWebLoginDelay xor (setWebLoginDelay ushr 32)).toInt()
    result = 31 * result + webSupportedMediaEngines.hashCode()
    result = 31 * result + isAppUpdateAvailable.hashCode()
    result = 31 * result + isGZipEnabled.hashCode()
    result = 31 * result + isReadReceiptsEnabled.hashCode()
    result = 31 * result + isMessageDeleteEnabled.hashCode()
    result = 31 * result + (messageDeletionTime xor (messageDeletionTime ushr 32)).toInt()
    result = 31 * result + isUpgradePlanAvailable.hashCode()
    result = 31 * result + isCpassEnabledForAll_v1.hashCode()
    result = 31 * result + isCpassEnabledForEnterprise_v1.hashCode()
    result = 31 * result + isCpassEnabledForRil_v2.hashCode()
    result = 31 * result + supportCpassAndroidVersion
    result = 31 * result + isCpassEnabledForLargeMeetings.hashCode()
    result = 31 * result + (maxJMMediaParticipant?.hashCode() ?: 0)
    // Equal instances produce the same value because equals compares exactly these fields. Later
    // fields such as maxSpeakerCount do not affect it.
    return result
  }

  override fun toString(): String {
    // Appends each field in the same order as hashCode. Null fields print as the word null through
    // StringBuilder.append. The output includes every value, and it requires cloudLogging to be
    // initialized.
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

  override fun equals(other: Any?): Boolean {
    // The identity shortcut returns true for the same instance before any field is compared.
    if (this === other) return true
    // The class is final by Kotlin's default, so only AppConfiguration instances pass this check,
    // and a null other fails here.
    if (other !is AppConfiguration) return false
    // Each != calls equals and is null-safe, so two nulls match and a null against a value does
    // not.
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
    // Compared with InviteModel's own equals, so the result depends on how that class defines
    // equality.
    if (inviteUser != other.inviteUser) return false
    if (ipMinimumRestricted != other.ipMinimumRestricted) return false
    if (ipMaxLimit != other.ipMaxLimit) return false
    if (ipNondomainNotAllowed != other.ipNondomainNotAllowed) return false
    if (ipRestricted != other.ipRestricted) return false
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
    // List equality is order-sensitive: ["a","b"] and ["b","a"] make the two configurations
    // unequal.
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
    if (isDiagnosticsEventsCaptureEnabled != other.isDiagnosticsEventsCaptureEnabled) return false
    // Set equality ignores order, so the same devices sent in any order still compare equal.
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
    // Maps an unset lateinit to null on each side, so two instances that both lack cloudLogging
    // match here instead of throwing.
    if ((if (::cloudLogging.isInitialized) cloudLogging else null) != (if (other::cloudLogging.isInitialized) other.cloudLogging else null)) return false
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

    // Reached only when every compared field matches. Fields declared after maxJMMediaParticipant
    // may still differ.
    return true
  }

  /**
   * Paired with setAgoraAppID, so the returned value may differ from the parsed one.
   */
  fun getAgoraAppID(): String? {
    return agoraAppID
  }

  /**
   * Returns null when the payload had no area code.
   */
  fun getAgoraAreaCode(): Int? {
    return agoraAreaCode
  }

  fun getAgoraBandwidthConfig(): AgoraBandwidthConfig? {
    return agoraBandwidthConfig
  }

  /**
   * Returns 0 when the key was absent, since the field is a primitive Int.
   */
  fun getTimeIntervalBetweenTwoVolumeIndication(): Int = timeIntervalBetweenTwoVolumeIndication

  /**
  * @return String Upgrade dialog button text
  */
  fun getUpgradeDialogButtonText(): String? {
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
    return upgradeRedirectLink
  }

  /**
  * @return String upgrade redirect type
  */
  fun getUpgradeRedirectType(): String? {
    return upgradeRedirectType
  }

  /**
   * Reads the same field as wb_VirtualBackgroundDefaultImages.
   */
  fun getVirtualBackgroundDefaultImages(): VirtualBackgroundDefaultImages? = virtualBackgroundDefaultImages

  fun getVirtualCameraRequiredMemory(): Int = virtualCameraRequiredMemory

  fun getVolumeIndicationSmoothnessLevel(): Int = volumeIndicationSmoothnessLevel

  /**
   * Returns the stored set reference. With no key present, that is the empty set from the
   * initializer.
   */
  fun getWebSupportedMediaEngines(): Set<String> = webSupportedMediaEngines

  /**
   * Returns the field without the empty-string fallback that wb_whatsAppBotNumber applies.
   */
  fun getWhatsAppBotNumber(): String = whatsAppBotNumber

  fun getWhatsNewFeatures(): WhatsNewFeatures? = whatsNewFeatures

  fun getWhiteBoardingApi(): String? = whiteBoardingApi

  /**
   * Kotlin keeps functions and properties in separate namespaces, so isActiveSpeakerEnable without
   * parentheses reads the private field, and this body returns the flag instead of calling itself.
   */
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

  /**
   * Returns the value read from the _v2 key, whatever the _v1 in the method name suggests.
   */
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
    // Passes null through when the key was absent, so callers must treat null as a third case
    // beside true and false.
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

  /**
   * Setters change parsed values in place, and hashCode changes with them, so an instance stored
   * as a key in a hash-based collection must not be modified while it is stored.
   */
  fun setActiveSpeakerEnable(isActiveSpeakerEnable: Boolean) {
    this.isActiveSpeakerEnable = isActiveSpeakerEnable
  }

  fun setAddToLorlaNiaEnabled(isAddToLorlaNiaEnabled: Boolean) {
    this.isAddToLorlaNiaEnabled = isAddToLorlaNiaEnabled
  }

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

  /**
   * Each wb_ property has a getter that reads the backing field on every access, so it reflects
   * any later setter call.
   */
  val wb_osType: String?
    get() = this.osType

  val wb_forceUpgrade: Boolean
    get() = this.forceUpgrade

  val wb_shouldShowUpgradeDialog: Boolean
    get() = this.shouldShowUpgradeDialog

  val wb_upgradeDialogTextTitle: String?
    get() = this.upgradeDialogTextTitle

  val wb_upgradeDialogTextBody: String?
    get() = this.upgradeDialogTextBody

  val wb_upgradeDialogButtonText: String?
    get() = this.upgradeDialogButtonText

  val wb_upgradeRedirectType: String?
    get() = this.upgradeRedirectType

  val wb_version: String?
    get() = this.version

  val wb_upgradeRedirectLink: String?
    get() = this.upgradeRedirectLink

  val wb_isOttRecordingEnabled: Boolean
    get() = this.isOttRecordingEnabled

  /**
   * Reads isDeclineMeetingEnable, whose name lacks the final "d" this property has.
   */
  val wb_isDeclineMeetingEnabled: Boolean
    get() = this.isDeclineMeetingEnable

  val wb_isWhiteBoardingEnabled: Boolean
    get() = this.isWhiteBoardingEnabled

  val wb_whiteBoardingApi: String?
    get() = this.whiteBoardingApi

  /**
   * Typed String? although the backing field is a non-null String, so callers have to handle a
   * null this getter is not declared to rule out.
   */
  val wb_termsAndConditionsUrl:String?
    get() = this.termsAndConditionsUrl

  val wb_privacyPolicyUrl:String?
    get() = this.privacyPolicyUrl

  /**
   * Reads isShowGoogleLogin under a different name, and the Facebook property below does the same
   * for isShowFacebookLogin.
   */
  val wb_SignInWithGoogle:Boolean
    get() = this.isShowGoogleLogin

  val wb_SignInWithFacebook:Boolean
    get() = this.isShowFacebookLogin

  val wb_isRecurringMeetingEnabled:Boolean
    get() = this.isRecurringMeetingEnabled

  val wb_isMultiDeviceCallSupport:Boolean
    get() = this.isMultiDeviceCallSupport

  val wb_isVideoResolutionEnabled:Boolean
    get() = this.isVideoResolutionEnabled

  /**
   * Returns the same Long as getParticipantRefreshTime.
   */
  val wb_participantRefreshTime:Long
    get() = this.participantRefreshTime

  val wb_isWhatsNewFeatureEnabled:Boolean
    get() = this.isWhatsNewFeatureEnabled

  val wb_VirtualBackgroundDefaultImages:VirtualBackgroundDefaultImages?
    get() = this.virtualBackgroundDefaultImages

  val wb_whatsNewFeatures:WhatsNewFeatures?
    get() = this.whatsNewFeatures

  val wb_isQRCodeScanEnabledForSTB:Boolean
    get() = this.isQRCodeScanEnabledForSTB

  /**
   * Converts the three-state field to two states: null and false both read as false, and only true
   * reads as true.
   */
  val wb_showEnvironmentSelectionPopup:Boolean
    get() = this.showEnvironmentSelectionPopup ?: false

  val wb_showFeedBackOnCount:Int
    get() = this.showFeedBackOnCount

  val wb_isPrivateChatEnabled:Boolean
    get() = this.isPrivateChatEnabled

  val wb_isNonCourtRoomPrivateChatEnabled:Boolean
    get() = this.isNonCourtRoomPrivateChatEnabled

  val wb_isRateUsEnabled:Boolean
    get() = this.isRateUsEnabled

  val wb_isMultilingualEnabled:Boolean
    get() = this.isMultilingualEnabled

  val wb_isRestrictedMeetingEnabled:Boolean
    get() = this.isRestrictedMeetingEnabled

  val wb_skipUnmuteConfirmation:Boolean
    get() = this.skipUnmuteConfirmation

  val wb_isVirtualBackgroundEnabled:Boolean
    get() = this.isVirtualBackgroundEnabled

  val wb_virtualCameraRequiredMemory:Int
    get() = this.virtualCameraRequiredMemory

  val wb_isSTBQRCodeScanOnEnterpriseEnabled:Boolean
    get() = this.isSTBQRCodeScanOnEnterpriseEnabled

  val wb_isOtherMultilingualEnabled:Boolean
    get() = this.isOtherMultilingualEnabled

  val wb_isWhatsAppEnabled:Boolean
    get() = this.isWhatsAppEnabled

  /**
   * Returns whatsAppBotNumber, or an empty string in its place if the field holds null.
   */
  val wb_whatsAppBotNumber:String
    get() = this.whatsAppBotNumber ?: ""

  val wb_isWebDebuggable:Boolean
    get() = this.isWebDebuggable

  /**
   * Returns the same Int as getSupportCpassAndroidVersion.
   */
  val wb_supportCpassAndroidVersion:Int
    get() = this.supportCpassAndroidVersion

  /**
   * Overwrites the parsed OS type, which also changes this instance's hashCode and equality.
   */
  fun setOsType(osType: String?) {
    this.osType = osType
  }

  fun setShouldShowUpgradeDialog(shouldShowUpgradeDialog: Boolean) {
    this.shouldShowUpgradeDialog = shouldShowUpgradeDialog
  }

  fun setUpgradeDialogTextTitle(upgradeDialogTextTitle: String?) {
    this.upgradeDialogTextTitle = upgradeDialogTextTitle
  }

  fun setUpgradeDialogTextBody(upgradeDialogTextBody: String?) {
    this.upgradeDialogTextBody = upgradeDialogTextBody
  }

  fun setUpgradeDialogButtonText(upgradeDialogButtonText: String?) {
    this.upgradeDialogButtonText = upgradeDialogButtonText
  }

  fun setUpgradeRedirectType(upgradeRedirectType: String?) {
    this.upgradeRedirectType = upgradeRedirectType
  }

  fun setVersion(version: String?) {
    this.version = version
  }

  fun setUpgradeRedirectLink(upgradeRedirectLink: String?) {
    this.upgradeRedirectLink = upgradeRedirectLink
  }

  fun setOttRecordingEnabled(isOttRecordingEnabled: Boolean) {
    this.isOttRecordingEnabled = isOttRecordingEnabled
  }

  fun setWhiteBoardingEnabled(isWhiteBoardingEnabled: Boolean) {
    this.isWhiteBoardingEnabled = isWhiteBoardingEnabled
  }

  fun setWhiteBoardingApi(whiteBoardingApi: String?) {
    this.whiteBoardingApi = whiteBoardingApi
  }

  /**
   * Accepts only a non-null String, matching the field's declared type.
   */
  fun setTermsAndConditionsUrl(termsAndConditionsUrl:String){
    this.termsAndConditionsUrl = termsAndConditionsUrl
  }

  fun setPrivacyPolicyUrl(privacyPolicyUrl:String){
    this.privacyPolicyUrl = privacyPolicyUrl
  }

  fun setShowGoogleLogin(isShowGoogleLogin:Boolean){
    this.isShowGoogleLogin = isShowGoogleLogin
  }

  fun setShowFacebookLogin(isShowFacebookLogin:Boolean){
    this.isShowFacebookLogin = isShowFacebookLogin
  }

  fun setRecurringMeetingEnabled(isRecurringMeetingEnabled:Boolean){
    this.isRecurringMeetingEnabled = isRecurringMeetingEnabled
  }

  fun setMultiDeviceCallSupport(isMultiDeviceCallSupport:Boolean){
    this.isMultiDeviceCallSupport = isMultiDeviceCallSupport
  }

  fun setVideoResolutionEnabled(isVideoResolutionEnabled:Boolean){
    this.isVideoResolutionEnabled = isVideoResolutionEnabled
  }

  /**
   * Replaces the parsed refresh time, and the change shows up through both
   * getParticipantRefreshTime and wb_participantRefreshTime.
   */
  fun setParticipantRefreshTime(participantRefreshTime: Long){
    this.participantRefreshTime = participantRefreshTime
  }

  fun setWhatsNewFeatureEnabled(isWhatsNewFeatureEnabled:Boolean){
    this.isWhatsNewFeatureEnabled = isWhatsNewFeatureEnabled
  }

  fun setVirtualBackgroundDefaultImages(virtualBackgroundDefaultImages:VirtualBackgroundDefaultImages?){
    this.virtualBackgroundDefaultImages = virtualBackgroundDefaultImages
  }

  fun setWhatsNewFeatures(whatsNewFeatures: WhatsNewFeatures?){
    this.whatsNewFeatures = whatsNewFeatures
  }

  fun setQRCodeScanEnabledForSTB(isQRCodeScanEnabledForSTB:Boolean){
    this.isQRCodeScanEnabledForSTB = isQRCodeScanEnabledForSTB
  }

  /**
   * Accepts null, which puts the field back in its absent state; wb_showEnvironmentSelectionPopup
   * then reads false.
   */
  fun setShowEnvironmentSelectionPopup(showEnvironmentSelectionPopup:Boolean?){
    this.showEnvironmentSelectionPopup = showEnvironmentSelectionPopup
  }

  /**
   * A negative or zero count is stored as given; nothing here checks the range.
   */
  fun setShowFeedBackOnCount(showFeedBackOnCount:Int){
    this.showFeedBackOnCount = showFeedBackOnCount
  }

  fun setPrivateChatEnabled(isPrivateChatEnabled:Boolean){
    this.isPrivateChatEnabled = isPrivateChatEnabled
  }

  fun setNonCourtRoomPrivateChatEnabled(isNonCourtRoomPrivateChatEnabled:Boolean){
    this.isNonCourtRoomPrivateChatEnabled = isNonCourtRoomPrivateChatEnabled
  }

  fun setRateUsEnabled(isRateUsEnabled:Boolean){
    this.isRateUsEnabled = isRateUsEnabled
  }

  fun setMultilingualEnabled(isMultilingualEnabled:Boolean){
    this.isMultilingualEnabled = isMultilingualEnabled
  }

  fun setRestrictedMeetingEnabled(isRestrictedMeetingEnabled:Boolean){
    this.isRestrictedMeetingEnabled = isRestrictedMeetingEnabled
  }

  fun setSkipUnmuteConfirmation(skipUnmuteConfirmation:Boolean){
    this.skipUnmuteConfirmation = skipUnmuteConfirmation
  }

  fun setVirtualBackgroundEnabled(isVirtualBackgroundEnabled:Boolean){
    this.isVirtualBackgroundEnabled = isVirtualBackgroundEnabled
  }

  fun setVirtualCameraRequiredMemory(virtualCameraRequiredMemory:Int){
    this.virtualCameraRequiredMemory = virtualCameraRequiredMemory
  }

  fun setSTBQRCodeScanOnEnterpriseEnabled(isSTBQRCodeScanOnEnterpriseEnabled:Boolean){
    this.isSTBQRCodeScanOnEnterpriseEnabled = isSTBQRCodeScanOnEnterpriseEnabled
  }

  fun setOtherMultilingualEnabled(isOtherMultilingualEnabled:Boolean){
    this.isOtherMultilingualEnabled = isOtherMultilingualEnabled
  }

  fun setWhatsAppEnabled(isWhatsAppEnabled:Boolean){
    this.isWhatsAppEnabled = isWhatsAppEnabled
  }

  /**
   * Takes a non-null String, so this setter cannot store a null.
   */
  fun setWhatsAppBotNumber(whatsAppBotNumber:String){
    this.whatsAppBotNumber = whatsAppBotNumber
  }

  fun setWebDebuggable(isWebDebuggable:Boolean){
    this.isWebDebuggable = isWebDebuggable
  }

  /**
   * Also changes the value returned by wb_supportCpassAndroidVersion and
   * getSupportCpassAndroidVersion.
   */
  fun setSupportCpassAndroidVersion(supportCpassAndroidVersion:Int){
    this.supportCpassAndroidVersion = supportCpassAndroidVersion
  }

  // Java callers (AppConfigLocalDataSource) read these through their getters.
  fun getAgoraLogFileSize(): Int = agoraLogFileSize
  /**
   * Returns an empty string when the payload had no log level.
   */
  fun getAgoraLogLevel(): String = agoraLogLevel
  fun getBannerImageURL(): String? = bannerImageURL
  fun getBannerJoinImageURL(): String? = bannerJoinImageURL
  fun getBannerStartTime(): String? = bannerStartTime
  fun getBanubaClientToken(): String? = banubaClientToken
  fun getCarouselAnimationDuration(): Int = carouselAnimationDuration
  /**
   * Returns null when the key was absent, rather than an empty list.
   */
  fun getCarouselItems(): List<CarouselItem>? = carouselItems
  fun getCarouselTextPosition(): String? = carouselTextPosition
  fun getCarouselVersion(): String? = carouselVersion
  /**
   * Returns the stored set, which is the empty default when the payload listed no devices.
   */
  fun getCipherDisabledDevices(): Set<String> = cipherDisabledDevices
  fun getClientDomain(): String = clientDomain
  /**
   * Returns the lateinit field directly, so calling this before cloudLogging is set throws
   * UninitializedPropertyAccessException.
   */
  fun getCloudLogging(): CloudLoggingConfig = cloudLogging
  fun getDebugEnabledUsersList(): List<String>? = debugEnabledUsersList
  fun getDefaultVideoResolution(): String? = defaultVideoResolution
  fun getEmailAddresses(): Set<String> = emailAddresses
  fun getEnableRecordingPlay(): Boolean = enableRecordingPlay
  fun getFaqUrl(): String = faqUrl
  /**
   * Returns 0 when the key was absent.
   */
  fun getFixCompositeTiles(): Int = fixCompositeTiles
  fun getInteroperabilityEnabled(): Boolean = interoperabilityEnabled
  fun getInviteUser(): InviteModel? = inviteUser
  fun getIpMaxLimit(): String? = ipMaxLimit
  fun getIpMinimumRestricted(): String? = ipMinimumRestricted
  fun getIpNondomainNotAllowed(): String? = ipNondomainNotAllowed
  fun getMaxBannerLimitWhatsApp(): Int? = maxBannerLimitWhatsApp
  /**
   * Returns null when no limit arrived.
   */
  fun getMaxJMMediaParticipant(): Int? = maxJMMediaParticipant
  fun getMaxLocalSearchLimit(): Int = maxLocalSearchLimit
  fun getMaxNonRILParticipantLimit(): Int? = maxNonRILParticipantLimit
  fun getMaxRILParticipantLimit(): Int? = maxRILParticipantLimit
  /**
   * Returns the parsed Long, or 0 when the key was absent, since no setter exists for it.
   */
  fun getMessageDeletionTime(): Long = messageDeletionTime
  fun getParticipantRefreshTime(): Long = participantRefreshTime
  fun getPrivacyPolicyUrl(): String = privacyPolicyUrl
  fun getSecondsToWaitBeforeSendingFailureScreenShareEvent(): Int = secondsToWaitBeforeSendingFailureScreenShareEvent
  fun getSetWebLoginDelay(): Long = setWebLoginDelay
  fun getShowAgoraCallDetails(): Boolean = showAgoraCallDetails
  fun getShowFeedBackOnCount(): Int = showFeedBackOnCount
  /**
   * Returns the same flag as wb_skipUnmuteConfirmation, which was read from the hardUnMute key.
   */
  fun getSkipUnmuteConfirmation(): Boolean = skipUnmuteConfirmation
  fun getSupportCpassAndroidVersion(): Int = supportCpassAndroidVersion
  fun getTermsAndConditionsUrl(): String = termsAndConditionsUrl
  /**
   * Returns the same value as wb_version, which setVersion may have replaced.
   */
  fun getVersion(): String? = version
}
