/*
 * Eagerly created singleton that builds the ISyncManager, passing the database, HTTP, network
 * detector, AmikoManager, upload and notification collaborators to a new NativeSyncManager on each
 * call.
 */
package com.vallelia.jio.jiosdk.sync;

import android.content.Context;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.contact.AmikoManager;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.upload.IUploadManager;

public class SyncFactory {

    private static SyncFactory instance = new SyncFactory();

    private SyncFactory() {
    }

    public static synchronized SyncFactory getInstance() {
        return instance;
    }

    public ISyncManager getSyncManager(Context context, IDBController dbController, IHttpManager httpManager,
                                       INetworkDetector networkDetector, AmikoManager amikoManager, IUploadManager uploadManager,
                                       SyncFactoryType syncFactoryType, INotificationManager notificationManager) {
        // Every SyncFactoryType, including any not listed, falls through to NativeSyncManager, so
        // TYPE_POGO yields the same class as TYPE_NATIVE; a null type throws NullPointerException
        // at the switch.
        switch (syncFactoryType) {
            case TYPE_NATIVE:
            case TYPE_POGO:
            default:
                return new NativeSyncManager(context, httpManager, dbController, networkDetector, amikoManager, uploadManager, notificationManager);
        }
    }

    public enum SyncFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }
}
