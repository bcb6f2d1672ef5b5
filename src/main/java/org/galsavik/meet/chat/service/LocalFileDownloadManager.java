/*
 * Wraps the platform DownloadManager in a process-wide singleton that tracks which listeners wait
 * on which URL. The download methods enqueue a request through startDownload and record
 * URL-to-listeners and URL-to-download-ID entries. onDownload is handed a finished download ID: it
 * queries the platform for its status and updates local file records, and notifyDownload then
 * calls every listener stored for the remote URL and drops both entries. Share downloads register
 * the shared global listener list under their URL and subscribe to progress updates. getInstance
 * must run before the first construction, because the field initializers read the static context.
 */
package org.galsavik.meet.chat.service;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil;
import com.vallelia.jio.jiosdk.download.DownloadStatus;
import com.vallelia.jio.jiosdk.environment.NativeEnvironment;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.IFile;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

public class LocalFileDownloadManager {

    /**
     * Replaced on every getInstance call, so all later downloads use the most recently passed
     * context.
     */
    private static Context mContext;
    private static LocalFileDownloadManager mDownloadManager;
    /**
     * Remote URL mapped to the listeners waiting on it. Entries are removed after notification or
     * cancel.
     */
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadFileListener>> mMap = new ConcurrentHashMap<>();
    /**
     * Remote URL mapped to the platform download ID. cancel reads it directly, and onDownload
     * searches it in reverse to go from ID back to URL.
     */
    private final ConcurrentHashMap<String, Long> mUrlDownloadIdMap = new ConcurrentHashMap<>();
    /**
     * Every listener registered through download(IFile, ...). The same list object is also stored
     * in mMap for share downloads and handed to the progress retriever.
     */
    private final CopyOnWriteArrayList<DownloadFileListener> mListenerList = new CopyOnWriteArrayList<>();
    /**
     * Reads the static mContext at construction time, which works only because getInstance assigns
     * it before calling the constructor.
     */
    private final DownloadManager mNativeDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    private final LocalDownloadProgressStateRetriever downloadProgressStateRetriever = new LocalDownloadProgressStateRetriever(mNativeDownloadManager,mListenerList);
    /**
     * Holds only the latest share-download progress subscription. A newer share download replaces
     * it, and onDownload disposes it.
     */
    private Disposable disposable;

    private LocalFileDownloadManager() {
    }

    /**
     * The first call creates the instance. Later calls only swap the stored context and return the
     * same object.
     */
    public static LocalFileDownloadManager getInstance(Context context) {
        LocalFileDownloadManager.mContext = context;
        if (mDownloadManager == null) {
            mDownloadManager = new LocalFileDownloadManager();
        }
        return mDownloadManager;
    }

    /**
     * Names over 50 characters keep their first 50 characters plus "." and the extension for their
     * MIME type, or without an extension when the type has none. For example, a 60-character PDF
     * name becomes 50 characters + ".pdf". Names of 50 characters or fewer are returned unchanged.
     */
    private String getTrimmedFileName(String fileName) {
        int l = fileName.length();
        // The MIME type is taken from the full name before any cut, so the extension can be
        // re-added even after truncation has dropped it.
        String fileMimeType = JioUtils.getMimeType(fileName);
        if (l > 50) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileMimeType);
            return TextUtils.isEmpty(extension) ? fileName.substring(0, 50) : (fileName.substring(0, 50) + "." + extension);
        }
        return fileName;
    }

    /**
     * Initiates download request
     *
     * @return - Download ID
     */
    private long startDownload(String downloadUrl, String fileName, String cookie, boolean isShare) {
        // Trimmed before parsing so surrounding whitespace does not end up in the URI.
        downloadUrl = downloadUrl.trim();
        DownloadManager.Request downloadRequest = null;
        try {
            downloadRequest = new DownloadManager.Request(Uri.parse(downloadUrl));
            // The header is only added when a cookie is given; share downloads always pass null.
            if (!TextUtils.isEmpty(cookie)) {
                downloadRequest.addRequestHeader("Cookie", cookie);
            }

            fileName = getTrimmedFileName(fileName);

            // Share downloads go to a hidden app-specific folder with no notification. Other
            // downloads go to the public Downloads folder, notify on completion, are media-scanned
            // and carry an explicit MIME type.
            if (isShare) {
                downloadRequest.setDestinationInExternalFilesDir(mContext, "JioCloud" + File.separator + ".share", fileName);
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            } else {
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                downloadRequest.allowScanningByMediaScanner();
                downloadRequest.setMimeType(JioUtils.getMimeType(fileName));
            }

            return mNativeDownloadManager.enqueue(downloadRequest);
        } catch (IllegalStateException | IllegalArgumentException e1) {
            // If the request was built before the failure, one retry enqueues it with the public
            // Downloads destination; an exception from that retry propagates. If the Request
            // constructor itself threw, downloadRequest is still null and the method falls through
            // to -1.
            JioAnalyticUtil.logException(e1, mContext);
            if (downloadRequest != null) {
                downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                return mNativeDownloadManager.enqueue(downloadRequest);
            }
        }
        // -1 is the sentinel both download methods check before recording an ID.
        return -1;
    }

    /**
     * Acts only when the URL has a recorded ID. It removes the platform download and forgets the
     * URL's listeners without calling them.
     */
    public void cancel(IFile filePath) {
        if (filePath != null) {
            if (mUrlDownloadIdMap.containsKey(filePath.getUrl())) {
                long downloadID = mUrlDownloadIdMap.get(filePath.getUrl());
                mNativeDownloadManager.remove(downloadID);
                mMap.remove(filePath.getUrl());
                mUrlDownloadIdMap.remove(filePath.getUrl());
            }
        }
    }

    public void download(List<IFile> filePaths,
                         DownloadFileListener listener) {
        // A null or empty list does nothing. Otherwise each file is started separately with the
        // same listener.
        if (filePaths != null && filePaths.size() > 0) {
            for (IFile filePath : filePaths) {
                download(filePath, listener);
            }
        }
    }

    public void notifyDownload(DownloadStatus downloadStatus,
                               boolean success) {
        // Listeners are found by remote URL, so the status must carry the same URL string used as
        // the mMap key.
        String fileUrl = downloadStatus.getRemoteUrl();

        CopyOnWriteArrayList<DownloadFileListener> notifyList = mMap
                .get(fileUrl);
        // When no listeners are stored for the URL, nothing is called and neither map changes.
        // After a notification both entries are gone, so a repeat call for that URL does nothing.
        if (notifyList != null) {
            for (DownloadFileListener listener : notifyList) {
                if (success) {
                    listener.onDownloadComplete(downloadStatus);
                } else {
                    listener.onDownloadFailed(downloadStatus);
                }
            }
            mMap.remove(fileUrl);
            mUrlDownloadIdMap.remove(fileUrl);
        }
    }

    public void onDownload(long downloadId) {
        Cursor cursor = null;
        try {
            // The share progress subscription is ended first, because the download has finished.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            cursor = mNativeDownloadManager.query(query);

            // An unknown or removed ID gives an empty cursor, and then nothing happens.
            if (cursor.moveToFirst()) {
                int statusColIx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(statusColIx);
                // This starts as an empty non-null list, so when no URL maps to the ID, the
                // notification step still runs; notifyDownload then finds listeners by the
                // cursor's remote URI.
                CopyOnWriteArrayList<DownloadFileListener> downloadStatusListeners = new CopyOnWriteArrayList<>();

                String downloadedFolderDirLocation = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String remoteUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));

                String destinationFileName = null;
                // The destination path is the offline directory plus the last segment of the local
                // URI. It stays null when the platform reports no local URI.
                if (downloadedFolderDirLocation != null) {
                    Uri uri = Uri.parse(downloadedFolderDirLocation);
                    File destination = new File(JioUtils.getOfflineDirectory(mContext), uri.getLastPathSegment());
                    destinationFileName = destination.getAbsolutePath();
                }
                // A reverse scan from ID to URL. If several URLs held the same ID, the last one
                // visited would win. A null result from mMap skips notification.
                if (mUrlDownloadIdMap.containsValue(downloadId)) {
                    Set<String> keys = mUrlDownloadIdMap.keySet();
                    for (String key : keys) {
                        if (Objects.equals(mUrlDownloadIdMap.get(key), downloadId)) {
                            downloadStatusListeners = mMap.get(key);
                        }
                    }
                }

                // The database maps the download ID to a file object key. When the database has no
                // metadata for it, the operation cache is tried.
                IDBController mDbController = new NativeEnvironment().getDBController(mContext);
                String fileObjectKey = mDbController.getFileObjectKey(downloadId);
                JioFile file = mDbController.fetchLocalFileMetadata(fileObjectKey);

                if (file == null)
                    file = FileOperationCache.getInstance().getOfflineFile(fileObjectKey);


                // Completion is recorded whenever a key exists, whether the download succeeded or
                // failed.
                if(fileObjectKey != null){
                    //Update Download Complete
                    JioDriveAPI.setDownloadComplete(mContext,downloadId);
                }

                if (downloadStatusListeners != null) {
                    DownloadStatus downloadStatus = new DownloadStatus(remoteUri, downloadedFolderDirLocation);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // The offline file's extension is adjusted only when both the key and the
                        // destination path are known.
                        if (fileObjectKey != null && destinationFileName != null) {
                            JioUtils.modifyOfflineFileExtension(destinationFileName, file);
                        }
                        notifyDownload(downloadStatus, true);

                    } else {
                        // Reads the platform's reason code. Known codes map to their constant
                        // names, and any other code is kept in the text: reason 404 gives
                        // "ERROR_UNKNOWN : 404". Code 401 also broadcasts a token-expired intent
                        // and becomes "REFRESH_TOKEN : 401".
                        int errorColIx = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                        String error;
                        switch (errorColIx) {
                            case DownloadManager.ERROR_CANNOT_RESUME:
                                error = "ERROR_CANNOT_RESUME";
                                break;
                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                error = "ERROR_DEVICE_NOT_FOUND";
                                break;
                            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                error = "ERROR_FILE_ALREADY_EXISTS";
                                break;
                            case DownloadManager.ERROR_FILE_ERROR:
                                error = "ERROR_FILE_ERROR";
                                break;
                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                error = "ERROR_HTTP_DATA_ERROR";
                                break;
                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                error = "ERROR_INSUFFICIENT_SPACE";
                                break;
                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                error = "ERROR_TOO_MANY_REDIRECTS";
                                break;
                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                error = "ERROR_UNHANDLED_HTTP_CODE";
                                break;
                            case DownloadManager.ERROR_UNKNOWN:
                                error = "ERROR_UNKNOWN";
                                break;
                            default:
                                error = "ERROR_UNKNOWN : " + errorColIx;
                                if (errorColIx == 401) {
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("lorlania_refresh_token_expired"));
                                    error = "REFRESH_TOKEN : " + errorColIx;
                                }
                                break;
                        }
                        downloadStatus.setError(error);
                        // On failure, the partial offline file and its cache entry are removed so
                        // they are not treated as available.
                        if (fileObjectKey != null) {
                            JioUtils.deleteOfflineFile(mContext, fileObjectKey);
                            FileOperationCache.getInstance().removeOfflineFile(fileObjectKey);
                        }
                        notifyDownload(downloadStatus, false);
                    }
                }


            }

        } catch (Exception e) {
            // Any exception ends processing without notifying listeners. The finally block still
            // closes the cursor.
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Only the global list changes. Per-URL lists already in mMap keep the listener, so a pending
     * URL will still call it.
     */
    public void removeDownloadListener(DownloadFileListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * Share-style download that reports to every listener in the global list. A file already
     * present in the share directory is reported as a success at once, and a disconnected device
     * is reported as a failure at once.
     */
    public void download(String fileUrl, String filename, boolean isShare) {
        File directory = JioUtils.getShareDirectory(mContext);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String separator = File.separator;
        File outputFile = new File(directory, filename);
        //Download File List
        mMap.put(fileUrl, mListenerList);
        if (outputFile.exists()) {
            notifyDownload(new DownloadStatus(fileUrl, directory + separator + filename), true);
        } else {
            if (JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_CONNECTED) {
                long downloadID = startDownload(fileUrl, filename, null, isShare);
                if (downloadID != -1) {
                    // Replaces any earlier progress subscription; only the newest share download
                    // is tracked.
                    disposable = downloadProgressStateRetriever.retrieve(downloadID);
                    //Download Id List
                    mUrlDownloadIdMap.put(fileUrl, downloadID);
                }
            } else {
                notifyDownload(new DownloadStatus(fileUrl, directory + separator + filename), false);
            }
        }
    }

    public void download(IFile filePath, DownloadFileListener listener) {
        File directory = JioUtils.getShareDirectory(mContext);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Null input returns after the share directory has already been created.
        if (filePath == null || listener == null) return;
        // A listener already in the global list is added to the URL's list only if it is not there
        // yet. A new listener is added to the URL's list without that check and then registered
        // globally.
        if (mListenerList.contains(listener)) {
            if (mMap.containsKey(filePath.getUrl())) {
                CopyOnWriteArrayList<DownloadFileListener> downloadStatusListenerList = mMap
                        .get(filePath.getUrl());
                if (downloadStatusListenerList != null
                        && !downloadStatusListenerList.contains(listener)) {
                    downloadStatusListenerList.add(listener);
                }
            } else {
                CopyOnWriteArrayList<DownloadFileListener> downloadStatusListener = new CopyOnWriteArrayList<>();
                downloadStatusListener.add(listener);
                mMap.put(filePath.getUrl(), downloadStatusListener);
            }

        } else {
            if (mMap.containsKey(filePath.getUrl())) {
                CopyOnWriteArrayList<DownloadFileListener> downloadStatusListenerList = mMap
                        .get(filePath.getUrl());
                if (downloadStatusListenerList != null) {
                    downloadStatusListenerList.add(listener);
                }
            } else {
                CopyOnWriteArrayList<DownloadFileListener> downloadStatusListener = new CopyOnWriteArrayList<>();
                downloadStatusListener.add(listener);
                mMap.put(filePath.getUrl(), downloadStatusListener);
            }
            mListenerList.add(listener);
        }

        // Non-share download with the file's own cookie. It is enqueued on every call, even when
        // the URL is already pending, and a new ID overwrites the stored one.
        long downloadID = startDownload(filePath.getUrl(),
                filePath.getTitle(), filePath.getDownloadCookie(), false);
        if (downloadID != -1) {
            mUrlDownloadIdMap.put(filePath.getUrl(), downloadID);
        }


    }

    /**
     * Listeners must also be Parcelable, so they can be passed inside Android bundles and intents.
     */
    public interface DownloadFileListener extends Parcelable {
        void onDownloadComplete(DownloadStatus downloadStatus);

        void onDownloadFailed(DownloadStatus downloadStatus);

        void onDownloadProgress(int progress);
    }

}
