/*
 * Exposes an upload cache's observable list of UploadFile entries, which may be null.
 */
package com.vallelia.jio.jiosdk.Repository;

import com.vallelia.jio.jiosdk.UploadFile;
import com.vallelia.jio.jiosdk.cacheimplementation.ObservableUploadCacheRxList;

import org.jetbrains.annotations.Nullable;

public interface JioUploadCache {

    @Nullable
    ObservableUploadCacheRxList<UploadFile> getUploadCacheList();
}
