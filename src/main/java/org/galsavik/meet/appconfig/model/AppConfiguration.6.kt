package org.galsavik.meet.appconfig.model

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.updateversion.model.InviteModel

data class AppConfiguration (

    @SerializedName("os_type")
    private var osType: String?,

    @SerializedName("app_version_major")
    private var appVersionMajor: String?,

    @SerializedName("app_version_minor")
    private var appVersionMinor: String?,

    @SerializedName("shouldShowUpgradeDialog")
    private var shouldShowUpgradeDialog: Boolean,

    @SerializedName("upgradeDialogTextTitle")
    private var upgradeDialogTextTitle: String?,

    @SerializedName("upgradeDialogTextBody")
    private var upgradeDialogTextBody: String?,

    @SerializedName("upgradeDialogButtonText")
    private var upgradeDialogButtonText: String?,

    @SerializedName("upgradeRedirectType")
    private var upgradeRedirectType: String?,

    @SerializedName("version")
    private var version: String?,

    @SerializedName("upgradeRedirectLink")
    private var upgradeRedirectLink: String?,

    @SerializedName("forceUpgrade")
    private var forceUpgrade: Boolean,

    @SerializedName("isDeclineMeetingEnable")
    private var isDeclineMeetingEnable: Boolean,

    @SerializedName("inviteUser")
    private var inviteUser: InviteModel?,

    @SerializedName("ipMinimumRestricted")
    private var ipMinimumRestricted: String?,

    @SerializedName("ipMaxLimit")
    private var ipMaxLimit: String?,

    @SerializedName("ipNondomainNotAllowed")
    private var ipNondomainNotAllowed: String?,

    @SerializedName("ipRestricted")
    private var ipRestricted: String?,

    @SerializedName("maxRILParticipantLimit")
    private var maxRILParticipantLimit: Int?,

    @SerializedName("maxNonRILParticipantLimit")
    private var maxNonRILParticipantLimit: Int?,

    @SerializedName("maxOTTParticipantLimit")
    private var maxOttParticipantLimit: Int?,

    @SerializedName("maxLogFileLimitInMB")
    private var maxLogFileLimitInMB: Int?,

    @SerializedName("FreeRecordingEnabled")
    private var isOttRecordingEnabled: Boolean,

    @SerializedName("isWhiteBoardingEnabled")
    private var isWhiteBoardingEnabled: Boolean,

    @SerializedName("isAgoraVCEnabled")
    private var isAgoraVCEnabled: Boolean,

    @SerializedName("whiteBoardingApi")
    private var whiteBoardingApi: String?,

    @SerializedName("faq_url")
    private var faqUrl: String,

    @SerializedName("tnc_url")
    private var termsAndConditionsUrl: String,

    @SerializedName("privacy_url")
    private var privacyPolicyUrl: String,

    @SerializedName("user_guide_url")
    private var helpUrl: String?,

    @SerializedName("invite_flow_enabled")
    private var isInviteFlow: Boolean,

    @SerializedName("fixed_tiles_count")
    private var fixCompositeTiles: Int,

    @SerializedName("is_active_speaker_mode_enabled")
    private var isActiveSpeakerEnable: Boolean,

    @SerializedName("check_dev_options")
    private var isDevOptionEnable: Boolean,

    @SerializedName("check_emulator")
    private var isEmulatorCheckEnabled: Boolean,

    @SerializedName("show_google_login")
    private var isShowGoogleLogin: Boolean,

    @SerializedName("show_facebook_login")
    private var isShowFacebookLogin: Boolean,

    @SerializedName("badConnectionEnabled")
    private var isBadConnectionCheckEnabled: Boolean,

    @SerializedName("logger_enabled_users")
    private var debugEnabledUsersList: MutableList<String>?,

    @SerializedName("Banner_Display_Enabled")
    private var isBannerEnabled: Boolean,

    @SerializedName("Banner_Start_Time")
    private var bannerStartTime: String?,

    @SerializedName("Banner_Image_URL")
    private var bannerImageURL: String?,

    @SerializedName("Banner_Join_Image_URL")
    private var bannerJoinImageURL: String?,

    @SerializedName("Banner_Join_Meeting_URL")
    private var bannerMeetingURL: String?,

    @SerializedName("experimentalLayoutEnabled")
    private var isCustomLayoutEnabled: Boolean,

    @SerializedName("Force_Mute_Enabled")
    private var isForceMuteEnable: Boolean,

    @SerializedName("Mic_Status_Sort_Enabled")
    private var isMicStatusSortEnabled: Boolean,

    @SerializedName("invite_lorlania_contact")
    private var isInviteToScheduleMeetingEnabled: Boolean,

    @SerializedName("AddToLorlaNiaEnabled")
    private var isAddToLorlaNiaEnabled: Boolean,

    @SerializedName("RecurringMeetingEnabled")
    private var isRecurringMeetingEnabled: Boolean,

    @SerializedName("multiDeviceCallSupport")
    private var isMultiDeviceCallSupport: Boolean,

    @SerializedName("isCoHostFeatureEnabled")
    private var isCoHostFeatureEnabled: Boolean,

    @SerializedName("VideoResolutionEnabled")
    private var isVideoResolutionEnabled: Boolean,

    @SerializedName("Participant_Refresh_Time")
    private var participantRefreshTime: Long,

    @SerializedName("isfileAttachmentEnabled")
    private var isChatAttachmentEnable : Boolean,

    @SerializedName("isClientLogsEnabled")
    private var isClientLogsEnabled : Boolean,

    @SerializedName("isGAEventsCaptureEnabled")
    private var isGAEventsCaptureEnabled : Boolean,
    )
