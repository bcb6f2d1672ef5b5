/*
 * Holds the metadata of one cloud file or folder as public fields with accessors, and converts it
 * to and from an Android Parcel so it can be passed between components. All three constructors set
 * the same defaults: empty strings, zero sizes, current-time dates and empty lists. The Parcel
 * constructor then overwrites those defaults in the exact order writeToParcel writes them, and
 * CREATOR routes the platform's unparcelling to that constructor. Folders carry their children in
 * mFileColl, which is parcelled recursively as a list of JioFile. Nested callback interfaces
 * define how results such as file lists, counts, metadata and links are handed back, and
 * DOWNLOAD_STATUS pairs download states with integer codes.
 */
package com.vallelia.jio.jiosdk.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.cacheimplementation.JioFileBaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Attribute class holding the details of a Jio cloud file or folder
 */
public class JioFile extends JioFileBaseObject<String> implements Parcelable, IFile {
    /**
     * Declared with the raw Parcelable.Creator type, so the overridden methods return Object and
     * Object[]. Each one delegates to a typed helper that builds a JioFile or a JioFile array.
     * Android finds this public static field by name when unparcelling, including for the children
     * that readList restores into mFileColl.
     */
    public static final Parcelable.Creator<JioFile> CREATOR = new Parcelable.Creator() {
        public JioFile createJioFile(Parcel source) {
            return new JioFile(source);
        }

        public JioFile[] newJioFileArray(int size) {
            return new JioFile[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return this.createJioFile(source);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newJioFileArray(size);
        }
    };
    public static String RAW_FILE_QUERY = "raw_file";
    public String documentUrl;
    public String meetingDocumentUrl;
    public String meetingFileUrl;
    public String meetingImageTranscodeUrl;
    public String meetingPlaybackUrl;
    public String relativeDocumentUrl;
    public String mDeviceKey;
    public String mImageTranscodeUrl;
    public String mPlayBackUrl;
    /**
     * String fields with an initializer start empty rather than null. The Parcel constructor can
     * still set them to null if null was written.
     */
    public String mSourceFolder = "";
    public String mObjectName = "";
    public String mObjectDescription = "";
    /**
     * Each of these three dates starts as the construction time in epoch milliseconds; the Parcel
     * constructor replaces them with the written values.
     */
    public long mCreatedDate = (new Date()).getTime();
    public long mModifiedDate = (new Date()).getTime();
    public long mLastUpdatedDate = (new Date()).getTime();
    public boolean mReadonly = false;
    public boolean mIsLocked = false;
    public boolean mHidden = false;
    public String mObjectStatus = "";
    public boolean mAddToStoreQuota = false;
    public String mObjectKey = "";
    public String mOrigObjectKey = "";
    public String mSourceName = "";
    public String mObjectType = "";
    public boolean mIsFolder = false;
    public String mParentKey = "";
    /**
     * Boxed, so it can be null. However, writeToParcel unboxes it with writeLong, so it must hold
     * a value before the object is parcelled.
     */
    public Long mFileSize;
    public String mRepoObject;
    /**
     * Not written to the parcel, so an unparcelled copy gets the empty default from the
     * constructor; the same applies to mParentObjectType.
     */
    public String mParentObjectName;
    public Set<String> mSearchString;
    public String mHref;
    public String mHrefImage;
    public JioUser mFileOwnerInfo;
    public String mParentObjectType;
    public String downloadCookie;
    /**
     * Child entries of a folder. The non-Parcel constructors always make this non-null, but the
     * Parcel constructor sets it to null when the marker byte is 0, so callers of getFileColl
     * should allow for null.
     */
    public ArrayList<JioFile> mFileColl;
    /**
     * Starts as the same boxed 0 as mFileSize.
     */
    private Long originalFileSize;
    private String fileNativeId;
    private String fileNativeUri;
    private long fileNativeSize;
    private int jioCloudFileType;
    public List<String> mFileOperationList;
    public String mObjectUrl;
    public String mMimeType;
    public String mMimeSubType;
    public String mDeviceName;
    /**
     * mNativeId, mVersion and mIsInBoardsOnly are not parcelled, so an unparcelled copy has 0, 0
     * and false.
     */
    public int mNativeId;
    public long mFileCreatedDate;
    public long mFileNativeCreatedDate;
    public String mHashValue;
    /**
     * Package-private. Every constructor sets it to -1 rather than 0, and it is parcelled as an
     * int.
     */
    int uploadActionType;
    public String mLatitude;
    public String mLongitude;
    public String mFileType;
    public boolean mIsInBoardsOnly;
    // total count of sub folders and files in folder
    public int folderChildCount;
    // shared key
    public String sharedCode;
    public int mIsPanaromic;
    public int mVersion;

    /**
     * default constructor
     */
    public JioFile() {
        // Sets the defaults. The same block is repeated in the other two constructors, so any new
        // default must be added to all three to keep them consistent.
        this.mMimeType = "";
        this.mMimeSubType = "";
        this.mDeviceName = "";
        this.mDeviceKey = "";
        this.mNativeId = 0;
        this.mVersion = 0;
        this.mIsPanaromic = 0;

        // Two separate Date calls are made, so these two timestamps may differ by a millisecond.
        this.mFileCreatedDate = (new Date()).getTime();
        this.mFileNativeCreatedDate = (new Date()).getTime();

        this.mFileOperationList = new ArrayList<>();

        this.mHashValue = "";

        this.mFileSize = 0L;
        originalFileSize = this.mFileSize;
        this.mFileType = "";

        this.folderChildCount = 0;
        this.sharedCode = "";

        this.mFileColl = new ArrayList<>();
        this.uploadActionType = -1;

        this.mParentObjectName = "";
        this.mParentObjectType = "";

        this.mLatitude = "";
        this.mLongitude = "";
    }

    /**
     * constructor with object key
     *
     * @param objectKey
     */
    public JioFile(String objectKey) {
        this.mMimeType = "";
        this.mMimeSubType = "";
        this.mDeviceName = "";
        this.mDeviceKey = "";
        this.mNativeId = 0;
        this.mVersion = 0;
        this.mIsPanaromic = 0;

        this.mFileCreatedDate = (new Date()).getTime();
        this.mFileNativeCreatedDate = (new Date()).getTime();

        this.mFileOperationList = new ArrayList<>();

        this.mHashValue = "";

        this.mFileSize = 0L;
        originalFileSize = this.mFileSize;
        this.mFileType = "";

        this.folderChildCount = 0;
        this.sharedCode = "";

        this.mFileColl = new ArrayList<>();
        this.uploadActionType = -1;

        this.mParentObjectName = "";
        this.mParentObjectType = "";

        this.mLatitude = "";
        this.mLongitude = "";

        // This is the only difference from the default constructor: the given key, which may be
        // null, is what getKey and getObjectKey return.
        this.mObjectKey = objectKey;
    }

    /**
     * constructor for parcelable implementation
     *
     * @param in
     */
    public JioFile(Parcel in) {
        // The defaults are set first so that fields the parcel does not carry still end up with a
        // value.
        this.mMimeType = "";
        this.mMimeSubType = "";
        this.mDeviceName = "";
        this.mDeviceKey = "";
        this.mNativeId = 0;
        this.mVersion = 0;
        this.mIsPanaromic = 0;

        this.mFileCreatedDate = (new Date()).getTime();
        this.mFileNativeCreatedDate = (new Date()).getTime();

        this.mFileOperationList = new ArrayList<>();

        this.mHashValue = "";

        this.mFileSize = 0L;
        originalFileSize = this.mFileSize;
        this.mFileType = "";

        this.folderChildCount = 0;
        this.sharedCode = "";

        this.mFileColl = new ArrayList<>();
        this.uploadActionType = -1;

        this.mParentObjectName = "";
        this.mParentObjectType = "";

        this.mLatitude = "";
        this.mLongitude = "";

        // The read order must match writeToParcel step for step; one added, dropped or swapped
        // field shifts every value after it. Fields not in the parcel, such as the meeting URLs,
        // keep the defaults set above.
        this.mSourceFolder = in.readString();
        this.mObjectName = in.readString();
        this.mObjectDescription = in.readString();
        this.mCreatedDate = in.readLong();
        this.mModifiedDate = in.readLong();
        this.mLastUpdatedDate = in.readLong();
        // Booleans travel as bytes. Any non-zero byte reads as true, which matches the 1 or 0 that
        // writeToParcel writes.
        this.mReadonly = in.readByte() != 0;
        this.mHidden = in.readByte() != 0;
        this.mIsLocked = in.readByte() != 0;
        this.mObjectStatus = in.readString();
        this.mAddToStoreQuota = in.readByte() != 0;
        this.mObjectKey = in.readString();
        this.mOrigObjectKey = in.readString();
        this.mSourceName = in.readString();
        this.mObjectType = in.readString();
        this.mIsFolder = in.readByte() != 0;
        this.mParentKey = in.readString();
        // Read as a primitive long and autoboxed, so mFileSize is never null after unparcelling.
        this.mFileSize = in.readLong();
        this.mObjectUrl = in.readString();
        this.mMimeType = in.readString();
        this.mMimeSubType = in.readString();
        this.mDeviceName = in.readString();
        this.mIsPanaromic = in.readInt();
        this.mImageTranscodeUrl = in.readString();
        // Only a byte of exactly 1 is followed by list data. A 0 means mFileColl was null when
        // written, and it is restored as null rather than as an empty list.
        if (in.readByte() == 1) {
            this.mFileColl = new ArrayList<>();
            // The JioFile class loader lets each child be rebuilt through CREATOR, so nested
            // folders unparcel recursively.
            in.readList(this.mFileColl, JioFile.class.getClassLoader());
        } else {
            this.mFileColl = null;
        }

        this.mPlayBackUrl = in.readString();
        this.mRepoObject = in.readString();
        // Appends into the empty list created above rather than replacing it.
        in.readStringList(this.mFileOperationList);
        // Unchecked cast to Set; a set written as null comes back as null.
        this.mSearchString = (Set<String>) in.readSerializable();
        this.mHref = in.readString();
        this.mHrefImage = in.readString();
        this.mHashValue = in.readString();
        this.mFileOwnerInfo = (JioUser) in.readParcelable(JioUser.class.getClassLoader());
        this.fileNativeId = in.readString();
        this.fileNativeUri = in.readString();
        this.fileNativeSize = in.readLong();
        this.mFileNativeCreatedDate = in.readLong();
        this.sharedCode = in.readString();
        this.downloadCookie = in.readString();
        this.uploadActionType = in.readInt();
        this.folderChildCount = in.readInt();
        this.jioCloudFileType = in.readInt();
        // Because writeValue tags the type, a null originalFileSize survives the round trip,
        // unlike mFileSize.
        this.originalFileSize = (Long) in.readValue(Long.class.getClassLoader());
        this.mLatitude = in.readString();
        this.mLongitude = in.readString();
        this.mFileType = in.readString();
        this.mDeviceKey = in.readString();
        this.mFileCreatedDate = in.readLong();
    }

    /**
     * describe contents for parcelable implementation
     *
     * @return
     */
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * @param out
     * @param flags
     */
    public void writeToParcel(Parcel out, int flags) {
        // Every write here has a matching read in JioFile(Parcel) at the same position, so the two
        // methods must always be changed together.
        out.writeString(this.mSourceFolder);
        out.writeString(this.mObjectName);
        out.writeString(this.mObjectDescription);
        out.writeLong(this.mCreatedDate);
        out.writeLong(this.mModifiedDate);
        out.writeLong(this.mLastUpdatedDate);
        out.writeByte(this.mReadonly ? (byte) 1 : 0);
        out.writeByte(this.mHidden ? (byte) 1 : 0);
        out.writeByte(this.mIsLocked ? (byte) 1 : 0);
        out.writeString(this.mObjectStatus);
        out.writeByte(this.mAddToStoreQuota ? (byte) 1 : 0);
        out.writeString(this.mObjectKey);
        out.writeString(this.mOrigObjectKey);
        out.writeString(this.mSourceName);
        out.writeString(this.mObjectType);
        out.writeByte(this.mIsFolder ? (byte) 1 : 0);
        out.writeString(this.mParentKey);
        out.writeLong(this.mFileSize);
        out.writeString(this.mObjectUrl);
        out.writeString(this.mMimeType);
        out.writeString(this.mMimeSubType);
        out.writeString(this.mDeviceName);
        out.writeInt(this.mIsPanaromic);
        out.writeString(this.mImageTranscodeUrl);
        // The marker byte lets the reader tell a null list apart from an empty one.
        if (this.mFileColl == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            // writeList tags each child with its type, so every child goes through its own
            // writeToParcel.
            out.writeList(mFileColl);
        }

        out.writeString(this.mPlayBackUrl);
        out.writeString(this.mRepoObject);
        out.writeStringList(mFileOperationList);
        // The cast requires the set's implementation to be Serializable; a Set that is not
        // Serializable throws ClassCastException here.
        out.writeSerializable((Serializable) this.mSearchString);
        out.writeString(this.mHref);
        out.writeString(this.mHrefImage);
        out.writeString(this.mHashValue);
        // Passes flags through so the owner's writeToParcel sees the same write flags.
        out.writeParcelable(mFileOwnerInfo, flags);
        out.writeString(fileNativeId);
        out.writeString(fileNativeUri);
        out.writeLong(fileNativeSize);
        out.writeLong(mFileNativeCreatedDate);
        out.writeString(sharedCode);
        out.writeString(downloadCookie);
        out.writeInt(uploadActionType);
        out.writeInt(folderChildCount);
        out.writeInt(jioCloudFileType);
        out.writeValue(originalFileSize);
        out.writeString(mLatitude);
        out.writeString(mLongitude);
        out.writeString(mFileType);
        out.writeString(mDeviceKey);
        out.writeLong(mFileCreatedDate);
    }

    /**
     * get unique key
     *
     * @return
     */
    public String getKey() {
        // Returns the object key. setKey ignores its argument, so the key can only be changed
        // through setObjectKey or the JioFile(String) constructor.
        return this.mObjectKey;
    }

    /**
     * set key
     *
     * @param id
     */
    @Override
    public void setKey(String id) {

    }

    /**
     * @param modifiedDate
     */
    public void setModifiedDate(long modifiedDate) {
        // Only this primitive overload stores the value.
        this.mModifiedDate = modifiedDate;
    }

    /**
     * A boxed Long argument binds to this overload rather than the long one, and nothing is stored
     * here, so mModifiedDate stays unchanged. Unbox the value before calling to update the date.
     */
    public void setModifiedDate(Long aLong) {

    }

    /**
     * get imageTransfer url
     *
     * @return
     */
    public String getImageTranscodeUrl() {
        return mImageTranscodeUrl;
    }

    /**
     * set image TransferUrl
     *
     * @param imageTranscodeUrl
     */
    public void setImageTranscodeUrl(String imageTranscodeUrl) {
        this.mImageTranscodeUrl = imageTranscodeUrl;
    }

    /**
     * file collection
     *
     * @return
     */
    public ArrayList<JioFile> getFileColl() {
        return mFileColl;
    }

    /**
     * set file collection list
     *
     * @param fileColl
     */
    public void setFileColl(ArrayList<JioFile> fileColl) {
        // Stores the given reference, including null; if it is null, writeToParcel then writes the
        // 0 marker.
        this.mFileColl = fileColl;
    }

    /**
     * get playback url
     *
     * @return
     */
    public String getPlayBackUrl() {
        return mPlayBackUrl;
    }

    /**
     * set playback url
     *
     * @param playBackUrl
     */
    public void setPlayBackUrl(String playBackUrl) {
        this.mPlayBackUrl = playBackUrl;
    }

    /**
     * Returns a fixed 0 whatever mLastUpdatedDate holds; getLastUpdatedDate returns the stored
     * value.
     */
    public long getLastUpdateDate() {
        return 0;
    }

    public void setLastModifiedDate(long l) {

    }

    public long getCreatedDate() {
        return this.mCreatedDate;
    }

    public void setCreatedDate(long l) {
        this.mCreatedDate = l;
    }

    public CalendarDate getCreatedFormattedDate() {
        return null;
    }

    public long getModifiedDate() {
        return this.mModifiedDate;
    }

    public CalendarDate getModifiedFormattedDate() {
        return null;
    }

    public CalendarDate getUpdatedFormattedDate() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public void setTitle(String title) {

    }

    public String getSubtitle() {
        return null;
    }

    public void setSubtitle(String subtitle) {

    }

    public String getPath() {
        return null;
    }

    public void setPath(String path) {

    }

    public int getFolderChildCount() {
        return this.folderChildCount;
    }

    public void setFolderChildCount(int folderChildCount) {
        this.folderChildCount = folderChildCount;
    }

    /**
     * Gives the same result as ismIsFolder. setFolder stores nothing, so mIsFolder is only set
     * directly through the field or from the parcel.
     */
    public boolean isFolderObj() {
        return this.mIsFolder;
    }


    public String getId() {
        return null;
    }

    public void setId(String id) {

    }

    /**
     * Returns null regardless of mHref, even though mHref is parcelled; read the field to get the
     * stored link.
     */
    public String getHref() {
        return null;
    }


    public void setHref(String href) {

    }

    public String getHrefImagePath() {
        return null;
    }


    public void setHrefImage(String hrefImage) {

    }

    public UploadStatus getStatus() {
        return null;
    }

    public void setStatus(UploadStatus status) {

    }

    public String getObjectType() {
        return this.mObjectType;
    }

    public void setObjectType(String objectType) {
        this.mObjectType = objectType;
    }

    public void setFileMimeType(FileType fileMimeType) {

    }

    public FileType getFileMimeType() {
        return null;
    }

    public void setFileSize(Long size) {
        this.mFileSize = size;
    }

    /**
     * Can return null, but only if setFileSize(null) was called.
     */
    public Long getFileSize() {
        return this.mFileSize;
    }

    /**
     * Starts at 0 and is kept separate from mFileSize, since setFileSize never changes it.
     */
    public Long getOriginalFileSize() {
        return this.originalFileSize;
    }

    public void setOriginalFileSize(Long fileSize) {
        this.originalFileSize = fileSize;
    }

    /**
     * Returns a fixed 0; getmIsPanaromic returns the stored mIsPanaromic.
     */
    public int getIsPanaromic() {
        return 0;
    }

    public void setIsPanaromic(int isPanaromic) {

    }

    public String getParentKey() {
        return this.mParentKey;
    }

    public void setParentKey(String parentKey) {
        this.mParentKey = parentKey;
    }

    public void setFolder(boolean folder) {

    }

    /**
     * Returns null regardless of mSearchString, which is parcelled and readable through the field.
     */
    public Set<String> getSearchString() {
        return null;
    }


    public void setSearchString(Set<String> searchString) {

    }

    public String getObjectUrl() {
        return this.mObjectUrl;
    }

    public void setObjectUrl(String objectUrl) {
        this.mObjectUrl = objectUrl;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public void setDeviceKey(String mDeviceKey) {
        this.mDeviceKey = mDeviceKey;
    }

    public String getObjectName() {
        return this.mObjectName;
    }

    public void setObjectName(String objectName) {
        this.mObjectName = objectName;
    }

    public String getObjectKey() {
        return this.mObjectKey;
    }

    public void setObjectKey(String objectKey) {
        this.mObjectKey = objectKey;
    }

    public void setObjectStatus(String objectStatus) {
        this.mObjectStatus = objectStatus;
    }

    /**
     * Returns null even though downloadCookie is parcelled; read the field to get the stored
     * value.
     */
    public String getDownloadCookie() {
        return null;
    }

    public String getOwneruserId() {
        return null;
    }

    public void setOwnerUserId(String ownerUserId) {

    }

    public String getOwnerFullName() {
        return null;
    }

    public void setOwnerFullName(String ownerFullName) {

    }

    public String getOwnerProfileName() {
        return null;
    }

    public void setOwnerProfileName(String ownerProfileName) {

    }

    public boolean getIsCurrUserOwner() {
        return false;
    }

    public void setIsCurrUserOwner(boolean isCurrUserOwner) {

    }

    public boolean getIsBoard() {
        return false;
    }

    public void setIsBoard(boolean isBoard) {

    }

    /**
     * Returns the field. setParentObjectType stores nothing, so the value stays empty unless the
     * field is assigned directly.
     */
    public String getParentObjectType() {
        return this.mParentObjectType;
    }

    public void setParentObjectType(String parentObjectType) {

    }

    public String getParentPathName() {
        return null;
    }

    public int getJioCloudFileType() {
        return this.jioCloudFileType;
    }

    public void setJioCloudFileType(int jioCloudFileType) {
        this.jioCloudFileType = jioCloudFileType;
    }

    public String getFileNativeID() {
        return this.fileNativeId;
    }

    public void setFileNativeID(String fileNativeId) {
        this.fileNativeId = fileNativeId;
    }

    public String getFileNativeUri() {
        return this.fileNativeUri;
    }

    public void setFileNativeUri(String fileNativeUri) {
        this.fileNativeUri = fileNativeUri;
    }

    public long getFileNativeSize() {
        return this.fileNativeSize;
    }

    public void setFileNativeSize(long fileNativeSize) {
        this.fileNativeSize = fileNativeSize;
    }

    public String getSourceFolder() {
        return this.mSourceFolder;
    }

    /**
     * set source folder
     *
     * @param sourceFolder
     */
    public void setSourceFolder(String sourceFolder) {
        this.mSourceFolder = sourceFolder;
    }

    /**
     * get mimetype
     *
     * @return
     */
    public String getMimeType() {
        return this.mMimeType;
    }

    /**
     * set mimetype
     *
     * @param mimeType
     */
    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    public String getMimeSubType() {
        return this.mMimeSubType;
    }

    public void setMimeSubType(String mimeSubType) {
        this.mMimeSubType = mimeSubType;
    }


    public String getSharedCode() {
        return null;
    }

    public long getLastUpdatedDate() {
        return mLastUpdatedDate;
    }

    public void setLastUpdatedDate(long lastUpdatedDate) {
        this.mLastUpdatedDate = lastUpdatedDate;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    /**
     * Returns the share code string, not a boolean, and it is empty by default. getSharedCode
     * returns null instead of this value.
     */
    public String isSharedFile() {
        return sharedCode;
    }

    /**
     * get panoramic flag
     *
     * @return
     */
    public int getmIsPanaromic() {
        return mIsPanaromic;
    }

    /**
     * set panoramic flag
     *
     * @param mIsPanaromic
     */
    public void setmIsPanaromic(int mIsPanaromic) {
        this.mIsPanaromic = mIsPanaromic;
    }


    /**
     * get latitude
     *
     * @return
     */
    public String getLatitude() {
        return mLatitude;
    }

    /**
     * set latitude
     *
     * @param mLatitude
     */
    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    /**
     * get longitude
     *
     * @return
     */
    public String getLongitude() {
        return mLongitude;
    }

    /**
     * set longitude
     *
     * @param mLongitude
     */
    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public long getFileCreatedDate() {
        return mFileCreatedDate;
    }

    public void setFileCreatedDate(long mFileCreatedDate) {
        this.mFileCreatedDate = mFileCreatedDate;
    }

    public CalendarDate getFileCreatedFormattedDate() {
        return null;
    }

    /**
     * set file native created date
     *
     * @param fileNativeCreatedDate
     */
    public void setFileNativeCreatedDate(long fileNativeCreatedDate) {
        this.mFileNativeCreatedDate = fileNativeCreatedDate;
    }

    public long getFileNativeCreatedDate() {
        return mFileNativeCreatedDate;
    }

    public int getUploadActionType() {
        return this.uploadActionType;
    }

    public void setUploadActionType(int uploadActionType) {
        this.uploadActionType = uploadActionType;
    }

    public boolean isUnread() {
        return false;
    }

    public void setUnread(boolean isUnread) {

    }

    public String getUrl() {
        return null;
    }

    public void setUrl(String url) {

    }

    /**
     * get fileType
     *
     * @return
     */
    public String getFileType() {
        return this.mFileType;

    }

    /**
     * set file type
     *
     * @param fileType
     */
    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }

    public JioUser getFileOwnerInfo() {
        return mFileOwnerInfo;
    }

    /**
     * set user information
     *
     * @param mFileOwnerInfo
     */
    public void setFileOwnerInfo(JioUser mFileOwnerInfo) {
        this.mFileOwnerInfo = mFileOwnerInfo;
    }

    public String getmHashValue() {
        return this.mHashValue;
    }

    /**
     * check isInBoard objects
     *
     * @return
     */
    public boolean ismIsInBoardsOnly() {
        return mIsInBoardsOnly;
    }

    /**
     * getIsFolder objects
     *
     * @return
     */
    public boolean ismIsFolder() {
        return mIsFolder;
    }

    /**
     * set isInBoard objects
     *
     * @param mIsInBoardsOnly
     */
    public void setmIsInBoardsOnly(boolean mIsInBoardsOnly) {
        this.mIsInBoardsOnly = mIsInBoardsOnly;
    }

    /**
     * get list of files from Jio cloud
     */
    public interface IFolderListCallback extends ICallback {
        void onFileList(String objectKey, ArrayList<JioFile> resultList, long offset, long total);

        void onFileListForSearch(String searchKeyWord, ArrayList<JioFile> resultFileList, long offset);
    }

    public interface IFolderCountCallback extends ICallback {
        void onFileCount(String folderId, int fileCount);
    }

    /**
     * desclare function for add folder in Jio cloud
     */
    public interface IFolderAddCallback extends ICallback {
        void onFolderAdd(JioFile folder, String errorCode);
    }

    /**
     * get the list of recent files
     */
    public interface IRecentFileListCallback extends ICallback {
        void onRecentFilesList(ArrayList<JioFile> recentFileList);
    }

    /**
     * delete single file from Jio cloud
     */
    public interface IFileDeleteFileResponse extends ICallback {
        void onFileDeleted();
    }

    /**
     * check file existence in Jio cloud file system
     */
    public interface IFileExistCallback extends ICallback {
        void onFileExist(boolean isExist);
    }

    /**
     * get meta data of the given object key file from Jio cloud
     */
    public interface IFileMetadataChangeCallback extends ICallback {
        void onFileMetaData(JioFile fileObj);
    }

    /**
     * get list of local file data
     */
    public interface IFileCollectionCallback extends ICallback {
        void onFileMetaDataCollection(ArrayList<JioFile> result);
    }

    /**
     * get list of file meta data
     */
    public interface IFileMetadataBulkChangeCallback extends ICallback {
        void onFileMetaDataBulk(ArrayList<JioFile> result, long changedFileNo);
    }

    /**
     * to get list of files from perticular folder
     */
    public interface IFolderSyncCallback extends ICallback {
        void onSyncFileList(ArrayList<JioFile> resultList);
    }

    /**
     * get file object
     */
    public interface IFileObjectCallback extends ICallback {
        void onFileObject(JioFile result);
    }

    /**
     * to get playback url
     */
    public interface IFilePlaybackUrl extends ICallback {
        void onPlaybackUrl(String playbackUrl);
    }

    public interface IFilePublicLinkForFile extends ICallback {

        void onGetPublicLinkForFileIds(HashMap<String, String> responseList);
    }


/**
 * Get public link for file Id's which is passed
 */
public interface IFilePublicLinkForFileIds extends ICallback {
    /**
     * Has the same callback signature as IFilePublicLinkForFile but is a separate type, so an
     * implementation of one is not an instance of the other.
     */
    void onGetPublicLinkForFileIds(HashMap<String, String> responseList);
}

/**
 * Each constant carries an int code equal to its declaration position, from 0 for DEFAULT to 5 for
 * RETRY, so getValue matches ordinal() as long as this order is kept.
 */
public enum DOWNLOAD_STATUS {
    DEFAULT(0),
    DOWNLOADED(1),
    IN_PROGRESS(2),
    ERROR(3),
    DELETE(4),
    RETRY(5);

    int val;

    DOWNLOAD_STATUS(int value) {
        val = value;
    }

    public int getValue() {
        return val;
    }

}
}
