/*
 * Holds the string constants the app uses for analytics: event names, attribute key names and the
 * fixed values those attributes take. Apart from one method, every member is a static String
 * field, grouped into nested classes by area (startup, API, user action, suggested board, screen
 * view) and by value set (locations, sort orders, statuses, sources and more). The only logic is
 * StartupEvent.getLoginMode, which maps a login source name to a short mode label. Many texts
 * repeat across groups or differ only in case, so the exact string that gets sent depends on which
 * constant is used.
 */
package com.vallelia.jio.jiosdk.analytics.event;

/**
 * Events to be monitored for analytics.
 */
public final class AnalyticEvent {

    /**
     * Top-level outcome values. SUCCESS has the same text as ApiEvent.Attribute.LOGIN_SUCCESS,
     * while UserActionEvent.Status uses "SUCCESSFUL" and "FAILED", so the constant chosen decides
     * the exact string a report groups by.
     */
    public static final String SUCCESS= "SUCCESS";
    public static final String FAILURE = "FAILURE";
    /**
     * HOMESCREEN and Property.HOME both hold "Home", so the two cannot be told apart once sent.
     */
    public static final String HOMESCREEN = "Home";
    public static final String NOTIFICATION = "Notification";
    /**
     * Mixed case, unlike most event names in this block, so a case-sensitive match needs this
     * exact text.
     */
    public static final String USER_CLICK="User_click";
    public static final String MYFILES_SORT_CHANGED = "MYFILES_SORT_CHANGED";
    public static final String MOBILE_VERIFICATION = "MOBILE_VERIFICATION" ;
    public static final String EMAIL_VERIFICATION = "EMAIL_VERIFICATION";
    public static final String PROFILE_PIC_CHANGED = "PROFILE_PIC_CHANGED";
    public static final String CONTACT_BACKUP_SEARCH = "CONTACT_BACKUP_SEARCH";
    public static final String REFERRALCODE_REFER = "REFERRALCODE_REFER";
    public static final String CREATE_BOARD = "CREATE_BOARD";
    public static final String SUGGESTEDBOARD_CREATE = "SUGGESTEDBOARD_CREATE";
    public static final String EMAIL_VERIFICATION_ERROR = "EMAIL_VERIFICATION_ERROR";
    public static final String MOBILE_VERIFICATION_ERROR = "MOBILE_VERIFICATION_ERROR";
    public static final String PROFILE_PIC_CHANGED_ERROR = "PROFILE_PIC_CHANGED_ERROR";
    /**
     * Space figures come in pairs of allocated size and used share for device and cloud; only
     * cloud also has an absolute used size in GB.
     */
    public static final String DEVICE_ALLOCATED_SPACE_GB = "DEVICE_ALLOCATED_SPACE_GB";
    /**
     * The text ends in a percent sign where the name says PERCENTAGE, so the key sent is
     * "DEVICE_USED_SPACE_%". CLOUD_USED_SPACE_PERCENTAGE follows the same pattern.
     */
    public static final String DEVICE_USED_SPACE_PERCENTAGE = "DEVICE_USED_SPACE_%";
    public static final String CLOUD_ALLOCATED_SPACE_GB = "CLOUD_ALLOCATED_SPACE_GB";
    public static final String CLOUD_USED_SPACE_PERCENTAGE = "CLOUD_USED_SPACE_%";
    public static final String CLOUD_USED_SPACE_GB = "CLOUD_USED_SPACE_GB";
    /**
     * Written as "True" and "False". UserActionEvent.Status holds the upper-case "TRUE" and
     * "FALSE", so the two sets of boolean texts do not match each other.
     */
    public static final String TRUE = "True";
    public static final String FALSE = "False";
    public static final String FREE_SPACE_CALCULATED = "FREE_SPACE_CALCULATED";
    public static final String CANCEL = "Cancel";
    /**
     * Three QR-code names with distinct texts: the plain QRCODE, the scan result and the tap.
     * Property.QRCODE_SCANNED_ERROR is a separate key.
     */
    public static final String QRCODE = "QRCODE";
    public static final String QRCODE_SCANNED = "QRCODE_SCANNED";
    public static final String TAP_QRCODE = "TAP_QRCODE";
    public static final String FILES_BROWSED = "FILES_BROWSED";
    public static final String FILE_VIEWED = "FILE_VIEWED";
    public static final String MEDIA_PLAYED = "MEDIA_PLAYED";
    public static final String CLICK_PLUS = "CLICK_PLUS";
    /**
     * MESSAGE_BACKUP_COMPLETE and MESSAGE_RESTORE are event names. Their error keys sit in
     * Property as MESSAGE_BACKUP_ERROR and MESSAGE_RESTORE_ERROR.
     */
    public static final String MESSAGE_BACKUP_COMPLETE = "MESSAGE_BACKUP_COMPLETE";
    public static final String MESSAGE_RESTORE="MESSAGE_RESTORE";
    /**
     * From here down to NETWORK_SELECTION the texts use a mixed-case User_ prefix rather than the
     * upper-case form above. A name does not predict its text: BACKUP_TOGGLED_OFF sends
     * "User_AutoBackup_Off".
     */
    public static final String CUSTOMER_CARE_TAP = "User_CustomerCare_TAP";
    public static final String RECOMMENDED_EMAIL_DENIED = "Recommended_Email_Denied";
    public static final String BACKUP_TOGGLED_OFF = "User_AutoBackup_Off";
    public static final String BACKUP_FOLDER_TOGGLED_OFF = "User_BackupFolder_ToggledOff";
    public static final String BACKUP_TOGGLED_ON = "User_AutoBackup_On";
    public static final String BACKUP_FOLDER_TOGGLED_ON = "User_BackupFolder_ToggledOn";
    public static final String TROUBLE_LOGIN_TAP = "User_TroubleLogin_Tap";
    public static final String NETWORK_SELECTION = "User_Network_Selection";

    /**
     * Two values that tell a suggested board apart from a manual one. The outer CREATE_BOARD and
     * SUGGESTEDBOARD_CREATE are separate event names.
     */
    public static class CreateBoardType
    {
        public static final String SUGGESTED = "SUGGESTED";
        public static final String MANUAL = "MANUAL";
    }

    /**
     * Attribute names and values not tied to one event group. Unlike most groups here it extends
     * nothing. Upper-case keys such as SOURCE sit beside display-style labels such as "OTP Wait
     * time" that contain spaces and parentheses.
     */
    public static class Property{
        public static final String OTP_Wait_Time = "OTP Wait time";
        public static final String MOBILE="Mobile";
        /**
         * Reminder and promotion labels carry their day count in the text; ReminderDay9_sent holds
         * "(9 days)". Reminders step 2, 9, 16, 23, which is seven days apart (9−2=7, 16−9=7,
         * 23−16=7). Promotions step 6, 12, 18, which is six apart.
         */
        public static final String ReminderDay2_sent = "Email_VerificationReq(2 days)";
        public static final String ReminderDay9_sent = "Email_VerificationReq(9 days) ";
        public static final String ReminderDay16_sent = "Email_VerificationReq(16 days) ";
        public static final String ReminderDay23_sent = "Email_VerificationReq(23 days) ";
        public static final String PromoDay6_shown = "Promotion_Notification(6 days)";
        public static final String PromoDay12_shown = "Promotion_Notification(12 days)";
        public static final String PromoDay18_shown = "Promotion_Notification(18 days)";
        public static final String FRS = "FRS";

        /**
         * Screen names such as SETTING, PROFILE and HOME sit in the same class as keys such as
         * MODE and SOURCE. Which role a constant plays is not marked in the code.
         */
        public static final String USER_PROFILE_INFO_CLICKED = "User_Profile_Info_Clicked";
        public static final String SETTING = "Settings";
        public static final String PROFILE = "Profile";
        public static final String HOME = "Home";
        public static final String RECEIVING_MEDIUM = "RECEIVING_MEDIUM";
        public static final String MODE = "MODE" ;
        public static final String ACCOUNT_CHANGE = "Account_change";
        /**
         * SOURCE, TYPE and STATUS repeat the texts of ApiEvent.Attribute.SOURCE, TYPE and STATUS,
         * so either constant produces the same key.
         */
        public static final String SOURCE = "SOURCE" ;
        public static final String TYPE = "TYPE" ;
        public static final String STATUS = "STATUS" ;
        /**
         * CT_APP_VERSION and CT_SOURCE contain spaces in their texts, unlike the underscore style
         * of the neighbouring keys.
         */
        public static final String CT_APP_VERSION = "CT App version";
        public static final String MANDATORY = "Mandatory" ;
        public static final String EMAIL = "Email" ;
        public static final String NETWORK = "NETWORK";
        public static final String CT_SOURCE = "CT Source";
        public static final String SCREEN="SCREEN";
        /**
         * Case differs between these error keys. MESSAGE_RESTORE_ERROR ends in lower-case "error"
         * and MESSAGE_BACKUP_ERROR in "Error", so a case-sensitive match must use the constants as
         * they are.
         */
        public static final String MESSAGE_BACKUP_ERROR="Message_Backup_Error";
        public static final String MESSAGE_RESTORE_ERROR="Message_Restore_error";
        public static final String CONTACT_MERGE_ERROR = "Contact_Merge_Error";
        public static final String CONTACT_RESTORE_ERROR = "Contact_Restore_Error";
        public static final String QRCODE_SCANNED_ERROR = "QRCODE_SCANNED_ERROR";
        /**
         * ERROR has the same text as ApiEvent.Attribute.ERROR and LOGOUT_ERROR, so all three
         * arrive as one key.
         */
        public static final String ERROR = "ERROR";
        public static final String SUCCESSOR = "Successor" ;
        /**
         * LOCATION matches ApiEvent.Attribute.LOCATION. The Location class below holds a set of
         * place names.
         */
        public static final String LOCATION ="LOCATION";
        public static final String TAP_LOCATION ="TAP_LOCATION";
        public static final String OTP ="OTP";
        /**
         * BOARD_INVITE sends "Board_invite". StartupEvent.Attribute.BAORD_INVITE is a different
         * string, "Board_invite_login".
         */
        public static final String BOARD_INVITE ="Board_invite";
        public static final String NAME="NAME";
        public static final String FILE_TYPE="FILE_TYPE";
        public static final String SORT_TYPE="SORT_TYPE";
        public static final String DESTINATION="DESTINATION";

        public static final String MAPPING="MAPPING";
        /**
         * These keys and the two User_ keys after them use the mixed-case User_ prefix.
         * NOTIFICATION_DELIVERED here differs from ApiEvent.NOTIFICATION_DELIVERED, which sends
         * the upper-case "NOTIFICATION_DELIVERED".
         */
        public static final String NOTIFICATION_DELIVERED = "User_Notification_Delivered";
        public static final String NOTIFICATION_SENT = "User_Notification_Sent";
        public static final String NOTIFICATION_CLICKED = "User_Notification_Clicked";
        public static final String USER_OTP_REQUEST = "User_OTP_Request";
        public static final String USER_ACTION = "User_action";
        public static final String USER_EMAIL_VERIFICATION = "User_Email_Verification";

    }

    /**
     * Order values in camel case, such as "DateUploaded" and "AtoZ". UserActionEvent.SortType
     * covers similar orders with upper-case texts such as "AZ", so the two groups are not
     * interchangeable.
     */
    public static class FileSearchType{
        public static final String DATE_UPLOADED="DateUploaded";
        public static final String DATE_TAKEN="DateTaken";
        public static final String A_TO_Z="AtoZ";
    }

    /**
     * Place names. Unlike Property it extends BaseAttribute. Texts mix capitals ("BOARDFEED") with
     * title case ("Myfiles"). OFFLINE here is "Offline", while ApiEvent.DownloadMode.OFFLINE is
     * "OFFLINE".
     */
    public static class Location extends BaseAttribute {
        public static final String BOARDFEED="BOARDFEED";
        public static final String MYFILES="Myfiles";
        public static final String PHOTOS="Photos";
        public static final String ALLFILES="Allfiles";
        public static final String VIDEOS="Videos";
        public static final String AUDIO="Audio";
        public static final String DOCUMENTS="Documents";
        public static final String FOLDER="Folder";
        public static final String AUTO_BACKUP="Auto_backup";
        public static final String SHARED_LINK="Shared_Link";
        public static final String SYSTEM_TRAY="System_Tray";
        public static final String IN_APP="In_App";
        public static final String REPO="Repo";
        public static final String SETTING="Setting";
        public static final String OFFLINE="Offline";
        public static final String LOGIN="Login";
        public static final String BOARD="Board";
    }

    /**
     * Login and signup event names plus a helper that turns a login source into a mode label. The
     * class is abstract, so it cannot be instantiated directly, and its members are reached
     * through the class name.
     */
    public static abstract class StartupEvent implements BaseEvent
    {
        /**
         * LOGIN sends the mixed-case "User_App_Login", the counterpart of UserActionEvent.LOGOUT
         * ("User_App_Logout"). SIGNUP stays upper-case.
         */
        public static final String LOGIN = "User_App_Login";
        public static final String SIGNUP = "SIGNUP";

        /**
         * Compares the input against four fixed source names, ignoring case, and returns the label
         * of the match. Anything else, including an empty string, gives "NONE". The literal is the
         * receiver of equalsIgnoreCase, so a null argument makes every test false and also ends in
         * "NONE" instead of throwing. For example, "google" fails the first test, matches the
         * second and returns "G+"; "idam" returns "OTP".
         */
        public static String getLoginMode(String loginFrom)
        {
            String mode="NONE";
            // The four names are distinct, so the else-if order does not change the result: at
            // most one branch runs.
            if ("TEJ".equalsIgnoreCase(loginFrom))
            {
                // The label differs from the input text. "TEJ" becomes "EMAIL", just as "IDAM"
                // becomes "OTP" further down.
                mode= "EMAIL";
            }else if("Google".equalsIgnoreCase(loginFrom))
            {
                mode= "G+";
            }else if("Facebook".equalsIgnoreCase(loginFrom))
            {
                mode="FB";
            }else if ("IDAM".equalsIgnoreCase(loginFrom))
            {
                mode="OTP";
            }
            // The result is always one of five literals, "NONE", "EMAIL", "G+", "FB" or "OTP", so
            // callers never receive null.
            return mode;
        }


        /**
         * Key names such as LOGIN_MODE and NOTIFICATION_TYPE sit in one class with value texts
         * such as ALL_PHOTOS and HIGH_QUALITY.
         */
        public static class Attribute extends BaseAttribute
        {
            public static final String LOGIN_MODE = "LOGIN_MODE";
            public static final String SIGNUP_MODE = "SIGNUP_MODE";
            /**
             * Notification kinds: THIRD_PARTY_NOTIFICATION, PUSH_NOTIFICATION and
             * LOCAL_NOTIFICATION use title case. UserActionEvent.notificationType.LOCAL is the
             * upper-case "LOCAL".
             */
            public static final String THIRD_PARTY_NOTIFICATION = "Third_Party_Notification";
            public static final String SHARE="SHARE";
            public static final String BAORD_INVITE="Board_invite_login";
            public static final String ALL_PHOTOS="ALL_PHOTOS";
            public static final String ONLY_CAMERA="ONLY_CAMERA";
            public static final String PUSH_NOTIFICATION="Push_Notification";
            public static final String LOCAL_NOTIFICATION = "Local_Notification";
            /**
             * Sends "Notification_Type". ApiEvent.Attribute.NOTIFICATION_TYPE sends the upper-case
             * "NOTIFICATION_TYPE", so the two are different keys.
             */
            public static final String NOTIFICATION_TYPE="Notification_Type";
            /**
             * Photo quality values. ApiEvent.Attribute has a PHOTO_QUALITY key and
             * UserActionEvent.Attribute a QUALITY key with the text "QUALITY".
             */
            public static final String HIGH_QUALITY="HIGH_QUALITY";
            public static final String ORIGINAL_QUALITY="ORIGINAL_QUALITY";
            public static final String TAP_JIOCLOUD_ICON="Tap_JioCloud_Icon";
        }


    }

    /**
     * Three lock-related names for STB. The class stands alone and neither extends nor implements
     * anything.
     */
    public static class StbPin
    {
        public static final String ENABLE_STB_PIN = "ENABLE_STB_PIN";
        public static final String ENABLE_CHANGE_PIN_LOCK = "ENABLE_CHANGE_PIN_LOCK";
        public static final String DISABLE_STB_LOCK = "DISABLE_STB_LOCK";
    }

    /**
     * Event names with a nested Attribute class of keys and values and a DownloadMode value group.
     * Unlike StartupEvent and UserActionEvent it is not abstract.
     */
    public static class ApiEvent implements BaseEvent {
        public static final String AUTO_UPLOAD = "AUTO_UPLOAD";
        public static final String MANUAL_UPLOAD = "MANUAL_UPLOAD";
        /**
         * Equals the outer AnalyticEvent.CREATE_BOARD. AUTO_UPLOAD, MANUAL_UPLOAD and DOWNLOAD
         * also equal the UserActionEvent constants of the same names, so the same text can be sent
         * from any of these groups.
         */
        public static final String CREATE_BOARD = "CREATE_BOARD";
        public static final String DOWNLOAD = "DOWNLOAD";
        public static final String UPLOAD = "UPLOAD";
        public static final String TAP_CREATE_BOARD = "TAP_CREATE_BOARD";
        public static final String TRIGGER_CREATE_BOARD = "TRIGGER_CREATE_BOARD";
        /**
         * TAP_NOTIFICATION sends "TAP_NOTIFICATION", while UserActionEvent.TAP_NOTIFICATION sends
         * just "NOTIFICATION".
         */
        public static final String TAP_NOTIFICATION = "TAP_NOTIFICATION";
        public static final String NOTIFICATION_DELIVERED = "NOTIFICATION_DELIVERED";
        /**
         * The three API names use title case with an _API suffix, unlike the upper-case names
         * above.
         */
        public static final String PHOTO_API="Photo_API";
        public static final String VIDEO_API="Video_API";
        public static final String MUSIC_API="Music_API";

        /**
         * Key names (STATUS, ERROR_CODE, FILE_SIZE) and the values they take (YES/NO, ON/OFF,
         * LOCAL/REMOTE) sit in one flat class, so a constant's role is not marked in the code.
         */
        public static class Attribute extends BaseAttribute {
            public static final String STATUS = "STATUS";
            public static final String TYPE = "TYPE";
            public static final String LOCATION = "LOCATION";
            public static final String SOURCE = "SOURCE";
            public static final String ERROR_CODE = "ERROR_CODE";
            public static final String API = "API";
            public static final String FILE_SIZE = "FILE_SIZE";
            public static final String QUALITY = "QUALITY";
            /**
             * ERROR and LOGOUT_ERROR further down share the text "ERROR", as does Property.ERROR.
             */
            public static final String ERROR = "ERROR";
            public static final String ADD_TO_BOARD= "ADD_TO_BOARD";
            public static final String ADD_TO_ANOTHER_BOARD= "ADD_TO_ANOTHER_BOARD";
            public static final String RESULT = "RESULT";
            public static final String APP_UPGRADE = "App_Upgrade";
            public static final String TEJ_ERROR_CODE = "TEJ_ERROR_CODE";
            public static final String USER_NAME="USER_NAME";
            /**
             * LOGIN_FAIL sends "FAIL" and LOGIN_SUCCESS below sends "SUCCESS". Neither matches
             * UserActionEvent.Status, which uses "FAILED" and "SUCCESSFUL".
             */
            public static final String LOGIN_FAIL="FAIL";
            public static final String LOGOUT_METHOD="LOGOUT_METHOD";


            public static final String ENABLE_LOCK = "ENABLE_LOCK";
            public static final String DISABLE_LOCK = "DISABLE_LOCK";
            public static final String BACKUP_SETTING_CHANGED = "Backup_Setting_Changed";
            /**
             * The text contains a space ("NOT NOW"). UPGRADE_OPTION further down holds "UPGRADE".
             */
            public static final String UPGRADE_NOT_NOW = "NOT NOW";
            public static final String LOCAL = "LOCAL";
            public static final String REMOTE = "REMOTE";
            public static final String YES = "YES";
            public static final String NO = "NO";
            public static final String MY_DEVICES = "MY_DEVICES";
            public static final String OPTION_SELECTED="OPTION_SELECTED";
            /**
             * OFF and ON share their texts with UserActionEvent.Status.OFF and ON.
             */
            public static final String OFF = "OFF";
            public static final String ON = "ON";
            public static final String UPGRADE_OPTION = "UPGRADE";
            public static final String DELETE_FILE = "DELETE_FILE";
            public static final String CONTACT_BACKUP_ERROR="CONTACT_BACKUP_ERROR";


            // Download Attributes
            public static final String DOWNLOAD_MODE = "DOWNLOAD_MODE";
            /**
             * BACKGROUND and PLACE have no counterpart in DownloadMode, which holds OTHER and
             * OFFLINE.
             */
            public static final String BACKGROUND = "BACKGROUND";
            public static final String PLACE = "PLACE";
            /**
             * TAP_BOARDS sends the singular "TAP_BOARD" and TAP_SEARCH_BOARD the plural
             * "TAP_SEARCH_BOARDS", so name and text differ in number. Search by value, not by
             * name.
             */
            public static final String TAP_BOARDS = "TAP_BOARD";
            public static final String TAP_SEARCH_BOARD = "TAP_SEARCH_BOARDS";
            public static final String TAP_BOARD_INFO = "TAP_BOARD_INFO";
            public static final String TAP_CANCEL_BOARDINVITE = "TAP_CANCEL_BOARDINVITE";
            public static final String TAP_JOIN_BOARDINVITE = "TAP_JOIN_BOARDINVITE";
            public static final String TAP_REMOVE_MEMBER = "TAP_REMOVE_MEMBER";
            public static final String TAP_INVITE_CONTRIBUTORS = "TAP_INVITE_CONTRIBUTORS";
            public static final String TAP_LEAVE_BOARD = "TAP_LEAVE_BOARD";
            public static final String LOGIN_SUCCESS = "SUCCESS";
            public static final String LOGIN_ERROR="LOGIN_ERROR";
            /**
             * OS is a key and ANDROID_OS the value "ANDROID". No other platform value is defined
             * here.
             */
            public static final String OS="OS";
            public static final String ANDROID_OS="ANDROID";
            public static final String LOGOUT_TYPE = "LOGOUT_TYPE";
            public static final String MODE = "MODE";
            public static final String COUNT = "COUNT";
            public static final String LOGOUT_ERROR ="ERROR";
            public static final String NOTIFICATION_TYPE="NOTIFICATION_TYPE";
            public final static String AUTO_BACKUP_CHANGED="AUTO_BACKUP_CHANGED";
            public final static String TAP_HAMBURG="TAP_HAMBURG";
            public final static String START_BACKUP="START_BACKUP";
            public static final String LOGS="LOGS";
            /**
             * SNAPSHOT_NO and SNAP_NO have different texts, so they are separate keys.
             */
            public static final String SNAPSHOT_NO="SNAPSHOT_NO";
            public static final String SNAP_NO="SNAP_NO";
            /**
             * SSO_LOGOUT and SSO_LOGIN carry the bare texts "LOGOUT" and "LOGIN", the same as
             * UserActionEvent.selectedOption.LOGOUT and screenFrom.LOGIN.
             */
            public static final String SSO_LOGOUT="LOGOUT";
            public static final String SSO_LOGIN="LOGIN";
            public static final String SSO_ERROR_ORIGIN="ERROR_ORIGIN";
            public static final String SSO_FAILURE_EVENT="SSO_FAILURE";
            /**
             * These three open values and SILENT_LOGIN use title case with underscores, unlike the
             * upper-case keys around them.
             */
            public static final String OPEN_BACKUP = "Open_Backup_Notification";
            public static final String OPEN_STORAGE = "Open_Storage";
            public static final String OPEN_TRY_NOTIFICATION = "Open_Try_Notification";
            public static final String SETTINGS_MENU="SETTINGS_MENU";
            public static final String SILENT_LOGIN="Silent_Login";
            /**
             * Same texts as UserActionEvent.VIDEO_PLAY and AUDIO_PLAY. SEARCH_QUERY below sends
             * "Search_Query", which differs in case from UserActionEvent.Attribute.SEARCH_QUERY
             * ("SEARCH_QUERY").
             */
            public static final String VIDEO_PLAY="VIDEO_PLAY";
            public static final String AUDIO_PLAY="AUDIO_PLAY";
            public static final String SEARCH_QUERY="Search_Query";
            public static final String UPLOAD_OR_STORAGE_FAILED = "File_Upload_Or_Storage_Failed";
            public static final String UPLOAD_TYPE = "Upload_Type";
            /**
             * A third spelling of outcome, "Success" and "Unsuccess", besides "SUCCESS"/"FAILURE"
             * at the top and "SUCCESSFUL"/"FAILED" in UserActionEvent.Status.
             */
            public static final String LOG_EVENT_SUCCESS="Success";
            public static final String LOG_EVENT_UNSUCCESS="Unsuccess";
            public static final String NETWORK_TYPE="NETWORK_TYPE";
            public static final String PHOTO_QUALITY="PHOTO_QUALITY";
            public static final String TAP="TAP";
            public static final String VERSION_API_CALLED="VERSION_API_CALLED";
        }

        /**
         * Two values kept under ApiEvent itself, not under its Attribute class.
         */
        public static class DownloadMode {
            public static final String OTHER="OTHER";
            public static final String OFFLINE = "OFFLINE";

        }

    }

    /**
     * The largest group: event names for taps, uploads, contacts, boards, media and STB screens,
     * plus nested value groups for options, network, notifications, view, sort, filter, screens,
     * invites, sources, triggers, status and comments. It is abstract, so it cannot be
     * instantiated directly.
     */
    public static abstract class UserActionEvent implements BaseEvent {

        /**
         * Mostly key names for user-action events. Some members, such as PHOTOS, VIDEOS and
         * WIFI_ONLY, read as values rather than keys.
         */
        public static class Attribute extends BaseAttribute {
            /**
             * The text contains a space ("FILE COUNT"), unlike the underscore keys that follow.
             */
            public static final String FILE_COUNT = "FILE COUNT";
            public final static String AUTO_BACKUP = "AUTO_BACKUP";
            public final static String WIFI_ONLY = "WIFI_ONLY";
            public final static String WIFI_CELLULAR = "WIFI_CELLULAR ";
            public final static String WIFI_UNLIMITED_4G_AT_NIGHT = "WIFI_UNLIMITED_4G_AT_NIGHT";
            public final static String APP_CHOSEN = "APP_CHOSEN";
            /**
             * LIKE_STATUS and STATUS further down both send "STATUS", so they arrive as the same
             * key.
             */
            public static final String LIKE_STATUS ="STATUS";
            public static final String PLUS_TRIGGER_LAUNCH="LAUNCH_TRIGGER";
            public static final String SOCIAL_LOGIN="Social_login";
            public static final String OTP_LOGIN="Otp";
            public static final String CONTACT_TO_UPLOAD_COUNT="CONTACT_TO_UPLOAD_COUNT";
            public static final String CONTACT_UPLOAD_COUNT="CONTACT_UPLOAD_COUNT";
            public static final String AUDIO_LENGTH="AUDIO_LENGTH";
            public static final String VIDEO_LENGTH="VIDEO_LENGTH";
            /**
             * DOCUMENTS sends the plural and DOCUMENT the singular. PHOTOS, VIDEOS and AUDIOS send
             * singular texts ("PHOTO", "VIDEO", "AUDIO"). FilterType below uses "PHOTOS" and
             * "VIDEOS" instead.
             */
            public static final String DOCUMENTS="DOCUMENTS";
            public static final String PHOTOS="PHOTO";
            public static final String VIDEOS="VIDEO";
            public static final String AUDIOS="AUDIO";
            public static final String DOCUMENT="DOCUMENT";
            public static final String CONTACT="CONTACT";
            public static final String CONTACTS="CONTACTS";
            /**
             * Sends "FILTER_TYPE". The values it pairs with by name are in FilterType below.
             */
            public static final String FILE_FILTER_TYPE="FILTER_TYPE";
            public static final String FRIEND_COUNT="FRIEND_COUNT";
            public static final String INVITE_MODE="INVITE_MODE";
            public static final String MAIN="MAIN";
            public static final String MESSAGE="MESSAGE";
            public static final String MESSAGES="MESSAGES";
            public static final String NOTIFICATION_COUNT_SEEN="NOTIFICATION_COUNT_SEEN";
            public static final String NOTIFICATION_COUNT_UNSEEN="NOTIFICATION_COUNT_UNSEEN";
            public static final String ON_DEVICE="ON_DEVICE";
            public static final String OPTION_SELECTED="OPTION_SELECTED";
            public static final String OTP_RECEIVED="OTP_RECEIVED";
            public static String QUALITY = "QUALITY";
            public static final String SCREEN_FROM="SCREEN_FROM";
            public static final String SEARCH_QUERY="SEARCH_QUERY";
            public static final String SECONDS_PLAYED="SECONDS_PLAYED";
            public static final String SHARE_KEY="SHARE_KEY";
            public static final String SKIP_LOGIN="Skip_login";
            public static final String SORT_TYPE="SORT_TYPE";
            public static final String SOURCE="SOURCE";
            public static final String STATUS="STATUS";
            /**
             * Sends "VIEW_TYPE". ViewType below holds "THUMBNAIL" and "LIST".
             */
            public static final String SWITCH_VIEW_TYPE="VIEW_TYPE";
        }

        /**
         * Sends "OFFLINE_MARKED", which does not match the constant's name.
         */
        public static final String OFFLINE_FILE = "OFFLINE_MARKED";
        public static final String COLLAGE_TAPPED ="COLLAGE_TAPPED";
        public static final String OPEN_PAGE_VIEW = "OPEN_PAGE_VIEW";
        public static final String SCREEN_VIEW = "User_Screen_View";
        public static final String TAP_STORAGE = "TAP_STORAGE";
        public static final String MESSAGES_SCREEN = "MESSAGES_SCREEN";
        public static final String OTHER_MESSAGES_SCREEN = "OTHER_MESSAGES_SCREEN";
        public static final String TAP_MESSAGES = "TAP_MESSAGES";
        public static final String COPY_CONTACTS = "COPY_CONTACTS";
        public static final String CHANGE_PROFILE_PIC = "CHANGE_PROFILE_PIC";
        public static final String TAP_CONTACTS = "TAP_CONTACTS";
        public static final String CONTACTS_MANUAL_BACKUP = "CONTACTS_MANUAL_BACKUP";
        public static final String TAP_SETTINGS = "TAP_SETTINGS";
        public static final String TAP_HOW_TO_BACKUP = "TAP_HOW_TO_BACKUP";
        public static final String UPGRADE_CLICKED="UPGRADE_CLICKED";
        /**
         * Sends "User_App_Logout", the counterpart of StartupEvent.LOGIN. selectedOption.LOGOUT is
         * the different text "LOGOUT".
         */
        public static final String LOGOUT = "User_App_Logout";
        public static final String CHANGE_EMAIL_ID = "CHANGE_EMAILID";
        public static final String TAP_USER_PROFILE = "TAP_USER_PROFILE";
        public static final String CHANGE_NUMBER = "CHANGE_NUMBER";
        public static final String TAP_CONTACTS_CLOUDBUTTON = "TAP_CONTACTS_CLOUDBUTTON";
        public static final String CONTACT_DETAILS_CLICKED ="CONTACT_DETAILS_CLICKED";
        public static final String CONTACT_TO_UPLOAD = "CONTACT_TO_UPLOAD";
        public static final String BACKUP_NETWORK_CHANGED = "BACKUP_NETWORK_CHANGED";
        public static final String TAP_GET_STARTED="TAP_GET_STARTED";
        public static final String TAP_CROSS_UPLOAD="TAP_CROSS_UPLOAD";
        public static final String TAP_TUTORIAL_1 = "TAP_TUTORIAL_1";
        public static final String TAP_TUTORIAL_2 = "TAP_TUTORIAL_2";
        public static final String TAP_TUTORIAL_DONE = "TAP_TUTORIAL_DONE";
        public static final String TAP_TUTORIAL_SWIPE = "TAP_TUTORIAL_SWIPE";
        public static final String UPLOAD_CONTACTS = "UPLOAD_CONTACTS";
        public static final String CONTACT_UPLOAD = "CONTACT_UPLOAD";
        public static final String CANCEL_CONTACT_UPLOAD = "CANCEL_CONTACT_UPLOAD";
        public static final String PAUSE_CONTACT_UPLOAD = "PAUSE_CONTACT_UPLOAD";
        public static final String NOTIFICATION_RECEIVED = "NOTIFICATION_RECEIVED";
        public static final String CONTACTS_AUTO_BACKUP = "CONTACTS_AUTO_BACKUP";
        public static final String CONTACT_BACKUP_CHANGED = "CONTACT_BACKUP_CHANGED";
        public static final String FILTER = "FILTER";
        public static final String TAP_MERGE = "TAP_MERGE";
        /**
         * The name is plural but the text is singular ("CONTACT_MERGE"). CONTACTS_RESTORE further
         * down does the same with "CONTACT_RESTORE".
         */
        public static final String CONTACTS_MERGE= "CONTACT_MERGE";
        public static final String FOLDER_SCANNING_COMPLETE = "FOLDER_SCANNING_COMPLETE";
        public static final String CREATE_FOLDER = "CREATE_FOLDER";
        /**
         * Sends the short "MOVE". DELETE_FILE further down sends "DELETE", while
         * ApiEvent.Attribute.DELETE_FILE sends "DELETE_FILE".
         */
        public static final String MOVE_FILE = "MOVE";
        public static final String AUTO_UPLOAD = "AUTO_UPLOAD";
        public static final String MANUAL_UPLOAD = "MANUAL_UPLOAD";
        public static final String TAP_RESTORE="TAP_RESTORE";
        public static final String TAP_SEARCH="TAP_SEARCH";
        public static final String TAP_MY_DEVICES="TAP_MY_DEVICES";
        public static final String TAP_MY_FILES="TAP_MY_FILES";
        public static final String INVITE="INVITE";
        public static final String LIKE="LIKE";
        public static final String LEAVE_BOARD="LEAVE_BOARD";
        public static final String MERGE_ALL_CONTACTS="MERGE_ALL_CONTACTS";
        public static final String DISCARD_MERGE="DISCARD_MERGE";
        public static final String DISCARD_MERGE_ALL="DISCARD_MERGE_ALL";
        public static final String TAP_PLUS="TAP_PLUS";
        public static final String TAP_STORAGE_UPGRADE="TAP_STORAGE_UPGRADE" ;
        /**
         * Several names from here down keep mixed case in both name and text, such as
         * "Local_backup_clicked". Their texts must be matched case by case.
         */
        public static final String Local_backup_clicked = "Local_backup_clicked";
        public static final String Local_Backup_sent = "Local_Backup_sent";
        public static final String FILE_BACKUP_COMPLETE = "FILE_BACKUP_COMPLETE";
        public static final String CONTACT_BACKUP_COMPLETE = "CONTACT_BACKUP_COMPLETE";
        public static final String Tap_Recent_Files = "Tap_Recent_Files";
        public static final String Recent_Files_Shown = "Recent_Files_Shown";
        public static final String FRS = "FRS";
        public static final String RENAME = "RENAME";
        public static final String DELETE_FILE= "DELETE";
        public static final String RESTORE_COMPLETE= "RESTORE_COMPLETE";
        public static final String CONTACTS_RESTORE= "CONTACT_RESTORE";
        public static final String DELETE_NOTIFICATION = "DELETE_NOTIFICATION";
        public static final String APP_LAUNCH_NOTIFICATION = "APP_LAUNCH_NOTIFICATION";
        public static final String TAP_CANCEL_RESTORE_BAR="TAP_CANCEL_RESTORE_BAR";
        public static final String TAP_DISCARD="TAP_DISCARD";
        public static final String TAP_MERGE_ALL="TAP_MERGE_ALL";
        public static final String TAP_DISCARD_ALL="TAP_DISCARD_ALL";
        public static final String TAP_YES_MERGE_ALL ="TAP_YES_MERGE_ALL";
        public static final String TAP_YES_DISCARD_ALL = "TAP_YES_DISCARD_ALL";
        public static final String TAP_APP_VERSION = "TAP_APP_VERSION";
        public static final String TAP_HELP_LEGAL = "TAP_HELP_LEGAL";
        public static final String TAP_CONTACT_US = "TAP_CONTACT_US";
        public static final String TAP_RESTORE_POPUP = "TAP_RESTORE_POPUP";
        public static final String RENAME_BOARD = "RENAME_BOARD";
        public static final String UPLOAD_ALL_ON = "UPLOAD_ALL_ON";
        public static final String UPLOAD_ALL = "UPLOAD_ALL";
        public static String TAP_UPLOAD_BOARD = "TAP_UPLOAD_BOARD";
        public static final String TAP_UPLOAD_BUTTON = "TAP_UPLOAD_BUTTON";
        public static String TAP_MERGE_suggestion = "TAP_MERGE_suggestion";
        public static final String VISIT_MYFILES = "VISIT_MYFILES";
        public static final String Local_suggestion_created = "Local_suggestion_created";
        public static final String Local_suggestion_clicked = "Local_suggestion_clicked";
        public static final String SORT = "SORT";
        public static final String VIDEO_PAUSE="VIDEO_PAUSE";
        public static final String VIDEO_RESUME="VIDEO_RESUME";
        public static final String AUDIO_PAUSE="AUDIO_PAUSE";
        public static final String AUDIO_RESUME="AUDIO_RESUME";
        public static final String TAP_CAMERA_UPLOAD = "TAP_CAMERA_UPLOAD";
        public static final String TAP_VIDEO_UPLOAD ="TAP_VIDEO_UPLOAD";
        /**
         * AUTO_BACKUP_CONTACTS and AUTO_BACKUP_SETTING drop the underscore in their texts
         * ("AUTOBACKUP_CONTACTS") and use SETTINGS in the plural.
         */
        public static final String AUTO_BACKUP_CONTACTS = "AUTOBACKUP_CONTACTS";
        public static final String AUTO_BACKUP_SETTING = "AUTOBACKUP_SETTINGS";
        /**
         * SHARE_LINK sends "SHARE_FILES" and SEND_FILE below sends "SEND_FILES". The texts do not
         * follow the names.
         */
        public static final String SHARE_LINK = "SHARE_FILES";
        public static final String DOWNLOAD = "DOWNLOAD";
        public static final String INVITED_BY_FRIENDS = "InvitedbyFriends";
        public static final String SWITCH_VIEW ="SWITCH_VIEW";
        public static final String ALLOW_PHONE_ACCESS = "ALLOW_PHONE_ACCESS";
        public static final String VIDEO_PLAY="VIDEO_PLAY";
        public static final String AUDIO_PLAY="AUDIO_PLAY";
        public static final String SEND_FILE="SEND_FILES";
        public static final String OPEN_WITH="OPEN_WITH";
        public static final String TAP_RATE_JIOCLOUD ="TAP_RATE_JIOCLOUD";
        public static final String ABOUT_JIODRIVE_CLICKED = "ABOUT_JIODRIVE";
        /**
         * Sends just "NOTIFICATION". SYSTEM_NOTIFICATION_TAPPED below sends "NOTIFICATION_TAPPED",
         * and ApiEvent.TAP_NOTIFICATION sends "TAP_NOTIFICATION".
         */
        public static final String TAP_NOTIFICATION = "NOTIFICATION";
        public static final String TAP_OTHER_UPLOAD = "TAP_OTHER_UPLOAD";
        public static final String TAP_GALLERY_UPLOAD = "TAP_GALLERY_UPLOAD";
        public static final String APP_LAUNCH ="APP_LAUNCH";
        public static final String STORAGE_CLICKED ="STORAGE_CLICKED";
        public static final String REMOVE_MEMBER ="REMOVE_MEMBER";
        public static final String ADD_TO_BOARD ="ADD_TO_BOARD";
        public static final String FILE_DOWNLOAD="FILE_DOWNLOAD";
        public static final String TAP_CONTACT_DETAILS="TAP_CONTACT_DETAILS";
        public static final String SAVE_CONTACT="SAVE_CONTACT";
        public static final String MY_FILES_TAPPED="MY_FILES_TAPPED";
        public static final String MY_DEVICES_TAPPED="MY_DEVICES_TAPPED";
        public static final String SETTINGS_TAPPED="SETTINGS_TAPPED";
        public static final String SYSTEM_NOTIFICATION_TAPPED = "NOTIFICATION_TAPPED";
        public static final String TAP_NOTIFICATIONS_MENU = "TAP_NOTIFICATIONS_MENU";
        public static final String MIGRATION_MY_FILES_CLICKED="MIGRATION_MY_FILES_CLICKED";
        public static final String MIGRATION_FRS_DISPLAYED="MIGRATION_FRS_DISPLAYED";
        public static final String MIGRATION_FRS_CROSS_TAPPED="MIGRATION_FRS_CROSS_TAPPED";
        /**
         * The texts contain a dot in "1.0", which the names replace with an underscore. The next
         * two texts are fully lower case.
         */
        public static final String MIGRATION_JIODRIVE_1_0_WEB_CLICKED ="MIGRATION_JIODRIVE_1.0_WEB_CLICKED";
        public static final String  MIGRATION_JIODRIVE_1_0_DATA_CLICKED="migration_jiodrive_1.0_data_clicked";
        public static final String  MIGRATION_KNOW_MORE_CLICKED="migration_know_more_clicked";
        public final static String Local_suggestion_sent = "Local_suggestion_sent";
        public static final String SILENT_LOGIN_NOTIFICATION = "SILENT_LOGIN_NOTIFICATION";
        public static final String BOARD_COVER_CHANGE = "BOARD_COVER_CHANGE";
        public static final String BOARD_COVER_SET = "BOARD_COVER_SET";
        public static final String CREATE_BOARD_SCREEN_LAUNCHED = "CREATE_BOARD_SCREEN_LAUNCHED";
        public static final String FILE_INFO = "VIEW_FILE_INFO";
        public static final String FILE_VIEWED = "FILE_VIEWED";
        /**
         * The free-up-space texts drop the underscores of the names, as in "FREEUPSPACE_CANCEL".
         */
        public static final String FREEUP_SPACE_CANCEL_CLICKED = "FREEUPSPACE_CANCEL";
        public static final String FREEUP_SPACE_COMPLETED = "FREEUPSPACE_COMPLETE";
        public static final String FREEUP_SPACE_HOW_IT_WORKS_CLICKED = "FREEUPSPACE_HOWITWORKS";
        public static final String PASSWORD_LOCK_DISABLE = "PASSWORD_LOCK_DISABLE";
        public static final String PASSWORD_LOCK_ENABLE = "PASSWORD_LOCK_ENABLE";
        public static final String PHOTO_BACKUP_CHANGED = "PHOTO_BACKUP_CHANGED";
        public static final String VIDEO_BACKUP_CHANGED = "VIDEO_BACKUP_CHANGED";
        public static final String SEARCH = "FILE_SEARCH";
        /**
         * Sends "BOARD_DELETED", not a text based on the name. SuggestBoardEvent.Attribute.DISMISS
         * is a separate value.
         */
        public static final String SUGGESTEDBOARD_DISMISSED = "BOARD_DELETED";
        public static final String TAP_AUTOBACKUP = "TAP_AUTOBACKUP";
        public static final String TAP_CAN_BETTER = "TAP_CAN_BETTER";
        public static final String TAP_LOGIN_NOTIFICATION = "TAP_LOGIN_NOTIFICATION";
        public static final String TAP_NIGHT_NOTIFICATION = "TAP_NIGHT_NOTIFICATION";
        public static final String TAP_SCANNER = "TAP_SCANNER";
        public static final String TAP_SNAPSHOT = "TAP_SNAPSHOT";
        public static final String TAP_VIEW_TRASH = "TAP_VIEW_TRASH";
        public static final String TAP_WHAT_NEW = "TAP_WHAT_NEW";
        /**
         * The STB names mix upper-case texts such as "STB_APP_LAUNCH" with title case such as
         * "STB_Music_Played". Several texts differ from their names: STB_PHOTOS_SLIDE_SHOW_STARTED
         * sends "STB_Slideshow_Run".
         */
        public static final String STB_APP_LAUNCH = "STB_APP_LAUNCH";
        public static final String STB_BOARD_OPEN = "STB_BOARD_OPEN";
        public static final String STB_MUSIC_PLAY = "STB_Music_Played";
        public static final String STB_MUSIC_SHUFFLE_CLICKED = "STB_Shuffle_Clicked";
        public static final String STB_OTP_LOGIN = "STB_OTP_LOGIN";
        public static final String STB_PHOTOS_OPENED = "STB_Photo_Opened";
        public static final String STB_PHOTOS_SLIDE_SHOW_END = "STB_photos_slide_show_end";
        public static final String STB_PHOTOS_SLIDE_SHOW_STARTED = "STB_Slideshow_Run";
        public static final String STB_SEARCH_CLICK = "STB_Search_Clicked";
        public static final String STB_TUTORIAL_OPEN = "STB_TUTORIAL_OPEN";
        public static final String STB_USER_LOGIN = "STB_LOGIN";
        public static final String STB_VIDEO_PLAY = "STB_Video_Played";

        /**
         * Option values. LOGOUT here is "LOGOUT", not UserActionEvent.LOGOUT's "User_App_Logout".
         */
        public static class selectedOption
        {
            public static final String VIEW_TRASH = "VIEW_TRASH";
            public static final String HELP_AND_LEGAL = "HELP_AND_LEGAL";
            public static final String CONTACT_US = "CONTACT_US";
            public static final String APP_VERSION = "APP_VERSION";
            public static final String LOGOUT = "LOGOUT";
        }

        /**
         * It implements BaseEvent yet holds values rather than event names. The first two texts
         * spell "WiFi" in mixed case; the third is upper-case "WIFI+FREE_CELLULAR".
         */
        public static class networkType implements BaseEvent {
            public static final String WIFI = "WiFi";
            public static final String WIFI_AND_CELLULAR = "WiFi+cellular";
            public static final String WIFI_AND_FREE_CELLULAR="WIFI+FREE_CELLULAR";

        }

        /**
         * LIKE, INVITE and LEAVE_BOARD here share their texts with the UserActionEvent event names
         * of the same names, so a notification kind and an event name can be the same string.
         */
        public static class notificationType
        {

            public static final String LOCAL="LOCAL";
            public static final String COMMENT="COMMENT";
            public static final String INVITE="INVITE";
            public static final String LIKE="LIKE";
            public static final String FILE_UPLOADED="FILE_UPLOADED";
            public static final String CONTACT_DUPLICATE="CONTACT_DUPLICATE";
            public static final String NEW_DEVICE="NEW_DEVICE";
            public static final String LEAVE_BOARD="LEAVE_BOARD";
            public static final String DECLINE_INVITATION="DECLINE_INVITATION";
            public static final String MEMBER_JOINED="MEMBER_JOINED";
        }

        public static class ViewType
        {
            /**
             * GRID_VIEW sends "THUMBNAIL" and LIST_VIEW sends "LIST".
             */
            public static final String GRID_VIEW = "THUMBNAIL";
            public static final String LIST_VIEW ="LIST";
        }

        /**
         * A_TO_Z sends "AZ", whereas FileSearchType.A_TO_Z sends "AtoZ".
         */
        public static class SortType
        {
            public static final String SORT_BY_DATE = "DATE";
            public static final String SORT_BY_DATE_CREATED = "DATE_CREATED";

            public static final String A_TO_Z = "AZ";
        }

        /**
         * Declared without static, so it is an inner class of UserActionEvent. Its fields are
         * compile-time constants, which Java allows there, and they are read as
         * UserActionEvent.FilterType.PHOTOS without any enclosing instance. NULL holds the text
         * "NULL", not a null reference.
         */
        public class FilterType {
            public static final String OFFLINE_FILES = "OFFLINE FILES";
            public static final String ALL_FILES = "ALL FILES";
            public static final String PHOTOS="PHOTOS";
            public static final String VIDEOS="VIDEOS";
            public static final String AUDIOS="AUDIO";
            public static final String DOCUMENTS="DOCUMENTS";
            public static final String NULL="NULL";
        }

        /**
         * Screen origins. BOARD_INFO and BOARD_OPTIONS are the texts also used for the matching
         * ApiEvent.Attribute tap names' screens only by similarity; the strings themselves differ
         * ("TAP_BOARD_INFO").
         */
        public static class screenFrom
        {
            public static final String LOGIN="LOGIN";
            public static final String HAMBURGER_MENU ="HAMBURGER_MENU";
            public static final String BOARD_INFO ="BOARD_INFO";
            public static final String BOARD_OPTIONS = "BOARD_OPTIONS";
            public static final String BOARD_COVER = "BOARD_COVER";
        }

        /**
         * SHARE sends "Share" in title case while NAB and CAB are upper-case.
         * StartupEvent.Attribute.SHARE sends "SHARE".
         */
        public static class InviteMode
        {
            public static final String NAB ="NAB";
            public static final String CAB ="CAB";
            public static final String SHARE ="Share";

        }

        /**
         * CAMERA_ROLL sends "CAMERA". BOARD here equals the upper-case "BOARD", whereas
         * Location.BOARD is "Board".
         */
        public static class sourceType
        {
            public static final String GALLERY = "GALLERY";
            public static final String CAMERA_ROLL = "CAMERA";
            public static final String JIO_DRIVE = "JIO_DRIVE";
            public static final String BOARD = "BOARD";
            public static final String ALL = "ALL";
        }

        /**
         * The texts mix underscores and spaces: "BOARD_FOLDER" beside "NORMAL FOLDER" and "BOARD
         * FEED". BOARD_DETAIL carries the longer "TAP_PLUS_BOARD_DETAIL".
         */
        public static class TapPlusTrigger
        {
            public static final String BOARD_FOLDER = "BOARD_FOLDER";
            public static final String NORMAL_FOLDER = "NORMAL FOLDER";
            public static final String BOARD_FEED = "BOARD FEED";
            public static final String BOARD_DETAIL = "TAP_PLUS_BOARD_DETAIL";
        }

        /**
         * Status texts differ from the outer SUCCESS, FAILURE, TRUE and FALSE: "SUCCESSFUL",
         * "FAILED", "TRUE", "FALSE". ON and OFF match ApiEvent.Attribute.
         */
        public static class Status
        {
            public static final String FALSE = "FALSE";
            public static final String TRUE = "TRUE";
            public static final String SUCCESS = "SUCCESSFUL";
            public static final String FAIL = "FAILED";
            public static final String ON = "ON";
            public static final String OFF = "OFF";
            public static final String VERIFIED="VERIFIED";

        }

        /**
         * TAP_* event names sit beside the key COMMENT_ID. COMMENT equals
         * notificationType.COMMENT.
         */
        public static class CommentEvent
        {
            public static final String COMMENT = "COMMENT";
            public static final String COMMENT_SEND = "TAP_SEND_COMMENT";
            public static final String COMMENT_VIEW = "TAP_VIEW_COMMENT";
            public static final String COMMENT_RETRY = "TAP_RETRY_COMMENT";
            public static final String COMMENT_DELETE = "TAP_DELETE_COMMENT";
            public static final String COMMENT_ID = "COMMENT_ID";
        }
    }

    /**
     * SUGGESTEDBOARD_TAPPED sends "SUGGESTED_BOARD". The nested Attribute holds the two outcomes
     * CREATE and DISMISS.
     */
    public static abstract  class SuggestBoardEvent implements BaseEvent
    {
        public static final String SUGGESTEDBOARD_TAPPED = "SUGGESTED_BOARD";
        public static class Attribute extends BaseAttribute
        {
            public static final String CREATE = "CREATE";
            public static final String DISMISS = "DISMISS";
        }
    }
    /**
     * AUTOBACKUP_SETTING_SCREEN sends "SETTING_SCREEN". The Attribute keys SCREEN and SOURCE share
     * their texts with Property.SCREEN and Property.SOURCE.
     */
    public static class ScreenViewEvent implements BaseEvent {


        public static final String FILE_UPLOAD_SCREEN = "FILE_UPLOAD_SCREEN";
        public static final String AUTOBACKUP_SETTING_SCREEN = "SETTING_SCREEN";
        public static final String CONTACT_SETTING_SCREEN = "CONTACT_SETTING_SCREEN";
        public static final String MY_TEJ_FILES_SCREEN = "MY_TEJ_FILES_SCREEN";

        public static class Attribute extends BaseAttribute
        {
            public static final String SCREEN = "SCREEN";
            public static final String SOURCE = "SOURCE";
        }

    }


}
