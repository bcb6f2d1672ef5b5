/*
 * Contract for a file list cache keyed by object key. Lookups combine a QUERY_FILTER_LIST, a
 * QUERY_SORT_LIST, a cloud flag and a minimum size. Only the lookups and getLocalFileHashMap
 * return data. Most loaders return void, so their results must reach callers through the cached
 * ObservableJioFileRxList instances or through a JioFile.IFolderListCallback. Other methods add,
 * update, move, delete or re-sort entries after file operations, and two methods clear the cache.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import android.content.Context;

import com.vallelia.jio.jiosdk.cacheimplementation.request.FileMoveRequest;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioFolder;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JioFileCache {

    /**
     * Marked nullable, so callers must handle the case where no list is cached for this
     * combination of key, filter and sort.
     */
    @Nullable
    public ObservableJioFileRxList<String, JioFile> getCacheListByKey(@NotNull String objectKey,@NotNull FileFilterTypeList.QUERY_FILTER_LIST filterType,@NotNull FileFilterTypeList.QUERY_SORT_LIST sortType,boolean isCloudFileList);
    public void getFileListByParentKey(@NotNull Context context, @NotNull String objectKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST filterType,@NotNull FileFilterTypeList.QUERY_SORT_LIST sortType,boolean isCloudFileList,long minSize);
    /**
     * This overload takes no sort type but adds an isRefresh flag.
     */
    public void getFileListByParentKey(@NotNull Context context, @NotNull String objectKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST filterType, boolean isCloudFileList, long minSize, boolean isRefresh);
    /**
     * Takes the same selection arguments as getFileListByParentKey plus an offset.
     */
    public void addJioFilesToHashMap(@NotNull Context context,@NotNull String objectKey,@NotNull FileFilterTypeList.QUERY_FILTER_LIST queryFilterType,@NotNull FileFilterTypeList.QUERY_SORT_LIST queryType,boolean isCloud,long minSize, long offset);
    public void addJioFolderToHashMap(@NotNull String objectKey);
    public void updateHashForLocalFile(@NotNull String objKey,@NotNull String hash);
    @Nullable
    public JioFolder getJioFolderByKey(@NotNull String objectKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST filterType);
    public void addRecentFilesToCache(@NotNull String objectKey, @NotNull ArrayList<JioFile> fileList);
    /**
     * Nullable; it is looked up by object key alone, with no filter or sort argument.
     */
    @Nullable
    public ObservableJioFileRxList<String, JioFile> getJioFileListByMimeKey(@NotNull String objectKey);
    public void deleteOfflineFilesFromCache(@NotNull String objectKey);
    public void addJioFileListToCache(@NotNull ArrayList<JioFile> fileList,@NotNull String objectKey, boolean fetchFolders,boolean observableBefore);
    public void addOfflineFile(@NotNull JioFile jioFile);
    /**
     * The folder list arrives through the callback rather than as a return value.
     */
    public void getJioFileListForHomeScreen(@NotNull String objectKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST filterType, @NotNull FileFilterTypeList.QUERY_SORT_LIST sortType, long minSize, @NotNull JioFile.IFolderListCallback callback);
    @NotNull
    public HashMap<String, String> getLocalFileHashMap();
    /**
     * Two separate clear methods; the interface leaves their difference to each implementation.
     */
    public void clearCacheDataOnLogout();
    public void clearCacheData();

    /**Methods to perform cloud job operations
     * */
    public void performDeleteOperation(@NotNull ArrayList<JioFile> jioFiles);
    public void performRenameOperation(@NotNull Context context, @NotNull String oldObjectKey, @NotNull String newObjectTag);
    public void addDeltaSyncFilesToCache(@NotNull Context context, @NotNull ArrayList<JioFile> fileList);
    /**
     * The boolean flag selects between two modes of applying the move request.
     */
    public void updateMovedFilesInCache(@NotNull FileMoveRequest fileMoveRequest,boolean isUpdate);
    public void reSortFileCacheUsingName(@NotNull String objectKey,@NotNull FileFilterTypeList.QUERY_FILTER_LIST queryType, boolean isCloud);
    public void reSortFileCacheUsingUpdatedDate(@NotNull String objectKey,@NotNull FileFilterTypeList.QUERY_FILTER_LIST queryType, boolean isCloud);
    public void reSortFileCacheUsingCreatedDate(@NotNull String objectKey,@NotNull FileFilterTypeList.QUERY_FILTER_LIST queryType, boolean isCloud);
    /**
     * Takes the sort type as an argument, whereas each of the three methods above is fixed to one
     * ordering.
     */
    public void reSortBySortType(@NotNull FileFilterTypeList.QUERY_SORT_LIST sortType,@NotNull String objectKey, @NotNull FileFilterTypeList.QUERY_FILTER_LIST queryType, boolean isCloud);
    /**
     * Accepts several parent keys at once, plus a flag set when the files were moved.
     */
    public void fetchFileListAfterDelete(@NotNull List<String> parentKeyList, boolean isMovedFiles);

    /**
     * Takes only a context, so whatever it loads comes from the implementation itself and not from
     * arguments.
     */
    public void addInitialSyncFilesToCache(@NotNull Context context);
    public void setDataInCache(@NotNull JioFile file, @NotNull FileFilterTypeList.QUERY_FILTER_LIST queryFilterType);
    public void addFolderToCache(@NotNull String parentObjectKey, @NotNull JioFolder folder);
    public void addAutoUploadFileToCache(@NotNull JioFile file);
}
