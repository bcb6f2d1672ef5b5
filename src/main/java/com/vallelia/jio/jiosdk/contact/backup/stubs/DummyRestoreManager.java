/*
 * Provides an IAMRestoreManager in which every method has an empty body. Contact restore, snapshot
 * listing, battery, network and upload-queue calls made through that interface therefore return at
 * once and have no effect. The class has no fields, so no state carries over between calls and the
 * order of calls does not matter. Any ResultReceiver, callback or listener passed in is neither
 * stored nor invoked.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.IAMRestoreManager;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * The class is final and holds no state, so all instances behave the same and no subclass can give
 * these methods behaviour.
 */
public final class DummyRestoreManager implements IAMRestoreManager {

  @Override
  public void onSyncCompleted() {

  }

  @Override
  public void onInitSyncCompleted() {

  }

  @Override
  public void clearDataOnLogout() {

  }

  @Override
  public void handleNetworkChange(final ContactNetworkUtil.CONN_STATUS_ENUM connectionStatus) {

  }

  /**
   * Nothing is sent to resultReceiver, so a caller waiting on it for a restore result gets none.
   */
  @Override
  public void startContactRestore(final ResultReceiver resultReceiver) {

  }

  @Override
  public void onContactRestoreHandleEvent(final Bundle bundle) {

  }

  @Override
  public void performRestoreSuccess() {

  }

  @Override
  public void deleteRestoreContactsMapping() {

  }

  /**
   * The bundle and showNotification are ignored; nothing is cancelled and resultReceiver is never
   * notified.
   */
  @Override
  public void cancelContactRestore(final Bundle bundle,
    final ResultReceiver resultReceiver, final boolean showNotification) {

  }

  @Override
  public void onMessageBackupEventReceived(final Bundle bundle) {

  }

  @Override
  public void onContactBackupEventReceived(final Bundle bundle) {

  }

  /**
   * iRestoreCallback is never called, so neither a snapshot list nor an error reaches the caller.
   */
  @Override
  public void getContactSnapshotList(final IRestoreCallback iRestoreCallback) {

  }

  /**
   * The boolean flag is unused; no restore time is fetched or sent to resultReceiver.
   */
  @Override
  public void initiateGetRestoreTime(final ResultReceiver resultReceiver,
    final boolean b) {

  }

  @Override
  public void onPublishBatteryStatus(BatteryInfo batteryInfo) {

  }

  @Override
  public void batteryLevelChanged(int battery) {

  }

  /**
   * The listener is not kept, so removeQueueListener has nothing to remove and no queue event ever
   * reaches it.
   */
  @Override
  public void addQueueListener(ISdkEventInterface.SdkEventListner listner) {

  }

  @Override
  public void removeQueueListener(ISdkEventInterface.SdkEventListner listner) {

  }

  @Override
  public void addUploadQueueListener(IBaseUploadListener listner) {

  }

  @Override
  public void removeUploadQueueListener(IBaseUploadListener listner) {

  }

  @Override
  public void triggerUpload() {

  }

  @Override
  public void resumeUpload(boolean isRetry, ISdkEventInterface.UploadQueueRequestCallbackListener listner) {

  }

  @Override
  public void pauseUpload(boolean isExternal, boolean notifyListner) {

  }

  @Override
  public void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener listner) {

  }

  @Override
  public void cancelUploadWithoutresume() {

  }

  @Override
  public void cancelSingleUpload(String jiofileId, String correlationId, ISdkEventInterface.UploadQueueRequestCallbackListener listner) {

  }

  @Override
  public void clearUpload() {

  }

  @Override
  public void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener listner) {

  }

  @Override
  public void setNetworkStatus(boolean isNetworkAvailable) {

  }

  /**
   * The packets, exception and files are never read, and nothing is forwarded to a receiver.
   */
  @Override
  public void sendUploadQueuedStatusToReceiver(List<ISdkEventInterface.UploadDataPacket> dataPacket, Exception e, List<JioFile> files) {

  }

  @Override
  public void sendUploadMetadataToReceiver(ISdkEventInterface.UploadDataPacket uploadDataPacket, Long currentTime, Long calculateAverage, SdkEvents.EventsStatus eventsStatus, JioTejException e, JioFile file, JSONObject object) {

  }

  @Override
  public void forceFileRefresh() {

  }

  /**
   * Every argument is ignored, including the non-null jioMeetingId and fileSetting; no URI is
   * queued and no upload follows.
   */
  @Override
  public void pushToQueue(@Nullable final String moudule,
      @Nullable final List<Uri> uriList, @Nullable final SdkEvents.UPLOAD_TO uploadTo, final int fileSetting,
      @NotNull final String jioMeetingId) {

  }
}
