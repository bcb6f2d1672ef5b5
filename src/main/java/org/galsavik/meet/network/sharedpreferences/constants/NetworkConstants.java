package org.galsavik.meet.network.sharedpreferences.constants;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.ArraysKt;

import unnamed.ComposeHelpers;

/**
 * This is a holder for network path constants and has only one instance, because the constructor
 * is private.
 */
public final class NetworkConstants {

    /**
     * Most API paths below start with this prefix. BASE_TENANT_URL, JIO_ENGAGE_CONFIG_PATH,
     * LOGS_UPLOAD_STREAM and WHITEBOARD_WEB_LINK do not.
     */
    @NotNull
    public static final String API_VERSION_BASE = "/api/";

    /**
     * This is set once in the static block below, after the server name is read.
     */
    @NotNull
    private static final String BASE_APPCONFIGE_IP;

    @NotNull
    public static final String BASE_APP_CONFIG_CORPORATE_URL;

    @NotNull
    public static final String BASE_CORPORATE_INITIAL_DOMAIN = "https://";

    @NotNull
    public static final String BASE_SOCKET_DOMAIN = "wss://";

    @NotNull
    public static final NetworkConstants INSTANCE = new NetworkConstants();

    /**
     * Holds the request paths listed in the static block. Lookup is by exact string, so a path
     * whose placeholder has been filled in does not match its template entry.
     */
    @NotNull
    private static final Set<String> OPEN_APIS;

    /**
     * Each path is declared twice, once in Companion and once on the interface. Both copies are
     * public and callers may use either, so changing a path means changing it in both places.
     */
    public interface API {

        @NotNull
        public static final Companion companion = Companion.INSTANCE;

        final class Companion {

            @NotNull
            public static final String ACCEPT_CONTACT_INVITATION = "/api/contacts/invites/accept";

            @NotNull
            public static final String ACCEPT_WAITING_CALL_REQUEST = "/api/shorturl/waitingroom/accept";

            @NotNull
            public static final String AFTER_CALL_FEEDBACK = "/api/feedback/capture";

            @NotNull
            public static final String BASE_TENANT_URL = "/cstatic/connect.json";

            /**
             * The part in braces is a placeholder that must be replaced before the path is sent.
             */
            @NotNull
            public static final String CHAT_FETCH_MESSAGED_FOR_GUEST = "/api/chat/thread/{threadId}/messages/guest";

            /**
             * This is the same path as GUEST_LOGIN. Changing one of them leaves the other
             * unchanged.
             */
            @NotNull
            public static final String CHAT_GUEST_LOGIN = "/api/roomconnectionstatus/login";

            @NotNull
            public static final String CONFERENCE_LIST = "/api/calls";

            @NotNull
            public static final String CONTACT_SEARCH = "/api/contacts/search";

            @NotNull
            public static final String CREATE_MEETING = "/api/meeting";

            @NotNull
            public static final String DIAGNOSTICS = "/api/diagnostic";

            @NotNull
            public static final String EMAIL_CONTACT_REQUESTS = "/api/contacts/emailcontacts";

            @NotNull
            public static final String EMAIL_IDENTITY_URL = "/api/utils/wtc";

            @NotNull
            public static final String EXTERNAL_CODE_SIGNUP = "/api/external/signup";

            @NotNull
            public static final String FAVOURITES = "/api/favourites";

            @NotNull
            public static final String FEEDBACK_REASON = "/api/feedback/reasons";

            @NotNull
            public static final String GET_OTP = "/api/getotp";

            @NotNull
            public static final String GET_ROOM_DETAILS_BY_HOST = "/api/shorturl/roomdetails/host";

            @NotNull
            public static final String GLOBAL_SEARCH_V1 = "/api/search/v1";

            @NotNull
            public static final String GUEST_LOGIN = "/api/roomconnectionstatus/login";

            @NotNull
            public static final String INVITE_USER = "/api/user/invite";

            @NotNull
            public static final String IS_CHAT_THREAD_EXISTS = "api/chat/context/{context}";

            @NotNull
            public static final String IS_OTT_USER = "/api/isottuser";

            @NotNull
            public static final String JIO_CLOUD_VERIFICATION = "/api/jc";

            @NotNull
            public static final String JIO_ENGAGE_AUTH_TOKEN = "/api/jioengage/provisiontoken";

            @NotNull
            public static final String JIO_ENGAGE_CONFIG_PATH = "/android/JioEngage.json";

            @NotNull
            public static final String LEGACY_START_STOP_AUDIO = "/api/muteAudio";

            @NotNull
            public static final String LEGACY_START_STOP_VIDEO = "/api/stopVideo";

            @NotNull
            public static final String LOGIN_SWITCH = "/api/login/switch";

            @NotNull
            public static final String LOGS_UPLOAD_DETAILS = "/api/logs/upload";

            @NotNull
            public static final String LOGS_UPLOAD_STREAM = "/upload/stream";

            @NotNull
            public static final String PROFILE_DETAILS = "/api/my_profile";

            @NotNull
            public static final String PROFILE_PIC = "/api/profilepic";

            @NotNull
            public static final String RECENT_CONTACT = "/api/contacts/recents";

            @NotNull
            public static final String REFRESH_CAPTCHA = "/api/captcha/refresh";

            @NotNull
            public static final String REJECT_CONTACT_INVITATION = "/api/contacts/invites/reject";

            @NotNull
            public static final String REMOVE_PARTICIPANT = "/api/portal/removeparticipant";

            @NotNull
            public static final String REMOVE_PROFILE_PHOTO = "/api/my_profile/unsetPic";

            /**
             * Ends with a slash, so whatever is joined onto it must not start with one.
             */
            @NotNull
            public static final String SEND_CHAT_MESSAGE = "/api/chat/thread/";

            @NotNull
            public static final String SEND_INVITE = "/api/external/invite";

            @NotNull
            public static final String SET_MEETING_PREFERENCES = "/api/user/meetingpreferences";

            @NotNull
            public static final String SHORT_URL_ROOM_DETAILS = "/api/shorturl/roomdetails";

            @NotNull
            public static final String SHORT_URL_ROOM_DETAILS_IS_PIN = "/api/shorturl/roomdetails/ispin";

            /**
             * The {id} segment is a placeholder that must be replaced before the path is sent.
             */
            @NotNull
            public static final String SIGN_IN_ACCESS_TOKEN = "/api/session/{id}/accesstoken";

            @NotNull
            public static final String SIGN_IN_CORPORATE = "/api/authorize/saml";

            @NotNull
            public static final String SIGN_IN_FACEBOOK = "/api/authorize/facebook";

            @NotNull
            public static final String SIGN_IN_GMAIL = "/api/authorize/google";

            @NotNull
            public static final String SIGN_RESEND = "/api/sign/resend";

            @NotNull
            public static final String SOCKET_CALL_ACCEPT_API = "/api/callAccept";

            @NotNull
            public static final String SOCKET_CALL_API = "/api/call";

            @NotNull
            public static final String SOCKET_DISCONNECT_ACTIVE_CALL_API = "/api/disconnectActiveCall";

            @NotNull
            public static final String SOCKET_GENERIC_EVENT_API = "/api/generic";

            @NotNull
            public static final String SOCKET_GUEST_JOIN_CALL_API = "/api/joincall/guest";

            @NotNull
            public static final String SOCKET_JOIN_CALL_API = "/api/joinCall";

            @NotNull
            public static final String SOCKET_USER_ENGAGED_API = "/api/userEngagedInCall";

            @NotNull
            public static final String SSO_WHITELIST = "/api/authorize/ssowhitelist";

            @NotNull
            public static final String STOP_WAITING = "/api/shorturl/waitingroom/stopwaiting";

            @NotNull
            public static final String UPDATE_VB_FEATURE = "/api/user/updatefeaturediscoverability";

            @NotNull
            public static final String UPLOAD_PROFILE_PICTURE = "/api/my_profile/uploadPic";

            @NotNull
            public static final String USER_CORPORATE_VERSION_UPDATE = "/api/config";

            @NotNull
            public static final String USER_FORGOT_PASSWORD = "/api/invokeResetPassword";

            @NotNull
            public static final String USER_LOGIN = "/api/user/login/v1";

            /**
             * The trailing slash is part of the constant. Any lookup against it, such as in
             * OPEN_APIS, must use the same form.
             */
            @NotNull
            public static final String USER_LOGOUT = "/api/logout/";

            @NotNull
            public static final String USER_ROOM_DETAILS = "/api/getroom";

            @NotNull
            public static final String USER_SIGN_UP = "/api/sign/signup";

            @NotNull
            public static final String USER_START_RECORDING = "/api/recording/start";

            @NotNull
            public static final String USER_STOP_RECORDING = "/api/recording/stop";

            @NotNull
            public static final String USER_VERIFY_OTP = "/api/verifyotp";

            @NotNull
            public static final String VALIDATE_INVITE_CODE = "/api/external/isvalid";

            @NotNull
            public static final String VERIFY_CAPTCHA = "/api/captcha/verify";

            @NotNull
            public static final String WHITEBOARD_WEB_LINK = "/conference/whiteboard/";

            @NotNull
            public static final String WHITELIST_LOGIN = "/api/whitelistlogin";
            /**
             * This is the only Companion instance. The private constructor stops any other from
             * being made.
             */
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }

        /**
         * These fields copy the values in Companion one for one. A change made only on one side
         * gives two different paths under the same name.
         */
        @NotNull
        public static final String ACCEPT_CONTACT_INVITATION = "/api/contacts/invites/accept";

        @NotNull
        public static final String ACCEPT_WAITING_CALL_REQUEST = "/api/shorturl/waitingroom/accept";

        @NotNull
        public static final String AFTER_CALL_FEEDBACK = "/api/feedback/capture";

        @NotNull
        public static final String BASE_TENANT_URL = "/cstatic/connect.json";

        @NotNull
        public static final String CHAT_FETCH_MESSAGED_FOR_GUEST = "/api/chat/thread/{threadId}/messages/guest";

        @NotNull
        public static final String CHAT_GUEST_LOGIN = "/api/roomconnectionstatus/login";

        @NotNull
        public static final String CONFERENCE_LIST = "/api/calls";

        @NotNull
        public static final String CONTACT_SEARCH = "/api/contacts/search";

        @NotNull
        public static final String CREATE_MEETING = "/api/meeting";

        @NotNull
        public static final String DIAGNOSTICS = "/api/diagnostic";

        @NotNull
        public static final String EMAIL_CONTACT_REQUESTS = "/api/contacts/emailcontacts";

        @NotNull
        public static final String EMAIL_IDENTITY_URL = "/api/utils/wtc";

        @NotNull
        public static final String EXTERNAL_CODE_SIGNUP = "/api/external/signup";

        @NotNull
        public static final String FAVOURITES = "/api/favourites";

        @NotNull
        public static final String FEEDBACK_REASON = "/api/feedback/reasons";

        @NotNull
        public static final String GET_OTP = "/api/getotp";

        @NotNull
        public static final String GET_ROOM_DETAILS_BY_HOST = "/api/shorturl/roomdetails/host";

        @NotNull
        public static final String GLOBAL_SEARCH_V1 = "/api/search/v1";

        /**
         * This is the same path as CHAT_GUEST_LOGIN. Changing one of them leaves the other
         * unchanged.
         */
        @NotNull
        public static final String GUEST_LOGIN = "/api/roomconnectionstatus/login";

        @NotNull
        public static final String INVITE_USER = "/api/user/invite";

        @NotNull
        public static final String IS_CHAT_THREAD_EXISTS = "api/chat/context/{context}";

        @NotNull
        public static final String IS_OTT_USER = "/api/isottuser";

        @NotNull
        public static final String JIO_CLOUD_VERIFICATION = "/api/jc";

        @NotNull
        public static final String JIO_ENGAGE_AUTH_TOKEN = "/api/jioengage/provisiontoken";

        @NotNull
        public static final String JIO_ENGAGE_CONFIG_PATH = "/android/JioEngage.json";

        @NotNull
        public static final String LEGACY_START_STOP_AUDIO = "/api/muteAudio";

        @NotNull
        public static final String LEGACY_START_STOP_VIDEO = "/api/stopVideo";

        @NotNull
        public static final String LOGIN_SWITCH = "/api/login/switch";

        @NotNull
        public static final String LOGS_UPLOAD_DETAILS = "/api/logs/upload";

        @NotNull
        public static final String LOGS_UPLOAD_STREAM = "/upload/stream";

        @NotNull
        public static final String PROFILE_DETAILS = "/api/my_profile";

        @NotNull
        public static final String PROFILE_PIC = "/api/profilepic";

        @NotNull
        public static final String RECENT_CONTACT = "/api/contacts/recents";

        @NotNull
        public static final String REFRESH_CAPTCHA = "/api/captcha/refresh";

        @NotNull
        public static final String REJECT_CONTACT_INVITATION = "/api/contacts/invites/reject";

        @NotNull
        public static final String REMOVE_PARTICIPANT = "/api/portal/removeparticipant";

        @NotNull
        public static final String REMOVE_PROFILE_PHOTO = "/api/my_profile/unsetPic";

        @NotNull
        public static final String SEND_CHAT_MESSAGE = "/api/chat/thread/";

        @NotNull
        public static final String SEND_INVITE = "/api/external/invite";

        @NotNull
        public static final String SET_MEETING_PREFERENCES = "/api/user/meetingpreferences";

        @NotNull
        public static final String SHORT_URL_ROOM_DETAILS = "/api/shorturl/roomdetails";

        @NotNull
        public static final String SHORT_URL_ROOM_DETAILS_IS_PIN = "/api/shorturl/roomdetails/ispin";

        @NotNull
        public static final String SIGN_IN_ACCESS_TOKEN = "/api/session/{id}/accesstoken";

        @NotNull
        public static final String SIGN_IN_CORPORATE = "/api/authorize/saml";

        @NotNull
        public static final String SIGN_IN_FACEBOOK = "/api/authorize/facebook";

        @NotNull
        public static final String SIGN_IN_GMAIL = "/api/authorize/google";

        @NotNull
        public static final String SIGN_RESEND = "/api/sign/resend";

        @NotNull
        public static final String SOCKET_CALL_ACCEPT_API = "/api/callAccept";

        @NotNull
        public static final String SOCKET_CALL_API = "/api/call";

        @NotNull
        public static final String SOCKET_DISCONNECT_ACTIVE_CALL_API = "/api/disconnectActiveCall";

        @NotNull
        public static final String SOCKET_GENERIC_EVENT_API = "/api/generic";

        @NotNull
        public static final String SOCKET_GUEST_JOIN_CALL_API = "/api/joincall/guest";

        @NotNull
        public static final String SOCKET_JOIN_CALL_API = "/api/joinCall";

        @NotNull
        public static final String SOCKET_USER_ENGAGED_API = "/api/userEngagedInCall";

        @NotNull
        public static final String SSO_WHITELIST = "/api/authorize/ssowhitelist";

        @NotNull
        public static final String STOP_WAITING = "/api/shorturl/waitingroom/stopwaiting";

        @NotNull
        public static final String UPDATE_VB_FEATURE = "/api/user/updatefeaturediscoverability";

        @NotNull
        public static final String UPLOAD_PROFILE_PICTURE = "/api/my_profile/uploadPic";

        @NotNull
        public static final String USER_CORPORATE_VERSION_UPDATE = "/api/config";

        @NotNull
        public static final String USER_FORGOT_PASSWORD = "/api/invokeResetPassword";

        @NotNull
        public static final String USER_LOGIN = "/api/user/login/v1";

        @NotNull
        public static final String USER_LOGOUT = "/api/logout/";

        @NotNull
        public static final String USER_ROOM_DETAILS = "/api/getroom";

        @NotNull
        public static final String USER_SIGN_UP = "/api/sign/signup";

        @NotNull
        public static final String USER_START_RECORDING = "/api/recording/start";

        @NotNull
        public static final String USER_STOP_RECORDING = "/api/recording/stop";

        @NotNull
        public static final String USER_VERIFY_OTP = "/api/verifyotp";

        @NotNull
        public static final String VALIDATE_INVITE_CODE = "/api/external/isvalid";

        @NotNull
        public static final String VERIFY_CAPTCHA = "/api/captcha/verify";

        @NotNull
        public static final String WHITEBOARD_WEB_LINK = "/conference/whiteboard/";

        @NotNull
        public static final String WHITELIST_LOGIN = "/api/whitelistlogin";
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private NetworkConstants() {
    }

    static {
        // The server name is read once, at class load. Changing StringConstants.IDC_API later
        // would not reach the two fields built from it.
        String serverName = StringConstants.IDC_API;
        BASE_APPCONFIGE_IP = serverName;
        BASE_APP_CONFIG_CORPORATE_URL = ComposeHelpers.concat(BASE_CORPORATE_INITIAL_DOMAIN, serverName);
        // The entries are string literals, not references to the API constants, except
        // SHORT_URL_ROOM_DETAILS_IS_PIN. Editing a constant in API therefore does not change this
        // set, and the matching literal here must be edited too. Since this is a hash set, each
        // path is kept only once and order is not preserved.
        OPEN_APIS = new HashSet<>(ArraysKt.asList(new String[]{"/cstatic/connect.json", "/api/config", "/api/isottuser", "/api/getotp", "/api/diagnostic", "/api/whitelistlogin", "/api/shorturl/roomdetails", API.Companion.SHORT_URL_ROOM_DETAILS_IS_PIN, "/api/shorturl/waitingroom/stopwaiting", "/api/utils/wtc", "/api/invokeResetPassword", "/api/login/switch", "/api/user/login/v1", "/api/verifyotp", "/api/sign/signup", "/api/sign/resend", "/api/external/signup", "/api/external/isvalid", "/api/feedback/reasons", "/api/captcha/verify", "/api/captcha/refresh", "/api/roomconnectionstatus/login", "/api/chat/thread/{threadId}/messages/guest", "/api/external/signup", "/api/external/isvalid", "/api/feedback/reasons", "/api/captcha/verify", "/api/captcha/refresh", "/api/authorize/ssowhitelist", "/api/roomconnectionstatus/login", "/api/logs/upload", "/api/feedback/capture", "/upload/stream"}));
    }

    /**
     * This returns the live set, not a copy. A caller adding or removing a path changes it for
     * every other caller in the process.
     */
    @NotNull
    public final Set<String> getOPEN_APIS() {
        return OPEN_APIS;
    }
}
