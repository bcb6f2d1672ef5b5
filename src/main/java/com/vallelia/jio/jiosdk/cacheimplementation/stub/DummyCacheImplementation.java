/*
 * Implements the JioFileCache contract without doing any work. Every void method has an empty
 * body, the three nullable lookups return null, and getLocalFileHashMap returns a new empty
 * HashMap. No state is kept, so calls can come in any order and none of them changes what a later
 * call returns. Code using this cache must handle a null list or folder from the lookups and must
 * not wait for callbacks or observable updates, because none is ever triggered.
 */
package com.vallelia.jio.jiosdk.cacheimplementation.stub;

import android.content.Context;

import com.vallelia.jio.jiosdk.cacheimplementation.JioFileCache;
import com.vallelia.jio.jiosdk.cacheimplementation.ObservableJioFileRxList;
import com.vallelia.jio.jiosdk.cacheimplementation.request.FileMoveRequest;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioFolder;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DummyCacheImplementation implements JioFileCache {
    @Override
    public void fetchFileListAfterDelete(@NotNull List<String> cacheEntryKey, boolean isRefresh) {

    }

    @Override
    public void performDeleteOperation(@NotNull ArrayList<JioFile> fileList) {

    }

    @Override
    public void setDataInCache(@NotNull JioFile JioFile, @NotNull FileFilterTypeList.QUERY_FILTER_LIST mimeType) {

    }

    /**
     * Returns null for every key, filter and sort, even when isRefresh is true, so the caller
     * never gets an observable list.
     */
    @Nullable
    @Override
    public ObservableJioFileRxList<java.lang.String, com.vallelia.jio.jiosdk.system.JioFile> getCacheListByKey(@NotNull String parentKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, @NotNull FileFilterTypeList.QUERY_SORT_LIST sort, boolean isRefresh) {
        return null;
    }

    @Override
    public void performRenameOperation(@NotNull Context context, @NotNull String JioFileId, @NotNull String fileName) {

    }

    /**
     * Has nothing to drop, because no data is ever stored, and clearCacheDataOnLogout below is
     * empty for the same reason.
     */
    @Override
    public void clearCacheData() {

    }

    @Override
    public void addJioFolderToHashMap(@NotNull String key) {

    }

    /**
     * Builds a fresh empty map on each call instead of returning null, which keeps the NotNull
     * contract. Entries a caller puts into it are lost, because the next call returns another new
     * map.
     */
    @NotNull
    @Override
    public HashMap<java.lang.String, java.lang.String> getLocalFileHashMap() {

        return new HashMap<>();
    }

    /**
     * Does not record the hash, so getLocalFileHashMap still returns an empty map after this call.
     */
    @Override
    public void updateHashForLocalFile(@NotNull String filePath, @NotNull String hashKey) {

    }

    /**
     * Stores nothing, so getJioFolderByKey cannot return this folder later.
     */
    @Override
    public void addFolderToCache(@NotNull String key, @NotNull JioFolder jioFolder) {

    }

    @Override
    public void addJioFileListToCache(@NotNull ArrayList<JioFile> jioFileArrayList, @NotNull String key, boolean isOldData, boolean isLazyLoader) {

    }

    @Override
    public void addInitialSyncFilesToCache(@NotNull Context context) {

    }

    @Override
    public void addAutoUploadFileToCache(@NotNull JioFile jioFile) {

    }

    /**
     * This is the first of two getFileListByParentKey overloads, and both ignore all their
     * arguments, including the folder depth here and the lazy-loading flag in the other.
     */
    @Override
    public void getFileListByParentKey(@NotNull Context context, @NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, @NotNull FileFilterTypeList.QUERY_SORT_LIST sort, boolean isRefreshRequired, long temporaryFolderDepth) {

    }

    @Override
    public void getFileListByParentKey(@NotNull Context context, @NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, boolean onList, long timeStamp, boolean isLazyLoadingCall) {

    }

    /**
     * Never invokes the callback, so a caller waiting on it for the home screen list gets neither
     * a result nor an error.
     */
    @Override
    public void getJioFileListForHomeScreen(@NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, @NotNull FileFilterTypeList.QUERY_SORT_LIST sort, long timeStamp, @NotNull JioFile.IFolderListCallback callback) {

    }

    @Override
    public void addJioFilesToHashMap(@NotNull Context context, @NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, @NotNull FileFilterTypeList.QUERY_SORT_LIST sort, boolean isRefreshRequired, long startPageIndex, long endPageIndex) {

    }

    @Override
    public void addRecentFilesToCache(@NotNull String key, @NotNull ArrayList<JioFile> jioFileArrayList) {

    }

    /**
     * Returns null for any key and filter.
     */
    @Nullable
    @Override
    public JioFolder getJioFolderByKey(@NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list) {
        return null;
    }

    /**
     * Returns null for any mime key.
     */
    @Nullable
    @Override
    public ObservableJioFileRxList<java.lang.String, com.vallelia.jio.jiosdk.system.JioFile> getJioFileListByMimeKey(@NotNull String key) {
        return null;
    }

    @Override
    public void addDeltaSyncFilesToCache(@NotNull Context context, @NotNull ArrayList<JioFile> jioFileArrayList) {

    }

    /**
     * Ignores both the request and the separate isFromSearch flag, so no moved file is updated in
     * any list.
     */
    @Override
    public void updateMovedFilesInCache(@NotNull FileMoveRequest mFileMoveRequest,
                                        boolean isFromSearch) {

    }

    @Override
    public void deleteOfflineFilesFromCache(@NotNull String key) {

    }

    @Override
    public void addOfflineFile(@NotNull JioFile jioFile) {

    }

    @Override
    public void clearCacheDataOnLogout() {

    }

    @Override
    public void reSortFileCacheUsingName(@NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, boolean orderByDesc) {

    }

    @Override
    public void reSortFileCacheUsingCreatedDate(@NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, boolean ascending) {

    }

    @Override
    public void reSortFileCacheUsingUpdatedDate(@NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, boolean ascending) {

    }

    /**
     * Does nothing, like the three specific re-sort methods above, so the order of any list stays
     * unchanged whatever sort type or direction is given.
     */
    @Override
    public void reSortBySortType(@NotNull FileFilterTypeList.QUERY_SORT_LIST sort, @NotNull String key, @NotNull FileFilterTypeList.QUERY_FILTER_LIST query_filter_list, boolean ascending) {

    }
}
