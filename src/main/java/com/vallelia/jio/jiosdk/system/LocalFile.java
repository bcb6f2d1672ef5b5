/*
 * Holds the metadata of one file or folder entry, mostly in public fields, and exposes it through
 * the IFile getters and setters. Instances travel across Android Parcel boundaries: writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, with CREATOR calling that constructor. An entry's identity is its id string alone, shared
 * by equals and hashCode. The formatted-date getters pass the stored long timestamps to JioUtils.
 * The upload-status members hold no state here.
 */
package com.vallelia.jio.jiosdk.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.Serializable;
import java.util.Set;

public class LocalFile implements IFile{

	public String id;
	public String parentKey;
	public String title;
	public String subtitle;
	/**
	 * mModifiedDate is a boxed Long that starts at 0, unlike the primitive mUpdatedDate,
	 * mCreatedDate and mFileCreatedDate. writeToParcel and getModifiedDate unbox it.
	 */
	public Long mModifiedDate = new Long(0);
	public long mUpdatedDate;
	public FileType type;
	public boolean unread;
	public String url;
	/**
	 * downloadCookie is never written to the parcel, so an unparceled instance keeps this
	 * empty-string default.
	 */
	public String downloadCookie = "";
	public int folderChildCount;
	public String imageTranscodeUrl;
	public String playBackUrl;
	public boolean isHeader;
	public int sectionManager;
	public int sectionFirstPosition;
	public String headerText;
	public String mPath;
	public String mParentFolderName;
	public Long mFileSize = new Long(0);
	public String mMimeType;
	public String mMimeSubType;
	public String mDeviceName;
	public String mDeviceKey = "";
	public String mParentObjectName = "";
	public String mParentObjectType = "";
	public long mCreatedDate;
	public long mFileCreatedDate;
	/**
	 * currUserOwner and jioCloudFileType can be reached only through their accessors and the
	 * parcel.
	 */
	private boolean currUserOwner;
	private int jioCloudFileType;
	public boolean isfolder;
	public int mVersion = 0;
	public String mFileType ="";
	public int isPanaromic;
	public String mRepoObject;
	public String mObjectType = "";
	/**
	 * A board entry holds 1 and any other entry holds 0. setIsBoard writes only these two values,
	 * and getIsBoard treats anything other than 1 as false.
	 */
	public int isBoardFile = 0;
	public String mLatitude;
	public String mLongitude;
	public Set<String> mSearchString;
	public String mOwnerUserId;
	public String mOwnerFullName;
	/**
	 * mOwnerProfileName is left out of the parcel, so it reads back as null after unparceling.
	 */
	public String mOwnerProfileName;
	public String mHrefImage;
	public String mHerf;
	public String sharedCode ="";

	/**
	 * Two entries are equal when their id strings match, and every other field is ignored. A null
	 * argument or an object that is not a LocalFile gives false.
	 */
	public boolean equals(Object obj) {
		if(obj instanceof LocalFile ){
			LocalFile cmp = (LocalFile) obj;
			return cmp.getId().equals(getId());
		}
		return false;
	}

	/**
	 * Each formatted-date getter hands its raw long field to JioUtils.setCalendarTime. This one
	 * uses mCreatedDate.
	 */
	@Override
	public CalendarDate getCreatedFormattedDate() {
		return JioUtils.setCalendarTime(mCreatedDate);
	}

	@Override
	public CalendarDate getFileCreatedFormattedDate() {
		return JioUtils.setCalendarTime(mFileCreatedDate);
	}

	@Override
	public long getModifiedDate() {
		return mModifiedDate;
	}

	@Override
	public CalendarDate getModifiedFormattedDate() {
		return JioUtils.setCalendarTime(mModifiedDate);
	}

	@Override
	public CalendarDate getUpdatedFormattedDate() {
		return JioUtils.setCalendarTime(mUpdatedDate);
	}

	/**
	 * Hashes the same id that equals compares, so equal entries share a hash. A null id hashes to
	 * 0.
	 */
	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	/**
	 * Sets the same field as setModifiedDate, but takes a primitive long and autoboxes it.
	 */
	@Override
	public void setLastModifiedDate(long lastModifiedDate) {
		mModifiedDate = lastModifiedDate;
	}

	/**
	 * The order and type of these writes form the parcel layout. The Parcel constructor must read
	 * them in exactly this sequence. If a field is added, removed or reordered in only one of the
	 * two methods, every later field is read from the wrong bytes.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(parentKey);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeLong(mModifiedDate);
		dest.writeLong(mUpdatedDate);
		// writeValue stores a tag for the value's kind along with the value, so the constructor
		// can rebuild it with readValue.
		dest.writeValue(type);
		// Each boolean travels as a single byte, 1 for true and 0 for false.
		dest.writeByte((byte) (unread ? 1 : 0));
		dest.writeLong(mCreatedDate);
		dest.writeLong(mFileCreatedDate);
		dest.writeByte((byte) (isfolder ? 1 : 0));
		// The boxed size is unboxed here and written as a plain long.
		dest.writeLong(mFileSize);
		dest.writeString(mMimeType);
		dest.writeString(mMimeSubType);
		dest.writeString(url);
		dest.writeString(mDeviceName);
		dest.writeInt(isPanaromic);
		dest.writeInt(folderChildCount);
		dest.writeString(imageTranscodeUrl);
		dest.writeString(playBackUrl);
		dest.writeByte((byte) (isHeader ? 1 : 0));
		dest.writeInt(sectionManager);
		dest.writeInt(sectionFirstPosition);
		dest.writeString(headerText);
		dest.writeString(mPath);
		dest.writeString(mParentFolderName);
		dest.writeString(mDeviceKey);
		dest.writeString(mParentObjectName);
		dest.writeString(mParentObjectType);
		dest.writeInt(mVersion);
		dest.writeString(mFileType);
		dest.writeString(mRepoObject);
		dest.writeString(mObjectType);
		// The search strings go through Java serialization, so the cast needs the set's runtime
		// class to be Serializable.
		dest.writeSerializable((Serializable)mSearchString);
		dest.writeString(mOwnerUserId);
		dest.writeString(mHerf);
		dest.writeString(mHrefImage);
		dest.writeString(mOwnerFullName);
		dest.writeString(mLatitude);
		dest.writeString(mLongitude);
		dest.writeInt(isBoardFile);
		dest.writeByte((byte) (currUserOwner ? 1 : 0));
		dest.writeString(sharedCode);
		// This is the last field written, so it must stay the last field the constructor reads.
		dest.writeInt(jioCloudFileType);
	}

	/**
	 * Field initializers run before this body, so unread fields keep their defaults. For example,
	 * downloadCookie stays "" and mOwnerProfileName stays null.
	 */
	public LocalFile(Parcel in) {
		id = in.readString();
		parentKey = in.readString();
		title = in.readString();
		subtitle = in.readString();
		mModifiedDate = in.readLong();
		mUpdatedDate = in.readLong();
		// Passing FileType's class loader lets readValue resolve the type.
		type = (FileType) in.readValue(FileType.class.getClassLoader());
		// Any nonzero byte reads as true, which matches the 1/0 that writeToParcel wrote.
		unread = in.readByte() != 0;
		mCreatedDate = in.readLong();
		mFileCreatedDate = in.readLong();
		isfolder = in.readByte() != 0;
		mFileSize = in.readLong();
		mMimeType = in.readString();
		mMimeSubType = in.readString();
		url = in.readString();
		mDeviceName = in.readString();
		isPanaromic = in.readInt();
		folderChildCount = in.readInt();
		imageTranscodeUrl = in.readString();
		playBackUrl = in.readString();
		isHeader = in.readByte() != 0;
		sectionManager = in.readInt();
		sectionFirstPosition = in.readInt();
		headerText = in.readString();
		mPath = in.readString();
		mParentFolderName = in.readString();
		mDeviceKey = in.readString();
		mParentObjectName = in.readString();
		mParentObjectType = in.readString();
		mVersion = in.readInt();
		mFileType = in.readString();
		mRepoObject = in.readString();
		mObjectType = in.readString();
		// This is an unchecked cast of whatever object was serialized. It is null if null was
		// written.
		mSearchString = (Set<String>)in.readSerializable();
		mOwnerUserId = in.readString();
		mHerf = in.readString();
		mHrefImage = in.readString();
		mOwnerFullName = in.readString();
		mLatitude = in.readString();
		mLongitude = in.readString();
		isBoardFile = in.readInt();
		currUserOwner = in.readByte() != 0;
		sharedCode = in.readString();
		jioCloudFileType = in.readInt();
	}

	/**
	 * Returning 0 means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Creates an empty entry whose fields are then filled in one by one through the setters or
	 * directly. The declared initializers supply the starting values, such as 0 for mModifiedDate
	 * and mFileSize and "" for several strings.
	 */
	public LocalFile() {

	}


	/**
	 * CREATOR is typed to IFile, so unparceling yields IFile references backed by LocalFile
	 * objects.
	 */
	public static final Creator<IFile> CREATOR = new Creator<IFile>() {
		@Override
		public IFile createFromParcel(Parcel in) {
			return new LocalFile(in);
		}

		@Override
		public IFile[] newArray(int size) {
			// The array has element type IFile, not LocalFile.
			return new IFile[size];
		}
	};

	@Override
	public long getCreatedDate() {
		return mCreatedDate;
	}

	@Override
	public String getDeviceName() {
		return mDeviceName;
	}

	@Override
	public String getDownloadCookie() {
		return downloadCookie;
	}

	@Override
	public long getFileCreatedDate() {
		return mFileCreatedDate;
	}

	@Override
	public FileType getFileMimeType() {
		return type;
	}

	/**
	 * Returns the stored Long object itself, not a primitive copy.
	 */
	@Override
	public Long getFileSize() {
		return mFileSize;
	}

	@Override
	public int getFolderChildCount() {
		return folderChildCount;
	}

	@Override
	public String getHref() {
		return mHerf;
	}

	@Override
	public String getHrefImagePath() {
		return mHrefImage;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getImageTranscodeUrl() {
		return imageTranscodeUrl;
	}

	/**
	 * Only the value 1 counts as a board. For example, an isBoardFile of 2 gives false.
	 */
	@Override
	public boolean getIsBoard() {
		return isBoardFile == 1;
	}

	@Override
	public boolean getIsCurrUserOwner() {
		return this.currUserOwner;
	}

	@Override
	public int getIsPanaromic() {
		return isPanaromic;
	}

	@Override
	public int getJioCloudFileType() {
		return jioCloudFileType;
	}

	@Override
	public long getLastUpdateDate() {
		return mUpdatedDate;
	}

	@Override
	public String getLatitude() {
		return mLatitude;
	}

	@Override
	public String getLongitude() {
		return mLongitude;
	}

	@Override
	public String getMimeSubType() {
		return mMimeSubType;
	}

	@Override
	public String getMimeType() {
		return mMimeType;
	}

	@Override
	public String getObjectType() {
		return mObjectType;
	}

	@Override
	public String getOwnerFullName() {
		return mOwnerFullName;
	}

	@Override
	public String getOwnerProfileName() {
		return mOwnerProfileName;
	}

	@Override
	public String getOwneruserId() {
		return mOwnerUserId;
	}

	@Override
	public String getParentKey() {
		return parentKey;
	}

	@Override
	public String getParentObjectType() {
		return mParentObjectType;
	}

	@Override
	public String getParentPathName() {
		return mParentFolderName;
	}

	@Override
	public String getPath() {
		return mPath;
	}

	@Override
	public String getPlayBackUrl() {
		return playBackUrl;
	}

	@Override
	public Set<String> getSearchString() {
		return mSearchString;
	}

	@Override
	public String getSharedCode() {
		return sharedCode;
	}

	/**
	 * LocalFile keeps no upload status: this always returns null, and setStatus discards its
	 * argument.
	 */
	@Override
	public UploadStatus getStatus() {
		return null;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * Always returns 0, and setUploadActionType discards what it is given.
	 */
	@Override
	public int getUploadActionType() {
		return 0;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public boolean isFolderObj() {
		return isfolder;
	}

	@Override
	public boolean isUnread() {
		return unread;
	}

	@Override
	public void setCreatedDate(long createdDate) {
		this.mCreatedDate = createdDate;
	}

	@Override
	public void setDeviceName(String deviceName) {
		this.mDeviceName = deviceName;
	}

	@Override
	public void setFileCreatedDate(long fileCreatedDate) {
		this.mFileCreatedDate = fileCreatedDate;
	}

	@Override
	public void setFileMimeType(FileType fileMimeType) {
		this.type = fileMimeType;
	}

	@Override
	public void setFileSize(Long fileSize) {
		this.mFileSize = fileSize;
	}

	@Override
	public void setFolder(boolean isFolder) {
		this.isfolder = isFolder;
	}

	@Override
	public void setFolderChildCount(int folderChildCount) {
		this.folderChildCount = folderChildCount;
	}

	@Override
	public void setHref(String href) {
		this.mHerf =href;
	}

	@Override
	public void setHrefImage(String hrefImage) {
		this.mHrefImage =hrefImage;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setImageTranscodeUrl(String imageTranscodeUrl) {
		this.imageTranscodeUrl = imageTranscodeUrl;
	}

	/**
	 * Maps true to 1 and false to 0, the encoding that getIsBoard and the parcel expect.
	 */
	@Override
	public void setIsBoard(boolean isBoard) {
		if(isBoard){
			this.isBoardFile=1;
		}else{
			this.isBoardFile=0;
		}
	}

	@Override
	public void setIsCurrUserOwner(boolean isCurrUserOwner) {
		this.currUserOwner = isCurrUserOwner;
	}

	@Override
	public void setIsPanaromic(int isPanaromic) {
		this.isPanaromic = isPanaromic;
	}

	@Override
	public void setJioCloudFileType(int jioCloudFileType) {
		this.jioCloudFileType = jioCloudFileType;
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
	public void setMimeSubType(String mimeSubType) {
		this.mMimeSubType = mimeSubType;
	}

	@Override
	public void setMimeType(String mimeType) {
		this.mMimeType = mimeType;
	}

	/**
	 * The boxed counterpart of setLastModifiedDate, writing the same field.
	 */
	@Override
	public void setModifiedDate(Long modifiedDate) {
		this.mModifiedDate = modifiedDate;
	}

	@Override
	public void setObjectType(String objectType) {
		this.mObjectType = objectType;
	}

	@Override
	public void setOwnerFullName(String ownerFullName) {
		this.mOwnerFullName =ownerFullName;
	}

	@Override
	public void setOwnerProfileName(String ownerProfileName) {
		this.mOwnerProfileName = ownerProfileName;
	}

	@Override
	public void setOwnerUserId(String userId) {
		this.mOwnerUserId = userId;
	}

	@Override
	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}

	@Override
	public void setParentObjectType(String parentObjectType) {
		this.mParentObjectType = parentObjectType;
	}

	@Override
	public void setPath(String path) {
		this.mPath = path;
	}

	@Override
	public void setPlayBackUrl(String playBackUrl) {
		this.playBackUrl = playBackUrl;
	}

	@Override
	public void setSearchString(Set<String> searchString) {
		this.mSearchString = searchString;
	}

	@Override
	public void setStatus(UploadStatus status) {

	}

	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	@Override
	public void setUploadActionType(int type) {

	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}
}
