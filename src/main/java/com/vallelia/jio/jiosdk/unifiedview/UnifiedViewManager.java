/*
 * Runs two background jobs and reports each to a caller-supplied ResultReceiver: a scan that sizes
 * images, audio, video and documents through UnifiedViewManager2, and a free-up pass that deletes
 * files through FreeUpSpaceHelper. prepare starts PrepareTask, whose background thread calls
 * start; the loader then reports through unifiedListener, which forwards bundles to statusReceiver
 * and stores a running total in AMPreferences. freeUpSpace starts FreeUpSpaceTask, which gets the
 * file list from the helper, deletes the files one at a time, adds each freed size to the helper's
 * status and publishes progress to the preferences, the notification and freeUpReceiver. Starting
 * either job again cancels the earlier task of the same kind, and isInProgress can reattach a
 * receiver to a job that is still running.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioDeviceFreeupNotifications;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnifiedViewManager implements IUnifiedView {
    /**
     * The fixed set of sections that start passes to the loader, in this order.
     */
    private List<DataClass> dataClasses = Arrays.asList(DataClass.Images, DataClass.Audio, DataClass.Video, DataClass.Document);
    private Context context;
    private ResultReceiver statusReceiver;
    private ResultReceiver freeUpReceiver;
    private UnifiedViewManager2 unifiedViewLoader;
    private FreeUpSpaceHelper freeUpHelper;
    private List<JioFile> filesToDelete;
    private PrepareTask prepareTask;
    private FreeUpSpaceTask freeUpTask;
    private Set<UnifiedViewInterrupt> interrupts = new HashSet<>();
    private IDBController dbController;
    /**
     * Set on each scan progress callback to images + audio + videos + documents + freed space; for
     * example 100 + 20 + 300 + 30 + 0 gives 450. The free-up notifications receive it as the total
     * alongside the bytes freed so far.
     */
    private long freeMemTotalSize = 0;

    /**
     * Field initializers run before this body, so unifiedListener and freeUpListener are already
     * non-null when they are handed to the two helpers.
     */
    public UnifiedViewManager(Context context, IDBController dbController) {
        this.context = context;
        this.dbController = dbController;
        unifiedViewLoader = new UnifiedViewManager2(unifiedListener, this.context, dbController);
        freeUpHelper = new FreeUpSpaceHelper(freeUpListener, this.context, this.dbController);

    }

    /**
     * Cancels any earlier prepare task so that one task owns statusReceiver. The receiver is
     * stored before the task starts, so the first callbacks can find it.
     */
    @Override
    public void prepare(ResultReceiver receiver) {
        if (prepareTask != null) {
            prepareTask.cancel(true);
            prepareTask = null;
        }
        statusReceiver = receiver;
        prepareTask = new PrepareTask(this);
        prepareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Result codes: 3001 start, 3002 progress, 3003 finish, 3004 error
    private IUnifiedListener unifiedListener = new IUnifiedListener() {

        @Override
        public void onError(String code) {
            // Clears the receiver after an error, so later callbacks from this run are dropped
            // until prepare or isInProgress sets a receiver again.
            if (statusReceiver != null) {
                Bundle b = new Bundle();
                b.putString("code", code);
                statusReceiver.send(3004, b);
            }
            statusReceiver = null;
        }

        @Override
        public void onFinish() {
            if (statusReceiver != null) {
                Bundle b = new Bundle();
                b.putParcelable("status", unifiedViewLoader.getStatus());
                statusReceiver.send(3003, b);
            }
            statusReceiver = null;
        }

        @Override
        public void onProgress(UnifiedViewStatus status) {
            // Reads the loader's own status rather than the argument. The total is recomputed and
            // persisted only while a receiver is attached, so a scan with no receiver leaves
            // freeMemTotalSize unchanged.
            if (statusReceiver != null) {
                Bundle b = new Bundle();
                b.putParcelable("status", unifiedViewLoader.getStatus());
                statusReceiver.send(3002, b);
                freeMemTotalSize= unifiedViewLoader.getStatus().getImagesSize()+unifiedViewLoader.getStatus().getAudioSize()+unifiedViewLoader.getStatus().getVideosSize()+unifiedViewLoader.getStatus().getDocumentSize()+unifiedViewLoader.getStatus().getFreeUpSpace();
                AMPreferences.putLong(context, "shared_pref_free_mem_total_size", freeMemTotalSize);

            }
        }

        @Override
        public void onStart() {
            if (statusReceiver != null) {
                // The start signal carries no bundle, unlike the other codes.
                statusReceiver.send(3001, null);
            }
        }
    };

    @Override
    public void start() {
        // Runs on the calling thread; prepare reaches it from PrepareTask's background thread.
        unifiedViewLoader.start(dataClasses, unifiedListener, false);
    }

    private IFreeUpSpaceListener freeUpListener = new IFreeUpSpaceListener() {

        // Resets the persisted in-progress flag and drops the helper status, so isInProgress then
        // reports the free-up job as idle.
        @Override
        public void onComplete(UnifiedViewStatus status) {
            if (freeUpReceiver != null) {
                Bundle b = new Bundle();
                b.putParcelable("status", status);
                freeUpReceiver.send(3003, b);
            }
            AMPreferences.putBoolean(context, "shared_pref_free_mem_in_progress", false);
            freeUpHelper.setStatus(null);
            freeUpReceiver = null;
        }

        @Override
        public void onError(String code) {
            if (freeUpReceiver != null) {
                Bundle b = new Bundle();
                b.putString("code", code);
                freeUpReceiver.send(3004, b);
            }
            AMPreferences.putBoolean(context, "shared_pref_free_mem_in_progress", false);
            freeUpHelper.setStatus(null);
            freeUpReceiver = null;
        }


        @Override
        public void onProgress(UnifiedViewStatus status) {
            if (freeUpReceiver != null) {
                // A null status produces no progress message.
                if (status!=null){
                    Bundle b = new Bundle();
                    b.putParcelable("status", status);
                    freeUpReceiver.send(3002, b);
                }
            }
        }

        @Override
        public void onStart() {
            if (freeUpReceiver != null) {
                Bundle b = new Bundle();
                b.putParcelable("status", freeUpHelper.getStatus());
                freeUpReceiver.send(3001, b);
                // The persisted in-progress flag is set to true only when a receiver is attached
                // at start.
                AMPreferences.putBoolean(context, "shared_pref_free_mem_in_progress", true);
            }
        }
    };

    @Override
    public UnifiedViewStatus status() {
        return unifiedViewLoader.getStatus();
    }

    @Override
    public void stop() {
        if (prepareTask != null) {
            prepareTask.cancel(true);
            prepareTask = null;
        }
        // Dropping the loader status makes isInProgress treat the scan as idle.
        unifiedViewLoader.setStatus(null);
        statusReceiver = null;
    }

    @Override
    public void stopDeleteProgress() {
        // Posts the cancel notification with the scan total and the bytes freed so far, then
        // cancels the task. The delete loop checks for cancellation before each file, so the file
        // being deleted at that moment is still finished. The receiver is cleared even when no
        // task is running.
        if (freeUpTask != null) {
            if (freeUpHelper!=null&&freeUpHelper.getStatus()!=null){
                JioDeviceFreeupNotifications.getInstance(context).cancelDeleteProgress(freeMemTotalSize,freeUpHelper.getStatus().getFreeUpSpace());
                freeUpHelper.getStatus().setInProgress(false);
            }
            freeUpTask.cancel(true);
            freeUpTask = null;
            AMPreferences.putBoolean(context, "shared_pref_free_mem_in_progress", false);
        }
        freeUpReceiver = null;
    }

    @Override
    public void setInterrupt(UnifiedViewInterrupt interrupt) {

    }

    /**
     * Keeps the list in the field as well as returning it.
     */
    private List<JioFile> prepareFilesToDelete() {
        filesToDelete = freeUpHelper.prepare();
        return filesToDelete;
    }

    private boolean deleteFileAndUpdateDb(JioFile file) {
        boolean result = freeUpHelper.deleteFileAndUpdateDB(file);
        return result;
    }

    @Override
    public void freeUpSpace(ResultReceiver receiver) {
        // Cancels any earlier free-up task; the new receiver replaces the old one before the new
        // task's onPreExecute calls onStart.
        if (freeUpTask != null) {
            freeUpTask.cancel(true);
            freeUpTask = null;
        }
        freeUpReceiver = receiver;
        freeUpTask = new FreeUpSpaceTask(this);
        freeUpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public boolean isInProgress(ResultReceiver receiver) {
        // Checks both jobs and attaches the receiver to whichever one is running, or to both when
        // both are running. Returns false when neither status exists.
        boolean isUnifiedViewLoaderInProgress = false;
        boolean isFreeUpSpaceHelperInProgress = false;
        if (unifiedViewLoader.getStatus() != null) {
            isUnifiedViewLoaderInProgress = unifiedViewLoader.getStatus().isInProgress();
            if (isUnifiedViewLoaderInProgress && receiver != null) {
                statusReceiver = receiver;
            }
        }
        if (freeUpHelper.getStatus() != null) {
            isFreeUpSpaceHelperInProgress = freeUpHelper.getStatus().isInProgress();
            if (isFreeUpSpaceHelperInProgress && receiver != null) {
                freeUpReceiver = receiver;
            }
        }
        if (isUnifiedViewLoaderInProgress || isFreeUpSpaceHelperInProgress)
            return true;

        return false;
    }

    @Override
    public void prepare() {

    }

    /**
     * Lets the static nested tasks reach the private listener.
     */
    private IFreeUpSpaceListener getFreeUpListener() {
        return freeUpListener;
    }

    /**
     * Static, so it holds its manager only through the explicit field.
     */
    public static class PrepareTask extends AsyncTask<Void, Void, Void> {

        private UnifiedViewManager manager;

        private PrepareTask(UnifiedViewManager viewHelper) {
            this.manager = viewHelper;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // The whole scan runs here, on a thread-pool thread.
            manager.start();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Deletes the prepared files and reports the cumulative freed size, taken from the helper
     * status rather than from the published values.
     */
    public static class FreeUpSpaceTask extends AsyncTask<Void, Long, Boolean> {
        private UnifiedViewManager manager;

        private FreeUpSpaceTask(UnifiedViewManager manager) {
            this.manager = manager;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the start message and the
            // in-progress flag come before any deletion.
            manager.getFreeUpListener().onStart();
        }

        @Override
        public void onProgressUpdate(Long... values) {
            report(values);
        }

        /**
         * The published values are not read here; the freed total is read again from the helper
         * status, which is stored in preferences and pushed to the notification and the listener.
         */
        public void report(Long... values) {
            super.onProgressUpdate(values);
            if (manager.getFreeUpListener() != null) {
                AMPreferences.putLong(manager.context, "shared_pref_free_mem_deleted_size", manager.freeUpHelper.getStatus().getFreeUpSpace());
                JioDeviceFreeupNotifications.getInstance(manager.context).updateDeleteProgress(manager.freeMemTotalSize, manager.freeUpHelper.getStatus().getFreeUpSpace());
                manager.getFreeUpListener().onProgress(manager.freeUpHelper.getStatus());
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            List<JioFile> filesToDelete = manager.prepareFilesToDelete();
            for (int i = 0; i < filesToDelete.size(); i++) {
                // When cancelled, the task returns early. AsyncTask then calls onCancelled rather
                // than onPostExecute, so neither onComplete nor onError runs.
                if (isCancelled()) {
                    return false;
                }
                JioFile file = filesToDelete.get(i);
                if (manager.deleteFileAndUpdateDb(file)) {
                    // Only successful deletions are counted. For example, files of 2048 and 1024
                    // bytes take the total from 0 to 2048 and then to 3072, and one progress
                    // update is published after each.
                    manager.freeUpHelper.getStatus().setFreeUpSpace(manager.freeUpHelper.getStatus().getFreeUpSpace() + file.getFileNativeSize());
                    publishProgress(manager.freeUpHelper.getStatus().getFreeUpSpace());
                }
            }
            Context context = manager.context;
            // Rescans the external storage root after deleting, so MediaStore can catch up with
            // the removed files. The completion callback does nothing.
            MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            return true;
        }

        @Override
        public void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // Runs on the main thread and marks the status as idle before the listener is told.
            manager.freeUpHelper.getStatus().setInProgress(false);
            if (isSuccess) {
                if (manager.getFreeUpListener() != null) {
                    manager.getFreeUpListener().onComplete(manager.freeUpHelper.getStatus());
                }
            } else {
                if (manager.getFreeUpListener() != null) {
                    manager.getFreeUpListener().onError("Something went wrong");
                }
            }
        }
    }
}
