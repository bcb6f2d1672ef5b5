/*
 * Abstract MediaBackupHelper for file-based backup types; it only passes the constructor arguments
 * up.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.Context;

import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;

public abstract class FileBackupHelper extends MediaBackupHelper {
    public FileBackupHelper(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        super(context, dbHelper, backupConfig);
    }

}
