/*
 * Callback for backup folder results: an error message, the folder config list, or an update flag.
 */
package com.vallelia.jio.jiosdk.autobackup;

import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;

import java.util.List;

public interface IBackupFolderCallback {

    void showError(String errorMessage);
    void backupFolderList(List<BackupFolderConfig> cameraFolders);
    void folderBackupUpdate(boolean shouldUpdate);
}
