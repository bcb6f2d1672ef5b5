/*
 * Carries one folder's backup settings (path, folder name, media type and an int allow value)
 * across Android Parcel boundaries. The public constructor and the Parcel constructor fill the
 * same four fields. writeToParcel and the Parcel constructor must keep one field order, or a round
 * trip will not rebuild the same values.
 */
package com.vallelia.jio.jiosdk.autobackup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BackupFolderConfig implements Parcelable {

    private String filePath;
    private String folderName;
    private String mediaType;
    /**
     * Kept as an int, not a boolean; this class never checks the value and stores and parcels any
     * int unchanged.
     */
    private int backAllowed;

    public BackupFolderConfig(String filePath, String folderName, int backAllowed, String mediaType) {
        this.filePath = filePath;
        this.folderName = folderName;
        this.backAllowed = backAllowed;
        this.mediaType = mediaType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int isBackAllowed() {
        return backAllowed;
    }

    public void setIsBackAllowed(int backAllowed) {
        this.backAllowed = backAllowed;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as string, string, int, string, matching the public constructor's argument order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(folderName);
        dest.writeInt(backAllowed);
        dest.writeString(mediaType);
    }

    public static final Creator<BackupFolderConfig> CREATOR = new Creator<BackupFolderConfig>() {
        @Override
        public BackupFolderConfig createFromParcel(Parcel in) {
            return new BackupFolderConfig(in);
        }

        @Override
        public BackupFolderConfig[] newArray(int size) {
            return new BackupFolderConfig[size];
        }
    };

    /**
     * Must read in exactly the write order above; swapping two reads would put each value into the
     * wrong field, for example reading mediaType's string slot as the int.
     */
    public BackupFolderConfig(Parcel in) {
        filePath = in.readString();
        folderName = in.readString();
        backAllowed = in.readInt();
        mediaType = in.readString();
    }



}
