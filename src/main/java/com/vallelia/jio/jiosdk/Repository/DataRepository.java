package com.vallelia.jio.jiosdk.Repository;

import android.content.Context;

import com.vallelia.jio.jiosdk.cacheimplementation.JioFileCache;
import com.vallelia.jio.jiosdk.cacheimplementation.JioFileCacheImplementation;
import com.vallelia.jio.jiosdk.cacheimplementation.JioSearchObservableList;
import com.vallelia.jio.jiosdk.cacheimplementation.JioUploadCacheImplementation;
import com.vallelia.jio.jiosdk.cacheimplementation.ObservableJioFileRxList;
import com.vallelia.jio.jiosdk.cacheimplementation.ObservableUploadCacheRxList;
import com.vallelia.jio.jiosdk.cacheimplementation.request.FileMoveRequest;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioFolder;
import com.vallelia.jio.jiosdk.unifiedview.IUnifiedView;
import com.vallelia.jio.jiosdk.unifiedview.UnifiedDataManager;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Handles data operations in JioCloud. Provides a clean API
 * so that the rest of the app can retrieve this data easily.
 * <p>
 * This is a singleton class and we use getInstance to get instance for this repository.
 * This class handles most of the operations and communicate with cacheimplementation
 */
public class DataRepository {

    /**
     * Key names shared with callers; changing a value breaks any code that stores or reads under
     * the old name.
     */
    public static final String MIME_TYPE_MAP = "MIME_TYPE_MAP";
    public static final String FILTER_BY_MIME = "filterByMime";
    public static final String SORT_FILTER = "sortFilter";
    public static final String FOLDER_ID = "folderId";
    public static final String DELETE_FILES_FROM_CACHE = "deleteFilesFromCache";
    public static final String DELETED_FILES_LIST = "deletedFilesList";
    /**
     * These are static but set by the private constructor, so they are written once, when the
     * first instance is built.
     */
    private static JioFileCache fileCache;
    private static JioUploadCache uploadCache;
    private static volatile DataRepository instance;
    private IUnifiedView unifiedView;
    private static Context appContext;
    private static JioSearchObservableList searchObservableList;


    private DataRepository(Context context) {
        fileCache = JioFileCacheImplementation.getInstance(context);
        // Uses appContext rather than the context argument, so getInstance must assign appContext
        // before constructing the instance.
        uploadCache = JioUploadCacheImplementation.Companion.getInstance(appContext);
    }

    /**
     * Instance available with application context
     */
    public static DataRepository getInstance(Context context) {
        // Runs on every call, even after the instance exists, and must stay ahead of construction
        // because the constructor reads appContext.
        appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addAutoUploadFileToCache(JioFile file) {
        fileCache.addAutoUploadFileToCache(file);
    }

    public void addDeltaFilesToCache(ArrayList<JioFile> list) {
        fileCache.addDeltaSyncFilesToCache(appContext, list);
    }

    public void addFileListToCache() {
        fileCache.addInitialSyncFilesToCache(appContext);
    }

    public void addOfflineFileToCache(JioFile file) {
        fileCache.addOfflineFile(file);
    }

    public void addRecentFilesToCache(String searchKey, ArrayList<JioFile> list) {
        fileCache.addRecentFilesToCache(searchKey,list);
    }

    /**
     * Clear application data
     */
    public void clearCacheData() {
        fileCache.clearCacheData();
    }

    /**
     * Clear cache data on logout
     */
    public void clearCacheDataOnLogout() {
        fileCache.clearCacheDataOnLogout();
    }

    public void deleteFileFromDeltaSync(ArrayList<JioFile> fileList) {
        fileCache.performDeleteOperation(fileList);
    }

    /**
     * @param deletedList List of basic info of deleted files
     * @param isTrash     True if the delete operation identifies that operation has been performed for trashing the files
     */
    public void deleteFiles(List<String> deletedList, boolean isTrash) {
        fileCache.fetchFileListAfterDelete(deletedList, isTrash);

    }

    /**
     * Delete specific file from Search List
     */
    public void deleteFilesFromSearchList(String fileId) {
        // searchObservableList is only created by setSearchList. Until then this returns at once
        // and the file cache is not touched either.
        if (searchObservableList == null) {
            return;
        }
        // fetchFileListAfterDelete takes a list, so the single id is wrapped; the delete is never
        // treated as a trash operation here.
        ArrayList<String> fileIdList = new ArrayList<>();
        fileIdList.add(fileId);
        fileCache.fetchFileListAfterDelete(fileIdList, false);
        searchObservableList.deleteSearchList(fileId);
    }

    /**
     * Delete offline folder from cache
     */
    public void deleteOfflineFiles(String folderId) {
        fileCache.deleteOfflineFilesFromCache(folderId);
    }

    public void fetchJioFileListFromCache(FileFilterTypeList.QUERY_FILTER_LIST filterType, String sortOrder, long folderId, boolean isSearch) {
        fileCache.getFileListByParentKey(appContext, sortOrder, filterType, false, folderId, isSearch);
    }

    public ObservableJioFileRxList<String, JioFile> getCacheListByKey(String key, FileFilterTypeList.QUERY_FILTER_LIST filerType, FileFilterTypeList.QUERY_SORT_LIST sortOrder, boolean isSearchList) {
        return fileCache.getCacheListByKey(key, filerType, sortOrder, isSearchList);
    }

    public ObservableJioFileRxList<String, JioFile> getCacheListByMimeKey(String key) {
        return fileCache.getJioFileListByMimeKey(key);
    }

    /**
     * @param folderKey key which is used to fetch files for the User
     * @param mimeKey   key which is used to fetch MimeType of files and Folder
     */

    public void getJioFileListForHomeScreen(@NotNull String folderKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST mimeKey, FileFilterTypeList.QUERY_SORT_LIST sortOrder,
                                            long pageLimit, JioFile.IFolderListCallback iFolderListCallback) {

        JioFileCacheImplementation.getInstance(appContext).getJioFileListForHomeScreen(folderKey, mimeKey, sortOrder, pageLimit, iFolderListCallback);

    }

    public JioFolder getJioFolderByFolderKey(String parentFolderKey, FileFilterTypeList.QUERY_FILTER_LIST key) {

        return fileCache.getJioFolderByKey(parentFolderKey, key);

    }

    /**
     * Needs setSearchList to have been called first; searchObservableList is null until then.
     */
    public ObservableJioFileRxList<String, JioFile> getListFromSearchResult() {
        return searchObservableList.getmFileList();
    }

    /**
     * Get upload list from cache
     */
    public ObservableUploadCacheRxList getUploadList() {
        return uploadCache.getUploadCacheList();
    }

    /**
     * @param fileMoveRequest moveRequest object containing key of moved files and destination
     * @param isTrash         True if the delete operation identifies that operation has been performed for trashing the files
     */
    public void handleMoveFilesInCache(FileMoveRequest fileMoveRequest, boolean isTrash) {
        fileCache.updateMovedFilesInCache(fileMoveRequest, isTrash);
    }

    /**
     * Clears cached file data the same way logout does, then starts unified data preparation on
     * the emptied cache.
     */
    public void handleUpgradeScenarioForUnifiedView() {
        fileCache.clearCacheDataOnLogout();
        triggerUnifiedDataSource();
    }

    public void reSortBySortType(FileFilterTypeList.QUERY_SORT_LIST sortType, String sortOrder, FileFilterTypeList.QUERY_FILTER_LIST key) {
        fileCache.reSortBySortType(sortType, sortOrder, key, true);

    }

    public void renameFile(String jioSourceFileId, String jioDestinationFileId) {
        fileCache.performRenameOperation(appContext, jioSourceFileId, jioDestinationFileId);
    }

    public void setDataInCache(JioFile jioFile, FileFilterTypeList.QUERY_FILTER_LIST key) {
        fileCache.setDataInCache(jioFile,key);
    }

    /**
     * Each call builds a new JioSearchObservableList, so anyone holding the previous one from
     * getSearchObservableList keeps the old list.
     */
    public void setSearchList(List<JioFile> list) {
        searchObservableList = new JioSearchObservableList(appContext);
        searchObservableList.setmFileList(list);
    }

    /**
     * unifiedView is created once per repository. prepare() runs only when no preparation is
     * reported in progress, so repeated triggers do not start a second one.
     */
    public void triggerUnifiedDataSource() {
        if (unifiedView == null)
            unifiedView = new UnifiedDataManager();
        if (!unifiedView.isInProgress(null))
            unifiedView.prepare();
    }

    /**
     * Update local hash for local file
     */
    public void updateHashForLocalFile(String filePath, String Hash) {
        JioFileCacheImplementation.getInstance(appContext).updateHashForLocalFile(filePath, Hash);
    }

    /**
     * Paged overload: folderId is a String here, and the arguments reach getFileListByParentKey in
     * a different order than in the other overload.
     */
    public void fetchJioFileListFromCache(FileFilterTypeList.QUERY_FILTER_LIST key, FileFilterTypeList.QUERY_SORT_LIST mime, String folderId,
                                          long pageLimit) {
        fileCache.getFileListByParentKey(appContext, folderId, key, mime, false, pageLimit);
    }

    public JioSearchObservableList getSearchObservableList() {
        return searchObservableList;
    }
}
