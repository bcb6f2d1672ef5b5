/*
 * Decides whether to post a local notification suggesting the user share recently uploaded camera
 * photos. Remote config supplies the on/off flag, the look-back window in days and the minimum
 * file count. The constructor obtains the database, user information, HTTP and notification
 * managers from the environment. checkLastUploadedFiles lists camera images newer than the window
 * and asks the database which were uploaded; when enough were, it stores a notification record and
 * shows a system notification. When the remote flag is off, it instead cancels the periodic media
 * work and clears its stored scheduling state.
 */
package com.vallelia.jio.jiosdk.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.environment.AbstractEnvironment;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;
import com.vallelia.jio.jiosdk.util.LocalNotificationManager;

import java.util.ArrayList;

/*
 * Controller that checks recently uploaded camera images and notifies the user about them.
 */
public class JioMediaController {

    // notificationManager object field
    private INotificationManager notificationManager;
    // userInformation object field
    private IAuthentication.IUserInformationManager userInformation;
    // dbController object field
    private IDBController dbController;
    // httpManager object field
    private IHttpManager httpManager;
    // environment object field
    private final AbstractEnvironment environment;
    // Context object field
    private final Context context;

    /**
     * constructor of the class initializes the objects
     *
     * @param context     of type Context
     * @param environment of type AbstractEnvironment
     */
    public JioMediaController(Context context, AbstractEnvironment environment) {
        this.environment = environment;
        this.context = context;
        // Order matters: each manager is built from those created before it, so the database
        // controller comes first and the notification manager last.
        dbController = environment.getDBController(context);
        userInformation = environment.getUserInformation(context, dbController);
        httpManager = environment.getHttpManager(context, userInformation);
        notificationManager = environment.getNotificationManager(context, dbController, httpManager);
    }

    /**
     * Cancels the work registered as "media_job_scheduler" and resets its entries in the sync
     * preferences file so the added flag reads false and the duration 0; apply writes them
     * asynchronously.
     */
    private void resetMediaJobSchedule(){
        JioWorkManagerUtil.INSTANCE.cancelWork(context, "media_job_scheduler");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("com.vallelia.jio.jiosdk.IS_MEDIA_JOB_SCHEDULER_ADDED", false);
        editor.putLong("com.vallelia.jio.jiosdk.TIME_DURATION",0);
        editor.apply();

    }
    /**
     * Remote config is read on every call, so a changed flag, window or count takes effect at the
     * next check.
     */
    public void checkLastUploadedFiles(){

        if(FileOperationCache.getInstance().getRemoteConfigWrapper().getBoolean("android_photo_click_notify_available")){
            // The long first factor keeps the product from overflowing int; e.g. 7 days gives
            // 604800000 ms, so the cutoff is one week before now.
            long lastDays = 24L * 3600 * 1000 * FileOperationCache.getInstance().getRemoteConfigWrapper().getLong("android_photo_click_notify_duration"); // configured days in milliseconds
            long currentTime = System.currentTimeMillis();
            long lastTime = currentTime - lastDays;
            // The cutoff reaches getCameraImages as a decimal string of epoch milliseconds.
            StringBuilder minTime = new StringBuilder();
            minTime.append(lastTime).append("");

            ArrayList<String> mListOfFiles = JioUtils.getCameraImages(context, minTime.toString());

            // Narrows the recent camera images to those the database reports as uploaded.
            ArrayList<JioFile> mListOfUploadedFiles = dbController
                    .getFilesWhichUploaded(mListOfFiles);

            long files_count_flag = FileOperationCache.getInstance().getRemoteConfigWrapper().getLong("android_photo_click_notify_number_of_files");


            // Needs at least one uploaded file and at least the configured count: with a count of
            // 3, two uploaded files post nothing, and a count of 0 still needs one file.
            if(mListOfUploadedFiles.size()>0 && mListOfUploadedFiles.size() >= files_count_flag){

                /* create object of JioNotification to show notification to user */
                JioNotification mJioNotification = new JioNotification();

                mJioNotification.mNotificationCode = JioConstant.JioNotificationCode.newFilesToShare;

                mJioNotification.mNotificationMessage = context.getString(R.string.share_uploaded_image);

                mJioNotification.mIsLocal = true;

                mJioNotification.mNotificationTime = currentTime;

                mJioNotification.mStatus = "U";

                // The first uploaded file's transcode URL becomes the notification image.
                mJioNotification.mNotificationImageUrl = mListOfUploadedFiles.get(0).mImageTranscodeUrl;

                mJioNotification.mPriority = JioNotification.PRIORITY_HIGH;

                // The extra, the id and the last argument of showLocalMediaNotification all use
                // the same current-time string.
                mJioNotification.mNotificationExtra = currentTime+"";

                mJioNotification.mNotificationId = currentTime+"";

                // The record is stored through the notification manager and then shown as a system
                // notification, which receives all recent camera images, not only the uploaded
                // ones.
                notificationManager.addLocalNotification(mJioNotification, null);
                JioAnalyticUtil.postLocalSuggestionSent(context.getApplicationContext());
                LocalNotificationManager.getInstance(context).showLocalMediaNotification(context, 7917, context.getString(R.string.share_uploaded_image), context.getString(R.string.app_name), mListOfFiles, currentTime+"");

            }
        }else {
            // With the feature switched off remotely, the scheduled media check is cancelled and
            // its stored state reset.
            resetMediaJobSchedule();
        }


    }
}
