/*
 * Builds the JSON request bodies for contact backup chunks, profile-picture uploads and contact
 * merges. Each method fills a fresh AMBodyCommand with header values such as the device id,
 * account id, transaction id and record count. When there is work to send, the CommandHandler
 * singleton then adds the contact payload before the command is turned into JSON. For backup
 * chunks the builder also reads three completion flags from AMPreferences and sets the global
 * AMConstants.sHasMore, which tells callers whether another chunk is due.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;

import com.vallelia.jio.jiosdk.contact.backup.CommandHandler;
import com.vallelia.jio.jiosdk.contact.backup.commands.AMBodyCommand;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AmRequestBuilder {
    private static final String logTag = AmRequestBuilder.class.getSimpleName();
    private final Context context;

    public AmRequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * True on a first run, because that flag defaults to true when it was never stored, or once a
     * backup request has been sent, because that flag defaults to false.
     */
    private boolean isFirstRunOrBackupSent() {
        boolean is_first_run = AMPreferences.getBoolean(context, AMPreferences.getPrefFileName(), "is_first_run", true);
        boolean is_backup_request_sent = AMPreferences.getBoolean(context, AMPreferences.getPrefFileName(), "is_backup_request_sent", false);
        return is_first_run || is_backup_request_sent;
    }

    public JSONObject getOperationRequest(ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> contactsToBackupMap,
                                          RequestMetadataStore requestMetadataStore,
                                          IDBController dbController)
            throws JSONException {

        int totalNewRecords = 0;
        int totalUpdateRecords = 0;
        int totalDeleteRecords = 0;

        // A tag with no list in the map counts as zero. For example, 3 added, 2 modified and no
        // delete list give a total of 5.
        CopyOnWriteArrayList<ContactMetadata> newContactList = contactsToBackupMap.get(ContactTag.ADD_TAG.getType());
        if (newContactList != null) {
            totalNewRecords = newContactList.size();
        }
        CopyOnWriteArrayList<ContactMetadata> updateContactList = contactsToBackupMap.get(ContactTag.MODIFIED_TAG.getType());
        if (updateContactList != null) {
            totalUpdateRecords = updateContactList.size();
        }
        CopyOnWriteArrayList<ContactMetadata> deleteContactList = contactsToBackupMap.get(ContactTag.DELETE_TAG.getType());
        if (deleteContactList != null) {
            totalDeleteRecords = deleteContactList.size();
        }

        int totalChunkRecords = totalNewRecords + totalDeleteRecords + totalUpdateRecords;
        AMBodyCommand bodyCommand = new AMBodyCommand();

        bodyCommand.setDeviceId(getDeviceId());
        bodyCommand.setAppAccId(getAppAccId());
        bodyCommand.setActTransId(getActiveTransactionId(context));
        bodyCommand.setTotalRecords(totalChunkRecords);
        bodyCommand.setIsFirstRun(isFirstRunOrBackupSent());
        // With zero records the handler is not called, so the body carries only the header values.
        if (totalChunkRecords > 0) {
            CommandHandler.getInstance(context).getContactsForAddDeleteModify(contactsToBackupMap, bodyCommand, requestMetadataStore, dbController);
        }

        // These flags are read only after the handler has run, so any value it stored during this
        // call decides the outcome. Only when all three are true are both the global and the
        // body's hasMore cleared. Otherwise only the global is set to true, and the body's hasMore
        // is not touched here.
        boolean isModifiedCompleted = AMPreferences.getBoolean(context, "isModifiedCompleted");
        boolean isAddComleted = AMPreferences.getBoolean(context, "isAddCompleted");
        boolean isDeleteCompleted = AMPreferences.getBoolean(context, "isDeleteCompleted");
        JioLog.d(logTag, "IsModify::" + isModifiedCompleted);
        JioLog.d(logTag, "IsAdd::" + isAddComleted);
        JioLog.d(logTag, "IsDelete::" + isDeleteCompleted);
        if (isModifiedCompleted && isAddComleted && isDeleteCompleted) {
            AMConstants.sHasMore = false;
            bodyCommand.setHasMore(false);
        } else {
            AMConstants.sHasMore = true;
        }

        return bodyCommand.convertToJSONObject();
    }

    /**
     * @param contacts : List of contacts
     * @return JSONObject request body
     * @throws JSONException
     */
    public JSONObject prepareBackupProfilePicRequest(List<ContactMetadata> contacts) throws JSONException {
        // An empty list gives a body with a total of 0 and no upload payload, while a null list
        // throws on size().
        final int totalBackupContacts = contacts.size();

        AMBodyCommand bodyCommand = new AMBodyCommand();
        bodyCommand.setTotalRecords(totalBackupContacts);
        if (totalBackupContacts > 0) {
            CommandHandler.getInstance(context).prepareUploadProfilePicRequest(contacts, bodyCommand);
        }
        return bodyCommand.convertToJSONObject();
    }

    public String prepareMergeContactRequest(ArrayList<String> selectedContacts, Contact mergedContact) throws JSONException {
        AMBodyCommand bodyCommand = new AMBodyCommand();
        // A System.nanoTime value serves as the transaction id, and hasMore is set to false for
        // this single request.
        bodyCommand.setActTransId(
                String.valueOf(System.nanoTime()));
        bodyCommand.setHasMore(false);
        // Unlike the other builders, this returns the handler's String rather than a JSONObject.
        return CommandHandler.getInstance(context).prepareMergeContactRequest(bodyCommand, selectedContacts, mergedContact);
    }

    /*
    * Function to fetch active transaction id
    * */
    private static String getActiveTransactionId(Context context) {
        // Returns "0" when no active transaction id has been stored.
        return String.valueOf(AMPreferences.getLong(context, "active_transaction_id", 0L));
    }

    /*
    * Function to fetch device id
    * */
    private static String getDeviceId() {
        // Always returns "1" and does not consult the context.
        return String.valueOf(1);
    }

    /*
    * Function to fetch app account id
    * */
    private static String getAppAccId() {
        // Returns the constant "1", the same string the device id gives.
        return "1";
    }

}
