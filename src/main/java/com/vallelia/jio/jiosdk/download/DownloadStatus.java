/*
 * Holds the remote and local location of one download plus an optional failure text; failCause
 * stays null until setError is called, which FileDownloadManager does before reporting a failure.
 */
package com.vallelia.jio.jiosdk.download;

public class DownloadStatus {

	private String remoteUrl;

	private String localUrl;
	
	private String failCause;

    public DownloadStatus(String remoteUrl, String localUrl) {
        this.remoteUrl = remoteUrl;
        this.localUrl = localUrl;
    }

    public String getFailCause() {
        return failCause;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setError(String failCause) {
        this.failCause = failCause;
    }
}
