/*
 * Gives audio its own media backup helper: one shared instance that reports DataClass.Audio and
 * inherits all other behaviour from MediaBackupHelper.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.Context;

import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;

public class AudioBackupHelper extends MediaBackupHelper {
    private static volatile AudioBackupHelper instance;

    public AudioBackupHelper(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        super(context, dbHelper, backupConfig);
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance, so the arguments
     * of any later call are ignored once it exists.
     */
    public static AudioBackupHelper getInstance(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        if (instance == null) {
            synchronized (AudioBackupHelper.class) {
                if (instance == null)
                    instance = new AudioBackupHelper(context, dbHelper, backupConfig);
            }
        }
        return instance;
    }

    @Override
    public DataClass getDataClass() {
        return DataClass.Audio;
    }
}
