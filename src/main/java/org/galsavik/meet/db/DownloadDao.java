/*
 * A Room DAO over the DownloadDetail table. It can insert, update or clear records, and it reads
 * them by status, highest priority first and older first among equals. The two concrete methods
 * fix the status at Enqueued or Completed for the download code.
 */
package org.galsavik.meet.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.galsavik.meet.chat.model.DownloadDetail;
import org.galsavik.meet.worker.DownloadStatus;

/**
 * Download records for CustomDownloadManager and DownloadWorker. Enum values are stored by name.
 */
@Dao
public abstract class DownloadDao {

     @Query("delete from DownloadDetail")
     public abstract void deleteAll();

     @Insert(onConflict = 1)
     public abstract long insertDownloadRecord(DownloadDetail downloadDetail);

     @Update
     public abstract int updateDownloadDetail(DownloadDetail downloadDetail);

     /**
      * Sorted by priority descending, then by createdTime ascending; `limit 1` returns null when
      * no record has the status.
      */
     @Query("select * from DownloadDetail where downloadStatus = :status order by priority desc, createdTime limit 1")
     public abstract DownloadDetail getFirstDownloadWithStatus(DownloadStatus status);

     /**
      * Same order as above, every match returned; the list is empty rather than null when none
      * match.
      */
     @Query("select * from DownloadDetail where downloadStatus = :status order by priority desc, createdTime")
     public abstract List<DownloadDetail> getDownloadsWithStatus(DownloadStatus status);

     /**
      * The next download still to run, or null when every record is completed.
      */
     public DownloadDetail getPendingDownload() {
          // Only Enqueued records count as pending here.
          return getFirstDownloadWithStatus(DownloadStatus.Enqueued);
     }

     public List<DownloadDetail> getCompletedDownloads() {
          return getDownloadsWithStatus(DownloadStatus.Completed);
     }
}
