package com.vallelia.jio.jiosdk.autobackup.model;

/**
 * enum Class which holds the status whether if the backup is currently under preparation or not.
 * </p>
 * * @code: PrepareStatus.PREPARING represents that backup is being prepared.
 * * @code: PrepareStatus.FINISHED represents that backup preparation is finished, and upload could be
 * started.
 *
 */
public enum PrepareStatus {
    /**
     * Parcelled by name() in BackupStatus; keep the names stable.
     */
    PREPARING, FINISHED
}
