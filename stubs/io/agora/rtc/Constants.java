// Stand-in for the Agora RTC 3.x SDK (not served by the registry): the constants the app's code reads.
package io.agora.rtc;

public class Constants {
    public static final int QUALITY_UNKNOWN = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int VIDEO_STREAM_HIGH = 0;
    public static final int VIDEO_STREAM_LOW = 1;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW = 1;
    public static final int AUDIO_PROFILE_MUSIC_STANDARD_STEREO = 3;
    public static final int AUDIO_SCENARIO_DEFAULT = 0;
    public static final int AUDIENCE_LATENCY_LEVEL_LOW_LATENCY = 1;
    public static final int CONNECTION_STATE_RECONNECTING = 4;

    public enum LogLevel {
        LOG_LEVEL_NONE,
        LOG_LEVEL_INFO,
        LOG_LEVEL_WARN,
        LOG_LEVEL_ERROR,
        LOG_LEVEL_FATAL
    }
}
