/*
 * Holds shared constants for the contact code: three boolean flags all set to false, integer alarm
 * ids, string codes and date format patterns. It also holds enums for pending intent kinds,
 * database operation types and contact tags. Every field is a compile-time constant except
 * sHasMore, which is mutable static state seen by all code that uses this class.
 */
package com.vallelia.jio.jiosdk.contact;

public class AMConstants {
    public static final boolean SAVE_CAB_LOGS = false;
    public static final boolean SAVE_BACKUP_LOGS = false;
    public static final boolean SAVE_BACKUP_REQUEST = false;

    public static final int BACKUP_ALARM_ID = 92304;
    public static final int BACKUP_CANCEL_ALARM_ID = 235457;
    public static final int RESTORE_CANCEL_ALARM_ID = 23458;
    public static final float NUM_ONE_SIXTY = 160.0f;
    public static final String INVALID_CONTACT_ERROR_TEJAB016 = "TEJAB016";
    public static final String PSEUDO_MIME_TYPE_DISPLAY_NAME = "#displayName";
    public static final String CONTACT_ALREADY_DELETED = "TEJAB0402";
    public static final String CONTACT_ALREADY_EXIST_AND_MERGED= "TEJAB0419";

    //Exceptions
    public static final String EXCEPTION = "Exception Message: ";
    public static final int BACKUP_CANCEL = 0;
    public static final int RESTORE_CANCEL = 1;
    public static final String CANCEL_TYPE = "cancel_type";
    public static final int GET_LIST = 2;
    public static final String DATE_FORMAT_EVENT_SERVER = "yyyy-MM-dd";
    public static final String DATE_FORMAT_EVENT_DISPLAY = "dd MMM, yyyy";
    public static final String SERVER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS";
    public static final String NO_NAME = "(No Name)";
    /*Merge status-----*/
    public static final String MERGE_STATUS = "MA";
    public static final String SKIP = "skip";
    public static final String COPY_IS_IN_PROGRESS = "com.rjil.cablist.copy_is_in_progress";
    public static final int SEARCH = 1;
    /**
     * Starts as false and is not final, so any class can change it while running, and every reader
     * sees the value last written.
     */
    public static boolean sHasMore = false;

    public enum PendingIntentType {
        CANCEL_ALARM_TO_CANCEL_BACKUP, CANCEL_ALARM_TO_CANCEL_RESTORE
    }

    public enum DatabaseOperationType {
        INSERT_INTO_CONTACTS_DB,
        INSERT_OR_REPLACE_CONTACTS,
        DELETE_CONTACTS,
        ADD_INTO_ADDRESS_BOOK,
        INSERT_PROFILE_DATA,
        INSERT_INTO_SETTINGS,
        UPDATE_INTO_SETTINGS,
        INSERT_INTO_DEVICE_MAPPING,
        INSERT_INTO_BACKUP_MAPPING
    }

    /**
     * Each constant carries a lowercase tag string that getType returns. For example, MODIFIED_TAG
     * gives "update" rather than "modified", and ADD_TAG gives "add".
     */
    public enum ContactTag {
        ADD_TAG("add"),
        DELETE_TAG("delete"),
        MODIFIED_TAG("update"),
        IGNORED_TAG("ignored");

        private final String tag;

        ContactTag(String tag) {
            this.tag = tag;
        }

        public String getType() {
            return tag;
        }
    }
}
