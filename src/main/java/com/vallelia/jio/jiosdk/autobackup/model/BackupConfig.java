package com.vallelia.jio.jiosdk.autobackup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Class to hold Backup Configuration.
 */
public class BackupConfig implements Parcelable {

    /**
     * Default Backup Type.
     */
    public static int BACKUP_TYPE_DEFAULT;

    /**
     * Auto Backup Type.
     */
    public static int BACKUP_TYPE_AUTO = 2;

    /**
     * User Id for whom the backup initiated
     */
    public String userId;

    /**
     * Backup type;
     */
    public int backupType = BackupConfig.BACKUP_TYPE_DEFAULT;

    /**
     * Define dataclasses for which upload must be performed.
     */
    public DataClass[] dataClasses;

    /**
     * Configuration to check if only camera pictures must be backed up.
     */
    public boolean onlyCameraPhotos;

    /**
     * Configuration to check if only camera videos must be backed up.
     */
    public boolean onlyCamerVideos;

    /**
     * Flag to only prepare the backup.
     */
    public boolean onlyPrepare = false;

    /**
     * Backup last modified time, in seconds. Files last modified before this time are not backed up.
     * Default value is 0
     * if value is 0 then all the media files will be uploaded.
     */
    public long backupLastModifiedTime;

    /**
     * @param noOfDays : Number of days of data which needs to backed up should be provided.
     *                 Set 0 for backing up all.
     */
    public void setDaysOfDataToBeBackedUp(long noOfDays) {
        // Seconds since the epoch, matching the field's unit. For 7 days: now/1000 - 604800. Zero
        // or a negative count gives 0, which means everything.
        backupLastModifiedTime = noOfDays > 0 ? (System.currentTimeMillis() / 1000) - TimeUnit.DAYS.toSeconds(noOfDays) : 0;
    }

    //flag to trigger upload in high resolution of captured photos.
    public boolean isHighResolutionEnabled;

    /**
     * @return if high resolution is enabled.
     */
    public boolean isHighResolutionEnabled() {
        return isHighResolutionEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in BackupConfig(Parcel) must match this write order field for field, or
        // every later value is read wrong.
        dest.writeString(userId);
        // The enum array goes through Java serialization, so the DataClass constant names must
        // stay stable.
        dest.writeSerializable(dataClasses);
        // Booleans are packed as one byte: 1 is true, 0 is false.
        dest.writeByte(onlyCameraPhotos ? (byte) 1 : 0);
        dest.writeInt(backupType);
        dest.writeByte(onlyCamerVideos ? (byte) 1 : 0);
        dest.writeLong(backupLastModifiedTime);
        dest.writeByte(isHighResolutionEnabled ? (byte) 1 : 0);
        dest.writeByte(onlyPrepare ? (byte) 1 : 0);
    }

    public BackupConfig() {

    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private BackupConfig(Parcel in) {
        userId = in.readString();
        dataClasses = (DataClass[]) in.readSerializable();
        onlyCameraPhotos = in.readByte() == 1;
        backupType = in.readInt();
        onlyCamerVideos = in.readByte() == 1;
        backupLastModifiedTime = in.readLong();
        isHighResolutionEnabled = in.readByte() == 1;
        onlyPrepare = in.readByte() == 1;
    }

    public static final Creator<BackupConfig> CREATOR = new Creator<BackupConfig>() {
        @Override
        public BackupConfig createFromParcel(Parcel in) {
            return new BackupConfig(in);
        }

        @Override
        public BackupConfig[] newArray(int size) {
            return new BackupConfig[size];
        }
    };

}
