/*
 * Scans the device media store for one data class, chosen by the subclass through getDataClass,
 * and queues each file found into the "backlog" table for upload. prepare reads the current app
 * settings, the backup folder list and the newest "snapshot" row. It then runs queryAndBacklog
 * twice per content URI: once for rows whose media store ID is above the saved ID, and once for
 * older rows modified after the saved snapshot time. Both passes share lastMediaId and the pending
 * size and count totals. When rows were queued and the run was not interrupted, prepare saves a
 * new snapshot so the next run starts from there.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaBackupHelper extends BackupHelper {
    /**
     * Highest media store ID seen so far. It starts from the newest snapshot, is raised for every
     * row read, and saveSnapshot writes it back.
     */
    private long lastMediaId;

    private List<BackupFolderConfig> folderConfigs;
    Object cameraHighQuality=true;
    private Context context;
    /**
     * isNewUser is set on each prepare call. pendingSize and pendingCount add up only during the
     * ID-based pass, and prepare resets them after storing them.
     */
    private boolean isNewUser=false;
    private long pendingSize=0;
    private long pendingCount=0;

    public MediaBackupHelper(Context context, DbHelper dbHelper, BackupConfig config) {
        super(context, dbHelper, config);
        this.context=context;
    }

    public abstract DataClass getDataClass();

    public void populateValues(ContentValues cv) {
    }

    public String[] getMimeTypes() {
        return null;
    }

    /**
     * These are SQL LIKE patterns in which % matches any run of characters. For example, "%/.%/%"
     * matches any path that has a folder whose name starts with a dot.
     */
    public String[] getExcludedPaths() {
        return new String[]{
                "%/Android/%",
                "%/system/%",
                "%/sent/%",
                "%/.%/%",
                "%/sdk.backup.folder/%"
        };
    }

    public String[] getIncludedPaths() {
        return null;
    }

    public int prepare(IThreadStatus threadStatus) {
        CopyOnWriteArrayList<SettingModel> all = SharedSettingManager.getInstance().getCurrentAppSettings(context);
        ConcurrentHashMap<JioConstant.AppSettings, Object> currentSetting = SettingHelper.getInstance().getCurrentSetting(all);
        folderConfigs=JioUtils.fetchBackupFoldersList(getDbHelper(),getDataClass().name());
        cameraHighQuality= currentSetting.get( JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY);
        String lastMediaStoreId = "0";
        String lastQueryTime = "0";
        // Takes the newest snapshot for this data class. When there is none, both values stay "0":
        // the ID pass then picks up every row, and the modified pass picks up none because it
        // needs an ID of 0 or less.
        Cursor cursor = getDbHelper().query("snapshot", new String[]{"mediastore_id",
                "snap_time"}, "media_type = ?", new String[]{getDataClass().name()},
                "snap_time desc");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lastMediaStoreId = getStringColumn(cursor, "mediastore_id");
                lastQueryTime = getStringColumn(cursor, "snap_time");
            }
            cursor.close();
        }
        lastMediaId = Long.parseLong(lastMediaStoreId);
        // isNewUser is true only when the "IS_NEW_USER" preference equals "Y", ignoring case, and
        // the "device_content_info_sent" flag is false.
        boolean newUserCheck = AMPreferences.getString(context, "IS_NEW_USER", "N").equalsIgnoreCase("Y") ? true : false;
        boolean isAlreadySent = LoginPrefManager.getInstance(context).getBoolean("device_content_info_sent", false);
        if (newUserCheck && !isAlreadySent) {
            isNewUser=true;
        }else{
            isNewUser=false;
        }

        int newMediaCount = 0;

        for (Uri uri : getDataClass().getContentUris()) {
            // The status is checked before each URI. If threadStatus is null, no query runs and
            // prepare returns 0.
            if (threadStatus != null && !threadStatus.isInterrupted()) {
                // The first pass finds rows added since the snapshot, in ascending ID order. It
                // passes isCountPending as true, so these rows add to the pending totals.
                newMediaCount += queryAndBacklog(uri, new String[]{
                                MediaStore.MediaColumns._ID,
                                MediaStore.MediaColumns.DATA,
                                MediaStore.MediaColumns.SIZE,
                                MediaStore.MediaColumns.DATE_MODIFIED,
                                MediaStore.MediaColumns.DATE_ADDED,
                                MediaStore.MediaColumns.MIME_TYPE
                        }, MediaStore.MediaColumns._ID + " > ?", new String[]{lastMediaStoreId},
                        MediaStore.MediaColumns._ID + " asc", threadStatus, currentSetting, true);

                // The second pass re-queues rows already covered by ID but modified later.
                // snap_time is stored in milliseconds while DATE_MODIFIED is in seconds, so
                // 1500000000000 becomes "1500000000".
                newMediaCount += queryAndBacklog(uri, new String[]{
                                MediaStore.MediaColumns._ID,
                                MediaStore.MediaColumns.DATA,
                                MediaStore.MediaColumns.SIZE,
                                MediaStore.MediaColumns.DATE_MODIFIED,
                                MediaStore.MediaColumns.DATE_ADDED,
                                MediaStore.MediaColumns.MIME_TYPE
                        }, '(' + MediaStore.MediaColumns.DATE_MODIFIED + " > ? ) and " + MediaStore.MediaColumns._ID + " <= ?",
                        new String[]{String.valueOf(Long.parseLong(lastQueryTime)/1000),
                                lastMediaStoreId}, MediaStore.MediaColumns.DATE_MODIFIED + " asc", threadStatus, currentSetting,false);
            }

        }
        // Adds this run's totals onto the stored ones, so repeated runs keep adding up. Zeroing
        // the fields stops the next prepare from adding them twice.
        if(isNewUser){
            long pendingSizeSaved = LoginPrefManager.getInstance(context).getLong(JioUtils.getMediaTypeSizeString(getDataClass().name()), 0);
            LoginPrefManager.getInstance(context).putLong(JioUtils.getMediaTypeSizeString(getDataClass().name()),pendingSizeSaved+pendingSize);
            long pendingCountSaved = LoginPrefManager.getInstance(context).getLong(JioUtils.getMediaTypeCountString(getDataClass().name()), 0);
            LoginPrefManager.getInstance(context).putLong(JioUtils.getMediaTypeCountString(getDataClass().name()),pendingCountSaved+pendingCount);
            JioLog.d("upload","@@@ MediaBackupHelper "+getDataClass().name()+" count "+(pendingCountSaved+pendingCount)+" size "+(pendingSizeSaved+pendingSize));
            pendingSize=0;
            pendingCount=0;
        }
        // After an interrupted run or one that queued nothing, no snapshot is saved, and the next
        // run scans again from the old ID and time.
        if (newMediaCount > 0 && threadStatus != null && !threadStatus.isInterrupted()) {
            saveSnapshot();
        }
        JioLog.d("upload", "MediaBackupHelper::prepare() - count = " + newMediaCount);
        JioLog.d("autobackup", "MediaBackupHelper::prepare() - count = " + newMediaCount);
        JioLog.d("MediaBackupHelper", String.valueOf(newMediaCount));
        return newMediaCount;
    }

    @NonNull
    private ContentValues saveSnapshot() {
        // Stores lastMediaId and the current time in milliseconds. prepare later reads back the
        // row with the largest snap_time.
        ContentValues cv = new ContentValues(3);
        cv.put("media_type", getDataClass().name());
        cv.put("mediastore_id", lastMediaId);
        cv.put("snap_time", System.currentTimeMillis());
        getDbHelper().insert("snapshot", cv);
        return cv;
    }
    /**
     * For example, the patterns "%/Android/%" and "%/system/%" give " and (_data not like
     * '%/Android/%' and _data not like '%/system/%')".
     */
    private String buildExcludedPathClause() {
        final String excludes[] = getExcludedPaths();
        if (excludes == null || excludes.length == 0) {
            return "";
        }
        StringBuffer condition = new StringBuffer();
        for (int i = 0; i < excludes.length; i++) {
            condition.append((i == 0) ? "" : " and ").append(MediaStore.MediaColumns.DATA).append(" not like '").append(excludes[i]).append("'");
        }
        return " and (" + condition + ")";
    }

    /**
     * The patterns are joined with "and", so a path must match every included pattern.
     */
    private String buildIncludedPathClause() {
        final String includes[] = getIncludedPaths();
        if (includes == null || includes.length == 0) {
            return "";
        }
        StringBuffer condition = new StringBuffer();
        for (int i = 0; i < includes.length; i++) {
            condition.append((i == 0) ? "" : " and ").append(MediaStore.MediaColumns.DATA).append(" like '").append(includes[i]).append("'");
        }
        return " and (" + condition + ")";
    }

    /**
     * For example, the types {"a/b"} give " and ((mime_type = 'a/b') or ((_data like \"%docx\"
     * ...)))". A row with one of the listed file endings then passes whatever its MIME type is.
     */
    private String buildMimeTypeClause() {
        final String mimeTypes[] = getMimeTypes();
        if (mimeTypes == null || mimeTypes.length == 0) {
            return "";
        }
        StringBuffer condition = new StringBuffer();
        for (int i = 0; i < mimeTypes.length; i++) {
            condition.append((i == 0) ? "" : " or ").append(MediaStore.MediaColumns.MIME_TYPE)
                    .append(" = ").append("'").append(mimeTypes[i]).append("'");
        }
        return " and ((" + condition.toString() + ") or ((_data like \"%docx\" or _data like \"%xlsx\" or _data like \"%pptx\" or _data like \"%ppsx\" or _data like \"%potx\" or _data like \"%xltx\" or _data like \"%dotx\" or _data like \"%ppt\" or _data like \"%csv\"" + ")))";

    }

    /**
     * return row count
     */
    private int queryAndBacklog(Uri queryUri, String[] projection, String where, String[] args, String order, IThreadStatus threadStatus,
                                ConcurrentHashMap<JioConstant.AppSettings, Object> currentSetting,boolean isCountPending) {

        Cursor cursor = null;
        try {
            // The path and MIME clauses are appended to the caller's where, and args fill only its
            // "?" marks. If the query throws, the error is logged, the cursor stays null and the
            // method returns 0.
            cursor = getContentResolver().query(queryUri, projection, where + buildIncludedPathClause()
                    + buildExcludedPathClause() + buildMimeTypeClause(), args, order);
        } catch (Exception e) {
            JioLog.writeLog("MediaBackupHelper", e.getMessage(), Log.ERROR);
        }
        int rowCount = 0;
        if (cursor != null) {
            try {
                ContentValues cv = new ContentValues(4);
                // The loop stops as soon as the status reports an interruption or is null. Rows
                // already inserted stay in the backlog.
                while (cursor.moveToNext() && (threadStatus != null && !threadStatus.isInterrupted())) {
                    long mediaId = getLongColumn(cursor, MediaStore.MediaColumns._ID);
                    String fileStr = getStringColumn(cursor, MediaStore.MediaColumns.DATA);
                    // lastMediaId is raised before the null-path check, so rows that are skipped
                    // still move the next snapshot's ID forward.
                    lastMediaId = Math.max(lastMediaId ,mediaId);
                    if (fileStr == null) {
                        continue;
                    }

                    Long modified = getLongColumn(cursor, MediaStore.MediaColumns.DATE_MODIFIED);
                    // reduce timestamps longer than 10 digits to seconds
                    int digits = (int) (Math.log10(modified) + 1);
                    if (digits > 10) {
                        digits = digits - 10;
                        Long power = (long) Math.pow(10, digits);
                        modified = modified / power;
                    }
                    JioLog.d("Upload",  "File Path = " + fileStr +" mime type is "+getStringColumn(cursor,  MediaStore.MediaColumns.MIME_TYPE));
                    long fileSize = getLongColumn(cursor, MediaStore.MediaColumns.SIZE);
                    // The size is added before the directory check, so a row skipped below still
                    // counts toward the pending totals.
                    if(isCountPending && isNewUser){

                        pendingSize=pendingSize+fileSize;
                        pendingCount++;
                    }
                    File mediaFile = new File(fileStr);
                    if (!mediaFile.isDirectory() && mediaFile.getParentFile() != null) {
                        // Deleting before inserting keeps at most one backlog row per media type
                        // and ID, so a file found again replaces its old entry.
                        getDbHelper().delete("backlog", "media_type = ? and "
                                + "mediastore_id = ?", new String[]{getDataClass().name(), String.valueOf(mediaId)});

                        cv.put("mediastore_id", mediaId);
                        cv.put("media_type", getDataClass().name());
                        cv.put("file_path", fileStr);
                        cv.put("upload_path", fileStr);
                        cv.put("file_size", fileSize);
                        cv.put("date_modified", modified);
                        cv.put("folder_path", mediaFile.getParentFile().getAbsolutePath());
                        // populateValues runs first so that a "category" set by a subclass is
                        // passed to updateFolderBackupTable. The base method sets nothing, so
                        // getAsString returns null.
                        populateValues(cv);
                        int uploadFlag=JioUtils.updateFolderBackupTable( fileStr,getDataClass( ).name(),
                                cv.getAsString( "category" ),currentSetting,getDbHelper(),lastMediaId,folderConfigs);
                        cv.put("upload_flag", uploadFlag);
                        JioLog.v("MediaBackupHelper", "addBacklog for mediaId " + mediaId + " with URI " + fileStr + " for file size " + fileSize + " for datemodified " + modified);
                        getDbHelper().insert("backlog", cv);
                        rowCount += 1;
                    }
                    // Clearing the values stops keys from one row, including any added by a
                    // subclass, from carrying into the next row.
                    cv.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return rowCount;
    }



    /**
     * Polled before each URI and before each row so that a running scan can be stopped.
     */
    public interface IThreadStatus {
        boolean isInterrupted();
    }

}
