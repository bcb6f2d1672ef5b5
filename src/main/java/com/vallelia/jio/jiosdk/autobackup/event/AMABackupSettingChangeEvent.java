/*
 * Marker event with no data, signalling that backup settings changed.
 */
package com.vallelia.jio.jiosdk.autobackup.event;

import java.io.Serializable;

public class AMABackupSettingChangeEvent extends AMBaseEvent implements Serializable {

    public AMABackupSettingChangeEvent() {
    }
}
