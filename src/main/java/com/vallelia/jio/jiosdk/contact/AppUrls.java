/*
 * Builds the server and web addresses the SDK calls, from base URLs held in static fields and a
 * table of fixed path suffixes. getInstance creates the single instance. When no current endpoint
 * is recorded, it seeds every base from the build's storage host and writes it to AMPreferences.
 * reUpdateUrls later reloads the bases from stored endpoint JSON or, failing that, from the
 * separate preference keys, and then rebuilds the nested EventMapping table. The getters join a
 * base and a path at call time, so a setter changes every URL built afterwards. getEventForUrl
 * looks a request URL up in that table to find its event name.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All base fields are static, so the instance methods and setters read and write state shared by
 * the whole process; the instance itself carries only a Context.
 */
public class AppUrls implements IDefine.IBaseUrl {
	/**
	 * Context from the first getInstance call; contexts passed to later calls are never stored.
	 * Only getEventForUrl reads it.
	 */
	private Context context;

	/**
	 * Maps a request URL or path to an event name. The static mMap is built from the constants
	 * below and then extended by addMap; lookups go through contains.
	 */
	public enum EventMapping {
		NOTIFICATIONS("NOTIFICATIONS","NOTIFICATIONS"),
		AMIKO_RESTORE_NEXT_CABURL("AMIKO_RESTORE_NEXT_CABURL","AMIKO_RESTORE_NEXT_CABURL"),
		/**
		 * Keyed by the bare path in LOGOUT_URL, unlike the other constants, whose key equals their
		 * event name; a lookup matches only when exactly that path is passed.
		 */
		LOGOUT(LOGOUT_URL,"LOGOUT"),
		NOTIFICATIONS_INITIAL("NOTIFICATIONS_INITIAL","NOTIFICATIONS_INITIAL"),
		PLAYBACK_URL_FORMEDIA("PLAYBACK_URL_FORMEDIA","PLAYBACK_URL_FORMEDIA"),
		SYNC_NMS_CONTINUE("SYNC_NMS_CONTINUE","SYNC_NMS_CONTINUE");

		private final String url;
		private final String eventName;
		/**
		 * Null until contains or addMap first builds it; addMap replaces it with a fresh map each
		 * time it runs.
		 */
		private static Map<String, String> mMap = null;

		EventMapping(String url, String name) {
			this.url=url;
			this.eventName=name;
		}

		/**
		 * Rebuilds the table from scratch: the enum entries go in first and the given entries
		 * after, so a given key equal to a constant's url overrides that event name. Entries from
		 * an earlier addMap call are dropped. A null argument makes putAll throw
		 * NullPointerException, which is printed, leaving only the enum entries.
		 */
		public static void addMap(HashMap<String, String> mapping) {
			try {
				mMap = null;
				initalizeMapping();
				mMap.putAll(mapping);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Returns the event name for an exact key match, or an empty string when the key is
		 * unmapped; it never returns a boolean. The table is built lazily on first use, and the
		 * context argument is not read. Example: after registerEventMappings, passing the string
		 * from getVerifyOtpUrl returns VERIFY_OTP.
		 */
		public static String contains(String key, Context context) {
			String alertImage = "";
			if (null == mMap) {
				initalizeMapping();
			}
			if (mMap.containsKey(key)) {
				alertImage = mMap.get(key);
			}
			return alertImage;
		}

		/**
		 * Puts one entry per constant, keyed by its url field, so for all constants except LOGOUT
		 * the key looks up to itself.
		 */
		private static void initalizeMapping() {
			mMap = new HashMap<String, String>();
			try {
				for (EventMapping s : EventMapping.values()) {
					mMap.put(s.url, s.eventName);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public String toString() {
			return eventName;
		}
	}

	public static final int PRO_SERVER = 1;

	/**
	 * Root base for account recovery, login help, migration, meeting trash, app-lock pin and
	 * public share URLs; null until initDefaultUrls, setBaseUrl or the reUpdateUrls fallback gives
	 * it a value.
	 */
	private static String baseUrl;

	/**
	 * Each *_PREF constant is the AMPreferences key under which initDefaultUrls stores, and the
	 * reUpdateUrls fallback reads back, the matching URL.
	 */
	public static String SUBSCRIPTION_URL_PREF="SUBSCRIPTION_URL";
	public static String SUBSCRIPTION_URL_PREF_JAWS="SUBSCRIPTION_URL_JAWS";

	public static String BASE_URL_PREF="BASE_URL";
	public static String BASE_URL_PREF_JAWS="BASE_URL_JAWS";

	public static String CONTACT_BASE_URL_PREF="CONTACT_BASE_URL";
	public static String CONTACT_BASE_URL_PREF_JAWS="CONTACT_BASE_URL_JAWS";

	public static String BASE_WEB_URL_PREF="BASE_WEB_URL";
	public static String BASE_WEB_URL_PREF_JAWS="BASE_WEB_URL_JAWS";

	public static String BASE_UPLOAD_URL_PREF="BASE_UPLOAD_URL";
	public static String BASE_UPLOAD_URL_PREF_JAWS="BASE_UPLOAD_URL_JAWS";

	public static String BASE_BOARD_UPLOAD_URL_PREF="BASE_BOARD_UPLOAD_URL";
	public static String BASE_BOARD_UPLOAD_URL_PREF_JAWS="BASE_BOARD_UPLOAD_URL_JAWS";

	public static String BASE_AUTO_UPLOAD_URL_PREF="BASE_AUTO_UPLOAD_URL";
	public static String BASE_AUTO_UPLOAD_URL_PREF_JAWS="BASE_AUTO_UPLOAD_URL_JAWS";

	public static String BASE_PUBLIC_URL_PREF="BASE_PUBLIC_URL";
	public static String BASE_PUBLIC_URL_PREF_JAWS="BASE_PUBLIC_URL_JAWS";

	public static String BASE_NMS_URL_PREF="BASE_NMS_URL";
	public static String BASE_NMS_URL_PREF_JAWS="BASE_NMS_URL_JAWS";

	public static String BASE_BOARD_URL_PREF="BASE_BOARD_URL";
	public static String BASE_BOARD_URL_PREF_JAWS="BASE_BOARD_URL_JAWS";

	public static String BASE_INVITE_URL_PREF="BASE_INVITE_URL";
	public static String BASE_INVITE_URL_PREF_JAWS="BASE_INVITE_URL_JAWS";

	public static String BASE_MESSAGE_URL_PREF="BASE_MESSAGE_URL";
	public static String BASE_MESSAGE_URL_PREF_JAWS="BASE_MESSAGE_URL_JAWS";

	public static String BASE_DOWNLOAD_URL_PREF = "BASE_DOWNLOAD_URL";
	public static String BASE_DOWNLOAD_URL_PREF_JAWS = "BASE_DOWNLOAD_URL_JAWS";

	public static String BASE_SHARE_URL_PREF="BASE_SHARE_URL";
	public static String BASE_SHARE_URL_PREF_JAWS="BASE_SHARE_URL_JAWS";

	public static String BASE_NOTIFICATION_URL_PREF="BASE_NOTIFICATION_URL";
	public static String BASE_NOTIFICATION_URL_PREF_JAWS="BASE_NOTIFICATION_URL_JAWS";

	public static String BASE_SECURITY_URL_PREF="BASE_SECURITY_URL";
	public static String BASE_SECURITY_URL_PREF_JAWS="BASE_SECURITY_URL_JAWS";

	public static String BASE_FAQ_URL_PREF="BASE_FAQ_URL";
	public static String BASE_FAQ_URL_PREF_JAWS="BASE_FAQ_URL_JAWS";

	public static String BASE_INFO_URL_PREF="BASE_INFO_URL";
	public static String BASE_INFO_URL_PREF_JAWS="BASE_INFO_URL_JAWS";

	public static String BASE_FILE_PLAYBACK_URL_PREF="BASE_FILE_PLAYBACK_URL";
	public static String BASE_FILE_PLAYBACK_URL_PREF_JAWS="BASE_FILE_PLAYBACK_URL";

	public static String UPGRADE_STORAGE_URL_PREF="UPGRADE_STORAGE_URL";
	public static String UPGRADE_STORAGE_URL_PREF_JAWS="UPGRADE_STORAGE_URL_JAWS";

	public static String POLICY_URL_PREF="POLICY_URL";
	public static String POLICY_URL_PREF_JAWS="POLICY_URL_JAWS";

	public static String TERMS_URL_PREF="TERMS_URL";
	public static String TERMS_URL_PREF_JAWS="TERMS_URL_JAWS";

	public static String LICENSES_URL_PREF="LICENSES_URL";
	public static String LICENSES_URL_PREF_JAWS="LICENSES_URL_JAWS";

	public static String PROMOTIONS_FAQ_URL_PREF="PROMOTIONS_FAQ_URL";
	public static String PROMOTIONS_FAQ_URL_PREF_JAWS="PROMOTIONS_FAQ_URL_JAWS";

	public static String WEB_TRASH_URL_PREF = "WEB_TRASH_URL";
	public static String WEB_TRASH_URL_PREF_JAWS = "WEB_TRASH_URL_JAWS";

	public static String FILE_GET_ALL = "/nms/sync/initial";
	/**
	 * Also the key of the LOGOUT event constant, so changing it changes that mapping as well as
	 * getLogoutUrl.
	 */
	public static String LOGOUT_URL = "/security/users/logout";
	public static String TRASH_URL = "/security/nonce";

	private static String contactBaseUrl;

	/**
	 * Unlike the other bases, this one is set when the class loads, so getBaseMessageUrl returns a
	 * host even before initDefaultUrls runs.
	 */
	private static String baseMessageUrl = "https://" + BuildConfig.STORAGE_HOST;
	private static String baseWebUrl;
	private static String baseUploadUrl;
	private static String baseBoardUploadUrl;
	private static String baseAutoUploadUrl;
	private static String basePublicUrl;
	private static String baseNmsUrl;
	private static String baseBoardUrl;
	private static String baseInviteUrl;
	private static String baseShareUrl;
	private static String baseNotificationUrl;
	private static String baseSecurityUrl;
	private static String baseFaqUrl;
	private static String baseInfoUrl;
	private static String baseFilePlaybackUrl;
	private static String baseDownloadUrl;
	/**
	 * Full page addresses, returned as they are; setters may replace them, and initDefaultUrls
	 * stores whatever values they hold at that moment under the page preference keys.
	 */
	private static String upgradePageUrl="https://www.telco.example/";
	private static String subscriptionPageUrl="https://www.telco.example/";
	private static String policyPageUrl="https://static.filevault.example/privacypolicy.html";
	private static String termsPageUrl="https://static.filevault.example/tos.html";
	private static String licensesPageUrl="https://static.filevault.example/licenses.html";
	private static String promotionsPageUrl="https://static.storagehub.example/promotions.html";
	public static final String REFERRAL_DEEPLINK_URL = "cloud://storagehub.example/referral";
	public static final String IDAM_APP_NAME = "IDAM_APP_NAME_PLACEHOLDER";

	private static String freeupHowItWorksPageUrl="https://static.storagehub.example/howfreeupspaceworks.html";
	private static String referralTermsPageUrl="https://static.storagehub.example/referandearn.html";
	private static String welcomeUserPageUrl="https://static.storagehub.example/homescreen/getstartedwithjiocloud.html";
	private static String idamForgotPasswordPageUrl="https://signup.telco.example/Signup/portal/forgotPassword.jspx";
	private static String migrationInfoPageUrl="http://static.filevault.example/migration/index.html";

	private static String jioDriveWebsitePageUrl="https://book.filevault.example/web/";
	private static String jioDriveWhatsNewPageUrl="http://static.storagehub.example/info/info.html";

	/**
	 * Path suffixes appended to a base by the getters below; a path that already carries a query
	 * string needs an ampersand for any further parameter.
	 */
	private static String notificationRegistrationPath = "/security/devices/registration";
	private static String sendOtpPath = "/security/users/otp/send";
	private static String verifyOtpPath = "/security/users/otp/verify";
	private static String uploadSinglePath = "/files";
	private static String chunkInitiatePath = "/files/chunked/initiate";
	/**
	 * Returned with %s intact; the caller formats the upload id in, e.g. id 42 gives
	 * /files/chunked?uploadId=42.
	 */
	private static String chunkUploadPath = "/files/chunked?uploadId=%s";
	private static String deltaSyncPath="/nms/sync/delta";
	private static String shareLinksPath = "/share/links";
	private static String meetingLinksPath = "/share/meeting/links";
	private static String verifyEmailPath = "/security/users/emaillink/send";
	private static String contactsVerificationPath = "/security/users/contacts/verification";
	/**
	 * Like nmsMetadataInfoPath, this is returned unformatted, and the caller fills %s with
	 * String.format.
	 */
	private static String nmsFileDeletePath="/nms/files/%s";
	private static String userProfilePath = "/security/users";
	private static String nmsFoldersPath = "/nms/folders";
	/**
	 * Static fields initialize in declaration order, so userProfilePath is already set here and
	 * this reads /security/users/profile/photo.
	 */
	private static String profilePhotoPath = userProfilePath + "/profile/photo";
	private static String migrationPath = "/users/migration";
	private static String notificationsPath = "/notifications";
	private static String notificationsSeenPath = "/notifications/seen";
	private static String restoreMappingDevicePath = "/amiko/restore/mapping/device";
	private static String nmsMetadataPath="/nms/metadata";
	private static String nmsMetadataV1Path = "/nms/metadata/1.0";
	private static String nmsMetadataInfoPath="/nms/metadata/%s/info";
	private static String versionPath = "/app/version?os=android";
	private static String appSettingsPath = "/app/settings?os=android";
	/**
	 * Null until initDefaultUrls or setWebTrashUrl assigns it; getWebTrashUrl falls back to
	 * baseUrl while it is null.
	 */
	private static String webTrashUrl = null;
	private static String referralCodePath = "/referralcode";
	private static String validatePath = "/validate";
	private static String qrCodeValidatePath = "/security/qrcode/validate";
	private static String referralPath = "/referral";
	private static String referralCodeValidatePath = "/referralcode/validate";
	private static String meetingTrashPath = "/nms/meeting/trash";
	/**
	 * The link code replaces %s, and the paging and sort parameters follow with ampersands;
	 * getSharedLinkDetailsUrl may add folderKey the same way.
	 */
	private static String publicSharePathFormat = "/public/share/%s&limit=100&sort=-updatedDate";
	private static String publicBoardSharePathFormat = "/public/boards/share/%s";
	/**
	 * Filled by String.format in getHomeScreenCardUrl, and webPromotionsPathFormat in
	 * getWebPromotionsUrl; both put the result after baseSecurityUrl.
	 */
	private static String homeCardsPathFormat = "/security/homecards?os=android&version=%s";
	private static String webPromotionsPathFormat = "/security/nonce?type=%s";

	/**
	 * Set to true near the end of reUpdateUrls and never reset in this class; the early return in
	 * its preference fallback leaves it unchanged.
	 */
	public static boolean isRefreshDone = false;

	private static String stbPinPath = "/security/users/pin";
	private static String deviceContentPath = "/devicecontent";
	private static String backupSettingsPath = "/backupsettings";

	/**
	 * Written only inside the class lock in getInstance; volatile makes the assigned instance
	 * visible to threads that read it afterwards.
	 */
	private static volatile AppUrls instance = null;

	/**
	 * Seeds defaults only when no current endpoint key is stored. Otherwise the static bases keep
	 * their earlier values, which on a fresh process are null apart from baseMessageUrl, until
	 * reUpdateUrls or the setters assign them.
	 */
	private AppUrls(Context context) {
		this.context = context;
		if (AMPreferences.getString(context, "com.rjil.cloud.tej.CURR_END_POINT", null) == null) {
			initDefaultUrls(context);
		}
	}

	/**
	 * Points every service base at the build's storage host over https and records each under its
	 * preference key, so the reUpdateUrls fallback can restore them later. The contact base is set
	 * to an empty string. The page URLs are stored from their current field values, which a setter
	 * may already have changed.
	 */
	private void initDefaultUrls(Context context){

		baseUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_URL_PREF, baseUrl);

		contactBaseUrl = "";
		AMPreferences.putString(context, CONTACT_BASE_URL_PREF, contactBaseUrl);

		baseWebUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_WEB_URL_PREF, baseWebUrl);

		baseUploadUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_UPLOAD_URL_PREF, baseUploadUrl);

		baseBoardUploadUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_BOARD_UPLOAD_URL_PREF, baseBoardUploadUrl);

		baseAutoUploadUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_AUTO_UPLOAD_URL_PREF, baseAutoUploadUrl);

		basePublicUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_PUBLIC_URL_PREF, basePublicUrl);

		baseNmsUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_NMS_URL_PREF, baseNmsUrl);

		baseBoardUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_BOARD_URL_PREF, baseBoardUrl);

		baseInviteUrl ="https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_INVITE_URL_PREF, baseInviteUrl);

		baseShareUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_SHARE_URL_PREF, baseShareUrl);

		baseNotificationUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_NOTIFICATION_URL_PREF, baseNotificationUrl);

		baseSecurityUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_SECURITY_URL_PREF, baseSecurityUrl);

		baseFaqUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_FAQ_URL_PREF, baseFaqUrl);

		baseInfoUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_INFO_URL_PREF, baseInfoUrl);

		baseFilePlaybackUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_FILE_PLAYBACK_URL_PREF, baseFilePlaybackUrl);

		baseDownloadUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_DOWNLOAD_URL_PREF, baseDownloadUrl);

		// Computed here because baseUrl has only now been given a value.
		webTrashUrl = baseUrl + "/#/trash";
		AMPreferences.putString(context, WEB_TRASH_URL_PREF, webTrashUrl);

		baseMessageUrl = "https://" + BuildConfig.STORAGE_HOST;
		AMPreferences.putString(context, BASE_MESSAGE_URL_PREF, baseMessageUrl);

		AMPreferences.putString(context, UPGRADE_STORAGE_URL_PREF, upgradePageUrl);
		AMPreferences.putString(context, SUBSCRIPTION_URL_PREF, subscriptionPageUrl);
		AMPreferences.putString(context, POLICY_URL_PREF, policyPageUrl);
		AMPreferences.putString(context, TERMS_URL_PREF, termsPageUrl);
		AMPreferences.putString(context, LICENSES_URL_PREF, licensesPageUrl);
		AMPreferences.putString(context, PROMOTIONS_FAQ_URL_PREF, promotionsPageUrl);
	}

	/**
	 * Lazily creates the single instance under the class lock. The context from the first call is
	 * the one kept, and later contexts are ignored. Every call takes the lock, even after instance
	 * is set.
	 */
	public static AppUrls getInstance(Context context) {
		synchronized (AppUrls.class) {
			if (instance == null) {
				instance = new AppUrls(context);
			}
		}
		return instance;

	}


	@Override
	public String getVersionUrl() {
		return getBasePublicUrl() + versionPath;
	}

	@Override
	public String getAddFolderUrl() {
		return getBaseNmsUrl() + nmsFoldersPath;
	}

	/**
	 * Also the prefix for the referral code, device content and backup settings URLs, so a change
	 * to userProfilePath moves all of them.
	 */
	@Override
	public String getUserProfileUrl() {
		return getBaseSecurityUrl() + userProfilePath;
	}

	@Override
	public String getAllNotificationsUrl() {
		return getBaseNotificationUrl() + notificationsPath;
	}

	/**
	 * Resolves to the security base plus the contacts verification path, not the user profile
	 * path.
	 */
	@Override
	public String getUpdateUserProfileUrl() {
		return getBaseSecurityUrl() + contactsVerificationPath;
	}

	/**
	 * @return URL to get the all files
     */
	@Override
	public String getGetAllFilesUrl(){
		return getBaseNmsUrl()+FILE_GET_ALL;
	}

	@Override
	public String updateCopyContactMapping() {
		String CAB_ADD_DEVICE_MAPPING = "/amiko/cab/addDeviceMapping";
		return getBaseContactUrl() + CAB_ADD_DEVICE_MAPPING;
	}

	@Override
	public String updateLastCabViewTime() {
		String CAB_ACTIVITY_LOG = "/amiko/cab/activityLog";
		return getBaseContactUrl() + CAB_ACTIVITY_LOG;
	}

	@Override
	public String getMergeContact() {
		String MERGE_CONTACT = "/amiko/backup/contacts";
		return getBaseContactUrl() + MERGE_CONTACT;
	}

	@Override
	public String getDiscardSuggestion() {
		String DISCARD_SUGGESTION = "/amiko/merge/discardSuggestion";
		return getBaseContactUrl() + DISCARD_SUGGESTION;
	}

	/**
	 * The dedupid=%s placeholder is left in the result; the caller must format it.
	 */
	@Override
	public String getMergeSuggestion() {
		String MERGE_SUGGESTION = "/amiko/merge/mergeSuggestion?dedupid=%s";
		return getBaseContactUrl() + MERGE_SUGGESTION;
	}

	@Override
	public String getUpdateRestoreTimeUrl() {
		String UPDATE_RESTORE_TIME_URL = "/amiko/restore/activityLog";
		return getBaseContactUrl() + UPDATE_RESTORE_TIME_URL;
	}

	/**
	 * Same path as getRestoreTime, so both methods return the same string.
	 */
	@Override
	public String getLastSuccessfulRestoreTimeUrl() {
		String LAST_SUCCESSFULL_RESTOTRE_TIME_URL = "/amiko/restore/lastSuccessTime";
		return getBaseContactUrl() + LAST_SUCCESSFULL_RESTOTRE_TIME_URL;
	}

	/**
	 * Full URL built from LOGOUT_URL; the LOGOUT event constant is keyed by the bare path, so
	 * looking up this full string does not reach that constant.
	 */
	@Override
	public String getLogoutUrl() {
		return getBaseSecurityUrl() + LOGOUT_URL;
	}

	@Override
	public String getSendOtpUrl() {
		return getBaseSecurityUrl() + sendOtpPath;
	}

	/**
	 * Reads the baseSecurityUrl field directly, which holds the same value that getBaseSecurityUrl
	 * returns.
	 */
	@Override
	public String getLoginWithOtpUrl() {
		String LOGIN_WITH_OTP_URL = "/account/otp/login";
		return baseSecurityUrl + LOGIN_WITH_OTP_URL;
	}

	/**
	 * Uses the baseUrl field; while it is still null, Java string concatenation makes the result
	 * start with the text null.
	 */
	@Override
	public String getRecoveryAccountUrl() {
		String RECOVERY_ACCOUNT = "/security/accountrecover";
		return baseUrl + RECOVERY_ACCOUNT;
	}

	@Override
	public String getSendOtpForAccountRecovery() {
		String SEND_OTP_FOR_RECOVERY_URL = "/security/accountrecover/sendotp";
		return baseUrl + SEND_OTP_FOR_RECOVERY_URL;
	}

	@Override
	public String getValidateOtpMapAccountUrl() {
		String VALIDATE_OTP_MAPACCOUNT_URL = "/security/accountrecover/validateotp";
		return baseUrl + VALIDATE_OTP_MAPACCOUNT_URL;
	}

	@Override
	public String getTroubleLoginUrl() {
		String TROUBLE_LOGIN_URL = "/account/trouble/login";
		return baseUrl + TROUBLE_LOGIN_URL;
	}

	@Override
	public String getSendOtpUrlForLogin() {
		String SEND_OTP_FOR_LOGIN_URL = "/account/login/otp/send";
		return baseUrl + SEND_OTP_FOR_LOGIN_URL;
	}

	@Override
	public String getVerifyOtpUrl() {
		return getBaseSecurityUrl() + verifyOtpPath;
	}

	@Override
	public String getUploadSingleFileUrl(boolean isAutoUpload, boolean isBoard) {
		if (isBoard)
			return getBaseBoardUploadUrl() + uploadSinglePath;
		else if (isAutoUpload)
			return getBaseAutoUploadUrl() + uploadSinglePath;
		return getBaseUploadUrl() + uploadSinglePath;
	}

	@Override
	public String getUploadChunkInitiateUrl(boolean isAutoUpload, boolean isBoard) {
		if (isBoard)
			return getBaseBoardUploadUrl() + chunkInitiatePath;
		else if (isAutoUpload)
			return getBaseAutoUploadUrl() + chunkInitiatePath;
		return getBaseUploadUrl() + chunkInitiatePath;
	}

	/**
	 * Same branch order as the other upload getters; the result still ends in uploadId=%s, which
	 * the caller fills.
	 */
	@Override
	public String getUploadChunkUrl(boolean isAutoUpload, boolean isBoard) {
		if (isBoard)
            return getBaseBoardUploadUrl() + chunkUploadPath;
        else if (isAutoUpload)
            return getBaseAutoUploadUrl() + chunkUploadPath;
        return getBaseUploadUrl() + chunkUploadPath;
	}

	/**
	 * Differs from getNewFileBatchUdateUrl only by the /1.0 suffix, and registerEventMappings maps
	 * the two to separate events.
	 */
	@Override
	public String getFileBatchUdateUrl() {
		return getBaseNmsUrl() + nmsMetadataPath;
	}
	@Override
	public String getNewFileBatchUdateUrl() {
		return getBaseNmsUrl() + nmsMetadataV1Path;
	}

	@Override
	public String getFileDeltaSyncUrl(){
		return getBaseNmsUrl()+deltaSyncPath;
	}

	/**
	 * Same string as getAllNotificationsUrl, so a lookup of either finds NOTIFICATIONS_UPDATE
	 * after registration.
	 */
	@Override
	public String getNotificationUpdateUrl() {

		return getAllNotificationsUrl();
	}

	@Override
	public String getNotificationRefreshRegistrationUrl() {
		return getBaseSecurityUrl() + notificationRegistrationPath;
	}

	/**
	 * The fixed query asks for active contacts from a nextPageDate at the start of the Unix epoch;
	 * the query literal contains a space.
	 */
	@Override
	public String getCABUrl() {
		String CAB_URL = "/amiko/cab/allcontacts?nextPageDate=1970-01-01 12:00:00.000000&onlyActive=true";
		return getBaseContactUrl() + CAB_URL;
	}

	@Override
	public String getProfileUploadUrl() {
		String PROFILE_UPLOAD_URL = "/amiko/backup/contacts/photo";
		return getBaseContactUrl() + PROFILE_UPLOAD_URL;
	}

	@Override
	public String getEmptyTrashUrl() {
		String EMPTY_TRASH_URL = "/amiko/trash/empty";
		return getBaseContactUrl() + EMPTY_TRASH_URL;
	}

	@Override
	public String getTrashCanUrl() {
		String TRASH_CAN_URL = "/amiko/trash/contacts";
		return getBaseContactUrl() + TRASH_CAN_URL;
	}
	
	@Override
	public String getDeleteContactTrashUrl() {
		String DELETE_CONTACT_TRASH_URL = "/amiko/trash/contacts/delete";
		return getBaseContactUrl() + DELETE_CONTACT_TRASH_URL;
	}

	@Override
	public String getRestoreContactTrashUrl() {
		String RESTORE_CONTACT_TRASH_URL = "/amiko/trash/restore";
		return getBaseContactUrl() + RESTORE_CONTACT_TRASH_URL;
	}

	@Override
	public String getRestoreContactUrl() {
		String RESTORE_CONTACT_URL = "/amiko/restore/contacts?nextPageDate=1970-01-01 12:00:00.000000&onlyActive=true";
		return getBaseContactUrl() + RESTORE_CONTACT_URL;
	}

	public String getWelcomeUserPageUrl() {
		String s = welcomeUserPageUrl;
		return s;
	}

	/**
	 * Reads the contactBaseUrl field rather than getBaseContactUrl; while that field is null,
	 * concatenation puts the text null in front of the path.
	 */
	@Override
	public String getContactCopiedToNative() {
		String CONTACT_COPIED_TO_NATIVE_URL = "/amiko/restore/copycontacts";
		return AppUrls.this.contactBaseUrl + CONTACT_COPIED_TO_NATIVE_URL;
	}

	/**
	 * Uses the root base with an NMS path, not the NMS base.
	 */
	@Override
	public String getDeleteObjectForMeetingUrl(){
		return  getBaseUrl() + meetingTrashPath;
	}

	@Override
	public String getPublicLinkForFileUrl() {
		return getBaseShareUrl() + shareLinksPath;
	}

	@Override
	public String getPublicLinkForLorlaNiaFileUrl() {
		return getBaseShareUrl() + meetingLinksPath;
	}

	@Override
	public String getVerifyEmailUrl() {
		return getBaseSecurityUrl() + verifyEmailPath;
	}

	@Override
	public String getRestoreSuccess() {
		return getBaseContactUrl() + restoreMappingDevicePath;
	}

	@Override
	public String getRestoreTime() {
		String GET_RESTORE_TIME_URL = "/amiko/restore/lastSuccessTime";
		return getBaseContactUrl() + GET_RESTORE_TIME_URL;
	}

	@Override
	public String getMergedContact() {
		String MERGE_CONTACT_GET = "/amiko/merge/vcard";
		return getBaseContactUrl() + MERGE_CONTACT_GET;
	}

	/**
	 * Same direct field read as getContactCopiedToNative; getDeleteAll and getMergeAll build their
	 * URLs the same way.
	 */
	@Override
	public String getDiscardAll() {
		String DISCARD_ALL = "/amiko/merge/discard/all";
		return AppUrls.this.contactBaseUrl + DISCARD_ALL;
	}

	@Override
	public String getDeleteAll() {
		String DISCARD_ALL = "/amiko/cab/delete";
		return AppUrls.this.contactBaseUrl + DISCARD_ALL;
	}

	@Override
	public String getMergeAll() {
		String MERGE_ALL = "/amiko/merge/all";
		return AppUrls.this.contactBaseUrl + MERGE_ALL;
	}

	@Override
	public String getBackupUrl() {
		String BACKUP_CONTACT = "/amiko/backup/contacts";
		return getBaseContactUrl() + BACKUP_CONTACT;
	}

	@Override
	public String getBackupTimeDeviceUrl() {
		String BACKUP_TIME_DEVICE = "/amiko/backup/contacts/lastbackup/device";
		return getBaseContactUrl() + BACKUP_TIME_DEVICE;
	}

	@Override
	public String getBackupTimeAccountUrl() {
		String BACKUP_TIME_ACCOUNT = "/amiko/backup/contacts/lastbackup/userid";
		return getBaseContactUrl() + BACKUP_TIME_ACCOUNT;
	}

	@Override
	public String getDeviceAccountsUrl() {
		String DEVICE_ACCOUNTS_URL = "/security/device/accounts";
		return getBaseSecurityUrl() + DEVICE_ACCOUNTS_URL;
	}

	@Override
	public String getStbPinSetUrl() {
		return getBaseSecurityUrl() + stbPinPath;
	}

	/**
	 * Built on the root base, not the NMS or security base.
	 */
	@Override
	public String getMigrationUrl() {
		return getBaseUrl() + migrationPath;
	}

	/**
	 * The NMS base plus /nms/files/%s; the caller formats the file id in.
	 */
	@Override
	public String getFileDeleteUrl(){
		return getBaseNmsUrl() + nmsFileDeletePath;
	}

	/**
	 * The NMS base plus /nms/metadata/%s/info; the caller fills %s.
	 */
	@Override
	public String getMetadataUrl(){
		return getBaseNmsUrl() + nmsMetadataInfoPath;
	}

	@Override
	public String getCardContentUrl() {
		String CARD_CONTENT_URL = "/security/cardcontent?os=android";
		return baseSecurityUrl + CARD_CONTENT_URL;
	}

    /**
     * Uses the app settings path on the public base; backupSettingsPath is used instead by
     * getBackupSettingsUploadUrl.
     */
    @Override
    public String getBackupSettingUrl() {
        return getBasePublicUrl() + appSettingsPath;
    }

    @Override
    public String getReferralCodeUrl() {
        return getUserProfileUrl() + referralCodePath;
    }

    @Override
    public String getReferralValidationUrl() {
        return getReferralCodeUrl() + validatePath;
    }

	@Override
	public String getValidateQRCodeUrl(){return getBaseSecurityUrl() + qrCodeValidatePath;}

    @Override
    public String getReferralRedirectUrl() {
        return getBaseWebUrl() + referralPath;
    }

    @Override
    public String getReferralTermsAndConditionsUrl() {
		return referralTermsPageUrl;
    }

    @Override
    public String getUpgradeUrl() {
		return upgradePageUrl;
    }

	@Override
	public String getSubscriptionUrl() {
		return subscriptionPageUrl;
	}

	/**
	 * Same path as stbPinPath, but on the root base rather than the security base used by
	 * getStbPinSetUrl.
	 */
	@Override
    public String getAppLockPinUrl() {
        return baseUrl + "/security/users/pin";
    }

    @Override
    public String getMigrationInfoUrl() {
		return migrationInfoPageUrl;
    }

    @Override
    public String getIdamForgotPasswordLink() {
		return idamForgotPasswordPageUrl;
    }

    @Override
    public String getIDAMAppName() {
		return IDAM_APP_NAME;
    }

	@Override
	public String getDeDupeAndMergeUrl() {
		String DISCARD_ALL = "/amiko/merge/deDupeSummary";
		return getBaseContactUrl() + DISCARD_ALL;
	}

	@Override
	public String getContactSnapshotDataUrl() {
		String RESTORE_SUCCESS_URL = "/amiko/restore/snapshotSummary";
		return getBaseContactUrl() + RESTORE_SUCCESS_URL;
	}

	@Override
	public String getNotificationUpdateSeenTimeUrl() {
		return getBaseNotificationUrl() + notificationsSeenPath;
	}

	@Override
	public String getJioDriveWhatsNewUrl() {
		return jioDriveWhatsNewPageUrl;
	}

	@Override
	public String getJiodriveWebsiteUrl() {
		return jioDriveWebsitePageUrl;
	}

	@Override
	public String getPolicyUrl() {
		return policyPageUrl;
	}

	@Override
	public String getTermsUrl() {
		return termsPageUrl;
	}

	@Override
	public String getLicensesUrl() {
		return licensesPageUrl;
	}

	@Override
	public String getPromotionFAQUrl() {
		return promotionsPageUrl;
	}

	@Override
	public String getFreeupHowItWorksUrl() {
		return freeupHowItWorksPageUrl;
	}

	/**
	 * The key is put into type=%s by String.format, with no URL encoding; e.g. key promo gives the
	 * security base plus /security/nonce?type=promo.
	 */
	@Override
	public String getWebPromotionsUrl(String key) {
		return baseSecurityUrl + String.format(webPromotionsPathFormat,key);
	}

	@Override
	public String getBaseUrl() {
		return baseUrl;
	}

	@Override
	public String getBaseContactUrl() {
		return "";
	}

	@Override
	public String getBaseWebUrl() {
		return baseWebUrl;
	}

	/**
	 * Appends /autoupload on every call, so setBaseAutoUploadUrl must get the base without that
	 * segment, or the segment appears twice.
	 */
	@Override
	public String getBaseAutoUploadUrl() {
		return baseAutoUploadUrl+"/autoupload";
	}

	@Override
	public String getBaseDownloadUrl() {
		return baseDownloadUrl;
	}

	@Override
	public String getBaseNmsUrl() {
		return baseNmsUrl;
	}

	@Override
	public String getBaseSecurityUrl() {
		return baseSecurityUrl;
	}

	@Override
	public String getBaseNotificationUrl() {
		return baseNotificationUrl;
	}

	@Override
	public String getBaseShareUrl() {
		return baseShareUrl;
	}

	/**
	 * Appends /upload on each call; setBaseBoardUploadUrl takes the base without it.
	 */
	@Override
	public String getBaseBoardUploadUrl() {
		return baseBoardUploadUrl+"/upload";
	}

	/**
	 * Appends /upload on each call; setUploadUrl takes the base without it.
	 */
	@Override
	public String getBaseUploadUrl() {
		return baseUploadUrl+"/upload";
	}

	@Override
	public String getBaseInviteUrl() {
		return baseInviteUrl;
	}

	@Override
	public String getBaseBoardUrl() {
		return baseBoardUrl;
	}

	@Override
	public String getBasePublicUrl() {
		return basePublicUrl;
	}

	@Override
	public String getBaseMessageUrl() {
		return baseMessageUrl;
	}

	@Override
	public String getBaseFaqUrl() {
		return baseFaqUrl;
	}

	@Override
	public String getBaseFilePlaybackUrl() {
		return getBaseSecurityUrl();
	}

	@Override
	public String getBaseInfoUrl() {
		return baseInfoUrl;
	}

	@Override
	public String getUpdateProfilePicUrl() {
		return profilePhotoPath;
	}

	/**
	 * version is formatted as a decimal int, e.g. 3 gives the security base plus
	 * /security/homecards?os=android&version=3.
	 */
	@Override
	public String getHomeScreenCardUrl(int version) {
		return baseSecurityUrl + String.format(homeCardsPathFormat, version);
	}

	/**
	 * Public links use the root base with the paging query and append folderKey when folderID is
	 * not null; board links use the board base and ignore folderID. Example: code AB, folder F1,
	 * public gives baseUrl + /public/share/AB&limit=100&sort=-updatedDate&folderKey=F1; not public
	 * gives baseBoardUrl + /public/boards/share/AB.
	 */
	@Override
	public String getSharedLinkDetailsUrl(String linkCode, String folderID, boolean isPublic) {

		String link;
		if(isPublic){
			link = baseUrl+String.format(publicSharePathFormat,linkCode);
			if (folderID != null){
				return link + "&folderKey=" + folderID;
			}
		}else{
			link = baseBoardUrl+String.format(publicBoardSharePathFormat,linkCode);
		}

		return link;
	}

	@Override
	public String getDeviceContentInfoUrl() {
		return getUserProfileUrl() + deviceContentPath;
	}

	@Override
	public String getBackupSettingsUploadUrl() {
		return getUserProfileUrl() + backupSettingsPath;
	}

	/**
	 * The parameter shadows the static baseUrl field and serves only as the lookup key. It must
	 * equal a stored string exactly, query included, so a formatted or otherwise altered URL
	 * returns an empty string.
	 */
	@Override
	public String getEventForUrl(String baseUrl) {
		return AppUrls.EventMapping.contains(baseUrl, this.context);
	}

	@Override
	public String getWebTrashUrl() {
		return webTrashUrl == null ? getBaseUrl() + "/#/trash" : webTrashUrl;
	}

	/**
	 * Same /security/nonce path that getWebPromotionsUrl uses, here without the type parameter.
	 */
	@Override
	public String getWebTrashApiUrl() {
		return getBaseSecurityUrl()+TRASH_URL;
	}

	@Override
	public void setSubscriptionUrl(String url) {
		subscriptionPageUrl=url;
	}

	/**
	 * Like the other setters, this writes a static field shared by every caller. URLs already
	 * registered in EventMapping keep the old strings until reUpdateUrls runs again.
	 */
	@Override
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@Override
	public void setContactBaseUrl(String baseUrl) {
		this.contactBaseUrl = "";
	}

	@Override
	public void setBaseWebUrl(String baseWebUrl) {
		this.baseWebUrl = baseWebUrl;
	}

	@Override
	public void setUploadUrl(String uploadUrl) {
		this.baseUploadUrl = uploadUrl;
	}

	@Override
	public void setBaseAutoUploadUrl(String url) {
		this.baseAutoUploadUrl = url;
	}

	@Override
	public void setBaseBoardUploadUrl(String url) { this.baseBoardUploadUrl = url; }

	@Override
	public void setBasePublicUrl(String basePublicUrl) {
		this.basePublicUrl = basePublicUrl;
	}

	@Override
	public void setBaseNmsUrl(String url) {
		this.baseNmsUrl = url;
	}

	@Override
	public void setBaseBoardUrl(String url) {
		this.baseBoardUrl = url;
	}

	@Override
	public void setBaseInviteUrl(String url){
		this.baseInviteUrl = url;
	}

	@Override
	public void setBaseShareUrl(String baseShareUrl) {
		this.baseShareUrl = baseShareUrl;
	}

	@Override
	public void setBaseNotificationUrl(String baseNotificationUrl) {
		this.baseNotificationUrl = baseNotificationUrl;
	}

	public void setBaseSecurityUrl(String url) {
		this.baseSecurityUrl = url;
	}

	@Override
	public void setLicensesUrl(String url) {
		this.licensesPageUrl = url;
	}

	@Override
	public void setPolicyUrl(String url) {
		this.policyPageUrl = url;
	}

	@Override
	public void setTermsUrl(String url) {
		this.termsPageUrl = url;
	}

	@Override
	public void setUpgradeUrl(String url) {
		this.upgradePageUrl = url;
	}

	@Override
	public void setPromotionFAQUrl(String url) {
		this.promotionsPageUrl = url;
	}

	@Override
	public void setWebTrashUrl(String url) {
		webTrashUrl = url;
	}

	@Override
	public void setBaseMessageUrl(String url) {
		this.baseMessageUrl = url;
	}

	@Override
	public void setBaseFaqUrl(String url) {
		this.baseFaqUrl = url;
	}

	@Override
	public void setBaseFilePlaybackUrl(String url) {
		this.baseFilePlaybackUrl = url;
	}

	@Override
	public void setBaseInfoUrl(String url) {
		this.baseInfoUrl = url;
	}

	@Override
	public void setBaseDownloadUrl(String url) {
		this.baseDownloadUrl = url;
	}

	/**
	 * Reloads the bases in three stages: defaults or endpoint JSON, then a per-key fallback from
	 * preferences, then event registration. The current endpoint name is read first, then the JSON
	 * stored under that name.
	 */
	public void reUpdateUrls(Context context) {
	    String endPoint = AMPreferences.getString(context, "com.rjil.cloud.tej.CURR_END_POINT");
		// Defaults are used both when no endpoint is recorded and when the recorded endpoint has
		// no JSON stored under its name.
		if(endPoint == null || AMPreferences.getString(context, endPoint) == null){
			initDefaultUrls(context);
		}else {
			try {
				JSONObject json = null;
				// On JSONException the error is printed, the bases keep their previous values, and
				// control goes on to the fallback check.
				json = new JSONObject(AMPreferences.getString(context, endPoint));
				ParserUtil.parseAndSetUrls(json,context);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The fallback runs only when the root base is still null or empty after the step above
		// and a non-empty BASE_URL preference exists; it copies each stored URL back through its
		// setter.
		if ((TextUtils.isEmpty(getBaseUrl())) && (!TextUtils.isEmpty(AMPreferences.getString(context,BASE_URL_PREF)))) {
			try {
				String baseUrlVal = AMPreferences.getString(context, BASE_URL_PREF);
				// A stored value containing the text null counts as absent. This return leaves the
				// whole method, so on that path isRefreshDone is not set and registerEventMappings
				// does not run.
				if(baseUrlVal==null||baseUrlVal.isEmpty()||baseUrlVal.contains("null"))
					return;
				setBaseUrl(baseUrlVal);
				String baseWebUrlVal = AMPreferences.getString(context, BASE_WEB_URL_PREF);
				// Each remaining URL is applied only when its stored value is non-null and
				// non-empty; otherwise the field keeps its current value.
				if(baseWebUrlVal!=null&&!baseWebUrlVal.isEmpty())
					setBaseWebUrl(baseWebUrlVal);
				String basePublicUrlVal = AMPreferences.getString(context, BASE_PUBLIC_URL_PREF);
				if(basePublicUrlVal!=null&&!basePublicUrlVal.isEmpty())
					setBasePublicUrl(basePublicUrlVal);
				String uploadUrlVal = AMPreferences.getString(context, BASE_UPLOAD_URL_PREF);
				if(uploadUrlVal!=null&&!uploadUrlVal.isEmpty())
					setUploadUrl(uploadUrlVal);
				String webTrash = AMPreferences.getString(context, WEB_TRASH_URL_PREF);
				if(webTrash!=null&&!webTrash.isEmpty())
					setWebTrashUrl(webTrash);
				String upgradePageUrl = AMPreferences.getString(context, UPGRADE_STORAGE_URL_PREF);
				if(upgradePageUrl!=null&&!upgradePageUrl.isEmpty())
					setUpgradeUrl(upgradePageUrl);
				String messageUrl = AMPreferences.getString(context, BASE_MESSAGE_URL_PREF);
				if(messageUrl!=null&&!messageUrl.isEmpty())
					setBaseMessageUrl(messageUrl);
				AMPreferences.getString(context, BASE_NMS_URL_PREF);
				String contactBaseUrlVal = AMPreferences.getString(context, CONTACT_BASE_URL_PREF);
				if(contactBaseUrlVal!=null&&!contactBaseUrlVal.isEmpty())
					setContactBaseUrl(contactBaseUrlVal);
				String baseAutoUploadUrlVal = AMPreferences.getString(context, BASE_AUTO_UPLOAD_URL_PREF);
				if(baseAutoUploadUrlVal!=null&&!baseAutoUploadUrlVal.isEmpty())
					setBaseAutoUploadUrl(baseAutoUploadUrlVal);
				String baseBoardUploadUrlVal = AMPreferences.getString(context,BASE_BOARD_UPLOAD_URL_PREF);
				if(baseBoardUploadUrlVal!=null&&!baseBoardUploadUrlVal.isEmpty())
					setBaseBoardUploadUrl(baseBoardUploadUrlVal);
				String policyUrlVal = AMPreferences.getString(context, POLICY_URL_PREF);
				if(policyUrlVal!=null&&!policyUrlVal.isEmpty())
					setPolicyUrl(policyUrlVal);
				String termsUrlVal = AMPreferences.getString(context, TERMS_URL_PREF);
				if(termsUrlVal!=null&&!termsUrlVal.isEmpty())
					setTermsUrl(termsUrlVal);
				String licensesUrlVal = AMPreferences.getString(context, LICENSES_URL_PREF);
				if(licensesUrlVal!=null&&!licensesUrlVal.isEmpty())
					setLicensesUrl(licensesUrlVal);
				String contactBaseUrl = AMPreferences.getString(context, CONTACT_BASE_URL_PREF);
				if (contactBaseUrl!=null&&!contactBaseUrl.isEmpty())
					setContactBaseUrl(contactBaseUrl);
				String nmsBaseUrl = AMPreferences.getString(context, BASE_NMS_URL_PREF);
				if (nmsBaseUrl!=null&&!nmsBaseUrl.isEmpty())
					setBaseNmsUrl(nmsBaseUrl);
				String boardBaseUrl = AMPreferences.getString(context, BASE_BOARD_URL_PREF);
				if (boardBaseUrl!=null&&!boardBaseUrl.isEmpty())
					setBaseBoardUrl(boardBaseUrl);
				String inviteBaseUrl = AMPreferences.getString(context, BASE_INVITE_URL_PREF);
				if (inviteBaseUrl!=null&&!inviteBaseUrl.isEmpty())
					setBaseInviteUrl(inviteBaseUrl);
				String shareBaseUrl = AMPreferences.getString(context, BASE_SHARE_URL_PREF);
				if (shareBaseUrl!=null&&!shareBaseUrl.isEmpty())
					setBaseShareUrl(shareBaseUrl);
				String setBaseNotificationUrl = AMPreferences.getString(context, BASE_NOTIFICATION_URL_PREF);
				if (setBaseNotificationUrl!=null&&!setBaseNotificationUrl.isEmpty())
					setBaseNotificationUrl(setBaseNotificationUrl);
				String securityBaseUrl = AMPreferences.getString(context, BASE_SECURITY_URL_PREF);
				if (securityBaseUrl!=null&&!securityBaseUrl.isEmpty())
					setBaseSecurityUrl(securityBaseUrl);
				String faqBaseUrl = AMPreferences.getString(context, BASE_FAQ_URL_PREF);
				if (faqBaseUrl!=null&&!faqBaseUrl.isEmpty())
					setBaseFaqUrl(faqBaseUrl);
				String promoteFaqBaseUrl = AMPreferences.getString(context, PROMOTIONS_FAQ_URL_PREF);
				if (promoteFaqBaseUrl!=null&&!promoteFaqBaseUrl.isEmpty())
					setPromotionFAQUrl(promoteFaqBaseUrl);
				String infoBaseUrl = AMPreferences.getString(context, BASE_INFO_URL_PREF);
				if (infoBaseUrl!=null&&!infoBaseUrl.isEmpty())
					setBaseInfoUrl(infoBaseUrl);
				String filePlaybackUrl = AMPreferences.getString(context, BASE_FILE_PLAYBACK_URL_PREF);
				if (filePlaybackUrl!=null&&!filePlaybackUrl.isEmpty())
					setBaseFilePlaybackUrl(filePlaybackUrl);
				String downloadUrl = AMPreferences.getString(context, BASE_DOWNLOAD_URL_PREF);
				if (downloadUrl!=null&&!downloadUrl.isEmpty())
					setBaseDownloadUrl(downloadUrl);

				// Runs only in the fallback, after the bases have been restored; the callback's
				// showNotification does nothing.
				JioDriveAPI.updateBackupSetting(context,new IAMSettingManager.Implementor() {
					@Override
					public void showNotification() {

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached on every path except the early return in the fallback.
		isRefreshDone = true;
		registerEventMappings();
	}

	/**
	 * Keys are the full strings the getters return at this moment, so this must run after the
	 * bases are set; a base changed later by a setter leaves stale keys until the next refresh.
	 * Where two getters return equal strings, the later put decides the event name. addMap then
	 * replaces the whole table, dropping entries from earlier calls.
	 */
	private void registerEventMappings() {
		HashMap<String,String> map = new HashMap<String,String>();
		map.put(getMergedContact(), "AMIKO_MERGE_VCARD_GET");
		map.put(getAddFolderUrl(), "NMS_FOLDERS");
		map.put(getUserProfileUrl(), "UPDATED_USER_PROFILE");
		map.put(getAllNotificationsUrl(), "NOTIFICATIONS_UPDATE");
		map.put(getUpdateUserProfileUrl(), "CONTACTS_VERIFICATION");
		map.put(getUpdateRestoreTimeUrl(), "AMIKO_RESTORE_ACTIVITYLOG");
		map.put(getRestoreTime(), "AMIKO_RESTORE_LAST_SUCCESSTIME");
		map.put(getGetAllFilesUrl(), "SYNC_NMS_INITIAL");
		map.put(getFileDeltaSyncUrl(), "SYNC_NMS_DELTA");
		map.put(getContactSnapshotDataUrl(), "AMIKO_RESTORE_SNAPSHOT_SUMMARY");
		map.put(getVerifyOtpUrl(), "VERIFY_OTP");
		map.put(getPublicLinkForFileUrl(), "SHARE_LINK_GET");
		map.put(getNotificationRefreshRegistrationUrl(), "UPDATE_DEVICE_TOKEN");
		map.put(getNotificationUpdateSeenTimeUrl(), "NOTIFICATIONS_SEEN");
		map.put(getDiscardAll(), "AMIKO_DISCARD_ALL");
		map.put(getSendOtpUrl(), "SEND_OTP");
		map.put(getBackupTimeAccountUrl(), "AMIKO_GET_BACKUP_TIME");
		map.put(getContactCopiedToNative(), "AMIKO_RESTORE_COPY_CONTACTS");
		map.put(getBackupSettingUrl(), "UPDATED_NETWORK_SETTINGS");
		map.put(getBackupUrl(), "AMIKO_BACKUP_CONTACTS");
		map.put(getMigrationUrl(), "MIGRATION_USER_DATA");
		map.put(getVersionUrl(), "UPGRADE");
		map.put(getFileBatchUdateUrl(), "SYNC_NMS_METADATA");
		map.put(getNewFileBatchUdateUrl(), "SYNC_METADATA");
		map.put(getRestoreSuccess(), "AMIKO_RESTORE_MAPPING_DEVICE");
		map.put(getDeDupeAndMergeUrl(), "AMIKO_MERGE_DEDUPE_SUMMARY");
		// The only key built inline rather than from a getter: the public base plus
		// /account/token/refresh.
		map.put(getBasePublicUrl() + "/account/token/refresh", "REFRESH_TOKEN");
		EventMapping.addMap(map);
	}
}
