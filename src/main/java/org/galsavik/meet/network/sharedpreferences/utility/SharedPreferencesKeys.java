/*
 * Defines a flat table of string constants, plus one int, kept together in a single final class so
 * that all callers refer to the same literal. Each field is public static final and is set from a
 * literal, so Java treats it as a compile-time constant and copies its value into every class that
 * reads it. A changed value reaches those classes only when they are recompiled. Nothing here is
 * mutable. The private constructor and the single INSTANCE object exist only so that
 * getIS_WHATS_NEW_FEATURE_SHOWN has an instance to be called on.
 */
package org.galsavik.meet.network.sharedpreferences.utility;

import org.jetbrains.annotations.NotNull;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated from
 * outside; members are reached statically, and INSTANCE serves callers that need an object.
 */
public final class SharedPreferencesKeys {
    /**
     * Created once during class initialisation, before any member is read; the constructor has no
     * body, so this object carries no state and every reference to it is the same instance.
     */
    @NotNull
    public static final SharedPreferencesKeys INSTANCE = new SharedPreferencesKeys();
    /**
     * Values follow no single spelling scheme, so a value cannot be inferred from its constant
     * name: this name uses underscores while "guestuserid" has none, and JWT_GUEST_TOKEN below
     * switches to camel case.
     */
    @NotNull
    public static final String GUEST_USER_ID = "guestuserid";
    @NotNull
    public static final String JWT_GUEST_TOKEN = "jwtGuestToken";
    /**
     * Distinct from USER_NAME's "username" and from JOIN_MEETING_USER_NAME's upper-case value
     * further down, so the three name strings never collide even though their constant names
     * overlap.
     */
    @NotNull
    public static final String MEETING_USER_NAME = "meetingusername";
    @NotNull
    public static final String USER_NAME = "username";
    @NotNull
    public static final String SCREENNAME = "screen_name";
    @NotNull
    public static final String PHOTO_PATH = "photo_path";
    /**
     * IS_TEMP_USER and IS_CUSTOM_USER are two independent strings; nothing in this class makes
     * them exclusive, so any rule that only one may be set lives in the code that uses them.
     */
    @NotNull
    public static final String IS_TEMP_USER = "isTempUser";
    @NotNull
    public static final String IS_CUSTOM_USER = "isCustomUser";
    @NotNull
    public static final String PHOTO_SAVED = "isPhotoSaved";
    @NotNull
    public static final String COUNT_TO_SHOW_FEEDBACK = "counttoshowfeedback";
    @NotNull
    public static final String CURRENT_COUNT_OF_CALL_END = "currentcountofcallendforfeedback";
    @NotNull
    public static final String REC_FEATURE = "rec_feature";
    @NotNull
    public static final String IS_RECORDING_ENABLED = "is_recording_enabled";
    @NotNull
    public static final String IS_OTT_RECORDING_ENABLED = "is_ott_recording_enabled";
    @NotNull
    public static final String IS_PROFILE_EXPERIMENT_LAYOUT_ENABLED = "is_profile_experiment_layout_enabled";
    /**
     * Shares the prefix "chatNotificationChannel" with CHAT_NOTIFICATION_CHANNEL_ID; the two are
     * distinct strings, so code that matched keys by prefix rather than by equality would pick up
     * both.
     */
    @NotNull
    public static final String CHAT_NOTIFICATION_CHANNEL_DELETED = "chatNotificationChannelDeleted";
    @NotNull
    public static final String UPCOMING_MEETING_NOTIFICATION_CHANNEL_ID = "upcomingMeetingNotificationChannelId";
    @NotNull
    public static final String CHAT_NOTIFICATION_CHANNEL_ID = "chatNotificationChannelId";
    /**
     * Each ringtone setting is a family of separate keys for the message and meeting sides, and
     * "messageRingtone" is a strict prefix of "messageRingtoneName", as "meetingRingtone" is of
     * "meetingRingtoneName", so the same prefix caution applies to both pairs.
     */
    @NotNull
    public static final String MESSAGE_RINGTONE = "messageRingtone";
    @NotNull
    public static final String MESSAGE_RINGTONE_NAME = "messageRingtoneName";
    @NotNull
    public static final String MESSAGE_VIBRATION_NAME = "messageVibrationName";
    @NotNull
    public static final String MEETING_RINGTONE = "meetingRingtone";
    @NotNull
    public static final String MEETING_RINGTONE_NAME = "meetingRingtoneName";
    @NotNull
    public static final String USE_ORIGINAL_SOUND = "use_original_sound";
    @NotNull
    public static final String MEETING_VIBRATION_NAME = "meetingVibrationName";
    @NotNull
    public static final String AUTO_COPY_MEETING_LINK = "auto_copy_meeting_link";
    /**
     * The join-name setting is spread over three strings: "show_name_on_join", the same with
     * "_global" appended, and that with "_default_value" appended, so each value is a prefix of
     * the next while each remains a separate key.
     */
    @NotNull
    public static final String SHOW_NAME_ONJION_MEETING = "show_name_on_join";
    @NotNull
    public static final String SHOW_NAME_ON_JOIN_MEETING_GLOBAL = "show_name_on_join_global";
    @NotNull
    public static final String SHOW_NAME_ON_JOIN_MEETING_GLOBAL_DEFAULT_VALUE = "show_name_on_join_global_default_value";
    /**
     * "activeSpeakerMode" is a prefix of ACTIVE_SPEAKER_MODE_SETTINGS's value, while
     * ACTIVE_SPEAKER_BUBBLE_ANIMATION uses snake case, so these three related keys do not share
     * one format.
     */
    @NotNull
    public static final String ACTIVE_SPEAKER_MODE = "activeSpeakerMode";
    @NotNull
    public static final String ACTIVE_SPEAKER_MODE_SETTINGS = "activeSpeakerModeSettings";
    @NotNull
    public static final String ACTIVE_SPEAKER_BUBBLE_ANIMATION = "active_speaker_bubble_animation";
    @NotNull
    public static final String ONGOING_CALL_MEDIAENGINE = "ongoing_call_media_engine";
    @NotNull
    public static final String DONT_ALLOW_GUEST = "dont_allow_guest";
    /**
     * "tokenid" differs from APP_TOKEN_ID's "tokenId" only in the case of one letter; Java string
     * equality and hashing are case-sensitive, so these are two separate keys and must not be
     * merged or lower-cased.
     */
    @NotNull
    public static final String GCM_TOKEN_ID = "tokenid";
    @NotNull
    public static final String FIT_TO_SCREEN = "fit_to_screen";
    @NotNull
    public static final String CHAT_ATTACHMENT_ENABLE = "chat_attachment_enable";
    @NotNull
    public static final String BANUBA_CLIENT_TOKEN = "banubaClientToken";
    @NotNull
    public static final String VIDEO_HIGH_QUALITY = "video_high_quality";
    @NotNull
    public static final String AGORA_USER_ID = "agora_user_id";
    @NotNull
    public static final String AGM_START_TIME = "agm_start_time";
    @NotNull
    public static final String AGORA_MAX_PARTICIPANTS = "agora_max_participants";
    @NotNull
    public static final String ALLOW_ONLY_MY_ORGANIZATON = "allow_my_organization_only";
    /**
     * The value drops the AGM part of the constant name ("banner_image_url", and
     * "banner_join_image_url" below), so searching stored data for text from the constant name
     * will not find these entries.
     */
    @NotNull
    public static final String AGM_BANNER_IMAGE_URL = "banner_image_url";
    @NotNull
    public static final String AGM_BANNER_JOIN_IMAGE_URL = "banner_join_image_url";
    /**
     * SHOW_BIG_BANNER is camel case while IS_AGM_BANNER_DISPLAYED two lines down is snake case;
     * they are unrelated strings, so setting one has no effect on lookups under the other.
     */
    @NotNull
    public static final String SHOW_BIG_BANNER = "showBigBanner";
    @NotNull
    public static final String IS_AGM_BANNER_DISPLAYED = "agm_banner_displayed";
    @NotNull
    public static final String IS_AGORA_VC_ENABLED = "is_agora_vc_enabled";
    @NotNull
    public static final String SPASH_SCREEN_DISPLAYED = "splash_screen_displayed";
    @NotNull
    public static final String LAST_POP_UP_DISPLAYED = "last_pop_up_displayed";
    @NotNull
    public static final String IS_WHATS_NEW_ENABLED = "is_whats_new_enabled";
    /**
     * Unlike the other keys, this value ends in a dotted numeric suffix, and it is also returned
     * by getIS_WHATS_NEW_FEATURE_SHOWN; editing that suffix makes a new string, so a flag recorded
     * under the old one would no longer be found through this constant.
     */
    @NotNull
    public static final String IS_WHATS_NEW_FEATURE_SHOWN = "isWhatsNewFeatureShown4.26.3.2";
    @NotNull
    public static final String WHATS_NEW_DESCRIPTION = "whats_new_description";
    @NotNull
    public static final String CAROUSEL_VERSION = "carouselVersion";
    @NotNull
    public static final String CAROUSE_IMAGES_URL = "carouselImagesUrl";
    @NotNull
    public static final String CAROUSEL_ANIMATION_DURATION = "carouselAnimationDuration";
    @NotNull
    public static final String CAROUSEL_TEXT_POSITION = "carouselTextPosition";
    @NotNull
    public static final String CAROUSEL_TITLE_TEXT = "carouselTitleText";
    @NotNull
    public static final String CAROUSEL_SUB_TEXT = "carouselSubText";
    @NotNull
    public static final String IS_LIVE_STREAMING_AGORA_ENABLED = "isLiveStreamingAgoraEnabled";
    @NotNull
    public static final String IS_STB_QRSCAN_ENABLED = "isSTBQRScanEnabled";
    @NotNull
    public static final String IS_STB_QR_CODE_ENTERPRISE = "stb_qr_code_enterprise";
    @NotNull
    public static final String ENV_TYPE = "env_type";
    /**
     * Several "shown once" style flags use separate strings, such as "rec_pop_displayed",
     * LAST_POP_UP_DISPLAYED's "last_pop_up_displayed" and VB_POP_DISPLAYED near the end; each is
     * tracked on its own key.
     */
    @NotNull
    public static final String REC_POP_DISPLAYED = "rec_pop_displayed";
    /**
     * "appversion" and APP_BASE_VERSION's "app_version" differ only by an underscore, so they are
     * two different keys; choosing the wrong constant reads or writes a separate entry.
     */
    @NotNull
    public static final String APPVERSION = "appversion";
    /**
     * Several base-address keys exist: this one, UPDATE_BASE_URL, CORPORATE_BASE_URL,
     * EVENTS_API_BASE_URL, CLOUD_BASE_URL and CHANGE_BASE_URL. Each is its own string, and
     * "base_url" is a suffix of both "api_base_url" and "events_api_base_url", which matters only
     * to code that compares by suffix.
     */
    @NotNull
    public static final String API_BASE_URL = "api_base_url";
    @NotNull
    public static final String USER_LAST_NAME = "userLastName";
    @NotNull
    public static final String USER_EMAIL = "useremail";
    /**
     * Each token string has a matching expiry key further down, JWT_EXPIRES_ON and
     * REFRESH_TOKEN_EXPIRES_ON; these two values are camel case while the expiry values are snake
     * case, so the pairs cannot be built from one another by appending text.
     */
    @NotNull
    public static final String JWT_TOKEN = "jwtToken";
    @NotNull
    public static final String REFRESH_TOKEN = "refreshToken";
    @NotNull
    public static final String AGORA_SPEAKER_COUNT = "agora_speaker_count";
    @NotNull
    public static final String VIDEO_SHARE = "videoShare";
    /**
     * One of the keys whose value repeats the constant name exactly, as JOIN_MEETING_USER_NAME and
     * several upper-case notification keys later on also do.
     */
    @NotNull
    public static final String DRAFT_MESSAGES_MAP = "DRAFT_MESSAGES_MAP";
    public static final int MEETING_DEFAULT_MAX_COUNT = 3;
    /**
     * "meeting_count" is a string key, whereas MEETING_DEFAULT_MAX_COUNT just above is a number;
     * the two are not linked by anything in this class.
     */
    @NotNull
    public static final String MEETING_COUNT = "meeting_count";
    @NotNull
    public static final String HOST_MEETING_MAP = "host_meeting_map";
    @NotNull
    public static final String OFFICIAL_MEETING_MAP = "official_meeting_map";
    @NotNull
    public static final String LOCAL_CACHED_CONTACTS = "localCachedContacts";
    @NotNull
    public static final String JIO_CLOUD_BP_USER_ID = "jio_cloud_bp_user_id";
    @NotNull
    public static final String JIOCLOUD_SESSION_KEY = "jiocloud_session_key";
    @NotNull
    public static final String PUBLIC_KEY = "jiocloud_public_key";
    @NotNull
    public static final String ENCRYPTED_KEY = "jiocloud_encrypted_key";
    @NotNull
    public static final String JC_USER_ID = "jiocloud_user_id";
    @NotNull
    public static final String RECORD_CHAT = "recordchat";
    @NotNull
    public static final String TERMS_CONDITION_URL = "terms_condition_url";
    @NotNull
    public static final String HELP_URL = "help_url";
    @NotNull
    public static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    @NotNull
    public static final String FAQ_URL = "faq_url";
    @NotNull
    public static final String USER_LOGGED_IN = "user_logged_in";
    /**
     * "personalroom" is a separate key from PERSONAL_ROOM_MEETING_ID and PERSONAL_ROOM_PIN further
     * down, whose values keep underscores; none of the three is derived from another.
     */
    @NotNull
    public static final String PERSONAL_ROOM = "personalroom";
    @NotNull
    public static final String VIDEO_RESOLUTION_ENABLED = "VideoResolutionEnabled";
    @NotNull
    public static final String CALL_NOTIFICATION_DETAILS = "callNotificationdetails";
    @NotNull
    public static final String CALL_DETAILS = "call_details";
    @NotNull
    public static final String CO_HOST_FEATURE_ENABLED = "coHostFeatureEnabled";
    @NotNull
    public static final String ALLOW_RENAME_MEETING = "alllow_rename_meeting";
    @NotNull
    public static final String TIME_LAST_CALL_NOTIFICATION = "timeLastCallNotification";
    @NotNull
    public static final String VIDEO_RESOLUTION_FROM_CONFIG = "video_resolution_from_config";
    /**
     * MEETING_ID, CURRENT_MEETING_ID, PERSONAL_ROOM_MEETING_ID and MEETING_ID_LIST are four
     * different strings, and ROOM_ID's "roomId" differs from OWNER_ROOM_ID's "owner_room_id"; pick
     * by constant, because their values share no common pattern.
     */
    @NotNull
    public static final String MEETING_ID = "meeting_id";
    @NotNull
    public static final String OWNER_ROOM_ID = "owner_room_id";
    @NotNull
    public static final String OWNER_ROOM_KEY = "owner_room_key";
    @NotNull
    public static final String CURRENT_MEETING_ID = "current_meetin_id";
    @NotNull
    public static final String ROOM_ID = "roomId";
    @NotNull
    public static final String ROOM_KEY = "roomKey";
    @NotNull
    public static final String FORCE_MUTE_ENABLE = "forceMuteEnable";
    @NotNull
    public static final String PERSONAL_ROOM_MEETING_ID = "personal_room_meeting_id";
    @NotNull
    public static final String PERSONAL_ROOM_PIN = "personal_room_pin";
    @NotNull
    public static final String SELECTED_TAB = "selected_tab";
    @NotNull
    public static final String SELECTED_MEET_NOW_TAB = "selected_meet_now_tab";
    /**
     * Host and participant preferences each use two keys, one with "_video" appended, so
     * "host_meeting_pref" is a prefix of "host_meeting_pref_video", and the participant pair has
     * the same layout.
     */
    @NotNull
    public static final String MEETING_VIDEO_PREFRENCES_HOST = "host_meeting_pref_video";
    @NotNull
    public static final String MEETING_PREFRENCES_HOST = "host_meeting_pref";
    @NotNull
    public static final String MEETING_VIDEO_PREFRENCES_PARTICIPANT = "participant_meeting_pref_video";
    @NotNull
    public static final String MEETING_PREFRENCES_PARTICIPANT = "participant_meeting_pref";
    @NotNull
    public static final String NOTIFICATION = "notification";
    @NotNull
    public static final String HASHED_USER_ID = "hashed_user_d";
    @NotNull
    public static final String SHOW_PLUS_PLAN_INFO = "showPlusPlanInfo";
    @NotNull
    public static final String REFRESH_RECENTS = "refresh_recents";
    @NotNull
    public static final String CIPHER_DISABLED_LIST = "cipherDisabledList";
    @NotNull
    public static final String PROFILE_DEBUG_LOGGING_LEVEL = "ProfileDebugLoggingLevel";
    @NotNull
    public static final String USER_ROOM_LOCK = "user_room_lock";
    @NotNull
    public static final String PRIVATE_IP = "privateIp";
    @NotNull
    public static final String LAST_MISSED_CALL_HISTORY_ID = "lastMissedCallHistoryId";
    /**
     * Profile photo data is spread across PHOTO_PATH, PHOTO_SAVED, USER_PROFILE_PHOTO,
     * PROFILE_PHOTO_SET and this modified-time key, each with its own string, so updating one
     * entry leaves the others unchanged.
     */
    @NotNull
    public static final String PROFILE_PIC_MODIFIED_TIME = "profile_picture_modified_time";
    @NotNull
    public static final String APP_DOWNLOAD_STATUS = "app_download_status";
    @NotNull
    public static final String APP_BASE_VERSION = "app_version";
    /**
     * "cpu_profile" is the common prefix of the four level strings that follow (high, medium, low,
     * auto), with IS_DIAGNOSTICS_EVENTS_CAPTURE_ENABLED placed between them. They are independent
     * strings, and nothing here ties a level string to the value kept under CPU_PROFILE.
     */
    @NotNull
    public static final String CPU_PROFILE = "cpu_profile";
    @NotNull
    public static final String IS_DIAGNOSTICS_EVENTS_CAPTURE_ENABLED = "isDiagnosticsEventsCaptureEnabled";
    @NotNull
    public static final String CPU_PROFILE_HIGH = "cpu_profile_high";
    @NotNull
    public static final String CPU_PROFILE_MEDIUM = "cpu_profile_medium";
    @NotNull
    public static final String CPU_PROFILE_LOW = "cpu_profile_low";
    @NotNull
    public static final String CPU_PROFILE_AUTO = "cpu_profile_auto";
    @NotNull
    public static final String MIC_STATUS_SORTING_ENABLED = "mic_status_sort_enabled";
    /**
     * "mediaEngine" has no link to ONGOING_CALL_MEDIAENGINE's "ongoing_call_media_engine" or to
     * WEB_SUPPORTED_MEDIA_ENGINES, despite the shared word in their names.
     */
    @NotNull
    public static final String MEDIAENGINE = "mediaEngine";
    @NotNull
    public static final String OPERATOER_USER = "operator_user";
    @NotNull
    public static final String OPERATOER_PASS = "operator_pass";
    @NotNull
    public static final String USER_PROFILE_PHOTO = "user_profile_photo";
    @NotNull
    public static final String LAST_ERROR = "last_error_string";
    @NotNull
    public static final String LICENSE_TYPE = "licenseType";
    @NotNull
    public static final String SKIP_UNMUTE_CONFIRMATION = "skipUnMuteConfirmation";
    @NotNull
    public static final String GZIP_HEADER_ENABLE = "gzip_header_enable";
    @NotNull
    public static final String MAX_SEARCH_LIMIT = "maxLocalSearchLimit";
    @NotNull
    public static final String REFRESH_TOKEN_EXPIRES_ON = "reftoken_expires_on";
    /**
     * Mute-on-entry keys mix camel and snake case inside one value
     * ("mute_onEntry_schedule_meeting", "mute_onEntry_meeting"), and HARD_MUTE_ON_ENTRY_PMI and
     * SOFT_MUTE_ON_ENTRY_PMI later keep the same inner "onEntry" spelling; copying that spelling
     * exactly matters because a key written any other way is a different string.
     */
    @NotNull
    public static final String MUTE_ON_ENTRY_SCHEDULE_MEETING = "mute_onEntry_schedule_meeting";
    @NotNull
    public static final String JOIN_BEFORE_HOST = "joinBeforeHost";
    @NotNull
    public static final String WHITE_LISTED_TOKEN = "white_listed_token";
    @NotNull
    public static final String MUTE_ON_ENTRY_MEETING = "mute_onEntry_meeting";
    @NotNull
    public static final String APP_INSTALLED_ON = "appInstalledOn";
    @NotNull
    public static final String PRE_JOIN_CONFIRMATION = "pre_join_confirmation_status";
    @NotNull
    public static final String IS_SSO_LOGIN = "is_sso_login";
    @NotNull
    public static final String JWT_EXPIRES_ON = "jwt_expires_on";
    @NotNull
    public static final String FIRST_TIME_EDIT_PROFILE = "first_time_edit_profile";
    @NotNull
    public static final String CHANGE_BACKGROUND_IMAGE_PATH = "changebackgroundImagePath";
    @NotNull
    public static final String AGORA_RTM_TOKEN = "agora_rtm_token";
    /**
     * Four keys share the "ip_" prefix; IP_MAX_LIMIT and MEETING_MAX_LIMIT both end in
     * "_max_limit", so only their prefixes tell them apart.
     */
    @NotNull
    public static final String IP_RESTRICTED = "ip_restricted";
    @NotNull
    public static final String IP_MINIMUM_RESTRICTED = "ip_minimum_restricted";
    @NotNull
    public static final String IP_NONDOMAIN_NOT_ALLOWED = "ip_nondomain_not_allowed";
    @NotNull
    public static final String IP_MAX_LIMIT = "ip_max_limit";
    @NotNull
    public static final String MEETING_MAX_LIMIT = "meeting_max_limit";
    @NotNull
    public static final String CHANGE_BASE_URL = "change_base_url";
    /**
     * Its value is the bare "base_url", without the "update" of the constant name, while
     * CHANGE_BASE_URL above keeps its full wording.
     */
    @NotNull
    public static final String UPDATE_BASE_URL = "base_url";
    @NotNull
    public static final String CORPORATE_BASE_URL = "corporate_url";
    @NotNull
    public static final String EVENTS_API_BASE_URL = "events_api_base_url";
    @NotNull
    public static final String TANENT_URL = "tanent_url";
    /**
     * Five values beginning "vb_" run from here to VB_IMAGES_FOR_OTT_USER, while
     * VIRTUAL_BACKGROUNDS, IS_VIRTUAL_BACKGROUND_ENABLED, VIRTUAL_BACKGROUND_MEMORY_SIZE and
     * SELECTED_VIRTUAL_BACKGROUND spell the words out, so searching by one form misses the other.
     */
    @NotNull
    public static final String VB_FEATURE = "vb_feature";
    @NotNull
    public static final String VB_CUSTOM_IMAGES = "vb_custom_images";
    @NotNull
    public static final String VB_DEFAULT_IMAGES = "vb_default_images";
    @NotNull
    public static final String VB_IMAGES_FOR_ENTERPRISE_USER = "vb_images_for_enterprise_users";
    @NotNull
    public static final String VB_IMAGES_FOR_OTT_USER = "vb_images_for_ott_users";
    @NotNull
    public static final String VIRTUAL_BACKGROUNDS = "virtual_backgrounds";
    /**
     * The APP_ prefix on these constants is not carried into their values: APP_LANDLINE is
     * "landlineNumber", APP_GATEWAYIP is "gatewayip" and APP_DASHBOARD is "dashboard".
     */
    @NotNull
    public static final String APP_LANDLINE = "landlineNumber";
    @NotNull
    public static final String INSTALLATION_DAYS_COUNT_THRESHOLD = "installationDaysCountThreshold";
    @NotNull
    public static final String APP_CELLCALL = "cellular_call";
    @NotNull
    public static final String TIME_INTERVAL_BETWEEN_TWO_VOLUME_INDICATION = "timeIntervalBetweenTwoVolumeIndication";
    @NotNull
    public static final String BAD_CONNECTION_CHECK_ENABLED = "badConnectionCheckEnabled";
    @NotNull
    public static final String APP_GATEWAYIP = "gatewayip";
    @NotNull
    public static final String APP_DASHBOARD = "dashboard";
    @NotNull
    public static final String APP_VC_ROOM = "vcroom";
    @NotNull
    public static final String FIRST_TIME_PASSWORD_CHANGE = "first_time_password_change";
    @NotNull
    public static final String UPGRADE_DIALOG_BODY = "upgrade_dialog_body";
    @NotNull
    public static final String APP_UPDATE_STATUS = "app_update_enable";
    @NotNull
    public static final String APP_UPDATE_DISMISS_TIME = "app_update_dismiss_time";
    @NotNull
    public static final String IS_MIGRATION_COMPLETED = "isMigrationCompleted";
    @NotNull
    public static final String APP_EXTENSION = "extension";
    @NotNull
    public static final String AGORA_APP_ID = "agora_app_id";
    @NotNull
    public static final String AGORA_TOKEN = "agora_token";
    @NotNull
    public static final String AGORA_CHANNEL_NAME = "agora_channel_name";
    @NotNull
    public static final String AGORA_BANDWIDTH_CONFIG = "agora_bandwidth_config";
    @NotNull
    public static final String IS_CORE_SDK_ENABLE = "isCoreSdkEnable";
    @NotNull
    public static final String IS_RESTRICTED_MEETING_ENABLED = "restrictedMeetingEnabled";
    @NotNull
    public static final String IS_GA_EVENTS_CAPTURE_ENABLED = "isGAEventsCaptureEnabled";
    @NotNull
    public static final String PLAN_NAME = "planName";
    @NotNull
    public static final String IS_CLIENT_LOG_ENABLED = "isClientLogEnabled";
    @NotNull
    public static final String AGORA_AREA_CODE = "agora_area_code";
    @NotNull
    public static final String CLOUD_BASE_URL = "cloud_url";
    @NotNull
    public static final String ENABLE_EXTERNAL_INVITE = "enableExternalInvite";
    @NotNull
    public static final String INVITATION_BODY = "invitation_body";
    @NotNull
    public static final String ENABLE_SCHEDULE_MEETING_INVITE = "enableScheduleMeetingInvite";
    @NotNull
    public static final String INVITATION_SUBJECT = "invitation_subject";
    @NotNull
    public static final String JOIN_MEETING_USER_NAME = "JOIN_MEETING_USER_NAME";
    @NotNull
    public static final String ENTERED_PHONE_NUMBER = "entered_phone_number";
    @NotNull
    public static final String PARTICIPANT_REFRESH_TIME = "participant_refresh_time";
    /**
     * The value "mute_microphone_global" does not contain "always"; its "_global" ending is shared
     * with ALWAYS_TURN_OFF_VIDEO, SHOW_NON_VIDEO_PARTICIPANT_GLOBAL and SAFE_DRIVING_MODE.
     */
    @NotNull
    public static final String ALWAYS_MUTE_MICROPHONE = "mute_microphone_global";
    @NotNull
    public static final String ALWAYS_TURN_OFF_VIDEO = "turn_off_video_global";
    /**
     * "show_non_video_participant" is not a prefix of the global variant below, whose value has
     * "participants" in the plural before "_global".
     */
    @NotNull
    public static final String SHOW_NON_VIDEO_PARTICIPANT = "show_non_video_participant";
    @NotNull
    public static final String SHOW_NON_VIDEO_PARTICIPANT_GLOBAL = "show_non_video_participants_global";
    @NotNull
    public static final String ALLOW_TO_CHAT_WITH = "allow_to_chat_with";
    @NotNull
    public static final String SUPPORT_ANDROID_VERSION = "supportAndroidVersion";
    @NotNull
    public static final String ACCESS_PHONE_CONTACTS_SYNC = "access_phone_contacts_sync";
    @NotNull
    public static final String VIRTUAL_BACKGROUND_MEMORY_SIZE = "virtualBackgroundMemorySize";
    @NotNull
    public static final String CHECK_EMULATOR = "emulatorCheck";
    @NotNull
    public static final String APP_FOREGROUND = "foregroundApp";
    @NotNull
    public static final String CAMERA_PREVIEW_LABEL = "cameraPreviewLabel";
    @NotNull
    public static final String IS_NON_COURT_ROOM_PRIVATE_CHAT_ENABLED = "privateNonCourtRoomChatEnabled";
    @NotNull
    public static final String IS_BLUR_BACKGROUND_ENABLED = "isBlurBackgroundEnabled";
    @NotNull
    public static final String IS_VIRTUAL_BACKGROUND_ENABLED = "isVirtualBackgroundEnabled";
    @NotNull
    public static final String DISPLAY_CONNECTED_TIME = "display_connected_time";
    /**
     * The value repeats the constant name in upper case, as do RECORDING_PLAY_ENABLED and the
     * notification keys from SMS_NOTIFICATION_ENABLED down to the banner display counts.
     */
    @NotNull
    public static final String MEETING_PUSH_NOTIFICATION_ENABLED = "MEETING_PUSH_NOTIFICATION_ENABLED";
    @NotNull
    public static final String RECORDING_PLAY_ENABLED = "RECORDING_PLAY_ENABLED";
    @NotNull
    public static final String WEB_SUPPORTED_MEDIA_ENGINES = "web_supported_media_engines";
    @NotNull
    public static final String WEB_DEBUG_ENABLED = "isWebDebuggable";
    @NotNull
    public static final String WEB_LOGIN_DELAY = "setWebLoginDelay";
    @NotNull
    public static final String ACCOUNT_TYPE = "accountType";
    @NotNull
    public static final String ELK_LOGGING_ENABLED = "isElkLoggingEnabled";
    @NotNull
    public static final String MAX_JMMEDIA_PARTICIPANT = "maxJmMediaParticipant";
    @NotNull
    public static final String AVAILABLE_ENDPOINT_LIST = "available_endpoint_list";
    @NotNull
    public static final String SAFE_DRIVING_MODE = "safe_driving_mode_global";
    @NotNull
    public static final String DECLINE_MEETING_ENABLED = "isDeclineMeetingEnable";
    @NotNull
    public static final String SOCIAL_GOOGLE_LOGIN = "socialGoogleLogin";
    @NotNull
    public static final String SOCIAL_FACEBOOK_LOGIN = "socialFacebookLogin";
    @NotNull
    public static final String WHITEBOARD_API = "whiteboard_api";
    @NotNull
    public static final String IS_INTEROPERABILITY_ENABLED = "interoperabilityEnabled";
    @NotNull
    public static final String IS_IN_ACTIVE_CALL = "is_in_active_call";
    @NotNull
    public static final String AGORA_SCREEN_SHARE_USER_ID = "agora_screen_share_user_id";
    @NotNull
    public static final String IS_INVITE_PARTICIPANT_ENABLED = "isInviteParticipantEnabled";
    @NotNull
    public static final String TANENT_FILE_ATTACHMENT_ENABLED = "isTanentFileAttachementEnabled";
    @NotNull
    public static final String IS_DELETE_MESSAGE_ENABLED = "isMessageDeleteEnabled";
    @NotNull
    public static final String IS_READ_RECEIPT_ENABLED = "isReadReceiptsEnabled";
    @NotNull
    public static final String IS_DATA_PROTECTION_ENABLED_FOR_TENANT = "isDataProtectionEnabled";
    @NotNull
    public static final String IS_IN_APP_REVIEW_FEATURE_ENABLED = "isInAppReviewFeatureEnabled";
    @NotNull
    public static final String APP_REVIEW_MEETING_COUNT_THRESHOLD = "appReviewMeetingCountThreshold";
    @NotNull
    public static final String APP_REVIEW_CONSECUTIVE_RATING_THRESHOLD = "appReviewConsecutiveRatingThreshold";
    @NotNull
    public static final String IS_UPGRADE_PLAN_AVAILABLE = "isUpgradePlanAvailable";
    @NotNull
    public static final String IS_CAMERA_PERMISSION_FIRST_TIME = "is_camera_permission_first_time";
    @NotNull
    public static final String COHOST_TOOL_TIP_BEFORE_START_MEETING = "cohostToolTipShown";
    @NotNull
    public static final String COHOST_LIMIT = "cohostLimit";
    @NotNull
    public static final String IS_RATE_US_ENABLED = "isRateUsEnabled";
    @NotNull
    public static final String HAS_USER_RATED_APP = "hasUserRatedApp";
    /**
     * Three separate flags for enterprise, RIL and all users follow; this class does not combine
     * them, so any precedence among them is set by the code that reads them.
     */
    @NotNull
    public static final String IS_CPASS_ENABLED_FOR_ENTERPRISE = "isCpassEnabledForEnterprise";
    @NotNull
    public static final String IS_CPASS_ENABLED_FOR_RIL = "isCpassEnabledForRIL";
    @NotNull
    public static final String IS_CPASS_ENABLED_FOR_ALL = "isCpassEnabledForAll";
    @NotNull
    public static final String APP_REMEMBER = "remember";
    @NotNull
    public static final String APP_TOKEN_ID = "tokenId";
    @NotNull
    public static final String APP_HISTORYID = "historyId";
    @NotNull
    public static final String APP_AUTH_SUCCESS = "auth_success";
    @NotNull
    public static final String AUTH_FLAG = "auth_flag";
    @NotNull
    public static final String APP_CORPORATE_USER = "corporate_user";
    @NotNull
    public static final String APP_FILTER_OPTION = "filterOption";
    @NotNull
    public static final String IS_OTHER_MULTILINGUAL_ENABLED = "isOtherMultilingualEnabled";
    @NotNull
    public static final String IS_MULTILINGUAL_SUPPORT_ENABLED = "isMultilingualEnabled";
    @NotNull
    public static final String IS_LIVE_STREAMING_ENABLED = "isLiveStreamingEnabled";
    @NotNull
    public static final String MAX_NON_RIL_PARTICIPANT_LIMIT = "max_non_ril_participant_limit";
    @NotNull
    public static final String MAX_RIL_PARTICIPANT_LIMIT = "max_ril_participant_limit";
    @NotNull
    public static final String MAX_LOG_FILE_LIMIT_IN_MB = "max_log_file_limit_in_mb";
    @NotNull
    public static final String CLOSED_CAPTIONING = "closed_captioning";
    @NotNull
    public static final String LANGUAGE_VALUE = "languageValue";
    @NotNull
    public static final String AGORA_LOG_LEVEL = "agora_log_level";
    @NotNull
    public static final String AGORA_LOG_FILE_SIZE = "agora_log_file_size";
    @NotNull
    public static final String SHOW_AGORA_CALL_DETAILS = "show_agora_call_details";
    @NotNull
    public static final String SUBS_INFO = "subscriptionInfo";
    @NotNull
    public static final String CLIENT_DOMAIN = "clientDomain";
    @NotNull
    public static final String AGORA_SCREEN_SHARE_TOKEN = "agora_screen_share_token";
    @NotNull
    public static final String IS_NOISE_CANCELLATION_ENABLED = "isNoiseCancellationEnabled";
    @NotNull
    public static final String FB_WHITELIST_URLS = "fb_whitelist_urls";
    @NotNull
    public static final String GOOGLE_WHITELIST_URLS = "google_whitelist_urls";
    @NotNull
    public static final String SAML_WHITELIST_URLS = "saml_whitelist_urls";
    /**
     * "max_participant_limit" is a suffix only of OTT_MAX_PARTICIPANT_LIMIT's value; the RIL pair
     * above put their qualifier after "max_", so the four limits cannot be matched by one pattern.
     */
    @NotNull
    public static final String JMB_MAX_PARTICIPANT_LIMIT = "max_participant_limit";
    @NotNull
    public static final String IS_AGORA_MAX_PARTICIPANTS_BETA = "is_agora_max_participants_beta";
    @NotNull
    public static final String OTT_MAX_PARTICIPANT_LIMIT = "ott_max_participant_limit";
    @NotNull
    public static final String RIL_EMAIL_LIST = "ril_email_list";
    @NotNull
    public static final String SMS_NOTIFICATION_ENABLED = "SMS_NOTIFICATION_ENABLED";
    @NotNull
    public static final String WHATS_APP_NOTIFICATION_ENABLED = "WHATS_APP_NOTIFICATION_ENABLED";
    @NotNull
    public static final String WHATS_APP_NOTIFICATION_BANNER_ENABLED = "WHATS_APP_NOTIFICATION_BANNER_ENABLED";
    @NotNull
    public static final String EMAIL_NOTIFICATION_ENABLED = "EMAIL_NOTIFICATION_ENABLED";
    @NotNull
    public static final String WHATS_APP_NOTIFICATION_NUMBER_LORLANIA = "WHATS_APP_NOTIFICATION_NUMBER_LORLANIA";
    @NotNull
    public static final String WHATS_APP_NOTIFICATION_NUMBER_USER = "WHATS_APP_NOTIFICATION_NUMBER_USER";
    @NotNull
    public static final String WHATS_APP_BANNER_DISPLAY_MAX_COUNT = "WHATS_APP_BANNER_DISPLAY_MAX_COUNT";
    @NotNull
    public static final String WHATS_APP_BANNER_DISPLAY_COUNT = "WHATS_APP_BANNER_DISPLAY_COUNT";
    /**
     * This is the only value in the class written with hyphens.
     */
    @NotNull
    public static final String ADD_TO_MEETING_HASH = "add-to-meeting-hash";
    @NotNull
    public static final String MAX_AUDIENCE_COUNT = "max_audience_count";
    @NotNull
    public static final String IS_REACTIONS_ENABLED = "isReactionsEnabled";
    @NotNull
    public static final String MULTI_DEVICE_CALL_SUPPORT = "multiDeviceCallSupport";
    @NotNull
    public static final String IS_AOR_LAWYER_USER = "isLawyerUser";
    @NotNull
    public static final String HAS_SESSION_EXPIRED = "has_session_expired";
    @NotNull
    public static final String LOCK_SHARE_MEETING = "lock_share_meeting";
    @NotNull
    public static final String IS_CLASS_ROOM_MODE = "isClassRoomMode";
    @NotNull
    public static final String URI = "uri";
    @NotNull
    public static final String SHOW_ENV_POPUP = "show_env_popup";
    @NotNull
    public static final String UPGRADE_PLAN_URL = "upgradePlanUrl";
    /**
     * Private chat is split into three flags: this one, IS_COURT_ROOM_PRIVATE_CHAT_ENABLED below
     * and IS_NON_COURT_ROOM_PRIVATE_CHAT_ENABLED earlier, and all three values start with
     * "private".
     */
    @NotNull
    public static final String IS_PRIVATE_CHAT_ENABLED = "privateChatEnabled";
    @NotNull
    public static final String IS_COURT_ROOM_PRIVATE_CHAT_ENABLED = "privateCourtRoomChatEnabled";
    @NotNull
    public static final String IS_CREATE_WEBINAR_ENABLED = "is_create_webinar_enabled";
    @NotNull
    public static final String FIXED_TILE_COUNT = "fixedTilesCount";
    @NotNull
    public static final String ALWAYS_SHOW_VIDEO_PREVIEW = "always_show_video_preview";
    @NotNull
    public static final String ATTENDEE_SECTION_ENABLED = "isAttendeeSectionEnabled";
    @NotNull
    public static final String MEETING_ID_LIST = "meetingIdList";
    @NotNull
    public static final String IS_BREAKOUTROOM_ACTIVE = "is_breakoutroom_enable";
    /**
     * Separate from IS_NOISE_CANCELLATION_ENABLED's "isNoiseCancellationEnabled": one is snake
     * case and the other camel case, and setting one leaves the other unchanged.
     */
    @NotNull
    public static final String NOISE_CANCELLATION = "noise_cancellation";
    /**
     * "is_custom_layout", CUSTOM_LAYOUT_ENABLED's "custom_layout_enabled" and
     * IS_CUSTOM_LAYOUT_MADE_AS_PRIMARY_LAYOUT's capitalised value are three distinct keys.
     */
    @NotNull
    public static final String IS_CUSTOM_LAYOUT = "is_custom_layout";
    @NotNull
    public static final String WHATS_APP_NOTIFICATION_FEATURE_ENABLED = "WHATS_APP_NOTIFICATION_FEATURE_ENABLED";
    @NotNull
    public static final String FREE_OTT_USER_RECORDING_EXP_TIME = "freeOttUserRecordingExpTime";
    @NotNull
    public static final String SECONDS_TO_WAIT_BEFORE_SENDING_FAILURE_SCREEN_SHARE_EVEN = "secondsToWaitBeforeSendingFailureScreenShareEvent";
    @NotNull
    public static final String CUSTOM_LAYOUT_ENABLED = "custom_layout_enabled";
    @NotNull
    public static final String SQUARE_TILES = "square_tiles";
    @NotNull
    public static final String IS_CUSTOM_LAYOUT_MADE_AS_PRIMARY_LAYOUT = "IsCustomLayoutMadeAsPrimaryLayout";
    @NotNull
    public static final String Is_Network_Quality_InCallAlerts_Enabled = "IsNetworkQualityInCallAlertsEnabled";
    @NotNull
    public static final String Is_Network_Quality_NetworkSignalBar_Enabled = "IsNetworkQualityNetworkSignalBarEnabled";
    @NotNull
    public static final String IS_CLEVERTAP_LOGIN_RECORDED = "is_clevertap_login_recorded";
    @NotNull
    public static final String DEBUG_LOGS_ENABLED = "debugLogsEnabled";
    @NotNull
    public static final String DEV_OPTIONS_ENABLED = "devOptionsEnabled";
    @NotNull
    public static final String HARD_MUTE_ON_ENTRY_PMI = "hard_mute_onEntry_PMI";
    @NotNull
    public static final String ENABLE_WAITING_ROOM = "isWaitingRoom";
    @NotNull
    public static final String MESSAGE_DELETE_TIME = "messageDeleteTime";
    @NotNull
    public static final String ALWAYS_TURN_UPCOMING_MEETING_PUSH_NOTIFICATION = "turn_upcoming_meeting_notification";
    @NotNull
    public static final String RIL_CORPORATE_USER = "rilCorporateUser";
    @NotNull
    public static final String IS_FIRST_TIME_GROUP_OTT = "isFirstTimeGroupOTT";
    @NotNull
    public static final String ACCESS_PHONE_CONTACT = "access_phone_contact";
    @NotNull
    public static final String APP_SELF_VIEW_MUTED = "is_self_view_muted";
    @NotNull
    public static final String CHAT_BACKGROUND = "chat_background";
    @NotNull
    public static final String CHECKSUM = "checksum";
    @NotNull
    public static final String CLOUD_LOGGING_CONFIG = "cloud_logging_config";
    @NotNull
    public static final String DEVICE_ID = "device_id";
    @NotNull
    public static final String DEVICE_LANGUAGE_SELECTED = "deviceLanguage";
    @NotNull
    public static final String ENABLE_ADD_TO_LORLANIA = "enableAddToLorlaNia";
    @NotNull
    public static final String FEATURE_ENABLED_DETAILS = "featureEnabledDetails";
    @NotNull
    public static final String IS_DEVICE_ERROR_POPUP_ENABLED = "isDeviceErrorPopupEnabled";
    @NotNull
    public static final String IS_DISCOVERABILITY = "is_discoverability";
    @NotNull
    public static final String IS_FIREBASE_CRASH_ENABLED = "is_firebase_crash_enabled";
    @NotNull
    public static final String IS_FORCE_UPDATE = "is_force_update";
    @NotNull
    public static final String IS_FREE_TIER_USER = "isFreeTierUser";
    @NotNull
    public static final String IS_POP_UP_ENABLED_TO_SHOW_MIC_MUTED_ON_SPEAKING = "isPopupEnabledToShowMicMutedOnSpeaking";
    @NotNull
    public static final String IS_WHITEBOARD_ENABLED = "is_whiteboard_enabled";
    @NotNull
    public static final String IS_WHITE_LISTED = "is_white_listed";
    @NotNull
    public static final String OWNER_ID = "ownerId";
    @NotNull
    public static final String PLAYCHIME_MEETING = "playchime_meeting";
    @NotNull
    public static final String PROFILE_PHOTO_SET = "is_profile_photo_set";
    @NotNull
    public static final String RECURRING_MEETING_ENABLED = "RecurringMeetingEnabled";
    @NotNull
    public static final String SELECTED_VIRTUAL_BACKGROUND = "selected_virtual_background_hash";
    /**
     * Pairs with HARD_MUTE_ON_ENTRY_PMI; the two values differ only in their first word.
     */
    @NotNull
    public static final String SOFT_MUTE_ON_ENTRY_PMI = "soft_mute_onEntry_PMI";
    @NotNull
    public static final String SUBSCRIPTION_RESELLER_URL = "subscriptionResellerUrl";
    @NotNull
    public static final String THANK_YOU_IMAGE = "ThankYouImageURL";
    @NotNull
    public static final String UPGRADE_SUBSCRIPTION_DETAILS = "upgradeSubscriptionDetails";
    @NotNull
    public static final String VB_POP_DISPLAYED = "vb_pop_displayed";
    @NotNull
    public static final String VOLUME_INDICATION_SMOOTHNESS_LEVEL = "volumeIndicationSmoothnessLevel";

    /**
     * Empty and private, so within this class it runs only for the INSTANCE initializer and sets
     * no fields.
     */
    private SharedPreferencesKeys() {
    }

    /**
     * Reached through an instance but returns the static constant, so every call gives the same
     * string whichever reference is used; being a compile-time constant literal, that string is
     * interned.
     */
    @NotNull
    public final String getIS_WHATS_NEW_FEATURE_SHOWN() {
        return IS_WHATS_NEW_FEATURE_SHOWN;
    }
}
