/*
 * Gathers static helpers that the SDK's sync, backup, notification and network code call with a
 * Context. The signed-in user is read from the SDK's content provider, decrypted column by column,
 * and held in cachedUser until invalidateUser clears it; getGlideURL reaches the token through
 * fetchUserDetails. Offline copies live in one private folder and are found by object key;
 * modifyOfflineFileExtension gives each download the key-plus-extension name that getOfflineFile
 * and getOfflineFiles expect. Backup folders are looked up in a caller-held list, then in the
 * backup database, and only then inserted. Quota state is a timestamp kept in memory for the
 * process.
 */
package com.vallelia.jio.jiosdk.util;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.vallelia.jio.jiosdk.UploadFile;
import com.vallelia.jio.jiosdk.autobackup.core.DbHelper;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.system.CalendarDate;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

/**
 * Static helpers of the cloud-drive SDK: the signed-in user, offline and share folders, MIME
 * types, hashes, dates, alarms and the request bodies that identify this device.
 */
public class JioUtils {

    private static final String TAG = "JioUtils";
    private static final String PREF_QUOTA_EXHAUST_TIME = "quota_exhaust_time";
    private static final String PREF_CURR_END_POINT = "com.rjil.cloud.tej.CURR_END_POINT";
    private static final String PREF_DOZE_MODE_INFO = "doze_mode_info";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the L keeps the product a long.
     */
    private static final long QUOTA_EXHAUST_WAIT_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Used when the preference holds no day count.
     */
    private static final int DEFAULT_DAYS_TO_BACKUP = 30;

    /**
     * Volatile, so a user stored by one thread is seen by others without locking.
     */
    private static volatile JioUser cachedUser;

    private JioUtils() {
    }

    // ---- user ----

    /**
     * The active user from the SDK database, decrypted; null when nobody is signed in. The result
     * is kept until invalidateUser.
     */
    public static JioUser fetchUserDetails(Context context) {
        // The volatile field is read once, so the check and the return see the same value.
        JioUser user = cachedUser;
        // A cached user is returned without touching the database; a null context with an empty
        // cache gives null.
        if (user != null || context == null) {
            return user;
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://" + JioConstant.AUTHORITY + "/UserInformation");
            // Only active rows are asked for, and only the first row is read when several match.
            cursor = context.getContentResolver().query(uri, null, "isActive = ?", new String[]{"1"}, null);
            if (cursor != null && cursor.moveToFirst()) {
                user = new JioUser();
                // Columns read through decrypt are stored encrypted; those read through plain and
                // number are stored as they are.
                user.setUserId(decrypt(context, cursor, "userId"));
                user.setFirstName(decrypt(context, cursor, "firstName"));
                user.setLastName(decrypt(context, cursor, "lastName"));
                user.setEmailId(decrypt(context, cursor, "emailId"));
                user.setMobileNumber(decrypt(context, cursor, "user_mobile_number"));
                user.setAccessToken(decrypt(context, cursor, "accessToken"));
                user.setRefreshToken(decrypt(context, cursor, "refreshToken"));
                user.setRootFolderKey(decrypt(context, cursor, "rootFolderKey"));
                user.setBackUpFolderKey(decrypt(context, cursor, "user_backup_folder_key"));
                user.setJtoken(decrypt(context, cursor, "jtoken"));
                user.setIdamUnique(decrypt(context, cursor, "idamUnique"));
                user.setSubscriptionId(decrypt(context, cursor, "subscriptionId"));
                user.setAuthProviderId(plain(cursor, "authProviderId"));
                user.setStatus(plain(cursor, "status"));
                user.setExpiresIn(plain(cursor, "expiresIn"));
                user.setDeviceId(plain(cursor, "loginDeviceKey"));
                user.setProfilePhotoPath(plain(cursor, "profilePhotoPath"));
                user.setProfileIconPhotoPath(plain(cursor, "profileIconPhotoPath"));
                user.setLoginMode(plain(cursor, "loginMode"));
                user.setReferralCode(plain(cursor, "referralCode"));
                user.setAllocatedSpace(number(cursor, "allocatedSpace"));
                user.setUsedSpace(number(cursor, "usedSpace"));
                user.setUsedPhotoSpace(number(cursor, "usedPhotoSpace"));
                user.setUsedVideoSpace(number(cursor, "usedVideoSpace"));
                user.setUsedAudioSpace(number(cursor, "usedAudioSpace"));
                user.setUsedDocumentSpace(number(cursor, "usedDocumentSpace"));
                // Flags are stored as numbers and only 1 counts as true; a missing or NULL column
                // reads as 0, so as false.
                user.setEmailVerified(number(cursor, "isEmailVerified") == 1);
                user.setMobileNumberVerified(number(cursor, "isMobileNumberVerfied") == 1);
                // The user is cached only after every column was read, so a failure partway leaves
                // the cache empty and the next call tries again.
                cachedUser = user;
            }
        } catch (Exception e) {
            JioLog.e(TAG, "fetchUserDetails " + e.getMessage());
            // Any query or decryption failure gives null rather than a half-filled user.
            user = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    /**
     * A column the cursor lacks (index -1) or a SQL NULL gives null instead of throwing.
     */
    private static String plain(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Same rule as plain, with 0 for a missing column or NULL.
     */
    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    private static String decrypt(Context context, Cursor cursor, String column) throws Exception {
        String value = plain(cursor, column);
        // Null passes through without calling decryption, so absent fields stay null.
        return value == null ? null : EncryptionManager.decryptString(context, value);
    }

    /** Drops the cached user so the next fetchUserDetails reads the database again. */
    public static void invalidateUser(boolean reload) {
        cachedUser = null;
    }

    // ---- pending intents and alarms ----

    public static int getImmutableFlag(int flags) {
        // FLAG_IMMUTABLE exists from API 23, so older releases get the flags unchanged; on API 23
        // and later, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    /** Schedules the notification refresh broadcast at the given wall-clock time. */
    public static void createNotificationAlarm(Context context, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an alarm service, no alarm is set and no error is raised.
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent("com.rjil.cloud.tej.intent_notification_alarm");
        // Setting the package makes the broadcast explicit, so only this app's receivers get it.
        intent.setPackage(context.getPackageName());
        // The same action, package and request code 0 on every call give the same PendingIntent,
        // and FLAG_UPDATE_CURRENT reuses it, so a new call replaces the earlier alarm instead of
        // adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        // RTC_WAKEUP takes wall-clock millis and wakes the device when the alarm fires; from API
        // 19 set is inexact, so delivery may come late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }

    /** "HH:mm" (or "HH") to {hours, minutes}. Throws on text that is not a time. */
    public static int[] parseFreeDataTime(String time) {
        // " 06:30 " trims and splits into "06" and "30", giving {6, 30}; "7" gives {7, 0}. Parts
        // after the second are ignored, and a non-number throws NumberFormatException.
        String[] parts = time.trim().split(":");
        int hours = Integer.parseInt(parts[0].trim());
        int minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        return new int[]{hours, minutes};
    }

    /** Today's time of day hours:minutes in millis. */
    public static long getFreeLteAlarmSchedule(int hours, int minutes) {
        // Starts from now in the device's time zone and replaces only the time of day, so if that
        // time has already passed today the result lies in the past; no day is added.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Appends a time-stamped line to the doze-mode journal kept in preferences. */
    public static void writeDozeModeInfo(Context context, String info) {
        String old = AMPreferences.getString(context, PREF_DOZE_MODE_INFO, "");
        // Locale.US keeps the time-stamp digits ASCII whatever the device locale.
        String line = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new java.util.Date()) + " " + info;
        String all = TextUtils.isEmpty(old) ? line : old + "\n" + line;
        // Only the last 8000 characters are kept, dropping the oldest, and the cut can fall inside
        // a line.
        if (all.length() > 8000) {
            all = all.substring(all.length() - 8000);
        }
        AMPreferences.putString(context, PREF_DOZE_MODE_INFO, all);
        JioLog.d(TAG, "doze " + info);
    }

    /** The launcher badge is left to the app; the count is kept for it. */
    public static void showBadgeCount(int count, Context context) {
        // Negative counts are stored as 0.
        AMPreferences.putInt(context, "badge_count", Math.max(0, count));
    }

    public static int getNotificationIcon(Context context) {
        // An app with no icon (0) falls back to the platform's sync icon, so the notification
        // still has one.
        return context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_sync;
    }

    // ---- quota ----

    public static boolean isQuotaExhaust() {
        // If the time was set at T, this is true until T + 86,399,999 ms and false from T + 24 h
        // on; 0 (never set, or reset) is always false. The time lives only in memory, so a new
        // process starts with no quota block.
        long time = quotaExhaustTime;
        return time > 0 && System.currentTimeMillis() - time < QUOTA_EXHAUST_WAIT_MILLIS;
    }

    /**
     * Written by setQuotaExhaustTime and resetQuotaExhaustTime and read by isQuotaExhaust;
     * volatile so readers on other threads see the latest write.
     */
    private static volatile long quotaExhaustTime;

    public static void setQuotaExhaustTime(long time) {
        quotaExhaustTime = time;
    }

    public static void resetQuotaExhaustTime() {
        quotaExhaustTime = 0;
    }

    // ---- settings ----

    public static boolean isFRSCompleted(Context context) {
        return AMPreferences.getBoolean(context, JioConstant.IS_FRS_COMPLETED, false);
    }

    public static boolean isStoragePermissionAllowed(Context context) {
        // From API 33 (TIRAMISU) media read permission is split by type, and only
        // READ_MEDIA_IMAGES is checked there, so a grant for video or audio alone reads as false.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int getNoOfDaysDataToBackup(Context context) {
        // 30 days when the preference was never set.
        return AMPreferences.getInt(context, "no_of_days_data_to_backup", DEFAULT_DAYS_TO_BACKUP);
    }

    public static String getMediaTypeCountString(String mediaType) {
        // "Images" gives "Images_pending_count"; the size key below is built the same way with
        // "_pending_size".
        return mediaType + "_pending_count";
    }

    public static String getMediaTypeSizeString(String mediaType) {
        return mediaType + "_pending_size";
    }

    /** The folder rows of one media type from the backup database. */
    public static List<BackupFolderConfig> fetchBackupFoldersList(DbHelper dbHelper, String mediaType) {
        List<BackupFolderConfig> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Values are read by position below, so the projection order file_path, folder_path,
            // is_backup_allowed, media_type must match the argument order of the
            // BackupFolderConfig constructor.
            cursor = dbHelper.queryFolderTable(new String[]{"file_path", "folder_path", "is_backup_allowed", "media_type"},
                    "media_type = ?", new String[]{mediaType});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new BackupFolderConfig(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On failure, the rows read so far are returned.
            JioLog.e(TAG, "fetchBackupFoldersList " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Makes sure the file's folder has a row in folder_backup and returns its upload flag (1 when
     * the folder is backed up). A new folder is allowed when the media type's setting is on and,
     * for camera-only settings, the folder is a camera folder.
     */
    public static int updateFolderBackupTable(String filePath, String mediaType, String category,
                                              ConcurrentHashMap<JioConstant.AppSettings, Object> settings,
                                              DbHelper dbHelper, long lastMediaId, List<BackupFolderConfig> folderConfigs) {
        // Settings are kept per folder, so the file's parent directory is the key; a path with no
        // parent is used as it is.
        File parent = new File(filePath).getParentFile();
        String folderPath = parent != null ? parent.getAbsolutePath() : filePath;
        // The caller's list is checked first, so later files from a known folder skip the
        // database.
        if (folderConfigs != null) {
            for (BackupFolderConfig config : folderConfigs) {
                if (folderPath.equals(config.getFilePath()) && mediaType.equals(config.getMediaType())) {
                    return config.isBackAllowed();
                }
            }
        }
        Cursor cursor = null;
        try {
            cursor = dbHelper.queryFolderTable(new String[]{"is_backup_allowed"}, "file_path = ? and media_type = ?",
                    new String[]{folderPath, mediaType});
            // A row already in the table wins over the current settings; its flag is returned
            // without being added to the caller's list, so such a folder is queried again on each
            // call.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A new folder takes its flag from the settings at the time it is first seen, and that row
        // then decides later calls.
        int allowed = isBackupAllowed(mediaType, category, settings) ? 1 : 0;
        ContentValues values = new ContentValues();
        values.put("file_path", folderPath);
        values.put("folder_path", parent != null ? parent.getName() : folderPath);
        values.put("media_type", mediaType);
        values.put("is_backup_allowed", allowed);
        dbHelper.insertIntoFolderTable(DbHelper.TABLE_FOLDER_BACKUP, values);
        if (folderConfigs != null) {
            // Adding the new row to the list lets later files of the same folder match at the top
            // without a query.
            folderConfigs.add(new BackupFolderConfig(folderPath, values.getAsString("folder_path"), allowed, mediaType));
        }
        return allowed;
    }

    private static boolean isBackupAllowed(String mediaType, String category, Map<JioConstant.AppSettings, Object> settings) {
        // Without settings, no folder is allowed.
        if (settings == null) {
            return false;
        }
        boolean camera = "CAMERA".equals(category);
        // For Images with BACKUP_PHOTOS on and BACKUP_CAMERA_ONLY on, category "CAMERA" gives true
        // and any other category gives false; with camera-only off, every Images folder is
        // allowed. Media types other than the four listed give false, and a null mediaType throws
        // NullPointerException in the switch.
        switch (mediaType) {
            case "Images":
                return isOn(settings, JioConstant.AppSettings.BACKUP_PHOTOS)
                        && (camera || !isOn(settings, JioConstant.AppSettings.BACKUP_CAMERA_ONLY));
            case "Video":
                return isOn(settings, JioConstant.AppSettings.BACKUP_VIDEO)
                        && (camera || !isOn(settings, JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY));
            case "Audio":
                return isOn(settings, JioConstant.AppSettings.BACKUP_AUDIO);
            case "Document":
                return isOn(settings, JioConstant.AppSettings.BACKUP_DOCUMENT);
            default:
                return false;
        }
    }

    private static boolean isOn(Map<JioConstant.AppSettings, Object> settings, JioConstant.AppSettings key) {
        // Only a Boolean true counts; missing keys or values of other types read as off.
        Object value = settings.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /** " AND data NOT LIKE ?..." is not used: the patterns are quoted into the clause. */
    public static String excludedFoldersClause(String[] patterns) {
        // Null or no patterns give "", so the caller can always append the result.
        if (patterns == null || patterns.length == 0) {
            return "";
        }
        StringBuilder clause = new StringBuilder();
        for (String pattern : patterns) {
            // Each pattern is quoted and escaped by sqlEscapeString and joined with AND;
            // {"%/Foo/%"} gives " AND _data NOT LIKE '%/Foo/%'", and a quote inside a pattern is
            // doubled.
            clause.append(" AND ").append(MediaStore.MediaColumns.DATA).append(" NOT LIKE ")
                    .append(android.database.DatabaseUtils.sqlEscapeString(pattern));
        }
        return clause.toString();
    }

    /** Camera images newer than minTime (seconds, as MediaStore's DATE_ADDED). */
    /** Absolute paths of the camera (DCIM) images added after minTime, oldest first. */
    public static ArrayList<String> getCameraImages(Context context, String minTime) {
        ArrayList<String> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            // minTime and the DCIM pattern are bound as arguments, so only paths with a /DCIM/
            // directory match, in ascending DATE_ADDED order; SIZE and DATE_ADDED are asked for
            // but only the path is read.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED},
                    MediaStore.MediaColumns.DATE_ADDED + " > ? AND " + MediaStore.MediaColumns.DATA + " LIKE ?",
                    new String[]{minTime, "%/DCIM/%"}, MediaStore.MediaColumns.DATE_ADDED + " ASC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(0);
                    // Rows with no path are skipped.
                    if (path != null) {
                        files.add(path);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            JioLog.e(TAG, "getCameraImages " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }

    // ---- files ----

    public static String getMimeType(String fileName) {
        if (fileName == null) {
            return null;
        }
        // getFileExtensionFromUrl can return "" for names it does not accept as a URL; the
        // fallback then takes the text after the last dot.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (TextUtils.isEmpty(extension)) {
            int dot = fileName.lastIndexOf('.');
            extension = dot >= 0 ? fileName.substring(dot + 1) : "";
        }
        // The extension is lower-cased before lookup, so "PHOTO.JPG" becomes "jpg" and maps to
        // image/jpeg.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        // An unknown or missing extension falls back to application/octet-stream, so a non-null
        // name never gives null; getFileMimeType relies on this when it calls indexOf.
        return type != null ? type : "application/octet-stream";
    }

    /** Fills the upload's MIME type and subtype from its path. */
    public static void getFileMimeType(UploadFile uploadFile) {
        String mimeType = getMimeType(uploadFile.getPath());
        uploadFile.setMimeType(mimeType);
        int slash = mimeType.indexOf('/');
        // "image/jpeg" gives the subtype "jpeg"; a type with no slash is used whole.
        uploadFile.setMimeSubType(slash >= 0 ? mimeType.substring(slash + 1) : mimeType);
    }

    /** The folder that holds downloaded (offline) copies; created when missing. */
    public static File getOfflineDirectory(Context context) {
        // Under the app-private files folder, which cache clearing does not remove; the share
        // folder below lives under the cache folder, which the system may clear.
        File dir = new File(context.getFilesDir(), JioConstant.OFFLINE_DIRECTORY);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The folder of decrypted copies made for sharing; created when missing. */
    public static File getShareDirectory(Context context) {
        File dir = new File(context.getCacheDir(), JioConstant.SHARE_DIRECTORY);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The offline copy of an object: any file named objectKey with or without an extension. */
    public static File getOfflineFile(Context context, String objectKey) {
        File dir = getOfflineDirectory(context);
        File[] files = dir.listFiles();
        if (files != null && objectKey != null) {
            for (File file : files) {
                String name = file.getName();
                // Key "abc" matches "abc" and "abc.jpg" but not "abcd.jpg"; the first match in
                // listFiles order is returned, and that order is not fixed.
                if (name.equals(objectKey) || name.startsWith(objectKey + ".")) {
                    return file;
                }
            }
        }
        return null;
    }

    /** Object keys of all offline copies (names without their extension). */
    public static List<String> getOfflineFiles(Context context) {
        List<String> keys = new ArrayList<>();
        File[] files = getOfflineDirectory(context).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                int dot = name.indexOf('.');
                // The name is cut at the first dot, so "abc.tar.gz" gives "abc"; a name that
                // starts with a dot (dot at 0) is kept whole.
                keys.add(dot > 0 ? name.substring(0, dot) : name);
            }
        }
        return keys;
    }

    /**
     * DOWNLOADED when an offline copy of the file lies in the offline directory, else DEFAULT
     * (JioFile.DOWNLOAD_STATUS values).
     */
    public static int getFileOfflineStatus(Context context, JioFile file) {
        // A null file gives DEFAULT; only the presence of a copy is checked, not its content.
        boolean downloaded = file != null && getOfflineFile(context, file.getObjectKey()) != null;
        return (downloaded ? JioFile.DOWNLOAD_STATUS.DOWNLOADED : JioFile.DOWNLOAD_STATUS.DEFAULT).getValue();
    }

    public static boolean deleteOfflineFile(Context context, String objectKey) {
        File file = getOfflineFile(context, objectKey);
        return file != null && file.delete();
    }

    /**
     * Renames the downloaded copy so it carries the extension of the file's name (objectKey.ext).
     */
    public static void modifyOfflineFileExtension(String downloadedPath, JioFile file) {
        if (downloadedPath == null || file == null || file.mObjectName == null) {
            return;
        }
        File downloaded = new File(downloadedPath);
        // With mObjectName "photo.jpg" and a download at .../abc, the file becomes .../abc.jpg,
        // the key-plus-extension form getOfflineFile matches; names with no dot, or a download
        // that does not exist, leave the file alone.
        int dot = file.mObjectName.lastIndexOf('.');
        if (dot < 0 || !downloaded.exists()) {
            return;
        }
        String extension = file.mObjectName.substring(dot);
        // A file that already ends with the extension is not renamed, so a second call adds
        // nothing.
        if (!downloaded.getName().endsWith(extension)) {
            downloaded.renameTo(new File(downloaded.getParentFile(), downloaded.getName() + extension));
        }
    }

    /** Creation time of a file in millis; the last-modified time where nothing better is known. */
    public static long getFileCreatedDate(File file, String path) {
        // A passed File takes precedence over the path.
        if (file == null) {
            file = new File(path);
        }
        // java.nio.file is present from API 26 (O); older releases and read failures fall back to
        // lastModified, which is 0 for a file that does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                java.nio.file.attribute.BasicFileAttributes attributes = java.nio.file.Files.readAttributes(
                        file.toPath(), java.nio.file.attribute.BasicFileAttributes.class);
                return attributes.creationTime().toMillis();
            } catch (Exception e) {
                JioLog.d(TAG, "getFileCreatedDate " + e.getMessage());
            }
        }
        return file.lastModified();
    }

    /** Path of a file:// or content:// uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: uris give their path directly, without any query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Other schemes are asked for the DATA column; a provider without it, or a failure,
            // gives null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            JioLog.e(TAG, "getPath " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static int getCharacterCount(String text, String part) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return 0;
        }
        int count = 0;
        // Matches do not overlap because the search resumes after each one: "aaaa" with "aa"
        // counts 2 (at 0 and 2).
        int index = text.indexOf(part);
        while (index >= 0) {
            count++;
            index = text.indexOf(part, index + part.length());
        }
        return count;
    }

    public static String getHashForBytes(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Returns the 16-byte MD5 digest as Base64 without line breaks, while getHashForFile
            // returns hex, so results of the two are not comparable text.
            return android.util.Base64.encodeToString(digest.digest(bytes), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** MD5 of the file's content in hex. */
    public static String getHashForFile(File file, Context context) {
        // try-with-resources closes the stream on every path, including failures.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits, so a digest gives 32 characters.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing file or a read error gives null.
            JioLog.e(TAG, "getHashForFile " + e.getMessage());
            return null;
        }
    }

    // ---- sizes, dates, text ----

    /** Bytes in the largest unit below 1024: 1536 gives 1.5 (KB). */
    public static float getAggregatedSpace(long bytes) {
        float value = bytes;
        int unit = 0;
        // It divides by 1024 at most four times, so values stay in TB beyond that: 2^50 bytes
        // gives 1024.0 and 5 * 2^30 gives 5.0.
        while (value >= 1024 && unit < 4) {
            value /= 1024;
            unit++;
        }
        return value;
    }

    /** Unit of getAggregatedSpace for the same value: "B", "KB", "MB", "GB" or "TB". */
    public static String getAggregatedSpaceInStr(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        float value = bytes;
        int unit = 0;
        // Same loop as getAggregatedSpace, so value and unit agree: 5 * 2^30 bytes gives "GB".
        while (value >= 1024 && unit < 4) {
            value /= 1024;
            unit++;
        }
        return units[unit];
    }

    public static CalendarDate setCalendarTime(long timeMillis) {
        // Fields are taken in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        CalendarDate date = new CalendarDate();
        date.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based (January is 0) and DAY_OF_WEEK runs from 1 (Sunday) to 7;
        // both are stored unchanged.
        date.setMonths(calendar.get(Calendar.MONTH));
        date.setWeekday(calendar.get(Calendar.DAY_OF_WEEK));
        date.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        date.setHours(calendar.get(Calendar.HOUR_OF_DAY));
        date.setMins(calendar.get(Calendar.MINUTE));
        return date;
    }

    /** First letter of a name, upper-cased; "#" for names that start with no letter. */
    public static String buildSectionInitial(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Leading spaces are trimmed: "  anna" gives "A" and " 42" gives "#"; Character.isLetter
        // also accepts non-Latin letters.
        char first = name.trim().isEmpty() ? '#' : name.trim().charAt(0);
        return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
    }

    public static JioConstant.JioNotificationCode findEnumValue(String code) {
        if (code != null) {
            for (JioConstant.JioNotificationCode value : JioConstant.JioNotificationCode.values()) {
                // A code matches either a constant's name, ignoring case, or its number as text;
                // null or unmatched codes give defaultNotification.
                if (value.name().equalsIgnoreCase(code) || String.valueOf(value.getValue()).equals(code)) {
                    return value;
                }
            }
        }
        return JioConstant.JioNotificationCode.defaultNotification;
    }

    /** Newest notification first. */
    public static class DateComparator implements Comparator<JioNotification> {
        @Override
        public int compare(JioNotification first, JioNotification second) {
            // The arguments are swapped to sort by time, newest first; Long.compare avoids the
            // overflow a subtraction could hit.
            return Long.compare(second.mNotificationTime, first.mNotificationTime);
        }
    }

    // ---- network ----

    /** scheme://host[:port] of a url, or the text itself when it is no url. */
    public static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // Null or "" is returned as it is.
            return url;
        }
        try {
            URL parsed = new URL(url);
            return parsed.getProtocol() + "://" + parsed.getAuthority();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    /** The url without its scheme and host: path and query. */
    public static String removeBaseUrl(String url) throws MalformedURLException {
        URL parsed = new URL(url);
        // getFile is the path plus the query; a bare host gives "", which becomes "/".
        String file = parsed.getFile();
        return TextUtils.isEmpty(file) ? "/" : file;
    }

    /** Glide url of a chat attachment with the headers that identify the user. */
    public static GlideUrl getGlideURL(String url, String conversationId, String userId, Context context) {
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        JioUser user = fetchUserDetails(context);
        // Headers are added only for values that are present, so a signed-out user gives a request
        // with no Authorization header.
        if (user != null && user.getAccessToken() != null) {
            headers.addHeader("Authorization", user.getAccessToken());
        }
        if (userId != null) {
            headers.addHeader("X-User-Id", userId);
        }
        if (conversationId != null) {
            headers.addHeader("X-Conversation-Id", conversationId);
        }
        return new GlideUrl(url == null ? "" : url, headers.build());
    }

    /** What a 401 answer asks for, from its error code. */
    public static JioConstant.UnauthorizedAction checkUnauthorizedAction(Context context, HttpURLConnection connection) {
        try {
            InputStream error = connection.getErrorStream();
            // With no error body, the answer is treated as an expired token that needs a refresh.
            if (error == null) {
                return JioConstant.UnauthorizedAction.RefreshTokenEnum;
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = error.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // The whole error body is read and then parsed as JSON; optString gives "" for a
            // missing code, which falls through to RefreshTokenEnum.
            JSONObject body = new JSONObject(out.toString("UTF-8"));
            String code = body.optString("code");
            // Logout is checked first and case is ignored, so a code containing both "logout" and
            // "refresh" means remote logout.
            if ("TEJGG0401".equalsIgnoreCase(code) || code.toLowerCase(Locale.US).contains("logout")) {
                return JioConstant.UnauthorizedAction.UserRemotelyLoggedOut;
            }
            if (code.toLowerCase(Locale.US).contains("refresh")) {
                return JioConstant.UnauthorizedAction.InvalidRefreshToken;
            }
            return JioConstant.UnauthorizedAction.RefreshTokenEnum;
        } catch (Exception e) {
            // A body that cannot be read or is not JSON also leads to a refresh.
            return JioConstant.UnauthorizedAction.RefreshTokenEnum;
        }
    }

    /** Remembers the data-centre group and rebuilds the SDK's urls for it. */
    public static void switchEndPOints(Context context, String dcGroupCode) {
        // The group is stored before reUpdateUrls runs, so the urls are rebuilt after the new
        // group is in place.
        AMPreferences.commitString(context, PREF_CURR_END_POINT, dcGroupCode);
        AppUrls.getInstance(context).reUpdateUrls(context);
    }

    /** TLS context for the SDK's own connections (the platform's trust store). */
    public static SSLContext initCertificate(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make init use the JSSE defaults;
            // null is returned if setup fails.
            sslContext.init(null, null, null);
            return sslContext;
        } catch (Exception e) {
            JioLog.e(TAG, "initCertificate " + e.getMessage());
            return null;
        }
    }

    public static JSONObject getDeviceRegistrationRequestJson(Context context) {
        return getDeviceRegistrationRequestJson(context, "");
    }

    /** The device's details (deviceKey, deviceType ...) that the login and refresh calls read, and any extra device text. */
    public static JSONObject getDeviceRegistrationRequestJson(Context context, String deviceInfo) {
        try {
            // "M" is the device type in this body; the set-top body below sends "T".
            JSONObject device = deviceJson(context, "M");
            if (!TextUtils.isEmpty(deviceInfo)) {
                // deviceInfo is added only when it is non-empty.
                device.put("deviceInfo", deviceInfo);
            }
            return device;
        } catch (JSONException e) {
            // A JSONException gives an empty object instead of being thrown.
            return new JSONObject();
        }
    }

    public static JSONObject getDeviceRegistrationRequestJsonForSTB(Context context) {
        try {
            return deviceJson(context, "T");
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject deviceJson(Context context, String deviceType) throws JSONException {
        // For a non-null context, DeviceUtils builds fresh details on each call.
        com.vallelia.jio.jiosdk.device.DeviceDetails details = DeviceUtils.getDeviceDetails(context);
        JSONObject device = new JSONObject();
        device.put("deviceKey", details.getAndroid_id(context));
        device.put("deviceName", details.getDeviceName());
        device.put("deviceType", deviceType);
        device.put("manufacturer", details.getManufacturer());
        device.put("model", details.getModel());
        device.put("platformType", details.getPlatform_type());
        device.put("platformVersion", details.getPlatform_version());
        device.put("clientVersion", details.getClient_version());
        return device;
    }
}
