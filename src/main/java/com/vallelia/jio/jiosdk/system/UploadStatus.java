/*
 * Lists the states an upload can be in, from QUEUED through QUOTA_FULL.
 */
package com.vallelia.jio.jiosdk.system;

public enum UploadStatus {

	QUEUED, PROGRESS, CANCELLED, ERROR, COMPLETE, PAUSED, RESUME, STARTED,
	QUOTA_FULL
}
