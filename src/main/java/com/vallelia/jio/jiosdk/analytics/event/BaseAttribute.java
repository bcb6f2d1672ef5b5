/*
 * String keys and values for analytics event attributes, with two nested holders for file parent
 * values and event type values.
 */
package com.vallelia.jio.jiosdk.analytics.event;

public abstract class BaseAttribute{
    public static final String SCREEN = "SCREEN";
    public static final String ANALYTICTYPE = "ANALYTICTYPE";
    public static final String SUCCESS =  "SUCCESS";
    /**
     * The constant name ERRORS differs from its value "ERROR"; match on the value.
     */
    public static final String ERRORS = "ERROR";
    public static final String ALL =  "ALL";
    /**
     * Upper case, unlike IAnalyticsManager's "Firebase" and "Flurry", so a case-sensitive compare
     * between the two sets never matches.
     */
    public static final String FIREBASE =  "FIREBASE";
    public static final String FLURRY =  "FLURRY";
    /**
     * The key is "Type", and its values are those in EventType below.
     */
    public static final String EVENT_TYPE = "Type"; // STARTUP, API, USER_ACTION
    public static final String PUBLICSHARE = "PUBLICSHARE";



    public static final String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";

    public static final String SOURCE = "SOURCE";
    public static final String DELIVERED_LOCATION = "DELIVERED_LOCATION";
    public static final String FILE_ID = "FILE_ID";
    public static final String FILE_NAME = "FILE_NAME";
    public static final String FILE_TYPE = "FILE_TYPE";
    public static final String FILE_PARENT_TYPE = "FILE_PARENT_TYPE"; // one of FileParent
    public static final String FILE_UPLOAD_SUCCESS = "FILE_UPLOAD_SUCCESS";

    /**
     * The value is CREATE_BOARD_START_SCREEN, not the constant's name.
     */
    public static final String BOARD_CREATE_JOURNEY_START = "CREATE_BOARD_START_SCREEN";
    public static final String BOARD_ID = "BOARD_ID";
    public static final String BOARD_NAME = "BOARD_NAME";
    public static final String BOARD_TYPE = "BOARD_TYPE";



    /**
     * Values differ in case, such as "videos" in lower case and "REPO" in upper case, so compare
     * them exactly as written.
     */
    public static class FileParent{
        public static  final String PHOTOS =  "Photos";
        public static  final String  DOC =  "Doc";
        public static  final String  AUDIO = "Audio";
        public static  final String  BOARD = "Boards";
        public static  final String  OFFLINE =  "Offline";
        public static  final String  VIDEOS = "videos";
        public static  final String HOME = "Home";
        public static  final String FOLDER = "Folder";
        public static  final String ALL_FILES  = "Allfiles";
        public static  final String REPO  = "REPO";
    }

    public static class EventType{
        public static  final String STARTUP = "STARTUP";
        public static  final String API = "API";
        public static  final String USER_ACTION  = "USER_ACTION";
    }
}
