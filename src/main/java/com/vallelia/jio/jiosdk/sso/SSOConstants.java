/*
 * Holds the string keys, action names, error codes, request codes and delays shared by the sign-on
 * code, so the sender and the reader of an intent, extra or preference entry use the same literal.
 * Namespaced values such as the INTENT_ and LAUNCH_ strings have the form of intent actions, while
 * lower-case values such as user_id and first_name have the form of keys for stored fields. The
 * IDAM error codes are kept as strings, so their leading zeros survive and they must be compared
 * with equals. The numeric values are either request codes or delays in milliseconds.
 */
package com.vallelia.jio.jiosdk.sso;

/**
 * Every member is a public static final primitive or String set from a literal, so the compiler
 * copies the value into each class that uses it; after changing one, every dependent class must be
 * recompiled or it keeps the old value.
 */
public class SSOConstants {
    /**
     * CURRENT_USER
     */
    public static final String CURRENT_USER = "com.rjil.cloud.tej.current_user";
    /**
     * PREVIOUS_USER
     */
    public static final String PREVIOUS_USER = "com.rjil.cloud.tej.previous_user";
    /**
     * SSOTOKEN
     */
    public static final String SSOTOKEN = "ssoToken";
    /**
     * JTOKEN
     */
    public static final String JTOKEN = "jtoken";
    /**
     * IDAM_ERROR_INACTIVE_USER
     */
    public static final String IDAM_ERROR_INACTIVE_USER = "01010";

    /**
     * IDAM_ERROR_ACCOUNT_BLOCKED
     */
    public static final String IDAM_ERROR_ACCOUNT_BLOCKED = "01011";
    /**
     * IDAM_ERROR_ACCOUNT_LOCKED
     */
    public static final String IDAM_ERROR_ACCOUNT_LOCKED = "01012";
    /**
     * IDAM_ERROR_INVALID_USER
     */
    public static final String IDAM_ERROR_INVALID_USER = "01016";

    /**
     * IDAM_ERROR_INVALID_USER_PASSWORD
     */
    public static final String IDAM_ERROR_INVALID_USER_PASSWORD = "01017";

    /**
     * IDAM_ERROR_INACTIVE_USER1
     */
    public static final String IDAM_ERROR_INACTIVE_USER1 = "01020";

    /**
     * INTENT_SSO_LOGIN
     */
    public static final String INTENT_SSO_LOGIN = "com.rjil.cloud.tej.sso_login";
    /**
     * INTENT_TEJ_LOGGED_IN
     */
    public static final String INTENT_TEJ_LOGGED_IN = "com.rjil.cloud.tej.intent_tej_logged_in";
    /**
     * INTENT_SSO_LOGGED_IN
     */
    public static final String INTENT_SSO_LOGGED_IN = "com.rjil.cloud.tej.intent_sso_logined_in";

    /**
     * STATUS
     */
    public static final String STATUS = "status";
    /**
     * LAUNCH_ACCOUNT_SELECTION
     */
    public static final String LAUNCH_ACCOUNT_SELECTION = "com.rjil.cloud.tej.LAUNCH_ACCOUNT_SELECTION";

    /**
     * ENTITLEMENT
     */
    public static final String ENTITLEMENT = "ALL_REGULAR_USERS";
    /**
     * LB_COOKIE
     */
    public static final String LB_COOKIE = "lbCookie";
    /**
     * JIO_SUBSCRIPTION_ID
     */
    public static final String JIO_SUBSCRIPTION_ID = "jio_subscription_id";
    /**
     * USER_ID
     */
    public static final String USER_ID = "user_id";
    /**
     * LOGOUT_TIME
     */
    public static final String LOGOUT_TIME = "logout_time";
    /**
     * FIRST_NAME
     */
    public static final String FIRST_NAME = "first_name";
    /**
     * LAST_NAME
     */
    public static final String LAST_NAME = "last_name";
    /**
     * EMAIL_ID
     */
    public static final String EMAIL_ID = "email_id";
    /**
     * ALLOCATED_SPACE
     */
    public static final String ALLOCATED_SPACE = "allocated_space";
    /**
     * USED_SPACE
     */
    public static final String USED_SPACE = "used_space";
    /**
     * IDAM_UNIQUE
     */
    public static final String IDAM_UNIQUE = "idam_unique";
    /**
     * AUTH_PROVIDER_ID
     */
    public static final String AUTH_PROVIDER_ID = "auth_provider_id";
    /**
     * ROOT_FOLDER_KEY
     */
    public static final String ROOT_FOLDER_KEY = "root_folder_key";
    /**
     * PROFILE_ICON_PHOTO_PATH
     */
    public static final String PROFILE_ICON_PHOTO_PATH = "profile_icon_photo_path";
    /**
     * PROFILE_PHOTO_PATH
     */
    public static final String PROFILE_PHOTO_PATH = "profile_photo_path";
    /**
     * MOBILE
     */
    public static final String MOBILE = "mobile";
    /**
     * IS_FROM_CURRENT_ACCOUNT
     */
    public static final String IS_FROM_CURRENT_ACCOUNT = "is_from_current_account";
    /**
     * SUBSCRIBER_ID
     */
    public static final String SUBSCRIBER_ID = "subscriberId";
    /**
     * SSO_JTOKEN
     */
    public static final String SSO_JTOKEN = "jToken";
    /**
     * SSO_LEVEL
     */
    public static final String SSO_LEVEL = "ssoLevel";
    /**
     * COMMON_NAME
     */
    public static final String COMMON_NAME = "commonName";
    /**
     * start auto backup alarm
     */
    public static final String START_AUTO_BACKUP_ALARM = "com.rjil.cloud.tej.START_AUTO_BACKUP_ALARM";
    /**
     * cancel auto backup alarm
     */
    public static final String CANCEL_AUTO_BACKUP_ALARM = "com.rjil.cloud.tej.CANCEL_AUTO_BACKUP_ALARM";
    /**
     * Auto backup alarm delay in milliseconds
     */
    public static final long AUTO_BACKUP_ALARM_DELAY = 3000;
    /**
     * EXTRA_JIO_USER
     */
    public static final String EXTRA_JIO_USER = "com.rjil.cloud.tej.jio_user";
    /**
     * TOKEN_REQUEST_CODE
     */
    public static final int REQUEST_CODE_GET_SSO_TOKEN = 1232;
    /**
     * ELEVATE_REQUEST_CODE
     */
    public static final int REQUEST_CODE_ELEVATE_SSO = 1234;
    /**
     * ACCOUNT_ELEVATE_REQUIRED
     */
    public static final String ACCOUNT_ELEVATE_REQUIRED = "com.rjil.cloud.tej.ACCOUNT_ELEVATE_REQUIRED";
    /**
     * VALIDATION_FAILED
     */
    public static final String VALIDATION_FAILED = "com.rjil.cloud.tej.VALIDATION_FAILED";
    /**
     * LOGIN_MODE
     */
    public static final String LOGIN_MODE = "login_mode";
    /**
     * A plain key in the lower-case style of USER_ID; its value differs from PREVIOUS_USER, which
     * is a namespaced string, so the two never collide in one store.
     */
    public static final String PREVIOUS_USER_ID = "previous_user_id";
    /**
     * INTENT_SSO_LOGOUT_COMPLETE
     */
    public static final String INTENT_SSO_LOGOUT_COMPLETE = "com.rjil.cloud.tej.sso_logout_complete";

    /**
     * INTENT_APP_CLEAR_DATA
     */
    public static final String INTENT_ACTION_APP_CLEAR_DATA = "com.rjil.cloud.tej.APP_LOGOUT";
    /**
     * SSO error extras
     */
    public static final String EXTRA_ERROR_CODE = "com.rjil.cloud.tej.INIT_EXTRA_ERROR_CODE";
    /**
     * Pairs with EXTRA_ERROR_CODE under the same prefix, so an error code and its message can
     * travel as two extras of one intent.
     */
    public static final String EXTRA_ERROR_MESSAGE = "com.rjil.cloud.tej.INIT_EXTRA_ERROR_MESSAGE";
    /**
     * SSO_Logout failed
     */
    public static final String SSO_LOGOUT_FAIL = "com.rjil.cloud.tej.APP_LOGOUT_FAIL";
    /**
     * Its value is a different string from INTENT_SSO_LOGIN's, so a filter registered for one
     * action does not match the other.
     */
    public static final String INTENT_TEJ_SSO_LOGIN = "com.rjil.cloud.tej.INTENT_TEJ_SSO_LOGIN";
    /**
     * Namespaced like the action strings; the sender and the reader must both use this constant,
     * since a mismatch in any character means the value is simply not found.
     */
    public static final String IS_NOT_CHECK_FOR_ACCOUNT_SELECTION = "com.rjil.cloud.tej.IS_NOT_CHECK_FOR_ACCOUNT_SELECTION";

    /**
     * The three delays step by 500 ms: 500, 1000 and 1500 milliseconds. Each is a long, so it
     * passes to millisecond APIs without a cast; AUTO_BACKUP_ALARM_DELAY above is 3000 in the same
     * unit.
     */
    public static final long DELAY_HALF_SECOND = 500L;
    public static final long DELAY_ONE_SECOND = 1000L;
    /**
     * Equals DELAY_HALF_SECOND plus DELAY_ONE_SECOND: 500 + 1000 = 1500.
     */
    public static final long DELAY_ONE_AND_HALF_SECOND = 1500L;
}
