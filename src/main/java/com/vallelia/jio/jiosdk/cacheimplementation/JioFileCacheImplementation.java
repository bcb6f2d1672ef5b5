/*
 * Keeps an in-memory cache of drive file lists and keeps it in step with listings fetched through
 * JioDriveAPI and with delete, rename, move, upload, offline and delta-sync events. Lists are
 * stored mostly under keys that join a folder key and a filter name with "|". getInstance returns
 * the single instance and also resets the static context and user that most methods read, so it
 * must run before them. Each listing request records a time-based code per cache key in
 * requestCodeMap, and a reply fills the cache only while its code is still the latest for that
 * key. Mutations edit the cached lists in place, refresh CountsCache, and clear and refetch the
 * affected parent folders and root-level filter lists.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.cacheimplementation.request.FileMoveRequest;
import com.vallelia.jio.jiosdk.cacheimplementation.stub.DummyCacheImplementation;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.service.JioController;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioFolder;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList.QUERY_FILTER_LIST;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList.QUERY_SORT_LIST;
import com.vallelia.jio.jiosdk.util.FlavorConstant;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JioFileCacheImplementation implements JioFileCache {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object. The type is the interface because some builds store a DummyCacheImplementation here.
     */
    private static volatile JioFileCache instance = null;
    /**
     * Set once, with the first caller's context. Shared by every callback in this class for count
     * refreshes and folderUpdated marks.
     */
    private static CountsCache countsCache;
    /**
     * Rewritten on every getInstance call, so all instances and pending callbacks use whichever
     * context the last caller passed.
     */
    private static Context context;
    /**
     * Fetched again on every getInstance call. Its root folder key anchors every filter list, such
     * as the offline, type and mime lists.
     */
    private static JioUser user;

    /**
     * Maps a local file path to the backup id first recorded for it. It is static and public, so
     * every instance and outside code share one map.
     */
    public static final HashMap<String, String> mLocalFileHashKeyMap = new HashMap<>();
    /**
     * Owns every cached JioFolder in its hashMap, mostly under keys built as folderKey + "|" +
     * filter. For example, folder "abc" with filter F is stored as "abc|F". Some callers store
     * under a bare key instead.
     */
    private ObservableJioFileRxList<String, JioFolder> cacheList;
    public static JioController mController;
    /**
     * Sort used by fetches that take no sort argument, such as refreshes, setDataInCache and new
     * folders. reSortBySortType changes it, so later refetches of any folder follow the last sort
     * chosen.
     */
    private QUERY_SORT_LIST sortOrder = QUERY_SORT_LIST.SORT_BY_DATE_CREATED;
    private long lastSyncTime = 0;
    /**
     * Maps a cache key to the code of the latest listing started for it. A reply is applied only
     * when its code still matches, so replies from superseded requests are dropped.
     */
    private HashMap<String, Long> requestCodeMap ;

    @Override
    public HashMap<String, String> getLocalFileHashMap() {
        return mLocalFileHashKeyMap;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Builds only the per-instance state. countsCache, context and user stay unset until
     * getInstance runs.
     */
    public JioFileCacheImplementation() {
        requestCodeMap = new HashMap<String, Long>();
        cacheList = new ObservableJioFileRxList(this);
    }

    /**
     * Double-checked locking on the volatile field creates the instance only once. LorlaNia SDK
     * builds without the cache module get DummyCacheImplementation. countsCache is created with
     * the first caller's context only.
     */
    public static JioFileCache getInstance(Context c) {
        if (instance == null) {
            synchronized (JioFileCacheImplementation.class) {
                if (instance == null) {
                    AbstractCollection<String> modules = FlavorConstant.getModules();
                    if (BuildConfig.IS_LORLANIA_SDK_BUILD && !modules.contains(JioConstant.ModuleFactory.CACHE_MODULE)) {
                        instance = new DummyCacheImplementation();
                    }else {
                        instance = new JioFileCacheImplementation();
                    }
                    countsCache = CountsCache.getInstance(c);
                }
            }
        }
        // Runs on every call, not only the first, so a later caller's context, and the user
        // fetched with it, replace the shared static values.
        context = c;
        user = JioUtils.fetchUserDetails(context);
        return instance;
    }

    /**
     * Returns the cached list for folderKey and mimeFilter, creating an empty one if none exists.
     * On a hit whose stored sort differs from sortType, and when the caller is not itself running
     * a sort action, reSortBySortType empties the list and refetches it in the requested order.
     * The returned list can therefore be empty until that reply arrives. The hit's files are then
     * checked in the background for missing local copies. On a miss, a folder carrying sortType is
     * stored and its empty list returned; nothing is fetched.
     */
    @Override
    @Nullable
    public ObservableJioFileRxList<String, JioFile> getCacheListByKey(@NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter, final QUERY_SORT_LIST sortType, boolean isSortActionRequested) {
        Objects.toString(mimeFilter);
        if (cacheList.getListByKey(folderKey, mimeFilter) != null && cacheList.getListByKey(folderKey, mimeFilter).getFileList() != null) {
            cacheList.getListByKey(folderKey, mimeFilter).getFileList().size();
            JioFolder jioFolder = cacheList.getListByKey(folderKey, mimeFilter);
            Objects.toString(sortType);
            Objects.toString(jioFolder.getSortOrder());
            if (!jioFolder.getSortOrder().equals(sortType) && !isSortActionRequested) {
                Objects.toString(jioFolder.getSortOrder());
                reSortBySortType(sortType, folderKey, mimeFilter, false);
            }
            ArrayList<JioFile> list = new ArrayList<JioFile>(cacheList.getListByKey(folderKey, mimeFilter).getFileList().list);
            checkLocalFilesAvailability(list);

            return cacheList.getListByKey(folderKey, mimeFilter).getFileList();
        } else {
            Objects.toString(cacheList.getListByKey(folderKey, mimeFilter));
            JioFolder jioFolder = new JioFolder(this);
            jioFolder.setSortOrder(sortType);
            // Stored with the same key form that getListByKey reads, so the lookup on the next
            // line finds the new folder.
            cacheList.hashMap.put(folderKey + "|" + mimeFilter, jioFolder);
            return cacheList.getListByKey(folderKey, mimeFilter).getFileList();
        }
    }

    /**
     * Refreshes the offline count first. The file is then appended to the root folder's offline
     * list only if that list is already cached.
     */
    @Override
    public void addOfflineFile(@NotNull final JioFile jioFile) {

        HashSet<String> mimeTypeFilter = new HashSet<>();
        mimeTypeFilter.add(QUERY_FILTER_LIST.FILTER_BY_OFFLINE.toString());
        countsCache.refreshFixedFileCountsForMime(mimeTypeFilter);
        if (cacheList.getListByKey(user.getRootFolderKey(), QUERY_FILTER_LIST.FILTER_BY_OFFLINE) != null) {
            cacheList.getListByKey(user.getRootFolderKey(), QUERY_FILTER_LIST.FILTER_BY_OFFLINE).getFileList().add(jioFile);
        }
    }

    /**
     * getJioFolderByKey stores an empty folder when none exists, so after this call an entry for
     * folderKey|mimeFilter is present. clearCacheData then empties its files.
     */
    private void clearFolderCache(@NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter) {
        JioFolder jioFolder = getJioFolderByKey(folderKey, mimeFilter);
        if (jioFolder != null) {
            jioFolder.getFileList().size();
            jioFolder.getFileList().clearCacheData();
            jioFolder.getFileList().size();
        }
    }

    /**
     * Both overloads end in getJioFileListFromDB. This one uses the cache-wide sortOrder and
     * passes folderEmptyCheck through as the online flag. The other uses the caller's sort and
     * always passes true.
     */
    @Override
    @Nullable
    public void getFileListByParentKey(@NotNull Context context, @NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter, final boolean isRefreshRequested, final long startTime, boolean folderEmptyCheck) {
        loadFileList(context, folderKey, mimeFilter, sortOrder, startTime, folderEmptyCheck);
    }

    @Override
    @Nullable
    public void getFileListByParentKey(@NotNull Context context, @NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter, @NotNull final QUERY_SORT_LIST sortType, final boolean isRefreshRequested, final long startTime) {
        loadFileList(context, folderKey, mimeFilter, sortType, startTime, true);
    }

    @Nullable
    private void loadFileList(@NotNull Context context, @NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter, @NotNull final QUERY_SORT_LIST sortType, final long startTime, boolean folderEmptyCheck) {
        getJioFileListFromDB(context, folderKey, mimeFilter, sortType, startTime, folderEmptyCheck);
    }

    /**
     * For each parent key, marks its counts stale. Only if that folder's all-types list is cached
     * does it empty the list and refetch it with the current sortOrder, appending the reply.
     * Folders that are not cached get no fetch and no new entry.
     */
    private void refreshParentFolder(@NotNull HashSet<String> parentKeyList) {
        for (final String parentKey : parentKeyList) {
            countsCache.folderUpdated(parentKey);
            if (cacheList.getListByKey(parentKey, QUERY_FILTER_LIST.MIME_TYPE_ALL) != null) {

                cacheList.getListByKey(parentKey, QUERY_FILTER_LIST.MIME_TYPE_ALL).getFileList().clearCacheData();

                JioDriveAPI.listFiles(context, parentKey, QUERY_FILTER_LIST.MIME_TYPE_ALL, sortOrder, false, System.currentTimeMillis(), new JioFile.IFolderListCallback() {
                    @Override
                    public void onFileList(String key, final ArrayList<JioFile> fileList, long startTime, long endTime) {
                        // Checked again in the reply because the entry may be gone by then, for
                        // example after clearCacheDataOnLogout clears the map.
                        boolean isFolderExist = cacheList.getListByKey(parentKey, QUERY_FILTER_LIST.MIME_TYPE_ALL) != null;
                        if (isFolderExist) {
                            JioLog.d("JioFileCacheImplementat", "refreshParentFolder list files " + fileList.size());

                            // Uses the composite key string directly. It is the same key that
                            // getListByKey(parentKey, MIME_TYPE_ALL) resolves to.
                            cacheList.getItemByKey(parentKey + "|" + QUERY_FILTER_LIST.MIME_TYPE_ALL).getFileList().addAll(fileList, false, false);
                        }
                    }

                    @Override
                    public void onFault(JioTejException jioTejException) {
                    }

                    @Override
                    public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

                    }
                }, System.currentTimeMillis());
            } else {
                JioLog.d("JioFileCacheImplementat", "refreshParentFolder");
            }
        }
    }

    /**
     * The recent-files list lives under a fixed key rather than folder|filter. Nothing happens if
     * that list was never cached.
     */
    private void removeFromRecentFiles(ArrayList<JioFile> files) {
        JioFolder jioFolder = cacheList.getItemByKey("jio_recent_file_mime_type");
        if (jioFolder != null && jioFolder.getFileList() != null) {
            jioFolder.getFileList().removeAll(files, false);
        }
    }

    /**
     * Applies a server-confirmed delete to the cache. Each file contributes its parent key and its
     * type filter, plus the offline filter when an offline copy exists. A folder in the batch adds
     * every filter name, since its contents may appear under any of them. Counts are refreshed
     * first. Next, the whole batch is removed from each parent's all-types list and from each
     * affected root filter list. Last, those parents and filters are emptied and refetched. A null
     * or empty list only logs.
     */
    @Override
    public void performDeleteOperation(ArrayList<JioFile> fileList) {
        final HashSet<String> parentKeyList = new HashSet<>();
        final HashSet<String> mimeTypeFilter = new HashSet<>();
        int size = 0;
        if (fileList != null) {
            size = fileList.size();
        }
        JioLog.d("JioFileCacheImplementat", "@@@ files deleted " + size);
        if (size > 0) {
            // Set when any item is a folder, and then passed to every removeAll for the whole
            // batch. For example, one folder and two files gives true for all three removals.
            boolean isFolderObj = false;
            for (int i = 0; i < size; i++) {
                JioFile jioFile = fileList.get(i);
                if (jioFile.isFolderObj()) {
                    isFolderObj = true;
                    QUERY_FILTER_LIST[] q = QUERY_FILTER_LIST.values();
                    for (QUERY_FILTER_LIST queryFilterList : q) {
                        mimeTypeFilter.add(queryFilterList.toString());
                    }
                }
                parentKeyList.add(jioFile.getParentKey());
                mimeTypeFilter.add(Util.matchFilterType(jioFile.getMimeType(), jioFile.getMimeSubType(), context).toString());
                // A non-null offline file adds the offline filter, so the offline list is pruned
                // and refetched along with the others.
                File offlineFile = JioUtils.getOfflineFile(context, jioFile.getObjectKey());
                if (offlineFile != null) {
                    mimeTypeFilter.add(QUERY_FILTER_LIST.FILTER_BY_OFFLINE.toString());
                }

            }
            countsCache.refreshFixedFileCountsForMime(mimeTypeFilter);
            for (String parentKey : parentKeyList) {
                JioFolder jioFolder = cacheList.getListByKey(parentKey, QUERY_FILTER_LIST.MIME_TYPE_ALL);
                if (jioFolder != null)
                    jioFolder.getFileList().removeAll(fileList, isFolderObj);
            }
            // filterName values are QUERY_FILTER_LIST toString forms, the same form
            // getListByMimeType receives elsewhere in this class.
            for (String filterName : mimeTypeFilter) {
                JioFolder jioFolder = cacheList.getListByMimeType(user.getRootFolderKey(), filterName);
                if (jioFolder != null && jioFolder.getFileList() != null) {
                    jioFolder.getFileList().removeAll(fileList, isFolderObj);
                }
            }
            // The removals above change the lists at once. These refetches then replace the
            // emptied parent and filter lists with the server's listing when the replies arrive.
            refreshParentFolder(parentKeyList);
            refreshMimeTypeFilter(mimeTypeFilter);
        }

    }

    /**
     * Asks the server to rename objectKey. The cache changes only when the reply with the renamed
     * file arrives; a fault leaves it as it was.
     */
    @Override
    public void performRenameOperation(@NotNull Context context, String objectKey, String renameTo) {
        JioDriveAPI.renameFile(context, objectKey, renameTo, new JioFile.IFileMetadataChangeCallback() {
            @Override
            public void onFault(JioTejException jioTejException) {

            }

            @Override
            public void onFileMetaData(JioFile jioFile) {
                final HashSet<String> parentKeyList = new HashSet<>();
                final HashSet<String> mimeTypeFilter = new HashSet<>();


                // The parent's list is emptied and its refetch started here, before the in-place
                // renames below run on it.
                parentKeyList.add(jioFile.getParentKey());
                refreshParentFolder(parentKeyList);

                // A renamed folder can show up under any filter, so every filter name is added. A
                // file adds only the all-types filter and its own type.
                if (jioFile.isFolderObj()) {
                    QUERY_FILTER_LIST[] q = QUERY_FILTER_LIST.values();
                    for (QUERY_FILTER_LIST queryFilterList : q) {
                        mimeTypeFilter.add(queryFilterList.toString());
                    }
                } else {

                    mimeTypeFilter.add(QUERY_FILTER_LIST.MIME_TYPE_ALL.toString());
                    mimeTypeFilter.add(Util.matchFilterType(jioFile.getMimeType(), jioFile.mMimeSubType, context).toString());
                }
                File offlineFile = JioUtils.getOfflineFile(getContext(), jioFile.getObjectKey());
                if (offlineFile != null) {
                    mimeTypeFilter.add(QUERY_FILTER_LIST.FILTER_BY_OFFLINE.toString());
                }
                // Runs before the renames, so each cached root filter list in the set has already
                // been emptied and its refetch started when renameFile reaches it.
                refreshMimeTypeFilter(mimeTypeFilter);
                for (String filterName : mimeTypeFilter) {

                    JioFolder jioFolder1 = cacheList.getListByMimeType(getUser().getRootFolderKey(), filterName);
                    if (jioFolder1 != null && jioFolder1.getFileList() != null) {
                        ArrayList<JioFile> files = new ArrayList<>();
                        files.add(jioFile);
                        jioFolder1.getFileList().renameFile(jioFile);
                    }
                }
                JioFolder jioFolder = cacheList.getListByMimeType(jioFile.getParentKey(), QUERY_FILTER_LIST.MIME_TYPE_ALL.toString());
                if (jioFolder != null && jioFolder.getFileList() != null) {
                    ArrayList<JioFile> files = new ArrayList<>();
                    files.add(jioFile);
                    jioFolder.getFileList().renameFile(jioFile);
                }
            }
        });
    }


    /**
     * Looks up the given keys, then groups them by cloud file type: 1 goes to cloudList, 2 to
     * sharedList, and any other value to folderList. Each group is deleted with its type passed
     * along, and isPermanent decides whether the deleted files also leave the recent-files list.
     * objectKeyList must be an ArrayList because of the cast. For example, keys of types 1, 1 and
     * 0 lead to two server calls, since deleteFiles skips the empty shared group.
     */
    @Override
    public void fetchFileListAfterDelete(List<String> objectKeyList, boolean isPermanent) {
        final ArrayList<String> folderList = new ArrayList<>();
        final ArrayList<String> cloudList = new ArrayList<>();
        final ArrayList<String> sharedList = new ArrayList<>();
        JioDriveAPI.listFilesByID(context, (ArrayList<String>) objectKeyList, new JioFile.IFileCollectionCallback() {
            @Override
            public void onFault(JioTejException e) {

            }

            @Override
            public void onFileMetaDataCollection(ArrayList<JioFile> list) {
                for (JioFile file : list) {
                    if (file.getJioCloudFileType() == 1) {
                        cloudList.add(file.getObjectKey());
                    } else if (file.getJioCloudFileType() == 2) {
                        sharedList.add(file.getObjectKey());
                    } else {
                        folderList.add(file.getObjectKey());
                    }
                }
                deleteFiles(folderList, isPermanent, 0);
                deleteFiles(sharedList, isPermanent, 2);
                deleteFiles(cloudList, isPermanent, 1);
            }
        });
    }

    /**
     * Looks up the object's database row, then on the main thread removes the returned file from
     * the root offline list, refetches that list and refreshes counts. The offline list is
     * captured now. If it was not cached at call time, the reply changes nothing, not even counts.
     */
    @Override
    public void deleteOfflineFilesFromCache(@NotNull final String objectKey) {
        final JioFolder offlineFolder = cacheList.getListByKey(user.getRootFolderKey(), QUERY_FILTER_LIST.FILTER_BY_OFFLINE);
        Handler handler = new Handler(Looper.getMainLooper());
        JioResultReceiver jioResultReceiver = new JioResultReceiver(handler);
        jioResultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (offlineFolder == null) {
                    return;
                }
                // The reply's bundle must carry the file under this key. The removal matches
                // against that object.
                JioFile offlineFile = resultData.getParcelable("JIOSYSTEM_FILE_OBJ");
                ArrayList<JioFile> removeOfflineFileList = new ArrayList<>();
                removeOfflineFileList.add(offlineFile);
                offlineFolder.getFileList().removeAll(removeOfflineFileList, false);

                final HashSet<String> mimeTypeFilter = new HashSet<>();
                mimeTypeFilter.add(QUERY_FILTER_LIST.FILTER_BY_OFFLINE.toString());
                refreshMimeTypeFilter(mimeTypeFilter);
                countsCache.refreshFixedFileCounts();
            }
        });

        // The receiver was built with a main-looper Handler, so onReceiveResult and its list
        // changes run on the main thread.
        JioDriveAPI.getObjectIdStatusInDb(context, jioResultReceiver, objectKey);
    }

    /**
     * Returns at once if the map holds the parent key as a bare key; entries stored as
     * parentKey|filter do not match this check. Otherwise it reloads the parent's all-types list
     * with the online flag false. It also reloads the root folder's list for queryFilterList with
     * the flag true, and each load empties its cached list first.
     */
    @Override
    public void setDataInCache(@NotNull JioFile jioFile, QUERY_FILTER_LIST queryFilterList) {
        if (cacheList.hashMap.containsKey(jioFile.getParentKey())) {
            return;
        }
        getJioFileListFromDB(context, jioFile.getParentKey(), QUERY_FILTER_LIST.MIME_TYPE_ALL, sortOrder, System.currentTimeMillis(), false);
        getJioFileListFromDB(context, user.getRootFolderKey(), queryFilterList, sortOrder, System.currentTimeMillis(), true);
    }

    /**
     * Copies the metadata fields of source onto updatedJioFile and returns updatedJioFile, so the
     * target object keeps its identity while taking source's values. The object key is not copied.
     * Owner id and photo path are copied only when non-null. The owner profile name is rebuilt as
     * first name, space, last name, for example "A" and "B" give "A B", whenever source has a
     * profile name. Both files must have owner info.
     */
    public JioFile updateFileMetaDataInCache(JioFile source, @NotNull JioFile updatedJioFile) {
        String parentKey = source.mParentKey;
        updatedJioFile.mObjectName = source.mObjectName;
        updatedJioFile.mObjectDescription = source.mObjectDescription;
        updatedJioFile.mReadonly = source.mReadonly;
        updatedJioFile.mHidden = source.mHidden;
        updatedJioFile.mIsLocked = source.mIsLocked;
        updatedJioFile.mCreatedDate = source.mCreatedDate;
        updatedJioFile.mObjectStatus = source.mObjectStatus;
        updatedJioFile.mAddToStoreQuota = source.mAddToStoreQuota;
        updatedJioFile.mParentKey = source.mParentKey;
        updatedJioFile.mSourceName = source.mSourceName;
        updatedJioFile.mObjectType = source.mObjectType;
        updatedJioFile.mIsFolder = source.mIsFolder;
        updatedJioFile.mFileSize = source.mFileSize;
        updatedJioFile.mModifiedDate = source.mModifiedDate;
        updatedJioFile.mLastUpdatedDate = source.mLastUpdatedDate;
        updatedJioFile.mFileCreatedDate = source.mFileCreatedDate;
        updatedJioFile.mObjectUrl = source.mObjectUrl;
        updatedJioFile.mMimeType = source.mMimeType;
        updatedJioFile.mMimeSubType = source.mMimeSubType;
        updatedJioFile.mSourceFolder = source.mSourceFolder;
        updatedJioFile.mDeviceName = source.mDeviceName;
        updatedJioFile.mIsPanaromic = source.mIsPanaromic;
        updatedJioFile.mImageTranscodeUrl = source.mImageTranscodeUrl;
        updatedJioFile.mDeviceKey = source.mDeviceKey;
        updatedJioFile.mParentObjectType = source.mParentObjectType;
        updatedJioFile.mParentObjectName = source.mParentObjectName;
        updatedJioFile.mVersion = source.mVersion;
        updatedJioFile.mFileType = source.mFileType;
        updatedJioFile.mHref = source.mHref;
        updatedJioFile.mHrefImage = source.mHrefImage;
        updatedJioFile.mLatitude = source.mLatitude;
        updatedJioFile.mLongitude = source.mLongitude;
        if (source.mFileOwnerInfo.getUserId() != null) {
            updatedJioFile.mFileOwnerInfo.setUserId(source.mFileOwnerInfo.getUserId());
        }
        if (source.mFileOwnerInfo.getProfileName() != null) {
            updatedJioFile.setOwnerProfileName(source.mFileOwnerInfo.getFirstName() + " " + source.mFileOwnerInfo.getLastName());
        }

        if (source.mFileOwnerInfo.getProfilePhotoPath() != null) {
            updatedJioFile.mFileOwnerInfo.setProfilePhotoPath(source.mFileOwnerInfo.getProfilePhotoPath());
        }
        updatedJioFile.setObjectUrl(source.getObjectUrl());
        updatedJioFile.setImageTranscodeUrl(source.getImageTranscodeUrl());
        updatedJioFile.setPlayBackUrl(source.getPlayBackUrl());
        return updatedJioFile;
    }

    /**
     * Sends the move recorded under the request's timestamp; an undo request passes a null target
     * folder. When the reply arrives, a move into the folder it came from changes nothing.
     * Otherwise the source folder, the folders recorded in FileOperationCache for that timestamp
     * and the target are marked stale and refetched. The cached list is then updated by one of
     * three paths chosen by isUndoAction and isFromUndo. When isUndoAction is false and the
     * request came from undo, only the refetch happens.
     */
    @Override
    public void updateMovedFilesInCache(final FileMoveRequest moveRequest, boolean isUndoAction) {
        String newFolder = null;
        if (!moveRequest.isFromUndo()) {
            newFolder = moveRequest.getNewFolder();
        }
        JioDriveAPI.moveFile(context, moveRequest.getTimeStamp(), newFolder, new JioFile.IFileMetadataBulkChangeCallback() {
            @Override
            public void onFault(JioTejException jioTejException) {
            }

            @Override
            public void onFileMetaDataBulk(ArrayList<JioFile> fileList, long responseCode) {
                // Reads the request's newFolder field rather than the local newFolder, so this
                // check also applies when the request came from undo.
                if (moveRequest.newFolder != null && moveRequest.newFolder.equals(moveRequest.getCurrentFolder())) {
                    return;
                }
                countsCache.folderUpdated(moveRequest.getCurrentFolder());
                HashMap<String, String> moveFileWithNewName = FileOperationCache.getInstance().getMap(moveRequest.timeStamp);
                // The map's values are used as folder keys and deduplicated by the set. For
                // example, files from folders a, a and b give {a, b}, plus the target when one is
                // set.
                final HashSet<String> parentFolderList = new HashSet<>(moveFileWithNewName.values());
                if (moveRequest.newFolder != null) {
                    countsCache.folderUpdated(moveRequest.newFolder);
                    parentFolderList.add(moveRequest.newFolder);
                }
                refreshParentFolder(parentFolderList);
                // Taken from the first file only and applied to the whole batch. The reply must
                // hold at least one file, or get(0) throws.
                boolean isFolderCheck = fileList.get(0).mIsFolder;
                if (isUndoAction) {
                    // An undo of an undo request puts the files back into the source folder's
                    // all-types list. Otherwise the list under the request's mime type is moved
                    // with its flag false here and true in the non-undo branch below.
                    if (moveRequest.isFromUndo()) {
                        JioFolder jioFolder = cacheList.getListByKey(moveRequest.getCurrentFolder(), QUERY_FILTER_LIST.MIME_TYPE_ALL);
                        if (jioFolder != null) {
                            jioFolder.getFileList().addAllFromUndo(fileList, true, moveRequest.getCurrentFolder());
                        }
                    } else {
                        if (cacheList.getListByKey(moveRequest.getCurrentFolder(), moveRequest.getMimeType()) != null) {
                            cacheList.getListByKey(moveRequest.getCurrentFolder(), moveRequest.getMimeType()).getFileList().move(fileList, moveRequest.getNewFolder(), moveRequest.getCurrentFolder(), moveRequest.getTimeStamp(), false, false, isFolderCheck);
                        }
                    }
                } else {
                    if (!moveRequest.isFromUndo()) {
                        if (cacheList.getListByKey(moveRequest.getCurrentFolder(), moveRequest.getMimeType()) != null) {
                            cacheList.getListByKey(moveRequest.getCurrentFolder(), moveRequest.getMimeType()).getFileList().move(fileList, moveRequest.getNewFolder(), moveRequest.getCurrentFolder(), moveRequest.getTimeStamp(), true, false, isFolderCheck);
                        }
                    }
                }
            }
        });
    }

    public static CountsCache getCountsCache() {
        return countsCache;
    }

    public static JioUser getUser() {
        return user;
    }

    /**
     * Refreshes counts for all the given filters. Then, for each filter whose root-level list is
     * cached, it empties the list and refetches it with the current sortOrder, appending the reply
     * under rootKey|filterName. Nothing is fetched while no user or user id is set.
     */
    private void refreshMimeTypeFilter(@NotNull final HashSet<String> mimeTypeList) {
        Iterator<String> filterTypeListIterator = mimeTypeList.iterator();
        countsCache.refreshFixedFileCountsForMime(mimeTypeList);
        while (filterTypeListIterator.hasNext()) {
            final String filterType = filterTypeListIterator.next();
            if (user != null && user.getUserId() != null) {
                if (cacheList.getListByMimeType(user.getRootFolderKey(), filterType) != null) {
                    cacheList.getListByMimeType(user.getRootFolderKey(), filterType).getFileList().clearCacheData();

                    // lookupByDisplayName turns the stored name back into a filter, so the names
                    // in the set must be the enum's string forms.
                    JioDriveAPI.listFiles(context, user.getRootFolderKey(), QUERY_FILTER_LIST.lookupByDisplayName(filterType), sortOrder, false, System.currentTimeMillis(), new JioFile.IFolderListCallback() {
                        @Override
                        public void onFileList(String folderKey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                            JioLog.d("JioFileCacheImplementat", "refreshMimeTypeFilter list files " + fileList.size());
                            // Looked up again when the reply arrives, through the current user's
                            // root key, since the entry may have been dropped in the meantime.
                            JioFolder jioFolder = cacheList.getItemByKey(getUser().getRootFolderKey() + "|" + filterType);
                            if (jioFolder != null) {
                                jioFolder.getFileList().addAll(fileList, false, false);
                            }
                        }

                        @Override
                        public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

                        }

                        @Override
                        public void onFault(JioTejException jioTejException) {

                        }

                    }, System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Loads one folder-and-filter list. It empties the cached list, creating it if absent, records
     * a new request code and fetches. The reply sets the folder's sort and key even when stale,
     * but adds files only if its code is still the latest. For example, calls at codes 100 and
     * then 105 leave 105 in the map, so the reply carrying 100 is skipped. isOnlineRequest is
     * passed on to addAll.
     */
    private void getJioFileListFromDB(@NotNull Context context, @NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter, @NotNull final QUERY_SORT_LIST sortType, final long startTime, final boolean isOnlineRequest) {
        // Milliseconds of wall-clock time. Two loads of the same key within one millisecond get
        // equal codes, so both of their replies pass the check.
        long currentRequestCode = System.currentTimeMillis();
        clearFolderCache(folderKey, mimeFilter);
        requestCodeMap.put(folderKey + "|" + mimeFilter, currentRequestCode);
        JioLog.d("JioFileCacheImplementat", "requestCode current " + currentRequestCode);
        // The fetch uses sortType, which is also recorded on the folder when the reply comes in.
        JioDriveAPI.listFiles(context, folderKey, mimeFilter, sortType, false, currentRequestCode, new JioFile.IFolderListCallback() {
            @Override
            public void onFileList(String folderkey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                JioLog.d("JioFileCacheImplementat", "getJioFileListFromDB files.size = " + fileList.size() + ", " + folderkey);

                JioFolder jioFolder = cacheList.getItemByKey(folderKey + "|" + mimeFilter);
                JioLog.d("LogoutIssue", "getJioFileListFromDB jioFolder = " + jioFolder);
                if (jioFolder == null) {
                    jioFolder = new JioFolder(JioFileCacheImplementation.this);
                    jioFolder.setSortOrder(sortType);
                    // Reached when the entry was removed after clearFolderCache created it, for
                    // example by a logout clear. The reply then creates it again.
                    addFolderToCache(folderKey + "|" + mimeFilter, jioFolder);
                } else {
                    jioFolder.setSortOrder(sortType);
                    jioFolder.setFolderKey(folderKey + "|" + mimeFilter);
                    JioLog.d("JioFileCacheImplementat", "requestCode " + startTime + " mCurrentRequestCodeMap " + requestCodeMap.get(folderKey + "|" + mimeFilter));
                }
                // only the latest request for this key updates the cache
                if (startTime == requestCodeMap.get(folderKey + "|" + mimeFilter)) {
                    addJioFileListToCache(fileList, folderKey + "|" + mimeFilter, true, isOnlineRequest);
                }
                // Runs on every reply, stale ones included, using the reply's own list.
                checkLocalFilesAvailability(fileList);
            }

            @Override
            public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

            }

            @Override
            public void onFault(JioTejException jioTejException) {

            }
        }, System.currentTimeMillis());
    }

    /**
     * Applies one delta-sync record to one cached list. A deleted or trashed object is removed
     * from it, and also from the root offline list when an offline copy exists, which then
     * refreshes counts. Any other status adds the file to the list and, if the offline list is
     * cached, marks the file there as a cloud file. mObjectStatus must be non-null.
     */
    private void applyDeltaFile(JioFile file, JioFolder tempCacheFolder) {
        // "D" and "T" mark deleted and trashed objects
        if (file.mObjectStatus.equalsIgnoreCase("D") || file.mObjectStatus.equalsIgnoreCase("T")) {
            File offlineFile = JioUtils.getOfflineFile(context, file.getObjectKey());
            tempCacheFolder.getFileList().remove(file, file.mIsFolder);
            JioLog.d("TESTING_DELTA_RESPONSE", "offline file" + offlineFile);
            if (offlineFile != null) {
                JioFolder offlineFolder = cacheList.getListByKey(user.getRootFolderKey(), QUERY_FILTER_LIST.FILTER_BY_OFFLINE);
                if (offlineFolder != null) {
                    offlineFolder.getFileList().remove(file, file.mIsFolder);
                    countsCache.refreshFixedFileCounts();
                }
            }
        } else {
            tempCacheFolder.getFileList().addJioFile(file);
            JioFolder offlineFolder = cacheList.getListByKey(user.getRootFolderKey(), QUERY_FILTER_LIST.FILTER_BY_OFFLINE);
            if (offlineFolder != null) {
                offlineFolder.getFileList().markAsCloudFile(file);
            }
        }
    }

    /**
     * Applies each delta file to its parent's all-types list and to the root list for its type,
     * wherever those are cached. Each parent whose list was changed is marked stale once, since
     * the set drops duplicates. For example, five files in two cached folders give two
     * folderUpdated calls. Fixed counts are refreshed once at the end.
     */
    @Override
    public void addDeltaSyncFilesToCache(@NotNull Context context, ArrayList<JioFile> fileList) {
        JioLog.d("TESTING_DELTA_RESPONSE", "deltaFileSize " + fileList.size());
        HashSet<String> folderList = new HashSet<>();

        for (JioFile file : fileList) {
            JioFolder tempCacheFolder = cacheList.getListByKey(file.getParentKey(), QUERY_FILTER_LIST.MIME_TYPE_ALL);
            JioFolder tempRootFolder = cacheList.getListByKey(user.getRootFolderKey(), Util.matchFilterType(file.getMimeType(), file.getMimeSubType(), context));
            if (tempCacheFolder != null) {
                if (tempCacheFolder.getFileList() != null) {
                    applyDeltaFile(file, tempCacheFolder);
                    folderList.add(file.getParentKey());

                }
            }
            if (tempRootFolder != null) {
                if (tempRootFolder.getFileList() != null) {
                    applyDeltaFile(file, tempRootFolder);
                }
            }
        }
        for (String folder : folderList) {
            countsCache.folderUpdated(folder);
        }
        countsCache.refreshFixedFileCounts();
    }

    /**
     * Refetches a cached, non-empty list sorted by name. It records a request code, empties the
     * list and sets its sort order. The reply is appended only while the stored code for the key
     * still equals requestTime, so a later sort or load of the same key discards it. A missing or
     * empty list is left untouched.
     */
    @Override
    public void reSortFileCacheUsingName(@NotNull final String folderKey, final QUERY_FILTER_LIST mimeFilter, boolean isChecked) {
        if (cacheList.getListByKey(folderKey, mimeFilter) == null || cacheList.getListByKey(folderKey, mimeFilter).getFileList().size() <= 0) {
            return;
        }
        final long requestTime = System.currentTimeMillis();
        requestCodeMap.put(folderKey + "|" + mimeFilter, requestTime);
        if (cacheList.getListByKey(folderKey, mimeFilter) != null && cacheList.getListByKey(folderKey, mimeFilter).getFileList().size() > 0) {
            cacheList.getListByKey(folderKey, mimeFilter).getFileList().clear();
            cacheList.getListByKey(folderKey, mimeFilter).setSortOrder(QUERY_SORT_LIST.SORT_BY_NAME);
            JioDriveAPI.listFiles(context, folderKey, mimeFilter, QUERY_SORT_LIST.SORT_BY_NAME, false, System.currentTimeMillis(), new JioFile.IFolderListCallback() {
                @Override
                public void onFileList(String folderKey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                    long cacheRequestTime = requestCodeMap.get(folderKey + "|" + mimeFilter);
                    if (cacheRequestTime == requestTime) {
                        cacheList.getListByKey(folderKey, mimeFilter).getFileList().addAll(fileList, true);
                    }
                }

                @Override
                public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

                }

                @Override
                public void onFault(JioTejException jioTejException) {

                }

            }, System.currentTimeMillis());
        }
    }

    /**
     * Same flow as the name sort, ordered by modification date. A missing or empty list gets no
     * request code and no fetch.
     */
    @Override
    public void reSortFileCacheUsingUpdatedDate(@NotNull final String folderKey, final QUERY_FILTER_LIST mimeFilter, boolean isChecked) {
        // The request code is stored only when the check below allows the reload.
        final long requestTime = System.currentTimeMillis();
        if (cacheList.getListByKey(folderKey, mimeFilter) != null && cacheList.getListByKey(folderKey, mimeFilter).getFileList().size() > 0) {
            requestCodeMap.put(folderKey + "|" + mimeFilter, requestTime);
            cacheList.getListByKey(folderKey, mimeFilter).getFileList().clear();
            cacheList.getListByKey(folderKey, mimeFilter).setSortOrder(QUERY_SORT_LIST.SORT_BY_DATE_MODIFIED);
            Objects.toString(mimeFilter);
            JioDriveAPI.listFiles(context, folderKey, mimeFilter, QUERY_SORT_LIST.SORT_BY_DATE_MODIFIED, false, System.currentTimeMillis(), new JioFile.IFolderListCallback() {
                @Override
                public void onFileList(String folderKey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                    long cacheRequestTime = requestCodeMap.get(folderKey + "|" + mimeFilter);
                    if (cacheRequestTime == requestTime) {
                        cacheList.getListByKey(folderKey, mimeFilter).getFileList().addAll(fileList, true);
                    }
                }

                @Override
                public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

                }

                @Override
                public void onFault(JioTejException jioTejException) {

                }

            }, System.currentTimeMillis());
        }
    }

    /**
     * Same flow as the name sort, ordered by creation date, including the early return for a
     * missing or empty list.
     */
    @Override
    public void reSortFileCacheUsingCreatedDate(@NotNull final String folderKey, final QUERY_FILTER_LIST mimeFilter, boolean isChecked) {
        if (cacheList.getListByKey(folderKey, mimeFilter) == null || cacheList.getListByKey(folderKey, mimeFilter).getFileList().size() <= 0) {
            return;
        }
        final long requestTime = System.currentTimeMillis();
        requestCodeMap.put(folderKey + "|" + mimeFilter, requestTime);
        if (cacheList.getListByKey(folderKey, mimeFilter) != null && cacheList.getListByKey(folderKey, mimeFilter).getFileList().size() > 0) {
            cacheList.getListByKey(folderKey, mimeFilter).getFileList().clear();
            cacheList.getListByKey(folderKey, mimeFilter).setSortOrder(QUERY_SORT_LIST.SORT_BY_DATE_CREATED);
            JioDriveAPI.listFiles(context, folderKey, mimeFilter, QUERY_SORT_LIST.SORT_BY_DATE_CREATED, false, System.currentTimeMillis(), new JioFile.IFolderListCallback() {
                @Override
                public void onFileList(String folderKey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                    long cacheRequestTime = requestCodeMap.get(folderKey + "|" + mimeFilter);
                    if (cacheRequestTime == requestTime) {
                        cacheList.getListByKey(folderKey, mimeFilter).getFileList().addAll(fileList, true);
                    }
                }

                @Override
                public void onFault(JioTejException jioTejException) {

                }

                @Override
                public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

                }
            }, System.currentTimeMillis());
        }
    }

    /**
     * Refreshes counts and publishes the chosen sort through the static mMimeSortTypeToPass. For
     * the three handled sorts it also makes that sort the cache-wide sortOrder and re-sorts the
     * one list; any other value stops after the first two steps. Since sortOrder changes, later
     * refreshes of every folder use this order too.
     */
    @Override
    public void reSortBySortType(QUERY_SORT_LIST currentMimeSortType, String folderKey, QUERY_FILTER_LIST mimeFilter, boolean isChecked) {
        countsCache.refreshFixedFileCounts();
        ObservableJioFileRxList.mMimeSortTypeToPass = currentMimeSortType;
        switch (currentMimeSortType) {

            case SORT_BY_NAME:
                sortOrder = QUERY_SORT_LIST.SORT_BY_NAME;
                reSortFileCacheUsingName(folderKey, mimeFilter, isChecked);
                break;

            case SORT_BY_DATE_CREATED:
                sortOrder = QUERY_SORT_LIST.SORT_BY_DATE_CREATED;
                reSortFileCacheUsingCreatedDate(folderKey, mimeFilter, isChecked);
                break;

            case SORT_BY_DATE_MODIFIED:
                sortOrder = QUERY_SORT_LIST.SORT_BY_DATE_MODIFIED;
                reSortFileCacheUsingUpdatedDate(folderKey, mimeFilter, isChecked);
                break;

            default:
                break;
        }
    }

    /**
     * The first id recorded for a path wins. For example, ids X and then Y for the same path leave
     * X.
     */
    @Override
    public void updateHashForLocalFile(@NotNull String fileBackupId, @NotNull String filePath) {
        if (!mLocalFileHashKeyMap.containsKey(filePath)) {
            mLocalFileHashKeyMap.put(filePath, fileBackupId);
        }
    }

    /**
     * folderKey here is the full cache key, such as folder|filter. Lists that are not cached are
     * skipped, so callers create the folder first when the data must be kept.
     */
    @Override
    public void addJioFileListToCache(@NotNull ArrayList<JioFile> fileList, String folderKey, boolean isListSet, boolean isOnline) {
        JioLog.d("LogoutIssue", "addJioFileListToCache" + cacheList.getItemByKey(folderKey));
        if (cacheList.getItemByKey(folderKey) != null) {
            cacheList.getItemByKey(folderKey).getFileList().addAll(fileList, isListSet, isOnline);
        }
    }

    /**
     * Refetches every cached list whose key has the folder|filter form, using the current
     * sortOrder, and adds each reply with both flags true. Bare keys without "|" are skipped. For
     * example, key "abc|F" splits into "abc" and "F", and the limit of two keeps any later "|"
     * inside the filter part. No request code is recorded, so these replies get no staleness
     * check.
     */
    @Override
    public void addInitialSyncFilesToCache(Context context) {
        countsCache.refreshFixedFileCounts();
        for (String key : cacheList.hashMap.keySet()) {
            final String[] temp = key.split(Pattern.quote("|"), 2);
            if (temp.length < 2) {
                continue;
            }
            JioDriveAPI.listFiles(context,
                    temp[0], QUERY_FILTER_LIST.lookupByDisplayName(temp[1]),
                    sortOrder, false, System.currentTimeMillis(), new JioFile.IFolderListCallback() {
                        @Override
                        public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

                        }

                        @Override
                        public void onFileList(String folderKey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                            JioLog.d("JioFileCacheImplementat", "addInitialSyncFilesToCache" + fileList.size());
                            countsCache.folderUpdated(folderKey);
                            addJioFileListToCache(fileList, folderKey + "|" + temp[1], true, true);
                        }

                        @Override
                        public void onFault(JioTejException jioTejException) {

                        }

                    }, System.currentTimeMillis());
        }
    }

    /**
     * Stores under folderKey exactly as given, with the current sortOrder. An existing entry is
     * kept unchanged.
     */
    @Override
    public void addJioFolderToHashMap(@NotNull String folderKey) {
        if (!cacheList.hashMap.containsKey(folderKey)) {
            JioFolder jioFolder = new JioFolder(this);
            jioFolder.setSortOrder(sortOrder);
            cacheList.hashMap.put(folderKey, jioFolder);
        }
    }

    /**
     * Starts a listing with the caller's arguments and passes endTime as the final argument. The
     * reply handler is empty, so this method leaves the cache unchanged.
     */
    @Override
    public void addJioFilesToHashMap(@NotNull final Context context, @NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST echoFilterType, @NotNull final QUERY_SORT_LIST sortType, boolean isListSet, final long startTime, final long endTime) {
        JioDriveAPI.listFiles(context, folderKey, echoFilterType, sortType, isListSet, startTime, new JioFile.IFolderListCallback() {
            @Override
            public void onFileList(String folderKey, ArrayList<JioFile> fileList, long startTime, long endTime) {


            }

            @Override
            public void onFault(JioTejException jioTejException) {

            }

            @Override
            public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {

            }

        }, endTime);

    }

    /**
     * Replaces the list stored under folderKey with fileList, using the key as given. A missing
     * folder is created with default settings first.
     */
    @Override
    public void addRecentFilesToCache(@NotNull String folderKey, @NotNull ArrayList<JioFile> fileList) {
        JioFolder jioFolder = cacheList.getItemByKey(folderKey);
        if (jioFolder != null) {
            if (jioFolder.getFileList() != null) {
                jioFolder.getFileList().clearCacheData();
                jioFolder.getFileList().addAll(fileList, false);
            }
        } else {
            cacheList.hashMap.put(folderKey, new JioFolder(this));
            cacheList.getItemByKey(folderKey).getFileList().addAll(fileList, false);
        }
    }

    /**
     * Overwrites any folder already stored under the key.
     */
    @Override
    public void addFolderToCache(@NotNull String folderKey, JioFolder jioFolder) {
        cacheList.hashMap.put(folderKey, jioFolder);
    }

    /**
     * Adds a newly uploaded file to its parent's all-types list and to the root list for its type,
     * wherever those are cached. Counts for the all-types filter and that type, and the parent's
     * folder counts, are refreshed whether or not either list is cached.
     */
    @Override
    public void addAutoUploadFileToCache(@NotNull JioFile jioFile) {
        JioLog.d("AUTOUPLOAD_TEST_ISSUE", "getFileList()" + jioFile.getParentKey());
        JioLog.d("AUTOUPLOAD_TEST_ISSUE", "getFileList() " + cacheList.getListByKey(jioFile.getParentKey(), QUERY_FILTER_LIST.MIME_TYPE_ALL));
        JioFolder jioFolder = cacheList.getListByKey(jioFile.getParentKey(), QUERY_FILTER_LIST.MIME_TYPE_ALL);
        if (jioFolder != null && jioFolder.getFileList() != null) {
            JioLog.d("AUTOUPLOAD_TEST_ISSUE", "folder_not_null");
            jioFolder.getFileList().addJioFile(jioFile);
        } else {
            JioLog.d("AUTOUPLOAD_TEST_ISSUE", "folder_null");
        }
        final HashSet<String> mimeTypeList = new HashSet<>();
        final String mimeTypeAll = QUERY_FILTER_LIST.MIME_TYPE_ALL.toString();
        mimeTypeList.add(mimeTypeAll);
        final String fileType = Util.matchFilterType(jioFile.getMimeType(), jioFile.getMimeSubType(), context).toString();
        mimeTypeList.add(fileType);
        countsCache.refreshFixedFileCountsForMime(mimeTypeList);
        countsCache.folderUpdated(jioFile.getParentKey());

        JioFolder rootJioFolder = cacheList.getListByMimeType(user.getRootFolderKey(), fileType);
        if (rootJioFolder != null && rootJioFolder.getFileList() != null) {
            JioLog.d("AUTOUPLOAD_TEST_ISSUE", "filter not null");
            rootJioFolder.getFileList().addJioFile(jioFile);
        } else {
            JioLog.d("AUTOUPLOAD_TEST_ISSUE", "filter_null");
        }
    }

    // Checks off the main thread whether the local copies of the files still exist on disk
    private void checkLocalFilesAvailability(ArrayList<JioFile> file) {
        // Copied before the thread starts, so later changes to the caller's list cannot affect the
        // loop. Each call starts its own thread.
        ArrayList<JioFile> copyList = new ArrayList<>(file);
        Runnable heavyRunnable = new Runnable() {
            @Override
            public void run() {
                for (JioFile jioFile : copyList) {
                    // Type 0 entries are skipped. Every other type is checked at sourceFolder +
                    // "/" + objectName.
                    if (jioFile.getJioCloudFileType() != 0) {
                        File f = new File(jioFile.getSourceFolder() + "/" + jioFile.getObjectName());
                        if (f.exists()) {
                            JioLog.d("JioFileCacheImplementat", "availableFile: " + jioFile.getSourceFolder() + "/" + jioFile.getObjectName());
                        } else {
                            JioLog.d("JioFileCacheImplementat", "deletedFIle: " + jioFile.getSourceFolder() + "/" + jioFile.getObjectName());
                            handleMissingLocalFile(jioFile);
                        }
                    }
                }
            }
        };
        new Thread(heavyRunnable).start();
    }

    /**
     * Type 1 files are set to type 0, and the list stored under the object key, if any, is
     * updated. Any other type is sent as a single-key delete with type 2, without touching recent
     * files. Runs on the checker thread.
     */
    private void handleMissingLocalFile(JioFile file) {
        if (file.getJioCloudFileType() == 1) {
            file.setJioCloudFileType(0);
            if (cacheList.getItemByKey(file.getObjectKey()) != null) {
                cacheList.getItemByKey(file.getObjectKey()).getFileList().performListUpdateForDeletedFile(file);
            }
        } else {
            ArrayList<String> jioFiles = new ArrayList<>();
            jioFiles.add(file.getObjectKey());
            deleteFiles(jioFiles, false, 2);
        }
    }

    /**
     * Sends one bulk delete. On reply, the returned files go through performDeleteOperation and,
     * when updateRecentFiles is true, are removed from recent files. An empty key list returns
     * without a request, and a fault leaves the cache unchanged.
     */
    private void deleteFiles(ArrayList<String> objectKeyList, boolean updateRecentFiles, int jioCloudFileType) {
        if (objectKeyList.size() == 0) {
            return;
        }
        JioDriveAPI.deleteFile(context, objectKeyList, new JioFile.IFileMetadataBulkChangeCallback() {
            @Override
            public void onFileMetaDataBulk(ArrayList<JioFile> fileList, long responseCode) {
                performDeleteOperation(fileList);
                if (updateRecentFiles) {
                    removeFromRecentFiles(fileList);
                }
            }

            @Override
            public void onFault(JioTejException jioTejException) {
            }
        }, jioCloudFileType);
    }

    /**
     * Works like getJioFileListFromDB, with four differences: the caller's startTime is the
     * request code, the cached list is not emptied first, the online flag is false and no
     * local-file check runs. The caller's listener, if given, receives every reply, fault and
     * search result, including stale replies the cache ignored.
     */
    @Override
    public void getJioFileListForHomeScreen(@NotNull final String folderKey, @NotNull final QUERY_FILTER_LIST mimeFilter, final QUERY_SORT_LIST sortType, final long startTime, final JioFile.IFolderListCallback getJioFileListener) {
        Objects.toString(mimeFilter);
        requestCodeMap.put(folderKey + "|" + mimeFilter, startTime);
        JioLog.d("JioFileCacheImplementat", "requestCode current " + startTime + " folderkey " + folderKey + " mimetype " + mimeFilter);

        JioDriveAPI.listFiles(context, folderKey, mimeFilter, sortType, false, startTime, new JioFile.IFolderListCallback() {
            @Override
            public void onFileList(String folderkey, ArrayList<JioFile> fileList, long startTime, long endTime) {
                JioLog.d("JioFileCacheImplementat", "getJioFileListForHomeScreen files.size = " + fileList.size() + ", " + folderkey);
                JioFolder jioFolder = cacheList.getItemByKey(folderKey + "|" + mimeFilter);
                JioLog.d("LogoutIssue", "getJioFileListForHomeScreen jioFolder = " + jioFolder);
                if (jioFolder == null) {
                    jioFolder = new JioFolder(JioFileCacheImplementation.this);
                    jioFolder.setSortOrder(sortType);
                    addFolderToCache(folderKey + "|" + mimeFilter, jioFolder);
                } else {
                    jioFolder.setSortOrder(sortType);
                    jioFolder.setFolderKey(folderKey + "|" + mimeFilter);
                }
                JioLog.d("JioFileCacheImplementat", "requestCode " + startTime + " mCurrentRequestCodeMap " + requestCodeMap.get(folderKey + "|" + mimeFilter));
                // Same staleness guard as in getJioFileListFromDB, keyed by the caller's
                // startTime. Two home-screen calls with equal startTime both pass it.
                if (startTime == requestCodeMap.get(folderKey + "|" + mimeFilter)) {
                    addJioFileListToCache(fileList, folderKey + "|" + mimeFilter, true, false);
                }
                if (getJioFileListener != null) {
                    getJioFileListener.onFileList(folderkey, fileList, startTime, endTime);
                }
            }

            @Override
            public void onFault(JioTejException jioTejException) {
                if (getJioFileListener != null) {
                    getJioFileListener.onFault(jioTejException);
                }
            }

            @Override
            public void onFileListForSearch(String originalFilter, ArrayList<JioFile> list, long responseCode) {
                if (getJioFileListener != null) {
                    getJioFileListener.onFileListForSearch(originalFilter, list, responseCode);
                }
            }
        }, System.currentTimeMillis());
    }

    /**
     * Get-or-create: a missing folder is stored under folderKey|type with the current sortOrder,
     * and then read back and returned.
     */
    @Override
    @Nullable
    public JioFolder getJioFolderByKey(@NotNull final String folderKey, final QUERY_FILTER_LIST jioFileListType) {
        if (cacheList.getListByKey(folderKey, jioFileListType) != null) {
            return cacheList.getListByKey(folderKey, jioFileListType);
        }

        JioFolder jioFolder = new JioFolder(this);
        jioFolder.setSortOrder(sortOrder);
        cacheList.hashMap.put(folderKey + "|" + jioFileListType, jioFolder);
        return cacheList.getListByKey(folderKey, jioFileListType);
    }

    /**
     * On a miss it returns a new empty list that is not stored, so items added to it never reach
     * the cache.
     */
    @Override
    public ObservableJioFileRxList<String, JioFile> getJioFileListByMimeKey(@NotNull String folderKey) {
        JioFolder jioFolder = cacheList.getItemByKey(folderKey);
        return jioFolder != null ? jioFolder.getFileList() : new ObservableJioFileRxList<>(this);
    }

    /**
     * Does nothing before the constructor has set cacheList. clearCacheData runs on the top-level
     * list before clear.
     */
    @Override
    public void clearCacheData() {
        if (cacheList != null) {
            cacheList.clearCacheData();
            cacheList.clear();
        }
    }

    /**
     * Clears the counts first, then empties each cached folder's list, then clears the map itself.
     * After that, replies that first look up their entry find none and change nothing. Replies
     * from getJioFileListFromDB and the home-screen load create their entries again.
     */
    @Override
    public void clearCacheDataOnLogout() {
        countsCache.clearCacheData();
        for (String key : cacheList.hashMap.keySet()) {
            final String[] temp = key.split(Pattern.quote("|"), 2);
            JioFolder jioFolder = cacheList.getItemByKey(key);
            if (jioFolder != null) {
                ObservableJioFileRxList<String, JioFile> observableJioFileRxList = jioFolder.getFileList();
                if (observableJioFileRxList != null) {
                    observableJioFileRxList.clearCacheData();
                }
            }
        }
        cacheList.hashMap.clear();
    }
}
