package com.vallelia.jio.jiosdk.unifiedview;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.autobackup.model.DataClass;

/**
 * Status of the prepare and free up the space operations will be part of this.
 * The progress of files prepared from each section (images,video,audio,documents)
 * will be through {@link UnifiedViewStatus}
 *
 */
public class UnifiedViewStatus implements Parcelable {
    /**
     * All sizes use whatever unit the producers use; free-up adds file native sizes.
     */
    private long imagesSize;
    /**
     * Not written to the parcel, so a copy received through a ResultReceiver always has this as
     * null.
     */
    private DataClass sectionInProgress;
    private long videosSize;
    private long audioSize;
    private long documentSize;
    /**
     * Running total of what the free-up has deleted. The scan also adds it into the overall total.
     */
    private long freeUpSpace;
    private boolean inProgress;

    public long getAudioSize() {
        return audioSize;
    }

    public long getDocumentSize() {
        return documentSize;
    }

    public long getFreeUpSpace() {
        return freeUpSpace;
    }

    /**
     * Size of images to be freed up.
     */
    public long getImagesSize() {
        return imagesSize;
    }

    /**
     * Sections the files are being retrieved. Here it is either
     * image/video/document/audio.
     */
    public DataClass getSectionInProgress() {
        return sectionInProgress;
    }

    /**
     * Size of videos to be freed up.
     */
    public long getVideosSize() {
        return videosSize;
    }

    /**
     * Whether the operation is in progress or not
     *
     * @return true if the operation is in progress else false.
     */
    public boolean isInProgress() {
        return inProgress;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public void setDocumentSize(long documentSize) {
        this.documentSize = documentSize;
    }

    public void setFreeUpSpace(long freeUpSpace) {
        this.freeUpSpace = freeUpSpace;
    }

    public void setImagesSize(long imagesSize) {
        this.imagesSize = imagesSize;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setSectionInProgress(DataClass sectionInProgress) {
        this.sectionInProgress = sectionInProgress;
    }

    public void setVideosSize(long videosSize) {
        this.videosSize = videosSize;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. Reordering
        // either side shifts every value.
        dest.writeLong(this.imagesSize);
        dest.writeLong(this.videosSize);
        dest.writeLong(this.audioSize);
        dest.writeLong(this.documentSize);
        dest.writeLong(this.freeUpSpace);
        // A boolean is stored as a byte, 1 or 0.
        dest.writeByte(this.inProgress ? (byte) 1 : (byte) 0);
    }

    public UnifiedViewStatus() {
    }

    public UnifiedViewStatus(Parcel in) {
        this.imagesSize = in.readLong();
        this.videosSize = in.readLong();
        this.audioSize = in.readLong();
        this.documentSize = in.readLong();
        this.freeUpSpace = in.readLong();
        // Any nonzero byte reads back as true.
        this.inProgress = in.readByte() != 0;
    }

    public static final Creator<UnifiedViewStatus> CREATOR = new Creator<UnifiedViewStatus>()
    {
        public UnifiedViewStatus createFromParcel(Parcel source) {
            return new UnifiedViewStatus(source);
        }

        public UnifiedViewStatus[] newArray(int size) {
            return new UnifiedViewStatus[size];
        }
    };
}
