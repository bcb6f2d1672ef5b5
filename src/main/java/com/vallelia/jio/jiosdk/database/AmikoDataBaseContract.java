package com.vallelia.jio.jiosdk.database;

import android.net.Uri;
import android.provider.BaseColumns;

import com.vallelia.jio.jiosdk.contact.AmikoQueryBuilder;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioConstant;

/**
 * Holds only static members. The nested classes are static, so each one initializes on its own
 * first use, and reading a nested class's fields does not run the outer class's query builder
 * calls.
 */
public final class AmikoDataBaseContract {

    /**
     * A compile-time constant, so the compiler inlines it into callers, and reading it does not
     * trigger initialization of this class or the builder calls below.
     */
    public static final String DATABASE_NAME = "AmikoMobile.db";
    public static final String CONTACT_VIEW_NAME = "VW_Contact";
    /**
     * These three strings are URI path segments, not table names. getContactsContentURI,
     * getExecuteQueryContentURI and getRawQueryContentURI append them to the authority, so
     * whatever matches incoming URIs must use exactly these spellings, including raq_query as
     * written.
     */
    public static final String CONTACT_QUERY = "contact_query";
    public static final String EXECUTE_SQL = "execute_sql";
    public static final String RAQ_QUERY = "raq_query";

    /**
     * Unlike the string literals above, these seventeen fields call methods, so they are not
     * compile-time constants. They are computed once, top to bottom, when this class is first
     * initialized, for example by the first call to getContactViewContentURI(). Each line calls
     * getInstance() again rather than caching the builder. If any builder method throws, class
     * initialization fails with ExceptionInInitializerError, and later uses of the class get
     * NoClassDefFoundError.
     */
    public static final String SQL_CREATE_RAW_CONTACT_MAPPING = AmikoQueryBuilder.getInstance().createRawContactMappingTable();
    public static final String SQL_CREATE_NATIVE_CONTACTS_TEMP = AmikoQueryBuilder.getInstance().createNativeContactsTempTable();
    public static final String SQL_CREATE_SETTING = AmikoQueryBuilder.getInstance().createSettingTable();
    public static final String SQL_CREATE_BACKUP_MAPPING_STATE = AmikoQueryBuilder.getInstance().createBackupMappingStateTable();
    public static final String SQL_CREATE_PROFILE = AmikoQueryBuilder.getInstance().createProfileTable();
    public static final String SQL_CREATE_NETWORK_PROFILE = AmikoQueryBuilder.getInstance().createNetworkProfileTable();
    public static final String SQL_CREATE_CONTACT_INFO = AmikoQueryBuilder.getInstance().createContactInfoTable();
    public static final String SQL_CREATE_ADDRESS_BOOK = AmikoQueryBuilder.getInstance().createAddressBookTable();
    public static final String SQL_CREATE_DEVICE_MAPPING = AmikoQueryBuilder.getInstance().createDeviceMappingTable();
    public static final String SQL_CREATE_TEMP_LOG = AmikoQueryBuilder.getInstance().createTempLogTable();
    public static final String SQL_CREATE_TEMP_LOG_DETAIL = AmikoQueryBuilder.getInstance().createTempLogDetailTable();
    public static final String SQL_CREATE_ACC_SETTINGS = AmikoQueryBuilder.getInstance().createAccSettingsTable();
    public static final String SQL_CREATE_RECENT_CONTRIBUTOR = AmikoQueryBuilder.getInstance().createRecentContributorTable();
    public static final String SQL_CREATE_RESTORE_DELETED_CONTACT = AmikoQueryBuilder.getInstance().createRestoreDeletedContactTable();
    public static final String SQL_CREATE_DEVICE_DETAIL_TABLE = AmikoQueryBuilder.getInstance().createDeviceDetailTable();
    public static final String SQL_CREATE_COPY_CONTACT_TABLE = AmikoQueryBuilder.getInstance().createCopyContactTable();
    public static final String SQL_CREATE_MEDIA_STATUS_TABLE = AmikoQueryBuilder.getInstance().createMediaStatusTable();

    public static Uri getContactViewContentURI() {
        return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + CONTACT_VIEW_NAME);
    }

    public static final Uri getContactsContentURI() {
        return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + CONTACT_QUERY);
    }

    public static final Uri getExecuteQueryContentURI() {
        return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + EXECUTE_SQL);
    }

    public static final Uri getRawQueryContentURI() {
        return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + RAQ_QUERY);
    }

    /**
     * Names and create statement for the thumbnail_files table, keyed by file id. Implementing
     * BaseColumns adds the _ID and _COUNT names, but the create statement defines no _id column,
     * so the table's own key is file_id.
     */
    public abstract static class FilesThumbnail implements BaseColumns {
        public static final String TABLE_NAME = "thumbnail_files";
        /**
         * Declared as the text primary key in the create statement, so each file id has at most
         * one row. A plain insert of an existing id fails, so rewriting a row needs an update or a
         * conflict clause.
         */
        public static final String FILE_ID = "file_id";
        public static final String IMAGE_URL = "image_url";
        public static final String MEDIA_URL = "media_url";
        public static final String FILE_NAME = "file_name";
        public static final String FILE_MIME_TYPE = "file_mimetype";
        public static final String FILE_PATH = "file_path";
        public static final String FILE_DOWNLOAD_PATH = "file_download_path";
        /**
         * Declared Bigint with default 0, which gives it INTEGER affinity in SQLite, so a row
         * inserted without a download id stores 0.
         */
        public static final String DOWNLOAD_ID = "download_id";
        public static final String FILE_STATUS = "file_status";

        /**
         * Not a compile-time constant, because the file_status default comes from a method call,
         * so the string is built when FilesThumbnail is initialized. New rows get the integer
         * returned by the ERROR download status and keep it until code writes another status.
         * Because of "if not exists", changing that value only affects databases where the table
         * has not been created yet.
         */
        public static final String SQL_CREATE_FILE_THUMBNAIL = "create table if not exists "
                + TABLE_NAME + "( "
                + FILE_ID + " text primary key,"
                + IMAGE_URL + " text,"
                + MEDIA_URL + " text,"
                + FILE_NAME + " text,"
                + FILE_MIME_TYPE + " text,"
                + FILE_PATH + " text,"
                + FILE_DOWNLOAD_PATH + " text,"
                + DOWNLOAD_ID + " Bigint default 0,"
                + FILE_STATUS + " integer default " + JioFile.DOWNLOAD_STATUS.ERROR.getValue() + " )";

        public static Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Holds names only, with no SQL; getContentURI addresses raw_contacts_mapping under the main
     * authority. RestoreRawContacts lists the same column names except simple_hash.
     */
    public abstract static class RawContacts implements BaseColumns {
        public static final String TABLE_NAME = "raw_contacts_mapping";
        public static final String NATIVE_CONTACT_ID = "native_contact_id";
        public static final String GLOBAL_UNIQUE_ID = "global_unique_id";
        public static final String SERVER_VERSION = "server_version";
        public static final String PROFILE_BINARY_HASH = "binary_hash";
        public static final String SIMPLE_HASH = "simple_hash";
        public static final String FULL_HASH = "full_hash";
        public static final String ACCOUNT_TYPE = "account_type";
        public static final String ACCOUNT_NAME = "account_name";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }

    }

    /**
     * Unlike most groups here, this class is not abstract. Its column names match Notification's
     * for NotificationId, NotificationCode, BoardKey, BoardName, FileName, ObjectKey, ImageUrl,
     * MediaUrl, UserName, InviteCode, Time, Message, AppEmailId and shouldShow, so the same names
     * read either table, although the two tables' constraints differ.
     */
    public static class TrayNotification implements BaseColumns {
        public static final String TABLE_NAME = "TrayNotification";
        public static final String NOTIFICATION_CODE = "NotificationCode";
        public static final String NOTIFICATION_ID = "NotificationId";
        public static final String BOARD_KEY = "BoardKey";
        public static final String BOARD_NAME = "BoardName";
        public static final String FILE_NAME = "FileName";
        public static final String OBJECT_KEY = "ObjectKey";
        public static final String IMAGE_URL = "ImageUrl";
        public static final String MEDIA_URL = "MediaUrl";
        public static final String USER_NAME = "UserName";
        public static final String INVITE_CODE = "InviteCode";
        public static final String TIME = "Time";
        public static final String MESSAGE = "Message";
        public static final String APP_EMAIL_ID = "AppEmailId";
        /**
         * Column name shouldShow. The create statement below gives it default 1, so a row inserted
         * without this column stores 1.
         */
        public static final String SHOW = "shouldShow";


        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
        /**
         * The _id and _count columns are spelled out literally and match BaseColumns._ID and
         * _COUNT. _id is an autoincrement rowid alias, so ids are not reused after deletes.
         * NotificationId has no UNIQUE constraint here, unlike the notifications table, so
         * repeated inserts of one id create separate rows. Time is DATETIME, which SQLite treats
         * with NUMERIC affinity. The trailing default concatenates the int 1, producing
         * "shouldShow integer default 1 )".
         */
        public static final String SQL_CREATE_TRAY_NOTIFICATION_TABLE = "create table if not exists "

                + TABLE_NAME + "( _id integer primary key autoincrement,"
                + "_count integer,"
                + NOTIFICATION_ID + " text," + NOTIFICATION_CODE + " text," + BOARD_KEY + " text," + BOARD_NAME + " text,"
                + OBJECT_KEY + " text," + FILE_NAME + " text," + IMAGE_URL + " text," + MEDIA_URL + " text,"
                + USER_NAME + " text," + MESSAGE + " text," + INVITE_CODE + " text," + TIME + " DATETIME," + APP_EMAIL_ID + " text,"+
                SHOW+" integer " + "default "+ 1 + " )";

    }

    /**
     * Column names for the file_search table. Every column constant other than FILES_PK has the
     * same value as the same-named constant in Files. FILES_PK equals the literal files_pk primary
     * key written into the Files and NativeFiles create statements, so one set of names reads
     * cursors from these tables.
     */
    public abstract static class FileSearch implements BaseColumns {
        public static final String TABLE_NAME = "file_search";
        public static final String FILES_PK = "files_pk";
        public static final String FILES_CREATED_DATE = "CreatedDate";
        public static final String FILES_LAST_ACCESS_TIME = "file_access_time";
        public static final String FILES_STATUS = "ObjectsStatus";
        public static final String FILES_COL_OBJECT_SIZE = "ObjectSize";

        public static final String FILES_COL_MIME_TYPE = "mimeType";
        public static final String FILES_COL_VERSION = "version";
        public static final String FILES_COL_OBJECT_TYPE = "ObjectType";

        public static final String FILES_COL_FILE_REAL_CREATED_DATE = "file_real_clicked_date";
        public static final String FILES_COL_HIERARCHY_LEVEL = "hierarchyLevel";
        public static final String FILES_COL_MIME_SUB_TYPE = "mimeSubType";
        public static final String FILES_COL_NAME = "ObjectsName";
        public static final String FILES_ADD_STORE_QUOTA = "ObjectsaddToStoreQuota";
        public static final String FILES_IS_FOLDER = "IsFolder";
        public static final String FILES_COL_FILE_KEY = "FileKey";
        public static final String FILES_COL_OBJECT_URL = "ObjectUrl";
        public static final String FILES_FOLDER_CHILD_COUNT = "folderChildCount";
        public static final String FILES_COL_OWNER_PROFILE_PHOTO = "ownerProfileImage";
        public static final String FILES_COL_FILE_TYPE = "fileType";
        public static final String FILES_COL_CHILD_COUNT = "childCount";
        public static final String FILES_COL_PARENT_OBJECT_TYPE = "parentObjectType";
        public static final String FILES_COL_PARENT_OBJECT_NAME = "parentObjectName";
        public static final String FILES_COL_PARENT_NAME = "parentName";
        public static final String FILES_COL_PARENT_KEY = "ParentKey";
        public static final String FILES_COL_MODIFIED_DATE = "ObjectModifiedDate";
        public static final String FILES_COL_LAST_UPDATED_DATE = "ObjectLastUpdatedDate";
        public static final String FILES_COL_OBJECT_KEY = "ObjectsKey";
        public static final String FILES_COL_DESCRIPTION = "ObjectsDescription";
        public static final String FILES_COL_READONLY = "Objectsreadonly";
        public static final String FILES_COL_HIDDEN = "Objectshidden";
        public static final String FILES_COL_LOCKED = "ObjectsLocked";
        public static final String FILES_COL_SOURCE_NAME = "SourceName";
        public static final String FILES_COL_IMAGE_TRANSCODE_URL = "imageTranscodeUrl";
        public static final String FILES_COL_PLAYBACK__URL = "playbackUrl";
        public static final String FILES_COL_SOURCE_FOLDER = "sourceFolder";
        public static final String FILES_COL_LATITUDE = "file_latitude";
        public static final String FILES_COL_LONGITUDE = "file_longitude";
        public static final String FILES_COL_DEVICE_KEY = "deviceKey";
        public static final String FILES_COL_DEVICE_NAME = "deviceName";
        public static final String FILES_COL_OWNER_PROFILE_NAME = "ownerProfileName";
        public static final String FILES_COL_OWNER_USER_ID = "ownerUserId";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Names, schema and maintenance SQL for the Files table and for the fixed-item table
     * initialFileViewListTable. Several SQL strings refer to constants declared further down. They
     * use the qualified Files. form because Java rejects a simple-name read of a later static
     * field inside an initializer. Since those fields are compile-time constants, their final
     * values are already in place.
     */
    public abstract static class Files implements BaseColumns {
        public static final String FILES_CREATED_DATE = "CreatedDate";
        public static final String FILES_STATUS = "ObjectsStatus";
        public static final String FILES_COL_OBJECT_SIZE = "ObjectSize";
        public static final String FILES_COL_MIME_TYPE = "mimeType";
        public static final String FILES_COL_VERSION = "version";
        public static final String FILES_COL_OBJECT_TYPE = "ObjectType";
        public static final String FILES_COL_FILE_REAL_CREATED_DATE = "file_real_clicked_date";
        public static final String FILES_COL_HIERARCHY_LEVEL = "hierarchyLevel";
        public static final String FILES_COL_MIME_SUB_TYPE = "mimeSubType";
        public static final String FILES_COL_NAME = "ObjectsName";
        public static final String FILES_ADD_STORE_QUOTA = "ObjectsaddToStoreQuota";
        public static final String FILES_IS_FOLDER = "IsFolder";
        public static final String FILES_COL_FILE_KEY = "FileKey";
        public static final String FILES_COL_OBJECT_URL = "ObjectUrl";
        public static final String FILES_FOLDER_CHILD_COUNT = "folderChildCount";
        public static final String FILES_COL_OWNER_PROFILE_PHOTO = "ownerProfileImage";
        public static final String FILES_COL_FILE_TYPE = "fileType";
        public static final String FILES_COL_CHILD_COUNT = "childCount";
        public static final String FILES_COL_PARENT_OBJECT_TYPE = "parentObjectType";
        public static final String FILES_COL_PARENT_OBJECT_NAME = "parentObjectName";
        public static final String FILES_COL_PARENT_NAME = "parentName";
        public static final String FILES_COL_PARENT_KEY = "ParentKey";
        public static final String FILES_COL_MODIFIED_DATE = "ObjectModifiedDate";
        public static final String FILES_COL_LAST_UPDATED_DATE = "ObjectLastUpdatedDate";
        public static final String FILES_COL_OBJECT_KEY = "ObjectsKey";
        public static final String FILES_COL_DESCRIPTION = "ObjectsDescription";
        public static final String FILES_COL_READONLY = "Objectsreadonly";
        public static final String FILES_COL_HIDDEN = "Objectshidden";
        public static final String FILES_COL_LOCKED = "ObjectsLocked";
        public static final String FILES_COL_SOURCE_NAME = "SourceName";
        public static final String FILES_COL_IMAGE_TRANSCODE_URL = "imageTranscodeUrl";
        public static final String FILES_COL_PLAYBACK__URL = "playbackUrl";
        public static final String FILES_COL_SOURCE_FOLDER = "sourceFolder";
        public static final String FILES_COL_HREF = "href";
        public static final String FILES_COL_HREF_IMAGE = "hrefImage";
        public static final String FILES_COL_LATITUDE = "file_latitude";
        public static final String FILES_COL_LONGITUDE = "file_longitude";
        public static final String FILES_COL_DEVICE_KEY = "deviceKey";
        public static final String FILES_COL_DEVICE_NAME = "deviceName";
        public static final String FILES_COL_OWNER_PROFILE_NAME = "ownerProfileName";
        public static final String FILES_COL_OWNER_USER_ID = "ownerUserId";
        public static final String FILES_COL_HASH_VALUE = "hash";
        public static final String FILES_COL_OPERATION_TYPE = "operationType";
        public static final String FILES_COL_NEW_OBJECT_NAME = "newObjectsName";
        public static final String FILES_COL_NEW_PARENT_KEY = "newParentKey";
        public static final String DOCUMENT_URL = "document_url";
        public static final String RELATIVE_DOCUMENT_URL = "relative_document_url";
        public static final String FILES_COL_IMAGE_TAG = "file_image_tag";
        public static final String FILES_COL_IS_PANAROMIC = "file_is_panaromic";
        public static final String FILES_COL_ORIGINAL_SIZE = "originalSize";
        public static final String FILES_COL_IS_JIOCLOUD_FILE = "isJiocloudFile";
        /**
         * FILES_NATIVE_ID (files_native_id) and FILES_NATIVE_FILE_ID (native_id) are distinct
         * columns. NativeFiles uses NATIVE_FILES_native_id for the first one, so that name cannot
         * be shared between the two tables.
         */
        public static final String FILES_NATIVE_ID = "files_native_id";
        public static final String FILES_NATIVE_FILE_ID = "native_id";
        public static final String FILES_NATIVE_URI = "native_uri";
        public static final String FILES_NATIVE_SIZE = "native_size";
        public static final String FILES_COL_NATIVE_CREATE_DATE = "native_create_date";
        /**
         * Table name initialFileViewListTable. NativeFiles.NATIVE_FILES_FIXED_ITEMS_TABLE has the
         * same value, so both classes' create, insert, delete and drop statements act on one
         * physical table.
         */
        public static final String FILES_FIXED_ITEMS_TABLE = "initialFileViewListTable";

        /**
         * files_pk is an autoincrement rowid alias. Under SQLite affinity rules, DATETIME, BOOL
         * and long columns get NUMERIC affinity and REAL columns get REAL. IsFolder is NOT NULL
         * with no default, so an insert that omits it fails. The unified_data constraint makes
         * sourceFolder, ObjectsName, ObjectsKey and ParentKey unique together with ON CONFLICT
         * REPLACE: inserting a row equal on all four deletes the old row and stores the new one
         * under a fresh files_pk. SQLite treats NULLs as distinct, so a row with any of the four
         * NULL never conflicts.
         */
        public static final String SQL_CREATE_FILES = "create table if not exists " + Files.TABLE_FILES + " ("
                + "files_pk integer primary key autoincrement, "
                + Files.FILES_COL_NAME + " text, "
                + Files.FILES_COL_DESCRIPTION + " text, "
                + Files.FILES_CREATED_DATE + " DATETIME , "
                + Files.FILES_COL_MODIFIED_DATE + " DATETIME , "
                + Files.FILES_COL_LAST_UPDATED_DATE + " DATETIME , "
                + Files.FILES_STATUS + " text, "
                + Files.FILES_COL_READONLY + " integer default 0, "
                + FILES_COL_HIDDEN + " integer default 0, "
                + Files.FILES_COL_LOCKED + " integer default 0, "
                + Files.FILES_ADD_STORE_QUOTA + " text, "
                + Files.FILES_IS_FOLDER + " BOOL NOT NULL, "
                + Files.FILES_COL_PARENT_KEY + " text, "
                + Files.FILES_COL_OBJECT_SIZE + " REAL, "
                + Files.FILES_COL_OBJECT_KEY + " text, "
                + Files.FILES_COL_FILE_KEY + " text, "
                + Files.FILES_COL_SOURCE_NAME + " text, "
                + Files.FILES_COL_OBJECT_TYPE + " text, "
                + Files.FILES_COL_OBJECT_URL + " text, "
                + Files.FILES_COL_IMAGE_TRANSCODE_URL + " text, "
                + Files.FILES_COL_PLAYBACK__URL + " text, "
                + Files.FILES_COL_SOURCE_FOLDER + " text, "
                + Files.FILES_COL_MIME_TYPE + " text, "
                + Files.FILES_COL_HREF + " text, "
                + Files.FILES_COL_HREF_IMAGE + " text, "
                + Files.FILES_COL_MIME_SUB_TYPE + " text, "
                + Files.FILES_COL_HIERARCHY_LEVEL + " integer default 0, "
                + Files.FILES_COL_LATITUDE + " text, "
                + Files.FILES_COL_LONGITUDE + " text, "
                + Files.FILES_COL_DEVICE_KEY + " text, "
                + Files.FILES_COL_PARENT_OBJECT_TYPE + " text, "
                + Files.FILES_COL_PARENT_OBJECT_NAME + " text, "
                + Files.FILES_COL_VERSION + " integer default 0, "
                + Files.FILES_COL_FILE_TYPE + " text, "
                + Files.FILES_COL_OWNER_USER_ID + " text, "
                + Files.FILES_COL_OWNER_PROFILE_NAME + " text, "

                + Files.FILES_COL_OWNER_PROFILE_PHOTO + " text, "
                + FILES_NATIVE_ID + " text, "
                // Hash value of file to uniquely identify file
                + FILES_COL_HASH_VALUE + " text, "
                // holds the value of the operation type
                + Files.FILES_COL_OPERATION_TYPE + " integer default 0, "
                // initial value will be null
                + Files.FILES_COL_NEW_OBJECT_NAME + " text default null, "
                // initial value will be null
                + Files.FILES_COL_NEW_PARENT_KEY + " text default null, "
                + DOCUMENT_URL + " text, "
                + RELATIVE_DOCUMENT_URL + " text, "
                + Files.FILES_COL_FILE_REAL_CREATED_DATE + " text, "
                + Files.FILES_COL_IMAGE_TAG + " integer default 0, "
                + Files.FILES_COL_IS_PANAROMIC + " integer default 0, "
                + Files.FILES_LAST_ACCESS_TIME + " DATETIME , "
                + Files.FILES_COL_ORIGINAL_SIZE + " REAL default 0, "
                + FILES_COL_IS_JIOCLOUD_FILE + " integer default 0, "
                + FILES_NATIVE_FILE_ID + " text , "
                + FILES_NATIVE_URI + " text , "
                + FILES_NATIVE_SIZE + " long , "
                + FILES_COL_NATIVE_CREATE_DATE + " DATETIME , "
                + FILES_COL_DEVICE_NAME + " text, "
                + "CONSTRAINT unified_data UNIQUE (" + Files.FILES_COL_SOURCE_FOLDER + ", " +
                Files.FILES_COL_NAME + ", " + Files.FILES_COL_OBJECT_KEY + ", " + Files.FILES_COL_PARENT_KEY
                + ")" + " ON CONFLICT REPLACE);";

        /**
         * Creates the fixed-item table with fixedObjectKey as the text primary key, so each key
         * appears once; this lets the INSERT OR IGNORE seeding statements below be rerun without
         * duplicates. initialCountColName, fixedFolderType and fetchSequence default to 0.
         * NativeFiles declares a different layout for the same table name. Since both use "if not
         * exists", whichever statement runs first decides the columns and key.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES = "create table if not exists "
                + FILES_FIXED_ITEMS_TABLE + " ( "
                + Files.FILES_FIXED_ITEMS_COL_OBJKEY + " text PRIMARY KEY , "
                + Files.FILES_FIXED_ITEMS_COL_OBJNAME + " text , "
                + Files.FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + " integer default 0 , "
                + Files.FILES_FIXED_ITEMS_COL_TRANSCODEURL + " text , "
                + Files.FILES_FIXED_ITEMS_COL_OBJECT_TYPE + " text , "
                + Files.FILES_FIXED_ITEMS_COL_MIME_TYPE + " text , "
                + Files.FILES_FIXED_ITEMS_COL_IS_FOLDER + " integer default 0 , "
                + Files.FILES_FIXED_ITEMS_COL_SEQUENCE + " integer default 0, "
                + Files.FILES_FIXED_ITEMS_COL_LOCAL_PATH + " text, "
                + Files.FILES_FIXED_ITEMS_COL_OBJECT_KEY + " text)";

        /**
         * Declared after the SQL that uses it. The create statement and the Boards delete trigger
         * reach it through the qualified Files.TABLE_FILES, and CONTENT_URI and getContentURI()
         * use it as the path segment.
         */
        public static final String TABLE_FILES = "Files";
        /**
         * The DROP TRIGGER IF EXISTS strings below are built from these names. They differ from
         * the NativeFiles trigger names, so each class drops its own triggers.
         */
        public static final String INSERT_TRIGGER_NAME = "FIXED_FILES_TRIGGER_INSERT";
        public static final String UPDATE_TRIGGER_NAME = "FIXED_FILES_TRIGGER_UPDATE";
        public static final String DELETE_TRIGGER_NAME = "FIXED_FILES_TRIGGER_DELETE";

        /**
         * Key strings grouped by category. Their values are identical to the same-named constants
         * in NativeFiles, and none of them is a column in the create statements of this class.
         */
        public static final String PHOTOS_FILE_LOCAL_PATH = "photos_file_local_path";
        public static final String OTHER_FILE_LOCAL_PATH = "other_file_local_path";
        public static final String VIDEOS_FILE_LOCAL_PATH = "videos_file_local_path";
        public static final String AUDIOS_FILE_LOCAL_PATH = "audios_file_local_path";
        public static final String ALL_FILE_LOCAL_PATH = "all_file_local_path";

        public static final String PHOTOS_FILE_OBJECT_KEY = "photos_file_obj_key";
        public static final String OTHER_FILE_OBJECT_KEY = "other_file_obj_key";
        public static final String VIDEOS_FILE_OBJECT_KEY = "videos_file_obj_key";
        public static final String AUDIOS_FILE_OBJECT_KEY = "audios_file_obj_key";
        public static final String ALL_FILE_OBJECT_KEY = "all_file_obj_key";

        public static final String PHOTOS_FILE_TRANSCODE_URL = "photos_file_transcode_url";
        public static final String OTHER_FILE_TRANSCODE_URL = "other_file_transcode_url";
        public static final String VIDEOS_FILE_TRANSCODE_URL = "videos_file_transcode_url";
        public static final String AUDIOS_FILE_TRANSCODE_URL = "audios_file_transcode_url";
        public static final String ALL_FILE_TRANSCODE_URL = "all_file_transcode_url";
        public static final String OFFLINE_FILE_LOCAL_PATH = "offline_file_local_path";
        public static final String OFFLINE_FILE_OBJECT_KEY = "offline_file_obj_key";
        public static final String OFFLINE_FILE_TRANSCODE_URL = "offline_file_transcode_url";
        public static final String OFFLINE_FILE_MIME_TYPE = "offline_file_mime_type";
        public static final String OTHER_FILE_MIME_TYPE = "other_file_mime_type";

        /**
         * Parsed once when Files is initialized and equal to what getContentURI() returns;
         * getContentURI() parses a new Uri per call instead. Uri.parse is a method call, so this
         * field is not a compile-time constant. Reading it initializes Files but not the outer
         * class.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_FILES);
        /**
         * Count names. None of them is a column in the Files or fixed-item create statements, and
         * NativeFiles declares the same strings.
         */
        public static final String FILES_COL_OFFLINE_COUNT = "offlineCount";
        public static final String FILES_COL_PHOTOS_COUNT = "photosCount";
        public static final String FILES_COL_VIDEOS_COUNT = "videosCount";
        public static final String FILES_COL_AUDIOS_COUNT = "audiosCount";
        public static final String FILES_COL_OTHER_COUNT = "otherCount";
        public static final String FILES_COL_ALL_COUNT = "allCount";
        /**
         * Column names of the fixed-item table, used by its create statement, the seeding INSERTs,
         * and the UPDATE and DELETE below. fileObjectKey is a separate column from the primary key
         * fixedObjectKey. The seeding statements leave fileObjectKey and latestFileLocalPath
         * unset, so both start as NULL.
         */
        public static final String FILES_FIXED_ITEMS_COL_OBJKEY = "fixedObjectKey";
        public static final String FILES_FIXED_ITEMS_COL_OBJNAME = "objectDisplayName";
        public static final String FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY = "initialCountColName";
        public static final String FILES_FIXED_ITEMS_COL_TRANSCODEURL = "latestFileTranscodeUrl";
        public static final String FILES_FIXED_ITEMS_COL_OBJECT_TYPE = "fixedObjectType";
        public static final String FILES_FIXED_ITEMS_COL_OBJECT_KEY = "fileObjectKey";
        public static final String FILES_FIXED_ITEMS_COL_MIME_TYPE = "fixedMimeType";
        public static final String FILES_FIXED_ITEMS_COL_IS_FOLDER = "fixedFolderType";
        public static final String FILES_FIXED_ITEMS_COL_SEQUENCE = "fetchSequence";
        public static final String FILES_FIXED_ITEMS_COL_LOCAL_PATH = "latestFileLocalPath";

        /**
         * Seeds the Videos row. The values pair with the listed columns in order: fixedObjectKey
         * 'videosfiles_fixed', display name 'Videos', count NULL, transcode URL NULL,
         * fetchSequence 4, object type 'FR', empty mime type, and fixedFolderType 1. The explicit
         * NULL overrides the count column's default of 0. OR IGNORE skips the row when the key
         * already exists, and SQLite accepts the single-quoted table and column names as
         * identifiers here.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES_INSERT_VIDEOS = "INSERT OR IGNORE " +
                "INTO '" + FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + FILES_FIXED_ITEMS_COL_OBJKEY + "','" + FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('videosfiles_fixed','Videos',NULL,NULL,4,'FR', '', 1);";
        /**
         * Seeds the Audio row under key audiofiles_fixed with fetchSequence 5, using the same
         * column list and value pattern as the Videos insert.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES_INSERT_AUDIO = "INSERT OR IGNORE " +
                "INTO '" + FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + FILES_FIXED_ITEMS_COL_OBJKEY + "','" + FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('audiofiles_fixed','Audio',NULL,NULL,5,'FR', '', 1);";
        /**
         * Seeds the Other files row under othersfiles_fixed with fetchSequence 6. OR IGNORE again
         * makes a rerun leave an existing row untouched.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES_INSERT_OTHER_FILES = "INSERT OR IGNORE " +
                "INTO '" + FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + FILES_FIXED_ITEMS_COL_OBJKEY + "','" + FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('othersfiles_fixed','Other files',NULL,NULL,6,'FR', '', 1);";
        /**
         * Drops the fixed-item table together with its seeded rows. Afterwards, the create
         * statement and every seeding INSERT must run again before the table can be read.
         * NativeFiles.SQL_DROP_FIXED_ITEM_NATIVE_FILES produces the same SQL, because the table
         * name is shared.
         */
        public static final String SQL_DROP_FIXED_ITEM_FILES = "drop table if exists "
                + FILES_FIXED_ITEMS_TABLE;
        /**
         * Deletes only the row whose fixedObjectKey is 'boardsfiles_fixed'; none of the seeding
         * statements in this class inserts that key. If no such row exists, it deletes nothing and
         * raises no error. The table name is quoted in FROM but bare in the WHERE qualifier, and
         * both refer to the same table.
         */
        public static final String SQL_DROP_FIXED_ITEM_FILES_ALL_BOARDS_ROW = "DELETE FROM  '"
                + FILES_FIXED_ITEMS_TABLE + "'"
                + " where " + FILES_FIXED_ITEMS_TABLE + "."
                + FILES_FIXED_ITEMS_COL_OBJKEY + " = '" + "boardsfiles_fixed" + "'";
        /**
         * Seeds the All files row (allfiles_fixed) with fetchSequence 1, the lowest of the seeded
         * values 1, 3, 4, 5, 6 and 7, so ordering by fetchSequence puts it first. Its column list
         * has slightly different spacing from the others, which does not change the SQL.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES_INSERT_ALL_FILES = "INSERT OR IGNORE "
                + "INTO '" + FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + FILES_FIXED_ITEMS_COL_OBJKEY + "','" + FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_MIME_TYPE + "'," +
                "'" + FILES_FIXED_ITEMS_COL_IS_FOLDER
                + "') VALUES ('allfiles_fixed','All files',NULL,NULL,1, 'FR', '', 1);";
        /**
         * Seeds the Photos row under photosfiles_fixed with fetchSequence 3.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES_INSERT_PHOTOS = "INSERT OR IGNORE " +
                "INTO '" + FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + FILES_FIXED_ITEMS_COL_OBJKEY + "','" + FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('photosfiles_fixed','Photos',NULL,NULL,3,'FR', '', 1);";
        /**
         * Seeds the Offline files row under offlinefiles_fixed with fetchSequence 7, the highest
         * seeded value.
         */
        public static final String SQL_CREATE_FIXED_ITEM_FILES_INSERT_OFFLINE_FILES = "INSERT OR IGNORE " +
                "INTO '" + FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + FILES_FIXED_ITEMS_COL_OBJKEY + "','" + FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('offlinefiles_fixed','Offline files',NULL,NULL,7,'FR', '', 1);";
        /**
         * Has no WHERE clause, so it sets fixedFolderType to 1 on every row in the table. The
         * seeding statements already write 1, so on a table holding only seeded rows it changes
         * nothing.
         */
        public static final String SQL_UPDATE_FILES_FIXED_TABLE = "update "
                + FILES_FIXED_ITEMS_TABLE + " set " + FILES_FIXED_ITEMS_COL_IS_FOLDER + " = 1";
        /**
         * IF EXISTS makes each drop a no-op when the trigger is absent, so these statements can
         * run repeatedly without error.
         */
        public static final String DROP_TRIGGER_INSERT = "DROP TRIGGER IF EXISTS " + INSERT_TRIGGER_NAME;
        public static final String DROP_TRIGGER_DELETE = "DROP TRIGGER IF EXISTS " + DELETE_TRIGGER_NAME;
        public static final String DROP_TRIGGER_UPDATE = "DROP TRIGGER IF EXISTS " + UPDATE_TRIGGER_NAME;
        /**
         * Declared last but read in SQL_CREATE_FILES through Files.FILES_LAST_ACCESS_TIME. As a
         * compile-time constant, its value file_access_time is already fixed when that string is
         * built.
         */
        public static final String FILES_LAST_ACCESS_TIME = "file_access_time";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_FILES);
        }
    }

    /**
     * Plays the same role as Files for the native_files table. Every SQL string here reaches its
     * columns through NativeFiles., because most of those constants are declared after the strings
     * that use them. Many values equal those in Files, including the fixed-item table name and its
     * column names.
     */
    public abstract static class NativeFiles implements BaseColumns {
        /**
         * Creates native_files with nearly the Files layout, with three differences. IsFolder is
         * BOOL without NOT NULL, so rows may omit it. The two document URL columns are absent. The
         * unified_data constraint covers only sourceFolder and ObjectsName. With ON CONFLICT
         * REPLACE, inserting a second row with sourceFolder 'DCIM' and name 'a.jpg' deletes the
         * first such row even if the object keys differ.
         */
        public static final String SQL_CREATE_NATIVE_FILES = "create table if not exists " + NativeFiles.TABLE_NATIVE_FILES + " ("
                + "files_pk integer primary key autoincrement, "
                + NativeFiles.NATIVE_FILES_COL_NAME + " text, "
                + NativeFiles.NATIVE_FILES_COL_DESCRIPTION + " text, "
                + NativeFiles.NATIVE_FILES_CREATED_DATE + " DATETIME , "
                + NativeFiles.NATIVE_FILES_COL_MODIFIED_DATE + " DATETIME , "
                + NativeFiles.NATIVE_FILES_COL_LAST_UPDATED_DATE + " DATETIME , "
                + NativeFiles.NATIVE_FILES_STATUS + " text, "
                + NativeFiles.NATIVE_FILES_COL_READONLY + " integer default 0, "
                + NativeFiles.NATIVE_FILES_COL_HIDDEN + " integer default 0, "
                + NativeFiles.NATIVE_FILES_COL_LOCKED + " integer default 0, "
                + NativeFiles.NATIVE_FILES_ADD_STORE_QUOTA + " text, "
                + NativeFiles.NATIVE_FILES_IS_FOLDER + " BOOL , "
                + NativeFiles.NATIVE_FILES_COL_PARENT_KEY + " text, "
                + NativeFiles.NATIVE_FILES_COL_OBJECT_SIZE + " REAL, "
                + NativeFiles.NATIVE_FILES_COL_OBJECT_KEY + " text, "
                + NativeFiles.NATIVE_FILES_COL_FILE_KEY + " text, "
                + NativeFiles.NATIVE_FILES_COL_SOURCE_NAME + " text, "
                + NativeFiles.NATIVE_FILES_COL_OBJECT_TYPE + " text, "
                + NativeFiles.NATIVE_FILES_COL_OBJECT_URL + " text, "
                + NativeFiles.NATIVE_FILES_COL_IMAGE_TRANSCODE_URL + " text, "
                + NativeFiles.NATIVE_FILES_COL_PLAYBACK__URL + " text, "
                + NativeFiles.NATIVE_FILES_COL_SOURCE_FOLDER + " text, "
                + NativeFiles.NATIVE_FILES_COL_MIME_TYPE + " text, "
                + NativeFiles.NATIVE_FILES_COL_HREF + " text, "
                + NativeFiles.NATIVE_FILES_COL_HREF_IMAGE + " text, "
                + NativeFiles.NATIVE_FILES_COL_MIME_SUB_TYPE + " text, "
                + NativeFiles.NATIVE_FILES_COL_HIERARCHY_LEVEL + " integer default 0, "
                + NativeFiles.NATIVE_FILES_COL_LATITUDE + " text, "
                + NativeFiles.NATIVE_FILES_COL_LONGITUDE + " text, "
                + NativeFiles.NATIVE_FILES_COL_DEVICE_KEY + " text, "
                + NativeFiles.NATIVE_FILES_COL_PARENT_OBJECT_TYPE + " text, "
                + NativeFiles.NATIVE_FILES_COL_PARENT_OBJECT_NAME + " text, "
                + NativeFiles.NATIVE_FILES_COL_VERSION + " integer default 0, "
                + NativeFiles.NATIVE_FILES_COL_FILE_TYPE + " text, "
                + NativeFiles.NATIVE_FILES_COL_OWNER_USER_ID + " text, "
                + NativeFiles.NATIVE_FILES_COL_OWNER_PROFILE_NAME + " text, "
                + NativeFiles.NATIVE_FILES_COL_OWNER_PROFILE_PHOTO + " text, "
                + NativeFiles.NATIVE_FILES_NATIVE_ID + " text, "
                // Hash value of file to uniquely identify file
                + NativeFiles.NATIVE_FILES_COL_HASH_VALUE + " text, "
                // holds the value of the operation type
                + NativeFiles.NATIVE_FILES_COL_OPERATION_TYPE + " integer default 0, "
                // initial value will be null
                + NativeFiles.NATIVE_FILES_COL_NEW_OBJECT_NAME + " text default null, "
                // initial value will be null
                + NativeFiles.NATIVE_FILES_COL_NEW_PARENT_KEY + " text default null, "
                + NativeFiles.NATIVE_FILES_COL_FILE_REAL_CREATED_DATE + " text, "
                + NativeFiles.NATIVE_FILES_COL_IMAGE_TAG + " integer default 0, "
                + NativeFiles.NATIVE_FILES_COL_IS_PANAROMIC + " integer default 0, "
                + NativeFiles.NATIVE_FILES_LAST_ACCESS_TIME + " DATETIME , "
                + NativeFiles.NATIVE_FILES_COL_ORIGINAL_SIZE + " REAL default 0, "
                + NativeFiles.NATIVE_FILES_COL_IS_JIOCLOUD_FILE + " integer default 0, "
                + NativeFiles.NATIVE_FILES_NATIVE_FILE_ID + " text , "
                + NativeFiles.NATIVE_FILES_NATIVE_URI + " text , "
                + NativeFiles.NATIVE_FILES_NATIVE_SIZE + " long , "
                + NativeFiles.NATIVE_FILES_COL_NATIVE_CREATE_DATE + " DATETIME , "
                + NativeFiles.NATIVE_FILES_COL_DEVICE_NAME + " text, "
                + "CONSTRAINT unified_data UNIQUE (" + NativeFiles.NATIVE_FILES_COL_SOURCE_FOLDER + ", " +
                NativeFiles.NATIVE_FILES_COL_NAME + ")"
                + " ON CONFLICT REPLACE);";

        /**
         * Uses the same table name as Files.SQL_CREATE_FIXED_ITEM_FILES, but with an autoincrement
         * fixed_files_pk key and fixedObjectKey as an ordinary text column. Both use "if not
         * exists", so only the first to run shapes the table. Under this layout, two rows may
         * share a fixedObjectKey.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES = "create table if not exists "

                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_TABLE + " ("
                + "fixed_files_pk integer primary key autoincrement, "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + " text , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME + " text , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + " integer default 0 , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL + " text , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE + " text , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + " text , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER + "" + " integer default 0 , "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + " integer default 0, "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_LOCAL_PATH + " text, "
                + NativeFiles.NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_KEY + " text )";

        /**
         * Table name native_files, used by the create statement, CONTENT_URI and getContentURI().
         */
        public static final String TABLE_NATIVE_FILES = "native_files";
        public static final String NATIVE_FILES_FIXED_ITEMS_TABLE = "initialFileViewListTable";
        /**
         * These differ from the Files trigger names by the NATIVE_ part, so the DROP TRIGGER
         * strings of the two classes remove different triggers.
         */
        public static final String INSERT_TRIGGER_NAME = "FIXED_NATIVE_FILES_TRIGGER_INSERT";
        public static final String UPDATE_TRIGGER_NAME = "FIXED_NATIVE_FILES_TRIGGER_UPDATE";
        public static final String DELETE_TRIGGER_NAME = "FIXED_NATIVE_FILES_TRIGGER_DELETE";

        public static final String PHOTOS_FILE_LOCAL_PATH = "photos_file_local_path";
        public static final String OTHER_FILE_LOCAL_PATH = "other_file_local_path";
        public static final String VIDEOS_FILE_LOCAL_PATH = "videos_file_local_path";
        public static final String AUDIOS_FILE_LOCAL_PATH = "audios_file_local_path";
        public static final String ALL_FILE_LOCAL_PATH = "all_file_local_path";


        public static final String PHOTOS_FILE_OBJECT_KEY = "photos_file_obj_key";
        public static final String OTHER_FILE_OBJECT_KEY = "other_file_obj_key";
        public static final String VIDEOS_FILE_OBJECT_KEY = "videos_file_obj_key";
        public static final String AUDIOS_FILE_OBJECT_KEY = "audios_file_obj_key";
        public static final String ALL_FILE_OBJECT_KEY = "all_file_obj_key";

        public static final String PHOTOS_FILE_TRANSCODE_URL = "photos_file_transcode_url";
        public static final String OTHER_FILE_TRANSCODE_URL = "other_file_transcode_url";
        public static final String VIDEOS_FILE_TRANSCODE_URL = "videos_file_transcode_url";
        public static final String AUDIOS_FILE_TRANSCODE_URL = "audios_file_transcode_url";
        public static final String ALL_FILE_TRANSCODE_URL = "all_file_transcode_url";
        public static final String OFFLINE_FILE_LOCAL_PATH = "offline_file_local_path";
        public static final String OFFLINE_FILE_OBJECT_KEY = "offline_file_obj_key";
        public static final String OFFLINE_FILE_TRANSCODE_URL = "offline_file_transcode_url";
        public static final String OFFLINE_FILE_MIME_TYPE = "offline_file_mime_type";
        public static final String OTHER_FILE_MIME_TYPE = "other_file_mime_type";


        /**
         * Parsed once when NativeFiles is initialized; it equals the result of getContentURI().
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + JioConstant.AUTHORITY + "/"
                + TABLE_NATIVE_FILES);
        public static final String NATIVE_FILES_COL_OFFLINE_COUNT = "offlineCount";
        public static final String NATIVE_FILES_COL_PHOTOS_COUNT = "photosCount";
        public static final String NATIVE_FILES_COL_VIDEOS_COUNT = "videosCount";
        public static final String NATIVE_FILES_COL_AUDIOS_COUNT = "audiosCount";
        public static final String NATIVE_FILES_COL_OTHER_COUNT = "otherCount";
        public static final String NATIVE_FILES_COL_ALL_COUNT = "allCount";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY = "fixedObjectKey";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME = "objectDisplayName";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY = "initialCountColName";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL = "latestFileTranscodeUrl";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE = "fixedObjectType";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_KEY = "fileObjectKey";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE = "fixedMimeType";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER = "fixedFolderType";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE = "fetchSequence";
        public static final String NATIVE_FILES_FIXED_ITEMS_COL_LOCAL_PATH = "latestFileLocalPath";
        /**
         * Its value, NATIVE_FILES_native_id, differs from Files.FILES_NATIVE_ID (files_native_id),
         * so code copying rows between the two tables cannot use one name for this column.
         */
        public static final String NATIVE_FILES_NATIVE_ID = "NATIVE_FILES_native_id";
        public static final String NATIVE_FILES_NATIVE_FILE_ID = "native_id";
        public static final String NATIVE_FILES_NATIVE_URI = "native_uri";
        public static final String NATIVE_FILES_NATIVE_SIZE = "native_size";
        public static final String NATIVE_FILES_COL_NATIVE_CREATE_DATE = "native_create_date";
        /**
         * Seeds All files with fetchSequence 1, with the same values as the Files variant but a
         * plain INSERT. Without OR IGNORE, a rerun does not repeat cleanly. If the table was
         * created with fixedObjectKey as its primary key, the repeat fails with a constraint
         * error; under this class's layout, it adds a second row with the same key.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES_INSERT_ALL_NATIVE_FILES =
                "INSERT INTO '" + NATIVE_FILES_FIXED_ITEMS_TABLE + "'(" +
                        "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME +
                        "'," +
                        "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL
                        + "'," +
                        "'" + NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE
                        + "', " +
                        " '" + NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + "'," +
                        "'" + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER +
                        "') VALUES ('allfiles_fixed','All files',NULL,NULL,1, 'FR', '', 1);";
        /**
         * Photos row with fetchSequence 3, a plain INSERT like the others in this class.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES_INSERT_PHOTOS = "INSERT INTO '" +
                NATIVE_FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('photosfiles_fixed','Photos',NULL,NULL,3,'FR', '', 1);";
        /**
         * Videos row with fetchSequence 4.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES_INSERT_VIDEOS = "INSERT INTO '" +
                NATIVE_FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('videosfiles_fixed','Videos',NULL,NULL,4,'FR', '', 1);";
        /**
         * Audio row under audiofiles_fixed with fetchSequence 5.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES_INSERT_AUDIO = "INSERT INTO '" +
                NATIVE_FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('audiofiles_fixed','Audio',NULL,NULL,5,'FR', '', 1);";
        /**
         * Other files row with fetchSequence 6.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES_INSERT_OTHER_NATIVE_FILES = "INSERT INTO '" +
                NATIVE_FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('othersfiles_fixed','Other files',NULL,NULL,6,'FR', '', 1);";
        /**
         * Offline files row with fetchSequence 7.
         */
        public static final String SQL_CREATE_FIXED_ITEM_NATIVE_FILES_INSERT_OFFLINE_NATIVE_FILES = "INSERT INTO '" +
                NATIVE_FILES_FIXED_ITEMS_TABLE + "'(" +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_OBJNAME + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_OBJCOUNT_KEY + "','" + NATIVE_FILES_FIXED_ITEMS_COL_TRANSCODEURL + "'," +
                "'" + NATIVE_FILES_FIXED_ITEMS_COL_SEQUENCE + "'," + " '" + NATIVE_FILES_FIXED_ITEMS_COL_OBJECT_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_MIME_TYPE + "', " +
                " '" + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER +
                "') VALUES ('offlinefiles_fixed','Offline files',NULL,NULL,7,'FR', '', 1);";

        /**
         * Marks every row of the fixed item table as a folder.
         */
        public static final String SQL_UPDATE_NATIVE_FILES_FIXED_TABLE = "update "
                + NATIVE_FILES_FIXED_ITEMS_TABLE + " set " + NATIVE_FILES_FIXED_ITEMS_COL_IS_FOLDER + " = 1";
        /**
         * Produces the same SQL as Files.SQL_DROP_FIXED_ITEM_FILES, because the table name is
         * shared, so running either one removes the table for both classes.
         */
        public static final String SQL_DROP_FIXED_ITEM_NATIVE_FILES = "drop table if exists "
                + NATIVE_FILES_FIXED_ITEMS_TABLE;
        /**
         * Deletes the boards row from the fixed item table.
         */
        public static final String SQL_DROP_FIXED_ITEM_NATIVE_FILES_ALL_BOARDS_ROW = "DELETE FROM  '"
                + NATIVE_FILES_FIXED_ITEMS_TABLE + "'"
                + " where " + NATIVE_FILES_FIXED_ITEMS_TABLE + "."
                + NATIVE_FILES_FIXED_ITEMS_COL_OBJKEY + " = '" + "boardsfiles_fixed"
                + "'";
        /**
         * These drop the NativeFiles triggers by name; IF EXISTS makes each one a no-op when the
         * trigger was never created.
         */
        public static final String DROP_TRIGGER_INSERT = "DROP TRIGGER IF EXISTS "
                + INSERT_TRIGGER_NAME;
        public static final String DROP_TRIGGER_DELETE = "DROP TRIGGER IF EXISTS "
                + DELETE_TRIGGER_NAME;
        public static final String DROP_TRIGGER_UPDATE = "DROP TRIGGER IF EXISTS "
                + UPDATE_TRIGGER_NAME;
        /**
         * Column names declared after the create statement that uses them. The statement reaches
         * them through NativeFiles., and as compile-time constants they are already set. Each
         * value equals the matching Files constant, for example ObjectsName for the name column.
         */
        public static final String NATIVE_FILES_COL_IMAGE_TAG = "file_image_tag";
        public static final String NATIVE_FILES_COL_DEVICE_NAME = "deviceName";
        public static final String NATIVE_FILES_CREATED_DATE = "CreatedDate";
        public static final String NATIVE_FILES_LAST_ACCESS_TIME = "file_access_time";
        public static final String NATIVE_FILES_STATUS = "ObjectsStatus";
        public static final String NATIVE_FILES_COL_OBJECT_SIZE = "ObjectSize";
        public static final String NATIVE_FILES_COL_MIME_TYPE = "mimeType";
        public static final String NATIVE_FILES_COL_VERSION = "version";
        public static final String NATIVE_FILES_COL_OBJECT_TYPE = "ObjectType";
        public static final String NATIVE_FILES_COL_FILE_REAL_CREATED_DATE = "file_real_clicked_date";
        public static final String NATIVE_FILES_COL_HIERARCHY_LEVEL = "hierarchyLevel";
        public static final String NATIVE_FILES_COL_MIME_SUB_TYPE = "mimeSubType";
        public static final String NATIVE_FILES_COL_NAME = "ObjectsName";
        public static final String NATIVE_FILES_ADD_STORE_QUOTA = "ObjectsaddToStoreQuota";
        public static final String NATIVE_FILES_IS_FOLDER = "IsFolder";
        public static final String NATIVE_FILES_COL_FILE_KEY = "FileKey";
        public static final String NATIVE_FILES_COL_OBJECT_URL = "ObjectUrl";
        public static final String NATIVE_FILES_FOLDER_CHILD_COUNT = "folderChildCount";
        public static final String NATIVE_FILES_COL_OWNER_PROFILE_PHOTO = "ownerProfileImage";
        public static final String NATIVE_FILES_COL_FILE_TYPE = "fileType";
        public static final String NATIVE_FILES_COL_CHILD_COUNT = "childCount";
        public static final String NATIVE_FILES_COL_PARENT_OBJECT_TYPE = "parentObjectType";
        public static final String NATIVE_FILES_COL_PARENT_OBJECT_NAME = "parentObjectName";
        public static final String NATIVE_FILES_COL_PARENT_NAME = "parentName";
        public static final String NATIVE_FILES_COL_PARENT_KEY = "ParentKey";
        public static final String NATIVE_FILES_COL_MODIFIED_DATE = "ObjectModifiedDate";
        public static final String NATIVE_FILES_COL_LAST_UPDATED_DATE = "ObjectLastUpdatedDate";
        public static final String NATIVE_FILES_COL_OBJECT_KEY = "ObjectsKey";
        public static final String NATIVE_FILES_COL_DESCRIPTION = "ObjectsDescription";
        public static final String NATIVE_FILES_COL_READONLY = "Objectsreadonly";
        public static final String NATIVE_FILES_COL_HIDDEN = "Objectshidden";
        public static final String NATIVE_FILES_COL_LOCKED = "ObjectsLocked";
        public static final String NATIVE_FILES_COL_SOURCE_NAME = "SourceName";
        public static final String NATIVE_FILES_COL_IMAGE_TRANSCODE_URL = "imageTranscodeUrl";
        public static final String NATIVE_FILES_COL_PLAYBACK__URL = "playbackUrl";
        public static final String NATIVE_FILES_COL_SOURCE_FOLDER = "sourceFolder";
        public static final String NATIVE_FILES_COL_HREF = "href";
        public static final String NATIVE_FILES_COL_HREF_IMAGE = "hrefImage";
        public static final String NATIVE_FILES_COL_LATITUDE = "file_latitude";
        public static final String NATIVE_FILES_COL_LONGITUDE = "file_longitude";
        public static final String NATIVE_FILES_COL_DEVICE_KEY = "deviceKey";
        public static final String NATIVE_FILES_COL_OWNER_PROFILE_NAME = "ownerProfileName";
        public static final String NATIVE_FILES_COL_OWNER_USER_ID = "ownerUserId";
        public static final String NATIVE_FILES_COL_HASH_VALUE = "hash";
        public static final String NATIVE_FILES_COL_OPERATION_TYPE = "operationType";
        public static final String NATIVE_FILES_COL_NEW_OBJECT_NAME = "newObjectsName";
        public static final String NATIVE_FILES_COL_NEW_PARENT_KEY = "newParentKey";
        public static final String NATIVE_FILES_COL_IS_PANAROMIC = "file_is_panaromic";
        public static final String NATIVE_FILES_COL_ORIGINAL_SIZE = "originalSize";
        public static final String NATIVE_FILES_COL_IS_JIOCLOUD_FILE = "isJiocloudFile";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NATIVE_FILES);
        }
    }

    /**
     * Names and schema for the upload table. Its create statement is the only one in this contract
     * that names the key column through the inherited BaseColumns._ID.
     */
    public abstract static class Upload implements BaseColumns {
        public static final String TABLE_UPLOAD = "upload";


        /**
         * Upload key to resume the upload
         */
        public static final String UPLOAD_COL_UPLOAD_KEY = "uploadkey";

        /**
         * Upload id to resume the upload
         */
        public static final String UPLOAD_COL_UPLOAD_ID = "uploadid";

        /**
         * Mime type of the file being uploaded
         */
        public static final String UPLOAD_COL_MIME_TYPE = "mimetype";

        /**
         * Source path of the file being uploaded
         */
        public static final String UPLOAD_COL_PATH = "path";


        /**
         * Hash of the file being uploaded
         */
        public static final String UPLOAD_COL_HASH = "hash";

        /**
         * Parent id to resume the upload
         */
        public static final String UPLOAD_COL_PARENTID = "parentid";

        /**
         * Number of bytes uploaded
         */
        public static final String UPLOAD_COL_BYTES_UPLOADED = "bytesuploaded";

        /**
         * Used to identify whether the file being uploaded
         * is of type Board or normal file
         */
        public static final String UPLOAD_COL_IS_BOARD_FILE = "isboardfile";

        /**
         * Number of times the upload is tried to resume
         */
        public static final String UPLOAD_COL_RETRY_COUNT = "retrycount";

        /**
         * Creation date of the file being uploaded
         */
        public static final String UPLOAD_COL_FILE_CREATED_DATE = "fileCreatedDate";

        /**
         * Name of the file being uploaded
         */
        public static final String UPLOAD_COL_NAME = "name";


        /**
         * Two uniqueness rules with different outcomes. uploadkey is NOT NULL UNIQUE with no
         * conflict clause, so inserting an existing key aborts with a constraint error. path plus
         * parentid is UNIQUE ON CONFLICT REPLACE, so queueing the same path into the same parent
         * again deletes the old row and stores the new one. Columns the insert omits, such as
         * bytesuploaded and retrycount, then return to 0. fileCreatedDate is datetime with default
         * 0, giving NUMERIC affinity and 0 when unset.
         */
        public final static String
                SQL_CREATE_UPLOAD =
                "create table if not exists " + TABLE_UPLOAD + " (" +
                        //Unique table autoincrement-id
                        _ID + " integer primary key autoincrement, "
                        //Unique column (used to update the information)
                        + UPLOAD_COL_UPLOAD_KEY + " text not null UNIQUE, "
                        //Other info
                        + UPLOAD_COL_UPLOAD_ID + " text,"
                        + UPLOAD_COL_MIME_TYPE + " text,"
                        + UPLOAD_COL_PARENTID + " text,"
                        + UPLOAD_COL_PATH + " text, "
                        + UPLOAD_COL_HASH + " text, "
                        + UPLOAD_COL_BYTES_UPLOADED + " integer default 0, "
                        + UPLOAD_COL_IS_BOARD_FILE + " integer default 0, "
                        + UPLOAD_COL_RETRY_COUNT + " integer default 0, "
                        + UPLOAD_COL_FILE_CREATED_DATE + " datetime default 0, "
                        + UPLOAD_COL_NAME + " text, "
                        //Constraints
                        + "UNIQUE ("
                        + UPLOAD_COL_PATH + ", "
                        + UPLOAD_COL_PARENTID
                        + ")" + " ON CONFLICT REPLACE);";
        /**
         * Content provider uri
         */
        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_UPLOAD);
        }
    }

    /**
     * Names and schema for the FileOperation table. The Boards delete trigger removes this table's
     * rows whose ObjectKey equals a deleted Files row's ObjectsKey.
     */
    public abstract static class FileOperation implements BaseColumns {
        public static final String TABLE_FILE_OPERATION = "FileOperation";

        /**
         * Object key.
         */
        public static final String OPERATION_OBJECT_KEY = "ObjectKey";

        /**
         * Old Object metadata.
         */
        public static final String OPERATION_OLD_OBJECT_METADATA = "OldObjectMetadata";

        /**
         * new Object metadata.
         */
        public static final String OPERATION_NEW_OBJECT_METADATA = "NewObjectMetadata";

        /**
         * Operation Type to be performed.
         */
        public static final String OPERATION_TYPE = "OperationType";

        /**
         * Operation Id unique identifier of the operation.
         */
        public static final String OPERATION_UDID = "OperationUDID";

        /**
         * Nothing is unique beyond the autoincrement operation_pk, so several rows may share an
         * ObjectKey or OperationUDID. OperationType is a text column here, while the Files table's
         * operationType column is an integer with default 0.
         */
        public final static String
                SQL_CREATE_FILE_OPERATION_TABLE =
                "create table if not exists " + TABLE_FILE_OPERATION + " (" +
                        "operation_pk integer primary key autoincrement, " +
                        //Other info
                        OPERATION_OBJECT_KEY + " text" + " , " +
                        OPERATION_OLD_OBJECT_METADATA + " text" + " , " +
                        OPERATION_NEW_OBJECT_METADATA + " text" + " , " +
                        OPERATION_TYPE + " text" + " , " +
                        OPERATION_UDID + " text)";

        /**
         * Content provider uri.
         */
        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_FILE_OPERATION);
        }


    }

    /**
     * Column names, schema and an update trigger for the UserInformation table.
     */
    public abstract static class UserInfo implements BaseColumns {
        /**
         * Declared before TABLE_USER_INFORMATION, yet it reads that field through the qualified
         * UserInfo. form. The field is a compile-time constant, so the path segment is
         * UserInformation, not null. The Uri is parsed once when UserInfo is initialized.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + JioConstant.AUTHORITY + "/"
                + UserInfo.TABLE_USER_INFORMATION);
        public static final String TABLE_USER_INFORMATION = "UserInformation";

        public static final String USERINFO_PROFILE_ICON_PHOTO_PATH = "profileIconPhotoPath";

        public static final String USERINFO_LAST_NAME = "lastName";

        public static final String USERINFO_EMAILID = "emailId";

        public static final String USERINFO_AUTHPROVIDERID = "authProviderId";

        public static final String USERINFO_STATUS = "status";

        public static final String USERINFO_ALLOCATED_SPACE = "allocatedSpace";

        public static final String USERINFO_USED_PHOTO_SPACE = "usedPhotoSpace";

        public static final String USERINFO_USED_VIDEO_SPACE = "usedVideoSpace";

        public static final String USERINFO_USED_AUDIO_SPACE = "usedAudioSpace";

        public static final String USERINFO_USED_DOCUMENT_SPACE = "usedDocumentSpace";

        public static final String USERINFO_ROOT_FOLDER_KEY = "rootFolderKey";

        public static final String USERINFO_USED_SPACE = "usedSpace";

        public static final String USERINFO_USERID = "userId";

        public static final String USERINFO_REFRESH_TOKEN = "refreshToken";

        public static final String USERINFO_ACCESS_TOKEN = "accessToken";

        public static final String USERINFO_EXPIRES_IN = "expiresIn";

        public static final String USERINFO_FIRST_NAME = "firstName";

        public static final String USERINFO_JTOKEN = "jtoken";

        public static final String USERINFO_LOGIN_MODE = "loginMode";

        public static final String USERINFO_IDAM_UNIQUE = "idamUnique";

        public static final String USERINFO_SUBSCRIPTION_ID = "subscriptionId";

        public static final String USERINFO_LAST_LOGIN_TIMESTAMP = "loginTimestamp";

        public static final String USER_MOBILE_NUMBER = "user_mobile_number";

        public static final String USERINFO_REFERRAL_CODE = "referralCode";

        public static final String USERINFO_IS_ACTIVE = "isActive";

        public static final String IS_EMAIL_VERIFIED = "isEmailVerified";

        public static final String IS_MOBILE_VERIFIED = "isMobileNumberVerfied";

        public static final String USERINFO_LOGIN_DEVICE_KEY = "loginDeviceKey";

        public static final String USERINFO_PROFILE_PHOTO_PATH = "profilePhotoPath";

        public static final String USERINFO_BACKUP_FOLDER_KEY = "user_backup_folder_key";
        public static final String USERINFO_BOARD_IMAGE_USAGE = "boardImageUsage";
        public static final String USERINFO_BOARD_AUDIO_USAGE = "boardAudioUsage";
        public static final String USERINFO_BOARD_VIDEO_USAGE = "boardVideoUsage";
        public static final String USERINFO_BOARD_OTHER_USAGE = "boardOtherUsage";

        /**
         * Trigger name shared by the create and drop statements below, so renaming it keeps both
         * in step.
         */
        public static final String USERS_UPDATE_TRIGGER_NAME = "USER_INFO_UPDATE_TRIGGER";
        /**
         * Fires before each UPDATE of a UserInformation row and rewrites BoardOwnerPic in
         * BoardsTable from the row's old profilePhotoPath to its new one. For example, changing
         * /p/1.jpg to /p/2.jpg sets every board whose owner picture is /p/1.jpg to /p/2.jpg. It
         * also fires on updates that leave the photo path unchanged, and then writes equal values.
         * When the old path is NULL, the = NULL test matches no board.
         */
        public static final String USER_INFO_ON_UPDATE_TRIGGER = "CREATE TRIGGER if not exists "
                + USERS_UPDATE_TRIGGER_NAME + " \n"
                + "BEFORE UPDATE ON " + TABLE_USER_INFORMATION + "\n"
                + "FOR EACH ROW\n"
                + "BEGIN\n\n"
                + "update " + AmikoDataBaseContract.Boards.TABLE_BOARDS + " set "
                + AmikoDataBaseContract.Boards.BOARDS_OWNER_PIC + " = NEW."
                + USERINFO_PROFILE_PHOTO_PATH
                + " where "
                + AmikoDataBaseContract.Boards.BOARDS_OWNER_PIC + " = OLD."
                + USERINFO_PROFILE_PHOTO_PATH + "; \n"
                + "\nEND";

        /**
         * Drops the trigger by its shared name; IF EXISTS means no error when it is absent. Once
         * it is dropped, board owner pictures no longer follow profile photo changes.
         */
        public static final String USER_INFO_ON_UPDATE_TRIGGER_DROP_QUERY = "DROP TRIGGER IF EXISTS "
                + AmikoDataBaseContract.UserInfo.USERS_UPDATE_TRIGGER_NAME;

        /**
         * Creates UserInformation with an autoincrement DD_pk and no unique column, so the schema
         * does not limit the table to one row or to one row per userId. Space and usage columns
         * are REAL. isActive and the two verification flags default to 0. loginTimestamp is
         * DATETIME with NUMERIC affinity. The update trigger reads profilePhotoPath from this
         * table.
         */
        public static final String SQL_CREATE_USER_INFORMATION = "create table if not exists " + TABLE_USER_INFORMATION + " ("
                + "DD_pk integer primary key autoincrement, "
                + UserInfo.USERINFO_PROFILE_ICON_PHOTO_PATH + " text , "
                + UserInfo.USERINFO_LAST_NAME + " text , "
                + UserInfo.USERINFO_EMAILID + " text , "
                + UserInfo.USERINFO_AUTHPROVIDERID + " text, "
                + UserInfo.USERINFO_STATUS + " text, "
                + UserInfo.USERINFO_ALLOCATED_SPACE + " REAL, "
                + UserInfo.USERINFO_USED_PHOTO_SPACE + " REAL, "
                + UserInfo.USERINFO_USED_VIDEO_SPACE + " REAL, "
                + UserInfo.USERINFO_USED_AUDIO_SPACE + " REAL, "
                + UserInfo.USERINFO_USED_DOCUMENT_SPACE + " REAL, "
                + UserInfo.USERINFO_ROOT_FOLDER_KEY + " text, "
                + UserInfo.USERINFO_USED_SPACE + " REAL, "
                + UserInfo.USERINFO_USERID + " text, "
                + UserInfo.USERINFO_REFRESH_TOKEN + " text, "
                + UserInfo.USERINFO_ACCESS_TOKEN + " text, "
                + UserInfo.USERINFO_EXPIRES_IN + " text, "
                + UserInfo.USERINFO_FIRST_NAME + " text, "
                + UserInfo.USERINFO_JTOKEN + " text, "
                + UserInfo.USERINFO_LOGIN_MODE + " text, "
                + UserInfo.USERINFO_IDAM_UNIQUE + " text, "
                + UserInfo.USERINFO_SUBSCRIPTION_ID + " text, "
                + UserInfo.USERINFO_LAST_LOGIN_TIMESTAMP + " DATETIME, "
                + UserInfo.USERINFO_IS_ACTIVE + " integer default 0, "
                + UserInfo.IS_EMAIL_VERIFIED + " integer default 0, "
                + UserInfo.IS_MOBILE_VERIFIED + " integer default 0, "
                + UserInfo.USER_MOBILE_NUMBER + " text, "
                + UserInfo.USERINFO_BACKUP_FOLDER_KEY + " text, "
                + UserInfo.USERINFO_BOARD_IMAGE_USAGE + " REAL, "
                + UserInfo.USERINFO_BOARD_AUDIO_USAGE + " REAL, "
                + UserInfo.USERINFO_BOARD_VIDEO_USAGE + " REAL, "
                + UserInfo.USERINFO_BOARD_OTHER_USAGE + " REAL, "
                + UserInfo.USERINFO_LOGIN_DEVICE_KEY + " text, "
                + UserInfo.USERINFO_PROFILE_PHOTO_PATH + " text,"
                + UserInfo.USERINFO_REFERRAL_CODE + " text)";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_USER_INFORMATION);
        }

    }

    /**
     * Names, schema and the Files delete trigger for BoardsTable.
     */
    public abstract static class Boards implements BaseColumns {
        public static final String TABLE_BOARDS = "BoardsTable";

        public static final String BOARDS_KEY = "Boardkey";

        public static final String BOARDS_TYPE = "BoardTypeId_fk";

        public static final String BOARDS_PERMISSION = "BoardPermissions";

        public static final String BOARDS_NAME = "BoardName";

        public static final String BOARDS_FILE_COUNT = "BoardFileCount";

        public static final String BOARDS_MEMBER_COUNT = "BoardMemberCount";

        public static final String BOARDS_VIDEO_COUNT = "BoardVideoCount";

        public static final String BOARDS_AUDIO_COUNT = "BoardAudioCount";

        public static final String BOARDS_IMAGE_COUNT = "BoardImageCount";

        public static final String BOARDS_DOCUMENT_COUNT = "BoardDocumentCount";

        public static final String BOARDS_CONTENT_SIZE = "BoardContentSize";

        public static final String BOARDS_OWNER_ID = "BoardOwnerId";

        /**
         * Owner picture column. The UserInformation update trigger rewrites it by exact string
         * match against the old profilePhotoPath, so values stored here must match that path
         * character for character.
         */
        public static final String BOARDS_OWNER_PIC = "BoardOwnerPic";

        public static final String BOARDS_COVER_PIC = "BoardCoverPic";

        public static final String BOARDS_SELF_LINK = "BoardSelfLink";

        public static final String BOARDS_CREATED_DATE = "BoardCreatedDate";

        public static final String BOARDS_LAST_UPDATED_DATE = "BoardUpdatedDate";

        public static final String BOARDS_INVITE_URL = "BoardsInviteUrl";

        public static final String BOARDS_OWNER_PROFILE_NAME = "BoardsOwnerProfileName";

        public static final String BOARDS_MEMBER_TYPE = "BoardsMemberType";

        public static final String BOARDS_OWNER_FNAME = "BoardsOwnerFirstName";

        public static final String BOARDS_OWNER_LNAME = "BoardsOwnerLastName";

        /**
         * IsOffline column, created as integer default 0, so boards inserted without it store 0.
         */
        public static final String BOARDS_OFFLINE_MODE = "IsOffline";
        /**
         * BoardId_pk is the autoincrement key, while Boardkey is plain text with no uniqueness, so
         * the delete trigger's Boardkey match may remove several rows. Count and size columns
         * start at 0. The FOREIGN KEY names a Users table and a BoardTypeId_pk column by literal
         * strings; SQLite checks such clauses only when foreign-key enforcement is on for the
         * connection.
         */
        public static final String SQL_CREATE_BOARDS_TABLE = "create table if not exists " +

                TABLE_BOARDS + " ("
                + "BoardId_pk integer primary key autoincrement, "
                + Boards.BOARDS_KEY + " text,"
                + Boards.BOARDS_TYPE + " integer default 0,"
                + Boards.BOARDS_PERMISSION + " integer default 0,"
                + Boards.BOARDS_NAME + " text,"
                + Boards.BOARDS_OFFLINE_MODE + " integer default 0,"
                + Boards.BOARDS_FILE_COUNT + " integer default 0,"
                + Boards.BOARDS_MEMBER_COUNT + " integer default 0,"
                + Boards.BOARDS_IMAGE_COUNT + " integer default 0,"
                + Boards.BOARDS_AUDIO_COUNT + " integer default 0,"
                + Boards.BOARDS_VIDEO_COUNT + " integer default 0,"
                + Boards.BOARDS_DOCUMENT_COUNT + " integer default 0,"
                + Boards.BOARDS_CONTENT_SIZE + " integer default 0,"
                + Boards.BOARDS_OWNER_ID + " text,"
                + Boards.BOARDS_OWNER_PIC + " text,"
                + Boards.BOARDS_COVER_PIC + " text,"
                + Boards.BOARDS_SELF_LINK + " text,"
                + Boards.BOARDS_CREATED_DATE + " DATETIME," +
                BOARDS_LAST_UPDATED_DATE + " DATETIME," +
                BOARDS_INVITE_URL + " text,"
                + Boards.BOARDS_OWNER_PROFILE_NAME + " text,"
                + Boards.BOARDS_MEMBER_TYPE + " text,"
                + Boards.BOARDS_OWNER_FNAME + " text,"
                + Boards.BOARDS_OWNER_LNAME + " text,"
                + "FOREIGN KEY ("
                + Boards.BOARDS_TYPE
                + ") REFERENCES "
                + "Users"
                + "("
                + "BoardTypeId_pk"
                + "));";

        /**
         * Although declared in Boards, the trigger it names fires on deletes from the Files table.
         */
        public static final String BOARD_DELETE_TRIGGER_NAME = "BOARD_ROW_DELETE_TRIGGER_DELETE";
        /**
         * Drops the Files delete trigger by name; IF EXISTS avoids an error when it is absent.
         */
        public static final String BOARD_DELETE_TRIGGER_DROP = "DROP TRIGGER IF EXISTS " + BOARD_DELETE_TRIGGER_NAME;
        /**
         * Before each Files row is deleted, runs four deletes keyed by that row's ObjectsKey:
         * Files rows whose ParentKey equals it, BoardsTable rows whose Boardkey equals it,
         * BoardsFileTable rows whose BoardId_fk equals it, and FileOperation rows whose ObjectKey
         * equals it. For example, deleting a folder with key K removes its direct children, any
         * board and board-file rows keyed K, and operation rows for K. Whether grandchildren also
         * go depends on SQLite's recursive_triggers setting. A NULL ObjectsKey matches nothing.
         */
        public static final String BOARD_FILES_DELETE_TRIGGER =
                "CREATE TRIGGER if not exists " + BOARD_DELETE_TRIGGER_NAME
                        + " \n" +
                        "BEFORE DELETE ON " + Files.TABLE_FILES + "\n" +
                        "FOR EACH ROW\n" +
                        "BEGIN\n\n" +
                        "delete from "
                        + Files.TABLE_FILES
                        + " where  " + Files.FILES_COL_PARENT_KEY
                        + " =  OLD." + Files.FILES_COL_OBJECT_KEY
                        + "  ;\n" +
                        "\n" +
                        "delete from "
                        + TABLE_BOARDS
                        + " where  " + BOARDS_KEY
                        + " = OLD." + Files.FILES_COL_OBJECT_KEY
                        + " ;\n" +
                        "\n" +

                        "delete from "
                        + BoardsFileMapping.TABLE_BOARD_FILES_MAPPING
                        + " where  " + BoardsFileMapping.BFM_BOARD_ID
                        + " = OLD." + Files.FILES_COL_OBJECT_KEY
                        + " ;\n" +
                        "\n" +

                        "delete from "
                        + AmikoDataBaseContract.FileOperation.TABLE_FILE_OPERATION
                        + " where  " + AmikoDataBaseContract.FileOperation.OPERATION_OBJECT_KEY
                        + " = OLD." + Files.FILES_COL_OBJECT_KEY
                        + " ;\n" +
                        "\n" +

                        "\nEND";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_BOARDS);
        }
    }

    /**
     * Names and schema for BoardsTypeMaster, addressed under the main authority.
     */
    public abstract static class BoardsType implements BaseColumns {
        public static final String TABLE_BOARDS_TYPE_MASTER = "BoardsTypeMaster";

        public static final String BOARDS_TYPE_ID = "BoardTypeId";

        public static final String BOARDS_TYPE_CREATED_BY = "BoardTypeCreatedBy";

        public static final String BOARDS_TYPE_CREATED_DATE = "BoardTypeCreatedDate";

        public static final String BOARDS_TYPE_NAME = "BoardTypeName";

        /**
         * BoardTypeId_pk is the autoincrement key. BoardTypeId, BoardTypeCreatedDate and
         * BoardTypeName are integer columns defaulting to 0, and only BoardTypeCreatedBy is text.
         */
        public static final String SQL_CREATE_BOARDS_TYPE_TABLE = "create table if not exists " +
                TABLE_BOARDS_TYPE_MASTER + " ("
                + "BoardTypeId_pk integer primary key autoincrement, "
                + BoardsType.BOARDS_TYPE_ID + " integer default 0,"
                + BoardsType.BOARDS_TYPE_CREATED_BY + " text,"
                + BoardsType.BOARDS_TYPE_CREATED_DATE + " integer default 0,"
                + BoardsType.BOARDS_TYPE_NAME + " integer default 0);";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_BOARDS_TYPE_MASTER);
        }
    }

    /**
     * Each row pairs a UserId_fk with a BoardId_fk and a SharingPermissions integer.
     */
    public abstract static class BoardsUser implements BaseColumns {
        public static final String TABLE_BOARD_USERS_MAPPING = "BoardsUsersTable";

        public static final String BUM_USER_ID = "UserId_fk";

        public static final String BUM_BOARD_ID = "BoardId_fk";

        public static final String BUM_SHARED_TYPE = "SharingPermissions";

        /**
         * Both ids are text and neither is unique, so the same user and board pair can be stored
         * more than once. The two FOREIGN KEY clauses name a Users table with UserId_pk and
         * BoardId_pk columns by literal strings, and they take effect only when SQLite foreign-key
         * enforcement is on.
         */
        public static final String SQL_CREATE_BOARDS_USER_MAPPING = "create table if not exists " +

                TABLE_BOARD_USERS_MAPPING + " ("
                + "BUM_pk integer primary key autoincrement, "
                + BoardsUser.BUM_USER_ID + " text,"
                + BoardsUser.BUM_BOARD_ID + " text,"
                + BoardsUser.BUM_SHARED_TYPE + " integer default 0,"
                + " FOREIGN KEY ("
                + BoardsUser.BUM_USER_ID
                + ") REFERENCES "
                + "Users"
                + "("
                + "UserId_pk"
                + "), FOREIGN KEY ("
                + BoardsUser.BUM_BOARD_ID
                + ") REFERENCES "
                + "Users"
                + "("
                + "BoardId_pk"
                + "));";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_BOARD_USERS_MAPPING);
        }
    }

    /**
     * Rows link board ids to file ids. The Boards delete trigger removes rows whose BoardId_fk
     * equals a deleted Files row's ObjectsKey.
     */
    public abstract static class BoardsFileMapping implements BaseColumns {
        public static final String TABLE_BOARD_FILES_MAPPING = "BoardsFileTable";

        public static final String BFM_ORG_FILE_ID = "OrgFileId_fk";

        /**
         * Has the same column name, BoardId_fk, as BoardsUser and BoardsCreationStatus, so a join
         * between these tables must qualify it with the table name.
         */
        public static final String BFM_BOARD_ID = "BoardId_fk";

        public static final String BFM_FILE_COPY_ID = "FileCopyId_fk";

        /**
         * OrgFileId_fk is text with default 0; under TEXT affinity, SQLite stores the default as
         * the text '0' when an insert omits it. BoardId_fk and FileCopyId_fk have no default and
         * start as NULL.
         */
        public static final String SQL_CREATE_BOARDS_FILE_MAPPING = "create table if not exists " +

                TABLE_BOARD_FILES_MAPPING + " ("
                + "BFM_pk integer primary key autoincrement, "
                + BoardsFileMapping.BFM_ORG_FILE_ID + " text default 0,"
                + BoardsFileMapping.BFM_BOARD_ID + " text,"
                + BoardsFileMapping.BFM_FILE_COPY_ID + " text);";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_BOARD_FILES_MAPPING);
        }
    }

    public abstract static class BoardsCreationStatus implements BaseColumns {
        public static final String TABLE_BOARD_CREATION_STATUS = "BoardsCreationStatusTable";

        public static final String BOARDS_CREATION_CREATED_ONLINE = "BoardIsOnline";

        public static final String BOARDS_CREATION_BOARD_ID = "BoardId_fk";

        /**
         * BoardIsOnline defaults to 1 when an insert omits it. The statement reuses
         * BoardsUser.BUM_SHARED_TYPE, so this table also gets a SharingPermissions integer column
         * defaulting to 0, and renaming that constant changes both tables.
         */
        public static final String SQL_CREATE_BOARDS_CREATION_STATUS = "create table if not exists " +

                TABLE_BOARD_CREATION_STATUS + " ("
                + "BCS_pk integer primary key autoincrement, "
                + BoardsCreationStatus.BOARDS_CREATION_BOARD_ID + " text,"
                + BoardsCreationStatus.BOARDS_CREATION_CREATED_ONLINE + " integer default 1,"
                + AmikoDataBaseContract.BoardsUser.BUM_SHARED_TYPE + " integer default 0,"
                + " FOREIGN KEY ("
                + BoardsCreationStatus.BOARDS_CREATION_BOARD_ID
                + ") REFERENCES "
                + "Users"
                + "("
                + "BoardId_pk"
                + "));";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_BOARD_CREATION_STATUS);
        }
    }

    /**
     * Rows pair a user id with a file key, addressed as UserFileMapping under the main authority.
     */
    public abstract static class FileMapping implements BaseColumns {
        public static final String TABLE_USERS_FILE_MAPPING = "UserFileMapping";

        public static final String UFM_COL_USERID = "UserId_fk";

        public static final String UFM_FILEKEY = "FileId_fk";

        /**
         * UserId_fk is integer default 0, while FileId_fk is text default 0, which TEXT affinity
         * stores as '0'. The FOREIGN KEY clauses are declared by literal table and column names
         * and, like the others here, apply only when SQLite foreign-key checks are on.
         */
        public static final String SQL_CREATE_USER_FILE_MAPPING = "create table if not exists " +

                TABLE_USERS_FILE_MAPPING + " ("
                + "UFM_pk integer primary key autoincrement, "
                + FileMapping.UFM_COL_USERID + " integer default 0,"
                + FileMapping.UFM_FILEKEY + " text default 0, "
                + " FOREIGN KEY ("
                + FileMapping.UFM_FILEKEY
                + ") REFERENCES "
                + AmikoDataBaseContract.Files.TABLE_FILES
                + "("
                + "FileId_pk"
                + "),FOREIGN KEY ("
                + FileMapping.UFM_COL_USERID
                + ") REFERENCES "
                + "Users"
                + "("
                + "UserId_pk"
                + "));";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_USERS_FILE_MAPPING);
        }
    }

    /**
     * Names and schema for the commentsList table.
     */
    public abstract static class CommentList implements BaseColumns {
        public static final String TABLE_COMMENTS_LIST = "commentsList";
        public static final String COMMENT_TOTAL = "TotalComments";
        public static final String COMMENT_KEY = "commentKey";
        public static final String COMMENT_BOARD_KEY = "commentBoardKey";
        public static final String COMMENT_OBJECT_KEY = "commentFileId_fk";
        public static final String COMMENT_PREVIOUS_LINK = "previousLink";
        public static final String COMMENT_FIRST_NAME = "firstName";
        public static final String COMMENT_LAST_NAME = "lastName";
        public static final String COMMENT_TEXT = "commentText";
        public static final String COMMENT_NEXT_LINK = "nextLink";
        public static final String COMMENT_UPDATED_TIME = "updatedTime";
        public static final String COMMENT_PROFILE_PHOTO_PATH = "profilePhotoPath";
        public static final String COMMENT_CAN_UPDATE = "canUpdate";
        public static final String COMMENT_CAN_DELETE = "canDelete";
        public static final String COMMENT_STATUS = "commentStatus";

        /**
         * Each row gets its own autoincrement comments_pk, and no other column is unique, so
         * storing the same commentKey twice gives two rows. TotalComments defaults to 0 and
         * updatedTime is DATETIME. canUpdate and canDelete are text, so an integer written to them
         * is stored as text, for example 1 becomes '1'.
         */
        public static final String SQL_CREATE_COMMENTS_HOLDER = "create table if not exists " +

                TABLE_COMMENTS_LIST + " ("

                + "comments_pk integer primary key autoincrement, "
                + CommentList.COMMENT_TEXT + " text,"
                + CommentList.COMMENT_OBJECT_KEY + " text,"
                + CommentList.COMMENT_KEY + " text,"
                + CommentList.COMMENT_BOARD_KEY + " text,"
                + CommentList.COMMENT_TOTAL + " integer default 0,"
                + CommentList.COMMENT_PREVIOUS_LINK + " text,"
                + CommentList.COMMENT_NEXT_LINK + " text,"
                + CommentList.COMMENT_UPDATED_TIME + " DATETIME,"
                + CommentList.COMMENT_FIRST_NAME + " text,"
                + CommentList.COMMENT_LAST_NAME + " text,"
                + CommentList.COMMENT_PROFILE_PHOTO_PATH + " text,"
                + CommentList.COMMENT_CAN_UPDATE + " text,"
                + CommentList.COMMENT_CAN_DELETE + " text,"
                + CommentList.COMMENT_STATUS + " text);";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_COMMENTS_LIST);
        }
    }

    /**
     * URL columns for one object, keyed by ObjectKey.
     */
    public abstract static class LorlaNiaFileUrls implements BaseColumns {
        public static final String TABLE_FILE_URLS = "LorlaNiaFileUrl";

        public static final String OBJECT_KEY = "ObjectKey";

        public static final String MEETING_FILE_URL = "meetingFileUrl";

        public static final String MEETING_PLAYBACK_URL = "meetingPlaybackUrl";

        public static final String MEETING_DOCUMENT_URL = "meetingDocumentUrl";

        public static final String MEETING_IMAGE_TRANSCODE_URL = "meetingImageTranscodeUrl";


        /**
         * ObjectKey is the text primary key, so there is one row per object key. A plain insert
         * for an existing key fails, so refreshing a row needs an update or a conflict clause such
         * as INSERT OR REPLACE.
         */
        public final static String
                SQL_CREATE_LORLANIA_FILE_URLS_TABLE =
                "create table if not exists " +
                        TABLE_FILE_URLS + " ( " + OBJECT_KEY + " text PRIMARY KEY , "
                        + MEETING_FILE_URL + " text , "
                        + MEETING_PLAYBACK_URL + " text , "
                        + MEETING_DOCUMENT_URL + " text , "
                        + MEETING_IMAGE_TRANSCODE_URL
                        + " text)";


        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_FILE_URLS);
        }
    }

    /**
     * Does not implement BaseColumns and declares its own _ID with the value raw_id, so
     * BackupMappingState._ID names a different column from BaseColumns._ID.
     */
    public abstract static class BackupMappingState {
        public static final String TABLE_NAME = "backup_mapping_temp";
        public static final String _ID = "raw_id";
        public static final String BACKUP_STATE = "backup_state";
        public static final String ERROR_IS_LOCAL = "is_error_local";
        public static final String ERROR_IS_SERVER = "is_error_server";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for contact_info. CONTACT_INFO_ID is _id even though the class does not
     * implement BaseColumns. native_contact_id, binary_hash and full_hash have the same names here
     * as in RawContacts and NativeContactsTemp.
     */
    public abstract static class ContactInfo {
        public static final String TABLE_NAME = "contact_info";
        public static final String CONTACT_INFO_ID = "_id";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String DISPLAY_NAME = "display_name";
        public static final String IMAGE_URL = "img_url";
        public static final String IS_IMAGE_CACHED = "is_image_cached";
        public static final String IS_CAB_CACHED = "is_cab_cached";
        public static final String VERSION = "version";
        public static final String LAST_MODIFIED_TIME = "last_modified_time";
        public static final String IS_MERGED = "is_merged";
        public static final String IS_IGNORE_LIST = "is_ignore_list";
        public static final String ACCOUNT_TYPE = "account_type";
        public static final String ACCOUNT_NAME = "account_name";
        public static final String IS_RESTORE = "is_restore";
        public static final String NATIVE_CONTACT_ID = "native_contact_id";
        public static final String PROFILE_BINARY_HASH = "binary_hash";
        public static final String FULL_HASH = "full_hash";
        public static final String SIMPLE_HASH = "simple_hash";
        public static final String SERVER_CONTACT_VERSION = "server_contact_version";
        public static final String GLOBAL_UNIQUE_ID = "global_unique_id";
        public static final String HAS_PHONE_NUMBER = "has_phone_number";
        public static final String HAS_EMAIL = "has_email";
        public static final String SECTION = "section";
        public static final String IS_BEST_BUDDY = "is_best_buddy";
        public static final String BEST_BUDDY_UNIQUE_ID = "best_buddy_unique_id";
        public static final String PLACE_HOLDER_TEXT = "place_holder_text";


        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for device_Mapping; the mixed-case table name is carried into the URI path
     * built by getContentURI.
     */
    public abstract static class DeviceMapping {
        public static final String TABLE_NAME = "device_Mapping";
        public static final String _ID = "_id";
        public static final String CONTACT_GUID = "contact_guid";
        public static final String DEVICE_ASSOCIATION_ID = "device_id";
        public static final String LAST_MODIFIED_TIME = "last_modified_time";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for log_activity. TempLogDetail.LOG_ACTIVITY_ID has the same value,
     * activity_id, and both classes also name start_time and end_time alike.
     */
    public abstract static class TempLog {
        public static final String TABLE_NAME = "log_activity";
        public static final String LOG_ID = "log_id";
        public static final String ACTIVITY_ID = "activity_id";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String CONTACT_COUNT = "contact_count";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    public abstract static class TempLogDetail {
        public static final String TABLE_NAME = "log_activity_detail";
        public static final String DETAIL_ID = "detail_id";
        public static final String LOG_ACTIVITY_ID = "activity_id";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for account_settings. Unlike most tables here, its URI uses SETTINGS_AUTHORITY,
     * so it differs from the main-authority URIs in authority, not just in path.
     */
    public abstract static class AccSettings {
        public static final String TABLE_NAME = "account_settings";
        public static final String ACC_SETTING_ID = "acc_setting_id";
        public static final String SETTING_VALUE = "setting_value";
        public static final String SETTING_ENABLED = "setting_enabled";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.SETTINGS_AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for de_dupe_merge. Its CONTACT_ID value is contact_id, whereas
     * MergeDuplicateContact.CONTACT_ID is contact_guid, so the same constant name maps to
     * different columns in the two tables.
     */
    public abstract static class DeDupeMerge implements BaseColumns {
        public static final String TABLE_NAME = "de_dupe_merge";
        public static final String CONTACT_ID = "contact_id";
        public static final String DEDUPE_ID = "dedupe_id";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String DISPLAY_NAME = "display_name";
        public static final String PHOTO_URI = "photo_uri";
        public static final String IS_COMPLETE_MATCH = "is_complete_match";
        public static final String NO_OF_DUPS = "no_of_dups";
        public static final String LAST_MODIFIED_TIME = "last_modified_time";
        public static final String DUPLICATE_IDS = "duplicate_ids";
        public static final String PLACE_HOLDER_TEXT = "place_holder_text";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    public abstract static class MergeDuplicateContact implements BaseColumns {
        public static final String TABLE_NAME = "merge_duplicate_contact";
        public static final String CONTACT_ID = "contact_guid";
        public static final String RANK = "rank";
        public static final String VALUE = "value";
        public static final String TYPE = "type";
        public static final String MIME_TYPE = "mime_type";
        public static final String LABEL = "label";
        public static final String PROFILE_BINARY_HASH = "binary_hash";
        public static final String IMAGE_URL = "img_url";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * The URI path comes from the table name recent_invitee, not from the class name.
     */
    public abstract static class RecentInviteContributor implements BaseColumns {
        public static final String TABLE_NAME = "recent_invitee";
        public static final String CONTACT_NAME = "contact_name";
        public static final String TIME_STAMP = "timestamp";
        public static final String MIME_TYPE = "mime_type";
        public static final String VALUE = "value";
        public static final String PHOTO_URL = "photo_url";
        public static final String IS_REGISTERED = "is_registered";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }

    }

    public abstract static class RestoreDeletedContacts implements BaseColumns {
        public static final String TABLE_NAME = "restore_deleted_contacts";
        public static final String CONTACT_ID = "contact_id";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for device_detail. Most are snake_case, but deviceType and appName are
     * camelCase, and code must use them exactly as spelled.
     */
    public abstract static class DeviceDetail implements BaseColumns {
        public static final String TABLE_NAME = "device_detail";
        public static final String DEVICE_KEY = "device_key";
        public static final String PLATFORM_TYPE = "platform_type";
        public static final String LAST_LOGIN_TIME = "last_login_time";
        public static final String DEVICE_NAME = "device_name";
        public static final String IS_CURRENT_DEVICE = "is_current_device";
        public static final String DEVICE_TYPE = "deviceType";
        public static final String APP_NAME = "appName";
        public static final String BRAND ="brand";
        public static final String MODEL = "model";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    public abstract static class CopyContact implements BaseColumns {
        public static final String TABLE_NAME = "copy_contact";
        public static final String SERVER_GUID = "server_guid";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    public abstract static class ProfileParameters implements BaseColumns {
        public static final String TABLE_NAME = "profile_parameters";
        public static final String PARAM_ID = "param_id";
        public static final String PARAM_NAME = "param_name";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for backup_data_status, addressed under SETTINGS_AUTHORITY. TABLE_NAME is
     * declared last, which makes no difference, because getContentURI reads it at call time.
     */
    public abstract static class BackUpDataStatus implements BaseColumns {
        public static final String BACK_UP_STATUS = "backup_status";
        public static final String LAST_BACKUP_TIME = "last_backup_time";
        public static final String PHOTOS_COUNT = "photo_count";
        public static final String VIDEO_COUNT = "video_count";
        public static final String AUDIO_COUNT = "audio_count";
        public static final String OTHER_COUNT = "other_count";
        public static final String REMAINING_FILES_COUNT = "remaining_count";
        public static final String CONTACT_BACK_UP_STATUS = "contact_backup_status";
        public static final String CONTACT_LAST_BACKUP_TIME = "contact_last_backup_time";
        public static final String CONTACT_COUNT = "contact_count";
        public static final String TABLE_NAME = "backup_data_status";

        public static Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.SETTINGS_AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Column names for tools_and_settings, addressed under SETTINGS_AUTHORITY.
     */
    public abstract static class Settings implements BaseColumns {
        public static final String TABLE_NAME = "tools_and_settings";
        public static final String SETTING_ID = "setting_id";
        public static final String SETTING_NAME = "setting_name";
        public static final String SETTING_UPDATE = "setting_update";
        public static final String CURRENT_VALUE = "current_value";
        public static final String USER_ID = "jio_user_id";
        public static final String SETTING_TYPE = "setting_type";
        public static final String OVERRIDE = "override";

        public static Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.SETTINGS_AUTHORITY + "/" + TABLE_NAME);
        }

        public static Uri getUpdateContentURI() {
            return Uri.parse("content://" + JioConstant.SETTINGS_AUTHORITY + "/setting_update");
        }
    }

    /**
     * Implements BaseColumns, so it has _ID (_id) alongside its own ID constant with the value id;
     * the two name different columns.
     */
    public abstract static class NetworkProfileDetails implements BaseColumns {
        public static final String TABLE_NAME = "network_profile_details";
        public static final String PARAM_ID = "param_id";
        public static final String NETWORK_TYPE = "network_type";
        public static final String PACKET_SIZE = "packet_size";
        public static final String ID = "id";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    public abstract static class ContributorContactInfo {
        public static final String TABLE_NAME = "contributor_contact_info";
        /**
         * rowid is SQLite's name for a table's built-in row identifier, so selecting it reads that
         * implicit key unless the table declares its own column named rowid.
         */
        public static final String ROW_ID = "rowid";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * SectionIndex.ROW_ID is row_id, an ordinary column name, unlike
     * ContributorContactInfo.ROW_ID, which is rowid.
     */
    public abstract static class SectionIndex {
        public static final String ROW_ID = "row_id";
        public static final String DISPLAY_NAME = "display_name";
        public static final String SECTION_VALUE = "section_value";
        public static final String TABLE_NAME = "section_index";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Declares only the table name and its URI; no column constants exist for search_contact_info.
     */
    public abstract static class SearchContactInfo {
        public static final String TABLE_NAME = "search_contact_info";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Names and schema for priority_settings, addressed under SETTINGS_AUTHORITY.
     */
    public abstract static class PrioritySettings implements BaseColumns {
        public static final String TABLE_NAME = "priority_settings";
        public static final String APP_NAME = "app_name";
        public static final String SUBSCRIBER_ID = "subscriber_id";
        public static final String USER_ID = "user_id";
        public static final String IS_LOGEED_IN = "isLoggedIn";
        public static final String PRIORITY = "pirority";

        public static Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.SETTINGS_AUTHORITY + "/" + TABLE_NAME);
        }

        /**
         * app_name is the text primary key, so each app name has one row, and a plain insert for
         * an existing name fails. isLoggedIn defaults to 0. The priority column, spelled pirority
         * as in PRIORITY, has no default, so it is NULL when omitted.
         */
        public static final String SQL_CREATE_PRIORITY_SETTINGS = "create table if not exists " +

                TABLE_NAME + "( "
                + PrioritySettings.APP_NAME + " text primary key,"
                + PrioritySettings.SUBSCRIBER_ID + " text , "
                + PrioritySettings.USER_ID + " text , "
                + PrioritySettings.IS_LOGEED_IN + " integer default 0,"
                + PrioritySettings.PRIORITY + " integer  )";
    }

    public abstract static class Notification implements BaseColumns {
        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }

        public static final String TABLE_NAME = "notifications";
        public static final String NOTIFICATION_ID = "NotificationId";
        public static final String NOTIFICATION_CODE = "NotificationCode";
        public static final String NOTIFICATION_MESSAGE = "Message";
        public static final String NOTIFICATION_USER_NAME = "UserName";
        public static final String NOTIFICATION_TIME = "Time";
        public static final String NOTIFICATION_BOARD_KEY = "BoardKey";
        public static final String NOTIFICATION_BOARD_NAME = "BoardName";
        public static final String NOTIFICATION_DEVICE_TYPE = "DeviceType";
        public static final String NOTIFICATION_QUOTA_CONSUMED = "QuotaConsumedPercent";
        public static final String NOTIFICATION_INVITE_CODE = "InviteCode";
        public static final String NOTIFICATION_USER_ID = "NotificationUserId";
        public static final String NOTIFICATION_OBJECT_KEY = "ObjectKey";
        public static final String NOTIFICATION_FILE_NAME = "FileName";
        public static final String NOTIFICATION_IMAGE_URL = "ImageUrl";
        public static final String NOTIFICATION_MEDIA_URL = "MediaUrl";
        public static final String NOTIFICATION_IS_LOCAL = "IsLocal";
        public static final String NOTIFICATION_COLL_ID = "NotificationCollId";
        public static final String NOTIFICATION_PRIORITY = "priority";
        public static final String IS_SEEN = "IsSeen"; // to track the read state of the notification
        public static final String NOTIFICATION_CONTACT_DUPLICATE_COUNT = "DuplicateContactCounts";
        public static final String NOTIFICATION_STATUS = "status";
        /**
         * Value AppUseId, spelled as written. NotificationCollation.APP_USER_ID has the same
         * value, while the two classes' APP_EMAIL_ID values differ (AppEmailId here, EmailUserId
         * there).
         */
        public static final String APP_USER_ID = "AppUseId";
        public static final String APP_EMAIL_ID = "AppEmailId";
        public static final String NOTIFICATION_EXTRA = "notificationExtra";
        public static final String NOTIFICATION_GROUP_ID = "groupId";
        public static final String NOTIFICATION_TYPE = "notificationType";
        public static final String NOTIFICATION_LINK = "link";
        public static final String NOTIFICATION_RECIPIENTID ="recipientId";
        public static final String SHOULD_SHOW = "shouldShow";

        /**
         * NotificationId is text UNIQUE with no conflict clause, so inserting an existing id
         * aborts unless the insert itself uses OR IGNORE or OR REPLACE; NULL ids do not conflict
         * with each other. NotificationId_pk is the autoincrement key. IsSeen, IsLocal, priority,
         * NotificationCollId and the count columns default to 0, while shouldShow defaults to 1,
         * the same as in the tray notification table.
         */
        public static final String SQL_CREATE_NOTIFICATIONS_TABLE = "create table if not exists "
                + TABLE_NAME + " ("
                + "NotificationId_pk" + " integer primary key autoincrement, "
                + NOTIFICATION_ID + " text UNIQUE, "
                + NOTIFICATION_MESSAGE + " text, "
                + NOTIFICATION_CODE + " text, "
                + NOTIFICATION_USER_ID + " text, "
                + NOTIFICATION_USER_NAME + " text, "
                + NOTIFICATION_IMAGE_URL + " text, "
                + NOTIFICATION_MEDIA_URL + " text, "
                + NOTIFICATION_TIME + " DATETIME, "
                + NOTIFICATION_BOARD_KEY + " text, "
                + NOTIFICATION_BOARD_NAME + " text, "
                + NOTIFICATION_OBJECT_KEY + " text, "
                + NOTIFICATION_FILE_NAME + " text, "
                + NOTIFICATION_INVITE_CODE + " text, "
                + NOTIFICATION_DEVICE_TYPE + " text, "
                + NOTIFICATION_CONTACT_DUPLICATE_COUNT + " integer default 0, "
                + NOTIFICATION_QUOTA_CONSUMED + " integer default 0, "
                + NOTIFICATION_STATUS + " text, "
                + NOTIFICATION_IS_LOCAL + " integer default 0, "
                + NOTIFICATION_PRIORITY + " integer default 0, "
                + NOTIFICATION_COLL_ID + " integer default 0, "
                + IS_SEEN +  " integer default 0, "
                + APP_USER_ID + " text, "
                + APP_EMAIL_ID + " text, "
                + NOTIFICATION_GROUP_ID + " text, "
                + NOTIFICATION_TYPE + " text, "
                + NOTIFICATION_EXTRA + " text, "
                + NOTIFICATION_LINK + " text, "
                + NOTIFICATION_RECIPIENTID + " text, "
                + SHOULD_SHOW + " integer default 1 );";

    }

    /**
     * Names and schema for NotificationCollation.
     */
    public abstract static class NotificationCollation implements BaseColumns {
        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }

        public static final String TABLE_NAME = "NotificationCollation";
        /**
         * This table's autoincrement key is NotificationCollId_pk, while
         * Notification.NOTIFICATION_COLL_ID is NotificationCollId, so the two column names differ.
         */
        public static final String COLL_ID ="NotificationCollId_pk";
        public static final String COLL_CODE = "NotificationCode";
        public static final String COLL_MESSAGE = "Message";
        public static final String COLL_USER_NAME = "CollatedUserName";
        public static final String COLL_IMAGE_URL = "ImageUrl";
        public static final String COLL_MEDIA_URL = "MediaUrl";
        public static final String COLL_TIME = "Time";

        public static final String COLL_BOARD_KEY = "BoardKey";
        public static final String COLL_BOARD_NAME = "BoardName";

        public static final String COLL_OBJECT_KEY = "ObjectKey";
        public static final String COLL_FILE_NAME = "FileName";
        public static final String COLL_INVITE_CODE = "InviteCode";
        public static final String COLL_STATUS = "status";
        public static final String COLL_IS_LOCAL = "IsLocal";
        public static final String COLL_PRIORITY = "priority";
        public static final String APP_USER_ID = "AppUseId";
        public static final String APP_EMAIL_ID = "EmailUserId";

        /**
         * Only the autoincrement NotificationCollId_pk is unique, so identical entries can
         * coexist. IsLocal and priority default to 0. This table names its user column
         * CollatedUserName, where the notifications table uses UserName.
         */
        public static final String SQL_CREATE_NOTIFICATION_COLL_TABLE = "create table if not exists "
                + TABLE_NAME + " ("
                + COLL_ID + " integer primary key autoincrement, "
                + COLL_CODE + " text, "
                + COLL_MESSAGE + " text, "
                + COLL_USER_NAME + " text, "
                + COLL_IMAGE_URL + " text, "
                + COLL_MEDIA_URL + " text, "
                + COLL_TIME + " DATETIME, "
                + COLL_BOARD_KEY + " text, "
                + COLL_BOARD_NAME + " text, "
                + COLL_OBJECT_KEY + " text, "
                + COLL_FILE_NAME + " text, "
                + COLL_INVITE_CODE + " text, "
                + COLL_STATUS + " text, "
                + COLL_IS_LOCAL + " integer default 0, "
                + COLL_PRIORITY + " integer default 0, "
                + APP_USER_ID + " text, "
                + APP_EMAIL_ID + " text  );";
    }

    public abstract static class OfflineFiles implements BaseColumns {
        public static final String TABLE_OFFLINE_FILES = "OfflineFiles";
        public static final String DOWNLOAD_ID = "Download_Id";
        public static final String OFFLINE_FILE_OBJECT_KEY = "FileObjectKey";
        public static final String OFFLINE_FILE_IS_FROM_SYNC = "isFrmSync";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_OFFLINE_FILES);
        }

        /**
         * Download_Id is declared bigint primary key. Only the exact type INTEGER PRIMARY KEY
         * makes a rowid alias, so this is a separate unique column beside the hidden rowid.
         * isFrmSync is declared boolean, which SQLite gives NUMERIC affinity.
         */
        public static final String SQL_OFFLINE_FILE_TABLE = "create table if not exists "
                + TABLE_OFFLINE_FILES + " ("
                + DOWNLOAD_ID + " bigint primary key, "
                + OFFLINE_FILE_OBJECT_KEY + " text, "
                + OFFLINE_FILE_IS_FROM_SYNC + " boolean "
                + ");";
    }

    /**
     * Column names for address_book. CONTACT_INFO_ID is _id, the same value as
     * ContactInfo.CONTACT_INFO_ID.
     */
    public abstract static class AddressBook {
        public static final String TABLE_NAME = "address_book";
        public static final String CONTACT_INFO_ID = "_id";
        public static final String VALUE = "value";
        public static final String TYPE = "type";
        public static final String LABEL = "label";
        public static final String MIME_TYPE = "mime_type";
        public static final String IS_SUPER_PRIMARY = "is_super_primary";
        public static final String IS_READ_ONLY = "is_read_only";
        public static final String IS_PRIMARY = "is_primary";
        public static final String ADDRESS_BOOK_ID = "address_book_id";
        /**
         * The value is last_contact_modified_time, not the last_modified_time used by ContactInfo
         * and DeviceMapping, so this column name differs per table.
         */
        public static final String LAST_MODIFIED_TIME = "last_contact_modified_time";
        public static final String DISPLAY_NUMBER = "display_number";
        public static final String IS_REGISTERED = "is_registered";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }
    }

    /**
     * Addresses restore_raw_contacts_mapping under the main authority, using the same column names
     * as RawContacts apart from simple_hash.
     */
    public abstract static class RestoreRawContacts implements BaseColumns {
        public static final String TABLE_NAME = "restore_raw_contacts_mapping";
        public static final String NATIVE_CONTACT_ID = "native_contact_id";
        public static final String GLOBAL_UNIQUE_ID = "global_unique_id";
        public static final String SERVER_VERSION = "server_version";
        public static final String PROFILE_BINARY_HASH = "binary_hash";
        public static final String FULL_HASH = "full_hash";
        public static final String ACCOUNT_TYPE = "account_type";
        public static final String ACCOUNT_NAME = "account_name";

        public static final Uri getContentURI() {
            return Uri.parse("content://" + JioConstant.AUTHORITY + "/" + TABLE_NAME);
        }

    }

    /**
     * Column names only. Unlike the other groups, it has no getContentURI, so this class builds no
     * URI for native_contacts_temp.
     */
    public abstract static class NativeContactsTemp implements BaseColumns {
        public static final String TABLE_NAME = "native_contacts_temp";
        public static final String NATIVE_CONTACT_ID = "native_contact_id";
        public static final String VERSION = "version";
        public static final String PROFILE_BINARY_HASH = "binary_hash";
        public static final String FULL_HASH = "full_hash";
        public static final String ACCOUNT_TYPE = "account_type";
        public static final String ACCOUNT_NAME = "account_name";

    }

}
