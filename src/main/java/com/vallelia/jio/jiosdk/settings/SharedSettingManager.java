/*
 * Keeps backup settings, app priority rows and backup status in step across the installed packages
 * whose content provider answers CONTENT_PROVIDER_INTENT and has an authority ending in
 * JioDriveMeetSettingsProvider. Providers are found through PackageManager and cached in static
 * lists. getSharedSettingItems turns each provider into a SharedSettingItem of per-package URIs,
 * and the update methods loop over those items, writing with delete-then-insert or
 * update-then-insert through small ContentResolver helpers. When a URI is rejected, those helpers
 * drop the cache and query the providers again. Each settings push ends by rebuilding the
 * free-cellular backup window as a pair of AlarmManager alarms, which setNightTimeLteAlarm and
 * cancelNightTimeLte keep matched. initManager loads the user, seeds local settings from another
 * package or from defaults, and adds this app's own priority row when it is missing.
 */
package com.vallelia.jio.jiosdk.settings;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.autobackup.fileobserver.MediaObserver;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.autobackup.model.SharedAccountInformation;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AccountSettingsModel;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.receiver.JioAlarmReceiver;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared Settings manager
 */
public class SharedSettingManager {

    /**
     * Passed as statusCode to updateCurrentSettingsInAllPackages and returned on every path of
     * retrieveAndUpdateSettingsFromProvider, so the comparison against it in initManager always
     * holds.
     */
    public static final int STATUS_UPDATE_REQ = 1003;
    public static final String JIO_NETWORK_OPERATOR_ID = "405874";
    /**
     * Intent action used to discover the content providers of packages that share settings;
     * queryResolveInfos and updateProviderInfo both query with it.
     */
    public static final String CONTENT_PROVIDER_INTENT = "jio.cloud.drive.contentfilter";

    /**
     * Created lazily by getInstance; the static caches below are shared no matter which instance
     * touches them.
     */
    private static SharedSettingManager instance = null;
    /**
     * Static cache of providers answering CONTENT_PROVIDER_INTENT. queryResolveInfos fills it on
     * first use and it is reused until set to null, which happens in onJioCloudRemoved, when the
     * list is shorter than the priority rows, and in updateProviderInfo after a failed
     * ContentResolver call (which refills it at once).
     */
    private static List<ResolveInfo> resolveInfos;
    /**
     * Cache filled by queryProviderInfos; the CRUD helpers set it to null so that
     * updateProviderInfo takes its refresh branch.
     */
    private static List<ProviderInfo> providerInfos;

    /**
     * Set by initManager, or fetched by savePrioritySettings while still null; used to decide
     * whether a priority row's user id is encrypted before storing.
     */
    JioUser currentUser;

    /**
     * private constructor for singleton design.
     */
    private SharedSettingManager() {
        init();
    }

    private void init() {
    }

    /**
     * Returns the cached list when present; otherwise asks PackageManager for providers matching
     * CONTENT_PROVIDER_INTENT and caches the result. Callers in this class read the static field
     * afterwards, so filling the cache is what matters.
     */
    private List<ResolveInfo> queryResolveInfos(Context context) {
        final Intent[] intent = {new Intent()};
        intent[0].setAction(CONTENT_PROVIDER_INTENT);
        if (resolveInfos != null) {

        } else {

            resolveInfos = context.getPackageManager().queryIntentContentProviders(intent[0], 0);
        }

        return resolveInfos;
    }


    /**
     * It is called internally to get shared providers.
     *
     * @param context
     * @return
     */
    private List<ProviderInfo> queryProviderInfos(Context context) {
        // Same caching pattern over every content provider on the device (null process name, no
        // flags); the list is kept until providerInfos is set to null.
        if (providerInfos != null) {
        } else {
            providerInfos = context.getPackageManager().queryContentProviders(null, 0, 0);
        }
        return providerInfos;
    }


    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized SharedSettingManager getInstance() {
        if (instance == null) {
            instance = new SharedSettingManager();
        }
        return instance;
    }

    /**
     * This method is used to check if the jiocloud is installed or not.
     *
     * @param context
     * @return
     */
    public static boolean isJioCloudInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the fixed package name is not
        // installed; that exception is caught and turned into false.
        PackageManager manager = context.getPackageManager();
        try {
            manager.getPackageInfo("jio.cloud.drive", PackageManager.GET_ACTIVITIES);
            return true;

        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    /**
     * We invoke this method to update the night time schedule as current settings changed.
     *
     * @param context
     */
    public void setNightTimeLteAlarm(Context context) {
        // Reads this app's settings rows and folds them into a map with SettingHelper; only the
        // network preference and the two schedule times are used here.
        final CopyOnWriteArrayList<SettingModel> settingModels = getCurrentAppSettings(context);
        final ConcurrentHashMap settings = SettingHelper.getInstance().getCurrentSetting(settingModels);
        final Object value = settings.get(JioConstant.AppSettings.BACKUP_NETWORK_SETTING);
        // Only the WIFI_AND_FREE_CELLULAR preference gets a window; any other value goes to the
        // else branch, which just cancels existing alarms and work.
        if (value.equals(JioConstant.AutoBackupPreference.WIFI_AND_FREE_CELLULAR.getNetworkPreference())) {
            final String startTime = (String) settings.get(JioConstant.AppSettings.FREE_LTE_SCHEDULE_START);
            final String endTime = (String) settings.get(JioConstant.AppSettings.FREE_LTE_SCHEDULE_END);
            // A missing start or end time means no window can be built, so old alarms are cleared
            // and nothing new is scheduled.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                cancelNightTimeLte(context, false);
                return;
            }
            // Log text: the raw start and end strings, plus a marker when the window moves to the
            // next day. It is written through writeDozeModeInfo after both alarms are set.
            StringBuffer buffer = new StringBuffer();
            buffer.append("Doze_mode ").append(startTime).append("/").append(endTime).append(",");
            final int[] startSlot;
            final int[] endSlot;
            // Index 0 of each parsed slot is used as the hour and index 1 as the minute. Any
            // exception while parsing is treated like a missing time: the window is cancelled.
            try {
                startSlot = JioUtils.parseFreeDataTime(startTime);
                endSlot = JioUtils.parseFreeDataTime(endTime);
            } catch (Exception e) {
                cancelNightTimeLte(context, false);
                return;
            }
            final int hour = startSlot[0];
            final int minute = startSlot[1];
            final int hour2 = endSlot[0];
            final int minute2 = endSlot[1];
            // Each array is [now, today at the given hour and minute]. Case 1: now 23:00, window
            // 01:00–06:00; both today times are before now, so start and end move a day ahead.
            // Case 2: now 03:00, same window; the end is still ahead, nothing moves, and the start
            // alarm is already in the past, so it fires at once. Case 3: now 12:00, window
            // 22:00–06:00; the end precedes the start, so only the end moves to tomorrow 06:00.
            final long[] time1 = getTimeRange(hour, minute);
            final long[] time2 = getTimeRange(hour2, minute2);
            /**
             * check if corresponding time is passed or not
             */
            if (time1[0] > time1[1] && time1[0] > time2[1]) {
                //we increase time Range further by a day
                time1[1] = time1[1] + 24 * 60 * 60 * 1000;
                // 24*60*60*1000 is 86,400,000 ms, one day. The end moves together with the start
                // so the window keeps its length.
                time2[1] = time2[1] + 24 * 60 * 60 * 1000;
                buffer.append(" schedule Tomorrow,");
            }
            // Handles windows that cross midnight: an end earlier than the start is pushed to the
            // next day.
            if (time2[1] < time1[1]) {
                time2[1] = time2[1] + 24 * 60 * 60 * 1000;
            }
            // Old alarms are cancelled before new ones are set, so a changed window replaces the
            // previous one instead of adding to it. cancel matches a PendingIntent by request code
            // and intent action, so those must stay identical to the ones in cancelNightTimeLte.
            final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            cancelNightTimeLte(context, false);
            // From Android M on, setExactAndAllowWhileIdle makes the start alarm fire at the set
            // time even in Doze. Older versions use set with another action string, and
            // cancelNightTimeLte picks the action by the same version test.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time1[1], createAlarmIntent(context, 1012, "com.vallelia.jio.jiosdk.autobackup.JOB"));
            } else {
                manager.set(AlarmManager.RTC_WAKEUP, time1[1], createAlarmIntent(context, 1012, "com.vallelia.jio.jiosdk.backup.free.data"));
            }
            /**
             * schedule cancel Job
             */
            scheduleCancelJob(context,  time2[1]);
            JioUtils.writeDozeModeInfo(context, buffer.toString());
        } else {
            cancelNightTimeLte(context, false);
        }
    }

    /**
     * This is invoked whenever current settings changed/ update request called.
     *
     * @param context
     * @param reSchedule
     */
    public void cancelNightTimeLte(Context context, boolean reSchedule) {
        // Removes everything tied to the free-cellular window: the WorkManager work named "5577",
        // the end alarm (request code 1013) and the start alarm (request code 1012).
        final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        JioWorkManagerUtil.INSTANCE.cancelWork(context, "5577");
        manager.cancel(createAlarmIntent(context, 1013, "com.vallelia.jio.jiosdk.job.cancel"));
        // The action is chosen by the same SDK test as in setNightTimeLteAlarm; with a different
        // action the PendingIntent would not match and the start alarm would stay.
        manager.cancel(createAlarmIntent(context, 1012, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "com.vallelia.jio.jiosdk.autobackup.JOB" : "com.vallelia.jio.jiosdk.backup.free.data"));

        // With reSchedule, setNightTimeLteAlarm builds a fresh window. It calls back here with
        // false, so the two methods do not loop.
        if (reSchedule) {
            setNightTimeLteAlarm(context);
        }
    }

    /**
     * Its used to delete account from setting that is not present in account manager.
     * This method can be called to keep accounts in sync with account settings.
     *
     * @param context
     */
    public void deleteAccountsFromSettings(Context context) {
        // Does nothing unless the context is non-null and WRITE_CONTACTS is granted.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {

            CopyOnWriteArrayList<String> accounts = AMUtils.getAccountsForSettings(context);
            String selection = "";
            // With no accounts the statement is never built, so existing account_settings rows are
            // kept rather than all removed. Example: accounts a and b give "... not in('a','b')",
            // which drops every row whose setting_value matches neither, compared without case.
            if (accounts.size() > 0) {
                StringBuilder quotedList = buildQuotedList(accounts);
                selection = "DELETE FROM account_settings WHERE setting_value COLLATE NOCASE not in(" + quotedList + ")";
                Bundle bundle = new Bundle();
                bundle.putString("jio_intent_string_key1", selection);
                // The raw statement is passed in the bundle under "jio_intent_string_key1" to the
                // AccSettings provider's call() with method "update_account_settings_call".
                context.getContentResolver().call(AmikoDataBaseContract.AccSettings.getContentURI(), "update_account_settings_call", null, bundle);
            }
        }
    }

    /**
     * Get priority setting of all applications running.
     *
     * @param context
     * @return
     */
    public ArrayList<JioUser.AppPrioritySettings> getAppPrioritySettings(Context context) {
        // Reads every row of this app's own priority table; the result is empty when the query
        // fails or finds nothing.
        return queryPrioritySettings(context, AmikoDataBaseContract.PrioritySettings.getContentURI());
    }


    public BackupStatus getBackupStatus(Context context) {

        // With no row or a null cursor, the caller gets a BackupStatus holding only its default
        // field values.
        BackupStatus backupStatus = new BackupStatus();
        Cursor cursor = queryRows(context, AmikoDataBaseContract.BackUpDataStatus.getContentURI(), null, null, null, null);
        if (cursor != null) {

            // Every row is read into the same object, so with several rows the last one wins.
            if (cursor.moveToFirst()) {
                do {
                    backupStatus.photoCount = cursor.getInt(cursor.getColumnIndex("photo_count"));
                    backupStatus.videoCount = cursor.getInt(cursor.getColumnIndex("video_count"));
                    backupStatus.audioCount = cursor.getInt(cursor.getColumnIndex("audio_count"));
                    backupStatus.otherCount = cursor.getInt(cursor.getColumnIndex("other_count"));
                    // Example: counts 3, 2, 0 and -1 sum to 4. If all four are -1 the sum is -4,
                    // which is clamped to 0 below.
                    backupStatus.totalFileCount = backupStatus.photoCount + backupStatus.videoCount + backupStatus.audioCount + backupStatus.otherCount;

                    if(backupStatus.totalFileCount < 0)
                    {
                        backupStatus.totalFileCount = 0;
                    }

                    backupStatus.contactCount = cursor.getInt(cursor.getColumnIndex("contact_count"));
                    backupStatus.remaining = cursor.getInt(cursor.getColumnIndex("remaining_count"));
                    backupStatus.contactBackupStatus = cursor.getInt(cursor.getColumnIndex("contact_backup_status"));
                    backupStatus.mediaBackupStatus = cursor.getInt(cursor.getColumnIndex("backup_status"));

                    // The times are stored as text and parsed with Long.parseLong. A null column
                    // gives -1, which saveBackupStatus treats as "leave unchanged".
                    if (cursor.getString(cursor.getColumnIndex("last_backup_time")) != null) {
                        backupStatus.lastBackupTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("last_backup_time")));
                    } else {
                        backupStatus.lastBackupTime = -1L;
                    }
                    if (cursor.getString(cursor.getColumnIndex("contact_last_backup_time")) != null) {
                        backupStatus.contactLastBackupTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("contact_last_backup_time")));

                    } else {
                        backupStatus.contactLastBackupTime = -1L;
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return backupStatus;
    }

    /**
     * Overwrites per-type counts in the given object from each folder's child count, selected by
     * fixed object keys. Unknown keys are ignored, totalFileCount is not recomputed, and the same
     * object is returned.
     */
    public BackupStatus getBackupStatusWithMediaCounts(List<JioFile> countList, BackupStatus backupStatus) {
        for (JioFile jioFile : countList) {
            switch (jioFile.getObjectKey()) {
                case "photosfiles_fixed":
                    backupStatus.photoCount = jioFile.getFolderChildCount();
                    break;
                case "othersfiles_fixed":
                    backupStatus.otherCount = jioFile.getFolderChildCount();
                    break;
                case "videosfiles_fixed":
                    backupStatus.videoCount = jioFile.getFolderChildCount();
                    break;
                case "audiofiles_fixed":
                    backupStatus.audioCount = jioFile.getFolderChildCount();
                    break;
            }
        }
        return backupStatus;
    }


    /**
     * Get current application settings
     *
     * @param context
     * @return
     */
    public CopyOnWriteArrayList<SettingModel> getCurrentAppSettings(Context context) {
        // All rows of this app's Settings table, with no projection or filter.
        return getCurrentSetting(context, AmikoDataBaseContract.Settings.getContentURI(), null, null, null);
    }

    /**
     * use for getting settings from one package
     *
     * @param context
     * @param contentUri
     * @param projection
     * @param selection
     * @param selectionArgs
     * @return
     * @throws SQLiteException
     */
    public CopyOnWriteArrayList<SettingModel> getCurrentSetting(Context context, Uri contentUri, String[] projection, String selection, String[] selectionArgs) throws SQLiteException {
        // Queries the URI and turns each row into a SettingModel through readSettingModel. Any
        // exception stops reading, and the rows gathered so far are returned.
        CopyOnWriteArrayList<SettingModel> settingModels = new CopyOnWriteArrayList<SettingModel>();
        // One list is shared across rows; only a row with setting id 1 gets account rows attached
        // from it.
        List<AccountSettingsModel> accountSettingsModelList = new ArrayList<AccountSettingsModel>();

        Cursor cursor = null;
        try {
            cursor = queryRows(context, contentUri, projection, selection, selectionArgs, null);
            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        readSettingModel(context, settingModels, accountSettingsModelList, cursor);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return settingModels;
    }

    /**
     * @param context
     * @return
     */
    public SharedAccountInformation getSharedAccountInformation(Context context, boolean isMeet) {
        // Returns null when the package checked by isJioCloudInstalled is absent or when no
        // priority row belongs to another package. isMeet switches to the priority table behind
        // the fixed Meet provider authority instead of this app's own.
        if (isJioCloudInstalled(context)) {
            Uri contentUri = null;
            if (isMeet) {
                contentUri = Uri.parse("content://jio.cloud.drive.JioDriveMeetSettingsProvider/priority_settings");
            } else {
                contentUri = AmikoDataBaseContract.PrioritySettings.getContentURI();
            }
            List<JioUser.AppPrioritySettings> priorityList = getInstance().queryPrioritySettings(context, contentUri);

            SharedAccountInformation accountInformation = new SharedAccountInformation();
            // The first row whose app name differs from this package wins. Its subscriber and user
            // ids are copied, and the logged-in flag is set only when isLoggedIn is exactly 1.
            for (JioUser.AppPrioritySettings prioritySettings : priorityList) {
                if (!prioritySettings.getAppName().equals(context.getPackageName())) {
                    //find shared account.
                    if (prioritySettings.getIsLoggedIn() == 1) {
                        accountInformation.setJioCloudLoggedIn(true);
                    }
                    accountInformation.setSubscriberID(prioritySettings.getSubscriberID());
                    accountInformation.setUserID(prioritySettings.getUserID());
                    accountInformation.setJioCloudInstalled(true);
                    return accountInformation;
                }
            }
        }
        return null;
    }

    public void initManager(Context context) {

        //fetch user account id.
        currentUser = JioUtils.fetchUserDetails(context);

        // Without a logged-in user nothing is seeded and the own priority row is not checked.
        if (currentUser == null) {
            return;
        }

        //check any settings present for current account.
        String selection = "jio_user_id='" + currentUser.getUserId() + "'";

        // Checks whether this app already has settings for the user; the user id is placed between
        // single quotes in the selection string.
        CopyOnWriteArrayList<SettingModel> settingModels = getCurrentSetting(context, AmikoDataBaseContract.Settings.getContentURI(), null, selection, null);

        // Fallbacks when no settings exist, in order: first a shared package that has rows (its
        // rows are copied to all packages), then retrieveAndUpdateSettingsFromProvider. That
        // method returns STATUS_UPDATE_REQ on every path, so WIFI_ONLY defaults are then inserted
        // and pushed.
        if (!(settingModels.size() > 0)) {
            //If no settings present for account, check shared settings database and copy settings.

            List<SharedSettingItem> sharedItems = getSharedSettingItems(context);

            for (int i = 0; i < sharedItems.size(); i++) {
                // Reads each shared package's settings table in provider order and stops at the
                // first one with rows; settingModels then holds that package's rows.
                settingModels = getCurrentSetting(context, sharedItems.get(i).settingsUri, null, null, null);
                if (settingModels.size() > 0) {
                    //copy settings from shared database.
                    break;
                }
            }
            if (settingModels.size() > 0) {
                updateCurrentSettingsInAllPackages(context, settingModels, false, STATUS_UPDATE_REQ);

            } else {//fetch latest settings from other apps.

                if (retrieveAndUpdateSettingsFromProvider(context) == STATUS_UPDATE_REQ) {
                    //Insert default settings.
                    insertDefaultSettingInAllPackages(context, JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference());
                }
            }

        } else {
            //update flag to tell observer that this change is by user.
            LoginPrefManager.getInstance(context).putBoolean("user_changed_setting", true);
        }

        // Whichever settings path ran, when this app has no row in its own priority table a
        // default is parsed by Util and pushed to every provider.
        JioUser.AppPrioritySettings appPrioritySetting = getOwnPrioritySettings(context, AmikoDataBaseContract.PrioritySettings.getContentURI());
        if (appPrioritySetting == null) {
            appPrioritySetting = Util.parseDefaultAppPrioritySettings(context);
            updateAppPrioritySettingForAll(context, appPrioritySetting, false);
        }
    }

    /**
     * Wipes and reseeds this app's tables through insertDefaultSettings, then re-reads them so
     * each SettingModel carries its override flag, and pushes them to every package. Any failure
     * is only logged.
     */
    public void insertDefaultSettingInAllPackages(Context context, int defaultPreference) {
        try {
            insertDefaultSettings(context, defaultPreference);
            CopyOnWriteArrayList<SettingModel> settingModels = getCurrentSetting(context, AmikoDataBaseContract.Settings.getContentURI(), null, null, null);
            updateCurrentSettingsInAllPackages(context, settingModels, false, STATUS_UPDATE_REQ);
        } catch (Exception e) {
            JioLog.writeLog(getClass().getName(), e.getMessage(), Log.ERROR);
        }
    }

    //this will remove shared entries from database for jiocloud.
    public void onJioCloudRemoved(Context context) {
        // Both caches are dropped so the next lookup queries PackageManager again and no longer
        // lists the removed package's provider.
        providerInfos = null;
        resolveInfos = null;

        removeJioCloudPriority(context);
    }


    /**
     * Updates the app settings from a shared provider when the current app has none.
     * If the current app settings are empty, the settings of the first shared provider
     * that has any are copied to all packages.
     *
     * @param context
     * @return int return status code
     * <p>
     * * * {@value #STATUS_UPDATE_REQ}
     */
    public synchronized int retrieveAndUpdateSettingsFromProvider(Context context) {

        // Receives the rows of the first shared package that has any.
        CopyOnWriteArrayList<SettingModel> settingModelArrayList = new CopyOnWriteArrayList<SettingModel>();
        CopyOnWriteArrayList<SettingModel> currentSettingModels = getCurrentAppSettings(context);
        JioLog.d("loaderstuck", "fetchautobackupsettings retrieveAndUpdateSettingsFromProvider");

        JioLog.d("loaderstuck", "fetchautobackupsettings settingModels " + currentSettingModels);
        if (currentSettingModels != null) {
            JioLog.d("loaderstuck", "fetchautobackupsettings settingModels.size() " + currentSettingModels.size());

        }


        //we need to check if current settings is empty or not
        if (currentSettingModels == null || currentSettingModels.size() == 0) {
            // Reached only when this app has no settings. Each listed package is read in order,
            // and the first non-empty result is pushed to all packages.
            List<SharedSettingItem> sharedItems = getSharedSettingItems(context);


            int count = sharedItems.size();
            for (int i = 0; i < count; i++) {
                CopyOnWriteArrayList<SettingModel> models = querySettingModels(context, sharedItems.get(i));
                if (null != models && models.size() > 0) {
                    settingModelArrayList.addAll(models);
                    // The push also rebuilds the free-cellular alarms, because
                    // updateCurrentSettingsInAllPackages ends with setNightTimeLteAlarm.
                    updateCurrentSettingsInAllPackages(context, settingModelArrayList, false, STATUS_UPDATE_REQ);

                    return STATUS_UPDATE_REQ;
                }
            }
        }
        // Returned whether or not anything was copied.
        return STATUS_UPDATE_REQ;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void scheduleJobForNightTimeLte(Context context) {
        JioWorkManagerUtil.INSTANCE.setJobForNightTimeLte(context);
    }

    public void stopApplicationBackupOperations(Context context) {
        // Stops auto backup (passing false) and cancels contact backup through JioDriveAPI.
        JioDriveAPI.stopAutoBackup(context, false);
        JioDriveAPI.cancelContactBackup(context);
    }

    /**
     * Called to update settings in all shared packages.
     *
     * @param context
     * @param settingModels
     * @return result of the last setting update request sent to another package, 0 if none was sent.
     */

    public int updateCurrentSettingsInAllPackages(Context context, CopyOnWriteArrayList<SettingModel> settingModels, boolean reset, int statusCode) {
        // The media observer's filter is changed from the new settings before anything is written
        // to the providers.
        MediaObserver.getInstance(context).changeObserverFilter(context, settingModels);
        int updateStatus = 0;
        List<SharedSettingItem> sharedItems = getSharedSettingItems(context);
        List<JioUser.AppPrioritySettings> appPrioritySettings = getAppPrioritySettings(context);
        // A cached provider list shorter than the number of priority rows is treated as stale:
        // both caches are dropped and providers are queried again.
        if (appPrioritySettings != null && sharedItems != null && sharedItems.size() < appPrioritySettings.size()) {
            resolveInfos = null;
            providerInfos = null;
            //query again
            sharedItems = getSharedSettingItems(context);
        }
        if (sharedItems != null) {
            JioLog.d("loaderstuck", "fetchautobackupsettings items.size() " + sharedItems.size());

            for (int i = 0; i < sharedItems.size(); i++) {

                // Every listed package gets the rows. enabled is true only for this app's own item
                // and decides where NO_OF_DAYS may be written when this app has the highest
                // priority.
                insertSettingList(context, settingModels, sharedItems.get(i), reset, statusCode, sharedItems.get(i).enabled);

                // For each other package, an update with empty values on its setting_update path
                // follows the write. Its result is kept, so the method returns the last such
                // package's result, or 0 when there are none.
                if (sharedItems.get(i).restoreUri != null && !sharedItems.get(i).enabled) {
                    updateStatus = updateRows(context, sharedItems.get(i).restoreUri, new ContentValues(), "", null);
                }
            }
        }


        //send cross package broadcast here
        if (BuildConfig.IS_SETTING_SHARING_ENABLED) {
            // The cross-package broadcast with a fixed action is sent only when the build flag
            // enables setting sharing. Afterwards the free-cellular window is rebuilt from the new
            // settings.
            Intent intent = new Intent();
            intent.setAction("com.rjil.cloud.settingchanged");
            context.sendBroadcast(intent);
        }

        /**
         * filter Job here
         */
        setNightTimeLteAlarm(context);
        return updateStatus;
    }

    /**
     * Fetches the custom providers.
     *
     * @param context
     */
    public void updateProviderInfo(Context context) {
        // Does anything only while providerInfos is null, and then refreshes resolveInfos for
        // CONTENT_PROVIDER_INTENT. The CRUD helpers null providerInfos just before calling this so
        // the refresh runs. Exceptions are printed and ignored.
        try {
            if (providerInfos != null) {
            } else {
                final Intent intent = new Intent();
                intent.setAction(CONTENT_PROVIDER_INTENT);
                resolveInfos = context.getPackageManager()
                        .queryIntentContentProviders(intent, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This method is used to obtain the setting items for which data sharing can be applied
     * the number of shared providers decides the number of items returned.
     *
     * @param context
     * @return
     */
    private List<SharedSettingItem> getSharedSettingItems(Context context) {
        // Fills the resolveInfos cache when needed and keeps one item per matching provider. An
        // exception leaves the list as far as it got, possibly empty, and callers then loop over
        // nothing.
        ArrayList<SharedSettingItem> items = new ArrayList<>();
        try {

            final Intent intent = new Intent();
            intent.setAction(CONTENT_PROVIDER_INTENT);
            //for api 19 or above
            queryResolveInfos(context);

            collectResolveItems(context, items, resolveInfos);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    /**
     * This method is called to extract setting items from provider infos.
     *
     * @param context
     * @param items
     * @param resolveInfos
     */
    private void collectProviderItems(Context context, ArrayList<SharedSettingItem> items, List<ProviderInfo> resolveInfos) {

        // Same filter as collectResolveItems, but over ProviderInfo entries; items are built from
        // applicationInfo.packageName.
        for (ProviderInfo me : resolveInfos) {
            if (me.authority.endsWith("JioDriveMeetSettingsProvider")) {
                SharedSettingItem sharedSettingItem = new SharedSettingItem();
                fillSettingItemFromProvider(context, me, sharedSettingItem);
                items.add(sharedSettingItem);
            }

        }
    }

    /**
     * This method is called to extract setting items from resolve infos (api 19 or more).
     *
     * @param context
     * @param items
     * @param resolveInfos
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void collectResolveItems(Context context, ArrayList<SharedSettingItem> items, List<ResolveInfo> resolveInfos) {

        // Only providers whose authority ends in JioDriveMeetSettingsProvider become items, in the
        // order PackageManager returned them.
        for (ResolveInfo me : resolveInfos) {
            if (me.providerInfo.authority.endsWith("JioDriveMeetSettingsProvider")) {
                SharedSettingItem sharedSettingItem = new SharedSettingItem();
                fillSettingItemFromResolve(context, me, sharedSettingItem);
                items.add(sharedSettingItem);
            }
        }
    }

    private void updateBackupStatusForProviders(Context context, BackupStatus backupStatus, List<ProviderInfo> providerInfos, boolean reset) {

        // Writes the status to the backup_data_status path of every matching provider, addressed
        // by the owning package name.
        for (ProviderInfo me : providerInfos) {
            if (me.authority.endsWith("JioDriveMeetSettingsProvider")) {
                Uri uri = Uri.parse("content://" + me.applicationInfo.packageName + ".JioDriveMeetSettingsProvider/backup_data_status");
                saveBackupStatus(context, backupStatus, uri, reset);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void fillSettingItemFromResolve(Context context, ResolveInfo me, SharedSettingItem sharedSettingItem) {
        sharedSettingItem.key = me.providerInfo.packageName;
        sharedSettingItem.settingsUri = Uri.parse("content://" + me.providerInfo.packageName + ".JioDriveMeetSettingsProvider/tools_and_settings");
        sharedSettingItem.backupUri = Uri.parse("content://" + me.providerInfo.packageName + ".JioDriveMeetSettingsProvider/account_settings");
        sharedSettingItem.enabled = context.getPackageName().equals(me.providerInfo.packageName);
        sharedSettingItem.restoreUri = Uri.parse("content://" + me.providerInfo.packageName + ".JioDriveMeetSettingsProvider/setting_update");
    }

    private void updatePrioritySettingsForProviders(Context context, JioUser.AppPrioritySettings prioritySettings, List<ProviderInfo> providerInfos, boolean reset) {
        // Reads each provider's priority rows before writing the given priority into it, so the
        // collected rows show the earlier state. Afterwards each collected row of another package
        // is saved into this app's own table.
        ArrayList<JioUser.AppPrioritySettings> tempSettings = new ArrayList<>();
        for (ProviderInfo me : providerInfos) {
            if (me.authority.endsWith("JioDriveMeetSettingsProvider")) {
                final Uri uri = Uri.parse("content://" + me.applicationInfo.packageName + ".JioDriveMeetSettingsProvider/priority_settings");
                //fetch priority list
                tempSettings.addAll(queryPrioritySettings(context, uri));
                savePrioritySettings(context, prioritySettings, uri, reset);
            }
        }


        for (JioUser.AppPrioritySettings priority : tempSettings) {
            if (!priority.getAppName().equals(context.getPackageName())) {
                //push priority setting to all other apps.
                savePrioritySettings(context, priority, AmikoDataBaseContract.PrioritySettings.getContentURI(), reset);
            }
        }
    }

    private void fillSettingItemFromProvider(Context context, ProviderInfo me, SharedSettingItem sharedSettingItem) {
        // Mirrors fillSettingItemFromResolve, taking the package name from
        // ProviderInfo.applicationInfo.
        sharedSettingItem.key = me.applicationInfo.packageName;
        sharedSettingItem.settingsUri = Uri.parse("content://" + me.applicationInfo.packageName + ".JioDriveMeetSettingsProvider/tools_and_settings");
        sharedSettingItem.backupUri = Uri.parse("content://" + me.applicationInfo.packageName + ".JioDriveMeetSettingsProvider/account_settings");
        sharedSettingItem.enabled = context.getPackageName().equals(me.applicationInfo.packageName);
        sharedSettingItem.restoreUri = Uri.parse("content://" + me.applicationInfo.packageName + ".JioDriveMeetSettingsProvider/setting_update");
    }

    private void insertSettingList(Context context, CopyOnWriteArrayList<SettingModel> settingModelArrayList, SharedSettingItem sharedSettingItem, boolean reset, int statusCode, boolean enabled) {
        // A null or empty list writes nothing to the item.
        if (!(AMUtils.isEmpty(settingModelArrayList))) {
            int size = settingModelArrayList.size();
            JioLog.d("loaderstuck", "fetchautobackupsettings insertSettingData called settingModelArrayListSize " + size);
            for (int i = 0; i < size; i++) {
                insertSettingData(context, sharedSettingItem, settingModelArrayList.get(i), reset, statusCode, enabled);
            }
        }
    }


    private void insertSettingData(Context context, SharedSettingItem sharedSettingItem, SettingModel settingModel, boolean reset, int statusCode, boolean enabled) {

        // Rows with override 0 are skipped unless reset is set. NO_OF_DAYS is seeded with override
        // 0 by insertDefaultSettings, so a normal push leaves it out.
        if (!reset && settingModel.getOverride() == 0) {
            //ignoring rows with override 0
            return;
        }
        JioLog.d("loaderstuck", "fetchautobackupsettings insertSettingData called settingModel.getSettingName() " + settingModel.getSettingName());
        // When this app has the highest priority, NO_OF_DAYS is written only to its own item
        // (enabled) and skipped for the other packages; otherwise it is written everywhere.
        if (settingModel.getSettingName().equalsIgnoreCase(JioConstant.AppSettings.NO_OF_DAYS.getName())) {
            //if app is having highest prority then only udate no of days settings.
            if (Util.isAppHavingHighestPriority(context, getAppPrioritySettings(context))) {
                if (!enabled) {
                    return;
                }
            }
        }
        ContentValues cv = new ContentValues();
        cv.put("current_value", settingModel.getCurrentValue());
        cv.put("setting_id", settingModel.getSettingID());
        cv.put("jio_user_id", settingModel.getUserId());
        cv.put("setting_name", settingModel.getSettingName());
        cv.put("setting_type", settingModel.getSettingType());
        // Replace by setting id: the old row is deleted, then the new one inserted, so repeated
        // pushes do not pile up rows for the same id.
        deleteRows(context, sharedSettingItem.settingsUri, "setting_id=?", new String[]{String.valueOf(settingModel.getSettingID())});
        insertRow(context, sharedSettingItem.settingsUri, cv);
        // The setting id doubles as the local row id, which insertAccountSettings stores as
        // acc_setting_id.
        settingModel.setLocalDBSettingsRowID(settingModel.getSettingID());
        // Only setting id 1 carries account rows, the same id readSettingModel uses to load them.
        if (settingModel.getSettingID() == 1) {
            insertAccountSettings(context, settingModel, sharedSettingItem);
        }

    }


    /**
     * This method deletes any previous information on account settings and make duplicate
     *
     * @param context
     * @param settingModel
     * @param sharedSettingItem
     */
    private void insertAccountSettings(Context context, SettingModel settingModel, SharedSettingItem sharedSettingItem) {
        // All account rows at the target are deleted first, so an empty model list leaves the
        // target with none. Each inserted row links to the setting through acc_setting_id and
        // stores enabled as 1 or 0.
        deleteRows(context, sharedSettingItem.backupUri, null, null);
        List<AccountSettingsModel> list = settingModel.getAccountSettingsModelList();
        if (!AMUtils.isEmpty(list)) {
            for (int j = 0, size = list.size(); j < size; j++) {
                ContentValues contentValues = new ContentValues();
                AccountSettingsModel model = list.get(j);
                contentValues.put("acc_setting_id", settingModel.getLocalDBSettingsRowID());
                contentValues.put("setting_value", model.getCurrentValue());
                contentValues.put("setting_enabled", model.isEnabled() ? 1 : 0);
                insertRow(context, sharedSettingItem.backupUri, contentValues);
            }
        }
    }

    /**
     * Builds a partial row: a field of -1 or lower is left out, so the stored value for that
     * column is kept.
     */
    private synchronized void saveBackupStatus(Context context, BackupStatus backupStatus, Uri uri, boolean reset) {

        ContentValues cv = new ContentValues();
        if (backupStatus.photoCount > -1) {
            cv.put("photo_count", backupStatus.photoCount);
        }

        if (backupStatus.videoCount > -1) {
            cv.put("video_count", backupStatus.videoCount);
        }

        if (backupStatus.audioCount > -1) {
            cv.put("audio_count", backupStatus.audioCount);
        }

        if (backupStatus.otherCount > -1) {
            cv.put("other_count", backupStatus.otherCount);
        }

        if (backupStatus.contactCount > -1) {
            cv.put("contact_count", backupStatus.contactCount);
        }

        if (backupStatus.lastBackupTime > -1) {
            cv.put("last_backup_time", backupStatus.lastBackupTime);
        }

        if (backupStatus.contactLastBackupTime > -1) {
            cv.put("contact_last_backup_time", backupStatus.contactLastBackupTime);
        }

        if (backupStatus.mediaBackupStatus > -1) {
            cv.put("backup_status", backupStatus.mediaBackupStatus);
        }

        if (backupStatus.remaining > -1) {
            cv.put("remaining_count", backupStatus.remaining);
        }
        if (backupStatus.contactBackupStatus > -1) {
            cv.put("contact_backup_status", backupStatus.contactBackupStatus);
        }

        // reset clears every row at the URI. Otherwise row _id 1 is updated, and an insert follows
        // when no row changed; a failed update returns -1 and skips the insert.
        if (reset) {
            deleteRows(context, uri, null, null);
        } else {
            int updateCount = updateRows(context, uri, cv, "_id == 1", null);
            JioLog.d("countIssue", "updateCount " + updateCount);
            if (updateCount == 0) {
                JioLog.d("countIssue", "insertQuery " + cv);
                insertRow(context, uri, cv);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void updateBackupStatusForResolvers(Context context, BackupStatus backupStatus, List<ResolveInfo> resolveInfos, boolean reset) {

        // Called from updateBackupStatusForAll. Same loop as updateBackupStatusForProviders, but
        // the package name is read from providerInfo.
        for (ResolveInfo me : resolveInfos) {
            if (me.providerInfo.authority.endsWith("JioDriveMeetSettingsProvider")) {
                Uri uri = Uri.parse("content://" + me.providerInfo.packageName + ".JioDriveMeetSettingsProvider/backup_data_status");
                saveBackupStatus(context, backupStatus, uri, reset);
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void updatePrioritySettingsForResolvers(Context context, JioUser.AppPrioritySettings prioritySettings, List<ResolveInfo> resolveInfos, boolean reset) {
        // Reads each provider's rows, writes the given priority into it, then copies the other
        // packages' rows into this app's own table. With reset, both the provider writes and the
        // final copies become deletions by app name.
        ArrayList<JioUser.AppPrioritySettings> tempSettings = new ArrayList<>();
        for (ResolveInfo me : resolveInfos) {
            if (me.providerInfo.authority.endsWith("JioDriveMeetSettingsProvider")) {
                Uri uri = Uri.parse("content://" + me.providerInfo.packageName + ".JioDriveMeetSettingsProvider/priority_settings");
                //fetch priority list
                tempSettings.addAll(queryPrioritySettings(context, uri));
                savePrioritySettings(context, prioritySettings, uri, reset);
            }
        }
        for (JioUser.AppPrioritySettings priority : tempSettings) {
            if (!priority.getAppName().equals(context.getPackageName())) {
                //push priority setting to all other apps.
                savePrioritySettings(context, priority, AmikoDataBaseContract.PrioritySettings.getContentURI(), reset);
            }

        }

    }


    /**
     * Maps one settings row to a SettingModel. For setting id 1 the account rows come from this
     * app's AccSettings table through readAccountSettings; a failure there is printed and the
     * model is still added.
     */
    private void readSettingModel(Context context, CopyOnWriteArrayList<SettingModel> settingModels, List<AccountSettingsModel> accountSettingsModelList, Cursor cursor) {
        SettingModel model = new SettingModel();
        int settingsId = cursor.getInt(cursor.getColumnIndex("setting_id"));
        String name = cursor.getString(cursor.getColumnIndex("setting_name"));
        String value = cursor.getString(cursor.getColumnIndex("current_value"));
        String userId = cursor.getString(cursor.getColumnIndex("jio_user_id"));
        int override = cursor.getInt(cursor.getColumnIndex("override"));
        model.setSettingID(settingsId);
        model.setSettingName(name);
        model.setCurrentValue(value);
        model.setOverride(override);
        model.setUserId(userId);
        if (settingsId == 1) {
            String selection = "acc_setting_id=" + settingsId;
            try {

                Cursor accountCursor = queryRows(context, AmikoDataBaseContract.AccSettings.getContentURI(), null, selection, null, null);
                readAccountSettings(accountSettingsModelList, model, accountCursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        settingModels.add(model);
    }

    private void readAccountSettings(List<AccountSettingsModel> accountSettingsModelList, SettingModel model, Cursor accountCursor) {

        // A null cursor leaves the model without a list. Each row becomes an AccountSettingsModel
        // appended to the caller's list, that list is set on the model, and the cursor is closed
        // in finally.
        if (accountCursor != null) {

            try {
                if (accountCursor.moveToFirst()) {
                    do {
                        AccountSettingsModel accountSettingsModel = new AccountSettingsModel();
                        int settingId = accountCursor.getInt(accountCursor.getColumnIndex("acc_setting_id"));
                        String value = accountCursor.getString(accountCursor.getColumnIndex("setting_value"));
                        Boolean enabled = accountCursor.getInt(accountCursor.getColumnIndex("setting_enabled")) > 0 ? true : false;
                        accountSettingsModel.setSettingID(settingId);
                        accountSettingsModel.setCurrentValue(value);
                        accountSettingsModel.setEnabled(enabled);
                        accountSettingsModelList.add(accountSettingsModel);
                    } while (accountCursor.moveToNext());
                }
                model.setAccountSettingsModelList(accountSettingsModelList);
            } finally {
                accountCursor.close();
            }
        }
        if (null != accountCursor) {
            accountCursor.close();
        }
    }

    /**
     * Clears this app's Settings and AccSettings tables, then inserts one default row per setting
     * for the current user; with no user both tables stay empty. Every row has override 1 except
     * NO_OF_DAYS, so insertSettingData pushes all of them except that one.
     */
    private void insertDefaultSettings(Context context, int defaultPreference) {
        deleteRows(context, AmikoDataBaseContract.Settings.getContentURI(), null, null);
        deleteRows(context, AmikoDataBaseContract.AccSettings.getContentURI(), null, null);
        JioUser jioUser = JioUtils.fetchUserDetails(context);
        if (jioUser != null) {
            String currentUserId = jioUser.getUserId();
            String defaultAccountSetting = "contact_backup_account";
            ContentValues values = new ContentValues();
            values.put("setting_id", JioConstant.AppSettings.ACCOUNT_SETTING.getId());
            values.put("current_value", defaultAccountSetting);
            values.put("setting_name", JioConstant.AppSettings.ACCOUNT_SETTING.getName());
            values.put("jio_user_id", currentUserId);
            values.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values);

            ContentValues values10 = new ContentValues();
            values10.put("setting_id", JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS.getId());
            values10.put("setting_name", JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS.getName());
            values10.put("current_value", String.valueOf(1));
            values10.put("jio_user_id", currentUserId);
            values10.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values10.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values10);


            values10 = new ContentValues();
            values10.put("setting_id", JioConstant.AppSettings.IS_NIGHT_TIME.getId());
            values10.put("setting_name", JioConstant.AppSettings.IS_NIGHT_TIME.getName());
            values10.put("current_value", String.valueOf(0));
            values10.put("jio_user_id", currentUserId);
            values10.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values10.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values10);

            ContentValues values1 = new ContentValues();
            values1.put("setting_id", JioConstant.AppSettings.BACKUP_NETWORK_SETTING.getId());
            values1.put("setting_name", JioConstant.AppSettings.BACKUP_NETWORK_SETTING.getName());
            // The network preference comes from the caller; initManager passes WIFI_ONLY.
            values1.put("current_value", String.valueOf(defaultPreference));
            values1.put("jio_user_id", currentUserId);
            values1.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values1.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values1);

            ContentValues values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP.getId());
            values21.put("setting_name", JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);


            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.BACKUP_CAMERA_ONLY.getId());
            values21.put("setting_name", JioConstant.AppSettings.BACKUP_CAMERA_ONLY.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);

            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY.getId());
            values21.put("setting_name", JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);

            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.BACKUP_AUDIO.getId());
            values21.put("setting_name", JioConstant.AppSettings.BACKUP_AUDIO.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);

            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.BACKUP_VIDEO.getId());
            values21.put("setting_name", JioConstant.AppSettings.BACKUP_VIDEO.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);


            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.BACKUP_PHOTOS.getId());
            values21.put("setting_name", JioConstant.AppSettings.BACKUP_PHOTOS.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);

            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.BACKUP_CONTACTS.getId());
            values21.put("setting_name", JioConstant.AppSettings.BACKUP_CONTACTS.getName());
            values21.put("current_value", String.valueOf(1));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);

            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.FREE_LTE_SCHEDULE_START.getId());
            values21.put("setting_name", JioConstant.AppSettings.FREE_LTE_SCHEDULE_START.getName());
            // The schedule values are stored as given. setNightTimeLteAlarm later parses them with
            // JioUtils.parseFreeDataTime and cancels the window if parsing fails.
            values21.put("current_value", String.valueOf(33));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);

            values21 = new ContentValues();
            values21.put("setting_id", JioConstant.AppSettings.FREE_LTE_SCHEDULE_END.getId());
            values21.put("setting_name", JioConstant.AppSettings.FREE_LTE_SCHEDULE_END.getName());
            values21.put("current_value", String.valueOf(34));
            values21.put("jio_user_id", currentUserId);
            values21.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            values21.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), values21);


            /**
             * DEFAULT account settings
             */
            ContentValues contentValues;
            // One AccSettings row per account returned by AMUtils, linked by the ACCOUNT_SETTING
            // id; readSettingModel reads them back with acc_setting_id 1.
            CopyOnWriteArrayList<String> accounts = AMUtils.getAccountsForSettings(context);
            for (String item : accounts) {
                contentValues = new ContentValues();
                contentValues.put("acc_setting_id", JioConstant.AppSettings.ACCOUNT_SETTING.getId());
                contentValues.put("setting_value", item);
                insertRow(context, AmikoDataBaseContract.AccSettings.getContentURI(), contentValues);
            }

            contentValues = new ContentValues();
            contentValues.put("setting_id", JioConstant.AppSettings.BACKUP_CALL_LOGS.getId());
            contentValues.put("setting_name", JioConstant.AppSettings.BACKUP_CALL_LOGS.getName());
            contentValues.put("current_value", String.valueOf(0));
            contentValues.put("jio_user_id", currentUserId);
            contentValues.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            contentValues.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), contentValues);

            contentValues = new ContentValues();
            contentValues.put("setting_id", JioConstant.AppSettings.BACKUP_DOCUMENT.getId());
            contentValues.put("setting_name", JioConstant.AppSettings.BACKUP_DOCUMENT.getName());
            contentValues.put("current_value", String.valueOf(1));
            contentValues.put("jio_user_id", currentUserId);
            contentValues.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            contentValues.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), contentValues);


            contentValues = new ContentValues();
            contentValues.put("setting_id", JioConstant.AppSettings.BACKUP_MESSAGES.getId());
            contentValues.put("setting_name", JioConstant.AppSettings.BACKUP_MESSAGES.getName());
            contentValues.put("current_value", String.valueOf(0));
            contentValues.put("jio_user_id", currentUserId);
            contentValues.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            contentValues.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), contentValues);

            contentValues = new ContentValues();
            contentValues.put("setting_id", JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS.getId());
            contentValues.put("setting_name", JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS.getName());
            contentValues.put("current_value", String.valueOf(0));
            contentValues.put("jio_user_id", currentUserId);
            contentValues.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            contentValues.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), contentValues);

            contentValues = new ContentValues();
            contentValues.put("setting_id", JioConstant.AppSettings.NO_OF_DAYS.getId());
            contentValues.put("setting_name", JioConstant.AppSettings.NO_OF_DAYS.getName());
            // Seven, with override 0, so this row stays out of normal pushes to other packages.
            contentValues.put("current_value", String.valueOf(7));
            contentValues.put("jio_user_id", currentUserId);
            contentValues.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            contentValues.put("override", 0);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), contentValues);

            contentValues = new ContentValues();
            contentValues.put("setting_id", JioConstant.AppSettings.IS_SDK_LOGGED_IN.getId());
            contentValues.put("setting_name", JioConstant.AppSettings.IS_SDK_LOGGED_IN.getName());
            contentValues.put("current_value", String.valueOf(0));
            contentValues.put("jio_user_id", currentUserId);
            contentValues.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
            contentValues.put("override", 1);
            insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), contentValues);


        }

    }

    /**
     * Start of Database operations
     */

    private StringBuilder buildQuotedList(CopyOnWriteArrayList<String> accounts) {
        // Builds the comma-separated list of quoted names for the NOT IN clause in
        // deleteAccountsFromSettings; a comma goes only between items.
        StringBuilder quotedList = new StringBuilder();
        for (String str : accounts) {
            if (quotedList.length() > 0) {
                quotedList.append(",");
            }
            // quotes inside an account name are doubled so they stay inside the SQL literal
            quotedList.append('\'').append(str == null ? null : str.replace("'", "''")).append('\'');
        }
        return quotedList;
    }

    /**
     * set updated setting for all apps (Including current).
     *
     * @param context
     * @param settingModel
     */
    public void updateSettingForAll(Context context, SettingModel settingModel) {

        // Unlike insertSettingData, this applies no override or priority check and rewrites
        // account rows whatever the setting id: each package's account_settings is cleared and
        // refilled from the model's list.
        final List<SharedSettingItem> sharedItems = getSharedSettingItems(context);
        for (int i = 0; i < sharedItems.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("current_value", settingModel.getCurrentValue());
            cv.put("setting_id", settingModel.getSettingID());
            cv.put("jio_user_id", settingModel.getUserId());
            cv.put("setting_name", settingModel.getSettingName());
            cv.put("setting_type", settingModel.getSettingType());
            deleteRows(context, sharedItems.get(i).settingsUri, "setting_id=?", new String[]{String.valueOf(settingModel.getSettingID())});
            insertRow(context, sharedItems.get(i).settingsUri, cv);
            settingModel.setLocalDBSettingsRowID(settingModel.getSettingID());
            insertAccountSettings(context, settingModel, sharedItems.get(i));
        }

    }

    /**
     * set priority settings for current and other apps.
     *
     * @param context
     * @param prioritySettings
     */
    private void savePrioritySettings(Context context, JioUser.AppPrioritySettings prioritySettings, Uri uri, boolean reset) {


        // A null priority writes nothing, including the IS_SDK_LOGGED_IN row.
        if (prioritySettings != null) {
            ContentValues cv = new ContentValues();
            cv.put("app_name", prioritySettings.getAppName());
            // This column name must stay the same as the one read in readPrioritySettings.
            cv.put("pirority", prioritySettings.getAppPriority());
            cv.put("isLoggedIn", prioritySettings.getIsLoggedIn());
            if (prioritySettings.getSubscriberID() != null) {
                cv.put("subscriber_id", prioritySettings.getSubscriberID());
            }
            // The user id is encrypted with EncryptionManager only when it equals the current
            // user's id; other ids are stored as given, and readPrioritySettings keeps the stored
            // value when decryption fails. Any exception here leaves user_id out of the row.
            if (prioritySettings.getUserID() != null) {
                try {
                    if (currentUser == null || currentUser.getUserId() == null) {
                        currentUser = JioUtils.fetchUserDetails(context);
                        JioLog.d("@@@@@@@@@@@LOGIN1", "ENter");
                    }
                    if (currentUser != null && currentUser.getUserId() != null && currentUser.getUserId().equals(prioritySettings.getUserID())) {
                        String uid = EncryptionManager.encryptUserIDLocally(prioritySettings.getUserID());
                        JioLog.d("@@@@@@@@@@@LOGIN4", uid);
                        cv.put("user_id", uid);
                    } else {
                        String uid = prioritySettings.getUserID();
                        JioLog.d("@@@@@@@@@@@LOGIN5", uid);
                        cv.put("user_id", uid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // reset deletes the app's row. Otherwise the row is updated by app name and inserted
            // when nothing changed (0) or the update failed (-1).
            if (reset) {
                deleteRows(context, uri, "app_name == ?", new String[]{String.valueOf(prioritySettings.getAppName())});
            } else {
                int updateStatus = updateRows(context, uri, cv, "app_name == ?", new String[]{String.valueOf(prioritySettings.getAppName())});
                if (updateStatus <= 0) {
                    insertRow(context, uri, cv);
                }
            }
            // With a user logged in, this app's IS_SDK_LOGGED_IN setting is replaced with the
            // isLoggedIn value of the row just saved. When rows are saved in a loop, the last one
            // decides it.
            if (null != JioUtils.fetchUserDetails(context)) {
                //update flag for account is logged in
                cv = new ContentValues();
                cv.put("setting_id", JioConstant.AppSettings.IS_SDK_LOGGED_IN.getId());
                cv.put("setting_name", JioConstant.AppSettings.IS_SDK_LOGGED_IN.getName());
                cv.put("current_value", String.valueOf(prioritySettings.getIsLoggedIn()));
                cv.put("jio_user_id", JioUtils.fetchUserDetails(context).getUserId());
                cv.put("setting_type", SettingModel.SETTING_TYPE_ENUM.DEFAULT.ordinal());
                cv.put("override", 1);
                deleteRows(context, AmikoDataBaseContract.Settings.getContentURI(), "setting_name=?", new String[]{JioConstant.AppSettings.IS_SDK_LOGGED_IN.getName()});
                insertRow(context, AmikoDataBaseContract.Settings.getContentURI(), cv);
            }
        }
    }

    /**
     * Database methods starts here.
     * It uses Content provider to process request on external application.
     *
     * @param context
     * @param uri
     * @param selection
     * @param args
     * @return
     */

    private int deleteRows(Context context, Uri uri, String selection, String[] args) {
        // On IllegalArgumentException from the resolver (e.g. an unknown provider authority),
        // providerInfos is dropped so updateProviderInfo re-queries resolveInfos, and -1 is
        // returned.
        try {
            return context.getContentResolver().delete(uri, selection, args);
        } catch (IllegalArgumentException e) {
            providerInfos = null;
            updateProviderInfo(context);
            return -1;
        }
    }

    /**
     * Same failure handling as deleteRows; null signals that the insert failed.
     */
    private Uri insertRow(Context context, Uri uri, ContentValues contentValues) {
        try {
            return context.getContentResolver().insert(uri, contentValues);
        } catch (IllegalArgumentException e) {
            providerInfos = null;
            updateProviderInfo(context);
            return null;
        }
    }

    /**
     * Same failure handling; -1 lets callers such as saveBackupStatus and savePrioritySettings
     * tell a failure apart from 0 changed rows.
     */
    private int updateRows(Context context, Uri uri, ContentValues contentValues, String selection, String[] args) {
        try {
            return context.getContentResolver().update(uri, contentValues, selection, args);
        } catch (IllegalArgumentException e) {
            providerInfos = null;
            updateProviderInfo(context);
            return -1;
        }
    }

    /**
     * Same failure handling; callers must treat the null cursor as "no rows".
     */
    private Cursor queryRows(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (IllegalArgumentException e) {
            providerInfos = null;
            updateProviderInfo(context);
            return null;
        }
    }

    /**
     * Reads every priority row at the URI. Exceptions are printed, and the rows read so far are
     * returned.
     */
    private ArrayList<JioUser.AppPrioritySettings> queryPrioritySettings(Context context, Uri contentUri) throws SQLiteException {
        ArrayList<JioUser.AppPrioritySettings> prioritySettingsList = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = queryRows(context, contentUri, null, null, null, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    do {
                        readPrioritySettings(prioritySettingsList, cursor);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return prioritySettingsList;
    }

    /**
     * Filters by this app's package name and returns the first match, or null when none exists or
     * the query failed.
     */
    private JioUser.AppPrioritySettings getOwnPrioritySettings(Context context, Uri contentUri) throws SQLiteException {
        ArrayList<JioUser.AppPrioritySettings> prioritySettingsList = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = queryRows(context, contentUri, null, "app_name == ?", new String[]{context.getPackageName()}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        readPrioritySettings(prioritySettingsList, cursor);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        if (prioritySettingsList.size() == 0) {
            return null;
        }
        return prioritySettingsList.get(0);
    }

    private void readPrioritySettings(ArrayList<JioUser.AppPrioritySettings> prioritySettingsList, Cursor cursor) {
        // Maps one priority row; user_id is decrypted when possible, matching the encryption in
        // savePrioritySettings.
        JioUser.AppPrioritySettings prioritySettings = new JioUser.AppPrioritySettings();
        int priority = cursor.getInt(cursor.getColumnIndex("pirority"));
        String appName = cursor.getString(cursor.getColumnIndex("app_name"));
        int isLogedIn = cursor.getInt(cursor.getColumnIndex("isLoggedIn"));
        String subscriberId = cursor.getString(cursor.getColumnIndex("subscriber_id"));


        String userID = cursor.getString(cursor.getColumnIndex("user_id"));
        try {
            userID = EncryptionManager.decryptUserIDLocally(userID);
        } catch (Exception e) {
            // keep the stored value when it cannot be decrypted
        }

        prioritySettings.setAppName(appName);
        prioritySettings.setAppPriority(priority);
        prioritySettings.setIsLoggedIn(isLogedIn);
        prioritySettings.setSubscriberID(subscriberId);
        prioritySettings.setUserID(userID);
        prioritySettingsList.add(prioritySettings);
    }

    /**
     * End alarm of the window, with request code 1013 and the cancel action; cancelNightTimeLte
     * builds the same PendingIntent to remove it. It is exact and allowed while idle from M on.
     */
    private void scheduleCancelJob(Context context, long triggerAt) {

        final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    triggerAt, createAlarmIntent(context, 1013, "com.vallelia.jio.jiosdk.job.cancel"));
        } else {
            manager.set(AlarmManager.RTC_WAKEUP, triggerAt, createAlarmIntent(context, 1013, "com.vallelia.jio.jiosdk.job.cancel"));
        }
    }

    /**
     * In full cycle current time is counted as first element
     *
     * @param hour
     * @param min
     * @return
     */
    private long[] getTimeRange(int hour, int min) {
        // Returns [now, today at hour:min:00]. The date is never changed, so the second value can
        // be earlier than now, and setNightTimeLteAlarm moves it forward by whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        long currentTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        return new long[]{currentTime, calendar.getTimeInMillis()};
    }

    private PendingIntent createAlarmIntent(Context context, int requestCode, String action) {

        // Explicit broadcast to JioAlarmReceiver. Its action and request code identify the alarm,
        // and FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same identity rather
        // than making a second one.
        final Intent intent = new Intent(context, JioAlarmReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, JioUtils.getImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private CopyOnWriteArrayList<SettingModel> querySettingModels(Context context, SharedSettingItem item) {
        // Reads one shared package's settings table. For setting id 1 the account rows still come
        // from this app's own AccSettings URI, and each model gets a fresh list.
        CopyOnWriteArrayList<SettingModel> settingModelArrayList = new CopyOnWriteArrayList<>();
        Cursor cursor = queryRows(context, item.settingsUri, null, null, null, null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    SettingModel model = new SettingModel();
                    int settingsId = cursor.getInt(cursor.getColumnIndex("setting_id"));
                    String name = cursor.getString(cursor.getColumnIndex("setting_name"));
                    String value = cursor.getString(cursor.getColumnIndex("current_value"));
                    String userId = cursor.getString(cursor.getColumnIndex("jio_user_id"));

                    model.setSettingID(settingsId);
                    model.setSettingName(name);
                    model.setCurrentValue(value);
                    model.setOverride(cursor.getInt(cursor.getColumnIndex("override")));
                    model.setUserId(userId);
                    if (settingsId == 1) {
                        String selection = "acc_setting_id=" + settingsId;
                        try {
                            Cursor accountCursor = queryRows(context, AmikoDataBaseContract.AccSettings.getContentURI(), null, selection, null, null);
                            readAccountSettings(new ArrayList<>(), model, accountCursor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    settingModelArrayList.add(model);

                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return settingModelArrayList;
    }

    private void removeJioCloudPriority(Context context) {
        // A priority holding only the app name; with reset, updateAppPrioritySettingForAll turns
        // it into deletions of that name's rows.
        JioUser.AppPrioritySettings appPrioritySettings = new JioUser.AppPrioritySettings();
        appPrioritySettings.setAppName("jio.cloud.drive");
        //if true, the jiocloud settings will be removed from database
        updateAppPrioritySettingForAll(context, appPrioritySettings, true);
    }


    /**
     * push priority settings as viewing application.
     *
     * @param context
     * @param priority
     */
    public void updateAppPrioritySettingForAll(Context context, JioUser.AppPrioritySettings priority, boolean reset) {
        // sharedItems serves only the staleness check below.
        final List<SharedSettingItem> sharedItems = getSharedSettingItems(context);


        List<JioUser.AppPrioritySettings> appPrioritySettings = getAppPrioritySettings(context);
        // Same staleness test as in updateCurrentSettingsInAllPackages; here the caches are
        // dropped and queryResolveInfos below refills them.
        if (appPrioritySettings != null && sharedItems != null && sharedItems.size() < appPrioritySettings.size()) {
            //bypass cache
            resolveInfos = null;
            providerInfos = null;
        }


        try {
            final Intent intent = new Intent();
            intent.setAction(CONTENT_PROVIDER_INTENT);
            //for api 19 or above
            queryResolveInfos(context);
            // Applies the priority to every matching provider; any exception is printed and the
            // remaining providers are skipped.
            updatePrioritySettingsForResolvers(context, priority, resolveInfos, reset);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBackupStatusForAll(Context context, BackupStatus backupStatus, boolean reset) {
        try {
            JioUser jioUser = JioUtils.fetchUserDetails(context);
            // Nothing is written without a user id or a status object.
            if (jioUser != null && backupStatus != null && jioUser.getUserId() != null) {

                final List<SharedSettingItem> sharedItems = getSharedSettingItems(context);


                List<JioUser.AppPrioritySettings> appPrioritySettings = getAppPrioritySettings(context);
                if (appPrioritySettings != null && sharedItems != null && sharedItems.size() < appPrioritySettings.size()) {
                    //bypass cache
                    resolveInfos = null;
                    providerInfos = null;
                }

                final Intent intent = new Intent();
                intent.setAction(CONTENT_PROVIDER_INTENT);
                //for api 19 or above
                queryResolveInfos(context);

                // Writes the status into every matching provider's backup_data_status table, this
                // app's own included when its provider is listed.
                updateBackupStatusForResolvers(context, backupStatus, resolveInfos, reset);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //end of database operation methods


}
