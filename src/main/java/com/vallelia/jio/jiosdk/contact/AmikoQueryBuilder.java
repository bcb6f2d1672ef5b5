/*
 * Builds SQLite statements as strings for the contact backup database: tables, indexes, one
 * trigger and one view. Nothing runs here; callers pass each returned string to their own database
 * handle. All index builders feed three createIndexOnTable overloads that differ only in column
 * count. Every statement uses IF NOT EXISTS, so running the set again on an existing database does
 * not fail, but a changed column list here never alters a table that already exists. Callers must
 * create each table before its index or the trigger that depends on it.
 */
package com.vallelia.jio.jiosdk.contact;

public class AmikoQueryBuilder {

    private static final String TAG = "AmikoQueryBuilder";
    /**
     * Holds the single shared builder that getInstance creates on first use; the class has no
     * other mutable state, so each method returns the same string on every call.
     */
    private static volatile AmikoQueryBuilder instance;

    /**
     * Creates the instance when none exists yet and returns that same object on later calls.
     */
    public static AmikoQueryBuilder getInstance() {
        if (instance == null) {
            instance = new AmikoQueryBuilder();
        }
        return instance;
    }

    /**
     * Composite index on (_id, value collate nocase, address_book_id), named address_bookIndex;
     * its collation matches the value column, so lookups that fix _id and then compare value
     * case-insensitively can use it.
     */
    public String createIndexOnAddressBookTable() {
        return createIndexOnTable("address_book",
                "_id",
                "value collate nocase",
                "address_book_id");
    }

    /**
     * Index on raw_contacts_mapping(global_unique_id, server_version), letting lookups by server
     * id, optionally narrowed by version, avoid a full scan.
     */
    public String createIndexOnRawContactMappingTable() {
        return createIndexOnTable("raw_contacts_mapping",
                "global_unique_id",
                "server_version");
    }

    public String createIndexOnContactInfoTable() {
        return createIndexOnTable("contact_info",
                "_id",
                "account_name");
    }

    public String createIndexOnDeviceDetailTable() {
        return createIndexOnTable("device_detail",
                "device_name",
                "device_key");
    }

    /**
     * The table name keeps its capital M; SQLite matches identifiers case-insensitively, and the
     * index name becomes device_MappingIndex.
     */
    public String createIndexOnDeviceMappingTable() {
        return createIndexOnTable("device_Mapping",
                "_id",
                "device_id");
    }

    public String createIndexOnRestoreDeletedContactTable() {
        return createIndexOnTable("restore_deleted_contacts",
                "contact_id");
    }

    public String createIndexOnRecentContributorTable() {
        return createIndexOnTable("recent_invitee",
                "_id", "value");
    }

    public String createIndexOnCopyContactTable() {
        return createIndexOnTable("copy_contact",
                "_id", "server_guid");
    }

    /**
     * Concatenates the pieces with no quoting, so a column argument may carry a clause such as
     * collate nocase. The index is always named after its table plus "Index", so one table gets at
     * most one index from these helpers; a second call with other columns is skipped by IF NOT
     * EXISTS. Example: ("copy_contact", "server_guid") gives CREATE INDEX IF NOT EXISTS
     * copy_contactIndex ON copy_contact(server_guid);.
     */
    public String createIndexOnTable(String tableName, String colName) {
        return "CREATE INDEX IF NOT EXISTS " + tableName + "Index" + " ON " + tableName + "(" + colName + ")" + ";";
    }

    /**
     * Same naming rule with two columns; ("device_detail", "device_name", "device_key") gives an
     * index device_detailIndex ON device_detail(device_name,device_key).
     */
    public String createIndexOnTable(String tableName, String col1, String col2) {
        return "CREATE INDEX IF NOT EXISTS " + tableName + "Index" + " ON " + tableName + "(" + col1 + "," + col2 + ")" + ";";
    }

    /**
     * Three-column form, used for address_book; the column order given here is the index key
     * order.
     */
    public String createIndexOnTable(String tableName, String col1, String col2, String col3) {
        return "CREATE INDEX IF NOT EXISTS " + tableName + "Index" + " ON " + tableName + "(" + col1 + "," + col2 + "," + col3 + ")" + ";";
    }

    /**
     * One row per data entry (mime_type, type, value) of a contact; address_book_id is the row's
     * own key and several rows may share one _id, which is declared as a foreign key into
     * contact_info. LONG has no INT, TEXT or REAL in its name, so under SQLite's affinity rules
     * the time column gets NUMERIC affinity and whole-number times are stored as integers.
     */
    public String createAddressBookTable() {

        return "CREATE TABLE IF NOT EXISTS address_book"
                + " ("
                + "address_book_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "_id INTEGER NOT NULL, "
                + "mime_type TEXT, "
                + "type INTEGER, "
                + "value" + " " + "TEXT collate nocase" + ", "
                + "is_registered INTEGER DEFAULT 0, "
                + "label TEXT, "
                + "is_primary INTEGER NOT NULL, "
                + "is_super_primary INTEGER NOT NULL, "
                + "is_read_only INTEGER NOT NULL, "
                + "display_number TEXT, "
                + "last_contact_modified_time LONG NOT NULL, "
                + "FOREIGN KEY" + "(_id) REFERENCES "
                + "contact_info(CONTACT_INFO_ID)"
                + ");";

    }

    /**
     * setting_type defaults to 0 and override to 1 when an insert leaves them out.
     */
    public String createSettingTable() {

        return "CREATE TABLE IF NOT EXISTS tools_and_settings"
                + "( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "setting_id INTEGER ,"
                + "setting_name TEXT ,"
                + "current_value TEXT ,"
                + "setting_type INTEGER  DEFAULT 0,"
                + "override INTEGER  DEFAULT 1,"
                + "jio_user_id TEXT "
                + ")";
    }

    /**
     * One row per contact, with the local _id that address_book, device_Mapping, the trigger and
     * the view join on, plus the server global_unique_id and native_contact_id. The NOT NULL flags
     * is_restore, is_best_buddy, is_ignore_list and is_cab_cached have no default, so an insert
     * that omits any of them fails; the other flags default to 0.
     */
    public String createContactInfoTable() {

        return "CREATE TABLE IF NOT EXISTS contact_info"
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "global_unique_id TEXT NOT NULL, "
                + "native_contact_id INTEGER NOT NULL, "
                + "first_name TEXT, "
                + "last_name TEXT, "
                + "display_name TEXT, "
                + "place_holder_text TEXT, "
                + "version TEXT, "
                + "server_contact_version INTEGER, "
                + "account_name TEXT, "
                + "account_type TEXT, "
                + "simple_hash TEXT, "
                + "full_hash TEXT, "
                + "binary_hash TEXT, "
                + "is_restore INTEGER NOT NULL, "
                + "is_best_buddy INTEGER NOT NULL, "
                + "is_ignore_list INTEGER NOT NULL, "
                + "is_cab_cached INTEGER NOT NULL, "
                + "is_image_cached INTEGER NOT NULL DEFAULT 0, "
                + "has_phone_number INTEGER NOT NULL DEFAULT 0, "
                + "has_email INTEGER NOT NULL DEFAULT 0, "
                + "best_buddy_unique_id INTEGER, "
                + "is_merged TEXT DEFAULT NA, "
                + "last_modified_time LONG NOT NULL, "
                + "img_url TEXT, "
                + "section TEXT "
                + ");";

    }

    /**
     * is_registered defaults to 0 when an insert leaves it out; rows here have no link to
     * contact_info.
     */
    public String createRecentContributorTable() {

        return "CREATE TABLE IF NOT EXISTS recent_invitee"
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "contact_name TEXT, "
                + "mime_type TEXT, "
                + "value TEXT, "
                + "photo_url TEXT, "
                + "is_registered INTEGER DEFAULT 0, "
                + "timestamp LONG" + ");";

    }

    /**
     * Holds only contact ids, with an autoincrement key; the matching index builder covers
     * contact_id.
     */
    public String createRestoreDeletedContactTable() {

        return "CREATE TABLE IF NOT EXISTS restore_deleted_contacts"
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "contact_id INTEGER" + ");";
    }


    public String createAccSettingsTable() {
        return "CREATE TABLE IF NOT EXISTS account_settings"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "acc_setting_id"
                + " INTEGER, "
                + "setting_enabled"
                + " INTEGER, "
                + "setting_value TEXT );";
    }

    /**
     * Has no primary key, so _id may repeat, giving one row per contact and device pair. The
     * trigger removes these rows when their contact_info row is deleted.
     */
    public String createDeviceMappingTable() {
        return "CREATE TABLE IF NOT EXISTS device_Mapping"
                + " ("
                + "_id INTEGER, "
                + "contact_guid TEXT, "
                + "device_id TEXT, "
                + "last_modified_time LONG NOT NULL, "
                + "FOREIGN KEY" + "(_id) REFERENCES "
                + "contact_info(CONTACT_INFO_ID)"
                + ");";
    }

    public String createCopyContactTable() {
        return "CREATE TABLE IF NOT EXISTS copy_contact"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "server_guid TEXT);";
    }

    public String createTempLogDetailTable() {

        return "CREATE TABLE IF NOT EXISTS log_activity_detail"
                + " ("
                + "activity_id INTEGER, "
                + "detail_id INTEGER, "
                + "start_time LONG, "
                + "end_time LONG "
                + ");";
    }

    public String createTempLogTable() {

        return "CREATE TABLE IF NOT EXISTS log_activity"
                + " ("
                + "log_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "activity_id INTEGER, "
                + "start_time LONG, "
                + "end_time LONG, "
                + "contact_count INTEGER "
                + ");";

    }

    /**
     * After each deleted contact_info row, deletes the address_book and device_Mapping rows whose
     * _id equals the old row's _id. contact_info must exist before this statement runs.
     */
    public String deleteContactTrigger() {
        return "CREATE TRIGGER if not exists ADDRESS_BOOK_trigger\n" +
                "AFTER DELETE ON contact_info\n" +
                "FOR EACH ROW\n" +
                "BEGIN\n" +
                " DELETE FROM address_book WHERE _id = old._id;\n" +
                " DELETE FROM device_Mapping WHERE _id = old._id;\n" +
                "END";
    }

    /**
     * Inner join on _id, so a contact with no address_book rows is absent and a contact with three
     * entries appears three times. SELECT * yields an _id column from each table.
     */
    public String createViewForContactTable() {
        return "CREATE VIEW IF NOT EXISTS VW_Contact"
                + " AS "
                + "SELECT * FROM contact_info AS ci, "
                + "address_book AS ab"
                + " WHERE ci._id = ab._id;";
    }

    /**
     * is_current_device defaults to 0, so only rows that set it explicitly mark a device as
     * current.
     */
    public String createDeviceDetailTable() {
        return "CREATE TABLE IF NOT EXISTS device_detail"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "device_name"
                + " TEXT, "
                + "device_key"
                + " TEXT, "
                + "platform_type"
                + " TEXT, "
                + "appName"
                + " TEXT, "
                + "brand"
                + " TEXT,"
                + "last_login_time"
                + " LONG,"
                + "deviceType"
                + " TEXT,"
                + "model"
                + " TEXT,"
                + "is_current_device"
                + " INTEGER DEFAULT 0"
                + ");";
    }

    public String createProfileTable() {
        return "CREATE TABLE IF NOT EXISTS profile_parameters" + "( "
                + "param_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "param_name TEXT "
                + ")";
    }

    public String createNetworkProfileTable() {
        return "CREATE TABLE IF NOT EXISTS network_profile_details" + "( "
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "param_id INTEGER ,"
                + "network_type TEXT ,"
                + "packet_size INTEGER "
                + ")";

    }

    /**
     * _id and native_contact_id are each UNIQUE and together form the primary key, so each local
     * id maps to at most one native id and the reverse. global_unique_id, full_hash and
     * binary_hash default to the text '0', and server_version to 0.
     */
    public String createRawContactMappingTable() {
        return "CREATE TABLE IF NOT EXISTS raw_contacts_mapping" + "( "
                + "_id INTEGER  NOT NULL UNIQUE ,"
                + "native_contact_id INTEGER  NOT NULL UNIQUE ,"
                + "global_unique_id TEXT DEFAULT '0',"
                + "server_version INTEGER DEFAULT 0 ,"
                + "account_name TEXT ,"
                + "account_type TEXT ,"
                + "full_hash TEXT DEFAULT '0',"
                + "binary_hash TEXT DEFAULT '0',"
                + "simple_hash TEXT , PRIMARY KEY (_id,native_contact_id))";
    }

    /**
     * native_contact_id is the key, so inserting the same id twice fails unless the caller adds a
     * conflict clause.
     */
    public String createNativeContactsTempTable() {
        return "CREATE TABLE IF NOT EXISTS native_contacts_temp" + "( "
                + "native_contact_id INTEGER  PRIMARY KEY NOT NULL UNIQUE ,"
                + "full_hash TEXT ,"
                + "version INTEGER ,"
                + "binary_hash TEXT DEFAULT '0',"
                + "account_name TEXT ,"
                + "account_type TEXT )";
    }

    /**
     * One row per raw_id; both error flags default to 0 until set.
     */
    public String createBackupMappingStateTable() {
        return "CREATE TABLE IF NOT EXISTS backup_mapping_temp" + "( "
                + "raw_id INTEGER  NOT NULL PRIMARY KEY,"
                + "backup_state INTEGER ,"
                + "is_error_local INTEGER  DEFAULT 0,"
                + "is_error_server INTEGER  DEFAULT 0"
                + ")";
    }

    /**
     * Every count and status defaults to -1, so a row inserted without a value can be told apart
     * from a real count of zero.
     */
    public String createMediaStatusTable() {

        return "CREATE TABLE IF NOT EXISTS backup_data_status" + " ( "
                + "_id INTEGER PRIMARY KEY ,"
                + "photo_count INTEGER  DEFAULT -1 ,"
                + "video_count INTEGER  DEFAULT -1 ,"
                + "audio_count INTEGER  DEFAULT -1 ,"
                + "other_count INTEGER  DEFAULT -1 ,"
                + "remaining_count INTEGER  DEFAULT -1 ,"
                + "contact_count INTEGER  DEFAULT -1,"
                + "last_backup_time TEXT ,"
                + "contact_last_backup_time TEXT ,"
                + "contact_backup_status INTEGER  DEFAULT -1 ,"
                + "backup_status INTEGER  DEFAULT -1 " + " )";
    }


}
