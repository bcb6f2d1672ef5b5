/*
 * Extends the board service contract with dropping a cached upload entry and fetching a board
 * object by type key.
 */
package com.vallelia.jio.jiosdk.uisdk.stub;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.rx.JioBaseObject;

public interface BoardSyncServiceStub extends BoardServiceStub {
    void removeUploadFileFromCache(String type, String localPath);
    JioBaseObject getBoardByKey(@NonNull String type);
}
