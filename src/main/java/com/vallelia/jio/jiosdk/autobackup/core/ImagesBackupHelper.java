/*
 * Gives images their own media backup helper: one shared instance that reports DataClass.Images
 * and tags each value set with a category before storage. Paths inside the DCIM camera folders are
 * tagged CAMERA and all other paths NON_CAMERA. Paths containing JioCloudFiles get no category at
 * all.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;

import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;

import java.io.File;

public class ImagesBackupHelper extends MediaBackupHelper {
    private static ImagesBackupHelper instance;
    /**
     * Resolved once when the class loads. Only the folder's name is used, so the paths below are
     * short fragments such as /DCIM/Camera that can match anywhere in a file path.
     */
    private static final File dcimDirectory = Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_DCIM);

    public static final String DCIM_PATH = File.separator + dcimDirectory.getName() + File.separator;
    public static final String DCIM_CAMERA_PATH = File.separator + dcimDirectory.getName() + File.separator + "Camera";
    public static String DCIM_CAMERA_PATH_100ANDRO = File.separator + dcimDirectory.getName() + File.separator + "100ANDRO";
    public static String DCIM_CAMERA_PATH2_100MEDIA = File.separator + dcimDirectory.getName() + File.separator + "100MEDIA";

    public enum Category {
        CAMERA, NON_CAMERA;
    }

    public ImagesBackupHelper(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        super(context, dbHelper, backupConfig);
    }

    public static ImagesBackupHelper getInstance(Context context, DbHelper dbHelper, BackupConfig backupConfig) {
        if (instance == null) {
            synchronized (ImagesBackupHelper.class) {
                if (instance == null)
                    instance = new ImagesBackupHelper(context, dbHelper, backupConfig);
            }
        }
        return instance;
    }

    @Override
    public DataClass getDataClass() {
        return DataClass.Images;
    }

    @Override
    public void populateValues(ContentValues values) {
        String filePath = values.getAsString(DbHelper.COL_FILE_PATH);
        // Returns early and leaves COL_CATEGORY unset. The values must carry COL_FILE_PATH, since
        // a null path would throw on contains.
        if (filePath.contains("JioCloudFiles")) return;
        // A substring match: /storage/emulated/0/DCIM/Camera/IMG_1.jpg contains /DCIM/Camera and
        // is tagged CAMERA, while /storage/emulated/0/Pictures/a.jpg matches none of the three
        // fragments and is tagged NON_CAMERA.
        if (filePath.contains(DCIM_CAMERA_PATH) || filePath.contains(DCIM_CAMERA_PATH_100ANDRO) || filePath.contains(DCIM_CAMERA_PATH2_100MEDIA))
            values.put(DbHelper.COL_CATEGORY, Category.CAMERA.name());
        else
            values.put(DbHelper.COL_CATEGORY, Category.NON_CAMERA.name());
    }

}
