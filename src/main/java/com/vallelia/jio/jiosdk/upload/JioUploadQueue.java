/*
 * Mutable record for one upload queue entry: its id, file, status, size and progress.
 */
package com.vallelia.jio.jiosdk.upload;

import com.vallelia.jio.jiosdk.system.JioFile;

public class JioUploadQueue {


    /**
     * These fields are package-private, so classes in this package can set them without the
     * setters.
     */
    String fileId;
    JioFile fileObject;
    UploadStatus fileStatus;
    /**
     * The size is a boxed Long that stays null until set, while progress is a primitive that
     * starts at 0.
     */
    Long fileSize;
    long fileProgress;

    public String getFileId() {
        return fileId;
    }

    public JioFile getFileObject() {
        return fileObject;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public UploadStatus getFileStatus() {
        return fileStatus;
    }


    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileObject(JioFile fileObject) {
        this.fileObject = fileObject;
    }

    public void setFileProgress(long fileProgress) {
        this.fileProgress = fileProgress;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileStatus(UploadStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    //Public enum states for UploadQueue specific file or item

    public enum UploadStatus {
        /**
         * These are the states one queued file can be in.
         */
        QUEUED,
        PROGRESS,
        CANCELLED,
        ERROR,
        COMPLETE,
        PAUSED,
        RESUME
    }
}
