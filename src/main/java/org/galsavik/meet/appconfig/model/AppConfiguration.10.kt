package org.galsavik.meet.appconfig.model

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.updateversion.model.InviteModel
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages

data class AppConfiguration(
    @SerializedName("forceUpgrade")
    var forceUpgrade: Boolean = false,

    @SerializedName("isDeclineMeetingEnable")
    var isDeclineMeetingEnable: Boolean = false,

    @SerializedName("inviteUser")
    var inviteUser: InviteModel? = null,

    @SerializedName("ipMinimumRestricted")
    var ipMinimumRestricted: String? = null,

    @SerializedName("ipMaxLimit")
    var ipMaxLimit: String? = null,

    @SerializedName("ipNondomainNotAllowed")
    var ipNondomainNotAllowed: String? = null,

    @SerializedName("ipRestricted")
    var ipRestricted: String? = null,

    @SerializedName("maxRILParticipantLimit")
    var maxRILParticipantLimit: Int? = null,

    @SerializedName("maxNonRILParticipantLimit")
    var maxNonRILParticipantLimit: Int? = null,

    @SerializedName("maxOTTParticipantLimit")
    var maxOttParticipantLimit: Int? = null,

    @SerializedName("maxLogFileLimitInMB")
    var maxLogFileLimitInMB: Int? = null,

    @SerializedName("faq_url")
    var faqUrl: String,

    @SerializedName("user_guide_url")
    var helpUrl: String? = null,

    @SerializedName("invite_flow_enabled")
    var isInviteFlow: Boolean = false,

    @SerializedName("fixed_tiles_count")
    var fixCompositeTiles: Int = 0,

    @SerializedName("check_dev_options")
    var isDevOptionEnable: Boolean = false,

    @SerializedName("check_emulator")
    var isEmulatorCheckEnabled: Boolean = false,

    @SerializedName("badConnectionEnabled")
    var isBadConnectionCheckEnabled: Boolean = false,

    @SerializedName("logger_enabled_users")
    var debugEnabledUsersList: List<String>? = null,

    @SerializedName("Banner_Display_Enabled")
    var isBannerEnabled: Boolean = false,

    @SerializedName("Banner_Start_Time")
    var bannerStartTime: String? = null,

    @SerializedName("Banner_Image_URL")
    var bannerImageURL: String? = null,

    @SerializedName("Banner_Join_Image_URL")
    var bannerJoinImageURL: String? = null,

    @SerializedName("Banner_Join_Meeting_URL")
    var bannerMeetingURL: String? = null,

    @SerializedName("experimentalLayoutEnabled")
    var isCustomLayoutEnabled: Boolean = false,

    @SerializedName("Force_Mute_Enabled")
    var isForceMuteEnable: Boolean = false,

    @SerializedName("Mic_Status_Sort_Enabled")
    var isMicStatusSortEnabled: Boolean = false,

    @SerializedName("invite_lorlania_contact")
    var isInviteToScheduleMeetingEnabled: Boolean = false,

    @SerializedName("isCoHostFeatureEnabled")
    var isCoHostFeatureEnabled: Boolean = false,

    @SerializedName("isfileAttachmentEnabled")
    var isChatAttachmentEnable: Boolean = false,

    @SerializedName("isClientLogsEnabled")
    var isClientLogsEnabled: Boolean = false,

    @SerializedName("isGAEventsCaptureEnabled")
    var isGAEventsCaptureEnabled: Boolean = false,

    @SerializedName("isDiagnosticsEventsCaptureEnabled")
    var isDiagnosticsEventsCaptureEnabled: Boolean = false,

    @SerializedName("CipherDisabledDevices")
    var cipherDisabledDevices: Set<String>,

    @SerializedName("rilemails")
    var emailAddresses: Set<String>,

    @SerializedName("CarouselVersion")
    var carouselVersion: String? = null,

    @SerializedName("CarouselItems")
    var carouselItems: List<CarouselItem>? = null,

    @SerializedName("CarouselAnimationDuration")
    var carouselAnimationDuration: Int = 0,

    @SerializedName("CarouselTextPosition")
    var carouselTextPosition: String? = null,

    @SerializedName("interoperabilityEnabled")
    var interoperabilityEnabled: Boolean = false,

    @SerializedName("VideoResolutionDefaultConfig")
    var defaultVideoResolution: String?  = null,

    @SerializedName("installationDaysCountThreshold")
    var installationDaysCountThreshold: Int?  = null,

    @SerializedName("isInAppReviewFeatureEnabled")
    var isInAppReviewFeatureEnabled: Boolean?  = null,

    @SerializedName("isCourtRoomPrivateChatEnabled")
    var isCourtRoomPrivateChatEnabled: Boolean = false,

    @SerializedName("isInviteParticipantsEnabled")
    var isInviteParticipantsEnabled: Boolean = false,

    @SerializedName("clientDomainName")
    var clientDomain: String,

    @SerializedName("isBlurBackgroundEnabled_v1")
    var isBlurBackgroundEnabled: Boolean = false,

    @SerializedName("banubaClientToken")
    var banubaClientToken: String? = null,

    @SerializedName("isClassRoomModeEnabled")
    var isClassRoomModeEnabled: Boolean = false,

    @SerializedName("isLiveStreamingEnabled")
    var isLiveStreamingEnabled: Boolean = false,

    @SerializedName("isLiveStreamingAgoraEnabled")
    var isLiveStreamingAgoraEnabled: Boolean = false,

    @SerializedName("isFirebaseCrashlyticsEnabled")
    var isFirebaseCrashlyticsEnabled: Boolean = false,

    @SerializedName("isGZipEnabled")
    var isGZipEnabled: Boolean = false,

    @SerializedName("messageDeletionTime")
    var messageDeletionTime: Long = 0L,
) {
    // These properties sit outside the primary constructor, so the generated equals, hashCode,
    // toString and copy ignore them. Two instances that differ only here compare equal, and copy()
    // returns these at their defaults. Each is private, is read through its wb_ getter and is
    // written through its setter below.
    private var osType: String? = null
    private var version: String? = null
    private var shouldShowUpgradeDialog: Boolean = false
    private var upgradeDialogTextTitle: String? = null
    private var upgradeDialogTextBody: String? = null
    private var upgradeDialogButtonText: String? = null
    private var upgradeRedirectType: String? = null
    private var upgradeRedirectLink: String? = null
    private var isOttRecordingEnabled: Boolean = false
    private var isWhiteBoardingEnabled: Boolean = false
    private var whiteBoardingApi: String? = null
    private var termsAndConditionsUrl: String? = null
    private var privacyPolicyUrl: String? = null
    private var isShowGoogleLogin: Boolean = false
    private var isShowFacebookLogin: Boolean = false
    private var isRecurringMeetingEnabled: Boolean = false
    private var isMultiDeviceCallSupport: Boolean = false
    private var isVideoResolutionEnabled: Boolean = false
    private var participantRefreshTime: Long = 0
    private var isWhatsNewFeatureEnabled: Boolean = false

    private var virtualBackgroundDefaultImages: VirtualBackgroundDefaultImages? = null
    private var whatsNewFeatures: WhatsNewFeatures? = null

    private var isQRCodeScanEnabledForSTB: Boolean = false
    // Nullable so that "never set" stays distinct from false. wb_showEnvironmentSelectionPopup
    // turns null into false.
    private var showEnvironmentSelectionPopup: Boolean? = null
    // Starts at 1, not 0 like the other counters, so wb_showFeedBackOnCount reads 1 until
    // setShowFeedBackOnCount is called.
    private var showFeedBackOnCount: Int = 1
    private var isPrivateChatEnabled: Boolean = false
    private var isNonCourtRoomPrivateChatEnabled: Boolean = false
    private var isRateUsEnabled: Boolean = false
    private var isMultilingualEnabled: Boolean = false
    private var isRestrictedMeetingEnabled: Boolean = false
    private var skipUnmuteConfirmation: Boolean = false
    private var isVirtualBackgroundEnabled: Boolean = false
    private var virtualCameraRequiredMemory: Int = 0
    private var isSTBQRCodeScanOnEnterpriseEnabled: Boolean = false
    private var isOtherMultilingualEnabled: Boolean = false
    private var isWhatsAppEnabled: Boolean = false
    private var whatsAppBotNumber: String? = null
    private var isWebDebuggable: Boolean = false
    private var supportCpassAndroidVersion: Int = 0

    // The wb_ getters return their backing value unchanged, except the two null fallbacks for
    // showEnvironmentSelectionPopup and whatsAppBotNumber.
    val wb_osType: String?
        get() = this.osType
    // Reads the constructor property forceUpgrade, not a private field. No setter exists for it
    // here, and assigning forceUpgrade directly changes this value. Unlike most wb_ values, it
    // takes part in equals and survives copy().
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
    // Backed by the constructor property isDeclineMeetingEnable, which lacks the trailing "d", so
    // it also takes part in equals and copy.
    val wb_isDeclineMeetingEnabled: Boolean
        get() = this.isDeclineMeetingEnable

    val wb_isWhiteBoardingEnabled: Boolean
        get() = this.isWhiteBoardingEnabled
    val wb_whiteBoardingApi: String?
        get() = this.whiteBoardingApi
    // Null until setTermsAndConditionsUrl is first called. After that it cannot return to null,
    // because the setter takes a non-null String.
    val wb_termsAndConditionsUrl:String?
        get() = this.termsAndConditionsUrl
    // Null until setPrivacyPolicyUrl is first called, and non-null from then on.
    val wb_privacyPolicyUrl:String?
        get() = this.privacyPolicyUrl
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
    // A null field reads as false, whether it was never set or was cleared through the nullable
    // setter.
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
    // Null becomes an empty string, so callers always receive a non-null value. The field can be
    // null only before setWhatsAppBotNumber is first called, since that setter takes a non-null
    // String.
    val wb_whatsAppBotNumber:String
        get() = this.whatsAppBotNumber ?: ""
    val wb_isWebDebuggable:Boolean
        get() = this.isWebDebuggable
    val wb_supportCpassAndroidVersion:Int
        get() = this.supportCpassAndroidVersion


    // The setters store values exactly as given, with no validation, range checks or change
    // notification.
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

    // The parameter is non-null although the field is nullable, so a URL that has been set can no
    // longer be cleared back to null.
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

    // Accepts null, which returns the popup flag to its unset state, and the getter then reports
    // false.
    fun setShowEnvironmentSelectionPopup(showEnvironmentSelectionPopup:Boolean?){
        this.showEnvironmentSelectionPopup = showEnvironmentSelectionPopup
    }

    // Zero and negative counts are stored as given.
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

    // Any Int is stored, including zero or negative values, and 0 remains the value until this is
    // called.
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

    // Non-null parameter. Once a number is set, wb_whatsAppBotNumber no longer falls back to the
    // empty string.
    fun setWhatsAppBotNumber(whatsAppBotNumber:String){
        this.whatsAppBotNumber = whatsAppBotNumber
    }
    fun setWebDebuggable(isWebDebuggable:Boolean){
        this.isWebDebuggable = isWebDebuggable
    }
    // Stored as given. 0 is the value until this is called.
    fun setSupportCpassAndroidVersion(supportCpassAndroidVersion:Int){
        this.supportCpassAndroidVersion = supportCpassAndroidVersion
    }

}
