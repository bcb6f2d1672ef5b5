/*
 * Holds the metadata of one file or folder being uploaded, exposed through the IFile interface:
 * identity, parent key, path, name, dates, MIME data, size, status, progress, error details,
 * location and list-section fields. A new instance gets a random UUID id, and copy() moves most
 * fields, that id included, into a fresh instance. Equality and hash code rest on path plus parent
 * key rather than on the id. Instances cross component boundaries as Parcelables; writeToParcel
 * and the Parcel constructor must list the same fields in the same order. Status, progress, error
 * code and message, upload target, thumbnail URI, coordinates, and the unread, board and
 * auto-upload flags are not parcelled.
 */
package com.vallelia.jio.jiosdk;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.system.CalendarDate;
import com.vallelia.jio.jiosdk.system.FileType;
import com.vallelia.jio.jiosdk.system.IFile;
import com.vallelia.jio.jiosdk.system.UploadStatus;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.Set;
import java.util.UUID;

@SuppressLint("ParcelCreator")
public class UploadFile implements IFile {
    /**
     * Package-private and neither copied by copy() nor parcelled, so a copy or an unparcelled
     * instance starts at 0.
     */
    int progressPercent;
    public String imageTranscodeUrl;
    public String mOwnerFullName;
    public String mFileUploadTarget;
    public String mDeviceName;
    public String mUploadParentKey;
    public String mFileName;
    public long mModifiedDate;
    public long mFileCreatedDate;
    public FileType mFileType;
    /**
     * Stays -1 until setErrorCode is called; the initializer runs in every constructor, so copies
     * and unparcelled instances also start at -1.
     */
    public int mErrorCode = -1;
    public String mErrorMessage;
    public String mMimeType;
    public String mMimeSubType;
    public String mPath;
    /**
     * Boxed, so getFileSize returns null until a size is set.
     */
    public Long mFileSize;
    public Uri mThumbUri;
    /**
     * Random in the no-arg constructor; copy() and the Parcel constructor overwrite it with the
     * source's id.
     */
    public String mId;
    /**
     * Null until the first setStatus call; once it is COMPLETE, setStatus leaves it unchanged.
     */
    public UploadStatus mStatus;
    public boolean isFileForAutoUpload;
    public long mLastUpdatedDate;
    public long mCreatedDate;
    public boolean isFolder;
    public String mObjectType;
    public boolean unread;
    public int mIsPanaromic;
    public String mLongitude;
    public String mLatitude;
    public String mHrefImage;
    public int folderChildCount;
    public int mUploadActionType;
    public boolean isHeader;
    public int sectionManager;
    public int sectionFirstPosition;
    public String headerText;
    public String mHerf;
    public boolean mIsBoardFile;

    /**
     * Each new record gets a distinct id, but equals ignores ids, so two fresh records for the
     * same path and parent key still compare equal.
     */
    public UploadFile() {
        mId = UUID.randomUUID().toString();
    }

    public boolean getIsFileForAutoUpload() {
        return isFileForAutoUpload;
    }

    public void setIsFileForAutoUpload(boolean mIsFileForAutoUpload) {
        this.isFileForAutoUpload = mIsFileForAutoUpload;
    }

    @Override
    public String getImageTranscodeUrl() {
        return imageTranscodeUrl;
    }

    @Override
    public void setImageTranscodeUrl(String imageTranscodeUrl) {
        this.imageTranscodeUrl = imageTranscodeUrl;
    }

    /**
     * The copy keeps this instance's id. It leaves out status, progress, error code and message,
     * upload target, transcode URL, thumbnail URI, coordinates, and the unread, board and
     * auto-upload flags. A copy of a COMPLETE upload therefore starts with a null status and
     * accepts any setStatus value.
     */
    public UploadFile copy() {
        UploadFile file = new UploadFile();
        file.mId = mId;
        file.mUploadParentKey = mUploadParentKey;
        file.mFileName = mFileName;
        file.mLastUpdatedDate = mLastUpdatedDate;
        file.mModifiedDate = mModifiedDate;
        file.mFileType = mFileType;
        file.mCreatedDate = mCreatedDate;
        file.mFileCreatedDate = mFileCreatedDate;
        file.isFolder = isFolder;
        file.mFileSize = mFileSize;
        file.mMimeType = mMimeType;
        file.mMimeSubType = mMimeSubType;
        file.mDeviceName = mDeviceName;
        file.mIsPanaromic = mIsPanaromic;
        file.folderChildCount = folderChildCount;
        file.isHeader = isHeader;
        file.sectionManager = sectionManager;
        file.sectionFirstPosition = sectionFirstPosition;
        file.headerText = headerText;
        file.mPath = mPath;
        file.mObjectType = mObjectType;
        file.mHerf = mHerf;
        file.mHrefImage = mHrefImage;
        file.mOwnerFullName = mOwnerFullName;
        file.mUploadActionType = mUploadActionType;
        return file;
    }

    @Override
    public boolean equals(Object obj) {
        // An instanceof test is already false for null, so a null argument falls to the else
        // branch and returns false.
        if (obj != null && obj instanceof UploadFile) {
            if (this == obj) {
                return true;
            }
            // Two distinct instances are equal when both path and parent key match, whatever their
            // ids. An instance whose mPath or mUploadParentKey is null only equals itself.
            if (mPath != null && mUploadParentKey != null && mPath.equals(((UploadFile) obj).getPath()) && mUploadParentKey.equals(((UploadFile) obj).getParentKey())) {
                return true;
            }
            return super.equals(obj);
        } else {
            return false;
        }
    }

    /**
     * Hashes exactly the two fields equals compares, so instances equal by path and parent key
     * land in the same bucket. A null field contributes 0: a path hashing to h with a null key
     * gives 31 * h, and both null give 0.
     */
    @Override
    public int hashCode() {
        int result = mPath != null ? mPath.hashCode() : 0;
        return 31 * result + (mUploadParentKey != null ? mUploadParentKey.hashCode() : 0);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getParentKey() {
        return mUploadParentKey;
    }

    @Override
    public void setParentKey(String key) {
        mUploadParentKey = key;
    }

    @Override
    public String getTitle() {
        return mFileName;
    }

    @Override
    public void setTitle(String title) {
        mFileName = title;
    }

    @Override
    public long getLastUpdateDate() {
        return mLastUpdatedDate;
    }

    @Override
    public long getCreatedDate() {
        return mCreatedDate;
    }

    @Override
    public long getModifiedDate() {
        return mModifiedDate;
    }

    @Override
    public CalendarDate getUpdatedFormattedDate() {
        // Each formatted-date getter passes the matching raw long to JioUtils.setCalendarTime and
        // returns a new CalendarDate on every call.
        return JioUtils.setCalendarTime(mLastUpdatedDate);
    }

    @Override
    public CalendarDate getModifiedFormattedDate() {
        return JioUtils.setCalendarTime(mModifiedDate);
    }

    @Override
    public CalendarDate getCreatedFormattedDate() {
        return JioUtils.setCalendarTime(mCreatedDate);
    }

    @Override
    public CalendarDate getFileCreatedFormattedDate() {
        return JioUtils.setCalendarTime(mFileCreatedDate);
    }

    @Override
    public FileType getFileMimeType() {
        return mFileType;
    }

    @Override
    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    @Override
    public String getMimeSubType() {
        return mMimeSubType;
    }

    @Override
    public void setMimeSubType(String mimeSubType) {
        this.mMimeSubType = mimeSubType;
    }

    @Override
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @Override
    public String getDeviceName() {
        return mDeviceName;
    }

    @Override
    public int getJioCloudFileType() {
        // Upload entries always report 0, and setJioCloudFileType ignores its argument.
        return 0;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public void setPath(String path) {
        mPath = path;
    }

    @Override
    public Long getFileSize() {
        return mFileSize;
    }

    @Override
    public UploadStatus getStatus() {
        return mStatus;
    }

    /**
     * The guard makes COMPLETE final: after it is set, any later status, including null, is
     * dropped. The first call always succeeds because mStatus starts null.
     */
    @Override
    public void setStatus(UploadStatus status) {
        if(mStatus != UploadStatus.COMPLETE ){
            mStatus = status;
        }
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    @Override
    public void setCreatedDate(long createdDate) {
        mCreatedDate = createdDate;
    }

    @Override
    public void setLastModifiedDate(long lastUpdatedDate) {
        mLastUpdatedDate = lastUpdatedDate;
    }

    /**
     * The Long argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    @Override
    public void setModifiedDate(Long modifiedDate) {
        mModifiedDate = modifiedDate;
    }

    @Override
    public void setFileCreatedDate(long fileCreatedDate) {
        mFileCreatedDate = fileCreatedDate;
    }

    @Override
    public void setFileMimeType(FileType fileType) {
        mFileType = fileType;
    }

    @Override
    public int getIsPanaromic() {
        return mIsPanaromic;
    }

    @Override
    public void setIsPanaromic(int mIsPanaramic) {
        this.mIsPanaromic = mIsPanaramic;
    }

    @Override
    public String getLongitude() {
        return mLongitude;
    }

    @Override
    public String getLatitude() {
        return mLatitude;
    }

    @Override
    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    @Override
    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    @Override
    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    @Override
    public boolean isFolderObj() {
        return isFolder;
    }

    @Override
    public String getObjectType() {
        return mObjectType;
    }

    @Override
    public void setObjectType(String mObjectType) {
        this.mObjectType = mObjectType;
    }

    @Override
    public String getParentPathName() {
        return mObjectType;
    }

    @Override
    public void setFileSize(Long fileSize) {
        mFileSize = fileSize;
    }

    @Override
    public void setId(String id) {
        mId = id;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * Every upload entry reports the current user as owner; setIsCurrUserOwner below ignores its
     * argument.
     */
    @Override
    public boolean getIsCurrUserOwner() {
        return true;
    }

    @Override
    public void setIsCurrUserOwner(boolean isCurrUserOwner) {
    }

    /**
     * Fixed empty string; upload entries carry no shared code.
     */
    @Override
    public String getSharedCode() {
        return "";
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getFileUploadTarget() {
        return mFileUploadTarget;
    }

    public void setFileUploadTarget(String fileUploadTarget) {
        mFileUploadTarget = fileUploadTarget;
    }

    @Override
    public String getOwnerFullName() {
        return mOwnerFullName;
    }

    @Override
    public void setOwnerFullName(String ownerFullName) {
        this.mOwnerFullName = ownerFullName;
    }

    @Override
    public int getUploadActionType() {
        return mUploadActionType;
    }

    @Override
    public void setUploadActionType(final int uploadActionType) {
        this.mUploadActionType = uploadActionType;
    }

    /**
     * Ignores its argument, and getUrl always returns an empty string.
     */
    @Override
    public void setUrl(String url) {

    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public void setIsBoard(boolean isBoard) {
        this.mIsBoardFile = isBoard;
    }

    @Override
    public boolean getIsBoard() {
        return mIsBoardFile;
    }

    @Override
    public int getFolderChildCount() {
        return folderChildCount;
    }

    @Override
    public void setFolderChildCount(int folderChildCount) {
        this.folderChildCount = folderChildCount;
    }

    @Override
    public String getHref() {
        return mHerf;
    }

    @Override
    public void setHref(String href) {
        this.mHerf = href;
    }

    @Override
    public String getHrefImagePath() {
        return mHrefImage;
    }

    @Override
    public void setHrefImage(String mHrefImage) {
        this.mHrefImage = mHrefImage;
    }

    /**
     * Ignores its argument; getPlayBackUrl always returns null.
     */
    @Override
    public void setPlayBackUrl(String playBackUrl) {

    }

    @Override
    public String getPlayBackUrl() {
        return null;
    }

    @Override
    public long getFileCreatedDate() {
        return mFileCreatedDate;
    }

    @Override
    public void setJioCloudFileType(int mJioCloudFileType) {

    }

    /**
     * The getters from here to getParentObjectType return null and their setters ignore their
     * arguments, so callers must handle null for subtitle, download cookie, search strings, owner
     * profile name, owner user id and parent object type.
     */
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void setSubtitle(String subtitle) {

    }

    @Override
    public String getDownloadCookie() {
        return null;
    }

    @Override
    public Set<String> getSearchString() {
        return null;
    }

    @Override
    public void setSearchString(Set<String> mSearchString) {

    }

    @Override
    public String getOwnerProfileName() {
        return null;
    }

    @Override
    public void setOwnerProfileName(String ownerProfileName) {

    }

    @Override
    public String getOwneruserId() {
        return null;
    }

    @Override
    public void setOwnerUserId(String ownerUserId) {

    }

    @Override
    public String getParentObjectType() {
        return null;
    }

    @Override
    public void setParentObjectType(String parentObjectType) {

    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Each write here must match the read at the same position in UploadFile(Parcel); adding,
     * removing or reordering one field on only one side shifts every later read onto the wrong
     * data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mUploadParentKey);
        dest.writeString(mFileName);
        dest.writeLong(mModifiedDate);
        dest.writeLong(mLastUpdatedDate);
        // writeValue tags the value with its type, so the reader must use readValue with a class
        // loader that can resolve FileType.
        dest.writeValue(mFileType);
        dest.writeLong(mCreatedDate);
        dest.writeLong(mFileCreatedDate);
        // Booleans travel as a single byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isFolder ? 1 : 0));
        // mFileSize is a boxed Long that stays null until a size is set (an upload reported as
        // started has none yet); an unset size is written as 0.
        dest.writeLong(mFileSize != null ? mFileSize : 0L);
        dest.writeString(mMimeType);
        dest.writeString(mMimeSubType);
        dest.writeString(mDeviceName);
        dest.writeInt(mIsPanaromic);
        dest.writeInt(folderChildCount);
        dest.writeString(imageTranscodeUrl);
        dest.writeByte((byte) ( isHeader ? 1 : 0));
        dest.writeInt(sectionManager);
        dest.writeInt(sectionFirstPosition);
        dest.writeString(headerText);
        dest.writeString(mPath);
        dest.writeString(mObjectType);
        dest.writeString(mHerf);
        dest.writeString(mHrefImage);
        dest.writeString(mOwnerFullName);
        dest.writeInt(mUploadActionType);
    }

    /**
     * Typed as a Creator of IFile, so unparcelling yields IFile references whose runtime class is
     * UploadFile.
     */
    public static final Parcelable.Creator<IFile> CREATOR
            = new Parcelable.Creator<IFile>() {
        @Override
        public IFile createFromParcel(Parcel in) {
            return new UploadFile(in);
        }

        @Override
        public IFile[] newArray(int size) {
            // Returns an IFile array, not an UploadFile array, matching the Creator's type
            // parameter.
            return new IFile[size];
        }
    };

    // Reads the fields in the order writeToParcel writes them.
    public UploadFile(Parcel in) {
        // Skips the no-arg constructor, so no random id is generated here; the id comes from the
        // parcel.
        mId = in.readString();
        mUploadParentKey = in.readString();
        mFileName = in.readString();
        mModifiedDate = in.readLong();
        mLastUpdatedDate = in.readLong();
        // Uses FileType's own class loader so readValue can rebuild the object that writeValue
        // wrote.
        mFileType = (FileType) in.readValue(FileType.class.getClassLoader());
        mCreatedDate = in.readLong();
        mFileCreatedDate = in.readLong();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for isFolder.
        isFolder = in.readByte() != 0;
        // The primitive read is autoboxed, so a size that was null when written comes back as 0L,
        // not null.
        mFileSize = in.readLong();
        mMimeType = in.readString();
        mMimeSubType = in.readString();
        mDeviceName = in.readString();
        mIsPanaromic = in.readInt();
        folderChildCount = in.readInt();
        imageTranscodeUrl = in.readString();
        // Same byte encoding as isFolder; the section fields and headerText that follow come back
        // exactly as written.
        isHeader = in.readByte() != 0;
        sectionManager = in.readInt();
        sectionFirstPosition = in.readInt();
        headerText = in.readString();
        mPath = in.readString();
        mObjectType = in.readString();
        mHerf = in.readString();
        mHrefImage = in.readString();
        mOwnerFullName = in.readString();
        // Last field in the parcel; after this read the parcel position sits just past this
        // record.
        mUploadActionType = in.readInt();
    }
}
