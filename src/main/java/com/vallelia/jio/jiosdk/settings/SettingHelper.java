/*
 * Turns stored auto-backup settings into forms the backup code can use, and writes changes back.
 * getCurrentSetting reads a list of SettingModel entries, maps each known numeric setting ID to a
 * JioConstant.AppSettings key and fills in defaults. getConfig reads such a map and builds a
 * BackupConfig with the media classes and camera flags to back up. The update methods edit or
 * extend the list returned by SharedSettingManager, pass on a caller's list, or build an
 * account-settings entry, and hand the result to SharedSettingManager for saving. The class keeps
 * no state beyond its singleton instance.
 */
package com.vallelia.jio.jiosdk.settings;

import android.content.Context;

import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.DataClass;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AccountSettingsModel;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is setting helper singleton class containing utility methods for accessing global auto backup settings.
 */
public class SettingHelper {
    private static final String TAG = "SettingHelper";

    /**
     * Volatile, so a reference written inside the synchronized getInstance is visible to other
     * threads; every read here also happens under that lock.
     */
    private static volatile SettingHelper instance;

    private SettingHelper() {

    }

    /**
     * Creates the single instance on first use; the method-level lock makes the null check and the
     * creation atomic, so concurrent first callers all get the same object.
     */
    public static synchronized SettingHelper getInstance() {
        if (instance == null) {
            instance = new SettingHelper();
        }
        return instance;
    }

    /**
     * This method builds the backup configuration for the given user from the app settings.
     *
     */
    public BackupConfig getConfig(Context context, Map<JioConstant.AppSettings, Object> appSetting, String userId) {
        // Data classes are appended in a fixed order: photos, video, audio, documents. For
        // example, BACKUP_PHOTOS true, BACKUP_VIDEO false and BACKUP_AUDIO true give [Images,
        // Audio], and a missing key counts as off. Each present value must be a Boolean, since the
        // cast unboxes it and a null or non-Boolean value throws.
        List<DataClass> dataClassList = new ArrayList<>();
        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_PHOTOS) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_PHOTOS)) {
            dataClassList.add(DataClass.Images);
        }

        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_VIDEO) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_VIDEO)) {
            dataClassList.add(DataClass.Video);
        }

        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_AUDIO) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_AUDIO)) {
            dataClassList.add(DataClass.Audio);
        }


        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_DOCUMENT) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_DOCUMENT)) {
            dataClassList.add(DataClass.Document);
        }

        BackupConfig backupConfig = new BackupConfig();
        backupConfig.userId = userId;
        // The array is sized from the list, so a map with no media setting enabled yields an empty
        // array rather than null.
        backupConfig.dataClasses = dataClassList.toArray(new DataClass[dataClassList.size()]);
        // The three camera flags are only ever set to true here; when a key is absent or false,
        // the field keeps whatever value BackupConfig starts with.
        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_ONLY) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_CAMERA_ONLY)) {
            backupConfig.onlyCameraPhotos = true;
        }

        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY)) {
            backupConfig.onlyCamerVideos = true;
        }

        if (appSetting.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY) && (boolean) appSetting.get(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY)) {
            backupConfig.isHighResolutionEnabled = true;
        }

        // The day count comes from JioUtils using the context rather than from appSetting, so a
        // NO_OF_DAYS entry in the map does not affect this value.
        backupConfig.setDaysOfDataToBeBackedUp(JioUtils.getNoOfDaysDataToBackup(context));

        return backupConfig;
    }

    /**
     * This method converts the given list of settings into a map keyed by app setting,
     * filling in defaults for settings that are not present.
     *
     * @return - the latest backup settings in the form of Concurrent Hashmap.
     */
    public ConcurrentHashMap<JioConstant.AppSettings, Object> getCurrentSetting(CopyOnWriteArrayList<SettingModel> list) {
        // Entries are applied in list order and put overwrites, so when two entries share an ID
        // the later one wins. IDs not listed in the switch are ignored.
        ConcurrentHashMap<JioConstant.AppSettings, Object> current_setting_list = new ConcurrentHashMap<>();
        for (SettingModel settingModel : list) {
            // For the boolean settings, exactly "1" means true and any other non-null string, such
            // as "true" or "", means false. A null value leaves the key absent for IDs 4, 5, 6, 7,
            // 9, 10, 12 and 36, but sets it to true for IDs 2, 11, 13, 23 and 32.
            int key = settingModel.getSettingID();
            switch (key) {
                // ID 3 maps "1" to the WIFI_ONLY preference, "0" to WIFI_AND_CELLULAR, and any
                // other value, including null, to WIFI_AND_FREE_CELLULAR. So
                // BACKUP_NETWORK_SETTING is always set whenever an ID 3 entry exists.
                case 3:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                                    JioConstant.AutoBackupPreference.WIFI_ONLY.getNetworkPreference());
                        } else if ("0".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                                    JioConstant.AutoBackupPreference.WIFI_AND_CELLULAR.getNetworkPreference());
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                                    JioConstant.AutoBackupPreference.WIFI_AND_FREE_CELLULAR.getNetworkPreference());
                        }

                    } else {
                        current_setting_list.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING,
                                JioConstant.AutoBackupPreference.WIFI_AND_FREE_CELLULAR.getNetworkPreference());

                    }
                    break;

                case 7:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_DOCUMENT, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_DOCUMENT, false);
                        }
                    }
                    break;
                case 6:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_PHOTOS, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_PHOTOS, false);
                        }
                    }
                    break;
                case 2:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS, false);
                        }
                    } else {
                        current_setting_list.put(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS, true);
                    }
                    break;
                case 5:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_AUDIO, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_AUDIO, false);
                        }
                    }
                    break;
                case 4:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_VIDEO, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_VIDEO, false);
                        }
                    }
                    break;
                case 10:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CONTACTS, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CONTACTS, false);
                        }
                    }
                    break;

                case 12:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_MESSAGES, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_MESSAGES, false);
                        }
                    }
                    break;

                case 9:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CALL_LOGS, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CALL_LOGS, false);
                        }
                    }
                    break;


                case 13:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS, false);
                        }
                    } else {
                        current_setting_list.put(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS, true);
                    }
                    break;
                // IDs 16, 33, 34 and 24 store the raw string instead of a boolean, and a null
                // value leaves the key absent.
                case 16:
                    if (settingModel.getCurrentValue() != null)
                        current_setting_list.put(JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP, settingModel.getCurrentValue());
                    break;
                case 33:
                    if (settingModel.getCurrentValue() != null)
                        current_setting_list.put(JioConstant.AppSettings.FREE_LTE_SCHEDULE_START, settingModel.getCurrentValue());
                    break;
                case 34:
                    if (settingModel.getCurrentValue() != null)
                        current_setting_list.put(JioConstant.AppSettings.FREE_LTE_SCHEDULE_END, settingModel.getCurrentValue());
                    break;

                case 11:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_ONLY, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_ONLY, false);
                        }
                    } else {
                        current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_ONLY, true);
                    }
                    break;

                case 23:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY, false);
                        }
                    } else {
                        current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY, true);
                    }
                    break;

                case 24:
                    if (settingModel.getCurrentValue() != null) {
                        current_setting_list.put(JioConstant.AppSettings.NO_OF_DAYS, settingModel.getCurrentValue());
                    }
                    break;

                case 32:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY, false);
                        }
                    } else {
                        current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY, true);
                    }
                    break;


                case 36:
                    if (settingModel.getCurrentValue() != null) {
                        if ("1".equals(settingModel.getCurrentValue())) {
                            current_setting_list.put(JioConstant.AppSettings.IS_NIGHT_TIME, true);
                        } else {
                            current_setting_list.put(JioConstant.AppSettings.IS_NIGHT_TIME, false);
                        }
                    }
                    break;

            }
        }

        // Fills keys still missing after the loop. BACKUP_NETWORK_SETTING can only be missing when
        // the list has no ID 3 entry. DEFAULT_SILENT_AUTO_BACKUP gets Integer 0 here but a String
        // when an ID 16 entry supplied it, so readers of that key must accept both types.
        if (!current_setting_list.containsKey(JioConstant.AppSettings.BACKUP_NETWORK_SETTING))
            current_setting_list.put(JioConstant.AppSettings.BACKUP_NETWORK_SETTING, 0);
        if (!current_setting_list.containsKey(JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP))
            current_setting_list.put(JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP, 0);

        // BACKUP_CAMERA_ONLY defaults to true and BACKUP_CAMERA_HIGH_QUALITY to false, although an
        // ID 32 entry with a null value gives true. Example: a list holding only ID 3 "1" and ID 6
        // "0" yields the WIFI_ONLY preference, BACKUP_PHOTOS false, BACKUP_CAMERA_ONLY true,
        // BACKUP_CAMERA_HIGH_QUALITY false and DEFAULT_SILENT_AUTO_BACKUP 0.
        if (!current_setting_list.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_ONLY))
            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_ONLY, true);

        if (!current_setting_list.containsKey(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY))
            current_setting_list.put(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY, false);
        return current_setting_list;
    }

    /**
     * Runs only while the SETTING_CALLED_ONCE preference is false. It appends an IS_NIGHT_TIME
     * entry with value "0" for the given user to the current settings and saves the whole list.
     * The flag is written only after the save returns, so if saving throws, the next call tries
     * again.
     */
    public void removeNightLteSetting(String userId, Context context) {
        if (!LoginPrefManager.getInstance(context).getBoolean("SETTING_CALLED_ONCE", false)) {
            CopyOnWriteArrayList<SettingModel> list = SharedSettingManager.getInstance().getCurrentAppSettings(context);
            SettingModel settingModel = new SettingModel();
            settingModel.setSettingID(JioConstant.AppSettings.IS_NIGHT_TIME.getId());
            settingModel.setSettingName(JioConstant.AppSettings.IS_NIGHT_TIME.getName());
            settingModel.setCurrentValue("0");
            settingModel.setUserId(userId);
            // The entry is appended, not merged, so any existing IS_NIGHT_TIME entry stays in the
            // list. When that list reaches getCurrentSetting, the entry that comes later decides
            // the value.
            list.add(settingModel);
            SettingHelper.getInstance().updateCurrentSettings(context, list);
            LoginPrefManager.getInstance(context).putBoolean("SETTING_CALLED_ONCE", true);

        }
    }

    /**
     * Builds one ACCOUNT_SETTING entry whose sub-list holds an enabled AccountSettingsModel for
     * each account name from AMUtils, then passes it to updateSettingForAll. With no accounts, the
     * sub-list is empty but the entry is still sent.
     */
    public void updateCurrentAccountSettings(Context context) {
        ArrayList<AccountSettingsModel> listSettingsModel = new ArrayList<>();
        SettingModel accountindividualSettingModel = new SettingModel();
        accountindividualSettingModel.setSettingID(JioConstant.AppSettings.ACCOUNT_SETTING.getId());
        accountindividualSettingModel.setSettingName(JioConstant.AppSettings.ACCOUNT_SETTING.getName());
        for (String accountName : AMUtils.getAccountsForSettings(context)) {
            AccountSettingsModel settingsModel = new AccountSettingsModel();
            settingsModel.setSettingID(JioConstant.AppSettings.ACCOUNT_SETTING.getId());
            settingsModel.setCurrentValue(accountName);
            settingsModel.setEnabled(true);
            listSettingsModel.add(settingsModel);
        }
        accountindividualSettingModel.setAccountSettingsModelList(listSettingsModel);
        // The entry's own value is a fixed label; the account names are held only in the sub-list.
        // The user ID is left unset when fetchUserDetails returns null.
        accountindividualSettingModel.setCurrentValue("contact_backup_account");
        if (JioUtils.fetchUserDetails(context) != null)
            accountindividualSettingModel.setUserId(JioUtils.fetchUserDetails(context).getUserId());
        SharedSettingManager.getInstance().updateSettingForAll(context, accountindividualSettingModel);
    }

    /**
     * Updates the value of the given setting and marks it as manually overridden.
     *
     * @param context
     * @param settingId
     * @param currentValue
     */
    public void updateCurrentSetting(Context context, JioConstant.AppSettings settingId, String currentValue) {
        // A null settingId does nothing. Every entry with a matching ID is changed, duplicates
        // included. If none matches, nothing is added and the unchanged list is still saved.
        if (settingId != null) {
            CopyOnWriteArrayList<SettingModel> list = SharedSettingManager.
                    getInstance().getCurrentAppSettings(context);
            for (SettingModel s : list) {
                if (settingId.getId() == s.getSettingID()) {
                    s.setCurrentValue(currentValue);
                    //Made any change it is manually overidden.
                    s.setSettingType(SettingModel.SETTING_TYPE_ENUM.MANUAL_OVERRIDDEN.ordinal());
                }
            }
            // Saves through the same call and arguments as updateCurrentSettings, so both paths
            // persist settings the same way.
            SharedSettingManager.getInstance().
                    updateCurrentSettingsInAllPackages(context, list, false, 1003);
        }
    }


    /**
     * Saves a caller-supplied list as the full set of current settings; removeNightLteSetting uses
     * it after appending its entry.
     */
    public void updateCurrentSettings(Context context, CopyOnWriteArrayList<SettingModel> list) {
        SharedSettingManager.getInstance().
                updateCurrentSettingsInAllPackages(context, list, false, 1003);
    }
}
