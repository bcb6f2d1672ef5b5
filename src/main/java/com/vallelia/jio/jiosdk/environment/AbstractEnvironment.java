/*
 * Declares the factory that an environment subclass fills in to build each SDK service from a
 * Context and its collaborators. It holds no state; each method returns one manager or controller.
 * The parameter lists fix a construction order: the DB controller comes first, the user
 * information manager needs it, the HTTP manager needs the user information manager, and most
 * service managers then take the DB controller, the HTTP manager and a network detector. Later
 * services take earlier ones as inputs, such as restore taking the copy manager and sync taking
 * the Amiko, upload and notification managers.
 */
package com.vallelia.jio.jiosdk.environment;

import android.content.Context;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.contact.AmikoManager;
import com.vallelia.jio.jiosdk.contact.IAMCopyManager;
import com.vallelia.jio.jiosdk.contact.IAMRestoreManager;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.contact.IAMTrashManager;
import com.vallelia.jio.jiosdk.contact.backup.IAMBackupManager;
import com.vallelia.jio.jiosdk.contact.cab.IAMCabManager;
import com.vallelia.jio.jiosdk.contact.merge.IAMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.http.IUploadHttpTasks;
import com.vallelia.jio.jiosdk.network.INetworkManager;
import com.vallelia.jio.jiosdk.offline.IOfflineManager;
import com.vallelia.jio.jiosdk.qrcode.IQRCodeManager;
import com.vallelia.jio.jiosdk.reactnative.IHomeScreenManager;
import com.vallelia.jio.jiosdk.referral.IReferralManager;
import com.vallelia.jio.jiosdk.share.IShareLinkManager;
import com.vallelia.jio.jiosdk.stbpin.IStbPinManager;
import com.vallelia.jio.jiosdk.sync.ISyncManager;
import com.vallelia.jio.jiosdk.system.AbstractDetector;
import com.vallelia.jio.jiosdk.unifiedData.IUnifiedDataController;
import com.vallelia.jio.jiosdk.upload.IUploadManager;
import com.vallelia.jio.jiosdk.userfirstlastname.IUserNameManager;

/**
 * Every member is abstract, so a concrete subclass must implement each factory method before any
 * service can be created.
 */
public abstract class AbstractEnvironment {

    public abstract IDeviceManager getDeviceManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);//returns device manager servies

    /**
     * Needs an upload manager and a notification manager, so both must be built before calling
     * this.
     */
    public abstract ISyncManager getSyncManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector, AmikoManager amikoManager, IUploadManager uploadManager, INotificationManager notificationManager); //returns sync manager servies

    /**
     * Needs only a Context, so it can be built before the DB or HTTP layers.
     */
    public abstract AbstractDetector getBatteryLevelDetector(Context context);// returns battery level detector

    /**
     * Takes no arguments, so it can be created first and handed to the managers that need network
     * state.
     */
    public abstract INetworkDetector getNetworkDetector();// returns network detector

    public abstract IQRCodeManager getQRCodeManager(Context context, IHttpManager httpManagerImpl, IDBController dbController);

    public abstract IStbPinManager getStbPinManager(Context context, IHttpManager httpManagerImpl);

    public abstract IShareLinkManager getShareLinkManager(Context context, IHttpManager httpManagerImpl, IDBController dbController);

    public abstract INotificationManager getNotificationManager(Context context, IDBController dbController, IHttpManager httpManagerImpl);//returns notification manager servies

    /**
     * The copy manager must already exist, since it is passed in here.
     */
    public abstract IAMRestoreManager getAMRestoreManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, IAMCopyManager amCopyManager, INetworkDetector networkDetector);// return amiko resttore servies

    public abstract IAMTrashManager getAMTrashManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);//returns amiko trash manager servies

    public abstract IAMDeDupeAndMergeManager getAMDeDupeAndMergeManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);//returns amiko dedupe servies

    public abstract IAMSettingManager getAMSettingManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);//returns amikomanager settings servies

    public abstract IHomeScreenManager getHomeScreenManager(Context context, IHttpManager httpManagerImpl);//returns home screen manager

    public abstract IAMBackupManager getAMBackupManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);//returns amiko backup servies

    public abstract IAMCabManager getAMCabManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);

    /**
     * Depends on IUploadHttpTasks and IBackupManager rather than the general HTTP manager, so
     * getUploadHttpTasks and getBackupManager must be called first.
     */
    public abstract IUploadManager getUploadManager(Context context, IDBController dbController, IUploadHttpTasks uploadHttpTasks, IBackupManager backupManager);//returns upload manager servies

    public abstract IAMCopyManager getAMCopyManager(Context context, IDBController dbController, IHttpManager httpManagerImpl, INetworkDetector networkDetector);//returns amiko copy manager servies

    public abstract IBackupManager getBackupManager(Context context, IDBController dbController);// returns backup manager servies

    /**
     * The DB controller has no service dependencies beyond Context and is a parameter of most
     * other factory methods, so it is built first.
     */
    public abstract IDBController getDBController(Context context);

    /**
     * Built from the DB controller and then required by getHttpManager.
     */
    public abstract IAuthentication.IUserInformationManager getUserInformation(Context context, IDBController dbController);

    public abstract IUploadHttpTasks getUploadHttpTasks(Context context);//returns uploadhttptask servies

    /**
     * Requires the user information manager, so it follows getUserInformation.
     */
    public abstract IHttpManager getHttpManager(Context context, IAuthentication.IUserInformationManager userInformationManager);//returns normal http manager servies

    public abstract INetworkManager getNetworkManager(Context context); //return network manager servies

    public abstract IReferralManager getReferralManager(Context context, IHttpManager iHttpManager, IDBController iDBController);

    /**
     * Needs only the DB controller besides Context, with no HTTP manager.
     */
    public abstract IUnifiedDataController getUnifiedDataController(Context context, IDBController iDBController);

    public abstract IUserNameManager getUserFirstLastNameManager(Context context, IHttpManager httpManager, IDBController iDBController);

    /**
     * Like getUnifiedDataController, takes only Context and the DB controller.
     */
    public abstract IOfflineManager getOfflineManager(Context context, IDBController iDBController);
}
