/*
 * Downloads the user's contacts from the server one page at a time, sorts each page into added,
 * modified and deleted contacts against the copies cached locally, and writes them into the local
 * contact database. startCabDataDownloading runs CabDownloadTask, which calls requestCabPage. The
 * request's callback keeps the JSON body in cabResponse and passes it to PostNetworkExecution on
 * the serial executor, where the page is parsed, classified and applied. After a successful page,
 * onDownloadResult starts the next download, so pages chain while responses carry a "next" key and
 * each step succeeds. The shared isAborted flag makes most stages drop pending work while contacts
 * are being deleted, and the "cab_downloading_status" preference records progress across network
 * changes.
 */
package com.vallelia.jio.jiosdk.contact.cab;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.autobackup.event.AMBackupEvent;
import com.vallelia.jio.jiosdk.cacheimplementation.CountsCache;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMConstants;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AccountSettingsModel;
import com.vallelia.jio.jiosdk.contact.CABContact;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.contact.parser.JCardParser;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.service.AMContactPhotoUploadService;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.google.gson.Gson;
/**
 * Allows one page request at a time: isDownloading rejects overlapping requests, and downloadTask
 * is replaced whenever a new download starts.
 */
public class AMCabManager implements IAMCabManager {

    public static final String TAG = "AMCabManager";

    /**
     * Set true by deleteAllContacts and deleteCabData and set back to false by a Handler callback
     * 2000 ms later; while it is true, responses, page processing and database writes are dropped.
     */
    private boolean isAborted;
    private Context context;
    /**
     * True from the moment requestCabPage issues a request until handleDownloadResult, onFault or
     * an aborted response clears it.
     */
    private boolean isDownloading;
    private IHttpManager httpManager;
    private IDBController dbController;
    /**
     * Most recent page-processing task, kept so that logout can cancel it.
     */
    private PostNetworkExecution postNetworkTask;
    /**
     * Latest non-null receiver passed to requestCabPage; handleNetworkChange reuses it to resume,
     * and deleteCabData reports to it when no delete receiver has been set.
     */
    private ResultReceiver cabReceiver;
    /**
     * Set by deleteAllContacts; once it is non-null, deleteCabData reports to it instead of
     * cabReceiver.
     */
    private ResultReceiver deleteReceiver;
    /**
     * JSON body of the latest page that returned status 200; PostNetworkExecution reads its "next"
     * link here, and its onPostExecute sets this back to null.
     */
    private JSONObject cabResponse = null;
    /**
     * Task that issues the current page request; startCabDataDownloading cancels it before
     * starting another.
     */
    CabDownloadTask downloadTask = null;
    /**
     * Result of AMUtils.startSampling for the current request, handed back to stopSampling when
     * the response or fault arrives.
     */
    private boolean samplingActive;


    public AMCabManager(Context context, IDBController iDBController,
            IHttpManager httpManager) {
        this.context = context;
        this.httpManager = httpManager;
        this.dbController = iDBController;
    }

    /**
     * Releases the context, database and HTTP references and clears the in-progress flag.
     */
    private void clearState() {
        context = null;
        dbController = null;
        httpManager = null;
        isDownloading = false;
    }

    @Override
    public void clearDataOnLogout() {
        if (postNetworkTask != null) {
            postNetworkTask.cancel(false);
        }
        clearState();
    }

    @Override
    public void deleteAllContacts(ResultReceiver resultReceiver) {
        try {
            this.deleteReceiver = resultReceiver;
            // Raised before the request is sent, so page responses that arrive during the delete
            // are ignored.
            isAborted = true;
            httpManager.amikoAsyncOperations(RequestType.DELETE_ALL_CONTACTS, null,
                    createDeleteCallback());

        } catch (IOException | JSONException | JioServerException e) {
            e.printStackTrace();

            //Informing failure
            if (deleteReceiver != null) {
                // Failure is reported with no Bundle here; the fault callback sends the same code
                // with the exception attached.
                deleteReceiver.send(45679, null);
            }

            //Below stmt is required, there can happen a chance where few more cab response can
            // come
            // as in Big files, therefore aborting pending responses for few seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAborted = false;
                }
            }, 2000);

        }

    }


    /**
     * Clears the local tables, resets the contact-backup settings, removes backup preferences and
     * reports success, all while isAborted is true.
     */
    @Override
    public void deleteCabData() {
        isAborted = true;
        if (dbController != null) {
            dbController.clearAmikoTables();
        }
        CopyOnWriteArrayList<SettingModel> settingModels = SharedSettingManager.getInstance()
                .getCurrentAppSettings(context);
        if (settingModels != null) {
            // Each setting model is edited in place: auto backup is switched to "0", contact
            // backup to "1", and the account setting gets one enabled entry for each account.
            for (SettingModel model : settingModels) {
                if (JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS.getId()
                        == model.getSettingID()) {
                    model.setCurrentValue("0");
                } else if (JioConstant.AppSettings.BACKUP_CONTACTS.getId()
                        == model.getSettingID()) {
                    model.setCurrentValue("1");
                } else if (JioConstant.AppSettings.ACCOUNT_SETTING.getId()
                        == model.getSettingID()) {
                    SettingModel contactSettingModel = new SettingModel();
                    contactSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_CONTACTS
                            .getName());
                    // The probe model carries only the BACKUP_CONTACTS name; indexOf returns the
                    // position of the list element equal to it under SettingModel.equals, or -1.
                    int settingModelIndex = settingModels.indexOf(contactSettingModel);
                    ArrayList<AccountSettingsModel> accountSettingsModelArrayList = new
                            ArrayList<AccountSettingsModel>();
                    CopyOnWriteArrayList<String> accountsForSettings = AMUtils
                            .getAccountsForSettings(context);
                    if (accountsForSettings.size() == 0) {//If no account as settings
                        // The bounds check accepts indexes from 1 to size-1, so a -1 from indexOf
                        // skips the update.
                        if (settingModelIndex > 0 && settingModelIndex < settingModels.size()) {
                            settingModels.get(settingModelIndex).setCurrentValue("0");
                        }
                        // With no accounts, the account setting keeps its current account list and
                        // the loop moves on to the next model.
                        continue;
                    }
                    for (String accountStr : accountsForSettings) {
                        AccountSettingsModel accountSetting = new AccountSettingsModel();
                        accountSetting.setCurrentValue(accountStr);
                        accountSetting.setEnabled(true);
                        accountSettingsModelArrayList.add(accountSetting);
                    }
                    model.setAccountSettingsModelList(accountSettingsModelArrayList);

                    if (settingModelIndex > 0 && settingModelIndex < settingModels.size()) {
                        settingModels.get(settingModelIndex).setCurrentValue("1");
                    }

                }
            }
            // The edited list is first applied to the account settings and then sent out through
            // updateCurrentSettingsInAllPackages.
            SettingHelper.getInstance().updateCurrentAccountSettings(context);
            SharedSettingManager.getInstance().updateCurrentSettingsInAllPackages(context,
                    settingModels, false, 1003);
        }
        // Clears the photo upload service's static shouldContinue flag.
        AMContactPhotoUploadService.shouldContinue = false;
        AMPreferences.putInt(context, "backup_status",
                AMBackupEvent.BackupEvents.BACKUP_COMPLETED.getId());
        // With the next-page URL cleared, the next requestCabPage sees null and writes status 2
        // again.
        AMPreferences.putString(context, "cab_next_page_url",
                null);

        // Status 1 is the same value that onDownloadResult writes when a download stops.
        AMPreferences.putInt(context, "cab_downloading_status", 1);

        // Removes the backup progress keys so that no earlier backup state survives the delete.
        AMPreferences.remove(context, "isAddCompleted");
        AMPreferences.remove(context, "cancel_backup_alarm_time");
        AMPreferences.remove(context, "total_records");
        AMPreferences.remove(context, "isModifiedCompleted");
        AMPreferences.remove(context, "isDeleteCompleted");
        AMPreferences.remove(context, "force_backup_battery");
        AMPreferences.remove(context, "force_backup");
        AMPreferences.remove(context, "active_transaction_id");
        AMPreferences.remove(context, "nothing_to_backup");
        AMPreferences.remove(context, "last_restore_time");

        //Informing success
        if (deleteReceiver == null && cabReceiver != null) {
            // cabReceiver gets 16 only while no delete receiver has been set; otherwise
            // deleteReceiver gets 45678.
            cabReceiver.send(16, null);
        } else if (deleteReceiver != null) {
            deleteReceiver.send(45678, null);
        }

        //Below stmt is required, there can happen a chance where few more cab response can come
        // as in Big files, therefore aborting pending responses for few seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // new Handler() binds to the Looper of the calling thread, so this reset runs on
                // that thread 2000 ms later.
                isAborted = false;
            }
        }, 2000);

    }

    /**
     * Deletes the contact_info row found for each contact's GUID, running one content-resolver
     * query per contact; contacts with no local row (id -1) are skipped. Unlike the insert and
     * modify loops, this one does not check isAborted.
     */
    public void deleteDataFromLocalDB(List<CABContact> cabContacts) {
        for (CABContact cabContact : cabContacts) {
            int contactId = findLocalContactId(cabContact.getContactGUID());
            if (contactId != -1) {
                String args[] = {String.valueOf(contactId)};
                dbController.amDeleteData("contact_info", "_id=?", args);
            }

        }
    }

    /**
     * Status 2 becomes 3 on disconnect, and status 3 restarts the download with the remembered
     * cabReceiver on reconnect; for example, losing the network during the first page and then
     * regaining it triggers a new startCabDataDownloading. Other statuses are left alone.
     */
    @Override
    public void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM new_state) {
        switch (new_state) {
            case TYPE_CONNECTED:
                if (AMPreferences.getInt(context, "cab_downloading_status") == 3) {
                    startCabDataDownloading(cabReceiver);
                }
                break;
            case TYPE_DISCONNECTED:
                if (AMPreferences.getInt(context, "cab_downloading_status") == 2) {
                    AMPreferences.putInt(context, "cab_downloading_status", 3);
                }
                break;
            default:
                break;
        }

    }

    /**
     * @param cabContacts List of contacts to add
     * @throws SQLiteException,IllegalArgumentException,IllegalStateException In case of improper
     *                                                                        data
     */
    public void insertParsedDataIntoLocalDB(List<CABContact> cabContacts)
            throws SQLiteException, IllegalStateException, IllegalArgumentException,
            JSONException {
        // Each jCard is parsed afresh and inserted as a CAB request. A JSON failure skips only
        // that contact, a raised isAborted stops the remaining ones, and database exceptions
        // propagate to the caller.
        for (CABContact cabContact : cabContacts) {
            if (isAborted) {
                break;
            }
            try {
                cabContact.setContact((Contact) new JCardParser()
                        .parseDataSource(cabContact.getJcard()));
                cabContact.setRequestType(AMDBConstant.RequestType.CAB);
                dbController.amExecuteQuery(AMDBConstant.DatabaseOperationType
                        .INSERT_INTO_CONTACTS_DB, cabContact);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses each jCard and finds the local row by GUID. When a row is found, it deletes that id's
     * address_book and device_Mapping rows and then rewrites the row depending on which deletes
     * removed something.
     */
    public void modifyDataIntoLocalDB(List<CABContact> cabContacts) throws JSONException {
        for (CABContact cabContact : cabContacts) {
            if (isAborted) {
                break;
            }
            try {
                cabContact.setContact((Contact) new JCardParser()
                        .parseDataSource(cabContact.getJcard()));

                int contactId = findLocalContactId(cabContact.getContactGUID());
                // The id is stored on the parsed contact even when it is -1, before the found
                // check.
                cabContact.getContact().setLocalDbContactId(contactId);
                if (contactId != -1) {
                    String args[] = {String.valueOf(contactId)};
                    long count = dbController.amDeleteData("address_book", "_id=?",
                            args);
                    long count1 = dbController
                            .amDeleteData("device_Mapping", "_id=?", args);

                    // For example, count 0 and count1 1 update contact_info but skip
                    // ADD_INTO_ADDRESS_BOOK; both at 0 leave the contact untouched.
                    if (count > 0 || count1 > 0) {
                        dbController
                                .amUpdateContacts("contact_info",
                                        toContentValues(cabContact), "_id=?", args);
                    }
                    if (count > 0) {
                        dbController
                                .amExecuteQuery(
                                        AMDBConstant.DatabaseOperationType.ADD_INTO_ADDRESS_BOOK,
                                        cabContact);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels any running download task with interruption and starts a new one on the cached
     * thread executor; the new task still returns early inside requestCabPage while isDownloading
     * is set.
     */
    @Override
    public void startCabDataDownloading(ResultReceiver cabReceiver) {

        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }

        downloadTask = new CabDownloadTask(cabReceiver);
        downloadTask.executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR
        );
    }

    /**
     * Wraps a single page request in a background task; doInBackground returns as soon as
     * requestCabPage does.
     */
    public class CabDownloadTask extends AMAsyncTask<Void, Void, Void> {
        ResultReceiver receiver;

        public CabDownloadTask(ResultReceiver cabReceiver) {
            receiver = cabReceiver;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            requestCabPage(receiver);
            return null;

        }

        @Override
        public void onPostExecute(Void result) {
            JioLog.d("onPostExecute","AMAsyncTask-------------------");
            // Status is reset to 1 only when no request is marked in progress at this point, for
            // example when requestCabPage returned early because isAborted was set.
            if (!isDownloading) {
                AMPreferences.putInt(context, "cab_downloading_status", 1);
            }
            // Clearing the field leaves startCabDataDownloading nothing to cancel next time.
            downloadTask = null;

        }
    }

    /**
     * Callback for the delete-all request. A fault reports 45679 with the exception stored under
     * "JIOSERVICE_EXCEPTION"; a response runs deleteCabData. Both paths schedule isAborted to
     * clear after 2000 ms.
     */
    private AmikoHttpManager.IResponseCallback createDeleteCallback() {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onFault(JioTejException fault) {
                if (deleteReceiver != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("JIOSERVICE_EXCEPTION", fault);

                    //Informing failure
                    deleteReceiver.send(45679, bundle);
                }

                //Below stmt is required, there can happen a chance where few more cab response can
                // come
                // as in Big files, therefore aborting pending responses for few seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isAborted = false;
                    }
                }, 2000);

            }

            @Override
            public void onResponse(Message message) {
                // deleteCabData also schedules its own reset, so a successful delete posts two
                // delayed resets.
                deleteCabData();

                //Below stmt is required, there can happen a chance where few more cab response can
                // come as in Big files, therefore aborting pending responses for few seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isAborted = false;
                    }
                }, 2000);
            }
        };
    }

    /**
     * Reports one page outcome. Abort or failure sends 13 and turns status 2 back into 1; success
     * sends 14 and starts the next page right away. Every path except abort then sends 16.
     */
    private void onDownloadResult(boolean success, ResultReceiver cabReceiver) {
        if (isAborted) {
            int downloadingState = AMPreferences
                    .getInt(context, "cab_downloading_status");
            if (downloadingState == 2) {
                AMPreferences.putInt(context, "cab_downloading_status", 1);
            }
            cabReceiver.send(13, null);
            return;
        }
        if (!success) {
            int downloadingState = AMPreferences
                    .getInt(context, "cab_downloading_status");
            if (downloadingState == 2) {
                AMPreferences.putInt(context, "cab_downloading_status", 1);
            }
            //Inform failure
            cabReceiver.send(13, null);

        } else {
            //Inform success and request the next page
            cabReceiver.send(14, null);
            // This call is what walks through the pages; the new request passes the isDownloading
            // guard because handleDownloadResult has already cleared the flag.
            startCabDataDownloading(cabReceiver);

        }
        // For example, a successful page produces 14, the next request, then 16, while a failed
        // page produces 13 and then 16.
        cabReceiver.send(16, null);


    }

    /**
     * Queues the stored body on SERIAL_EXECUTOR, so pages are processed one after another;
     * PostNetworkExecution reports through the cabReceiver field.
     */
    private void executePostNetwork(ResultReceiver cabReceiver) {
        AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " Post Network Execution " +
                "called");
        if (cabResponse != null) {
            if (isAborted) {
                return;
            }
            postNetworkTask = new PostNetworkExecution();
            postNetworkTask
                    .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, cabResponse.toString(),
                            cabReceiver);
        } else {
            // With no stored body, only the in-progress flag is cleared and the receiver is not
            // told anything.
            isDownloading = false;
        }
    }

    /**
     * Request Server for cab contact page.
     *
     * @param cabReceiver receiver for download results
     */
    private void requestCabPage(ResultReceiver cabReceiver) {
        // The abort check comes first, then the receiver is remembered, then the isDownloading
        // guard, so a duplicate call that is rejected still updates cabReceiver.
        if (isAborted) {
            return;
        }
        if (cabReceiver != null) {
            this.cabReceiver = cabReceiver;
        }
        if (isDownloading) {
            // Downloading already in progress,
            // don't allow new downloading
            return;
        }
        isDownloading = true;
        // Sampling started here is stopped in the response or fault callback.
        samplingActive = AMUtils.startSampling();
        String next_url = AMPreferences.getString(context,
                "cab_next_page_url", null);
        // A null next-page URL means no earlier page has supplied one, so status 2 is written.
        if (next_url == null) {
            AMPreferences.putInt(context, "cab_downloading_status", 2); // First page is in progress
        }
        try {
            if (httpManager != null) {
                httpManager.amikoAsyncOperations(RequestType.CAB, null, createDownloadCallback());
            }
        } catch (IOException | JSONException e) {
            // A request that cannot be sent is reported the same way as a failed page.
            e.printStackTrace();
            handleDownloadResult(false, this.cabReceiver);
        } catch (JioServerException e) {
            e.printStackTrace();
            handleDownloadResult(false, this.cabReceiver);
        }

    }

    /**
     * Load cached contacts from local DB
     *
     * @return cached contact ids mapped with server_contact_version
     */
    private ConcurrentHashMap<String, Integer> loadCachedContactVersions() {
        // Queries the contact view for rows with is_cab_cached = 1, ordered by _id, and maps each
        // global_unique_id to its server_contact_version; a later row with the same id overwrites
        // an earlier one. A null cursor gives an empty map, and ConcurrentHashMap throws on a null
        // key.
        ConcurrentHashMap<String, Integer> cachedVersions = new ConcurrentHashMap<String,
                Integer>();
        String[] cols = new String[]{"global_unique_id",
                "server_contact_version"};
        String selection = "is_cab_cached" + "=?";
        String[] params = new String[]{String.valueOf(1)};

        Cursor cursor = context.getContentResolver().query(
                AmikoDataBaseContract.getContactViewContentURI(), cols,
                selection, params, "_id");
        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String key = cursor.getString(cursor
                        .getColumnIndex("global_unique_id"));
                int version = cursor.getInt(cursor
                        .getColumnIndex("server_contact_version"));
                cachedVersions.put(key, version);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return cachedVersions;
    }

    /**
     * Processes one stored page off the main thread: parse it with Gson, classify it against the
     * cache, apply it to the database, save the next link, then report success.
     */
    public class PostNetworkExecution extends AMAsyncTask<Object, String, Boolean> {

        @Override
        public Boolean doInBackground(Object... objects) {
            // When the task is cancelled, the context is gone or isAborted is set, the next-page
            // URL is cleared so that a later download starts at the first page again.
            if (isCancelled() || context == null || isAborted) {
                // Clear next page url
                AMPreferences.putString(context, "cab_next_page_url", null);

                return false;
            }
            // objects[0] is the JSON string passed by executePostNetwork; objects[1] is not read.
            String response = (String) objects[0];
            String nextLink = null;
            AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp()+" Response Received in post network execution::");
            ContactResponseModel contactResponseModel = parseResponse(response);
            int contactsSize = contactResponseModel.getCabContacts().size();
            AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp()+" Contact Received ::"+contactsSize);
            if (contactsSize > 0) {
                // The last contact's lastUpdatedOn is saved; with three contacts on a page, that
                // is the third one's value.
                storeLastUpdateOn(contactResponseModel.getCabContacts()
                        .get(contactsSize - 1).getLastUpdatedOn());

                // Database errors from classifying or storing are swallowed, and the page still
                // counts as successful.
                try {
                    applyClassifiedContacts(classifyContacts(contactResponseModel.getCabContacts()));
                    CountsCache.getInstance(context).refreshCabCount();
                } catch (SQLiteException | IllegalArgumentException
                        | IllegalStateException e) {
                    // Issue in adding cab contacts into DB, ignored
                }
            }

            try {
                // The link is read from the cabResponse field, not from the parsed string; a
                // missing or empty "next" keeps the URL stored earlier.
                if (!TextUtils
                        .isEmpty(cabResponse.optString("next"))) {
                    nextLink = cabResponse.getString("next");

                    AMPreferences.putString(context, "cab_next_page_url",
                            nextLink);

                }
            } catch (Exception e) {
                // No url for next request.
            }


            // Success is reported even when no contacts were stored, and that starts the next page
            // request.
            handleDownloadResult(true, cabReceiver);
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Clears the stored body once the page has been processed.
            cabResponse = null;
        }
    }

    /**
     * Clears isDownloading before anything else, so the next request can proceed even when this
     * result is dropped because of an abort or a missing receiver.
     */
    private void handleDownloadResult(boolean success, ResultReceiver cabReceiver) {

        isDownloading = false;
        if (isAborted) {
            return;
        }
        if (cabReceiver == null) {
            return;
        }

        onDownloadResult(success, cabReceiver);
    }



    /**
     * Builds the page-request callback. On status 200 it stores the body, saves lastUpdatedOn when
     * the stored time is below zero, and processes the page only if the body has a "next" key; any
     * other outcome is reported as a failed page.
     */
    public AmikoHttpManager.IResponseCallback createDownloadCallback() {
        AmikoHttpManager.IResponseCallback onResponse = new AmikoHttpManager.IResponseCallback() {

            @Override
            public void onResponse(Message msg) {

                // An aborted response only clears the in-progress flag; sampling is not stopped
                // and nothing is reported.
                if (isAborted) {
                    isDownloading = false;
                    return;
                }
                AMUtils.stopSampling(samplingActive);
                AMPreferences.putBoolean(context, "is_cab_downloading_in_progress", false);
                NetworkResponse response = (NetworkResponse) msg.obj;
                if (response == null) {
                    return;
                }
                int statusCode = msg.arg1;
                // Only 200 is parsed; other codes are reported as an unsuccessful result.
                if (statusCode == 200) {
                    try {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String respBody = new String(response.data);
                        cabResponse = new JSONObject(respBody);
                        // The time is written only while the stored value is still below zero, so
                        // later pages do not overwrite it.
                        if (AMPreferences.getLong(context, "cab_last_update_on") < 0
                                && cabResponse
                                .has("lastUpdatedOn")) {
                            long timeInMillis = AMUtils.convertStringToMillis(
                                   cabResponse.optString("lastUpdatedOn"));
                            AMPreferences.putLong(context, "cab_last_update_on",timeInMillis);
                        }
                        // A body without "next" is treated as a failed page; for example, a body
                        // holding only lastUpdatedOn leads to 13 and then 16.
                        if (!cabResponse.has("next")) {
                            handleDownloadResult(false,cabReceiver);

                        } else {
                            executePostNetwork(cabReceiver);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handleDownloadResult(false, cabReceiver);
                    }

                } else {
                    handleDownloadResult(false, cabReceiver);
                }


            }

            // A fault clears both flags and sends only 16, without the 13 a failed response
            // produces, and leaves cab_downloading_status unchanged.
            @Override
            public void onFault(JioTejException fault) {
                AMUtils.stopSampling(samplingActive);
                AMPreferences.putBoolean(context, "is_cab_downloading_in_progress", false);
                isDownloading = false;

                if (cabReceiver!=null){
                    cabReceiver.send(16,null);
                }

            }


        };
        return onResponse;
    }


    /**
     * True when the stored user details hold an empty or null access token;
     * applyClassifiedContacts takes that to mean the user data has been cleared.
     */
    private boolean hasNoAccessToken() {
        if (TextUtils.isEmpty(JioUtils.fetchUserDetails(context).getAccessToken())) {
            return true;
        }
        return false;
    }

    /**
     * Gson maps the page JSON onto ContactResponseModel and throws JsonSyntaxException on
     * malformed input.
     */
    private ContactResponseModel parseResponse(String response) {
        Gson decoder = new Gson();

        ContactResponseModel contactResponseModel = (ContactResponseModel) decoder
                .fromJson(response, ContactResponseModel.class);
        return contactResponseModel;
    }

    /**
     * Save last update on into Shared preferences
     *
     * @param lastUpdated
     */
    private void storeLastUpdateOn(String lastUpdated) {
        // Stores the timestamp string exactly as the server sent it.
        AMPreferences.putString(context,
                "CONTACT_LAST_UPDATE_ON", lastUpdated);
    }



    /**
     * Store classified contacts (add, modify and delete) into the local DB.
     *
     * @param contactMap classified contacts
     */
    private synchronized void applyClassifiedContacts(
            HashMap<String, CopyOnWriteArrayList<CABContact>> contactMap)
            throws SQLiteException, IllegalArgumentException, IllegalStateException {
        // synchronized on the manager, so two pages never write at the same time. diffContacts
        // puts each GUID in only one list, so the add, modify and delete steps never touch the
        // same contact twice.
        if (isAborted) {
            return;
        }
        try {
            List<CABContact> addContacts
                    = contactMap.get(AMConstants.ContactTag.ADD_TAG.getType());
            List<CABContact> modifiedContacts
                    = contactMap.get(AMConstants.ContactTag.MODIFIED_TAG.getType());
            List<CABContact> deletedContacts
                    = contactMap.get(AMConstants.ContactTag.DELETE_TAG.getType());
            // The token check comes after the lists are read but before any write.
            if (hasNoAccessToken()) {
                // No access token: user data has been cleared
                return;
            }
            if (addContacts != null && addContacts.size() > 0) {
                insertParsedDataIntoLocalDB(addContacts);

            }
            if (modifiedContacts != null && modifiedContacts.size() > 0) {
                modifyDataIntoLocalDB(modifiedContacts);
            }
            if (deletedContacts != null && deletedContacts.size() > 0) {
                deleteDataFromLocalDB(deletedContacts);
            }
        } catch (Exception e) {
            // Every exception, database ones included, is logged here, so the declared throws
            // never reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * Keys the contacts by GUID, dropping nulls and contacts without a GUID; if two entries share
     * a GUID, the later one replaces the earlier, so only the last is applied.
     */
    private ConcurrentHashMap<String, CABContact> toContactMap(List<CABContact> cabContacts) {
        ConcurrentHashMap<String, CABContact> map = new ConcurrentHashMap<String, CABContact>();
        for (CABContact contact : cabContacts) {
            if (contact != null && contact.getContactGUID() != null) {
                map.put(contact.getContactGUID(), contact);
            }
        }

        return map;
    }

    /**
     * Loads the cached versions from the database, keys the server contacts by GUID, and lets
     * diffContacts split them.
     */
    private HashMap<String, CopyOnWriteArrayList<CABContact>> classifyContacts(
            List<CABContact> cabContacts) {
        ConcurrentHashMap<String, Integer> cachedVersions = loadCachedVersions();
        ConcurrentHashMap<String, CABContact> amikoContactMap = buildContactMap(cabContacts);
        HashMap<String, CopyOnWriteArrayList<CABContact>> changedContacts
                = diffContacts(cachedVersions, amikoContactMap);
        return changedContacts;
    }

    /**
     * Thin wrappers that keep classifyContacts reading as a sequence of steps.
     */
    private ConcurrentHashMap<String, Integer> loadCachedVersions() {
        return loadCachedContactVersions();
    }

    private ConcurrentHashMap<String, CABContact> buildContactMap(List<CABContact> cabContacts) {
        return toContactMap(cabContacts);
    }

    /**
     * Classify received cab contacts into add, modify and delete by comparing them with
     * the cached contacts.
     *
     * @param cachedVersions cached contacts mapped with server_contact_version
     * @param amikoContacts Contacts received from amiko cloud
     * @return classified contacts
     */
    private HashMap<String, CopyOnWriteArrayList<CABContact>> diffContacts(
            ConcurrentHashMap<String, Integer> cachedVersions,
            ConcurrentHashMap<String, CABContact> amikoContacts) {
        HashMap<String, CopyOnWriteArrayList<CABContact>> changedContacts
                = new HashMap<String, CopyOnWriteArrayList<CABContact>>();
        // Null inputs give an empty map, which applyClassifiedContacts reads as three null lists.
        if (cachedVersions == null || amikoContacts == null) {
            return changedContacts;
        }
        try {
            CopyOnWriteArrayList<CABContact> deletedContacts
                    = new CopyOnWriteArrayList<CABContact>();
            CopyOnWriteArrayList<CABContact> newContacts
                    = new CopyOnWriteArrayList<CABContact>();
            CopyOnWriteArrayList<CABContact> modifiedContacts
                    = new CopyOnWriteArrayList<CABContact>();

            // ConcurrentHashMap extends AbstractMap, so this cast always holds.
            Set<String> serverContactKeys
                    = ((AbstractMap<String, CABContact>) amikoContacts).keySet();

            for (String key : serverContactKeys) {

                CABContact contact = amikoContacts.get(key);
                // A deleted flag wins over the cache state; otherwise a GUID missing from the
                // cache is new and a cached one counts as modified whatever its version. Example:
                // cache {A:3}, page A (version 4), B, and C flagged deleted gives modified [A],
                // add [B], delete [C].
                if (contact != null && contact.getIsDeleted()) {
                    deletedContacts.add(contact);
                } else if (!cachedVersions.containsKey(key)) {
                    newContacts.add(contact);

                } else {
                    modifiedContacts.add(contact);
                }
            }
            changedContacts.put(AMConstants.ContactTag.ADD_TAG.getType(), newContacts);
            changedContacts.put(AMConstants.ContactTag.MODIFIED_TAG.getType(), modifiedContacts);
            changedContacts.put(AMConstants.ContactTag.DELETE_TAG.getType(), deletedContacts);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both input maps are emptied after classification, so callers must not reuse them.
        cachedVersions.clear();
        amikoContacts.clear();

        return changedContacts;
    }



    /**
     * Find contact id from global unique id
     *
     * @param globalUniqueId
     * @return local contact id, or -1 if not found
     */
    private int findLocalContactId(String globalUniqueId) {
        // Looks up contact_info for rows whose global_unique_id matches and returns an _id, or -1.
        int contactId = -1;
        String[] cols = new String[]{"_id"};

        String selection = "global_unique_id" + "=?";
        String[] params = new String[]{globalUniqueId};

        Cursor cursor = context.getContentResolver().query(
                AmikoDataBaseContract.ContactInfo.getContentURI(), cols,
                selection, params, null);
        // When several rows share the GUID, the loop keeps the last _id returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                contactId = cursor.getInt(cursor.getColumnIndex("_id"));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }
        return contactId;
    }

    /**
     * Builds the contact_info update from the parsed contact and the server fields; a missing
     * structured name writes empty first and last names.
     */
    private ContentValues toContentValues(CABContact amikoContact){
        Contact contact= amikoContact.getContact();
        ContentValues values = new ContentValues();
        if (contact.getStructuredName() == null) {
            values.put("first_name", "");
            values.put("last_name", "");
        } else {
            values.put("first_name", contact
                    .getStructuredName().getFirstName());
            values.put("last_name", contact
                    .getStructuredName().getLastName());
        }
        values.put("display_name", contact.getFormattedName());
        values.put("version", contact.getVersion());

        values.put("server_contact_version", amikoContact
                .getServerVersion());
        values.put("account_name", amikoContact
                .getSourceAccount());
        values.put("account_type", amikoContact
                .getSourceAccountType());
        values.put("last_modified_time", AMUtils
                .convertStringToMillis(amikoContact.getLastUpdatedOn()));
        values.put("img_url", amikoContact.getImageUrl());
        values.put("place_holder_text", amikoContact.getContact()
                .getPlaceHolderString());

        values.put("section", JioUtils
                .buildSectionInitial(contact.getFormattedName()));
        // The phone and email flags are only ever written as 1; with an empty list the key is left
        // out, so an update keeps that column's earlier value.
        if (contact.getPhoneList() != null
                &&contact.getPhoneList().size() > 0) {
            values.put("has_phone_number", 1);
        }

        if (contact.getEmailList() != null
                && contact.getEmailList().size() > 0) {
            values.put("has_email", 1);
        }
        return values;
    }

}
