package com.vallelia.jio.jiosdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.vallelia.jio.jiosdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavorCommon";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.5.34";
    public static final Boolean ANALYTICS_AVAILABLE = true;
    /** Host (or host:port) of the storage servers: system property meet.jiodrive.api, else the backend host meet.idc.api, else localhost. */
    public static final String STORAGE_HOST = System.getProperty("meet.jiodrive.api", System.getProperty("meet.idc.api", "localhost"));
    public static final String BASE_URL ="https://" + STORAGE_HOST;
    public static final String BASE_MESSAGE_URL = "https://" + STORAGE_HOST;
    public static final String BASE_CONTACTS_URL = "https://" + STORAGE_HOST;
    public static final String BASE_ZLA_STB_URL = "http://api.provider.example";
    public static final String BASE_PUBLIC_URL = "https://" + STORAGE_HOST;
    public static final String BASE_UPLOAD_URL = "https://" + STORAGE_HOST;
    public static final String BASE_AUTO_UPLOAD_URL = "https://" + STORAGE_HOST;
    public static final String BASE_BOARD_UPLOAD_URL = "https://" + STORAGE_HOST;
    public static final String BASE_INVITE_URL = "https://" + STORAGE_HOST;
    public static final String BASE_WEB_URL = "https://" + STORAGE_HOST;
    public static final String BASE_BOARD_URL = "https://" + STORAGE_HOST;
    public static final String BASE_FILE_PLAYBACK_URL = "https://" + STORAGE_HOST;
    public static final String BASE_DOWNLOAD_URL_URL = "https://" + STORAGE_HOST;
    public static final String ENC_PWD = "YOUR_ENC_PWD";
    public static final String PWD_ENC =null;
    public static final String SDK_CONFIG = "ALLOW_ALL";
    public static final String SDK_CONFIG_VALUE_UPLOAD_ONLY= "LOGIN_PLUS_UPLOAD";
    public static final String SDK_CONFIG_VALUE_JIO_PHOTOS_ONLY= "LOGIN_PHOTOS_VIDEOS";
    public static final String SDK_CONFIG_VALUE_ALL= "ALLOW_ALL";


    public static final Boolean DISABLE_FIXED_MENU=false;

    public static final Boolean IS_AWS=false;
    public static final Boolean IS_BACKWARD_COMPATIBLE=false;
    public static final Boolean IS_CERT_ENABLED=true;
    public static final Boolean IS_DEV=false;
    public static final Boolean IS_DISTRIBUTION_SDK=true;
    public static final Boolean IS_IDAM_ENABLED=true;
    public static final Boolean IS_LORLANIA_SDK_BUILD=true;
    public static final Boolean IS_PRE_PROD=false;
    public static final Boolean IS_PROD=true;
    public static final Boolean IS_REPLICA=false;
    public static final Boolean IS_SETTING_SHARING_ENABLED=true;
    public static final Boolean IS_UNIFIED_VIEW_ENABLED=false;
    public static final String X_API_KEY = "YOUR_API_KEY";
    public static final String X_APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";

    // Jaws base URLs
    public static final String BASE_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_MESSAGE_URL_JAWS= "https://" + STORAGE_HOST;
    public static final String BASE_CONTACTS_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_PUBLIC_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_UPLOAD_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_AUTO_UPLOAD_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_BOARD_UPLOAD_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_INVITE_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_WEB_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_BOARD_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_FILE_PLAYBACK_URL_JAWS = "https://" + STORAGE_HOST;
    public static final String BASE_DOWNLOAD_URL_URL_JAWS= "https://" + STORAGE_HOST;
    public static final String X_API_KEY_JAWS = "YOUR_API_KEY";
}
