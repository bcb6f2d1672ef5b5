package com.lorlania.core.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for shared constants. The private constructor leaves INSTANCE as the only object of this
 * class.
 */
public final class Constant {

    @NotNull
    public static final Constant INSTANCE = new Constant();

    /**
     * Header names kept as a fixed list. The getter hands out this same array, so a caller that
     * writes into it changes the list for every later reader.
     */
    @NotNull
    private static final String[] IGNORE_HTTP_LOG_LIST = {
            "Access-Control",
            "Cache-Control",
            "Connection",
            "Keep-Alive",
            "Pragma",
            "Server",
            "Vary",
            "X-Powered-By",
            "X-Frame-Options",
            "Content-Security-Policy",
            "Referrer-Policy",
            "Feature-Policy",
            "Transfer-Encoding",
            "X-backendApp-alert",
            "X-backendApp-params",
            "X-Content-Type-Options",
            "X-XSS-Protection",
            "Expires",
            "Date",
            "X-Download-Options",
            "X-Permitted-Cross-Domain-Policies",
            "ETag",
            "X-Request-Id",
            "X-Runtime",
            "Strict-Transport-Security",
            "Expect-CT",
            "Via"
    };

    private Constant() {
        // Private constructor to enforce Singleton pattern
    }

    public static final int USER_OFFLINE_BECOME_AUDIENCE = 2;

    @NotNull
    public static final String MEETING_ENDED = "MEETING_ENDED";
    @NotNull
    public static final String MAX_PARTICIPANT_LIMIT_REACHED = "MAXIMUM_PARTICIPANT_LIMIT_PER_CALL_REACHED";
    @NotNull
    public static final String SHARED_PREFERENCE_NAME = "lorlaNia_encrypted_prefs";
    @NotNull
    public static final String SHAREID = "JMMEDIASHAREID";
    @NotNull
    public static final String NOT_FOUND_ERROR = "NOTFOUNDERROR";
    @NotNull
    public static final String OPEN_CALL = "OpenVCall";

    /**
     * Returns the live array, not a copy.
     */
    @NotNull
    public final String[] getIGNORE_HTTP_LOG_LIST() {
        return IGNORE_HTTP_LOG_LIST;
    }

    // Nested ParticipantType interface
    public interface ParticipantType {
        @NotNull
        String TYPE_SPEAKER = "speaker";
        @NotNull
        String TYPE_AUDIENCE = "audience";

        /**
         * Lets callers write ParticipantType.Companion.TYPE_SPEAKER. It refers to the single
         * Companion instance.
         */
        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.ParticipantType.Companion.INSTANCE;

        // Nested Companion object
        final class Companion {
            @NotNull
            public static final String TYPE_SPEAKER = "speaker";
            @NotNull
            public static final String TYPE_AUDIENCE = "audience";

            static final Companion INSTANCE = new Companion();

            private Companion() {
            } // Private constructor
        }
    }

    // Nested DeviceType interface
    public interface DeviceType {
        @NotNull
        String ANDROID = "Android";
        @NotNull
        String WEB = "web";

        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.DeviceType.Companion.INSTANCE;

        final class Companion {
            @NotNull
            public static final String ANDROID = "Android";
            @NotNull
            public static final String WEB = "web";

            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }
    }

    /**
     * Backend environment the SDK's hosts are chosen from (see utils.BaseUrl).
     */
    public enum Environment {
        RC,
        PRESTAGE,
        PROD,
        VirginGroups
    }

    public enum ScreenShareAction {
        START, STOP
    }

    // Nested MessageConstants interface
    public interface MessageConstants {
        /**
         * The leading space means these are suffixes appended after a participant name. For
         * example, "<name>" + RAISE_HAND gives "<name> has raised hand".
         */
        @NotNull
        String LOWER_HAND = " has lowered hand";
        @NotNull
        String RAISE_HAND = " has raised hand";
        @NotNull
        String HOST_LOWER_ALL_HAND = "Host has lowered hand for all participants";
        @NotNull
        String HOST_LOWER_YOUR_HAND = "Host has lowered your hand";
        @NotNull
        String VIDEO_NOT_SUPPORTED = "Video is not supported in Audience mode.";
        @NotNull
        String AUDIO_NOT_SUPPORTED = "Audio is not supported in Audience mode.";
        @NotNull
        String SCREEN_SHARE_NOT_SUPPORTED = "Screen share is not supported in audience mode.";
        @NotNull
        String SCREEN_SHARE_NOT_SUPPORTED_IN_AUDIO_ONLY = "Screen share is not supported in Audio only mode.";

        @NotNull
        String YOUTUBE = "Youtube";
        @NotNull
        String FACEBOOK = "Facebook";
        @NotNull
        String CUSTOM = "Custom";
        @NotNull
        String LIVE_STREAMING_ERROR = "Due to Wrong key/Other reason live streaming didn\\'t start. Please Check.";
        /**
         * The Companion below repeats every message as its own literal. Both copies must change
         * together.
         */
        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.MessageConstants.Companion.INSTANCE;

        // Nested Companion object
        final class Companion {
            @NotNull
            public static final String LOWER_HAND = " has lowered hand";
            @NotNull
            public static final String RAISE_HAND = " has raised hand";
            @NotNull
            public static final String HOST_LOWER_ALL_HAND = "Host has lowered hand for all participants";
            @NotNull
            public static final String HOST_LOWER_YOUR_HAND = "Host has lowered your hand";
            @NotNull
            public static final String VIDEO_NOT_SUPPORTED = "Video is not supported in Audience mode.";
            @NotNull
            public static final String AUDIO_NOT_SUPPORTED = "Audio is not supported in Audience mode.";
            @NotNull
            public static final String SCREEN_SHARE_NOT_SUPPORTED = "Screen share is not supported in audience mode.";
            @NotNull
            public static final String SCREEN_SHARE_NOT_SUPPORTED_IN_AUDIO_ONLY = "Screen share is not supported in Audio only mode.";

            @NotNull
            public static final String YOUTUBE = "Youtube";
            @NotNull
            public static final String FACEBOOK = "Facebook";
            @NotNull
            public static final String CUSTOM = "Custom";
            @NotNull
            public static final String LIVE_STREAMING_ERROR = "Due to Wrong key/Other reason live streaming didn\\'t start. Please Check.";

            static final Companion INSTANCE = new Companion();

            private Companion() {
            } // Private constructor
        }
    }
    /**
     * A constant interface for screen scaling ratios and paddings.
     */
    public interface ScreenManagement {

        /**
         * These floats are repeated in the Companion below, and both copies must keep the same
         * values.
         */
        float common100 =100f;

        // Nested Companion object
    final class Companion {

            private Companion() {
            } // Private constructor


            public static final float common100 = 100f;

            public static final float commonPadding = 6f;

            public static final float parentHeight = 83.68f;

            static final Companion INSTANCE = new Companion();

        }

        float parentHeight = 83.68f;

        // Screen padding between elements
        float commonPadding = 6f;
        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.ScreenManagement.Companion.INSTANCE;
    }

    // Nested BaseUrl interface
    public interface BaseUrl {
        // Base URLs for different environments

        @NotNull
        String RC_API_URL = "https://rc.service.example/";

        @NotNull
        String PRESTAGE_API_URL = "https://prestage.service.example/";

        /**
         * Same as BuildConfig.API_BASE_URL and the default host in HostSelectionInterceptor.
         * Change all three together.
         */
        @NotNull
        String PROD_API_URL = "https://service.example/";

        /**
         * Each API URL pairs with a socket URL on the same host, using the wss scheme and the /ws
         * path. API URLs end with "/", socket URLs do not.
         */
        @NotNull
        String VIRGIN_GROUPS_URL = "https://tenant.service.example/";

        @NotNull
        String RC_SOCKET_URL = "wss://rc.service.example/ws";

        @NotNull
        String PRESTAGE_SOCKET_URL = "wss://prestage.service.example/ws";

        /**
         * Same as BuildConfig.SOCKET_URL.
         */
        @NotNull
        String PROD_SOCKET_URL = "wss://service.example/ws";

        @NotNull
        String VIRGIN_GROUPS_SOCKET_URL = "wss://tenant.service.example/ws";

        /**
         * Separate literals again. The Companion copy must list the same eight URLs.
         */
        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.BaseUrl.Companion.INSTANCE;

        // Companion object for static behavior
        final class Companion {

            @NotNull
            public static final String RC_API_URL = "https://rc.service.example/";
            @NotNull
            public static final String PRESTAGE_API_URL = "https://prestage.service.example/";

            @NotNull
            public static final String PROD_API_URL = "https://service.example/";

            @NotNull
            public static final String VIRGIN_GROUPS_URL = "https://tenant.service.example/";

            @NotNull
            public static final String PROD_SOCKET_URL = "wss://service.example/ws";

            @NotNull
            public static final String VIRGIN_GROUPS_SOCKET_URL = "wss://tenant.service.example/ws";

            @NotNull
            public static final String RC_SOCKET_URL = "wss://rc.service.example/ws";

            @NotNull
            public static final String PRESTAGE_SOCKET_URL = "wss://prestage.service.example/ws";


            static final Companion INSTANCE = new Companion();
            private Companion() {}
        }
    }

    /**
     * 104 and 400/412 stand apart from the consecutive block 460 to 468. A new code must not reuse
     * a number already in that block.
     */
    public interface ServerErrorConstants {
        int SERVER_REQUEST_CODE_INVALID_REQUEST_GUEST = 104;
        int SERVER_REQUEST_CODE_BAD_REQUEST = 400;
        int SERVER_REQUEST_CODE_INVALID_PIN = 412;
        int SERVER_REQUEST_CODE_INCORRECT_PIN = 460;
        int SERVER_REQUEST_CODE_MEETING_ENDED = 461;
        int SERVER_REQUEST_CODE_EXPIRED = 462;
        int SERVER_REQUEST_CODE_MEETING_NOT_STARTED = 463;
        int SERVER_REQUEST_CODE_CANT_JOIN_BEFORE_HOST = 464;
        int SERVER_REQUEST_CODE_NOT_LOGGEDIN = 465;
        int SERVER_REQUEST_CODE_ORG_USERS_ONLY = 466;
        int SERVER_REQUEST_CODE_WAITING_ROOM_REJECTED = 467;
        int SERVER_REQUEST_CODE_ROOM_LOCKED = 468;


        /**
         * The Companion repeats all twelve codes. A code added only on one side is missing from
         * the other access path.
         */
        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.ServerErrorConstants.Companion.INSTANCE;

        // Nested Companion object to hold the constants
        final class Companion {
            public static final int SERVER_REQUEST_CODE_INVALID_REQUEST_GUEST = 104;
            public static final int SERVER_REQUEST_CODE_BAD_REQUEST = 400;
            public static final int SERVER_REQUEST_CODE_INVALID_PIN = 412;
            public static final int SERVER_REQUEST_CODE_INCORRECT_PIN = 460;
            public static final int SERVER_REQUEST_CODE_MEETING_ENDED = 461;
            public static final int SERVER_REQUEST_CODE_EXPIRED = 462;
            public static final int SERVER_REQUEST_CODE_MEETING_NOT_STARTED = 463;
            public static final int SERVER_REQUEST_CODE_CANT_JOIN_BEFORE_HOST = 464;
            public static final int SERVER_REQUEST_CODE_NOT_LOGGEDIN = 465;
            public static final int SERVER_REQUEST_CODE_ORG_USERS_ONLY = 466;
            public static final int SERVER_REQUEST_CODE_WAITING_ROOM_REJECTED = 467;
            public static final int SERVER_REQUEST_CODE_ROOM_LOCKED = 468;

            static final Companion INSTANCE = new Companion();

            private Companion() {
            } // Private constructor
        }
    }

    /**
     * This interface holds constants related to event types.
     * It provides an uppercase 'EventType' interface with a single type 'TYPE_LEAVE'.
     */
    public interface EventType {
        @NotNull
        String TYPE_LEAVE = "leave";
        /**
         * TYPE_LEAVE is repeated in the Companion and must match.
         */
        @NotNull
        Companion Companion = com.lorlania.core.constant.Constant.EventType.Companion.INSTANCE;

        final class Companion {
            private Companion() {} // Private constructor
            static final Companion INSTANCE = new Companion();
            @NotNull
            public static final String TYPE_LEAVE = "leave";
        }
    }
}
