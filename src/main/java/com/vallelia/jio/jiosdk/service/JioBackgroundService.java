/*
 * A background Android service that takes command intents, runs them one at a time on a private
 * worker thread, and hands each one to a shared static JioController. The string in the
 * "JIOSERVICE_ACTION" extra picks the command. Callers either start the service with such an
 * intent, which goes through onStartCommand and onStart into the worker Handler, or call
 * processIntent on a bound instance. handleIntent then reads that command's extras and calls the
 * matching controller method, usually passing along a ResultReceiver for the reply. The controller
 * and the sync adapter are static and created lazily, and sync adapter creation and clearing are
 * guarded by LOCK. Three content observers can be registered on request to push database changes
 * to caller listeners; they are released on request or in onDestroy.
 */
package com.vallelia.jio.jiosdk.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticsManager;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.autobackup.publisher.ISharedAccountInfoCallback;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionClassManager;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.backup.Base64;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.download.FileDownloadManager;
import com.vallelia.jio.jiosdk.environment.NativeEnvironment;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.observer.JioSharedAccountsContentObserver;
import com.vallelia.jio.jiosdk.observer.JioSharedSettingsObserver;
import com.vallelia.jio.jiosdk.receiver.JioNetworkChangeReceiver;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.FlavorConstant;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ComposeHelpers;

/**
 * Service that owns one worker HandlerThread per instance. The static controller and sync adapter
 * outlive any single instance, so a new service instance picks up whatever a previous one created.
 */
public class JioBackgroundService extends Service {
    /**
     * Written once in onCreate and then read by onStart and processIntent. Marking it volatile
     * makes the assigned handler visible to whichever thread calls processIntent.
     */
    private volatile ServiceHandler2 serviceHandler;
    /**
     * Kept only so onDestroy can quit the worker loop; the handler reaches the same looper through
     * getLooper.
     */
    private volatile Looper looper;
    /**
     * Holds at most one registered media-status observer. It is replaced on each
     * JIOSERVICE_MEDIA_STATUS command and is null until the first one.
     */
    private BackupStatusObserver backupStatusObserver;
    private JioSharedAccountsContentObserver sharedAccountsObserver;
    private JioSharedSettingsObserver sharedSettingsObserver;
    /**
     * Assigned at the end of onCreate. registerObserver and unregisterObserver do nothing while it
     * is still null.
     */
    private ContentResolver contentResolver;
    /**
     * Static, so the binder returned from onBind and the adapter configured by doInit are the same
     * object across instances. clear_app_data resets it to null so the next onCreate, onBind or
     * doInit builds a fresh one.
     */
    private static JioSyncAdapter syncAdapter;
    /**
     * Public and static, created only by doInit when it is still null, and then reused by every
     * command for the life of the process.
     */
    public static JioController mController;
    /**
     * Guards the sync adapter creation and its clearing by clear_app_data.
     */
    private static final Object LOCK = new Object();

    /**
     * Chooses the restart mode returned from onStartCommand. While it is false the mode is
     * START_STICKY.
     */
    private boolean isRedeliver;
    /**
     * Local binder handed out only when the binding intent asks for it with the init flag. Other
     * binds get the sync adapter binder instead.
     */
    private final IBinder binder = new ServiceBinder();
    public static JioBackgroundService mInstance;
    /**
     * Only used to name the worker thread in onCreate.
     */
    private String serviceName;

    /**
     * No-argument constructor, which is the one Android uses when it creates a declared service.
     * It names the worker after this class.
     */
    public JioBackgroundService() {
        serviceName = JioBackgroundService.class.getName();
    }

    /**
     * Lets a caller choose the worker thread's name; otherwise it behaves the same as the
     * no-argument constructor.
     */
    public JioBackgroundService(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Returns one of two binders depending on the intent. If the "jioservice_init_binding" extra
     * is true, the caller gets ServiceBinder and can reach this instance directly. Every other
     * bind, including one with no extras at all, gets the sync adapter's binder, so a framework
     * sync bind and an app bind can share the same service declaration.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            boolean jioservice_init_binding = extras.getBoolean("jioservice_init_binding");
            if (jioservice_init_binding) {
                return binder;
            }
        }
        // Creating the adapter under LOCK keeps onBind, onCreate and doInit from each building one
        // when they race, and keeps them ordered against clear_app_data clearing it.
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new JioSyncAdapter(getApplicationContext(), true);
            }
            return syncAdapter.getSyncAdapterBinder();
        }
    }

    /**
     * Initialises the controller, the sync adapter, the URLs and the network state.
     *
     * @param context context used for the initialisation
     */
    public static void doInit(Context context) {
        // Both calls are made only so that the analytics and connection-class singletons exist
        // before any work starts; their return values are discarded.
        JioAnalyticsManager.getInstance(context);
        JioConnectionClassManager.getInstance();
        // Every initialisation resets the REFRESH_TOKEN preference to false, so a flag left set by
        // an earlier run does not carry into this one.
        AMPreferences.putBoolean(context, "REFRESH_TOKEN", false);
        NativeEnvironment environment = new NativeEnvironment(FlavorConstant.getModules());
        // The controller is built only once per process. A second doInit, for example from an
        // explicit JIOSERVICE_INIT command, reuses the existing controller but still re-runs every
        // step below.
        if (mController == null) {
            mController = new JioController(context, environment);
        }
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new JioSyncAdapter(context, true);
            }
        }
        // The adapter is given the same controller that handleIntent uses, so sync runs and
        // commands act on one shared state.
        syncAdapter.setController(mController);
        AppUrls.getInstance(context).reUpdateUrls(context);
        // The network receiver is initialised before syncNetworkStatus so that the controller
        // reads an up-to-date connection state.
        JioNetworkChangeReceiver.getInstance().InitNetwork(context);
        mController.syncNetworkStatus();
        // If UPDATE_VERSION_SHARED_PREF is set, auto-backup settings are fetched again with
        // request code 1003 and no receiver. Otherwise the upload queue is resumed with no
        // listener and the quota-pause flag false. Only one of the two happens per initialisation.
        if (AMPreferences.getBoolean(context, "UPDATE_VERSION_SHARED_PREF")) {
            mController.fetchAutoBackupSettings(null, 1003, true);
        } else {
            mController.resumeUpload(null, false);
        }
    }

    /**
     * Builds an HTTP Basic header value from the stored user's access token: "Basic " followed by
     * the token encoded with the contact backup Base64 helper. It returns null when there is no
     * stored user or the user has no access token, so callers must handle a missing header.
     */
    public static String getAuthenticationHeader(Context context) {
        String basicAuth;
        JioUser userInfo = JioDriveAPI.getUserInformation(context);
        String access;
        if (userInfo != null) {
            access = userInfo.getAccessToken();
        } else {
            access = null;
        }
        if (null == access) {
            return null;
        } else {
            basicAuth = "Basic " + Base64.b64encode(access);
        }
        return basicAuth;
    }

    /**
     * Returns the static mInstance field as it stands. This method does not assign it.
     */
    public static JioBackgroundService getInstance() {
        return mInstance;
    }

    /**
     * Queues an intent on the worker thread without a start id, so bound callers share the same
     * single-file queue as started commands. It needs onCreate to have run first, because
     * serviceHandler is null until then.
     */
    public void processIntent(Intent intent) {
        Message msg = serviceHandler.obtainMessage();
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
    }

    /**
     * Sets up the worker before any command can arrive. Android calls onCreate before
     * onStartCommand or onBind, so serviceHandler and contentResolver are ready by the time either
     * runs.
     */
    @Override
    public void onCreate() {
        // Pre-initializes AMAsyncTask on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Class.forName runs the class's static initialisers. Posting it to the main
                    // looper means that initialisation happens on the main thread rather than on
                    // the worker or a binder thread.
                    Class.forName(AMAsyncTask.class.getName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Called before the worker is started, in the usual order for Service subclasses.
        super.onCreate();
        // The worker thread's name includes serviceName, so different instances or subclasses can
        // be told apart in thread dumps.
        HandlerThread thread = new HandlerThread(ComposeHelpers.buildString(new StringBuilder("JioService["), serviceName, "]"));
        thread.start();
        // Takes the same lock as the lazy creation in onBind and doInit.
        synchronized (LOCK) {
            if (syncAdapter == null) {
                syncAdapter = new JioSyncAdapter(getApplicationContext(), true);
            }
        }
        // HandlerThread.getLooper blocks until the started thread has prepared its looper. That is
        // why the thread is started first and the looper is read only afterwards.
        looper = thread.getLooper();
        serviceHandler = new ServiceHandler2(looper);
        // Cached so the observer helpers and onDestroy use the same resolver that the observers
        // were registered with.
        contentResolver = getContentResolver();
    }

    /**
     * Tears down the worker and any observers this instance registered. The static controller and
     * sync adapter are left as they are.
     */
    @Override
    public void onDestroy() {
        // Quitting drops any messages still queued, so intents not yet handled are lost. The
        // media-status, shared-accounts and shared-settings observers are released here.
        looper.quit();
        if (backupStatusObserver != null)
            contentResolver.unregisterContentObserver(backupStatusObserver);
        unregisterObserver(sharedAccountsObserver);
        unregisterObserver(sharedSettingsObserver);
    }

    /**
     * Hands a started intent to the worker. The check on the looper thread's liveness skips
     * sending once onDestroy has quit the loop and the thread has ended, so the message is
     * dropped.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Message message = serviceHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        if (serviceHandler.getLooper().getThread().isAlive()) {
            serviceHandler.sendMessage(message);
        }
    }

    /**
     * With START_STICKY the system may restart the service after killing it and deliver a null
     * intent; handleIntent returns straight away for null. START_REDELIVER_INTENT would instead
     * resend the last undelivered intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        return isRedeliver ? START_REDELIVER_INTENT : START_STICKY;
    }

    /**
     * Handler bound to the worker looper. Each message's obj is expected to be an Intent, as set
     * by onStart and processIntent.
     */
    public final class ServiceHandler2 extends Handler {
        public ServiceHandler2(Looper looper) {
            super(looper);
        }

        /**
         * Only JioServerException is caught and printed here. Any unchecked exception thrown by
         * handleIntent leaves handleMessage and propagates out of the worker looper.
         */
        @Override
        public void handleMessage(Message paramMessage) {
            try {
                handleIntent((Intent) paramMessage.obj);
            } catch (JioServerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs on the worker thread, one intent at a time in arrival order, so controller calls made
     * here never overlap with each other. The exceptions are the REFRESH_TOKEN branch, which
     * spawns its own thread, and any work the controller itself moves elsewhere.
     */
    public void handleIntent(final Intent intent) throws JioServerException {
        if (intent == null) {
            return;
        }

        // Precondition: the intent must carry extras, because getExtras returns null for an intent
        // without them and the chained getString would then fail. A missing action is treated as a
        // no-op.
        String action = intent.getExtras().getString("JIOSERVICE_ACTION");
        if (action == null) {
            return;
        }

        // Lazy initialisation: the first command in a process builds the controller before it is
        // dispatched. That is why most branches below call mController without a null check.
        if (JioBackgroundService.mController == null) {
            doInit(getApplicationContext());
        }

        // A String switch compares with equals, so matching is exact and case-sensitive. An
        // unrecognised action reaches default and does nothing.
        switch (action) {

            case "JIOSERVICE_UPDATE_AUTOBACKUP":


                // A missing "AUTOBACKUP_UPDATE_SETTING_CHANGE" extra counts as false, meaning the
                // settings did not change.
                boolean isAutoBackupChange =
                        intent.getBooleanExtra("AUTOBACKUP_UPDATE_SETTING_CHANGE", false);
                mController.updateAutobackupOnSettingsChange(isAutoBackupChange);

                break;
            case "am_jio_copy_contact":
                try {

                    ResultReceiver copyContactReceiver =
                            intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                    ArrayList<Contact> stringArrayList =
                            (ArrayList<Contact>) intent.getSerializableExtra("am_jio_on_ignored_list");
                    boolean isToStartCopyFromIgnoredFlow =
                            intent.getBooleanExtra("am_jio_is_to_start_copy_from_ignored_list_flow",
                                    false);
                    // The selected-contacts extra is cast to ConcurrentHashMap and copied into a
                    // HashMap before it is passed on. If the extra is missing, the HashMap
                    // constructor fails on null, the catch below prints the error, and no copy is
                    // started. ignoreListCode falls back to -1 when absent.
                    Map<String, Contact> passedMap = (ConcurrentHashMap<String, Contact>) intent
                            .getSerializableExtra("am_jio_copy_contact_selected_list");
                    HashMap<String, Contact> selectedContactList = new HashMap<String, Contact>(passedMap);
                    int ignoreListCode = intent.getIntExtra("ignore_list_code", -1);
                    mController.amCopyContact(selectedContactList, stringArrayList, isToStartCopyFromIgnoredFlow,
                            copyContactReceiver, ignoreListCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "JIOSERVICE_CANCEL_GET_FILES":
                // Cancels a pending file-list request identified by the folder id together with
                // the list filter, the same pair that JIOSERVICE_GET_FILES sends.
                String fileId =
                        intent.getStringExtra("JIOSYSTEM_FILE_ID");
                FileFilterTypeList.QUERY_FILTER_LIST fileListFilter =
                        (FileFilterTypeList.QUERY_FILTER_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_LIST_FILTER");
                if (mController != null) {
                    mController.cancelFileListRequest(fileId, fileListFilter);
                }
                break;

            case "JIOSERVICE_GET_UNIFIED_FILES":
                ResultReceiver unified_resultReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                FileFilterTypeList.QUERY_FILTER_LIST view_filter_type =
                        (FileFilterTypeList.QUERY_FILTER_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_LIST_FILTER");
                FileFilterTypeList.QUERY_SORT_LIST sort_filter_type =
                        (FileFilterTypeList.QUERY_SORT_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_SORT_FILTER");
                FileFilterTypeList.UNIFIED_VIEW_FILTER view_filter =
                        (FileFilterTypeList.UNIFIED_VIEW_FILTER) intent.getSerializableExtra("JIOSERVICE_UNIFIED_VIEW_FILTER");
                intent.getStringExtra("JIOSYSTEM_FILE_ID");
                // The timestamp falls back to -1 when it is not supplied and is forwarded
                // unchanged with the three filter enums.
                long timeStamp = intent.getLongExtra("com.vallelia.jio.jiosdk.timestamp", -1L);
                if (mController != null) {
                    mController.fetchUnifiedViewFileList(unified_resultReceiver, view_filter, view_filter_type, sort_filter_type,
                            timeStamp);
                }
                break;

            // Fetches one folder's listing. apiSearch defaults to false and the timestamp to -1.
            // Every filter and sort value is passed on as read, null included when absent.
            case "JIOSERVICE_GET_FILES":

                ResultReceiver resultReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                FileFilterTypeList.QUERY_FILTER_LIST filter_type =
                        (FileFilterTypeList.QUERY_FILTER_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_LIST_FILTER");
                FileFilterTypeList.QUERY_SORT_LIST sort_order =
                        (FileFilterTypeList.QUERY_SORT_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_SORT_FILTER");
                String folderId = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                long timestamp = intent.getLongExtra("com.vallelia.jio.jiosdk.timestamp", -1L);
                boolean apiSearch = intent.getBooleanExtra("JIOSERVICE_FILE_SEARCH", false);
                if (mController != null) {
                    mController.fetchFileListForFolder(folderId, resultReceiver, filter_type, sort_order, apiSearch, timestamp);
                }
                break;


            // Forces a full doInit even if the controller already exists, which re-runs URL,
            // network and resume-or-fetch steps.
            case "JIOSERVICE_INIT":
                doInit(getApplicationContext());
                break;
            case "JIOSERVICE_SET_AUTH_TOKEN":
                try {
                    // Both tokens are read with an empty-string default, so a missing token is
                    // stored as an empty string rather than leaving the old value. Nothing is
                    // updated when there is no stored user, and any exception is printed and
                    // swallowed.
                    String authToken = intent.getExtras().getString("JIOSERVICE_AUTH_TOKEN", "");
                    Bundle extras = intent.getExtras();
                    String Refreshtoken = extras
                            .getString("JIOSERVICE_REFRESH_TOKEN", "");
                    if (Refreshtoken != null) {
                        JioUser user = JioUtils.fetchUserDetails(mController.getContext());
                        if (user != null) {
                            user.setAccessToken(authToken);
                            user.setRefreshToken(Refreshtoken);
                            mController.updateUserDetails(user);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "objectMetadataCall":
                ResultReceiver objectMetadataReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String objectKey = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                if (mController != null)
                    mController.getObjectForKey(objectKey, objectMetadataReceiver);
                break;

            case "JIOSERVICE_CONFIGURE_AUTOBACKUP":
                // The config may be null when the "autoBackupConfig" extra is absent; it is passed
                // on as is.
                BackupConfig backupConfig = intent.getParcelableExtra("autoBackupConfig");
                mController.configureAutoBackup(backupConfig);
                break;

            case "JIOSERVICE_START_AUTOBACKUP":
                // Precondition: "autoBackupConfig" must be present, because its onlyPrepare flag
                // is read directly. A true flag only prepares the backup; a false one starts it.
                // Both paths receive the same status listener.
                BackupConfig backupConfig2 = intent.getParcelableExtra("autoBackupConfig");
                IBackupManager.BackupStatusListener backupStatusListener =
                        intent.getParcelableExtra("AUTOBACKUP_STATUS_LISTENER");
                if (backupConfig2.onlyPrepare) {
                    mController.onlyPrepareBackUp(backupConfig2, backupStatusListener);
                } else {
                    mController.startAutoBackup(backupConfig2, backupStatusListener);
                }

                break;

            case "JIOSERVICE_STOP_AUTOBACKUP":
                Bundle bundle = intent.getExtras();
                // The interrupt flag falls back to false when absent.
                boolean interruptCompress = bundle.getBoolean("JIOSERVICE_STOP_AUTOBACKUP_INTERRUPT");
                mController.stopAutoBackup(interruptCompress);
                break;

            case "JIOSERVICE_CANCEL_SINGLE_UPLOAD":
                // Cancels the queued upload matched by absolute file path and parent folder name,
                // and reports through the queue listener.
                ISdkEventInterface.UploadQueueRequestCallbackListener uploadQueueRequestCallbackListener =
                        intent.getParcelableExtra("JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER");
                String cancelSingleQueueFilePath =
                        intent.getStringExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH");
                String cancelSinglePath =
                        intent.getStringExtra("JIOSYSTEM_PARENT_FOLDER_NAME");
                mController.cancelSingleUpload(cancelSingleQueueFilePath, cancelSinglePath,
                        uploadQueueRequestCallbackListener);
                break;

            case "JIOSERVICE_CANCEL_UPLOAD_QUEUE":
                ISdkEventInterface.UploadQueueRequestCallbackListener uploadListener =
                        intent.getParcelableExtra("JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER");
                mController.cancelUpload(uploadListener);
                break;

            case "JIOSERVICE_GET_WEB_PROMOTIONS_URL":
                // The promotion type key chooses which web promotion URL the controller fetches
                // for the receiver.
                ResultReceiver receiver
                        = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String key = intent.getStringExtra("PROMOTION_TYPE");
                mController.fetchDirectWebPromotionsUrl(receiver, key);
                break;
            case "clear_app_data":
                // Clearing under LOCK makes the next onCreate, onBind or doInit build a new sync
                // adapter, while the controller clears the user data. mController itself stays
                // set.
                synchronized (LOCK) {
                    JioBackgroundService.syncAdapter = null;
                }
                ResultReceiver receiver6 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The remote-logout flag falls back to false, which marks an ordinary local clear.
                boolean is_from_remote_logout_flow =
                        intent.getBooleanExtra("clear_user_data_control", false);
                mController.clearAppData(receiver6, is_from_remote_logout_flow);
                break;

            case "JIOSERVICE_CLEAR_OFFLINE_CACHE ":
                mController.clearOfflineCache();
                break;
            case "JIOSERVICE_REGISTRATION":
                ResultReceiver receiver1 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.registerDeviceDetails(receiver1);
                break;

            case "SAVE_USER_DETAIL":

                // Passes the service itself as the context for saving user details.
                mController.saveUserDetails(this);
                break;

            case "UPDATE_USER_DETAIL":
                // A missing "extra_response" user is ignored rather than passed to the controller.
                JioUser response =
                        intent.getParcelableExtra("extra_response");
                if (response != null)
                    mController.updateUserDetails(response);
                break;

            case "JIOSERVICE_GET_LOGIN_STATUS":
                ResultReceiver receiver2 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.sendCurrentUserResult(receiver2);
                break;

            case "JIOSERVICE_GET_USER_QUOTA":
                ResultReceiver receiver3 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.getUserQuota(receiver3);
                break;

            // Looks up one file by its id and replies through the receiver.
            case "JIOSERVICE_GET_FILE_INFO":
                ResultReceiver receiver4 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String key4 = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                if (mController != null)
                    mController.getFileForFileID(key4, receiver4);
                break;

            case "JIOSYSTEM_INIT_SYNC":
                ResultReceiver receiver5 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String key5 = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                // forceRefresh falls back to false, so the sync may reuse what it already has
                // unless the caller asks otherwise.
                boolean forceRefresh = intent.getBooleanExtra("JIOSYSTEM_FORCE_REFRESH", false);
                mController.startSync(key5, forceRefresh, receiver5);
                break;
            case "JIOSYSTEM_CLEAR_PREV_SYNC_DATA":
                mController.clearSyncData();
                break;

            case "JIOSERVICE_GET_INIT_FIXED_LIST":
                ResultReceiver result =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.startInitialFilesTask(result);
                break;

            case "JIOSERVICE_GET_FOLDER_COUNT_UPLOAD_DATE":
                ResultReceiver resultDateCount =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String folderIdDateCount = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                // The duration falls back to 0 when absent and is passed with the folder id to
                // count files by upload date.
                long duration = intent.getLongExtra("com.vallelia.jio.jiosdk.TIME_DURATION", 0L);
                if (mController != null) {
                    mController.getFilesCountBasedOnUploadDate(folderIdDateCount, duration, resultDateCount);
                }
                break;


            case "JIOSERVICE_CREATE_FOLDER":
                ResultReceiver receiver7 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String fileName =
                        intent.getStringExtra("JIOSYSTEM_PARENT_FOLDER_NAME");
                // The folder name comes from the parent-folder-name extra and the parent id from
                // the file-id extra.
                String parentId =
                        intent.getStringExtra("JIOSYSTEM_FILE_ID");
                mController.createFolder(fileName, parentId, receiver7);
                break;

            case "JIOSERVICE_DELETE_FILE":
                ResultReceiver deleteFileReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> fileList =
                        intent.getStringArrayListExtra("JIOSYSTEM_FILE_ID");

                // cloudFileType falls back to 0 when absent; the list of ids comes from the same
                // file-id key used as a single string elsewhere.
                int cloudFileType = intent.getIntExtra("CLOUD_FILE_TYPE", 0);
                mController.deleteFile(fileList, deleteFileReceiver, cloudFileType);
                break;


            case "JIOSERVICE_DELETE_FOLDER":
                ResultReceiver receiver8 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String folderId8 = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                mController.deleteFolder(folderId8, receiver8);
                break;


            case "JIOSERVICE_RENAME_FILE":
                ResultReceiver rename_file_receiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String rename_file_id =
                        intent.getStringExtra("JIOSYSTEM_FILE_ID");
                String new_file_name =
                        intent.getStringExtra("JIOSYSTEM_FILE_NAME");
                mController.renameFile(rename_file_id, new_file_name, rename_file_receiver);
                break;

            case "versionInfoCall":
                ResultReceiver versionReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.getVersionFromServer(versionReceiver);
                break;

            case "deviceCountInfo":
                ResultReceiver resultReceiver2 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // Unlike most branches, this one replies directly. It builds a bundle with the
                // controller's device count and result type "JIOSERVICE_RESULT" and sends it with
                // RESULT_SERVER, so the receiver extra must be present.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("deviceCount", mController.getDeviceCount());
                bundle2.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                resultReceiver2.send(JioResultReceiver.RESULT_SERVER, bundle2);
                break;


            case "JIOSERVICE_MOVE_FILE":
                ResultReceiver move_receiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The "operation_time" extra is read as a boxed Long and unboxed into the origin
                // id. A missing extra therefore fails at this point instead of reaching the
                // controller.
                long origin_file_id =
                        (Long) intent.getSerializableExtra("operation_time");
                String target_folder_id =
                        intent.getStringExtra("file_move_target_folder");
                mController.moveFileToFolder(origin_file_id, target_folder_id, move_receiver);
                break;


            case "JIOSERVICE_STATUS_MIGRATION":
                ResultReceiver migrationReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.fetchMigrationStatus(migrationReceiver);
                break;
            case "verify_email":

                ResultReceiver emailReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The user detail string and the receiver are passed to the email verification
                // call.
                String userId_mail = intent.getStringExtra("JIOSERVICE_USER_DETAILS");
                mController.verifyEmailAddress(userId_mail, emailReceiver);
                break;

            case "action_cancel_all_download":

                if (mController != null) {
                    mController.cancelAllDownloads();
                }
                break;

            case "JIOSERVICE_STATUS_AUTOBACKUP":
                IBackupManager.BackupStatusListener listener = intent.getParcelableExtra("AUTOBACKUP_STATUS_LISTENER");
                // The status is fetched only with storage permission. Without it, auto-backup is
                // stopped without interrupting compression, and the listener gets no reply from
                // this branch.
                if (JioUtils.isStoragePermissionAllowed(this)) {
                    mController.fetchAutoBackupStatus(listener);
                } else {
                    mController.stopAutoBackup(false);
                }
                break;

            case "UPDATE_BACKUP_SETTING":
                ResultReceiver settingReceiver = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // Same request code 1003 as doInit, but with the caller's receiver and the final
                // flag false.
                mController.fetchAutoBackupSettings(settingReceiver, 1003, false);
                break;

            case "com.rjil.cloud.tej.updated_reg_id":
                // The new registration id arrives under the generic "am_intent_string_key1" key.
                String regiID = intent.getStringExtra("am_intent_string_key1");
                mController.updateRegistrationId(regiID);
                break;

            case "JIOSERVICE_ACTION_FETCH_SHARED_FILES":
                String shareCode = intent.getStringExtra("SHARE_CODE");
                String share_folder_key = intent.getStringExtra("SHARE_FOLDER_KEY");
                // The share defaults to a file share when "IS_FILE_SHARE" is absent.
                boolean isFileShare = intent.getBooleanExtra("IS_FILE_SHARE", true);
                ResultReceiver sharedReceiver = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.getSharedLinkDetails(shareCode, share_folder_key, isFileShare, sharedReceiver);
                break;

            case "JIOSERVICE_ACTION_SEND_STB_PIN":
                String stbPin = intent.getStringExtra("stb_pin");
                String stbPinStatus = intent.getStringExtra("stb_pin_status");
                ResultReceiver sendStbPinReceiver = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.sendStbPin(stbPin, stbPinStatus, sendStbPinReceiver);
                break;

            case "JIOSERVICE_ACTION_VALIDATE_QR_CODE":
                String authProviderId = intent.getStringExtra("authProviderId");
                String qrUnique = intent.getStringExtra("qrUnique");
                ResultReceiver validateQrReceiver = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.validateQRCode(authProviderId, qrUnique, validateQrReceiver);
                break;

            case "JIOSERVICE_ACTION_FETCH_HOMESCREEN_DATA":
                ResultReceiver homeScreenReceiver = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String newHomeVersion = intent.getStringExtra("home_screen_last_modified");
                // The home screen API version falls back to 1 and is sent with the last-modified
                // value.
                int apiVersion = intent.getIntExtra("hoem_screen_version_api", 1);
                mController.fetchHomeScreenData(newHomeVersion, apiVersion, homeScreenReceiver);
                break;
            case "get_card_contents":
                ResultReceiver cardsServiceRecevier = intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                if (mController != null)
                    mController.getCardContents(cardsServiceRecevier);
                break;
            case "JIOSERVICE_REMOVE_DOWNLOAD_LISTENER":
                // The listener is passed on even when null; only the add case below filters out
                // null listeners.
                FileDownloadManager.DownloadFileListener removeDownloadListener =
                        intent.getParcelableExtra("JIOSERVICE_REMOVE_DOWNLOAD_LISTENER");
                if (mController != null) {
                    mController.removeFileDownloadListener(removeDownloadListener);
                }
                break;
            case "JIOSERVICE_OBJECT_EXISTS":
                ResultReceiver objectExistReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String fileNameObj = intent.getStringExtra("JIOSYSTEM_FILE_NAME");
                String fileTypeObj = intent.getStringExtra("JIOSYSTEM_FILE_TYPE");
                // Checks whether an object with this name and type already exists under the parent
                // id.
                String parendId = intent.getStringExtra("JIOSYSTEM_PARENT_ID");
                mController.sendObjectExistsResponse(fileNameObj, fileTypeObj, parendId, objectExistReceiver);
                break;
            case "JIOSERVICE_ACTION_FETCH_REFERRAL_CODE":
                ResultReceiver refferalCodeReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.fetchReferralCode(refferalCodeReceiver);
                break;
            case "JIOSERVICE_ACTION_APPLY_REFERRAL":
                String referralCode = intent.getStringExtra("referralCode");
                ResultReceiver refferalApplyReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.applyReferralCode(referralCode, refferalApplyReceiver);
                break;
            case "JIOSERVICE_ACTION_UPDATE_FIRST_LAST_NAME":
                String firstName = intent.getStringExtra("firstName");
                String lastName = intent.getStringExtra("lastName");
                ResultReceiver userNameReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.updateUserFirstLastName(firstName, lastName, userNameReceiver);
                break;

            case "JIOSERVICE_DELETE_FILE_MEETING_ID":
                ResultReceiver deleteFileMeetingReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The file ids are passed as a single string here. The public-link cases below use
                // a serialized list instead.
                String listOfFileIds =
                        intent.getStringExtra("listOfFileIdsString");
                String meetingId =
                        intent.getStringExtra("jiomeeting_id");
                mController.deleteFileForMeeting(listOfFileIds, meetingId, deleteFileMeetingReceiver);
                break;

            case "JIOSERVICE_GET_PUBLIC_LINK_FOR_FILE_IDS":
                ResultReceiver publicLinkReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> listOfFiles =
                        (ArrayList<String>) intent.getSerializableExtra("listOfFileIdsString");
                String meetingId1 =
                        intent.getStringExtra("jiomeeting_id");
                mController.getPublicLinkForFileIds(listOfFiles, meetingId1, publicLinkReceiver);
                break;

            case "JIOSERVICE_GET_PUBLIC_LINK_FOR_LOCAL_FILE_PATHS":
                ResultReceiver publicLinkReceiver2 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> localfilePathList =
                        (ArrayList<String>) intent.getSerializableExtra("listOfFilePathsString");
                String meetingId2 =
                        intent.getStringExtra("jiomeeting_id");
                mController.getPublicLinkForLocalFilePaths(localfilePathList, meetingId2, publicLinkReceiver2);
                break;

            case "app_logout_action":
                ResultReceiver receiverForLogout =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String meetingIdForLogout = intent.getStringExtra("jiomeeting_id");
                String stringForLogoutOnRevoke = intent.getStringExtra("StringForLogoutRevokeIntent");
                // The service call defaults to true, so logout contacts the server unless the
                // caller opts out.
                boolean logoutDoCallService = intent.getBooleanExtra("LOGOUT_DO_CALL_SERVICE", true);
                mController.logout(receiverForLogout, meetingIdForLogout, stringForLogoutOnRevoke, logoutDoCallService);
                break;

            case "remote_logout_action":
                ResultReceiver remoteLogoutReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String stringForLogoutOnRevoke2 = intent.getStringExtra("StringForLogoutRevokeIntent");
                boolean logoutDoCallService2 = intent.getBooleanExtra("LOGOUT_DO_CALL_SERVICE", true);
                // The remote device key and app name identify which device is logged out; the
                // service call again defaults to true.
                String remoteDeviceDelete = intent.getStringExtra("remote_device_key");
                String appName = intent.getStringExtra("appName");
                mController.remoteDeviceLogout(remoteLogoutReceiver, stringForLogoutOnRevoke2, logoutDoCallService2, remoteDeviceDelete, appName);
                break;
            case "JIOSERVICE_GET_PATH_TILL_FOLDER":
                ResultReceiver pathTillFolderReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The target and origin are passed to the controller in reverse order of how they
                // are read: origin first, then target.
                String fileSource =
                        intent.getStringExtra("JIOSERVICE_TARGET_FOR_PATH");
                String fileOrigin =
                        intent.getStringExtra("JIOSERVICE_ORIGIN_FOR_PATH");
                if (mController != null)
                    mController.fetchFolderPath(fileOrigin, fileSource, pathTillFolderReceiver);
                break;
            case "JIOSERVICE_MEDIA_STATUS":
                IBackupManager.BackupStatusListener statusListener = intent.getParcelableExtra("MEDIA_STATUS_LISTENER");
                // The Handler is created on the worker thread, so it binds to the worker looper
                // and onChange runs on that thread. A second MEDIA_STATUS request unregisters the
                // earlier observer before replacing the field.
                unregisterObserver(backupStatusObserver);
                // The Handler is built without an explicit looper, so it binds to the looper of
                // the current thread.
                backupStatusObserver = new BackupStatusObserver(new Handler(), statusListener);
                // Registered without descendants, so only changes notified on this exact URI reach
                // onChange.
                registerObserver(backupStatusObserver, AmikoDataBaseContract.BackUpDataStatus.getContentURI());
                // After registering, the initial files task runs with no receiver and a delta sync
                // is triggered. Status changes caused by that work then arrive through the new
                // observer.
                mController.startInitialFilesTask(null);
                JioDriveAPI.triggerDeltaSync(this);
                break;
            case "JIOSERVICE_UNREGISTER_MEDIA_STATUS":
                // Unregisters but keeps the field. A later MEDIA_STATUS unregisters the same
                // observer again before replacing it, and the helper ignores any failure from
                // that.
                unregisterObserver(backupStatusObserver);
                break;

            case "JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER":
                ISdkEventInterface.UploadQueueRequestCallbackListener queueRequestListener =
                        intent.getParcelableExtra("JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER");
                mController.sendQueueToListener(queueRequestListener);
                break;

            case "UPDATE_USER_STORAGE":
                // Storage used and allocated both fall back to 0 when absent.
                mController.updateUserDetails(intent.getLongExtra("UPDATE_USER_STORAGE_USED", 0L),
                        intent.getLongExtra("UPDATE_USER_STORAGE_ALLOCATED", 0L));
                break;

            case "FETCH_FILE_FROM_KEY":
                ResultReceiver keyReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String folderKey = intent.getStringExtra("backup_folder_key");
                if (mController != null)
                    mController.fetchFileFromFolderKey(folderKey, keyReceiver);
                break;

            case "get_device_accounts":
                ResultReceiver accountsReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                if (mController != null)
                    mController.getAccountsForDevice(accountsReceiver);
                break;

            case "get_trash_contacts":
                ResultReceiver trashReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The trash fetch calls the API by default unless "trash_force_refresh" is false.
                boolean force_api_call = intent.getBooleanExtra("trash_force_refresh", true);
                mController.amGetTrashContact(force_api_call, trashReceiver);
                break;

            case "fetch_autobackup_folders":
                ResultReceiver backFolderReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.fetchBackupFolders(backFolderReceiver);
                break;

            case "action_process_file_download":
                // A missing download id arrives as -1 and is forwarded unchanged.
                long downloadId = intent.getLongExtra("dwnld_id", -1L);
                if (mController != null) {
                    mController.processFileDownload(downloadId);
                }
                break;

            case "update_backup_folder_config":
                ResultReceiver backupFolderReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                BackupFolderConfig folderConfig = intent.getParcelableExtra("backup_folder_config");
                mController.updateBackupFolderConfig(folderConfig, backupFolderReceiver);
                break;
            case "update_multiple_backup_folder_config":
                ResultReceiver multipleBackupFolderReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<BackupFolderConfig> folderConfigList = intent.getParcelableArrayListExtra("backup_folder_config_list");
                mController.updateMultipleBackupFolderConfig(folderConfigList, multipleBackupFolderReceiver);
                break;

            case "JIOSERVICE_SET_OFFLINE_ACCESS":
                ResultReceiver offlineAccessResultReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> offlineStatusFileIds =
                        intent.getStringArrayListExtra("JIOSERVICE_OFFLINE_STATUS_FILE_IDS");
                boolean offlineStatusFileValue =
                        intent.getBooleanExtra("JIOSERVICE_SET_OFFLINE_STATUS", false);
                // The offline flag defaults to false, which clears offline access for the listed
                // ids, and the board flag also defaults to false.
                boolean isBoardOperation = intent.getBooleanExtra("isBoardOperation", false);
                mController.setOfflineFileStatus(offlineStatusFileIds, offlineStatusFileValue,
                        offlineAccessResultReceiver, isBoardOperation);
                break;
            case "JIOSERVICE_SET_OFFLINE_ACCESS_RECEIVER":
                ResultReceiver offlineAccessDownloadResultReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.setOfflineFileReceiver(offlineAccessDownloadResultReceiver);
                break;

            case "JIOSERVICE_LOGIN_TEJ":
                ResultReceiver providerRes =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // When no provider id is supplied, the provider defaults to the TEJ provider id.
                int auth_id = intent.getIntExtra("authProviderId",
                        JioConstant.AuthProvider.TEJ.getProviderId());
                String tokenID = intent.getStringExtra("authProviderToken");
                String user_id = intent.getStringExtra("authProviderLbCookie");
                String emailId = intent.getStringExtra("emailId");
                String password = intent.getStringExtra("password");
                boolean loginToTejUsingJioIDToken = intent.getBooleanExtra("IS_LOGIN_BY_TEJ_IDAM", false);
                String login_mode = intent.getStringExtra("com.rjil.cloud.tej.EXTRA_LOGIN_MODE");
                boolean shouldUpdateUserPrefecereneces = intent.getBooleanExtra("com.rjil.cloud.tej.EXTRA_UPDATE_USER_PREFERENCE",
                        false);
                String fcmToken = intent.getStringExtra("FCM_TOKEN");
                mController.loginUser(auth_id, tokenID, fcmToken, user_id, emailId, password, login_mode,
                        shouldUpdateUserPrefecereneces, loginToTejUsingJioIDToken, providerRes);
                break;

            case "JIOSERVICE_REMOVE_UPLOAD_LISTENER":
                ISdkEventInterface.SdkEventListner uploadListnerRemove =
                        intent.getParcelableExtra("JIOSERVICE_REMOVE_UPLOAD_LISTENER");
                mController.removeEventListener(uploadListnerRemove);
                break;
            case "JIOSERVICE_ADD_DOWNLOAD_LISTENER":
                FileDownloadManager.DownloadFileListener fileDownloadListeners =
                        intent.getParcelableExtra("JIOSERVICE_ADD_DOWNLOAD_LISTENER");
                // A null download listener is skipped here, so only a real listener is added.
                if (mController != null && fileDownloadListeners != null) {
                    mController.addFileDownloadListener(fileDownloadListeners);
                }
                break;
            case "JIOSERVICE_ADD_UPLOAD_LISTENER":
                IBaseUploadListener iBaseUploadListener =
                        intent.getParcelableExtra("JIOSERVICE_ADD_UPLOAD_LISTENER");
                if (mController != null) {
                    mController.addUploadListener(iBaseUploadListener);
                    // Re-sync the network state once a listener is attached
                    mController.syncNetworkStatus();
                }
                break;
            case "JIOSERVICE_PAUSE_UPLOAD_QUEUE":
                // A pause is treated as manual unless the caller passes false.
                boolean manualPause = intent.getBooleanExtra("Upload_Manual_Pause", true);
                mController.pauseUpload(manualPause);
                break;
            case "JIOSERVICE_RESUME_QUEUE":
                ISdkEventInterface.UploadQueueRequestCallbackListener queueListener =
                        intent.getParcelableExtra("JIOSERVICE_GET_UPLOAD_QUEUE_LISTENER");
                // The quota-pause resume flag defaults to false.
                boolean isToResume = intent.getBooleanExtra("JIOSERVICE_RESUME_UPLOAD_QUEUE_FOR_QUOTA_PAUSE", false);
                JioLog.d("JioBackgroundService","@@@@@@ onHandleIntent");
                mController.resumeUpload(queueListener, isToResume);
                break;
            case "verify_otp":

                ResultReceiver receiver15 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String mobile_jio = intent.getStringExtra("JIOSERVICE_USER_DETAILS");
                String mobile_no15 = intent.getStringExtra("mobile_no");
                String email15 = intent.getStringExtra("emailId");
                // The mobile number and email are passed ahead of the user details string, which
                // is the reverse of the order they are read in.
                mController.verifyOtp(mobile_no15, email15, mobile_jio, receiver15);
                break;
            case "verify_mobile":

                ResultReceiver receiver16 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String mobile_jio_16 = intent.getStringExtra("JIOSERVICE_USER_DETAILS");
                String email16 = intent.getStringExtra("emailId");
                mController.verifyMobileNumber(mobile_jio_16, email16, receiver16);

                break;
            case "JIOSERVICE_CONTACT_DELETE_ALL":
                ResultReceiver receiver17 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amDeleteAllContacts(receiver17);
                break;

            case "JIOSERVICE_CONTACT_DELETE_ALL_PUSH":
                mController.amDeleteAllContactsPush();
                break;
            case "JIOSERVICE_UPLOAD_USER_PROFILE_PIC":

                ResultReceiver receiver18 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The stored string is parsed into a Uri. A missing extra leaves nothing to parse,
                // so this command needs the path.
                Uri uri = Uri.parse(intent.getStringExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH"));
                mController.uploadFileToServer(uri, receiver18);
                break;

            case "JIOSERVICE_GET_FILES_FROM_KEY":

                ResultReceiver receiver19 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> fileIds = intent.getStringArrayListExtra("filesList");
                mController.getFilesFromKey(fileIds, receiver19);
                break;
            case "JIOSERVICE_PLAYBACK_URL":

                ResultReceiver receiver20 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String fileKey = intent.getStringExtra("PLAYBACK_URL");
                String meetingId30 = intent.getStringExtra("jiomeeting_id");
                mController.getPlaybackUrl(fileKey, meetingId30, receiver20);
                break;

            // for merge contact command suggestion
            case "get_dupe_merge_summary":
                ResultReceiver result20 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.getDeDupeMergeSummary(result20);
                break;
            case "am_jio_discard_all_merge_suggestion":
                ResultReceiver result21 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amDiscardAllMergeSuggestion(result21);
                break;
            case "am_jio_load_de_dupe_merge_contacts_summary":
                ResultReceiver result23 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amLoadMergeContactsSummary(result23);
                break;
            case "am_merge_suggestion":
                ResultReceiver result24 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The de-dupe id falls back to 0 when absent.
                long deDupeId = intent.getLongExtra("de_dupe_id", 0L);
                mController.amGetMergeSuggestion(result24, deDupeId);
                break;
            case "discard_dupe_merge_summary":
                ResultReceiver result25 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The item id falls back to 0 when absent.
                long itemId = intent.getLongExtra("item_guid", 0L);
                mController.amDiscardDeDupeMergeSummary(result25, itemId);
                break;
            case "am_jio_merge_all_suggestion":
                ResultReceiver result26 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amMergeAllSuggestion(result26);
                break;


            //  Contact Restore

            case "am_action_restore_contacts":
                ResultReceiver resultReceiver117 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amStartContactRestore(resultReceiver117);
                // falls through: the last restore time is reported as well

            case "am_action_last_restore_time":

                // When entered by falling through from restore, the same receiver is read again,
                // so one receiver gets both the restore and the last-restore-time replies.
                ResultReceiver result29 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amGetLastRestoreTime(result29);
                break;

            case "delete_restore_contact_mapping":

                mController.amDeleteRestoreContactsMapping();
                break;
            case "action_delete_table_values":

                String key1 = intent.getStringExtra("am_intent_string_key1");
                String key2 = intent.getStringExtra("am_intent_string_key2");
                // The third key is a string array, while the first two are single strings, all
                // under the generic "am_intent_string_key" names.
                String[] key3 = intent.getStringArrayExtra("am_intent_string_key3");
                mController.amDeleteValuesFromTable(key1, key2, key3);
                break;
            case "delete_settings_data":

                mController.amDeleteSettingsData();
                break;
            case "save_setting_data":

                try {
                    // The operation batch is copied into a CopyOnWriteArrayList, and the type
                    // string is turned into an enum with valueOf. A missing list, a missing type,
                    // or a name that is not a constant throws, and the catch prints it, so nothing
                    // is saved.
                    ArrayList mOperationBatch = intent.getParcelableArrayListExtra("am_db_operation_type_data");
                    String databaseOperationType = intent.getStringExtra("am_db_operation_setting");
                    CopyOnWriteArrayList settingsOperations
                            = new CopyOnWriteArrayList<>(mOperationBatch);
                    mController.amSaveSettingData(settingsOperations,
                            AMDBConstant.DatabaseOperationType.valueOf(databaseOperationType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "save_profile_data":

                mController.amSaveProfileData();
                break;
            case "am_jio_contact_change_log_request":
                mController.amContactChangeLog();
                break;
            case "am_jio_device_last_backup_time":

                ResultReceiver result40 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amLastBackupTimeDevice(result40);
                break;
            case "am_jio_account_last_backup_time":
                ResultReceiver result41 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                if (mController != null)
                    mController.amLastBackupTimeAccount(result41);
                break;

            case "am_get_merged_contact":
                ResultReceiver result42 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> ids = intent.getStringArrayListExtra("duplicate_contact_list");
                String masterId = intent.getStringExtra("master_contact_id");
                mController.amGetMergedContact(result42, ids, masterId);
                break;
            case "am_contact_merge":
                ResultReceiver result43 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> ids1 = intent.getStringArrayListExtra("duplicate_contact_list");
                // The final merged contact arrives as a Parcelable together with the list of
                // duplicate ids it replaces.
                Contact contact = intent.getParcelableExtra("final_contact");
                mController.amMergeContactSuggestion(result43, ids1, contact);
                break;
            case "am_number_of_contacts_to_backup":
                ResultReceiver result44 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amContactsToBackup(result44);
                break;
            case "empty_trash_contact":
                ResultReceiver emptyTrash =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amEmptyTrashContact(emptyTrash);
                break;
            case "delete_trash_contacts":
                ResultReceiver result48 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> ids2 = intent.getStringArrayListExtra("trash_guid_list");
                mController.amDeleteTrashContact(ids2, result48);
                break;
            case "restore_trash_contact":
                ResultReceiver result49 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> ids3 = intent.getStringArrayListExtra("trash_guid_list");
                mController.amRestoreTrashContact(ids3, result49);
                break;
            // Contact Backup
            case "contact_backup":
                ResultReceiver receiver51 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // Identifying the change log defaults to true when the flag is absent.
                boolean identify_change_log = intent.getBooleanExtra("is_to_identify_change_log", true);
                mController.amStartContactBackup(receiver51, identify_change_log);
                break;
            case "contact_cancel_backup":

                mController.amCancelContactBackup();
                break;
            // Contact Restore

            case "am_start_download_contact_snapshot_data":

                ResultReceiver receiver59 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amGetContactSnapshotData(receiver59);
                break;
            case "am_start_download_cab_data":

                ResultReceiver receiver60 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amStartCabDownloadData(receiver60);
                break;
            case "am_contact_copied_to_native":

                mController.amContactCopiedToNative();
                break;
            case "am_cancel_restore":
                ResultReceiver receiver62 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // Cancels restore with the second argument fixed to false.
                mController.amCancelContactRestore(receiver62, false);
                break;
            case "restart_contact_backup":

                ResultReceiver result69 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amRestartContactBackup(result69);
                break;

            case "perform_restore_success":

                mController.amPerformRestoreSuccessCall();
                break;
            case "Jioservice_loginWithOtp":
                ResultReceiver receiver77 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String mobile_no77 = intent.getStringExtra("mobile_no");
                String email77 = intent.getStringExtra("Email");
                String otp77 = intent.getStringExtra("verify_otp");
                String fcmToken77 = intent.getStringExtra("FCM_TOKEN");
                String login_mode_loginWithOtp = intent.getStringExtra("com.rjil.cloud.tej.EXTRA_LOGIN_MODE");
                // Login with OTP passes a fixed false flag; the login mode and token come from the
                // intent.
                mController.loginWithOtp(mobile_no77, email77, otp77, fcmToken77, login_mode_loginWithOtp, false, receiver77);
                break;
            case "Jioservice_OtpforAccountRecovery":
                ResultReceiver receiver79 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // The value passed on as the account to recover is read from the "emailId" extra.
                String mobile_no79 = intent.getStringExtra("emailId");
                mController.sendOtpForAccountRecovery(mobile_no79, receiver79);
                break;
            case "Jioservice_RecoverAccount":
                ResultReceiver receiver80 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String mobile_no80 = intent.getStringExtra("mobile_no");
                mController.recoverAccount(mobile_no80, receiver80);
                break;

            case "Jioservice_getapplockPIN":
                ResultReceiver receiver81 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.getAppLockPin(receiver81);
                break;

            case "com.rjil.cloud.tej.jio_notification_add_local":
                ResultReceiver receiver82 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                JioNotification notification = intent.getParcelableExtra("extra_jio_notification");
                mController.addLocalNotification(notification, receiver82);
                break;
            case "com.rjil.cloud.tej.jio_notification_update":
                ResultReceiver receiver83 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                JioNotification notification1 = intent.getParcelableExtra("extra_jio_notification");
                // Adding the notification when it is needed defaults to false when the flag is
                // absent.
                boolean flag_add_notification_if_necessary = intent.getBooleanExtra("flag_add_notification_if_necessary", false);
                mController.updateNotification(notification1, flag_add_notification_if_necessary, receiver83);
                break;
            case "com.rjil.cloud.tej.jio_notification_delete":
                ResultReceiver receiver84 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                JioNotification notificationDelete = intent.getParcelableExtra("extra_jio_notification");
                mController.deleteNotification(notificationDelete, receiver84);
                break;

            case "com.rjil.cloud.tej.jio_notification_fetch":
                ResultReceiver receiver85 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                NotificationFilterType filterType = (NotificationFilterType) intent.getSerializableExtra("notification_filter_type");
                mController.getNotifications(filterType, receiver85);
                break;

            case "com.rjil.cloud.tej.jio_notification_get_for_id":
                ResultReceiver receiver86 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String notificationId = intent.getStringExtra("notification_id");
                mController.getNotification(notificationId, receiver86);
                break;

            case "update_last_seen_time":
                // A missing last-seen time arrives as -1 and is forwarded unchanged.
                long last_seen_time = intent.getLongExtra("last_seen_time", -1L);
                mController.updateNotificationLastSeenTime(last_seen_time);
                break;

            case "com.rjil.cloud.tej.jio_notification_get_new_count":
                mController.getNewNotificationCount();
                break;

            case "com.rjil.cloud.tej.jio_notification_update_by_map":

                ResultReceiver receiver87 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");

                // The update map is deserialized from a generic key and cast without checking its
                // contents.
                Map<String, String> dataMap = (Map<String, String>) intent.getSerializableExtra("am_intent_string_key1");
                mController.updateNotification(dataMap, receiver87);
                break;

            case "com.rjil.cloud.tej.jio_notification_received":

                ResultReceiver receiver88 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String notifMsg = intent.getStringExtra("notification_message_data");
                mController.processNotification(notifMsg, receiver88);
                break;

            case "com.rjil.cloud.tej.jio_get_unread_notifications":
            case "com.rjil.cloud.tej.jio_get_board_specific_notifications":

                ResultReceiver receiver89 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String boardKey = intent.getStringExtra("boardKey");
                String notificationType = intent.getStringExtra("NOTIFICATION_TYPE");
                NotificationFilterType filterType1 = (NotificationFilterType) intent.getSerializableExtra("notification_filter_type");
                // The two actions share the extra reads above, and the action string picks the
                // call. The unread case also uses the notification type; the board case uses only
                // the board key and filter.
                if ((action.equals("com.rjil.cloud.tej.jio_get_unread_notifications"))) {

                    mController.getDistinctUserInBoardComments(notificationType, boardKey, filterType1, receiver89);
                } else if ((action.equals("com.rjil.cloud.tej.jio_get_board_specific_notifications"))) {
                    mController.getBoardSpecificNotification(boardKey, filterType1, receiver89);
                }
                break;

            case "Jioservice_sendOtpForLogin":
                ResultReceiver receiver90 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String mobile_no90 = intent.getStringExtra("mobile_no");
                String email90 = intent.getStringExtra("emailId");
                mController.sendOtpForLogin(mobile_no90, email90, receiver90);
                break;

            case "JIOSERVICE_UPDATE_USER_PROFILE_PIC":

                ResultReceiver receiver94 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String fileKey94 = intent.getStringExtra("fileKey");
                mController.updateUserProfilePic(fileKey94, receiver94);
                break;
            case "JIOSERVICE_GET_WEB_TRASH_URL":
                ResultReceiver resultReceiver106 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.fetchDirectWebTrashUrl(resultReceiver106);
                break;

            case "fetch_recent_files_info":
                ResultReceiver resultReceiver118 =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.fetchRecentFilesList(resultReceiver118);
                break;

            case "action_start_download":
                String meetingIdDownload = intent.getStringExtra("jiomeeting_id");
                String downloadUrl = intent.getStringExtra("download_file_url");
                String fileNameDownload = intent.getStringExtra("download_file_name");
                // The destination flag defaults to false when absent.
                boolean downloadDestination = intent.getBooleanExtra("DESTINATION", false);
                if (mController != null) {
                    mController.startFileDownload(downloadUrl, meetingIdDownload, fileNameDownload, downloadDestination);
                }
                break;

            case "insert_recent_files_tables":
                ArrayList downloadObjectArrayList =
                        intent.getParcelableArrayListExtra("recent_file_list");
                mController.addDataRecentFiles(downloadObjectArrayList);
                break;

            case "get_free_up_space":
                ResultReceiver resultReceiverFreeUpSpace =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.freeUpSpace(resultReceiverFreeUpSpace);
                break;

            case "upload_device_backup_settings":
                ResultReceiver resultReceiverUploadBackup =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                if (mController != null)
                    mController.uploadBackupSettings(resultReceiverUploadBackup);
                break;

            case "fetch_device_backup_settings":
                ResultReceiver resultReceiverFetchBackupSettings =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                if (mController != null)
                    mController.fetchDeviceBackupSettings(resultReceiverFetchBackupSettings);
                break;

            case "upload_device_content_info":
                ResultReceiver resultReceiverFetchPhoneCount =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                if (mController != null)
                    mController.uploadDeviceContentInfo(resultReceiverFetchPhoneCount);
                break;

            case "append_media_backup":
                // Backup is appended only when storage permission is granted and the
                // "is_network_preference_agreed" preference is true, which defaults to false.
                // Otherwise auto-backup is stopped.
                if (JioUtils.isStoragePermissionAllowed(this) && LoginPrefManager.getInstance(mController.getContext())
                        .getBoolean("is_network_preference_agreed", false)) {
                    mController.appendMediaBackup();
                } else {
                    mController.stopAutoBackup(false);
                }

                // Whichever branch ran above, a receiver that is present gets code 1 with an empty
                // bundle, so this reply does not show whether backup actually continued.
                if (intent.getParcelableExtra("JIOSERVICE_RECEIVER") != null) {
                    ResultReceiver appendBackupReceiver =
                            intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                    appendBackupReceiver.send(1, new Bundle());
                }
                break;

            case "com.rjil.cloud.tej.UNIFIED_VIEW_PREPARE":
            ResultReceiver prepare_resultReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");

                mController.prepareUnifiedViewFiles(prepare_resultReceiver);
                break;

            case "Jioservice_ValidateOtpMapAccount":
                ResultReceiver validateOtpMapAccountReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String validateOtpEmailId = intent.getStringExtra("emailId");
                String verifyOtp = intent.getStringExtra("verify_otp");
                mController.validateOtpAndMapAccount(validateOtpEmailId, verifyOtp, validateOtpMapAccountReceiver);
                break;

            case "UPDATE_AUTOBACKUP_SETTING_ONTOGGLE":
                ArrayList settings =
                        intent.getParcelableArrayListExtra("SETTING_MODEL_LIST");
                if (mController != null) {
                    // The settings list is copied into a CopyOnWriteArrayList, so it must be
                    // present whenever the controller exists.
                    CopyOnWriteArrayList list = new CopyOnWriteArrayList<>(settings);
                    mController.updateSettings(list);
                }
                break;

            case "action_dwnld_cmplt":
                // The completed id falls back to -1 when absent.
                long completedDownloadId = intent.getLongExtra("dwnld_id", -1L);
                mController.setDownloadComplete(completedDownloadId);
                break;

            case "deleteRemoteDevice":
                String remoteDeviceKey = intent.getStringExtra("remote_device_key");
                ResultReceiver remoteDeviceReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.deleteRemoteDeviceFromDataBase(remoteDeviceKey, remoteDeviceReceiver);
                break;

            case "update_user_profile":
                ResultReceiver userProfileReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String userProfileDetails = intent.getStringExtra("JIOSERVICE_USER_DETAILS");
                String userProfileMobileNo = intent.getStringExtra("mobile_no");
                // The mobile number is passed ahead of the profile details string.
                mController.updateUserProfile(userProfileMobileNo, userProfileDetails, userProfileReceiver);
                break;

            case "JIOSERVICE_GET_SHARED_ACCOUNTS_UPDATES":
                ISharedAccountInfoCallback sharedAccountInfoCallback =
                        (ISharedAccountInfoCallback) intent.getParcelableExtra("MEDIA_STATUS_LISTENER");
                // Same pattern as the media-status observer. The Handler binds to the worker
                // looper, and a repeat request unregisters the earlier observer before replacing
                // the field. The parcelable is cast directly, so an object of another type throws
                // ClassCastException.
                unregisterObserver(sharedAccountsObserver);
                // The observer also receives the service as its context.
                sharedAccountsObserver = new JioSharedAccountsContentObserver(new Handler(), this, sharedAccountInfoCallback);
                // Watches the priority settings URI, without descendants.
                registerObserver(sharedAccountsObserver, AmikoDataBaseContract.PrioritySettings.getContentURI());
                break;

            case "JIOSERVICE_UNREGISTER_SHARED_ACCOUNTS_UPDATES":
                unregisterObserver(sharedAccountsObserver);
                break;

            case "JIOSERVICE_GET_SHARED_SETTINGS_UPDATES":
                // The receiver is read from the same "MEDIA_STATUS_LISTENER" key that the
                // media-status and shared-accounts commands use for their listeners.
                ResultReceiver sharedSettingsReceiver =
                        intent.getParcelableExtra("MEDIA_STATUS_LISTENER");
                // Callbacks run on the worker looper. A repeat request unregisters the earlier
                // observer first.
                unregisterObserver(sharedSettingsObserver);
                sharedSettingsObserver = new JioSharedSettingsObserver(new Handler(), this, sharedSettingsReceiver);
                // Watches the settings update URI, without descendants.
                registerObserver(sharedSettingsObserver, AmikoDataBaseContract.Settings.getUpdateContentURI());
                break;

            case "JIOSERVICE_UNREGISTER_SHARED_SETTINGS_UPDATES":
                unregisterObserver(sharedSettingsObserver);
                break;

            case "clear_data_remote_logout":
                mController.performClearAppData();
                break;

            case "REFRESH_TOKEN":
                // The refresh runs on a new thread, so it can overlap with later commands that the
                // worker picks up. The intent is captured as final for use inside the thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ResultReceiver refreshTokenReceiver =
                                intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                        String refreshEncryptionToken = intent.getStringExtra("lorlania_encryption_token");
                        // An empty or missing encryption token falls back to the plain refresh
                        // with no receiver, so the caller's receiver is used only on the token
                        // path.
                        if (!TextUtils.isEmpty(refreshEncryptionToken)) {
                            mController.refreshToken(refreshEncryptionToken, refreshTokenReceiver);
                        } else {
                            mController.refreshToken();
                        }
                    }
                }).start();
                break;

            case "action_delete_backup_mapping_state":
                mController.amDeleteBackupMappingState();
                break;

            case "JIOSERVICE_UPLOAD_FILE_TO_DRIVE":
                // The file paths are read as a serialized List. The source defaults to -1 and the
                // board flag to false.
                List uploadFilePaths = (List) intent.getSerializableExtra("JIOSYSTEM_FILE_ABSOLUTE_PATH");
                String uploadParentId = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                boolean isBoardFileToUpload = intent.getBooleanExtra("isBoardFileToUpload", false);
                int manualUploadSource = intent.getIntExtra("manualUploadSource", -1);
                mController.uploadFiles(uploadFilePaths, uploadParentId, isBoardFileToUpload, manualUploadSource);
                break;

            case "cancel_device_free_up":
                mController.cancelDeviceFreeUp();
                break;

            case "Jioservice_login_external":
                ResultReceiver externalLoginReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                String jioCloudUserId = intent.getStringExtra("jiocloud_user_id");
                String lorlaNiaUserId = intent.getStringExtra("lorlania_user_id");
                String lorlaNiaEncryptionToken = intent.getStringExtra("lorlania_encryption_token");
                if (mController != null) {
                    mController.loginExternal(jioCloudUserId, lorlaNiaUserId, lorlaNiaEncryptionToken, externalLoginReceiver);
                }
                break;

            case "fetch_autobackup_folders_of_type":
                ResultReceiver backupFoldersOfTypeReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                // Unlike "fetch_autobackup_folders", this passes a data type to narrow the folders
                // returned.
                String backupFolderDataType = intent.getStringExtra("backup_folder_data_type");
                mController.fetchBackupFolders(backupFoldersOfTypeReceiver, backupFolderDataType);
                break;

            case "JIOSERVICE_GET_FILES_BY_ID":
                ResultReceiver filesByIdReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                ArrayList<String> filesByIdList = intent.getStringArrayListExtra("JIOSYSTEM_FILE_ID");
                if (mController != null) {
                    mController.fetchFileListByIds(filesByIdList, filesByIdReceiver);
                }
                break;

            case "JIOSERVICE_RECREATE_TABLES_FOR_DBREFRESH":
                mController.reCreateTables();
                break;

            case "service_intent_name_for_folder_child_Count":
                ResultReceiver childCountReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                FileFilterTypeList.QUERY_FILTER_LIST childCountFilter =
                        (FileFilterTypeList.QUERY_FILTER_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_LIST_FILTER");
                FileFilterTypeList.QUERY_SORT_LIST childCountSort =
                        (FileFilterTypeList.QUERY_SORT_LIST) intent.getSerializableExtra("JIOSERVICE_FILE_SORT_FILTER");
                String childCountFolderId = intent.getStringExtra("JIOSYSTEM_FILE_ID");
                if (mController != null) {
                    mController.getFolderChildCount(childCountFolderId, childCountReceiver, childCountFilter,
                            childCountSort);
                }
                break;

            case "logout_stop_service":
                // stopSelf without a start id stops the service whatever starts came later.
                // onDestroy then quits the looper, and any commands still queued are dropped.
                stopSelf();
                break;

            case "register_backup_listener":
                // The listener is cast directly to the backup status listener type before
                // registration.
                mController.registerBackupEventListener(
                        (IBackupManager.BackupStatusListener) intent.getParcelableExtra("AUTOBACKUP_STATUS_LISTENER"));
                break;

            case "stop_app_backup":
                mController.stopApplicationBackupOperations();
                break;

            case "JIOSERVICE_CONTACT_BACKUP_STATUS":
                // The contact backup event arrives as a Bundle under the generic key and is passed
                // through unchanged.
                Bundle contactBackupBundle = intent.getBundleExtra("am_intent_string_key1");
                mController.onContactBackupEvent(contactBackupBundle);
                break;

            case "Jioservice_troubleLogin":
                ResultReceiver troubleLoginReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.troubleLogin(intent.getStringExtra("mobile_no"), troubleLoginReceiver);
                break;

            case "action_delete_folders_path":
                ResultReceiver deleteFoldersPathReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                BackupFolderConfig deleteFoldersPathConfig = intent.getParcelableExtra("backup_folder_config");
                mController.deleteFolderPathsFromTable(deleteFoldersPathConfig, deleteFoldersPathReceiver);
                break;

            case "am_jio_backup_state":
                ResultReceiver backupStateReceiver =
                        intent.getParcelableExtra("JIOSERVICE_RECEIVER");
                mController.amGetBackupState(backupStateReceiver);
                break;

            default:
                break;
        }
    }

    /**
     * Registers for exactly one URI, without descendants. It does nothing when the resolver or
     * observer is null, and it ignores only IllegalStateException, so the caller is not told when
     * registration fails.
     */
    private void registerObserver(ContentObserver observer, Uri uri) {
        try {
            if (contentResolver != null && observer != null) {
                contentResolver.registerContentObserver(uri, false, observer);
            }
        } catch (IllegalStateException ignored) {
            // registration failures are ignored
        }
    }

    /**
     * It does nothing for a null resolver or observer and swallows any exception. Callers can
     * therefore unregister an observer that was never registered, or one already removed.
     */
    private void unregisterObserver(ContentObserver observer) {
        try {
            if (contentResolver != null && observer != null) {
                contentResolver.unregisterContentObserver(observer);
            }
        } catch (Exception ex) {
            // unregistration failures are ignored
        }
    }

    /**
     * Content observer that turns every change on the backup status URI into a status update for
     * one listener.
     */
    public class BackupStatusObserver extends ContentObserver {
        IBackupManager.BackupStatusListener listener;

        /**
         * The handler picks the thread onChange runs on; the JIOSERVICE_MEDIA_STATUS branch passes
         * one bound to the worker looper.
         */
        public BackupStatusObserver(Handler handler, IBackupManager.BackupStatusListener listener) {
            super(handler);
            this.listener = listener;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Re-reads the whole backup status on every change instead of using the URI, so
            // several quick notifications each deliver the latest state.
            BackupStatus backupStatus = SharedSettingManager.getInstance().getBackupStatus(JioBackgroundService.this);
            // The last backup time is stored only when it is positive. A status of 0 does not
            // overwrite a time that was saved earlier.
            if (backupStatus.lastBackupTime > 0) {
                Util.setLastBackupTime(JioBackgroundService.this, backupStatus.lastBackupTime);
            }
            // Precondition: the listener must not be null, since it is called on every change. The
            // JIOSERVICE_MEDIA_STATUS branch passes in whatever the intent carried.
            listener.onUpdate(backupStatus);
            super.onChange(selfChange);
        }
    }

    /**
     * Maps names to the action strings that handleIntent switches on. UPLOAD_FILE_TO_DRIVE and
     * UPLOAD_FILES_TO_DRIVE carry the same string, so both reach the same branch.
     */
    public enum ServiceAction {
        INIT("JIOSERVICE_INIT"),
        SET_AUTH_TOKEN("JIOSERVICE_SET_AUTH_TOKEN"),
        UPLOAD_FILE_TO_DRIVE("JIOSERVICE_UPLOAD_FILE_TO_DRIVE"),
        UPLOAD_FILES_TO_DRIVE("JIOSERVICE_UPLOAD_FILE_TO_DRIVE"),
        ADD_UPLOAD_LISTENER("JIOSERVICE_ADD_UPLOAD_LISTENER"),
        REMOVE_UPLOAD_LISTENER("JIOSERVICE_REMOVE_UPLOAD_LISTENER"),
        PAUSE_UPLOAD_QUEUE("JIOSERVICE_PAUSE_UPLOAD_QUEUE"),
        START_AUTOBACKUP("JIOSERVICE_START_AUTOBACKUP"),
        CONFIGURE_AUTOBACKUP("JIOSERVICE_CONFIGURE_AUTOBACKUP"),
        STOP_AUTOBACKUP("JIOSERVICE_STOP_AUTOBACKUP"),
        STATUS_AUTOBACKUP("JIOSERVICE_STATUS_AUTOBACKUP"),
        CONTACT_BACKUP("contact_backup"),
        CONTACT_CANCEL_BACKUP("contact_cancel_backup"),
        NUMBER_OF_CONTACTS_TO_BACKUP("am_number_of_contacts_to_backup"),
        REGISTRATION("JIOSERVICE_REGISTRATION"),
        SAVE_USER_DETAIL("SAVE_USER_DETAIL"),
        UPDATE_USER_DETAIL("UPDATE_USER_DETAIL"),
        GET_LOGIN_STATUS("JIOSERVICE_GET_LOGIN_STATUS"),
        APP_LOGOUT("app_logout_action"),
        CLEAR_APP_DATA("clear_app_data"),
        LOGOUT_STOP_SERVICE("logout_stop_service"),
        VERSION_INFO("versionInfoCall"),
        LOGIN_TEJ("JIOSERVICE_LOGIN_TEJ"),
        USER_REGISTRATION("JIOSERVICE_USER_REGISTRATION"),
        INIT_SYNC("JIOSYSTEM_INIT_SYNC");
        private final String text;

        ServiceAction(String s) {
            text = s;
        }

        /**
         * Compares the argument with each action string, ignoring case, not with the constant
         * names. For example, "jioservice_init" returns true but "INIT" returns false. A null
         * argument matches nothing and returns false.
         */
        public static boolean contains(String paramString) {
            ServiceAction[] actions = ServiceAction.values();
            for (ServiceAction action : actions) {
                if (action.toString().equalsIgnoreCase(paramString)) {
                    return true;
                }
            }
            return false;
        }

        @NonNull
        @Override
        public String toString() {
            return this.text;
        }
    }


    /**
     * Binder returned from onBind when the init-binding flag is set, giving bound callers direct
     * access to the service, for example to call processIntent.
     */
    public class ServiceBinder extends Binder {
        @NonNull
        public JioBackgroundService getService() {
            return JioBackgroundService.this;
        }
    }
}
