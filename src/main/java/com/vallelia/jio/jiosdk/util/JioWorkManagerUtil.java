/*
 * Schedules background jobs through WorkManager. Every job runs the same worker class,
 * JioJobSchedulerManager, and jobs differ only in the action string stored under the key
 * "workSchedulerAction", the unique work name, the timing and the constraints. Each scheduling
 * method builds input data with getInputData, pairs it with a constraint set and builds a one-time
 * or periodic request. It then enqueues the request as unique work, so a repeated call either
 * keeps or replaces the pending job, depending on the existing-work policy. The singleton keeps no
 * per-call state, and cancelWork removes unique work by name.
 */
package com.vallelia.jio.jiosdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.vallelia.jio.jiosdk.service.JioJobSchedulerManager;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper class which provides methods to set the constraints and work to the Work Manager.
 */
public final class JioWorkManagerUtil {

    /**
     * Shared singleton; the private constructor keeps it the only instance, and every method is
     * called through it.
     */
    public static final JioWorkManagerUtil INSTANCE = new JioWorkManagerUtil();

    @Nullable
    private static final PeriodicWorkRequest request = null;

    private JioWorkManagerUtil() {
    }


    @Nullable
    public final PeriodicWorkRequest getRequest() {
        return request;
    }

    /**
     * Cancels whatever unique work is enqueued under the given name. Pass a unique work name such
     * as "321", not a tag. Any exception is swallowed, for example the IllegalStateException
     * WorkManager.getInstance throws when WorkManager is not initialized, so the caller gets no
     * sign that nothing was cancelled.
     */
    public final void cancelWork(@NotNull Context context, @NotNull String tag) {
        // Kotlin-style null checks: each throws at once if the argument is null, before
        // WorkManager is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        try {
            WorkManager.getInstance(context).cancelUniqueWork(tag);
        } catch (Exception ignored) {
        }
    }

    /**
     * Requires any connected network and nothing else. Several scheduling methods share it, while
     * others build an identical or different constraint set inline, so changing this one does not
     * affect those.
     */
    @NotNull
    public final Constraints getConstraints$jiosdk_flavorCommonRelease() {
        Constraints constraints = (new Constraints.Builder())
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // The expression check throws if the builder returned null; the message text is only the
        // source expression used for the error.
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        return constraints;
    }

    /**
     * Wraps a single key/value pair as the worker's input data. All callers here pass
     * "workSchedulerAction" as the key, so the value is what tells the shared worker which job it
     * is running.
     */
    @NotNull
    public final Data getInputData$jiosdk_flavorCommonRelease(@NotNull String action_key, @NotNull String action_value) {
        Intrinsics.checkNotNullParameter(action_key, "action_key");
        Intrinsics.checkNotNullParameter(action_value, "action_value");
        Data data = new Data.Builder()
                .putString(action_key, action_value)
                .build();
        Intrinsics.checkNotNullExpressionValue(data, "Data.Builder()\n         \u2026\n                .build()");
        return data;
    }

    /**
     * One-time job that waits 300 seconds (5 minutes) before it becomes eligible to run, and only
     * runs while a network is connected.
     */
    public final void rescheduleBackupCompleteNotification(@NotNull Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "BACKUP_COMPLETE_NOTIFICATION");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder) (new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class))
                .setInputData(data))
                .setInitialDelay(300, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 600, TimeUnit.SECONDS)
                .setConstraints(getConstraints$jiosdk_flavorCommonRelease())
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026                 .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // KEEP means a second call while this job is still pending or running is ignored, so the
        // 5-minute delay is not restarted by repeated calls.
        WorkManager.getInstance(mContext)
                .enqueueUniqueWork("BACKUP_COMPLETE_NOTIFICATION", ExistingWorkPolicy.KEEP, workRequest);
    }

    /**
     * Daily auto-backup job, repeating while a network is connected.
     */
    public final void scheduleAutoBackupSerivce(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "JioAutobackupService");
        // Interval 86400 s is 24 hours and flex 900 s is 15 minutes, so each run is placed in the
        // last 15 minutes of every 24-hour period.
        PeriodicWorkRequest request = ((PeriodicWorkRequest.Builder)
                new PeriodicWorkRequest.Builder(JioJobSchedulerManager.class, 86400L,
                        TimeUnit.SECONDS, 900L, TimeUnit.SECONDS)
                .setInputData(data))
                .setConstraints(this.getConstraints$jiosdk_flavorCommonRelease())
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "PeriodicWorkRequest.Buil\u2026\n                .build()");
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) request;
        // KEEP leaves an existing periodic job with this name and its schedule untouched, so
        // calling this on every app start does not push the next run further away.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("JioAutobackupService", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    /**
     * Runs the same auto-backup action once, 3 seconds after enqueue and once a network is
     * connected, separately from the daily periodic job.
     */
    public final void scheduleAutoBackupSerivceOneTime(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "JioAutobackupService");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setInputData(data))
                .setInitialDelay(3, TimeUnit.SECONDS)
                .setConstraints(this.getConstraints$jiosdk_flavorCommonRelease())
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026                 .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // The unique name here is "workSchedulerAction", not the "JioAutobackupService" name of
        // the periodic job, so the one-time and periodic jobs never replace each other. With KEEP,
        // a call while a one-time run is still pending is dropped.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("workSchedulerAction", ExistingWorkPolicy.KEEP, workRequest);
    }

    /**
     * One-time job that fires when the contacts provider reports a change, and only with a
     * connected network.
     */
    public final void setContactJobScheduler(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "contact_backup_scheduler");
        // A content URI trigger only starts the job after a change notification arrives. The true
        // flag also counts changes to descendant URIs of the contacts URI.
        Constraints constraints = (new Constraints.Builder())
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .addContentUriTrigger(ContactsContract.Contacts.CONTENT_URI, true)
                .build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setConstraints(constraints))
                .setInputData(data)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026\n                .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // REPLACE cancels any pending contact job and enqueues this one, so each call re-arms a
        // fresh trigger.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("contact_backup_scheduler", ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * delayInterval is in milliseconds and only postpones the first eligible moment; the job
     * itself runs once.
     */
    @RequiresApi(
            api = 21
    )
    public final void setContentInfoUploadJobScheduler(@NotNull Context context, long delayInterval) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "54444");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setInputData(data))
                .setInitialDelay(delayInterval, TimeUnit.MILLISECONDS)
                .setConstraints(this.getConstraints$jiosdk_flavorCommonRelease())
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026                 .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // The action value and the unique name are both "54444". With KEEP, a call while one is
        // pending keeps the old request and its old delay, so a shorter or longer delayInterval
        // takes effect only after that job finishes.
        WorkManager.getInstance(context).enqueueUniqueWork("54444", ExistingWorkPolicy.KEEP, workRequest);
    }

    /**
     * Periodic folder backup whose repeat interval and initial delay are both delayInterval
     * milliseconds, so the first run comes no sooner than one full interval after enqueue.
     */
    public final void setFolderBackupScheduler(@NotNull Context context, long delayInterval) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "folder_backupscheduler");
        // WorkManager raises intervals below 15 minutes to 15 minutes. For example, 60000 ms (1
        // minute) runs at most once every 900000 ms.
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(JioJobSchedulerManager.class, delayInterval,
                        TimeUnit.MILLISECONDS)
                .setInputData(data)
                .setConstraints(this.getConstraints$jiosdk_flavorCommonRelease())
                .setInitialDelay(delayInterval, TimeUnit.MILLISECONDS)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "PeriodicWorkRequest.Buil\u2026\n                .build()");
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) request;
        // REPLACE cancels the existing periodic job and starts a new schedule, so every call
        // resets the wait to a full delayInterval.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("folder_backupscheduler", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Periodic job under the name and action "321", with interval and first delay both
     * delayInterval milliseconds and a connected network required.
     */
    public final void setFreeUpSpaceNotificationScheduler(@NotNull Context context, long delayInterval) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cancels the job by name first; the REPLACE enqueue below then installs the new schedule
        // under the same name.
        cancelWork(context, "321");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "321");
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(JioJobSchedulerManager.class, delayInterval, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .setConstraints(this.getConstraints$jiosdk_flavorCommonRelease())
                .setInitialDelay(delayInterval, TimeUnit.MILLISECONDS)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "PeriodicWorkRequest.Buil\u2026\n                .build()");
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) request;
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("321", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * One-time job under the action and name "5577", runnable as soon as a network is connected;
     * it has no delay and no content trigger.
     */
    public final void setJobForNightTimeLte(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "5577");
        Constraints constraints = (new Constraints.Builder())
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setConstraints(constraints))
                .setInputData(data)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026\n                .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // REPLACE drops any still-pending "5577" job, so only the latest call's request stays
        // enqueued.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("5577", ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Enqueues nothing unless the remote config flag "android_photo_click_notify_available" is
     * true; when it is false, the shared preferences below are not written either.
     */
    public final void setMediaJobScheduler(@NotNull Context context, int delayInterval, long timeDuration) {
        Intrinsics.checkNotNullParameter(context, "context");
        FileOperationCache instance = FileOperationCache.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FileOperationCache.getInstance()");
        boolean media_level_job_scheduler = instance.getRemoteConfigWrapper().getBoolean("android_photo_click_notify_available");
        if(media_level_job_scheduler) {
            Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "media_job_scheduler");
            Constraints constraints = (new Constraints.Builder())
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026                 .build()");
            // The int delayInterval, in milliseconds, is widened to long. It is used both as the
            // repeat interval (raised to at least 15 minutes by WorkManager) and as the initial
            // delay.
            PeriodicWorkRequest request = ((PeriodicWorkRequest.Builder)
                    (new PeriodicWorkRequest.Builder(JioJobSchedulerManager.class,
                            (long) delayInterval, TimeUnit.MILLISECONDS))
                    .setInputData(data)).setConstraints(constraints)
                    .setInitialDelay((long) delayInterval, TimeUnit.MILLISECONDS)
                    .build();
            Intrinsics.checkNotNullExpressionValue(request, "PeriodicWorkRequest.Buil\u2026                 .build()");
            PeriodicWorkRequest workRequest = (PeriodicWorkRequest) request;
            WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork("media_job_scheduler", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            // to add flag in sharedPref that async worker already exists
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026    Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
            editor.putBoolean("com.vallelia.jio.jiosdk.IS_MEDIA_JOB_SCHEDULER_ADDED", true);
            editor.putLong("com.vallelia.jio.jiosdk.TIME_DURATION", timeDuration);
            // apply writes asynchronously, so a read right after this call in the same process
            // sees the values, but a crash before the disk write can lose them.
            editor.apply();
        }
    }


    /**
     * One-time job that starts when any listed media store collection changes. The tag argument is
     * checked for null only; the unique name is fixed.
     */
    public final void setMediaObserverForUnifiedView(@NotNull Context context, @NotNull String tag){
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "media_observer_scheduler_unified_view");
        // No network is required, because the job reacts to local media changes. Each trigger
        // covers the images, video, audio and generic file collections on both external and
        // internal volumes, including descendant URIs.
        Constraints constraints = (new Constraints.Builder())
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .addContentUriTrigger(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Video.Media.INTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Files.getContentUri("external"), true)
                .addContentUriTrigger(MediaStore.Files.getContentUri("internal"), true)
                .build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setConstraints(constraints))
                .setInputData(data)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026\n                .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // With APPEND_OR_REPLACE, the new request waits for any unfinished work under this name.
        // If that work failed or was cancelled, it is replaced, so the new request still runs.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("media_observer_scheduler_unified_view", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest);
    }


    /**
     * Same media-change trigger set and worker as the unified-view variant, but with its own
     * action value and unique name, so the two jobs can be armed independently.
     */
    public final void setMediaObserverJobSchedule(@NotNull Context context, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "media_observer_scheduler");
        Constraints constraints = (new Constraints.Builder())
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .addContentUriTrigger(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Video.Media.INTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Files.getContentUri("external"), true)
                .addContentUriTrigger(MediaStore.Files.getContentUri("internal"), true)
                .build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setConstraints(constraints))
                .setInputData(data)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026\n                .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // REPLACE here, unlike APPEND_OR_REPLACE in the unified-view variant, cancels a pending
        // observer job instead of queueing behind it, so at most one job with this name is
        // enqueued.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("media_observer_scheduler", ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * One-time job that becomes eligible 30 seconds after enqueue, once a network is connected.
     */
    public final void setNetworkRecurringAlarm(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Data data = this.getInputData$jiosdk_flavorCommonRelease("workSchedulerAction", "network_change_scheduler");
        Constraints constraints = (new Constraints.Builder())
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        OneTimeWorkRequest request = ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(JioJobSchedulerManager.class)
                .setInputData(data))
                .setInitialDelay(30, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build\u2026                 .build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) request;
        // KEEP ignores calls while a "network_change_scheduler" job is pending or running, so a
        // burst of calls produces a single run.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("network_change_scheduler", ExistingWorkPolicy.KEEP, workRequest);
    }
}
