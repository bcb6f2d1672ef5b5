/*
 * Marker type for the download manager's state values, with no members.
 */
package com.lorlania.core.downloadmanager.model;

public interface DownloadManagerState {
}
