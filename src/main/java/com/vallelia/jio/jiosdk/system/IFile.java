package com.vallelia.jio.jiosdk.system;

import android.os.Parcelable;

import java.util.Set;

/**
 * 
 * An Interface for all files.
 *
 */
public interface IFile extends Parcelable {

	/**
	 * @return the objectType
	 */
	public String getObjectType();

	/**
	 * @param objectType the objectType to set
	 */
	public void setObjectType(String objectType);

	/**
	 * @return the path
	 */
	public String getPath();

	/**
	 * Identifier accessors with no Javadoc; the setter lets the id change after construction.
	 */
	String getId();

	void setId(String id);

	/**
	 * @param path the path to set
	 */
	public void setPath(String path);

	/**
	 * @return the title
	 */
	public String getTitle();

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title);

	/**
	 * @return the subtitle
	 */
	public String getSubtitle();

	/**
	 * @param subtitle the subtitle to set
	 */
	public void setSubtitle(String subtitle);

	/**
	 * @return the parentObjectType
	 */
	public String getParentObjectType();

	/**
	 * @param parentObjectType the parentObjectType to set
	 */
	public void setParentObjectType(String parentObjectType);

	/**
	 * @return the parentKey
	 */
	public String getParentKey();

	/**
	 * @param parentKey the parentKey to set
	 */
	public void setParentKey(String parentKey);

	/**
	 * @return the parent path name
	 */
	public String getParentPathName();

	/**
	 * @return the mimeType
	 */
	public String getMimeType();

	/**
	 * @param mimeType the mimeType to set
	 */
	public void setMimeType(String mimeType);

	/**
	 * @return the mimeSubType
	 */
	public String getMimeSubType();

	/**
	 * @param mimeSubType the mimeSubType to set
	 */
	public void setMimeSubType(String mimeSubType);

	/**
	 * @return the createdDate
	 */
	public long getCreatedDate();
	/**
	 * Formatted CalendarDate views exist for the modified, created, updated and file-created
	 * dates. setModifiedDate takes a boxed Long while getModifiedDate returns a primitive long.
	 */
	public CalendarDate getModifiedFormattedDate();
	public CalendarDate getCreatedFormattedDate();
	public CalendarDate getUpdatedFormattedDate();

	/**
	 * @param created the created Date
	 */
	public void setCreatedDate(long created);

	/**
	 * @return the modifiedDate
	 */
	public long getModifiedDate();

	/**
	 * @param modified the modifiedDate to set
	 */
	public void setModifiedDate(Long modified);

	/**
	 * @return the lastModifiedDate
	 */
	public long getLastUpdateDate();

	/**
	 * @param lastModifiedDate the lastModifiedDate to set
	 */
	public void setLastModifiedDate(long lastModifiedDate);

	public void setHref(String longhref);
	/**
	 * The image link pairs setHrefImage with getHrefImagePath; there is no getHrefImage.
	 */
	public void setHrefImage(String href);
	/**
	 * @return the Href Image Path
	 */
	public String getHrefImagePath();
	/**
	 * @return the Href
	 */
	public String getHref();

	/**
	 * @return the url
	 */
	public String getUrl();

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url);

	/**
	 * @return the ownerFullName
	 */
	public String getOwnerFullName();

	/**
	 * @param ownerFullName the ownerFullName to set
	 */
	public void setOwnerFullName(String ownerFullName);

	/**
	 * @return the uploadActionType
	 */
	public int getUploadActionType();

	/**
	 * @param uploadActionType the uploadActionType to set
	 */
	public void setUploadActionType(int uploadActionType);

	/**
	 * @return the fileSize
	 */
	public Long getFileSize();

	/**
	 * @param fileSize the fileSize to set
	 */
	public void setFileSize(Long fileSize);

	/**
	 * @return the folderChildCount
	 */
	public int getFolderChildCount();

	/**
	 * @return the search String
	 */
	public Set<String> getSearchString();

	/**
	 * Sets the set of search strings of the file.
	 *
	 * @param searchString the search strings to set
	 */
	public void setSearchString(Set<String> searchString);

	/**
	 * There is no setter for the download cookie in this interface.
	 */
	public String getDownloadCookie();

	/**
	 * @return the status
	 */
	public UploadStatus getStatus();

	/**
	 * @param status the status to set
	 */
	public void setStatus(UploadStatus status);

	/**
	 * @return the isUnread
	 */
	public boolean isUnread();

	/**
	 * @param isUnread the isUnread to set
	 */
	public void setUnread(boolean isUnread);

	public boolean getIsBoard();

	public void setIsBoard(boolean isBoard);

	/**
	 * The casing differs between getOwneruserId and setOwnerUserId, so bean introspection sees
	 * them as two separate properties.
	 */
	public String getOwneruserId() ;

	public void setOwnerUserId(String ownerUserId);

	public String getOwnerProfileName() ;

	public void setOwnerProfileName(String OwnerProfileName) ;

	/**
	 * Coordinates are Strings, so any numeric parsing is left to the caller.
	 */
	public String getLongitude();

	public void setLongitude(String Longitude);

	public String getLatitude();

	public void setLatitude(String Latitude);
	/**
	 * Panoramic is an int flag, although the other flags here are booleans.
	 */
	public void setIsPanaromic(int isPanaromic);
	public int getIsPanaromic();
	/**
	 * The folder flag is read through isFolderObj but written through setFolder, so the names do
	 * not form a bean pair.
	 */
	public boolean isFolderObj();
	public boolean getIsCurrUserOwner();
	public void setIsCurrUserOwner(boolean isCurrUserOwner);
	public void setFileCreatedDate(long createdDate);
	public long getFileCreatedDate() ;
	/**
	 * This returns the FileType enum, separate from the String returned by getMimeType.
	 */
	public FileType getFileMimeType();
	public void setFileMimeType(FileType type);
	public CalendarDate getFileCreatedFormattedDate();

	public void setFolder(boolean folder);
	public void setFolderChildCount(int folderChildCount);
	int getJioCloudFileType ();
	void setJioCloudFileType (int jioCloudFileType);
	String getImageTranscodeUrl();
	void setImageTranscodeUrl(String imageTranscodeUrl);
	public String getPlayBackUrl();
	public void setPlayBackUrl(String playBackUrl);
	public String getDeviceName();
	public void setDeviceName(String deviceName);
	public String getSharedCode();
}
