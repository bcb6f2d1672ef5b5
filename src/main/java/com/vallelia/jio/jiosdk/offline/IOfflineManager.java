/*
 * Declares the offline-file operations: marking files or URIs for offline use, reporting through a
 * ResultReceiver that can be set and read back, clearing offline files through DownloadManager,
 * and stopping downloads at logout.
 */
package com.vallelia.jio.jiosdk.offline;

import android.app.DownloadManager;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.ArrayList;
import java.util.List;

public interface IOfflineManager {
  void stopDownloadOnLogout();

  void setOfflineReceiver(ResultReceiver receiver);

  boolean setOfflineFileStatus(ArrayList<JioFile> files, boolean isOffline,
      ResultReceiver receiver, boolean isSelected);

  void clearOfflineFiles(DownloadManager downloadManager);

  ResultReceiver getOfflineReceiver();

  boolean startOfflineOperation(List<String> uriString, boolean isOfflineOperationNeeded,
      ResultReceiver receiver, boolean isSelectedOfflineFoldersData);
}
