/*
 * Makes server files available offline or removes them, and reports each file's state to a
 * ResultReceiver. startOfflineOperation is the entry point. To make files available, it loads
 * their metadata from FileOperationCache or the database and checks free space. Files whose source
 * path exists on the device are copied by OfflineDownloadTask, and the rest are enqueued with the
 * system DownloadManager; about 100 ms later applyFileStatus reports every key. To remove files, a
 * background task cancels downloads and deletes the files and their records. The loggedOut flag,
 * mResultReceiver and downloadTask are shared between these calls and the running copy tasks,
 * which read them when they finish.
 */
package com.vallelia.jio.jiosdk.offline;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.Repository.DataRepository;
import com.vallelia.jio.jiosdk.contact.AMAsyncTask;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OfflineManager class to handle offline file operations
 *
 */
public class OfflineManager implements IOfflineManager {
    /**
     * Used for storage directories, the download service, broadcasts and the repository.
     */
    private final Context context;
    private IDBController dbController;
    /**
     * stopDownloadOnLogout sets this, and every startOfflineOperation resets it. Copy tasks check
     * it before copying and again when they finish, and delete their result instead of reporting
     * it while it is set.
     */
    private boolean loggedOut;
    /**
     * Replaced on every startOfflineOperation call. Copy tasks read it when they report, so a
     * later call redirects the reports of tasks still running from an earlier one.
     */
    public ResultReceiver mResultReceiver;
    /**
     * Holds only the most recently started copy task, so stopDownloadOnLogout can cancel only that
     * one.
     */
    private OfflineDownloadTask downloadTask;

    /**
     * Usable Constructor
     *
     * @param mContext
     * @param mDbController
     */
    public OfflineManager(Context mContext, IDBController mDbController) {
        this.dbController = mDbController;
        this.context = mContext;
        loggedOut = false;
    }

    /**
     * Called only from a copy task's onPostExecute, for files that came from the database path and
     * copied without an exception.
     */
    private void addFileToCache(final JioFile jioFile) {
        DataRepository.getInstance(context).addOfflineFileToCache(jioFile);
    }

    /**
     * Offline files are deleted only when external storage is mounted, but the offline cache is
     * cleared either way. The DownloadManager query has no filter, so every entry it returns is
     * removed, not only the ones this class enqueued.
     */
    @Override
    public void clearOfflineFiles(DownloadManager mgr) {

        final String state = Environment.getExternalStorageState();
        boolean sdState = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            sdState = true;
        }
        if (sdState) {
            final File offlineDir = JioUtils.
                    getOfflineDirectory(context);
            if (offlineDir.isDirectory()) {
                // Only direct children are deleted. File.delete returns false for a non-empty
                // subdirectory, and that result is not checked.
                File[] list = offlineDir.listFiles();
                int length = list.length;
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        list[i].delete();
                    }
                }
            }
        }
        FileOperationCache.getInstance().clearOfflineCache();

        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cur = null;
        // The finally block closes the cursor even if a remove call throws.
        try {
            cur = mgr.query(query);
            if (cur != null) {
                int idIndex = cur
                        .getColumnIndex(DownloadManager.COLUMN_ID);
                while (cur.moveToNext()) {
                    long id = cur.getLong(idIndex);
                    mgr.remove(id);
                }
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Creates the target when it is missing and throws IOException if that fails. FileOutputStream
     * then truncates the target, and the source is streamed in 1 KB chunks. The nested finally
     * blocks close the input stream even when opening the output stream fails.
     */
    public void copyFile(File sourceLocation, File targetLocation)
            throws IOException {

        if (targetLocation != null && !targetLocation.exists()) {
            if (!targetLocation.createNewFile()) {
                throw new IOException("Cannot create dir "
                        + targetLocation.getAbsolutePath());
            }
        }
        InputStream in = new FileInputStream(sourceLocation);
        try {
            OutputStream out = new FileOutputStream(targetLocation);
            try {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, and the loop also stops on a 0-byte read.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * For each non-null file, sends one result bundle to the receiver. When fromCache is false,
     * the file is first reloaded from the database by object key, so the receiver sees the stored
     * record rather than the passed object. Always returns true.
     */
    @Override
    public boolean setOfflineFileStatus(ArrayList<JioFile> mJioFiles,
            final boolean mMakeAvailable, final ResultReceiver mReceiver, boolean fromCache) {
        for (JioFile jioFile : mJioFiles) {
            if (jioFile != null) {
                JioFile jioFileFetched = jioFile;
                if (!fromCache) {
                    jioFileFetched = dbController.fetchLocalFileMetadata(jioFileFetched
                            .getObjectKey());
                }
                if (null != mReceiver) {
                    sendFileResult(mReceiver, jioFileFetched);
                }
            }

        }
        return true;

    }

    /**
     * Returns false only when a make-available request fails the space check, and then nothing is
     * copied, enqueued or reported. Otherwise it returns true before any copy, download or removal
     * finishes, and results arrive later through mReceiver.
     */
    @Override
    public boolean startOfflineOperation(List<String> mFileKeys,
            final boolean mMakeAvailable, final ResultReceiver mReceiver, final boolean fromCache) {
        loggedOut = false;
        this.mResultReceiver = mReceiver;
        final File offlineDir = JioUtils.
                getOfflineDirectory(context);
        // The directory must exist before list() below, because list() on a missing directory
        // gives no array.
        if (!offlineDir.exists()) {
            offlineDir.mkdirs();
        }

        final DownloadManager systemService =
                (DownloadManager) this.context
                        .getSystemService(Context.DOWNLOAD_SERVICE);
        final Map<String, Long> downloadIDMap = new HashMap<String, Long>();
        DownloadManager.Query query = new DownloadManager.Query();
        // Only unfinished downloads count, and they are keyed by title. A later entry with the
        // same title overwrites the earlier one.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_PAUSED);
        Cursor cur = null;
        try {
            cur = systemService.query(query);
            if (cur != null) {
                int idIndex = cur
                        .getColumnIndex(DownloadManager.COLUMN_ID);
                int nameIndex = cur
                        .getColumnIndex(DownloadManager.COLUMN_TITLE);
                while (cur.moveToNext()) {
                    long id = cur.getLong(idIndex);
                    String title = cur.getString(nameIndex);
                    downloadIDMap.put(title, id);
                }
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        // A key counts as already offline only if a file named exactly the key exists, so a
        // leftover "key.temp" does not count.
        List<String> offlineFileList = Arrays.asList(offlineDir.list());

        if (mMakeAvailable) {
            ArrayList<JioFile> fileListToDownload = new ArrayList<JioFile>();
            long totalFileSize = 0;
            List<String> keyList = mFileKeys;
            // On this path keyList stays the caller's list, and each file's metadata comes from
            // FileOperationCache.
            if (fromCache) {
                for (int i = 0; i < mFileKeys.size(); i++) {
                    String key = mFileKeys.get(i);
                    JioFile offlineFile = FileOperationCache.getInstance().getOfflineFile(key);
                    if (!offlineFileList.contains(key)
                            && !downloadIDMap.containsKey(key)) {
                        // The source folder becomes folder + "/" + object name, the full local
                        // path tested with file.exists() below. This changes the cached object
                        // itself.
                        offlineFile.setSourceFolder(offlineFile.mSourceFolder + "/" + offlineFile
                                .mObjectName);
                        fileListToDownload.add(offlineFile);
                    }
                    // Every requested file is counted, including ones already present or queued,
                    // so the space check is based on the full request size.
                    totalFileSize += offlineFile.mFileSize;
                }
            } else {
                ArrayList<String> fileList = new ArrayList<>(mFileKeys);
                // keyList now points to this ArrayList copy, which applyFileStatus casts to
                // ArrayList when the Handler fires.
                keyList = fileList;
                for (String key : fileList) {
                    JioFile jiofile = dbController.fetchLocalFileMetadata(key);
                    if (!offlineFileList.contains(key)
                            && !downloadIDMap.containsKey(key)) {
                        jiofile.setSourceFolder(jiofile.mSourceFolder + "/" + jiofile
                                .mObjectName);
                        fileListToDownload.add(jiofile);
                    }
                    totalFileSize += jiofile.mFileSize;
                }

            }
            // Only 90% of the offline directory's free space is counted, and
            // at least 100 MB of it must remain after the downloads.
            double avlSize = offlineDir.getFreeSpace();
            final double totalAvlSize = avlSize * 0.9;
            double diff = totalAvlSize - totalFileSize;
            // Example: 1 GiB free (1073741824 bytes) counts as 966367641.6 bytes. For files
            // totalling 800 MiB (838860800), the diff is 127506841.6, which is above 104857600, so
            // the work proceeds. For 900 MiB the diff is negative and the method returns false.
            if (diff > 100 * 1024 * 1024) {
                // if space available execute next step.

                ArrayList<JioFile> localFiles = new ArrayList<JioFile>();

                for (JioFile mFileToDownload : fileListToDownload) {
                    int mOfflineStatus = JioUtils
                            .getFileOfflineStatus(context, mFileToDownload);
                    boolean fileNotDownloaded = mOfflineStatus != JioFile.DOWNLOAD_STATUS.DOWNLOADED
                            .getValue();
                    if (fileNotDownloaded) {
                        final File file = new File(mFileToDownload.getSourceFolder());
                        // Any existing offline copy is deleted and an empty "key.temp" marker is
                        // created, whether the file is then copied or downloaded.
                        this.resetOfflineFile(mFileToDownload);
                        // A source that exists on the device is copied by its own task on the
                        // cached executor. Anything else goes to the DownloadManager batch.
                        if (file.exists()) {
                            downloadTask = new OfflineDownloadTask(fromCache);
                            downloadTask.executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR,
                                    mFileToDownload);
                        } else {
                            localFiles.add(mFileToDownload);
                        }
                    }
                }

                if (!localFiles.isEmpty()) {
                    // Passing true records these downloads as make-available entries in the
                    // database.
                    enqueueDownloads(systemService, localFiles, true);
                }

                final List<String> statusKeys = keyList;
                // This Handler binds to the calling thread's Looper, so the calling thread must
                // have one. It reports all keys after 100 ms without waiting for copies or
                // downloads, and copy tasks send their own reports later.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        applyFileStatus(statusKeys,
                                mMakeAvailable,
                                mReceiver, fromCache);
                    }
                }
                        .sendEmptyMessageDelayed(
                                1, 100);
                return true;
            }
            return false;
        }

        // Removal path. For each key, any recorded download is cancelled, the offline file and its
        // database record are deleted, a search update is broadcast and the repository entry is
        // dropped. Statuses are reported once every key has been handled.
        new AMAsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                for (String key : mFileKeys) {
                    Long downloadID = dbController.getDownloadId(key);
                    if (downloadID != null) {
                        systemService.remove(downloadID);
                    }
                    JioUtils
                            .deleteOfflineFile(context, key);
                    // delete database.
                    dbController.removeOfflineFileInfo(key);
                    context.sendBroadcast(
                            new Intent(
                                    "action_update_search"));
                    // Delete offline
                    // file
                    DataRepository.getInstance(context).deleteOfflineFiles(key);
                }
                return null;
            }

            @Override
            public void onPostExecute(Object user) {
                applyFileStatus(mFileKeys, mMakeAvailable, mReceiver, fromCache);
            }

        }.executeOnExecutor(AMAsyncTask.THREAD_POOL_EXECUTOR);
        return true;
    }

    @Override
    public void stopDownloadOnLogout() {
        loggedOut = true;
        List<Long> downloadIds = dbController.getAllDownloadIDs();
        DownloadManager systemService = (DownloadManager) this.context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        if(downloadTask != null){
            downloadTask.cancel(true);
        }
        for (long downloadId : downloadIds) {
            systemService.remove(downloadId);
            String objectKey = dbController.getFileObjectKey(downloadId);
            JioUtils.deleteOfflineFile(this.context, objectKey);
        }
    }

    /**
     * Copies one local file to "<key>.temp" in the offline directory, then hands the path to
     * JioUtils.modifyOfflineFileExtension. It reports once when copying starts, through
     * publishProgress, and again when it finishes.
     */
    public class OfflineDownloadTask extends
            AMAsyncTask<JioFile, JioFile, JioFile> {
        /**
         * True when the metadata came from FileOperationCache. It is passed as fromCache when
         * reporting and decides whether the result is added to the repository cache.
         */
        private boolean cacheResult;
        /**
         * Set on the background thread when the copy throws, and read in onPostExecute.
         */
        private boolean copyFailed;

        public OfflineDownloadTask(boolean isCacheResult) {
            cacheResult = isCacheResult;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reports only the first file and ignores a null array or a null first element. Nothing is
         * sent while no receiver is set.
         */
        public void reportProgress(JioFile... jioFiles) {
            super.onProgressUpdate(jioFiles);
            if (null == jioFiles || jioFiles[0] == null) {
                return;
            }
            ArrayList<JioFile> list = new ArrayList<>();
            list.add(jioFiles[0]);
            if (null != mResultReceiver) {
                setOfflineFileStatus(list, true,
                        mResultReceiver, cacheResult);
            }

        }

        @Override
        public void onProgressUpdate(JioFile... jioFiles) {
            reportProgress(jioFiles);
        }

        @Override
        public JioFile doInBackground(final JioFile... offlineFiles) {
            // Only the first argument is used, matching the single file passed by
            // startOfflineOperation.
            JioFile offFile = offlineFiles[0];
            // A cancelled or logged-out task skips the copy but still returns the file.
            if (!isCancelled() && !loggedOut) {
                try {


                    /*
                     * Copy to offline area
                     */
                    final File src = new File(offFile.mSourceFolder);
                    final File dst = new File(
                            JioUtils.getOfflineDirectory(context), offFile.mObjectKey
                            + ".temp");
                    if (!dst.exists()) {
                        dst.createNewFile();
                    }
                    // Published before copying, so the receiver gets a report as soon as the copy
                    // starts.
                    publishProgress(offFile);
                    copyFile(src, dst);
                    JioUtils.modifyOfflineFileExtension(
                            dst.getAbsolutePath(), offFile);
                } catch (Exception ex) {
                    // Any failure, including one while renaming, marks the task failed and deletes
                    // the partial offline file. The file is still returned and reported.
                    copyFailed = true;
                    // clear offline file
                    JioUtils.deleteOfflineFile(context,offFile.getObjectKey());
                }
            }
            return offFile;
        }

        @Override
        public void onPostExecute(final JioFile result) {
            super.onPostExecute(result);
            // After logout, the copied file is deleted rather than reported.
            if (result == null || loggedOut) {
                if (result != null) {
                    JioUtils.deleteOfflineFile(context, result.getObjectKey());
                }
            } else {
                ArrayList<JioFile> list = new ArrayList<>();
                list.add(result);
                if (null != mResultReceiver) {
                    setOfflineFileStatus(list, true,
                            mResultReceiver, cacheResult);
                    // Files that came from the database path and were copied are added to the
                    // repository cache.
                    if (!cacheResult && !copyFailed) {
                        addFileToCache(result);
                    }

                }
            }
            if (result != null) {
                // The cache entry for the key is dropped whenever a result exists, whether it was
                // reported or deleted.
                FileOperationCache.getInstance().removeOfflineFile(result.getObjectKey());
            }
        }

    }

    /**
     * Builds the result list in key order, from the cache or the database. Cache entries are
     * removed before reporting when files were being removed. fileKeyList must be an ArrayList
     * because of the cast.
     */
    private void applyFileStatus(final List<String> fileKeyList,
            final boolean mMakeAvailable, final ResultReceiver mReceiver,
            boolean fromCache) {

        final ArrayList<JioFile> resultFileList = new ArrayList<JioFile>();
        for (final String key : fileKeyList) {
            if (fromCache) {
                resultFileList.add(FileOperationCache.getInstance().getOfflineFile(key));
            } else {
                resultFileList.add(dbController.fetchLocalFileMetadata(key));
            }
        }
        removeOfflineFiles(mMakeAvailable,
                (ArrayList<String>) fileKeyList, fromCache);
        setOfflineFileStatus(resultFileList,
                mMakeAvailable, mReceiver, fromCache);
    }

    /**
     * Acts only when removing files whose metadata came from the cache, dropping each key's
     * FileOperationCache entry. In every other case it does nothing.
     */
    private void removeOfflineFiles(boolean mMakeAvailable,
            ArrayList<String> fileKeyList, boolean fromCache) {
        if (!mMakeAvailable) {
            for (String key : fileKeyList) {
                if (fromCache) {
                    FileOperationCache.getInstance().removeOfflineFile(key);
                }
            }

        }
    }

    /**
     * The delete runs before the marker is created, so any earlier offline copy is gone. An
     * IOException from createNewFile is swallowed.
     */
    private void resetOfflineFile(JioFile localFile) {
        File tempFile = new File(JioUtils.getOfflineDirectory(context),
                localFile.mObjectKey + ".temp");
        try {
            JioUtils.deleteOfflineFile(context, localFile.mObjectKey);
            tempFile.createNewFile();
        } catch (IOException e1) {
            // ignored, the temp marker file is optional
        }

    }

    /**
     * Files are enqueued only while the default headers contain "Authorization". Keys that already
     * have a non-zero stored download id are skipped, as are files with a blank URL. Each enqueued
     * id is saved against its object key and followed by a search update broadcast.
     */
    private void enqueueDownloads(DownloadManager downloadManager,
            ArrayList<JioFile> localFiles, boolean isMakeAvailable) {

        for (JioFile localFile : localFiles) {
            final Map<String, String> hdr = HttpUtil
                    .getDefaultHeader(context);
            if (hdr.containsKey("Authorization")) {
                String TORRENTS_DOWNLOAD_URL = localFile.mObjectUrl;
                long downloadID = dbController
                        .getDownloadId(localFile.mObjectKey);
                if (downloadID != 0) {
                    continue;
                }
                final DownloadManager.Request request = createDownloadRequest(
                        TORRENTS_DOWNLOAD_URL);
                if (request == null) {
                    continue;
                }
                for (final String key : hdr.keySet()) {
                    request.addRequestHeader(key, hdr.get(key));
                }
                request.setMimeType(localFile.mMimeType);
                request.setTitle(localFile.mObjectName);
                request.setVisibleInDownloadsUi(false);
                request.setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE);
                // The download lands as "<key>.temp" in the ".offline" external files directory,
                // the same temporary name the copy path uses.
                setRequestDestination(request, context,
                        ".offline",
                        localFile.mObjectKey + ".temp");
                final long id = downloadManager.enqueue(request);
                dbController.addOfflineFileInfo(id, localFile.mObjectKey, isMakeAvailable);
                context.sendBroadcast(new Intent(
                        "action_update_search"));
            }
        }

    }

    /**
     * Returns null for a null URL or one that is blank after trimming, such as "   ". Otherwise
     * the request targets the trimmed URL.
     */
    private DownloadManager.Request createDownloadRequest(
            final String TORRENTS_DOWNLOAD_URL) {
        DownloadManager.Request request = null;
        if (null == TORRENTS_DOWNLOAD_URL
                || TextUtils.isEmpty(TORRENTS_DOWNLOAD_URL.trim())
                || TORRENTS_DOWNLOAD_URL.trim().length() == 0) {
            return request;
        }
        final Uri url = Uri.parse(TORRENTS_DOWNLOAD_URL.trim());
        request = new DownloadManager.Request(url);
        return request;
    }

    /**
     * Prefers the app-specific external files directory and falls back to the external storage
     * root. Throws IllegalStateException if no directory is available, the path is an existing
     * non-directory, or mkdirs fails.
     */
    private void setRequestDestination(DownloadManager.Request request,
            Context context, String rootFolder, String fileName) {
        File directory;
        if (context.getExternalFilesDir(rootFolder) != null) {
            directory = context.getExternalFilesDir(rootFolder);
        } else {
            directory = getExternalStorageDir();
        }
        if (directory == null) {
            throw new IllegalStateException(
                    "Failed to get external storage files directory");
        } else if (directory.exists()) {
            if (!directory.isDirectory()) {
                throw new IllegalStateException(
                        directory.getAbsolutePath()
                                + " already exists and is not a directory");
            }
        } else if (!directory.mkdirs()) {
            throw new IllegalStateException("Unable to create directory: "
                    + directory.getAbsolutePath());
        }
        setDestinationPath(request, directory, fileName);
    }

    public File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    private void setDestinationPath(DownloadManager.Request request,
            File parent, String subPath) {
        if (subPath == null) {
            throw new NullPointerException("subPath cannot be null");
        }
        request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(parent),
                subPath));
    }

    /**
     * Every result is sent with code 1 and a bundle holding the result type and the file as a
     * Parcelable.
     */
    private void sendFileResult(ResultReceiver mReceiver, JioFile jioFile) {

        Bundle bundle = new Bundle();
        bundle.putString("JIOSERVICE_RESULT_TYPE",
                "JIOSERVICE_RESULT");
        bundle.putParcelable("JIOSYSTEM_FILE_OBJ", jioFile);
        mReceiver.send(1, bundle);
    }

    /**
     * get the receiver which will dispatch the result of the API functions.
     *
     * @return the result receiver for handling the API functions
     */
    @Override
    public ResultReceiver getOfflineReceiver() {
        return mResultReceiver;
    }

    /**
     * set the receiver which will dispatch the result of the API functions.
     */
    @Override
    public void setOfflineReceiver(ResultReceiver mResultReceiver) {
        this.mResultReceiver = mResultReceiver;
    }
}
