/*
 * Deletes files picked to free space and works out which candidates are still on the device
 * unchanged. prepare takes the candidates from the database controller and resets the shared
 * status to in progress. Audio, video and application entries are looked up by path through the
 * matching MediaStore category helper and kept only when the first match has the same size;
 * entries of other types are kept without a check. deleteFileAndUpdateDB removes one file from
 * disk and from the content resolver, and records the change through the database controller only
 * if the disk delete worked.
 */
package com.vallelia.jio.jiosdk.unifiedview;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore.Files.FileColumns;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * FreeUpSpaceHelper class has methods to delete file based on given @JioFile and update the
 * same
 */
public class FreeUpSpaceHelper {
    private static final String TAG = FreeUpSpaceHelper.class.getCanonicalName();
    private Context context;
    private IFreeUpSpaceListener listener;
    private IDBController dbController;

    /**
     * These helpers are used here only for fetchFiles path lookups in prepare.
     */
    private AudioViewCategoryHelper audioCategory;
    private VideoCategory videoCategory;
    private DocumentViewCategoryHelper applicationCategory;


    private UnifiedViewStatus status;

    public FreeUpSpaceHelper(IFreeUpSpaceListener ifreeUpSpaceListener, Context context,
                             IDBController dbController) {
        this.listener = ifreeUpSpaceListener;
        this.context = context;
        this.dbController = dbController;
        status = new UnifiedViewStatus();
        // Built with null database controller, root path, listener and status, because only their
        // MediaStore path lookup is called.
        audioCategory = new AudioViewCategoryHelper(context, null, null, null,
                null);
        videoCategory = new VideoCategory(context, null, null, null,
                null);
        applicationCategory = new DocumentViewCategoryHelper(context, null, null,
                null, null);
    }

    /**
     *
     * @param jiofile file to delete
     * @return True is Successfully Deleted
     * Flow - Create File ,delete from contentResolver
     * ,update file type in database
     */
    public boolean deleteFileAndUpdateDB(JioFile jiofile) {
        boolean success = false;
        // Built outside the try, so a null object name throws NullPointerException to the caller
        // instead of returning false.
        File file = new File(jiofile.getSourceFolder(), jiofile.getObjectName());
        try {
            if (file.exists()) {
                // The disk result alone decides success; the MediaStore row is deleted below even
                // if this returns false.
                success = file.delete();
                try {
                    // Removes the provider row whose _ID equals the file's native id; a failure is
                    // logged and leaves success as it is.
                    context.getContentResolver().delete(Uri.parse(jiofile.getFileNativeUri()),
                            FileColumns._ID + " = ?", new String[]{String.valueOf(jiofile.getFileNativeID())});
                } catch (Exception e) {
                    e.printStackTrace();
                    JioLog.d(TAG, e.getMessage());
                }
            }
            // Skipped when the file was absent or the disk delete failed, so the database is
            // changed only after a real removal.
            if (success) {
                dbController.updateFileType(jiofile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JioLog.d(TAG, e.getMessage());
        }

        return success;
    }

    /**
     * Prepares the list of JioFile objects to be deleted .
     *
     * @return List of JioFile objects
     */
    public ArrayList<JioFile> prepare() {
        // update the status of FreeUpSpaceHelper to started mode
        status = new UnifiedViewStatus();
        // A fresh status object replaces the old one, so any holder of the earlier status no
        // longer sees updates.
        status.setInProgress(true);

        ArrayList<JioFile> filezForfreeUp  = dbController.fetchFreeUpFiles();

        ArrayList<JioFile> freeUpList = new ArrayList<JioFile>();

        for (JioFile jioFileFromDb : filezForfreeUp) {

            List<JioFile> categories = null;

            // Compares the whole mime string ignoring case, so only a value such as "Audio" goes
            // to the audio lookup; "audio/mpeg" falls to the last branch. A null mime type throws
            // here.
            if(jioFileFromDb.getMimeType().equalsIgnoreCase("audio")){
                categories =
                    audioCategory.fetchFiles(jioFileFromDb.getSourceFolder() + "/" + jioFileFromDb.getObjectName());
            }
            else if(jioFileFromDb.getMimeType().equalsIgnoreCase("video")){
                categories =
                    videoCategory.fetchFiles(jioFileFromDb.getSourceFolder() + "/" + jioFileFromDb.getObjectName());

            }
            else if(jioFileFromDb.getMimeType().equalsIgnoreCase("application")){
                categories =
                    applicationCategory.fetchFiles(jioFileFromDb.getSourceFolder() + "/" + jioFileFromDb.getObjectName());

            } else {
                // Unknown types skip the MediaStore check and are always kept.
                freeUpList.add(jioFileFromDb);
            }

            // Only the first match is compared. Example: a database size of 2048 and a MediaStore
            // size of 2048 keeps the entry, while 4096 drops it; no match at all also drops it.
            if (categories !=null && categories.size() > 0) {
                JioFile jiofile = categories.get(0);
                long fileSize = jiofile.getFileNativeSize();
                if(fileSize == jioFileFromDb.getFileSize()) {
                    freeUpList.add(jioFileFromDb);
                }
            }
        }
        return freeUpList;
    }

    public UnifiedViewStatus getStatus() {
        return status;
    }

    public void setStatus(UnifiedViewStatus status) {
        this.status = status;
    }
}
