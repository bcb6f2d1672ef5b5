package com.vallelia.jio.jiosdk.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.upload.JioUploadQueue;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Mediator object used for handling all the states emitted by Upload feature, also some of the UI are handled here
 */
public class JioUploadNotifications {



    public static final String TAG = "com.vallelia.jio.jiosdk.util.JioUploadNotifications";
    private static JioUploadNotifications sInstance;
    private NotificationManager mNotificationManager;
    private NotificationChannel notificationChannel;
    private static NotificationCompat.Builder sBuilder;
    /**
     * The map and builder are static, so they are shared by every caller of this class.
     */
    private static ConcurrentHashMap<String, JioUploadQueue> sJioUploadQueueMap = new ConcurrentHashMap<>();
    private Context mContext;
    private double currAllFilesProgress = 0.0;
    private Calendar nowTime = Calendar.getInstance();
    private boolean isFileUploadsComplete;


    /**
     * Not to use this as default constructor. it will be private and only called when getInstance method gets called.
     */
    private JioUploadNotifications(Context context) {
        initNotificationManager(context);
        createNotificationChannel();
    }

    /**
     * Cancels the upload notification once every queued item has either completed or failed.
     *
     * @return true if the notification was cancelled
     */
    private boolean checkIfNotificationCompleted() {

        JioLog.d(TAG, "checkIfNotificationCompleted");
        // This counts every entry in the map, whatever its status, not only uploaded ones.
        int uploadedCount = sJioUploadQueueMap.size();

        if (uploadedCount > 0) {

            int errorItems = getNumberOfUploadedItems(JioUploadQueue.UploadStatus.ERROR);
            int completedCount = getNumberOfUploadedItems(JioUploadQueue.UploadStatus.COMPLETE);
            int totalItems = errorItems + completedCount;

            if (totalItems < uploadedCount) {
                return false;
            }

        }


        // Notification 718 is cancelled only when every entry in the map is COMPLETE or ERROR. An
        // empty map skips the count and cancels at once.
        mNotificationManager.cancel(718);
        return true;
    }

    /**
     * Get the single instance of the JioUploadNotifications, creating it on first use.
     */
    public static JioUploadNotifications getInstance(Context context) {

        // The instance is created on first call and keeps that call's context. The context passed
        // on later calls is ignored.
        if (sInstance == null) {
            sInstance = new JioUploadNotifications(context);
        }

        return sInstance;
    }


    /**
     * Builds the pending intent opened from an upload notification on completion or error
     *
     * @param isError whether the upload failed.
     * @param dataPacket fetch the data from the data packet
     * @param error Error status Type
     */
    private PendingIntent getPendingIntent(boolean isError, ISdkEventInterface.UploadDataPacket dataPacket, SdkEvents.EventsStatus error) {
        Intent intent;
        // The deep-link URI depends on the build flag. The extras below are added the same way for
        // both links.
        if (!BuildConfig.IS_LORLANIA_SDK_BUILD) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("cloud://cloudapp.example/MyFiles"));
        } else {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("meetapp://meetapp.example/upload"));
        }

        String parentFolderId = "";
        String fileName = "";
        String fileTarget = "";
        // A null packet leaves folder id, target and file name as empty strings in the extras.
        if(dataPacket != null) {
            parentFolderId = dataPacket.getParentFolderKey();
            fileTarget = dataPacket.mObjectType;
            fileName = dataPacket.getFileName();
        }

        intent.putExtra("IS_FROM_ANDROID_O", true);
        intent.putExtra("ACTION_NAME", "android.intent.action.OPEN_FILE_TARGET");
        intent.putExtra("board_or_folder_id", parentFolderId);
        intent.putExtra("IS_UPLOAD_FAILED", isError);
        intent.putExtra("FILE_UPLOAD_TARGET", fileTarget);
        intent.putExtra("FILE_NAME", fileName);

        // The channel id extra is added only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        }

        if (isError) {

            // Only quota-full and already-present errors are forwarded by name. Every other error
            // is sent as "UPLOAD_ERROR".
            if (SdkEvents.EventsStatus.FILE_UPLOAD_QUOTA_FULL == error) {
                intent.putExtra("UPLOAD_ERROR", SdkEvents.EventsStatus.FILE_UPLOAD_QUOTA_FULL.toString());
            } else if (SdkEvents.EventsStatus.FILE_ALREADY_PRESENT_ERROR == error) {
                intent.putExtra("UPLOAD_ERROR", SdkEvents.EventsStatus.FILE_ALREADY_PRESENT_ERROR.toString());
            } else {
                intent.putExtra("UPLOAD_ERROR", "UPLOAD_ERROR");
            }
            // Time based request code so each error notification gets its own pending intent
            long time = new Date().getTime();
            // The time is positive, so the remainder falls in 0..Integer.MAX_VALUE - 1 and fits an
            // int. For example, 1,700,000,000,000 % 2,147,483,647 = 1,340,435,223.
            int id = (int) (time % Integer.MAX_VALUE);
            return PendingIntent.getActivity(mContext, id, intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));

        }
        // All non-error notifications share request code 1001, so they map to one PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with the latest packet's values.
        return PendingIntent.getActivity(mContext, 1001, intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void initNotificationManager(Context context) {

        mContext = context;

        // The system service is fetched only once. The context is still replaced on each call.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

    }

    /**
     * Updates the progress data of notification
     *
     * @param isPaused Pause Status
     * @param builder NotificationCompat Builder object
     * @param notificationId Notification ID of Notification
     */
    private void updateProgressStatus(boolean isPaused, NotificationCompat.Builder builder, int notificationId) {


        int uploadedItems = sJioUploadQueueMap.size();

        // With nothing queued, the notification is removed and the method returns before the size
        // division below.
        if (uploadedItems <= 0) {
            mNotificationManager.cancel(718);
            return;
        }


        double currentSize = getSizeOfUploadedItems();
        double queuedSize = getSizeOfQueuedItems();
        double uploadedCount = getNumberOfUploadedItems(JioUploadQueue.UploadStatus.COMPLETE);
        double totalCount = sJioUploadQueueMap.size();
        double uploadingItems = getNumberOfUploadedItems(JioUploadQueue.UploadStatus.ERROR);

        // This is the percentage of bytes done. For example, 30 done of 120 queued gives 25. If
        // queuedSize is 0, the division yields NaN (cast to 0) or Infinity (cast to
        // Integer.MAX_VALUE).
        builder.setProgress(100, (int) ((currentSize / queuedSize) * 100), false);

        String statusContent = "";

        // Items still pending are those neither COMPLETE nor ERROR. For example, 5 total, 2
        // complete and 1 failed leave 2 remaining.
        int items = Math.round((float) totalCount) - (Math.round((float) uploadedCount) + (int) uploadingItems);
        int itemsUploaded = Math.round((float) uploadedCount);
        String fileAddedString;

        // The plural form is used for more than one uploaded item. Both 0 and 1 take the singular.
        if (Math.round((float) uploadedCount) > 1) {
            fileAddedString = mContext.getString(R.string.folder_item_count_plural);
        } else {
            fileAddedString = mContext.getString(R.string.folder_item_count_singular);
        }

        String fileInQueueString;

        // The singular form is used only for exactly 1, so a count of 0 takes the plural.
        if (items == 1) {
            fileInQueueString = mContext.getString(R.string.folder_item_count_singular);
        } else {
            fileInQueueString = mContext.getString(R.string.folder_item_count_plural);
        }


        // A one-item queue always shows only the remaining line, even "0 ... remaining" after that
        // item finishes.
        if (Math.round((float) totalCount) == 1) {
            statusContent = items + " " + fileInQueueString + " " + mContext.getString(R.string.remaining);
        } else {
            if (items > 0) {
                statusContent = items + " " + fileInQueueString + " " + mContext.getString(R.string.remaining);
            }

            // The uploaded line goes after the remaining line. A newline is added only when a
            // remaining line exists.
            if (uploadedCount > 0) {
                if (!TextUtils.isEmpty(statusContent)) {
                    statusContent = statusContent.concat("\n");
                }
                statusContent = statusContent.concat(String.valueOf(itemsUploaded) + " ").concat(fileAddedString + " ").concat(mContext.getString(R.string.file_added));
            }
        }

        String title = isPaused ? mContext.getString(R.string.upload_status_paused) : mContext.getString(R.string.upload_status_progress);
        builder.setContentTitle(title);
        builder.setContentText(statusContent);
        builder.setChannelId("com.vallelia.jio.jiosdk.util.LocalNotificationManger");
        // nowTime is set once when this object is created, so every update shows the same
        // timestamp.
        builder.setWhen(nowTime.getTimeInMillis());

        mNotificationManager.notify(notificationId, builder.build());

        // This runs after posting. It cancels id 718 as soon as all entries are finished, even if
        // the post just made carried this progress.
        checkIfNotificationCompleted();
    }


    private void createNotificationChannel() {

    }

    public void onUploadQueued(ISdkEventInterface.UploadDataPacket sdkUploadDataPacket, Long transferId) {
    }

    public void onUploadPaused() {
    }


    public void onUploadProgress(Long uploadTotal, ISdkEventInterface.UploadDataPacket mediaFile) {
    }


    public void onUploadResumed(ISdkEventInterface.UploadDataPacket transferId) {
    }


    public void  onUploadError(ISdkEventInterface.UploadDataPacket uploadDataPacket, SdkEvents.EventsStatus error) {


    }


    public void onUploadQueued(List<ISdkEventInterface.UploadDataPacket> mediaUploadFile) {
    }


    public void onUploadCancelled(ISdkEventInterface.UploadDataPacket transferId) {


    }

    public void onUploadCompleted(ISdkEventInterface.UploadDataPacket transferId, JioFile file) {


    }

    /**
     * Items in upload Queue Hash Map size
     *
     * @return returns the number of items in the upload queue map
     */
    public int getUploadQueueCount() {
        if (sJioUploadQueueMap != null) {
            return sJioUploadQueueMap.size();
        }
        return 0;
    }


    /**
     * This method provides the size of the uploaded file size.
     * Uploaded files are those with status COMPLETE; the progress of files still uploading is added on top.
     */
    public double getSizeOfUploadedItems() {
        double totalSize = 0.0;

        Iterator hmIterator = sJioUploadQueueMap.entrySet().iterator();

        /**
         * Iterate through the hashmap and sum up the size of every upload file
         * which has transfer state as uploaded
         */
        while (hmIterator.hasNext()) {

            Map.Entry mapElement = (Map.Entry) hmIterator.next();
            JioUploadQueue mediaFileUpload = (JioUploadQueue) mapElement.getValue();

            if (mediaFileUpload.getFileStatus() == JioUploadQueue.UploadStatus.COMPLETE) {
                totalSize += mediaFileUpload.getFileSize();
            }


        }

        // The progress of files still uploading is added to the bytes of completed files.
        totalSize += currAllFilesProgress;

        return totalSize;

    }

    public int getNumberOfUploadedItems(JioUploadQueue.UploadStatus statusType) {
        int uploadedItemCount = 0;

        Iterator hmIterator = sJioUploadQueueMap.entrySet().iterator();

        /**
         * Iterate through the hashmap and count every upload file
         * whose status matches the requested one
         */
        while (hmIterator.hasNext()) {

            Map.Entry mapElement = (Map.Entry) hmIterator.next();
            JioUploadQueue mediaFileUpload = (JioUploadQueue) mapElement.getValue();

            // Only COMPLETE and ERROR are counted. Any other status asked for returns 0.
            switch (statusType) {
                case COMPLETE:
                    if (mediaFileUpload.getFileStatus() == JioUploadQueue.UploadStatus.COMPLETE) {
                        uploadedItemCount++;
                    }
                    break;

                case ERROR:
                    if (mediaFileUpload.getFileStatus() == JioUploadQueue.UploadStatus.ERROR) {
                        uploadedItemCount++;
                    }
                    break;

            }
        }

        return uploadedItemCount;

    }


    /**
     * This method returns the size of all media files queued
     */
    public double getSizeOfQueuedItems() {

        double totalSize = 0;

        if (sJioUploadQueueMap == null) {
            return 0.0;
        }

        Iterator hmIterator = sJioUploadQueueMap.entrySet().iterator();

        /**
         * Iterate through the hashmap and sum up the size of every queued upload file
         */
        while (hmIterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) hmIterator.next();
            JioUploadQueue jioUploadQueue = (JioUploadQueue) mapElement.getValue();
            totalSize += jioUploadQueue.getFileSize();
        }

        return totalSize;
    }


}
