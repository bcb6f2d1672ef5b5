/*
 * Caches file counts for the UI and publishes them through two BehaviorSubjects. One subject emits
 * a list of seven fixed category entries (all files, photos, videos, audio, others, offline and
 * contacts). The other emits CountInfo for individual folders. Fixed entries are loaded from
 * IDBController on the computation scheduler, merged by object key into fixedFiles, and rebuilt
 * into fixedFileList in a fixed order under the instance lock. Folder counts are cached in
 * countInfos until folderUpdated marks them stale, and the next lookup then queries the database
 * again.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import android.content.Context;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.environment.NativeEnvironment;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class CountsCache {

    /**
     * Created lazily by getInstance. The first caller's context decides which application context
     * is used.
     */
    private static CountsCache instance;
    private Context appContext;
    /**
     * Maps a folder key to its last fetched count. An entry whose isUpdate is true is stale.
     */
    private HashMap<String, CountInfo> countInfos = new HashMap<>();
    /**
     * Maps an object key to its fixed category file. It is only merged into and never cleared, so
     * entries survive clearCacheData.
     */
    private HashMap<String, JioFile> fixedFiles = new HashMap<>();
    /**
     * Always either empty or exactly seven entries in display order, some of which may be null. It
     * is read and written under the instance lock.
     */
    private ArrayList<JioFile> fixedFileList = new ArrayList<>();
    /**
     * Emits a copy of fixedFileList each time. Being a BehaviorSubject, it replays the latest list
     * to a new subscriber.
     */
    private BehaviorSubject fixedFileCountSubject = BehaviorSubject.create();
    private BehaviorSubject folderCountSubject = BehaviorSubject.create();

    private CountsCache(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static CountsCache getInstance(Context ctx) {
        if (instance == null) {
            synchronized (CountsCache.class) {
                if (instance == null) {
                    instance = new CountsCache(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Requires getInstance to have run first. It replaces appContext with ctx as given, not with
     * its application context.
     */
    public static void init(Context ctx) {
        instance.appContext = ctx;
    }

    /**
     * fixedFiles is kept, so getChildCountInFolder still answers for fixed keys. The emptied list
     * makes the next getFixedFileCounts reload from the database.
     */
    public void clearCacheData() {
        countInfos.clear();
        synchronized (this) {
            fixedFileList.clear();
        }
    }

    /**
     * Unknown keys are ignored. A known entry stays in the map but is treated as a miss by both
     * getChildCountInFolder overloads.
     */
    public void folderUpdated(String folderKey) {
        if (countInfos.containsKey(folderKey)) {
            CountInfo ci = countInfos.get(folderKey);
            ci.isUpdate = true;
            countInfos.put(folderKey, ci);
        }
    }

    /**
     * Returns its result on the caller's thread. Fixed category keys come first, then a fresh
     * cached count. Otherwise the database is queried directly. The queried value is not stored,
     * so a stale entry stays stale and every later call queries again.
     */
    public int getChildCountInFolder(String folderKey) {
        synchronized (this) {
            if(fixedFiles.containsKey(folderKey)){
                return fixedFiles.get(folderKey).folderChildCount;
            }
        }
        int ret = -1;

        if (countInfos.containsKey(folderKey)) {
            CountInfo count = countInfos.get(folderKey);
            //If the folder is updated fetch new count from database
            if (!count.isUpdate) {
                return count.count;
            }
        }

        ret = new NativeEnvironment().getDBController(appContext).fetchLocalFilesCountForFolder(folderKey);

        return ret;
    }

    /**
     * An empty copy means no load has happened yet, or clearCacheData ran. In that case the reload
     * emits later from a background thread; otherwise the cached copy is emitted at once on the
     * caller's thread.
     */
    public void getFixedFileCounts() {
        ArrayList<JioFile> copy;
        synchronized (this) {
            copy = new ArrayList<>(fixedFileList);
        }
        if (copy.isEmpty()) {
            reloadFixedFilesAsync();
            return;
        }

        fixedFileCountSubject.onNext(copy);
    }

    public BehaviorSubject getFixedFilesCountObservable() {
        return fixedFileCountSubject;
    }

    public BehaviorSubject getFolderCountObservable() {
        return folderCountSubject;
    }

    /**
     * The database query runs outside the lock. If no contacts entry has been loaded yet, the
     * count is dropped and nothing is emitted. Otherwise the shared JioFile is updated in place,
     * so earlier emitted lists that hold the same object see the new count too.
     */
    public void refreshCabCount() {
        IDBController idbController = new NativeEnvironment().getDBController(appContext);
        Integer cabCount = idbController.getCabCount();

        synchronized (this) {
            JioFile cabsFile = fixedFiles.get("contacts_fixed");
            if (cabsFile != null) {
                cabsFile.folderChildCount = cabCount;
                fixedFileCountSubject.onNext(new ArrayList<>(fixedFileList));
            }
        }
    }

    public void refreshFixedFileCounts() {
        reloadFixedFilesAsync();
    }

    /**
     * Reloads only the categories that the given types name, plus all files. For example, a set
     * holding MIME_TYPE_VIDEO's string gives ["allfiles_fixed", "videosfiles_fixed"]. Unrecognised
     * or null entries add nothing. The load runs on the computation scheduler, and its errors go
     * to Functions.ERROR_CONSUMER rather than to the caller.
     */
    public void refreshFixedFileCountsForMime(HashSet<String> mimeTypes) {
        Objects.toString(mimeTypes);

        if (mimeTypes == null)
            return;

        final ArrayList<String> mimeKeys = new ArrayList<>();

        //we get mime types as a String
        //for all files the key is "allfiles_fixed" and NOT
        //MIME_TYPE_ALL_FILES
        mimeKeys.add("allfiles_fixed");

        for(String mimeType: mimeTypes){
            if(mimeType == null)
                continue;

            if(mimeType.equals(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_IMAGE.toString()))
                mimeKeys.add("photosfiles_fixed");
            else if(mimeType.equals(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_VIDEO.toString()))
                mimeKeys.add("videosfiles_fixed");
            else if(mimeType.equals(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_AUDIO.toString()))
                mimeKeys.add("audiofiles_fixed");
            else if(mimeType.equals(FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_DOCUMENTS.toString()))
                mimeKeys.add("othersfiles_fixed");
            else if(mimeType.equals(FileFilterTypeList.QUERY_FILTER_LIST.FILTER_BY_OFFLINE.toString()))
                mimeKeys.add("offlinefiles_fixed");
        }

        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                loadFixedFilesForMime(mimeKeys);
            }
        }).subscribeOn(Schedulers.computation()).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
    }

    /**
     * Runs loadFixedFiles on the computation scheduler and returns at once; the result arrives
     * through fixedFileCountSubject.
     */
    private void reloadFixedFilesAsync() {
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                loadFixedFiles();
            }
        }).subscribeOn(Schedulers.computation()).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
    }

    /**
     * The contacts entry is not in the database list; it is built from the cab count and appended
     * before the merge.
     */
    private void loadFixedFiles() {
        IDBController idbController = new NativeEnvironment().getDBController(appContext);
        ArrayList<JioFile> list = idbController.fetchFixedInitialFiles(appContext);

        Integer cabCount = idbController.getCabCount();

        list.add(createContactsFile(cabCount));

        fixedFileCountSubject.onNext(storeFixedFiles(list));
    }

    private void loadFixedFilesForMime(ArrayList<String> mimeKeys) {
        IDBController idbController = new NativeEnvironment().getDBController(appContext);
        final ArrayList<JioFile> list = idbController.fetchFixedFilesForMime(appContext, mimeKeys);
        fixedFileCountSubject.onNext(storeFixedFiles(list));
    }

    /**
     * Merges by mObjectKey, so a partial reload replaces only the entries it returned and keeps
     * the rest. For a duplicate key, the last file wins. Returns a copy of the rebuilt list, taken
     * under the same lock.
     */
    private synchronized ArrayList<JioFile> storeFixedFiles(ArrayList<JioFile> files) {
        Objects.toString(files);

        for (JioFile file : files) {
            fixedFiles.put(file.mObjectKey, file);
        }

        rebuildFixedFileList();
        return new ArrayList<>(fixedFileList);
    }

    /**
     * Called only from storeFixedFiles, which already holds the lock. A key missing from
     * fixedFiles adds a null, so the list always has seven slots in this order. For example, after
     * a mime-only load that returned just all files and videos, five of the slots are null.
     */
    private void rebuildFixedFileList() {
        Objects.toString(fixedFiles);

        fixedFileList.clear();

        fixedFileList.add(fixedFiles.get("allfiles_fixed"));
        fixedFileList.add(fixedFiles.get("photosfiles_fixed"));
        fixedFileList.add(fixedFiles.get("videosfiles_fixed"));
        fixedFileList.add(fixedFiles.get("audiofiles_fixed"));
        fixedFileList.add(fixedFiles.get("othersfiles_fixed"));
        fixedFileList.add(fixedFiles.get("offlinefiles_fixed"));
        fixedFileList.add(fixedFiles.get("contacts_fixed"));

        Objects.toString(fixedFileList);
    }

    /**
     * Unlike the int-returning overload, it ignores fixed category keys and answers through
     * folderCountSubject. On a miss or a stale entry, the database query runs on the caller's
     * thread.
     */
    public void getChildCountInFolder(String folderKey, String parentKey) {
        if (countInfos.containsKey(folderKey)) {
            CountInfo count = countInfos.get(folderKey);
            //If the folder is updated fetch new count from database
            if (!count.isUpdate) {
                folderCountSubject.onNext(count);
                return;
            }
        }

        fetchFolderCount(folderKey, parentKey);
    }

    private JioFile createContactsFile(Integer cabCount) {
        JioFile jioFile = new JioFile();
        jioFile.mObjectKey = "contacts_fixed";
        jioFile.mObjectName = "Contacts";
        jioFile.folderChildCount = cabCount;
        jioFile.mObjectDescription = appContext.getString(R.string.access_contacts);
        jioFile.mImageTranscodeUrl = " ";
        jioFile.mIsFolder = true;

        return jioFile;
    }

    /**
     * Stores a fresh entry with isUpdate false, replacing any stale one. Both lookup methods then
     * serve it until folderUpdated is called for that key again.
     */
    private void fetchFolderCount(final String folderKey, final String parentKey) {
        final CountInfo info = new CountInfo();
        IDBController idbController = new NativeEnvironment().getDBController(appContext);

        info.count = idbController.fetchLocalFilesCountForFolder(folderKey);

        info.isUpdate = false;
        info.folderKey = folderKey;
        info.parentKey = parentKey;
        countInfos.put(folderKey, info);

        folderCountSubject.onNext(info);

    }

    /**
     * isUpdate true means the count is stale and must be fetched again. parentKey is carried along
     * but is not used by the lookups.
     */
    public static class CountInfo {
        public int count;
        public String folderKey;
        String parentKey;
        boolean isUpdate;

        @Override
        public String toString() {
            return "CountInfo: folderKey "+folderKey+", count "+count+", isUpdate "+isUpdate;
        }
    }
}
