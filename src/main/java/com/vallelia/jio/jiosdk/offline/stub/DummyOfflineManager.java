/*
 * Implements the offline manager contract with no effect on files, downloads or receivers. Both
 * start methods ignore their arguments and return false, so a receiver passed to them never gets a
 * result.
 */
package com.vallelia.jio.jiosdk.offline.stub;

import android.app.DownloadManager;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.offline.IOfflineManager;
import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline manager that performs no operation: every call does nothing, reports failure or returns null.
 */
public class DummyOfflineManager implements IOfflineManager {

    @Override
    public boolean setOfflineFileStatus(ArrayList<JioFile> jioFileArrayList, boolean isMakeOffline,
                                        ResultReceiver receiver, boolean isClearContents) {
        return false;
    }

    @Override
    public boolean startOfflineOperation(List<String> filePathList, boolean isMakeOffline, ResultReceiver receiver,
                                         boolean isForceMode) {
        return false;
    }

    /**
     * Returns null even after setOfflineReceiver, because the setter stores nothing, so callers
     * that read the receiver back must handle null.
     */
    @Override
    public ResultReceiver getOfflineReceiver() {
        return null;
    }

    @Override
    public void setOfflineReceiver(ResultReceiver receiver) {
    }

    @Override
    public void stopDownloadOnLogout() {
    }

    @Override
    public void clearOfflineFiles(DownloadManager downloadManager) {
    }
}
