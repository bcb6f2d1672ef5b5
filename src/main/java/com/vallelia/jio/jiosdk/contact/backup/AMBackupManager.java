/*
 * Keeps a device's contacts backed up to a server, and reports progress to registered SDK
 * listeners or to a ResultReceiver passed with each call. isChangedContacts and
 * countChangedContacts compare device contacts with the backed-up copies.
 * startContactBackupMethod, run on a ContactBackupTask, sends request chunks while any completion
 * flag is unset and "backup_status" stays 9, parses each response, and then reports the result.
 * The steps share state through AMPreferences keys ("backup_status", the three completion flags,
 * "is_backup_request_sent") and the in-memory backupInProgress flag. Backup runs, network changes
 * and the change count call scheduleBackupJob, which posts a message to PhotoUploadHandler to
 * enqueue AMContactPhotoUploadService.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;

import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.cacheimplementation.CountsCache;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AmRequestBuilder;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.ContactTag;
import com.vallelia.jio.jiosdk.contact.RequestMetadataStore;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.contact.parser.ResponseParser;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.service.AMContactPhotoUploadService;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

/**
 * {@link AMBackupManager} is the core class for contact backup. It manages
 * backup start, stop and restart and notifies registered listeners of the
 * backup progress.
 */
public class AMBackupManager implements IAMBackupManager {

    public static final String TAG = AMBackupManager.class.getSimpleName();

    /**
     * Message code for the delayed photo upload trigger; scheduleBackupJob removes pending
     * messages only by this code, so an immediate message (code 1000) is never removed.
     */
    public static final int PHOTO_BACKUP_SERVICE = 3;

    /**
     * Static, so PhotoUploadHandler can reach it through getContext(); each new AMBackupManager
     * overwrites it with its own application context.
     */
    private static Context context;

    private final IHttpManager httpManager;

    private final IDBController dbController;

    /**
     * Changed only through setBackupInProgress, so state listeners hear every change;
     * startContactBackupMethod checks and sets it under the instance lock.
     */
    private boolean backupInProgress;

    /**
     * Holds the result of AMUtils.startSampling() so that the matching stopSampling call gets it
     * back after the request.
     */
    private boolean samplingStarted;

    private int changedContactCount;

    private ContactManager contactManager;

    private int lastBackupStatus = -1;

    /**
     * Filled by isChangedContacts and keyed by contact id, the same keys used to look up
     * backedUpContacts.
     */
    private ConcurrentHashMap<String, ContactMetadata> nativeContacts = null;

    private ConcurrentHashMap<String, ContactMetadata> backedUpContacts = null;

    /**
     * Read in the finally block of each run; when set, the run ends by setting "backup_status" to
     * Integer.MIN_VALUE and an alarm delayed by "contact_server_retry_time", then the flag is
     * cleared.
     */
    private boolean retryPending = false;

    public static Context getContext() {
        return context;
    }

    /**
     * The task started by startContactBackup; a new start cancels it, and onPostExecute clears it.
     */
    private ContactBackupTask backupTask = null;

    /**
     * Bound to a main-looper Handler, so onReceiveResult runs on the main thread and forwards the
     * result code to every listener under "jio_intent_string_key1".
     */
    private ResultReceiver backupTimeReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during dispatch do not cause a ConcurrentModificationException.
            for (ISdkEventInterface.SdkEventListner listener : listeners) {
                if (listener != null) {
                    Bundle extras = new Bundle();
                    extras.putInt("jio_intent_string_key1", resultCode);
                    listener.onBackupTimeUpdate(extras);
                }
            }
        }
    };

    private CopyOnWriteArrayList<ISdkEventInterface.SdkEventListner> listeners;

    /**
     * Stored by restartContactBackup while a run is active; notifyRestartReceiver sends it 8980
     * once when the run finishes and then clears it.
     */
    private ResultReceiver restartReceiver;

    private PhotoUploadHandler uploadHandler;

    /**
     * One Message per queued contact (arg1 = native contact id, arg2 = 0); written to the backup
     * mapping table in one call and then cleared.
     */
    private CopyOnWriteArrayList<Message> pendingMessages;

    /**
     * Kept as a field so cancelContactBackup can stop the parse of the running backup from another
     * thread.
     */
    private ResponseParser responseParser;

    /**
     * Created fresh at the start of each run and passed to the parser with every response; logout
     * sets it to null.
     */
    private StringBuilder backupLog;

    /**
     * PhotoUploadHandler uses the default Handler constructor, so it binds to the Looper of the
     * thread that builds this manager; that thread must have one.
     */
    public AMBackupManager(Context applicationContext, IDBController dbController, IHttpManager httpManager) {
        context = applicationContext;
        this.httpManager = httpManager;
        this.dbController = dbController;
        contactManager = ContactManager.getInstance(context, dbController);
        listeners = new CopyOnWriteArrayList<>();
        uploadHandler = new PhotoUploadHandler(this);
    }

    /**
     * Runs the contact backup off the main thread.
     */
    public class ContactBackupTask extends AMAsyncTask<Void, Void, Void> {
        /**
         * Receives the operation codes (7, 9003, 9005, 9006, 9007) of the run; when null,
         * sendOperationResult sends them to the listeners instead.
         */
        ResultReceiver receiver;

        public ContactBackupTask(
                ResultReceiver receiver
        ) {
            this.receiver = receiver;
        }

        @Override
        public Void doInBackground(Void... params) {
            // A task cancelled before it got a thread returns without starting a backup.
            if (isCancelled()) return null;
            startContactBackupMethod(receiver);
            return null;
        }

        @Override
        public void onPostExecute(final Void result) {
            JioLog.d("onPostExecute", "AMAsyncTask-------------------");
            // Lets the next startContactBackup create a task without cancelling this finished one.
            backupTask = null;
        }
    }

    /**
     * Listeners are unique by simple class name: a new listener replaces the one whose class name
     * matches and goes to the end of the list. Two instances of one class leave only the latest
     * registered.
     */
    @Override
    public void addQueueListener(ISdkEventInterface.SdkEventListner _queueEventListner) {
        int index = -1;
        if (listeners != null && _queueEventListner != null) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) != null
                        && listeners.get(i).getClass().getSimpleName().equals(_queueEventListner.getClass().getSimpleName())) {
                    index = i;
                    break;
                }
            }
        }

        if (_queueEventListner != null) {
            // The search above runs without the lock; only the add, or the remove-and-add, runs
            // inside it.
            synchronized (listeners) {
                if (index == -1) {
                    listeners.add(_queueEventListner);
                } else {
                    listeners.remove(index);
                    listeners.add(_queueEventListner);
                }
            }

        }
    }

    @Override
    public void addUploadQueueListener(
            final IBaseUploadListener listener) {
    }

    /**
     * Sent to the listeners as event 222, with the battery percentage under
     * "am_intent_string_key2".
     */
    @Override
    public void batteryLevelChanged(int batteryPercentage) {
        Bundle extras = new Bundle();
        extras.putInt("am_intent_string_key1", 222);
        extras.putInt("am_intent_string_key2", batteryPercentage);
        notifyListeners(extras);
    }

    /**
     * Setting status 10 ends the request loop in startContactBackupMethod, because
     * shouldSendNextRequest needs status 9; forceStopParsing halts the response parse in progress.
     */
    @Override
    public void cancelContactBackup() {
        setBackupInProgress(false);
        clearBackupPrefs();
        AMPreferences.putInt(context, "backup_status", 10);
        if (responseParser != null) {
            responseParser.forceStopParsing();
        }
    }

    @Override
    public void cancelSingleUpload(String recordId,
                                   String cloudBasePath,
                                   ISdkEventInterface.UploadQueueRequestCallbackListener listener) {
    }

    @Override
    public void cancelUpload(
            final ISdkEventInterface.UploadQueueRequestCallbackListener callback) {
    }

    @Override
    public void cancelUploadWithoutresume() {
    }

    /**
     * Empties pendingMessages and drops the log, so a later account starts with no queued contacts
     * from this one.
     */
    @Override
    public void clearDataOnLogout() {
        clearBackupPrefs();
        setBackupInProgress(false);
        backupLog = null;
        pendingMessages = new CopyOnWriteArrayList<>();
    }

    @Override
    public void clearUpload() {

    }

    /**
     * Status 5, set when the network drops during a run, keeps the mapping rows; any other status
     * deletes them.
     */
    @Override
    public void deleteBackupMappingState() {
        if (AMPreferences.getInt(context, "backup_status") != 5) {
            dbController.amDeleteBackupMappingState();
        }
    }

    @Override
    public long deleteValuesFromTable(String tableName, String condition, String[] args) {
        return dbController.amDeleteData(tableName, condition, args);
    }

    @Override
    public void forceFileRefresh() {
    }

    /**
     * Answers at once on the caller's thread with code 10004 and the in-memory flag; receiver must
     * not be null.
     */
    @Override
    public void getBackupStatus(ResultReceiver receiver) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("am_intent_string_key2", backupInProgress);
        receiver.send(10004, bundle);
    }

    /**
     * Connected: if the internet-error condition holds, an idle manager tells listeners (111,
     * true), and a running backup gets status 9 back. Disconnected: a running or pending backup
     * (flag, or status 9 or 11) moves to status 5, listeners get (111, false), and photo upload is
     * told to stop.
     */
    @Override
    public void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM status) {
        switch (status) {
            case TYPE_CONNECTED:
                if (ServiceHandler.backupStatusConditionCheck(
                        JioConstant.BackupCondition.IS_INTERNET_ERROR, context)) {
                    if (!backupInProgress) {
                        JioLog.d("Change", "Connected");
                        Bundle extras = new Bundle();
                        extras.putInt("am_intent_string_key1", 111);
                        extras.putBoolean("am_boolean_intent_key2", true);
                        notifyListeners(extras);
                    } else {
                        AMPreferences.putInt(context, "backup_status", 9);
                    }
                }
                // Reached on every connected event, whether or not the condition above held, so
                // the delayed photo upload is rescheduled on each reconnect.
                scheduleBackupJob(false);
                break;
            case TYPE_DISCONNECTED:
                int statusTemp = AMPreferences.getInt(context,
                        "backup_status");
                if (backupInProgress || statusTemp == 9
                        || statusTemp == 11) {
                    AMPreferences.putInt(context, "backup_status", 5);
                    Bundle extras = new Bundle();
                    extras.putInt("am_intent_string_key1", 111);
                    extras.putBoolean("am_boolean_intent_key2", false);
                    notifyListeners(extras);
                    setBackupInProgress(false);
                    // A static flag read by the photo upload service; false asks it to stop its
                    // work.
                    AMContactPhotoUploadService.shouldContinue = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void identifyChangeLog() {
        AMPreferences.putBoolean(context,
                "is_there_contact_change_log", isChangedContacts());
    }

    /**
     * Stores the change count in preferences; with nothing to back up, the photo upload is
     * triggered at once instead of after the delay. The receiver then gets code 0 with a null
     * bundle.
     */
    @Override
    public void identifyContactsToBackup(ResultReceiver receiver) {
        int count = countChangedContacts();
        AMPreferences.putInt(context,
                "number_of_changed_contacts", count);
        if (count <= 0) {
            scheduleBackupJob(true);
        }
        if (null != receiver)
            receiver.send(0, null);
    }

    /**
     * Returns true at the first difference. The differences are a device contact with no backed-up
     * entry, one whose global id is "0", a missing or unequal full hash, or a backed-up contact no
     * longer on the device. Example: device {A, B} and backed up {A} gives true at B. It returns
     * false when contact sync is disabled.
     */
    public synchronized boolean isChangedContacts() {
        boolean isContactsChanged = false;
        boolean isSynAllowed = dbController.isContactSettingEnabled();
        if (!isSynAllowed) {
            return isContactsChanged;
        }

        // Without READ_CONTACTS no new device lookup is made.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            nativeContacts = dbController.amLookUpNativeContacts(
                    true, 0, true);
        }
        if (nativeContacts != null && !nativeContacts.isEmpty()) {

            backedUpContacts = dbController.amGetBackedUpContacts();

            changedContactCount = 0;
            for (String contactId : nativeContacts.keySet()) {
                ContactMetadata backedUpContact = backedUpContacts.get(contactId);
                if (backedUpContact == null) {
                    isContactsChanged = true;
                    break;
                }
                String globalUniqueId = backedUpContact.getGlobalUniqueId();
                // A backed-up entry with global id "0" counts as changed, as does a missing entry.
                if (globalUniqueId.equals("0")) {
                    isContactsChanged = true;
                    break;
                }
                if (backedUpContact.getFullHash() == null
                        || !backedUpContact.getFullHash().equals(
                        nativeContacts.get(contactId).getFullHash())) {
                    isContactsChanged = true;
                    break;
                }
            }
            // The second pass catches contacts deleted from the device, which the first pass
            // cannot see since it walks device ids only.
            for (String phoneContactId : backedUpContacts.keySet()) {
                if (backedUpContacts.containsKey(phoneContactId)
                        && !nativeContacts.containsKey(phoneContactId)) {
                    isContactsChanged = true;
                    break;
                }
            }

        }
        return isContactsChanged;
    }

    @Override
    public void onContactBackupEventReceived(Bundle extras) {
        for (ISdkEventInterface.SdkEventListner listener : listeners) {
            if (listener != null) {
                listener.onBroadcastInfoImplAmiko(extras, 103);
            }
        }
    }

    @Override
    public void onContactRestoreHandleEvent(Bundle extras) {

    }

    @Override
    public void onInitSyncCompleted() {

    }

    @Override
    public void onMessageBackupEventReceived(Bundle extras) {

    }

    @Override
    public void onPublishBatteryStatus(BatteryInfo batteryInfo) {

    }

    @Override
    public void onSyncCompleted() {

    }

    @Override
    public void pauseContactBackup() {
    }

    @Override
    public void pauseUpload(boolean isPauseCalled, boolean autoPaused) {
    }

    @Override
    public void pushToQueue(String requestId,
                            List<Uri> filesList,
                            SdkEvents.UPLOAD_TO to, int cabID, String baseUrl) throws FileNotFoundException {
    }

    /**
     * Removal uses equals, not the class-name match used by addQueueListener.
     */
    @Override
    public void removeQueueListener(ISdkEventInterface.SdkEventListner _queueEventListner) {
        synchronized (listeners) {
            listeners.remove(_queueEventListner);
        }
    }

    @Override
    public void removeUploadQueueListener(
            final IBaseUploadListener listener) {
    }

    @Override
    public void resumeUpload(boolean withDelay, ISdkEventInterface.UploadQueueRequestCallbackListener requestCallback) {
    }

    /**
     * Every broadcast goes out with category 103; the event code travels inside the bundle.
     */
    private void notifyListeners(Bundle extras) {
        for (ISdkEventInterface.SdkEventListner listener : listeners) {
            if (listener != null) {
                listener.onBroadcastInfoImplAmiko(extras, 103);
            }
        }
    }

    /**
     * Carries backup running or stopped to the listeners' state callback (code 103 with a
     * boolean).
     */
    private void notifyStateListeners(Bundle extras) {
        for (ISdkEventInterface.SdkEventListner listener : listeners) {
            if (listener != null) {
                listener.onBroadcastInfoStateAmiko(extras);
            }
        }
    }

    /**
     * Does not start a backup. Status 10 ends the current request loop, and the receiver gets 8980
     * when that run finishes; with no run active it gets 8980 at once.
     */
    @Override
    public void restartContactBackup(ResultReceiver receiver) {
        this.restartReceiver = receiver;
        AMPreferences.putInt(context, "backup_status", 10);
        if (!backupInProgress) {
            receiver.send(8980, new Bundle());
            restartReceiver = null;
        }
    }

    @Override
    public void sendQueueToListener(
            final ISdkEventInterface.UploadQueueRequestCallbackListener callback) {
    }

    @Override
    public void sendUploadMetadataToReceiver(
            ISdkEventInterface.UploadDataPacket uploadDataPacket,
            Long currentDataSent,
            Long totalDataSent,
            SdkEvents.EventsStatus status,
            JioTejException t,
            JioFile currentFile,
            JSONObject uploadMetaData) {
    }

    @Override
    public void sendUploadQueuedStatusToReceiver(
            List<ISdkEventInterface.UploadDataPacket> queuedUploadPackets,
            Exception e,
            final List<JioFile> jioFiles) {

    }

    @Override
    public void setBackupStatus(boolean isError) {
    }

    @Override
    public void setNetworkStatus(boolean networkStatus) {
    }

    /**
     * Cancels any earlier task, interrupting it if it runs, then starts a new one on the cached
     * thread pool.
     */
    @Override
    public void startContactBackup(ResultReceiver receiver,
                                   boolean wipeOut) {
        if (backupTask != null) {
            backupTask.cancel(true);
            backupTask = null;
        }
        backupTask = new ContactBackupTask(receiver);
        backupTask.executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR);
    }

    /**
     * Backs up the changed contacts, sending requests while the backup is
     * still pending.
     */
    public void startContactBackupMethod(ResultReceiver receiver) {
        // The check and the claim are one step, so two callers cannot both start a run.
        synchronized (this) {
            if (backupInProgress) {
                notifyRestartReceiver();
                JioLog.d(TAG, "Already going so return");
                return;
            }
            // The general conditions are checked first, then battery; failing either returns
            // before the progress flag or status is changed.
            if (ServiceHandler.checkedBackupCanContinue(context)) {
                if (!ServiceHandler.checkBackupCanContinueBattery(context,
                        receiver)) {
                    return;
                }
            } else {
                return;
            }
            AMUtils.rescanContactAccounts(context);
            long transactionId = System.currentTimeMillis();
            transactionId = System.nanoTime();
            // The stored id comes from System.nanoTime() and is removed by clearBackupPrefs or
            // clearCompletionFlags.
            AMPreferences.putLong(context, "active_transaction_id", transactionId);
            JioLog.d(TAG, "Transaction Id::" + transactionId);
            // Status 9 is the running state; the request loop continues only while it holds.
            AMPreferences.putInt(context, "backup_status", 9);
            setBackupInProgress(true);
        }
        RequestMetadataStore requestMetadataStore = new RequestMetadataStore();
        // The map holds three lists keyed by ContactTag type: added, modified and deleted
        // contacts.
        ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> opTypeContactMap = contactManager.getChangedContacts();
        responseParser = new ResponseParser();
        try {

            // Example: 3 added, 2 modified and 0 deleted gives contactsToBackup = 5, stored as
            // "total_records".
            int addCount = opTypeContactMap.get(ContactTag.ADD_TAG.getType()).size();
            int modifiedCount = opTypeContactMap.get(ContactTag.MODIFIED_TAG.getType()).size();
            int deleteCount = opTypeContactMap.get(ContactTag.DELETE_TAG.getType()).size();
            int contactsToBackup = addCount + modifiedCount + deleteCount;
            AMPreferences.putInt(context, "total_records", contactsToBackup);
            // Nothing changed: the run ends with status 6 and result 7. The finally block still
            // runs, so the photo job is rescheduled and the change flag recomputed.
            if (contactsToBackup <= 0) {
                AMPreferences.putInt(context, "backup_status", 6);
                setBackupInProgress(false);
                sendOperationResult(7, new Bundle(), receiver);
                scheduleBackupJob(false);
                return;
            }
            // Photo upload is told to stop while the contact requests are sent.
            AMContactPhotoUploadService.shouldContinue = false;
            sendOperationResult(9003, new Bundle(), receiver);

            // Contacts are queued added first, then modified, then deleted, and all are written to
            // the mapping table in one insert.
            queueContacts(opTypeContactMap.get(ContactTag.ADD_TAG.getType()));
            queueContacts(opTypeContactMap.get(ContactTag.MODIFIED_TAG.getType()));
            queueContacts(opTypeContactMap.get(ContactTag.DELETE_TAG.getType()));

            dbController.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_INTO_BACKUP_MAPPING, pendingMessages);
            pendingMessages.clear();
            ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> originalOpTypeContactMap = new ConcurrentHashMap<>(); //Contacts for which backup is initialised.

            // Each list is copied, so the map handed to buildRequest on every pass is separate
            // from opTypeContactMap, whose lists gave the counts and the queued rows.
            for (Map.Entry<String, CopyOnWriteArrayList<ContactMetadata>> entry : opTypeContactMap.entrySet()) {
                originalOpTypeContactMap.put(entry.getKey(), new CopyOnWriteArrayList<>(entry.getValue()));
            }

            dbController.amInitializePreferences();

            // Status is set back to 9 after initialization, so the loop below starts in the
            // running state.
            AMPreferences.putInt(context, "backup_status", 9);

            sendOperationResult(9005, new Bundle(), receiver);

            backupLog = new StringBuilder();
            AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ################ Backup Started ################");
            // Each pass builds one request chunk, sends it and parses the answer. The loop ends
            // once all three completion flags are set, or when the status leaves 9 through cancel,
            // restart or disconnect.
            while (shouldSendNextRequest()) {
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ********Backup Request Creation Start Time::");
                JSONObject requestBody = buildRequest(originalOpTypeContactMap, requestMetadataStore);
                // The parser reads the request it is answering from requestMetadataStore.
                requestMetadataStore.setCurrentRequest(requestBody.toString());
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " *******Backup Request Creation end Time::");
                AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " --------Backup Request To Server Start Time::");
                samplingStarted = AMUtils.startSampling();
                AMPreferences.putBoolean(context, "is_backup_request_sent", true);
                // The chunk goes to the server, and its answer is saved; a 200 or 202 clears
                // is_backup_request_sent again.
                Message responseMessage = httpManager.amikoSyncOperation(RequestType.CONTACT_BACKUP, requestBody.toString());
                AMUtils.stopSampling(samplingStarted);
                // A null response is skipped, and the loop condition decides whether to try again.
                if (null != responseMessage) {
                    responseParser.parseResponse(context, (NetworkResponse) responseMessage.obj, requestMetadataStore, backupLog, dbController);
                }
            }
            AMUtils.saveBackupLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " ################# Backup Completed ################");

            // Can set status 6 when every kind of change is done.
            updateCompletionFlags(addCount, modifiedCount, deleteCount);

            // Status 6 (done) reports the counts; 6 and 10 (cancelled) both clear the run's
            // preferences. Other statuses, such as 5 after a disconnect, keep them.
            int backupStatus = AMPreferences.getInt(context,
                    "backup_status");
            if (backupStatus == 6
                    || backupStatus == 10) {
                if (backupStatus == 6) {
                    reportBackupCounts(receiver);
                    backupLog = new StringBuilder();
                }
                scheduleBackupJob(false);
                clearBackupPrefs();
                setBackupInProgress(false);
            }
        } catch (JSONException e) {
            clearCompletionFlags();
            Bundle extras = new Bundle();
            extras.putSerializable("JIOSERVICE_EXCEPTION", HttpUtil.getJioLocalException(e.getMessage()));
            sendOperationResult(9007, extras, receiver);
            setBackupInProgress(false);
            e.printStackTrace();
            JioAnalyticUtil.logManualContactBackupTriggeredEvent(e.getMessage(), context);
        } catch (Exception | JioTejException e) {
            // JioTejException is a server refusal of a request (parseResponse); it ends the run
            // as any other failure does.
            clearCompletionFlags();
            AMPreferences.remove(context, "backup_status");
            Bundle extras = new Bundle();
            extras.putSerializable("JIOSERVICE_EXCEPTION", HttpUtil.getJioLocalException(e.getMessage()));
            sendOperationResult(9007, extras, receiver);
            setBackupInProgress(false);
            e.printStackTrace();
            JioAnalyticUtil.logManualContactBackupTriggeredEvent(e.getMessage(), context);
        } finally {
            // Runs after every path, including the early return.
            scheduleBackupJob(false);
            int backupStatus = ServiceHandler.getBackupStatus(context);
            // Status 9, 6 or 10 leaves the flag as the code above set it; any other status forces
            // it false.
            if (backupStatus != 9
                    && backupStatus != 6
                    && backupStatus != 10) {
                setBackupInProgress(false);
            }
            // Recomputes "is_there_contact_change_log" against the data as it is after this run.
            identifyChangeLog();
            if (retryPending) {
                AMPreferences.putInt(context,
                        "backup_status",
                        Integer.MIN_VALUE);
                long delayTime = AMPreferences.getLong(
                        context,
                        "contact_server_retry_time");
                AMUtils.setBackupAlarm(context, delayTime, true, false);
                retryPending = false;
            } else {
                // Notify the pending restart receiver, if there is one.
                notifyRestartReceiver();
            }
        }
    }

    /**
     * Notifies the pending restart receiver, if any, and clears it.
     */
    private void notifyRestartReceiver() {
        // Failures from send are ignored, and the field is cleared after sending, so each stored
        // receiver gets at most one 8980.
        try {
            if (restartReceiver != null) {
                restartReceiver.send(8980, new Bundle());
                restartReceiver = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes all preferences of a run, including the force flags, "total_records" and
     * "nothing_to_backup", and deletes the mapping rows unless status is 5.
     */
    private void clearBackupPrefs() {
        deleteBackupMappingState();
        AMPreferences.remove(context, "isAddCompleted");
        AMPreferences.remove(context, "cancel_backup_alarm_time");
        AMPreferences.remove(context, "total_records");
        AMPreferences.remove(context, "isModifiedCompleted");
        AMPreferences.remove(context, "isDeleteCompleted");
        AMPreferences.remove(context, "force_backup_battery");
        AMPreferences.remove(context, "force_backup");
        AMPreferences.remove(context, "active_transaction_id");
        AMPreferences.remove(context, "nothing_to_backup");

    }

    /**
     * Used on failure: clears only the mapping rows, the completion flags and the transaction id,
     * and keeps "total_records" and the force flags.
     */
    private void clearCompletionFlags() {
        deleteBackupMappingState();
        AMPreferences.remove(context, "isAddCompleted");
        AMPreferences.remove(context, "isModifiedCompleted");
        AMPreferences.remove(context, "isDeleteCompleted");
        AMPreferences.remove(context, "active_transaction_id");

    }

    /**
     * Every change, including setting the same value twice, is sent to the state listeners.
     */
    private void setBackupInProgress(boolean state) {
        JioLog.d(TAG, "State::" + state);
        backupInProgress = state;
        Bundle extras = new Bundle();
        extras.putInt("am_intent_string_key1", 103);
        extras.putBoolean("am_intent_string_key2",
                state);
        notifyStateListeners(extras);
    }

    /**
     * True while any of the three flags is false; a missing flag reads as false, so a new run
     * starts with work pending. Example: add and delete done, modified not, gives true.
     */
    private boolean hasPendingCompletion() {
        boolean isDeleteCompleted = AMPreferences.getBoolean(
                context,
                AMPreferences.getPrefFileName(),
                "isDeleteCompleted",
                false);
        boolean isAddCompleted = AMPreferences.getBoolean(
                context,
                AMPreferences.getPrefFileName(),
                "isAddCompleted",
                false);
        boolean isModifiedCompleted = AMPreferences.getBoolean(
                context,
                AMPreferences.getPrefFileName(),
                "isModifiedCompleted",
                false);

        if ((isAddCompleted == false) || (isDeleteCompleted == false)
                || (isModifiedCompleted == false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes any pending delayed trigger, then sends one now (force backup set, or
     * uploadImmediately) or in 3 * 60 * 1000 = 180000 ms. The handler ignores the message code, so
     * both enqueue the same upload work.
     */
    private void scheduleBackupJob(boolean uploadImmediately) {
        if (uploadHandler == null) {
            return;
        }
        uploadHandler.removeMessages(PHOTO_BACKUP_SERVICE);
        final Message message = Message.obtain();
        message.what = 1000;
        if (AMPreferences.getBoolean(context, "force_backup", false) || uploadImmediately) {
            JioLog.d(TAG, "Triggering AMContactPhotoUploadService without delay");
            uploadHandler.sendMessage(message);
        } else {
            message.what = PHOTO_BACKUP_SERVICE;
            JioLog.d(TAG, "Triggering AMContactPhotoUploadService with 3min delay");
            uploadHandler.sendMessageDelayed(message, 3 * 60 * 1000);
        }
    }

    @Override
    public void triggerUpload() {

    }

    /**
     * Three queries on the mapping table. Processed counts rows with backup_state=1 and no error
     * flag, total counts all rows, and unprocessed counts rows with either error flag. The results
     * go out as operation 9006.
     */
    private void reportBackupCounts(ResultReceiver receiver) {
        final Bundle bundle = new Bundle();

        AMPreferences.remove(context,
                "number_of_changed_contacts");

        ContentResolver dbResolver = context
                .getContentResolver();
        CountsCache.getInstance(context).refreshCabCount();
        AMPreferences.putBoolean(context,
                AMPreferences.getPrefFileName(),
                "is_first_run", false);

        Cursor cursor = dbResolver.query(
                AmikoDataBaseContract.BackupMappingState
                        .getContentURI(),
                null,
                "backup_state=1 AND  is_error_local=0 AND is_error_server=0", null, null);
        int processedCount = 0;
        if (null != cursor) {
            processedCount = cursor.getCount();
        }
        // Each cursor is closed before the next query reuses the variable.
        if (null != cursor)
            cursor.close();
        cursor = dbResolver.query(
                AmikoDataBaseContract.BackupMappingState
                        .getContentURI(),
                null, null, null, null);
        int totalCount = 0;
        if (null != cursor) {
            totalCount = cursor.getCount();
        }
        if (null != cursor)
            cursor.close();
        cursor = dbResolver.query(
                AmikoDataBaseContract.BackupMappingState
                        .getContentURI(),
                null,
                "is_error_server=1 OR is_error_local=1", null, null);
        int unprocessedCount = 0;
        if (null != cursor) {
            unprocessedCount = cursor.getCount();
        }
        if (null != cursor)
            cursor.close();
        bundle.putInt("am_intent_string_key1", processedCount);
        bundle.putInt("am_intent_string_key2", totalCount);
        bundle.putInt("am_backup_unprocessed_count",
                unprocessedCount);
        sendOperationResult(
                9006,
                bundle, receiver);
    }

    /**
     * A given receiver gets the code directly; with none, the code goes into the bundle under
     * "am_backup_operation_id" and the bundle goes to every listener.
     */
    private void sendOperationResult(int code, final Bundle bundle, ResultReceiver receiver) {
        if (null != receiver) {
            receiver.send(code, bundle);
        } else {
            bundle.putInt("am_backup_operation_id", code);
            notifyListeners(bundle);
        }
    }

    /**
     * Both conditions are read from preferences on each call, so other threads can end the loop by
     * changing status or flags.
     */
    private boolean shouldSendNextRequest() {
        int backupStatus = AMPreferences.getInt(context,
                "backup_status");
        return (hasPendingCompletion() && backupStatus == 9);
    }

    /**
     * A new AmRequestBuilder is made for every chunk.
     */
    private JSONObject buildRequest(ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> originalOpTypeContactMap, RequestMetadataStore requestMetadataStore) throws JSONException {
        AmRequestBuilder requestBuilder = new AmRequestBuilder(context);
        return requestBuilder.getOperationRequest(originalOpTypeContactMap, requestMetadataStore, dbController);
    }

    private void queueContacts(CopyOnWriteArrayList<ContactMetadata> contacts) {
        if (pendingMessages == null) {
            pendingMessages = new CopyOnWriteArrayList<>();
        }
        Message message;
        for (ContactMetadata contactMetadata : contacts) {
            message = new Message();
            message.arg1 = (int) contactMetadata.getNativeContactId();
            message.arg2 = 0;
            pendingMessages.add(message);
        }
    }

    /**
     * Returns 0 when contact sync is disabled; otherwise the sum of the three lists.
     */
    private int countChangedContacts() {
        int changeContacts = 0;
        if (!dbController.isContactSettingEnabled()) {
            return changeContacts;
        }
        ConcurrentHashMap<String, CopyOnWriteArrayList<ContactMetadata>> opTypeContactMap = contactManager.getChangedContacts();
        changeContacts = opTypeContactMap.get(ContactTag.ADD_TAG.getType()).size() +
                opTypeContactMap.get(ContactTag.MODIFIED_TAG.getType()).size()
                + opTypeContactMap.get(ContactTag.DELETE_TAG.getType()).size();
        return changeContacts;
    }

    /**
     * While "is_backup_request_sent" is still set, each flag is overwritten with whether its count
     * was zero. Example: add 3, modify 0, delete 0 leaves isAddCompleted false. Status becomes 6
     * only when all three flags are true and status is 9 or 1.
     */
    private void updateCompletionFlags(int add, int modify, int delete) {
        if (AMPreferences.getBoolean(context,
                AMPreferences.getPrefFileName(),
                "is_backup_request_sent", false)) {
            AMPreferences.putBoolean(
                    context,
                    AMPreferences.getPrefFileName(),
                    "isDeleteCompleted", delete == 0);
            AMPreferences.putBoolean(
                    context,
                    AMPreferences.getPrefFileName(),
                    "isAddCompleted", add == 0);
            AMPreferences.putBoolean(
                    context,
                    AMPreferences.getPrefFileName(),
                    "isModifiedCompleted", modify == 0);
        }
        boolean isDeleteCompleted = AMPreferences.getBoolean(
                context,
                AMPreferences.getPrefFileName(),
                "isDeleteCompleted",
                false);
        boolean isAddCompleted = AMPreferences.getBoolean(
                context,
                AMPreferences.getPrefFileName(),
                "isAddCompleted",
                false);
        boolean isModifiedCompleted = AMPreferences.getBoolean(
                context,
                AMPreferences.getPrefFileName(),
                "isModifiedCompleted",
                false);
        int status = AMPreferences.getInt(context, "backup_status");
        if (isAddCompleted && isDeleteCompleted && isModifiedCompleted
                && (status == 9 || status == 1)) {
            AMPreferences.putInt(context, "backup_status", 6);
        }
    }

    @Override
    public void updateLastBackupTimeAccount(ResultReceiver receiver) {

    }

    /**
     * Asks for the authentication header and discards it; any exception is ignored.
     */
    @Override
    public void updateLastBackupTimeDevice(ResultReceiver receiver) {
        try {
            JioBackgroundService.getAuthenticationHeader(context);
        } catch (Exception e) {
        }
    }

    /**
     * The weak reference stops queued or delayed messages from keeping the manager alive; when the
     * manager has been collected, the message does nothing.
     */
    public static class PhotoUploadHandler extends Handler {
        WeakReference<AMBackupManager> managerRef;

        public PhotoUploadHandler(AMBackupManager backupManager) {
            managerRef = new WeakReference<>(backupManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JioLog.d(TAG, "Started AMContactPhotoUploadService");
            if (managerRef != null && managerRef.get() != null) {
                AMBackupManager manager = managerRef.get();
                // Work is enqueued with the static context, not one stored in the manager.
                if (AMBackupManager.getContext() != null) {
                    Intent intent = new Intent(AMBackupManager.getContext(), AMContactPhotoUploadService.class);
                    AMContactPhotoUploadService.enqueueWork(AMBackupManager.getContext(), intent);

                }
            }
        }
    }
}
