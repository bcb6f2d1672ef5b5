/*
 * Eagerly created singleton that builds upload managers. Every factory type, including the default
 * branch, yields a JioUploadManager with the same four dependencies.
 */
package com.vallelia.jio.jiosdk.upload;

import android.content.Context;

import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IUploadHttpTasks;

public class UploadFactory {
    private static final UploadFactory instance = new UploadFactory();


    private UploadFactory() {
    }

    public static synchronized UploadFactory getInstance() {
        return instance;
    }

    /**
     * Builds a new manager on every call rather than caching one. A null factoryType throws
     * NullPointerException at the switch.
     */
    public IUploadManager getUploadManager(Context context , IDBController dbController,
                                           IUploadHttpTasks uploadHttpTasks , IBackupManager backupManager , UploadFactoryType factoryType) {

        IUploadManager uploadManager;
        switch (factoryType) {
            case TYPE_POGO:
                uploadManager = new JioUploadManager(context , dbController , uploadHttpTasks , backupManager);
                break;
            case TYPE_NATIVE:
                uploadManager = new JioUploadManager(context , dbController , uploadHttpTasks , backupManager);
                break;
            default:
                uploadManager = new JioUploadManager(context , dbController , uploadHttpTasks , backupManager);
        }
        return uploadManager;
    }

    public enum UploadFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }

}
