/*
 * Holds constants for the contact code: the Google account type and request key, pseudo MIME keys
 * for display name and formatted address, error flag keys, two int codes, a fallback account name
 * and type, and enums naming request, record-count and database operation types. All values are
 * static and final.
 */
package com.vallelia.jio.jiosdk.contact;

public class AMDBConstant {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    public static final String FORMATTED_NAME_CONTENT_ITEM_TYPE = "#displayName";
    public static final String FORMATTED_ADDRESS_CONTENT_ITEM_TYPE = "#formattedAddress";

    public static final String GOOGLE_REQUEST_KEY_TYPE = "google";
    public static final String IS_SERVER_ERROR = "is_server_error";
    public static final String IS_LOCAL_ERROR = "is_local_error";
    public static final int DEVICE_NAMES = 3;
    public static final int GOOGLE_ACCOUNT_NAMES = 4;
    /**
     * Together with NATIVE_ACCOUNT_TYPE, assigned by the restore path of AMCopyContactManager when
     * the chosen account id matches no device account and is not "Device".
     */
    public static final String NATIVE_ACCOUNT_NAME = "self";
    public static final String NATIVE_ACCOUNT_TYPE = "ntive";
    /**
     * Holds the same value as FORMATTED_NAME_CONTENT_ITEM_TYPE.
     */
    public static final String PSEUDO_MIME_TYPE_DISPLAY_NAME = "#displayName";
    public static final String[] ACCOUNT_TYPE_ARRAY = new String[]{AMDBConstant.GOOGLE_ACCOUNT_TYPE};

    public enum GetOperationType {GET_TOTAL_RECORDS, GET_PROCESSED_RECORDS}

    public enum RequestType {CAB, RESTORE, GET_TRASH, RESTORE_TRASH_CONTACT, DELETE_TRASH_CONTACT, EMPTY_TRASH, EMPTY_TRASH_FOR_CONTACT_ID, DE_DUPE_MERGE, DUPE_SUMMARY}

    public enum DatabaseOperationType {
        INSERT_INTO_CONTACTS_DB, INSERT_OR_REPLACE_CONTACTS,
        DELETE_CONTACTS, ADD_INTO_ADDRESS_BOOK, INSERT_PROFILE_DATA, INSERT_INTO_SETTINGS, UPDATE_INTO_SETTINGS,
        INSERT_INTO_DEVICE_MAPPING,
        INSERT_INTO_BACKUP_MAPPING, INSERT_INTO_ACCOUNT_SETTINGS, INSERT_COPIED_CONTACT_INTO_RAW_MAPPING,
        INSERT_INTO_DEDUPE, INSERT_INTO_CONTACT_MERGE, INSERT_COPIED_CONTACT_INTO_COPY_MAPPING,
        UPDATE_COPIED_CONTACT_INTO_COPY_MAPPING, INSERT_COPIED_CONTACT_INTO_RESTORE_RAW_MAPPING

    }


}
