/*
 * Defines the SQLite schema of the SDK's framework database and the maintenance statements run
 * against it. The constructor sets version 54 and calls loadQueries, which writes a hard-coded
 * list of unique-id and SQL pairs into a JSON string via buildSchemaJson, parses it back and
 * caches each entry as a Queries object; getQueryStrings then hands out their SQL in list order.
 * getCreateTableSql holds per-table CREATE statements used by createMainTables and migrateTable,
 * and migrateTable copies the columns shared by the old and new table layouts. The other public
 * methods each run a fixed batch of execSQL statements (triggers, seed rows, drops, data wipes) on
 * a database passed in by the caller, so the class holds no connection of its own.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vallelia.jio.jiosdk.contact.AmikoQueryBuilder;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Package-private; an instance holds the cached query list plus the name and version read back
 * from the generated schema JSON, and nothing here synchronises access to that list.
 */
class QueryBuilder {

	/**
	 * Null until loadQueries reads "NAME" from the schema JSON or getDatabaseName supplies its
	 * fallback.
	 */
	private String databaseName = null;
	/**
	 * Used only by updateLoginDeviceKey, to read the Android id through DeviceUtils.
	 */
	private Context context;
	/**
	 * Cache filled once by loadQueries; an empty list is the signal that makes loadQueries and
	 * getQueryStrings rebuild it.
	 */
	private ArrayList<Queries> queries;
	/**
	 * Set to 54 in the constructor and then overwritten by loadQueries with the "VERSION" read
	 * back from JSON, which buildSchemaJson wrote from getVersion(), so it stays 54 after a
	 * successful load.
	 */
	private int version;

	/**
	 * version must be assigned before loadQueries, because buildSchemaJson embeds getVersion() in
	 * the JSON that loadQueries reads back into version; in the other order the JSON would carry
	 * the int default 0.
	 */
	public QueryBuilder(Context context) {
		this.context = context;
		this.queries = new ArrayList<>();
		version = 54;
		loadQueries();
	}

	/**
	 * Database version for framework
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * Leaves the cache empty, so the next getQueryStrings call rebuilds it from the schema JSON.
	 */
	public void clearQueries() {
		this.queries.clear();
		this.queries = new ArrayList<>();
	}

	/**
	 * DROP VIEW has no IF EXISTS here, so VW_Contact must already exist; the view is then
	 * recreated from the AmikoQueryBuilder statement that buildSchemaJson also lists under
	 * "AllTables".
	 */
	public void recreateContactView(SQLiteDatabase db) {
		db.execSQL("DROP VIEW VW_Contact");
		db.execSQL(AmikoQueryBuilder.getInstance().createViewForContactTable());
	}

	/**
	 * Rebuilds initialFileViewListTable from scratch: the Files indexes on ObjectType and mimeType
	 * go first, then the table is dropped, created again and seeded.
	 */
	public void createInitialFileViewList(SQLiteDatabase db) {
		String [] indexQueries = getIndexStatements();
		db.execSQL(indexQueries[0]);
		db.execSQL(indexQueries[1]);
		// Dropping discards every existing row, including locally filled columns such as
		// latestFileLocalPath, so the seeds below always insert even though they use INSERT OR
		// IGNORE.
		db.execSQL("drop table if exists initialFileViewListTable");
		// Same column list as the initialFileViewListTable case in getCreateTableSql;
		// fixedObjectKey is the primary key that INSERT OR IGNORE checks against.
		db.execSQL("create table if not exists initialFileViewListTable ( fixedObjectKey text PRIMARY KEY , objectDisplayName text , initialCountColName integer default 0 , latestFileTranscodeUrl text , fixedObjectType text , fixedMimeType text , fixedFolderType integer default 0 , fetchSequence integer default 0, latestFileLocalPath text, fileObjectKey text)");
		// Six fixed rows with fetchSequence 1, 3, 4, 5, 6 and 7, each with fixedObjectType 'FR',
		// an empty fixedMimeType and fixedFolderType 1; they match the seed statements in
		// buildSchemaJson.
		db.execSQL("INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType','fixedFolderType') VALUES ('allfiles_fixed','All files',NULL,NULL,1, 'FR', '', 1);");
		db.execSQL("INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('photosfiles_fixed','Photos',NULL,NULL,3,'FR', '', 1);");
		db.execSQL("INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('videosfiles_fixed','Videos',NULL,NULL,4,'FR', '', 1);");
		db.execSQL("INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('audiofiles_fixed','Audio',NULL,NULL,5,'FR', '', 1);");
		db.execSQL("INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('othersfiles_fixed','Other files',NULL,NULL,6,'FR', '', 1);");
		db.execSQL("INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('offlinefiles_fixed','Offline files',NULL,NULL,7,'FR', '', 1);");
	}

	/**
	 * Drops three contact tables; IF EXISTS lets each statement succeed on a database where that
	 * table is already gone.
	 */
	public void dropLegacyContactTables(SQLiteDatabase db) {
		AmikoQueryBuilder.getInstance().createIndexOnTable("Files", "ObjectModifiedDate");
		db.execSQL("DROP TABLE IF EXISTS raw_contacts_mapping");
		db.execSQL("DROP TABLE IF EXISTS restore_raw_contacts_mapping");
		db.execSQL("DROP TABLE IF EXISTS contact_info");
	}

	/**
	 * Sets fixedFolderType to 1 on every row, the same value the seed inserts use.
	 */
	public void updateFixedFolderType(SQLiteDatabase db) {
		db.execSQL("update initialFileViewListTable set fixedFolderType = 1");
	}

	/**
	 * Same effect as clearFixedFileTriggers: it delegates to dropFixedFileTriggers, which drops
	 * the three FIXED_FILES triggers.
	 */
	public void applyFixedTriggerCleanup(SQLiteDatabase db) {
		dropFixedFileTriggers(db);
	}

	/**
	 * Drops the FIXED_FILES triggers before adding the Files delete trigger; CREATE TRIGGER if not
	 * exists leaves an existing BOARD_ROW_DELETE_TRIGGER_DELETE as it is, so a changed body would
	 * need a DROP first.
	 */
	public void createBoardRowDeleteTrigger(SQLiteDatabase db) {
		dropFixedFileTriggers(db);
		// BEFORE DELETE on Files: deleting a row whose ObjectsKey is K also deletes Files rows
		// with ParentKey K, the BoardsTable row with Boardkey K, BoardsFileTable rows with
		// BoardId_fk K and FileOperation rows with ObjectKey K.
		db.execSQL("CREATE TRIGGER if not exists BOARD_ROW_DELETE_TRIGGER_DELETE \nBEFORE DELETE ON Files\nFOR EACH ROW\nBEGIN\n\ndelete from Files where  ParentKey =  OLD.ObjectsKey  ;\n\ndelete from BoardsTable where  Boardkey = OLD.ObjectsKey ;\n\ndelete from BoardsFileTable where  BoardId_fk = OLD.ObjectsKey ;\n\ndelete from FileOperation where  ObjectKey = OLD.ObjectsKey ;\n\n\nEND");
	}

	/**
	 * Both triggers use if not exists, so repeated calls do nothing more and never replace an
	 * existing body.
	 */
	public void createTriggers(SQLiteDatabase db) {
		// Before a UserInformation update, any BoardsTable row whose BoardOwnerPic equals the old
		// profilePhotoPath gets the new path, keeping board owner pictures in step with the
		// profile.
		db.execSQL("CREATE TRIGGER if not exists USER_INFO_UPDATE_TRIGGER \nBEFORE UPDATE ON UserInformation\nFOR EACH ROW\nBEGIN\n\nupdate BoardsTable set BoardOwnerPic = NEW.profilePhotoPath where BoardOwnerPic = OLD.profilePhotoPath; \n\nEND");
		// Same body as the trigger created by createBoardRowDeleteTrigger.
		db.execSQL("CREATE TRIGGER if not exists BOARD_ROW_DELETE_TRIGGER_DELETE \nBEFORE DELETE ON Files\nFOR EACH ROW\nBEGIN\n\ndelete from Files where  ParentKey =  OLD.ObjectsKey  ;\n\ndelete from BoardsTable where  Boardkey = OLD.ObjectsKey ;\n\ndelete from BoardsFileTable where  BoardId_fk = OLD.ObjectsKey ;\n\ndelete from FileOperation where  ObjectKey = OLD.ObjectsKey ;\n\n\nEND");

	}

	/**
	 * Writes the device's Android id, taken from DeviceUtils, into loginDeviceKey; "where 1" is
	 * always true, so every UserInformation row gets it.
	 */
	public void updateLoginDeviceKey(SQLiteDatabase db) {
		String jioID = DeviceUtils.getDeviceDetails(context).getAndroid_id(context);
		String updateLoginDeviceKey = "update UserInformation set loginDeviceKey =  '" + jioID + "'  where 1 ";
		db.execSQL(updateLoginDeviceKey);
	}

	public void clearFixedFileTriggers(SQLiteDatabase db) {
		dropFixedFileTriggers(db);
	}

	/**
	 * Empties the board tables and collated notifications but keeps their schemas; only
	 * notifications carrying a BoardKey or a BoardName are removed, and the rest stay.
	 */
	public void clearBoardData(SQLiteDatabase db) {
		db.execSQL("DELETE FROM BoardsTable");
		db.execSQL("DELETE FROM BoardsTypeMaster");
		db.execSQL("DELETE FROM BoardsFileTable");
		db.execSQL("DELETE FROM BoardsUsersTable");
		db.execSQL("DELETE FROM BoardsCreationStatusTable");
		db.execSQL("DELETE FROM NotificationCollation");
		db.execSQL("DELETE FROM notifications WHERE BoardKey IS NOT NULL  OR BoardName IS NOT NULL ");
	}

	/**
	 * Turns absolute URLs in Files into relative ones: one non-folder row is sampled, and the
	 * prefixes JioUtils.getBaseUrl extracts from its ObjectUrl and playbackUrl are removed from
	 * every non-folder row.
	 */
	public void stripBaseUrls(SQLiteDatabase db) {
		String selectQuery = "Select ObjectUrl, playbackUrl from Files where IsFolder = 0 limit 1";
		String update;
		Cursor cursor = db.rawQuery(selectQuery, null);

		// With no non-folder row nothing is updated, and only the cursor is closed.
		if (cursor.moveToFirst()) {
			String baseUrl;
			String baseUrlPlayBack;
			// One sample stands for all non-folder rows; replace() removes only exact matches, so
			// a row with another prefix keeps it.
			baseUrl = JioUtils.getBaseUrl(cursor.getString(cursor.getColumnIndex("ObjectUrl")));

			baseUrlPlayBack = JioUtils.getBaseUrl(cursor.getString(cursor.getColumnIndex("playbackUrl")));

			update = "Update Files set ObjectUrl = replace(ObjectUrl,'" + baseUrl + "','')  where IsFolder = 0";
			db.execSQL(update);

			// imageTranscodeUrl has no sample of its own and is stripped with the base taken from
			// ObjectUrl.
			update = "Update Files set imageTranscodeUrl = replace(imageTranscodeUrl,'" + baseUrl + "','')  where IsFolder = 0";
			db.execSQL(update);

			// playbackUrl uses its own base, derived from the sampled playbackUrl column.
			update = "Update Files set playbackUrl = replace(playbackUrl,'" + baseUrlPlayBack + "','')  where IsFolder = 0";
			db.execSQL(update);
		}
		cursor.close();
	}

	/**
	 * Each DROP uses IF EXISTS, so this succeeds whether or not the triggers were ever created.
	 */
	public void dropFixedFileTriggers(SQLiteDatabase db) {
		db.execSQL("DROP TRIGGER IF EXISTS FIXED_FILES_TRIGGER_INSERT");
		db.execSQL("DROP TRIGGER IF EXISTS FIXED_FILES_TRIGGER_UPDATE");
		db.execSQL("DROP TRIGGER IF EXISTS FIXED_FILES_TRIGGER_DELETE");
	}

	/**
	 * Removes the 'boardsfiles_fixed' entry; buildSchemaJson lists the same statement right after
	 * the seed inserts.
	 */
	public void deleteBoardsFilesFixed(SQLiteDatabase db) {
		db.execSQL("DELETE FROM  'initialFileViewListTable' where initialFileViewListTable.fixedObjectKey = 'boardsfiles_fixed'");
	}
        /**
         * Copies userId from UserInformation into user_id on every priority_settings row; the
         * scalar subquery yields the first row's value, or NULL when UserInformation is empty.
         */
        public void updatePriorityUserId(SQLiteDatabase db) {
        db.execSQL("update priority_settings set user_id =  (select userId from UserInformation) ");
    }

	/**
	 * Database name for framework
	 */
	public String getDatabaseName() {
		// This fallback applies only when loadQueries did not set the field, for example when the
		// schema JSON failed to parse; after a successful load the name is "JioSdkDB", taken from
		// the "NAME" key.
		if (databaseName == null)
			databaseName = "Framework.sqlite";
		return databaseName;
	}

	/**
	 * Builds the schema JSON: database name, version and the list of unique id / query pairs
	 */
	private String buildSchemaJson() {

		// Output shape: {"NAME": "JioSdkDB", "VERSION": 54, "QUERIES": [ {"UNIQUEID": id, "TYPE":
		// 1, "QSTRING": sql}, ... ]}, with each SQL string placed as it is between double quotes.
		StringBuilder builder = new StringBuilder();
		builder.append("{\n");
		String NAME = "\"NAME\": \"JioSdkDB\",\n";
		builder.append(NAME);
		String version = "   \"VERSION\": " + getVersion() + ",\n";
		builder.append(version);
		String QUERIES = "   \"QUERIES\": \n   [\n";
		builder.append(QUERIES);
		StringBuilder values = new StringBuilder();
		// The contact view, trigger and index statements come from AmikoQueryBuilder and are mixed
		// into the list below alongside the hard-coded SQL.
		String rawContactBlob = AmikoQueryBuilder.getInstance().createViewForContactTable();
		String contactTriggerBlob = AmikoQueryBuilder.getInstance().deleteContactTrigger();
		String contactInfoIndex = AmikoQueryBuilder.getInstance().createIndexOnContactInfoTable();
		String addressBookIndex = AmikoQueryBuilder.getInstance().createIndexOnAddressBookTable();
		String deviceIndex = AmikoQueryBuilder.getInstance().createIndexOnDeviceMappingTable();
		String rawContactIndex = AmikoQueryBuilder.getInstance().createIndexOnRawContactMappingTable();
		String recentContributorIndex = AmikoQueryBuilder.getInstance().createIndexOnRecentContributorTable();
		String restoredDeletedContactIndex = AmikoQueryBuilder.getInstance().createIndexOnRestoreDeletedContactTable();
		String deviceDetailIndex = AmikoQueryBuilder.getInstance().createIndexOnDeviceDetailTable();
		String copyContactIndex = AmikoQueryBuilder.getInstance().createIndexOnCopyContactTable();
		// Only the first two entries of the index array are read here.
		String [] files = getIndexStatements();
		String fileObjectTypeIndex = files[0];
		String fileMimeTypeIndex = files[1];

		// pairs of unique id and query string
		String[] table = {
				"Files", "create table if not exists Files (files_pk integer primary key autoincrement, ObjectsName text, ObjectsDescription text, CreatedDate DATETIME , ObjectModifiedDate DATETIME , ObjectLastUpdatedDate DATETIME , ObjectsStatus text, Objectsreadonly integer default0, Objectshidden integer default0, ObjectsLocked integer default0, ObjectsaddToStoreQuota text, IsFolder BOOL NOT NULL, ParentKey text, ObjectSize REAL, ObjectsKey text, FileKey text, SourceName text, ObjectType text, ObjectUrl text, imageTranscodeUrl text, playbackUrl text, sourceFolder text, mimeType text, href text, hrefImage text, mimeSubType text, hierarchyLevel integer default 0, file_latitude text, file_longitude text, deviceKey text, parentObjectType text, parentObjectName text, version integer default 0, fileType text, ownerUserId text, ownerProfileName text, ownerProfileImage text, files_native_id text, hash text, operationType integer default 0, newObjectsName text default null, newParentKey text default null, document_url text, relative_document_url text, file_real_clicked_date text, file_image_tag integer default 0, file_is_panaromic integer default 0, file_access_time DATETIME , originalSize REAL default 0, isJiocloudFile integer default 0, native_id text , native_uri text , native_size long , native_create_date DATETIME , deviceName text, CONSTRAINT unified_data UNIQUE (sourceFolder, ObjectsName, ObjectsKey, ParentKey) ON CONFLICT REPLACE);"
				, "native_files", "create table if not exists native_files (files_pk integer primary key autoincrement, ObjectsName text, ObjectsDescription text, CreatedDate DATETIME , ObjectModifiedDate DATETIME , ObjectLastUpdatedDate DATETIME , ObjectsStatus text, Objectsreadonly integer default0, Objectshidden integer default0, ObjectsLocked integer default0, ObjectsaddToStoreQuota text, IsFolder BOOL , ParentKey text, ObjectSize REAL, ObjectsKey text, FileKey text, SourceName text, ObjectType text, ObjectUrl text, imageTranscodeUrl text, playbackUrl text, sourceFolder text, mimeType text, href text, hrefImage text, mimeSubType text, hierarchyLevel integer default 0, file_latitude text, file_longitude text, deviceKey text, parentObjectType text, parentObjectName text, version integer default 0, fileType text, ownerUserId text, ownerProfileName text, ownerProfileImage text, NATIVE_FILES_native_id text, hash text, operationType integer default 0, newObjectsName text default null, newParentKey text default null, file_real_clicked_date text, file_image_tag integer default 0, file_is_panaromic integer default 0, file_access_time DATETIME , originalSize REAL default 0, isJiocloudFile integer default 0, native_id text , native_uri text , native_size long , native_create_date DATETIME , deviceName text, CONSTRAINT unified_data UNIQUE (sourceFolder, ObjectsName) ON CONFLICT REPLACE);"
				, "upload", "create table if not exists upload (_id integer primary key autoincrement, uploadkey text not null UNIQUE, uploadid text,mimetype text,parentid text,path text, hash text, bytesuploaded integer default0, isboardfile integer default0, retrycount integer default0, fileCreatedDate datetime default0, name text, UNIQUE (path, parentid) ON CONFLICT REPLACE);"
				, "UserFileMapping", "create table if not exists UserFileMapping (UFM_pk integer primary key autoincrement, UserId_fk integer default0,FileId_fk text default0,  FOREIGN KEY (FileId_fk) REFERENCES Files(FileId_pk),FOREIGN KEY (UserId_fk) REFERENCES Users(UserId_pk));"
				, "FileOperation", "create table if not exists FileOperation (operation_pk integer primary key autoincrement, ObjectKey text , OldObjectMetadata text , NewObjectMetadata text , OperationType text , OperationUDID text)"
				, "UserInformation", "create table if not exists UserInformation (DD_pk integer primary key autoincrement, profileIconPhotoPath text , lastName text , emailId text , authProviderId text, status text, allocatedSpace REAL, usedPhotoSpace REAL, usedVideoSpace REAL, usedAudioSpace REAL, usedDocumentSpace REAL, rootFolderKey text, usedSpace REAL, userId text, refreshToken text, accessToken text, expiresIn text, firstName text, jtoken text, loginMode text, idamUnique text, subscriptionId text, loginTimestamp DATETIME, isActive integer default0, isEmailVerified integer default0, isMobileNumberVerfied integer default0, user_mobile_number text, user_backup_folder_key text, boardImageUsage REAL, boardAudioUsage REAL, boardVideoUsage REAL, boardOtherUsage REAL, loginDeviceKey text, profilePhotoPath text,referralCode text)"
				, "raw_contacts_mapping", AmikoDataBaseContract.SQL_CREATE_RAW_CONTACT_MAPPING          // raw mapping
				, "tools_and_settings", AmikoDataBaseContract.SQL_CREATE_SETTING		//Tools and settings
				, "backup_mapping_temp", AmikoDataBaseContract.SQL_CREATE_BACKUP_MAPPING_STATE     //helps in backup mapping
				, "native_contacts_temp", AmikoDataBaseContract.SQL_CREATE_NATIVE_CONTACTS_TEMP     //native contacts for backup
				, "profile_parameters", AmikoDataBaseContract.SQL_CREATE_PROFILE 				// profile for contact
				, "network_profile_details", AmikoDataBaseContract.SQL_CREATE_NETWORK_PROFILE		// Network profile
				, "contact_info", AmikoDataBaseContract.SQL_CREATE_CONTACT_INFO
				, "address_book", AmikoDataBaseContract.SQL_CREATE_ADDRESS_BOOK
				, "AllTables", rawContactBlob
				, "device_Mapping", AmikoDataBaseContract.SQL_CREATE_DEVICE_MAPPING
				, "AllTables", contactTriggerBlob
				, "log_activity", AmikoDataBaseContract.SQL_CREATE_TEMP_LOG
				, "log_activity_detail", AmikoDataBaseContract.SQL_CREATE_TEMP_LOG_DETAIL
				, "account_settings", AmikoDataBaseContract.SQL_CREATE_ACC_SETTINGS
				, "backup_data_status", AmikoDataBaseContract.SQL_CREATE_MEDIA_STATUS_TABLE
				, "notifications", "create table if not exists notifications (NotificationId_pk integer primary key autoincrement, NotificationId text UNIQUE, Message text, NotificationCode text, NotificationUserId text, UserName text, ImageUrl text, MediaUrl text, Time DATETIME, BoardKey text, BoardName text, ObjectKey text, FileName text, InviteCode text, DeviceType text, DuplicateContactCounts integer default 0, QuotaConsumedPercent integer default 0, status text, IsLocal integer default 0, priority integer default 0, NotificationCollId integer default 0, IsSeen integer default 0, AppUseId text, AppEmailId text, groupId text, notificationType text, notificationExtra text, link text, recipientId text, shouldShow integer default 1 );"
				, "NotificationCollation", "create table if not exists NotificationCollation (NotificationCollId_pk integer primary key autoincrement, NotificationCode text, Message text, CollatedUserName text, ImageUrl text, MediaUrl text, Time DATETIME, BoardKey text, BoardName text, ObjectKey text, FileName text, InviteCode text, status text, IsLocal integer default 0, priority integer default 0, AppUseId text, EmailUserId text  );"
				, "OfflineFiles", "create table if not exists OfflineFiles (Download_Id bigint primary key, FileObjectKey text, isFrmSync boolean );"
				, "recent_invitee", AmikoDataBaseContract.SQL_CREATE_RECENT_CONTRIBUTOR
				, "restore_deleted_contacts", AmikoDataBaseContract.SQL_CREATE_RESTORE_DELETED_CONTACT,
				"copy_contact", AmikoDataBaseContract.SQL_CREATE_COPY_CONTACT_TABLE,
				"device_detail", AmikoDataBaseContract.SQL_CREATE_DEVICE_DETAIL_TABLE,
				"initialFileViewListTable", "create table if not exists initialFileViewListTable ( fixedObjectKey text PRIMARY KEY , objectDisplayName text , initialCountColName integer default 0 , latestFileTranscodeUrl text , fixedObjectType text , fixedMimeType text , fixedFolderType integer default 0 , fetchSequence integer default 0, latestFileLocalPath text, fileObjectKey text)"
				, "TrayNotification", "create table if not exists TrayNotification( _id integer primary key autoincrement,_count integer,NotificationId text,NotificationCode text,BoardKey text,BoardName text,ObjectKey text,FileName text,ImageUrl text,MediaUrl text,UserName text,Message text,InviteCode text,Time DATETIME,AppEmailId text,shouldShow integer default 1 )",
					 "AllTables", "CREATE INDEX IF NOT EXISTS Files_Parent_Key_index on Files(ParentKey);",
					 "AllTables", " CREATE INDEX IF NOT EXISTS Uploads_parent_id_index on upload(parentid);",
					 "AllTables", " CREATE INDEX IF NOT EXISTS uploads_file_path_index on upload(path);",
					 "AllTables", " CREATE INDEX IF NOT EXISTS Files_mime_type_index on Files(mimeType);",
					 "AllTables", " CREATE INDEX IF NOT EXISTS Files_object_key_index on Files(ObjectsKey);",
					 "AllTables", contactInfoIndex,
					 "AllTables", addressBookIndex,
					 "AllTables", deviceIndex,
					 "AllTables", rawContactIndex,
					 "AllTables", recentContributorIndex,
					 "AllTables", restoredDeletedContactIndex,
					 "AllTables", deviceDetailIndex,
					 "AllTables", copyContactIndex,
					 "AllTables", fileObjectTypeIndex,
					 "AllTables", fileMimeTypeIndex,
					 "AllTables", "CREATE INDEX IF NOT EXISTS notification_index on notifications(NotificationUserId,ObjectKey,BoardKey,UserName);",
					 "AllTables", " CREATE INDEX IF NOT EXISTS Files_object_modified_date_index on Files(ObjectModifiedDate);",
					 "AllTables", " CREATE INDEX IF NOT EXISTS Files_index on Files(ObjectsName,newObjectsName);",
					 "initialFileViewListTable", "INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType','fixedFolderType') VALUES ('allfiles_fixed','All files',NULL,NULL,1, 'FR', '', 1);",
					 "initialFileViewListTable", "INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('photosfiles_fixed','Photos',NULL,NULL,3,'FR', '', 1);",
					 "initialFileViewListTable", "INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('videosfiles_fixed','Videos',NULL,NULL,4,'FR', '', 1);",
					 "initialFileViewListTable", "INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('audiofiles_fixed','Audio',NULL,NULL,5,'FR', '', 1);",
					 "initialFileViewListTable", "INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('othersfiles_fixed','Other files',NULL,NULL,6,'FR', '', 1);",
					 "initialFileViewListTable", "INSERT OR IGNORE INTO 'initialFileViewListTable'('fixedObjectKey','objectDisplayName','initialCountColName','latestFileTranscodeUrl','fetchSequence', 'fixedObjectType',  'fixedMimeType',  'fixedFolderType') VALUES ('offlinefiles_fixed','Offline files',NULL,NULL,7,'FR', '', 1);",
					 "initialFileViewListTable", "DELETE FROM  'initialFileViewListTable' where initialFileViewListTable.fixedObjectKey = 'boardsfiles_fixed'",
					 "priority_settings", "create table if not exists priority_settings( app_name text primary key,subscriber_id text , user_id text , isLoggedIn integer default 0,pirority integer  )",
					 "thumbnail_files", AmikoDataBaseContract.FilesThumbnail.SQL_CREATE_FILE_THUMBNAIL,
					 "LorlaNiaFileUrl", "create table if not exists LorlaNiaFileUrl ( ObjectKey text PRIMARY KEY , meetingFileUrl text , meetingPlaybackUrl text , meetingDocumentUrl text , meetingImageTranscodeUrl text)"
		};

		// Walks the table array two at a time: table[i] is the unique id and table[i + 1] its SQL,
		// so the array must have an even length. Repeated ids such as "AllTables" are fine,
		// because loadQueries keeps every entry. Array order is the order getQueryStrings later
		// returns, with each Files and upload index after its CREATE TABLE and the
		// initialFileViewListTable seeds after that table.
		for (int i = 0; i < table.length; i = i + 2) {

			values.append("        {\n")
					.append("            \"UNIQUEID\": \"")
					.append(table[i])
					.append("\",\n")
					.append(        "            \"TYPE\": 1,\n")
					.append(        "            \"QSTRING\": \"")
					.append(table[i + 1]).append("\"\n")
					.append(        "        }\n");
			// The separator goes before the next object, never after the last: with 4 entries
			// (length 8), i takes 0, 2, 4 and 6, only i = 6 equals length - 2, so three commas are
			// written and the array stays valid JSON.
			boolean last = (i == table.length - 2);
			if (!last) {
				values.append("       ,");
			}
		}
		builder.append(values);
		builder.append("   ]\n}");
		return builder.toString();
	}


	/**
	 * Shared by createInitialFileViewList and buildSchemaJson, which read only elements 0 and 1:
	 * the Files indexes on ObjectType and mimeType.
	 */
	public String [] getIndexStatements() {
	  String [] arr = new String[3];
	  arr[0] = " CREATE INDEX IF NOT EXISTS Files_object_type_index on Files(ObjectType);";
	  arr[1] = " CREATE INDEX IF NOT EXISTS Files_mime_type_index on Files(mimeType);";
	  return  arr;

	}
	/**
	 * Loads the queries from the schema JSON
	 */
	public void loadQueries() {
		// The guard stops repeated calls from appending a second copy of the schema; clearQueries
		// resets it.
		if (this.queries.size() == 0) {
			try {
				// parseJson returns null instead of throwing, so a malformed schema leaves the
				// list empty and the name and version unchanged.
				JSONObject json = parseJson(buildSchemaJson());
				if (json != null) {
					// optString and optInt give "" and 0 for a missing key rather than throwing,
					// and an empty name would no longer trigger getDatabaseName's fallback.
					databaseName = json.optString("NAME");
					version = json.optInt("VERSION");
					// A missing "QUERIES" array gives null here, the loop below then throws into
					// the catch, and the list stays empty.
					JSONArray filters = json.optJSONArray("QUERIES");
					// An exception part-way through stops the loop but keeps the entries already
					// added, so the cache can be partial.
					for (int i = 0; i < filters.length(); i++) {
						JSONObject filterObject = filters.getJSONObject(i);
						Queries query = new Queries(filterObject.optString("UNIQUEID"),
								filterObject.optInt("TYPE"),
								filterObject.optString("QSTRING"));
						// Only queries whose getVersion() is 1 are cached; every entry
						// buildSchemaJson writes carries TYPE 1.
						if (query.getVersion() == 1) {
							this.queries.add(query);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get queries from the JSON
	 */
	public ArrayList<String> getQueryStrings() {
		// Lazy load: an empty cache, whether from clearQueries or from a failed earlier load, is
		// rebuilt before copying.
		if (this.queries.size() == 0) {
			loadQueries();
		}
		// Returns a new list of SQL strings in schema order, so callers can change it without
		// touching the cache.
		ArrayList<String> queryStrings = new ArrayList<String>();
		for (Queries query : this.queries) {
			queryStrings.add(query.getSql());
		}
		return queryStrings;
	}

	/**
	 * Parse JSON string to object
	 *
	 * @param jsonString
	 */
	private JSONObject parseJson(String jsonString) {
		// Any Throwable, JSONException included, is printed and turned into a null result.
		try {
			return new JSONObject(jsonString);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Drops the seven tables createMainTables creates, so the two act as a pair; SQLite drops a
	 * table's triggers with it, which removes the Files delete trigger too.
	 */
	public void dropMainTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS Files");
		db.execSQL("DROP TABLE IF EXISTS UserFileMapping");
		db.execSQL("DROP TABLE IF EXISTS BoardsTable");
		db.execSQL("DROP TABLE IF EXISTS BoardsFileTable");
		db.execSQL("DROP TABLE IF EXISTS BoardsUsersTable");
		db.execSQL("DROP TABLE IF EXISTS FileOperation");
		db.execSQL("DROP TABLE IF EXISTS initialFileViewListTable");
	}

	/**
	 * Delete the tables from the db
	 *
	 * @param db
	 */
	public void dropAllTables(SQLiteDatabase db, boolean isInvalidateUser) {
		// Triggers are dropped first, then tables. A failing statement stops all the rest and the
		// exception is only logged, so the database can be left half-cleared.
		try {
			db.execSQL("DROP TRIGGER IF EXISTS USER_INFO_UPDATE_TRIGGER");
			db.execSQL("DROP TRIGGER IF EXISTS FIXED_FILES_TRIGGER_INSERT");
			db.execSQL("DROP TRIGGER IF EXISTS FIXED_FILES_TRIGGER_UPDATE");
			db.execSQL("DROP TRIGGER IF EXISTS FIXED_FILES_TRIGGER_DELETE");
			db.execSQL("DROP TRIGGER IF EXISTS BOARD_ROW_DELETE_TRIGGER_DELETE");

			db.execSQL("DROP TABLE IF EXISTS Files");
			db.execSQL("DROP TABLE IF EXISTS upload");
			db.execSQL("DROP TABLE IF EXISTS UserFileMapping");
			db.execSQL("DROP TABLE IF EXISTS BoardsTable");
			db.execSQL("DROP TABLE IF EXISTS BoardsTypeMaster");
			db.execSQL("DROP TABLE IF EXISTS BoardsFileTable");
			db.execSQL("DROP TABLE IF EXISTS BoardsUsersTable");
			db.execSQL("DROP TABLE IF EXISTS BoardsCreationStatusTable");
			db.execSQL("DROP TABLE IF EXISTS FileOperation");

			// UserInformation itself is never dropped here; with the flag set its rows stay but
			// are marked inactive.
			if (isInvalidateUser) {
				db.execSQL("update UserInformation set isActive = 0");
			}
			db.execSQL("DROP TABLE IF EXISTS commentsList");

			db.execSQL("DROP TABLE IF EXISTS raw_contacts_mapping");
			db.execSQL("DROP TABLE IF EXISTS backup_mapping_temp");
			db.execSQL("DROP TABLE IF EXISTS native_contacts_temp");
			db.execSQL("DROP TABLE IF EXISTS contact_info");
			db.execSQL("DROP TABLE IF EXISTS address_book");
			db.execSQL("DROP TABLE IF EXISTS device_Mapping");
			db.execSQL("DROP TABLE IF EXISTS log_activity");
			db.execSQL("DROP TABLE IF EXISTS log_activity_detail");
			db.execSQL("DROP TABLE IF EXISTS recent_invitee");
			db.execSQL("DROP TABLE IF EXISTS merge_duplicate_contact");
			db.execSQL("DROP TABLE IF EXISTS copy_contact");
			db.execSQL("DROP TABLE IF EXISTS OfflineFiles");
			db.execSQL("DROP TABLE IF EXISTS initialFileViewListTable");
			// Reached only when every statement above succeeded; an earlier exception skips this
			// call.
			JioUtils.invalidateUser(true);
		} catch (Exception ex) {
			JioLog.d("QueryBuilder", "exception in dropping tables " + ex.getMessage());
		}
	}

	/**
	 * Create tables in the db
	 *
	 * @param db
	 */
	public void createMainTables(SQLiteDatabase db) {
		// Each name here has a case in getCreateTableSql; all those statements use if not exists,
		// so existing tables are left unchanged.
		db.execSQL(getCreateTableSql("Files"));
		db.execSQL(getCreateTableSql("UserFileMapping"));
		db.execSQL(getCreateTableSql("BoardsTable"));
		db.execSQL(getCreateTableSql("BoardsFileTable"));
		db.execSQL(getCreateTableSql("BoardsUsersTable"));
		db.execSQL(getCreateTableSql("FileOperation"));
		db.execSQL(getCreateTableSql("initialFileViewListTable"));
	}


	/**
	 * Migrates the columns of the passed table name to the new table
	 *
	 * @param tableName {@link String} Table name to be migrated
	 * @param db        {@link SQLiteDatabase}
	 */
	public void migrateTable(String tableName, SQLiteDatabase db) {
		// Steps: make sure the table exists, clear any leftover temp copy, record the old columns,
		// rename to temp_<name>, create the current schema, copy the shared columns and drop the
		// temp table.
		try {
			String createTable = getCreateTableSql(tableName);
			// Creating first (if not exists) lets the column read and the rename work on a
			// database where the table was never made; on an existing table it does nothing.
			db.execSQL(createTable);
			// A temp table left by an earlier interrupted run would make the rename fail, so it is
			// dropped first.
			db.execSQL("DROP table if exists 'temp_" + tableName + "'");
			List<String> oldColumnNameList = QueryBuilder.getColumnNames(db, tableName);
			String s = "ALTER table " + tableName + " RENAME TO 'temp_" + tableName + "'";
			db.execSQL(s);
			// The original name is now free, so this creates the table with the current column
			// set.
			db.execSQL(createTable);

			List<String> newColumnsNames = QueryBuilder.getColumnNames(db, tableName);
			// keep only the columns that exist in both the old and the new table
			oldColumnNameList.retainAll(newColumnsNames);
			String selectProjection = QueryBuilder.joinStrings(oldColumnNameList, ",");
			// Both projections come from the same list, so each source column lands in the column
			// of the same name.
			String insertProjection = QueryBuilder.joinStrings(oldColumnNameList, ",");
			String intoQuery = String.format("INSERT INTO %s (%s) SELECT %s from 'temp_%s'", tableName, insertProjection, selectProjection, tableName);
			try {
				db.execSQL(intoQuery);
			} catch (Exception copyError) {
				// Puts the old table and its rows back under the original name.
				db.execSQL("DROP table if exists " + tableName);
				db.execSQL("ALTER table 'temp_" + tableName + "' RENAME TO " + tableName);
				// Rethrown only to reach the outer catch, which prints it, so the caller sees no
				// exception in either case.
				throw copyError;
			}
			// Reached only after a successful copy.
			db.execSQL("DROP table 'temp_" + tableName + "'");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Reads the column names from a one-row select; the cursor reports its columns even for an
	 * empty table. Returns null when the query throws, for example for a missing table.
	 */
	public static List<String> getColumnNames(SQLiteDatabase database, String tableName) {
		ArrayList<String> columnNames = null;
		Cursor cursor = null;
		try {
			// tableName is concatenated into the SQL, so it must be a plain table identifier.
			String tempQuery = "select * from " + tableName + " limit 1";
			cursor = database.rawQuery(tempQuery, null);
			if (cursor != null) {
				// Wrapped in a new ArrayList because Arrays.asList is fixed-size, and migrateTable
				// calls retainAll on the result, which removes elements.
				columnNames = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
			}
		} catch (Exception e) {
			JioLog.v(tableName, e.getMessage(), e);
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return columnNames;
	}

	/**
	 * Example: ["a", "b", "c"] with "," gives "a,b,c"; the delimiter is written before every
	 * element except the first, and an empty list gives "".
	 */
	public static String joinStrings(List<String> list, String delimiter) {
		StringBuilder sb = new StringBuilder();
		String loopDelim = "";
		for (String s : list) {
			sb.append(loopDelim);
			sb.append(s);
			loopDelim = delimiter;
		}
		return sb.toString();
	}

	/**
	 * Get create table schema queries
	 *
	 * @param tableName
	 */
	public String getCreateTableSql(String tableName) {
		// Maps a table name to its CREATE statement, and a name with no case gives an empty
		// string. tableName must not be null, since a switch on a null String throws
		// NullPointerException. The cases cover the CREATE entries of buildSchemaJson plus tables
		// it does not list, such as the board tables and commentsList.
		String createTable;
		switch (tableName) {

			case "TrayNotification":
				createTable = "create table if not exists TrayNotification( _id integer primary key autoincrement,_count integer,NotificationId text,NotificationCode text,BoardKey text,BoardName text,ObjectKey text,FileName text,ImageUrl text,MediaUrl text,UserName text,Message text,InviteCode text,Time DATETIME,AppEmailId text,shouldShow integer default 1 )";
				break;
			case "account_settings":
				createTable = AmikoDataBaseContract.SQL_CREATE_ACC_SETTINGS;
				break;
			case "recent_invitee":
				createTable = AmikoDataBaseContract.SQL_CREATE_RECENT_CONTRIBUTOR;
				break;
			case "backup_mapping_temp":
				createTable = AmikoDataBaseContract.SQL_CREATE_BACKUP_MAPPING_STATE;
				break;
			case "OfflineFiles":
				createTable = "create table if not exists OfflineFiles (Download_Id bigint primary key, FileObjectKey text, isFrmSync boolean );";
				break;
			case "restore_deleted_contacts":
				createTable = AmikoDataBaseContract.SQL_CREATE_RESTORE_DELETED_CONTACT;
				break;
			case "native_files":
				createTable = "create table if not exists native_files (files_pk integer primary key autoincrement, ObjectsName text, ObjectsDescription text, CreatedDate DATETIME , ObjectModifiedDate DATETIME , ObjectLastUpdatedDate DATETIME , ObjectsStatus text, Objectsreadonly integer default0, Objectshidden integer default0, ObjectsLocked integer default0, ObjectsaddToStoreQuota text, IsFolder BOOL , ParentKey text, ObjectSize REAL, ObjectsKey text, FileKey text, SourceName text, ObjectType text, ObjectUrl text, imageTranscodeUrl text, playbackUrl text, sourceFolder text, mimeType text, href text, hrefImage text, mimeSubType text, hierarchyLevel integer default 0, file_latitude text, file_longitude text, deviceKey text, parentObjectType text, parentObjectName text, version integer default 0, fileType text, ownerUserId text, ownerProfileName text, ownerProfileImage text, NATIVE_FILES_native_id text, hash text, operationType integer default 0, newObjectsName text default null, newParentKey text default null, file_real_clicked_date text, file_image_tag integer default 0, file_is_panaromic integer default 0, file_access_time DATETIME , originalSize REAL default 0, isJiocloudFile integer default 0, native_id text , native_uri text , native_size long , native_create_date DATETIME , deviceName text, CONSTRAINT unified_data UNIQUE (sourceFolder, ObjectsName) ON CONFLICT REPLACE);";
				break;
			case "device_detail":
				createTable = AmikoDataBaseContract.SQL_CREATE_DEVICE_DETAIL_TABLE;
				break;
			case "UserInformation":
				createTable = "create table if not exists UserInformation (DD_pk integer primary key autoincrement, profileIconPhotoPath text , lastName text , emailId text , authProviderId text, status text, allocatedSpace REAL, usedPhotoSpace REAL, usedVideoSpace REAL, usedAudioSpace REAL, usedDocumentSpace REAL, rootFolderKey text, usedSpace REAL, userId text, refreshToken text, accessToken text, expiresIn text, firstName text, jtoken text, loginMode text, idamUnique text, subscriptionId text, loginTimestamp DATETIME, isActive integer default0, isEmailVerified integer default0, isMobileNumberVerfied integer default0, user_mobile_number text, user_backup_folder_key text, boardImageUsage REAL, boardAudioUsage REAL, boardVideoUsage REAL, boardOtherUsage REAL, loginDeviceKey text, profilePhotoPath text,referralCode text)";
				break;
			case "backup_data_status":
				createTable = AmikoDataBaseContract.SQL_CREATE_MEDIA_STATUS_TABLE;
				break;
			case "log_activity":
				createTable = AmikoDataBaseContract.SQL_CREATE_TEMP_LOG;
				break;
			case "NotificationCollation":
				createTable = "create table if not exists NotificationCollation (NotificationCollId_pk integer primary key autoincrement, NotificationCode text, Message text, CollatedUserName text, ImageUrl text, MediaUrl text, Time DATETIME, BoardKey text, BoardName text, ObjectKey text, FileName text, InviteCode text, status text, IsLocal integer default 0, priority integer default 0, AppUseId text, EmailUserId text  );";
				break;
			case "upload":
				createTable = "create table if not exists upload (_id integer primary key autoincrement, uploadkey text not null UNIQUE, uploadid text,mimetype text,parentid text,path text, hash text, bytesuploaded integer default0, isboardfile integer default0, retrycount integer default0, fileCreatedDate datetime default0, name text, UNIQUE (path, parentid) ON CONFLICT REPLACE);";
				break;
			case "BoardsUsersTable":
				createTable = "create table if not exists BoardsUsersTable (BUM_pk integer primary key autoincrement, UserId_fk text,BoardId_fk text,SharingPermissions integer default0, FOREIGN KEY (UserId_fk) REFERENCES Users(UserId_pk), FOREIGN KEY (BoardId_fk) REFERENCES Users(BoardId_pk));";
				break;
			case "UserFileMapping":
				createTable = "create table if not exists UserFileMapping (UFM_pk integer primary key autoincrement, UserId_fk integer default0,FileId_fk text default0,  FOREIGN KEY (FileId_fk) REFERENCES Files(FileId_pk),FOREIGN KEY (UserId_fk) REFERENCES Users(UserId_pk));";
				break;
			case "BoardsTypeMaster":
				createTable = "create table if not exists BoardsTypeMaster (BoardTypeId_pk integer primary key autoincrement, BoardTypeId integer default 0,BoardTypeCreatedBy text,BoardTypeCreatedDate integer default0,BoardTypeName integer default0);";
				break;
			case "BoardsFileTable":
				createTable = "create table if not exists BoardsFileTable (BFM_pk integer primary key autoincrement, OrgFileId_fk text default0,BoardId_fk text,FileCopyId_fk text);";
				break;
			case "Files":
				createTable = "create table if not exists Files (files_pk integer primary key autoincrement, ObjectsName text, ObjectsDescription text, CreatedDate DATETIME , ObjectModifiedDate DATETIME , ObjectLastUpdatedDate DATETIME , ObjectsStatus text, Objectsreadonly integer default0, Objectshidden integer default0, ObjectsLocked integer default0, ObjectsaddToStoreQuota text, IsFolder BOOL NOT NULL, ParentKey text, ObjectSize REAL, ObjectsKey text, FileKey text, SourceName text, ObjectType text, ObjectUrl text, imageTranscodeUrl text, playbackUrl text, sourceFolder text, mimeType text, href text, hrefImage text, mimeSubType text, hierarchyLevel integer default 0, file_latitude text, file_longitude text, deviceKey text, parentObjectType text, parentObjectName text, version integer default 0, fileType text, ownerUserId text, ownerProfileName text, ownerProfileImage text, files_native_id text, hash text, operationType integer default 0, newObjectsName text default null, newParentKey text default null, document_url text, relative_document_url text, file_real_clicked_date text, file_image_tag integer default 0, file_is_panaromic integer default 0, file_access_time DATETIME , originalSize REAL default 0, isJiocloudFile integer default 0, native_id text , native_uri text , native_size long , native_create_date DATETIME , deviceName text, CONSTRAINT unified_data UNIQUE (sourceFolder, ObjectsName, ObjectsKey, ParentKey) ON CONFLICT REPLACE);";
				break;
			case "device_Mapping":
				createTable = AmikoDataBaseContract.SQL_CREATE_DEVICE_MAPPING;
				break;
			case "address_book":
				createTable = AmikoDataBaseContract.SQL_CREATE_ADDRESS_BOOK;
				break;
			case "priority_settings":
				createTable = "create table if not exists priority_settings( app_name text primary key,subscriber_id text , user_id text , isLoggedIn integer default 0,pirority integer  )";
				break;
			case "profile_parameters":
				createTable = AmikoDataBaseContract.SQL_CREATE_PROFILE;
				break;
			case "commentsList":
				createTable = "create table if not exists commentsList (comments_pk integer primary key autoincrement, commentText text,commentFileId_fk text,commentKey text,commentBoardKey text,TotalComments integer default0,previousLink text,nextLink text,updatedTime DATETIME,firstName text,lastName text,profilePhotoPath text,canUpdate text,canDelete text,commentStatus text);";
				break;
			case "BoardsTable":
				createTable = "create table if not exists BoardsTable (BoardId_pk integer primary key autoincrement, Boardkey text,BoardTypeId_fk integer default0,BoardPermissions integer default0,BoardName text,IsOffline integer default 0,BoardFileCount integer default 0,BoardMemberCount integer default 0,BoardImageCount integer default 0,BoardAudioCount integer default 0,BoardVideoCount integer default 0,BoardDocumentCount integer default 0,BoardContentSize integer default 0,BoardOwnerId text,BoardOwnerPic text,BoardCoverPic text,BoardSelfLink text,BoardCreatedDate DATETIME,BoardUpdatedDate DATETIME,BoardsInviteUrl text,BoardsOwnerProfileName text,BoardsMemberType text,BoardsOwnerFirstName text,BoardsOwnerLastName text,FOREIGN KEY (BoardTypeId_fk) REFERENCES Users(BoardTypeId_pk));";
				break;
			case "native_contacts_temp":
				createTable = AmikoDataBaseContract.SQL_CREATE_NATIVE_CONTACTS_TEMP;
				break;
			case "log_activity_detail":
				createTable = AmikoDataBaseContract.SQL_CREATE_TEMP_LOG_DETAIL;
				break;
			case "raw_contacts_mapping":
				createTable = AmikoDataBaseContract.SQL_CREATE_RAW_CONTACT_MAPPING;
				break;
			case "BoardsCreationStatusTable":
				createTable = "create table if not exists BoardsCreationStatusTable (BCS_pk integer primary key autoincrement, BoardId_fk text,BoardIsOnline integer default 1,SharingPermissions integer default0, FOREIGN KEY (BoardId_fk) REFERENCES Users(BoardId_pk));";
				break;
			case "copy_contact":
				createTable = AmikoDataBaseContract.SQL_CREATE_COPY_CONTACT_TABLE;
				break;
			case "notifications":
				createTable = "create table if not exists notifications (NotificationId_pk integer primary key autoincrement, NotificationId text UNIQUE, Message text, NotificationCode text, NotificationUserId text, UserName text, ImageUrl text, MediaUrl text, Time DATETIME, BoardKey text, BoardName text, ObjectKey text, FileName text, InviteCode text, DeviceType text, DuplicateContactCounts integer default 0, QuotaConsumedPercent integer default 0, status text, IsLocal integer default 0, priority integer default 0, NotificationCollId integer default 0, IsSeen integer default 0, AppUseId text, AppEmailId text, groupId text, notificationType text, notificationExtra text, link text, recipientId text, shouldShow integer default 1 );";
				break;
			case "contact_info":
				createTable = AmikoDataBaseContract.SQL_CREATE_CONTACT_INFO;
				break;
			case "initialFileViewListTable":
				createTable = "create table if not exists initialFileViewListTable ( fixedObjectKey text PRIMARY KEY , objectDisplayName text , initialCountColName integer default 0 , latestFileTranscodeUrl text , fixedObjectType text , fixedMimeType text , fixedFolderType integer default 0 , fetchSequence integer default 0, latestFileLocalPath text, fileObjectKey text)";
				break;
			case "LorlaNiaFileUrl":
				createTable = "create table if not exists LorlaNiaFileUrl ( ObjectKey text PRIMARY KEY , meetingFileUrl text , meetingPlaybackUrl text , meetingDocumentUrl text , meetingImageTranscodeUrl text)";
				break;
			case "network_profile_details":
				createTable = AmikoDataBaseContract.SQL_CREATE_NETWORK_PROFILE;
				break;
			case "tools_and_settings":
				createTable = AmikoDataBaseContract.SQL_CREATE_SETTING;
				break;
			case "FileOperation":
				createTable = "create table if not exists FileOperation (operation_pk integer primary key autoincrement, ObjectKey text , OldObjectMetadata text , NewObjectMetadata text , OperationType text , OperationUDID text)";
				break;
			case "thumbnail_files":
				createTable = AmikoDataBaseContract.FilesThumbnail.SQL_CREATE_FILE_THUMBNAIL;
				break;
			default:
				createTable = "";

		}


		return createTable;
	}
}
