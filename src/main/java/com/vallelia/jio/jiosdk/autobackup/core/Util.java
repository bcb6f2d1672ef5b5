/*
 * Static helpers for the auto-backup feature: scheduling recurring work and alarms from stored
 * timestamps, keeping backup progress flags in default shared preferences, choosing which
 * installed app holds the highest priority, building the backup settings report, classifying MIME
 * types, and masking strings. Most scheduling methods read the last timestamp stored under a key
 * in AMPreferences, subtract the elapsed time from a fixed period, pass the remainder to
 * WorkManager or AlarmManager, and then store the current time under the same key. The folder
 * check and the settings report both run inside asynchronous JioDriveAPI.fetchAutoBackupFolders
 * callbacks. In the report path, folders are grouped with fetchBackupFolderMap and then formatted
 * with getBackupFolderNames. The priority helpers expect a list sorted by ascending priority,
 * which is what retrieveInstalledApplicationList returns.
 */
package com.vallelia.jio.jiosdk.autobackup.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.autobackup.IBackupFolderCallback;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.receiver.MigrationReceiver;
import com.vallelia.jio.jiosdk.service.JioController;
import com.vallelia.jio.jiosdk.service.JioFolderBackupScheduler;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.sync.FileOperationCache;
import com.vallelia.jio.jiosdk.system.FileType;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.system.JioUser.AppPrioritySettings;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioMimeTypeUtil;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;
import com.vallelia.jio.jiosdk.util.LocalNotificationManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Util {

    /**
     * Starts at 15 days in milliseconds (24 * 60 * 60 * 15 * 1000 = 1,296,000,000).
     * setNotificationAlarm overwrites it from remote config. Because the field is static, a value
     * loaded once stays in effect for every later call in the same process.
     */
    private static long notifyDurationMillis = 24 * 60 * 60 * 15 * 1000L;
    /**
     * AMPreferences key holding the time the backup reminder alarm was last set.
     * setNotificationAlarm writes 0 here on cancel, so the next start counts from zero.
     */
    public static final String BACKUP_NOTIFICATION_KEY = "backup_notification";
    /**
     * AMPreferences key holding the time the free-up reminder was last scheduled. It is used to
     * shorten the next seven-day delay.
     */
    public static final String DEVICE_FREEUP_NOTIFICATION_KEY = "device_freeup_notification";
    /**
     * AMPreferences key holding the time the folder backup work was last scheduled.
     */
    public static final String FOLDER_BACKUP_ALARM_ID = "folder_backup_alarm_id";
    public static void setDeviceFreeUpNotficationAlarm(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("android.intent.action.OPEN_DEVICE_FREEUP_NOTIFICATION");
        PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), 54321, intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long lastNotifyTime = AMPreferences.getLong(context, DEVICE_FREEUP_NOTIFICATION_KEY);
        // No stored stamp (0) means nothing has elapsed, so the full period is used. Otherwise
        // this is the time passed since the last scheduling call.
        long delayIn = lastNotifyTime > 0 ? System.currentTimeMillis() - lastNotifyTime : 0;
        JioLog.d("Test", "@@@ delayIn minutes :: "+ delayIn/1000/60);

        // 604800000 ms is seven days, so the work is due seven days after the previous scheduling.
        // For example, a stamp set two days ago gives 604,800,000 - 172,800,000 = 432,000,000 ms,
        // which is five days.
        long delay = 604800000L - delayIn;
        JioLog.d("Test", "@@@ Total Delay :: "+ delay/1000/60);
        JioWorkManagerUtil.INSTANCE.setFreeUpSpaceNotificationScheduler(context,delay);

        // The stamp is rewritten on every call, so the next call measures from this one and not
        // from when the notification actually showed.
        AMPreferences.putLong(context, DEVICE_FREEUP_NOTIFICATION_KEY, System.currentTimeMillis());
    }

    public static void setDeviceContentInfoUploadAlarm(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("android.intent.action.DEVICE_CONTENT_INFO_UPLOAD_ACTION");
        PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), 54323, intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long lastNotifyTime = AMPreferences.getLong(context, "upload_device_content_info_key");
        // Same elapsed-time rule as the free-up reminder: with no stored stamp the full day is
        // used.
        long delayIn = lastNotifyTime > 0 ? System.currentTimeMillis() - lastNotifyTime : 0;
        JioLog.d("Test", "@@@ delayIn minutes :: "+ delayIn/1000/60);

        // 86400000 ms is one day. A stamp set five hours ago gives 86,400,000 - 18,000,000 =
        // 68,400,000 ms, or nineteen hours.
        long delay = 86400000L - delayIn;
        JioLog.d("Test", "@@@ Total Delay :: "+ delay/1000/60);
        JioWorkManagerUtil.INSTANCE.setContentInfoUploadJobScheduler(context,delay);

        // Stamped after scheduling, so the next call subtracts the time since this call.
        AMPreferences.putLong(context, "upload_device_content_info_key", System.currentTimeMillis());
    }

    /**
     * Schedules folder backup work through JioWorkManagerUtil on a one-day cycle, measured from
     * the stamp under FOLDER_BACKUP_ALARM_ID. The stamp is reset to now after scheduling.
     */
    public static void setBackupFolderAlarm(Context context) {
        long lastNotifyTime = AMPreferences.getLong(context, FOLDER_BACKUP_ALARM_ID);
        long delayIn = lastNotifyTime > 0 ? System.currentTimeMillis() - lastNotifyTime : 0;
        JioLog.d("Test", "@@@ delayIn minutes :: "+ delayIn/1000/60);

        long delay = 86400000L - delayIn;
        JioLog.d("Test", "@@@ Total Delay :: "+ delay/1000/60);
        JioWorkManagerUtil.INSTANCE.setFolderBackupScheduler(context,delay);

        AMPreferences.putLong(context, FOLDER_BACKUP_ALARM_ID, System.currentTimeMillis());
    }

    /**
     * Sets a one-shot alarm one day ahead that broadcasts to MigrationReceiver. RTC does not wake
     * the device, so the broadcast is delivered once the device is next awake after that time.
     */
    private static void scheduleMigrationAlarm(final Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, MigrationReceiver.class);
        intent.setPackage(context.getPackageName());
        // cancelMigrationAlarm must build this same intent with the same request code 0 and flags
        // so that its PendingIntent matches this one and can be cancelled.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, JioUtils.getImmutableFlag(0));
        am.set(AlarmManager.RTC, System.currentTimeMillis()+ DateUtils.DAY_IN_MILLIS, pi);
    }

    /**
     * Cancels the MigrationReceiver alarm by rebuilding the identical PendingIntent that
     * scheduleMigrationAlarm created.
     */
    private static void cancelMigrationAlarm(final Context context) {
        Intent intent = new Intent(context, MigrationReceiver.class);
        intent.setPackage(context.getPackageName());
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, JioUtils.getImmutableFlag(0));
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    /**
     * Replaces any pending job with id 421 by a new one that runs JioFolderBackupScheduler after
     * at least timeInMilis, on any network, whether or not the device is charging.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setJobSchedulerAlarmToDeletePath(Context context, long timeInMilis) {
        JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Cancelling first means repeated calls push the job out instead of stacking; scheduling
        // with the same id would also replace the earlier job.
        js.cancel(421);
        // setPersisted(true) keeps the job across reboots, which JobScheduler only allows when the
        // app holds the boot-completed permission.
        js.schedule(new JobInfo.Builder(421, new ComponentName(context, JioFolderBackupScheduler.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(true)
                .setRequiresCharging(false).setMinimumLatency(timeInMilis).build());
    }


    /**
     * Records the current time as the last backup time, but only while the started flag is true;
     * otherwise the call does nothing.
     */
    @SuppressLint("ApplySharedPref")
    public static void setLastBackupTime(Context context) {
        if (isBackupStarted(context)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // commit() writes synchronously, so a read right after this call sees the new value.
            pref.edit().putLong("com.vallelia.jio.jiosdk.autobackup.last_time", System.currentTimeMillis()).commit();
        }
    }

    /**
     * Sets the started flag that the guarded setters check. It must be set to true before
     * setLastBackupTime(context) or setBackupCompleted can write anything.
     */
    @SuppressLint("ApplySharedPref")
    public static void setBackupStarted(Context context, boolean isStarted) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putBoolean("com.vallelia.jio.jiosdk.autobackup.started", isStarted).commit();
    }

    /**
     * Ends a started backup in one commit: it clears started, sets completed, and stamps the time.
     * When no backup is started, nothing changes.
     */
    @SuppressLint("ApplySharedPref")
    public static void setBackupCompleted(Context context) {
        if (isBackupStarted(context)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // All three values go into a single editor, so readers never see completed set while
            // started is still true.
            pref.edit().putBoolean("com.vallelia.jio.jiosdk.autobackup.started", false)
                    .putBoolean("com.vallelia.jio.jiosdk.autobackup.completed", true)
                    .putLong("com.vallelia.jio.jiosdk.autobackup.last_time", System.currentTimeMillis()).commit();
        }
    }

    /**
     * Writes only the completed flag, and only while a backup is marked started. It leaves the
     * started flag and the timestamp untouched.
     */
    @SuppressLint("ApplySharedPref")
    public static void setBackupCompleted(Context context, boolean isCompleted) {
        if (isBackupStarted(context)) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            pref.edit().putBoolean("com.vallelia.jio.jiosdk.autobackup.completed", isCompleted).commit();
        }
    }

    /**
     * Returns false when the flag was never written.
     */
    public static boolean isBackupStarted(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("com.vallelia.jio.jiosdk.autobackup.started", false);
    }

    public static boolean isAutobackupComplete(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("com.vallelia.jio.jiosdk.autobackup.completed", false);
    }

    /**
     * Returns 0 when no backup time has been recorded.
     */
    public static long getLastBackupTime(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return Long.valueOf(pref.getLong("com.vallelia.jio.jiosdk.autobackup.last_time", 0));
    }
    

    /**
     * Unlike the one-argument overload, this writes the given time whether or not a backup is
     * started.
     */
    @SuppressLint("ApplySharedPref")
    public static void setLastBackupTime(Context context, long notifyTime) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        pref.edit().putLong("com.vallelia.jio.jiosdk.autobackup.last_time", notifyTime).commit();

    }

    /**
     * Capitalises the first letter of each space-separated word and lowercases the rest, keeping
     * the original spacing. A null input returns null.
     */
    public static String toCamelCase(String s){
        if (s == null) {
            return null;
        }
        // Splitting on single spaces keeps runs of spaces as empty parts. Trailing empty parts are
        // dropped by String.split.
        String[] parts = s.split(" ");
        StringBuilder camelCaseString = new StringBuilder(s.length());
        for (String part : parts){
            if(!part.isEmpty()){
                camelCaseString.append(Character.toUpperCase(part.charAt(0)));
                camelCaseString.append(part.substring(1).toLowerCase());
            }
            // Because each part keeps its length, the builder reaches s.length() only after the
            // last word, so no space is added there. For "hello  WORLD", the parts "hello", "" and
            // "WORLD" give "Hello ", then "Hello  ", then "Hello  World" at length 12, where no
            // space is added.
            if(camelCaseString.length() != s.length()){
                camelCaseString.append(" ");
            }
        }
        return camelCaseString.toString();
    }

    /**
     * Starts or cancels the backup reminder alarm. When remote config is loaded and the
     * availability flag is false, it returns early, and in that case a cancel request is skipped
     * as well.
     */
    public static void setNotificationAlarm(Context context, boolean startAlarm) {
        if(FileOperationCache.getInstance().getRemoteConfigWrapper() != null){
            if(!FileOperationCache.getInstance().getRemoteConfigWrapper().getBoolean("android_ask_backup_notify_available")){
                return;
            }else {
                // The remote value is in days, so a value of 7 gives 7 * 86,400,000 = 604,800,000
                // ms. This value is stored in the static field for later calls.
                notifyDurationMillis =  FileOperationCache.getInstance().getRemoteConfigWrapper().getLong("android_ask_backup_notify_duration") * 24 * 60 * 60 * 1000L;
                FileOperationCache.getInstance().getRemoteConfigWrapper().getLong("android_ask_backup_notify_duration");
            }
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.OPEN_BACKUP_NOTIFICATION");
        intent.setPackage(context.getPackageName());
        // Both branches build the same action, package and request code 12345, which lets the
        // cancel branch match the alarm set by the start branch.
        PendingIntent sender = PendingIntent.getBroadcast(context.getApplicationContext(), 12345, intent, JioUtils.getImmutableFlag(0));
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (startAlarm) {
            long lastNotifyTime = AMPreferences.getLong(context, BACKUP_NOTIFICATION_KEY);
            long delayIn = lastNotifyTime > 0 ? System.currentTimeMillis() - lastNotifyTime : 0;
            JioLog.d("Test", "delayIn Mili :: " + delayIn);
            JioLog.d("Test", "Total Delay :: " + (notifyDurationMillis - delayIn));

            // The trigger time is the configured period minus the time since the last start. With
            // 15 days and a stamp two days old, the alarm fires in 13 days, and then the stamp is
            // reset to now.
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + notifyDurationMillis - delayIn,
                    sender);
            AMPreferences.putLong(context, BACKUP_NOTIFICATION_KEY, System.currentTimeMillis());

        } else {
            am.cancel(sender);
            // Resetting the stamp to 0 makes the next start use the full period.
            AMPreferences.putLong(context, BACKUP_NOTIFICATION_KEY, 0L);
            JioLog.d("Test", "Alarm cancelled");
            // Removes the local notification with id 7991 in case it is already showing.
            LocalNotificationManager.getInstance(context).removeLocalNotification(7991);
        }
    }

    /**
     * True only when stored user details exist and photo backup is not switched on. A null
     * settings map or a missing key counts as photo backup off.
     */
    public static boolean showBackupNotification(ConcurrentHashMap<JioConstant.AppSettings, Object> settings, Context context) {
        boolean isUserExists = JioUtils.fetchUserDetails(context) != null;
        boolean isPhotoBackupEnabled = settings != null && settings.containsKey(JioConstant.AppSettings.BACKUP_PHOTOS) && (Boolean) settings.get(JioConstant.AppSettings.BACKUP_PHOTOS);
        return isUserExists && !isPhotoBackupEnabled;
    }


    /**
     * Reads this app's default priority settings from the bundled raw resource.
     *
     * @param context
     * @return the default JioUser.AppPrioritySettings for this package, or null if none is found
     */

    public static JioUser.AppPrioritySettings parseDefaultAppPrioritySettings(Context context) {
        // Reads the bundled JSON text. An empty string skips parsing and returns null.
        String obj = Util.getAppPrioritySettings(context);
        if (!TextUtils.isEmpty(obj)) {
            try {
                JSONObject jobj = new JSONObject(obj);
                JSONArray prioritySettingsArr = jobj.getJSONArray("priority_settings");
                int prioritySettingsSize = (prioritySettingsArr != null) ? prioritySettingsArr.length() : 0;
                for (int i = 0; i < prioritySettingsSize; i++) {
                    JSONObject appPriorityObj = prioritySettingsArr.getJSONObject(i);
                    JioUser.AppPrioritySettings settings = new JioUser.AppPrioritySettings();
                    settings.setAppName(appPriorityObj.optString("appName"));
                    // The package name match here is case-sensitive, unlike
                    // updateAppPrioritySetting, which ignores case.
                    if (settings.getAppName().equals(context.getPackageName())) {
                        settings.setAppPriority(appPriorityObj.optInt("priority"));
                        // Defaults for a fresh install: no subscriber id and not logged in. Only
                        // the priority comes from the file.
                        settings.setSubscriberID(null);
                        settings.setIsLoggedIn(0);
                        return settings;
                    }
                }
            } catch (Exception e) {
                // Any JSON error, such as a missing priority_settings array, ends with null, the
                // same result as when no entry matches.
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the raw app_priority_settings resource as UTF-8 text in 1024-character chunks.
     */
    public static String getAppPrioritySettings(Context context) {
        InputStream is = null;
        Writer writer = null;
        try {
            is = context.getResources().openRawResource(R.raw.app_priority_settings);
            writer = new StringWriter();
            char[] buffer = new char[1024];
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read error, whatever was read so far is returned, which may be an empty string.
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer.toString();
    }

    /**
     * Updates the login state of this package's entry in the shared priority settings and pushes
     * the change through SharedSettingManager.
     */
    public static void updateAppPrioritySetting(Context context, boolean isLoggedIn) {
        ArrayList<JioUser.AppPrioritySettings> singleAppPrioritySettings = SharedSettingManager.getInstance().getAppPrioritySettings(context);
        if (singleAppPrioritySettings != null && singleAppPrioritySettings.size() > 0) {
            for (JioUser.AppPrioritySettings settings : singleAppPrioritySettings) {
                // Only the first entry whose name matches this package, ignoring case, is changed.
                // The loop stops after it.
                if (settings.getAppName().equalsIgnoreCase(context.getPackageName())) {
                    settings.setIsLoggedIn((isLoggedIn) ? 1 : 0);
                    if (!isLoggedIn) {
                        // On logout the subscriber id becomes a single space rather than null.
                        settings.setSubscriberID(" ");
                    }
                    SharedSettingManager.getInstance().updateAppPrioritySettingForAll(context, settings, false);
                    break;
                }
            }
        }
    }

    /**
     * Runs asynchronously once the folder list arrives, and removes stored backup folders that no
     * longer hold any file of their media type.
     */
    public static void verifyBackupFolderList(final Context context) {
        JioDriveAPI.fetchAutoBackupFolders(context, new IBackupFolderCallback() {
            @Override
            public void backupFolderList(List<BackupFolderConfig> backupFolderConfigList) {
                backupFolderConfigList.size();
                for (int index = 0; index < backupFolderConfigList.size(); index++) {
                    BackupFolderConfig backupFolderConfig = backupFolderConfigList.get(index);
                    // Entries with an empty path are left in place. Only entries that have a path
                    // can be removed.
                    if (!TextUtils.isEmpty(backupFolderConfig.getFilePath())) {
                        File f = new File(backupFolderConfig.getFilePath());
                        if (f.exists()) {
                            File[] fileList = f.listFiles();
                            // A folder is kept only if it exists, lists at least one entry, and
                            // one of its files classifies to the folder's media type. Every other
                            // case falls through to the delete.
                            if (fileList != null && fileList.length != 0) {
                                if (Util.filesExistsofMimetype(fileList, backupFolderConfig.getMediaType())) {
                                    continue;
                                }
                            }
                        }
                        deleteFoldersPathFromTable(context, backupFolderConfig);
                    }
                }
            }

            // Errors from the fetch are ignored, so no folder is removed when the list cannot be
            // read.
            @Override
            public void showError(String error) {

            }

            @Override
            public void folderBackupUpdate(boolean result) {

            }
        });
    }


    /**
     * Turns the settings map and grouped folders into flat string values for upload. Boolean
     * toggles become Y/N, and backup modes become CAM, ALL, NCAM or OFF. Expects backupFoldersMap
     * from fetchBackupFolderMap, whose lists for all four media types are never null.
     */
    public static HashMap<String, String> fillBackupSettings(Context context, ConcurrentHashMap<JioConstant.AppSettings, Object> settings, HashMap<String, List<BackupFolderConfig>> backupFoldersMap) {
        HashMap<String, String> backupSettingsMap = new HashMap<>();
        boolean photoBackup = false;
        // This default is only read after being overwritten from settings, so it has no effect on
        // the output.
        boolean videoBackup = true;

        List<BackupFolderConfig> imageBackupFolders = backupFoldersMap.get(DataClass.Images.name());
        if (settings.containsKey(JioConstant.AppSettings.BACKUP_PHOTOS)) {
            photoBackup = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_PHOTOS);
            if (photoBackup) {
                // Camera-only photo backup reports CAM. Without camera-only, the mode is ALL when
                // an allowed camera folder is among the image folders, and NCAM otherwise.
                boolean camOnly = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_CAMERA_ONLY);
                if (camOnly) {
                    backupSettingsMap.put("photoBackup", "CAM");
                } else {
                    if (Util.isCameraSelected(imageBackupFolders)) {
                        backupSettingsMap.put("photoBackup", "ALL");
                    } else {
                        backupSettingsMap.put("photoBackup", "NCAM");
                    }
                }
            } else {
                backupSettingsMap.put("photoBackup", "OFF");
            }
        } else {
            backupSettingsMap.put("photoBackup", "OFF");
        }

        // High quality is reported only when the flag is present and true. Otherwise the report
        // says Original.
        if (settings.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY) && (Boolean) settings.get(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY)) {
            backupSettingsMap.put("photoQuality", "High");
        } else {
            backupSettingsMap.put("photoQuality", "Original");
        }


        if (photoBackup == false) {
            // With photo backup off, no folder names are reported even if folders are selected.
            backupSettingsMap.put("photoFolderBackup", "");
        } else {
            String foldernames = getBackupFolderNames(DataClass.Images.name(), imageBackupFolders, false);
            // getBackupFolderNames returns these two sentinel phrases when nothing is selected,
            // and the report turns both into an empty string.
            backupSettingsMap.put("photoFolderBackup", foldernames.equalsIgnoreCase("No folder selected") || foldernames.equalsIgnoreCase("No backup folders") ? "" : foldernames);
        }

        List<BackupFolderConfig> videoBackupFolders = backupFoldersMap.get(DataClass.Video.name());
        if (settings.containsKey(JioConstant.AppSettings.BACKUP_VIDEO)) {
            videoBackup = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_VIDEO);
            if (videoBackup) {
                // Unlike the photo branch, a missing camera-only video flag counts as false here.
                boolean camOnly = settings.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY) && (Boolean) settings.get(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY);
                if (camOnly) {
                    backupSettingsMap.put("videoBackup", "CAM");
                } else {
                    if (Util.isCameraSelected(videoBackupFolders)) {
                        backupSettingsMap.put("videoBackup", "ALL");
                    } else {
                        backupSettingsMap.put("videoBackup", "NCAM");
                    }
                }
                String foldernames = getBackupFolderNames(DataClass.Video.name(), videoBackupFolders, false);
                backupSettingsMap.put("videoFolderBackup", foldernames.equalsIgnoreCase("No folder selected") || foldernames.equalsIgnoreCase("No backup folders") ? "" : foldernames);
            } else {
                backupSettingsMap.put("videoBackup", "OFF");
                backupSettingsMap.put("videoFolderBackup", "");
            }
        } else {
            backupSettingsMap.put("videoBackup", "OFF");
            backupSettingsMap.put("videoFolderBackup", "");
        }

        if (settings.containsKey(JioConstant.AppSettings.BACKUP_AUDIO)) {
            boolean backupAudio = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_AUDIO);
            if (backupAudio) {
                backupSettingsMap.put("audioBackup", "Y");
            } else {
                backupSettingsMap.put("audioBackup", "N");
            }
        } else {
            backupSettingsMap.put("audioBackup", "N");
        }
        // Audio and document folder names are reported whatever their toggles say, unlike photos
        // and videos.
        List<BackupFolderConfig> audioBackupFolders = backupFoldersMap.get(DataClass.Audio.name());
        String foldernames = getBackupFolderNames(DataClass.Audio.name(), audioBackupFolders, false);
        backupSettingsMap.put("audioFolderBackup", foldernames.equalsIgnoreCase("No folder selected") || foldernames.equalsIgnoreCase("No backup folders") ? "" : foldernames);

        if (settings.containsKey(JioConstant.AppSettings.BACKUP_DOCUMENT)) {
            boolean documentBackup = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_DOCUMENT);
            if (documentBackup) {
                backupSettingsMap.put("documentBackup", "Y");
            } else {
                backupSettingsMap.put("documentBackup", "N");
            }
        } else {
            backupSettingsMap.put("documentBackup", "N");
        }
        List<BackupFolderConfig> docBackupFolders = backupFoldersMap.get(DataClass.Document.name());
        foldernames = getBackupFolderNames(DataClass.Document.name(), docBackupFolders, false);
        backupSettingsMap.put("documentFolderBackup", foldernames.equalsIgnoreCase("No folder selected") || foldernames.equalsIgnoreCase("No backup folders") ? "" : foldernames);

        if (settings.containsKey(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS)) {
            boolean isContactBackupOn = (Boolean) settings.get(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS);
            if (isContactBackupOn) {
                backupSettingsMap.put("contactBackup", "Y");
            } else {
                backupSettingsMap.put("contactBackup", "N");
            }
        } else {
            backupSettingsMap.put("contactBackup", "N");
        }


        if (settings.containsKey(JioConstant.AppSettings.BACKUP_MESSAGES)) {
            Boolean isMessageBackup = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_MESSAGES);
            if (isMessageBackup) {
                backupSettingsMap.put("messageBackup", "Y");
            } else {
                backupSettingsMap.put("messageBackup", "N");
            }
        } else {
            backupSettingsMap.put("messageBackup", "N");
        }


        if (settings.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {
            boolean isAppUpdate = (Boolean) settings.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS);
            if (isAppUpdate) {
                backupSettingsMap.put("backgroundUploading", "Y");
            } else {
                backupSettingsMap.put("backgroundUploading", "N");
            }
        } else {
            backupSettingsMap.put("backgroundUploading", "N");
        }

        if (settings.containsKey(JioConstant.AppSettings.BACKUP_NETWORK_SETTING)) {
            // Only the exact WIFI_ONLY preference value reports W. Any other value, or no value at
            // all, reports WLC.
            if ((Integer) settings.get(JioConstant.AppSettings.BACKUP_NETWORK_SETTING) == JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference()) {
                backupSettingsMap.put("connectionType", "W");
            } else {
                backupSettingsMap.put("connectionType", "WLC");
            }
        } else {
            backupSettingsMap.put("connectionType", "WLC");
        }

        // The permission fields reflect what is granted at the moment of the call, not the stored
        // settings.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            backupSettingsMap.put("contactPermission", "Y");
        } else {
            backupSettingsMap.put("contactPermission", "N");
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            backupSettingsMap.put("storagePermission", "Y");
        } else {
            backupSettingsMap.put("storagePermission", "N");
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            backupSettingsMap.put("messagePermission", "Y");
        } else {
            backupSettingsMap.put("messagePermission", "N");
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            backupSettingsMap.put("phoneStatePermission", "Y");
        } else {
            backupSettingsMap.put("phoneStatePermission", "N");
        }
        return backupSettingsMap;
    }

    /**
     * Joins the names of folders of the given media type that are allowed for backup, separated by
     * ", ". With excludeCamera set, folders whose path contains one of the three camera path
     * constants are skipped.
     */
    public static String getBackupFolderNames(String mediaType, List<BackupFolderConfig> backupFolders, boolean excludeCamera) {
        StringBuilder folderNames = new StringBuilder("");
        if (backupFolders != null && backupFolders.size() > 0) {
            boolean isSelectedExist = false;
            ArrayList<String> arrList = new ArrayList<String>();
            for (BackupFolderConfig config : backupFolders) {
                // The media type comparison ignores case, and isBackAllowed must be positive for a
                // folder to count as selected.
                if (config.getMediaType().equalsIgnoreCase(mediaType) && config.isBackAllowed() > 0) {
                    if (!excludeCamera)
                        arrList.add(config.getFolderName());
                    else if (!((config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH) || config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH_100ANDRO)) || config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH2_100MEDIA))) {
                        arrList.add(config.getFolderName());
                    } else {
                        continue;/*Skip for dcim/camera*/
                    }
                    // Skipped camera folders never reach this line, so a list that holds only
                    // camera folders counts as having no selection.
                    isSelectedExist = true;
                }
            }
            if (isSelectedExist) {
                // The counter adds a separator after every name but the last. For example, Camera
                // and Screens give "Camera, Screens".
                int noOfElementLeft = 1;
                for (String selectedItem : arrList) {
                    folderNames.append(selectedItem);
                    if (noOfElementLeft < arrList.size()) {
                        folderNames.append(", ");
                    }
                    noOfElementLeft++;
                }
                return folderNames.toString();
            } else {
                // getFolderCount counts folders of every media type, so "No folder selected" can
                // appear even when none of the folders has this media type.
                int folderCount = getFolderCount(backupFolders, excludeCamera);
                if (folderCount > 0) {
                    return "No folder selected";
                } else {
                    return "No backup folders";
                }
            }

        } else {
            return "No backup folders";
        }

    }

    /**
     * Counts the configs in the list, leaving out camera paths when excludeCamera is set. The
     * media type and the allowed flag are not checked.
     */
    public static int getFolderCount(List<BackupFolderConfig> backupFolders, boolean excludeCamera) {
        int folderCount = 0;
        if (backupFolders != null && backupFolders.size() > 0) {
            for (BackupFolderConfig config : backupFolders) {
                if (excludeCamera && ((config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH) || config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH_100ANDRO)) || config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH2_100MEDIA))) {
                    continue;
                } else {
                    folderCount++;
                }

            }
        }
        return folderCount;
    }

    /**
     * Always returns a map with the four media type keys Images, Video, Audio and Document, each
     * holding a list that may be empty. Configs of any other type are dropped.
     */
    public static HashMap<String, List<BackupFolderConfig>> fetchBackupFolderMap(List<BackupFolderConfig> inputList) {
        HashMap<String, List<BackupFolderConfig>> backupFoldersMap = new HashMap<>();
        String[] mediaTypeArray = new String[]{DataClass.Images.name(), DataClass.Video.name(), DataClass.Audio.name(), DataClass.Document.name()};

        for (String mediaType : mediaTypeArray) {
            List<BackupFolderConfig> backupFolderList = filterFoldersByMediaType(mediaType, inputList);
            backupFoldersMap.put(mediaType, backupFolderList);

        }
        return backupFoldersMap;
    }

    /**
     * Keeps the configs whose media type matches ignoring case. A null or empty input gives an
     * empty list, never null.
     */
    private static List<BackupFolderConfig> filterFoldersByMediaType(String mediaType, List<BackupFolderConfig> inputList) {
        List<BackupFolderConfig> backupFolderList = new ArrayList<BackupFolderConfig>();
        if (inputList != null && inputList.size() > 0) {
            for (BackupFolderConfig config : inputList) {
                if (config.getMediaType().equalsIgnoreCase(mediaType)) {
                    backupFolderList.add(config);
                }
            }
        }

        return backupFolderList;
    }


    /**
     * Cancelling before scheduling keeps a single migration alarm pending, due one day from this
     * call.
     */
    public static void resetMigrationUpdateAlarm(Context context) {
        cancelMigrationAlarm(context);
        scheduleMigrationAlarm(context);
    }

    /**
     * Walks the priority list from the highest priority down, skipping apps that are not logged in
     * but expose the settings provider, and checks whether the first remaining app is this one.
     *
     * @param context
     * @param appPrioritySettingsList priority settings sorted by ascending priority
     * @return true if this package is the deciding highest priority app
     */
    public static boolean isAppHavingHighestPriority(Context context, ArrayList<AppPrioritySettings> appPrioritySettingsList) {
        // Walks from the end of the list, which holds the highest priority because the list is
        // sorted ascending. Apps that are logged out but still answer on their settings provider
        // are skipped, and the first remaining app decides the result. For example, with [self p1
        // logged in, B p2 logged out with provider], B is skipped and the result is true. If B
        // were logged in, the result would be false.
        int listSize = (appPrioritySettingsList != null) ? appPrioritySettingsList.size() : 0;
        if (listSize > 0) {
            for (int i = (listSize - 1); i >= 0; i--) {
                try {
                    AppPrioritySettings appPrioritySettings = appPrioritySettingsList.get(i);
                    // An app that has no provider cannot share its state, so it decides the result
                    // even when logged out.
                    if (appPrioritySettings.getIsLoggedIn() == 1 || !hasContentProvider(context, appPrioritySettings)) {
                        if (appPrioritySettings.getAppName().equalsIgnoreCase(context.getPackageName())) {
                            context.getPackageName();
                            return true;
                        }

                        context.getPackageName();
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    context.getPackageName();
                    return false;
                }
            }
        }
        context.getPackageName();
        return false;
    }

    /**
     * Builds a content URI from the app's package name and a fixed authority suffix. It reports
     * whether a provider can be acquired there.
     */
    private static boolean hasContentProvider(Context context, AppPrioritySettings appPrioritySettings) {
        Uri DRIVE_MEET_SETTINGS_URL = Uri.parse("content://" + appPrioritySettings.getAppName() + ".JioDriveMeetSettingsProvider/backup_data_status");
        ContentProviderClient lorlaNiaProvider = context.getContentResolver().acquireContentProviderClient(DRIVE_MEET_SETTINGS_URL);
        if (lorlaNiaProvider == null) {
            return false;
        }
        // The client is released at once, since it is acquired only to test whether the provider
        // exists.
        lorlaNiaProvider.release();
        return true;
    }

    /**
     * @param context
     * @param originalPriorityList known priority settings
     * @return the settings of installed apps that expose the content filter, sorted by priority
     */
    public static ArrayList<AppPrioritySettings> retrieveInstalledApplicationList(Context context, ArrayList<AppPrioritySettings> originalPriorityList) {
        // Keeps the entries of the known priority list whose package declares a content provider
        // for the content filter action, sorted by ascending priority. Packages that are not in
        // the known list are ignored.
        ArrayList<AppPrioritySettings> packageNameSettings = new ArrayList<>();
        int originalPriorityListSize = (originalPriorityList != null) ? originalPriorityList.size() : 0;
        Intent contentProviderIntent = new Intent();
        contentProviderIntent.setAction("jio.cloud.drive.contentfilter");
        boolean isDriveExists = false;
        List<ResolveInfo> contentProviderList = context.getPackageManager().queryIntentContentProviders(contentProviderIntent, 0);
        for (ResolveInfo contentProviderInfo : contentProviderList) {
            boolean isFound = false;
            if (contentProviderInfo.providerInfo.packageName.equals("jio.cloud.drive")) {
                isDriveExists = true;
            }
            // A package that declares several providers appears several times in the query result,
            // so this check keeps each package only once.
            for (int j = 0; j < packageNameSettings.size(); j++) {
                if (packageNameSettings.get(j).getAppName().equalsIgnoreCase(contentProviderInfo.providerInfo.packageName)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // The first known entry that matches the provider's package, ignoring case, is
                // added.
                for (int j = 0; j < originalPriorityListSize; j++) {
                    if (contentProviderInfo.providerInfo.packageName.equalsIgnoreCase(originalPriorityList.get(j).getAppName())) {
                        packageNameSettings.add(originalPriorityList.get(j));
                        break;
                    }
                }
            }
        }

        /*In case of Drive uninstall, notify the shared settings manager*/
        AppPrioritySettings jioDriveSetting = new AppPrioritySettings();
        jioDriveSetting.setAppName("jio.cloud.drive");
        // contains() relies on AppPrioritySettings.equals to match this name-only object against
        // the list. When the drive package was known but no longer declares a provider,
        // SharedSettingManager is told it was removed.
        if (!isDriveExists && originalPriorityList != null && originalPriorityList.contains(jioDriveSetting)) {
            SharedSettingManager.getInstance().onJioCloudRemoved(context);
        }

        /*Sort packageNameSetting based on priority*/
        class AppPriorityComparator implements Comparator<AppPrioritySettings> {
            @Override
            public int compare(AppPrioritySettings appPrioritySetting1, AppPrioritySettings appPrioritySetting2) {
                // Orders by ascending priority, so the last element has the highest priority,
                // which is the order that isAppHavingHighestPriority walks.
                return (appPrioritySetting1.getAppPriority() > appPrioritySetting2.getAppPriority())?1:-1;
            }
        }

        Collections.sort(packageNameSettings, new AppPriorityComparator());

        return packageNameSettings;

    }

    /**
     * Maps a top-level MIME type and subtype to a DataClass name. The result is Audio, Images or
     * Video, or Document for text, office and PDF types, and null for anything else. For example,
     * "application" with "pdf" gives Document, and "application" with "zip" gives null.
     */
    public static String getFileType(String mimeType, String subType) {
        // Only the top-level type is lowercased. The subtype is used as given, so the office list
        // lookups are case-sensitive on it.
        mimeType = (mimeType != null) ? mimeType.toLowerCase() : "";
        if ("audio".equalsIgnoreCase(mimeType))
            return DataClass.Audio.name();
        else if ("image".equalsIgnoreCase(mimeType))
            return DataClass.Images.name();
        else if ("video".equalsIgnoreCase(mimeType) || "application/mp4".equalsIgnoreCase(mimeType + "/" + subType) || "application/x-matroska".equalsIgnoreCase(mimeType + "/" + subType))
            return DataClass.Video.name();
        else if ("text".equalsIgnoreCase(mimeType)) {
            return DataClass.Document.name();
        } else if (JioMimeTypeUtil.getAllWordMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return DataClass.Document.name();
        else if (JioMimeTypeUtil.getAllExcelMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return DataClass.Document.name();
        else if (JioMimeTypeUtil.getAllPowerPointMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return DataClass.Document.name();
        else if ("application/pdf".equalsIgnoreCase(mimeType + "/" + subType)) {
            return DataClass.Document.name();
        }
        return null;
    }


    /**
     * Uses the same classification as getFileType, but every type that is not recognised also
     * reports DOCUMENT, so the result is never null.
     */
    public static String getFileTypeForAnalytics(String mimeType, String subType) {
        mimeType = (mimeType != null) ? mimeType.toLowerCase() : "";
        if ("audio".equalsIgnoreCase(mimeType))
            return "AUDIO";
        else if ("image".equalsIgnoreCase(mimeType))
            return "PHOTO";
        else if ("video".equalsIgnoreCase(mimeType) || "application/mp4".equalsIgnoreCase(mimeType + "/" + subType) || "application/x-matroska".equalsIgnoreCase(mimeType + "/" + subType))
            return "VIDEO";
        else if ("text".equalsIgnoreCase(mimeType)) {
            return "DOCUMENT";
        } else if (JioMimeTypeUtil.getAllWordMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return "DOCUMENT";
        else if (JioMimeTypeUtil.getAllExcelMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return "DOCUMENT";
        else if (JioMimeTypeUtil.getAllPowerPointMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return "DOCUMENT";
        else if ("application/pdf".equalsIgnoreCase(mimeType + "/" + subType)) {
            return "DOCUMENT";
        }
        return "DOCUMENT";
    }



    /**
     * Classifies into a FileType. It checks the folder type from the string resource first, then
     * the media types, links, office types and PDF, and falls back to APPLICATION for any other
     * application type. The pdf check must stay ahead of that fallback, or PDFs would become
     * APPLICATION.
     */
    public static FileType getFileTypeEnum(String mimeType, String subType, Context context) {
        mimeType = (mimeType != null) ? mimeType.toLowerCase() : "";
        if (context.getResources().getString(R.string.file_type_folder).equalsIgnoreCase(mimeType))
            return FileType.FOLDER;
        if ("audio".equalsIgnoreCase(mimeType))
            return FileType.MP3;
        else if ("image".equalsIgnoreCase(mimeType))
            return FileType.IMAGE;
        else if ("video".equalsIgnoreCase(mimeType) || "application/mp4".equalsIgnoreCase(mimeType + "/" + subType) || "application/x-matroska".equalsIgnoreCase(mimeType + "/" + subType))
            return FileType.VIDEO;
        else if ("text".equalsIgnoreCase(mimeType)) {
            return FileType.TEXT;
        } else if ("href".equalsIgnoreCase(mimeType) || "application/link".equalsIgnoreCase(mimeType + "/" + subType)) {
            return FileType.LINK;
        } else if (JioMimeTypeUtil.getAllWordMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return FileType.DOCX;
        else if (JioMimeTypeUtil.getAllExcelMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return FileType.XLSX;
        else if (JioMimeTypeUtil.getAllPowerPointMimeTypesAsArrayList().contains(mimeType + "/" + subType))
            return FileType.PPT;
        else if ("application/pdf".equalsIgnoreCase(mimeType + "/" + subType)) {
            return FileType.PDF;
        } else if ("application".equalsIgnoreCase(mimeType))
            return FileType.APPLICATION;

        // Any type that no rule matches, including an empty or null top-level type, ends as
        // GENERIC.
        return FileType.GENERIC;

    }

    /**
     * Turns getFileTypeEnum's result into a query filter. Office, text, PDF, application and
     * generic files all map to documents.
     */
    public static FileFilterTypeList.QUERY_FILTER_LIST matchFilterType(String mimetype, String mimeSubType, Context context) {
        FileFilterTypeList.QUERY_FILTER_LIST filterType;
        FileType tag = Util.getFileTypeEnum(mimetype, mimeSubType, context);
        switch (tag) {
            case VIDEO:
                filterType = FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_VIDEO;
                break;
            case MP3:
                filterType = FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_AUDIO;
                break;
            case IMAGE:
                filterType = FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_IMAGE;
                break;
            case XLSX:
            case DOCX:
            case PPT:
            case TEXT:
            case PDF:
            case APPLICATION:
            case GENERIC:
                filterType = FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_DOCUMENTS;
                break;
            // FOLDER and LINK have no case of their own, so they map to the all-types filter.
            default:
                filterType = FileFilterTypeList.QUERY_FILTER_LIST.MIME_TYPE_ALL;
        }
        return filterType;

    }

    /**
     * Asynchronous: it fetches the backup folders, groups them by media type, builds the settings
     * map and passes it to the callback.
     */
    public static void getBackupSettingUploadObject(Context context,
                                                    ConcurrentHashMap<JioConstant.AppSettings, Object> settings,
                                                    final JioController.BackupSettingsCallback callback) {
        JioDriveAPI.fetchAutoBackupFolders(context, new IBackupFolderCallback() {
            @Override
            public void backupFolderList(List<BackupFolderConfig> backupFolderConfigList) {
                JioLog.i("BackupFoldersResponse", "" + backupFolderConfigList.size());
                HashMap<String, List<BackupFolderConfig>> backupFoldersMap = fetchBackupFolderMap(backupFolderConfigList);
                HashMap<String, String> backupSettingMap = fillBackupSettings(context, settings, backupFoldersMap);
                callback.callback(backupSettingMap);
            }

            // On a fetch error the callback is never invoked, so callers must not wait on it
            // indefinitely.
            @Override
            public void showError(String error) {

            }

            @Override
            public void folderBackupUpdate(boolean result) {

            }
        });
    }

    /**
     * True when any allowed config's path contains one of the three camera path constants. The
     * media type is not checked. The list must not be null.
     */
    public static boolean isCameraSelected(List<BackupFolderConfig> backupFolderList) {
        for (int index = 0; index < backupFolderList.size(); index++) {
            BackupFolderConfig config = backupFolderList.get(index);
            if (config.isBackAllowed() > 0 && ((config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH) || config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH_100ANDRO)) || config.getFilePath().contains(ImagesBackupHelper.DCIM_CAMERA_PATH2_100MEDIA)))
                return true;
        }
        return false;
    }

    /**
     * Returns true as soon as one file's MIME type, taken from its path, classifies to the given
     * media type, ignoring case. Files without a known MIME type are skipped.
     */
    public static boolean filesExistsofMimetype(File[] fileList, String mediaType) {
        boolean result = false;
        if (fileList != null && fileList.length != 0) {
            for (File file : fileList) {
                String mimeFull = JioUtils.getMimeType(file.getAbsolutePath());
                if (!TextUtils.isEmpty(mimeFull)) {
                    String[] mimeTypeArr = mimeFull.split("/");
                    String mediaTypeTemp = getFileType(mimeTypeArr[0], mimeTypeArr[1]);
                    if (!TextUtils.isEmpty(mediaTypeTemp)) {
                        if (mediaTypeTemp.equalsIgnoreCase(mediaType))
                            return true;
                    }

                }
            }
        }
        return result;
    }

    /**
     * Sends the delete request and ignores every callback, so the caller gets no result or error.
     */
    public static void deleteFoldersPathFromTable(final Context context, BackupFolderConfig backupFolderConfig) {

        JioDriveAPI.deleteFolderPathFromTable(context, backupFolderConfig, new IBackupFolderCallback() {
            @Override
            public void backupFolderList(List<BackupFolderConfig> backupFolderConfigs) {
            }

            @Override
            public void showError(String error) {
            }

            @Override
            public void folderBackupUpdate(boolean result) {
            }
        });
    }

    /**
     * Returns true only when the path was non-null, the file existed, and the delete succeeded.
     */
    public static boolean deleteThumbnailFile(String fileName) {
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * Reads from the cursor's current position. For each row, it removes the download with the
     * row's download id from DownloadManager and deletes the file at its stored path.
     */
    public static void cancelQueuedFiles(Cursor cursor, Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            while (cursor.moveToNext()) {
                long downloadId = cursor.getLong(cursor.getColumnIndex("download_id"));
                downloadManager.remove(downloadId);
                String filePath = cursor.getString(cursor.getColumnIndex("file_download_path"));
                Util.deleteThumbnailFile(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is always closed here, so the caller must not use it after this call.
            cursor.close();
        }
    }

    /**
     * Keeps at most the last 10 characters, then replaces every character that has at least four
     * characters after it with X. For example, "123456789012" becomes "3456789012", then
     * "XXXXXX9012". Inputs of four characters or fewer come back unchanged.
     */
    public static String maskMobile(String mobileNo) {
        String newMobile = mobileNo;
        int limit = 5,startIndex=0;
        int lenght = newMobile.length();
        if (lenght > 10) {
            startIndex = lenght - 10;
        }
        newMobile = newMobile.substring(startIndex,lenght);
        return newMobile.replaceAll(".(?=.{" + (limit - 1) + "})", "X");
    }

    public static String maskEmail(String emailId) {
        String newEmailId = emailId.replaceAll("(?<=.{3}).(?=[^@]*?@)", "X");
        String[] emailArray = newEmailId.split("@");
        int limit = 10;
        // A masked local part longer than 10 characters is cut to 10. For example, a 14-character
        // local part gives "abcXXXXXXX" followed by the domain.
        if(emailArray[0].length() > limit){
            return emailArray[0].substring(0,limit) +"@" +emailArray[1];
        }
        return newEmailId;
    }

    public static String generateRandomStringUUID() {
        // Returns a new random UUID in its standard hyphenated text form.
        return UUID.randomUUID().toString();
    }

    public static boolean isListEmpty(List<?> list) {
        // Treats null the same as an empty list.
        return list == null || list.size() == 0;
    }
}
