/*
 * Holds the parameters of a file move: the target folder, a timestamp and whether the move began
 * from search, all set by the constructor. The current folder, the mime filter and the undo flag
 * are optional and are set afterwards through setters.
 */
package com.vallelia.jio.jiosdk.cacheimplementation.request;

import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

public class FileMoveRequest {
    boolean isFromSearch;
    public String newFolder;
    public long timeStamp;
    /**
     * Starts as false, so a request counts as an undo only after setFromUndo(true) is called.
     */
    private boolean fromUndo = false;
    private FileFilterTypeList.QUERY_FILTER_LIST mimeType;
    /**
     * The constructor does not set this, so getCurrentFolder, like getMimeType, returns null until
     * its setter has run.
     */
    private String currentFolder;

    public FileMoveRequest(boolean isFromSearch, String newFolder, long timeStamp) {
        this.isFromSearch = isFromSearch;
        this.newFolder = newFolder;
        this.timeStamp = timeStamp;
    }

    public String getCurrentFolder() {
        return currentFolder;
    }

    public boolean getIsFromSearch() {
        return isFromSearch;
    }

    public FileFilterTypeList.QUERY_FILTER_LIST getMimeType() {
        return mimeType;
    }

    public String getNewFolder() {
        return newFolder;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isFromUndo() {
        return fromUndo;
    }

    public void setCurrentFolder(String currentFolder) {
        this.currentFolder = currentFolder;
    }

    public void setFromUndo(boolean fromUndo) {
        this.fromUndo = fromUndo;
    }

    public void setMimeType(FileFilterTypeList.QUERY_FILTER_LIST mimeType) {
        this.mimeType = mimeType;
    }

    public void setNewFolder(String newFolder) {
        this.newFolder = newFolder;
    }
}
