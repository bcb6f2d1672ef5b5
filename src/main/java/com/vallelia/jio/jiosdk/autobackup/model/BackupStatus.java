/*
 * Holds a snapshot of backup progress (counts, times, run and pause flags, interrupt cause and
 * preparation state) and carries it through Android Parcels. The default constructor sets every
 * numeric field except backupType to -1, so -1 marks a value not yet filled in and differs from a
 * real zero; the booleans, backupType and the two enum fields keep Java defaults. writeToParcel
 * and the private Parcel constructor share one fixed field order, and enums travel as their names,
 * with an empty string standing for null.
 */
package com.vallelia.jio.jiosdk.autobackup.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * BackupStatus
 * POJO class which holds the backup status information.
 */
public class BackupStatus implements Parcelable {

    //represents no of files which yet to be backed up
    public int remaining;

    //Last time when backup was done
    public long lastBackupTime;

    //flag which denotes paused status of backup.
    public boolean isPaused;

    //flag which denotes running status of backup.
    public boolean isRunning;

    //Cause for interrupt
    public BackupInterrupt interruptCause;

    //Backup Type
    public int backupType;

    //PrepareStatus
    public PrepareStatus prepareStatus;

    //Photos preparation count
    public int photoCount;

    //Videos preparation count
    public int videoCount;

    //Audio preparation count
    public int audioCount;

    //Other files preparation count
    public int otherCount;

    //No of contacts populated for backup
    public int contactCount;

    public long contactLastBackupTime;

    /**
     * This and mediaBackupStatus are plain ints defaulting to -1; this class gives no meaning to
     * any other value.
     */
    public int contactBackupStatus;

    public int mediaBackupStatus;


    public int totalFileCount;


    public BackupStatus() {
        remaining = -1;
        lastBackupTime = -1;
        contactLastBackupTime = -1;
        contactBackupStatus = -1;
        mediaBackupStatus = -1;
        photoCount = -1;
        videoCount = -1;
        audioCount = -1;
        otherCount = -1;
        contactCount = -1;
        totalFileCount = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(remaining);
        dest.writeLong(lastBackupTime);
        // Booleans travel as ints, and the reader treats only 1 as true.
        dest.writeInt(isPaused ? 1 : 0);
        dest.writeInt(isRunning ? 1 : 0);
        // A null cause is written as an empty string, which the reader maps back to null; a set
        // cause such as NETWORK is written as its name, "NETWORK".
        dest.writeString(interruptCause == null ? "" : interruptCause.name());
        dest.writeInt(backupType);
        dest.writeString(prepareStatus != null ? prepareStatus.name() : "");
        dest.writeInt(photoCount);
        dest.writeInt(videoCount);
        dest.writeInt(audioCount);
        dest.writeInt(otherCount);
        dest.writeInt(contactCount);
        // contactBackupStatus is written before contactLastBackupTime, the reverse of their
        // declaration order; the reader follows this write order, not the declarations.
        dest.writeInt(contactBackupStatus);
        dest.writeLong(contactLastBackupTime);
        dest.writeInt(mediaBackupStatus);
        dest.writeInt(totalFileCount);
    }

    private BackupStatus(Parcel in) {
        remaining = in.readInt();
        lastBackupTime = in.readLong();
        isPaused = in.readInt() == 1;
        isRunning = in.readInt() == 1;
        String interrupt = in.readString();
        // valueOf throws IllegalArgumentException for a name that BackupInterrupt lacks, so both
        // ends need the same enum constants; the same holds for PrepareStatus below.
        interruptCause = TextUtils.isEmpty(interrupt) ? null : BackupInterrupt.valueOf(interrupt);
        backupType = in.readInt();
        String prepare = in.readString();
        prepareStatus = TextUtils.isEmpty(prepare) ? null : PrepareStatus.valueOf(prepare);
        photoCount = in.readInt();
        videoCount = in.readInt();
        audioCount = in.readInt();
        otherCount = in.readInt();
        contactCount = in.readInt();
        contactBackupStatus = in.readInt();
        contactLastBackupTime = in.readLong();
        mediaBackupStatus = in.readInt();
        totalFileCount = in.readInt();
    }

    public static final Creator<BackupStatus> CREATOR = new Creator<BackupStatus>() {
        @Override
        public BackupStatus createFromParcel(Parcel in) {
            return new BackupStatus(in);
        }

        @Override
        public BackupStatus[] newArray(int size) {
            return new BackupStatus[size];
        }
    };
}
