/*
 * Coordinates an Android cloud-storage client. It turns caller requests into calls on lazily built
 * managers (sync, upload, backup, contacts, notifications, HTTP and database) and reports outcomes
 * through ResultReceiver bundles tagged with keys such as JIOSERVICE_RESULT_TYPE. Each getter
 * caches what the AbstractEnvironment factory returns, and the constructor already builds the
 * HTTP, database, user-information, detector, upload and backup pieces, so later methods may read
 * those fields directly. Login methods store the returned user, reset per-user preferences and,
 * for loginUser and loginWithOtp, fetch backup settings; logout and clearAppData tear that state
 * down again. Network, contact-network and battery callbacks pause or resume backup and upload,
 * and token refresh pauses both until a main-thread handler resumes them.
 */
package com.vallelia.jio.jiosdk.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.Notification.JioNotificationManager;
import com.vallelia.jio.jiosdk.Notification.NotificationFilterType;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.Repository.DataRepository;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.UserInformation.IUserInformation;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.autobackup.fileobserver.MediaObserver;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.autobackup.model.PrepareStatus;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AmikoManager;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.download.FileDownloadManager;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.environment.AbstractEnvironment;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.http.IUploadHttpTasks;
import com.vallelia.jio.jiosdk.network.INetworkManager;
import com.vallelia.jio.jiosdk.offline.IOfflineManager;
import com.vallelia.jio.jiosdk.qrcode.IQRCodeManager;
import com.vallelia.jio.jiosdk.reactnative.IHomeScreenManager;
import com.vallelia.jio.jiosdk.receiver.JioNetworkChangeReceiver;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.referral.IReferralManager;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.share.IShareLinkManager;
import com.vallelia.jio.jiosdk.stbpin.IStbPinManager;
import com.vallelia.jio.jiosdk.sync.ISyncManager;
import com.vallelia.jio.jiosdk.system.AbstractDetector;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.unifiedview.IUnifiedView;
import com.vallelia.jio.jiosdk.unifiedview.UnifiedViewManager;
import com.vallelia.jio.jiosdk.upload.IUploadManager;
import com.vallelia.jio.jiosdk.userfirstlastname.IUserNameManager;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;
import com.vallelia.jio.jiosdk.util.LocalNotificationManager;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

/**
 * Listens to the general network detector, the contact network detector and the battery detector.
 * The registrations happen inside getNetworkDetector and getBatteryDetector, and both run in the
 * constructor, so callbacks can only arrive once those getters have attached this object.
 */
public class JioController implements ContactNetworkUtil.IContactNetworkListener,
    JioNetworkUtil.INetworkListener, AbstractDetector.IListener {

  /**
   * The context given at construction; every preference file, system service and manager created
   * here is built from it.
   */
  private final Context context;
  /**
   * Factory the lazy getters ask for managers and detectors; each getter caches what it returns in
   * the matching field below, so the factory is asked at most once per field while that field
   * stays non-null.
   */
  private final AbstractEnvironment environment;
  /**
   * These manager fields start null and are filled by their getters. The constructor's calls fill
   * networkDetector, batteryDetector, httpManager, dbController, userInformationManager,
   * uploadHttpTasks, uploadManager and backupManager, which is why several methods below read
   * those fields without going through a getter.
   */
  private INetworkDetector networkDetector;
  private AbstractDetector batteryDetector;
  private IDBController dbController;
  private IHttpManager httpManager;
  private IUploadHttpTasks uploadHttpTasks;
  private ISyncManager syncManager;
  private IUploadManager uploadManager;
  private IUnifiedView unifiedView;
  private IOfflineManager offlineManager;
  private IBackupManager backupManager;
  private AmikoManager amikoManager;
  private IDeviceManager deviceManager;
  private IAuthentication.IUserInformationManager userInformationManager;
  private INotificationManager notificationManager;
  private IReferralManager referralManager;
  private IQRCodeManager qrCodeManager;
  private IUserNameManager userNameManager;
  private IShareLinkManager shareLinkManager;
  private IHomeScreenManager homeScreenManager;
  private INetworkManager networkManager;
  private IStbPinManager stbPinManager;
  private boolean initialized = false;
  /**
   * The single InitialFilesTask this controller keeps a reference to; startInitialFilesTask
   * cancels it before replacing it, so at most one is referenced at a time.
   */
  private InitialFilesTask initialFilesTask = null;

  /**
   * Handler bound to the main looper. Whatever message it receives, the callback runs
   * handleTokenRefreshed and returns its result, which is true, marking the message handled.
   * refreshToken posts an empty message here so that the resume work after a successful refresh
   * runs on the main thread.
   */
  private Handler uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
      }
      return handleTokenRefreshed();
    }
  });

  /**
   * Receives the map of backup settings built by Util.getBackupSettingUploadObject.
   * fetchDeviceBackupSettings passes that map back to a receiver, while uploadBackupSettings sends
   * it to the server.
   */
  public interface BackupSettingsCallback {

    void callback(HashMap<String, String> uploadSettings);
  }

  /**
   * Background task that loads the fixed initial file list from the database, hands it to the
   * receiver as a local result, then recomputes backup status counts from the same list and stores
   * them for all packages.
   */
  public class InitialFilesTask extends AMAsyncTask<Void, Void, Void> {

    /**
     * May be null; the list is then still loaded and the backup status still updated, but nothing
     * is sent.
     */
    ResultReceiver receiver;

    public InitialFilesTask(ResultReceiver receiver) {

      this.receiver = receiver;
    }

    @Override
    public Void doInBackground(Void... params) {
      // Cancellation is checked only here, before any work starts; a task cancelled after this
      // check still queries, sends and updates the backup status.
      if (isCancelled()) {
        return null;
      }

      // The static helpers reach the outer controller's state; getDbControllerOf reads the field
      // directly, which the constructor has already filled.
      ArrayList<JioFile> fileList = getDbControllerOf(JioController.this)
          .fetchFixedInitialFiles(getContextOf(JioController.this));

      if (receiver != null) {
        sendFileListFor(JioController.this, receiver, fileList, JioResultReceiver.RESULT_LOCAL,
            "JIOSERVICE_RESULT");
      }

      // Calculate backup status
      BackupStatus status = new BackupStatus();
      // The BackupStatus object is filled in place with media counts taken from fileList, then
      // stored for every package with false passed as the final argument.
      SharedSettingManager.getInstance().getBackupStatusWithMediaCounts(fileList, status);
      SharedSettingManager.getInstance()
          .updateBackupStatusForAll(getContextOf(JioController.this), status, false);

      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      JioLog.d("onPostExecute", "AMAsyncTask-------------------");
    }
  }

  /**
   * Builds the core managers in a fixed order. getHttpManager comes first because it calls
   * getUserInformation, which calls getDbController, so httpManager, userInformationManager and
   * dbController are all set once it returns.
   */
  public JioController(Context context, AbstractEnvironment environment) {

    this.environment = environment;
    this.context = context;

    //initialize all managers and store
    getHttpManager();
    // Creates the network detector and attaches this controller as both network and
    // contact-network listener.
    getNetworkDetector();
    // Creates the battery detector and attaches this controller; clearAppData later detaches it
    // through the field this call fills.
    getBatteryDetector();
    // Also builds uploadHttpTasks and backupManager, because the upload manager is created with
    // both as arguments.
    getUploadManager();

    // Passes a null filter to the media observer singleton's changeObserverFilter.
    updateMediaObserverFilter();

    // Built with new rather than through the environment, and assigned last; cancelDeviceFreeUp,
    // freeUpSpace and prepareUnifiedViewFiles read this field directly.
    unifiedView = new UnifiedViewManager(context, getDbController());

  }

  /**
   * The static accessors let anonymous callbacks and the inner task reach private state. The ...Of
   * forms that read fields return them as stored, while getDbControllerFrom and getUploadManagerOf
   * go through the lazy getters and may build the manager.
   */
  public static IDBController getDbControllerOf(JioController controller) {

    return controller.dbController;
  }

  public static Context getContextOf(JioController controller) {

    return controller.context;
  }

  public static IAuthentication.IUserInformationManager getUserInformationManagerOf(
      JioController controller) {

    return controller.userInformationManager;
  }

  public static IBackupManager getBackupManagerOf(JioController controller) {

    return controller.backupManager;
  }

  public static IDBController getDbControllerFrom(JioController controller) {

    return controller.getDbController();
  }

  public static IUploadManager getUploadManagerOf(JioController controller) {

    return controller.getUploadManager();
  }

  /**
   * Static forwarders to the private senders, used from callbacks declared inside this class.
   */
  public static void sendFileListFor(JioController controller, ResultReceiver receiver,
      ArrayList<JioFile> filesList, int resultcode, String resultType) {

    controller.sendFileList(receiver, filesList, resultcode, resultType);
  }

  public static void sendFaultFor(JioController controller, JioTejException exception,
      ResultReceiver receiver) {

    controller.sendFault(exception, receiver);
  }

  public static void sendFileFor(JioController controller, JioFile file,
      ResultReceiver receiver) {

    controller.sendFile(file, receiver);
  }

  public static boolean isSameUserAccountFor(JioController controller, JioUser user) {

    return controller.isSameUserAccount(user);
  }

  public static boolean hasSameSettingsFor(JioController controller,
      CopyOnWriteArrayList<SettingModel> newSettings,
      CopyOnWriteArrayList<SettingModel> existingSettings) {

    return controller.hasSameSettings(newSettings, existingSettings);
  }

  private void updateMediaObserverFilter() {

    MediaObserver.getInstance(context).changeObserverFilter(context, null);
  }

  /**
   * Removes every device account whose type matches the sync account type. clearAppData calls it
   * only when ongoingDeviceAllData is true, after the receiver has already been answered.
   */
  private void removeSyncAccounts() {

    AccountManager accountManager = (AccountManager) context
        .getSystemService(Context.ACCOUNT_SERVICE);
    // getAccounts lists accounts of all types visible to the app; isSyncAccount picks out the ones
    // to remove.
    Account[] accountList = accountManager.getAccounts();

    for (Account account : accountList) {
      if (isSyncAccount(account)) {

        // Below Marshmallow the asynchronous removeAccount is used with no callback or handler, so
        // removal may complete after this loop; from Marshmallow on removeAccountExplicitly
        // removes the account directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          accountManager.removeAccount(account, null, null);
        } else {
          accountManager.removeAccountExplicitly(account);
        }
      }
    }
  }

  /**
   * The type comparison ignores case, so a type differing only in letter case also counts as the
   * sync account.
   */
  public boolean isSyncAccount(Account account) {

    return account.type.equalsIgnoreCase(JioConstant.SYNC_ACCOUNT_TYPE);
  }

  /**
   * Created on first call only. The null check means the detector is initialised and both
   * listeners are attached once, and the constructor makes that first call.
   */
  public INetworkDetector getNetworkDetector() {

    if (networkDetector == null) {
      networkDetector = environment.getNetworkDetector();
      networkDetector.initNetworkUtils(context);
      networkDetector.attachListener(this);
      networkDetector.attachContactListener(this);
    }

    return networkDetector;
  }

  /**
   * Callback for a metadata fetch: it parses the JSON into a JioFile, stores it in the database
   * and sends it to the receiver with code 45678. A JSONException while parsing is only logged, so
   * the partly filled object is still stored and sent.
   */
  private IHttpManager.IHttpCallback createObjectCallback(
      final ResultReceiver receiver) {

    return new IHttpManager.IHttpCallback() {
      @Override
      public void onResult(String response, JSONObject jsonObject) {

        JioFile fileObject = new JioFile();

        try {
          ParserUtil.fillObjectWithInfo(jsonObject, fileObject);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        ArrayList<JioFile> list = new ArrayList<>();
        list.add(fileObject);

        getDbControllerFrom(JioController.this).addFilesToDb(list, true);
        Bundle arg = new Bundle();
        arg.putParcelable("JIOSYSTEM_FILE_OBJ", fileObject);
        // The receiver is used without a null check here, unlike in sendFault, so callers must
        // pass a non-null one.
        receiver.send(45678, arg);
      }

      @Override
      public void onFault(JioTejException error) {

        // sendFault skips the send when the receiver is null.
        sendFaultFor(JioController.this, error, receiver);
      }
    };
  }

  /**
   * Created, initialised and listened to on first call; the constructor makes that call, so the
   * field is non-null afterwards.
   */
  private AbstractDetector getBatteryDetector() {

    if (batteryDetector == null) {
      batteryDetector = environment.getBatteryLevelDetector(context);
      batteryDetector.init();
      batteryDetector.attachListener(this);

    }
    return batteryDetector;
  }

  /**
   * Not synchronized; the constructor's chain fills the field first, and several methods read
   * dbController directly after that.
   */
  private IDBController getDbController() {

    if (dbController == null) {
      dbController = environment.getDBController(context);
    }

    return dbController;
  }

  /**
   * getUserInformation runs before the HTTP manager is made, because the factory takes the
   * user-information manager as an argument; that call also fills dbController.
   */
  public IHttpManager getHttpManager() {

    if (httpManager == null) {
      httpManager = environment.getHttpManager(context, getUserInformation());
    }

    return httpManager;
  }

  private IUploadHttpTasks getUploadHttpTasks() {
    if (uploadHttpTasks == null) {
      uploadHttpTasks = environment.getUploadHttpTasks(context);
    }
    return uploadHttpTasks;
  }

  /**
   * Building the upload manager also builds the database controller, the upload HTTP tasks and the
   * backup manager it is wired to, in that argument order.
   */
  private IUploadManager getUploadManager() {
    if (uploadManager == null) {
      uploadManager = environment.getUploadManager(context, getDbController(),
          getUploadHttpTasks(), getBackupManager());
    }
    return uploadManager;
  }

  /**
   * The sync manager takes six dependencies, each obtained through its getter, so the first call
   * here may build AmikoManager and the notification manager as a side effect.
   */
  public ISyncManager getSyncManager() {

    if (syncManager == null) {
      syncManager = environment.getSyncManager(context, getDbController(), getHttpManager(),
          getNetworkDetector(), getAmikoManager(), getUploadManager(), getNotificationManager());
    }
    return syncManager;
  }

  private IOfflineManager getOfflineManager() {

    if (offlineManager == null) {
      offlineManager = environment.getOfflineManager(context, getDbController());
    }

    return offlineManager;
  }

  private IDeviceManager getDeviceManager() {

    if (deviceManager == null) {
      deviceManager = environment
          .getDeviceManager(context, getDbController(), getHttpManager(), getNetworkDetector());
    }

    return deviceManager;
  }

  /**
   * synchronized, so concurrent first calls on this controller build a single backup manager; the
   * same holds for the other synchronized getters below.
   */
  private synchronized IBackupManager getBackupManager() {

    if (backupManager == null) {
      backupManager = environment.getBackupManager(context, getDbController());
    }

    return backupManager;
  }

  /**
   * The only getter here that creates its manager with new instead of asking the factory; it
   * passes the environment itself along with the database, HTTP and network detector.
   */
  public synchronized AmikoManager getAmikoManager() {

    if (amikoManager == null) {
      amikoManager = new AmikoManager(context, environment, getDbController(),
          getHttpManager(),
          getNetworkDetector());
    }

    return amikoManager;
  }

  /**
   * Public and unsynchronized; getHttpManager calls it during construction, so the field is
   * already set before any public method runs.
   */
  public IAuthentication.IUserInformationManager getUserInformation() {

    if (userInformationManager == null) {
      userInformationManager = environment.getUserInformation(context, getDbController());
    }

    return userInformationManager;
  }

  private synchronized INotificationManager getNotificationManager() {

    if (notificationManager == null) {
      notificationManager = environment
          .getNotificationManager(context, getDbController(), getHttpManager());
    }
    return notificationManager;
  }

  private synchronized IReferralManager getReferralManager() {

    if (referralManager == null) {
      referralManager = environment.getReferralManager(context, getHttpManager(), getDbController());
    }
    return referralManager;
  }

  private synchronized IQRCodeManager getQRCodeManager() {
		if(qrCodeManager==null){
			qrCodeManager = environment.getQRCodeManager(context, getHttpManager(), getDbController());
		}
		return qrCodeManager;
	}

  private synchronized IUserNameManager getUserNameManager() {

    if (userNameManager == null) {
      userNameManager = environment
          .getUserFirstLastNameManager(context, getHttpManager(), getDbController());
    }
    return userNameManager;
  }

  private synchronized IShareLinkManager getShareLinkManager() {

    if (shareLinkManager == null) {
      shareLinkManager = environment
          .getShareLinkManager(context, getHttpManager(), getDbController());
    }
    return shareLinkManager;
  }

  private synchronized IHomeScreenManager getHomeScreenManager() {

    if (homeScreenManager == null) {
      homeScreenManager = environment.getHomeScreenManager(context, getHttpManager());
    }
    return homeScreenManager;
  }

  private synchronized INetworkManager getNetworkManager() {

    if (networkManager == null) {
      networkManager = environment.getNetworkManager(context);
    }
    return networkManager;
  }

  private synchronized IStbPinManager getStbPinManager() {

    if (stbPinManager == null) {
      stbPinManager = environment.getStbPinManager(context, getHttpManager());
    }
    return stbPinManager;
  }

  public void startSync(final String poolNodeKey, final boolean sendFileRefreshLocal,
      ResultReceiver receiver) {

    getSyncManager().initSync(poolNodeKey, sendFileRefreshLocal, receiver);
  }

  /**
   * startPoint, the filter, the sort order and the folders-only flag are passed unchanged to
   * getFileListForFolderID; results reach the receiver from the sync manager.
   */
  public void fetchFileListForFolder(String rootfolderkey, ResultReceiver receiver,
      FileFilterTypeList.QUERY_FILTER_LIST filterType,
      FileFilterTypeList.QUERY_SORT_LIST sortOrder, boolean onlyFolders, long startPoint
  ) {

    getSyncManager()
        .getFileListForFolderID(rootfolderkey, receiver, filterType, sortOrder, onlyFolders,
            startPoint);
  }

  public void fetchUnifiedViewFileList(ResultReceiver receiver,
      FileFilterTypeList.UNIFIED_VIEW_FILTER type, FileFilterTypeList.QUERY_FILTER_LIST filters,
      FileFilterTypeList.QUERY_SORT_LIST sort, long startPoint) {

    getSyncManager().getFileListForUnifiedView(receiver, type, filters, sort, startPoint);
  }

  public void cancelFileListRequest(String id, FileFilterTypeList.QUERY_FILTER_LIST filter) {

    getSyncManager().cancelFileListPageRequest(id, filter);
  }

  /**
   * The previous task is cancelled and dropped before the new one is created, keeping at most one
   * referenced; the new task runs on the shared AMAsyncTask thread pool executor.
   */
  public void startInitialFilesTask(ResultReceiver receiver) {

    if (initialFilesTask != null) {
      initialFilesTask.cancel(true);
      initialFilesTask = null;
    }

    initialFilesTask = new InitialFilesTask(receiver);
    initialFilesTask.executeOnExecutor(AMAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }

  /**
   * The list travels as a Serializable under JIOSERVICE_GET_FILES, tagged with resultType, and is
   * sent with the caller's code; the initial-files task uses RESULT_LOCAL.
   */
  private void sendFileList(ResultReceiver receiver, ArrayList<JioFile> filesList,
      int resultcode, String resultType) {

    Bundle args = new Bundle();
    args.putString("JIOSERVICE_RESULT_TYPE", resultType);
    args.putSerializable("JIOSERVICE_GET_FILES", filesList);
    receiver.send(resultcode, args);
  }

  public void fetchFileListByIds(ArrayList<String> fileKeys, ResultReceiver receiver) {

    getSyncManager().getFileListForFileIDs(fileKeys, receiver);
  }

  /**
   * The folder path is computed synchronously by the operation manager, which also receives the
   * receiver and link receiver, and the returned list is then sent as a local result.
   */
  public void fetchFolderPath(String folderKey, String linkReceiver, ResultReceiver receiver) {

    sendFolderPathList(
        getSyncManager().getOperationManager().getPathTillFolder(folderKey, linkReceiver, receiver),
        receiver,
        JioResultReceiver.RESULT_LOCAL, "JIOSERVICE_RESULT");
  }

  /**
   * Same bundle layout as sendFileList, but the list goes under JIOSERVICE_FOLDER_PATH_LIST.
   */
  private void sendFolderPathList(ArrayList<JioFile> fileList, ResultReceiver receiver,
      int resultcode, String resultType) {

    Bundle args = new Bundle();
    args.putString("JIOSERVICE_RESULT_TYPE", resultType);
    args.putSerializable("JIOSERVICE_FOLDER_PATH_LIST", fileList);
    receiver.send(resultcode, args);
  }

  public void fetchDirectWebPromotionsUrl(ResultReceiver receiver, String promoCode) {

    // Uses the httpManager field, set in the constructor; the response string is returned by this
    // call before any parsing.
    String response = httpManager.fetchDirectWebPromotionsUrl(promoCode);
    // Starts as an empty exception so that a parse failure still has an object to carry its
    // message.
    JioTejException ex = new JioTejException();
    String url = null;

    try {
      JSONObject jObj = new JSONObject(response);
      // A reply with a url key is a success; any other JSON reply is turned into an exception by
      // parseErrorResponse. For example, a reply holding url sends 45678 with WEB_URL, while one
      // without it sends 45679 with the parsed exception.
      if (jObj.has("url")) {
        url = jObj.getString("url");
      } else {
        ex = ParserUtil.parseErrorResponse(jObj);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ex.setError(e.toString());
    } catch (Exception e) {
      e.printStackTrace();
      ex.setError(e.toString());
    }

    Bundle arg = new Bundle();

    // Exactly one of the two codes is sent, chosen only by whether a url was read.
    if (url != null) {
      arg.putString("WEB_URL", url);
      receiver.send(45678, arg);
    } else {
      arg.putSerializable("JIOSERVICE_EXCEPTION", ex);
      receiver.send(45679, arg);
    }
  }

  /**
   * Same flow as fetchDirectWebPromotionsUrl, but the URL goes under WEB_TRASH_URL.
   */
  public void fetchDirectWebTrashUrl(ResultReceiver receiver) {

    String response = httpManager.fetchDirectWebTrashUrl();
    JioTejException ex = new JioTejException();
    String url = null;
    try {
      JSONObject jObj = new JSONObject(response);
      if (jObj.has("url")) {
        url = jObj.getString("url");
      } else {
        ex = ParserUtil.parseErrorResponse(jObj);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ex.setError(e.toString());
    } catch (Exception e) {
      e.printStackTrace();
      ex.setError(e.toString());
    }
    Bundle arg = new Bundle();

    if (url != null) {
      arg.putString("WEB_TRASH_URL", url);
      receiver.send(45678, arg);
    } else {
      arg.putSerializable("JIOSERVICE_EXCEPTION", ex);
      receiver.send(45679, arg);
    }
  }

  public void fetchFileFromFolderKey(String folderKey, ResultReceiver receiver) {

    dbController.fetchLocalFileMetadata(folderKey);
    Bundle bundle = new Bundle();
    // Sends the locally stored metadata for the key with code 1 under FETCH_FILE_FROM_KEY.
    bundle.putParcelable("FETCH_FILE_FROM_KEY",
        dbController.fetchLocalFileMetadata(folderKey));
    receiver.send(1, bundle);

  }

  /**
   * The migration status is passed through saveMigrationStatus and sent as JSON text under
   * MIGRATION_STATUS with RESULT_SERVER.
   */
  public void fetchMigrationStatus(ResultReceiver receiver) {

    JSONObject response = getMigrationStatus();
    Bundle bundle = new Bundle();
    bundle.putString("MIGRATION_STATUS", saveMigrationStatus(response).toString());
    receiver.send(JioResultReceiver.RESULT_SERVER, bundle);

  }

  /**
   * Makes no server call: it passes a fresh object through saveMigrationStatus and resets the
   * migration update alarm.
   */
  private JSONObject getMigrationStatus() {

    JSONObject response = new JSONObject();
    SharedPreferences prefs = context
        .getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_INFO",
            Context.MODE_PRIVATE);
    boolean isMigrationCalled = prefs
        .getBoolean("SHARED_PREFERENCE_GLOBAL_MIGRATION", false);

    response = saveMigrationStatus(response);
    Util.resetMigrationUpdateAlarm(context);
    return response;
  }

  /**
   * The server is asked only when SHARED_PREFERENCE_GLOBAL_MIGRATION is true; otherwise the empty
   * object passes through saveMigrationStatus, which writes no keys because it finds none.
   */
  private JSONObject fetchMigrationStatusWithToken(String ssoToken, String lbCookie) {

    JSONObject response = new JSONObject();
    final SharedPreferences prefs = context
        .getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_INFO",
            Context.MODE_PRIVATE);
    // The alarm is reset before the request, whether or not the request is made.
    Util.resetMigrationUpdateAlarm(context);

    Bundle bundle = new Bundle();
    // Both tokens reach the HTTP manager inside a Bundle under the two EXTRA keys.
    bundle.putString("com.rjil.cloud.tej.EXTRA_SSO_TOKEN", ssoToken);
    bundle.putString("com.rjil.cloud.tej.EXTRA_SSO_LB_COOKIE", lbCookie);

    boolean isMigrationCalled = prefs
        .getBoolean("SHARED_PREFERENCE_GLOBAL_MIGRATION", false);
    if (isMigrationCalled) {
      response = httpManager.fetchMigrationStatus(bundle);
    }
    response = saveMigrationStatus(response);
    return response;
  }

  /**
   * Records whether the logged-in user is being migrated. For a migrating user it first refreshes
   * the status from the server, then decides whether to flag the migration message; for any other
   * user it resets the migrating flag, folder key, show-info flag and stored user id.
   */
  private void updateMigrationPrefs(JSONObject userObj, JioUser userDetails, String ssoToken,
      String lbCookie) {

    SharedPreferences prefs = context
        .getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_INFO",
            Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();

    if (userObj.has("isMigrationUser") && userObj
        .optBoolean("isMigrationUser")) {
      editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_IS_MIGRATING", true);

      // saveMigrationStatus writes with apply, which updates the in-memory preferences at once, so
      // the status read just below already reflects this fetch.
      fetchMigrationStatusWithToken(ssoToken, lbCookie);

      //To prevent displaying message if same user has logged in
      if (!userDetails.getUserId().equalsIgnoreCase(
          prefs.getString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_ID", "")) &&
          !prefs.getString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_STATUS", "")
              .equals("COMPLETE") && !prefs
          .getString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_STATUS", "").isEmpty()) {
        // The flag is set only when the stored user id differs from this user, ignoring case, and
        // a stored status exists that is not exactly "COMPLETE". A status compared here is matched
        // exactly, so "complete" in lower case does not count as done; an empty status never sets
        // the flag.
        editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SHOW_MIGRATION_INFO", true);
      }

      // Stored after the comparison so that the check above still sees the previous user's id.
      editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_ID",
          userDetails.getUserId());

    } else {
      editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_IS_MIGRATING", false);
      editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_FOLDER_KEY", "");
      editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SHOW_MIGRATION_INFO", false);
      editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_ID", "");

    }

    // commit writes synchronously, unlike the apply used in saveMigrationStatus.
    editor.commit();
  }

  /**
   * Copies each known key of the reply into the migration preferences and skips absent ones, then
   * returns the same object; a null reply writes nothing and returns null.
   */
  private JSONObject saveMigrationStatus(JSONObject response) {
    if (response != null) {
      SharedPreferences prefs = context
          .getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_INFO",
              Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();

      if (response.has("migrationPercentage")) {
        editor.putString("MIGRATION_COMPLETE_STATUS",
            response.optString("migrationPercentage"));
      }

      if (response.has("migrationStatus")) {
        editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_STATUS",
            response.optString("migrationStatus"));
        // A COMPLETE status in any letter case clears the folder key and hides the message;
        // because myBackupObjectKey is written later on the same editor, a reply holding both
        // still leaves that key stored.
        if (response.optString("migrationStatus")
            .equalsIgnoreCase("COMPLETE")) {
          editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_FOLDER_KEY", "");
          editor.putBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SHOW_MIGRATION_INFO", false);
        }
      }

      if (response.has("usedSpace")) {
        // Space values are stored as strings: "" + optLong turns 1073741824 into "1073741824", and
        // a value that is not numeric becomes "0".
        editor
            .putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_USED",
                "" + response.optLong("usedSpace"));
      }

      if (response.has("allocatedSpace")) {
        editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_ALLOCATED",
            "" + response.optLong("allocatedSpace"));
      }

      if (response.has("myBackupObjectKey")) {
        editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_FOLDER_KEY",
            response.optString("myBackupObjectKey"));
      }

      if (response.has("mgrMessage")) {
        editor.putString("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATION_MESSAGE",
            response.optString("mgrMessage"));
      }

      // apply updates memory at once and writes to disk in the background.
      editor.apply();
    }

    return response;
  }

  public void getFileToRefreshList() {

    getUploadManager().forceFileRefresh();
  }

  /**
   * Decides whether auto backup should run now. It does nothing without a user or user id, lifts a
   * STORAGE_FULL pause when quota is not exhausted, and only when backup is not running reads the
   * settings and starts, stops or merely checks the backup.
   */
  public void appendMediaBackup() {

    JioUser user;
    IAuthentication.IUserInformationManager authentication = getUserInformation();
    user = authentication.fetchCurrentUserDetails();

    if (user == null) {
      return;
    }

    if (user.getUserId() == null) {
      return;
    }

    if (!JioUtils.isQuotaExhaust()) {
      //removing paused on Storage_full in case user has manually deleted data.
      getBackupManager().resume(BackupInterrupt.STORAGE_FULL);
    }
    final BackupStatus status = getBackupManager().getStatus(true);

    if (status != null) {
      if (!status.isRunning) {
        JioLog.d("autobackup", "backup not running, rows = " + status.remaining);

        // Settings come from the AmikoManager settings query with no filter and are turned into a
        // map keyed by AppSettings.
        ConcurrentHashMap<JioConstant.AppSettings, Object> settingValues = SettingHelper.getInstance()
            .getCurrentSetting(getAmikoManager().getSettings(null, null, null));

        // The backup config is built for the current user's id, fetched again here.
        BackupConfig config = SettingHelper.getInstance()
            .getConfig(context, settingValues, getUserInformation().fetchCurrentUserDetails()
                .getUserId());

        // A missing switch entry counts as off and leads to the checkDbUpgraded branch.
        if (settingValues.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)
            && (boolean) settingValues.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
          // testing autobackup conditions
          if (NetworkStateUtil.isBackupAllowed(context) &&
              Util.isAppHavingHighestPriority(context, Util.retrieveInstalledApplicationList(
                  context, SharedSettingManager.getInstance()
                      .getAppPrioritySettings(context)))) {
            // Reached only when the network allows backup and this app ranks highest among
            // installed apps by the priority settings; then backup starts if either
            // is_network_preference_agreed or is_frs_completed is set. Failing any of these stops
            // backup with the quota flag false.
            if (LoginPrefManager.getInstance(context)
                .getBoolean("is_network_preference_agreed", false) ||
                LoginPrefManager.getInstance(context)
                    .getBoolean("is_frs_completed", false)) {
              this.startAutoBackup(config, this.getBackupManager().getBackupStatusListener());
            } else {
              this.stopAutoBackup(false);
            }
          } else {
            this.stopAutoBackup(false);
          }
        } else {
          // With the switch off nothing is started; the config is only handed to checkDbUpgraded.
          getBackupManager().checkDbUpgraded(config);
          JioLog.d("autobackup", "Backup is Off");
        }
      } else {
        JioLog.d("autobackup", "backup running, rows remaining = " + status.remaining);
      }
    }
  }

  public void amGetContactSnapshotData(ResultReceiver receiver) {

    getAmikoManager().getContactSnapshotData(receiver);
  }

  public void amSaveProfileData() {

    getAmikoManager().insertProfileData();
  }

  public void amPerformRestoreSuccessCall() {

    getAmikoManager().performRestoreSuccessCall();
  }

  public void amEmptyTrashContact(ResultReceiver receiver) {

    getAmikoManager().emptyTrash(receiver);
  }

  public void amDeleteTrashContact(ArrayList<String> contactIDS, ResultReceiver receiver) {

    getAmikoManager().deleteTrashContact(contactIDS, receiver);
  }

  public void amGetMergeSuggestion(ResultReceiver receiver, long fetchPage) {

    getAmikoManager().loadMergeSuggestion(receiver, fetchPage);
  }

  public void amGetMergedContact(ResultReceiver receiver, ArrayList<String> contactIds,
      String accName) {

    getAmikoManager().getMergedContact(receiver, contactIds, accName);
  }

  public void amMergeContactSuggestion(ResultReceiver receiver, ArrayList<String> contactIds,
      Contact mergedContact) {

    getAmikoManager().mergeContactSuggestion(receiver, contactIds, mergedContact);
  }

  public void amDiscardAllMergeSuggestion(ResultReceiver receiver) {

    getAmikoManager().discardAllSuggestion(receiver);
  }

  public void amMergeAllSuggestion(ResultReceiver receiver) {

    getAmikoManager().mergeAllSuggestion(receiver);
  }

  public void amContactChangeLog() {

    getAmikoManager().identifyChangeLog();
  }

  public void amDiscardDeDupeMergeSummary(ResultReceiver receiver, long mergeSummaryId) {

    getAmikoManager().discardDueMergeSummary(receiver, mergeSummaryId);
  }

  public void amGetBackupState(ResultReceiver receiver) {

    getAmikoManager().getBackupState(receiver);
  }

  public void amSaveSettingData(CopyOnWriteArrayList<SettingModel> settings,
      AMDBConstant.DatabaseOperationType databaseOperationType) {

    getAmikoManager().executeQuery(databaseOperationType, settings);
  }

  public void amDeleteValuesFromTable(String tableName, String whereClause,
      String[] whereClauseParams) {

    getAmikoManager().deleteValuesFromTable(tableName, whereClause, whereClauseParams);
  }

  /**
   * The checked exceptions from startCopyContact pass through to the caller instead of being
   * caught here.
   */
  public void amCopyContact(HashMap<String, Contact> existingContactsMap,
      ArrayList<Contact> contactsThatAreAlreadyAdded, boolean restoredContact,
      ResultReceiver receiver, int appState)
      throws IOException, RemoteException, OperationApplicationException {
    getAmikoManager().startCopyContact(existingContactsMap, contactsThatAreAlreadyAdded,
        restoredContact, receiver, appState);
  }

  public void amCancelContactBackup() {

    getAmikoManager().cancelContactBackup();
  }

  public void amCancelContactRestore(ResultReceiver receiver, boolean isBackInitiatedByUser) {

    getAmikoManager().amCancelContactRestore(receiver, isBackInitiatedByUser);
  }

  public void amContactCopiedToNative() {
    getAmikoManager().contactCopiedToNative();
  }

  public void amDeleteRestoreContactsMapping() {

    getAmikoManager().deleteRestoreContactsMapping();
  }

  public void amDeleteBackupMappingState() {

    getAmikoManager().deleteBackupMappingState();
  }

  public void amDeleteSettingsData() {

    getAmikoManager().deleteSettingsData();
  }

  public void amDeleteAllContactsPush() {
    getAmikoManager().deleteAllContactsPush();
  }

  public void amDeleteAllContacts(ResultReceiver receiver) {

    // Ongoing contact operations are stopped before the delete request is issued.
    getAmikoManager().stopOngoingContactOperations();
    getAmikoManager().deleteAllContacts(receiver);
  }

  public void amStartContactBackup(ResultReceiver receiver, boolean isUserInitiatedBackup) {

    getAmikoManager().startContactBackup(receiver, isUserInitiatedBackup);
  }

  public void amStartContactRestore(ResultReceiver receiver) {

    getAmikoManager().startContactRestore(receiver);
  }

  public void amContactsToBackup(ResultReceiver receiver) {

    getAmikoManager().identifyContactsToBackup(receiver);
  }

  public void amLoadMergeContactsSummary(ResultReceiver receiver) {

    getAmikoManager().loadMergeContactsSummary(receiver);
  }

  /**
   * Makes the same call as amLoadMergeContactsSummary; both names lead to
   * loadMergeContactsSummary.
   */
  public void getDeDupeMergeSummary(ResultReceiver receiver) {

    getAmikoManager().loadMergeContactsSummary(receiver);
  }

  public void amRestartContactBackup(ResultReceiver receiver) {

    getAmikoManager().restartContactBackup(receiver);
  }

  public void amGetLastRestoreTime(ResultReceiver receiver) {

    getAmikoManager().getRestoreTime(receiver);
  }

  public void amRestoreTrashContact(ArrayList<String> restoreContactFromTrash,
      ResultReceiver receiver) {

    getAmikoManager().restoreTrashContact(restoreContactFromTrash, receiver);
  }

  public void amStartCabDownloadData(ResultReceiver receiver) {
    getAmikoManager().startCabDownloadData(receiver);
  }

  public void amGetTrashContact(boolean isFromAlarming, ResultReceiver receiver) {
    getAmikoManager().getTrashContact(isFromAlarming, receiver);
  }

  public void amLastBackupTimeDevice(ResultReceiver receiver) {
    getAmikoManager().updateLastBackupTimeDevice(receiver);
  }

  public void amLastBackupTimeAccount(ResultReceiver receiver) {
    getAmikoManager().updateLastBackupTimeAccount(receiver);
  }

  /**
   * Fetches a playback URL synchronously with the user from JioUtils and screens the reply for
   * known error codes. In each handled case it answers with RESULT_SERVER: the URL and
   * JIOSERVICE_RESULT on success, or an exception and JIOSERVICE_EXCEPTION otherwise.
   */
  public void getPlaybackUrl(final String fileObjectKey, String xic, final ResultReceiver receiver) {

    String response;
    Bundle bundle = new Bundle();

    try {
      JioUser user = JioUtils.fetchUserDetails(context);
      response = getHttpManager().getPlaybackUrl(fileObjectKey, xic, user);

      // Counts as a URL only when not null, not "Unknown_error" in any case, not part of the
      // combined literal (so an empty response is no URL), and free of the listed codes. Each
      // code is looked for anywhere in the response.
      if (response != null && !"SCLN0076,BRSOM0406".contains(response)
          && !response.contains("SCLN0076")
          && !response.contains("BRSOM0406")
          && !response.contains("TEJST4040")
          && !response.contains("SCLN0077")
          && !response.equalsIgnoreCase("Unknown_error")
          && !response.contains("SCLN0074")) {
        bundle.putString("PLAYBACK_URL", response);
        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
      } else {
        // The failure path stores the text "null", not a null value, under PLAYBACK_URL, and
        // builds the exception from the raw reply with HttpUtil.
        bundle.putString("PLAYBACK_URL", "null");
        bundle.putSerializable("JIOSERVICE_EXCEPTION",
            HttpUtil.getExceptionFromResponse(context, response, 0));
        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_EXCEPTION");
      }
      receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
    } catch (IOException | JSONException e) {
      e.printStackTrace();
      JioTejException ex = new JioTejException();
      ex.setError(e.toString());
      bundle.putSerializable("JIOSERVICE_EXCEPTION", ex);
      bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_EXCEPTION");
      receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
    } catch (JioTejException e) {
      bundle.putSerializable("JIOSERVICE_EXCEPTION", e);
      bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_EXCEPTION");
      receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
    }
  }

  public void getVersionFromServer(ResultReceiver receiver) {

    getHttpManager().getAppVersionInfo(createVersionCallback(receiver));
    // The analytics event is logged right after the request call returns, independent of its
    // outcome.
    JioAnalyticUtil.logVersionApiCalled(context.getApplicationContext());
  }

  public JioUser getCurrentUser() {

    return getUserInformation().fetchCurrentUserDetails();
  }

  /**
   * Logs in with an OTP reply synchronously. On success it saves the user, switches endpoints,
   * registers the sync account, wipes default preferences for a new user and refreshes settings
   * before sending 5001 with the user; on failure it sends 5002 with the error fields.
   */
  public void loginWithOtp(String codeResponse, String transactionId, String apiName,
      String deviceInfoStr, String accountType, boolean isStb, ResultReceiver receiver) {

    JSONObject objectRet;
    Bundle bundle;
    try {
      objectRet = getHttpManager()
          .loginWithOtp(codeResponse, transactionId, apiName,
              JioUtils.getDeviceRegistrationRequestJson(context, deviceInfoStr), accountType,
              isStb);
    } catch (JioTejException e) {
      e.printStackTrace();
      // The exception is turned into the same error-key shape the check below looks for, so it is
      // routed to the failure branch.
      objectRet = new JSONObject();
      try {
        objectRet.put("error", e.getError());
        objectRet.put("errorCode", e.getCode());
        objectRet.put("errorMessage", e.getDisplayError());
        // JSONObject.put with a null value stores nothing, so when getError() is null this check
        // adds the fallback text and the object still carries an error key.
        if (!objectRet.has("error")) {
          objectRet.put("error", "Server not rechable");
        }
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }
    try {
      // Success needs a non-null, non-empty object without an error key; an empty reply {} goes to
      // the failure branch.
      if (objectRet != null && objectRet.length() != 0 && !objectRet.has("error")) {
        // The user is saved first because the steps below read it back with
        // fetchCurrentUserDetails.
        userInformationManager.updateUserDetails(objectRet, true);
        switchEndPointIfNeeded(objectRet);
        if (objectRet.has("loginId")) {
          LoginPrefManager.getInstance(context).putString("loginId",
              objectRet.getString("loginId"));
        }

        // Add account is necessary for phone number login also
        JioUser user = userInformationManager.fetchCurrentUserDetails();

        // The account name is first and last name joined by a space; when both are empty the
        // result " " trims to nothing and the string resource is used instead.
        String accountName = "";

        if (user != null) {
          accountName = user.getFirstName() + " " + user.getLastName();
        }
        if (accountName.trim().isEmpty()) {
          accountName = context.getString(R.string.account_name);
        }

        // Registers the device sync account under this name; see addSyncAccount for what happens
        // when it already exists.
        addSyncAccount(accountName, context);

        bundle = new Bundle();
        // Logged In user jiocloud profile user
        if (userInformationManager.fetchCurrentUserDetails() != null) {
          bundle.putParcelable("JIOSERVICE_USER_DETAILS",
              userInformationManager.fetchCurrentUserDetails());
        }
        bundle.putString("UPDATE_USER_DETAIL", objectRet.toString());

        //if user changes remove sharedpreferences and initiate fresh backup
        if (!isSameUserAccount(user)) {
          PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        }
        if (user != null) {
          SettingHelper.getInstance().removeNightLteSetting(user.getUserId(), context);
        }
        // Update app settings
        SharedSettingManager.getInstance().retrieveAndUpdateSettingsFromProvider(context);

        // Apply auto backup settings
        JioLog.d("loaderstuck", "updateautobackupsettings start");
        // Called with a null receiver, so no change result is sent; 1003 goes in as
        // defaultNetworkPref, and isFromLogin false keeps it from resuming uploads.
        fetchAutoBackupSettings(null, 1003, false);

        // Runs after every isSameUserAccount check above because it overwrites the stored user id.
        resetPrefsForUser(user);

        receiver.send(5001, bundle);
      } else {
        bundle = new Bundle();
        if (objectRet != null) {
          // optString with a null fallback puts a null entry in the bundle for a key missing from
          // the reply.
          bundle.putString("errorCode",
              objectRet.optString("errorCode", null));
          bundle.putString("errorMessage",
              objectRet.optString("errorMessage", null));
          bundle.putString("error_message", objectRet.toString());
        } else {
          // Reached when the HTTP call itself returned null.
          bundle.putString("error_message", "{\"login failed.\"}");
        }
        receiver.send(5002, bundle);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }


  }

  /**
   * Logs in with an external access token. A non-empty lorlaNia user id is encrypted and stored
   * before the request; on success the reply's session tokens, if present under authToken, go back
   * in the 5001 bundle together with the user and the app folder key.
   */
  public void loginExternal(String accessToken, String lorlaNiaUserId, String loginType,
      ResultReceiver receiver) {

    JSONObject objectRet;
    try {
      if (!TextUtils.isEmpty(lorlaNiaUserId)) {

        LoginPrefManager.getInstance(context).putString(
            "lorlania_user_id",
            EncryptionManager.encryptString(context, lorlaNiaUserId));
      }
      objectRet = getHttpManager().loginExternal(accessToken, loginType,
          JioUtils.getDeviceRegistrationRequestJson(context, ""));
    } catch (JioTejException e) {
      e.printStackTrace();
      objectRet = new JSONObject();
      try {
        objectRet.put("error", e.getError());
        objectRet.put("errorCode", e.getCode());
        objectRet.put("errorMessage", e.getDisplayError());
        if (!objectRet.has("error")) {
          objectRet.put("error", "Server not rechable");
        }
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      objectRet = null;
    }
    try {
      if (objectRet != null && objectRet.length() != 0 && !objectRet.has("error")) {
        userInformationManager.updateUserDetails(objectRet, true);
        switchEndPointIfNeeded(objectRet);
        if (objectRet.has("loginId")) {
          LoginPrefManager.getInstance(context).putString("loginId",
              objectRet.getString("loginId"));
        }

        JioUser user = userInformationManager.fetchCurrentUserDetails();

        String accountName = "";

        if (user != null) {
          accountName = user.getFirstName() + " " + user.getLastName();
        }
        if (accountName.trim().isEmpty()) {
          accountName = context.getString(R.string.account_name);
        }

        addSyncAccount(accountName, context);

        Bundle bundle = new Bundle();
        // Logged In user jiocloud profile user
        if (userInformationManager.fetchCurrentUserDetails() != null) {
          bundle.putParcelable("JIOSERVICE_USER_DETAILS",
              userInformationManager.fetchCurrentUserDetails());
        }
        // Session tokens sit inside an authToken object; each is copied only when present, so a
        // reply without authToken carries neither.
        if (objectRet.has("authToken")) {
          JSONObject authObject = objectRet.getJSONObject("authToken");
          if (authObject.has("encSessionToken")) {
            bundle.putString("LORLANIA_ENCRYPT_SESSION_TOKEN",
                authObject.getString("encSessionToken"));
          }
          if (authObject.has("sessionToken")) {
            bundle.putString("LORLANIA_DECRYPT_SESSION_TOKEN",
                authObject.getString("sessionToken"));
          }
        }
        bundle.putString("UPDATE_USER_DETAIL", objectRet.toString());
        // optString yields an empty string when appFolderKey is missing.
        bundle.putString("UPLOAD_FOLDER_KEY",
            objectRet.optString("appFolderKey"));

        //if user changes remove sharedpreferences and initiate fresh backup
        if (!isSameUserAccount(user)) {
          PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        }
        receiver.send(5001, bundle);
      } else {
        Bundle bundle = new Bundle();
        if (objectRet != null) {
          bundle.putString("errorCode",
              objectRet.getString("errorCode"));
          bundle.putString("errorMessage",
              objectRet.getString("errorMessage"));
          bundle.putString("error_message", objectRet.toString());
        } else {
          bundle.putString("error_message", "{\"login failed.\"}");
        }
        receiver.send(5002, bundle);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception ex) {
      ex.printStackTrace();
    }


  }

  /**
   * Password or token login with the same success steps as loginWithOtp, plus the
   * start_auto_backup flag and migration preferences; a JioTejException is reported through
   * sendFault with code -1 instead of a 5002 reply.
   */
  public void loginUser(int prov_id, String param, String deviceInfoStr, String tokenorpass,
      String accountType, String authToken, String loginMode, boolean isRelogin,
      boolean isReloginAfterAppUpdate, ResultReceiver receiver) {

    JSONObject objectRet = null;
    try {
      objectRet = getHttpManager().login(prov_id, param, tokenorpass, accountType,
          authToken, JioUtils.getDeviceRegistrationRequestJson(context, deviceInfoStr), loginMode,
          isRelogin, isReloginAfterAppUpdate);

      // Same success test as loginWithOtp: a non-null object, no error key and at least one entry.
      if (objectRet != null && !objectRet.has("error")
          && objectRet.length() != 0) {

        userInformationManager.updateUserDetails(objectRet, true);
        switchEndPointIfNeeded(objectRet);

        if (objectRet.has("loginId")) {
          LoginPrefManager.getInstance(context).putString("loginId",
              objectRet.getString("loginId"));
        }

        JioUser user = userInformationManager.fetchCurrentUserDetails();

        String accountName = "";

        if (user != null) {
          accountName = user.getFirstName() + " " + user.getLastName();
        }
        if (accountName.trim().isEmpty()) {
          accountName = context.getString(R.string.account_name);
        }

        addSyncAccount(accountName, context);

        Bundle bundle = new Bundle();
        // Logged In user jiocloud profile user
        if (userInformationManager.fetchCurrentUserDetails() != null) {
          bundle.putParcelable("JIOSERVICE_USER_DETAILS",
              userInformationManager.fetchCurrentUserDetails());
        }
        bundle.putString("UPDATE_USER_DETAIL", objectRet.toString());

        //if user changes remove sharedpreferences and initiate fresh backup
        if (!isSameUserAccount(user)) {
          PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        }
        LoginPrefManager.getInstance(context).putBoolean("start_auto_backup", true);
        if (user != null) {
          SettingHelper.getInstance().removeNightLteSetting(user.getUserId(), context);
        }
        // Update app settings
        SharedSettingManager.getInstance().retrieveAndUpdateSettingsFromProvider(context);

        // Apply auto backup settings
        JioLog.d("loaderstuck","updateautobackupsettings start");
        fetchAutoBackupSettings(null, 1003, false);


        // param and tokenorpass are passed on as the two tokens for the migration status request.
        updateMigrationPrefs(objectRet, user, param, tokenorpass);
        resetPrefsForUser(user);

        receiver.send(5001, bundle);
      } else {
        Bundle bundle = new Bundle();
        if (objectRet != null) {
          bundle.putString("error_message", objectRet.toString());
        } else {
          // This fallback is a JSON object with an error field.
          bundle.putString("error_message", "{\"error\": \"login failed.\"}");
        }

        receiver.send(5002, bundle);
      }
    } catch (JioTejException e) {
      sendFault(e, receiver);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stops sync, offline downloads and optionally the server session, then wipes local data with
   * ongoingDeviceAllData true, so app version preferences are dropped and sync accounts removed;
   * finally it resets migration and media-job state.
   */
  @SuppressLint("ApplySharedPref")
  public void logout(ResultReceiver receiver, String userKey, String deviceKey,
      boolean callServer) {

    // Sync and offline downloads are stopped before any local data is cleared.
    getSyncManager().doBatchSync(false);
    getOfflineManager().stopDownloadOnLogout();
    if (callServer) {
      JioUser user = userInformationManager.fetchCurrentUserDetails();
      // Only this server call reports to the caller's receiver; clearAppData below gets a receiver
      // that ignores its result.
      getHttpManager().logout(receiver, userKey, user, deviceKey);
    }
    JioDriveAPI.getAuthImplementation().postLogoutCallback();
    JioUtils.invalidateUser(true);
    Util.updateAppPrioritySetting(context, false);

    // new Handler() binds to the calling thread's looper, so logout must run on a thread that has
    // one.
    JioResultReceiver clearDataReceiver = new JioResultReceiver(new Handler());
    clearDataReceiver.setReceiver(new JioResultReceiver.Receiver() {
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData) {

      }
    });
    clearAppData(clearDataReceiver, true);

    SharedPreferences.Editor editor = context
        .getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_MIGRATING_USER_INFO",
            Context.MODE_PRIVATE).edit();
    editor.putBoolean("SHARED_PREFERENCE_GLOBAL_MIGRATION", false);
    // commit writes synchronously, which the ApplySharedPref suppression on this method allows.
    editor.commit();
    AMPreferences.putBoolean(context, "is_first_time_suggestion_Call", true);
    cancelMediaJobScheduler();
  }

  /**
   * Uploads a base64 image and saves the returned picture data in the database. The reply JSON
   * text is sent with RESULT_SERVER, or an exception result type when the call returned nothing or
   * failed.
   */
  public void updateUserProfilePic(String base64EncodedImage, ResultReceiver receiver) {

    JSONObject userProfilePicJsonObj = null;
    JioTejException serverError = null;
    try {
      userProfilePicJsonObj = getHttpManager().updateUserProfilePic(base64EncodedImage);
      if (userProfilePicJsonObj != null) {
        getUserInformation().updateUserProfilePicInDb(userProfilePicJsonObj);
      }
    } catch (JioServerException e) {
      e.printStackTrace();
      serverError = new JioTejException();
      serverError.setError(e.toString());
    }
    Bundle bundle = new Bundle();
    if (userProfilePicJsonObj != null) {
      bundle.putString("userProfilePicJsonObj", userProfilePicJsonObj.toString());
      bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
    } else {
      bundle.putString("userProfilePicJsonObj", null);
      try {
        if (userProfilePicJsonObj != null && userProfilePicJsonObj.has("error")) {
          bundle.putSerializable("JIOSERVICE_EXCEPTION",
              HttpUtil.getExceptionFromResponse(context,
                  userProfilePicJsonObj.getString("error"), 0));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // A server exception is wrapped with its text and, when present, is the exception placed in
      // the bundle.
      if (serverError != null) {
        bundle.putSerializable("JIOSERVICE_EXCEPTION", serverError);
      }
      bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_EXCEPTION");
    }

    receiver.send(JioResultReceiver.RESULT_SERVER, bundle);

  }

  /**
   * Fetches backup settings from the server and applies them. On HTTP 200 the reply is parsed into
   * setting models, compared with the stored ones, written to all packages and passed to the
   * backup manager; otherwise defaults may be inserted. The receiver, when given, gets 45678 only
   * if the settings changed.
   */
  public void fetchAutoBackupSettings(final ResultReceiver resultReceiver,
      final int defaultNetworkPref, final boolean isFromLogin) {

    JioLog.d("loaderstuck","fetchautobackupsettings start");
    httpManager.fetchAutoBackupSetting(new AmikoHttpManager.IResponseCallback() {
      @Override
      public void onResponse(Message msg) {

        JioLog.d("loaderstuck","fetchautobackupsettings updateAutoBackupSetting response");
        // Starts as the caller's default and becomes 1003 when the current user differs from the
        // stored one.
        int networkPref = defaultNetworkPref;
        // The NetworkResponse is taken from the Message's obj field through getMessageObject.
        NetworkResponse response = (NetworkResponse) JioController.this.getMessageObject(msg);
        boolean setDefaultSettings = true;
        boolean needToSendBroadcast = false;
        // Only a 200 status is parsed; any other status, a null response or a JSON error leaves
        // setDefaultSettings true.
        if (response != null && response.statusCode == 200) {
          try {
            JSONObject responseJson = new JSONObject(new String(response.data));
            boolean isUserChangedSetting;

            // For a different user the stored user_changed_setting flag is removed and treated as
            // false when parsing.
            if (!isSameUserAccountFor(JioController.this,
                JioUtils.fetchUserDetails(getContextOf(JioController.this)))) {
              LoginPrefManager.getInstance(getContextOf(JioController.this))
                  .remove("user_changed_setting");
              networkPref = 1003;
              isUserChangedSetting = false;
            } else {
              isUserChangedSetting = LoginPrefManager.getInstance(getContextOf(JioController.this))
                  .getBoolean("user_changed_setting", false);
            }
            CopyOnWriteArrayList<SettingModel> settingModelList = ParserUtil
                .parseAutoBackupResponse(getContextOf(JioController.this), responseJson,
                    networkPref, isUserChangedSetting);
            CopyOnWriteArrayList<SettingModel> existingSettingList = SharedSettingManager
                .getInstance().getCurrentAppSettings(getContextOf(JioController.this));
            // Computed before the update so it compares the server's values with what was stored;
            // hasSameSettings returns false for an empty stored list, so a first fetch counts as a
            // change.
            needToSendBroadcast = !hasSameSettingsFor(JioController.this, settingModelList,
                existingSettingList);
            JioLog.d("loaderstuck","fetchautobackupsettings updateCurrentSettingsInAllPackages called settingModels "+settingModelList.size());
            int rowEffected = SharedSettingManager.getInstance()
                .updateCurrentSettingsInAllPackages(getContextOf(JioController.this),
                    settingModelList, true, networkPref);
            // A return of -1 from the update cancels the notification even when the values
            // differed.
            if (rowEffected == -1 && needToSendBroadcast) {
              needToSendBroadcast = false;
            }

            ParserUtil.parserAppSettingsUrl(getContextOf(JioController.this), responseJson);

            // Only login-driven calls resume uploads here; resumeUpload also runs
            // appendMediaBackup for a user with an id.
            if (isFromLogin) {
              JioController.this.resumeUpload(null, false);
            }
            getBackupManagerOf(JioController.this).backUpSettingChanged(settingModelList);
            setDefaultSettings = false;
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        // Defaults go in only when no server settings were applied and the user differs from the
        // stored one; WIFI_ONLY is then the network preference.
        if (setDefaultSettings && !isSameUserAccountFor(JioController.this,
            JioUtils.fetchUserDetails(getContextOf(JioController.this)))) {

          JioLog.d("loaderstuck","fetchautobackupsettings insertDefaultSettingInAllPackages called");
          SharedSettingManager.getInstance()
              .insertDefaultSettingInAllPackages(getContextOf(JioController.this),
                  JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference());
        }
        JioLog.d("loaderstuck","fetchautobackupsettings backUpSettingChanged called");

        // The login paths pass a null receiver, so they never get this message; it is sent with a
        // null bundle.
        if (needToSendBroadcast && resultReceiver != null) {
          resultReceiver.send(45678, null);
        }

      }

      @Override
      public void onFault(JioTejException e) {

        // sendFault ignores a null receiver, so a fault on a login-driven call sends nothing.
        sendFaultFor(JioController.this, e, resultReceiver);
      }
    });
  }

  /**
   * Returns true when every setting present in both lists has the same value; false when a
   * value differs or when either list is missing or the existing list is empty.
   */
  private boolean hasSameSettings(CopyOnWriteArrayList<SettingModel> newSettings,
      CopyOnWriteArrayList<SettingModel> existingSettings) {

    if (existingSettings == null || newSettings == null || existingSettings.size() == 0) {
      return false;
    }
    // Keyed by setting id; a stored null value makes that id skip the comparison. Example: stored
    // {2:"1", 3:"0"} against new {2:"1", 4:"x"} gives true because id 4 is not stored, while new
    // {3:"1"} gives false.
    SparseArray<String> valueHolder = new SparseArray<>();

    for (SettingModel settingModel : existingSettings) {
      valueHolder.put(settingModel.getSettingID(), settingModel.getCurrentValue());
    }

    for (SettingModel settingModel : newSettings) {
      if (valueHolder.get(settingModel.getSettingID()) != null) {
        if (!valueHolder.get(settingModel.getSettingID()).equals(settingModel.getCurrentValue())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Runs only for a non-null user who differs from the stored id. It stores the new id and resets
   * the network-preference, welcome-back, frs and email-verify flags, so isSameUserAccount returns
   * true for this user afterwards.
   */
  private void resetPrefsForUser(JioUser user) {

    if (user != null && !isSameUserAccount(user)) {
      LoginPrefManager.getInstance(getContext())
          .remove("start_auto_backup");
      LoginPrefManager.getInstance(getContext())
          .putString("com.rjil.cloud.tej.userEmailId",
              user.getUserId());
      LoginPrefManager.getInstance(getContext())
          .putBoolean("is_network_preference_agreed", false);
      LoginPrefManager.getInstance(getContext())
          .putBoolean("is_welcome_back_shown", false);
      LoginPrefManager.getInstance(getContext())
          .putBoolean("is_frs_completed", false);
      LoginPrefManager.getInstance(getContext())
          .putBoolean("is_recomended_email_verify", true);
    }
  }

  /**
   * Compares the user id with the stored id, ignoring case. A null user answers with the stored
   * user_changed_setting flag; a different user, when a stored id exists, also removes that flag,
   * the two device info flags and the per-media counts and sizes before false is returned.
   */
  private boolean isSameUserAccount(JioUser user) {

    final String userEmail = LoginPrefManager.getInstance(getContext())
        .getString("com.rjil.cloud.tej.userEmailId", "");

    if (user == null) {
      return LoginPrefManager.getInstance(getContext()).getBoolean("user_changed_setting", false);
    } else if (userEmail.equalsIgnoreCase(user.getUserId())) {
      //user isn't null as well as it is the same user who logged-in
      return true;
    } else {
      // With no stored id nothing is removed and false is returned.
      if (!userEmail.equals("")) {
        LoginPrefManager.getInstance(getContext())
            .remove("user_changed_setting");
        LoginPrefManager.getInstance(getContext())
            .remove("device_content_info_sent");
        LoginPrefManager.getInstance(getContext())
            .remove("device_backup_settings_sent");
        // Clear device content info of the previous user
        DataClass[] dataclassArray = new DataClass[]{DataClass.Images, DataClass.Video,
            DataClass.Audio, DataClass.Document};
        // Four data classes, each with a count key and a size key, so eight keys are removed;
        // uploadDeviceContentInfo reads the same keys.
        for (DataClass dataClass : dataclassArray) {
          String mediaTypeCount = JioUtils.getMediaTypeCountString(dataClass.name());
          LoginPrefManager.getInstance(getContext()).remove(mediaTypeCount);

          String sizeCount = JioUtils.getMediaTypeSizeString(dataClass.name());
          LoginPrefManager.getInstance(getContext()).remove(sizeCount);
        }
      }
      return false;
    }
  }

  /**
   * Copies only the token fields present; a reply holding just accessToken keeps the old refresh
   * token and expiry.
   */
  private void updateTokens(JSONObject objectRet, JioUser userDetails) {


    if (objectRet.has("refreshToken")) {
      userDetails.setRefreshToken(objectRet.optString("refreshToken"));
    }

    if (objectRet.has("accessToken")) {
      userDetails.setAccessToken(objectRet.optString("accessToken"));
    }

    if (objectRet.has("expiresIn")) {
      userDetails.setExpiresIn(objectRet.optString("expiresIn"));
    }
  }

  /**
   * Switches the endpoint group when the reply names a dcGroupCode that differs from the stored
   * CURR_END_POINT, ignoring case. With stored "A1" and reply "a1" nothing happens; with nothing
   * stored the switch runs.
   */
  private void switchEndPointIfNeeded(JSONObject objectRet) {


    try {
      if (objectRet != null && objectRet.has("dcGroupCode")) {
        String dcGroupCode = objectRet.getString("dcGroupCode");
        if (AMPreferences.getString(context, "com.rjil.cloud.tej.CURR_END_POINT") == null
            || (AMPreferences.getString(context, "com.rjil.cloud.tej.CURR_END_POINT") != null
            && !AMPreferences.getString(context, "com.rjil.cloud.tej.CURR_END_POINT")
            .equalsIgnoreCase(dcGroupCode))) {
          JioUtils.switchEndPOints(context, dcGroupCode);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates a child folder under an existing folder of the user.
   *
   * @param resourceId key of the parent folder
   */
  public void createFolder(String resourceId, String displayName, ResultReceiver receiver) {

    // The folder result reaches the receiver through createFolderCallback.
    getHttpManager().createFolder(resourceId, displayName, createFolderCallback(receiver));

  }

  /**
   * On success the reply is parsed, the object is marked as a folder, stored and sent with code 1;
   * a parse error is logged and the object is still stored and sent.
   */
  @NonNull
  public IHttpManager.IHttpCallback createFolderCallback(final ResultReceiver receiver) {

    return new IHttpManager.IHttpCallback() {
      @Override
      public void onResult(String response, JSONObject jsonResponse) {

        JioFile fileObject = new JioFile();
        try {
          //get Object data
          ParserUtil.fillObjectWithInfo(jsonResponse, fileObject);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        //setting mIsFolder true
        fileObject.mIsFolder = true;
        //update DB
        ArrayList<JioFile> list = new ArrayList<>();
        list.add(fileObject);
        getDbControllerFrom(JioController.this).addFilesToDb(list, true);
        sendFileFor(JioController.this, fileObject, receiver);
      }

      @Override
      public void onFault(JioTejException error) {

        sendFaultFor(JioController.this, error, receiver);
      }
    };
  }

  /**
   * Sends only the result type with the given code; sendResultBundle does the same.
   */
  public void sendResultCode(ResultReceiver receiver, int resultCode) {

    Bundle args = new Bundle();
    args.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
    receiver.send(resultCode, args);
  }

  /**
   * Uploads a picture from a content Uri as a single file. The success listener saves the returned
   * picture URLs on the user, the error listener sends an exception result, and a success result
   * is sent through sendProfilePicResult.
   */
  public void uploadFileToServer(Uri profilePicFileUri, final ResultReceiver receiver) {

    // One-element arrays let the anonymous listeners write values that this method reads
    // afterwards, since captured locals must be effectively final.
    final boolean[] profilePicUploadedSuccessfully = {false};
    File profilePicFile = new File(JioUtils.getPath(context, profilePicFileUri));
    final VolleyError[] volleyError = {new VolleyError()};
    ISdkEventInterface.UploadDataPacket uploadPacket = new ISdkEventInterface.UploadDataPacket();
    uploadPacket.mAbsolutePath = profilePicFile.getAbsolutePath();
    uploadPacket.setpathForUpload(profilePicFile.getAbsolutePath());

    uploadHttpTasks.uploadFileSingle(
        uploadPacket,
        null,
        null,
        createSuccessListener(profilePicUploadedSuccessfully),
        createErrorListener(receiver, profilePicUploadedSuccessfully, volleyError),
        null,
        false,
        null,
        true,
        false);

    // Reads the flag as it stands when uploadFileSingle returns; a false flag sends nothing from
    // here.
    sendProfilePicResult(receiver, profilePicUploadedSuccessfully[0]);
  }

  @NonNull
  public Response.Listener createSuccessListener(final boolean[] isSuccessful) {

    return new Response.Listener() {
      public void handleResponse(String response) {

        isSuccessful[0] = true;
        JioUser user = JioUtils.fetchUserDetails(getContextOf(JioController.this));
        try {
          JSONObject jsonObject = new JSONObject(response);
          if (user != null) {
            // Both getString calls throw when their key is missing and the catch then skips
            // updateUserDetails, so a reply with url but no imageTranscodeUrl saves nothing.
            user.setProfileIconPhotoPath(
                jsonObject.getString("imageTranscodeUrl"));
            user.setProfilePhotoPath(
                jsonObject.getString("url"));
            JioController.this.getUserInformation().updateUserDetails(user);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onResponse(Object response) {

        // The reply object is cast to String before handling.
        handleResponse((String) response);
      }
    };
  }

  /**
   * Sends only on success; a false flag sends nothing.
   */
  public void sendProfilePicResult(final ResultReceiver receiver,
      boolean profilePicUploadedSuccessfully) {

    if (profilePicUploadedSuccessfully) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("profilePicUploadedSuccessfully",
          profilePicUploadedSuccessfully);
      bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
      receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
    }
  }

  @NonNull
  public Response.ErrorListener createErrorListener(final ResultReceiver receiver,
      final boolean[] profilePicUploadedSuccessfully, final VolleyError[] volleyError) {

    return new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {

        profilePicUploadedSuccessfully[0] = false;
        volleyError[0] = error;
        Bundle bundle = new Bundle();
        // The error text comes from VolleyError.toString and goes through HttpUtil to build the
        // exception sent with RESULT_SERVER.
        bundle.putSerializable("JIOSERVICE_EXCEPTION", HttpUtil
            .getExceptionFromResponse(getContextOf(JioController.this), volleyError[0].toString(),
                0));

        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_EXCEPTION");
        receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
      }
    };
  }

  /**
   * Downloads start only when a current user is known; otherwise the request is dropped with no
   * reply.
   */
  public void startFileDownload(String url, String fileID, String fileName, boolean notifyUser) {

    JioUser user = userInformationManager.fetchCurrentUserDetails();

    if (user != null) {
      FileDownloadManager.getInstance(context).download(url, fileID, fileName, user, notifyUser);
    }
  }

  public void cancelAllDownloads() {

    JioUser user = userInformationManager.fetchCurrentUserDetails();

    // The same current-user check guards cancelAll and onDownload below.
    if (user != null) {
      FileDownloadManager.getInstance(context).cancelAll();
    }
  }

  public void processFileDownload(long id) {

    JioUser user = userInformationManager.fetchCurrentUserDetails();

    if (user != null) {
      FileDownloadManager.getInstance(context).onDownload(id);
    }
  }

  public void addFileDownloadListener(FileDownloadManager.DownloadFileListener listener) {

    // Listener registration and removal have no user check.
    FileDownloadManager.getInstance(context).addDownloadListener(listener);
  }

  public void removeFileDownloadListener(FileDownloadManager.DownloadFileListener listener) {

    FileDownloadManager.getInstance(context).removeDownloadListener(listener);
  }

  /**
   * Marks an offline download finished through the operation manager with the offline receiver,
   * then runs a batch sync.
   */
  public void setDownloadComplete(long fileId) {

    getSyncManager().getOperationManager()
        .onDownloadCompleteOfOfflineAccess(fileId, getOfflineManager().getOfflineReceiver());
    getSyncManager().doBatchSync(true);
  }

  /**
   * Meet uploads go to boards and others to the drive; highUpload is passed through unchanged, and
   * any exception from queueing is only logged.
   */
  public void uploadFiles(List<Uri> fileUris, String folderId, boolean isMeetUpload,
      int highUpload) {

    try {
      SdkEvents.UPLOAD_TO to = isMeetUpload
          ? SdkEvents.UPLOAD_TO.UPLOAD_TO_BOARDS
          : SdkEvents.UPLOAD_TO.UPLOAD_TO_DRIVE;

      getUploadManager().pushToQueue(folderId, fileUris, to, highUpload, null);

    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public void pauseUpload(boolean isLogout) {

    getUploadManager().pauseUpload(isLogout, false);
  }

  /**
   * Starts auto backup when FRS is complete and quota is not exhausted. It registers the prepare
   * listener, skips an auto-type request while backup already runs, and for a known user starts
   * the backup, sets the upload folder key and resumes uploads.
   */
  public void startAutoBackup(BackupConfig config, IBackupManager.BackupStatusListener listener) {

    // Check Ftr Status
    boolean isFRSCompleted = JioUtils.isFRSCompleted(context);
    // Check QuotaExhaust Status
    boolean isQuotaExhaust = JioUtils.isQuotaExhaust();

    if(!isFRSCompleted || isQuotaExhaust) {
      JioLog.d("Upload","Controller::startAutoBackup FRS not complete");
      return;
    }

    JioLog.d("Upload", "Controller::startAutoBackup called");

    // Registered before the running check, so the listener is replaced even when the method
    // returns early below.
    setBackupPrepareListener();
    BackupStatus backupStatus = getBackupManager().getStatus(true);

    // Return if running and type auto
    if (backupStatus.isRunning && BackupConfig.BACKUP_TYPE_AUTO == config.backupType) {
      // A non-auto config is started even when backup already runs.
      return;
    }

    JioUser user = JioUtils.fetchUserDetails(context);

    if (user != null) {
      getBackupManager().start(config, listener);

      if (backupStatus.isRunning == false) {
        backupStatus = getBackupManager().getStatus(true);
      }

      // The user's backup folder key becomes the upload target before uploads resume.
      getUploadManager().setBackUpFolderKey(user.getBackUpFolderKey());
      getUploadManager().resumeUpload(false, null);

      getBackupManager().checkAutoBackUpAllowStatus();
    }
  }

  /**
   * Stops a running backup, then restarts the upload queue when it is neither running nor manually
   * paused; with isQuotaExhaust true the queue is paused and left paused.
   */
  public void stopAutoBackup(boolean isQuotaExhaust) {

    JioLog.d("Upload", "Controller::stopAutoBackup called");

    BackupStatus backupStatus = getBackupManager().getStatus(false);

    if (backupStatus.isRunning) {
      getBackupManager().stop();
    }

    // If upload queue is not running, stop upload
    if (!getUploadManager().getUploadQueueStatus() &&
        !getUploadManager().getIsPausedManual()) {
      getUploadManager().pauseUpload(false, false);

      if (!isQuotaExhaust) {
        getUploadManager().resumeUpload(false, null);
      }
    }
  }

  /**
   * Reconfigures backup, then pauses and resumes uploads so the queue restarts under the new
   * config.
   */
  public void configureAutoBackup(BackupConfig config) {

    setBackupPrepareListener();
    getBackupManager().configure(config);

    getUploadManager().pauseUpload(false, false);
    getUploadManager().resumeUpload(false, null);
  }

  /**
   * Delegates to startAutoBackup unchanged.
   */
  public void onlyPrepareBackUp(BackupConfig config, IBackupManager.BackupStatusListener listener) {

    startAutoBackup(config, listener);
  }

  /**
   * Uses the backupManager field set at construction; when quota is exhausted it pauses with
   * STORAGE_FULL before reading the status, so the listener sees that pause.
   */
  public void fetchAutoBackupStatus(IBackupManager.BackupStatusListener clickListener) {

    if (JioUtils.isQuotaExhaust()) {
      backupManager.pause(BackupInterrupt.STORAGE_FULL);
    }
    final BackupStatus status = getBackupManager().getStatus(true);

    if (clickListener != null) {
      clickListener.onUpdate(status);
    }
  }

  public void registerBackupEventListener(IBackupManager.BackupStatusListener listener) {

    getBackupManager().setBackupEventListener(listener);
  }

  public void processNotification(final String id, final ResultReceiver receiver) {

    // Notifications that need sync trigger a delta sync through createNotificationCallback.
    getNotificationManager().processNotification(id, receiver, createNotificationCallback());
  }

  /**
   * Answers 200 for a true status and 405 for false, both with empty bundles; the return skips the
   * trailing send. A JioTejException adds errorCode and errorMessage to the 405 bundle, while any
   * other exception leaves it empty.
   */
  public void sendOtpForLogin(String userId, String countryCode, ResultReceiver receiver) {

    Bundle bundle = new Bundle();
    try {
      boolean status = getHttpManager().sendOtpForLogin(userId, countryCode);
      if (status) {
        receiver.send(200, new Bundle());
      } else {
        receiver.send(405, new Bundle());
      }
      return;
    } catch (JioTejException e) {
      e.printStackTrace();
      bundle.putString("errorCode", e.getCode());
      bundle.putString("errorMessage", e.getError());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    receiver.send(405, bundle);

  }

  /**
   * Same reply scheme as sendOtpForLogin, for the recovery OTP.
   */
  public void sendOtpForAccountRecovery(String phoneNumber, ResultReceiver receiver) {

    Bundle bundle = new Bundle();
    try {
      boolean status = getHttpManager().sendOtpForAccountRecovery(phoneNumber);
      if (status) {
        receiver.send(200, new Bundle());
      } else {
        receiver.send(405, new Bundle());
      }
      return;
    } catch (JioTejException e) {
      e.printStackTrace();
      bundle.putString("errorCode", e.getCode());
      bundle.putString("errorMessage", e.getError());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    receiver.send(405, bundle);
  }

  /**
   * Same reply scheme; isValidated chooses between 200 and 405.
   */
  public void validateOtpAndMapAccount(String phoneNumber, String otp, ResultReceiver receiver) {

    Bundle bundle = new Bundle();
    try {
      boolean isValidated = getHttpManager().validateOtpAndMapAccount(phoneNumber, otp);
      if (isValidated) {
        receiver.send(200, new Bundle());
      } else {
        receiver.send(405, new Bundle());
      }
      return;
    } catch (JioTejException e) {
      e.printStackTrace();
      bundle.putString("errorCode", e.getCode());
      bundle.putString("errorMessage", e.getError());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    receiver.send(405, bundle);
  }

  /**
   * A non-null reply string goes under emailId with 200; null gives 405 with an empty bundle, and
   * exceptions follow the OTP scheme.
   */
  public void troubleLogin(String emailId, ResultReceiver receiver) {

    Bundle bundle = new Bundle();
    try {
      String response = getHttpManager().troubleLogin(emailId);
      if (response != null) {
        bundle.putString("emailId", response);
        receiver.send(200, bundle);
      } else {
        receiver.send(405, new Bundle());
      }
      return;
    } catch (JioTejException e) {
      e.printStackTrace();
      bundle.putString("errorCode", e.getCode());
      bundle.putString("errorMessage", e.getError());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    receiver.send(405, bundle);
  }

  /**
   * Same reply scheme as troubleLogin, calling recoverAccount.
   */
  public void recoverAccount(String emailId, ResultReceiver receiver) {

    Bundle bundle = new Bundle();
    try {
      String response = getHttpManager().recoverAccount(emailId);
      if (response != null) {
        bundle.putString("emailId", response);
        receiver.send(200, bundle);
      } else {
        receiver.send(405, new Bundle());
      }
      return;
    } catch (JioTejException e) {
      e.printStackTrace();
      bundle.putString("errorCode", e.getCode());
      bundle.putString("errorMessage", e.getError());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    receiver.send(405, bundle);
  }

  /**
   * The three verification calls report through createUserProfileCallback.
   */
  public void verifyOtp(String otp, String oldPhone, String newPhone, ResultReceiver receiver) {

    getHttpManager().verifyOTP(otp, oldPhone, newPhone, createUserProfileCallback(receiver));
  }

  public void verifyMobileNumber(String phoneNumber, String countryCode,
      ResultReceiver receiver) {

    getHttpManager()
        .verifyMobileNumber(phoneNumber, countryCode, createUserProfileCallback(receiver));

  }

  public void verifyEmailAddress(String emailId, ResultReceiver receiver) {

    getHttpManager().verifyEmailAddress(emailId, createUserProfileCallback(receiver));
  }

  /**
   * Success sends RESULT_SERVER with only the result type; faults go through sendFault with code
   * -1.
   */
  @NonNull
  public JioUser.UserProfileCallback createUserProfileCallback(final ResultReceiver receiver) {

    return new JioUser.UserProfileCallback() {
      @Override
      public void onSuccess() {

        JioController.this.sendResultBundle(receiver, JioResultReceiver.RESULT_SERVER);
      }

      @Override
      public void onFault(JioTejException exception) {

        sendFaultFor(JioController.this, exception, receiver);

      }
    };
  }

  public void sendResultBundle(final ResultReceiver receiver, int resultCode) {

    Bundle args = new Bundle();
    args.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
    receiver.send(resultCode, args);
  }

  /**
   * Returns the same callback it hands to the HTTP manager, so the caller holds the object that
   * will report to the receiver.
   */
  public JioUser.UserProfileCallback updateUserProfile(
      String nickName,
      String username,

      final ResultReceiver receiver) {

    JioUser.UserProfileCallback callbackData = createUserProfileCallback(receiver);
    getHttpManager().updateUserProfile(nickName, username, callbackData);

    return callbackData;
  }

  private void sendUserDetails(ResultReceiver receiver, int resultCode, JioUser user) {

    Bundle args = new Bundle();
    if (null != user) {
      args.putParcelable("JIOSERVICE_USER_DETAILS", user);
    }

    receiver.send(resultCode, args);
  }

  /**
   * A user counts as logged in only with both an id and a root folder key; otherwise 5002 is sent
   * with no user.
   */
  public void sendCurrentUserResult(ResultReceiver receiver) {

    JioUser user = getCurrentUser();

    if (user == null || user.getUserId() == null || user.getRootFolderKey() == null) {
      sendUserDetails(receiver, 5002, null);
    } else {
      sendUserDetails(receiver, 5001, user);
    }

  }

  /**
   * User details are saved before the registration request; success sends RESULT_LOCAL with the
   * result type, and the fault callback sends nothing.
   */
  public void registerDeviceDetails(ResultReceiver receiver) {

    saveUserDetails(context);
    getDeviceManager().registerDeviceDetails(receiver, createDeviceRegCallback(receiver));
  }

  @NonNull
  public IDeviceManager.onDeviceRegSuccess createDeviceRegCallback(final ResultReceiver receiver) {

    return new IDeviceManager.onDeviceRegSuccess() {
      @Override
      public void onSuccess() {

        JioController.this.sendResultCode(receiver, JioResultReceiver.RESULT_LOCAL);
      }

      @Override
      public void onFault(JioTejException e) {

      }
    };
  }

  public void saveUserDetails(Context context) {

    getUserInformation().saveUserDetails(context);
  }

  public void updateUserDetails(JioUser user) {

    getUserInformation().updateUserDetails(user);
  }

  public void performClearAppData() {

    // clearAppDataOnErrorCode calls this for its listed error codes.
    getUserInformation().clearAppData();
  }

  public void getFilesCountBasedOnUploadDate(String startTime, long endTime,
      ResultReceiver receiver) {

    getDbController().getFilesCountBasedOnUploadDate(startTime, endTime, receiver);
  }

  /**
   * A null key list sends nothing; a null receiver still runs the query but sends nothing.
   */
  public void getFilesFromKey(ArrayList<String> fileKeys, ResultReceiver receiver) {

    if (fileKeys != null) {
      ArrayList<JioFile> filesWhichUploaded = getDbController().getFilesWhichUploaded(fileKeys);
      if (receiver != null) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("filesList", filesWhichUploaded);
        receiver.send(JioResultReceiver.RESULT_LOCAL, bundle);
      }
    }
  }

  public int getDeviceCount() {

    // Reads the dbController field set during construction.
    return dbController.getDeviceCount();
  }

  public void deleteRemoteDeviceFromDataBase(String deviceKey, ResultReceiver receiver) {

    dbController.deleteRemoteDevice(deviceKey, receiver);
  }

  /**
   * Without callServer nothing happens; the local device row is removed separately through
   * deleteRemoteDeviceFromDataBase.
   */
  public void remoteDeviceLogout(ResultReceiver receiver, String deviceKey, boolean callServer,
      String deviceId, String deviceName) {

    if (callServer) {
      getHttpManager().remoteDeviceLogout(receiver, deviceKey, deviceId, deviceName);
    }
  }

  /**
   * Sends eight values, a count and a size for each of images, video, audio and documents, read
   * from login preferences with 0 for any missing key.
   */
  public void uploadDeviceContentInfo(ResultReceiver receiver) {

    DataClass[] dataclassArray = new DataClass[]{DataClass.Images, DataClass.Video, DataClass.Audio,
        DataClass.Document};
    HashMap<String, Long> deviceContentInfo = new HashMap<>();
    for (DataClass dataClass : dataclassArray) {
      String mediaTypeCount = JioUtils.getMediaTypeCountString(dataClass.name());
      deviceContentInfo
          .put(mediaTypeCount, LoginPrefManager.getInstance(getContext()).getLong(mediaTypeCount,
              0L));
      String sizeCount = JioUtils.getMediaTypeSizeString(dataClass.name());
      deviceContentInfo
          .put(sizeCount, LoginPrefManager.getInstance(getContext()).getLong(sizeCount, 0L));
    }

    getHttpManager().uploadDeviceContentInfo(deviceContentInfo, receiver);
  }

  /**
   * Converts the current app settings into the upload map and returns it with code 1 under
   * backup_device_settings_key instead of uploading it.
   */
  public void fetchDeviceBackupSettings(final ResultReceiver receiver) {

    CopyOnWriteArrayList<SettingModel> existingSettingList = SharedSettingManager.getInstance()
        .getCurrentAppSettings(context);
    ConcurrentHashMap<JioConstant.AppSettings, Object> settingValues = SettingHelper.getInstance()
        .getCurrentSetting(existingSettingList);
    Util.getBackupSettingUploadObject(context, settingValues, new BackupSettingsCallback() {
      @Override
      public void callback(HashMap<String, String> uploadSettings) {

        Bundle bundle = new Bundle();
        bundle
            .putSerializable("backup_device_settings_key", uploadSettings);
        receiver.send(1, bundle);
      }
    });
  }


  /**
   * Errors from the HTTP layer are only logged; the receiver is told nothing.
   */
  public void getAccountsForDevice(ResultReceiver receiver) {

    try {
      getHttpManager().getAccountsForDevice(receiver);
    } catch (JioTejException e) {
      e.printStackTrace();
    }
  }

  /**
   * A failed fetch becomes null, which sendAppLockPinResult answers with -1.
   */
  public void getAppLockPin(ResultReceiver receiver) {

    JSONObject appLockPin;
    try {
      appLockPin = getHttpManager().getAppLockPin();
    } catch (JioTejException e) {
      e.printStackTrace();
      appLockPin = null;
    }
    sendAppLockPinResult(receiver, appLockPin);
  }

  /**
   * Replies 200 with isPinLockOn, adding PIN only when the lock is on; a missing reply or key, or
   * a JSON error, sends -1. Example: {"isPinLockOn":true,"pin":"X"} gives 200 with both values,
   * {"isPinLockOn":false} gives 200 with only the flag. A null receiver gets nothing.
   */
  private void sendAppLockPinResult(ResultReceiver receiver, JSONObject appLockPin) {

    if (receiver != null) {
      Bundle bundle = new Bundle();
      if (appLockPin != null && appLockPin.has("isPinLockOn")) {
        try {
          boolean isPinLockOn = appLockPin.getBoolean("isPinLockOn");
          bundle.putBoolean("isPinLockOn", isPinLockOn);
          if (isPinLockOn) {
            bundle.putString("PIN", appLockPin.getString("pin"));
          }
          receiver.send(200, bundle);
        } catch (JSONException e) {
          e.printStackTrace();
          receiver.send(-1, bundle);
        }
      } else {
        receiver.send(-1, bundle);
      }
    }
  }

  public void getCardContents(ResultReceiver receiver) {

    try {
      getHttpManager().getCardContents(receiver);
    } catch (JioTejException e) {
      e.printStackTrace();
    }
  }

  /**
   * Both names are required; if either is empty the method returns without any reply.
   */
  public void updateUserFirstLastName(String firstName, String lastName, ResultReceiver receiver) {

    try {
      if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
        return;
      }
      getUserNameManager().updateFirstLastName(firstName, lastName, receiver);
    } catch (JioTejException e) {
      e.printStackTrace();
    }
  }

  /**
   * An empty code is ignored with no reply, and HTTP errors are only logged.
   */
  public void applyReferralCode(String referralCode, ResultReceiver receiver) {

    try {
      if (!TextUtils.isEmpty(referralCode)) {
        getReferralManager().validateReferralCode(referralCode, receiver);
      }
    } catch (JioTejException e) {
      e.printStackTrace();
    }
  }


  /**
   * Both the QR code and the visitor ref id are required; an empty one ends the call with no
   * reply.
   */
  public void validateQRCode(String qrCode, String visitorRefId, ResultReceiver receiver) {

    try {
      if (TextUtils.isEmpty(qrCode) || TextUtils.isEmpty(visitorRefId)) {
        return;
      }
      getQRCodeManager().validateQRCode(qrCode, visitorRefId, receiver);
    } catch (JioTejException e) {
      e.printStackTrace();
    }
  }

  /**
   * A failure here reaches the receiver as a fault.
   */
  public void fetchReferralCode(ResultReceiver receiver) {
    try {
      getReferralManager().fetchReferralCode(receiver);
    } catch (JioTejException e) {
      sendFault(e, receiver);
    }
  }

  /**
   * HTTP faults go to the receiver; a JSONException is only logged.
   */
  public void getSharedLinkDetails(String linkId, String linkKey, boolean isPublic,
      ResultReceiver receiver) {

    try {
      getShareLinkManager().getSharedLinkDetails(linkId, linkKey, isPublic, receiver);
    } catch (JioTejException e) {
      sendFault(e, receiver);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void updateSettings(CopyOnWriteArrayList<SettingModel> settings) {
    // Uses the backupManager field set during construction.
    backupManager.backUpSettingChanged(settings);
  }

  public void setBackupPrepareListener() {

    getBackupManager().setPrepareBackupListener(createBackupStatusListener());
  }

  /**
   * The Parcelable methods write nothing; onUpdate triggers an upload only when backup runs and
   * preparation reports FINISHED.
   */
  @NonNull
  public IBackupManager.BackupStatusListener createBackupStatusListener() {

    return new IBackupManager.BackupStatusListener() {
      @Override
      public int describeContents() {

        return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {

      }

      @Override
      public void onUpdate(BackupStatus backupStatus) {

        if (backupStatus != null && backupStatus.isRunning && backupStatus.prepareStatus != null
            && PrepareStatus.FINISHED == backupStatus.prepareStatus) {
          getUploadManagerOf(JioController.this).triggerUpload();
        }
      }

      @Override
      public void onFolderConfigUpdate(List<BackupFolderConfig> folderList) {

      }
    };
  }

  public void updateBackupFolderConfig(BackupFolderConfig config, ResultReceiver receiver) {

    getBackupManager().updateBackupFolderConfig(config, receiver);
  }

  public void updateMultipleBackupFolderConfig(ArrayList<BackupFolderConfig> configs,
      ResultReceiver receiver) {

    getBackupManager().updateMultipleBackupFolderConfig(configs, receiver);
  }

  /**
   * Without a path the backup manager lists its folders; the overload below passes a path to list.
   */
  public void fetchBackupFolders(final ResultReceiver receiver) {

    getBackupManager().getBackupFolderList(receiver);
  }

  public void fetchBackupFolders(final ResultReceiver receiver, String path) {

    getBackupManager().getBackupFolderList(receiver, path);
  }

  public void deleteFolderPathsFromTable(BackupFolderConfig backupFolderConfig,
      final ResultReceiver receiver) {

    getBackupManager().deleteFoldersPath(backupFolderConfig, receiver);
  }

  public void moveFileToFolder(long oldPath, String newFolderKey, ResultReceiver receiver) {

    getSyncManager().getOperationManager().moveFileToFolder(oldPath, newFolderKey, receiver);
  }

  public void setOfflineFileReceiver(ResultReceiver receiver) {

    getOfflineManager().setOfflineReceiver(receiver);
  }

  /**
   * getStorageMountedState returns MEDIA_MOUNTED, so the test asks whether external storage is
   * mounted; if not, a fault with an empty exception is sent and false returned.
   */
  public boolean setOfflineFileStatus(ArrayList<String> fileKeys, boolean isOffline,
      ResultReceiver receiver, boolean restoreData) {

    boolean status = false;
    if (getStorageMountedState().equalsIgnoreCase(Environment.getExternalStorageState())) {
      status = getOfflineManager().startOfflineOperation(fileKeys, isOffline, receiver, restoreData);
    } else {
      sendFault(new JioTejException(), receiver);
    }
    return status;
  }

  public void clearOfflineCache() {

    // The system DownloadManager is handed to the offline manager for clearing offline files.
    DownloadManager downloadManager = (DownloadManager) context
        .getSystemService(Context.DOWNLOAD_SERVICE);
    getOfflineManager().clearOfflineFiles(downloadManager);
  }

  public void addDataRecentFiles(ArrayList<JioFile> fileList) {

    // Uses the dbController field directly.
    dbController.prepareInsertCommandRecentFiles(fileList);

  }

  public ArrayList<JioFile> fetchRecentFilesList(ResultReceiver resultReceiver) {

    return dbController.fetchRecentFilesList(resultReceiver);
  }

  public void addLocalNotification(JioNotification notification, ResultReceiver receiver) {

    getNotificationManager().addLocalNotification(notification, receiver);
  }

  public void deleteNotification(JioNotification notification, ResultReceiver receiver) {

    getNotificationManager().deleteNotification(notification, receiver);
  }

  public void getNotifications(NotificationFilterType type, ResultReceiver receiver) {

    getNotificationManager().getNotification(type, receiver);
  }

  public void getNotification(String id, ResultReceiver receiver) {

    getNotificationManager().getNotification(id, receiver);
  }

  public void getBoardSpecificNotification(String boardKey, NotificationFilterType type,
      ResultReceiver receiver) {

    getNotificationManager().getBoardSpecificNotifications(boardKey, type, receiver);
  }

  public void getDistinctUserInBoardComments(String boardKey, String objectKey,
      NotificationFilterType type, ResultReceiver receiver) {

    getNotificationManager().getDistinctUser(boardKey, objectKey, type, receiver);
  }

  public void updateNotification(JioNotification notification, boolean isFromReader,
      ResultReceiver receiver) {

    getNotificationManager().updateNotification(notification, isFromReader, receiver);
  }

  public void updateNotification(Map<String, String> notification, ResultReceiver receiver) {

    getNotificationManager().updateNotification(notification, receiver);
  }

  public void updateNotificationLastSeenTime(long lastSeenTime) {

    getNotificationManager().updateNotificationLastSeenTime(lastSeenTime);
  }

  public void getNewNotificationCount() {

    getNotificationManager().getNewNotificationCount();
  }

  /**
   * Faults use code -1 with JIOSERVICE_FAULT; a null receiver is skipped.
   */
  private void sendFault(JioTejException exception, ResultReceiver receiver) {

    Bundle args = new Bundle();
    args.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
    args.putSerializable("JIOSERVICE_EXCEPTION", exception);
    if (receiver != null) {
      receiver.send(-1, args);
    }
  }

  /**
   * Sends code 1 with the file as a Parcelable; the receiver must be non-null.
   */
  private void sendFile(JioFile file, ResultReceiver receiver) {

    Bundle args = new Bundle();
    args.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
    args.putParcelable("JIOSYSTEM_FILE_OBJ", file);
    receiver.send(1, args);
  }

  /**
   * Only processSyncIfRequired acts: a non-null notification triggers a delta sync, while the
   * other two callbacks do nothing.
   */
  @NonNull
  public JioNotificationManager.INotificationCallback createNotificationCallback() {

    return new JioNotificationManager.INotificationCallback() {
      @Override
      public void processSyncIfRequired(JioNotification notification) {

        if (notification != null) {
          JioController.this.getSyncManager().doDeltaSync();
        }

      }

      @Override
      public void onFault(JioTejException e) {

      }

      @Override
      public void onInviteDetail(boolean isInvite) {

      }
    };
  }

  /**
   * A null versionInfo sends nothing, while a fault sends an exception result with versionInfo
   * null.
   */
  @NonNull
  public IHttpManager.IHttpStringCallback createVersionCallback(final ResultReceiver receiver) {

    return new IHttpManager.IHttpStringCallback() {
      @Override
      public void onFault(JioTejException e) {

        Bundle bundle = new Bundle();
        bundle.putString("versionInfo", null);
        bundle.putSerializable("JIOSERVICE_EXCEPTION", e);
        bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_EXCEPTION");
        receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
      }

      @Override
      public void onResult(String versionInfo) {

        if (versionInfo != null) {
          Bundle bundle = new Bundle();
          bundle.putString("versionInfo", versionInfo);
          bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
          receiver.send(JioResultReceiver.RESULT_SERVER, bundle);
        }
      }
    };
  }

  /**
   * fetchAutoBackupSettings reads its NetworkResponse from the message through this.
   */
  public Object getMessageObject(Message msg) {

    return msg.obj;

  }

  /**
   * Removes the listener from the upload, contacts, user-information and notification managers,
   * building any of them that does not yet exist.
   */
  public void removeEventListener(ISdkEventInterface.SdkEventListner listner) {
    getUploadManager().removeQueueListener(listner);
    getAmikoManager().removeQueueListener(listner);
    getUserInformation().removeQueueListener(listner);
    getNotificationManager().removeNotificationListener(listner);
  }

  public void addUploadListener(IBaseUploadListener uploadListener) {
    getUploadManager().addUploadQueueListener(uploadListener);
  }

  public void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener receiver) {
    getUploadManager().sendQueueToListener(receiver);
  }

  /**
   * onceExceed false resumes with true and true with false, so the flag is passed on inverted;
   * afterwards a user with an id also triggers appendMediaBackup.
   */
  public void resumeUpload(ISdkEventInterface.UploadQueueRequestCallbackListener receiver,
      boolean onceExceed) {
    if (onceExceed) {
      getUploadManager().resumeUpload(false, receiver);
    } else {
      getUploadManager().resumeUpload(true, receiver);
    }

    JioUser user = JioUtils.fetchUserDetails(context);
    if (user != null && user.getUserId() != null) {
      appendMediaBackup();

    }
  }

  public void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener callbackListener) {
    getUploadManager().cancelUpload(callbackListener);
  }

  public void cancelSingleUpload(String objectId, String uploadId,
      ISdkEventInterface.UploadQueueRequestCallbackListener callbackListener) {
    getUploadManager().cancelSingleUpload(objectId, uploadId, callbackListener);
  }

  public void getFolderChildCount(String folderKey, ResultReceiver receiver,
      FileFilterTypeList.QUERY_FILTER_LIST filter, FileFilterTypeList.QUERY_SORT_LIST sort) {
    getSyncManager().getFolderChildCount(folderKey, receiver, filter, sort);
  }

  public void updateRegistrationId(String fcmId) {
    getNotificationManager().updateRegistrationId(fcmId);
  }

  public void reCreateTables() {
    getDbController().recreateTables();
  }

  /**
   * Builds the same upload map as fetchDeviceBackupSettings but sends it to the server with the
   * receiver.
   */
  public void uploadBackupSettings(final ResultReceiver receiver) {

    CopyOnWriteArrayList<SettingModel> existingSettingList = SharedSettingManager.getInstance()
        .getCurrentAppSettings(context);
    ConcurrentHashMap<JioConstant.AppSettings, Object> settingValues = SettingHelper.getInstance()
        .getCurrentSetting(existingSettingList);
    Util.getBackupSettingUploadObject(context, settingValues, new BackupSettingsCallback() {
      @Override
      public void callback(HashMap<String, String> uploadSettings) {

        JioController.this.getHttpManager().uploadDeviceBackupSettings(uploadSettings, receiver);
      }
    });
  }

  /**
   * HTTP faults go to the receiver through sendFault.
   */
  public void fetchHomeScreenData(String url, int navType, final ResultReceiver receiver) {

    try {
      getHomeScreenManager().fetchHomeCardData(url, navType, receiver);
    } catch (JioTejException e) {
      sendFault(e, receiver);
    }
  }

  /**
   * Answers 45678 with whether fileName exists in folderKey for the activity type, checked against
   * the local database.
   */
  public void sendObjectExistsResponse(String activityType, String folderKey, String fileName,
      ResultReceiver receiver) {

    Bundle bundle = new Bundle();
    bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
    boolean isObjectExist = getDbController()
        .isObjectExistInFolder(fileName, activityType, folderKey);
    bundle.putBoolean("JIOSERVICE_OBJECT_EXISTS_RESPONSE", isObjectExist);
    receiver.send(45678, bundle);
  }

  /**
   * Only the first id's local metadata is looked up, while the whole list goes to the sync
   * manager; an empty list throws IndexOutOfBoundsException.
   */
  public void getPublicLinkForFileIds(ArrayList<String> fileId, String linkType,
      ResultReceiver receiver) {

    String id = fileId.get(0);
    JioFile localFile = dbController.fetchLocalFileMetadata(id);
    BuildConfig.IS_LORLANIA_SDK_BUILD.booleanValue();
    JioUser user = userInformationManager.fetchCurrentUserDetails();
    getSyncManager()
        .getPublicLinkForFileIds(fileId, linkType, user, receiver, localFile);
  }

  /**
   * Acts only when IS_LORLANIA_SDK_BUILD is true; other builds return with no reply.
   */
  public void getPublicLinkForLocalFilePaths(ArrayList<String> filePaths, String linkType,
      ResultReceiver receiver) {
    if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
      String filePath = filePaths.get(0);
      JioUser user = userInformationManager.fetchCurrentUserDetails();
      // Example: "/storage/DCIM/a.jpg" gives parent "/storage/DCIM" and name "a.jpg"; a path
      // without any slash does nothing.
      int st = filePath.lastIndexOf("/");
      if (st > -1) {
        String fName = filePath.substring(st + 1);
        String pPath = filePath.substring(0, st);
        JioFile localFile = dbController.fetchLocalFileMetadataByPath(pPath, fName);
        // A file already known locally gets its link at once. Otherwise it is queued for upload to
        // the root folder with the link type, and a FileNotFoundException is sent as a fault.
        if (localFile != null) {
          ArrayList<String> objectId = new ArrayList<>();
          objectId.add(localFile.mObjectKey);
          getSyncManager()
              .getPublicLinkForFileIds(objectId, linkType, user, receiver, localFile);
          return;
        }
        try {
          Uri selectedUri = Uri.fromFile(new File(filePath));
          ArrayList<Uri> fileUris = new ArrayList<>();
          fileUris.add(selectedUri);
          getUploadManager().pushToQueue(user.getRootFolderKey(), fileUris,
              SdkEvents.UPLOAD_TO.UPLOAD_TO_DRIVE, 3, linkType);
        } catch (FileNotFoundException e) {
          JioTejException ex = new JioTejException();
          ex.setError(e.toString());
          sendFault(ex, receiver);
        }
      }
    }
  }

  public void getObjectForKey(String objectKey, ResultReceiver receiver) {

    // The metadata result goes through createObjectCallback, which also stores the object locally.
    getHttpManager().getMetadataForObjectKey(objectKey, createObjectCallback(receiver));
  }

  public void getUserQuota(final ResultReceiver receiver) {

    getHttpManager().getUserQuota(createUserQuotaCallback(receiver));
  }

  /**
   * Stores the pin lock status when present. Only a reply with a quota object sends the quota,
   * updates user details with false and sets IS_QUOTA_CALLED; a null reply or one lacking quota
   * sends nothing.
   */
  @NonNull
  public IUserInformation.IUserQuotaCallback createUserQuotaCallback(
      final ResultReceiver receiver) {

    return new IUserInformation.IUserQuotaCallback() {
      @Override
      public void userQuota(JSONObject response) {

        JioUser.Quota userQuote = new JioUser.Quota();
        if (response != null) {
          JSONObject quotaInfo = response.optJSONObject("quota");
          String enableLock = response.optString("isPinLockOn");
          boolean isEmailIdVerifiedFlag = response.optBoolean("isEmailIdVerified");
          if (!TextUtils.isEmpty(enableLock)) {
            LoginPrefManager.getInstance(getContextOf(JioController.this))
                .putString("com.rjil.cloud.tej.STB_PIN_PREF_LOCK_STATUS", enableLock);
          }

          if (quotaInfo != null) {
            userQuote.allocatedSpace = quotaInfo.optLong("allocatedSpace");
            userQuote.usedSpace = quotaInfo.optLong("usedSpace");
            userQuote.isEmailVerified = isEmailIdVerifiedFlag;

            Bundle args = new Bundle();
            args.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
            args.putSerializable("JIOSERVICE_USER_QUOTA", userQuote);
            receiver.send(JioResultReceiver.RESULT_SERVER, args);
            getUserInformationManagerOf(JioController.this)
                .updateUserDetails(response, false);
            LoginPrefManager.getInstance(getContextOf(JioController.this))
                .putBoolean("IS_QUOTA_CALLED", true);
          }

        }
      }

      @Override
      public void onFault(JioTejException error) {

        sendFaultFor(JioController.this, error, receiver);

      }
    };
  }

  /**
   * Acts only when used or allocated space changed. It pauses backup for STORAGE_FULL when
   * allocation is under 1 MB or used space reaches it, otherwise lifts such a pause and resumes
   * uploads, then passes both values to userSpaceManager.
   */
  public void updateUserDetails(long usedSpace, long allocatedSpace) {

    JioUser user = JioUtils.fetchUserDetails(context);

    if (user != null) {
      synchronized (user) {
        if (user.getAllocatedSpace() != allocatedSpace || user.getUsedSpace() != usedSpace) {

          //check for quota exhaust
          final int mb = 1024 * 1024;
          // Example: allocated 500000 bytes gives 500000 / 1048576 = 0, under 1, so backup pauses;
          // allocated 10485760 with used 10485760 also pauses; used 5242880 of that resumes when
          // STORAGE_FULL was set.
          if (((int) (allocatedSpace / mb) < 1) || usedSpace >= allocatedSpace) {
            getBackupManager().pause(BackupInterrupt.STORAGE_FULL);
          } else {
            // break ends the loop after the first STORAGE_FULL match, so the resume and upload
            // restart run at most once.
            for (BackupInterrupt interrupt : getBackupManager().getInterrupts()) {
              if (interrupt.equals(BackupInterrupt.STORAGE_FULL)) {
                getBackupManager().resume(BackupInterrupt.STORAGE_FULL);
                getUploadManager().resumeUpload(false, null);
                break;
              }
            }
          }

          getUserInformation()
              .userSpaceManager(usedSpace, allocatedSpace);
        }
      }
    }
  }

  /**
   * Maps the connectivity state onto the upload and network managers; an unknown state asks the
   * network change receiver to initialise instead of changing either manager.
   */
  public void syncNetworkStatus() {
    if (JioNetworkUtil.getInstance().getConnectivityStatus()
        == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_CONNECTED) {
      getUploadManager().setNetworkStatus(true);
      getNetworkManager().setNetworkStatus(true);
    } else if (JioNetworkUtil.getInstance().getConnectivityStatus()
        == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN) {
      // Call for connectivity status
      JioNetworkChangeReceiver.getInstance().InitNetwork(context);
    } else if (JioNetworkUtil.getInstance().getConnectivityStatus()
        == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_DISCONNECTED) {
      getUploadManager().setNetworkStatus(false);
      getNetworkManager().setNetworkStatus(false);
    }
  }

  /**
   * addAccountExplicitly returns false for an existing account, so syncability and automatic sync
   * are set only on first add, while the periodic sync is added on every call; exceptions from
   * adding are only logged.
   */
  private void addSyncAccount(String account, final Context context) {
    Account newAccount = new Account(account, JioConstant.SYNC_ACCOUNT_TYPE);
    AccountManager accountManager = (AccountManager) context
        .getSystemService(Context.ACCOUNT_SERVICE);
    // Add the account and account type, no password or user data
    try {
      if (accountManager.addAccountExplicitly(newAccount, null, null)) {
        ContentResolver.setIsSyncable(newAccount, JioConstant.SYNC_AUTHORITY, 1);
        ContentResolver.setSyncAutomatically(newAccount, JioConstant.SYNC_AUTHORITY, true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // addPeriodicSync takes its period in seconds, so 86400 asks for one sync per day.
    ContentResolver.addPeriodicSync(newAccount, JioConstant.SYNC_AUTHORITY, Bundle.EMPTY,
        86400L);
  }

  public void sendStbPin(String stbId, String pin, final ResultReceiver receiver) {

    // An empty pin is ignored with no reply.
    if (!TextUtils.isEmpty(pin)) {
      getStbPinManager().sendStbPinStatus(stbId, pin, receiver);
    }
  }

  public String getStorageMountedState() {

    // Constant; setOfflineFileStatus compares it with the live storage state.
    return Environment.MEDIA_MOUNTED;
  }

  public void deleteFile(ArrayList<String> fileIdList, ResultReceiver receiver, int scenario) {

    // File deletes use a batch sync, while deleteFolder below uses a serial batch sync.
    getSyncManager().getOperationManager().deleteFile(fileIdList, receiver, scenario);
    getSyncManager().doBatchSync(true);
  }

  public void deleteFileForMeeting(String objectKey, String meetingId, ResultReceiver receiver) {

    JioUser user = userInformationManager.fetchCurrentUserDetails();
    getSyncManager().deleteFileForMeeting(objectKey, meetingId, user, receiver);
  }

  public void deleteFolder(String folderKey, ResultReceiver receiver) {

    getSyncManager().getOperationManager().deleteFolder(folderKey, receiver);
    getSyncManager().doSerialBatchSync();
  }

  public void cancelDeviceFreeUp() {

    unifiedView.stopDeleteProgress();
  }

  public void renameFile(String objectKey, String newFileName, ResultReceiver receiver) {

    // The sync runs only when the operation manager reports the rename as accepted.
    if (getSyncManager().getOperationManager()
        .renameFile(objectKey, newFileName, receiver)) {
      getSyncManager().doBatchSync(true);
    }

  }

  public void freeUpSpace(final ResultReceiver receiver) {

    unifiedView.freeUpSpace(receiver);
  }

  public void prepareUnifiedViewFiles(ResultReceiver receiver) {

    // A new preparation starts only when isInProgress reports none running.
    if (!unifiedView.isInProgress(receiver)) {
      unifiedView.prepare(receiver);
    }
  }

  public void getFileForFileID(String fileID, ResultReceiver receiver) {

    JioFile jioFile = returnFileForFileID(fileID);

    getSyncManager().sendFileToReceiver(jioFile, receiver);

  }

  public JioFile returnFileForFileID(String fileID) {

    return getSyncManager().getFileForFileID(fileID);

  }

  /**
   * isStop pauses backup with the NETWORK interrupt. Otherwise it lifts that pause and, with the
   * backup switch on, starts an auto-type backup, which startAutoBackup skips if backup already
   * runs.
   */
  public void updateAutobackupOnSettingsChange(boolean isStop) {

    if (isStop) {
      backupManager.pause(BackupInterrupt.NETWORK);
    } else {
      backupManager.resume(BackupInterrupt.NETWORK);
      ConcurrentHashMap<JioConstant.AppSettings, Object> settingValues = SettingHelper.getInstance()
          .getCurrentSetting(getAmikoManager().getSettings(null, null, null));
      if (settingValues.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) &&
          (boolean) settingValues.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
        BackupConfig config = SettingHelper.getInstance()
            .getConfig(context, settingValues,
                getUserInformation().fetchCurrentUserDetails().getUserId());
        // Forcing the auto type makes startAutoBackup leave an already running backup alone.
        config.backupType = BackupConfig.BACKUP_TYPE_AUTO;
        startAutoBackup(config, getBackupManager().getBackupStatusListener());
      }
    }
  }

  public void stopApplicationBackupOperations() {
    // Stop application backup
    SharedSettingManager.getInstance().stopApplicationBackupOperations(context);
  }

  public void clearSyncData() {
    getSyncManager().clearSyncData();
  }

  /**
   * Clears the local data of the user; when ongoingDeviceAllData is true the app version
   * preferences are not kept and the sync accounts are removed as well.
   */
  public void clearAppData(final ResultReceiver receiver, boolean ongoingDeviceAllData) {

    // Uses the field set at construction; afterwards this controller gets no battery callbacks,
    // since getBatteryDetector only attaches when the field is null.
    batteryDetector.detachListener(this);
    getHttpManager().clearAppData();
    getUploadManager().clearUpload();
    getDbController().clearAppData(ongoingDeviceAllData);
    getSyncManager().clearSyncData();
    getAmikoManager().clearAmikoData();
    // Reapplies the current connectivity to the upload and network managers after they were
    // cleared.
    syncNetworkStatus();
    getNotificationManager().clearData();
    getBackupManager().cleanUp();
    cancelUploadWithoutResume();
    DataRepository.getInstance(context).clearCacheDataOnLogout();

    // Read before clearLocalPreferences and written back after it, so these four keys keep their
    // values; with ongoingDeviceAllData true they stay null and are not written back.
    String minVersion = null, maxVersion = null, upgradeMode = null, storeUrl = null;
    if (!ongoingDeviceAllData) {
      minVersion = AMPreferences.getString(context, "min_app_version", "");
      maxVersion = AMPreferences.getString(context, "max_app_version", "");
      upgradeMode = AMPreferences
          .getString(context, "upgrade_mode", "");
      storeUrl = AMPreferences.getString(context, "play_store_url", "");
    }

    clearLocalPreferences();

    if (!ongoingDeviceAllData) {
      AMPreferences.putString(context, "min_app_version", minVersion);
      AMPreferences.putString(context, "max_app_version", maxVersion);
      AMPreferences.putString(context, "upgrade_mode", upgradeMode);
      AMPreferences.putString(context, "play_store_url", storeUrl);
    }

    AMPreferences.remove(context, "IS_NEW_LOGIN");
    AMPreferences.remove(context, "IS_NEW_USER");
    AMPreferences.remove(context, "APP_UPGRADE_FLAG");
    AMPreferences.remove(context, "upload_device_content_info_key");

    JioUtils.resetQuotaExhaustTime();
    // Sent before removeSyncAccounts, with code 999999 and a null bundle, so the receiver must be
    // non-null and hears the result while accounts may still exist.
    receiver.send(999999, null);

    if (ongoingDeviceAllData) {
      // Remove sync account
      removeSyncAccounts();
    }
  }

  /**
   * Clears five distinct preference files with apply.
   */
  private void clearLocalPreferences() {
    context.getSharedPreferences("Device_Register", Context.MODE_PRIVATE).edit().clear().apply();
    context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE).edit().clear().apply();
    context.getSharedPreferences("amiko_preference_file", Context.MODE_PRIVATE).edit().clear().apply();
    context.getSharedPreferences("amiko_preference_file", Context.MODE_PRIVATE).edit().clear().apply();
    context.getSharedPreferences("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_UPLOAD_PAUSE_RESUME", Context.MODE_PRIVATE).edit()
        .clear().apply();
    context.getSharedPreferences("navigate_to_jiocloud", Context.MODE_PRIVATE).edit()
        .clear().apply();
  }

  private void cancelMediaJobScheduler() {

    // Cancels the media_job_scheduler work and resets the flag recording that it was added.
    JioWorkManagerUtil.INSTANCE.cancelWork(context, "media_job_scheduler");

    //clearing SharedPreference of Media Observer
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        "com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    sharedPreferencesEditor.putBoolean("com.vallelia.jio.jiosdk.IS_MEDIA_JOB_SCHEDULER_ADDED", false);
    sharedPreferencesEditor.apply();
  }

  public void onContactBackupEvent(Bundle bundle) {
    getAmikoManager().onContactBackupStatus(bundle);
  }

  /**
   * Battery Level listener
   */
  @Override
  public void batteryLevelChanged(BatteryInfo batteryInfo) {
    // Every battery event reaches the upload manager first, whatever its type.
    getUploadManager().onPublishBatteryStatus(batteryInfo);

    switch (batteryInfo.type) {
      // Type 0 pauses backup with the BATTERY interrupt; when IS_LORLANIA_SDK_BUILD is false it
      // shows the low-battery notification if a user is known and showBackupNotification returns
      // false.
      case 0:
        getBackupManager().pause(BackupInterrupt.BATTERY);
        if (!BuildConfig.IS_LORLANIA_SDK_BUILD) {
          LocalNotificationManager localNotificationManager = LocalNotificationManager
              .getInstance(context);
          ConcurrentHashMap<JioConstant.AppSettings, Object> mSettings = SettingHelper.getInstance()
              .getCurrentSetting(getAmikoManager().getAccountSettings(null, null, null));
          if (!Util.showBackupNotification(mSettings, context)
              && null != JioUtils.fetchUserDetails(context)) {
            localNotificationManager.showLowBatteryNotification();
          }
        }
        break;

      // Type -1 passes the level to the contacts manager, then resumes a battery-paused backup
      // that still runs once ServiceHandler finds the battery sufficient, and triggers an upload.
      case -1:
        getAmikoManager().batteryLevelChanged(batteryInfo.level);
        BackupStatus status = getBackupManager().getStatus(false);
        if (status != null && status.interruptCause != null) {
          if (BackupInterrupt.BATTERY == status.interruptCause) {
            if (status.isRunning && ServiceHandler.isBatterySufficient(context)){
              getBackupManager().resume(BackupInterrupt.BATTERY);
              getUploadManager().triggerUpload();
            }
          }
        }

        // Clear low battery notification if battery sufficient
        if (ServiceHandler.isBatterySufficient(context) && !BuildConfig.IS_LORLANIA_SDK_BUILD) {
          // Local notification 7992 is removed whenever the battery is sufficient and
          // IS_LORLANIA_SDK_BUILD is false.
          LocalNotificationManager.getInstance(context)
              .removeLocalNotification(7992);
        }
        break;
      default:
        break;
    }
  }

  /**
   * On connect both managers learn the network is up, network-paused backup resumes and uploads
   * resume; outside the IS_LORLANIA_SDK_BUILD build the backup switch then decides between
   * triggering uploads and stopping backup, and a local broadcast follows. On disconnect backup
   * and uploads pause and a broadcast is sent.
   */
  @Override
  public void networkChanged(JioNetworkUtil.CONN_STATUS_ENUM oldStatus,
      JioNetworkUtil.CONN_STATUS_ENUM newStatus, JioNetworkUtil.CONN_TYPE_ENUM status,
      int type) {

    switch (newStatus) {
      case TYPE_CONNECTED:
        JioLog.e("Network_data", "Network connected called");
        getUploadManager().setNetworkStatus(true);
        getNetworkManager().setNetworkStatus(true);
        //resume backup
        getBackupManager().resume(BackupInterrupt.NETWORK);
        // Resume upload
        getUploadManager().resumeUpload(false, new ISdkEventInterface.UploadQueueRequestCallbackListener() {
          @Override
          public void onUploadQueueResponse(ArrayList<? extends ISdkEventInterface.IUploadPacket> uploadPacketList) {

          }

          @Override
          public int describeContents() {

            return 0;
          }

          @Override
          public void writeToParcel(Parcel dest, int flags) {

          }
        });
        if(BuildConfig.IS_LORLANIA_SDK_BUILD) {
          return;
        }
        // Reads every setting except id 1, using the selection "setting_id<>?".
        CopyOnWriteArrayList<SettingModel> settings = getAmikoManager()
            .getSettings(null, "setting_id<>?", new String[]{String.valueOf(1)});
        Map<JioConstant.AppSettings, Object> settingsMap = new HashMap<>();
        for (SettingModel setting : settings) {
          switch (setting.getSettingID()) {

            // Id 2: a null value or "1" means on, any other value means off.
            case 2:
              if(setting.getCurrentValue()!=null && !"1".equalsIgnoreCase(setting.getCurrentValue())) {
                settingsMap.put(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS, false);
              } else {
                settingsMap.put(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS, true);
              }
              break;
            // Id 3: "1" maps to WIFI_ONLY, "0" to WIFI_AND_CELLULAR, and null or anything else to
            // WIFI_AND_FREE_CELLULAR.
            case 3:
              if (setting.getCurrentValue() != null && "1".equalsIgnoreCase(setting.getCurrentValue())) {
                settingsMap.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                    JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference());
              } else if (setting.getCurrentValue() != null && "0".equalsIgnoreCase(setting.getCurrentValue())) {
                settingsMap.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                    JioConstant.AutoBackupPreference.WIFI_AND_CELLULAR.getNetworkPreference());
              }else{
                settingsMap.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                    JioConstant.AutoBackupPreference.WIFI_AND_FREE_CELLULAR.getNetworkPreference());
              }
              break;
          }
        }

        // Without an id 3 row the network setting defaults to WIFI_ONLY.
        if(!settingsMap.containsKey(JioConstant.AppSettings.BACKUP_NETWORK_SETTING))
          settingsMap.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING, JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference());
        // Without an id 2 row the switch counts as off and none of the backup steps below run.
        if(settingsMap.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean)settingsMap.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
          if (NetworkStateUtil.isBackupAllowed(context)) {
            getUploadManager().triggerUpload();
            // Start backup job
            CopyOnWriteArrayList<SettingModel> mAppSettingList = SharedSettingManager.getInstance().getCurrentAppSettings(context.getApplicationContext());
            ConcurrentHashMap<JioConstant.AppSettings, Object> settingHashMap = SettingHelper.getInstance().getCurrentSetting(mAppSettingList);
            // Missing keys count as false, so both values must be stored as true for the alarm.
            boolean isBackupOn = settingHashMap.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) == null ? false : (boolean) settingHashMap.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS);
            boolean isAutoBackupEnabled = settingHashMap.get(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS) == null ? false : (boolean) settingHashMap.get(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS);

            if (isBackupOn && isAutoBackupEnabled) {
              // The contact backup alarm is set 4500 ms from now.
              AMUtils.setBackupAlarm(context, System.currentTimeMillis() + 4500L, true, false);
            }

          } else {
            // When the network does not allow backup, backup stops.
            getBackupManager().stop();
          }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("network_connected_local_action"));
        break;
      case TYPE_DISCONNECTED:
        JioLog.e("Network_data", "Network disconnected called");

        getUploadManager().setNetworkStatus(false);
        // Stop backup
        getBackupManager().pause(BackupInterrupt.NETWORK);
        getNetworkManager().setNetworkStatus(false);
        // Pause upload
        getUploadManager().pauseUpload(false, false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("network_disconnected_local_action"));
        break;

      default:

        break;

    }
  }

  @Override
  public void notifyNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM oldStatus,
      ContactNetworkUtil.CONN_STATUS_ENUM newStatus, ContactNetworkUtil.CONN_TYPE_ENUM oldType,
      ContactNetworkUtil.CONN_TYPE_ENUM newType) {

    // Events where neither status nor type changed are dropped; others forward the new status to
    // the contacts manager.
    if (oldStatus == newStatus && oldType == newType) {
      JioLog.d("NetworkUtil", "Connection status are equal");
      return;
    }
    switch (newStatus) {
      case TYPE_CONNECTED:
        getAmikoManager().handleNetworkChange(newStatus);
        break;
      case TYPE_DISCONNECTED:
        getAmikoManager().handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM.TYPE_DISCONNECTED);
        break;
      case TYPE_UNKNOWN:
        getAmikoManager().handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN);
        break;
      default:
        break;
    }
  }

  /**
   * Refreshes tokens with a given jToken after pausing uploads. On success the tokens are saved,
   * the request queue and uploads resume, and 5001 carries the session tokens, the plain one also
   * stored encrypted. An error reply may clear app data; error replies and exceptions reset the
   * REFRESH_TOKEN flag.
   */
  public void refreshToken(String jToken, ResultReceiver receiver) {
    getUploadManager().pauseUpload(false,false);

    try {
      JioUser user = JioUtils.fetchUserDetails(context);

      if (user != null && user.getUserId() != null) {
        JSONObject objectRet = httpManager.refreshToken(jToken, JioUtils.getDeviceRegistrationRequestJson(context), user.getUserId(),
            user.getRefreshToken());

        JioUser userDetails = userInformationManager.fetchCurrentUserDetails();

        if (userDetails != null && !objectRet.has("error")
                && objectRet.length() != 0) {

          updateTokens(objectRet, userDetails);
          switchEndPointIfNeeded(objectRet);
          userInformationManager.updateUserDetails(userDetails);
          httpManager.resumeRequestQueue();
          AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
          JioDriveAPI.resumeUploadQueue(getContext(), false);

          Bundle bundle = new Bundle();
          if (objectRet.has("encSessionToken")) {
            bundle.putString("LORLANIA_ENCRYPT_SESSION_TOKEN",
                objectRet.getString("encSessionToken"));
          }
          if (objectRet.has("sessionToken")) {
            bundle.putString("LORLANIA_DECRYPT_SESSION_TOKEN",
                objectRet.getString("sessionToken"));
            // Encrypt and save session token
            LoginPrefManager.getInstance(context)
                .putString("LORLANIA_DECRYPT_SESSION_TOKEN", EncryptionManager
                    .encryptString(context, objectRet.getString("sessionToken")));
          }
          // Send token in result bundle
          receiver.send(5001, bundle);

        } else if (objectRet != null && objectRet.has("error")) {
          clearAppDataOnErrorCode(objectRet);
          AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
        }
      }
      JioLog.e("Thread", "Thread clogged 9");

    } catch (JioTejException e) {
      e.printStackTrace();
      JioLog.e("Thread", "Thread clogged ex " + e.getMessage());
      AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
    } catch (JSONException e) {
      JioLog.e("Thread", "Thread clogged ex " + e.getMessage());
      AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
    } catch (Exception e) {
      JioLog.e("Thread", "Thread clogged ex " + e.getMessage());
      AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
    }
  }

  /**
   * Synchronized, so concurrent refreshes on this controller run one after another. Backup is
   * paused with TOKEN_FAIL and uploads paused before the request; success posts to uiHandler,
   * whose handleTokenRefreshed resumes both on the main thread.
   */
  public synchronized void refreshToken() {
    getBackupManager().pause(BackupInterrupt.TOKEN_FAIL);
    getUploadManager().pauseUpload(false, false);

    try {
      JioUser user = JioUtils.fetchUserDetails(context);

      if (user != null && user.getUserId() != null) {
        JioConstant.AuthProvider providerId = JioConstant.AuthProvider.IDAM;
        if (JioConstant.USE_SSO) {
          JSONObject objectRet = new JSONObject();
          // The login mode chooses the request: sso uses the IDAM provider with no token, tej and
          // otp use the user's provider id or NONE's id when unset; any other mode leaves
          // objectRet empty so neither branch below runs.
          if (user.getLoginMode() != null) {
            if (user.getLoginMode().equalsIgnoreCase("login_mode_sso")) {
              objectRet = httpManager
                  .refreshToken(providerId.getProviderId(), null, user.getLoginMode(),
                      JioUtils.getDeviceRegistrationRequestJson(context), user.getUserId(),
                      user.getRefreshToken());
              switchEndPointIfNeeded(objectRet);
            } else if (user.getLoginMode().equalsIgnoreCase("login_mode_tej")
                || user.getLoginMode().equalsIgnoreCase("login_mode_otp")) {
              int authProviderId =
                  user.getAuthProviderId() != null ? Integer
                      .parseInt(user.getAuthProviderId())
                      : JioConstant.AuthProvider.NONE.getProviderId();
              // The IS_LOGGED_IN_VIA_OTP_STB flag from default preferences selects the STB form of
              // the device registration JSON.
              boolean isLoginViaExistingAuthToken = PreferenceManager
                  .getDefaultSharedPreferences(context)
                  .getBoolean("IS_LOGGED_IN_VIA_OTP_STB", false);

              if (!isLoginViaExistingAuthToken) {
                objectRet = httpManager
                    .refreshToken(authProviderId,
                        user.getJtoken(), user.getLoginMode(),
                        JioUtils.getDeviceRegistrationRequestJson(context), user.getUserId(),
                        user.getRefreshToken());
              } else {

                objectRet = httpManager
                    .refreshToken(authProviderId,
                        user.getJtoken(), user.getLoginMode(),
                        JioUtils.getDeviceRegistrationRequestJsonForSTB(context),
                        user.getUserId(),
                        user.getRefreshToken());
              }


            }


            JioUser userDetails = userInformationManager.fetchCurrentUserDetails();

            JioLog.e("Thread", "Thread clogged 1 objectRet " + (objectRet != null));
            if (objectRet != null) {
              JioLog.e("Thread", "Thread clogged 1.1 objectRet " + objectRet.has("error"));
              JioLog.e("Thread", "Thread clogged 1.2 objectRet.has(\"error\") " + objectRet.has("error"));
              JioLog.e("Thread", "Thread clogged 1.3 objectRet.length() " + objectRet.length());
              JioLog.e("Thread", "Thread clogged 1.4 objectRet.length() " + objectRet.length());
              JioLog.e("Thread", "Thread clogged 1.5 userDetails " + (userDetails != null));
            }

            Objects.toString(objectRet);

            if (userDetails != null && objectRet != null && !objectRet.has("error")
                && objectRet.length() != 0) {
              JioLog.e("Thread", "Thread clogged 2");

              JioLog.e("Thread", "Thread clogged 3");
              JSONObject tokenObject;
              // On devices whose type is "T" the tokens come from a nested authToken object, and a
              // reply without it ends the refresh at once; if authToken cannot be read as an
              // object the whole reply is used.
              if (DeviceUtils.getDeviceDetails(context).getDeviceType()
                  .equalsIgnoreCase("T")) {
                JioLog.e("Thread", "Thread clogged 4");
                if (objectRet.has("authToken") == false) {
                  return;
                }

                JioLog.e("Thread", "Thread clogged 5");
                try {
                  tokenObject = objectRet.getJSONObject("authToken");
                } catch (JSONException e) {
                  e.printStackTrace();
                  tokenObject = objectRet;
                }

                JioLog.e("Thread", "Thread clogged 6");
              } else {
                tokenObject = objectRet;
              }


              JioLog.e("Thread", "Thread clogged 7");
              updateTokens(tokenObject, userDetails);
              switchEndPointIfNeeded(objectRet);
              userInformationManager.updateUserDetails(userDetails);
              // The empty message makes the main looper run handleTokenRefreshed.
              uiHandler.sendEmptyMessage(0);
              AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);

            } else if (objectRet != null && objectRet.has("error")) {
              JioLog.e("Thread", "Thread clogged 8");
              objectRet.toString();
              clearAppDataOnErrorCode(objectRet);
            }
          }
        } else {
          // The provider is chosen by matching the stored auth provider id against three known
          // providers, keeping IDAM otherwise; parseInt needs a numeric id.
          if (Integer.parseInt(user.getAuthProviderId())
              == JioConstant.AuthProvider.Facebook.getProviderId()) {
            providerId = JioConstant.AuthProvider.Facebook;
          } else if (Integer.parseInt(user.getAuthProviderId())
              == JioConstant.AuthProvider.Google.getProviderId()) {
            providerId = JioConstant.AuthProvider.Google;
          } else if (Integer.parseInt(user.getAuthProviderId())
              == JioConstant.AuthProvider.TEJ.getProviderId()) {
            providerId = JioConstant.AuthProvider.TEJ;
          }
          JSONObject objectRet = httpManager
              .refreshToken(providerId.getProviderId(), user.getJtoken(), user.getLoginMode(),
                  JioUtils.getDeviceRegistrationRequestJson(context), user.getUserId(),
                  user.getRefreshToken());

          JioUser userDetails = userInformationManager.fetchCurrentUserDetails();

          if (userDetails != null && !objectRet.has("error") && objectRet.length()
              != 0) {
            updateTokens(objectRet, userDetails);
            switchEndPointIfNeeded(objectRet);
            userInformationManager.updateUserDetails(userDetails);
            uiHandler.sendEmptyMessage(0);
            AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
          } else if (objectRet != null && objectRet.has("error")) {
            clearAppDataOnErrorCode(objectRet);
            AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
          }
        }
      }
      JioLog.e("Thread", "Thread clogged 9");
    } catch (JioTejException e) {
      e.printStackTrace();
      JioLog.e("Thread", "Thread clogged ex " + e.getMessage());
      AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
    }
  }

  /**
   * Resumes the request queue, clears REFRESH_TOKEN, lifts the TOKEN_FAIL pause and resumes
   * uploads. When AMUtils.getBackupStatus returns 102 it also starts a contact backup, but only if
   * the contacts setting, the backup switch and contact auto-backup are all true.
   */
  public boolean handleTokenRefreshed() {
    httpManager.resumeRequestQueue();
    AMPreferences.commitBoolean(context, "REFRESH_TOKEN", false);
    // resuming backup
    backupManager.resume(BackupInterrupt.TOKEN_FAIL);
    JioDriveAPI.resumeUploadQueue(getContext(), false);
    if (AMUtils.getBackupStatus(context) == 102) {
      ConcurrentHashMap<JioConstant.AppSettings, Object> settingValues = SettingHelper.getInstance()
          .getCurrentSetting(
              SharedSettingManager.getInstance().getCurrentAppSettings(context));
      boolean cont = false;boolean enab = false;boolean allSwit = false;
      // Each flag is false when its key is missing.
      cont = settingValues.containsKey(JioConstant.AppSettings.BACKUP_CONTACTS) && (boolean) settingValues
          .get(JioConstant.AppSettings.BACKUP_CONTACTS);
      allSwit = settingValues.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean)
          settingValues.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS);
      enab = settingValues
          .containsKey(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean)
          settingValues.get(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS);
      if(allSwit && enab && cont) {
        JioDriveAPI.amStartContactBackup(context, true, null);
      }
    }
    return true;
  }

  /**
   * Clears app data only for the codes SCLN0101, SCLN0057 and TEJVF0002 under the reply's code
   * key; other codes, an empty code and a missing key leave data alone.
   */
  private void clearAppDataOnErrorCode(JSONObject objectRet) {
    try {
      if (objectRet != null && objectRet.has("code")) {
        String errorCode = objectRet.getString("code");
        if (!TextUtils.isEmpty(errorCode)) {
          if (errorCode.equals("SCLN0101")
              || errorCode.equals("SCLN0057")
              || errorCode.equals("TEJVF0002")) {
            performClearAppData();
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void cancelUploadWithoutResume() {
    // clearAppData calls this after clearing the managers, so uploads end without being resumed.
    getUploadManager().cancelUploadWithoutresume();
  }

  public Context getContext() {

    return context;
  }

}
