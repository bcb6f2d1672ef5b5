/*
 * Turns JSON responses from the cloud drive service into SDK objects and, in several places,
 * pushes what it reads into stored preferences and shared singletons. File and folder listings go
 * through getFileListFromFolderJsonRecursive and createJioFileObjects, which call
 * fillObjectWithInfo once per object; folders carry their children in their own collection rather
 * than in the flat result. Backup settings are built as a list of SettingModel entries, each gated
 * by a per-setting flag object that defaults to getDefaultIndividualSettingFlag. Login, endpoint
 * and URL parsing write to LoginPrefManager, AMPreferences and AppUrls, so those parsers change
 * app state as well as returning values. parserAppSettingsUrl must store the data-centre entries
 * before it reads the current one back and hands it to parseAndSetUrls.
 */
package com.vallelia.jio.jiosdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.Notification.JioNotification;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AccountSettingsModel;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.system.DeviceAccount;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.system.JioVersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements all utilities related to response parsing
 */
public class ParserUtil {

    /**
     * Appends one JioFile to fileList for a folder ("FR") or file ("FE") object; any other
     * objectType, including an empty one, adds nothing. For a folder, its nested "objects" array
     * is parsed by recursing through getFileListFromFolderJsonRecursive, and those children go
     * into the folder's mFileColl, not into fileList. A three-level tree therefore yields one
     * top-level entry per folder, with the rest reachable only by walking mFileColl. The
     * alsoMetaData flag is only passed down the recursion.
     */
    private static void createJioFileObjects(ArrayList<JioFile> fileList, JSONObject fileInfo, String objType, boolean alsoMetaData, String repoObject) throws JSONException {

        JSONArray jArray = null;

        // The comparison ignores case, so the lowercased type from
        // getFileListFromFolderJsonRecursive still matches here.
        if (objType.equalsIgnoreCase("FR")) {
            JioFile info = new JioFile();
            info.mRepoObject = repoObject;
            ParserUtil.fillObjectWithInfo(fileInfo, info);

            // Set after fillObjectWithInfo so the folder flag holds even if the JSON carried
            // "isFolder": false.
            info.mIsFolder = true;
            fileList.add(info);
            if (fileInfo.has("objects")) {
                jArray = fileInfo.getJSONArray("objects");
            }

            if (null != jArray) {
                info.mFileColl.addAll(getFileListFromFolderJsonRecursive(jArray, alsoMetaData));
            }

        } else if (objType.equalsIgnoreCase("FE")) {

            JioFile info = new JioFile();
            info.mRepoObject = repoObject;
            ParserUtil.fillObjectWithInfo(fileInfo, info);

            fileList.add(info);
        }

    }

    /**
     * Maps the server's default silent backup code to a number: empty, "NL" or "W" give 1, "WNL"
     * gives 2, "O" gives 3, and any other code gives 0. Matching ignores case, so "wnl" also gives
     * 2.
     */
    private static int defaultSilentAutoBackup(String code){

        if(TextUtils.isEmpty(code) || code.equalsIgnoreCase("NL") || code.equalsIgnoreCase("W")){
            return 1;
        }else if(code!=null && code.equalsIgnoreCase("WNL")){
            return 2;
        }else if(code!=null && code.equalsIgnoreCase("O")){
            return 3;
        }
        return 0;
    }

    /**
     * Maps the default auto-backup network code to a number: empty, "NL", "O" or "W" give 1, "WNL"
     * gives 2, and anything else gives 0. It differs from defaultSilentAutoBackup only in "O",
     * which gives 1 here but 3 there.
     */
    private static int defaultbackupOnWifiSetting(String code){
        if(TextUtils.isEmpty(code) || code.equalsIgnoreCase("NL") || code.equalsIgnoreCase("O") || code.equalsIgnoreCase("W")){
            return 1;
        }else if(code!=null && code.equalsIgnoreCase("WNL")){
            return 2;
        }
        return 0;
    }


    /**
     * Fills JioFile object information from folder Json Object
     *
     * @param fileInfo
     */
    public static void fillObjectWithInfo(JSONObject fileInfo, JioFile info) throws JSONException {

        // optString turns a missing key into an empty string rather than null, so every string
        // field set this way is non-null afterwards.
        info.mObjectName = fileInfo.optString("objectName");
        info.mObjectKey = fileInfo.optString("objectKey");
        info.mSourceName = fileInfo.optString("sourceName");
        info.mObjectType = fileInfo.optString("objectType");
        info.mObjectDescription = fileInfo.optString("description");

        info.mParentKey = fileInfo.optString("parentObjectKey");

        // "createdTime" takes precedence over "createdDate" when both are present; if neither
        // parses as a number, the current clock time is used.
        if (fileInfo.has("createdTime")) {
            info.mCreatedDate = fileInfo.optLong("createdTime", new Date().getTime());
        } else {
            info.mCreatedDate = fileInfo.optLong("createdDate", new Date().getTime());
        }
        // With no "fileCreatedDate" the file creation date copies mCreatedDate, so both hold the
        // same value.
        info.mFileCreatedDate = fileInfo.optLong("fileCreatedDate", info.mCreatedDate);
        info.mReadonly = fileInfo.optBoolean("isReadonly");
        info.mHidden = fileInfo.optBoolean("isHidden");

        info.mIsLocked = fileInfo.optBoolean("isLocked");

        // An explicit "isFolder" key wins; without it only an "FR" object type marks a folder, and
        // any other type leaves mIsFolder at whatever the JioFile already held.
        if (fileInfo.has("isFolder")) {
            info.mIsFolder = fileInfo.optBoolean("isFolder");
        } else {
            if (info.mObjectType.equalsIgnoreCase("FR")) {
                info.mIsFolder = true;
            }
        }

        info.mObjectStatus = fileInfo.optString("status");
        info.mAddToStoreQuota = fileInfo.optBoolean("addToStoreQuota");
        info.mFileSize = fileInfo.optLong("sizeInBytes", 0L);
        info.mMimeType = fileInfo.optString("mimeType");
        info.mMimeSubType = fileInfo.optString("mimeSubType");
        info.mSourceFolder = fileInfo.optString("sourceFolder");
        info.mDeviceName = fileInfo.optString("deviceName");
        // Only "Y", matched ignoring case, gives 1; a missing key gives an empty string and so 0.
        info.mIsPanaromic = fileInfo.optString("isPanaromic").equalsIgnoreCase("Y") ? 1 : 0;
        // An empty or missing hash leaves any hash already on the object in place.
        if(!fileInfo.optString("hash").equals("")) {
            info.mHashValue = fileInfo.optString("hash");
        }
        info.mHref = fileInfo.optString("href");
        info.mHrefImage = fileInfo.optString("hrefImage");

        try{

            // The relative URL is preferred whenever its key exists, even if its value is empty,
            // and the absolute "url" is read only when the key is absent.
            if(fileInfo.has("relativeUrl")){
                info.mObjectUrl = fileInfo.optString("relativeUrl");
            }else{
                info.mObjectUrl = fileInfo.optString("url");
            }

            //First Priority - imageTranscodeUrl
            if(!fileInfo.optString("imageTranscodeUrl").equals("")){
                info.mImageTranscodeUrl = fileInfo.optString("imageTranscodeUrl");

            } else if(!fileInfo.optString("relativeImageTranscodeUrl").equals("")){
                info.mImageTranscodeUrl = fileInfo.optString("relativeImageTranscodeUrl");
            } else if(!fileInfo.optString("thumbnailUrl").equals("")){
                String url = fileInfo.optString("thumbnailUrl");
                // The thumbnail URL is cut at its first '?', so "a/b.jpg?w=100" becomes "a/b.jpg".
                // A thumbnail URL with no '?' is used whole.
                int queryIndex = url.indexOf("?");
                info.mImageTranscodeUrl = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
            }else{
                info.mImageTranscodeUrl = null;
            }

            // As with the object URL, the presence of the relative key decides, not whether its
            // value is empty.
            if(fileInfo.has("relativePlaybackUrl")){
                info.mPlayBackUrl = fileInfo.optString("relativePlaybackUrl");
            }else{
                info.mPlayBackUrl = fileInfo.optString("playbackUrl");
            }

            // The meeting and document URLs are set only when their keys exist, so a JioFile
            // reused across calls keeps earlier values for keys the new JSON lacks.
            if(fileInfo.has("meetingFileUrl")){
                info.meetingFileUrl = fileInfo.optString("meetingFileUrl");
            }
            if(fileInfo.has("meetingImageTranscodeUrl")){
                info.meetingImageTranscodeUrl = fileInfo.optString("meetingImageTranscodeUrl");
            }
            if(fileInfo.has("meetingPlaybackUrl")){
                info.meetingPlaybackUrl = fileInfo.optString("meetingPlaybackUrl");
            }
            if(fileInfo.has("meetingDocumentUrl")){
                info.meetingDocumentUrl = fileInfo.optString("meetingDocumentUrl");
            }
            if(fileInfo.has("documentUrl")){
                info.documentUrl = fileInfo.optString("documentUrl");
            }
            if (fileInfo.has("relativeDocumentUrl")) info.relativeDocumentUrl = fileInfo.optString("relativeDocumentUrl");


        }catch(Exception e){
            // A failure here is logged and parsing goes on, so the URL fields set before the
            // failure stay and the fields below are still filled.
            e.printStackTrace();
        }

        info.mDeviceKey = fileInfo.optString("deviceKey");
        info.mParentObjectName = fileInfo.optString("parentObjectName");
        info.mParentObjectType = fileInfo.optString("parentObjectType");
        info.mVersion = fileInfo.optInt("version", 0);
        // "lastUpdatedTime" feeds both the last-updated and the modified date when present;
        // otherwise each falls back to its own key and then to the current time.
        info.mLastUpdatedDate = fileInfo.has("lastUpdatedTime") ? fileInfo.optLong("lastUpdatedTime", new Date().getTime()) : fileInfo.optLong("lastUpdatedDate", new Date().getTime());
        info.mModifiedDate = fileInfo.has("lastUpdatedTime") ? fileInfo.optLong("lastUpdatedTime", new Date().getTime()) : fileInfo.optLong("lastModifiedDate", new Date().getTime());
        info.mFileType = fileInfo.optString("fileType");
        info.folderChildCount = fileInfo.optInt("folderChildCount");
        info.mLatitude = fileInfo.optString("latitude");
        info.mLongitude = fileInfo.optString("longitude");
        // The operation list is replaced on each fill, so earlier entries on this JioFile are
        // dropped.
        info.mFileOperationList = new ArrayList<>();
        info.mOrigObjectKey = fileInfo.optString("originalObjectKey");

        JSONObject owner = null;
        if (fileInfo.has("owner")) {
            // getJSONObject throws if "owner" exists but is not an object, and that JSONException
            // leaves this method, so the fields below stay unset.
            owner = fileInfo.getJSONObject("owner");
        }

        if (owner != null) {
            JioUser user = new JioUser();
            user.setUserId(owner.optString("userId"));
            user.setFirstName(owner.optString("firstName"));
            user.setLastName(owner.optString("lastName"));
            user.setProfileName(owner.optString("profileName"));
            user.setProfilePhotoPath(owner.optString("profilePhotoPath"));

            info.mFileOwnerInfo = user;
        } else {
            // A missing owner still gets an empty JioUser, so mFileOwnerInfo is non-null after a
            // fill that reaches this point.
            info.mFileOwnerInfo = new JioUser();
        }


        if (fileInfo.has("originalFileSize")) {
            // getLong throws a JSONException out of this method when the value cannot be read as a
            // number.
            info.setOriginalFileSize(fileInfo.getLong("originalFileSize"));
        } else {
            info.setOriginalFileSize(0L);
        }
        info.setJioCloudFileType(0);
    }

    /**
     * Generates JSON object from JioFile object
     *
     * @param info
     * @return jsonobject
     */
    public static JSONObject generateJsonFromInfo(JioFile info) {

        // Writes the fields that fillObjectWithInfo reads back under the keys it accepts, using
        // the "createdDate", "url" and "playbackUrl" forms rather than the time-based or relative
        // ones. Fields that fillObjectWithInfo reads but are not written here, such as owner,
        // hash, href and location, are lost on a round trip.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("objectName", info.mObjectName);
            jsonObject.put("objectKey", info.mObjectKey);
            jsonObject.put("sourceName", info.mSourceName);
            jsonObject.put("objectType", info.mObjectType);
            jsonObject.put("description", info.mObjectDescription);
            jsonObject.put("parentObjectKey", info.mParentKey);
            jsonObject.put("createdDate", info.mCreatedDate);
            jsonObject.put("fileCreatedDate", info.mFileCreatedDate);
            jsonObject.put("lastModifiedDate", info.mModifiedDate);
            jsonObject.put("lastUpdatedDate", info.mLastUpdatedDate);
            jsonObject.put("isReadonly", info.mReadonly);
            jsonObject.put("isHidden", info.mHidden);
            jsonObject.put("isLocked", info.mIsLocked);
            jsonObject.put("isFolder", info.mIsFolder);
            jsonObject.put("status", info.mObjectStatus);
            jsonObject.put("addToStoreQuota", info.mAddToStoreQuota);
            jsonObject.put("sizeInBytes", info.mFileSize);
            jsonObject.put("url", info.mObjectUrl);
            jsonObject.put("playbackUrl", info.mPlayBackUrl);
            jsonObject.put("mimeType", info.mMimeType);
            jsonObject.put("mimeSubType", info.mMimeSubType);
            jsonObject.put("sourceFolder", info.mSourceFolder);
            jsonObject.put("deviceName", info.mDeviceName);
            jsonObject.put("imageTranscodeUrl", info.mImageTranscodeUrl);
            jsonObject.put("parentObjectType", info.mParentObjectType);
            jsonObject.put("version", info.mVersion);
            jsonObject.put("lastModifiedDate", info.mModifiedDate);
            jsonObject.put("folderChildCount", info.folderChildCount);
            jsonObject.put("originalObjectKey", info.mOrigObjectKey);
            jsonObject.put("originalFileSize", info.getOriginalFileSize());
        } catch (JSONException e) {
            // A put failure is logged and the JSON built so far is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Builds the flag object used when the server sends no per-user flags: every individual flag
     * is "Y", so parseAutoBackupResponse emits every setting entry it knows. If parsing the
     * literal fails, an empty object is returned, which makes every flag check in that method
     * false.
     */
    public static JSONObject getDefaultIndividualSettingFlag() {
        JSONObject settingFlags = null;
        try {
            settingFlags = new JSONObject("{ \"defaultAutoBackupSettingFlag\": \"Y\", \"jioAutoBackupSettingFlag\": \"Y\",     \"defaultSilentBackupSettingFlag\": \"Y\",     \"jioSilentBackupSettingFlag\": \"Y\",     \"maxFileSizeFlag\": \"Y\",     \"photoBackupFlag\": \"Y\",     \"videoBackupFlag\": \"Y\",     \"contactBackupFlag\": \"Y\",     \"nightTimeLTEStartTimeFlag\": \"Y\",     \"nightTimeLTEEndTimeFlag\": \"Y\",     \"noofDaystoBackupFlag\": \"Y\",     \"documentBackupFlag\": \"Y\",     \"audioBackupFlag\": \"Y\",     \"backupQualityFlag\": \"Y\",     \"messageBackupFlag\": \"Y\"  },");
        } catch (JSONException e) {
            e.printStackTrace();
            settingFlags = new JSONObject();
        }
        return settingFlags;

    }

    /**
     * Returns list of JioFile from folder Json Object
     *
     * @param folderInfo containing all info of folder content
     * @return list of folder objects
     */
    public static ArrayList<JioFile> getFileListFromFolderJson(JSONObject folderInfo, boolean alsoMetaData) throws JSONException {
        // Returns null, not an empty list, when folderInfo is null or has no "objects", or when
        // that array is empty, so callers must check for null.
        ArrayList<JioFile> fileList = null;
        JSONArray jArray = null;
        if (folderInfo != null) {
            if (folderInfo.has("objects")) {
                jArray = folderInfo.getJSONArray("objects");
            }
        }
        if (jArray != null && jArray.length() > 0) {
            fileList = getFileListFromFolderJsonRecursive(jArray, alsoMetaData);

        }

        return fileList;
    }


    /**
     * Returns list of JioFile from JSONArray of folder objects
     *
     * @return list of folder objects
     */
    private static ArrayList<JioFile> getFileListFromFolderJsonRecursive(JSONArray jArray, boolean alsoMetaData) throws JSONException {

        // Each element may wrap the real object under "clonedObject"; in that case the inner
        // object is parsed, while "repoObject" is still read from the outer wrapper.
        ArrayList<JioFile> fileList = new ArrayList<JioFile>();

        if (jArray != null) {
            for (int i = 0; i < jArray.length(); i++) {
                String objType = "";
                JSONObject fileInfo = jArray.getJSONObject(i);
                String repoObject = null;
                try {
                    // repoObject is read before the unwrap so it survives when getJSONObject
                    // throws for an element without "clonedObject".
                    repoObject = fileInfo.optString("repoObject");
                    String clonedObject = "clonedObject";
                    // getJSONObject throws when the key is missing, and the empty catch below
                    // treats that as "not wrapped", leaving fileInfo as the element itself.
                    fileInfo = fileInfo.getJSONObject(clonedObject);
                } catch (Exception e) {
                    // consumed
                }
                if (fileInfo.has("objectType")) {
                    // Lowercased here, but createJioFileObjects compares ignoring case, so "FR"
                    // and "fr" both count as a folder.
                    objType = fileInfo.getString("objectType").toLowerCase();
                }
                createJioFileObjects(fileList, fileInfo, objType, alsoMetaData, repoObject);
            }
        }

        return fileList;
    }


    /**
     * Builds a JioFile from a metadata object; a JSONException during the fill is logged and the
     * partly filled object is still returned instead of failing the call.
     */
    public static JioFile getFileMetadata(String fileObjectKey, JSONObject metaInfo) {
        JioFile info = new JioFile(fileObjectKey);
        try {
            ParserUtil.fillObjectWithInfo(metaInfo, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Reads version and migration data from the response; mUpgradeMode is "NORMAL" when the key is
     * absent, and mStartMigration is true only when the key exists and reads as true.
     */
    public static JioVersionInfo getJioVersionInfoFromJson(Context mContext, JSONObject migInfo) {

        JioVersionInfo info = new JioVersionInfo();

        info.mLatestVersion = migInfo.optString("latestAppVersion");
        info.mLowestVersion = migInfo.optString("lowestSupportedVersion");
        info.mPlayStoreUrl = migInfo.optString("downloadURL");
        info.adBannerUrl = migInfo.optString("adBannerUrl");
        info.mStartMigration = migInfo.has("startMigration") && migInfo.optBoolean("startMigration") ? true : false;
        if (migInfo.has("upgradeMode")) {
            info.mUpgradeMode = migInfo.optString("upgradeMode");
        } else {
            info.mUpgradeMode = "NORMAL";
        }

        // Each login-hiding flag is set only if its key exists and getBoolean accepts the value;
        // otherwise the JioVersionInfo keeps its own default for that field.
        if (migInfo.has("hideThirdPartyLogin")) {
            try {
                info.hideThirdPartyLogin = migInfo.getBoolean("hideThirdPartyLogin");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (migInfo.has("disableGoogleLogin")) {

            try {
                info.hideGoogleLogin = migInfo.getBoolean("disableGoogleLogin");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (migInfo.has("disableZLALogin")) {

            try {
                info.hideZLALogin = migInfo.getBoolean("disableZLALogin");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return info;
    }

    /**
     * Copies each URL key that is present into the AppUrls singleton; absent keys leave the stored
     * URL unchanged. All setters share one try block, so a JSONException on one key stops the
     * remaining keys from being applied.
     */
    public static void parseAndSetUrls(JSONObject urlInfo, Context context) {
        String url;
        try {
            if (urlInfo.has("baseURL")) {
                url = urlInfo.getString("baseURL");
                AppUrls.getInstance(context).setBaseUrl(url);
            }
            if (urlInfo.has("baseWebURL")) {
                url = urlInfo.getString("baseWebURL");
                AppUrls.getInstance(context).setBaseWebUrl(url);
            }
            if (urlInfo.has("pbsURL")) {
                url = urlInfo.getString("pbsURL");
                AppUrls.getInstance(context).setBasePublicUrl(url);
            }

            if (urlInfo.has("uploadURL")) {
                url = urlInfo.getString("uploadURL");
                AppUrls.getInstance(context).setUploadUrl(url);

            }

            if (urlInfo.has("trashURL")) {
                url = urlInfo.getString("trashURL");
                AppUrls.getInstance(context).setWebTrashUrl(url);
            }

            if (urlInfo.has("upgradeStorageURL")) {
                url = urlInfo.getString("upgradeStorageURL");
                AppUrls.getInstance(context).setUpgradeUrl(url);

            }

            if (urlInfo.has("subscriptionURL")) {
                url = urlInfo.getString("subscriptionURL");
                AppUrls.getInstance(context).setSubscriptionUrl(url);
            }

            if (urlInfo.has("autoUploadURL")) {
                url = urlInfo.getString("autoUploadURL");
                AppUrls.getInstance(context).setBaseAutoUploadUrl(url);
            }
            if (urlInfo.has("privacyPolicyURL")) {
                url = urlInfo.getString("privacyPolicyURL");
                AppUrls.getInstance(context).setPolicyUrl(url);
            }
            if (urlInfo.has("termofServiceURL")) {
                url = urlInfo.getString("termofServiceURL");
                AppUrls.getInstance(context).setTermsUrl(url);
            }
            if (urlInfo.has("thirdPartyPolicyURL")) {
                url = urlInfo.getString("thirdPartyPolicyURL");
                AppUrls.getInstance(context).setLicensesUrl(url);
            }

            if (urlInfo.has("contactsURL")) {
                url = urlInfo.getString("contactsURL");
                AppUrls.getInstance(context).setContactBaseUrl(url);
            }
            if (urlInfo.has("nmsURL")) {
                url = urlInfo.getString("nmsURL");
                AppUrls.getInstance(context).setBaseNmsUrl(url);
            }
            if (urlInfo.has("boardURL")) {
                url = urlInfo.getString("boardURL");
                AppUrls.getInstance(context).setBaseBoardUrl(url);
            }

            if (urlInfo.has("boardUploadURL")) {
                url = urlInfo.getString("boardUploadURL");
                AppUrls.getInstance(context).setBaseBoardUploadUrl(url);
            }

            if (urlInfo.has("inviteURL")) {
                url = urlInfo.getString("inviteURL");
                AppUrls.getInstance(context).setBaseInviteUrl(url);
            }
            if (urlInfo.has("shareURL")) {
                url = urlInfo.getString("shareURL");
                AppUrls.getInstance(context).setBaseShareUrl(url);
            }

            if (urlInfo.has("notificationsURL")) {
                url = urlInfo.getString("notificationsURL");
                AppUrls.getInstance(context).setBaseNotificationUrl(url);
            }

            if (urlInfo.has("msgCallLogURL")) {
                url = urlInfo.getString("msgCallLogURL");
                url = urlInfo.getString("msgCallLogURL");
                AppUrls.getInstance(context).setBaseMessageUrl(url);
            }

            if (urlInfo.has("securityURL")) {
                url = urlInfo.getString("securityURL");
                AppUrls.getInstance(context).setBaseSecurityUrl(url);
            }
            if (urlInfo.has("faqURL")) {
                url = urlInfo.getString("faqURL");
                AppUrls.getInstance(context).setBaseFaqUrl(url);
            }
            if (urlInfo.has("promotionFaqURL")) {
                url = urlInfo.getString("promotionFaqURL");
                AppUrls.getInstance(context).setPromotionFAQUrl(url);
            }
            if (urlInfo.has("infoURL")) {
                url = urlInfo.getString("infoURL");
                AppUrls.getInstance(context).setBaseInfoUrl(url);
            }
            if (urlInfo.has("baseFilePlaybackUrl")) {
                url = urlInfo.getString("baseFilePlaybackUrl");
                AppUrls.getInstance(context).setBaseFilePlaybackUrl(url);
            }
            if (urlInfo.has("downloadURL")) {
                url = urlInfo.getString("downloadURL");
                AppUrls.getInstance(context).setBaseDownloadUrl(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parse autobackup response.
     *
     * @param context the context
     * @param responseJson - JSON object
     * @return list of settings
     */
    public static CopyOnWriteArrayList<SettingModel> parseAutoBackupResponse(Context context, JSONObject responseJson, int autautoBackupFlag, boolean isUserSettings) {
        // Returns an empty list when no logged-in user is found or the response is null; otherwise
        // it appends one or more SettingModel entries per enabled setting, each tagged with the
        // current user's id.
        CopyOnWriteArrayList<SettingModel> listAppSettingAutoBackupResult = new CopyOnWriteArrayList<>();

        JioUser jioUser = JioUtils.fetchUserDetails(context);
        if (jioUser == null || responseJson == null) {
            return listAppSettingAutoBackupResult;
        }
        String userId = jioUser.getUserId();
        JSONObject individualSettingFlagJson = getDefaultIndividualSettingFlag();
        // The server's own flag object replaces the all-"Y" default only for user settings and
        // only when present; if reading it fails, the defaults stay.
        if (isUserSettings && responseJson.has("backupSettingsFlag")) {
            try {
                individualSettingFlagJson = responseJson.getJSONObject("backupSettingsFlag");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The night-time entry is added without any flag check. Only "N" turns it off, so a
        // missing key gives 1.
        boolean nightTimeModeAutoBackup = !(responseJson.optString("nightTimeFlag").equalsIgnoreCase("N"));
        SettingModel backupSettingModel;
        backupSettingModel = new SettingModel();
        backupSettingModel.setSettingID(JioConstant.AppSettings.IS_NIGHT_TIME.getId());
        backupSettingModel.setSettingName(JioConstant.AppSettings.IS_NIGHT_TIME.getName());
        backupSettingModel.setCurrentValue(String.valueOf(nightTimeModeAutoBackup ? 1 : 0));
        backupSettingModel.setUserId(userId);
        listAppSettingAutoBackupResult.add(backupSettingModel);

        if (individualSettingFlagJson.has("audioBackupFlag") && individualSettingFlagJson.optString("audioBackupFlag").equalsIgnoreCase("y")) {
            // Audio, contact, document and message backup turn off only on "N"; any other value,
            // including a missing key, gives 1.
            boolean audioBackupFlag = !(responseJson.optString("audioBackup").equalsIgnoreCase("N"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_AUDIO.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_AUDIO.getName());
            backupSettingModel.setCurrentValue(String.valueOf(audioBackupFlag ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }

        if (individualSettingFlagJson.has("videoBackupFlag") && individualSettingFlagJson.optString("videoBackupFlag").equalsIgnoreCase("y")) {
            // Video produces two entries from one value: "OFF" gives backup 0 and camera-only 1,
            // "ALL" gives backup 1 and camera-only 0, and any other value gives 1 and 1.
            boolean videoBackupFlag = !(responseJson.optString("videoBackup").equalsIgnoreCase("OFF"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_VIDEO.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_VIDEO.getName());
            backupSettingModel.setCurrentValue(String.valueOf(videoBackupFlag ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);

            boolean backupVideosOnly = !(responseJson.optString("videoBackup").equalsIgnoreCase("ALL"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_CAMERA_VIDEO_ONLY.getName());
            backupSettingModel.setCurrentValue(String.valueOf(backupVideosOnly ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }

        if (individualSettingFlagJson.has("photoBackupFlag") && individualSettingFlagJson.optString("photoBackupFlag").equalsIgnoreCase("y")) {
            // Photos use the same two-entry scheme as video: "OFF" gives 0 and 1, "ALL" gives 1
            // and 0.
            boolean photoBackupFlag = !(responseJson.optString("photoBackup").equalsIgnoreCase("OFF"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_PHOTOS.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_PHOTOS.getName());
            backupSettingModel.setCurrentValue(String.valueOf(photoBackupFlag ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);

            boolean backupPhotosOnly = !(responseJson.optString("photoBackup").equalsIgnoreCase("ALL"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_CAMERA_ONLY.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_CAMERA_ONLY.getName());
            backupSettingModel.setCurrentValue(String.valueOf(backupPhotosOnly ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }
        if (individualSettingFlagJson.has("contactBackupFlag") && individualSettingFlagJson.optString("contactBackupFlag").equalsIgnoreCase("y")) {
            // Contacts produce three entries: the backup flag, the device account list, and the
            // auto-backup switch.
            boolean contactBackupFlag = !(responseJson.optString("contactBackup").equalsIgnoreCase("N"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_CONTACTS.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_CONTACTS.getName());
            backupSettingModel.setCurrentValue(String.valueOf(contactBackupFlag ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);

            ArrayList<AccountSettingsModel> accountSettingsModels = new ArrayList<>();
            // Each account from AMUtils becomes an enabled AccountSettingsModel; an empty account
            // list still adds the account setting entry with an empty list.
            for (String s : AMUtils.getAccountsForSettings(context)) {
                AccountSettingsModel accountSettingsModel = new AccountSettingsModel();
                accountSettingsModel.setCurrentValue(s);
                accountSettingsModel.setEnabled(true);
                accountSettingsModels.add(accountSettingsModel);
            }
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.ACCOUNT_SETTING.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.ACCOUNT_SETTING.getName());
            backupSettingModel.setAccountSettingsModelList(accountSettingsModels);
            backupSettingModel.setCurrentValue("Contact backup Accounts");
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);

            // Unlike the backup flag above, this switch is 1 only when the value is exactly "Y"
            // ignoring case, so a missing key gives backup 1 but switch 0.
            boolean isContactsAutoBackupChecked = (responseJson.optString("contactBackup").equalsIgnoreCase("Y"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS.getName());
            backupSettingModel.setCurrentValue(String.valueOf(isContactsAutoBackupChecked ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }
        if (individualSettingFlagJson.has("documentBackupFlag") && individualSettingFlagJson.optString("documentBackupFlag").equalsIgnoreCase("y")) {
            boolean documentBackupFlag = !(responseJson.optString("documentBackup").equalsIgnoreCase("N"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_DOCUMENT.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_DOCUMENT.getName());
            backupSettingModel.setCurrentValue(String.valueOf(documentBackupFlag ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }

        if (individualSettingFlagJson.has("messageBackupFlag") && individualSettingFlagJson.optString("messageBackupFlag").equalsIgnoreCase("y")) {
            boolean messageBackupFlag = !(responseJson.optString("messageBackup").equalsIgnoreCase("N"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_MESSAGES.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_MESSAGES.getName());
            backupSettingModel.setCurrentValue(String.valueOf(messageBackupFlag ? 1 : 0));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }


        // Adds the day-count entry through updateNoOfDaysSettings, which may add nothing depending
        // on a stored preference.
        if (individualSettingFlagJson.has("noofDaystoBackupFlag") && individualSettingFlagJson.optString("noofDaystoBackupFlag").equalsIgnoreCase("y")) {
            updateNoOfDaysSettings(context, responseJson, listAppSettingAutoBackupResult, userId);
        }

        // The on/off switch entry is always set to "1" when its flag is enabled; the server value
        // only feeds the network setting entry below.
        if (individualSettingFlagJson.has("defaultAutoBackupSettingFlag") && individualSettingFlagJson.optString("defaultAutoBackupSettingFlag").equalsIgnoreCase("y")) {
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS.getName());
            backupSettingModel.setCurrentValue(String.valueOf(1));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);


            // For example, "WNL" gives 2 and an empty value gives 1.
            int defaultbackupOnWifiSetting = defaultbackupOnWifiSetting(responseJson.optString("defaultAutoBackupSetting"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_NETWORK_SETTING.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_NETWORK_SETTING.getName());
            backupSettingModel.setCurrentValue(String.valueOf(defaultbackupOnWifiSetting));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }
        if (individualSettingFlagJson.has("defaultSilentBackupSettingFlag") && individualSettingFlagJson.optString("defaultSilentBackupSettingFlag").equalsIgnoreCase("y")) {
            // For example, "O" gives 3 here, while the same code gives 1 for the network setting
            // above.
            int defaultSilentAutoBackup = defaultSilentAutoBackup(responseJson.optString("defaultSilentBackupSetting"));
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.DEFAULT_SILENT_AUTO_BACKUP.getName());
            backupSettingModel.setCurrentValue(String.valueOf(defaultSilentAutoBackup));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);

        }


        if (individualSettingFlagJson.has("nightTimeLTEStartTimeFlag") && individualSettingFlagJson.optString("nightTimeLTEStartTimeFlag").equalsIgnoreCase("y")) {
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.FREE_LTE_SCHEDULE_START.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.FREE_LTE_SCHEDULE_START.getName());
            // The start and end times are passed through as raw strings, empty when the key is
            // missing.
            backupSettingModel.setCurrentValue(responseJson.optString("nightTimeLTEStartTime"));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }

        if (individualSettingFlagJson.has("nightTimeLTEEndTimeFlag") && individualSettingFlagJson.optString("nightTimeLTEEndTimeFlag").equalsIgnoreCase("y")) {
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.FREE_LTE_SCHEDULE_END.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.FREE_LTE_SCHEDULE_END.getName());
            backupSettingModel.setCurrentValue(responseJson.optString("nightTimeLTEEndTime"));
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }


        // The current stored app settings are read and passed to SettingHelper before the quality
        // entry is added.
        CopyOnWriteArrayList<SettingModel> settingModelList = SharedSettingManager.getInstance().getCurrentAppSettings(context);
        SettingHelper.getInstance().getCurrentSetting(settingModelList);


        if (individualSettingFlagJson.has("backupQualityFlag") && individualSettingFlagJson.optString("backupQualityFlag").equalsIgnoreCase("y")) {
            backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.BACKUP_CAMERA_HIGH_QUALITY.getName());
            // Only "HIGH", matched ignoring case, gives "1"; any other value gives "0".
            if (responseJson.optString("backupQuality").equalsIgnoreCase("HIGH")) {
                backupSettingModel.setCurrentValue("1");
            } else {
                backupSettingModel.setCurrentValue("0");
            }
            backupSettingModel.setUserId(userId);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }

        if (individualSettingFlagJson.has("noofDaystoBackupFlag") && individualSettingFlagJson.optString("noofDaystoBackupFlag").equalsIgnoreCase("y")) {
            updateNoOfDaysSettings(context, responseJson, listAppSettingAutoBackupResult, userId);
        }
        return listAppSettingAutoBackupResult;
    }


    /**
     * @param listUserDeviceJSON
     * @return arayList of DeviceAccount
     * @throws JSONException
     */
    public static ArrayList<DeviceAccount> parseDeviceAccountsJson(JSONObject listUserDeviceJSON) throws JSONException {
        // getJSONArray throws a JSONException to the caller when "accounts" is missing;
        // per-account fields fall back to empty strings, 0 for the provider id, and -1 for dates
        // and space values.
        ArrayList<DeviceAccount> listUserDevice = new ArrayList<>();

        JSONArray listDevice = listUserDeviceJSON.getJSONArray("accounts");

        for (int i = 0; i < listDevice.length(); i++) {
            JSONObject userInfo = listDevice.getJSONObject(i);

            String mUserId = userInfo.optString("userId", "");

            int mAuthProviderId = userInfo.optInt("authProviderId", 0);
            String mEmailId = userInfo.optString("emailId", "");

            String mFirstName = userInfo.optString("firstName", "");
            String mLastName = userInfo.optString("lastName", "");

            long mLastLogin = userInfo.optLong("lastLoginDate", -1);

            long mAllocatedSpace = userInfo.optLong("allocatedSpace", -1);
            long mUsedSpace = userInfo.optLong("usedSpace", -1);
            String mMobileNumber = userInfo.optString("mobileNumber", "");

            String mLoginMode = userInfo.optString("loginMode", "");

            DeviceAccount deviceAccount = new DeviceAccount();
            deviceAccount.setUserId(mUserId);
            deviceAccount.setAuthProviderId(mAuthProviderId);
            deviceAccount.setEmail(mEmailId);
            deviceAccount.setFirstName(mFirstName);
            deviceAccount.setLastName(mLastName);
            deviceAccount.setLastLogin(mLastLogin);
            deviceAccount.setAllocatedSpace(mAllocatedSpace);
            deviceAccount.setUsedSpace(mUsedSpace);
            deviceAccount.setMobile(mMobileNumber);
            deviceAccount.setLoginMode(mLoginMode);
            listUserDevice.add(deviceAccount);

        }

        // Sorts by last login, newest first; for logins 300, 100 and a missing one (-1), the order
        // is 300, 100, -1, so accounts without a login date end up last.
        Collections.sort(listUserDevice, new Comparator<DeviceAccount>() {
            @Override
            public int compare(DeviceAccount lhs, DeviceAccount rhs) {

                return Long.compare(rhs.getLastLogin(), lhs.getLastLogin());
            }
        });
        return listUserDevice;
    }

    /**
     * Parse error response json object
     *
     * @param errorObject the json object
     * @return the json excetpion
     */
    public static JioTejException parseErrorResponse(JSONObject errorObject) {

        // Accepts two error shapes: "code" falls back to "errorCode", and "error" falls back to
        // "errorMessage" when the first key is empty or absent.
        JioTejException error = new JioTejException();
        error.setId(errorObject.optString("id"));
        String errorCode = errorObject.optString("code");
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = errorObject.optString("errorCode");
        }
        error.setCode(errorCode);
        String errorDesc = errorObject.optString("error");
        if (TextUtils.isEmpty(errorDesc)) {
            errorDesc = errorObject.optString("errorMessage");
        }
        error.setError(errorDesc);
        String jsonErrorsKey = "errors";
        JSONArray errorsArray = errorObject.optJSONArray(jsonErrorsKey);
        if (errorsArray != null) {
            // If reading an entry fails, the loop stops and later slots stay null, but the partial
            // array is still stored.
            String[] errorArray = new String[errorsArray.length()];
            try {
                for (int i = 0; i < errorsArray.length(); i++) {
                    Object errorEntry = errorsArray.getString(i);
                    errorArray[i] = String.valueOf(errorEntry);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            error.setErrors(errorArray);


        }
        // The raw JSON text is kept so callers can inspect fields this parser does not map.
        error.setServerErrorResponse(errorObject.toString());
        return error;
    }

    /**
     * * Parse notification
     *
     * @param notificationObject the notificationObject
     * @return JioNotification
     */
    public static JioNotification parseNotification(JSONObject notificationObject) {
        // Returns null for a null object and for notifications whose code maps to backupSettings.
        if (notificationObject != null && JioUtils.findEnumValue(notificationObject.optString("notificationCode"))
                == JioConstant.JioNotificationCode.backupSettings || notificationObject == null) {
            return null;
        }
        try {
            JioNotification notification = new JioNotification();
            notification.mNotificationMessage = notificationObject.optString("message");
            notification.mUserId = notificationObject.optString("userId");
            notification.mEmailId = notificationObject.optString("emailId");
            notification.mBoardKey = notificationObject.optString("boardKey");
            notification.mNotificationImageUrl = notificationObject.optString("notificationImage");
            notification.mNotificationMediaUrl = notificationObject.optString("mediaUrl");
            notification.mInviteCode = notificationObject.optString("inviteCode");
            notification.mNotificationCode = JioUtils.findEnumValue(notificationObject.optString("notificationCode"));
            // A missing or non-numeric "notificationTime" makes parseLong throw, and the catch
            // below turns that into a null result for the whole notification.
            notification.mNotificationTime = Long.parseLong(notificationObject.optString("notificationTime"));
            notification.mNotificationId = notificationObject.optString("notificationId");
            notification.mUserName = notificationObject.optString("userName");
            notification.mBoardName = notificationObject.optString("boardName");
            notification.mFileName = notificationObject.optString("fileName");
            notification.mObjectKey = notificationObject.optString("objectKey");
            notification.mDeviceType = notificationObject.optString("deviceType");
            notification.mNoDuplicates = notificationObject.optInt("noDuplicates");
            notification.groupId = notificationObject.optString("groupId");
            notification.notificationType = notificationObject.optString("notificationType");
            notification.link = notificationObject.optString("link");
            notification.recipientId = notificationObject.optString("recipientId");
            // Every parsed notification starts with status "U".
            notification.mStatus = "U";
            return notification;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Parse the share Detail response
     *
     * @param responseObjStr the response object
     * @return ArrayList of JioFile
     */
    public static ArrayList<JioFile> parseShareDetailResponse(JSONObject responseObjStr, String sharedCode) {
        // A response without an "objects" array gives an empty list.
        ArrayList<JioFile> shareFileList = new ArrayList<JioFile>();
        JSONArray jArray = new JSONArray();
        jArray = responseObjStr.optJSONArray("objects");
        if (jArray == null) {
            jArray = new JSONArray();
        }
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jsonObject = jArray.optJSONObject(i);
            JioFile jioFile = new JioFile();
            try {
                ParserUtil.fillObjectWithInfo(jsonObject, jioFile);
                // These setters replace the URLs chosen by fillObjectWithInfo with the plain keys,
                // so a missing "imageTranscodeUrl" ends as an empty string instead of a thumbnail
                // fallback.
                jioFile.setImageTranscodeUrl(jsonObject.optString("imageTranscodeUrl"));
                jioFile.setObjectUrl(jsonObject.optString("url"));
                jioFile.sharedCode = sharedCode;
                jioFile.setPlayBackUrl(jsonObject.optString("playbackUrl"));
                // The cookie is read from the response object, not the element, so every file in
                // the list gets the same value.
                jioFile.downloadCookie = responseObjStr.optString("Set-Cookie");

                shareFileList.add(jioFile);


            } catch (JSONException e) {
                // A JSONException skips only this element; the others are still added.
                e.printStackTrace();
            }


        }
        return shareFileList;
    }


    /**
     * Parse user info from user response json
     *
     * @param userObject        the json object
     * @param isNewFreshUserLog fresh or existing user
     * @return JioUser
     */
    public static JioUser parseUserResponse(Context context, JSONObject userObject, boolean isNewFreshUserLog) {
        // Returns null when the response has an "error" key or is empty. Exceptions raised later
        // are swallowed, and the JioUser filled so far is returned.
        JioUser jioUser = null;
        try {
            if ((userObject.has("error")) || (userObject.length() == 0)) {
                return jioUser;
            }

            jioUser = new JioUser();
            try {
                jioUser.setLastName(userObject.optString("lastName"));
                jioUser.setEmailId(userObject.optString("emailId"));
                jioUser.setAuthProviderId(userObject.optString("authProviderId"));
                jioUser.setStatus(userObject.optString("status"));
                jioUser.setUserId(userObject.optString("userId"));
                jioUser.setRootFolderKey(userObject.optString("rootFolderKey"));
                jioUser.setFirstName(userObject.optString("firstName"));
                if (userObject.has("profilePhotoPath")) {
                    jioUser.setProfilePhotoPath((userObject.optString("profilePhotoPath")));
                }
                if (userObject.has("profileIconPhotoPath")) {
                    jioUser.setProfileIconPhotoPath((userObject.optString("profileIconPhotoPath")));
                }

                if (userObject.has("isEmailIdVerified")) {
                    jioUser.setEmailVerified(userObject.optBoolean("isEmailIdVerified"));
                    // write mandatory email info
                    if (userObject.optBoolean("isEmailIdVerified")) {
                        LoginPrefManager.getInstance(context).putBoolean("mandatoryEmail", false);
                    }
                }
                if (userObject.has("isMobileNumVerified")) {
                    jioUser.setMobileNumberVerified(userObject.optBoolean("isMobileNumVerified"));
                }
                if (userObject.has("myBackupObjectKey")) {
                    jioUser.setBackUpFolderKey(userObject.optString("myBackupObjectKey"));
                }
                if (userObject.has("deviceKey")) {
                    jioUser.setDeviceId(userObject.optString("deviceKey"));
                }
                if (userObject.has("recoverData")) {
                    LoginPrefManager.getInstance(context).putBoolean("recoverData", userObject.optBoolean("recoverData"));
                }

                if (userObject.has("isMandatoryEmail")) {
                    LoginPrefManager.getInstance(context).putBoolean("mandatoryEmail", userObject.optBoolean("isMandatoryEmail"));
                }
                if (userObject.has("mobileNumber")) {
                    String mobileNumber = userObject.optString("mobileNumber");
                    // Keeps only the last ten characters, so a 12-character value "110123456789"
                    // becomes "0123456789"; shorter values are kept whole.
                    if (mobileNumber.length() > 10) {
                        mobileNumber = mobileNumber.substring(mobileNumber.length() - 10);
                    }
                    jioUser.setMobileNumber(mobileNumber);
                }
                // Quota fields come from a nested "quota" object when present, otherwise from the
                // user object itself.
                if (userObject.has("quota")) {
                    updateQuotaDetails(context, jioUser, userObject.optJSONObject("quota"));
                } else {
                    updateQuotaDetails(context, jioUser, userObject);
                }

                if (userObject.has("authToken")) {
                    // The nested token object takes precedence; if "authToken" is present but not
                    // an object, optJSONObject gives null and the outer catch ends parsing with
                    // the fields set so far.
                    jioUser.setRefreshToken(userObject.optJSONObject("authToken").optString("refreshToken"));
                    jioUser.setAccessToken(userObject.optJSONObject("authToken").optString("accessToken"));
                    jioUser.setExpiresIn(userObject.optJSONObject("authToken").optString("expiresIn"));
                } else {
                    if (userObject.has("refreshToken")) {
                        jioUser.setRefreshToken(userObject.optString("refreshToken"));
                    }

                    if (userObject.has("accessToken")) {
                        jioUser.setAccessToken(userObject.optString("accessToken"));
                    }

                    if (userObject.has("expiresIn")) {
                        jioUser.setExpiresIn(userObject.optString("expiresIn"));
                    }
                }

                if (userObject.has("jToken")) {
                    jioUser.setJtoken(userObject.optString("jToken"));
                }
                if (userObject.has("subscriberId")) {
                    jioUser.setSubscriptionId(userObject.optString("subscriberId"));
                }


                if (userObject.has("idamUnique")) {
                    jioUser.setIdamUnique(userObject.optString("idamUnique"));
                }

                if (userObject.has("com.rjil.cloud.tej.EXTRA_LOGIN_MODE")) {
                    jioUser.setLoginMode(userObject.optString("com.rjil.cloud.tej.EXTRA_LOGIN_MODE"));
                }


                if (userObject.has("isNewUserNotify")) {
                    jioUser.setIsNewUserNotify(userObject.optString("isNewUserNotify"));
                    JioLog.d("parseUserResponse", "isNewUserNotify: " + userObject.optString("isNewUserNotify"));
                    // The raw flag is always stored as IS_NEW_USER, and also as IS_NEW_LOGIN only
                    // when the caller marks this as a fresh login.
                    AMPreferences.commitString(context, "IS_NEW_USER", userObject.optString("isNewUserNotify"));
                    if (isNewFreshUserLog)
                        AMPreferences.commitString(context, "IS_NEW_LOGIN", userObject.optString("isNewUserNotify"));
                }

                if (userObject.has("referralCode")) {
                    jioUser.setReferralCode(userObject.optString("referralCode"));
                }

                //Building app priority settings list and setting in jioUser
                String prioritySettingsString = Util.getAppPrioritySettings(context);

                // Priority settings come from a stored JSON string; only the entry whose app name
                // equals this app's package name is kept, marked logged in and tagged with the
                // user id.
                if (!TextUtils.isEmpty(prioritySettingsString)) {
                    try {
                        JSONObject prioritySettingsObject = new JSONObject(prioritySettingsString);
                        ArrayList<JioUser.AppPrioritySettings> allPackageWithPriorityList = new ArrayList<>();
                        JSONArray jsonArray = prioritySettingsObject.getJSONArray("priority_settings");
                        int len = 0;
                        if (jsonArray != null) {
                            len = jsonArray.length();
                        }
                        for (int i = 0; i < len; i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            JioUser.AppPrioritySettings appPrioritySettings = new JioUser.AppPrioritySettings();
                            appPrioritySettings.setAppName(jsonObj.optString("appName"));
                            appPrioritySettings.setAppPriority(jsonObj.optInt("priority"));
                            if (appPrioritySettings.getAppName().equals(context.getPackageName())) {
                                // A subscriber id key present in the response while the user still
                                // has no subscription id makes the entry use "non_idam_user";
                                // otherwise the user's subscription id is copied.
                                if (userObject.has("subscriberId") && null == jioUser.getSubscriptionId()) {
                                    appPrioritySettings.setSubscriberID("non_idam_user");
                                } else {
                                    appPrioritySettings.setSubscriberID(jioUser.getSubscriptionId());
                                }
                                appPrioritySettings.setIsLoggedIn(1);
                                appPrioritySettings.setUserID(userObject.optString("userId"));
                                allPackageWithPriorityList.add(appPrioritySettings);
                            }

                        }
                        jioUser.setAppPrioritySettings(allPackageWithPriorityList);
                    } catch (Exception ex) {
                        // A bad priority JSON is logged, and the user is returned without the
                        // priority list.
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return jioUser;
    }

    /**
     * Parser from App Settings urls
     *
     * @param context      application context
     * @param AppurlObject urlInstance
     */
    public static void parserAppSettingsUrl(Context context, JSONObject AppurlObject) {
        // The stored endpoint takes precedence over the server's default group code; the default
        // is saved only when nothing is stored yet, so later responses do not change the stored
        // choice.
        String currentEndPoint = AppurlObject.optString("defaultDcGroupCode");
        String currEndpoint = AMPreferences.getString(context, "com.rjil.cloud.tej.CURR_END_POINT", null);
        if (currEndpoint == null || currEndpoint.isEmpty()) {
            AMPreferences.commitString(context, "com.rjil.cloud.tej.CURR_END_POINT", currentEndPoint);
        } else {
            currentEndPoint = currEndpoint;
        }

        String msgCallLogFlag = AppurlObject.optString("msgCallLogFlag");
        AMPreferences.putString(context, JioConstant.MSG_CALLLOG_FLAG, msgCallLogFlag);
        try {
            JSONArray dcurlaArray = AppurlObject.getJSONArray("dcUrls");
            for (int i = 0; i < dcurlaArray.length(); i++) {
                JSONObject dcurlInstance = dcurlaArray.getJSONObject(i);
                // Each data-centre entry is stored as JSON text under its own group code, which
                // lets the current endpoint's entry be read back below.
                AMPreferences.commitString(context, dcurlInstance.optString("dcGroupCode"), dcurlInstance.toString());

            }
            // Reads back the entry saved above for the chosen endpoint and applies its URLs; this
            // must run after the loop so a new response's URLs are the ones used.
            JSONObject currentEndpointObject = new JSONObject(AMPreferences.getString(context, currentEndPoint));
            parseAndSetUrls(currentEndpointObject, context);

        } catch (JSONException e) {
            // A missing "dcUrls" array or an unparsable stored entry is logged, and the URLs in
            // AppUrls stay as they were.
            e.printStackTrace();
        }
    }

    public static void updateNoOfDaysSettings(Context context, JSONObject responseJson, CopyOnWriteArrayList<SettingModel> listAppSettingAutoBackupResult, String userId) {
        // Once the "all files backup" preference is set, no day-count entry is added.
        if (!AMPreferences.getBoolean(context, "com.rjil.cloud.tej.ALL_FILES_BACKUP_PRESSED_PREFERENCE", false)) {
            String noOfDays = responseJson.optString("noofDaystoBackup");
            // An empty value becomes "0"; a negative count is made positive, so "-30" gives 30. A
            // non-numeric value makes parseInt throw, and that exception is not caught here.
            noOfDays = !TextUtils.isEmpty(noOfDays) ? noOfDays : "0";
            int daysInt = Math.abs(Integer.parseInt(noOfDays));
            SettingModel backupSettingModel = new SettingModel();
            backupSettingModel.setSettingID(JioConstant.AppSettings.NO_OF_DAYS.getId());
            backupSettingModel.setSettingName(JioConstant.AppSettings.NO_OF_DAYS.getName());
            backupSettingModel.setCurrentValue(String.valueOf(daysInt));
            backupSettingModel.setUserId(userId);
            // The day-count entry is marked with override 0.
            backupSettingModel.setOverride(0);
            listAppSettingAutoBackupResult.add(backupSettingModel);
        }
    }

    /**
     * Copies each usage figure present in the JSON onto the user; space values missing from the
     * JSON are sent to updateUserStorageSpace as 0.
     */
    private static void updateQuotaDetails(Context context, JioUser jioUser, JSONObject userObject) {
        Long usedSpace = Long.valueOf(0);
        Long allocatedSpace = Long.valueOf(0);
        if (userObject.has("usedSpace")) {
            usedSpace = userObject.optLong("usedSpace");
            jioUser.setUsedSpace(usedSpace);
        }
        if (userObject.has("allocatedSpace")) {
            allocatedSpace = userObject.optLong("allocatedSpace");
            jioUser.setAllocatedSpace(allocatedSpace);
        }
        if (userObject.has("photoUsage")) {
            jioUser.setUsedPhotoSpace(userObject.optLong("photoUsage"));
        }
        if (userObject.has("videoUsage")) {
            jioUser.setUsedVideoSpace(userObject.optLong("videoUsage"));
        }
        if (userObject.has("audioUsage")) {
            jioUser.setUsedAudioSpace(userObject.optLong("audioUsage"));
        }
        if (userObject.has("documentUsage")) {
            jioUser.setUsedDocumentSpace(userObject.optLong("documentUsage"));
        }
        if (userObject.has("boardImageUsage")) {
            jioUser.setBoardImageUsage(userObject.optLong("boardImageUsage"));
        }
        if (userObject.has("boardVideoUsage")) {
            jioUser.setBoardVideoUsage(userObject.optLong("boardVideoUsage"));
        }
        if (userObject.has("boardAudioUsage")) {
            jioUser.setBoardAudioUsage(userObject.optLong("boardAudioUsage"));
        }
        if (userObject.has("boardOtherUsage")) {
            jioUser.setBoardOtherUsage(userObject.optLong("boardOtherUsage"));
        }

        // update used and allocated storage space
        JioDriveAPI.updateUserStorageSpace(context, usedSpace, allocatedSpace);
    }


}
