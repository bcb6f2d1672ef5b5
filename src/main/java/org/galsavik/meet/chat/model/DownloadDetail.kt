/*
 * Room entity for one file download, holding its URL, name, type, creation time, priority, status,
 * notify flag and local path.
 */
package org.galsavik.meet.chat.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.galsavik.meet.worker.DownloadStatus

@Entity
data class DownloadDetail(
    @PrimaryKey(autoGenerate = true) val downloadId: Int,
    var fileName: String,
    var fileType: String,
    var url: String,
    var createdTime: Int,
    var priority: Int,
    var downloadStatus: DownloadStatus,
    var isNotify: Boolean = false
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var filePath: String = ""

}
