package com.vallelia.jio.jiosdk.contact.restore;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;

/**
 * Every statement goes through the content provider at getExecuteQueryContentURI, with the SQL
 * passed in the sortOrder argument of query().
 */
public class RestoreQueryManager {

    private static final String TAG = "RestoreQueryManager";

    private static RestoreQueryManager instance;

    /*Method to get Query Manager instance*/
    public static synchronized RestoreQueryManager getInstance() {
        if (instance == null) {
            instance = new RestoreQueryManager();
        }
        return instance;
    }

    /*Method to create the table required for Restore Operation */
    public void createRestoreRawContactMappingTable(Context context) {
        // Dropping first means every call starts with an empty restore table, even though the
        // CREATE says IF NOT EXISTS.
        dropRestoreRawContactMappingTable(context);
        Uri uri = AmikoDataBaseContract.getExecuteQueryContentURI();
        ContentResolver contentResolver = context.getContentResolver();
        // _id and native_contact_id are each UNIQUE and also form a composite primary key.
        Cursor cursor = contentResolver.query(uri, null, null, null, "CREATE TABLE IF NOT EXISTS "
                + "restore_raw_contacts_mapping" + " (" + "_id" + " INTEGER NOT NULL UNIQUE, "
                + "native_contact_id" + " INTEGER NOT NULL UNIQUE, "
                + "global_unique_id" + " TEXT DEFAULT 0, "
                + "server_version" + " INTEGER DEFAULT 0, "
                + "account_name" + " TEXT, "
                + "account_type" + " TEXT, "
                + "full_hash" + " TEXT, "
                + "binary_hash" + " TEXT, "
                + " PRIMARY KEY (" + "_id" + ","
                + "native_contact_id" + "))");
        if (cursor != null) {
            cursor.close();
        }

    }

    /*Method to drop the table required for Restore Operation */
    public void dropRestoreRawContactMappingTable(Context context) {
        // A SQLException from the drop is ignored, so callers cannot tell whether the table is
        // gone.
        try {
            Uri uri = AmikoDataBaseContract.getExecuteQueryContentURI();
            ContentResolver contentResolver = context.getContentResolver();
            String query = "DROP TABLE IF EXISTS " + "restore_raw_contacts_mapping";
            Cursor cursor = contentResolver.query(uri, null, null, null, query);
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLException ex) {
        }
    }

    /**
     * Description:- this method will be executed once restore is done for any account to insert all the data
     * of the restore_raw_contacts_mapping table into the actual raw_contacts_mapping table.
     * Once insertion is completed, the restore table is dropped from the database.
     * @param context
     */
    public void performTransactionOnRawContactMapping(Context context){
        // The steps run in order: delete mappings that will be replaced, copy the restore rows,
        // then drop the restore table. Any exception stops the remaining steps and goes on to the
        // caller, so after a failed copy the restore table is not dropped.
        try{
            /*In order to avoid duplicates, we remove all the data from the raw contact mapping whose globaluniqueid
            * is present in the restore table*/
            deleteStaleMappings(context);
            StringBuilder query = buildInsertPrefix();
            String selectQry = buildSelectQuery();

            // INSERT ... SELECT matches columns by position. The column lists in buildInsertPrefix
            // and buildSelectQuery must stay in the same order.
            query.append(selectQry);

            Cursor cursor = context.getContentResolver().query(AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null, query.toString());
                if(cursor != null){
                    cursor.close();
                }

            dropRestoreRawContactMappingTable(context);
        }catch (Exception ex){
            throw ex;
        }
    }

    /*Method to create the Insert Query for Table */
    private StringBuilder buildInsertPrefix() {
        return new StringBuilder("INSERT INTO ").append("raw_contacts_mapping")
        .append("(")
        .append("_id" + ",")
        .append("native_contact_id"+",")
        .append("global_unique_id"+",")
        .append("server_version"+",")
        .append("account_name"+",")
        .append("full_hash"+",")
        .append("binary_hash"+",")
        .append("account_type")
        .append(")");
    }

    /*Method to create the SELECT Query for Table */
    private String buildSelectQuery() {
        String query = " SELECT "+"_id"+"," +  "native_contact_id"
        		+ "," +  "global_unique_id" + ","
                + "server_version" + "," +  "account_name" + "," +
                "full_hash" + "," + "binary_hash" + "," + "account_type" +
                " FROM "+"restore_raw_contacts_mapping";
        return query;
    }

    /*Method to delete the Stale Mapping for table */
    private void deleteStaleMappings(Context context){
        // Removing every mapping whose global_unique_id is in the restore table lets the copied
        // rows replace them instead of sitting beside them.
        String query = "DELETE FROM " + "raw_contacts_mapping"
                + " WHERE " + "global_unique_id"
                + " IN(SELECT " + "global_unique_id"
                + " FROM " + "restore_raw_contacts_mapping" + ")";
        Cursor cursor = context.getContentResolver().query(
                AmikoDataBaseContract.getExecuteQueryContentURI(), null, null, null,
                query);

        if(cursor != null)
            cursor.close();
    }

}
