/*
 * Holds server path strings and URL prefixes for network code, along with a set of paths grouped
 * as OPEN_APIS. The outer class is a singleton reached through INSTANCE, and its static block
 * builds that set from constants of the nested API interface. API and WebviewApi each declare
 * their strings twice, once as interface constants and again on a nested Companion, so both access
 * forms give the same text. All values are fixed at class initialization, and nothing in this
 * class changes them afterwards.
 */
package org.galsavik.meet.common.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import unnamed.ComposeHelpers;

/**
 * Compose stability marker; neither it nor $stable is read by the code in this class.
 */
@StabilityInferred(parameters = 0)
public final class NetworkConstants {
    public static final int $stable = 8;
    /**
     * HTTPS and secure-WebSocket scheme prefixes, each ending in "://" so a host name can follow
     * directly.
     */
    @NotNull public static final String  BASE_CORPORATE_INITIAL_DOMAIN = "https://";
    @NotNull public static final String  BASE_SOCKET_DOMAIN = "wss://";
    /**
     * Matches the leading segment of most paths in API, though those strings spell it out in full
     * rather than joining onto this constant.
     */
    @NotNull public static final String API_VERSION_BASE = "/api/";
    /**
     * Host part for the config URL, taken from StringConstants.IDC_API; it is private, so other
     * classes read only the finished URL.
     */
    @NotNull private static final String BASE_APPCONFIGE_IP = StringConstants.IDC_API;
    /**
     * Built once at class initialization by ComposeHelpers.buildUrl from the HTTPS prefix and the
     * host field above. A static initializer that names a later static field by its simple name
     * does not compile, so BASE_APPCONFIGE_IP must stay above this line.
     */
    @NotNull public static final String BASE_APP_CONFIG_CORPORATE_URL = ComposeHelpers.buildUrl(BASE_CORPORATE_INITIAL_DOMAIN, BASE_APPCONFIGE_IP);
    /**
     * The single instance, assigned in the static block; getOPEN_APIS is an instance method, so
     * callers reach the set as NetworkConstants.INSTANCE.getOPEN_APIS().
     */
    @NotNull public static final NetworkConstants INSTANCE;
    /**
     * Stored as a HashSet, so membership is decided by exact string equality; the field is
     * assigned once, in the static block.
     */
    @NotNull private static final Set<String> OPEN_APIS;

    static {
        // Creates the only instance; the constructor is private, so no other class can make
        // another.
        NetworkConstants instance = new NetworkConstants();
        INSTANCE = instance;
        // The list has 33 entries, but five names appear twice, and GUEST_LOGIN and
        // CHAT_GUEST_LOGIN hold the same string, so the HashSet keeps 27 distinct paths. For
        // example, contains("/api/getotp") is true. A path whose {threadId} has been filled in, or
        // that carries a query string, does not equal the stored text and so gives false.
        OPEN_APIS = new HashSet<>(CollectionsKt.listOf(new String[]{NetworkConstants.API.BASE_TENANT_URL, "/api/config", NetworkConstants.API.IS_OTT_USER, NetworkConstants.API.GET_OTP, NetworkConstants.API.DIAGNOSTICS, NetworkConstants.API.WHITELIST_LOGIN, NetworkConstants.API.SHORT_URL_ROOM_DETAILS, NetworkConstants.API.SHORT_URL_ROOM_DETAILS_IS_PIN, NetworkConstants.API.STOP_WAITING, NetworkConstants.API.EMAIL_IDENTITY_URL, NetworkConstants.API.USER_FORGOT_PASSWORD, NetworkConstants.API.LOGIN_SWITCH, NetworkConstants.API.USER_LOGIN, NetworkConstants.API.USER_VERIFY_OTP, NetworkConstants.API.USER_SIGN_UP, NetworkConstants.API.SIGN_RESEND, NetworkConstants.API.EXTERNAL_CODE_SIGNUP, NetworkConstants.API.VALIDATE_INVITE_CODE, NetworkConstants.API.FEEDBACK_REASON, NetworkConstants.API.VERIFY_CAPTCHA, NetworkConstants.API.REFRESH_CAPTCHA, NetworkConstants.API.GUEST_LOGIN, NetworkConstants.API.CHAT_FETCH_MESSAGED_FOR_GUEST, NetworkConstants.API.EXTERNAL_CODE_SIGNUP, NetworkConstants.API.VALIDATE_INVITE_CODE, NetworkConstants.API.FEEDBACK_REASON, NetworkConstants.API.VERIFY_CAPTCHA, NetworkConstants.API.REFRESH_CAPTCHA, NetworkConstants.API.SSO_WHITELIST, NetworkConstants.API.CHAT_GUEST_LOGIN, NetworkConstants.API.LOGS_UPLOAD_DETAILS, NetworkConstants.API.AFTER_CALL_FEEDBACK, NetworkConstants.API.LOGS_UPLOAD_STREAM}));
    }

    private NetworkConstants() {}

    /**
     * Returns the set object itself rather than a copy, so a caller that adds or removes entries
     * changes it for every other caller.
     */
    @NotNull
    public final Set<String> getOPEN_APIS() {
        return OPEN_APIS;
    }

    /**
     * Interface fields are implicitly public static final, and these are compile-time constants.
     * They are therefore inlined where used, and reading one initializes neither API nor its
     * Companion.
     */
    public interface API {
        @NotNull String ACCEPT_CONTACT_INVITATION = "/api/contacts/invites/accept";
        @NotNull String ACCEPT_WAITING_CALL_REQUEST = "/api/shorturl/waitingroom/accept";
        @NotNull String AFTER_CALL_FEEDBACK = "/api/feedback/capture";
        @NotNull String BASE_TENANT_URL = "/cstatic/connect.json";
        @NotNull String CANCEL_METING = "/api/meeting/cancel";
        /**
         * Contains a {threadId} placeholder in braces, whereas most paths here are fixed strings.
         */
        @NotNull String CHAT_FETCH_MESSAGED_FOR_GUEST = "/api/chat/thread/{threadId}/messages/guest";
        @NotNull String CHAT_GUEST_LOGIN = "/api/roomconnectionstatus/login";
        @NotNull String CONFERENCE_LIST = "/api/calls";
        @NotNull String CONTACT_SEARCH = "/api/contacts/search";
        @NotNull String CREATE_MEETING = "/api/meeting";
        @NotNull String DIAGNOSTICS = "/api/diagnostic";
        @NotNull String EMAIL_CONTACT_REQUESTS = "/api/contacts/emailcontacts";
        @NotNull String EMAIL_IDENTITY_URL = "/api/utils/wtc";
        @NotNull String EXTERNAL_CODE_SIGNUP = "/api/external/signup";
        @NotNull String FAVOURITES = "/api/favourites";
        @NotNull String FEEDBACK_REASON = "/api/feedback/reasons";
        @NotNull String GET_OTP = "/api/getotp";
        @NotNull String GET_ROOM_DETAILS_BY_HOST = "/api/shorturl/roomdetails/host";
        @NotNull String GLOBAL_SEARCH_V1 = "/api/search/v1";
        /**
         * GUEST_LOGIN and CHAT_GUEST_LOGIN hold identical text, so a comparison against either one
         * matches both.
         */
        @NotNull String GUEST_LOGIN = "/api/roomconnectionstatus/login";
        @NotNull String INVITE_USER = "/api/user/invite";
        @NotNull String IS_CHAT_THREAD_EXISTS = "api/chat/context/{context}";
        @NotNull String IS_OTT_USER = "/api/isottuser";
        @NotNull String JIO_CLOUD_VERIFICATION = "/api/jc";
        @NotNull String LEGACY_START_STOP_AUDIO = "/api/muteAudio";
        @NotNull String LEGACY_START_STOP_VIDEO = "/api/stopVideo";
        @NotNull String LOGIN_SWITCH = "/api/login/switch";
        @NotNull String LOGS_UPLOAD_DETAILS = "/api/logs/upload";
        /**
         * Starts with /upload rather than /api/, so it cannot be formed by appending to
         * API_VERSION_BASE.
         */
        @NotNull String LOGS_UPLOAD_STREAM = "/upload/stream";
        @NotNull String ON_BEHALF_CANCEL_MEETING = "/api/meeting/onBehalf/cancel";
        @NotNull String ON_BEHALF_CREATE_MEETING = "/api/meeting/onBehalf";
        @NotNull String ON_BEHALF_UPDATE_MEETING = "/api/meeting/onBehalf/meetingDetails";
        @NotNull String PROFILE_DETAILS = "/api/my_profile";
        @NotNull String PROFILE_PIC = "/api/profilepic";
        @NotNull String RECENT_CONTACT = "/api/contacts/recents";
        @NotNull String REFRESH_CAPTCHA = "/api/captcha/refresh";
        @NotNull String REJECT_CONTACT_INVITATION = "/api/contacts/invites/reject";
        @NotNull String REMOVE_PARTICIPANT = "/api/portal/removeparticipant";
        @NotNull String REMOVE_PROFILE_PHOTO = "/api/my_profile/unsetPic";
        /**
         * Ends in a slash, as do USER_LOGOUT and WHITEBOARD_WEB_LINK, so any segment joined after
         * it needs no leading slash.
         */
        @NotNull String SEND_CHAT_MESSAGE = "/api/chat/thread/";
        @NotNull String SEND_INVITE = "/api/external/invite";
        @NotNull String SET_MEETING_PREFERENCES = "/api/user/meetingpreferences";
        @NotNull String SHORT_URL_ROOM_DETAILS = "/api/shorturl/roomdetails";
        @NotNull String SHORT_URL_ROOM_DETAILS_IS_PIN = "/api/shorturl/roomdetails/ispin";
        /**
         * Uses the same brace placeholder form as CHAT_FETCH_MESSAGED_FOR_GUEST and
         * IS_CHAT_THREAD_EXISTS.
         */
        @NotNull String SIGN_IN_ACCESS_TOKEN = "/api/session/{id}/accesstoken";
        @NotNull String SIGN_IN_CORPORATE = "/api/authorize/saml";
        @NotNull String SIGN_IN_FACEBOOK = "/api/authorize/facebook";
        @NotNull String SIGN_IN_GMAIL = "/api/authorize/google";
        @NotNull String SIGN_RESEND = "/api/sign/resend";
        @NotNull String SOCKET_CALL_ACCEPT_API = "/api/callAccept";
        @NotNull String SOCKET_CALL_API = "/api/call";
        @NotNull String SOCKET_DISCONNECT_ACTIVE_CALL_API = "/api/disconnectActiveCall";
        @NotNull String SOCKET_GENERIC_EVENT_API = "/api/generic";
        @NotNull String SOCKET_GUEST_JOIN_CALL_API = "/api/joincall/guest";
        @NotNull String SOCKET_JOIN_CALL_API = "/api/joinCall";
        @NotNull String SOCKET_USER_ENGAGED_API = "/api/userEngagedInCall";
        @NotNull String SSO_WHITELIST = "/api/authorize/ssowhitelist";
        @NotNull String STOP_WAITING = "/api/shorturl/waitingroom/stopwaiting";
        @NotNull String UPDATE_METING = "/api/meeting/meetingDetails";
        @NotNull String UPDATE_VB_FEATURE = "/api/user/updatefeaturediscoverability";
        @NotNull String UPLOAD_PROFILE_PICTURE = "/api/my_profile/uploadPic";
        /**
         * Has the same text as the "/api/config" literal in OPEN_APIS, so this path is in that set
         * even though the constant itself is not named there.
         */
        @NotNull String USER_CORPORATE_VERSION_UPDATE = "/api/config";
        @NotNull String USER_FORGOT_PASSWORD = "/api/invokeResetPassword";
        @NotNull String USER_LOGIN = "/api/user/login/v1";
        @NotNull String USER_LOGOUT = "/api/logout/";
        @NotNull String USER_ROOM_DETAILS = "/api/getroom";
        @NotNull String USER_SIGN_UP = "/api/sign/signup";
        @NotNull String USER_START_RECORDING = "/api/recording/start";
        @NotNull String USER_STOP_RECORDING = "/api/recording/stop";
        @NotNull String USER_VERIFY_OTP = "/api/verifyotp";
        @NotNull String VALIDATE_INVITE_CODE = "/api/external/isvalid";
        @NotNull String VERIFY_CAPTCHA = "/api/captcha/verify";
        @NotNull String WHITEBOARD_WEB_LINK = "/conference/whiteboard/";
        @NotNull String WHITELIST_LOGIN = "/api/whitelistlogin";
        /**
         * Not a compile-time constant, so reading it initializes Companion, whose static block
         * sets $$INSTANCE before the value is read; COMPANION is therefore not null.
         */
        @NotNull Companion COMPANION = Companion.$$INSTANCE;


        /**
         * Repeats every API constant as a public static final field with identical text, 74 in
         * each place. The two lists are not linked, so a value edited in one must also be edited
         * in the other, or API.X and API.Companion.X will disagree.
         */
        final class Companion {
            /**
             * Package-private and set once by the static block below; COMPANION exposes it outside
             * the class.
             */
            static final Companion $$INSTANCE;
            @NotNull public static final String ACCEPT_CONTACT_INVITATION = "/api/contacts/invites/accept";
            @NotNull public static final String ACCEPT_WAITING_CALL_REQUEST = "/api/shorturl/waitingroom/accept";
            @NotNull public static final String AFTER_CALL_FEEDBACK = "/api/feedback/capture";
            @NotNull public static final String BASE_TENANT_URL = "/cstatic/connect.json";
            @NotNull public static final String CANCEL_METING = "/api/meeting/cancel";
            @NotNull public static final String CHAT_FETCH_MESSAGED_FOR_GUEST = "/api/chat/thread/{threadId}/messages/guest";
            @NotNull public static final String CHAT_GUEST_LOGIN = "/api/roomconnectionstatus/login";
            @NotNull public static final String CONFERENCE_LIST = "/api/calls";
            @NotNull public static final String CONTACT_SEARCH = "/api/contacts/search";
            @NotNull public static final String CREATE_MEETING = "/api/meeting";
            @NotNull public static final String DIAGNOSTICS = "/api/diagnostic";
            @NotNull public static final String EMAIL_CONTACT_REQUESTS = "/api/contacts/emailcontacts";
            @NotNull public static final String EMAIL_IDENTITY_URL = "/api/utils/wtc";
            @NotNull public static final String EXTERNAL_CODE_SIGNUP = "/api/external/signup";
            @NotNull public static final String FAVOURITES = "/api/favourites";
            @NotNull public static final String FEEDBACK_REASON = "/api/feedback/reasons";
            @NotNull public static final String GET_OTP = "/api/getotp";
            @NotNull public static final String GET_ROOM_DETAILS_BY_HOST = "/api/shorturl/roomdetails/host";
            @NotNull public static final String GLOBAL_SEARCH_V1 = "/api/search/v1";
            @NotNull public static final String GUEST_LOGIN = "/api/roomconnectionstatus/login";
            @NotNull public static final String INVITE_USER = "/api/user/invite";
            @NotNull public static final String IS_CHAT_THREAD_EXISTS = "api/chat/context/{context}";
            @NotNull public static final String IS_OTT_USER = "/api/isottuser";
            @NotNull public static final String JIO_CLOUD_VERIFICATION = "/api/jc";
            @NotNull public static final String LEGACY_START_STOP_AUDIO = "/api/muteAudio";
            @NotNull public static final String LEGACY_START_STOP_VIDEO = "/api/stopVideo";
            @NotNull public static final String LOGIN_SWITCH = "/api/login/switch";
            @NotNull public static final String LOGS_UPLOAD_DETAILS = "/api/logs/upload";
            @NotNull public static final String LOGS_UPLOAD_STREAM = "/upload/stream";
            @NotNull public static final String ON_BEHALF_CANCEL_MEETING = "/api/meeting/onBehalf/cancel";
            @NotNull public static final String ON_BEHALF_CREATE_MEETING = "/api/meeting/onBehalf";
            @NotNull public static final String ON_BEHALF_UPDATE_MEETING = "/api/meeting/onBehalf/meetingDetails";
            @NotNull public static final String PROFILE_DETAILS = "/api/my_profile";
            @NotNull public static final String PROFILE_PIC = "/api/profilepic";
            @NotNull public static final String RECENT_CONTACT = "/api/contacts/recents";
            @NotNull public static final String REFRESH_CAPTCHA = "/api/captcha/refresh";
            @NotNull public static final String REJECT_CONTACT_INVITATION = "/api/contacts/invites/reject";
            @NotNull public static final String REMOVE_PARTICIPANT = "/api/portal/removeparticipant";
            @NotNull public static final String REMOVE_PROFILE_PHOTO = "/api/my_profile/unsetPic";
            @NotNull public static final String SEND_CHAT_MESSAGE = "/api/chat/thread/";
            @NotNull public static final String SEND_INVITE = "/api/external/invite";
            @NotNull public static final String SET_MEETING_PREFERENCES = "/api/user/meetingpreferences";
            @NotNull public static final String SHORT_URL_ROOM_DETAILS = "/api/shorturl/roomdetails";
            @NotNull public static final String SHORT_URL_ROOM_DETAILS_IS_PIN = "/api/shorturl/roomdetails/ispin";
            @NotNull public static final String SIGN_IN_ACCESS_TOKEN = "/api/session/{id}/accesstoken";
            @NotNull public static final String SIGN_IN_CORPORATE = "/api/authorize/saml";
            @NotNull public static final String SIGN_IN_FACEBOOK = "/api/authorize/facebook";
            @NotNull public static final String SIGN_IN_GMAIL = "/api/authorize/google";
            @NotNull public static final String SIGN_RESEND = "/api/sign/resend";
            @NotNull public static final String SOCKET_CALL_ACCEPT_API = "/api/callAccept";
            @NotNull public static final String SOCKET_CALL_API = "/api/call";
            @NotNull public static final String SOCKET_DISCONNECT_ACTIVE_CALL_API = "/api/disconnectActiveCall";
            @NotNull public static final String SOCKET_GENERIC_EVENT_API = "/api/generic";
            @NotNull public static final String SOCKET_GUEST_JOIN_CALL_API = "/api/joincall/guest";
            @NotNull public static final String SOCKET_JOIN_CALL_API = "/api/joinCall";
            @NotNull public static final String SOCKET_USER_ENGAGED_API = "/api/userEngagedInCall";
            @NotNull public static final String SSO_WHITELIST = "/api/authorize/ssowhitelist";
            @NotNull public static final String STOP_WAITING = "/api/shorturl/waitingroom/stopwaiting";
            @NotNull public static final String UPDATE_METING = "/api/meeting/meetingDetails";
            @NotNull public static final String UPDATE_VB_FEATURE = "/api/user/updatefeaturediscoverability";
            @NotNull public static final String UPLOAD_PROFILE_PICTURE = "/api/my_profile/uploadPic";
            @NotNull public static final String USER_CORPORATE_VERSION_UPDATE = "/api/config";
            @NotNull public static final String USER_FORGOT_PASSWORD = "/api/invokeResetPassword";
            @NotNull public static final String USER_LOGIN = "/api/user/login/v1";
            @NotNull public static final String USER_LOGOUT = "/api/logout/";
            @NotNull public static final String USER_ROOM_DETAILS = "/api/getroom";
            @NotNull public static final String USER_SIGN_UP = "/api/sign/signup";
            @NotNull public static final String USER_START_RECORDING = "/api/recording/start";
            @NotNull public static final String USER_STOP_RECORDING = "/api/recording/stop";
            @NotNull public static final String USER_VERIFY_OTP = "/api/verifyotp";
            @NotNull public static final String VALIDATE_INVITE_CODE = "/api/external/isvalid";
            @NotNull public static final String VERIFY_CAPTCHA = "/api/captcha/verify";
            @NotNull public static final String WHITEBOARD_WEB_LINK = "/conference/whiteboard/";
            @NotNull public static final String WHITELIST_LOGIN = "/api/whitelistlogin";

            static {
                // Runs on first active use of Companion, such as the read in API.COMPANION;
                // reading one of its string constants does not run it, because those are inlined.
                $$INSTANCE = new NetworkConstants.API.Companion();
            }

            /**
             * Private, so $$INSTANCE stays the only Companion object.
             */
            private Companion() {}
        }
    }

    /**
     * Follows the same pattern as API, with one constant declared on the interface and again on
     * its Companion.
     */
    public interface WebviewApi {
        @NotNull String MEET_APP_URL = "https://play.google.com/store/apps/details?id=com.galsavik.meet.lite";
        /**
         * Initialized the same way as API.COMPANION, through WebviewApi.Companion's static block.
         */
        @NotNull Companion COMPANION = Companion.$$INSTANCE;

        final class Companion {
            static final Companion $$INSTANCE;
            /**
             * Must keep the same text as MEET_APP_URL on the interface above, since nothing ties
             * the two together.
             */
            @NotNull public static final String MEET_APP_URL = "https://play.google.com/store/apps/details?id=com.galsavik.meet.lite";

            static {
                $$INSTANCE = new NetworkConstants.WebviewApi.Companion();
            }

            private Companion() {}
        }
    }
}
