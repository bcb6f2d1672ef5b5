package com.vallelia.jio.jiosdk.autobackup.model;

import com.vallelia.jio.jiosdk.autobackup.IBackupCallback;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

/**
 * AutoUploadPacket
 * A single packet which is used to auto upload files stored on local storage
 */

public class AutoUploadPacket extends ISdkEventInterface.UploadDataPacket {

    /**
     * Set once in the constructor; passed to every callback so the controller can tell which
     * packet is acting.
     */
    private String filePath; //Actual path where file is stored on local storage
    private IBackupCallback callback; //callback to communicate with backup controller to perform actions
    /**
     * Plain int, so this starts at 0 until something assigns it.
     */
    private long packetId; //Packet Id
    private String parentFolderKey; //Parent folder key
    private boolean finished; //boolean to indicate finished status of packet

    @Override
    public boolean isAutoUpload() {
        return true;
    }

    /**
     * pathForUpload, mBytesCurrent and mUploadID are inherited from UploadDataPacket; only the
     * other fields belong to this class.
     */
    public AutoUploadPacket(IBackupCallback callback, long packetId, String mFilepath, String mDestinationFolder, String parentfolderKey, String mUploadID, Long mBytesCurrent) {
        this.callback = callback;
        this.packetId = packetId;
        this.filePath = mFilepath;
        this.parentFolderKey = parentfolderKey;
        this.pathForUpload = mDestinationFolder;
        this.mBytesCurrent = mBytesCurrent;
        this.mUploadID = mUploadID;
    }

    /**
     * Method to cancel current ongoing Upload Task
     */
    public void cancel() {
        // Needs a non-null callback; the packet only forwards its id and holds no other cancel
        // state.
        callback.cancelPacket(packetId);
    }

    /**
     * Marks the packet as finished and notifies the callback.
     */
    public void finish() {
        // Set before the callback runs, so isFinished() already returns true inside finishPacket.
        finished = true;
        callback.finishPacket(packetId);
    }

    /**
     * method to retry the  currently running upload task
     */
    public void retry() {
        // Leaves the finished flag as it is; retrying a packet does not reset it.
        callback.retryPacket(packetId);
    }

    /**
     * @return file path of the file which is being uploaded.
     */
    @Override
    public String getFilePath() {
        return filePath;
    }

    /**
     * @return packet id of the currently running Upload task
     */
    public long getId() {
        return packetId;
    }

    /**
     * @return parent folder key, where the file will be uploaded.
     */
    @Override
    public String getParentFolderKey() {
        return parentFolderKey;
    }

    /**
     * @return finished status of the packet. True - if packet is finished else false.
     */
    public boolean isFinished() {
        return finished;
    }
}
