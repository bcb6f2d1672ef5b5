/*
 * Process-wide in-memory store reached through getInstance, holding LRU caches for cloned string
 * maps keyed by operation id, offline JioFile objects keyed by object key, and upload id to board
 * id pairs, plus the current remote-config wrapper. NewFileOperationManager reads and removes the
 * offline entry for a file once its download finishes. The wrapper starts as a do-nothing default
 * until setFireBaseRemoteConfigWrapper replaces it.
 */
package com.vallelia.jio.jiosdk.sync;

import android.util.LruCache;

import com.vallelia.jio.jiosdk.system.IRemoteConfigWrapper;
import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.HashMap;

import com.google.android.gms.tasks.OnCompleteListener;

public class FileOperationCache {

    private static FileOperationCache mInstance;
    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so 2,097,152 is a maximum
     * entry count per cache, not a byte limit.
     */
    private final int cacheSize = 1024 * 2048;
    private LruCache<Long, HashMap<String, String>> mapCache;
    private LruCache<String, JioFile> fileCache;
    private LruCache<String, JioFile> offlineFileCache;
    private LruCache<String, String> uploadBoardFileMap;
    private IRemoteConfigWrapper remoteConfigWrapper;

    private FileOperationCache() {
        mapCache = new LruCache<>(cacheSize);
        fileCache = new LruCache<>(cacheSize);
        offlineFileCache = new LruCache<>(cacheSize);
        uploadBoardFileMap = new LruCache<>(cacheSize);
        remoteConfigWrapper = new DefaultRemoteConfigWrapper();
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FileOperationCache getInstance() {
        if (mInstance == null) {
            mInstance = new FileOperationCache();
        }
        return mInstance;
    }

    public void addToBoardUploadFileMap(String id, String boardId) {
        uploadBoardFileMap.put(id, boardId);
    }

    public void clearOfflineCache() {
        offlineFileCache.evictAll();
    }

    public void clearUploadBoardFileCache() {
        uploadBoardFileMap.evictAll();
    }

    public HashMap<String, String> getMap(long key) {
        if (mapCache != null) {
            HashMap<String, String> result = mapCache.get(key);
            return result;
        }
        return null;
    }

    public JioFile getOfflineFile(String key) {
        // Null keys are screened out because LruCache.get throws NullPointerException on a null
        // key.
        if (key == null) return null;
        return offlineFileCache.get(key);
    }

    public void removeItem(long operationId) {
        mapCache.remove(operationId);
    }

    public void removeOfflineFile(String fileObjectKey) {
        if (fileObjectKey != null)
            offlineFileCache.remove(fileObjectKey);
    }

    public void setMap(long operationId, HashMap<String, String> operationMap) {
        // The stored map is a shallow clone, so later changes the caller makes to its own map do
        // not reach the cache; a null map throws NullPointerException here.
        HashMap<String, String> temp = operationMap;
        HashMap<String, String> map = (HashMap<String, String>) temp.clone();
        mapCache.put(operationId, map);
    }

    public void setOfflineFile(JioFile jioFile) {
        // Entries are keyed by getObjectKey, and a file whose key is null would make LruCache.put
        // throw.
        if (jioFile != null) offlineFileCache.put(jioFile.getObjectKey(), jioFile);
    }

    public IRemoteConfigWrapper getRemoteConfigWrapper() {
        return remoteConfigWrapper;
    }

    public LruCache<String, String> getUploadBoardFileMap() {
        return uploadBoardFileMap;
    }

    public void setFireBaseRemoteConfigWrapper(IRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
        this.remoteConfigWrapper = fireBaseRemoteConfigWrapper;
    }

    /**
     * Fallback used until a real wrapper is set: fetch and activateFetched do nothing, and each
     * getter returns one fixed value whatever the key, so getLong of any key yields 1.
     */
    public class DefaultRemoteConfigWrapper implements IRemoteConfigWrapper {
        private DefaultRemoteConfigWrapper() {
        }

        @Override
        public void fetch(OnCompleteListener taskListener) {

        }

        @Override
        public void activateFetched() {

        }

        @Override
        public boolean getBoolean(String key) {
            return false;
        }

        @Override
        public double getDouble(String key) {
            return 1;
        }

        @Override
        public long getLong(String key) {
            return 1;
        }

        @Override
        public String getString(String key) {
            return "";
        }
    }
}
