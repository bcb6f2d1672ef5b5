/*
 * Carries whether a backup is paused and, if it was interrupted, its BackupInterrupt cause across
 * a Parcel. The parcel holds an int flag, 1 for paused, followed by the cause's enum name, with an
 * empty string when there is no cause.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;

public class AMBackupStatus implements Parcelable {
    public boolean isPaused;
    public BackupInterrupt interruptCause;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isPaused ? 1 : 0);
        dest.writeString(interruptCause == null ? "" : interruptCause.name());
    }

    public static final Parcelable.Creator<AMBackupStatus> CREATOR = new Parcelable.Creator<AMBackupStatus>() {

        @Override
        public AMBackupStatus createFromParcel(Parcel source) {
            return new AMBackupStatus(source);
        }

        @Override
        public AMBackupStatus[] newArray(int size) {
            return new AMBackupStatus[size];
        }
    };

    private AMBackupStatus(Parcel parcel) {
        // Reads must follow the write order; any int other than 1 reads as not paused.
        this.isPaused = parcel.readInt() == 1;
        String interruptCause = parcel.readString();
        // A name that is not a BackupInterrupt constant makes valueOf throw
        // IllegalArgumentException.
        this.interruptCause = TextUtils.isEmpty(interruptCause) ? null : BackupInterrupt.valueOf(interruptCause);
    }

    public AMBackupStatus() {
    }
}
