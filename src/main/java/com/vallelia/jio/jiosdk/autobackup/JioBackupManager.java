/*
 * Drives automatic media backup over two local SQLite tables: a backlog of files waiting to
 * upload, and a folder_backup table that holds a per-folder allow flag. An uploader pulls work
 * through getNext. That method checks battery, network, quota, setup, sync and the on/off setting,
 * then locks one backlog row and returns it as a packet. finishPacket, retryPacket, cancelPacket,
 * clearPacket and savePacket later update or delete that row. PrepareBackLogTask fills the backlog
 * through the per-media helpers, and each status change goes through dispatchStatus, which also
 * queues a StatusRefreshTask. start must run first, since getNext hands out nothing while running
 * is false.
 */
package com.vallelia.jio.jiosdk.autobackup;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticsManager;
import com.vallelia.jio.jiosdk.autobackup.core.AudioBackupHelper;
import com.vallelia.jio.jiosdk.autobackup.core.DbHelper;
import com.vallelia.jio.jiosdk.autobackup.core.DocumentBackupHelper;
import com.vallelia.jio.jiosdk.autobackup.core.ImagesBackupHelper;
import com.vallelia.jio.jiosdk.autobackup.core.MediaBackupHelper;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.autobackup.core.VideoBackupHelper;
import com.vallelia.jio.jiosdk.autobackup.model.AutoUploadPacket;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.autobackup.model.PrepareStatus;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.LocalNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as both IBackupCallback and IBackupManager. This same instance is passed to
 * DbHelper.getInstance and to each AutoUploadPacket it creates.
 */
public class JioBackupManager implements IBackupCallback, IBackupManager {

    private final Context context;
    private final IDBController dbController;
    /**
     * True from start until stop, or until getNext finds no candidate row. While it is false,
     * getNext returns null before querying the backlog.
     */
    private boolean running;
    /**
     * Both listener setters assign only while the field is still null, so the first listener set
     * wins. start, however, overwrites statusListener unconditionally.
     */
    private BackupStatusListener prepareListener;
    private BackupStatusListener statusListener;

    /**
     * Set by start, or by checkDbUpgraded when an upgrade is pending. configure copies fields into
     * it only while running. When it is null, buildMediaSelection matches nothing and no day
     * filter is applied.
     */
    private BackupConfig backupConfig;
    /**
     * At most one live prepare task is kept. startPrepareTask reuses it until it is FINISHED, and
     * configure and cleanUp cancel it.
     */
    private PrepareBackLogTask prepareTask;
    private DbHelper dbHelper;
    /**
     * Because it is a set, pausing twice for the same cause needs only one resume. Any cause
     * present makes getNext return null and marks dispatched statuses as paused.
     */
    private Set<BackupInterrupt> interrupts = new HashSet<>(); // from network listener, low battery broadcasts or etc.
    /**
     * Both flags are reread from AMPreferences in checkDbUpgraded and getStatus. runDbUpgradeCheck
     * acts only when the first is true and the second is false.
     */
    private boolean upgradeUpdateDb;//db update has to be handled or not from preference
    private boolean upgradeDone;//db update done or not from preference
    private ArrayList<ISdkEventInterface.SdkEventListner> sdkListeners;
    /**
     * Set when getNext hands out a row, and cleared when getNext later finds nothing and triggers
     * a delta sync. So the end-of-backlog sync fires only after at least one row was handed out.
     */
    private boolean deltaSyncPending = false;
    /**
     * Settings snapshot taken once in the constructor and passed to
     * JioUtils.updateFolderBackupTable. getNext, getStatus and the toggle methods read fresh
     * settings instead.
     */
    private ConcurrentHashMap<JioConstant.AppSettings, Object> appSettings;
    /**
     * High-water mark of the pending count, used by getNext to decide on an extra delta sync. It
     * is -1 right after that sync and is reset to 0 when the backlog runs dry.
     */
    private int lastRemaining = 0;
    private String[] folderArgs = new String[1];
    private String[] sortArgs = new String[2];
    /**
     * Serializes runDbUpgradeCheck, which both getNext and checkDbUpgraded call.
     */
    private final Object lock = new Object();
    /**
     * Non-null while a refresh is queued or running. startStatusTask skips starting another one,
     * and the task's onPostExecute clears the field.
     */
    private StatusRefreshTask statusTask = null;


    /**
     * Reads the app settings once and obtains the shared DbHelper with this object as its
     * callback. Config, listeners and the running flag stay unset until the setters or start are
     * called.
     */
    public JioBackupManager(Context context, IDBController dbController) {
        this.context = context;
        this.dbController = dbController;
        CopyOnWriteArrayList<SettingModel> settingModelList = SharedSettingManager.getInstance().getCurrentAppSettings(this.context);
        appSettings = SettingHelper.getInstance().getCurrentSetting(settingModelList);
        dbHelper = DbHelper.getInstance(context, this);
        sdkListeners = new ArrayList<ISdkEventInterface.SdkEventListner>();

    }

    /**
     * Fill folder path and upload flag of every backlog entry from its file path
     */

    private void updateFolderConfigFromBacklog() {

        String[] selectionArgs = {
                "_id",
                "media_type",
                "file_path",
                "category"

        };

        // No where clause, so every backlog row is visited. Each row's file_path and media_type
        // decide its new folder_path and upload_flag.
        Cursor cursor = dbHelper.query("backlog", selectionArgs, null, null, null);

        JioLog.d("JioBackupManager", "@@@ folder_config update from backlog table started");
        if (cursor != null) {

            // All row updates run inside one transaction and are committed together. If any update
            // throws before setTransactionSuccessful, endTransaction in the finally block rolls
            // the batch back.
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            try {
                db.beginTransaction();

                if (cursor.getCount() > 0) {

                    JioLog.d("JioBackupManager", "@@@ backlog count" + cursor.getCount());
                    String folderPath = "";
                    cursor.moveToFirst();

                    do {
                        long id = cursor.getLong(cursor.getColumnIndex("_id"));
                        String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                        String mediaType = cursor.getString(cursor.getColumnIndex(
                                "media_type"));
                        // For example, '/storage/emulated/0/DCIM/Camera/a.jpg' gives the folder
                        // '/storage/emulated/0/DCIM/Camera'.
                        folderPath = parentFolder(filePath);

                        ContentValues values = new ContentValues();

                        boolean isSystemFile = false;
                        // A dot anywhere in the folder path marks it as a system folder. So
                        // '/sdcard/.thumbs' and '/sdcard/a.b/x' both qualify.
                        if (JioUtils.getCharacterCount(folderPath, ".") > 0) {
                            isSystemFile = true;
                        }

                        JioLog.d("JioBackupManager", "@@@ file name " + filePath + " system folder count " + JioUtils.getCharacterCount(folderPath, "."));

                        // Rows with an empty path, a '/sent/' segment in any letter case, or a
                        // system folder keep their upload_flag as it was. Only their folder_path
                        // gets written.
                        if (!TextUtils.isEmpty(filePath) && !filePath.toLowerCase().contains("/sent/") && !isSystemFile) {

                            // The category is CAMERA when any of the three DCIM path constants
                            // appears in the path, and NON_CAMERA otherwise. The int returned by
                            // updateFolderBackupTable becomes the row's upload_flag.
                            int upload_flag = JioUtils.updateFolderBackupTable(filePath, mediaType,
                                    (filePath.contains(ImagesBackupHelper.DCIM_CAMERA_PATH)
                                            || filePath.contains(ImagesBackupHelper.DCIM_CAMERA_PATH_100ANDRO) ||
                                            filePath.contains(ImagesBackupHelper.DCIM_CAMERA_PATH2_100MEDIA))
                                            ? ImagesBackupHelper.Category.CAMERA.name()
                                            : ImagesBackupHelper.Category.NON_CAMERA.name(),
                                    appSettings, dbHelper, 0, null);

                            values.put("upload_flag", upload_flag);
                        }

                        values.put("folder_path", folderPath);
                        // Each row is updated by its _id, which is concatenated into the where
                        // string. The cursor stays open over the same table while these updates
                        // run.
                        dbHelper.update("backlog", values, "_id=" + id, null);
                    } while (cursor.moveToNext());


                    JioLog.d("JioBackupManager", "@@@ folder_config update from backlog table finished");
                }

                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }

            cursor.close();
        }
    }

    /**
     * Returns everything before the last '/'. For example, 'a/b/c.jpg' gives 'a/b', and a path
     * with no slash comes back unchanged.
     */
    private String parentFolder(String FilePath) {
        int lastIndexOf = FilePath.lastIndexOf("/");
        if (lastIndexOf > -1) {
            return FilePath.substring(0, lastIndexOf);
        }
        return FilePath;
    }

    /**
     * A single recorded cause is enough to count as paused.
     */
    private boolean hasInterrupts() {
        return !interrupts.isEmpty();
    }

    /**
     * Static accessors through which the inner task classes reach this instance's private state
     * and methods.
     */
    public static int remainingCount(JioBackupManager jioBackupManager) {
        return jioBackupManager.getPendingUploadCount();
    }

    public static BackupStatusListener getPrepareListener(JioBackupManager jioBackupManager) {
        return jioBackupManager.prepareListener;
    }

    public static Context getContext(JioBackupManager jioBackupManager) {
        return jioBackupManager.context;
    }

    public static BackupStatusListener getStatusListener(JioBackupManager jioBackupManager) {
        return jioBackupManager.statusListener;
    }

    /**
     * Returns its argument so the call can be used as an expression. StatusRefreshTask passes null
     * here so the next refresh can start.
     */
    public static StatusRefreshTask setStatusTask(JioBackupManager jioBackupManager, StatusRefreshTask statusRefreshTask) {
        jioBackupManager.statusTask = statusRefreshTask;
        return statusRefreshTask;
    }


    /**
     * Background recount: loads a fixed initial file set from the controller, fills a fresh
     * BackupStatus with media counts, and stores it for all data classes. It never calls the
     * status listener.
     */
    public class StatusRefreshTask extends AMAsyncTask<Void, Void, Void> {

        /**
         * Private, so only startStatusTask creates instances.
         */
        private StatusRefreshTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            // A task cancelled before it starts does no database work.
            if (isCancelled()) {
                return null;
            }
            ArrayList<JioFile> jioFiles = getDbController(JioBackupManager.this).fetchFixedInitialFiles(getContext(JioBackupManager.this));
            BackupStatus backupStatus = new BackupStatus();


            // A new BackupStatus is filled here, so running and paused flags from dispatchStatus
            // are not carried into this stored status.
            SharedSettingManager.getInstance().getBackupStatusWithMediaCounts(jioFiles, backupStatus);
            SharedSettingManager.getInstance().updateBackupStatusForAll(getContext(JioBackupManager.this), backupStatus, false);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            JioLog.d("onPostExecute", "AMAsyncTask-------------------");
            // Clearing the field lets startStatusTask launch a new refresh. Until then, each
            // dispatch that arrives is absorbed by this running task.
            JioBackupManager.setStatusTask(JioBackupManager.this, null);
        }
    }

    public static IDBController getDbController(JioBackupManager jioBackupManager) {
        return jioBackupManager.dbController;
    }

    public static void sendFolderConfigs(JioBackupManager jioBackupManager, ResultReceiver resultReceiver) {
        jioBackupManager.sendFolderConfigList(resultReceiver);
    }

    public static void dispatchStatusTo(JioBackupManager jioBackupManager, BackupStatusListener backupStatusListener, BackupStatus backupStatus) {
        jioBackupManager.dispatchStatus(backupStatusListener, backupStatus);
    }

    public static void prepareBackups(JioBackupManager jioBackupManager, MediaBackupHelper.IThreadStatus iThreadStatus) {
        jioBackupManager.prepareDataClasses(iThreadStatus);
    }

    public static boolean isRunning(JioBackupManager jioBackupManager) {
        return jioBackupManager.running;
    }

    public static BackupConfig getBackupConfig(JioBackupManager jioBackupManager) {
        return jioBackupManager.backupConfig;
    }


    /**
     * Runs the per-media prepare pass on the thread pool. It publishes a PREPARING status first,
     * builds a FINISHED one at the end, then checks whether the backup has nothing left.
     */
    public class PrepareBackLogTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Written on the worker thread in doInBackground and read in onProgressUpdate and
         * onPostExecute.
         */
        private BackupStatus status = null;

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            JioLog.d("JioBackupManager", "onProgressUpdate: send preparing file backlogs status");

            // Sends the status built just before publishProgress(0). The integer passed there is
            // not read.
            JioBackupManager.dispatchStatusTo(JioBackupManager.this, JioBackupManager.getStatusListener(JioBackupManager.this), status);
        }

        @Override
        public Void doInBackground(Void... params) {
            JioLog.d("JioBackupManager", "doInBackground: preparing file backlogs");

            // Uses getStatus(false) because getStatus(true) calls startPrepareTask, which would
            // report this very task instead of building a plain status.
            status = JioBackupManager.this.getStatus(false);
            status.prepareStatus = PrepareStatus.PREPARING;
            publishProgress(0);

            if (isCancelled()) {
                return null;
            }

            // The helpers receive an IThreadStatus whose isInterrupted is backed by this task's
            // cancel flag, so cancel(true) from configure or cleanUp can end a long scan.
            JioBackupManager.prepareBackups(JioBackupManager.this, new MediaBackupHelper.IThreadStatus() {
                @Override
                public boolean isInterrupted() {
                    return isCancelled();
                }
            });

            if (isCancelled()) {
                return null;
            }

            // Rebuilt after preparing, so remaining counts the rows the helpers have just added.
            status = JioBackupManager.this.getStatus(false);
            status.prepareStatus = PrepareStatus.FINISHED;

            JioLog.d("JioBackupManager", "doInBackground: finished preparing file backlogs");
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The status and the folder list are sent before the cancel check, so listeners
            // receive them even when the final completion step is skipped.
            JioBackupManager.dispatchStatusTo(JioBackupManager.this, JioBackupManager.getStatusListener(JioBackupManager.this), status);
            // push the current folder config list to the status listener
            JioBackupManager.sendFolderConfigs(JioBackupManager.this, null);

            if (isCancelled()) {
                return;
            }

            checkBackupComplete();

            // Refreshed because running may have changed while the task worked. The prepare
            // listener hears only while the backup is running.
            status.isRunning = JioBackupManager.isRunning(JioBackupManager.this);
            if (JioBackupManager.getPrepareListener(JioBackupManager.this) == null || !JioBackupManager.isRunning(JioBackupManager.this)) {
                return;
            }

            JioBackupManager.getPrepareListener(JioBackupManager.this).onUpdate(status);
        }

        /**
         * Calls getNext(false) only when running, configured, not cancelled and with zero pending
         * rows. Once its gates pass, getNext finds no row and takes the empty path: it clears
         * running, posts the completion notification and triggers the pending delta sync. Its
         * return value is discarded.
         */
        private void checkBackupComplete() {
            if (!JioBackupManager.isRunning(JioBackupManager.this) || JioBackupManager.getBackupConfig(JioBackupManager.this) == null || JioBackupManager.remainingCount(JioBackupManager.this) > 0 || isCancelled()) {
                return;
            }

            JioLog.d("JioBackupManager", "checkBackupComplete: checking backup complete");

            //immediately check next backup
            getNext(false);
        }
    }

    public boolean getBackupStatus() {
        return running;
    }

    @Override
    public BackupStatusListener getBackupStatusListener() {
        return statusListener;
    }

    @Override
    public BackupConfig getCurrentBackupConfig() {
        return backupConfig;
    }

    @Override
    public Set<BackupInterrupt> getInterrupts() {
        return interrupts;
    }

    /**
     * Gives an empty string, not null, when there is no config or no user id.
     */
    @Override
    public String getUserId() {
        if (backupConfig != null && backupConfig.userId != null)
            return backupConfig.userId;
        else return "";
    }

    /**
     * Defaults to high resolution when no config has been given.
     */
    @Override
    public boolean getResolutionSetting() {
        if (backupConfig != null) {
            return backupConfig.isHighResolutionEnabled;
        }
        return true;
    }

    /**
     * Ignored once a listener is set. start replaces it regardless of this check.
     */
    @Override
    public void setBackupEventListener(BackupStatusListener statusListener) {
        if (this.statusListener == null) {
            this.statusListener = statusListener;
        }

    }

    /**
     * Only the first prepare listener is kept, and cleanUp does not clear it.
     */
    @Override
    public void setPrepareBackupListener(BackupStatusListener prepareListener) {
        if (this.prepareListener == null) {
            this.prepareListener = prepareListener;
        }

    }

    /**
     * Only adds the NETWORK interrupt. getNext removes it later, once isBackupAllowed passes
     * there.
     */
    @Override
    public void checkAutoBackUpAllowStatus() {
        if (!NetworkStateUtil.isBackupAllowed(this.context))
            pause(BackupInterrupt.NETWORK);
    }

    /**
     * Unlocks rows left locked by an earlier session so they can be handed out again. Starting a
     * prepare pass is left to getStatus(true), configure or getNext(true).
     */
    @Override
    public void start(BackupConfig backupConfig, BackupStatusListener statusListener) {
        this.backupConfig = backupConfig;
        this.statusListener = statusListener;
        running = true;
        resetLockedPackets();

    }

    /**
     * Adopts the given config and runs the upgrade check only when the preference asks for an
     * upgrade that is not yet marked done. A null config skips both.
     */
    @Override
    public void checkDbUpgraded(BackupConfig backupConfig) {
        this.upgradeDone = AMPreferences.getBoolean(context, "DB_UPGRADED");
        this.upgradeUpdateDb = AMPreferences.getBoolean(context, "ON_UPGRADE_UPDATE_DB");

        if (this.upgradeUpdateDb && !upgradeDone) {
            if (backupConfig != null) {
                this.backupConfig = backupConfig;

                runDbUpgradeCheck();
            }

        }
    }

    /**
     * Clears running before unlocking rows, so getNext stops handing out packets. Like
     * resetLockedPackets, it matches locked rows by mediastore_id rather than _id, then clears the
     * started flag.
     */
    @Override
    public void stop() {
        running = false;
        String[] projection = new String[]{"mediastore_id"};

        String where = "locked = 1";

        Cursor backlog = dbHelper.query("backlog", projection, where, null, null);
        if (backlog != null) {

            if (backlog.getCount() > 0) {

                backlog.moveToFirst();
                do {

                    long id = backlog.getInt(0);
                    ContentValues values = new ContentValues();
                    values.put("locked", 0);
                    dbHelper.update("backlog", values, "mediastore_id="
                            + id, null);

                } while (backlog.moveToNext());
            }

            backlog.close();
        }
        Util.setBackupStarted(context, false);
    }

    /**
     * Rebuilds folder_path and upload_flag for every backlog row. runDbUpgradeCheck calls this
     * only when the backlog is non-empty.
     */
    @Override
    public void dbUpgraded() {
        updateFolderConfigFromBacklog();
    }

    /**
     * Adding a cause that is already present changes nothing.
     */
    @Override
    public void pause(BackupInterrupt cause) {
        interrupts.add(cause);
    }

    /**
     * Removing a cause that is absent is harmless. Other causes still keep the backup paused.
     */
    @Override
    public void resume(BackupInterrupt cause) {
        interrupts.remove(cause);
    }

    /**
     * Does nothing unless running with a config. It copies only the selection fields and keeps
     * userId and backupType. It then restarts the prepare pass so the backlog follows the new
     * selection.
     */
    @Override
    public void configure(BackupConfig config) {
        if (running && backupConfig != null) {
            backupConfig.dataClasses = config.dataClasses;
            backupConfig.onlyCameraPhotos = config.onlyCameraPhotos;
            backupConfig.onlyCamerVideos = config.onlyCamerVideos;
            backupConfig.backupLastModifiedTime = config.backupLastModifiedTime;
            backupConfig.isHighResolutionEnabled = config.isHighResolutionEnabled;

            // Cancels the current pass and clears the field. Without the clear, startPrepareTask
            // would see a running task and report PREPARING instead of starting fresh.
            if (prepareTask != null) {
                prepareTask.cancel(true);
                prepareTask = null;
            }

            startPrepareTask();

            // Unlocks rows so packets handed out under the old selection are considered again.
            resetLockedPackets();
        }
    }

    @Override
    public void getBackupFolderList(ResultReceiver resultReceiver) {
        sendFolderConfigList(resultReceiver);
    }

    @Override
    public void getBackupFolderList(ResultReceiver resultReceiver, String mediaType) {
        sendFolderConfigListByType(resultReceiver, mediaType);
    }

    /**
     * Deletes the folder_backup row matching file path, folder name and media type. It then sets
     * upload_flag on backlog rows to the config's allowed value, and sends code 45678 with no
     * bundle when a receiver is given.
     */
    @Override
    public void deleteFoldersPath(BackupFolderConfig backupFolderConfig, ResultReceiver dbUpdateReceiver) {
        ContentValues values = new ContentValues();
        values.put("is_backup_allowed", backupFolderConfig.isBackAllowed());
        String selection = "file_path = ? AND folder_path = ? AND media_type = ? ";
        String[] selectArgs = {backupFolderConfig.getFilePath(), backupFolderConfig.getFolderName(), backupFolderConfig.getMediaType()};
        int rows = dbHelper.deleteFolderFromTable("folder_backup", selection, selectArgs);

        updateUploadFlag(backupFolderConfig.getFilePath(), backupFolderConfig.getMediaType(), backupFolderConfig.isBackAllowed());

        JioLog.i("updateBackupFolderConfig", "" + rows);
        if (dbUpdateReceiver != null) {
            dbUpdateReceiver.send(45678, null);
        }
    }

    /**
     * Unlocks the row by _id so a later getNext can hand it out again. Stored progress columns
     * stay as they are.
     */
    @Override
    public synchronized void cancelPacket(long id) {
        ContentValues values = new ContentValues(1);
        values.put("locked", 0);
        dbHelper.update("backlog", id, values);
    }

    /**
     * Resets only the prepare task, the interrupts and the SDK listeners. running, the listeners,
     * the config and locked rows are left untouched.
     */
    @Override
    public void cleanUp() {
        if (prepareTask != null) {
            prepareTask.cancel(true);
        }

        if (interrupts != null) {
            interrupts.clear();
        }

        prepareTask = null;

        if (sdkListeners != null) {
            sdkListeners.clear();
        }
    }

    /**
     * Zeroes the completed bytes and blanks the server transaction id, so the next attempt starts
     * over. The row's lock is left as it is.
     */
    @Override
    public void clearPacket(AutoUploadPacket packet) {
        ContentValues values = new ContentValues(1);
        values.put("upload_completed_bytes", 0);
        values.put("server_transaction_id", "");
        dbHelper.update("backlog", packet.getId(), values);
    }

    /**
     * Deleting the row is what marks the file as done. The last-backup time is then stamped and a
     * fresh status dispatched, which also queues a StatusRefreshTask.
     */
    @Override
    public synchronized void finishPacket(long id) {
        dbHelper.delete("backlog", id);
        Util.setLastBackupTime(context);
        dispatchStatus(statusListener, getStatus(false));
    }

    /**
     * Counts every row, regardless of lock, upload_flag or media type.
     */
    @Override
    public int getBacklogCount() {
        String[] projection = new String[]{"_id"};
        final Cursor backlog = dbHelper.query("backlog", projection, null, null, null, null, null, null);
        int count = 0;
        if (backlog != null) {
            count = backlog.getCount();
            backlog.close();
        }
        return count;
    }

    /**
     * Counts rows whose folder_path is already filled. runDbUpgradeCheck only logs this count.
     */
    @Override
    public int getBacklogFolderPathCount() {
        String[] projection = new String[]{"_id"};
        final Cursor backlog = dbHelper.query("backlog", projection, "folder_path is not null", null, null, null, null, null);
        int count = 0;
        if (backlog != null) {
            count = backlog.getCount();
            backlog.close();
        }
        return count;
    }

    /**
     * Under the lock, it first seeds folder_backup from known files if that table is empty. It
     * then rewrites the backlog rows and sets DB_UPGRADED. With an empty backlog the flag stays
     * false, so the whole check repeats on each getNext.
     */
    private void runDbUpgradeCheck() {
        synchronized (lock) {
            if (upgradeUpdateDb && !upgradeDone) {
                int count = getBacklogFolderPathCount();
                int fileCount = getBacklogCount();

                if (getFolderBackupCount() == 0) {
                    JioUser user = JioUtils.fetchUserDetails(context);
                    if (user != null) {
                        //trigger folder config populate
                        populateFolderConfigFromFiles(user);
                    }
                }

                JioLog.d("autobackup", " @@@ service called appendMediaBackup() " + count + " file count" + fileCount);
                if (fileCount > 0) {
                    dbUpgraded();

                    // Written only after a non-empty backlog was rewritten. From then on,
                    // checkDbUpgraded and getStatus see the upgrade as done.
                    AMPreferences.putBoolean(context, "DB_UPGRADED", true);
                }
            }
        }
    }

    /**
     * Walks the user's backup-folder files from the controller's unified view, restricted to the
     * JIOCLOUD_ONLY filter. It registers each file still present on disk with
     * updateFolderBackupTable, all inside one transaction.
     */
    private void populateFolderConfigFromFiles(JioUser user) {

        Cursor cursor = dbController.fetchLocalFilesForFolderUnifiedView(user.getBackUpFolderKey(), FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL,
                FileFilterTypeList.QUERY_SORT_LIST.SORT_BY_DATE_CREATED, false, -1, FileFilterTypeList.UNIFIED_VIEW_FILTER.JIOCLOUD_ONLY);

        if (cursor != null && cursor.getCount() > 0) {

            JioLog.d("JioBackupManager", "@@@ folder_config update from files table started " + cursor.getCount());
            ArrayList<JioFile> fileList = dbController.fillFilesWithInfoFromCursor(cursor);

            // Closed right after its rows are copied into JioFile objects, so the cursor is not
            // held during the writes.
            cursor.close();

            SQLiteDatabase db = dbHelper.getWritableDatabase();

            try {
                db.beginTransaction();

                for (JioFile jioFile : fileList) {

                    // The local path is rebuilt as source folder plus object name. For example,
                    // '/sdcard/DCIM/Camera' and 'a.jpg' give '/sdcard/DCIM/Camera/a.jpg'.
                    String filePath = jioFile.getSourceFolder() + "/" + jioFile.mObjectName;
                    File f = new File(filePath);

                    boolean isSystemFile = false;
                    if (JioUtils.getCharacterCount(jioFile.getSourceFolder(), ".") > 0) {
                        isSystemFile = true;
                    }

                    // Same filters as the backlog rewrite, plus a check that the file exists on
                    // disk and that neither the path nor the entry is a folder.
                    if (f.exists() && !f.isDirectory() && !jioFile.ismIsFolder() && !filePath.toLowerCase().contains("/sent/") && !isSystemFile) {

                        // Files whose mime type and subtype map to no media type are skipped.
                        String mediaType = Util.getFileType(jioFile.getMimeType(), jioFile.getMimeSubType());

                        if (!TextUtils.isEmpty(mediaType)) {

                            JioLog.d("JioBackupManager", "@@@ file name" + jioFile.getSourceFolder() + "/" + jioFile.mObjectName);

                            // The returned flag is not stored here, since these files have no
                            // backlog row to update.
                            JioUtils.updateFolderBackupTable(filePath, mediaType,
                                    (filePath.contains(ImagesBackupHelper.DCIM_CAMERA_PATH)
                                            || filePath.contains(ImagesBackupHelper.DCIM_CAMERA_PATH_100ANDRO) ||
                                            filePath.contains(ImagesBackupHelper.DCIM_CAMERA_PATH2_100MEDIA))
                                            ? ImagesBackupHelper.Category.CAMERA.name()
                                            : ImagesBackupHelper.Category.NON_CAMERA.name(),
                                    appSettings, dbHelper, 0, null);
                        }

                    }
                }

                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }

            JioLog.d("JioBackupManager", "@@@ folder_config update from files table finished");
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Counts folder_backup rows. A count of zero makes runDbUpgradeCheck seed the table.
     */
    public int getFolderBackupCount() {
        String[] projection = new String[]{"file_path"};
        final Cursor backlog = dbHelper.queryFolderTable(projection, null, null);
        int count = 0;
        if (backlog != null) {
            count = backlog.getCount();
            backlog.close();
        }
        return count;
    }

    /**
     * Reads the settings fresh on each call. A missing key counts as off.
     */
    private boolean isBackupSwitchOn() {
        CopyOnWriteArrayList<SettingModel> settingModelList = SharedSettingManager.getInstance().getCurrentAppSettings(context);
        ConcurrentHashMap<JioConstant.AppSettings, Object> currentSettings = SettingHelper.getInstance().getCurrentSetting(settingModelList);
        return currentSettings.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) && (boolean) currentSettings.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS);
    }

    /**
     * Same unlock loop as stop, but synchronized on this, like cancelPacket, finishPacket and the
     * lock write in getNext.
     */
    private synchronized void resetLockedPackets() {

        String[] projection = new String[]{"mediastore_id"};

        String where = "locked = 1";

        Cursor backlog = dbHelper.query("backlog", projection, where, null, null);
        if (backlog != null) {

            if (backlog.getCount() > 0) {

                backlog.moveToFirst();
                do {

                    long id = backlog.getInt(0);
                    ContentValues values = new ContentValues();
                    values.put("locked", 0);
                    dbHelper.update("backlog", values, "mediastore_id="
                            + id, null);

                } while (backlog.moveToNext());
            }

            backlog.close();
        }
    }

    /**
     * ORs together one clause per configured class, seeded with the always-false '1<>1'. The
     * result is valid SQL even with no classes, and then it matches no rows. For example, Images
     * with onlyCameraPhotos plus Audio gives (1<>1 or (media_type='Images' and category='CAMERA')
     * or media_type='Audio').
     */
    private String buildMediaSelection() {

        StringBuffer buf = new StringBuffer("1<>1");

        if (backupConfig != null && backupConfig.dataClasses != null) {

            for (DataClass dataClass : backupConfig.dataClasses) {

                if (dataClass == DataClass.Images && backupConfig.onlyCameraPhotos) {
                    buf.append(String.format(" or (%s='%s' and %s='%s')", "media_type", DataClass.Images.name(), "category", ImagesBackupHelper.Category.CAMERA.name()));
                } else if (dataClass == DataClass.Video && backupConfig.onlyCamerVideos) {
                    buf.append(String.format(" or (%s='%s' and %s='%s')", "media_type", DataClass.Video.name(), "category", VideoBackupHelper.Category.CAMERA.name()));
                } else {
                    buf.append(String.format(" or %s='%s'", "media_type", dataClass.name()));
                }

            }


        }

        // The outer parentheses keep the ORs grouped when callers append ' and ...' after the
        // selection.
        buf.insert(0, "(");
        buf.append(")");
        return buf.toString();

    }

    /**
     * Checks its gates in this order: DB upgrade, battery, network, quota, setup, first sync,
     * on/off switch, then running and interrupts. Any failing gate returns null, and only the
     * network and running/interrupt gates dispatch a status. When no packet comes back and the end
     * is reached with onlyscan true, a prepare pass is started.
     */
    @Override
    public AutoUploadPacket getNext(boolean onlyscan) {
        runDbUpgradeCheck();

        if (context != null && !ServiceHandler.isBatterySufficient(context)) {
            // Only added here. Clearing it needs an outside resume(BATTERY), and until then the
            // interrupt check below returns null.
            pause(BackupInterrupt.BATTERY);
        }

        CopyOnWriteArrayList<SettingModel> settingModelList = SharedSettingManager.getInstance().getCurrentAppSettings(this.context);
        ConcurrentHashMap<JioConstant.AppSettings, Object> currentSettings = SettingHelper.getInstance().getCurrentSetting(settingModelList);



        if (context != null && !NetworkStateUtil.isBackupAllowed(this.context)) {
            pause(BackupInterrupt.NETWORK);
            dispatchStatus(statusListener, getStatus(false));
            return null;
        }
        SharedPreferences preferences = null;
        if (null != context) {
            preferences = this.context.getSharedPreferences("com.vallelia.jio.jiosdk.FILE_SHARED_PREFERENCE_SYNC",
                    Context.MODE_PRIVATE);
        }

        // The sync flag defaults to false when the preference is missing or context is null.
        boolean isSynced = null != preferences && preferences.getBoolean("com.vallelia.jio.jiosdk.SHARED_PREFERENCE_SYNC_ISCOMPLETE", false);
        if (JioUtils.isQuotaExhaust()) {
            return null;
        }

        if (!JioUtils.isFRSCompleted(context)) {
            JioLog.d("Upload", "BackupManager::startAutoBackup FRS not complete");
            return null;
        }

        // sync not complete yet: trigger a delta sync and wait for it
        if (context != null && !isSynced) {
            // Returns without a packet. The next call rechecks the sync flag.
            JioDriveAPI.triggerDeltaSync(context);
            return null;
        }


        // A missing on/off setting is treated like off.
        if (!currentSettings.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
            return null;
        }
        boolean isAutoUploadON = (boolean) currentSettings.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS);
        if (!isAutoUploadON)
            return null;

        // Reaching this point means isBackupAllowed passed, so any earlier NETWORK pause is lifted
        // before the interrupt check.
        resume(BackupInterrupt.NETWORK);

        if (!running || hasInterrupts()) {
            dispatchStatus(statusListener, getStatus(false));
            return null;
        }

        String[] projection = new String[]{"_id", "file_path",
                "upload_path", "upload_completed_bytes",
                "server_transaction_id",
                "media_type",
                "folder_path"
        };

        // Candidates are rows of the selected media that are not already handed out (locked = 0)
        // and whose folder is allowed (upload_flag = 1).
        String where = buildMediaSelection() + " and locked = 0  and upload_flag = 1";

        String orderBy = "_id";


        /**
         * select based on day to upload
         */

        String whereFilter = null;
        // The day filter applies unless NO_OF_DAYS is exactly '0'; a missing key still applies it.
        // With a backupLastModifiedTime of 5000, the filter reads date_modified>5000.
        // getPendingUploadCount skips the NO_OF_DAYS check.
        if (!currentSettings.containsKey(JioConstant.AppSettings.NO_OF_DAYS) || (!"0".equalsIgnoreCase((String)currentSettings.get(JioConstant.AppSettings.NO_OF_DAYS)))) {
            if (backupConfig != null && (backupConfig.backupLastModifiedTime > 0)) {
                whereFilter = MediaStore.MediaColumns.DATE_MODIFIED + ">" + this.backupConfig.backupLastModifiedTime;
            }
        }

        // Passes '_id', the day filter, 'file_size asc' and '1'. getPendingUploadCount passes null
        // in place of the last argument.
        Cursor backlog = dbHelper.query("backlog", projection, where, null, orderBy,
                whereFilter, "file_size asc",
                "1");

        if (backlog != null) {
            try {
                if (backlog.moveToFirst()) {
                    // Sets started and not-completed. The completion notification later fires only
                    // if this started flag was set.
                    Util.setBackupStarted(this.context, true);
                    Util.setBackupCompleted(this.context, false);
                    deltaSyncPending = true;

                    // Triggers an extra delta sync when the recorded high-water mark exceeds this
                    // cursor's count, then sets lastRemaining to -1. getStatus does not raise a
                    // negative mark, so it stays -1 until the backlog empties.
                    if (this.context != null && (lastRemaining > backlog.getCount())) {
                        JioDriveAPI.triggerDeltaSync(context);
                        lastRemaining = -1;
                    }


                    long id = backlog.getLong(backlog.getColumnIndex("_id"));

                    String filePath = backlog.getString(backlog.getColumnIndex("file_path"));
                    String fileUploadPath = backlog.getString(backlog
                            .getColumnIndex("upload_path"));
                    String serverTransactionId = backlog
                            .getString(backlog
                                    .getColumnIndex("server_transaction_id"));

                    JioLog.d("upload", ">>> file path = " + filePath);
                    long uploadCompletesBytes = backlog
                            .getLong(backlog.getColumnIndex("upload_completed_bytes"));

                    String mediaType = backlog.getString(backlog.getColumnIndex("media_type"));
                    String folderPath = backlog.getString(backlog.getColumnIndex("folder_path"));

                    // The lock write sits in synchronized(this), the same monitor used by the
                    // synchronized unlock methods and finishPacket.
                    int lockRecord = 0;
                    synchronized (this) {
                        ContentValues values = new ContentValues(1);
                        values.put("locked", 1);
                        lockRecord = dbHelper.update("backlog", id, values);
                    }

                    // Built inline rather than through getStatus, so the on/off switch override
                    // and the lastRemaining update are skipped here.
                    if (statusListener != null) {
                        BackupStatus status = new BackupStatus();
                        status.remaining = getPendingUploadCount();
                        status.lastBackupTime = Util.getLastBackupTime(context);
                        status.isPaused = hasInterrupts();

                        if (status.isPaused) {
                            status.interruptCause = currentInterrupt();
                        }

                        status.isRunning = running;
                        if (backupConfig != null) {
                            status.backupType = backupConfig.backupType;
                        }
                        dispatchStatus(statusListener, status);

                    }

                    // Returns a packet only if exactly one row was locked. Otherwise it falls
                    // through to return null, and starts a prepare pass when onlyscan is true.
                    if (lockRecord == 1) {
                        return new AutoUploadPacket(this, id, filePath, fileUploadPath, null, serverTransactionId,
                                uploadCompletesBytes);
                    }

                } else if (!onlyscan) {
                    // nothing left to upload
                    if (backlog.getCount() == 0) {
                        // With no candidate row the session ends. running goes false, so later
                        // calls return null until start is called again.
                        running = false;
                        if (Util.isBackupStarted(this.context)) {
                            LocalNotificationManager.getInstance(this.context).setBackupCompleteNotification();
                        }
                        Util.setBackupCompleted(this.context);
                        lastRemaining = 0;
                    }
                    // This end-of-backlog delta sync runs once per batch that handed out rows,
                    // because deltaSyncPending is cleared right after.
                    if (this.context != null && deltaSyncPending) {
                        JioDriveAPI.triggerDeltaSync(context);
                        deltaSyncPending = false;
                    }
                    dispatchStatus(statusListener, getStatus(false));
                }
            } finally {
                backlog.close();
            }
        }

        // Scan-only calls start a prepare pass to refill the backlog.
        if (onlyscan) {
            startPrepareTask();
        }
        return null;

    }

    /**
     * Start a backlog building / verification task
     */
    private PrepareStatus startPrepareTask() {

        // Returns PREPARING while a task runs, and null while one is still pending. Otherwise it
        // starts a new task on the shared pool and returns PREPARING.
        if (prepareTask != null && prepareTask.getStatus() != AsyncTask.Status.FINISHED) {
            if (prepareTask.getStatus() == AsyncTask.Status.RUNNING) {
                return PrepareStatus.PREPARING;
            }
            return null;
        }

        prepareTask = new PrepareBackLogTask();


        prepareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);


        return PrepareStatus.PREPARING;
    }

    /**
     * Runs all four helpers in a fixed order regardless of which classes are listed; dataClasses
     * only has to be non-null. Per-class selection happens later in buildMediaSelection. Nothing
     * runs without storage permission.
     */
    private void prepareDataClasses(MediaBackupHelper.IThreadStatus iThreadStatus) {
        if (backupConfig == null || backupConfig.dataClasses == null || !JioUtils.isStoragePermissionAllowed(context)) {
            return;
        }

        DataClass[] dataClasses = new DataClass[]{DataClass.Images, DataClass.Video, DataClass.Audio, DataClass.Document};

        for (DataClass dataClass : dataClasses) {

            switch (dataClass) {
                case Images:
                    ImagesBackupHelper.getInstance(context, dbHelper, backupConfig).prepare(iThreadStatus);
                    break;
                case Video:
                    VideoBackupHelper.getInstance(context, dbHelper, backupConfig).prepare(iThreadStatus);
                    break;
                case Audio:
                    AudioBackupHelper.getInstance(context, dbHelper, backupConfig).prepare(iThreadStatus);
                    break;
                case Document:
                    DocumentBackupHelper.getInstance(context, dbHelper, backupConfig).prepare(iThreadStatus);
                    break;
                default:
                    break;
            }
        }

        Util.verifyBackupFolderList(context);

        // The first completed scan, as recorded in preferences, logs one analytics event. If the
        // user is flagged as new, it also sets the content-info upload alarm. The flag makes this
        // a one-time step.
        if (!AMPreferences.getBoolean(context, "first_folder_scan_complete")) {
            HashMap<String, String> params = new HashMap<>();
            JioAnalyticsManager.getInstance(context).logEvent("FOLDER_SCANNING_COMPLETE", params, "CleverTap");
            AMPreferences.putBoolean(context, "first_folder_scan_complete", true);

            if (AMPreferences.getString(context, "IS_NEW_USER", "N").equalsIgnoreCase("Y")) {
                JioLog.d("JioBackupManager", "@@@ JioBackupManager set alarm");
                Util.setDeviceContentInfoUploadAlarm(context);
            }
        }
    }

    /**
     * A HashSet has no order, so with several causes any one of them may come back. Returns null
     * when the set is empty.
     */
    private BackupInterrupt currentInterrupt() {
        return (interrupts.isEmpty() || !interrupts.iterator().hasNext()) ? null : interrupts.iterator().next();
    }


    /**
     * Rereads the upgrade preferences, optionally starts a prepare pass, counts pending rows and
     * updates lastRemaining. For example, with lastRemaining 0, not running and 12 pending, it
     * becomes 12. While running it only rises (12 then 15 gives 15), and it stays at -1 after
     * getNext's reset.
     */
    @Override
    public BackupStatus getStatus(boolean includePrepareStatus) {
        upgradeDone = AMPreferences.getBoolean(context, "DB_UPGRADED");
        upgradeUpdateDb = AMPreferences.getBoolean(context, "ON_UPGRADE_UPDATE_DB");


        PrepareStatus prepareStatus = null;
        if (includePrepareStatus && running && backupConfig != null) {
            prepareStatus = startPrepareTask();
        }

        BackupStatus status = new BackupStatus();


        status.remaining = getPendingUploadCount();

        if (running || lastRemaining != 0) {
            if (lastRemaining < status.remaining && lastRemaining >= 0) {
                lastRemaining = status.remaining;
            }
        } else {
            lastRemaining = status.remaining;
        }

        status.lastBackupTime = Util.getLastBackupTime(context);
        status.isPaused = hasInterrupts();

        if (status.isPaused) {
            status.interruptCause = currentInterrupt();
        }

        // With the switch off, the status shows neither running nor paused, even when interrupts
        // exist.
        if (!isBackupSwitchOn()) {
            status.isRunning = false;
            status.isPaused = false;
        } else {
            status.isRunning = running;
        }

        if (backupConfig != null) {
            status.backupType = backupConfig.backupType;
        }

        // Stays null unless includePrepareStatus, running and a config all hold. It is also null
        // when a task is pending rather than running.
        status.prepareStatus = prepareStatus;

        return status;
    }


    /**
     * The listener is called before mediaBackupStatus is filled in. The same object is then stored
     * for all data classes, after a refresh task is queued.
     */
    private void dispatchStatus(BackupStatusListener statusListener, BackupStatus backupStatus) {
        if (statusListener != null) {
            statusListener.onUpdate(backupStatus);
        }

        // 1 = running, 2 = paused, 0 = idle
        backupStatus.mediaBackupStatus = backupStatus.isRunning ? 1 : (backupStatus.isPaused ? 2 : 0);
        //update the same status for each dataclass on every backup status update
        startStatusTask();
        // The refresh task queued above stores its own recomputed status too, so which stored
        // status lands last depends on timing.
        SharedSettingManager.getInstance().updateBackupStatusForAll(context, backupStatus, false);
    }

    /**
     * Reads every folder_backup row into BackupFolderConfig objects. The listener hears only for a
     * non-empty list, while a receiver always gets code 45678 with the list, even an empty one.
     */
    private void sendFolderConfigList(ResultReceiver resultReceiver) {
        String[] projection = new String[]{"file_path", "folder_path", "is_backup_allowed", "media_type"};

        final Cursor folderList = dbHelper.queryFolderTable(projection, null, null);
        ArrayList<BackupFolderConfig> foldersList = new ArrayList<>();
        if (folderList != null && folderList.getCount() > 0) {
            folderList.moveToFirst();
            do {
                String filePath = folderList.getString(folderList.getColumnIndex("file_path"));
                String folderPath = folderList.getString(folderList.getColumnIndex("folder_path"));
                int isBackupFolderAllowed = folderList.getInt(folderList.getColumnIndex("is_backup_allowed"));
                String mediaType = folderList.getString(folderList.getColumnIndex("media_type"));
                BackupFolderConfig backupFolderConfig = new BackupFolderConfig(filePath, folderPath, isBackupFolderAllowed, mediaType);
                foldersList.add(backupFolderConfig);
            } while (folderList.moveToNext());
        }
        if (folderList != null) {
            folderList.close();
        }
        if (statusListener != null && !foldersList.isEmpty()) {
            statusListener.onFolderConfigUpdate(foldersList);
        }

        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("backup_folder_config_list", foldersList);
            resultReceiver.send(45678, bundle);
        }
    }

    /**
     * Same as sendFolderConfigList, but filtered by media_type through a bound argument.
     */
    private void sendFolderConfigListByType(ResultReceiver resultReceiver, String mediaType) {
        String[] projection = new String[]{"file_path", "folder_path", "is_backup_allowed", "media_type"};

        final Cursor folderList = dbHelper.queryFolderTable(projection, "media_type= ?", new
                String[]{mediaType});
        ArrayList<BackupFolderConfig> foldersList = new ArrayList<>();
        if (folderList != null && folderList.getCount() > 0) {
            folderList.moveToFirst();
            do {
                String filePath = folderList.getString(folderList.getColumnIndex("file_path"));
                String folderPath = folderList.getString(folderList.getColumnIndex("folder_path"));
                int isBackupFolderAllowed = folderList.getInt(folderList.getColumnIndex("is_backup_allowed"));
                String mediaTyp = folderList.getString(folderList.getColumnIndex("media_type"));
                BackupFolderConfig backupFolderConfig = new BackupFolderConfig(filePath, folderPath, isBackupFolderAllowed, mediaTyp);
                foldersList.add(backupFolderConfig);
            } while (folderList.moveToNext());
        }
        if (folderList != null) {
            folderList.close();
        }
        if (statusListener != null && !foldersList.isEmpty()) {
            statusListener.onFolderConfigUpdate(foldersList);
        }

        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("backup_folder_config_list", foldersList);
            resultReceiver.send(45678, bundle);
        }
    }

    /**
     * Starts at most one refresh at a time. Exceptions from executeOnExecutor are only printed.
     */
    public void startStatusTask() {
        if (statusTask == null) {
            statusTask = new StatusRefreshTask();
            try {
                statusTask.executeOnExecutor(AMAsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts rows of the selected media with upload_flag = 1, locked or not. The day filter
     * applies whenever backupLastModifiedTime is positive, without the NO_OF_DAYS check that
     * getNext makes.
     */
    private int getPendingUploadCount() {
        String[] projection = new String[]{"_id"};

        String where = buildMediaSelection() + " and upload_flag = 1";

        String orderBy = "_id";

        /**
         * select based on day to upload
         */

        String whereFilter = null;
        if (backupConfig != null && (backupConfig.backupLastModifiedTime > 0)) {
            whereFilter = MediaStore.MediaColumns.DATE_MODIFIED + ">" + backupConfig.backupLastModifiedTime;
        }

        Cursor backlog = dbHelper.query("backlog", projection, where, null, orderBy, whereFilter, "file_size asc", null);
        int count = 0;
        if (backlog != null) {
            count = backlog.getCount();
            backlog.close();
        }
        return count;
    }


    /**
     * Same effect as cancelPacket: unlocks the row by _id and keeps its progress columns.
     */
    @Override
    public void retryPacket(long id) {

        synchronized (this) {
            ContentValues values = new ContentValues(1);
            values.put("locked", 0);
            dbHelper.update("backlog", id, values);
        }
    }

    /**
     * Stores the packet's paths, transaction id and completed bytes on its row, so a later getNext
     * returns them from that row.
     */
    @Override
    public void savePacket(AutoUploadPacket packet) {
        ContentValues values = new ContentValues(1);
        values.put("file_path", packet.getFilePath());
        values.put("upload_path", packet.getPathForUpload());
        values.put("server_transaction_id",
                packet.getUploadID());
        values.put("upload_completed_bytes",
                packet.getUpldCmpltSize());
        dbHelper.update("backlog", packet.getId(), values);
    }

    /**
     * Writes is_backup_allowed on the matching folder_backup row, then mirrors the value onto
     * backlog upload_flag through updateUploadFlag with the config's file path. A receiver, when
     * given, gets code 45678 with no bundle.
     */
    @Override
    public void updateBackupFolderConfig(BackupFolderConfig backupFolderConfig, ResultReceiver
            dbUpdateReceiver) {
        ContentValues values = new ContentValues();
        values.put("is_backup_allowed", backupFolderConfig.isBackAllowed());
        String selection = "file_path = ? AND folder_path = ? AND media_type = ? ";
        String[] selectArgs = {backupFolderConfig.getFilePath(), backupFolderConfig.getFolderName(), backupFolderConfig.getMediaType()};
        int rows = dbHelper.updateFolderTable("folder_backup", values, selection, selectArgs);

        updateUploadFlag(backupFolderConfig.getFilePath(), backupFolderConfig.getMediaType(), backupFolderConfig.isBackAllowed());

        JioLog.i("updateBackupFolderConfig", "" + rows);
        if (dbUpdateReceiver != null) {
            dbUpdateReceiver.send(45678, null);
        }
    }

    /**
     * Each item is applied with a null receiver, so only one 45678 callback goes out, after the
     * whole list.
     */
    @Override
    public void updateMultipleBackupFolderConfig(ArrayList<BackupFolderConfig> backupFolderConfigArrayList, ResultReceiver dbUpdateReceiver) {

        Iterator<BackupFolderConfig> it = backupFolderConfigArrayList.iterator();

        while (it.hasNext()) {
            BackupFolderConfig backupFolderConfig = it.next();
            updateBackupFolderConfig(backupFolderConfig, null);
        }

        if (dbUpdateReceiver != null) {
            dbUpdateReceiver.send(45678, null);
        }
    }

    /**
     * Binds mediaType to media_type and fileName to folder_path, in that order.
     */
    private void updateUploadFlag(String fileName, String mediaType, int isBackupAllowed) {
        ContentValues values = new ContentValues();
        values.put("upload_flag", isBackupAllowed);
        dbHelper.update("backlog", values, "media_type = ? and folder_path = ? ", new String[]{mediaType, fileName});
    }

    /////////// Settings related ///////////

    @Override
    public void addBackUpsdkEventListener(ISdkEventInterface.SdkEventListner sdkEventListner) {
        // One listener per class: a new instance of an already registered class is dropped. Null
        // entries are skipped, and this scan runs outside the lock below.
        for (ISdkEventInterface.SdkEventListner listener : sdkListeners) {
            if (listener == null) {
                continue;
            }
            if (listener.getClass().equals(sdkEventListner.getClass())) {
                return;
            }
        }
        synchronized (sdkListeners) {
            if (sdkListeners == null) {
                sdkListeners = new ArrayList<ISdkEventInterface.SdkEventListner>();
            }

            sdkListeners.add(sdkEventListner);
        }
    }

    @Override
    public void backUpSettingChanged(CopyOnWriteArrayList<SettingModel> settingModelList) {

        // Database toggles are applied before any listener is told, so listeners see the updated
        // flags.
        applySettings(settingModelList);
        // check for sdk listeners and propargate changes
        synchronized (sdkListeners) {
            if (sdkListeners == null) {
                return;
            }
            int size = sdkListeners.size();

            // The size is read once under the lock. Null entries are skipped.
            for (int index = 0; index < size; index++) {
                final ISdkEventInterface.SdkEventListner sdkEventListner = sdkListeners.get(index);
                if (sdkEventListner == null) {
                    continue;
                }

                sdkEventListner.backUpSettingChanged();

            }
        }
    }

    /**
     * Audio and Document follow their own switch alone. Images and Video also honour their
     * camera-only switch.
     */
    private void applySettings(CopyOnWriteArrayList<SettingModel> settingModelList) {
        ConcurrentHashMap<JioConstant.AppSettings, Object> currentSettings = SettingHelper.getInstance().getCurrentSetting(settingModelList);
        applyToggle(DataClass.Audio.name(), JioConstant.AppSettings.BACKUP_AUDIO, currentSettings);
        applyToggle(DataClass.Document.name(), JioConstant.AppSettings.BACKUP_DOCUMENT, currentSettings);
        applyCameraToggle(DataClass.Images.name(), JioConstant.AppSettings.BACKUP_PHOTOS, JioConstant.AppSettings.BACKUP_CAMERA_ONLY, currentSettings);
        applyCameraToggle(DataClass.Video.name(), JioConstant.AppSettings.BACKUP_VIDEO, JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY, currentSettings);
    }

    /**
     * A missing setting leaves both tables untouched. Otherwise the boolean is written as 1 or 0
     * to every folder_backup and backlog row of that media type.
     */
    private void applyToggle(String mediaType, JioConstant.AppSettings dataCategory, ConcurrentHashMap<JioConstant.AppSettings, Object> currentSettings) {

        ContentValues values = new ContentValues();
        ContentValues backlogValues = new ContentValues();

        String selection = "media_type = ? ";
        String[] selectArgs = {mediaType};

        if (currentSettings.containsKey(dataCategory)) {
            values.put("is_backup_allowed", (Boolean) currentSettings.get(dataCategory));
            backlogValues.put("upload_flag", (Boolean) currentSettings.get(dataCategory));
            dbHelper.updateFolderTable("folder_backup", values, selection, selectArgs);
            dbHelper.update("backlog", backlogValues, selection, selectArgs);
        }
    }

    /**
     * With camera-only on, it makes two passes: rows whose path contains '/DCIM/Camera' get the
     * main switch value, and all other rows of that type get 0. For example, with photos on and
     * camera-only on, '/sdcard/DCIM/Camera/a.jpg' gets 1 and '/sdcard/Pictures/b.jpg' gets 0. With
     * camera-only off, one pass sets every row.
     */
    private void applyCameraToggle(String mediaType, JioConstant.AppSettings dataCategory, JioConstant.AppSettings onlyCamera, ConcurrentHashMap<JioConstant.AppSettings, Object> currentSettings) {

        ContentValues values = new ContentValues();
        ContentValues backlogValues = new ContentValues();

        String selection = "media_type = ? ";
        String selection2 = "media_type = ? ";
        String[] selectArgs = {mediaType};

        boolean applyCameraOnly = false;
        if (currentSettings.containsKey(dataCategory)) {
            if (currentSettings.containsKey(onlyCamera) && (boolean) currentSettings.get(onlyCamera)) {
                applyCameraOnly = true;
                // In SQLite, LIKE is case-insensitive for ASCII letters, and '%' matches any run
                // of characters. So '/dcim/camera2/x.jpg' also matches.
                selection = selection + " and file_path like '%/DCIM/Camera%'";
            }
            values.put("is_backup_allowed", (Boolean) currentSettings.get(dataCategory));
            backlogValues.put("upload_flag", (Boolean) currentSettings.get(dataCategory));
            dbHelper.updateFolderTable("folder_backup", values, selection, selectArgs);
            dbHelper.update("backlog", backlogValues, selection, selectArgs);

            if (applyCameraOnly) {
                // Reuses the same ContentValues and overwrites the first pass's values, so the
                // second pass writes only zeros.
                values.put("is_backup_allowed", 0);
                backlogValues.put("upload_flag", 0);
                selection2 = selection2 + " and file_path not like '%/DCIM/Camera%'";
                dbHelper.updateFolderTable("folder_backup", values, selection2, selectArgs);
                dbHelper.update("backlog", backlogValues, selection2, selectArgs);
            }
        }
    }
}
