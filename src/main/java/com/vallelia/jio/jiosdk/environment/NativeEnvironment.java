/*
 * Builds every service manager the SDK's native setup hands out, choosing per call between a real
 * implementation and a fallback based on a set of enabled module flags. Each gated getter tests
 * one JioConstant.ModuleFactory flag; when it is set, the getter asks that module's singleton
 * factory for an instance, passing a type constant such as TYPE_NATIVE, TYPE_JAVA,
 * TYPE_SQLITE_JAVA or TYPE_VOLLEY, and otherwise returns a Dummy stub or null. Several getters
 * take managers that other getters produce, such as the DB controller, HTTP manager and network
 * detector, so a caller builds those first and passes them in. The six contact getters for backup,
 * cab, copy, dedupe-and-merge, restore and setting skip the flag check and always return stubs.
 */
package com.vallelia.jio.jiosdk.environment;

import android.content.Context;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.NotificationFactory;
import com.vallelia.jio.jiosdk.Notification.stubs.DummyNotificationManager;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.UserInformation.UserInformationFactory;
import com.vallelia.jio.jiosdk.UserInformation.stubs.DummyAuthenticationManager;
import com.vallelia.jio.jiosdk.autobackup.BackupFactory;
import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.autobackup.stubs.DummyBackupManager;
import com.vallelia.jio.jiosdk.contact.AmikoManager;
import com.vallelia.jio.jiosdk.contact.IAMCopyManager;
import com.vallelia.jio.jiosdk.contact.IAMRestoreManager;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.contact.IAMTrashManager;
import com.vallelia.jio.jiosdk.contact.backup.AmikoFactory;
import com.vallelia.jio.jiosdk.contact.backup.IAMBackupManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyAMCabManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyAMCopyManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyAMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyAmBackupManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyAmSettingManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyRestoreManager;
import com.vallelia.jio.jiosdk.contact.backup.stubs.DummyTrashManager;
import com.vallelia.jio.jiosdk.contact.cab.IAMCabManager;
import com.vallelia.jio.jiosdk.contact.merge.IAMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.database.DBFactory;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.DetectorFactory;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.device.DeviceFactory;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.device.stubs.DummyDeviceManager;
import com.vallelia.jio.jiosdk.http.HttpFactory;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.http.IUploadHttpTasks;
import com.vallelia.jio.jiosdk.http.UploadHttpTasksFactory;
import com.vallelia.jio.jiosdk.network.INetworkManager;
import com.vallelia.jio.jiosdk.network.NetworkFactory;
import com.vallelia.jio.jiosdk.network.stubs.DummyNetworkManager;
import com.vallelia.jio.jiosdk.offline.IOfflineManager;
import com.vallelia.jio.jiosdk.offline.OfflineFactory;
import com.vallelia.jio.jiosdk.offline.stub.DummyOfflineManager;
import com.vallelia.jio.jiosdk.qrcode.IQRCodeManager;
import com.vallelia.jio.jiosdk.qrcode.QRCodeFactory;
import com.vallelia.jio.jiosdk.qrcode.stubs.DummyQRCodeManager;
import com.vallelia.jio.jiosdk.reactnative.HomeScreenFactory;
import com.vallelia.jio.jiosdk.reactnative.IHomeScreenManager;
import com.vallelia.jio.jiosdk.reactnative.stubs.DummyHomeScreenManager;
import com.vallelia.jio.jiosdk.referral.IReferralManager;
import com.vallelia.jio.jiosdk.referral.ReferralFactory;
import com.vallelia.jio.jiosdk.referral.stubs.DummyReferralManager;
import com.vallelia.jio.jiosdk.share.IShareLinkManager;
import com.vallelia.jio.jiosdk.share.ShareLinkFactory;
import com.vallelia.jio.jiosdk.share.stubs.DummyShareLinkManager;
import com.vallelia.jio.jiosdk.stbpin.IStbPinManager;
import com.vallelia.jio.jiosdk.stbpin.StbPinFactory;
import com.vallelia.jio.jiosdk.stbpin.stubs.DummyStbPinManager;
import com.vallelia.jio.jiosdk.sync.ISyncManager;
import com.vallelia.jio.jiosdk.sync.SyncFactory;
import com.vallelia.jio.jiosdk.system.AbstractDetector;
import com.vallelia.jio.jiosdk.unifiedData.IUnifiedDataController;
import com.vallelia.jio.jiosdk.unifiedData.UnifiedDataFactory;
import com.vallelia.jio.jiosdk.unifiedData.stubs.DummyUnifiedDataController;
import com.vallelia.jio.jiosdk.upload.IUploadManager;
import com.vallelia.jio.jiosdk.upload.UploadFactory;
import com.vallelia.jio.jiosdk.userfirstlastname.IUserNameManager;
import com.vallelia.jio.jiosdk.userfirstlastname.UserNameFactory;
import com.vallelia.jio.jiosdk.userfirstlastname.stubs.DummyUserNameManager;
import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.EnumSet;

/**
 * Every getter reads only the enabledModules field, so one instance keeps making the same
 * real-or-stub choice for a module until that set changes.
 */
public class NativeEnvironment extends AbstractEnvironment
{
  /**
   * Defaults to every ModuleFactory value, so the no-argument constructor turns all gated modules
   * on; the six ungated contact getters still return stubs in that case.
   */
  private EnumSet<JioConstant.ModuleFactory> enabledModules = EnumSet.allOf(JioConstant.ModuleFactory.class);

    /**
     * Keeps the caller's set by reference rather than copying it, so adding or removing flags on
     * that set later changes what the getters return. A null set makes every gated getter throw
     * NullPointerException from isModuleEnabled, and an empty set makes each of them fall back to
     * its stub or null.
     */
    public NativeEnvironment(EnumSet<JioConstant.ModuleFactory> enabledModules) {
        this.enabledModules = enabledModules;
    }

    /**
     * Leaves the all-modules default in place.
     */
    public NativeEnvironment() {
    }

    /**
     * Wraps EnumSet.contains; the boxed Boolean it returns is never null, so unboxing it in the if
     * tests below cannot fail.
     */
    private Boolean isModuleEnabled(JioConstant.ModuleFactory moduleFactory){
        return  enabledModules.contains(moduleFactory);
    }

  /**
   * Returns a fresh DummyAmBackupManager on each call with no flag check, so enabling
   * AMIKO_FACTORY has no effect here.
   */
  @Override
  public IAMBackupManager getAMBackupManager(Context context, IDBController dbController, IHttpManager httpManager,INetworkDetector networkDetector)
  {
    return new DummyAmBackupManager();
  }

  /**
   * Same unconditional stub pattern as the backup getter: a new DummyAMCabManager per call.
   */
  @Override
  public IAMCabManager getAMCabManager(Context context, IDBController dbController, IHttpManager httpManager,INetworkDetector networkDetector)
  {
    return new DummyAMCabManager();
  }

  /**
   * A new DummyAMCopyManager per call; the result has the type getAMRestoreManager expects for its
   * copyManager argument.
   */
  @Override
  public IAMCopyManager getAMCopyManager(Context context, IDBController dbController, IHttpManager httpManager,INetworkDetector networkDetector)
  {
    return new DummyAMCopyManager();
  }

  /**
   * Also unconditional: deduplication and merge always get a new DummyAMDeDupeAndMergeManager from
   * this environment.
   */
  @Override
  public IAMDeDupeAndMergeManager getAMDeDupeAndMergeManager(Context context, IDBController dbController, IHttpManager httpManager,INetworkDetector networkDetector)
  {
    return new DummyAMDeDupeAndMergeManager();
  }

  /**
   * Returns a new DummyRestoreManager without checking any flag; it is the only contact getter
   * whose signature also takes a copy manager.
   */
  @Override
  public IAMRestoreManager getAMRestoreManager(Context context, IDBController dbController, IHttpManager httpManager, IAMCopyManager copyManager,INetworkDetector networkDetector)
  {
    return new DummyRestoreManager();
  }

  /**
   * Stub only: a new DummyAmSettingManager regardless of enabledModules.
   */
  @Override
  public IAMSettingManager getAMSettingManager(Context context, IDBController dbController, IHttpManager httpManager,final INetworkDetector networkDetector)
  {
    return new DummyAmSettingManager();
  }

  @Override
  public IAMTrashManager getAMTrashManager(Context context, IDBController dbController, IHttpManager httpManager,INetworkDetector networkDetector)
  {
      // Trash is the one contact manager gated by AMIKO_FACTORY; when enabled, AmikoFactory builds
      // it with TYPE_NATIVE from the context, DB controller and HTTP manager, otherwise a
      // DummyTrashManager is returned. For example, a set holding only BACKUP_FACTORY yields the
      // stub.
      if(isModuleEnabled(JioConstant.ModuleFactory.AMIKO_FACTORY)){
          return AmikoFactory.getInstance().getTrashManager(context, dbController,httpManager, AmikoFactory.ManagerType.TYPE_NATIVE);
      }else {
          return new DummyTrashManager();
      }

  }

  @Override
  public IBackupManager getBackupManager(Context context, IDBController dbController)
  {
      // With BACKUP_FACTORY set, BackupFactory builds a native backup manager on the given DB
      // controller, otherwise DummyBackupManager. The result has the type getUploadManager takes
      // as its backupManager argument.
      if(isModuleEnabled(JioConstant.ModuleFactory.BACKUP_FACTORY)) {
          return BackupFactory.getInstance().getBackupManager(context, dbController, BackupFactory.BackupFactoryType.TYPE_NATIVE);
      }else {
          return new DummyBackupManager();
      }
  }

  @Override
  public AbstractDetector getBatteryLevelDetector(Context context)
  {
      // Returns null, not a stub, when DETECTOR_FACTORY is off, so callers must null-check the
      // detector. The same flag also gates getNetworkDetector.
      if(isModuleEnabled(JioConstant.ModuleFactory.DETECTOR_FACTORY)) {
          return DetectorFactory.getInstance().getBatteryLevelDetector(context, DetectorFactory.DetectorFactoryType.TYPE_JAVA);
      }else {
          return null;
      }
  }

  @Override
  public IDBController getDBController(Context context)
  {
      // Gated by DB_FACTORY and backed by the SQLite Java type; with the flag off this returns
      // null, and a caller that passes that result on hands null to every getter taking an
      // IDBController.
      if(isModuleEnabled(JioConstant.ModuleFactory.DB_FACTORY)) {
          return DBFactory.getInstance().getDBController(context, DBFactory.DBFactoryType.TYPE_SQLITE_JAVA);
      }else {
          return null;
      }
  }

  @Override
  public IDeviceManager getDeviceManager(Context context, IDBController dbController, IHttpManager httpManager,INetworkDetector networkDetector)
  {
      // DEVICE_FACTORY selects the native device manager, one of two factory calls here that
      // receive the network detector, the other being the sync manager; disabled, a
      // DummyDeviceManager is returned.
      if(isModuleEnabled(JioConstant.ModuleFactory.DEVICE_FACTORY)) {
          return   DeviceFactory.getInstance().getDeviceManager(context, dbController, httpManager, networkDetector, DeviceFactory.DeviceFactoryType.TYPE_NATIVE);
      }else {
          return new DummyDeviceManager();
      }

  }

  @Override
  public IHomeScreenManager getHomeScreenManager(Context context, IHttpManager httpManager)
  {
      if(isModuleEnabled(JioConstant.ModuleFactory.HOMESCREEN_FACTORY)) {
          // HOMESCREEN_FACTORY gates a native home-screen manager built from only the context and
          // HTTP manager; the fallback is DummyHomeScreenManager.
          return HomeScreenFactory.getInstance().getHomeScreenManager(context, httpManager, HomeScreenFactory.HomeScreenFactoryType.TYPE_NATIVE);
      }else {
          return new DummyHomeScreenManager();
      }
  }

  @Override
  public IHttpManager getHttpManager(Context context, final IAuthentication.IUserInformationManager userInformationManager)
  {
      // Builds the Volley-typed HTTP manager around the user-information manager, which
      // getUserInformation produces; with HTTP_FACTORY off it returns null, and that null reaches
      // each getter taking an IHttpManager if the caller passes it along.
      if(isModuleEnabled(JioConstant.ModuleFactory.HTTP_FACTORY)) {
          return HttpFactory.getInstance().getHttpManager(context, userInformationManager, HttpFactory.HttpFactoryType.TYPE_VOLLEY);
      }else {
          return null;
      }

  }

  @Override
  public INetworkDetector getNetworkDetector()
  {
      if(isModuleEnabled(JioConstant.ModuleFactory.DETECTOR_FACTORY)) {
          // Needs no context; under DETECTOR_FACTORY it asks DetectorFactory for the Java-type
          // network detector, and returns null when the flag is off.
          return DetectorFactory.getInstance().getNetworkDetector(DetectorFactory.DetectorFactoryType.TYPE_JAVA);
      }else {
          return null;
      }
  }

  @Override
  public INetworkManager getNetworkManager(Context context)
  {
    // NETWORK_FACTORY chooses between the native network manager and DummyNetworkManager, which
    // needs no arguments.
    if(isModuleEnabled(JioConstant.ModuleFactory.NETWORK_FACTORY)) {
        return NetworkFactory.getInstance().getNetworkManager(context, NetworkFactory.NetworkFactoryType.TYPE_NATIVE);
    }else {
      return new DummyNetworkManager();
    }
  }

  @Override
  public INotificationManager getNotificationManager(Context context, IDBController dbController, IHttpManager httpManager)
  {
      // Native notification manager under NOTIFICATION_FACTORY, otherwise
      // DummyNotificationManager; the result has the type getSyncManager takes as its
      // notificationManager argument.
      if(isModuleEnabled(JioConstant.ModuleFactory.NOTIFICATION_FACTORY)) {
          return   NotificationFactory.getInstance().getNotificationManager(context, dbController, httpManager, NotificationFactory.NotificationFactoryType.TYPE_NATIVE);
      }else {
          return new DummyNotificationManager();
      }
  }

  @Override
  public IOfflineManager getOfflineManager(Context context, IDBController dbController)
  {
      // OFFLINE_FACTORY gates a native offline manager built on the DB controller; disabled,
      // DummyOfflineManager.
      if(isModuleEnabled(JioConstant.ModuleFactory.OFFLINE_FACTORY)) {
          return OfflineFactory.getInstance().getOfflineManager(context,dbController,OfflineFactory.OfflineFactoryType.TYPE_NATIVE);
      } else {
          return new DummyOfflineManager();
      }
  }

  @Override
  public IQRCodeManager getQRCodeManager(Context context, IHttpManager httpManager, IDBController dbController)
  {
      // QRCODE_FACTORY gates a native QR-code manager from context, HTTP manager and DB
      // controller, otherwise DummyQRCodeManager. Here the HTTP manager comes before the DB
      // controller, the reverse of getNotificationManager.
      if(isModuleEnabled(JioConstant.ModuleFactory.QRCODE_FACTORY)) {
          return   QRCodeFactory.getInstance().getQRCodeManager(context, httpManager, dbController, QRCodeFactory.QRCodeFactoryType.TYPE_NATIVE);
      }else {
          return new DummyQRCodeManager();
      }
  }

  @Override
  public IReferralManager getReferralManager(Context context,IHttpManager httpManager, IDBController dbController)
  {

      // REFERRAL_FACTORY gates the native referral manager; otherwise a DummyReferralManager.
      if(isModuleEnabled(JioConstant.ModuleFactory.REFERRAL_FACTORY)) {
          return ReferralFactory.getInstance().getReferralManager(context, httpManager, dbController, ReferralFactory.ReferralFactoryType.TYPE_NATIVE);
      }else {
          return new DummyReferralManager();
      }
  }

  @Override
  public IShareLinkManager getShareLinkManager(Context context, IHttpManager httpManager, IDBController dbController)
  {
      // SHARE_LINK_FACTORY gates the native share-link manager, otherwise DummyShareLinkManager.
      if(isModuleEnabled(JioConstant.ModuleFactory.SHARE_LINK_FACTORY)) {
          return ShareLinkFactory.getInstance().getShareLinkManager(context, httpManager, dbController, ShareLinkFactory.ShareLinkFactoryType.TYPE_NATIVE);
      }else {
          return new DummyShareLinkManager();
      }
  }

  @Override
  public IStbPinManager getStbPinManager(Context context, IHttpManager httpManager)
  {
      // Unlike the other factory calls, StbPinFactory gets no type constant, only context and HTTP
      // manager; with STB_PIN_FACTORY off a DummyStbPinManager is returned.
      if(isModuleEnabled(JioConstant.ModuleFactory.STB_PIN_FACTORY)) {
          return StbPinFactory.getInstance().getReferralManager(context, httpManager);
      }else {
          return new DummyStbPinManager();
      }
  }

  @Override
  public ISyncManager getSyncManager(Context context, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector, AmikoManager amikoManager, IUploadManager uploadManager, INotificationManager notificationManager)
  {
      // Sync takes the most other services: DB controller, HTTP manager, network detector,
      // AmikoManager, upload manager and notification manager all go to SyncFactory, with the type
      // constant placed before the notification manager. With SYNC_FACTORY off it returns null
      // rather than a stub.
      if(isModuleEnabled(JioConstant.ModuleFactory.SYNC_FACTORY)) {
          return SyncFactory.getInstance().getSyncManager(context, dbController, httpManager, networkDetector, amikoManager, uploadManager, SyncFactory.SyncFactoryType.TYPE_NATIVE, notificationManager);
      }else {
          return null;
      }
  }

  @Override
  public IUnifiedDataController getUnifiedDataController(Context context, IDBController dbController)
  {
      // UNIFIED_DATA_FACTORY picks the native unified-data manager; otherwise
      // DummyUnifiedDataController.
      if(isModuleEnabled(JioConstant.ModuleFactory.UNIFIED_DATA_FACTORY)) {
          return UnifiedDataFactory.getInstance().getUnifiedDataManager(context, dbController, UnifiedDataFactory.UnifiedDataFactoryType.TYPE_NATIVE);
      } else {
          return new DummyUnifiedDataController();
      }
  }

  @Override
  public IUploadHttpTasks getUploadHttpTasks(Context context)
  {
      // Native upload HTTP tasks under UPLOAD_HTTP_TASKS_FACTORY, else null; the result has the
      // type getUploadManager takes as its uploadHttpTasks argument.
      if(isModuleEnabled(JioConstant.ModuleFactory.UPLOAD_HTTP_TASKS_FACTORY)) {
          return   UploadHttpTasksFactory.getInstance().getUploadHttpTasks(context, UploadHttpTasksFactory.UploadHttpTasksType.TYPE_NATIVE);
      }else {
          return null;
      }
  }

  @Override
  public IUploadManager getUploadManager(Context context, IDBController dbController , IUploadHttpTasks uploadHttpTasks, IBackupManager backupManager)
  {
      // Combines the DB controller, upload HTTP tasks and backup manager into a native upload
      // manager; returns null when UPLOAD_FACTORY is off, and getSyncManager would then receive
      // that null as its upload manager if the caller passes it through.
      if(isModuleEnabled(JioConstant.ModuleFactory.UPLOAD_FACTORY)) {
          return   UploadFactory.getInstance().getUploadManager(context, dbController, uploadHttpTasks, backupManager, UploadFactory.UploadFactoryType.TYPE_NATIVE);
      } else {
          return null;
      }
  }

  @Override
  public IUserNameManager getUserFirstLastNameManager(Context context, IHttpManager httpManager, IDBController dbController)
  {
      // USERNAME_FACTORY gates the native first/last-name manager; otherwise DummyUserNameManager.
      if(isModuleEnabled(JioConstant.ModuleFactory.USERNAME_FACTORY)) {
          return   UserNameFactory.getInstance().getUserFirstLastNameManager(context, httpManager, dbController, UserNameFactory.UserNameFactoryType.TYPE_NATIVE);
      }else {
          return new DummyUserNameManager();
      }
  }

  @Override
  public IAuthentication.IUserInformationManager getUserInformation(Context context, IDBController dbController)
  {
      // Under USER_INFORMATION_FACTORY the native user-information manager is built on the DB
      // controller, otherwise DummyAuthenticationManager; either result can be passed to
      // getHttpManager.
      if(isModuleEnabled(JioConstant.ModuleFactory.USER_INFORMATION_FACTORY)) {
          return   UserInformationFactory.getInstance().getUserInformation(context, dbController, UserInformationFactory.UserInformationFactoryType.TYPE_NATIVE);
      }else {
          return new DummyAuthenticationManager();
      }
  }
}
