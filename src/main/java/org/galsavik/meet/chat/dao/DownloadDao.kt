package org.galsavik.meet.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.galsavik.meet.chat.model.DownloadDetail

/**
 * The download queue kept for DownloadWorker: CustomDownloadManager records a request, the worker
 * takes the next one not yet completed and marks it done.
 */
@Dao
interface DownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadRecord(downloadDetail: DownloadDetail)

    @Update
    suspend fun updateDownloadDetail(downloadDetail: DownloadDetail)

    /** The highest-priority, oldest download not yet completed. */
    @Query("SELECT * FROM DownloadDetail WHERE downloadStatus != 'Completed' ORDER BY priority DESC, createdTime ASC LIMIT 1")
    suspend fun getPendingDownload(): DownloadDetail?

    /** Completed downloads, latest first. */
    @Query("SELECT * FROM DownloadDetail WHERE downloadStatus = 'Completed' ORDER BY createdTime DESC")
    suspend fun getCompletedDownloads(): List<DownloadDetail>

    @Query("DELETE FROM DownloadDetail")
    suspend fun deleteAll()
}
