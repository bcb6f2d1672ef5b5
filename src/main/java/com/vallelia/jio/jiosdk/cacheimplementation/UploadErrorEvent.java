/*
 * Builds an UploadFile describing a failed upload from its path, title, parent key and status, and
 * passes it to JioUtils.getFileMimeType. The file size is taken from the given JioFile when one is
 * supplied. The UploadFile is wrapped in an UploadBusItem that also holds the JioFile, and the
 * getters return these built objects.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import com.vallelia.jio.jiosdk.UploadFile;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.UploadStatus;
import com.vallelia.jio.jiosdk.uploadControls.UploadBusItem;
import com.vallelia.jio.jiosdk.util.JioUtils;

public class UploadErrorEvent
{
    private JioTejException exception;
    UploadBusItem uploadBusItem = null;
    UploadFile uploadFile = null;

    public UploadErrorEvent(String filePath, String parentKey, UploadStatus status, JioFile jioFile, JioTejException exception,String title)
    {
        uploadFile = new UploadFile();
        uploadFile.setPath(filePath);
        uploadFile.setTitle(title);
        uploadFile.setParentKey(parentKey);
        uploadFile.setStatus(status);
        JioUtils.getFileMimeType(uploadFile);
        if (jioFile != null) {
            uploadFile.setFileSize(jioFile.mFileSize);
        }

        uploadBusItem = new UploadBusItem(uploadFile);
        uploadBusItem.setJioFile(jioFile);

        // With a null exception no error code or message is set, yet the event is still built.
        if (exception != null) {
            uploadFile.setErrorCode(exception.getStatusCode());
            uploadFile.setErrorMessage(exception.getDisplayError());
        }
        this.exception = exception;

    }

    public JioTejException getException() {
        return exception;
    }

    public UploadBusItem getUploadBusItem() {
        return uploadBusItem;
    }

    public UploadFile getUploadFile() {
        return uploadFile;
    }
}
