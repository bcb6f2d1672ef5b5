/*
 * Turns user actions and app outcomes (backup toggles, uploads and downloads, sharing, contact
 * merge and restore, boards, sign-in, notifications, errors) into named analytics events, each
 * with a map of string parameters, and hands them to the manager returned by
 * JioAnalyticsManager.getInstance(context). Most public methods build a fresh HashMap, fill fixed
 * keys from their arguments and send it by one of several routes. The private logUserActionEvent
 * stamps Type=USER_ACTION and uses the two-argument logEvent. Other methods call logEvent
 * directly, or use sendEventToFirebaseAndCleverTap or sendEventToFirebase, which name the provider
 * after a null and empty check, or a single named provider. The class keeps no state of its own,
 * so its methods can be called in any order; a few pass profile maps, exceptions, screen names or
 * status flags straight through.
 */
package com.vallelia.jio.jiosdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.analytics.event.AnalyticEvent;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, and every method is static, so each result depends only on the arguments and on
 * the manager looked up for the given context; the position of the Context parameter differs from
 * method to method and must be checked per call.
 */
public class JioAnalyticUtil {

    /**
     * Passes the caller's option text through unchanged as STATUS; a null option is stored as a
     * null value, since HashMap accepts nulls, before the helper adds Type.
     */
    public static void logAutoBackUpToggle(String option, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("STATUS", option);
        logUserActionEvent("AUTO_BACKUP_CHANGED", params, context);
    }

    /**
     * Sends TAP_AUTOBACKUP with no keys of its own; the empty map still goes through
     * logUserActionEvent, so the event carries Type=USER_ACTION and nothing else.
     */
    public static void logAutoBackupSettingEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();

        logUserActionEvent("TAP_AUTOBACKUP", params, context);
    }

    /**
     * The three STB PIN methods here differ only in event name; each sends an otherwise empty map
     * that the helper stamps with USER_ACTION.
     */
    public static void changeStbPinEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();

        logUserActionEvent("ENABLE_CHANGE_PIN_LOCK", params, context);
    }

    public static void disableStbPinEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();

        logUserActionEvent("DISABLE_STB_LOCK", params, context);
    }

    public static void enableStbPinEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("ENABLE_STB_PIN", params, context);
    }

    /**
     * Unlike the tap helpers, this sends straight to the manager without a Type key and tags
     * ANALYTICTYPE=ALL instead; the caller chooses the event name.
     */
    public static void logStbEvents(String eventName, String status, Context context) {

        HashMap<String, String> params = new HashMap<>();
        // Only null is tested, so a null status leaves STATUS out entirely while an empty string
        // is still recorded.
        if (status != null) {
            params.put("STATUS", status);
        }
        params.put("ANALYTICTYPE", "ALL");
        JioAnalyticsManager.getInstance(context).logEvent(eventName, params);
    }

    /**
     * Builds an API-typed AUTO_UPLOAD event from the file attributes; size is a long rendered by
     * String.valueOf, so 5242880 becomes the text "5242880" with no unit conversion.
     */
    public static void logAutoUploadEvent(boolean error, String mimeType, String type, long size, String
            onDrive, String errorDescription, String destination, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_NAME", mimeType);
        params.put("FILE_TYPE", type);
        params.put("FILE_SIZE", String.valueOf(size));
        params.put("FILE_PARENT_TYPE", onDrive);
        params.put("Upload_Type", destination);
        if (!error) {
            params.put("ERROR", errorDescription);
        }
        params.put("SUCCESS", (error) ? "TRUE" : "FALSE");
        params.put("Type", "API");
        JioAnalyticsManager.getInstance(context).logEvent("AUTO_UPLOAD", params);
    }

    /**
     * Mirrors logAutoUploadEvent key for key, except that the outcome flag is stored under
     * FILE_UPLOAD_SUCCESS instead of SUCCESS and the event is MANUAL_UPLOAD; a change to the keys
     * of one method has to be copied to the other to keep the two events aligned.
     */
    public static void logManualUploadEvent(boolean error, String mimeType, String type, long size, String
            onDrive, String errorDescription, String destination, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_NAME", mimeType);
        params.put("FILE_TYPE", type);
        params.put("FILE_SIZE", String.valueOf(size));
        params.put("FILE_PARENT_TYPE", onDrive);
        params.put("Upload_Type", destination);
        if (!error) {
            params.put("ERROR", errorDescription);
        }
        params.put("FILE_UPLOAD_SUCCESS", (error) ? "TRUE" : "FALSE");
        params.put("Type", "API");
        JioAnalyticsManager.getInstance(context).logEvent("MANUAL_UPLOAD", params);

    }

    /**
     * SORT goes through the user-action helper; logFileSortEvent further down sends a different
     * event, MYFILES_SORT_CHANGED, to both named providers.
     */
    public static void logSortEvent(String sortType, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SORT_TYPE", sortType);
        logUserActionEvent("SORT", params, context);
    }

    /**
     * language.toUpperCase() runs before any check, so a null language throws NullPointerException
     * here instead of being dropped; the conversion uses the default locale. Example: ("en",
     * "Settings") yields LANGUAGE=EN and LOCATION=Settings.
     */
    public static void logSelectedLanguageEvent(Context context, String language, String screen) {

        HashMap<String, String> params = new HashMap<>();
        params.put("LANGUAGE", language.toUpperCase());
        params.put("LOCATION", screen);
        // Goes to both named providers instead of through logUserActionEvent, so no Type key is
        // added to this event.
        sendEventToFirebaseAndCleverTap(context, "User_LangPreference_Selection", params);
    }

    public static void logBackupToggleEvent(Context context, String module, boolean isEnabled) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_TYPE", module.toUpperCase());
    }

    /**
     * Generic file-change logger: the caller supplies the event name, and the two type strings are
     * stored as given under FILE_TYPE and FILE_PARENT_TYPE.
     */
    public static void logModifyFileEvent(String eventName, String fileType, String filepareType, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_TYPE", fileType);
        params.put("FILE_PARENT_TYPE", filepareType);
        logUserActionEvent(eventName, params, context);
    }

    public static void logNetworkPreferenceChangedEvent(String selected, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("OPTION_SELECTED", selected);
        logUserActionEvent("BACKUP_NETWORK_CHANGED", params, context);
    }

    /**
     * Maps the flag to the text ON or OFF instead of using String.valueOf, so true becomes "ON"
     * and not "true".
     */
    public static void logContactBackupEvent(boolean selected, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (selected == true) {
            params.put("OPTION_SELECTED", "ON");
        } else {
            params.put("OPTION_SELECTED", "OFF");
        }
        logUserActionEvent("CONTACT_BACKUP_CHANGED", params, context);
    }

    /**
     * Adds the photo type under STATUS and the quality under PHOTO_QUALITY next to the ON/OFF
     * flag; either string may be null and is then stored as a null value.
     */
    public static void logPhotoBackupEvent(boolean selected, String photoType, String quality, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (selected == true) {
            params.put("OPTION_SELECTED", "ON");
        } else {
            params.put("OPTION_SELECTED", "OFF");
        }
        params.put("STATUS", photoType);
        params.put("PHOTO_QUALITY", quality);
        logUserActionEvent("PHOTO_BACKUP_CHANGED", params, context);
    }

    /**
     * Same ON/OFF convention as the photo method, with the caller's option under STATUS and no
     * quality key.
     */
    public static void logVideoBackupEvent(boolean selected, String option, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (selected == true) {
            params.put("OPTION_SELECTED", "ON");
        } else {
            params.put("OPTION_SELECTED", "OFF");
        }
        params.put("STATUS", option);
        logUserActionEvent("VIDEO_BACKUP_CHANGED", params, context);
    }

    /**
     * Uses the key CONTACTS and the event name AUTOBACKUP_CONTACTS, both different from
     * logContactBackupEvent above, though the ON/OFF mapping is the same.
     */
    public static void logContactBackupSettingEvent(boolean selected, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (selected == true) {
            params.put("CONTACTS", "ON");
        } else {
            params.put("CONTACTS", "OFF");
        }
        logUserActionEvent("AUTOBACKUP_CONTACTS", params, context);
    }

    /**
     * Captures the whole auto-backup settings state in one event: the master switch and the three
     * boolean categories become ON/OFF, while photo and video arrive as caller text and are copied
     * unchanged. Example: (true, "HIGH", "OFF", false, true, false) gives AUTO_BACKUP=ON,
     * PHOTO=HIGH, VIDEO=OFF, AUDIO=OFF, DOCUMENTS=ON, MESSAGES=OFF.
     */
    public static void logFileBackupSettingEvent(boolean selected, String image, String video, boolean audio, boolean doc, boolean message, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (selected == true) {
            params.put("AUTO_BACKUP", "ON");
        } else {
            params.put("AUTO_BACKUP", "OFF");
        }
        params.put("PHOTO", image);
        params.put("VIDEO", video);
        if (audio == true) {
            params.put("AUDIO", "ON");
        } else {
            params.put("AUDIO", "OFF");
        }
        if (doc == true) {
            params.put("DOCUMENTS", "ON");
        } else {
            params.put("DOCUMENTS", "OFF");
        }
        if (message == true) {
            params.put("MESSAGES", "ON");
        } else {
            params.put("MESSAGES", "OFF");
        }
        // Sets Type itself and calls the manager directly; the resulting map is the same one that
        // logUserActionEvent would have produced.
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("AUTOBACKUP_SETTINGS", params);
    }

    public static void logUploadScanFileEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_SCANNER", params, context);
    }

    public static void logUploadModeEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("UPLOAD_ALL_ON", params, context);
    }

    /**
     * String.valueOf renders the flag in lower case, so success=true and count=12 give
     * SUCCESS="true" and COUNT="12", unlike the "TRUE"/"FALSE" text that the upload and share
     * methods write.
     */
    public static void logCopyContactsEvent(boolean success, int count, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SUCCESS", String.valueOf(success));
        params.put("COUNT", String.valueOf(count));
        logUserActionEvent("COPY_CONTACTS", params, context);
    }

    public static void logContactUsEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CONTACT_US", params, context);
    }

    public static void logContactDetailClickedEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CONTACT_DETAILS", params, context);
    }

    /**
     * Produces the same TAP_CONTACT_DETAILS event and map as logContactDetailClickedEvent above,
     * by setting Type by hand instead of through the helper.
     */
    public static void logContactDetailsEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("TAP_CONTACT_DETAILS", params);
    }

    public static void logTapOnContactCloudEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CONTACTS_CLOUDBUTTON", params, context);
    }

    public static void logTapOnRestorePopupEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_RESTORE_POPUP", params, context);
    }

    /**
     * SUCCESS is present only on success, with the value "true"; otherwise the event goes out with
     * Type alone, so the absence of the key, not a false value, marks that case.
     */
    public static void logTapYesOnMergePopupEvent(boolean success, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (success == true) {
            params.put("SUCCESS", String.valueOf(true));
        }
        logUserActionEvent("TAP_YES_MERGE_ALL", params, context);
    }

    /**
     * The event name comes from the AnalyticEvent.UserActionEvent constant instead of a literal
     * written in this class.
     */
    public static void logMergeContactSuggestionEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent(AnalyticEvent.UserActionEvent.TAP_MERGE_suggestion, params, context);
    }

    public static void logTapOnMergeEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_MERGE", params, context);
    }

    public static void logTapDiscardAllEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_DISCARD_ALL", params, context);
    }

    /**
     * Same presence-only SUCCESS convention as logTapYesOnMergePopupEvent: the key appears only
     * when success is true.
     */
    public static void logTapYesDiscardAllEvent(boolean success, Context context) {
        HashMap<String, String> params = new HashMap<>();
        if (success == true) {
            params.put("SUCCESS", String.valueOf(true));
        }
        logUserActionEvent("TAP_YES_DISCARD_ALL", params, context);
    }

    public static void logStorageTapEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_STORAGE", params, context);
    }

    public static void logVersionEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_APP_VERSION", params, context);
    }

    public static void logVersionApiCalled(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("VERSION_API_CALLED", params, context);
    }

    public static void logMigrationMyFilesClickedEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("MIGRATION_MY_FILES_CLICKED", params, context);
    }

    public static void logMigrationJiodriveWebClickedEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("MIGRATION_JIODRIVE_1.0_WEB_CLICKED", params, context);
    }

    public static void logHelpLegalEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_HELP_LEGAL", params, context);
    }

    public static void logWhatsNewEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_WHAT_NEW", params, context);
    }

    public static void logDiscardEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_DISCARD", params, context);
    }

    public static void logMergeAllContactEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_MERGE_ALL", params, context);
    }

    public static void logRestoreOverflowContactEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_RESTORE", params, context);
    }

    public static void logCancelRestoreProgressBarEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CANCEL_RESTORE_BAR", params, context);
    }


    public static void logHowTOBackupEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_HOW_TO_BACKUP", params, context);
    }


    public static void logTapCanWeDoBetterEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CAN_BETTER", params, context);
    }

    public static void logAboutJioDriveClicked(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("ABOUT_JIODRIVE", params, context);
    }

    /**
     * Like logCopyContactsEvent, this writes the flag as lower-case "true" or "false" through
     * String.valueOf.
     */
    public static void logRestoreCompleteEvent(boolean success, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SUCCESS", String.valueOf(success));
        logUserActionEvent("RESTORE_COMPLETE", params, context);
    }


    /**
     * Shared tail for the tap-style methods. It writes Type=USER_ACTION into the caller's map,
     * replacing any Type already there, and sends it through the two-argument logEvent, which
     * names no provider. Because it changes the map it is given, callers build a fresh HashMap per
     * call; reusing one across events would carry keys from the earlier event into the later one.
     */
    private static void logUserActionEvent(String eventKey, HashMap<String, String> params, Context context) {
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent(eventKey, params);
    }

    /**
     * Records a send of itemSize files. The count goes under the key "FILE COUNT", which has a
     * space instead of an underscore, so it must be matched exactly when the event is read back;
     * Type is set by hand here.
     */
    public static void logSendFileEvent(boolean
                                                success, String mimeType, String fileType, int itemSize, String inDevice, String source, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("ON_DEVICE", inDevice);
        params.put("FILE_TYPE", mimeType);
        params.put("FILE_PARENT_TYPE", fileType);
        params.put("FILE COUNT", String.valueOf(itemSize));
        params.put("SUCCESS", success ? "TRUE" : "FALSE");

        params.put("Type", "USER_ACTION");
        params.put("SOURCE", source);

        JioAnalyticsManager.getInstance(context).logEvent("SEND_FILES", params);
    }

    /**
     * ERROR is attached only when success is false, so a successful share carries no ERROR key
     * even if errorDesc is non-null. Example: (false, id, ..., "timeout", ...) yields
     * SUCCESS=FALSE and ERROR=timeout.
     */
    public static void logShareLinkEvent(boolean
                                                 success, String shareId, String mimeType, String fileType, int itemSize, String errorDesc, String source, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SHARE_KEY", shareId);
        params.put("FILE_TYPE", mimeType);
        params.put("FILE_PARENT_TYPE", fileType);
        params.put("FILE COUNT", String.valueOf(itemSize));
        params.put("SOURCE", source);
        params.put("SUCCESS", success ? "TRUE" : "FALSE");
        if (!success) params.put("ERROR", errorDesc);

        logUserActionEvent("SHARE_FILES", params, context);
    }

    /**
     * Records which app the user picked to open a file, with the outcome as TRUE or FALSE text and
     * the caller's source screen.
     */
    public static void logOpenWithEvent(boolean success, String fileName, String fileType, String appChosen, String source, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("APP_CHOSEN", appChosen);
        params.put("FILE_TYPE", fileType);
        params.put("FILE_NAME", fileName);
        params.put("SOURCE", source);
        params.put("SUCCESS", success ? "TRUE" : "FALSE");
        logUserActionEvent("OPEN_WITH", params, context);
    }

    /**
     * The caller names the event, so this one method serves several offline-file actions with the
     * same set of keys.
     */
    public static void logOfflineFileEvent(String eventName, String inDevice, String mimeType, String filesize, String fileType, String source, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_TYPE", inDevice);
        params.put("FILE_NAME", mimeType);
        params.put("FILE_PARENT_TYPE", fileType);
        params.put("ON_DEVICE", filesize);
        params.put("SOURCE", source);
        logUserActionEvent(eventName, params, context);
    }

    /**
     * Both durations are longs written as decimal text with no unit conversion; ERROR is attached
     * only when the error string is non-empty, because TextUtils.isEmpty treats null and "" alike.
     */
    public static void logAudioPlayEvent(String eventName, String fileId, String fileParentType, long length, long secondsPlayed, String onDevice, String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_ID", fileId);
        params.put("VIDEO_LENGTH", String.valueOf(length));
        params.put("SECONDS_PLAYED", String.valueOf(secondsPlayed));
        params.put("ON_DEVICE", onDevice);
        params.put("FILE_PARENT_TYPE", fileParentType);
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }
        logUserActionEvent(eventName, params, context);
    }

    /**
     * ON_DEVICE and ERROR are optional here, each skipped when null or empty, whereas the audio
     * variant always writes ON_DEVICE.
     */
    public static void logVideoPlayEvent(String eventName, String fileId, String fileName, String fileParentType, long length, long secondsPlayed, String onDevice, String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_ID", fileId);
        params.put("FILE_NAME", fileName);
        params.put("VIDEO_LENGTH", String.valueOf(length));
        params.put("SECONDS_PLAYED", String.valueOf(secondsPlayed));
        params.put("FILE_PARENT_TYPE", fileParentType);
        if (!TextUtils.isEmpty(onDevice)) {
            params.put("ON_DEVICE", onDevice);
        }
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }
        logUserActionEvent(eventName, params, context);
    }

    /**
     * Writes exactly one of ERROR=TRUE or SUCCESS=TRUE, never both, so readers of the event test
     * which key is present instead of reading a value.
     */
    public static void logViewTrashEvent(boolean error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (error) {
            params.put("ERROR", "TRUE");
        } else {
            params.put("SUCCESS", "TRUE");
        }

        logUserActionEvent("TAP_VIEW_TRASH", params, context);
    }

    public static void logMyFilesTappedEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_MY_FILES", params, context);
    }

    /**
     * With a null or empty error the event carries only Type; any other text is stored under
     * ERROR.
     */
    public static void logMyDevicesTappedEvent(String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }

        logUserActionEvent("TAP_MY_DEVICES", params, context);
    }

    public static void logTapRateJioCloud(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_RATE_JIOCLOUD", params, context);
    }

    /**
     * Caller-named event with no parameters besides the Type that the helper adds.
     */
    public static void logCommentEvent(String eventName, Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent(eventName, params, context);
    }

    public static void logFileInfoEvent(String filename, String filetype, String fileparettype, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_NAME", filename);
        params.put("FILE_TYPE", filetype);
        params.put("FILE_PARENT_TYPE", fileparettype);
        logUserActionEvent("VIEW_FILE_INFO", params, context);
    }

    /**
     * Sets Type directly and sends DELETE_FILE with only the source; the content matches what the
     * user-action helper would build.
     */
    public static void logDeleteOptionEvent(String source, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        params.put("SOURCE", source);

        JioAnalyticsManager.getInstance(context).logEvent("DELETE_FILE", params);
    }

    /**
     * Same shape as logDeleteOptionEvent, under the RENAME event.
     */
    public static void logRenameFile(String source, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        params.put("SOURCE", source);

        JioAnalyticsManager.getInstance(context).logEvent("RENAME", params);
    }

    /**
     * SIGNUP_MODE holds the result of AnalyticEvent.StartupEvent.getLoginMode for the raw mode
     * string, and Type is STARTUP instead of USER_ACTION. ERROR is written only on failure, so the
     * message is not recorded when success is true.
     */
    public static void logSignUpEvent(boolean success, String mode, String message, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SIGNUP_MODE", AnalyticEvent.StartupEvent.getLoginMode(mode));
        params.put("SUCCESS", success ? "TRUE" : "FALSE");
        if (!success) params.put("ERROR", message);

        params.put("Type", "STARTUP");
        JioAnalyticsManager.getInstance(context).logEvent("SIGNUP", params);
    }

    /**
     * Sent as User_App_Login to both named providers. ERROR is written as given, so a null message
     * becomes a null value, and MODE is mapped through getLoginMode as in sign-up.
     */
    public static void logSignInEvent(boolean success, String mode, String message, boolean from_board_invite, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("ERROR", message);

        params.put("MODE", AnalyticEvent.StartupEvent.getLoginMode(mode));

        // SOURCE is Board_invite when the login started from a board invite and User_action in
        // every other case.
        if (from_board_invite) params.put("SOURCE", "Board_invite");
        else
            params.put("SOURCE", "User_action");
        sendEventToFirebaseAndCleverTap(context, "User_App_Login", params);
    }

    /**
     * Goes to the CleverTap provider only, through the three-argument logEvent, without the null
     * and empty-name check that sendEventToFirebaseAndCleverTap applies.
     */
    public static void logLogoutEvent(Context context, String location, String error, String logoutType, String extra) {

        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", location);
        params.put("ERROR", error);
        params.put("LOGOUT_TYPE", logoutType);
        JioAnalyticsManager.getInstance(context).logEvent("User_App_Logout", params, "CleverTap");
    }

    /**
     * Both values are stored even when null, and the event goes to both named providers.
     */
    public static void logMandatoryOTPRequest(String error, String receivingMedium, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ERROR", error);
        params.put("RECEIVING_MEDIUM", receivingMedium);
        sendEventToFirebaseAndCleverTap(context, "User_OTP_Request", params);
    }

    public static void logSilentLoginNotificationTriggeredEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("SILENT_LOGIN_NOTIFICATION", params, context);
    }

    public static void logTapOnSilentNotificationEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_LOGIN_NOTIFICATION", params, context);
    }

    /**
     * The second argument is stored under SOURCE as it is.
     */
    public static void logTapSBSystemTryNotification(Context context, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", s);
        logUserActionEvent("NOTIFICATION_TAPPED", params, context);
    }


    /**
     * Manual contact backup goes to both named providers with the error under
     * CONTACT_BACKUP_ERROR, while the automatic variant below uses the helper and the key RESULT.
     */
    public static void logManualContactBackupTriggeredEvent(String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("CONTACT_BACKUP_ERROR", error);
        sendEventToFirebaseAndCleverTap(context, "CONTACTS_MANUAL_BACKUP", params);
    }

    public static void logAutoContactBackupTriggeredEvent(String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("RESULT", error);
        logUserActionEvent("CONTACTS_AUTO_BACKUP", params, context);
    }

    /**
     * Stores the caller's text under RESULT unchanged; nothing here converts it to TRUE or FALSE.
     */
    public static void logSaveMergeContactEvent(String success, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("RESULT", success);
        logUserActionEvent("SAVE_CONTACT", params, context);
    }

    /**
     * The key Contact_Merge_Error is mixed-case, and HashMap keys are case-sensitive, so it has to
     * be read back with exactly this spelling.
     */
    public static void logContactsMergedEvent(String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Contact_Merge_Error", error);
        sendEventToFirebaseAndCleverTap(context, "CONTACT_MERGE", params);
    }

    public static void logEnableLock(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("ENABLE_LOCK", params, context);
    }

    public static void logDisableLock(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("DISABLE_LOCK", params, context);
    }

    /**
     * Forwards the caller's own map to the CleverTap provider without copying it or adding Type,
     * and without the null and empty checks that sendEventToFirebaseAndCleverTap applies.
     */
    public static void logClevertapEvent(String event, HashMap<String, String> params, Context context) {
        logEventToProvider(event, params, context, "CleverTap");
    }


    /**
     * Pure pass-through to the manager; user identity and exception reporting build no parameter
     * map.
     */
    public static void setUserName(String userName, Context context) {

        JioAnalyticsManager.getInstance(context).setUserName(userName);
    }

    public static void setUserIdentification(String id, Context context) {

        JioAnalyticsManager.getInstance(context).setUserIdentification(id);
    }

    /**
     * Hands the exception object itself to the manager instead of turning it into an event map.
     */
    public static void logException(Exception e, Context context) {
        JioAnalyticsManager.getInstance(context).logException(e);
    }

    /**
     * Carries Type, SOURCE and ANALYTICTYPE=ALL together; it is the only method here that sets
     * both Type=USER_ACTION and ANALYTICTYPE=ALL.
     */
    public static void logAppLunchEvent(Context context, String source) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        params.put("SOURCE", source);
        params.put("ANALYTICTYPE","ALL");


        JioAnalyticsManager.getInstance(context).logEvent("APP_LAUNCH", params);
    }

    /**
     * Uses the manager's logScreenName instead of logEvent, so no parameter map is built for
     * screen paths.
     */
    public static void logScreenViewEvent(String path, Context context) {

        JioAnalyticsManager.getInstance(context).logScreenName(path);
    }

    /**
     * STATUS is always written, and ERROR is written only when the error text is non-empty.
     */
    public static void logChangeEmailEvent(String status, String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("STATUS", status);
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }
        logUserActionEvent("CHANGE_EMAILID", params, context);
    }

    public static void logChangeNumberEvent(String status, String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("STATUS", status);
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }
        logUserActionEvent("CHANGE_NUMBER", params, context);
    }

    /**
     * Same optional-ERROR rule as the email and number methods, with the picture source added
     * under SOURCE.
     */
    public static void logChangeProfilePicEvent(String status, String source, String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", source);
        params.put("STATUS", status);
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }
        logUserActionEvent("CHANGE_PROFILE_PIC", params, context);
    }

    /**
     * OTP_RECEIVED holds the caller's status text, and ERROR is optional as in the change-email
     * method.
     */
    public static void logOtpReceivedEvent(String status, String error, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("OTP_RECEIVED", status);
        if (!TextUtils.isEmpty(error)) {
            params.put("ERROR", error);
        }
        logUserActionEvent("CHANGE_NUMBER", params, context);
    }

    public static void logUserProfileEvent(Context context) {

        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_USER_PROFILE", params, context);
    }

    /**
     * Context comes first here, unlike most methods above; the error text goes under
     * Message_Backup_Error to both named providers.
     */
    public static void postMessageBackupEvent(Context context, String messageError) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Message_Backup_Error", messageError);
        sendEventToFirebaseAndCleverTap(context, "MESSAGE_BACKUP_COMPLETE", params);
    }

    /**
     * Restore outcomes for contacts and messages each use their own mixed-case error key, and both
     * go to both named providers.
     */
    public static void logContactRestoreEvent(Context context, String errorMessage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Contact_Restore_Error", errorMessage);
        sendEventToFirebaseAndCleverTap(context, "CONTACT_RESTORE", params);
    }

    /**
     * The key is spelled Message_Restore_error with a lower-case e; since keys are case-sensitive
     * it must be read back exactly so.
     */
    public static void logMessageRestoreEvent(Context context, String errorMessage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Message_Restore_error", errorMessage);
        sendEventToFirebaseAndCleverTap(context, "MESSAGE_RESTORE", params);
    }

    /**
     * Takes an Activity, which is a Context, so it can be passed to
     * sendEventToFirebaseAndCleverTap; eventType is stored as SOURCE and eventName becomes the
     * event.
     */
    public static void logFileOperationEvent(Activity activityInstance, String eventName, String eventType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", eventType);
        sendEventToFirebaseAndCleverTap(activityInstance, eventName, params);
    }

    /**
     * Same as logFileOperationEvent, with the file type added under FILE_TYPE.
     */
    public static void logFileOperationFileTypeEvent(Activity activityInstance, String eventName, String eventType, String jioFileType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", eventType);
        params.put("FILE_TYPE", jioFileType);
        sendEventToFirebaseAndCleverTap(activityInstance, eventName, params);
    }

    /**
     * The three public-share methods send straight to the manager with ANALYTICTYPE=FIREBASE and
     * SCREEN=PUBLICSHARE and no Type key; they differ only in event name.
     */
    public static void postShareLinkFilesViewed(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        params.put("SCREEN", "PUBLICSHARE");
        JioAnalyticsManager.getInstance(context).logEvent("FILE_VIEWED", params);

    }

    public static void postShareLinkFilesDownloaded(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        params.put("SCREEN", "PUBLICSHARE");
        JioAnalyticsManager.getInstance(context).logEvent("FILE_DOWNLOAD", params);

    }

    public static void postShareLinkFilesVisitMyFiles(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        params.put("SCREEN", "PUBLICSHARE");
        JioAnalyticsManager.getInstance(context).logEvent("VISIT_MYFILES", params);
    }


    /**
     * The empty map still passes the guard in sendEventToFirebaseAndCleverTap, since only a null
     * map is rejected, so the event goes out with no parameters.
     */
    public static void logFreeUpSpaceCalculatedEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        sendEventToFirebaseAndCleverTap(context, "FREE_SPACE_CALCULATED", params);

    }

    /**
     * This and the four methods after it each send an empty user-action map under their own
     * upload-sheet event name.
     */
    public static void logTapUploadEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_UPLOAD_BUTTON", params, context);
    }

    public static void logTapCameraUploadEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CAMERA_UPLOAD", params, context);
    }

    public static void logTakeVideoUploadEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_VIDEO_UPLOAD", params, context);
    }

    public static void logOtherFileUploadEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_OTHER_UPLOAD", params, context);
    }

    public static void logStopFileUploadEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CROSS_UPLOAD", params, context);
    }

    /**
     * Stores itemCount as decimal text under "FILE COUNT" (with a space), the same key the send
     * and share events use; moving 7 items gives "7".
     */
    public static void logFileMoveEvent(int itemCount, String formFile, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_TYPE", formFile);
        params.put("FILE COUNT", String.valueOf(itemCount));

        logUserActionEvent("MOVE", params, context);
    }

    /**
     * The filter name is copied unchanged under FILTER_TYPE.
     */
    public static void logFileFilterEvent(String filter, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("FILTER_TYPE", filter);
        logUserActionEvent("FILTER", params, context);
    }

    /**
     * Tagged with ANALYTICTYPE=FIREBASE only; no Type key is added.
     */
    public static void postFileAutoBackUpComplete(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("FILE_BACKUP_COMPLETE", params);
    }

    /**
     * ERROR is skipped only for null; an empty string passes this test and is stored, unlike the
     * TextUtils.isEmpty checks used elsewhere.
     */
    public static void postReferralEvent(String SUCCESS, String ERROR, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ACTION_TAKEN", SUCCESS);
        if(ERROR != null)
        params.put("ERROR", ERROR);
        sendEventToFirebaseAndCleverTap(context, "User_RefCode_Entered", params);
    }

    /**
     * The share source is stored under SOURCE and sent to both named providers.
     */
    public static void postReferralCodeShareEvent(Context context, String source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", source);
        sendEventToFirebaseAndCleverTap(context, "REFERRALCODE_SHARED", params);
    }


    public static void logUpgradeClickedEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_STORAGE_UPGRADE", params, context);
    }

    /**
     * Empty map sent to both named providers; the guard accepts it because the map is non-null.
     */
    public static void postContactSearchEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        sendEventToFirebaseAndCleverTap(context, "CONTACT_BACKUP_SEARCH", params);
    }

    /**
     * Sends User_Screen_View to the CleverTap provider only, recording the target screen under
     * SCREEN.
     */
    public static void logScreenViewed(Context context, String targetScreen, String sourceScreen){
        HashMap<String, String> params = new HashMap<>();
        params.put("SCREEN", targetScreen);
        logEventToProvider("User_Screen_View", params, context, "CleverTap");
    }

    /**
     * The flag picks the event name instead of a parameter: true sends User_BackupFolder_ToggledOn
     * and false sends User_BackupFolder_ToggledOff. The module is camel-cased by Util.toCamelCase
     * before it is stored.
     */
    public static void logFolderToggleEvent(Context context, String module, boolean isEnabled) {
        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_TYPE", Util.toCamelCase(module));
        sendEventToFirebaseAndCleverTap(context, isEnabled ? "User_BackupFolder_ToggledOn" : "User_BackupFolder_ToggledOff", params);
    }

    /**
     * Firebase provider only, through the guarded helper, with the caller's location under
     * LOCATION.
     */
    public static void logFileBrowsedEvent(Context context, String requestedFrom) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", requestedFrom);
        sendEventToFirebase(context, "FILES_BROWSED", params);
    }

    /**
     * requestedFrom is dereferenced for its screen location, so it must be non-null. The file type
     * is derived by Util.getFileTypeForAnalytics from the internal path and MIME type and then
     * camel-cased; the event name matches postShareLinkFilesViewed, but the route and keys differ.
     */
    public static void logFileViewedEvent(Context context, String filepathInternal, String mimeType, JioConstant.ScreenLocation requestedFrom) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", requestedFrom.getScreenLoaction());
        params.put("FILE_TYPE", Util.toCamelCase(Util.getFileTypeForAnalytics(filepathInternal, mimeType)));
        sendEventToFirebaseAndCleverTap(context, "FILE_VIEWED", params);
    }

    /**
     * Firebase only; the module string goes in as given, without the camel-casing that
     * logFileViewedEvent applies.
     */
    public static void logMediaPlayEvent(Context context, String module, JioConstant.ScreenLocation requestedFrom) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", requestedFrom.getScreenLoaction());
        params.put("FILE_TYPE", module);
        sendEventToFirebase(context, "MEDIA_PLAYED", params);
    }

    /**
     * Sends the generic TAP event to both named providers with the caller's location;
     * logTapHamburgerIcon also emits TAP, but through the user-action helper with a fixed
     * location.
     */
    public static void logTapEvent(Context context, String filepathInternal) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", filepathInternal);
        sendEventToFirebaseAndCleverTap(context, "TAP", params);
    }


    /**
     * Same shape as logTapEvent under the CLICK_PLUS event name.
     */
    public static void logTapPlusEvent(Context context, String filepathInternal) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", filepathInternal);
        sendEventToFirebaseAndCleverTap(context, "CLICK_PLUS", params);
    }

    /**
     * The three free-up-space methods set ANALYTICTYPE=FIREBASE and Type=USER_ACTION by hand and
     * differ only in event name.
     */
    public static void logFreeupSpaceHowitWorksClicked(Context context){
            HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("FREEUPSPACE_HOWITWORKS", params);

    }

    public static void logFreeupSpaceCancelClicked(Context context){
            HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("FREEUPSPACE_CANCEL", params);

    }

    public static void logFreeupSpaceFinished(Context context){
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("FREEUPSPACE_COMPLETE", params);

    }


    /**
     * Empty user-action map under CREATE_FOLDER.
     */
    public static void logCreateFolderEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("CREATE_FOLDER", params,  context);
    }

    /**
     * The notification type is copied under NOTIFICATION_TYPE before the helper adds Type.
     */
    public static void logDeleteAppNotificationEvent(String filter, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("NOTIFICATION_TYPE", filter);
        logUserActionEvent("DELETE_NOTIFICATION", params, context);
    }

    public static void logAccessAllowManegeCallsEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("ALLOW_PHONE_ACCESS", params, context);
    }

    public static void logSettingMenuOptionEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_SETTINGS", params, context);
    }

    /**
     * These three message-screen methods set Type themselves and call the manager directly; their
     * maps equal what the helper would build.
     */
    public static void logTapMenuMessagesEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("TAP_MESSAGES", params);
    }

    public static void logTapOtherMessagesScreenEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("OTHER_MESSAGES_SCREEN", params);
    }

    public static void logTapMessagesScreenEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        JioAnalyticsManager.getInstance(context).logEvent("MESSAGES_SCREEN", params);
    }

    public static void logTapMenuContactEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CONTACTS", params, context);
    }

    public static void logMenuOptionBoardEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_BOARD", params, context);
    }

    public static void logMenuOptionNotificationEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_NOTIFICATIONS_MENU", params, context);
    }

    //board events

    public static void logStartCreateBoardJourneyEvent(String action, Context context) {
        // The caller's starting screen is stored under CREATE_BOARD_START_SCREEN before the helper
        // adds Type.
        HashMap<String, String> params = new HashMap<>();
        params.put("CREATE_BOARD_START_SCREEN", action);
        logUserActionEvent("TRIGGER_CREATE_BOARD", params, context);
    }


    /**
     * Uses the key TYPE in capitals for the caller's action; HashMap keys are case-sensitive, so
     * this key is separate from the Type key that the user-action helper writes.
     */
    public static void logCreateBoardEvent(Context context, String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("TYPE", action);
        sendEventToFirebaseAndCleverTap(context, "CREATE_BOARD",params);
    }

    public static void logAddToBoardEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("ADD_TO_BOARD", params, context);
    }

    public static void logAddToAnotherBoardEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("ADD_TO_ANOTHER_BOARD", params, context);
    }

    /**
     * The event name comes from the AnalyticEvent.UserActionEvent constant, and Type is set by
     * hand next to the caller's source.
     */
    public static void logTapBoardUploadEvent(String action, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        params.put("SOURCE", action);

        JioAnalyticsManager.getInstance(context).logEvent(AnalyticEvent.UserActionEvent.TAP_UPLOAD_BOARD, params);
    }

    /**
     * These five local suggestion and backup methods each send ANALYTICTYPE=FIREBASE alone under a
     * different event name; the mixed-case names are sent exactly as written.
     */
    public static void postLocalSuggestionCreated(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("Local_suggestion_created", params);
    }

    public static void postLocalSuggestionSent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("Local_suggestion_sent", params);
    }

    public static void postLocalSuggestionClicked(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("Local_suggestion_clicked", params);
    }

    public static void postLocalBackupSent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("Local_Backup_sent", params);
    }


    public static void postLocalBackupCicked(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("Local_backup_clicked", params);
    }

    //suggested board card click
    public static void logSuggestedBoardCardClickEvent(boolean action, Context context) {
        // Exactly one of the two keys is present per event: true writes CREATE=YES and false
        // writes DISMISS=YES.
        HashMap<String, String> params = new HashMap<>();
        if(action)
            params.put("CREATE","YES");
        else
            params.put("DISMISS","YES");
        logUserActionEvent("SUGGESTED_BOARD", params, context);
    }

    /**
     * The caller passes the event name and the map stays empty; a null or empty name is dropped
     * without error by the guard in sendEventToFirebaseAndCleverTap.
     */
    public static void logSuggestedBoardCreatedEvent(String boardEventType, Context context) {
        HashMap<String, String> params = new HashMap<>();
        sendEventToFirebaseAndCleverTap(context, boardEventType, params);
    }

    /**
     * The caller's action text is stored under STATUS.
     */
    public static void logDeleteSuggestedBoard(String action, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("STATUS", action);
        logUserActionEvent("BOARD_DELETED", params, context);
    }

    public static void logLeaveBoardEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_LEAVE_BOARD", params, context);
    }

    public static void logRemoveMemberEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_REMOVE_MEMBER", params, context);
    }

    public static void logOpenBoardInfoClickEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_BOARD_INFO", params, context);
    }
    /**
     * Sets Type by hand and records the invite type under SOURCE.
     */
    public static void logInviteContributorEvent(String type, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        params.put("SOURCE", type);
        JioAnalyticsManager.getInstance(context).logEvent("TAP_INVITE_CONTRIBUTORS", params);
    }

    public static void logSearchBoardEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_SEARCH_BOARDS", params, context);
    }

    /**
     * The snapshot number is written as decimal text, so 3 becomes "3".
     */
    public static void logSnapshotSelectedEvent(int snapshotNumber, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SNAPSHOT_NO", String.valueOf(snapshotNumber));
        logUserActionEvent("TAP_SNAPSHOT", params, context);
    }



    public static void logTapOnPlustBtnBoardDetail(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_PLUS_BOARD_DETAIL", params, context);
    }

    public static void logJoinBoardInviteEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_JOIN_BOARDINVITE", params, context);
    }

    public static void logCancelBoardInviteEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_CANCEL_BOARDINVITE", params, context);
    }

    public static void logBoardCreateEvent(Context context) {
        JioAnalyticsManager.getInstance(context).logEvent("TAP_CREATE_BOARD", null);
    }

    /**
     * Emits the same event as logTapRateJioCloud, so the two entry points cannot be told apart in
     * the resulting data.
     */
    public static void logTapLoveJioCloud(Context context) {
        HashMap<String, String> params = new HashMap<>();
        logUserActionEvent("TAP_RATE_JIOCLOUD", params, context);
    }

    /**
     * Empty map sent to both named providers.
     */
    public static void logCustomeCareTapEvent(Context context) {
        HashMap<String, String> params = new HashMap<>();
        sendEventToFirebaseAndCleverTap(context, "User_CustomerCare_TAP", params);
    }

    /**
     * The caller chooses both the key (type) and its value (key), so logEditProfileEvent("VALUE",
     * "EVT", "FIELD", ctx) sends EVT with {FIELD: VALUE}; a null type becomes a null key, which
     * HashMap allows.
     */
    public static void logEditProfileEvent(String key, String eventName,  String type, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put(type, key);
        sendEventToFirebaseAndCleverTap(context, eventName, params);
    }

    /**
     * The parameter is any Context; the location is the fixed text Hamburger.
     */
    public static void logTapHamburgerIcon(Context baseApplication) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", "Hamburger");
        logUserActionEvent("TAP", params, baseApplication);
    }


    /**
     * The caller's text is stored under ERROR and the source under SOURCE, both unchecked, and
     * sent to both named providers.
     */
    public static void logUserEmailVerification(String key, String source, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ERROR", key);
        params.put("SOURCE", source);
        sendEventToFirebaseAndCleverTap(context, "User_Email_Verification", params);
    }

    /**
     * MAPPING and ERROR are both written as given, even when null.
     */
    public static void logTroubleLoginTapEvent(String key, String error, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MAPPING", key);
        params.put("ERROR", error);
        sendEventToFirebaseAndCleverTap(context, "User_TroubleLogin_Tap", params);
    }

    /**
     * The caller's text is stored under QRCODE_SCANNED_ERROR for the QRCODE_SCANNED event.
     */
    public static void logQRCodeEvent(String key, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("QRCODE_SCANNED_ERROR", key);
        sendEventToFirebaseAndCleverTap(context, "QRCODE_SCANNED", params);
    }


    /**
     * Screen goes under LOCATION and the chosen network under NETWORK, sent to both named
     * providers.
     */
    public static void logNetworkSelectionEvent(Context context, String key, String screen) {
        HashMap<String, String> params = new HashMap<>();
        params.put("LOCATION", screen);
        params.put("NETWORK", key);
        sendEventToFirebaseAndCleverTap(context, "User_Network_Selection", params);
    }

    /**
     * eventType is stored as SOURCE and successKey as NAME under the caller-supplied event name.
     */
    public static void logEmailVerificationNotificationRequest(String screenKey, String key, String successKey, String eventType, String eventName, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", eventType);
        params.put("NAME", successKey);
        sendEventToFirebaseAndCleverTap(context, eventName, params);
    }

    /**
     * status becomes text through string concatenation, so 500 becomes "500" under ERROR; LOGS and
     * TEJ_ERROR_CODE are added only when non-empty. TYPE=API and SUCCESS=FALSE are fixed, and the
     * event name comes from the caller.
     */
    public static void logErrorEvents(int status, String screen, String errorKey, String code, String eventType, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ERROR", ""+status);
        if (!TextUtils.isEmpty(errorKey)) {
            params.put("LOGS", errorKey);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("TEJ_ERROR_CODE", code);
        }
        params.put("TYPE", "API");
        params.put("SUCCESS", "FALSE");
        if (!TextUtils.isEmpty(screen)) {
            params.put("USER_NAME", screen);
        }
        JioAnalyticsManager.getInstance(context).logEvent(eventType, params);
    }

    /**
     * Hands the caller's Object-valued profile map to the manager method of the same name, unlike
     * the String maps used for events.
     */
    public static void pushUserProfile(Map<String, Object> profile, Context context) {
        JioAnalyticsManager.getInstance(context).pushUserProfile(profile);
    }

    /**
     * Same pass-through as pushUserProfile, to the manager's updateUserProfile.
     */
    public static void updateUserProfile(Map<String, Object> profile, Context context) {
        JioAnalyticsManager.getInstance(context).updateUserProfile(profile);
    }



    /**
     * Converts a loosely typed property map into the String map that logEvent takes, keeping only
     * String values and upper-casing them. Numbers, booleans and null values are dropped. Example:
     * {screen: "home", count: 2} becomes {screen: HOME}. A null properties map throws
     * NullPointerException at entrySet, and the result goes to the CleverTap provider only.
     */
    public static void logReactEvent(Context context, String type, HashMap<String,Object> properties) {
        HashMap<String, String> eventString = new HashMap<>();
        // The raw Map.Entry needs the casts; the key cast holds because the map is declared with
        // String keys.
        for (Map.Entry entry : properties.entrySet()) {
            if (entry.getValue() instanceof String)
                eventString.put((String) entry.getKey(), entry.getValue().toString().toUpperCase());
        }
        JioAnalyticsManager.getInstance(context).logEvent(type, eventString, "CleverTap");
    }


    /**
     * Sends the same empty map object to the CleverTap provider and then to Firebase; unlike
     * sendEventToFirebaseAndCleverTap there is no guard, and the provider order is reversed.
     */
    public static void logReactEventWithoutProperty(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        JioAnalyticsManager.getInstance(context).logEvent(type, params, "CleverTap");
        JioAnalyticsManager.getInstance(context).logEvent(type, params, "Firebase");
    }

    /**
     * Sends nothing at all when context is null, type is null or empty, or params is null.
     * Otherwise the same map object goes first to the Firebase provider and then to CleverTap; an
     * empty map still passes, so events without parameters are allowed.
     */
    public static void sendEventToFirebaseAndCleverTap(Context context, String type,  HashMap<String, String> params) {
        if(context != null && !TextUtils.isEmpty(type) && params != null) {
            JioAnalyticsManager.getInstance(context).logEvent(type, params, "Firebase");
            JioAnalyticsManager.getInstance(context).logEvent(type, params, "CleverTap");
        }
    }

    /**
     * Same guard as sendEventToFirebaseAndCleverTap, but only the Firebase provider is called.
     */
    public static void sendEventToFirebase(Context context, String type,  HashMap<String, String> params) {
        if(context != null && !TextUtils.isEmpty(type) && params != null) {
            JioAnalyticsManager.getInstance(context).logEvent(type, params, "Firebase");
        }

    }

    /**
     * Private single-provider send used by logClevertapEvent, logScreenViewed and logSearchEvent;
     * it has no guard and passes the provider string on exactly as given.
     */
    private static void logEventToProvider(String event, HashMap<String, String> params,
                                           Context context, String source) {
        JioAnalyticsManager.getInstance(context).logEvent(event, params, source);
    }

    /**
     * Passes the caller's map of names to Boolean flags to the manager unchanged.
     */
    public static void setAnalyticsStatus(HashMap<String, Boolean> params, Context context) {
        JioAnalyticsManager.getInstance(context).setAnalyticsStatus(params);
    }


    /**
     * Same shape as the upload events but with DOWNLOAD_MODE; SUCCESS follows the success flag
     * directly, so true gives SUCCESS=TRUE.
     */
    public static void logDownloadEvent(boolean
                                                success, String mimeType, String type, long size, String
                                                destination, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_NAME", mimeType);
        params.put("FILE_TYPE", type);
        params.put("FILE_SIZE", String.valueOf(size));
        params.put("DOWNLOAD_MODE", destination);
        params.put("SUCCESS", (success) ? "TRUE" : "FALSE");
        params.put("Type", "API");
        JioAnalyticsManager.getInstance(context).logEvent("DOWNLOAD", params);
    }

    /**
     * Sends MYFILES_SORT_CHANGED to both named providers, distinct from the SORT event that
     * logSortEvent sends through the helper.
     */
    public static void logFileSortEvent(String sortType, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SORT_TYPE", sortType);
        sendEventToFirebaseAndCleverTap(context, "MYFILES_SORT_CHANGED", params);
    }

    /**
     * Uses the single-provider route, with the search source under SOURCE.
     */
    public static void logSearchEvent(String action, Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("SOURCE", action);
        logEventToProvider("FILE_SEARCH", params, context, "CLEVERTAP");
    }

    /**
     * The caller's type is used as the event name and the place under PLACE, sent to the CleverTap
     * provider only.
     */
    public static void postPlayedEvent(Context context, String place, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("PLACE", place);
        JioAnalyticsManager.getInstance(context).logEvent(type, params, "CleverTap");
    }

    /**
     * Tagged with ANALYTICTYPE=FIREBASE only, with no Type key.
     */
    public static void postRecentFilesTap(Context context) {

        HashMap<String, String> params = new HashMap<>();
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("Tap_Recent_Files", params);
    }

    /**
     * The notification type is stored under NOTIFICATION_TYPE before the helper adds Type.
     */
    public static void logNotification(String filter, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("NOTIFICATION_TYPE", filter);
        logUserActionEvent("NOTIFICATION", params, context);
    }

    /**
     * module.toUpperCase() throws on null. TYPE and ANALYTICTYPE=FIREBASE go through the
     * two-argument logEvent, while logNotificationDelivieredEvent below sends the same event name
     * to both named providers with different keys.
     */
    public static void logNotificationDelivered(Context context, String module) {

        HashMap<String, String> params = new HashMap<>();
        params.put("TYPE", module.toUpperCase());
        params.put("ANALYTICTYPE", "FIREBASE");
        JioAnalyticsManager.getInstance(context).logEvent("NOTIFICATION_DELIVERED", params);
    }

    /**
     * The delivery location is stored under DELIVERED_LOCATION next to the notification type.
     */
    public static void logNotificationDelivieredEvent(Context context, String notificationType, String key) {

        HashMap<String, String> params = new HashMap<>();
        params.put("NOTIFICATION_TYPE", notificationType);
        params.put("DELIVERED_LOCATION", key);
        sendEventToFirebaseAndCleverTap(context, "NOTIFICATION_DELIVERED", params);
    }

    /**
     * The tap location and notification type are sent to both named providers.
     */
    public static void logTapNotificationEvent(Context context, String key, String notificationType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("TAP_LOCATION", key);
        params.put("NOTIFICATION_TYPE", notificationType);
        sendEventToFirebaseAndCleverTap(context, "TAP_NOTIFICATION", params);
    }

    /**
     * Type is set by hand, and the event goes through the two-argument logEvent.
     */
    public static void logTapNotificationToLaunchApp(Context context, String notificationType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("Type", "USER_ACTION");
        params.put("NOTIFICATION_TYPE", notificationType);
        JioAnalyticsManager.getInstance(context).logEvent("APP_LAUNCH_NOTIFICATION", params);
    }

    /**
     * LOGS and ERROR_CODE are optional, skipped when null or empty, but ERROR_ORIGIN is always
     * written, even when null; the fixed TYPE=API and SUCCESS=FALSE mark the event as a failed API
     * call.
     */
    public static void logSSOErrorEvents(String screen, String code, String errorOrigin, Context context) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(screen)) {
            params.put("LOGS", screen);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("ERROR_CODE", code);
        }
        params.put("ERROR_ORIGIN", errorOrigin);
        params.put("TYPE", "API");
        params.put("SUCCESS", "FALSE");

        JioAnalyticsManager.getInstance(context).logEvent("SSO_FAILURE", params);
    }

}
