/*
 * Copies contacts handed in by callers into the device address book and reports progress through a
 * ResultReceiver and registered listeners. copyContact picks one of three paths: an ignore-list
 * copy, a restore copy that puts every contact into one chosen account, or a change-log copy that
 * sorts contacts into add and update lists using the guid-to-server-version map read from the
 * app's RawContacts table. Unless an ignore list is handed back or no contacts are given, the run
 * ends in finishCopy. finishCopy gives the lists to NativeAddressBookManager and then calls
 * contactCopiedToNativeAPI, which reports copied guids to the server and deletes them from the
 * CopyContact table once the server answers. The four contact lists, the counters and
 * copyResultCode are instance state shared across these steps, so each run starts by resetting
 * them.
 */
package com.vallelia.jio.jiosdk.contact;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.provider.ContactsContract;

import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.contact.copy.NativeAddressBookManager;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMCopyContactManager implements IAMCopyManager {

    private static final String TAG = AMCopyContactManager.class.getSimpleName();
    private final Context context;
    private final IHttpManager httpManager;
    private final IDBController dbController;
    /**
     * Contacts to insert as new raw contacts; filled by the prepare methods or by an ignore-list
     * copy, and emptied by resetCopyState.
     */
    private CopyOnWriteArrayList<Contact> contactsToAdd = new CopyOnWriteArrayList<Contact>();
    private CopyOnWriteArrayList<Contact> ignoredContacts = new CopyOnWriteArrayList<Contact>();
    private CopyOnWriteArrayList<Contact> ignoreList = new CopyOnWriteArrayList<Contact>();
    /**
     * Contacts whose native raw contact still exists; they go to the update call instead of being
     * inserted.
     */
    private CopyOnWriteArrayList<Contact> contactsToUpdate = new CopyOnWriteArrayList<Contact>();
    /**
     * Map passed to the last non-empty copyContact call, keyed by guid; it is the caller's own
     * map, so the clear in prepareChangeLog empties it for the caller too.
     */
    private HashMap<String, Contact> contacts = null;
    private NativeAddressBookManager nativeAddressBookManager;
    /**
     * Guid to server_version, loaded from RawContacts at the start of a change-log copy and
     * cleared when it ends; a key found here marks a contact as already known.
     */
    private ConcurrentHashMap<String, Integer> serverVersions;
    /**
     * Listeners for copy-state broadcasts; every change to this list and every copy of it is made
     * under a lock on the list itself.
     */
    private ArrayList<ISdkEventInterface.SdkEventListner> queueListeners;
    /**
     * Result of the last native add or update call. The value 500 marks a failed copy, whether
     * NativeAddressBookManager returned it or finishCopy set it on an exception.
     */
    private int copyResultCode;
    private int alreadyPresentCount;
    /**
     * Sum of the sizes of the add and update lists given to NativeAddressBookManager; copyContact
     * resets it to zero.
     */
    private int copiedCount;
    /**
     * Selects prepareRestoreContacts over prepareChangeLog and is passed on to
     * NativeAddressBookManager.
     */
    private boolean fromRestore;
    private CopyOnWriteArrayList<String> accountNames;

    public AMCopyContactManager(Context context, IDBController dbController, IHttpManager uploadManager) {
        this.context = context;
        this.dbController = dbController;
        this.httpManager = uploadManager;
        nativeAddressBookManager = new NativeAddressBookManager(context, dbController);
        queueListeners = new ArrayList<ISdkEventInterface.SdkEventListner>();
    }

    /**
     * Empties all four lists and clears the saving flag in AMUtils; every prepare path calls it
     * first, so contacts from an earlier run are not copied again.
     */
    private void resetCopyState() {
        contactsToAdd.clear();
        contactsToUpdate.clear();
        ignoredContacts.clear();
        ignoreList.clear();
        AMUtils.setContactSavingState(false);
    }

    /**
     * Sorts the change-log map into contactsToAdd and contactsToUpdate, so serverVersions must
     * already be loaded. A key missing from serverVersions means a new contact. A known contact is
     * updated only if its mapped native_contact_id still names a live raw contact. Otherwise, if
     * its account is on the device, its stale mapping row is deleted and it is added again. Any
     * exception is printed and ends the loop, leaving the lists partly filled.
     */
    private void prepareContacts() {
        try {
            boolean isparentFound = false;
            Set<String> keys = contacts.keySet();
            dbController.amGetGoogleAccountList();
            // Names of accounts on the device, compared below with each contact's account name.
            accountNames = AMUtils.getAccounts(context);
            for (String key : keys) {
                Contact contact = contacts.get(key);
                if (contact == null) {
                    continue;
                }
                //Insert into the db loop
                if (!serverVersions.containsKey(key)) {
                    //contacts of accounts not on this device go to the device account

                    if (!accountNames.contains(contact.getAccountName())) {
                        contact.setAccountName("vnd.sec.contact.phone");
                        contact.setAccountType("vnd.sec.contact.phone");
                    }
                    contactsToAdd.add(contact);
                } else {
                    //known contacts: update if the native raw contact still exists
                    String key1 = contact.getUid();
                    ContentResolver cr = context.getContentResolver();
                    // Looks up the native raw contact id stored for this contact's uid in the
                    // app's RawContacts table.
                    Cursor nativeCursor = cr.query(AmikoDataBaseContract.RawContacts.getContentURI(), new String[]{"native_contact_id"}, "global_unique_id=?", new String[]{String.valueOf(key1)}, null);
                    isparentFound = false;
                    // With a null cursor the contact skips the update check and falls through to
                    // be added.
                    if (nativeCursor != null) {
                        if (nativeCursor.moveToFirst()) {
                            int parent = nativeCursor.getInt(0);
                            // A mapping row alone is not enough, because the native row may since
                            // have been removed or flagged deleted; rawContactExists checks for
                            // that.
                            if (rawContactExists(parent))
                                isparentFound = true;
                        } else {
                            isparentFound = false;
                        }
                        nativeCursor.close();
                        if (isparentFound) {
                            contactsToUpdate.add(contact);
                            continue;
                        }
                    }

                    //contacts of accounts not on this device go to the device account
                    if (accountNames.contains(contact.getAccountName())) {
                        // The contact's account still exists, so only its stale mapping row is
                        // removed before the contact is added again under that account.
                        context.getContentResolver().delete(AmikoDataBaseContract.RawContacts.getContentURI(), "global_unique_id=?", new String[]{String.valueOf(key1)});
                    } else {
                        contact.setAccountName("vnd.sec.contact.phone");
                        contact.setAccountType("vnd.sec.contact.phone");
                    }
                    contactsToAdd.add(contact);
                }
            }
            JioLog.d(TAG, "--- Copy:: Add Count:" + contactsToAdd.size());
            JioLog.d(TAG, "--- Copy:: Modified Count:" + contactsToUpdate.size());
            JioLog.d(TAG, "--- Copy:: Ignored Count:" + ignoreList.size());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes contact_info rows that are both on the ignore list and flagged as restore rows;
     * called when an ignore-list copy arrives with nothing to copy.
     */
    private void deleteIgnoreListData() {
        dbController.amDeleteData("contact_info", "is_ignore_list=1 AND is_restore=1", null);

    }

    /**
     * Clears the ignore flag on every flagged contact_info row, because those contacts are about
     * to be copied.
     */
    private void resetIgnoreList() {
        ContentValues contactInfoValues = new ContentValues();
        contactInfoValues.put("is_ignore_list", 0);
        dbController.amUpdateContacts("contact_info", contactInfoValues, "is_ignore_list=1", null);
    }

    /**
     * Puts every contact into contactsToAdd under the restore account, which is read by id from
     * preferences. A known device account supplies its own name and type. The id "Device" selects
     * the 'vnd.sec.contact.phone' pair. Any other unmatched id falls back to NATIVE_ACCOUNT_NAME
     * and NATIVE_ACCOUNT_TYPE. Nothing goes to the update list on this path.
     */
    private void prepareRestoreContacts() {
        // Copying into a TreeMap makes the loop visit guids in sorted order.
        Set<String> contactDatas = new TreeMap<String, Contact>(contacts).keySet();
        resetCopyState();
        HashMap<String, Account> accountMap = AMUtils.getAccountsMap(context);
        String accountId = AMPreferences.getString(context, "restore_selected_account_id");
        Account account = accountMap.get(accountId);
        for (String key : contactDatas) {
            Contact contact = contacts.get(key);
            if (contact == null) {
                continue;
            }

            if (account != null) {
                contact.setAccountName(account.name);
                contact.setAccountType(account.type);
            } else {
                if (accountId.equalsIgnoreCase("Device")) {
                    contact.setAccountName("vnd.sec.contact.phone");
                    contact.setAccountType("vnd.sec.contact.phone");
                } else {
                    contact.setAccountName(AMDBConstant.NATIVE_ACCOUNT_NAME);
                    contact.setAccountType(AMDBConstant.NATIVE_ACCOUNT_TYPE);
                }
            }

            contactsToAdd.add(contact);
        }
    }

    /**
     * Left empty, like the other upload, sync and event callbacks of the interface below; calling
     * them has no effect in this manager.
     */
    @Override
    public void sendUploadQueuedStatusToReceiver(List<ISdkEventInterface.UploadDataPacket> filesToBackup,
                                                 Exception ex, List<JioFile> filesToDelete) {

    }

    @Override
    public void sendUploadMetadataToReceiver(ISdkEventInterface.UploadDataPacket dataPacket, Long totalsize,
                                             Long size, SdkEvents.EventsStatus status, JioTejException jioTejException,
                                             JioFile file, JSONObject batchResponse) {

    }


    @Override
    public void triggerUpload() {

    }

    @Override
    public void setNetworkStatus(boolean connected) {


    }

    @Override
    public void addUploadQueueListener(IBaseUploadListener uploadQueueListener) {

    }

    @Override
    public void removeUploadQueueListener(IBaseUploadListener uploadQueueListener) {

    }

    /**
     * Passed on to NativeAddressBookManager, which does the writes; the lists and counters here
     * stay as they are.
     */
    @Override
    public void abortCopy() {
        nativeAddressBookManager.abortCopy();
    }


    @Override
    public void pushToQueue(String tag, List<Uri> listOfFilePath, SdkEvents.UPLOAD_TO uploadTo, int multiplePhotoUpload, String sourcePath) throws FileNotFoundException {

    }


    @Override
    public void forceFileRefresh() {


    }


    @Override
    public void onInitSyncCompleted() {


    }

    @Override
    public void onSyncCompleted() {

    }

    @Override
    public void onPublishBatteryStatus(BatteryInfo batteryInfo) {

    }

    @Override
    public void onMessageBackupEventReceived(Bundle bundle) {

    }

    @Override
    public void onContactBackupEventReceived(Bundle bundle) {

    }

    @Override
    public void onContactRestoreHandleEvent(Bundle bundle) {

    }

    /**
     * Matching is by simple class name, so two listener classes with equal simple names also
     * replace each other, and the replacing listener moves to the end of the list. The scan runs
     * before the lock is taken. A null listener is ignored.
     */
    @Override
    public void addQueueListener(ISdkEventInterface.SdkEventListner listner) {
        // a listener of the same class replaces the registered one
        int existingIndex = -1;
        if (queueListeners != null && listner != null) {
            for (int i = 0; i < queueListeners.size(); i++) {
                ISdkEventInterface.SdkEventListner existing = queueListeners.get(i);
                if (existing != null && existing.getClass().getSimpleName().equals(listner.getClass().getSimpleName())) {
                    existingIndex = i;
                    break;
                }
            }
        }
        if (listner != null) {
            synchronized (queueListeners) {
                if (existingIndex == -1) {
                    queueListeners.add(listner);
                } else {
                    queueListeners.remove(existingIndex);
                    queueListeners.add(listner);
                }
            }
        }
    }

    @Override
    public void removeQueueListener(ISdkEventInterface.SdkEventListner listner) {

        synchronized (queueListeners) {
            queueListeners.remove(listner);
        }
    }

    @Override
    public void pauseUpload(boolean isSdkSystem, boolean isStopped) {


    }

    @Override
    public void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {


    }

    @Override
    public void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {
    }

    @Override
    public void clearUpload() {
    }

    /**
     * Drops the caller's contact map and resets the lists. It then tells listeners that no copy is
     * running and clears the report guard, so the next contactCopiedToNativeAPI can send a
     * request.
     */
    @Override
    public void clearDataOnLogout() {
        contacts = null;
        serverVersions = new ConcurrentHashMap<String, Integer>();
        resetCopyState();
        broadcastCopyState(false);
        nativeCopyInProgress = false;

    }

    /**
     * Only broadcasts the flag to listeners; no copy is started or stopped.
     */
    @Override
    public void setCopyState(boolean copyInProgress) {
        broadcastCopyState(copyInProgress);
    }




    /**
     * Guard set while a report of copied guids is in flight; the request callback or an exception
     * clears it, and until then it blocks overlapping reports.
     */
    private boolean nativeCopyInProgress;


    /**
     * Reports the guids of copied contacts to the server. It does nothing when a report is already
     * pending, the network is down or the CopyContact table is empty. The guids are wrapped as
     * {"contacts":[...]} and sent as a NATIVE_COPY_SUCCESS request, and the callback deletes the
     * same guids once the server responds.
     */
    @Override
    public void contactCopiedToNativeAPI() {
        if (!nativeCopyInProgress) {
            if (NetworkStateUtil.isNetworkConnected(context)) {
                try {
                    Cursor cursor = context.getContentResolver().query(
                            AmikoDataBaseContract.CopyContact.getContentURI(), new String[]{"server_guid"}, null, null, null
                    );

                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            // Set before the request is sent, so a second call made in the
                            // meantime returns at once.
                            nativeCopyInProgress = true;
                            JSONObject obj = buildContactIdsJson(cursor);
                            httpManager.amikoAsyncOperations(RequestType.NATIVE_COPY_SUCCESS, obj.toString(), getNativeCopyCallback(obj));
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    // No request callback will clear the guard after this failure, so it is
                    // cleared here to let the next report run.
                    nativeCopyInProgress = false;
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Entry point for a copy run. With isFromIgnoreCopy the ignore list is copied as new contacts,
     * and code 1 replaces the passed list with the one stored in the database. A non-empty list
     * has its flags cleared and goes to contactsToAdd; an empty one has its stored rows deleted,
     * and finishCopy still runs. Otherwise a non-empty map is stored and prepared according to
     * code and fromRestore, while an empty map only sends 10005 with no data.
     */
    @Override
    public void copyContact(HashMap<String, Contact> contacts, ArrayList<Contact> ignoreList, boolean isFromIgnoreCopy, ResultReceiver receiver, int code, boolean fromRestore) throws IOException, RemoteException, OperationApplicationException {
        // The counters are reset here rather than in resetCopyState, so each count covers exactly
        // one run.
        this.fromRestore = fromRestore;
        alreadyPresentCount = 0;
        copiedCount = 0;

        if (isFromIgnoreCopy) {
            resetCopyState();
            if (code == 1) {
                ignoreList = dbController.amGetIgnoreList();
            }

            if (!ignoreList.isEmpty()) {
                resetIgnoreList();
                JioLog.d(TAG, "Added Size::" + contactsToAdd.size() + ",Ignored list::" + ignoreList.size());
                // Added after resetCopyState emptied the lists, so these are the only contacts
                // copied on this path.
                contactsToAdd.addAll(ignoreList);
            } else {
                deleteIgnoreListData();
            }
            startProcessCopy(receiver);
        } else {

            if (contacts.size() > 0) {
                this.contacts = contacts;
                processCopyCode(code, receiver);
                JioLog.d(TAG, "END OF COPY");
            } else {
                receiver.send(10005, null);
            }


        }


    }

    /**
     * Builds the response handler for a report request. Both outcomes clear nativeCopyInProgress
     * so the next report can run, but only a response deletes rows.
     */
    public AmikoHttpManager.IResponseCallback getNativeCopyCallback(final JSONObject object) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onFault(JioTejException e) {
                nativeCopyInProgress = false;
            }

            @Override
            public void onResponse(Message message) {
                try {

                    // Turns the JSON array text into an SQL IN list: for example ["g1","g2"]
                    // becomes ('g1','g2'), giving the selection server_guid IN ('g1','g2').
                    String commaallStringSeparated = object.getJSONArray("contacts").toString().replaceAll("\"", "'").replaceAll("\\[", "\\(").replaceAll("\\]", "\\)");

                    context.getContentResolver().delete(
                            AmikoDataBaseContract.CopyContact.getContentURI(), "server_guid IN " + commaallStringSeparated, null
                    );
                } catch (JSONException e) {
                    // On a JSON error nothing is deleted, so the same rows are read again by the
                    // next report.
                    e.printStackTrace();
                }
                nativeCopyInProgress = false;
            }
        };
    }

    /**
     * Skips all preparation and copies whatever the lists hold now; the ignore path in copyContact
     * calls it right after filling contactsToAdd.
     */
    @Override
    public void startProcessCopy(ResultReceiver receiver) throws IOException, RemoteException, OperationApplicationException {
        finishCopy(receiver);
    }

    @Override
    public void resumeUpload(boolean turnOnWifi, ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {
    }

    @Override
    public void cancelUploadWithoutresume() {
    }

    @Override
    public void cancelSingleUpload(String file, String text, ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener) {
    }

    /**
     * Runs the change-log path: loads the server versions, sorts contacts with prepareContacts,
     * then clears both maps. serverVersions is therefore valid only during this call, and the
     * contacts map is empty afterwards. The elapsed time is logged.
     */
    private void prepareChangeLog() {
        long startTime = System.currentTimeMillis();
        resetCopyState();
        serverVersions = loadServerVersions();
        prepareContacts();
        if (!serverVersions.isEmpty()) {
            serverVersions.clear();
        }

        if (!contacts.isEmpty()) {
            contacts.clear();
        }
        long endTime = System.currentTimeMillis();
        JioLog.d(TAG, "Copy To Native:: Change Log Performance:-->" + (endTime - startTime));
    }

    /**
     * Sends 10010 and broadcasts true, writes the lists, then broadcasts false. Unless the
     * rollback_state preference is set, it then reports the outcome. A result code of 500 sends
     * 500. Otherwise, when either count is positive, the counts go in a bundle, sent with 10009 if
     * nothing was copied and with 10005 if at least one contact was. For example, 3 copied and 0
     * already present send 10005 with contacts_copied 3; with both counts zero nothing follows
     * 10010.
     */
    private void finishCopy(ResultReceiver receiver) {
        broadcastCopyState(true);
        receiver.send(10010, null);
        try {
            addAndUpdateContacts(receiver);
        } catch (RemoteException | OperationApplicationException | IOException e) {
            e.printStackTrace();
            AMUtils.setContactSavingState(false);
            copyResultCode = 500;
        }
        broadcastCopyState(false);

        if (!AMPreferences.getBoolean(context, "rollback_state")) {
            if (copyResultCode == 500) {
                receiver.send(500, null);
            } else {
                if (copiedCount > 0 || alreadyPresentCount > 0) {
                    Bundle data = new Bundle();
                    data.putInt("contacts_copied", copiedCount);
                    data.putInt("contacts_already_present", alreadyPresentCount);

                    if (copiedCount < 1) {
                        receiver.send(10009, data);
                    } else {
                        receiver.send(10005, data);
                    }
                }
            }
        }
    }

    /**
     * Adds first and then updates, skipping the updates when the add returned 500. copiedCount
     * grows by the size of each list handed over, not by the rows confirmed as written: 4 adds and
     * 2 updates give 6. Ends by reporting the copied guids to the server.
     */
    private void addAndUpdateContacts(ResultReceiver receiver) throws SQLiteException, IllegalArgumentException, IllegalStateException, RemoteException, OperationApplicationException, IOException {
        copyResultCode = 0;
        nativeAddressBookManager.isFromRestore(fromRestore);
        if (contactsToAdd.size() > 0) {
            // The receiver is given to NativeAddressBookManager only when there is something to
            // add.
            nativeAddressBookManager.setResultReceiver(receiver);
            copyResultCode = nativeAddressBookManager.addContactToNativeAddressBook(context, contactsToAdd);
            copiedCount += contactsToAdd.size();
        }

        // The saving flag is cleared here, between the add and update steps, as well as at the
        // next reset.
        AMUtils.setContactSavingState(false);
        if (contactsToUpdate.size() > 0 && copyResultCode != 500) {
            copyResultCode = nativeAddressBookManager.updateContactfromNativeAddressbook(context, contactsToUpdate);
            copiedCount += contactsToUpdate.size();
        }

        contactCopiedToNativeAPI();

    }


    /**
     * Collects column 0 of every row into a "contacts" array. A null or empty cursor gives an
     * empty object with no such key, so the caller checks the row count first.
     */
    private JSONObject buildContactIdsJson(Cursor cursor) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (null != cursor && cursor.moveToFirst()) {
            JSONArray jsonArray = new JSONArray();
            do {
                jsonArray.put(cursor.getString(0));
            } while (cursor.moveToNext());
            jsonObject.put("contacts", jsonArray);
        }
        return jsonObject;
    }


    /**
     * Maps each global_unique_id in the app's RawContacts table to its server_version. With no
     * rows, moveToFirst fails, isAfterLast is true at once and the map stays empty. A repeated
     * guid keeps the version of the later row, and a null cursor also yields an empty map.
     */
    private ConcurrentHashMap<String, Integer> loadServerVersions() {
        ConcurrentHashMap<String, Integer> versionMap = new ConcurrentHashMap<String, Integer>();
        String[] GUID_COLUMNS = new String[]{"global_unique_id", "server_version"};

        Cursor cursor = context.getContentResolver().query(AmikoDataBaseContract.RawContacts.getContentURI(), GUID_COLUMNS, null, null, null, null);
        String guId;
        int version;

        if (null != cursor) {
            cursor.moveToFirst();
            int guidIndex = cursor.getColumnIndexOrThrow("global_unique_id");
            int versionIndex = cursor.getColumnIndexOrThrow("server_version");

            while (!cursor.isAfterLast()) {
                guId = cursor.getString(guidIndex);
                version = cursor.getInt(versionIndex);
                versionMap.put(guId, version);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return versionMap;
    }

    /**
     * The code travels as a string to sendResultByCode, which parses it back into an int.
     */
    private void processCopyCode(int code, ResultReceiver receiver) {
        sendResultByCode(String.valueOf(code), receiver);
    }

    /**
     * Listeners receive a bundle with key1 set to 105 and key2 set to the in-progress flag.
     */
    private void broadcastCopyState(boolean copyInProgress) {
        Bundle broadcastInfo = new Bundle();
        broadcastInfo.putInt("am_intent_string_key1", 105);
        broadcastInfo.putBoolean("am_intent_string_key2", copyInProgress);
        notifyListeners(broadcastInfo);
    }

    /**
     * Listeners are copied under the lock and called outside it, so a listener may add or remove
     * listeners while being notified without disturbing the loop.
     */
    private void notifyListeners(Bundle broadcastInfo) {
        List<ISdkEventInterface.SdkEventListner> listeners;
        synchronized (queueListeners) {
            listeners = new ArrayList<ISdkEventInterface.SdkEventListner>(queueListeners);
        }
        for (ISdkEventInterface.SdkEventListner listener : listeners) {
            if (listener != null) {
                listener.onBroadcastInfoStateAmiko(broadcastInfo);
            }
        }
    }

    /**
     * Prepares the lists according to fromRestore, then either hands the ignore list back or
     * finishes the copy. With a non-empty ignore list the receiver gets 10008 with
     * ignore_list_code, plus the list itself unless the code is 1, and no copy is made. Both
     * prepare methods call resetCopyState, which empties that list first.
     */
    private void sendResultByCode(String code, ResultReceiver receiver) {
        if (!fromRestore) {
            prepareChangeLog();
        } else {
            prepareRestoreContacts();
        }

        if (ignoreList.size() > 0) {
            Bundle data = new Bundle();

            if (Integer.parseInt(code) != 1) {
                data.putParcelableArrayList("am_intent_string_key1", new ArrayList<Contact>(ignoreList));
            }
            data.putInt("ignore_list_code", Integer.parseInt(code));
            receiver.send(10008, data);
        } else {
            finishCopy(receiver);
        }
    }

    /**
     * True only when the platform raw contact with this id exists and its deleted flag is 0, so
     * rows pending deletion count as missing.
     */
    private boolean rawContactExists(int rawContactId) {
        String[] projection = new String[]{"version"};
        String selection = "_id=? AND deleted=?";
        String[] selectionArgs = new String[]{String.valueOf(rawContactId), "0"};
        Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, selectionArgs, null);
        boolean result = false;

        if (cursor != null) {
            result = cursor.moveToFirst();
            cursor.close();
        }
        return result;
    }

}
