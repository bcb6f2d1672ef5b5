/*
 * Holds one queued file operation: its object key, device udid, operation type string, and old and
 * new metadata kept as raw JSON text that is parsed into JioFile objects only when a getter asks.
 * FileOperationType maps each operation to the string stored in operationType.
 */
package com.vallelia.jio.jiosdk.sync;

import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import org.json.JSONObject;

public class NewFileOperation {

    private String fileObjectKey;
    private String udid;
    private String operationType;
    private String newFileMetadataString;
    private String oldFileMetadataString;

    public NewFileOperation() {
    }

    public JioFile getNewFileMetadata() {
        return parseFileMetadata(newFileMetadataString);
    }

    public JioFile getOldFileMetadata() {
        return parseFileMetadata(oldFileMetadataString);
    }

    public String getNewFileMetadataString() {
        return newFileMetadataString;
    }

    /**
     * Parsing happens on every call with no caching; if the text is null or not valid JSON, the
     * exception is swallowed and a JioFile built from fileObjectKey alone is returned, so the key
     * should be set first.
     */
    private JioFile parseFileMetadata(String metadataString) {
        try {
            JSONObject json = new JSONObject(metadataString);
            return ParserUtil.getFileMetadata(fileObjectKey, json);
        } catch (Exception e) {
            return new JioFile(fileObjectKey);
        }
    }

    public String getOperationType() {
        return operationType;
    }

    public String getUdid() {
        return udid;
    }

    public void setFileObjectKey(String fileObjectKey) {
        this.fileObjectKey = fileObjectKey;
    }

    public void setNewFileMetadataString(String newFileMetadataString) {
        this.newFileMetadataString = newFileMetadataString;
    }

    public void setOldFilMetadataString(String oldFileMetadataString) {
        this.oldFileMetadataString = oldFileMetadataString;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public enum FileOperationType {
        OPERATION_MOVE("move"),
        OPERATION_DELETE("trash"),
        OPERATION_RENAME("rename"),
        OPERATION_UNDO("undo");

        private String type;

        FileOperationType(String operationType) {
            this.type = operationType;
        }

        /**
         * Returns the wire string, not the constant name: OPERATION_DELETE.getName() gives
         * "trash".
         */
        public String getName() {
            return type;
        }
    }

}
