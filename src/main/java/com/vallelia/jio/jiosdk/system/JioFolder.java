/*
 * Describes one folder view: its key, the sort order chosen for it, and an observable list of its
 * files that is created once against the cache passed to the constructor.
 */
package com.vallelia.jio.jiosdk.system;

import com.vallelia.jio.jiosdk.cacheimplementation.JioFileBaseObject;
import com.vallelia.jio.jiosdk.cacheimplementation.JioFileCacheImplementation;
import com.vallelia.jio.jiosdk.cacheimplementation.ObservableJioFileRxList;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

/**
 * JioFolder holds a folder's key, sort order and observable file list
 */
public class JioFolder extends JioFileBaseObject<String> {

	private ObservableJioFileRxList<String, JioFile> fileList;

	private String folderKey;
	private FileFilterTypeList.QUERY_SORT_LIST sortOrder;

	public JioFolder(JioFileCacheImplementation jioObjectCache) {
        // The list is built here and no method replaces it, so getFileList always returns this
        // same instance.
        fileList = new ObservableJioFileRxList<String,JioFile>(jioObjectCache);
    }

	/**
	 * Returns folderKey, which is null until setFolderKey is called; setKey ignores its argument.
	 */
	public String getKey() {
		return folderKey;

	}

	public void setKey(String key) {


	}

	public ObservableJioFileRxList<String, JioFile> getFileList() {
		return fileList;
	}

	public String getFolderKey() {
	    return folderKey;

	}

   public  void setFolderKey(String folderKey) {
		this.folderKey = folderKey;

	}

	/**
	 * Null until setSortOrder is called.
	 */
	public FileFilterTypeList.QUERY_SORT_LIST getSortOrder() {
		return sortOrder;

	}

	public void setSortOrder(FileFilterTypeList.QUERY_SORT_LIST sortOrder) {
		this.sortOrder = sortOrder;

	}

}
