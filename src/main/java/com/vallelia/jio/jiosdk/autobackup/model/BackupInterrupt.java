package com.vallelia.jio.jiosdk.autobackup.model;

/**
 * BackupInterrupt Enum class which represents interrupt callback with cause codes for which
 * upload was interrupted.
 */
public enum BackupInterrupt {

    /**
     * BackupStatus parcels these by name(), so renaming a constant breaks reading.
     */
    NETWORK, BATTERY, MANUAL_UPLOAD, STORAGE_FULL, TOKEN_FAIL, SERVER_PAUSE
}
