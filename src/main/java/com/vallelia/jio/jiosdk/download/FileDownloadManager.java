/*
 * Wraps the Android DownloadManager to enqueue file downloads, track each one by URL, and fan its
 * completion or failure out to listeners. The single-file download registers the listener under
 * the file's URL in listenersByUrl, enqueues a request built by enqueueDownload, and stores the
 * returned id in downloadIds under the same URL. When onDownload is given a finished id, it finds
 * the URL holding that id, reads the row's status and reason, updates the offline-file records and
 * calls notifyDownload. notifyDownload invokes the URL's listeners and then drops the URL from
 * both maps, as cancel also does. The global listeners list is shared by reference with the
 * progress retriever and, in the share download, with listenersByUrl.
 */
package com.vallelia.jio.jiosdk.download;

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

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.analytics.JioAnalyticUtil;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.environment.NativeEnvironment;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.IFile;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

public class FileDownloadManager {

	/**
	 * Subscription from the most recent progress retrieve call; only one is held, so a newer share
	 * download replaces the previous handle, and onDownload and cancelAll dispose it.
	 */
	private Disposable disposable;

	/**
	 * Overwritten by every getInstance call; the constructor reads it, so it must be set before
	 * the instance is built.
	 */
	private static Context appContext;

	private static FileDownloadManager instance = null;

	/**
	 * Listeners to notify per remote URL; keys match those in downloadIds.
	 */
	private ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadFileListener>> listenersByUrl = new ConcurrentHashMap<>();

	/**
	 * Remote URL to DownloadManager id; onDownload searches its values to map a finished id back
	 * to its URL.
	 */
	private ConcurrentHashMap<String, Long> downloadIds = new ConcurrentHashMap<>();

	/**
	 * Every listener ever registered; this same list object is passed to the progress retriever.
	 */
	private CopyOnWriteArrayList<DownloadFileListener> listeners = new CopyOnWriteArrayList<>();

	private DownloadManager downloadManager;

	private DownloadProgressStateRetriever progressStateRetriever;

	private FileDownloadManager() {
		// Relies on getInstance having stored appContext first; the DownloadManager is fetched
		// once and kept for the life of the singleton.
		downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
		progressStateRetriever = new DownloadProgressStateRetriever(downloadManager, listeners);
	}

	/**
	 * Lazily creates the single instance; later calls replace appContext but keep the
	 * DownloadManager taken from the first context.
	 */
	public static FileDownloadManager getInstance(Context context) {
		appContext = context;
		if (instance == null) {
			instance = new FileDownloadManager();
		}
		return instance;
	}

	public void addDownloadListener(DownloadFileListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Returns quietly for null or an untracked URL; otherwise removes the system download and
	 * forgets the URL, so its listeners get no callback for the cancellation.
	 */
	public void cancel(IFile file) {
		if (file == null || !downloadIds.containsKey(file.getUrl())) {
			return;
		}
		long downloadId = downloadIds.get(file.getUrl());
		downloadManager.remove(downloadId);
		listenersByUrl.remove(file.getUrl());
		downloadIds.remove(file.getUrl());
	}

	/**
	 * Removes every tracked download from the system and disposes the progress subscription;
	 * entries in downloadIds and listenersByUrl are kept.
	 */
	public void cancelAll() {
		if (downloadIds.size() > 0) {
			Iterator<Long> it = downloadIds.values().iterator();
			while (it.hasNext()) {
				long downloadId = it.next();
				if (disposable != null && !disposable.isDisposed()) {
					disposable.dispose();
				}
				downloadManager.remove(downloadId);
			}
		}
	}

	/**
	 * Builds and enqueues a request, returning the system download id, or -1 when the request
	 * object could not be created.
	 */
	private long enqueueDownload(String url, String title, String meetingId, JioUser user, String downloadCookie, boolean isToshare) {
		url = url.trim();
		DownloadManager.Request request = null;
		try {
			request = new DownloadManager.Request(Uri.parse(url));
			if (!TextUtils.isEmpty(downloadCookie)) {
				request.addRequestHeader("Cookie", downloadCookie);
			}
			Map<String, String> headerMap = HttpUtil.getDefaultHeader(appContext);
			// A failure while adding the meeting headers only prints the trace; the request still
			// goes out with the headers that were already put into the map.
			try {
				if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
					if (!TextUtils.isEmpty(meetingId) && user != null) {
						headerMap.put("X-Meeting-Id", meetingId);
						Context context = appContext;
						String sessionToken = EncryptionManager.decryptString(context, LoginPrefManager.getInstance(context).getString("LORLANIA_DECRYPT_SESSION_TOKEN", ""));
						// One timestamp string feeds both the hash and the X-Current-Timestamp
						// header, so they carry the same value.
						String currentTimestamp = String.valueOf(System.currentTimeMillis());
						String hash = HttpUtil.generateHashValue(user.getUserId(), meetingId, sessionToken, currentTimestamp);
						headerMap.put("X-Request-Hash", hash);
						headerMap.put("X-Current-Timestamp", "" + currentTimestamp);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			for (String headerKey : headerMap.keySet()) {
				request.addRequestHeader(headerKey, headerMap.get(headerKey));
			}
			title = shortenFileName(title);

			// Share downloads go to a hidden app-specific folder; others go to the public
			// Downloads folder with a visible notification, media scanning and an explicit mime
			// type.
			if (isToshare) {
				request.setDestinationInExternalFilesDir(appContext, "JioCloud" + File.separator + ".share", title);
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
			} else {
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
				request.allowScanningByMediaScanner();
				request.setMimeType(JioUtils.getMimeType(title));
			}
			return downloadManager.enqueue(request);
		} catch (IllegalArgumentException | IllegalStateException e) {
			JioAnalyticUtil.logException(e, appContext);
		}
		// request is null only when Uri.parse or the Request constructor threw, for example for a
		// URI whose scheme is not http or https, giving -1.
		if (request != null) {
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
			return downloadManager.enqueue(request);
		}
		return -1;
	}

	public void download(List<IFile> files, DownloadFileListener listener) {
		// A null or empty list does nothing; each file goes through the single-file download with
		// the same listener.
		if (files == null || files.size() <= 0) {
			return;
		}
		Iterator<IFile> it = files.iterator();
		while (it.hasNext()) {
			download(it.next(), listener);
		}
	}

	/* Checks if external storage is available for read and write */
	public boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	public boolean isFilesDirectoryWritable() {
		File targetFile = appContext.getExternalFilesDir(".share");
		return targetFile.canWrite();
	}

	/**
	 * Does nothing when no listeners are registered for the URL; otherwise calls each one once and
	 * then forgets the URL, so a repeated notification reaches no one.
	 */
	public void notifyDownload(DownloadStatus status, boolean isSuccess) {
		String url = status.getRemoteUrl();

		CopyOnWriteArrayList<DownloadFileListener> listeners = listenersByUrl.get(url);
		if (listeners != null) {
			for (DownloadFileListener listener : listeners) {
				if (isSuccess) {
					listener.onDownloadComplete(status);
				} else {
					listener.onDownloadFailed(status);
				}
			}
			listenersByUrl.remove(url);
			downloadIds.remove(url);
		}
	}

	public void onDownload(long downloadId) {
		String fileName = null;
		Cursor cursor = null;

		try {
			// The finished download ends progress polling before its row is read.
			if (disposable != null && !disposable.isDisposed()) {
				disposable.dispose();
			}

			DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
			cursor = downloadManager.query(query);
			// When the id has no row, nothing is reported and only the cursor is closed.
			if (cursor.moveToFirst()) {

				int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				// Starts empty rather than null so an id not found in downloadIds still reaches
				// the status branch, where notifyDownload looks up listeners by the row's remote
				// URI.
				CopyOnWriteArrayList<DownloadFileListener> listeners = new CopyOnWriteArrayList<>();
				String localUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				String remoteUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
				cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
				if (localUrl != null) {
					Uri uri = Uri.parse(localUrl);
					// The path joins the offline directory with the local URI's last segment; a
					// local URI ending in /a.pdf gives the offline directory plus /a.pdf.
					File tempFile = new File(JioUtils.getOfflineDirectory(appContext), uri.getLastPathSegment());
					fileName = tempFile.getAbsolutePath();
				}
				// Linear scan over all URLs; if several hold this id, the last one visited wins,
				// and a URL with no listener entry leaves listeners null so nothing is reported.
				if (downloadIds.containsValue(downloadId)) {
					Iterator<String> it = downloadIds.keySet().iterator();
					while (it.hasNext()) {
						String url = it.next();
						if (downloadIds.get(url).equals(downloadId)) {
							listeners = listenersByUrl.get(url);
						}
					}
				}

				NativeEnvironment nativeEnvironment = new NativeEnvironment();
				IDBController dbController = nativeEnvironment.getDBController(appContext);
				// A non-null key from the database marks the download complete; on success it
				// drives the offline extension change, on failure the removal of the offline copy
				// and its cache entry.
				String encryptedFile = dbController.getFileObjectKey(downloadId);
				JioFile localFileMetadata = dbController.fetchLocalFileMetadata(encryptedFile);
				if (localFileMetadata == null) {
					localFileMetadata = FileOperationCache.getInstance().getOfflineFile(encryptedFile);
				}

				if (encryptedFile != null) {
					JioDriveAPI.setDownloadComplete(appContext, downloadId);
				}

				if (listeners != null) {
					DownloadStatus downloadStatus = new DownloadStatus(remoteUrl, localUrl);
					// Any status other than STATUS_SUCCESSFUL, including pending, running or
					// paused, takes the failure path below.
					if (status == DownloadManager.STATUS_SUCCESSFUL) {

						if (encryptedFile != null) {
							JioUtils.modifyOfflineFileExtension(fileName, localFileMetadata);
						}

						notifyDownload(downloadStatus, true);
					} else {
						// Known DownloadManager error constants become their names; any other
						// reason, such as an HTTP status, becomes "ERROR_UNKNOWN : n", so a reason
						// of 404 gives "ERROR_UNKNOWN : 404".
						int error = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
						String errorMsg = "";
						switch (error) {
							case DownloadManager.ERROR_UNKNOWN:
								errorMsg = "ERROR_UNKNOWN";
								break;
							case DownloadManager.ERROR_DEVICE_NOT_FOUND:
								errorMsg = "ERROR_DEVICE_NOT_FOUND";
								break;
							case DownloadManager.ERROR_CANNOT_RESUME:
								errorMsg = "ERROR_CANNOT_RESUME";
								break;
							case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
								errorMsg = "ERROR_FILE_ALREADY_EXISTS";
								break;
							case DownloadManager.ERROR_FILE_ERROR:
								errorMsg = "ERROR_FILE_ERROR";
								break;
							case DownloadManager.ERROR_HTTP_DATA_ERROR:
								errorMsg = "ERROR_HTTP_DATA_ERROR";
								break;
							case DownloadManager.ERROR_INSUFFICIENT_SPACE:
								errorMsg = "ERROR_INSUFFICIENT_SPACE";
								break;
							case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
								errorMsg = "ERROR_TOO_MANY_REDIRECTS";
								break;
							case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
								errorMsg = "ERROR_UNHANDLED_HTTP_CODE";
								break;
							default:
								errorMsg = "ERROR_UNKNOWN : " + error;
								// A 401 reason also sends a local broadcast and reports
								// "REFRESH_TOKEN : 401" instead.
								if (error == 401) {
									Intent intent = new Intent("lorlania_refresh_token_expired");
									LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
									errorMsg = "REFRESH_TOKEN : " + error;
								}
								break;
						}
						downloadStatus.setError(errorMsg);

						if (encryptedFile != null) {
							JioUtils.deleteOfflineFile(appContext, encryptedFile);
							FileOperationCache.getInstance().removeOfflineFile(encryptedFile);
						}
						notifyDownload(downloadStatus, false);
					}
				}
			}
		} catch (Exception e) {
			// Any exception ends processing without notifying anyone; the message is read and
			// discarded.
			e.getMessage();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Only the global list changes; per-URL lists keep the listener until that URL is notified or
	 * cancelled.
	 */
	public void removeDownloadListener(DownloadFileListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	/**
	 * Share download: the global listeners list itself becomes this URL's list, an existing file
	 * in the share directory is reported as success at once, and with no connection a failure is
	 * reported without any network call.
	 */
	public void download(String fileUrl, String networkCache, String fileName, JioUser jioUser, boolean isToshare) {
		File shareDirectory = JioUtils.getShareDirectory(appContext);
		if (!shareDirectory.exists()) {
			shareDirectory.mkdirs();
		}
		File file = new File(shareDirectory, fileName);
		listenersByUrl.put(fileUrl, listeners);
		if (file.exists()) {
			notifyDownload(new DownloadStatus(fileUrl, shareDirectory + File.separator + fileName), true);
		} else {
			JioNetworkUtil networkUtil = JioNetworkUtil.getInstance();
			if (networkUtil.getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_CONNECTED) {
				// networkCache is passed in the meetingId position, so it becomes the X-Meeting-Id
				// header when the meeting headers apply; no cookie is sent.
				long downloadId = enqueueDownload(fileUrl, fileName, networkCache, jioUser, null, isToshare);
				// On -1 no id is recorded and no listener is told.
				if (downloadId != -1) {
					disposable = progressStateRetriever.retrieve(downloadId);
					downloadIds.put(fileUrl, downloadId);
				}
			} else {
				notifyDownload(new DownloadStatus(fileUrl, shareDirectory + File.separator + fileName), false);
			}
		}
	}
	public void download(IFile file, DownloadFileListener listener) {
		// The share directory is created before the null checks, so it happens even when the call
		// then returns.
		File shareDirectory = JioUtils.getShareDirectory(appContext);
		if (!shareDirectory.exists()) {
			shareDirectory.mkdirs();
		}
		if (file == null || listener == null) {
			return;
		}
		// Both branches put the listener in the URL's list, creating the list if absent; only the
		// first branch skips a listener already in it.
		if (listeners.contains(listener)) {
			if (listenersByUrl.containsKey(file.getUrl())) {
				CopyOnWriteArrayList<DownloadFileListener> list = listenersByUrl.get(file.getUrl());
				if (!list.contains(listener)) {
					list.add(listener);
				}
			} else {
				CopyOnWriteArrayList<DownloadFileListener> list = new CopyOnWriteArrayList<>();
				list.add(listener);
				listenersByUrl.put(file.getUrl(), list);
			}
		} else {
			if (listenersByUrl.containsKey(file.getUrl())) {
				CopyOnWriteArrayList<DownloadFileListener> list = listenersByUrl.get(file.getUrl());
				list.add(listener);
			} else {
				CopyOnWriteArrayList<DownloadFileListener> list = new CopyOnWriteArrayList<>();
				list.add(listener);
				listenersByUrl.put(file.getUrl(), list);
			}
			listeners.add(listener);
		}
		// Every call enqueues a new download even when the URL is already tracked, and the newer
		// id replaces the older one in downloadIds.
		long downloadId = enqueueDownload(file.getUrl(), file.getTitle(), null, null, file.getDownloadCookie(), false);
		if (downloadId != -1) {
			downloadIds.put(file.getUrl(), downloadId);
		}
	}

	/**
	 * Titles of 50 characters or fewer are returned unchanged; longer ones keep their first 50
	 * characters plus the extension MimeTypeMap gives for the title's mime type, so a 60-character
	 * title whose type maps to pdf becomes 50 characters plus ".pdf".
	 */
	private String shortenFileName(String title) {
		String extension, shortFileName = null;
		int fileLength = title.length();
		String mimeType = JioUtils.getMimeType(title);
		if (fileLength > 50) {
			shortFileName = title.substring(0, 50);
			extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
			return TextUtils.isEmpty(extension) ? shortFileName : "" + shortFileName + "." + extension;
		}
		return title;
	}

	/**
	 * Implementations must also implement Parcelable; onDownloadProgress is never called in this
	 * class, which hands the shared list to the progress retriever.
	 */
	public interface DownloadFileListener extends Parcelable {
		void onDownloadProgress(int progress);

		void onDownloadComplete(DownloadStatus status);

		void onDownloadFailed(DownloadStatus status);
	}
}
