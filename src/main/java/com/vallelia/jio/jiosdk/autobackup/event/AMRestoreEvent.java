/*
 * Serializable event with one flag telling whether a restore is currently in progress.
 */
package com.vallelia.jio.jiosdk.autobackup.event;

import java.io.Serializable;

public class AMRestoreEvent extends AMBaseEvent implements Serializable {

    private boolean restoreInProgress;

    public boolean isRestoreInProgress() {
        return restoreInProgress;
    }

    public void setRestoreInProgress(boolean restoreInProgress) {
        this.restoreInProgress = restoreInProgress;
    }
}
