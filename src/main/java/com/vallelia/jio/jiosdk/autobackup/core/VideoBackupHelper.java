/*
 * Backs up videos through the media scan and sorts each queued row into CAMERA or NON_CAMERA by
 * the folder in its path. getInstance gives one shared instance built with double-checked locking.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;

import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;

import java.io.File;

public class VideoBackupHelper extends MediaBackupHelper {
    private static volatile VideoBackupHelper instance;

    public enum Category {
        CAMERA, NON_CAMERA
    }

    /**
     * The folder paths below use only the name of the public DCIM directory, so they match
     * wherever that folder is mounted.
     */
    private static final File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    private String androidDirPath = File.separator + dcimDirectory.getName() + File.separator + "100ANDRO";
    private String mediaDirPath = File.separator + dcimDirectory.getName() + File.separator + "100MEDIA";
    private static final String dcimPathSegment = File.separator + dcimDirectory.getName() + File.separator;

    public static final String DCIM_CAMERA_PATH = File.separator + dcimDirectory.getName() + File.separator + "Camera";


    /**
     * The arguments are used only on the first call. Later calls return the existing instance.
     */
    public static VideoBackupHelper getInstance(Context context, DbHelper dbHelper, BackupConfig config) {
        if (instance == null) {
            synchronized (VideoBackupHelper.class) {
                if (instance == null) {
                    instance = new VideoBackupHelper(context, dbHelper, config);
                }
            }
        }
        return instance;
    }

    public VideoBackupHelper(Context context, DbHelper dbHelper, BackupConfig config) {
        super(context, dbHelper, config);
    }

    @Override
    public DataClass getDataClass() {
        return DataClass.Video;
    }

    @Override
    public void populateValues(ContentValues cv) {
        String filePath = cv.getAsString("file_path");
        // A path containing /DCIM/Camera, /DCIM/100ANDRO or /DCIM/100MEDIA is CAMERA, so
        // ".../DCIM/Camera/a.mp4" is CAMERA and ".../Movies/a.mp4" is NON_CAMERA.
        if (filePath.contains(DCIM_CAMERA_PATH) || filePath.contains(androidDirPath)
                || filePath.contains(mediaDirPath)) {
            cv.put("category", Category.CAMERA.name());
        } else {
            cv.put("category", Category.NON_CAMERA.name());
        }
    }
}
