/*
 * Per-chunk upload state that extends the metadata result with pause and resume flags, a byte
 * total, the last chunk's size and timing, the raw response, an error text and a retry delay.
 */
package com.vallelia.jio.jiosdk.http.result;

import org.json.JSONObject;

public class FileUploadChunkResult extends FileUploadMetadataResult {
    public boolean isPaused;
    public boolean doResume;
    public Long totalBytes;
    public JSONObject responseObject;
    public Long prevChunkSize;
    public Long prevChunkResultTime;
    public String error;
    public int nextRetryTime;

    /**
     * Defaults: resumable, not paused, all counters zero and an empty error.
     */
    public FileUploadChunkResult() {
        this.doResume = true;
        this.isPaused = false;
        this.totalBytes = (long) 0;
        this.responseObject = null;
        this.prevChunkSize = (long) 0;
        this.prevChunkResultTime = (long) 0;
        this.error = "";
        this.nextRetryTime = 0;
    }

    public String getError() {
        return this.error;
    }
}
