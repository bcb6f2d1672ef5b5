/*
 * Declares the callbacks an upload listener receives, and passes SDK upload events to them on the
 * Android main thread. Each onBroadcast...Impl method posts a Runnable to a Handler on the main
 * Looper, so the SDK can call these methods from any thread; the abstract callbacks then run
 * later, in posting order, on the UI thread. The status-based methods choose a callback with a
 * switch, and a status without a case does nothing. Implementations are Parcelable, so they can be
 * carried in a Bundle or Intent.
 */
package com.vallelia.jio.jiosdk.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.List;

import org.json.JSONObject;

public abstract class IBaseUploadListener implements Parcelable {
  public abstract void onUploadStarted(String filePath, String uploadId, String userId, String remoteId, Context context);

  public abstract void onUploadProgress(String filePath, String uploadId, Long bytesSent, Long bytesTotal, String userId, String remoteId, Context context);

  public abstract void onUploadQueued(List<ISdkEventInterface.UploadDataPacket> packets, List<JioFile> files);

  public abstract void onUploadComplete(String filePath, String uploadId, JioFile jioFile, String userId, String remoteId);

  /**
   * This overload carries the server JSON and the fromMetaData flag, and is reached only from the
   * JSON variant of onBroadcastInfoImpl; the shorter overload is reached from the variant without
   * JSON.
   */
  public abstract void onUploadComplete(String filePath, String uploadId, JioFile jioFile, JSONObject jsonObject, String userId, String remoteId, boolean fromMetaData, Context context);

  public abstract void onUploadError(String filePath, String uploadId, JioFile jioFile, JioTejException exception, String userId, Context context);

  public abstract void onUploadCancelled(String filePath, String uploadId, JioFile jioFile, String userId, String remoteId, Context context);

  public abstract void onUploadPaused(String filePath, String uploadId, JioFile jioFile, String userId, String remoteId, Context context);

  public abstract void onUploadResumed(String filePath, String uploadId, JioFile jioFile, String userId, String remoteId, Context context);

  public abstract void onUploadQuotaFull(String filePath, String uploadId, JioFile jioFile, String userId, String remoteId);

  public abstract void onNetworkChanged(boolean isConnected);

  public abstract void onBatteryStatusChange(BatteryInfo batteryInfo);

  public abstract void forceFileRefresh();

  public abstract void onFileSyncCompleted();

  public abstract void onFileInitSyncCompleted();

  /**
   * Only FILE_UPLOAD_QUEUED has a case here; any other status still posts a Runnable, but it does
   * nothing.
   */
  public void onBroadcastInfoImpl(SdkEvents.EventsStatus status, List<ISdkEventInterface.UploadDataPacket> dataPackets, List<JioFile> files) {
    // A new Handler is made for each call. The lists are captured by reference, so any change made
    // to them before the Runnable runs is what the listener sees.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        switch (status) {
          case FILE_UPLOAD_QUEUED:
            onUploadQueued(dataPackets, files);
            break;
        }
      }
    });
  }

  /**
   * Delivers JSON-bearing events: COMPLETE goes to the eight-argument onUploadComplete, and this
   * variant has no case for FILE_UPLOAD_QUOTA_FULL.
   */
  public void onBroadcastInfoImpl(SdkEvents.EventsStatus status, String sdkRefId, String filePath, JioFile jioFile, JSONObject jsonObject, String userId, String remoteId, boolean fromMetadata, Context context) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        switch (status) {
          case FILE_UPLOAD_METADATA_SENT:
            // METADATA_SENT is reported as the start of the upload, with sdkRefId passed as the
            // uploadId argument.
            onUploadStarted(filePath, sdkRefId, userId, remoteId, context);
            break;
          case FILE_UPLOAD_COMPLETE:
            onUploadComplete(filePath, sdkRefId, jioFile, jsonObject, userId, remoteId, fromMetadata, context);
            break;
          case FILE_UPLOAD_PAUSED:
            onUploadPaused(filePath, sdkRefId, jioFile, userId, remoteId, context);
            break;
          case FILE_UPLOAD_RESUME:
            onUploadResumed(filePath, sdkRefId, jioFile, userId, remoteId, context);
            break;
          case FILE_UPLOAD_CANCELLED:
            onUploadCancelled(filePath, sdkRefId, jioFile, userId, remoteId, context);
            break;
        }
      }
    });
  }

  /**
   * In this variant without JSON, COMPLETE uses the five-argument onUploadComplete, which takes no
   * context. It is the only status variant that handles FILE_UPLOAD_QUOTA_FULL.
   */
  public void onBroadcastInfoImpl(SdkEvents.EventsStatus status, String sdkRefId, String filePath, JioFile jioFile, String userId, String remoteId, Context context) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        switch (status) {
          case FILE_UPLOAD_METADATA_SENT:
            onUploadStarted(filePath, sdkRefId, userId, remoteId, context);
            break;
          case FILE_UPLOAD_COMPLETE:
            onUploadComplete(filePath, sdkRefId, jioFile, userId, remoteId);
            break;
          case FILE_UPLOAD_PAUSED:
            onUploadPaused(filePath, sdkRefId, jioFile, userId, remoteId, context);
            break;
          case FILE_UPLOAD_RESUME:
            onUploadResumed(filePath, sdkRefId, jioFile, userId, remoteId, context);
            break;
          case FILE_UPLOAD_QUOTA_FULL:
            onUploadQuotaFull( filePath, sdkRefId, jioFile, userId, remoteId);
            break;
          case FILE_UPLOAD_CANCELLED:
            onUploadCancelled(filePath, sdkRefId, jioFile, userId, remoteId, context);
            break;
        }
      }
    });
  }

  /**
   * No status is checked here: each call posts exactly one onUploadError, and localURI is not
   * forwarded.
   */
  public void onBroadcastErrorImpl(String filePath, String sdkRefId, JioFile jioFile, JioTejException exception, String userID, String localURI, Context context) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
          JioLog.d("TEST", " listener.onBroadcastErrorImpl 2 filePath " + filePath);
        onUploadError(filePath, sdkRefId, jioFile, exception, userID, context);
      }
    });
  }

  /**
   * localURI is passed as the remoteId argument of onUploadProgress; the bytesSent and bytesTotal
   * values are passed through unchanged.
   */
  public void onBroadcastProgressImpl(String filePath, String sdkRefId, Long bytesSent, Long bytesTotal, String userID, String localURI, Context context) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        onUploadProgress(filePath, sdkRefId, bytesSent, bytesTotal, userID, localURI, context);
      }
    });
  }
}
