/*
 * Reads and writes contact sync data in the app's own SQLite tables and in the platform contacts
 * provider, for backup, restore, copy, merge and settings flows. Native raw contacts are
 * snapshotted into native_contacts_temp with MD5 hashes of each jCard and photo, and SQL joins of
 * that snapshot against raw_contacts_mapping give the added, modified and deleted sets. Reads go
 * through ISelectCommand factories that fill a caller-owned list, map or one-slot array, while
 * writes are Insert, Update and Delete commands, mostly batched through DBManager. The static
 * maxMappingId is reseeded from both mapping tables before each run that numbers new mapping rows.
 */
package com.vallelia.jio.jiosdk.contact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.BaseBundle;
import android.os.Message;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.contact.backup.ContactCreator;
import com.vallelia.jio.jiosdk.contact.merge.DupeSummaryModel;
import com.vallelia.jio.jiosdk.contact.merge.DuplicateContactModel;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.DBManager;
import com.vallelia.jio.jiosdk.database.DeleteCommand;
import com.vallelia.jio.jiosdk.database.ISelectCommand;
import com.vallelia.jio.jiosdk.database.InsertCommand;
import com.vallelia.jio.jiosdk.database.UpdateCommand;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds one Context and one DBManager; the Context reaches the app tables through
 * AmikoDataBaseContract URIs and the platform contacts provider, while DBManager runs command
 * objects and batches against the app database.
 */
public class AMDatabaseAccessLayer {

  /**
   * Static, so every instance shares one counter; each method that assigns new mapping _id values
   * first reloads it from getMaxMappingId and then pre-increments it per row, so the first new id
   * is one above the current maximum.
   */
  private static long maxMappingId;
  static final String logTag = "AMDatabaseAccessLayer";
  Context context;
  /**
   * Executes the command objects built here; executeQuery returns an affected-row count or new row
   * id, and executeBatchQuery runs a list of commands and returns a single long result.
   */
  private DBManager dbManager;

  public AMDatabaseAccessLayer(Context context, DBManager dbManager) {
    this.context = context;
    this.dbManager = dbManager;
  }

  /*
    Returns the max mapping id from raw_contacts_mapping and
    restore_raw_contacts_mapping.

    @return Max Mapping Id
    */
  public long getMaxMappingId() {
    // Slot 0 receives the max _id of raw_contacts_mapping and slot 1 that of
    // restore_raw_contacts_mapping; a slot stays 0 when its query fails or returns no row. Both
    // tables are read because the insert methods below take ids from this one value for both
    // tables.
    int[] maxIds = new int[2];

    try {
      // The SQL text travels in the sortOrder argument of the raw-query URI, which is how this
      // class runs free-form SELECT statements through the content resolver.
      Cursor maxId = context.getContentResolver()
          .query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null,
              "SELECT MAX(_id) FROM raw_contacts_mapping");
      if (maxId != null) {
        if (maxId.getCount() > 0) {
          maxId.moveToFirst();
          // MAX over an empty table yields one row holding NULL, and getInt reads that as 0, so an
          // empty table contributes 0 just like a failed query.
          maxIds[0] = maxId.getInt(0);
        }
        maxId.close();
      }
    } catch (Exception e) {
      // A failure on one table is only logged, so the other table's maximum can still decide the
      // result.
      JioLog.d(logTag, e.getMessage());
    }

    try {
      Cursor maxId = context.getContentResolver().query(
          AmikoDataBaseContract.getRawQueryContentURI(), null, null, null,
          "SELECT MAX(_id) FROM restore_raw_contacts_mapping");
      if (maxId != null) {
        if (maxId.getCount() > 0) {
          maxId.moveToFirst();
          maxIds[1] = maxId.getInt(0);
        }
        maxId.close();
      }
    } catch (Exception e) {
      JioLog.d(logTag, e.getMessage());
    }

    // Example: raw_contacts_mapping max 40 and restore_raw_contacts_mapping max 55 give 55, so the
    // next row numbered from this value gets id 56 in whichever table it is written to.
    return maxIds[0] > maxIds[1] ? maxIds[0] : maxIds[1];
  }

  /*
    Returns the local id (native_contact_id) of a contact for the given global_unique_id.

    @return luid/native_contact_id
  */
  public int amGetContactLuid(String globalUniqueId) {
    // Looks up the app's RawContacts table by global id and returns the first match's
    // native_contact_id, or 0 when no row matches or the query returns no cursor.
    Cursor cur = null;
    int contactId = 0;

    String[] projection = {"native_contact_id"};
    String selection = "global_unique_id=?";

    cur = context.getContentResolver()
        .query(AmikoDataBaseContract.RawContacts.getContentURI(), projection, selection,
            new String[]{String.valueOf(globalUniqueId)}, null);
    if (cur != null && cur.moveToFirst()) {
      // Only the first row is read, so if several rows share the global id the one the provider
      // returns first wins.
      contactId = cur.getInt(cur.getColumnIndex("native_contact_id"));
    }
    if (cur != null) {
      cur.close();
    }

    return contactId;
  }

  /***
   * Fills the list with account filters built from the account_name column.
   *
   * @param list - List to be filled
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand accountFilterCommand(final List<FilterInfo> list) {
    // The returned command adds one FilterInfo per distinct account_name in the cursor; it expects
    // the cursor to carry an account_name column.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
          do {
            String accountName = cursor
                .getString(cursor.getColumnIndex("account_name"));
            FilterInfo filterInfo = new FilterInfo(accountName, 4);
            // Duplicate suppression relies on FilterInfo's equality through list.contains, which
            // is a linear scan per row.
            if (!list.contains(filterInfo)) {
              list.add(filterInfo);
            }
          } while (cursor.moveToNext());
        }
      }
    };
  }

  /***
   * Fills the list with raw contact metadata (ids, accounts and hashes).
   *
   * @param list - List to be filled.
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand rawContactMetadataCommand(final CopyOnWriteArrayList<ContactMetadata> list) {
    // Builds metadata rows for native_contacts_temp reads; the cursor must contain all five named
    // columns, as getColumnIndexOrThrow throws when any is absent.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          int nativeContactIDIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");

          do {
            String luid = cursor.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            // native_contact_id must be numeric text; Long.parseLong throws on null or non-numeric
            // values and stops the fill part way.
            metadata.setNativeContactId(Long.parseLong(luid));
            metadata.setAccountName(cursor.getString(accountNameIndex));
            metadata.setAccountType(cursor.getString(accountTypeIndex));
            metadata.setFullHash(cursor.getString(fullHashIndex));
            metadata.setProfileBinaryHash(cursor.getString(binaryHashIndex));

            list.add(metadata);
          } while (cursor.moveToNext());
        }
      }
    };
  }


  /***
   * Creates the merge contact table and its index.
   */
  public void createMergeContactTable() {
    // The table holds one row per displayed field of a duplicate candidate, grouped by
    // contact_guid and ranked by rank; the index covers the columns used for lookup and ordering.
    String mergeTableQuery = "CREATE TABLE IF NOT EXISTS merge_duplicate_contact (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_guid TEXT NOT NULL, label TEXT NOT NULL, mime_type TEXT, rank REAL, type INTEGER, value TEXT, img_url TEXT, binary_hash TEXT);";
    String mergeContactIndex = "CREATE INDEX IF NOT EXISTS merge_duplicate_contactIndex ON merge_duplicate_contact(_id,contact_guid,value,rank);";

    // DDL is sent through the execute-query URI as the sortOrder argument; IF NOT EXISTS means
    // repeat calls leave the existing table and index unchanged.
    context.getContentResolver()
        .query(AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null,
            mergeTableQuery);
    context.getContentResolver()
        .query(AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null,
            mergeContactIndex);
  }

  /***
   * Creates metadata for contacts that were added on the device.
   * @param list  - List to be filled
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand addedContactsCommand(final CopyOnWriteArrayList<ContactMetadata> list) {
    // Used by getAddedContacts; marks each row with ADD_TAG so downstream code can tell the
    // operation apart from modified and deleted rows.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          int nativeContactIDIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");

          do {
            String localIdStr = cursor.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            metadata.setNativeContactId(Long.parseLong(localIdStr));
            metadata.setAccountName(cursor.getString(accountNameIndex));
            metadata.setAccountType(cursor.getString(accountTypeIndex));
            metadata.setFullHash(cursor.getString(fullHashIndex));
            // The binary hash is fixed to "0" rather than read, so the query feeding this command
            // need not supply a binary_hash column.
            metadata.setProfileBinaryHash("0");
            metadata.setOperation(ContactTag.ADD_TAG.getType());

            list.add(metadata);
          } while (cursor.moveToNext());
        }
      }
    };
  }

  /***
   * Deletes the backup mapping table content.
   * @return      - boolean
   */
  public boolean deleteBackupMappingState() {
    // Passing a null where clause removes every row of backup_mapping_temp; the method returns
    // true whatever DBManager reports.
    DeleteCommand d = new DeleteCommand("backup_mapping_temp", null);
    dbManager.executeQuery(d);
    return true;
  }

  /*
   * Deletes data from a table.
   * @arg table       Table from which data is required to be deleted.
   * @arg where       Where clause
   * @arg value       Args for where clause
   */

  public int deleteData(String table, String where, String values[]) {
    // The command's result is cast to int, so this returns the affected-row count as DBManager
    // reports it; a null where removes all rows of the table.
    int result;
    DeleteCommand deleteCommand = new DeleteCommand(table, where, values);
    result = (int) dbManager.executeQuery(deleteCommand);
    return result;
  }

  /**
   * Removes from the phone every raw contact whose account name appears among restored
   * contact_info rows, then clears the matching raw_contacts_mapping rows.
   */
  public void deleteNativeContacts() {
    CopyOnWriteArrayList<String> accountNames = getDistinctAccountNames();
    ArrayList<ContentProviderOperation> nativeCPO = new ArrayList<ContentProviderOperation>();
    ContentProviderOperation cpo;
    boolean flag = false;

    // accountNames is a CopyOnWriteArrayList, so removing "self" inside this loop is allowed: the
    // iterator walks the snapshot taken when the loop began.
    for (String accountName : accountNames) {
      if (!accountName.equals("self")) {
        cpo = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).
            withSelection(
                ContactsContract.RawContacts.ACCOUNT_NAME + "=?",
                new String[]{accountName}).build();
        nativeCPO.add(cpo);
      } else {
        // "self" is dropped from the list so the mapping cleanup loop below does not run a second
        // delete for it; the flag carries it to the separate handling instead.
        accountNames.remove(accountName);
        flag = true;
      }
    }

    // "self" has no matching account name on the phone, so it is resolved to the first
    // contacts-settings account, or to rows with a NULL account name when no settings row exists.
    if (flag) {
      String settingAccount = getFirstSettingAccountName();
      cpo = (settingAccount != null) ?
          ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).
              withSelection(ContactsContract.RawContacts.ACCOUNT_NAME + "=?",
                  new String[]{settingAccount}).build() :

          ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).
              withSelection(ContactsContract.RawContacts.ACCOUNT_NAME + " IS NULL", null).build();
      nativeCPO.add(cpo);
    }

    // Mapping rows are deleted only after applyBatch returns; if the provider throws, the catch
    // skips the cleanup, so the mapping still lists the contacts that may remain on the phone.
    try {
      context.getContentResolver()
          .applyBatch(ContactsContract.AUTHORITY, nativeCPO);
      if (flag) {
        this.deleteData("raw_contacts_mapping", "account_name=?",
            new String[]{"self"});  // Delete record of self
      }
      /*clean raw contact mapping table*/
      for (String accName : accountNames) {
        this.deleteData("raw_contacts_mapping", "account_name=?", new String[]{accName});
      }
    } catch (RemoteException | OperationApplicationException e) {
      // Only RemoteException and OperationApplicationException are caught; other runtime failures
      // propagate to the caller.
      JioLog.d(logTag, "Native contacts delete failed: " + e.getMessage());
    }
  }


  /*
   * Deletes from the phone the contacts listed in restore_deleted_contacts, one batch at a time,
   * and removes their mapping entries.
   * @return count of rows processed in this batch.
   */

  public int deleteNativeContactsByLuid() {
    // Processes one page of restore_deleted_contacts per call and returns its row count, so a
    // caller can repeat until it gets 0; storeNativeContactsTobeDeleted fills that table.
    ArrayList<ContentProviderOperation> list = null;
    int count = 0;
    Cursor cursor = null;
    StringBuffer buffId = new StringBuffer();

    try {
      cursor = context.getContentResolver().query(
          AmikoDataBaseContract.RestoreDeletedContacts.getContentURI(), null, null, null,
          "contact_id ASC Limit 150");
      list = new ArrayList<ContentProviderOperation>();

      if (cursor != null) {
        count = cursor.getCount();
        if (cursor.getCount() > 0) {
          // buffId collects the ids as a SQL list; for ids 12 and 15 it becomes "(12,15)". The
          // values come from getInt, so only digits enter the where text.
          buffId.append("(");
          cursor.moveToFirst();
          for (int i = 0; i < cursor.getCount(); i++) {
            String luid = String
                .valueOf(cursor.getInt(cursor.getColumnIndex("contact_id")));
            ContentProviderOperation entries = ContentProviderOperation
                .newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection(
                    "_id=?", new String[]{luid}).build();
            list.add(entries);
            buffId.append(luid);
            if (i < cursor.getCount() - 1) {
              buffId.append(",");
            }
            cursor.moveToNext();
          }
          buffId.append(")");
          // Phone deletes run first; the three app-table deletes follow only if applyBatch
          // succeeds, because an exception jumps to the catch.
          context.getContentResolver()
              .applyBatch(ContactsContract.AUTHORITY, list);
          deleteData("raw_contacts_mapping", "native_contact_id IN " + buffId, null);
          // The whole native_contacts_temp table is cleared, not only the processed ids, so a
          // later change scan must rebuild it with generateNativeTempTable.
          deleteData("native_contacts_temp", null, null);
          deleteData("restore_deleted_contacts", "contact_id IN " + buffId, null);
          buffId.delete(0, buffId.length());
        }
      }

    } catch (Exception e) {
      // Any failure returns 0, which a repeating caller treats the same as having no rows left.
      count = 0;
      return count;
    } finally {
      if (cursor != null) {
        cursor.close();
      }

    }
    return count;
  }


  /*
   * Deletes a remote device (a device registered for backup).
   * @param key    - device key for which data is to to be deleted.
   * @param rs     - receiver that gets the number of deleted rows.
   */

  public void deleteRemoteDeviceFromDataBase(String key, ResultReceiver rs) {

    // Removes every device_detail row whose device_key equals key.
    DeleteCommand d = new DeleteCommand("device_detail", "device_key=?",
        new String[]{key});
    int num = (int) dbManager.executeQuery(d);
    // The deleted-row count is passed as the receiver's result code with no bundle, so the
    // receiver reads the count from resultCode.
    rs.send(num, null);
  }


  /*
   * Deletes all restored entries from contact_info.
   */

  public void deleteRestoreContactsMapping() {
    // Removes every contact_info row with is_restore 1; despite the method name, no mapping table
    // is touched.
    DeleteCommand dc = new DeleteCommand("contact_info",
        "is_restore= 1");
    dbManager.executeQuery(dc);
  }

  /***
   * Deletes all settings from the database.
   */

  public void deleteSettingsData() {
    // A null where clause empties tools_and_settings completely.
    DeleteCommand des = new DeleteCommand("tools_and_settings", null);
    dbManager.executeQuery(des);
  }


  /***
   * Drops the table with the given name.
   * @param tableName   - table to be dropped.
   */
  public void dropTable(String tableName) {
    // Issues DROP TABLE IF EXISTS through the execute-query URI; a null context or empty name
    // makes it a no-op, and any exception is swallowed so callers get no signal of failure.
    try {
      if (context != null) {
        if (!TextUtils.isEmpty(tableName)) {
          // The table name is concatenated into the SQL text, so it must be a plain identifier
          // supplied by code.
          Cursor managedCursor = context.getContentResolver().
              query(AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null,
                  "DROP TABLE IF EXISTS " + tableName + ";");
          if (managedCursor != null) {
            managedCursor.close();
          }
        }
      }
    } catch (Exception ex) {
    }
  }

  /***
   * Fills the list with mapping metadata including server version and global id.
   *
   * @param list - List to be filled.
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand mappingContactsCommand(
      final CopyOnWriteArrayList<ContactMetadata> list) {
    // Used on the result of the mapping-to-native LEFT JOIN in
    // populateLocalContactMappingFromNativeAndCAB, where unmatched rows have a NULL native id.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          int nativeContactIDIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");
          int mergeStatusIndex = cursor.getColumnIndexOrThrow("global_unique_id");
          int serverContactVersionIndex = cursor
              .getColumnIndexOrThrow("server_version");

          // i starts at 1 and grows only for NULL-id rows, giving each such row in this fill a
          // distinct placeholder.
          int i = 1;
          do {
            String luid = cursor.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            if (luid == null) {
              /* Rows without a native id get a unique negative placeholder id. */
              long timeinNegative = (System.currentTimeMillis() + i) * -1L;
              metadata.setNativeContactId(timeinNegative);
              i++;
            } else {
              metadata.setNativeContactId(Long.parseLong(luid));
            }
            metadata.setAccountName(cursor.getString(accountNameIndex));
            metadata.setAccountType(cursor.getString(accountTypeIndex));
            metadata.setFullHash(cursor.getString(fullHashIndex));
            metadata.setProfileBinaryHash(cursor.getString(binaryHashIndex));
            metadata.setServerContactVersion(cursor.getLong(serverContactVersionIndex));
            metadata.setGlobalUniqueId(cursor.getString(mergeStatusIndex));

            list.add(metadata);
          } while (cursor.moveToNext());
        }
      }
    };
  }

  /***
   * Executes the batch operation for the given type. Synchronized.
   * @param type - kind of operation to be performed with the database.
   * @param list - data for the operation; its content depends on the operation type.
   * @return boolean- true or false.
   */
  synchronized public boolean executeQuery(final AMDBConstant.DatabaseOperationType type,
      CopyOnWriteArrayList list) {
    // Runs the batch dispatch under this instance's lock; an empty or null list returns false
    // without dispatching, and any exception thrown while dispatching is swallowed so the result
    // stays false.
    boolean result = false;
    if (list != null && list.size() > 0) {
      try {
        result = dispatchBatch(type, list);
      } catch (Exception ex) {
      }
    }
    return result;

  }

  /***
   * Fills the list with metadata of modified contacts.
   *
   * @param list - List to be filled
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand modifiedContactsCommand(
      final CopyOnWriteArrayList<ContactMetadata> list) {
    // Used by getModifiedContacts; every row is tagged MODIFIED_TAG and carries the global id and
    // server version needed to update the server copy.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          int nativeContactIDIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");
          int mergeStatusIndex = cursor.getColumnIndexOrThrow("global_unique_id");
          int serverVersionIndex = cursor
              .getColumnIndexOrThrow("server_version");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");

          do {
            String luid = cursor.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            metadata.setNativeContactId(Long.parseLong(luid));
            metadata.setAccountName(cursor.getString(accountNameIndex));
            metadata.setAccountType(cursor.getString(accountTypeIndex));
            metadata.setFullHash(cursor.getString(fullHashIndex));
            // A NULL binary hash is stored as "0", the same marker used elsewhere for a contact
            // with no photo.
            String binaryHash = cursor.getString(binaryHashIndex) == null ?
                "0" :
                cursor.getString(binaryHashIndex);
            metadata.setProfileBinaryHash(binaryHash);
            metadata.setServerContactVersion(cursor.getLong(serverVersionIndex));
            metadata.setGlobalUniqueId(cursor.getString(mergeStatusIndex));
            metadata.setOperation(ContactTag.MODIFIED_TAG.getType());

            list.add(metadata);
          } while (cursor.moveToNext());
        }
      }
    };
  }

  /***
   * Fills the list with metadata of deleted contacts.
   * @param list - List to be filled.
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand deletedContactsCommand(final CopyOnWriteArrayList<ContactMetadata> list) {
    // Used by getDeletedContacts; rows are mapping entries whose contact left the phone, tagged
    // DELETE_TAG and keeping the server version and global id.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          int nativeContactIDIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");
          int mergeStatusIndex = cursor.getColumnIndexOrThrow("global_unique_id");
          int serverVersionIndex = cursor
              .getColumnIndexOrThrow("server_version");

          do {
            String luid = cursor.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            metadata.setNativeContactId(Long.parseLong(luid));
            metadata.setAccountName(cursor.getString(accountNameIndex));
            metadata.setAccountType(cursor.getString(accountTypeIndex));
            metadata.setFullHash(cursor.getString(fullHashIndex));
            metadata.setProfileBinaryHash(cursor.getString(binaryHashIndex));
            metadata.setServerContactVersion(cursor.getLong(serverVersionIndex));
            metadata.setGlobalUniqueId(cursor.getString(mergeStatusIndex));
            metadata.setOperation(ContactTag.DELETE_TAG.getType());

            list.add(metadata);
          } while (cursor.moveToNext());
        }
      }
    };
  }


  /*
   * Rebuilds native_contacts_temp from the non-deleted native raw contacts.
   */
  public long generateNativeTempTable() {
    // Rebuilds native_contacts_temp as a snapshot of the phone's non-deleted raw contacts selected
    // by the backup account filter, with an MD5 of each contact's jCard and of its photo.
    CopyOnWriteArrayList<ContactMetadata> metaDataList = new CopyOnWriteArrayList<ContactMetadata>();
    // buildContactSelection(true) gives the backup account filter, which also admits NULL account
    // names; deleted=0 drops raw contacts the provider has flagged for deletion.
    StringBuilder selection = new StringBuilder(buildContactSelection(true));
    selection.append(" AND deleted=" + 0);
    String pro[] = new String[]{"_id", "version", "account_name", "account_type"};

    Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, pro,
        selection.toString(), null, null);
    if (cursor != null) {
      int localIDIndx = cursor.getColumnIndex("_id");
      int accountNameIndex = cursor.getColumnIndex("account_name");
      int accountTypeIndex = cursor.getColumnIndex("account_type");
      int versionIndex = cursor.getColumnIndex("version");

      while (cursor.moveToNext()) {
        String id = cursor.getString(localIDIndx);
        int version = cursor.getInt(versionIndex);
        String accountType = cursor.getString(accountTypeIndex);

        String accountName = cursor.getString(accountNameIndex);
        // A raw contact with no account type gets a fixed type and name, so later account-based
        // matching sees a concrete value instead of NULL.
        if (accountType == null) {
          accountType = "vnd.sec.contact.phone";
          accountName = "vnd.sec.contact.phone";
        }

        ContactMetadata metaData = new ContactMetadata();
        metaData.setNativeContactId(Long.parseLong(id));
        metaData.setAccountType(accountType);
        metaData.setAccountName(accountName);
        metaData.setNativeVersion(version);

        // Each contact is loaded in full through ContactCreator, one query per row, which makes
        // this the slow part of the rebuild.
        Contact contact = new ContactCreator().getContact(id, context);
        try {
          // full_hash is the MD5 of the jCard text built with the second argument false; any
          // change to a field changes this hash and is what the modified and added queries
          // compare.
          String fullHash = AMUtils.getMD5(new ContactCreator().createContactJCard(contact, false)
              .toString(), "MD5");
          metaData.setFullHash(fullHash);

          if (contact != null && contact.getPhoto() != null) {
            // The photo hash is the MD5 of the Base64 text of the photo bytes; "0" means the
            // contact has no photo.
            String binaryHash = AMUtils.getMD5(Base64.encode(contact.getPhoto()), "MD5");
            metaData.setProfileBinaryHash(binaryHash);
          } else {
            metaData.setProfileBinaryHash("0");
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // A contact whose jCard cannot be built is skipped, so it is missing from the snapshot
          // and may then look deleted to getDeletedContacts.
          continue;
        }

        metaDataList.add(metaData);
      }
      cursor.close();
    }

    //Batch list of all the entries retrieved from native
    ArrayList commands = new ArrayList<>();
    for (ContactMetadata highlight : metaDataList) {
      InsertCommand command = new InsertCommand("native_contacts_temp");
      command.insert("full_hash", highlight.getFullHash());
      command.insert("binary_hash", highlight.getProfileBinaryHash());
      command.insert("native_contact_id", highlight.getNativeContactId());
      command.insert("account_name", highlight.getAccountName());
      command.insert("account_type", highlight.getAccountType());
      command.insert("version", highlight.getNativeVersion());
      commands.add(command);
    }

    //Clear Existing Table
    dbManager.executeQuery(new DeleteCommand("native_contacts_temp", null));
    return dbManager.executeBatchQuery(commands);
  }

  /**
   * Returns the account_name of every restored contact_info row, one entry per row with duplicates
   * kept, copied into a plain ArrayList.
   */
  public ArrayList<String> getAccountNameRestore() {
    ArrayList<String> globalUniqueIdList = new ArrayList<String>();
    CopyOnWriteArrayList<String> accountNames = new CopyOnWriteArrayList<String>();
    String[] projection = new String[] {"account_name"};
    String selection = "is_restore=?";
    String[] selectionArgs = {"1"};

    dbManager.fillData("contact_info",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null,
            accountNameCommand(accountNames));
    globalUniqueIdList.addAll(accountNames);
    return globalUniqueIdList;
  }

  public CopyOnWriteArrayList<ContactMetadata> getAddedContacts() {
    CopyOnWriteArrayList<ContactMetadata> addedContactList = new CopyOnWriteArrayList<ContactMetadata>();
    // Added rows are snapshot rows whose id and hash are both absent from the mapping, or whose id
    // belongs to a 'skip' mapping row with a different hash; GROUP BY full_hash keeps one row per
    // identical contact, so duplicates on the phone are sent once.
    String query = "SELECT *  FROM native_contacts_temp WHERE ((native_contact_id NOT IN ( SELECT native_contact_id FROM raw_contacts_mapping )  AND full_hash NOT IN ( SELECT full_hash FROM raw_contacts_mapping )  ) OR (native_contact_id IN ( SELECT native_contact_id FROM raw_contacts_mapping WHERE global_unique_id = 'skip' )  AND full_hash NOT IN ( SELECT full_hash FROM raw_contacts_mapping WHERE global_unique_id = 'skip' ) ) )  GROUP BY full_hash";
    dbManager.fillData(query, addedContactsCommand(addedContactList), false);
    return addedContactList;
  }

  public ConcurrentHashMap<String, List<ContactMetadata>> getAddedModifiedImageBinaries() {
    ConcurrentHashMap<String, List<ContactMetadata>> result = new ConcurrentHashMap<>();
    // Matches snapshot and mapping rows with the same id and full hash but a different binary
    // hash, meaning only the photo changed; the phone's binary hash is selected, and rows with an
    // empty or 'skip' global id are left out.
    String query = "SELECT  n.native_contact_id AS native_contact_id ,  m.global_unique_id AS global_unique_id ,  m.account_type AS account_type ,  m.account_name AS account_name ,  m.full_hash AS full_hash ,  n.binary_hash AS binary_hash ,  m.server_version AS server_version FROM native_contacts_temp AS n  JOIN raw_contacts_mapping AS m  ON n.native_contact_id = m.native_contact_id AND n.full_hash = m.full_hash AND n.binary_hash <> m.binary_hash AND m.global_unique_id != 'skip' AND m.global_unique_id != ''";
    // The result map has a DELETE_TAG list for photos now hashed "0" and a MODIFIED_TAG list for
    // changed photos, and stays empty when no row matches.
    dbManager.fillData(query, partitionByTagCommand(result), false);
    return result;
  }

  public ConcurrentHashMap<String, ContactMetadata> getBackedUpContacts() {
    ConcurrentHashMap<String, ContactMetadata> rawMapping = new ConcurrentHashMap<String, ContactMetadata>();
    String[] pro = new String[]{"native_contact_id", "account_name", "account_type",
        "global_unique_id", "server_version", "full_hash", "binary_hash"};
    // buildContactSelection(false) is the restore-style filter without the NULL-account clause,
    // applied to the mapping table's account columns.
    String selection = buildContactSelection(false).toString();

    // Keyed by native_contact_id text, so two mapping rows with the same native id leave only the
    // later one in the map.
    dbManager.fillData("raw_contacts_mapping", pro, selection, null, null, null, null,
        contactMetadataMapCommand(rawMapping));

    return rawMapping;
  }


  /**
   * Counts the CAB contacts marked with is_cab_cached=1.
   */
  public int getCabCount() {
    // Counts contact_info rows cached from the server (is_cab_cached=1); a failed query returns 0.
    int count = 0;
    Cursor cab_cursor = null;
    try {
      cab_cursor = context.getContentResolver()
          .query(AmikoDataBaseContract.ContactInfo.getContentURI(),
              new String[]{"_id"}, "is_cab_cached=1",
              null, null);
      if (cab_cursor != null) {
        count = cab_cursor.getCount();
        cab_cursor.close();
      }
    } catch (Exception e) {
    }
    return count;
  }

  public CopyOnWriteArrayList<ContactMetadata> getCabForCurrentDeviceID() {

    CopyOnWriteArrayList<ContactMetadata> cabContacts = new CopyOnWriteArrayList<>();
    // Matches device_id against the Android id and against the same id with one leading space,
    // which is how parseIdList stores every id after the first when the list was written as comma
    // and space; merged rows are excluded.
    final String query = "Select * from contact_info As c join device_Mapping As d on c.global_unique_id = d.contact_guid And (device_id = '"
        + DeviceUtils.getDeviceDetails(context).getAndroid_id(context) + "' OR device_id = ' "
        + DeviceUtils.getDeviceDetails(context).getAndroid_id(context) + "') AND c.is_merged != 'MA'";
    dbManager.fillData(query, contactMetadataCommand(cabContacts), false);
    return cabContacts;
  }

  /**
   * Counts restored contact_info rows; when offset is positive only rows whose given column
   * exceeds offset are counted, so the count is of rows still to page through.
   */
  public int getCountOfRestoreListForCopy(final long offset, String section) {
    Cursor contactsCursor = null;
    int count = 0;
    String[] projection = new String[]{"_id"};
    String selection = "is_restore= 1";
    if (offset > 0) {
      // section is a column name placed into the SQL text as given, so callers must pass a column
      // name.
      selection += " AND " + section + ">" + offset;
    }
    contactsCursor = context.getContentResolver()
        .query(AmikoDataBaseContract.ContactInfo.getContentURI(), projection, selection, null, section + " ASC ");
    if (contactsCursor != null) {
      count = contactsCursor.getCount();
      contactsCursor.close();
    }

    return count;
  }

  /***
   * Returns the current settings of the user as a model list.
   * @param columns - projection of the query.
   * @param where  - where of the query.
   * @param whereVal- values resolved with where clause.
   * @return list return
   */

  synchronized public CopyOnWriteArrayList<SettingModel> getCurrentSetting(String[] columns,
      String where, String[] whereVal) {
    // Delegates to SharedSettingManager using the Settings content URI; it is synchronized on this
    // instance like the other settings methods.
    return SharedSettingManager.getInstance()
        .getCurrentSetting(context, AmikoDataBaseContract.Settings.getContentURI(), columns, where, whereVal);
  }

  public CopyOnWriteArrayList<ContactMetadata> getDeletedContacts() {
    CopyOnWriteArrayList<ContactMetadata> deletedContactList = new CopyOnWriteArrayList<ContactMetadata>();
    // Mapping rows whose native id and full hash are both missing from the snapshot are reported
    // as deleted; a contact whose id changed but whose hash survived is not counted, and 'skip'
    // rows are excluded.
    String query = "SELECT *  FROM raw_contacts_mapping WHERE native_contact_id NOT IN ( SELECT native_contact_id FROM native_contacts_temp )  AND full_hash NOT IN ( SELECT full_hash FROM native_contacts_temp )  AND global_unique_id != 'skip'";
    dbManager.fillData(query, deletedContactsCommand(deletedContactList), false);

    return deletedContactList;
  }


  /**
   * Counts the devices stored in device_detail.
   *
   * @return device count
   */
  public int getDeviceCount() {
    // Returns the number of device_detail rows, or 0 when the query fails or returns no cursor.
    int count = 0;
    Cursor device_cursor = null;
    try {
      device_cursor = context.getContentResolver()
          .query(AmikoDataBaseContract.DeviceDetail.getContentURI(), null, null, null, null);
      if (device_cursor != null) {
        count = device_cursor.getCount();
        device_cursor.close();
      }
    } catch (Exception e) {
    }
    return count;
  }


  /***
   * Provides the device filter list based on the device mapping data in the db.
   * @return     - deviceList based on device id information.
   */

  public List<FilterInfo> getDeviceList() {
    List<FilterInfo> deviceFilterList = new ArrayList<FilterInfo>();

    // One entry per device id, ordered by the newest last_modified_time of that device's mappings,
    // most recent first.
    String query = "SELECT device_id FROM device_Mapping GROUP BY device_id ORDER BY MAX(last_modified_time) DESC;";
    dbManager.fillData(query, deviceFilterCommand(deviceFilterList), false);

    return deviceFilterList;
  }


  /***
   * Fetches the device name for the given device key from device_detail.
   * @param deviceID - key of the device.
   * @return         - device name, or an empty string.
   */
  public String getDeviceNameByDeviceKey(String deviceID) {
    // Returns the name of the first matching device_detail row, or "" when none matches.
    Cursor cursor = null;
    String deviceName = "";
    String selection = "device_key=?";
    cursor = context.getContentResolver()
        .query(AmikoDataBaseContract.DeviceDetail.getContentURI(), new String[]{"device_name"}, selection,
            new String[]{String.valueOf(deviceID)}, null);

    if (cursor != null) {
      if (cursor.moveToFirst()) {
        deviceName = cursor.getString(cursor.getColumnIndex("device_name"));
      }
      cursor.close();
    }

    return deviceName;
  }


  /***
   * Fetches the distinct account names of restored contacts from contact_info.
   * @return    - distinct account names.
   */
  public CopyOnWriteArrayList<String> getDistinctAccountNames() {
    CopyOnWriteArrayList<String> accountList = new CopyOnWriteArrayList<>();
    // DISTINCT makes each restored account name appear once, which deleteNativeContacts relies on
    // to issue one delete per account.
    String query = "SELECT DISTINCT account_name FROM contact_info WHERE is_restore=1";
    boolean cursor = false;
    dbManager.fillData(query, accountNameCommand(accountList), cursor);
    return accountList;
  }


  /***
   * Fetches the google account filters from contact_info.
   * @return list of account filters
   */
  public List<FilterInfo> getGoogleAccountList() {
    List<FilterInfo> googleAccountList = new ArrayList<FilterInfo>();

    // Returns one filter per account name whose account_type equals the literal in the query,
    // ordered by each account's most recent change.
    String query = "SELECT account_name FROM contact_info WHERE account_type = 'google' GROUP BY account_name ORDER BY MAX(last_modified_time) DESC;";

    dbManager.fillData(query, accountFilterCommand(googleAccountList), false);
    return googleAccountList;
  }


  /***
   * Fetches the highest last modified time from the contact_info table.
   *
   * @return     - last modified time.
   */
  public long getHighestLastModifiedTimeFromContactInfo() {

    String[] projection = {"last_modified_time"};
    long[] lastModidifed_time = new long[1];

    // Selects the row or rows holding the table's maximum timestamp; the one-slot array stays 0
    // when contact_info is empty.
    String selection = "last_modified_time=(SELECT MAX(last_modified_time) FROM contact_info)";

    dbManager.fillData("contact_info",
            projection,
            selection,
            null,
            null,
            null,
            null,
            lastModifiedTimeCommand(lastModidifed_time));
    return lastModidifed_time[0];

  }


  public ArrayList<Contact> getIgnoreList() {
    ArrayList<Contact> ignoreContactList = new ArrayList<Contact>();
    // Reads restored contacts flagged for the ignore list; query failures are swallowed and return
    // whatever was collected so far.
    String selection = "is_ignore_list=? AND is_restore=?";
    String[] selectionArgs = {"1", "1"};
    ISelectCommand command = contactListCommand(ignoreContactList);

    try {
      dbManager.fillData("contact_info", null, selection, selectionArgs, null, null, null,
              command);
    } catch (Exception ex) {
    }
    return ignoreContactList;
  }

  /***
   * @return -List of model which contains the data for modified contacts.
   */
  public CopyOnWriteArrayList<ContactMetadata> getModifiedContacts() {
    CopyOnWriteArrayList<ContactMetadata> modifedContactList =
        new CopyOnWriteArrayList<ContactMetadata>();
    // Rows match on native id but differ in full hash; the new hash is taken from the snapshot (n)
    // while global id, account and server version come from the mapping (m), so the server update
    // targets the existing server contact.
    String query = "SELECT  n.native_contact_id AS native_contact_id ,  m.global_unique_id AS global_unique_id ,  m.account_type AS account_type ,  m.account_name AS account_name ,  n.full_hash AS full_hash ,  m.binary_hash AS binary_hash ,  m.server_version AS server_version FROM native_contacts_temp AS n  JOIN raw_contacts_mapping AS m  ON n.native_contact_id = m.native_contact_id AND n.full_hash != m.full_hash AND m.global_unique_id != 'skip'";
    dbManager.fillData(query, modifiedContactsCommand(modifedContactList), false);
    return modifedContactList;
  }

  /***
   * Counts the native raw contacts of the restored and setting accounts.
   *
   * @return - contact count
   */
  public int getNABContactCount() {
    // Counts live phone raw contacts in restored accounts or in the default settings accounts.
    // Example without restored accounts: "(account_name IN
    // ('acc1','com.android.localphone','PHONE','Phone','phone','default')) AND deleted = 0 ".
    int contactCount;
    StringBuilder accounts = new StringBuilder("(");
    String restoredAccounts = getRestoredContactDistinctAccountNames();
    accounts.append(restoredAccounts);
    // The restored clause is a full "account_name IN (...)" or empty, so " OR " is added only when
    // there is something to join.
    if (restoredAccounts.length() > 0) {
      accounts.append(" OR ");
    }
    accounts.append("account_name IN (");
    appendSettingAccounts(accounts);
    accounts.append(")");
    accounts.append(") AND deleted = 0 ");
    String[] projection = {"_id"};

    Cursor cursor = context.getContentResolver()
        .query(ContactsContract.RawContacts.CONTENT_URI, projection, accounts.toString(), null, null);
    if (cursor != null) {
      contactCount = cursor.getCount();
      cursor.close();
    } else {
      contactCount = 0;
    }
    return contactCount;
  }

  /**
   * @return count of contacts that need to be deleted from the native device.
   */
  public int getNativeContactsCountToDelete() {
    // Counts rows queued in restore_deleted_contacts, the phone contacts still to be deleted; 0 on
    // failure.
    int count = 0;
    Cursor cursor_to_delete = null;
    try {
      cursor_to_delete = context.getContentResolver()
          .query(AmikoDataBaseContract.RestoreDeletedContacts.getContentURI(),
              new String[]{"contact_id"}, null, null, null);
      if (cursor_to_delete != null) {
        count = cursor_to_delete.getCount();
        cursor_to_delete.close();
      }
    } catch (Exception e) {
    }
    return count;
  }

  /**
   * @param paramName
   * @return param_id
   */
  public int getParamId(String paramName) {
    // Returns the param_id of the first row with the given name, or 0 when none is found.
    int paramId[] = {0};
    String[] columns = {"param_id"};

    dbManager
        .fillData("profile_parameters", columns, "param_name=?", new String[]{paramName}, null,
                  null, null, firstIntCommand(paramId));
    return paramId[0];
  }

  /**
   * Returns the number of rows in profile parameters.
   *
   * @return count
   */
  public int getProfileCount() {
    // Counts all profile_parameters rows; the one-slot array carries the count out of the command.
    int count[] = new int[1];
    dbManager.fillData("profile_parameters", null, null, null, null, null, null,
        cursorCountCommand(count));

    return count[0];
  }

  /***
   * Returns the number of processed or total backup records.
   *
   * @param type- GetOperation Type telling which count is needed.
   * @return count
   */

  public int getRecords(AMDBConstant.GetOperationType type) {
    // Returns the processed or total row count of backup_mapping_temp, and 0 for any other type.
    int result = 0;
    switch (type) {
      case GET_PROCESSED_RECORDS:
        result = countProcessedBackups();
        break;
      case GET_TOTAL_RECORDS:
        result = countTotalBackups();
        break;
      default:
        break;
    }

    return result;
  }

  /**
   * Returns the urls of the thumbnail images still to be cached.
   *
   * @return image url list
   */
  public ArrayList<String> getRestoreImageUrlList() {

    ArrayList<String> imgUrlList = new ArrayList<String>();
    String[] projection = {"img_url"};
    // The GROUP BY is carried in the selection text, so each distinct URL appears once even when
    // many restored contacts share it.
    String selection = "is_restore = 1  AND is_image_cached != 1 AND img_url != '' GROUP BY img_url";

    dbManager.fillData("contact_info", projection, selection, null, null, null, null,
        imageUrlCommand(imgUrlList));

    return imgUrlList;
  }

  /**
   * Returns the size of the image url list.
   *
   * @return imgUrlListSize
   */
  public int getRestoreImageUrlListSize() {
    int noOfImages[] = new int[1];
    String[] projection = {"_id"};
    // With the same GROUP BY, the row count is the number of distinct uncached image URLs, not the
    // number of contacts.
    String selection = "is_restore= 1  AND is_image_cached!= 1 AND img_url!='' GROUP BY img_url";

    dbManager.fillData("contact_info", projection, selection, null, null,
        null, null, rowCountCommand(noOfImages));

    return noOfImages[0];
  }

  /***
   * Returns the contacts that need to be restored on the phone.
   * @param offset - global_unique_id after which contacts are read.
   * @return- contacts read from the database.
   */

  public ConcurrentHashMap<String, Contact> getRestoreListForCopy(final long offset) {
    ConcurrentHashMap<String, Contact> result = new ConcurrentHashMap<String, Contact>();
    String[] projection = new String[]{"global_unique_id", "server_contact_version", "account_name",
        "account_type", "_id", "display_name", "full_hash", "binary_hash", "img_url"};
    String selection = "is_restore= 1";
    // global_unique_id is compared numerically with offset, so paging assumes numeric ids; the
    // caller passes the last id of the previous page.
    if (offset > 0) {
      selection += " AND global_unique_id>" + offset;
    }

    // Each page holds at most 280 contacts in ascending global id order, keyed by global id in the
    // result map.
    dbManager.fillData("contact_info", projection, selection, null, null, null,
        "global_unique_id ASC Limit 280",
        contactMapCommand(result));
    return result;
  }

  /**
   * Counts the restored contacts.
   *
   * @return count
   */
  public int getRestoreProcessedContacts() {
    // Counts every restored contact_info row; 0 on failure.
    int count = 0;
    String[] columns = {"_id"};
    Cursor cursor = null;
    try {
      cursor = context.getContentResolver()
          .query(AmikoDataBaseContract.ContactInfo.getContentURI(), columns, "is_restore=1",
              null, null);
      if (cursor != null) {
        count = cursor.getCount();
        cursor.close();
      }
    } catch (Exception e) {
    }
    return count;
  }

  /***
   * Builds an "account_name IN (...)" clause from the restored account names. The "self" account
   * is resolved to the first usable settings account plus the local phone account types.
   *
   * @return - the clause, or an empty string if nothing was restored.
   */

  public String getRestoredContactDistinctAccountNames() {
    // Builds "account_name IN (...)" from restored account names. Example: restored "acc1" and
    // "self" give "account_name IN
    // ('acc1','set1','com.android.localphone','PHONE','Phone','phone','default')", where set1 is
    // the first usable settings account.
    StringBuilder accounts = new StringBuilder();
    Cursor cur = null;
    final String query = "SELECT DISTINCT account_name FROM contact_info WHERE is_restore=1";
    cur = context.getContentResolver()
        .query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null, query);
    if (cur != null && cur.getCount() > 0) {
      accounts.append("account_name IN (");

      cur.moveToFirst();
      for (int i = 0; i < cur.getCount(); i++) {
        // "self" is not a real phone account, so it expands to the first contacts-settings account
        // whose type is not the excluded one and whose name lacks the excluded substring, followed
        // by the fixed local account names.
        if (cur.getString(0) != null && cur.getString(0).equals("self")) {
          String projection[] = {"account_name", "account_type"};
          Cursor settingsCursor = context.getContentResolver()
              .query(ContactsContract.Settings.CONTENT_URI, projection, null, null, null);
          if (settingsCursor != null && settingsCursor.getCount() > 0) {
            settingsCursor.moveToFirst();
            do {
              String an = settingsCursor.getString(0);
              String at = settingsCursor.getString(1);
              if (!at.equalsIgnoreCase("com.android.sim") && !an.contains("skype")) {
                accounts.append("'" + an + "'" + ",");
                break;
              }
            } while (settingsCursor.moveToNext());
          }

          if (settingsCursor != null) {
            settingsCursor.close();
          }
          accounts.append("'com.android.localphone','PHONE','Phone','phone','default'");
        } else {
          // Other names are quoted and escaped by sqlEscapeString, so quotes inside an account
          // name cannot break the clause.
          accounts.append(DatabaseUtils.sqlEscapeString(String.valueOf(cur.getString(0))));
        }

        // A comma follows every element except the last; the "self" expansion already ends without
        // a trailing comma, so the separator logic works for both branches.
        if (i < cur.getCount() - 1) {
          accounts.append(",");
        }
        cur.moveToNext();
      }
      accounts.append(")");
    }

    if (cur != null) {
      cur.close();
    }

    return accounts.toString();
  }

  /**
   * Builds a json array of restored global unique ids.
   *
   * @return JSONArray
   */

  public JSONArray getRestoredGUIDJSONArray() {
    JSONArray jsonArray = new JSONArray();
    String[] projection = new String[]{"global_unique_id"};
    // Selects restored contacts whose account is "self" or any account present on the device, as
    // listed by prepareAccountQuery.
    String selection = "is_restore=1 AND account_name IN " + prepareAccountQuery();

    dbManager.fillData("contact_info", projection, selection, null, null, null, null,
        guidArrayCommand(jsonArray));

    return jsonArray;
  }

  public CopyOnWriteArrayList<ContactMetadata> getTempNativeContacts() {
    CopyOnWriteArrayList<ContactMetadata> tempNative = new CopyOnWriteArrayList<ContactMetadata>();
    String[] pro = new String[]{"native_contact_id", "account_name", "account_type", "full_hash",
        "binary_hash"};
    // Reads the snapshot rows limited to the restore-style account filter; callers get a list
    // rather than a map, so duplicates are kept.
    String selection = buildContactSelection(false).toString();

    dbManager.fillData("native_contacts_temp", pro, selection, null, null, null, null,
        rawContactMetadataCommand(tempNative));
    return tempNative;
  }

  /***
   * Inserts cab contacts into the contact info table.
   * @param insertSet - List of contacts to be inserted.
   * @return boolean -  always true.
   */
  public boolean insertCabContacts(CopyOnWriteArrayList insertSet) {
    // The raw list is cast unchecked; a non-CABContact element throws ClassCastException, which
    // executeQuery swallows. Per-contact failures are not reflected in the return value.
    for (CABContact bo : (CopyOnWriteArrayList<CABContact>) insertSet) {
      insertCabContact(bo);
    }
    return true;
  }

  /***
   * @param insertSet - List of contacts to be added to the address book table.
   * @return - always true.
   */
  public boolean addCabContactsToAddressBook(CopyOnWriteArrayList insertSet) {
    // Writes address_book rows for each contact already present in contact_info; like
    // insertCabContacts, the result ignores per-contact outcomes.
    for (CABContact bo : (CopyOnWriteArrayList<CABContact>) insertSet) {
      insertAddressBookEntries(bo);
    }
    return true;
  }

  /**
   * Resets the last added, modified and deleted counts.
   */
  public void initializePreferences() {
    // Resets the three stored counters of added, modified and deleted contacts to 0.
    AMPreferences.putLong(context, "lastUserNoAdded", 0L);
    AMPreferences.putLong(context, "lastUserNoModified", 0L);
    AMPreferences.putLong(context, "lastUserNoDeleted", 0L);
  }

  /**
   * Inserts data into the log_activity_detail table.
   *
   * @param detailId  activity detail ID
   * @param startTime start time
   * @param endTime   end time
   */
  public void insertDataIntoTempLogDetailTable(int detailId, long startTime, long endTime) {
    ContentValues values = new ContentValues();
    // Links the detail row to the current activity through the log_id preference, so
    // insertDataIntoTempLogTable must have run first in this activity.
    values.put("activity_id",
        AMPreferences.getLong(context, "log_id"));
    values.put("detail_id", detailId);
    values.put("start_time", startTime);
    values.put("end_time", endTime);

    InsertCommand insertCommand = new InsertCommand("log_activity_detail", values);
    dbManager.executeQuery(insertCommand);
  }

  /**
   * Inserts data into the log_activity table and stores the new log id.
   *
   * @param activityId activity ID
   * @param startTime  start time
   */
  public void insertDataIntoTempLogTable(int activityId, long startTime) {
    ContentValues values = new ContentValues();
    values.put("activity_id", activityId);
    values.put("start_time", startTime);

    InsertCommand insertCommand = new InsertCommand("log_activity", values);
    // The returned row id becomes the log_id preference read by insertDataIntoTempLogDetailTable
    // and updateDataIntoTempLogTable.
    long id = (long) dbManager.executeQuery(insertCommand);
    AMPreferences.putLong(context, "log_id", id);
  }

  public boolean isCabCachedDataPresent() {
    boolean isDataPresent = false;
    String[] projection = {"_id"};
    // Fetching at most one row is enough to tell whether contact_info holds any data.
    String sortOrder = "_id DESC LIMIT 1";

    int rowCount[] = new int[1];
    dbManager.fillData("contact_info", projection, null, null, null, null, sortOrder,
        cursorCountCommand(rowCount));
    if (rowCount[0] > 0) {
      isDataPresent = true;
    }

    return isDataPresent;
  }

  /**
   * Checks if the contact setting is enabled.
   *
   * @return boolean - enable/disable
   */
  synchronized public boolean isContactSettingEnabled() {
    boolean isEnable = false;
    // Reads the settings rows with id 10; the setting counts as enabled when any returned row has
    // current value "1".
    CopyOnWriteArrayList<SettingModel> arrayList = getCurrentSetting(null, "setting_id=10",
            null);

    for (SettingModel settingModel : arrayList) {
      if (settingModel.getCurrentValue().equals("1")) {
        isEnable = true;
      }
    }
    return isEnable;
  }

  public boolean isRestoreGoogleAccountPresentInNAB() {
    // Starts true so that no restored accounts, or a failed query, report the accounts as present.
    boolean result = true;
    final String query = "SELECT DISTINCT account_name FROM contact_info WHERE is_restore=1 AND account_name <> 'self'";
    Cursor c = null;
    try {
      c = context.getContentResolver().query(AmikoDataBaseContract.getRawQueryContentURI(), null, null, null, query);
      if (c != null && c.moveToFirst()) {
        CopyOnWriteArrayList<String> googleAccountArr = getAccountNames(AMDBConstant.ACCOUNT_TYPE_ARRAY, context);

        do {
          String accountName = c.getString(0);
          // A single restored account name missing from the device's accounts makes the result
          // false; an unreadable account list (null) leaves it true.
          if (googleAccountArr != null && !googleAccountArr.contains(accountName)) {
            result = false;
          }
        }
        while (c.moveToNext());
      }
    } catch (Exception e) {
      JioLog.d(logTag, "Error while getting google account" + e.getMessage());
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return result;
  }

  /***
   * Inserts the duplicate contacts used for managing the merge state.
   * @param list
   * @return false if the list is null or empty
   */

  public boolean insertDuplicateContacts(CopyOnWriteArrayList<DuplicateContactModel> list) {
    // Writes, for each duplicate candidate, one account row plus one row per displayable field to
    // merge_duplicate_contact, then runs them as one batch.
    if (list != null && !list.isEmpty()) {
      String mime_type;
      ArrayList insertDuplicateList = new ArrayList<>();
      for (DuplicateContactModel duplicateContact : list) {
        Contact contact = duplicateContact.getContact();
        // The first row of each candidate records its account: label holds the account name, value
        // the account type, with type 0.
        InsertCommand command = new InsertCommand("merge_duplicate_contact");
        command.insert("contact_guid", duplicateContact.getContactId());
        command.insert("mime_type", "vnd.android.cursor.item/account_name_type");
        command.insert("label", duplicateContact.getAcName());
        command.insert("rank", duplicateContact.getConfidenceRank());
        command.insert("value", duplicateContact.getAcType());
        command.insert("binary_hash", duplicateContact.getImageHash());
        command.insert("img_url", duplicateContact.getImageUrl());
        command.insert("type", 0);
        insertDuplicateList.add(command);
        if (contact != null) {
          for (String property : contact.getProperties()) {
            List<AddressBookInfo> infoList = getAddressBookInfos(property, contact);
            if (!infoList.isEmpty()) {
              for (AddressBookInfo info : infoList) {
                command = new InsertCommand("merge_duplicate_contact");
                mime_type = info.getMimeTypeId();
                // The display-name and formatted-address pseudo types are produced by
                // getAddressBookInfos but are skipped here, as the name and structured address
                // rows already carry that data.
                if (mime_type.equals("#displayName") || mime_type.equals("#formattedAddress")) {
                  continue;
                }
                command.insert("contact_guid", duplicateContact.getContactId());
                command.insert("mime_type", mime_type);
                command.insert("label", info.getLabel());
                command.insert("rank", duplicateContact.getConfidenceRank());
                command.insert("value",
                    formatValue(info, mime_type));
                command.insert("type", info.getType());
                insertDuplicateList.add(command);
              }
            } else {
              /*
               * The photo property has no address book info,
               * so its url is stored here.
               */
              if (property.equals("photo")) {
                command = new InsertCommand("merge_duplicate_contact");
                command.insert("contact_guid", duplicateContact.getContactId());
                command.insert("mime_type",
                    "vnd.android.cursor.item/photo"
                );
                String frmValue = "photo";
                command.insert("label",
                    frmValue);
                command.insert("rank", duplicateContact.getConfidenceRank());
                command.insert("value", contact.getPhotoURL());
                command.insert("type",
                    "1");
                insertDuplicateList.add(command);
              }
            }
          }
        }
      }
      // update all into database
      dbManager.executeBatchQuery(insertDuplicateList);
      return true;
    }
    return false;
  }


  /***
   * Inserts the de-duplication summaries into the database.
   * @param contacts - contacts to be inserted.
   * @return         - false if the list is null or empty.
   */
  public boolean insertDedupeSummaries(CopyOnWriteArrayList<DupeSummaryModel> contacts) {
    if (contacts != null && !contacts.isEmpty()) {
      ArrayList dedupeList = new ArrayList<>();
      for (DupeSummaryModel dnsmodel : contacts) {
        String firstName = "";
        String lastName = "";
        String displayName;
        if (!TextUtils.isEmpty(dnsmodel.getFirstName())) {
          firstName = dnsmodel.getFirstName();
        }
        if (!TextUtils.isEmpty(dnsmodel.getLastName())) {
          lastName = dnsmodel.getLastName();
        }
        // Example: first "Ann" with no last name gives "Ann " with a trailing space; both empty
        // give "No Name".
        if (!TextUtils.isEmpty(firstName + lastName)) {
          displayName = firstName + " " + lastName;
        } else {
          displayName = "No Name";
        }
        InsertCommand command = new InsertCommand("de_dupe_merge");
        command.insert("first_name", firstName);
        command.insert("last_name", lastName);
        command.insert("display_name", displayName);
        command.insert("photo_uri", dnsmodel.getPhotoURL());
        command.insert("place_holder_text", dnsmodel.getPlaceHolderText());
        command.insert("no_of_dups", dnsmodel.getNoOfDuplicates());
        command.insert("is_complete_match", dnsmodel.getIsCompleteMatch());
        // last_modified_time is written as an empty string for every summary.
        command.insert("last_modified_time", "");
        command.insert("dedupe_id", dnsmodel.getDupeUniqueId());
        command.insert("contact_id", dnsmodel.getContactId());
        command.insert("duplicate_ids", dnsmodel.getDuplicateIds());
        dedupeList.add(command);
      }
      dbManager.executeBatchQuery(dedupeList);
      return true;
    } else {
      return false;
    }
  }

  /***
   * @param messages - list of messages to be updated in the backup mapping.
   * @return         - false if the list is null or empty.
   */

  public boolean updateBackupMapping(CopyOnWriteArrayList<Message> messages) {
    boolean result = false;
    // For each message, arg1 is the raw contact id and arg2 the new backup state; error flags come
    // from the optional data bundle and default to 0.
    if (!isNullOrEmpty(messages)) {
      result = true;
      ArrayList batchList = new ArrayList<>();
      for (Message msg : messages) {
        long luid = msg.arg1;
        int UPHandlerStatus = msg.arg2;
        int isLocalError = 0;
        int isServerError = 0;
        BaseBundle data;

        // peekData returns null when the message has no bundle, unlike getData, which would create
        // an empty one.
        if (msg.peekData() != null) {
          data = msg.getData();
          isLocalError = data.getInt("is_local_error");
          isServerError = data.getInt("is_server_error");
        }

        // Only rows still in state 0 are updated; a raw id whose row has already left state 0 gets
        // zero affected rows and falls through to the insert below.
        UpdateCommand updateCommand = new UpdateCommand(
            "backup_mapping_temp",
            "raw_id="
                + luid
                + " AND backup_state = 0");
        updateCommand.update("backup_state",
            UPHandlerStatus);
        updateCommand.update("is_error_local",
            isLocalError);
        updateCommand.update("is_error_server",
            isServerError);
        // Updates run one at a time, while inserts are collected and sent in one batch after the
        // loop, so an id repeated in the same list can be inserted twice.
        long response = dbManager.executeQuery(updateCommand);

        if (response == 0) {
          InsertCommand insertCommand = new InsertCommand(
              "backup_mapping_temp");
          insertCommand.insert("raw_id", luid);
          insertCommand.insert("backup_state",
              UPHandlerStatus);
          insertCommand.insert("is_error_local",
              isLocalError);
          insertCommand.insert("is_error_server",
              isServerError);
          batchList.add(insertCommand);
        }
      }
      dbManager.executeBatchQuery(batchList);
    } else {
      result = false;
    }
    return result;
  }

  /***
   * Looks up the native raw contacts.
   *
   * @param isDeleted - whether the deleted flag is added to the query.
   * @param isDeletedVal - deleted value to be used in the query.
   * @param getFullContact- whether the full contact and its hashes are loaded.
   * @param selectionQuery - selection to be used; the default account selection if null.
   * @return - metadata of the native contacts keyed by id.
   */
  public ConcurrentHashMap<String, ContactMetadata> lookUpNativeContacts(boolean isDeleted,
      int isDeletedVal, boolean getFullContact, StringBuilder selectionQuery) {
    ConcurrentHashMap<String, ContactMetadata> nativeRawContacts =
        new ConcurrentHashMap<String, ContactMetadata>();
    Contact contact = null;
    StringBuilder selection = null;

    ContactMetadata metaData;
    Cursor cursor = null;
    String[] pro = new String[]{
        "_id",
        "version",
        "account_name",
        "account_type"};

    // With no selection given, the restore-style filter built for backup
    // (buildContactSelection(true)) is used.
    if (selectionQuery == null) //default query based on setting account.
    {
      selection = new StringBuilder(buildContactSelection(true));
    } else {
      selection = selectionQuery;
    }

    // When the caller supplied selectionQuery, this appends to the caller's own builder, so a
    // reused builder gains a further deleted clause on every call.
    if (isDeleted) {
      selection.append(" AND deleted=").append(isDeletedVal);
    }
    JioLog.d(logTag, "Selection Query::->" + selection.toString());
    cursor = context.getContentResolver()
        .query(ContactsContract.RawContacts.CONTENT_URI,
            pro,
            selection.toString(),
            null,
            null);
    if (cursor != null) {
      int localIDIndx = cursor.getColumnIndex("_id");
      int versionIndx = cursor.getColumnIndex("version");
      int accountNameIndx = cursor.getColumnIndex("account_name");
      int accountTypeIndx = cursor.getColumnIndex("account_type");

      while (cursor.moveToNext()) {
        String id = cursor.getString(localIDIndx);
        int version = cursor.getInt(versionIndx);
        String accountType = cursor.getString(accountTypeIndx);
        String accountName = cursor.getString(accountNameIndx);
        // Same substitution as in generateNativeTempTable: a NULL account type becomes a fixed
        // type and name.
        if (accountType == null) {
          accountType = "vnd.sec.contact.phone";
          accountName = "vnd.sec.contact.phone";
        }

        metaData = new ContactMetadata();
        metaData.setNativeContactId(Long.parseLong(id));
        metaData.setAccountType(accountType);
        metaData.setAccountName(accountName);
        metaData.setNativeVersion(version);
        // Hashing needs the full contact, which is loaded only when requested; otherwise the
        // metadata carries just id, version and account.
        if (getFullContact) {
          contact = new ContactCreator().getContact(id, context);
          metaData.setContact(contact);
          //Set Hashes
          try {
            String fullHash = AMUtils.getMD5(new ContactCreator().createContactJCard(contact, false)
                .toString(), "MD5");
            metaData.setFullHash(fullHash);

            if (contact != null && contact.getPhoto() != null) {
              String hashBinaryNative = AMUtils
                  .getMD5(Base64.encode(contact.getPhoto()), "MD5");
              metaData.setProfileBinaryHash(hashBinaryNative);
            } else {
              metaData.setProfileBinaryHash("0");
            }
          } catch (JSONException e) {
            e.printStackTrace();
            // A contact whose jCard fails to build is left out of the map.
            continue;
          }
        }
        // Keyed by the raw contact _id text.
        nativeRawContacts.put(id, metaData);
      }
      cursor.close();
    }
    return nativeRawContacts;
  }


  /***
   * Reads the native temp contacts table.
   * @param isWhere - whether the account selection is applied.
   * @return the map of the native contacts.
   */
  public ConcurrentHashMap<String, ContactMetadata> lookUpNativeTempContacts(boolean isWhere) {
    ConcurrentHashMap<String, ContactMetadata> nativeRawContacts =
        new ConcurrentHashMap<String, ContactMetadata>();

    String[] pro = new String[]{"native_contact_id", "version", "account_name", "account_type",
        "full_hash", "binary_hash"};

    // With isWhere false every snapshot row is returned; otherwise the restore-style account
    // filter applies.
    String selection = (isWhere) ? buildContactSelection(false).toString() : null;
    dbManager.fillData("native_contacts_temp", pro, selection, null, null, null, null,
        versionedMetadataMapCommand(nativeRawContacts));

    return nativeRawContacts;
  }

  /**
   * Deletes a batch of restored contacts from the native contacts (where native_contact_id is not
   * 0) and removes the corresponding entries from the restore mapping and contact_info tables.
   * @return count
   */
  public int performRollback() {
    ArrayList<ContentProviderOperation> list = null;
    int count = 0;
    Cursor cursor = null;
    StringBuffer buffId = new StringBuffer();
    ArrayList<String> guidArgs = new ArrayList<String>();

    try {
      // Undoes a restore in pages of 100 restored rows ordered by native id, returning the page
      // size so a caller can repeat until 0.
      cursor = context.getContentResolver().query(
          AmikoDataBaseContract.ContactInfo.getContentURI(),
          new String[]{"native_contact_id", "global_unique_id"},
          "is_restore=1", null,
          "native_contact_id ASC Limit 100");
      list = new ArrayList<ContentProviderOperation>();

      if (cursor != null) {
        count = cursor.getCount();
        if (cursor.getCount() > 0) {
          buffId.append("(");
          cursor.moveToFirst();
          for (int i = 0; i < cursor.getCount(); i++) {
            String native_contact_id = String.valueOf(cursor.
                getInt(cursor.getColumnIndexOrThrow("native_contact_id")));
            String global_contact_id = String.valueOf(cursor.
                getString(cursor.getColumnIndexOrThrow("global_unique_id")));

            // native_contact_id 0 is what insertCabContact writes before a contact reaches the
            // phone, so only nonzero ids are deleted from the provider.
            if (!TextUtils.isEmpty(native_contact_id) && !native_contact_id.equals("0")) {
              ContentProviderOperation entries = ContentProviderOperation.
                  newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection(
                  "_id=?", new String[]{native_contact_id}).build();
              list.add(entries);
            }

            // Global ids are bound as parameters; for three rows buffId is "(?,?,?)" with guidArgs
            // holding the three ids in the same order.
            buffId.append("?");
            guidArgs.add(global_contact_id);
            if (i < cursor.getCount() - 1) {
              buffId.append(",");
            }
            cursor.moveToNext();
          }
          buffId.append(")");
          String[] guidValues = guidArgs.toArray(new String[0]);
          // The phone batch runs only when at least one row had a native id; the table deletes run
          // either way, so rows never placed on the phone are still cleared.
          if (list.size() > 0) {
            ContentProviderResult[] result = context.getContentResolver()
                .applyBatch(ContactsContract.AUTHORITY, list);
            JioLog.d("RollBack", "Ids Deleted:->>>" + result.length);
          }
          // restore_raw_contacts_mapping is cleared before contact_info, and both use the same
          // bound guid list.
          deleteData("restore_raw_contacts_mapping",
              "global_unique_id IN " + buffId, guidValues);
          deleteData("contact_info",
              "is_restore=1 AND global_unique_id IN "
                  + buffId, guidValues);
          guidArgs.clear();
          buffId.delete(0, buffId.length());
        }
      }

    } catch (Exception e) {
      // Any exception returns 0, which a repeating caller reads as finished.
      count = 0;
      return count;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return count;
  }


  /***
   * Populates raw_contacts_mapping with the contacts from the native temp table.
   * @return   - result of the batch insertion.
   */

  public long populateLocalContactMappingFromNative() {
    // Seeds raw_contacts_mapping from the snapshot rows within the restore-style account filter;
    // global id and server version are left unset.
    CopyOnWriteArrayList<ContactMetadata> list = getTempNativeContacts();
    ArrayList batchList = new ArrayList<>();
    String fullHash;
    InsertCommand insertCommand;

    // Example: with a stored maximum of 55 and three snapshot rows, the new rows get ids 56, 57
    // and 58.
    maxMappingId = getMaxMappingId();

    for (ContactMetadata metaData : list) {
      maxMappingId++;
      fullHash = metaData.getFullHash();

      insertCommand = new InsertCommand("raw_contacts_mapping");
      insertCommand.insert("_id", maxMappingId);
      // A NULL full hash is stored as "0".
      if (fullHash == null) {
        insertCommand.insert("full_hash", "0");
      } else {
        insertCommand.insert("full_hash", fullHash);
      }
      insertCommand.insert("binary_hash", metaData.getProfileBinaryHash());
      insertCommand.insert("native_contact_id", metaData.getNativeContactId());
      insertCommand.insert("account_name", metaData.getAccountName());
      insertCommand.insert("account_type", metaData.getAccountType());
      batchList.add(insertCommand);
    }
    return dbManager.executeBatchQuery(batchList);
  }

  /**
   * Populates the raw_contacts_mapping table with server contact data and then remaps it against
   * the native temp contacts.
   * @param cabServerList server contact data
   *
   * @return 0 if failed else > 0
   */
  public long populateLocalContactMappingFromNativeAndCAB(CopyOnWriteArrayList<ContactMetadata> cabServerList) {
    // First writes the server contacts into raw_contacts_mapping, then rebuilds it with native ids
    // found by matching full hashes against the snapshot; the result is that of the first batch.
    ArrayList batchList = new ArrayList<>();
    String fullHash;
    InsertCommand insertCommand;
    int i = 1;
    for (ContactMetadata metaData : cabServerList) {
      fullHash = metaData.getFullHash();

      insertCommand = new InsertCommand("raw_contacts_mapping");
      // _id and native_contact_id both get placeholders 1 to n in list order; if the snapshot is
      // empty the rows keep these placeholders.
      insertCommand.insert("_id", i);
      if (fullHash == null) {
        insertCommand.insert("full_hash", "0");
      } else {
        insertCommand.insert("full_hash", fullHash);
      }
      insertCommand.insert("native_contact_id", i);
      insertCommand.insert("binary_hash", metaData.getProfileBinaryHash());
      insertCommand.insert("global_unique_id", metaData.getGlobalUniqueId());
      insertCommand.insert("server_version", metaData.getServerContactVersion());
      insertCommand.insert("account_name", metaData.getAccountName());
      insertCommand.insert("account_type", metaData.getAccountType());
      batchList.add(insertCommand);
      i++;
    }
    long result = dbManager.executeBatchQuery(batchList);

    /*
     * Join the mapping with the native temp table on the full hash
     * to get the native ids to be updated.
     * */
    CopyOnWriteArrayList<ContactMetadata> list = getTempNativeContacts();
    if (list != null && list.size() > 0) {
      CopyOnWriteArrayList<ContactMetadata> mappingList =
          new CopyOnWriteArrayList<ContactMetadata>();
      // LEFT JOIN on full_hash keeps server rows with no phone match, giving them a NULL native id
      // that mappingContactsCommand turns into a negative placeholder; GROUP BY global_unique_id
      // keeps one row per server contact.
      final String query = "SELECT  n.native_contact_id ,  c.global_unique_id ,  c.full_hash ,  c.server_version ,  c.binary_hash ,  c.account_name ,  c.account_type FROM raw_contacts_mapping As c LEFT JOIN native_contacts_temp As n on c.full_hash = n.full_hash GROUP BY global_unique_id";

      dbManager.fillData(query,
              mappingContactsCommand(mappingList),
              false);

      //Delete the current content of the table.
      dbManager.executeQuery(new DeleteCommand(
          "raw_contacts_mapping",
          null));
      //upsert the data into the table.
      upsertRawMappings(mappingList);
    }
    return result;
  }

  /***
   * @param insertSet - List to be inserted into db
   * @param updateSet - List to be updated into the db
   * @param deleteSet - List to be deleted.
   */
  public void populateNativeTempTable(CopyOnWriteArrayList<ContactMetadata> insertSet,
      CopyOnWriteArrayList<ContactMetadata> updateSet, CopyOnWriteArrayList<ContactMetadata> deleteSet) {
    // Applies a diff to native_contacts_temp as three batches: inserts, then updates, then
    // deletes.
    ArrayList insertList = new ArrayList<>();
    ArrayList updateList = new ArrayList<>();
    ArrayList deleteList = new ArrayList<>();
    InsertCommand insert;
    UpdateCommand update;
    DeleteCommand delete;
    for (ContactMetadata metadata : insertSet) {
      insert = new InsertCommand("native_contacts_temp");
      insert.insert("full_hash", metadata.getFullHash());
      insert.insert("binary_hash", metadata.getProfileBinaryHash());
      insert.insert("native_contact_id", metadata.getNativeContactId());
      insert.insert("account_name", metadata.getAccountName());
      insert.insert("account_type", metadata.getAccountType());
      insert.insert("version", metadata.getNativeVersion());
      insertList.add(insert);
    }
    //Batch Insert
    dbManager.executeBatchQuery(insertList);


    // Updates match on native_contact_id alone and overwrite account, version and both hashes.
    for (ContactMetadata metadata : updateSet) {
      update = new UpdateCommand("native_contacts_temp",
          "native_contact_id" +
              " = " +
              metadata.getNativeContactId());

      update.update("account_name", metadata.getAccountName());
      update.update("account_type", metadata.getAccountType());
      update.update("version", metadata.getNativeVersion());
      update.update("binary_hash", metadata.getProfileBinaryHash());
      update.update("full_hash", metadata.getFullHash());
      updateList.add(update);
    }
    //Batch Update
    dbManager.executeBatchQuery(updateList);


    // Deletes run last, so an id present in both insertSet and deleteSet ends up removed.
    for (ContactMetadata metadata : deleteSet) {
      delete = new DeleteCommand("native_contacts_temp",
          "native_contact_id" +
              " = " +
              metadata.getNativeContactId());

      deleteList.add(delete);
    }
    //Batch Delete
    dbManager.executeBatchQuery(deleteList);

  }

  /*
      Stores the profile binary hash of each contact, or "0" if it has none.
   */
  public void populateProfileBinaryHash(ArrayList<ContactMetadata> list) {
    // Writes each contact's binary hash into raw_contacts_mapping by global id; an empty or null
    // hash is stored as "0".
    if (!isNullOrEmpty(list)) {
      ArrayList batchList = new ArrayList<>();
      for (ContactMetadata metaData : list) {
        String guid = metaData.getGlobalUniqueId();
        String bHash = metaData.getProfileBinaryHash();
        if (TextUtils.isEmpty(bHash)) {
          bHash = "0";
        }

        ContentValues hashValues = new ContentValues();
        hashValues.put("binary_hash", bHash);
        UpdateCommand updateCommand = new UpdateCommand(
            "raw_contacts_mapping",
            "global_unique_id = ?", new String[]{String.valueOf(guid)}, hashValues);
        batchList.add(updateCommand);
      }
      dbManager.executeBatchQuery(batchList);
    }
  }

  /***
   * Builds the "('self','account',...)" list of the device account names.
   * @return account list for an IN clause
   */
  public String prepareAccountQuery() {
    // getAccountNames ignores the type array and lists every device account, so the result holds
    // "self" plus each account name. Example: accounts acc1 and acc2 give
    // "('self','acc1','acc2')".
    String[] accounts = AMDBConstant.ACCOUNT_TYPE_ARRAY;
    CopyOnWriteArrayList<String> addAccounts =
        getAccountNames(accounts, context);

    StringBuilder accSqlQuery = new StringBuilder("('self'");
    for (String account : addAccounts) {
      // Names are placed between single quotes as they are, without escaping.
      accSqlQuery.append(",'").append(account).append("'");
    }

    accSqlQuery.append(")");

    return accSqlQuery.toString();

  }

  public void setPacketSize(String type) {
    String[] projection = new String[]{"packet_size"};
    String selection = "network_type=?";
    String[] selectionArgs = {type};

    dbManager.fillData("network_profile_details", projection, selection, selectionArgs, null,
        null, null, chunkSizeCommand());
  }

  /***
   * Stores the ids of the native contacts to be deleted during restore.
   * @param batchSize - id after which contacts are read
   * @param account - restored account, or null for the setting accounts
   * @return number of contacts stored
   */

  public int storeNativeContactsTobeDeleted(int batchSize, Account account) {
    StringBuilder accounts = new StringBuilder();
    // Selects live phone raw contacts of the given account, or of the default settings accounts
    // when account is null. Example: a null account with batchSize 2000 adds " AND _id>2000" and
    // reads the next page of up to 2000 ids.
    String selection = (account != null
        ? "(account_name like '" + account.name + "' AND account_type like '" + account.type + "'"
        : "(account_name IN (" + appendSettingAccounts(accounts).toString() + ")")
        + " ) AND deleted = 0";
    // batchSize acts as the last _id already stored, so repeated calls page forward through
    // ascending ids.
    if (batchSize > 0) {
      selection = selection + " AND _id>" + batchSize;
    }
    JioLog.d(logTag, "Restore Account Selection Query::->" + selection);

    String[] pro = new String[]{"_id"};
    Cursor cursor = context.getContentResolver()
        .query(ContactsContract.RawContacts.CONTENT_URI,
            pro,
            selection,
            null,
            "_id ASC LIMIT 2000");
    int count = 0;
    if (cursor != null) {
      try {
        int localID_2 = cursor.getColumnIndex("_id");

        InsertCommand insertCommand;
        ArrayList batchList = new ArrayList<>();
        // The count is taken before inserting, so it is returned even when the batch insert throws
        // and is swallowed below.
        count = cursor.getCount();
        while (cursor.moveToNext()) {
          insertCommand = new InsertCommand(
              "restore_deleted_contacts");
          insertCommand.insert(
              "contact_id",
              cursor.getString(localID_2));
          batchList.add(insertCommand);
        }
        dbManager.executeBatchQuery(batchList);
      } catch (Exception ex) {
      } finally {
        cursor.close();
      }
    }
    return count;
  }


  /***
   * @param tableName   - table to be updated
   * @param contentVals - values to be set.
   * @param where       - where clause
   * @param whereVal    - where values.
   * @return - state of the operation.
   */

  public long updateContacts(String tableName, ContentValues contentVals, String where,
      String whereVal[]) {
    // Runs one update on the given table and returns DBManager's result, the affected-row count as
    // this class uses it elsewhere.
    UpdateCommand updateCommand = new UpdateCommand(tableName, where, whereVal, contentVals);
    return dbManager.executeQuery(updateCommand);
  }

  /**
   * Marks whether the image of the restored contacts with the given url is cached.
   *
   * @param isCached ----------true/false
   * @param imgUrl    ---------imgUrl
   * @return --------update status
   */
  public long updateContactsImgDownloadingStatus(boolean isCached, String imgUrl) {
    // Every restored contact sharing the URL is updated, matching how getRestoreImageUrlList
    // groups by URL.
    String where = "img_url=? AND is_restore=1";
    ContentValues values = new ContentValues();
    values.put("is_image_cached", isCached ? 1 : 0);
    UpdateCommand updateCommand = new UpdateCommand("contact_info", where,
        new String[]{String.valueOf(imgUrl)}, values);

    return dbManager.executeQuery(updateCommand);
  }

  /**
   * Updates the current row of the log_activity table.
   *
   * @param endTime end time
   * @param count   contact count
   */
  public void updateDataIntoTempLogTable(long endTime, int count) {
    ContentValues values = new ContentValues();
    values.put("end_time", endTime);
    values.put("contact_count", count);

    String where = "log_id=?";
    // Targets the log_activity row created by insertDataIntoTempLogTable through the stored
    // log_id.
    String[] selectionArgs = new String[]{String.valueOf(AMPreferences
            .getLong(context, "log_id"))};

    UpdateCommand updateCommand = new UpdateCommand("log_activity", where, selectionArgs, values);
    dbManager.executeQuery(updateCommand);
  }

  /***
   * Adds the global_unique_id of the first row to the list.
   * @param list
   * @return ISelectCommand
   */

  @NonNull
  public ISelectCommand globalUniqueIdCommand(final ArrayList<String> list) {
    // Adds the global id of the first row only; later rows are ignored.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
          list.add(cursor.getString(cursor.getColumnIndexOrThrow("global_unique_id")));
        }
      }
    };
  }


  /***
   * Splits the rows into deleted (binary hash "0") and modified lists.
   * @param list
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand partitionByTagCommand(final ConcurrentHashMap<String, List<ContactMetadata>> list) {
    // Splits photo-change rows into two lists under DELETE_TAG and MODIFIED_TAG; nothing is put in
    // the map when the cursor is empty.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {

        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          List<ContactMetadata> deletedList = new ArrayList<>();
          List<ContactMetadata> modifiedList = new ArrayList<>();

          int nativeContactIDIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");
          int mergeStatusIndex = cursor.getColumnIndexOrThrow("global_unique_id");
          int serverContactVersionIndex = cursor
              .getColumnIndexOrThrow("server_version");

          do {
            String luid = cursor.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            if (luid == null) {
              /* Rows without a native id get a negative placeholder id. */
              luid = String.valueOf(System.currentTimeMillis());
              long timeinNegative = Long.parseLong(luid) * -1L;
              metadata.setNativeContactId(timeinNegative);
            } else {
              metadata.setNativeContactId(Long.parseLong(luid));
            }
            metadata.setAccountName(cursor.getString(accountNameIndex));
            metadata.setAccountType(cursor.getString(accountTypeIndex));
            metadata.setFullHash(cursor.getString(fullHashIndex));
            metadata.setProfileBinaryHash(cursor.getString(binaryHashIndex));
            metadata.setServerContactVersion(cursor.getLong(serverContactVersionIndex));
            metadata.setGlobalUniqueId(cursor.getString(mergeStatusIndex));

            // A binary hash of "0" means the phone contact no longer has a photo, so the row goes
            // to the deleted list; a NULL hash would throw here.
            if (metadata.getProfileBinaryHash().equals("0")) {
              deletedList.add(metadata);
            } else {
              modifiedList.add(metadata);
            }
          } while (cursor.moveToNext());
          list.put(ContactTag.DELETE_TAG.getType(), deletedList);
          list.put(ContactTag.MODIFIED_TAG.getType(), modifiedList);
        }
      }
    };
  }

  /***
   * Inserts the global ids into copy_contact, skipping those already present.
   * @param insertSet
   * @return false if the list is null or empty
   */
  synchronized public boolean insertCopyMappings(CopyOnWriteArrayList<ContactMetadata> insertSet) {
    // Inserts a copy_contact row per global id not yet present; the existence check is a separate
    // provider query per item.
    boolean result = false;
    if (!isNullOrEmpty(insertSet)) {
      result = true;

      ArrayList batchList = new ArrayList<>();
      for (ContactMetadata metaData : insertSet) {
        String guid = metaData.getGlobalUniqueId();
        //Check if same guid row already exist in copy contact table
        String selection = "server_guid=?";
        Cursor cursor = context.getContentResolver().query(AmikoDataBaseContract.CopyContact.getContentURI(), null,
            selection, new String[]{String.valueOf(guid)}, null);
        // The check sees only rows already committed, and the inserts run as one batch after the
        // loop, so the same guid twice in one call is inserted twice.
        if (cursor != null) {
          boolean exist = cursor.moveToFirst();
          cursor.close();
          if (exist) {
            continue;
          }
        }

        InsertCommand insertCommand = new InsertCommand("copy_contact");
        insertCommand.insert("server_guid", guid);
        batchList.add(insertCommand);
      }
      dbManager.executeBatchQuery(batchList);
    }

    return result;
  }

  /***
   * Inserts the contact uids into copy_contact, skipping those already present.
   * @param insertSet
   * @return false if the list is null or empty
   */
  synchronized public boolean insertCopyContacts(CopyOnWriteArrayList<Contact> insertSet) {
    // Same as insertCopyMappings but keyed by each Contact's uid.
    boolean result = false;
    if (!isNullOrEmpty(insertSet)) {
      result = true;
      ArrayList batchList = new ArrayList<>();
      for (Contact contact : insertSet) {
        String guid = contact.getUid();


        String selection = "server_guid=?";
        Cursor cursor = context.getContentResolver()
            .query(AmikoDataBaseContract.CopyContact.getContentURI(), null, selection,
                new String[]{String.valueOf(guid)}, null);
        if (cursor != null) {
          boolean exist = cursor.moveToFirst();
          cursor.close();
          if (exist) {
            continue;
          }
        }

        InsertCommand insertCommand = new InsertCommand("copy_contact");
        insertCommand.insert("server_guid", guid);
        batchList.add(insertCommand);
      }
      dbManager.executeBatchQuery(batchList);
    }

    return result;
  }

  /***
    @param deleteSet
    @return false if the list is null or empty
  */
  synchronized public boolean deleteRawMappings(CopyOnWriteArrayList<ContactMetadata> deleteSet)
  {
    // Deletes mapping rows by native id, one command per item, as a single batch; returns true
    // when the list is non-empty.
    boolean result = false;
    if (!isNullOrEmpty(deleteSet)) {
      ArrayList batchList = new ArrayList<>();

      for (ContactMetadata metaData : deleteSet) {
        String where = "native_contact_id=" + metaData.getNativeContactId();
        DeleteCommand d = new DeleteCommand("raw_contacts_mapping", where);
        batchList.add(d);
        result = true;
      }

      dbManager.executeBatchQuery(batchList);
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Updates each setting by id and queues an insert when no row matched; setting id 1 also
   * rewrites the account settings table.
   */
  synchronized public boolean updateSettings(CopyOnWriteArrayList<SettingModel> settingModels) {
    boolean result = false;
    if (!isNullOrEmpty(settingModels)) {
      result = true;
      int index = 0, settingModelsLenght = settingModels.size();
      ArrayList batchList = new ArrayList<>();

      while (index < settingModelsLenght) {
        SettingModel model = settingModels.get(index);
        UpdateCommand updateCommand = new UpdateCommand(
            "tools_and_settings",
            "setting_id=" + model.getSettingID());
        updateCommand.update("setting_name", model.getSettingName());
        updateCommand.update("current_value", model.getCurrentValue());
        updateCommand.update("jio_user_id", model.getUserId());

        // The update runs immediately per model; only the fallback inserts are batched after the
        // loop.
        long status = dbManager.executeQuery(updateCommand);
        if (status == 0) {
          InsertCommand insertCommand = new InsertCommand("tools_and_settings");
          insertCommand.insert("setting_id", model.getSettingID());
          insertCommand.insert("setting_name", model.getSettingName());
          insertCommand.insert("current_value", model.getCurrentValue());
          insertCommand.insert("jio_user_id", model.getUserId());

          batchList.add(insertCommand);
        }


        /*
         * Update all account settings
         * after updating the account sync setting.
         */
        if (model.getSettingID() == 1) {
          // saveAccountSettings clears account_settings and rewrites it from this model's account
          // list.
          dispatchModel(AMDBConstant.DatabaseOperationType.INSERT_INTO_ACCOUNT_SETTINGS, model);

        }

        index++;
      }
      dbManager.executeBatchQuery(batchList);
    } else {
      result = false;
    }
    return result;
  }

  /***
   * @param backedUpContactList
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand contactMetadataCommand(
      final CopyOnWriteArrayList<ContactMetadata> backedUpContactList) {
    // Requires contact_info-style columns including server_contact_version and is_merged; "MA" in
    // is_merged, in any case, marks a merged contact.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          int nativeContactIdIndex = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cursor.getColumnIndexOrThrow("account_type");
          int globalUniqueIdIndex = cursor
              .getColumnIndexOrThrow("global_unique_id");
          int serverContactVersionIndex = cursor
              .getColumnIndexOrThrow("server_contact_version");
          int fullHashIndex = cursor.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");
          int mergeStatusIndex = cursor.getColumnIndexOrThrow("is_merged");

          do {
            String isMerged = cursor.getString(mergeStatusIndex);
            ContactMetadata metaData = new ContactMetadata();
            metaData.setMergedContact("MA".equalsIgnoreCase(isMerged));
            // native_contact_id must be numeric text; a NULL value throws from Long.parseLong.
            metaData.setNativeContactId(Long.parseLong(cursor.getString(nativeContactIdIndex)));
            metaData.setAccountName(cursor.getString(accountNameIndex));
            metaData.setAccountType(cursor.getString(accountTypeIndex));
            metaData.setServerContactVersion(cursor.getLong(serverContactVersionIndex));
            metaData.setGlobalUniqueId(cursor.getString(globalUniqueIdIndex));
            metaData.setFullHash(cursor.getString(fullHashIndex));
            metaData.setProfileBinaryHash(cursor.getString(binaryHashIndex));

            backedUpContactList.add(metaData);
          }
          while (cursor.moveToNext());
        }
      }
    };
  }

  /***
   * Maps copied contacts: updates their native id in contact_info and replaces their
   * raw contacts entry with a new raw_contacts_mapping row.
   * @param insertSet
   * @return false if the list is null or empty
   */
  synchronized public boolean insertRawMappingsFromCopy(
      CopyOnWriteArrayList<ContactMetadata> insertSet) {
    // For each copied contact, records the new native id in contact_info, removes its row from the
    // app's RawContacts table and adds a raw_contacts_mapping row with a fresh id.
    boolean result = false;

    if (!isNullOrEmpty(insertSet)) {
      result = true;
      ArrayList batchList = new ArrayList<>();
      ArrayList deleteBatchList = new ArrayList<>();
      ArrayList updateBatchList = new ArrayList<>();

      InsertCommand insertCommand;
      UpdateCommand updateCommand;

      maxMappingId = getMaxMappingId();
      for (final ContactMetadata metaData : insertSet) {
        maxMappingId++;
        long luid = metaData.getNativeContactId();
        String guid = metaData.getGlobalUniqueId();
        long revision = metaData.getServerContactVersion();
        String accountName = metaData.getAccountName();
        String accountType = metaData.getAccountType();
        String fullHash = metaData.getFullHash();
        String binaryHash = metaData.getProfileBinaryHash();

        /* update with new native id mapping */
        ContentValues nativeIdValues = new ContentValues();
        nativeIdValues.put("native_contact_id", luid);
        updateCommand = new UpdateCommand("contact_info",
            "global_unique_id= ? AND is_restore= 1", new String[]{String.valueOf(guid)},
            nativeIdValues);
        updateBatchList.add(updateCommand);

        /* Delete row from raw contacts */
        long deletecount = context.getContentResolver().
                delete(AmikoDataBaseContract.RawContacts.getContentURI(),
                        "global_unique_id=?", new String[]{String.valueOf(guid)});
        JioLog.d("DeleteCount", "Delete Count::->" + deletecount);

        /* add to raw contacts mapping */
        insertCommand = new InsertCommand("raw_contacts_mapping");
        insertCommand.insert("_id", maxMappingId);
        insertCommand.insert("native_contact_id", luid);
        insertCommand.insert("global_unique_id", guid);
        insertCommand.insert("server_version", revision);
        insertCommand.insert("account_name", accountName);
        insertCommand.insert("account_type", accountType);
        insertCommand.insert("full_hash", fullHash);
        insertCommand.insert("binary_hash", binaryHash);
        batchList.add(insertCommand);
      }

      // Batches run in order: contact_info updates, the delete list, then the mapping inserts.
      dbManager.executeBatchQuery(updateBatchList);
      dbManager.executeBatchQuery(deleteBatchList);
      dbManager.executeBatchQuery(batchList);

    }

    return result;
  }

  /***
   * @param list
   * @return ISelectCommand
   */
  @NonNull
  public ISelectCommand versionedMetadataMapCommand(final ConcurrentHashMap<String, ContactMetadata> list) {
    // Builds snapshot metadata including the native version, keyed by native id text; later
    // duplicates replace earlier ones.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cur) {
        if (cur != null && cur.getCount() > 0 && cur.moveToFirst()) {
          int nativeContactIDIndex = cur
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndex = cur.getColumnIndexOrThrow("account_name");
          int accountTypeIndex = cur.getColumnIndexOrThrow("account_type");
          int fullHashIndex = cur.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cur.getColumnIndexOrThrow("binary_hash");
          int versionIndex = cur.getColumnIndexOrThrow("version");

          do {
            String luid = cur.getString(nativeContactIDIndex);
            ContactMetadata metadata = new ContactMetadata();
            metadata.setNativeContactId(Long.parseLong(luid));
            metadata.setAccountName(cur.getString(accountNameIndex));
            metadata.setAccountType(cur.getString(accountTypeIndex));
            metadata.setFullHash(cur.getString(fullHashIndex));
            metadata.setProfileBinaryHash(cur.getString(binaryHashIndex));
            metadata.setNativeVersion(cur.getInt(versionIndex));

            list.put(luid, metadata);
          } while (cur.moveToNext());
        }
      }
    };
  }

  /***
   * Stores the restored contacts: updates their native id in contact_info and replaces their
   * entry in restore_raw_contacts_mapping.
   * @param insertSet - list to be inserted in the database.
   * @return - false if the list is null or empty.
   */
  synchronized public boolean insertRestoreRawMappings(CopyOnWriteArrayList<ContactMetadata> insertSet) {
    // Same flow as insertRawMappingsFromCopy but for restored contacts: contact_info gets the
    // native id and restore_raw_contacts_mapping gets a fresh row.
    boolean result = false;
    if (!isNullOrEmpty(insertSet)) {
      result = true;
      ArrayList batchList = new ArrayList<>();
      ArrayList updateBatchList = new ArrayList<>();

      InsertCommand insertCommand;
      UpdateCommand updateCommand;

      // Ids come from the larger maximum of both mapping tables, so new restore rows never reuse
      // an id used in raw_contacts_mapping at the time of the call.
      maxMappingId = getMaxMappingId();

      for (ContactMetadata metaData : insertSet) {
        maxMappingId++;
        long luid = metaData.getNativeContactId();
        String guid = metaData.getGlobalUniqueId();
        long revision = metaData.getServerContactVersion();
        String accountName = metaData.getAccountName();
        String accountType = metaData.getAccountType();
        String fullHash = metaData.getFullHash();
        String binaryHash = metaData.getProfileBinaryHash();

        /*
         * update with new native id mapping
         * */
        ContentValues nativeIdValues = new ContentValues();
        nativeIdValues.put("native_contact_id", luid);
        updateCommand = new UpdateCommand(
            "contact_info",
            "global_unique_id= ? AND is_restore= 1", new String[]{String.valueOf(guid)},
            nativeIdValues);
        updateBatchList.add(updateCommand);

        /*
         * Delete row from restore raw contacts
         * */
        context.getContentResolver().delete(AmikoDataBaseContract.RestoreRawContacts.getContentURI(),
            "global_unique_id=?", new String[]{String.valueOf(guid)});

        /*
         * add to restore raw contacts mapping
         * */
        insertCommand = new InsertCommand("restore_raw_contacts_mapping");
        insertCommand.insert("_id", maxMappingId);
        insertCommand.insert("native_contact_id", luid);
        insertCommand.insert("global_unique_id", guid);
        insertCommand.insert("server_version", revision);
        insertCommand.insert("account_name", accountName);
        insertCommand.insert("account_type", accountType);
        insertCommand.insert("full_hash", fullHash);
        insertCommand.insert("binary_hash", binaryHash);
        batchList.add(insertCommand);
      }

      dbManager.executeBatchQuery(updateBatchList);
      dbManager.executeBatchQuery(batchList);
    }

    return result;
  }

  /***
   * Executes the operation for a single model. Synchronized.
   * @param model - the data of the operation
   * @return false on null model or failure
   */
  public synchronized boolean executeQuery(final AMDBConstant.DatabaseOperationType type, final BaseModel model) {
    // Single-model counterpart of the list executeQuery; a null model returns false and exceptions
    // become false.
    boolean result = false;
    if (null != model) {
      try {
        result = dispatchModel(type, model);
      } catch (Exception ex) {
        result = false;
      }
    }
    return result;
  }

  /**
   * The outer loop reads column indexes and the inner moveToNext loop walks every row from before
   * the first; once the inner loop ends, the outer moveToNext fails and the fill stops. Missing
   * columns give index -1.
   */
  @NonNull
  public ISelectCommand contactListCommand(final ArrayList<Contact> list) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          do {
            int globalUniqueIndx = cursor
                .getColumnIndex("global_unique_id");
            int serverContactVersionIndx = cursor
                .getColumnIndex("server_contact_version");
            int accountNameIndx = cursor.getColumnIndex("account_name");
            int accountTypeIndx = cursor.getColumnIndex("account_type");
            int localdbIdIndx = cursor.getColumnIndex("_id");
            int displayNameIndx = cursor.getColumnIndex("display_name");
            int imgUrl = cursor.getColumnIndex("img_url");

            if (cursor.getCount() > 0) {
              while (cursor.moveToNext()) {
                String globalUniqueId = cursor.getString(globalUniqueIndx);
                int serverVersion = cursor.getInt(serverContactVersionIndx);
                String accountName = cursor.getString(accountNameIndx);
                String accountType = cursor.getString(accountTypeIndx);
                int localDbId = cursor.getInt(localdbIdIndx);
                String displayName = cursor.getString(displayNameIndx);
                String imgUrll = cursor.getString(imgUrl);

                Contact contact = new Contact();
                contact.setUid(globalUniqueId);
                contact.setVersion(String.valueOf(serverVersion));
                contact.setFormattedName(displayName);
                contact.setAccountName(accountName);
                contact.setAccountType(accountType);
                contact.setLocalDbContactId(localDbId);
                contact.setPhotoURL(imgUrll);
                list.add(contact);
              }
            }
          } while (cursor.moveToNext());
        }
      }
    };
  }

  /**
   * Adds one filter per distinct device id in cursor order, keeping the order produced by
   * getDeviceList's ORDER BY.
   */
  @NonNull
  public ISelectCommand deviceFilterCommand(final List<FilterInfo> list) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            do {
              String deviceId = cursor
                  .getString(cursor.getColumnIndex("device_id"));
              FilterInfo filterInfo = new FilterInfo(deviceId, 3);
              if (!list.contains(filterInfo)) {
                list.add(filterInfo);
              }
            } while (cursor.moveToNext());
          }
        }
      }
    };
  }

  /**
   * Keyed by global id, so a repeated id keeps the last row read.
   */
  @NonNull
  public ISelectCommand contactMapCommand(final ConcurrentHashMap<String, Contact> list) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        Contact contact;
        if (cursor != null) {
          while (cursor.moveToNext()) {
            String globalUniqueId = cursor.getString(cursor.getColumnIndex("global_unique_id"));

            contact = new Contact();
            contact.setUid(globalUniqueId);
            contact.setVersion(String.valueOf(cursor.getInt(cursor
                .getColumnIndex("server_contact_version"))));
            contact.setFormattedName(cursor.getString(cursor.getColumnIndex("display_name")));
            contact.setAccountName(cursor.getString(cursor.getColumnIndex("account_name")));
            contact.setAccountType(cursor.getString(cursor.getColumnIndex("account_type")));
            contact.setLocalDbContactId(cursor.getInt(cursor.getColumnIndex("_id")));
            contact.setPhotoURL(cursor.getString(cursor.getColumnIndex("img_url")));
            contact.setFullHash(cursor.getString(cursor.getColumnIndex("full_hash")));
            contact.setProfileBinaryHash(cursor.getString(cursor.getColumnIndex("binary_hash")));

            list.put(contact.getUid(), contact);
          }
        }
      }
    };
  }

  /**
   * Reads last_modified_time of the first row only; the array keeps its prior value when the
   * cursor is empty or null.
   */
  @NonNull
  public ISelectCommand lastModifiedTimeCommand(final long[] time) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            int lastModifiedTimeIndx = cursor.getColumnIndexOrThrow("last_modified_time");
            time[0] = cursor.getLong(lastModifiedTimeIndx);
          }
        }
      }
    };
  }

  /***
   * Adds the global_unique_id of every row to the array.
   */
  @NonNull
  public ISelectCommand guidArrayCommand(final JSONArray jsonArray) {
    // Appends every row's global id to the JSON array in cursor order.
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
          do {
            jsonArray.put(cursor.getString(cursor.getColumnIndexOrThrow("global_unique_id")));
          } while (cursor.moveToNext());
        }
      }
    };
  }

  /**
   * Adds each row's account_name, duplicates and NULLs included.
   */
  @NonNull
  public ISelectCommand accountNameCommand(final CopyOnWriteArrayList<String> list) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            do {
              String accountName = cursor.getString(cursor.getColumnIndex("account_name"));
              list.add(accountName);
            } while (cursor.moveToNext());
          }
        }
      }
    };
  }

  /**
   * Reads mapping rows into a map keyed by native id text; the cursor is expected at its start,
   * since iteration begins with moveToNext.
   */
  @NonNull
  public ISelectCommand contactMetadataMapCommand(final ConcurrentHashMap<String, ContactMetadata> list) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
          int nativeContactIndx = cursor
              .getColumnIndexOrThrow("native_contact_id");
          int accountNameIndx = cursor.getColumnIndexOrThrow("account_name");
          int accountTypeIndx = cursor.getColumnIndexOrThrow("account_type");
          int globalUniqueIndx = cursor
              .getColumnIndexOrThrow("global_unique_id");
          int serverContactVersionIndx = cursor
              .getColumnIndexOrThrow("server_version");
          int fullHashIndx = cursor.getColumnIndexOrThrow("full_hash");
          int binaryHashIndex = cursor.getColumnIndexOrThrow("binary_hash");

          while (cursor.moveToNext()) {
            String luid = cursor.getString(nativeContactIndx);
            ContactMetadata metadata = new ContactMetadata();
            metadata.setNativeContactId(Long.parseLong(luid));
            metadata.setAccountName(cursor.getString(accountNameIndx));
            metadata.setAccountType(cursor.getString(accountTypeIndx));
            metadata.setServerContactVersion((cursor.getLong(serverContactVersionIndx)));
            metadata.setGlobalUniqueId(cursor.getString(globalUniqueIndx));
            metadata.setFullHash(cursor.getString(fullHashIndx));
            metadata.setProfileBinaryHash(cursor.getString(binaryHashIndex));

            list.put(luid, metadata);
          }
        }
      }
    };
  }

  /***
   * Updates the mapping rows without a global id that have the same full hash, or inserts
   * new rows where none was updated.
   *
   * @param upsertSet - data to be inserted or updated.
   * @return          - false if the list is null or empty.
   */
  synchronized public boolean upsertRawMappings(CopyOnWriteArrayList<ContactMetadata> upsertSet) {
    // For each entry, first tries to fill in a mapping row with an empty global id and the same
    // full hash; only when none matches is a new row inserted.
    boolean result = false;

    if (!isNullOrEmpty(upsertSet)) {
      result = true;
      ArrayList batchList = new ArrayList<>();

      InsertCommand insertCommand;
      UpdateCommand updateCommand;
      maxMappingId = getMaxMappingId();
      for (ContactMetadata metaData : upsertSet) {
        // The counter advances for every entry, so ids meant for entries that were updated are
        // skipped.
        maxMappingId++;
        long luid = metaData.getNativeContactId();
        String guid = metaData.getGlobalUniqueId();
        long revision = metaData.getServerContactVersion();
        String accountName = metaData.getAccountName();
        String accountType = metaData.getAccountType();
        String fullHash = metaData.getFullHash();
        String binaryHash = metaData.getProfileBinaryHash();

        ContentValues mappingValues = new ContentValues();
        mappingValues.put("global_unique_id", guid);
        mappingValues.put("server_version", revision);
        mappingValues.put("account_name", accountName);
        mappingValues.put("account_type", accountType);
        mappingValues.put("full_hash", fullHash);
        // The update sets global id, version, account and hash but not native_contact_id or
        // binary_hash, which keep the row's existing values.
        updateCommand = new UpdateCommand("raw_contacts_mapping",
            "global_unique_id = '' AND full_hash = ?", new String[]{String.valueOf(fullHash)},
            mappingValues);

        long statusUpdate = dbManager.executeQuery(updateCommand);
        if (statusUpdate == 0) {
          insertCommand = new InsertCommand("raw_contacts_mapping");
          insertCommand.insert("_id", maxMappingId);
          insertCommand.insert("native_contact_id", luid);
          insertCommand.insert("global_unique_id", guid);
          insertCommand.insert("server_version", revision);
          insertCommand.insert("account_name", accountName);
          insertCommand.insert("account_type", accountType);
          insertCommand.insert("full_hash", fullHash);
          insertCommand.insert("binary_hash", binaryHash);

          batchList.add(insertCommand);
        }
      }
      // Updates already ran one by one; this batch holds only the inserts.
      dbManager.executeBatchQuery(batchList);
      batchList.clear();
    } else {
      result = false;
    }

    return result;
  }

  /***
   * Deletes the native raw contacts with the given ids.
   * @param luidList
   */
  public void deleteNativeContactsByLuid(ArrayList<String> luidList) {
    // Deletes the given raw contact ids from the phone in one batch; a null list does nothing, and
    // provider failures are only printed.
    try {
      ArrayList<ContentProviderOperation> list = new ArrayList<>();
      ContentProviderOperation entries = null;
      if (luidList != null) {

        for (String id : luidList) {
          entries = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).
              withSelection(
                  "_id=?",
                  new String[]{id}).build();
          list.add(entries);
        }
        try {
          context.getContentResolver()
              .applyBatch(ContactsContract.AUTHORITY, list);
        } catch (RemoteException | OperationApplicationException e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {

    }
  }

  /**
   * Counts all rows of the backup mapping.
   *
   * @return count
   */
  private int countTotalBackups() {
    // Counts every backup_mapping_temp row, the denominator for backup progress.
    int count[] = new int[1];

    dbManager
        .fillData("backup_mapping_temp", null, null, null, null, null, null,
        cursorCountCommand(count));

    return count[0];
  }


  /***
   * Inserts a device mapping row for each device id of the contact.
   * @param ca
   * @return false if the contact is null
   */
  public boolean insertDeviceMappings(CABContact ca) {
    // Writes one device_Mapping row per device id of the contact, all with the same _id taken from
    // the contact's local database id.
    boolean result = false;
    if (ca != null) {
      result = true;
      ArrayList batchList = new ArrayList<>();
      // A null device id list throws inside parseIdList before any row is written.
      String[] deviceIds = parseIdList(ca.getDeviceIdList());

      for (String deviceId : deviceIds) {
        InsertCommand insertCommand = new InsertCommand("device_Mapping");
        insertCommand.insert("_id", ca.getContact().getLocalDbContactId());
        insertCommand.insert("contact_guid",
            ca.getContactGUID());
        insertCommand.insert("device_id", deviceId);
        insertCommand.insert("last_modified_time",
            AMUtils.convertStringToMillis(ca.getLastUpdatedOn()));
        batchList.add(insertCommand);
      }

      dbManager.executeBatchQuery(batchList);
    } else {
      result = false;
    }
    return result;
  }

  /***
   * Returns the path part of the given url, or an empty string if it cannot be parsed.
   */
  private String getUrlPath(String url) {
    // Returns the path of the URL, such as "/a/b.jpg"; a malformed URL yields "".
    URL imgUrl = null;
    String path = "";
    try {
      imgUrl = new URL(url);
      path = imgUrl.getPath();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return path;
  }


  /**
   * Inserts one address_book row per field of the contact, each executed immediately; returns true
   * once any row is written, false for a contact without fields.
   */
  public boolean insertAddressBookEntries(CABContact ca) {
    boolean result = false;
    Contact contact = ca.getContact();

    ArrayList<String> strVerifiedPhoneList = ca.getVerifiedPhone();
    ArrayList<String> strVerifiedEmailList = ca.getVerifiedEmail();

    String mime_type;
    String value;

    if (contact != null) {
      for (String property : contact.getProperties()) {
        List<AddressBookInfo> infoList = getAddressBookInfos(property, contact);
        if (!infoList.isEmpty()) {
          for (AddressBookInfo info : infoList) {
            InsertCommand insertCommand = new InsertCommand("address_book");
            // Every field row shares the contact's local database id as _id, tying the rows to its
            // contact_info row.
            insertCommand.insert("_id", contact.getLocalDbContactId());
            mime_type = info.getMimeTypeId();
            insertCommand.insert("mime_type", mime_type);
            insertCommand.insert("type", info.getType());
            value = info.getValue();
            insertCommand.insert("value", value);


            /*
             * Phone numbers and emails that are in the verified lists
             * are marked as registered.
             */
            if (mime_type != null && (mime_type.equals(
                "vnd.android.cursor.item/phone_v2") || mime_type.equals(
                "vnd.android.cursor.item/email_v2"))) {
              // Phone numbers match the verified list with or without '+': "+123" also matches a
              // verified entry "123". Emails must match exactly.
              String valueWithoutPlus = (value != null) ? value.replaceAll("\\+", "") : value;

              if (!Util.isListEmpty(strVerifiedPhoneList) && mime_type.equals(
                  "vnd.android.cursor.item/phone_v2")
                  && (strVerifiedPhoneList.contains(value) || strVerifiedPhoneList.contains(
                  valueWithoutPlus))) {
                insertCommand.insert("is_registered", 1);
              } else if (!Util.isListEmpty(strVerifiedEmailList) && mime_type.equals(
                  "vnd.android.cursor.item/email_v2") && strVerifiedEmailList.contains(
                  value)) {
                insertCommand.insert("is_registered", 1);
              }
            }

            insertCommand.insert("label", info.getLabel());
            insertCommand.insert("is_primary", info.getIsPrimary());
            insertCommand.insert("is_super_primary", info.getIsSuperPrimary());
            insertCommand.insert("is_read_only", info.getIsReadOnly());

            insertCommand.insert("display_number", info.getDisplayNumber());
            insertCommand.insert("last_contact_modified_time",
                AMUtils.convertStringToMillis(ca.getLastUpdatedOn()));
            dbManager.executeQuery(insertCommand);
            result = true;
          }
        }
      }
    }

    return result;
  }

  /**
   * Adds each row's img_url, in cursor order.
   */
  @NonNull
  public ISelectCommand imageUrlCommand(final ArrayList<String> list) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          while (cursor.moveToNext()) {
            String imgUrl = cursor.getString(cursor.getColumnIndex("img_url"));
            list.add(imgUrl);
          }
        }
      }
    };
  }

  /**
   * Stores the cursor's row count; a null cursor leaves the slot unchanged.
   */
  @NonNull
  public ISelectCommand rowCountCommand(final int[] rowCount) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          rowCount[0] = cursor.getCount();
        }
      }
    };
  }

  /***
   * Replaces the stored account settings with those of the model.
   * @param model
   * @return false if the model has no account settings
   */
  public boolean saveAccountSettings(SettingModel model) {
    // The table is cleared before the model's list is checked, so a model with no account settings
    // leaves account_settings empty and returns false.
    boolean result = false;
    DeleteCommand dc = new DeleteCommand("account_settings", null);
    dbManager.executeQuery(dc);

    List<AccountSettingsModel> accountSettingsModelList = model.getAccountSettingsModelList();
    if (!isNullOrEmpty(accountSettingsModelList)) {
      result = true;
      int index = 0, settingModelsLenght = accountSettingsModelList.size();
      ArrayList batchList = new ArrayList<>();

      while (index < settingModelsLenght) {
        AccountSettingsModel accountModel = accountSettingsModelList.get(index);
        ContentValues settingValues = new ContentValues();
        settingValues.put("acc_setting_id", accountModel.getSettingID());
        settingValues.put("setting_value", accountModel.getCurrentValue());
        settingValues.put("setting_enabled", accountModel.isEnabled() ? 1 : 0);
        // Each entry is first updated by its setting_value; an insert is queued when no row
        // matched.
        UpdateCommand updateCommand = new UpdateCommand(
            "account_settings",
            "setting_value=?", new String[]{String.valueOf(accountModel
                .getCurrentValue())}, settingValues);
        long status = dbManager.executeQuery(updateCommand);
        if (status == 0) {
          InsertCommand insertCommand = new InsertCommand("account_settings");
          insertCommand.insert("acc_setting_id", accountModel.getSettingID());
          insertCommand.insert("setting_value", accountModel.getCurrentValue());
          insertCommand.insert("setting_enabled", accountModel.isEnabled() ? 1 : 0);
          batchList.add (insertCommand);
        }
        index++;
      }
      dbManager.executeBatchQuery(batchList);
    }

    return result;
  }

  /**
   * Reads column 0 of the first row as an int, leaving the slot unchanged when there is no row.
   */
  @NonNull
  public ISelectCommand firstIntCommand(final int[] paramIds) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
          paramIds[0] = cursor.getInt(0);
        }
      }
    };
  }

  /**
   * Counts the processed rows of the backup mapping.
   *
   * @return count
   */
  private int countProcessedBackups() {
    // Counts backup_mapping_temp rows in state 1, the numerator for backup progress.
    int count[] = new int[1];

    dbManager.fillData("backup_mapping_temp", null,
                      "backup_state=1", null, null, null, null,
                        cursorCountCommand(count));

    return count[0];
  }


  /**
   * Stores the cursor's row count in slot 0, leaving it unchanged for a null cursor.
   */
  @NonNull
  public ISelectCommand cursorCountCommand(final int[] cursorCount) {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null) {
          cursorCount[0] = cursor.getCount();
        }
      }
    };
  }


  /***
   * Inserts a cab contact into contact_info, then its address book entries and,
   * unless it is a restore, its device mappings.
   * @param cab
   * @return -> insertion state for the cab contact.
   */

  public boolean insertCabContact(CABContact cab) {
    // Inserts a server contact into contact_info, then its address_book rows, then, unless it is a
    // restore, its device mappings; the returned value is the address-book result.
    boolean result = false;
    try {
      if (cab != null && cab.getContact() != null) {
        InsertCommand insertCommand = new InsertCommand("contact_info");
        Contact contact = cab.getContact();

        insertCommand.insert("global_unique_id", cab.getContactGUID());
        // native_contact_id starts at 0 until the restore or copy mapping methods record the phone
        // id.
        insertCommand.insert("native_contact_id", 0);

        if (contact.getStructuredName() == null) {
          insertCommand.insert("first_name", "");
          insertCommand.insert("last_name", "");
        } else {
          insertCommand.insert("first_name",
              contact.getStructuredName().getFirstName());
          insertCommand.insert("last_name",
              contact.getStructuredName().getLastName());
        }

        insertCommand.insert("display_name", contact.getFormattedName());
        insertCommand.insert("place_holder_text",
            contact.getPlaceHolderString());
        insertCommand.insert("version", contact.getVersion());
        insertCommand.insert("server_contact_version",
            cab.getServerVersion());
        insertCommand.insert("account_name", cab.getSourceAccount());
        insertCommand.insert("account_type", cab.getSourceAccountType());
        insertCommand.insert("is_merged",
            TextUtils.isEmpty(cab.getMergeStatus()) ? "NA"
                : cab.getMergeStatus());

        // Restore requests set is_restore 1 and CAB requests set is_cab_cached 1 plus a section
        // initial from the formatted name; the two flags are set independently.
        if (cab.getRequestType().equals(AMDBConstant.RequestType.RESTORE)) {
          insertCommand.insert("is_restore", 1);
        } else {
          insertCommand.insert("is_restore", 0);
        }
        insertCommand.insert("is_best_buddy", 0);
        if (cab.getRequestType().equals(AMDBConstant.RequestType.CAB)) {
          insertCommand.insert("is_cab_cached", 1);
          insertCommand.insert("section",
              JioUtils.buildSectionInitial(contact.getFormattedName()));
        } else {
          insertCommand.insert("is_cab_cached", 0);
        }
        insertCommand.insert("is_ignore_list", 0);
        insertCommand.insert("best_buddy_unique_id", 0);
        insertCommand.insert("last_modified_time",
            AMUtils.convertStringToMillis(cab.getLastUpdatedOn()));

        int HAS_PHONE = 0;
        if (contact.getPhoneList() != null && contact.getPhoneList().size() > 0) {
          HAS_PHONE = 1;
        }
        int HAS_EMAIL = 0;
        if (contact.getEmailList() != null && contact.getEmailList().size() > 0) {
          HAS_EMAIL = 1;
        }

        insertCommand.insert("has_phone_number", HAS_PHONE);
        insertCommand.insert("has_email", HAS_EMAIL);

        insertCommand.insert("full_hash", cab.getVcardHash());
        insertCommand.insert("simple_hash", cab.getFieldHash());
        insertCommand.insert("binary_hash", cab.getImageHash());
        // A full URL is reduced to its path, as getRestoreImageUrlList and
        // updateContactsImgDownloadingStatus compare these stored values.
        insertCommand.insert("img_url",
            URLUtil.isValidUrl(cab.getImageUrl()) ?
                getUrlPath(cab.getImageUrl()) :
                cab.getImageUrl());

        long id = dbManager.executeQuery(insertCommand);
        // The new row id becomes the contact's local id, which insertAddressBookEntries and
        // insertDeviceMappings use as _id.
        contact.setLocalDbContactId(id);
        result = dispatchModel(AMDBConstant.DatabaseOperationType.ADD_INTO_ADDRESS_BOOK, cab);
        if (result) {
          // Device mappings are written only when address book rows were written; a contact with
          // no fields gets none.
          if (!cab.getRequestType().equals(AMDBConstant.RequestType.RESTORE)) {
            dispatchModel(AMDBConstant.DatabaseOperationType.INSERT_INTO_DEVICE_MAPPING, cab);
          }
        }
      }
    } catch (Exception e) {
    }
    return result;
  }

  /***
   * Runs the batch operation that matches the type.
   * @param type
   * @param objectList
   * @return result of the operation, false for unknown types
   */
  public boolean dispatchBatch(final AMDBConstant.DatabaseOperationType type, final CopyOnWriteArrayList objectList) {
    // Routes a batch type to the method that handles its list; the cast to each method's element
    // type is unchecked, and unknown types return false.
    boolean result = false;

    switch (type) {
      case INSERT_INTO_CONTACTS_DB:
        result = insertCabContacts(objectList);
        break;
      case INSERT_OR_REPLACE_CONTACTS:
        result = upsertRawMappings(objectList);
        break;
      case INSERT_COPIED_CONTACT_INTO_RAW_MAPPING:
        result = insertRawMappingsFromCopy(objectList);
        break;
      case INSERT_COPIED_CONTACT_INTO_RESTORE_RAW_MAPPING:
        result = insertRestoreRawMappings(objectList);
        break;
      case INSERT_COPIED_CONTACT_INTO_COPY_MAPPING:
        result = insertCopyMappings(objectList);
        break;
      case UPDATE_COPIED_CONTACT_INTO_COPY_MAPPING:
        result = insertCopyContacts(objectList);
        break;
      case DELETE_CONTACTS:
        result = deleteRawMappings(objectList);
        break;
      case ADD_INTO_ADDRESS_BOOK:
        result = addCabContactsToAddressBook(objectList);
        break;
      case INSERT_INTO_SETTINGS:
        result = updateSettings(objectList);
        break;
      case INSERT_INTO_BACKUP_MAPPING:
        result = updateBackupMapping(objectList);
        break;
      case INSERT_INTO_DEDUPE:
        result = insertDedupeSummaries(objectList);
        break;
      case INSERT_INTO_CONTACT_MERGE:
        result = insertDuplicateContacts(objectList);
        break;
      default:
        break;
    }

    return result;
  }

  /**
   * im, event and relation values are packed as "type;value;label", e.g. type 3, value "x", label
   * "y" give "3;x;y"; other mime types keep the plain value.
   */
  public String formatValue(AddressBookInfo info, String mime_type) {
    if (mime_type.equals("vnd.android.cursor.item/im") ||
        mime_type.equals("vnd.android.cursor.item/contact_event") ||
        mime_type.equals("vnd.android.cursor.item/relation")) {
      return info.getType() + ";" +
          info.getValue() + ";" +
          info.getLabel();
    } else {
      return info.getValue();
    }
  }

  /**
   * Runs the single model operation that matches the type.
   * @param type
   * @param baseModel - the model used for the insertion.
   * @return result of the operation, false on failure
   */
  public boolean dispatchModel(final AMDBConstant.DatabaseOperationType type, final BaseModel baseModel) {
    // Routes a single-model type to its handler; a wrong model class throws ClassCastException,
    // which is swallowed and returns false.
    boolean result = false;
    try {
      switch (type) {
        case INSERT_INTO_CONTACTS_DB:
          result = insertCabContact((CABContact) baseModel);
          break;
        case ADD_INTO_ADDRESS_BOOK:
          result = insertAddressBookEntries((CABContact) baseModel);
          break;
        case INSERT_INTO_DEVICE_MAPPING:
          result = insertDeviceMappings((CABContact) baseModel);
          break;
        case INSERT_INTO_ACCOUNT_SETTINGS:
          result = saveAccountSettings((SettingModel) baseModel);
          break;
        default:
          break;
      }
    } catch (Exception e) {
    }

    return result;
  }


  private boolean isNullOrEmpty(List<?> list) {
    return list == null || list.size() == 0;
  }

  /***
   * Builds the address book entries of a contact property.
   * @param property - property to be checked
   * @param contact  - the contact having the particular property.
   * @return list.
   */
  public List<AddressBookInfo> getAddressBookInfos(String property, Contact contact) {
    // Maps a contact property name to address_book entries; unknown properties return an empty
    // list.
    List<AddressBookInfo> list = new ArrayList<AddressBookInfo>();
    switch (property) {
      case "relation":
        List<RelationData> relationList = contact.getRelationList();
        for (RelationData relationData : relationList) {
          AddressBookInfo addressBookInfo = new AddressBookInfo(
              "vnd.android.cursor.item/relation",
              relationData.getName(),
              relationData.getLabel(),
              relationData.getRelationType(),
              0,
              0,
              0,
              ""
          );
          list.add(addressBookInfo);
        }
        return list;
      case "fn":

        AddressBookInfo addressBookInfo1 = new AddressBookInfo(
            "#displayName",
            contact.getFormattedName(),
            "",
            0,
            0,
            0,
            0,
            ""
        );
        list.add(addressBookInfo1);

        return list;
      case "nickname":
        AddressBookInfo addressBookInfo2 = new AddressBookInfo(
            "vnd.android.cursor.item/nickname",
            contact.getNickname(),
            "",
            0,
            0,
            0,
            0,
            ""
        );
        list.add(addressBookInfo2);
        return list;
      case "note":

        AddressBookInfo addressBookInfoNote = new AddressBookInfo(
            "vnd.android.cursor.item/note",
            contact.getNote(),
            "",
            0,
            0,
            0,
            0,
            ""
        );
        list.add(addressBookInfoNote);
        return list;

      case "role":
      case "title":

        // The company title is added only when the organization list exists and is empty, so it
        // never duplicates an "org" entry.
        if (contact.getOrganizationList() != null && contact.getOrganizationList().isEmpty()) {
          AddressBookInfo addressBookInfoOrg = new AddressBookInfo(
              "vnd.android.cursor.item/organization",
              contact.getCompanyTitle(),
              "",
              0,
              0,
              0,
              0,
              ""
          );
          list.add(addressBookInfoOrg);
        }
        return list;

      case "org":
        for (OrganizationData organizationData : contact.getOrganizationList()) {
          AddressBookInfo addressBookInfoOrganization = new AddressBookInfo(
              "vnd.android.cursor.item/organization",
              organizationData.getDelimeterSeperatedData(),
              organizationData.getLabel(),
              organizationData.getType(),
              0,
              0,
              0,
              ""
          );
          list.add(addressBookInfoOrganization);
        }
        return list;

      case "n":
        AddressBookInfo addressBookInfoName = new AddressBookInfo(
            "vnd.android.cursor.item/name",
            contact.getStructuredName().getDelimeterSeperatedData(),
            "",
            0,
            0,
            0,
            0,
            ""
        );
        list.add(addressBookInfoName);
        return list;
      // Each postal address gives two entries: the structured value and a "#formattedAddress" copy
      // joined by formatAddressLines.
      case "adr":
        List<PostalData> postalDataList = contact.getPostalList();
        for (PostalData postalData : postalDataList) {
          AddressBookInfo addressBookinfoAddress = new AddressBookInfo(
              "vnd.android.cursor.item/postal-address_v2",
              postalData.getDelimeterSeperatedData(),
              postalData.getLabel(),
              postalData.getType(),
              Integer.parseInt(postalData.getPref()),
              Integer.parseInt(postalData.getPref()),
              0,
              ""
          );
          list.add(addressBookinfoAddress);

          String formattedAddress = formatAddressLines(postalData
              .getDelimeterSeperatedData());

          AddressBookInfo addressBookinfoFormattedAddress = new AddressBookInfo(
              "#formattedAddress",
              formattedAddress,
              postalData.getLabel(),
              postalData.getType(),
              Integer.parseInt(postalData.getPref()),
              Integer.parseInt(postalData.getPref()),
              0,
              ""
          );

          list.add(addressBookinfoFormattedAddress);
        }
        return list;
      case "email":
        List<EmailData> emailDataList = contact.getEmailList();
        for (EmailData emailData : emailDataList) {
          AddressBookInfo addressBookInfo = new AddressBookInfo(
              "vnd.android.cursor.item/email_v2",
              emailData.getData(),
              emailData.getLabel(),
              emailData.getType(),
              Integer.parseInt(emailData.getPref()),
              Integer.parseInt(emailData.getPref()),
              0,
              ""
          );
          list.add(addressBookInfo);
        }

        return list;

      case "tel":
        List<PhoneData> phoneDataList = contact.getPhoneList();
        if (phoneDataList != null && phoneDataList.size() > 0) {
          for (PhoneData phoneData : phoneDataList) {
            // Phone entries are the only ones that carry a display number.
            AddressBookInfo addressBookInfo = new AddressBookInfo(
                "vnd.android.cursor.item/phone_v2",
                phoneData.getData(),
                phoneData.getLabel(),
                phoneData.getType(),
                Integer.parseInt(phoneData.getPref()),
                Integer.parseInt(phoneData.getPref()),
                0,
                phoneData.getDisplayNumber()
            );
            list.add(addressBookInfo);
          }
        }

        return list;

      case "sipAddress":
        SipAddressData sipAddressData = contact.getSipAddressData();
        AddressBookInfo addressBookInfoSip = new AddressBookInfo(
            "vnd.android.cursor.item/sip_address",
            sipAddressData.getSipAddress(),
            sipAddressData.getLabel(),
            sipAddressData.getType(),
            0,
            0,
            0,
            ""
        );
        list.add(addressBookInfoSip);
        return list;

      case "url":
        List<WebsiteData> websiteDataList = contact.getUrlList();
        for (WebsiteData websiteData : websiteDataList) {
          AddressBookInfo addressBookInfoWebsite = new AddressBookInfo(
              "vnd.android.cursor.item/website",
              websiteData.getUrlData(),
              websiteData.getLabel(),
              websiteData.getType(),
              0,
              0,
              0,
              ""
          );
          list.add(addressBookInfoWebsite);
        }
        return list;

      case "event":
        List<EventData> eventDataList = contact.getEventList();
        if (eventDataList != null && eventDataList.size() > 0) {
          for (EventData eventData : eventDataList) {
            AddressBookInfo addressBookInfoEvent = new AddressBookInfo(
                "vnd.android.cursor.item/contact_event",
                eventData.getData(),
                eventData.getLabel(),
                eventData.getType(),
                0,
                0,
                0,
                ""
            );
            list.add(addressBookInfoEvent);
          }

        }
        return list;

      case "impp":
        List<ImppData> imppDataList = contact.getImppList();
        for (ImppData imppData : imppDataList) {
          AddressBookInfo addressBookInfoImpp = new AddressBookInfo(
              "vnd.android.cursor.item/im",
              imppData.getDelimeterSeperatedData(),
              imppData.getLabel(),
              imppData.getType(),
              Integer.parseInt(imppData.getPref()),
              Integer.parseInt(imppData.getPref()),
              0,
              ""
          );
          list.add(addressBookInfoImpp);
        }
        return list;
      default:
        break;
    }

    return list;
  }

  /**
   * Strips brackets and splits on commas without trimming: "[d1, d2]" gives "d1" and " d2",
   * keeping the leading space that getCabForCurrentDeviceID also matches.
   */
  private String[] parseIdList(String deviceIdList) {
    deviceIdList = deviceIdList.replaceAll("\\[", "");
    deviceIdList = deviceIdList.replaceAll("\\]", "");
    String idList[] = deviceIdList.split(",");
    String ids[] = new String[idList.length];
    for (int i = 0; i < idList.length; i++) {
      try {
        ids[i] = idList[i];
      } catch (NumberFormatException e) {
      }
    }
    return ids;
  }


  /***
   * Provides the names of all accounts on the device.
   * @param accountTypes - account types (not used for filtering).
   * @return - List of account name.
   */
  public CopyOnWriteArrayList<String> getAccountNames(String accountTypes[], Context context) {
    // Lists every account on the device regardless of the accountTypes argument; without the
    // needed permission the SecurityException is logged and the list returns empty.
    AccountManager accountManager = AccountManager.get(context);
    CopyOnWriteArrayList<String> accountList = new CopyOnWriteArrayList<String>();
    Account[] accounts;
    try {
      accounts = accountManager.getAccounts();
      for (Account account : accounts) {
        accountList.add(account.name);
      }
    }
    catch (SecurityException e){
      JioLog.d("AccountException","Permission not granted::"+e.getMessage());
    }
    return accountList;
  }

  /**
   * Builds the account selection used to pick the native contacts for backup or restore.
   *
   * @param backup - whether the selection is for backup; it then also includes contacts without
   *               an account name.
   * @return selection
   */

  public StringBuilder buildContactSelection(boolean backup) {
    // Backup selection: "(account_name IN (device names) OR matched-account clauses OR
    // account_name IS NULL )"; the restore form is the same without the NULL clause.
    StringBuilder includedGoogleAccounts = new StringBuilder();
    appendDeviceAccounts(includedGoogleAccounts, backup);
    StringBuilder selection = new StringBuilder("(account_name IN ("
        + includedGoogleAccounts.toString() + ")");
    // Adds an OR clause for each enabled, non-device account setting whose account exists on the
    // device.
    appendMatchedAccounts(selection);
    if (backup) {
      selection.append(" OR ");
      selection.append("account_name IS NULL ");
    }
    selection.append(")");

    if (includedGoogleAccounts.length() > 0) {
      includedGoogleAccounts.delete(0, includedGoogleAccounts
          .length() - 1);
    }
    JioLog.d(logTag, "Final Query to get contacts based on account::" + selection.toString());
    return selection;
  }

  /**
   * Appends one OR clause per distinct account and skips a clause already present in the builder.
   */
  private void appendMatchedAccounts(StringBuilder selection) {
    HashMap<String, Account> accountsMap = AMUtils.getAccountsMap(context);
    CopyOnWriteArrayList<SettingModel> accountSettingsModels = getCurrentSetting(null,
            "setting_id=?", new String[]{String.valueOf(1)});

    for (SettingModel settings : accountSettingsModels) {
      if (settings.getAccountSettingsModelList() == null) {
        continue;
      }
      for (AccountSettingsModel accountSetting : settings.getAccountSettingsModelList()) {
        if (!accountSetting.getCurrentValue().equalsIgnoreCase("Device")
                && accountSetting.isEnabled() &&
                accountsMap.containsKey(accountSetting.getCurrentValue())) {
          Account account = accountsMap.get(accountSetting.getCurrentValue());
          // This one account name is matched by type only; every other account needs both name and
          // type to match.
          if (account.name.equalsIgnoreCase("Mi Account")) {
            //this account is matched by account type only
            String name = "( account_type like '" + account.type + "' )";
            if (selection.indexOf(name) == -1) {
              selection.append(" OR ");
              selection.append(name);
            }
          } else {
            String name = "( account_name like '" + account.name + "' AND account_type like '"
                + account.type + "' )";
            if (selection.indexOf(name) == -1) {
              selection.append(" OR ");
              selection.append(name);
            }
          }
        }

      }
    }
  }

  /**
   * Acts only on enabled account settings whose value is "Device"; any other setting adds nothing
   * here.
   */
  private void appendDeviceAccounts(StringBuilder selection, boolean backup) {
    CopyOnWriteArrayList<SettingModel> accountSettingsModels = getCurrentSetting(null,
            "setting_id=?", new String[]{String.valueOf(1)});
    for (SettingModel settings : accountSettingsModels) {
      if (settings.getAccountSettingsModelList() == null) {
        continue;
      }
      for (AccountSettingsModel accountSetting : settings.getAccountSettingsModelList()) {
        if (accountSetting.isEnabled() && accountSetting.getCurrentValue()
            .equalsIgnoreCase("Device")) {
          // Backup adds the first settings account unless its name holds the excluded substring,
          // then the fixed local names; restore adds 'self' and two local names instead.
          if (backup) {
            String[] projection = {"account_name", "account_type"};
            Cursor managedCursorSettings = context.getContentResolver().query(ContactsContract.Settings.CONTENT_URI, projection, null, null, null);

            if (managedCursorSettings != null && managedCursorSettings.getCount() > 0) {
              managedCursorSettings.moveToFirst();
              String an = managedCursorSettings.getString(0);

              if (!an.contains("skype")) {
                AMUtils.appendLocalAccount(an, selection);
              }

              managedCursorSettings.close();
            }
            AMUtils.appendLocalAccount("com.android.localphone", selection);
            AMUtils.appendLocalAccount("vnd.sec.contact.phone", selection);
            AMUtils.appendLocalAccount("PHONE','Phone','phone','default", selection);

            if (managedCursorSettings != null) {
              managedCursorSettings.close();
            }
          } else {
            if (selection.length() > 0) {
              selection.append(",");
            }
            selection.append("'self'");
            AMUtils.appendLocalAccount("vnd.sec.contact.phone", selection);
            AMUtils.appendLocalAccount("default", selection);
          }
        }
      }
    }
  }

  /**
   * Sets the static chunk size from the first column of the first row, or to 32768 when the query
   * returns no rows; a null cursor leaves it unchanged.
   */
  @NonNull
  public ISelectCommand chunkSizeCommand() {
    return new ISelectCommand() {
      @Override
      public void fillData(Cursor cursor) {
        if (cursor != null && cursor.getCount() <= 0) {
          JioConstant.AM_CHUNK_SIZE = 32768;
          JioLog.d(logTag, "Chunk Size Not Available:" + JioConstant.AM_CHUNK_SIZE);
        } else if (cursor != null && cursor.getCount() > 0) {
          cursor.moveToFirst();
          JioConstant.AM_CHUNK_SIZE = cursor.getInt(0);
          JioLog.d(logTag, "Chunk Size Available:" + JioConstant.AM_CHUNK_SIZE);
        }
      }
    };
  }

  /***
   * Returns the account name of the first contacts settings row.
   * @return account name, or null
   */
  public String getFirstSettingAccountName() {
    // Reads the first contacts-settings row regardless of type; returns null when there are no
    // rows.
    String settingAccountName = null;
    String projection[] = {"account_name", "account_type"};
    Cursor managedCursorSettings = context.getContentResolver()
        .query(ContactsContract.Settings.CONTENT_URI, projection, null, null, null);

    if (managedCursorSettings != null && managedCursorSettings.getCount() > 0) {
      managedCursorSettings.moveToFirst();
      settingAccountName = managedCursorSettings.getString(0);
    }
    if (managedCursorSettings != null) {
      managedCursorSettings.close();
    }
    return settingAccountName;
  }

  /***
   * Joins the non-empty ";"-separated parts of an address with spaces.
   * @param addressLine - ";"-separated address.
   * @return - formatted address.
   */

  public String formatAddressLines(String addressLine) {
    // Joins the non-empty parts of a ";"-separated address with single spaces: ";;Main St;City;;"
    // gives "Main St City " with a trailing space.
    StringBuilder add = new StringBuilder();
    for (String line : addressLine.split(";")) {
      if (line != null && line.length() > 0) {
        add.append(line);
        add.append(" ");
      }
    }
    return add.toString();
  }

  /***
   * Appends the first usable settings account and the local phone account types.
   * @param selection
   * @return the same builder
   */
  public StringBuilder appendSettingAccounts(StringBuilder selection) {
    // Adds the first settings account whose type is not the excluded one and whose name lacks the
    // excluded substring, then the fixed local names, so the list is never empty.
    String projection[] = {"account_name", "account_type"};
    Cursor managedCursorSettings = context.getContentResolver()
        .query(ContactsContract.Settings.CONTENT_URI, projection, null, null, null);
    if (managedCursorSettings != null && managedCursorSettings.getCount() > 0) {
      managedCursorSettings.moveToFirst();
      do {
        String an = managedCursorSettings.getString(0);
        String at = managedCursorSettings.getString(1);
        if (!at.equalsIgnoreCase("com.android.sim") && !an.contains("skype")) {
          // The chosen account ends with a comma, as the fixed names always follow it.
          selection.append("'" + an + "'" + ",");
          break;
        }
      } while (managedCursorSettings.moveToNext());
    }

    if (managedCursorSettings != null) {
      managedCursorSettings.close();
    }
    selection.append("'com.android.localphone',");
    selection.append("'PHONE','Phone','phone','default'");
    return selection;
  }

}
