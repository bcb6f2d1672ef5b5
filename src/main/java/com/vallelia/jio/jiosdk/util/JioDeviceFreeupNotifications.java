/*
 * Drives two notifications about freeing device space through one shared instance.
 * prepareWeeklyDeviceFreeNotification checks that a user exists, that no freeing is in progress, a
 * remote-config flag and storage permission. It then scans files through JioDriveAPI and, when the
 * summed size is large enough, has LocalNotificationManager post a weekly prompt. Separately,
 * setShowNotification(true) builds a progress notification with id 10043, which
 * updateDeleteProgress and cancelDeleteProgress then refresh. Those two methods do nothing unless
 * showNotification is true, and they rely on the builder and views that setShowNotification
 * created.
 */
package com.vallelia.jio.jiosdk.util;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.service.JioJobSchedulerManager;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.unifiedview.IUnifiedListener;
import com.vallelia.jio.jiosdk.unifiedview.UnifiedViewStatus;

import java.util.Calendar;

public class JioDeviceFreeupNotifications {

  public static final String TAG = JioDeviceFreeupNotifications.class.getCanonicalName();
  /**
   * Created only by setShowNotification(true); update and cancel read it only while
   * showNotification is true.
   */
  RemoteViews remoteViews;
  private static JioDeviceFreeupNotifications sInstance;

  private Context mContext;

  private NotificationManager mNotificationManager;
  private static NotificationCompat.Builder sBuilder;
  private NotificationChannel notificationChannel;
  private boolean showNotification;
  private Calendar nowTime = Calendar.getInstance();

  /**
   * initNotificationManager must run first because createNotificationChannel reads mContext.
   */
  private JioDeviceFreeupNotifications(Context context) {
    initNotificationManager(context);
    createNotificationChannel();
  }

  /**
   * The channel id here is the same string the builder uses in setShowNotification.
   */
  private void createNotificationChannel() {
    // Notification channels exist only on API 26+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      (notificationChannel = new NotificationChannel("com.vallelia.jio.jiosdk.util.LocalNotificationManger", "Notifications", NotificationManager.IMPORTANCE_DEFAULT)).enableLights(true);
      notificationChannel.enableVibration(true);
      notificationChannel.setShowBadge(true);
      ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE))
          .createNotificationChannel(notificationChannel);
    }
  }

  /**
   * Lazy singleton without locking; the context from the first call is kept, and later contexts
   * are ignored.
   */
  public static JioDeviceFreeupNotifications getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new JioDeviceFreeupNotifications(context);
    }
    return sInstance;
  }

  /**
   * isProgress true targets the open-files action and false the free-up action. On API 26+ the
   * action travels as an ACTION_NAME extra on a VIEW intent for a cloud URI and is launched as an
   * activity; below that it is the intent's own action, sent as a broadcast.
   */
  private PendingIntent getPendingIntent(boolean isProgress) {
    Intent intent = null;
    if (isProgress) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("cloud://storage.example/MyFiles"))
            .putExtra("IS_FROM_ANDROID_O", true)
            .putExtra("ACTION_NAME", "android.intent.action.OPEN_FILE_TARGET");
      } else {
        intent = new Intent();
        intent.setAction("android.intent.action.OPEN_FILE_TARGET");
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("cloud://storage.example/MyFiles"))
            .putExtra("IS_FROM_ANDROID_O", true)
            .putExtra("ACTION_NAME",
                "com.rjil.cloud.tej.intent.ACTION_FREE_UP_DEVICE");
      } else {
        intent = new Intent();
        intent.setAction("com.rjil.cloud.tej.intent.ACTION_FREE_UP_DEVICE");
      }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return PendingIntent.
          getActivity(mContext, 10043,
              intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    } else {
      return PendingIntent.
          getBroadcast(mContext, 10043,
              intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }
  }

  private void initNotificationManager(Context context) {
    mContext = context;
    // The first manager obtained is kept on later calls.
    if (mNotificationManager == null) {
      mNotificationManager = (NotificationManager) mContext
          .getSystemService(Context.NOTIFICATION_SERVICE);
    }
  }

  /**
   * Shows the prompt only from 104857600 bytes (100 × 1024 × 1024); e.g. 50 × 1024 × 1024 shows
   * nothing. finishCallback runs either way.
   */
  private void showWeeklyDeviceFreeNotification(JioJobSchedulerManager.Callback finishCallback,
      long totalFreeupSpace) {
    if (totalFreeupSpace >= 104857600L) {
      LocalNotificationManager localNotificationManager = LocalNotificationManager
          .getInstance(mContext);
      // The number and unit from JioUtils are joined, e.g. "1.5 GB", and then inserted into the
      // localized title.
      float floatMsg = JioUtils.getAggregatedSpace(totalFreeupSpace);
      String spaceIn = JioUtils.getAggregatedSpaceInStr(totalFreeupSpace);

      String spaceDetail = floatMsg + " " + spaceIn;
      String message = String.format(mContext.getString(R.string.free_up_space_notify_title),
          spaceDetail);
      localNotificationManager.showDeviceFreeupNotification(message);
      JioAnalyticUtil
          .logNotificationDelivered(mContext, "FREEUPSPACE");

    }
    if (finishCallback != null) {
      finishCallback.finish();
    }
  }

  /**
   * Moves the progress notification to its final state: auto-cancel, not ongoing, a tap opens
   * files, and the cancel button is hidden. Clearing showNotification makes later updates do
   * nothing.
   */
  public void cancelDeleteProgress(long totalSize, long deletedSize) {
    if (showNotification) {
      remoteViews.setTextViewText(R.id.title, "Delete cancelled");
      sBuilder.setAutoCancel(true);
      sBuilder.setWhen(System.currentTimeMillis());
      sBuilder.setOngoing(false);

      sBuilder.setContentIntent(getPendingIntent(true));

      showNotification = false;

      remoteViews.setViewVisibility(R.id.cancel, View.INVISIBLE);

      int progress = 0;
      if (totalSize != 0L) {
        // Long division happens before Math.ceil, so 1 of 3 gives 33 and 250 of 1000 gives 25.
        progress = (int) Math.ceil(deletedSize * 100 / totalSize);
      }
      JioLog.d(JioDeviceFreeupNotifications.class.getCanonicalName(),
          "@@@ delete percent " + progress);

      // The cast drops the fraction, e.g. 1.5 becomes 1.
      int fSize = (int) JioUtils.getAggregatedSpace(deletedSize);
      String stSize = JioUtils.getAggregatedSpaceInStr(deletedSize);
      remoteViews.setTextViewText(R.id.subtitle, (fSize + " " + stSize.toUpperCase() + " freed up"));

      mNotificationManager.notify(10043, sBuilder.build());

    }

  }

  /**
   * The early returns here and at the remote-config check do not call finishCallback; only the
   * listener path reaches it.
   */
  public void prepareWeeklyDeviceFreeNotification(
      JioJobSchedulerManager.Callback finishCallback) {

    final JioUser userDetail = JioUtils.fetchUserDetails(mContext);
    boolean isFreeingSpace = AMPreferences
        .getBoolean(mContext, "shared_pref_free_mem_in_progress", false);

    // Not showing notification when user is not present or when the delete is in progress
    if (isFreeingSpace || userDetail == null)
    {
      return;
    }

    boolean isRemoteKeyToShowNotification = FileOperationCache.getInstance()
        .getRemoteConfigWrapper().getBoolean("android_show_free_up_device");
    boolean isStoragePermissionEnabled = (ContextCompat
        .checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED);

    // Both the remote flag and READ_EXTERNAL_STORAGE permission are required.
    if(!(isRemoteKeyToShowNotification && isStoragePermissionEnabled))
      return;

      JioDriveAPI.initUnifiedViewFiles(mContext, userDetail.getRootFolderKey(),
          new IUnifiedListener() {
            // These fields hold the values from the most recent onProgress call.
            long totalSize = 0L;
            long audioSpace;
            long docSpace;
            long imageSpace;
            long videoSpace;
            long totalFreeupSpace;

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(UnifiedViewStatus unifiedViewStatus) {
              audioSpace = unifiedViewStatus.getAudioSize();
              imageSpace = unifiedViewStatus.getImagesSize();
              docSpace = unifiedViewStatus.getDocumentSize();
              videoSpace = unifiedViewStatus.getVideosSize();
              // Recomputed on each call as audio + images + documents + videos + free-up space,
              // e.g. 10 + 20 + 5 + 40 + 30 = 105.
              totalSize = audioSpace + imageSpace;
              totalSize += docSpace;
              totalSize += videoSpace;

              totalFreeupSpace = unifiedViewStatus.getFreeUpSpace();

              totalSize += totalFreeupSpace;
            }

            @Override
            public void onError(String s) {
              // On a scan error no notification is shown, but the callback is still finished.
              if (finishCallback != null) {
                finishCallback.finish();
              }
            }

            @Override
            public void onFinish() {
              // The whole summed size, not only the free-up figure, is compared with the
              // threshold.
              showWeeklyDeviceFreeNotification(finishCallback, totalSize);
            }
          });
    }

  /**
   * false cancels notification 10043 and keeps the old builder; true rebuilds the builder and
   * views from scratch as ongoing at 0 progress.
   */
  public void setShowNotification(boolean showNotification) {
    this.showNotification = showNotification;
    if (!showNotification) {
      mNotificationManager.cancel(10043);
    }
    if (showNotification) {
      sBuilder = new NotificationCompat.Builder(mContext,
          "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
      remoteViews = new RemoteViews(mContext.getPackageName(),
          R.layout.remote_view_freeup_space);

      sBuilder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");

      sBuilder.setSmallIcon(JioUtils.getNotificationIcon(mContext));
      sBuilder.setOngoing(true);
      sBuilder.setAutoCancel(true);
      sBuilder.setWhen(System.currentTimeMillis());
      remoteViews.setProgressBar(R.id.progress, 100, 0, false);
      sBuilder.setContent(remoteViews);
      // The cancel button uses request code 10044 as an activity on API 26+ and 10043 as a
      // broadcast below that.
      PendingIntent cancelIntentPending;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent cancelIntent = new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("cloud://storage.example/MyFiles"))
            .putExtra("IS_FROM_ANDROID_O", true)
            .putExtra("ACTION_NAME",
                "com.rjil.cloud.tej.intent.ACTION_CANCEL_FREE_UP_DEVICE");
        cancelIntentPending = PendingIntent
            .getActivity(mContext, 10044, cancelIntent,
                JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
      } else {
        Intent cancelIntent = new Intent();
        cancelIntent.setAction("com.rjil.cloud.tej.intent.ACTION_CANCEL_FREE_UP_DEVICE");
        cancelIntentPending = PendingIntent
            .getBroadcast(mContext, 10043, cancelIntent,
                JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
      }
      remoteViews.setOnClickPendingIntent(R.id.cancel, cancelIntentPending);

      // A tap on the running notification targets the free-up action; the completed states switch
      // this to the open-files target.
      sBuilder.setContentIntent(getPendingIntent(false));
    }
  }

  /**
   * Shows "Deleting files..", the percentage bar and the freed size. At exactly 100 it switches to
   * "Delete completed" and clears showNotification, but this call still posts the final state.
   */
  public void updateDeleteProgress(long totalSize, long deletedSize) {
    if (showNotification) {
      remoteViews.setTextViewText(R.id.title, "Deleting files..");
      remoteViews.setViewVisibility(R.id.cancel, View.VISIBLE);

      int progress = 0;
      if (totalSize != 0L) {
        progress = (int) Math.ceil(deletedSize * 100 / totalSize);
      }
      JioLog.d(JioDeviceFreeupNotifications.class.getCanonicalName(),
          "@@@ delete percent " + progress);

      if (progress == 100) {
        remoteViews.setTextViewText(R.id.title, "Delete completed");
        sBuilder.setAutoCancel(true);
        remoteViews.setProgressBar(R.id.progress, 100, 100, false);
        remoteViews.setViewVisibility(R.id.cancel, View.GONE);
        sBuilder.setOngoing(false);
        sBuilder.setContentIntent(getPendingIntent(true));
        showNotification = false;
      }
      // Runs after the completion block too, setting the same value again.
      remoteViews.setProgressBar(R.id.progress, 100, progress, false);
      int fSize = (int) JioUtils.getAggregatedSpace(deletedSize);
      String stSize = JioUtils.getAggregatedSpaceInStr(deletedSize);
      remoteViews.setTextViewText(R.id.subtitle, (fSize + " " + stSize.toUpperCase() + " freed up"));

      mNotificationManager.notify(10043, sBuilder.build());

    }
  }

  public boolean isShowNotification() {
    return showNotification;
  }
}
