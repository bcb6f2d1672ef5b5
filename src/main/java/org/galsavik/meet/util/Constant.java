/*
 * Gathers fixed values used across the app: fragment tags, call action names, participant menu
 * labels, frequency and MIME strings, input length limits and month spans. Most are compile-time
 * constants that callers read directly. The day list, the week list and the profile picture base
 * URL are built once when the class loads and are exposed through getters. The nested MIMETYPE and
 * Frequency holders group related strings the same way, each with a private constructor and a
 * single INSTANCE.
 */
package org.galsavik.meet.util;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.constants.NetworkConstants;

import unnamed.ComposeHelpers;

/**
 * These are the constant used in this project
 *
 */

@StabilityInferred(parameters = 0)
public final class Constant {

    public static final int $stable = 8;

    @NotNull
    public static final Constant INSTANCE = new Constant();

    public static final int GB = 1024;

    @NotNull
    public static final String PlayStoreIntent = "intent:";

    /**
     * In date pattern syntax the quoted T and Z are literal characters, so text in this format
     * must end in Z and carry milliseconds, and no zone is read from it.
     */
    @NotNull
    public static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * The list starts with Sunday, so index 0 is Sunday and index 6 is Saturday.
     */
    @NotNull
    private static final ArrayList<String> daysList = CollectionsKt.arrayListOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday");

    /**
     * Holds week positions 1 to 4 followed by -1, which sits outside that run as a separate value.
     */
    @NotNull
    private static final ArrayList<Integer> weekList = CollectionsKt.arrayListOf(1, 2, 3, 4, -1);

    /**
     * Combines the corporate config base URL with the profile picture path once, when Constant is
     * initialised, so the value stays fixed afterwards.
     */
    @NotNull
    private static final String imageURL = ComposeHelpers.concat(NetworkConstants.BASE_APP_CONFIG_CORPORATE_URL, "/api/profilepic/");

    public static final int TWELVE_MONTHS = 12;

    public static final int SIX_MONTHS = 6;

    public static final int THREE_MONTHS = 3;

    /**
     * Limits come in min and max pairs; a webinar name may be one character long, while a user
     * name needs at least three.
     */
    public static final int MIN_CHAR_LIMIT_FOR_USER_NAME = 3;

    public static final int MAX_CHAR_LIMIT_FOR_USER_NAME = 30;

    public static final int MIN_CHAR_LIMIT_WEBINAR_NAME = 1;

    public static final int MAX_CHAR_LIMIT_WEBINAR_NAME = 30;
    public static final int MAX_CHARACTERS_QNA = 256;

    public static final int ATTENDEE_PAGE_LIMIT = 200;

    public static final int DEFAULT_MEETING_DURATION_MINUTE = 30;

    public static final int SELF_FEED_COUNT = 1;

    @NotNull
    public static final String MeetFragment = "MeetFragment";

    @NotNull
    public static final String TOP = "Top";

    @NotNull
    public static final String BOTTOM = "Bottom";

    @NotNull
    public static final String CURRENT = "current";

    @NotNull
    public static final String Default = "Default";

    @NotNull
    public static final String Specific = "Specific";

    @NotNull
    public static final String ShareScreenDialogFragment = "ShareScreenDialogFragment";

    @NotNull
    public static final String RepeatUntilDialogFragment = "RepeatUntilDialogFragment";

    @NotNull
    public static final String WebinarGuestNameDialog = "WebinarGuestNameDialog";

    @NotNull
    public static final String AUDIO_CALL = "AcceptAudio";

    @NotNull
    public static final String VIDEO_CALL = "AcceptVideo";

    @NotNull
    public static final String REJECT_CALL = "Reject";

    @NotNull
    public static final String NO_ACTION = "NoAction";

    @NotNull
    public static final String ViewProfile = "View Profile";

    @NotNull
    public static final String MakeCohost = "Make Co-Host";

    @NotNull
    public static final String RemoveCohost = "Remove as Co-Host";

    @NotNull
    public static final String RemoveParticipant = "Remove Participant";

    @NotNull
    public static final String All = "all";

    /**
     * Holds the same text as Frequency.None, so the two compare equal as strings.
     */
    @NotNull
    public static final String None = "none";

    @NotNull
    public static final String DaysDialogFragment = "DaysDialogFragment";

    @NotNull
    public static final String FrequencyDialogFragment = "FrequencyDialogFragment";

    @NotNull
    public static final String Phone = "Phone";

    @NotNull
    public static final String Recorder = "Recorder";

    @NotNull
    public static final String AppLaunchUpload = "AppLaunchUpload";

    /**
     * this val is used for MAX room pin length
     */
    public static final int MAX_ROOM_PIN_LENGTH = 5;

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private Constant() {
    }

    @NotNull
    public static final ArrayList<String> getDaysList() {
        // Returns the shared list itself, not a copy, so a change made through it is seen by every
        // caller.
        return daysList;
    }

    @NotNull
    public static final ArrayList<Integer> getWeekList() {
        return weekList;
    }

    /**
     * Unlike the other getters this is an instance method, so callers reach it through
     * Constant.INSTANCE.
     */
    @NotNull
    public final String getImageURL() {
        return imageURL;
    }

    /**
     * HTML_TEXT, PLAIN_TEXT, VIDEO and IMAGE are full MIME types, the last two with a wildcard
     * subtype. The TYPE_ values hold only the top-level part before the slash.
     */
    @StabilityInferred(parameters = 1)
    public static final class MIMETYPE {

        public static final int $stable = 0;

        @NotNull
        public static final MIMETYPE INSTANCE = new MIMETYPE();

        @NotNull
        public static final String HTML_TEXT = "text/html";

        @NotNull
        public static final String PLAIN_TEXT = "text/plain";

        @NotNull
        public static final String VIDEO = "video/*";

        @NotNull
        public static final String IMAGE = "image/*";

        @NotNull
        public static final String TYPE_AUDIO = "audio";

        @NotNull
        public static final String TYPE_DOCS = "application";

        @NotNull
        public static final String TYPE_IMAGE = "image";

        @NotNull
        public static final String TYPE_VIDEO = "video";

        private MIMETYPE() {
        }
    }

    /**
     * Keeps most frequencies in two spellings, capitalised and lower case, with None in lower case
     * only. String comparison is case-sensitive, so callers must pick the form that matches their
     * source.
     */
    @StabilityInferred(parameters = 1)
    public static final class Frequency {

        public static final int $stable = 0;

        @NotNull
        public static final Frequency INSTANCE = new Frequency();

        @NotNull
        public static final String Never = "Never";

        @NotNull
        public static final String Daily = "Daily";

        @NotNull
        public static final String Weekly = "Weekly";

        @NotNull
        public static final String Monthly = "Monthly";

        @NotNull
        public static final String daily = "daily";

        @NotNull
        public static final String weekly = "weekly";

        @NotNull
        public static final String monthly = "monthly";

        @NotNull
        public static final String None = "none";

        @NotNull
        public static final String never = "never";

        private Frequency() {
        }
    }
}
