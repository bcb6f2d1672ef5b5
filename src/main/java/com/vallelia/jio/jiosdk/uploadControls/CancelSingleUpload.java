/*
 * Identifies one upload to cancel by its file path and parent key.
 */
package com.vallelia.jio.jiosdk.uploadControls;

public class CancelSingleUpload {


    private String filePath;
    private String parentKey;


    public CancelSingleUpload() {
        this.filePath = null;
        this.parentKey = null;
    }


    public CancelSingleUpload(String filePath, String parentKey) {
        // Stores both values or neither, so a null in either argument leaves both null. The
        // setters do not keep this rule.
        if (filePath == null || parentKey == null) {
            this.filePath = null;
            this.parentKey = null;
        } else {
            this.filePath = filePath;
            this.parentKey = parentKey;
        }
    }


    public String getFilePath() {
        return filePath;
    }


    public String getParentKey() {
        return parentKey;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }
}
