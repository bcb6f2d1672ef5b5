/*
 * Builds the JSON request bodies for contact backup: batches of delete, add and modify commands,
 * merge requests and profile picture uploads. getContactsForAddDeleteModify drives the main path.
 * It runs the delete, add and modify passes in that order into one shared AMBodyCommand, and each
 * pass stops once the body's buffer or command count would pass its limit. Each pass keeps its
 * resume point and a completion flag in AMPreferences, so repeated calls work through long lists
 * batch by batch and skip finished passes. Contacts whose jCard cannot be built become local-error
 * Messages in a shared pending list, which is written to the backup mapping table and emptied at
 * the end of each call.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.ContactTag;
import com.vallelia.jio.jiosdk.contact.RequestMetadataStore;
import com.vallelia.jio.jiosdk.contact.backup.commands.AMAddCommand;
import com.vallelia.jio.jiosdk.contact.backup.commands.AMBackupProfileCommand;
import com.vallelia.jio.jiosdk.contact.backup.commands.AMBodyCommand;
import com.vallelia.jio.jiosdk.contact.backup.commands.AMDeleteCommand;
import com.vallelia.jio.jiosdk.contact.backup.commands.AMUpdateCommand;
import com.vallelia.jio.jiosdk.contact.backup.commands.AbstractBaseCommand;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Process-wide singleton, so the Context and the pending error list it holds are shared by every
 * caller of getInstance.
 */
public class CommandHandler {
    private static final String TAG = CommandHandler.class.getSimpleName();
    private static CommandHandler instance = null;
    private Context context;
    /**
     * Local-error Messages collected by addErrorMessage during one getContactsForAddDeleteModify
     * call; they are handed to the database controller at the end of that call and then cleared.
     */
    private CopyOnWriteArrayList<Message> pendingMessages;
    /**
     * Replaced on each getContactsForAddDeleteModify call; the passes record into it the metadata
     * of every command they queue.
     */
    private RequestMetadataStore requestMetadataStore;


    private CommandHandler(Context context) {
        this.context = context;
        pendingMessages = new CopyOnWriteArrayList<Message>();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the Context passed on
     * the first call is kept and later arguments are ignored.
     */
    public static synchronized CommandHandler getInstance(Context context) {
        if (null == instance)
            instance = new CommandHandler(context);
        return instance;
    }

    /**
     * Returns a new ContactCreator on each call; nothing is cached.
     */
    public ContactCreator getContactCreator() {
        return new ContactCreator();
    }

    /**
     * Fills contactCommand with one batch of backup commands, looking up each list by its tag type
     * string. Every pass reads getDataBuffer before adding, so adds and updates only get the space
     * that the delete pass leaves in the same body.
     */
    public void getContactsForAddDeleteModify(ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> contacts,
                                              AMBodyCommand contactCommand, RequestMetadataStore requestMetadataStore, IDBController am_mapping_controller) throws JSONException {

        this.requestMetadataStore = requestMetadataStore;
        CopyOnWriteArrayList<ContactMetadata> addContacts = contacts.get(ContactTag.ADD_TAG.getType());
        CopyOnWriteArrayList<ContactMetadata> modifiedContacts = contacts.get(ContactTag.MODIFIED_TAG.getType());
        CopyOnWriteArrayList<ContactMetadata> deleteContacts = contacts.get(ContactTag.DELETE_TAG.getType());

        deleteContacts(deleteContacts, contactCommand);

        addContacts(addContacts, contactCommand);

        modifyContacts(modifiedContacts, contactCommand);

        // Writes the local errors gathered by the add and modify passes. The list lives in the
        // singleton, so clearing it keeps the same messages from being written again on the next
        // call.
        am_mapping_controller.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_INTO_BACKUP_MAPPING, pendingMessages);
        pendingMessages.clear();
    }

    /**
     * Builds a merge request with one merge_add, which holds the merged contact's jCard and the
     * list of merged guids, followed by merge_rm commands for the entries being replaced. For
     * example, dataList ["a", "b"] with local id 7 gives four records: add, rm a, rm b and rm 7.
     * If dataList already held "7", there would be three.
     */
    public String prepareMergeContactRequest(AMBodyCommand mergeCommand, ArrayList<String> dataList, Contact contact) throws JSONException {

        // One merge_add plus one merge_rm per guid in dataList, plus one merge_rm for the local
        // contact id when dataList does not hold it.
        mergeCommand.setTotalRecords(dataList.size() + 1
                + (dataList.contains(String.valueOf(contact.getLocalDbContactId())) ? 0 : 1));
        AmJcardBuilder jcardBuilder = new AmJcardBuilder();

        AMAddCommand addCommand = new AMAddCommand();
        addCommand.setOperation("merge_add");
        JSONArray jsonArray = jcardBuilder.createSingleJcardManually(contact, false);
        addCommand.setJCardData(jsonArray);
        addCommand.setAccountName(contact.getAccountName());
        addCommand.setAccountType(contact.getAccountType());
        addCommand.setNativeContactId(contact.getLocalDbContactId());
        addCommand.setMergeRequest(true);
        addCommand.setImageUrl(contact.getPhotoURL());

        addCommand.setGuidMerged(dataList);
        mergeCommand.addCommand(addCommand);

        for (String s : dataList) {
            AMDeleteCommand deleteCommand = new AMDeleteCommand();
            deleteCommand.setOperation("merge_rm");
            deleteCommand.setAccountName(contact.getAccountName());
            deleteCommand.setAccountType(contact.getAccountType());
            // Removals carry only the guid, with the version fixed at 1 and no native contact id.
            deleteCommand.isIncludeNativeContactId(false);
            deleteCommand.setServerGuid(s);
            deleteCommand.setServerContactVersion(1);
            mergeCommand.addCommand(deleteCommand);
        }


        // The local contact id is sent as a server guid. It is skipped when dataList already holds
        // it, so the same id is not removed twice and the total set above stays correct.
        if (!dataList.contains(String.valueOf(contact.getLocalDbContactId()))) {
            AMDeleteCommand deleteCommand = new AMDeleteCommand();
            deleteCommand.setOperation("merge_rm");
            deleteCommand.isIncludeNativeContactId(false);
            deleteCommand.setAccountName(contact.getAccountName());
            deleteCommand.setAccountType(contact.getAccountType());
            deleteCommand.setServerGuid(String.valueOf(contact.getLocalDbContactId()));
            deleteCommand.setServerContactVersion(1);
            mergeCommand.addCommand(deleteCommand);
        }
        return mergeCommand.convertToJSONObject().toString();
    }

    /**
     * Adds one profile command per metadata entry, each with its guid, native id and server
     * version. The image hash and Base64 bytes are attached only when the stored hash is not "0"
     * and the reloaded photo is non-null; otherwise the command is still added, without an image.
     */
    public String prepareUploadProfilePicRequest(List<ContactMetadata> profileImageContacts, AMBodyCommand profileImageCommand) throws JSONException {
        for (ContactMetadata contact : profileImageContacts) {

            AMBackupProfileCommand abstractBaseCommand = new AMBackupProfileCommand();
            abstractBaseCommand.setServerGUID(contact.getGlobalUniqueId());
            abstractBaseCommand.setNativeContactId(contact.getNativeContactId());
            abstractBaseCommand.setVersion(contact.getServerContactVersion());
            // A hash of "0" skips the photo load. Because equals is called on it, the hash must be
            // non-null.
            if (!contact.getProfileBinaryHash().equals("0")) {
                byte[] bytes = null;
                ContactCreator contactCreator = new ContactCreator();
                // Reloads the whole contact by native id only to read its photo bytes. getContact
                // must return non-null here, since getPhoto is called on the result.
                Contact localContact = contactCreator.getContact("" + contact.getNativeContactId(), context);
                bytes = localContact.getPhoto();
                if (bytes != null) {
                    abstractBaseCommand.setImageHash(contact.getProfileBinaryHash());
                    abstractBaseCommand.setImageBinary(Base64.encode(bytes));
                }
            }
            profileImageCommand.addCommand(abstractBaseCommand);
        }
        return profileImageCommand.convertToJSONObject().toString();
    }

    /**
     * Queues add commands from the saved resume point until the body is full or the count limit is
     * passed. The test here is count > AM_CHUNK_LIST_SIZE, while delete and modify use >=. With a
     * limit of 3, adds stop on the fourth contact with three queued, while deletes stop on the
     * third with two queued.
     */
    private void addContacts(CopyOnWriteArrayList<ContactMetadata> addContacts, AMBodyCommand contactCommand) throws JSONException {
        if (!AMPreferences.getBoolean(context, "isAddCompleted")) {

            // Native id of the first contact left out of the previous batch; 0 means start from
            // the beginning.
            long lastUserAdded = AMPreferences.getLong(context, "lastUserNoAdded", 0L);
            int count = 0;

            int startIndex = 0;
            if (lastUserAdded != 0) {
                // If that id is no longer in the list, findIndexOfContact returns 0 and the pass
                // starts again from the first contact.
                startIndex = findIndexOfContact(addContacts, lastUserAdded);
            }
            JioLog.d(TAG, "Count:" + startIndex);
            int totalInputList = addContacts.size();
            int index;
            for (index = startIndex; index < totalInputList; index++) {
                // count grows for every contact visited, including those whose jCard fails.
                // Failures therefore use up slots in the batch even though they add no bytes.
                count++;
                ContactMetadata metadata = addContacts.get(index);
                long contactId = metadata.getNativeContactId();
                String operation = metadata.getOperation();

                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ======== Time required to create jcard Start ======");
                JSONArray contact = createJcard(contactId);
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ======== Time required to create jcard End ========");

                // A null or empty jCard is recorded as a local error instead of being sent, and
                // the loop moves on.
                if (contact != null && contact.length() > 0) {
                    int contactChunk;
                    long totalChunk = contactCommand.getDataBuffer();
                    AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ^^^^^^^^^^^Time required to calculate chunk size start**************:");
                    // Size is the byte length of the jCard's JSON text in the platform default
                    // charset.
                    contactChunk = contact.toString().getBytes().length;
                    AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ^^^^^^^^^^^Time required to calculate chunk size end**************:");

                    // Because the test is >=, a batch must stay strictly below AM_CHUNK_SIZE.
                    if (totalChunk + contactChunk >= JioConstant.AM_CHUNK_SIZE || count > JioConstant.AM_CHUNK_LIST_SIZE) {
                        // Saves the id of the contact that did not fit. The next call resumes with
                        // that contact, so it is sent then rather than skipped.
                        AMPreferences.putLong(context, "lastUserNoAdded", addContacts.get(index).getNativeContactId());
                        JioLog.d(TAG, "Last Added::" + addContacts.get(index));
                        break;
                    } else {

                        AbstractBaseCommand abstractBaseCommand = new AMAddCommand();
                        abstractBaseCommand.setJCardData(contact);
                        abstractBaseCommand.setOperation(operation);

                        abstractBaseCommand.setNativeContactId(contactId);
                        abstractBaseCommand.setAccountName(metadata.getAccountName());
                        abstractBaseCommand.setAccountType(metadata.getAccountType());
                        abstractBaseCommand.setVCardHash(metadata.getFullHash());
                        contactCommand.addCommand(abstractBaseCommand);
                        // Only queued contacts are recorded in the store; failed and deferred ones
                        // are not.
                        requestMetadataStore.addUpdate(metadata);
                    }
                } else {
                    addErrorMessage(contactId);
                }
            }

            // index equals the list size only when the loop runs to the end without a break, and
            // an empty list marks the pass complete at once. Nothing here clears the flag, so
            // later calls skip the add pass.
            if (totalInputList == index) {
                AMPreferences.putBoolean(context, "isAddCompleted", true);
                JioLog.d(TAG, "Add Completed");
            }
        }
    }

    /**
     * Queues delete commands from the resume point. Each delete counts as a fixed size, so only
     * the body buffer and the count decide where the batch stops.
     */
    private void deleteContacts(CopyOnWriteArrayList<ContactMetadata> deleteContacts, AMBodyCommand contactCommand) throws JSONException {
        if (!AMPreferences.getBoolean(context, "isDeleteCompleted")) {
            long lastUserDeleted = AMPreferences.getLong(context, "lastUserNoDeleted", 0L);
            // Reset to -1 on every call that runs an unfinished delete pass, even when no delete
            // ends up queued.
            AMPreferences.putLong(context, "cab_last_update_on", -1L);
            int count = 0;

            int startIndex = 0;
            if (lastUserDeleted != 0) {
                startIndex = findIndexOfContact(deleteContacts, lastUserDeleted);
            }
            int totalInputList = deleteContacts.size();
            int index;
            for (index = startIndex; index < totalInputList; index++) {
                count++;
                int contactChunk;
                long totalChunk = contactCommand.getDataBuffer();
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ^^^^^^^^^^^^Time required to calculate chunk size start**************:");
                contactChunk = 100; //chunk size for delete api is set to 100 byte .
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ^^^^^^^^^^^^Time required to calculate chunk size end**************:");

                // Checked before the command is built, so the contact at index waits for the next
                // call. Because of >=, this pass queues at most AM_CHUNK_LIST_SIZE - 1 deletes per
                // call.
                if (totalChunk + contactChunk >= JioConstant.AM_CHUNK_SIZE || count >= JioConstant.AM_CHUNK_LIST_SIZE) {
                    AMPreferences.putLong(context, "lastUserNoDeleted", deleteContacts.get(index).getNativeContactId());
                    break;
                }

                ContactMetadata metadata = deleteContacts.get(index);
                AMDeleteCommand abstractBaseCommand = new AMDeleteCommand();
                abstractBaseCommand.setServerGuid(metadata.getGlobalUniqueId());
                abstractBaseCommand.setNativeContactId(metadata.getNativeContactId());
                abstractBaseCommand.setServerContactVersion(metadata.getServerContactVersion());

                abstractBaseCommand.setOperation(metadata.getOperation());
                abstractBaseCommand.setAccountName(metadata.getAccountName());
                abstractBaseCommand.setAccountType(metadata.getAccountType());
                contactCommand.addCommand(abstractBaseCommand);
                requestMetadataStore.addDelete(metadata);
            }

            if (totalInputList == index) {
                AMPreferences.putBoolean(context, "isDeleteCompleted", true);
                JioLog.d(TAG, "Delete Completed");
            }
        }
    }

    /**
     * Same flow as addContacts, but it sends update commands carrying the server guid and version,
     * and it stops at count >= AM_CHUNK_LIST_SIZE.
     */
    private void modifyContacts(CopyOnWriteArrayList<ContactMetadata> modifiedContacts, AMBodyCommand contactCommand) throws JSONException {
        if (!AMPreferences.getBoolean(context, "isModifiedCompleted")) {
            long lastUserModified = AMPreferences.getLong(context, "lastUserNoModified", 0L);
            int count = 0;
            int startIndex = 0;
            if (lastUserModified != 0) {
                startIndex = findIndexOfContact(modifiedContacts, lastUserModified);
            }
            int totalInputList = modifiedContacts.size();
            int index;
            for (index = startIndex; index < totalInputList; index++) {
                count++;

                ContactMetadata metadata = modifiedContacts.get(index);
                long contactId = metadata.getNativeContactId();
                String operation = metadata.getOperation();
                long severContactVersion = metadata.getServerContactVersion();
                String guid = metadata.getGlobalUniqueId();

                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ====== Time required to create jcard Start =====");
                JSONArray contact = createJcard(contactId);
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ====== Time required to create jcard End =======");

                if (contact != null && contact.length() > 0) {
                    int contactChunk;
                    long totalChunk = contactCommand.getDataBuffer();
                    AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ^^^^^^^^^^^^Time required to calculate chunk size start**************:");
                    contactChunk = contact.toString().getBytes().length;
                    AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ^^^^^^^^^^^^Time required to calculate chunk size end**************:");

                    // The contact at index is not queued; its id becomes the resume point under
                    // lastUserNoModified.
                    if (totalChunk + contactChunk >= JioConstant.AM_CHUNK_SIZE || count >= JioConstant.AM_CHUNK_LIST_SIZE) {
                        AMPreferences.putLong(context, "lastUserNoModified", modifiedContacts.get(index).getNativeContactId());
                        JioLog.d(TAG, "Last Modified::" + modifiedContacts.get(index));
                        break;
                    } else {

                        AMUpdateCommand abstractBaseCommand = new AMUpdateCommand();
                        abstractBaseCommand.setJCardData(contact);
                        abstractBaseCommand.setNativeContactId(contactId);
                        abstractBaseCommand.setServerVersion(severContactVersion);
                        abstractBaseCommand.setOperation(operation);
                        abstractBaseCommand.setServerGUID(guid);
                        abstractBaseCommand.setAccountName(metadata.getAccountName());
                        abstractBaseCommand.setAccountType(metadata.getAccountType());
                        abstractBaseCommand.setVCardHash(metadata.getFullHash());
                        contactCommand.addCommand(abstractBaseCommand);

                        requestMetadataStore.addUpdate(metadata);
                    }
                } else {
                    addErrorMessage(contactId);
                }
            }

            // Completion is stored under its own key for each pass, so the three passes finish
            // independently of one another.
            if (totalInputList == index) {
                AMPreferences.putBoolean(context, "isModifiedCompleted", true);
                JioLog.d(TAG, "Modify Completed");
            }
        }
    }

    /**
     * Records a local failure for one contact as a Message. arg1 holds the native id narrowed to
     * int, arg2 is 0, and the bundle sets is_local_error to 1 and is_server_error to 0. The
     * message stays in pendingMessages until the next database write.
     */
    private void addErrorMessage(long contactId) {
        Message message = Message.obtain();
        message.arg1 = (int) contactId;
        message.arg2 = 0;
        Bundle bundle = new Bundle();
        bundle.putInt("is_local_error", 1);
        bundle.putInt("is_server_error", 0);
        message.setData(bundle);
        pendingMessages.add(message);
    }

    // Position of the contact with the given native id, or 0 when it is not in the list.
    private int findIndexOfContact(CopyOnWriteArrayList<ContactMetadata> contacts, long lastUserUpdated) {
        // Linear scan that stops at the first match. A missing id and a match at position 0 both
        // return 0, so callers cannot tell them apart.
        int size = contacts.size();
        int index = 0;
        for (int inner = 0; inner < size; inner++) {
            if (contacts.get(inner).getNativeContactId() == (lastUserUpdated)) {
                index = inner;
                break;
            }
        }
        return index;
    }

    /**
     * Returns ContactCreator's jCard array for one native id; callers treat null or empty as a
     * failure.
     */
    private JSONArray createJcard(long contactId) throws JSONException {
        String id = String.valueOf(contactId);
        ContactCreator contactCreator = getContactCreator();

        return contactCreator.createSingleContact(id, context);
    }
	
}
