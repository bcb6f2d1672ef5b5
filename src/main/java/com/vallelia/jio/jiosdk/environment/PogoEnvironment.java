/*
 * Builds the Pogo variant of each SDK component by asking a per-component factory, obtained
 * through getInstance(), for an implementation. It passes along the dependencies the caller
 * supplies plus a type constant that picks the variant. Most getters choose TYPE_POGO, while the
 * database uses TYPE_POGO_C, the device and user name managers use TYPE_NATIVE, and every Amiko
 * contact manager uses ManagerType.TYPE_C. The class holds no state of its own, so the caller
 * keeps the returned objects and wires them together. Because getters take other components as
 * parameters, the caller must create them in dependency order, for example the database controller
 * and HTTP manager before most others, and the upload and notification managers before the sync
 * manager.
 */
package com.vallelia.jio.jiosdk.environment;

import android.content.Context;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.NotificationFactory;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.autobackup.BackupFactory;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.contact.AmikoManager;
import com.vallelia.jio.jiosdk.contact.IAMCopyManager;
import com.vallelia.jio.jiosdk.contact.IAMRestoreManager;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.contact.IAMTrashManager;
import com.vallelia.jio.jiosdk.contact.backup.AmikoFactory;
import com.vallelia.jio.jiosdk.contact.backup.IAMBackupManager;
import com.vallelia.jio.jiosdk.contact.cab.IAMCabManager;
import com.vallelia.jio.jiosdk.contact.merge.IAMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.database.DBFactory;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.DetectorFactory;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.device.DeviceFactory;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.http.HttpFactory;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.http.IUploadHttpTasks;
import com.vallelia.jio.jiosdk.http.UploadHttpTasksFactory;
import com.vallelia.jio.jiosdk.network.INetworkManager;
import com.vallelia.jio.jiosdk.network.NetworkFactory;
import com.vallelia.jio.jiosdk.offline.IOfflineManager;
import com.vallelia.jio.jiosdk.offline.OfflineFactory;
import com.vallelia.jio.jiosdk.qrcode.IQRCodeManager;
import com.vallelia.jio.jiosdk.qrcode.QRCodeFactory;
import com.vallelia.jio.jiosdk.reactnative.HomeScreenFactory;
import com.vallelia.jio.jiosdk.reactnative.IHomeScreenManager;
import com.vallelia.jio.jiosdk.referral.IReferralManager;
import com.vallelia.jio.jiosdk.referral.ReferralFactory;
import com.vallelia.jio.jiosdk.share.IShareLinkManager;
import com.vallelia.jio.jiosdk.share.ShareLinkFactory;
import com.vallelia.jio.jiosdk.stbpin.IStbPinManager;
import com.vallelia.jio.jiosdk.stbpin.StbPinFactory;
import com.vallelia.jio.jiosdk.sync.ISyncManager;
import com.vallelia.jio.jiosdk.sync.SyncFactory;
import com.vallelia.jio.jiosdk.system.AbstractDetector;
import com.vallelia.jio.jiosdk.unifiedData.IUnifiedDataController;
import com.vallelia.jio.jiosdk.unifiedData.UnifiedDataFactory;
import com.vallelia.jio.jiosdk.upload.IUploadManager;
import com.vallelia.jio.jiosdk.upload.UploadFactory;
import com.vallelia.jio.jiosdk.userfirstlastname.IUserNameManager;
import com.vallelia.jio.jiosdk.userfirstlastname.UserNameFactory;

/**
 * Each override only forwards to a factory, so any caching or reuse of instances is decided by the
 * factory, not here.
 */
public class PogoEnvironment extends AbstractEnvironment {

    /**
     * Uses TYPE_NATIVE rather than TYPE_POGO, and needs the database controller, HTTP manager and
     * network detector built beforehand.
     */
    @Override
    public IDeviceManager getDeviceManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
        return DeviceFactory.getInstance().getDeviceManager(context, dbController, httpManager, networkDetector, DeviceFactory.DeviceFactoryType.TYPE_NATIVE);
    }

    /**
     * Needs only the context, and the returned controller is a parameter of most other getters, so
     * it is usually created first; the type here is TYPE_POGO_C, not TYPE_POGO.
     */
    @Override
    public IDBController getDBController(Context context) {
        return DBFactory.getInstance().getDBController(context, DBFactory.DBFactoryType.TYPE_POGO_C);
    }

    /**
     * Takes the user information manager from the caller; the returned HTTP manager feeds the
     * notification, QR code, referral, share link, user name, Amiko, home screen and StbPin
     * getters.
     */
    @Override
    public IHttpManager getHttpManager(Context context, IAuthentication.IUserInformationManager userInformationManager) {
        return HttpFactory.getInstance().getHttpManager(context, userInformationManager, HttpFactory.HttpFactoryType.TYPE_POGO);
    }

    @Override
    public IAuthentication.IUserInformationManager getUserInformation(Context context, IDBController databaseController) {
        return null;
    }


    /**
     * Forwards the context, database controller and HTTP manager to the factory in the same order
     * with TYPE_POGO; the result is later needed by getSyncManager.
     */
    @Override
    public INotificationManager getNotificationManager(Context context,
                                                       IDBController databaseController, IHttpManager httpManager) {
        return NotificationFactory.getInstance().getNotificationManager(
                context, databaseController,httpManager, NotificationFactory.NotificationFactoryType.TYPE_POGO);
    }


    @Override
    public IOfflineManager getOfflineManager(Context context,
                                             IDBController databaseController) {
        return OfflineFactory.getInstance().getOfflineManager(context, databaseController, OfflineFactory.OfflineFactoryType.TYPE_POGO);
    }

    /**
     * The backup manager built here is one of the inputs of getUploadManager, so it must exist
     * before the upload manager.
     */
    @Override
    public IBackupManager getBackupManager(Context context, IDBController databaseController) {
        return BackupFactory.getInstance().getBackupManager(context, databaseController, BackupFactory.BackupFactoryType.TYPE_POGO);
    }

    @Override
    public INetworkManager getNetworkManager(Context context) {
        return NetworkFactory.getInstance().getNetworkManager(
                context, NetworkFactory.NetworkFactoryType.TYPE_POGO);
    }

    /**
     * Takes no context; the returned detector is passed to the device, sync and Amiko getters.
     */
    @Override
    public INetworkDetector getNetworkDetector() {
        return DetectorFactory.getInstance().getNetworkDetector(DetectorFactory.DetectorFactoryType.TYPE_POGO);
    }

    /**
     * Has the widest set of dependencies: the database controller, HTTP manager, network detector,
     * Amiko manager, upload manager and notification manager must all be built first. The factory
     * call places the type constant before notificationManager, unlike this method's own parameter
     * order.
     */
    @Override
    public ISyncManager getSyncManager(Context context, IDBController databaseController, IHttpManager httpManager, INetworkDetector networkDetector, AmikoManager amikoManager, IUploadManager uploadManager, INotificationManager notificationManager) {
        return SyncFactory.getInstance().getSyncManager(context, databaseController,
                httpManager, networkDetector, amikoManager, uploadManager, SyncFactory.SyncFactoryType.TYPE_POGO, notificationManager);
    }

    /**
     * Builds the HTTP task layer from the context alone; its result is the uploadHttpTasks input
     * of getUploadManager.
     */
    @Override
    public IUploadHttpTasks getUploadHttpTasks(Context context) {
        return UploadHttpTasksFactory.getInstance().getUploadHttpTasks(context, UploadHttpTasksFactory.UploadHttpTasksType.TYPE_POGO);
    }

    /**
     * Depends on both getUploadHttpTasks and getBackupManager, and the resulting upload manager is
     * in turn an input of getSyncManager.
     */
    @Override
    public IUploadManager getUploadManager(Context context, IDBController databaseController, IUploadHttpTasks uploadHttpTasks, IBackupManager backupManager) {
        return UploadFactory.getInstance().getUploadManager(context, databaseController, uploadHttpTasks, backupManager, UploadFactory.UploadFactoryType.TYPE_POGO);
    }

    /**
     * The parameter order here is HTTP manager then database controller, the reverse of the
     * notification getter, and the factory call keeps that same order.
     */
    @Override
    public IQRCodeManager getQRCodeManager(Context context, IHttpManager httpManager, IDBController databaseController) {
        return QRCodeFactory.getInstance().getQRCodeManager(context, httpManager, databaseController, QRCodeFactory.QRCodeFactoryType.TYPE_POGO);
    }

    /**
     * Shares DetectorFactory and TYPE_POGO with getNetworkDetector, but needs a context and
     * returns the more general AbstractDetector type.
     */
    @Override
    public AbstractDetector getBatteryLevelDetector(Context context) {
        return DetectorFactory.getInstance().getBatteryLevelDetector(context, DetectorFactory.DetectorFactoryType.TYPE_POGO);
    }

   /**
    * The factory method is named getUnifiedDataManager, but its result is typed as
    * IUnifiedDataController.
    */
   @Override
    public IUnifiedDataController getUnifiedDataController(Context context, IDBController dbController) {
        return UnifiedDataFactory.getInstance().getUnifiedDataManager(context, dbController, UnifiedDataFactory.UnifiedDataFactoryType.TYPE_POGO);
    }

    /**
     * Referral and share link managers follow the same shape: context, HTTP manager, database
     * controller, then TYPE_POGO.
     */
    @Override
    public IReferralManager getReferralManager(Context context,
                                               IHttpManager httpManager, IDBController dbController) {
        return ReferralFactory.getInstance().getReferralManager(context, httpManager, dbController, ReferralFactory.ReferralFactoryType.TYPE_POGO);
    }


    @Override
    public IShareLinkManager getShareLinkManager(Context context,
                                                 IHttpManager httpManager, IDBController dbController) {
        return ShareLinkFactory.getInstance().getShareLinkManager(context, httpManager, dbController, ShareLinkFactory.ShareLinkFactoryType.TYPE_POGO);
    }

	/**
	 * Like the device manager, picks TYPE_NATIVE instead of the Pogo variant.
	 */
	@Override
	public IUserNameManager getUserFirstLastNameManager(Context context, IHttpManager httpManager, IDBController dbController) {
		return UserNameFactory.getInstance().getUserFirstLastNameManager(context, httpManager, dbController, UserNameFactory.UserNameFactoryType.TYPE_NATIVE);
	}

	/**
	 * This and the following Amiko getters all call AmikoFactory with ManagerType.TYPE_C,
	 * forwarding the context, database controller and HTTP manager.
	 */
	@Override
	public IAMBackupManager getAMBackupManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getBackupManager(context, dbController, httpManager, AmikoFactory.ManagerType.TYPE_C);
	}

	@Override
	public IAMCabManager getAMCabManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getCABManager(context, dbController, httpManager, AmikoFactory.ManagerType.TYPE_C);
	}

	@Override
	public IAMCopyManager getAMCopyManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getCopyContactManager(context, dbController, httpManager, AmikoFactory.ManagerType.TYPE_C);
	}

	@Override
	public IAMDeDupeAndMergeManager getAMDeDupeAndMergeManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getDeDupeAndMergeManager(context, dbController, httpManager, AmikoFactory.ManagerType.TYPE_C);
	}

	/**
	 * Needs a copy manager, so getAMCopyManager has to run before this; the copy manager is
	 * forwarded between the HTTP manager and the type constant.
	 */
	@Override
	public IAMRestoreManager getAMRestoreManager(Context context, IDBController dbController, IHttpManager httpManager, IAMCopyManager copyContactManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getRestoreManager(context, dbController, httpManager, copyContactManager, AmikoFactory.ManagerType.TYPE_C);
	}

	@Override
	public IAMSettingManager getAMSettingManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getSettingManager(context, dbController, httpManager, AmikoFactory.ManagerType.TYPE_C);
	}

	@Override
	public IAMTrashManager getAMTrashManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
		return AmikoFactory.getInstance().getTrashManager(context, dbController, httpManager, AmikoFactory.ManagerType.TYPE_C);
	}

	/**
	 * Needs only the context and HTTP manager, with TYPE_POGO.
	 */
	@Override
	public IHomeScreenManager getHomeScreenManager(Context context, IHttpManager httpManager) {
        return HomeScreenFactory.getInstance().getHomeScreenManager(context, httpManager, HomeScreenFactory.HomeScreenFactoryType.TYPE_POGO);
    }

    /**
     * Unlike the other getters, passes no type constant; StbPinFactory's getReferralManager
     * receives just the context and HTTP manager.
     */
    @Override
    public IStbPinManager getStbPinManager(Context context, IHttpManager httpManager) {
        return StbPinFactory.getInstance().getReferralManager(context, httpManager);
    }
}
