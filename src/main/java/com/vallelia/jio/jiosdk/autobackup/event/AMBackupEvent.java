/*
 * Mutable, serializable event that describes backup progress: which operation happened, the total
 * and completed record counts, an error string, whether a backup is running, and text to display.
 * The nested enum pairs each operation with a numeric id and a string resource for its user-facing
 * message, and can look up an operation by that id.
 */
package com.vallelia.jio.jiosdk.autobackup.event;

import com.vallelia.jio.jiosdk.R;

import java.io.Serializable;

public class AMBackupEvent extends AMBaseEvent implements Serializable {

    private BackupEvents operation;
    private int totalRecords;
    private String error;
    private boolean backupGoing;
    private int noOfCompleted = 0;
    private String textToBeDisplayed;

    public String getError() {
        return error;
    }

    public int getNoOfCompleted() {
        return noOfCompleted;
    }

    public BackupEvents getOperation() {
        return operation;
    }

    public String getTextToBeDisplayed() {
        return textToBeDisplayed;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public boolean isBackupGoing() {
        return backupGoing;
    }

    public void setBackupGoing(boolean isBackupGoing) {
        this.backupGoing = isBackupGoing;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setNoOfCompleted(int noOfCompleted) {
        // Adds to the running count instead of replacing it. Starting at 0, calls with 3 and then
        // 4 leave 7, so callers pass the increment, not the total.
        this.noOfCompleted = noOfCompleted + this.noOfCompleted;
    }

    public void setOperation(BackupEvents operation) {
        this.operation = operation;
    }

    public void setTextToBeDisplayed(String textToBeDisplayed) {
        this.textToBeDisplayed = textToBeDisplayed;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Each constant has a fixed id and a string resource for its message; the ids run from 0 to 11
     * and then 13, and no constant has id 12.
     */
    public enum BackupEvents {
        ERROR(0, R.string.there_was_error), PAUSE(1, R.string.paused_string),
        RESUME(2, R.string.resume_string), NETWORK_ERROR(3, R.string.network_error),
        TIMEOUT(4, R.string.timeout_error), INTERNET_ERROR(5, R.string.internet_not_connected),
        BACKUP_COMPLETED(6, R.string.backupCompleted),
        NOTHING_TO_BACKUP(7, R.string.nothing_to_backup),
        BATTERY_ERROR(8, R.string.battery_error),
        BACKUP_GOING(9, R.string.backupIsInProgress),
        BACKUP_CANCEL(10, R.string.backup_cancel),
        BACKUP_INITIAL(11, R.string.initial_preparation),
        MERGE_IN_PROGRESS_ERROR(13, R.string.merge_in_progress_error);
        private int id;
        private int message;
        /**
         * This field is set only through the three-argument constructor or setError. Because it
         * belongs to an enum constant, every holder of that constant shares it.
         */
        private String error;

        BackupEvents(int id, int message) {
            this.id = id;
            this.message = message;
        }

        /**
         * Matches on the id field, not on Java's ordinal(). For 13 it returns
         * MERGE_IN_PROGRESS_ERROR, and for an id with no constant, such as 12, it returns null.
         */
        public static BackupEvents getEventByOrdinal(final int ordinal) {
            for (BackupEvents event : values()) {
                if (event.getId() == ordinal) {
                    return event;
                }
            }
            return null;
        }

        BackupEvents(int id, int message, String error) {
            this.id = id;
            this.message = message;
            this.error = error;
        }

        public String getError() {
            return error;
        }

        public int getId() {
            return id;
        }

        public int getMessage() {
            return message;
        }

        public void setError(String error) {
            this.error = error;
        }
    }
}
