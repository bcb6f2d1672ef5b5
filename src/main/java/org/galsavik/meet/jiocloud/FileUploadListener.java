/*
 * Callbacks for an upload: completion with a string map, failure, byte progress for a URI, refresh
 * requests and a full quota.
 */
package org.galsavik.meet.jiocloud;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface FileUploadListener {
    void onFileUploadCompleted(@NotNull HashMap<String, String> data);
    void onFileUploadError();
    void onFileUploadProgress(long bytesTransferred, long totalBytes,@NotNull String uri);
    void requestFileRefresh();
    void onUploadQuotaFull();
}
