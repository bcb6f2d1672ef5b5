/*
 * Stores a downloaded ProfileResponse in SharedPreferencesManager, so that profile flags, plan
 * data, notification settings and account type can be read later without fetching the profile
 * again. Only saveProfileDetails does any work; every other ProfileDataSource method throws
 * NotImplementedError as soon as it is called. saveProfileDetails runs straight through and
 * returns Unit.INSTANCE without suspending. It replaces missing fields with empty or false
 * defaults and derives the free-tier, custom-user, account-type, temporary-user, participant-limit
 * and core SDK flags. Several of those derived flags read back values it has just written, so the
 * order of the setter calls matters.
 */
package org.galsavik.meet.profile.data.source.local;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.TenantConfig;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus;
import org.galsavik.meet.network.data.model.Audience;
import org.galsavik.meet.network.data.model.FeaturesEnabled;
import org.galsavik.meet.network.data.model.Participants;
import org.galsavik.meet.network.data.model.RecRetention;
import org.galsavik.meet.network.data.model.SubscriptionInfo;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.data.source.remote.entity.DefaultUpgradeSubscription;
import org.galsavik.meet.profile.data.source.remote.entity.Notifications;
import org.galsavik.meet.profile.data.source.remote.entity.RecordingExpirationTime;
import org.galsavik.meet.profile.data.source.remote.entity.SciUserMetaData;
import org.galsavik.meet.profile.data.source.remote.entity.WhatsAppNotification;
import org.galsavik.meet.profile.model.SCIUserRole;

import unnamed.ComposeHelpers;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class ProfileLocalDataSource implements ProfileDataSource {
    public static final int $stable = 8;
    
    /**
     * The only state the class holds; saveProfileDetails writes every profile value here, and it
     * is set once in the constructor.
     */
    @NotNull
    private final SharedPreferencesManager preferences;

    public ProfileLocalDataSource(@NotNull
    SharedPreferencesManager preferences) {
        super();
        this.preferences = preferences;
    }

    /**
     * Returns true for a non-null, non-blank value equal to AOR, LAWYER or Reporter, ignoring
     * case; for example "lawyer" gives true, while null or "   " gives false. saveProfileDetails
     * passes the account type already stored, after an Advocate value has been replaced by
     * SCIUserRole.LAWYER.
     */
    private final boolean isAORLawyer(java.lang.String accountType) {
        return accountType != null && !StringsKt.isBlank(accountType)
                && (StringsKt.equals("AOR", accountType, true) || StringsKt.equals("LAWYER", accountType, true)
                || StringsKt.equals("Reporter", accountType, true));
    }

    /**
     * Returns true only for Temporary or Press, ignoring case. It is given the account type
     * straight from the metadata, so it sees the value before any Advocate remapping.
     */
    private final boolean isTemporaryUser(java.lang.String accountType) {
        return accountType != null && !StringsKt.isBlank(accountType)
                && (StringsKt.equals("Temporary", accountType, true) || StringsKt.equals("Press", accountType, true));
    }

    /**
     * Throws NotImplementedError on every call, like every other override here except
     * saveProfileDetails.
     */
    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getProfile(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object updateProfileData(@org.jetbrains.annotations.NotNull
    org.json.JSONObject jsonBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.profile.model.SuccessResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Copies the profile into preferences one field at a time, then raises the dashboard thumbnail
     * refresh flag. The continuation is never used because nothing here suspends.
     */
    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object saveProfileDetails(@org.jetbrains.annotations.NotNull
    org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse data, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        SharedPreferencesManager preferences = this.preferences;
        ProfilePicMetaData imageMeta = data.getImageMeta();
        // Photo fields change only when image metadata is present; without it, the stored photo
        // flag, URL and modified time keep their old values.
        if (imageMeta != null) {
            CharSequence baseUrl = data.getImageMeta().getBaseurl();
            // A photo counts as set only when both baseurl and path are non-empty; for example, a
            // present baseurl with an empty path leaves isPhotoSet false.
            boolean isPhotoSet = false;
            if (baseUrl != null && baseUrl.length() != 0) {
                CharSequence path = data.getImageMeta().getPath();
                isPhotoSet = path != null && path.length() != 0;
            }
            preferences.setIsProfilePhotoSet(isPhotoSet);
            // The flag is read back from preferences after being written, so the URL comes from
            // ComposeHelpers.concat on baseurl and path only when that flag is true, and is ""
            // otherwise.
            preferences.setProfilePhoto(preferences.getGetIsProfilePhotoSet()
                    ? ComposeHelpers.concat(data.getImageMeta().getBaseurl(), data.getImageMeta().getPath()) : "");
            preferences.setProfilePicModifiedTime(data.getImageMeta().getProfilePicModifiedTime());
        }
        Boolean firstTimeEditProfile = data.getFirstTimeEditProfile();
        // A null firstTimeEditProfile is stored as false.
        preferences.setFirstTimeEditProfile(firstTimeEditProfile != null ? firstTimeEditProfile.booleanValue() : false);
        // This flag is forced to true on every save, as are the custom video layout flag and the
        // plus info section flag.
        preferences.setDirectDashBoard(true);
        preferences.setOwnerId(data.getId());
        preferences.setName(data.getName());
        preferences.setLastName(data.getLName());
        preferences.setHasPasswordChangedAfterLogin(data.getHasPasswordChangedAfterLogin());
        String tenantId = data.getTenantId();
        // Null tenant id, location and department are stored as empty strings, so none of these
        // preferences is set to null.
        preferences.setTenantId(tenantId == null ? "" : tenantId);
        String location = data.getLocation();
        preferences.setLocation(location == null ? "" : location);
        String department = data.getDepartment();
        preferences.setDepartment(department == null ? "" : department);
        preferences.setProfileCustomLayoutFlag(data.getExperimentalLayoutEnabled());
        preferences.setIsCustomVideoLayout(true);
        preferences.setIsRecordingEnabled(data.getRecordingEnabled());
        preferences.setIsCreateWebinarEnabled(data.getCanCreateWebinar());
        // Free tier means isOTT is true and proStatus is false. Only in that case are the upgrade
        // meta, reseller URL and free-OTT recording expiry written; a missing subscription gives
        // null meta, "" and 0. In the else branch those three keep whatever was stored before.
        if (data.isOTT() && !data.getProStatus()) {
            preferences.setIsFreeTierUser(true);
            DefaultUpgradeSubscription upgradeSubscription = data.getDefaultUpgradeSubscription();
            preferences.setUpgradeSubscriptionDetails(upgradeSubscription != null ? upgradeSubscription.getMeta() : null);
            DefaultUpgradeSubscription resellerSubscription = data.getDefaultUpgradeSubscription();
            String resellerUrl = resellerSubscription != null ? resellerSubscription.getResellerUrl() : null;
            preferences.setResellerUrl(resellerUrl == null ? "" : resellerUrl);
            DefaultUpgradeSubscription recordingSubscription = data.getDefaultUpgradeSubscription();
            RecordingExpirationTime recordingExpirationTime = recordingSubscription != null
                    ? recordingSubscription.getRecordingExpirationTime() : null;
            preferences.setFreeOttUserRecordingExpTime(recordingExpirationTime != null
                    ? recordingExpirationTime.getFreeOTTUser() : 0);
        } else {
            preferences.setIsFreeTierUser(false);
        }
        FeaturesEnabled featuresEnabled = data.getFeaturesEnabled();
        // A missing FeaturesEnabled is replaced by a default in which every flag is false and
        // every count or retention value is 0.
        preferences.setFeaturesEnabledDetails(featuresEnabled == null
                ? new FeaturesEnabled(new Audience(false, 0), false, false, false, false, false, false,
                new Participants(false, 0), false, false, new RecRetention(0), false) : featuresEnabled);
        SubscriptionInfo subscriptionInfo = data.getSubscriptionInfo();
        // A missing SubscriptionInfo is replaced by one with empty strings and false.
        preferences.setSubscriptionInfo(subscriptionInfo == null ? new SubscriptionInfo("", "", "", false, "", "")
                : subscriptionInfo);
        // Custom is the mirror of free tier: isOTT false with proStatus true. isOTT and proStatus
        // both true, or both false, leave the user neither free tier nor custom.
        preferences.setIsCustomUser(!data.isOTT() && data.getProStatus());
        String upgradePlanUrl = data.getUpgradePlanUrl();
        // A null upgrade plan URL leaves the previously stored URL in place, whereas a null plan
        // name resets the stored name to "".
        if (upgradePlanUrl != null) {
            preferences.setUpgradePlanUrl(upgradePlanUrl);
        }
        String planName = data.getPlanName();
        preferences.setPlanName(planName == null ? "" : planName);
        preferences.setShowNameOnJoinMeetingGlobal(data.getParticipantName());
        preferences.setAutoCopyMeetingLink(data.getAutoCopyLink());
        preferences.setShowConnectedTime(data.getShowConnectedTime());
        preferences.setSafeDrivingMode(data.getSafeDrivingMode());
        preferences.setAlwaysMuteMicrophone(data.getMicrophoneOff());
        preferences.setAlwaysTurnOffVideo(data.getVideoOff());
        // The corporate flag is updated only when the tenant config enables OTT; otherwise the old
        // value stays. The participant limit and core SDK checks below read this flag.
        if (TenantConfig.Companion.getTenantConfig().getMyProfile().isOTTEnabled()) {
            preferences.setIsCorporate(!data.isOTT());
        }
        preferences.setMobileNumber(data.getPhoneNo());
        preferences.setLoginEmail(data.getEmail());
        SciUserMetaData sciUserMetaData = data.getSciUserMetaData();
        String metaAccountType = sciUserMetaData != null ? sciUserMetaData.getAccountType() : null;
        String accountType;
        // An Advocate account type is stored as SCIUserRole.LAWYER. Any other value is stored
        // unchanged, and missing metadata or a missing account type is stored as "".
        if (metaAccountType != null && metaAccountType.equals(SCIUserRole.Advocate.toString())) {
            accountType = SCIUserRole.LAWYER.toString();
        } else {
            SciUserMetaData otherMetaData = data.getSciUserMetaData();
            accountType = otherMetaData != null && otherMetaData.getAccountType() != null ? otherMetaData.getAccountType() : "";
        }
        preferences.setAccountType(accountType);
        SciUserMetaData tempUserMetaData = data.getSciUserMetaData();
        preferences.setIsTempUser(isTemporaryUser(tempUserMetaData != null ? tempUserMetaData.getAccountType() : null));
        // Reads the account type just stored rather than the raw metadata, so an Advocate user is
        // tested as LAWYER.
        preferences.isAORLawyerUser(isAORLawyer(preferences.getGetAccountType()));
        preferences.setPersonalRoomMeetingId(data.getLorlaniaId());
        preferences.setFileAttachemntEnabledForTanent(data.isFileAttachmentEnabledForTanent());
        preferences.setDataProtectionEnabledForTenant(data.isDataProtection());
        // The WhatsApp number falls back to "" and the enabled flag to false when the notification
        // block or the field is absent.
        String whatsAppNumber = "";
        WhatsAppNotification whatsAppNotification = data.getWhatsAppNotification();
        if (whatsAppNotification != null) {
            String number = whatsAppNotification.getNumber();
            if (number != null) {
                whatsAppNumber = number;
            }
        }
        preferences.setUserWhatsAppNotificationNumber(whatsAppNumber);
        WhatsAppNotification whatsAppStatus = data.getWhatsAppNotification();
        Boolean whatsAppEnabled = whatsAppStatus != null ? whatsAppStatus.getEnabled() : null;
        preferences.setWhatsAppNotificationEnabled(whatsAppEnabled != null ? whatsAppEnabled : false);
        preferences.setMeetingPushNotificationEnabled(data.getMeetingPushNotificationEnabled());
        // The email and SMS notification flags each default to false when the notifications block
        // or its field is null.
        Notifications emailNotifications = data.getNotifications();
        Boolean enabledOnEmail = emailNotifications != null ? emailNotifications.getEnabledOnEmail() : null;
        preferences.setEmailNotificationEnabled(enabledOnEmail != null ? enabledOnEmail : false);
        Notifications smsNotifications = data.getNotifications();
        Boolean enabledOnSMS = smsNotifications != null ? smsNotifications.getEnabledOnSMS() : null;
        preferences.setSmsNotificationEnabled(enabledOnSMS != null ? enabledOnSMS : false);
        // Applies only to corporate users. If HelperUtility.getDomain returns true for the stored
        // RIL email list and the login email, the RIL limit is used; otherwise the non-RIL limit
        // applies.
        if (preferences.getGetIsCorporateUser()) {
            preferences.setLoginEmail(data.getEmail());
            preferences.setMaxParticipantLimit(HelperUtility.INSTANCE.getDomain(preferences.getGetRILEmailList(),
                    preferences.getGetLoginEmail()) ? preferences.getGetMaxRILLimit()
                    : preferences.getGetMaxNonRILLimit());
        }
        // Core SDK is enabled only for eligible user groups on supported Android versions
        boolean cpassEnabled = preferences.isCpassEnabledForAll()
                || preferences.getGetIsCorporateUser() && preferences.isCpassEnabledForEnterprise()
                || preferences.getGetRILUser() && preferences.isCpassEnabledForRil();
        // Because && binds tighter than ||, the eligibility check is all-users, OR
        // corporate-and-enterprise, OR RIL-and-RIL. For example, enabled for all but running on
        // SDK_INT 28 with a supported version of 29 gives false.
        preferences.setIsCoreSdkEnable(cpassEnabled
                && Build.VERSION.SDK_INT >= preferences.getGetSupportAndroidVersion());
        // Sets the shared dashboard refresh holder to TRUE once the profile, including the photo
        // URL, has been written. If this holder is a LiveData, setValue must run on the main
        // thread.
        DashboardTabsRefreshStatus.getInstance().updateThumbnailMutableLiveData.setValue(Boolean.TRUE);
        preferences.setCohostLimit(data.getCoHostLimit());
        preferences.setShowPlusInfoSection(true);
        // Returns Unit.INSTANCE directly instead of the suspension marker, so the caller continues
        // at once.
        return Unit.INSTANCE;
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object saveUserProfileImage(@org.jetbrains.annotations.NotNull
    java.lang.String imagePath, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.ProfilePhotoResponse>> continuation) {
        // Throws before using imagePath, so no upload happens through this class.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object deleteProfilePhoto(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.DeleteProfilePhotoResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object setPersonalMeetingRoomPIN(@org.jetbrains.annotations.NotNull
    org.json.JSONObject requestBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse>> continuation) {
        // Throws regardless of the request body; PIN reads and writes both throw here.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getCurrentTimeFromServer(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<? extends java.util.List<java.lang.String>>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getPersonalMeetingRoomPIN(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getAllowedUsersResponse(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.GetAllowedUsersResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getMeetingPreferences(@org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.schedule.model.MeetingPreferencesResponse>> continuation) {
        // Meeting preference reads throw here, and so do writes in setMeetingPreferences.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object setMeetingPreferences(@org.jetbrains.annotations.NotNull
    org.json.JSONObject requestBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<? extends org.galsavik.meet.schedule.model.MeetingPreferenceRequest>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object enableScheduleOnBehalf(@org.jetbrains.annotations.NotNull
    org.galsavik.meet.network.models.EnableScheduleOnBehalfRequest requestBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.EnableScheduleOnBehalfResponse>> continuation) {
        // The schedule-on-behalf operations, enable and update list, both throw
        // NotImplementedError.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object updateUserOnBehalfInfoList(@org.jetbrains.annotations.NotNull
    org.galsavik.meet.network.models.UpdateUserOnBehalfRequest requestBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.network.models.UpdateUserOnBehalfInfoList>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object sendQRHash(@org.jetbrains.annotations.NotNull
    org.json.JSONObject requestBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.profile.model.SuccessResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object updateUserInformation(@org.jetbrains.annotations.NotNull
    org.json.JSONObject jsonBody, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<? extends okhttp3.ResponseBody>> continuation) {
        // Throws, so no ResponseBody is ever created here.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public java.lang.Object getFreeOrSubscribedUserInfo(@org.jetbrains.annotations.NotNull
    java.lang.String MEETurl, @org.jetbrains.annotations.NotNull
    kotlin.coroutines.Continuation<? super org.galsavik.meet.network.data.Result<org.galsavik.meet.chat.model.UserInfo>> continuation) {
        // Throws for any MEETurl, like every other override apart from saveProfileDetails.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
