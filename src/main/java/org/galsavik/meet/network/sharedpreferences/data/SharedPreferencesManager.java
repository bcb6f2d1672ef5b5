/*
 * Declares the contract of a key-value settings store: almost every entry is a reader and writer
 * pair for one value. Values are typed as a boolean, int, long, String, string set, map, list or
 * model object (feature switches, subscription details, plan metadata, background image
 * descriptions). The nullability annotations on each pair are what callers may rely on, and the
 * reader and writer of one value do not always agree, for example a writer taking a nullable
 * Integer whose reader returns a primitive int, so the implementation decides what a stored null
 * reads back as. Keyed helpers read or write under an arbitrary name, and argument-less clear
 * methods reset values in a scope each implementation defines. The nested CpuProfile enum limits
 * what one pair accepts, and DefaultImpls holds constant fallbacks that an implementation returns
 * only by calling them itself.
 */
package org.galsavik.meet.network.sharedpreferences.data;

import android.content.Context;

import kotlin.enums.EnumEntries;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.model.FeaturesEnabled;
import org.galsavik.meet.network.data.model.Meta;
import org.galsavik.meet.network.data.model.SubscriptionInfo;
import org.galsavik.meet.network.data.model.VirtualBackgroundImageDescription;

import kotlin.enums.EnumEntriesKt;

/**
 * Every member is abstract, so a Java class implementing this interface must define all of them;
 * the DefaultImpls values at the end are not picked up automatically.
 */
public interface SharedPreferencesManager {

    @NotNull
    Set<String> getGetFBWhiteListUrls();

    void setFBWhiteListUrlList(@NotNull Set<String> whiteListUrls);

    void clearGuestToken();

    @NotNull
    Set<String> getGetGoogleWhiteListUrls();

    void setGoogleWhiteListUrlList(@NotNull Set<String> whiteListUrls);

    /**
     * Unlike the two whitelist readers above, this one may return null even though its writer only
     * accepts a non-null set, so guard the result before iterating.
     */
    @Nullable
    Set<String> getGetSAMLWhiteListUrls();

    void setSAMLWhiteListUrlList(@NotNull Set<String> whiteListUrls);

    /**
     * Despite the "is" prefix this is a writer: it returns void and accepts a nullable Boolean,
     * while its reader getGetIsAORLawyerUser returns a primitive boolean, so the implementation
     * has to turn a stored null into true or false.
     */
    void isAORLawyerUser(@Nullable Boolean isCustomUser);

    boolean getGetIsAORLawyerUser();

    /**
     * Also a writer despite its name; the matching reader returns a boxed Boolean that can be
     * null.
     */
    void isRememberMeChecked(@Nullable Boolean isRememberMeChecked);

    /**
     * Boxed result that may be null: assigning it straight to a boolean unboxes it and throws
     * NullPointerException on null, so compare with Boolean.TRUE.equals(...) instead.
     */
    @Nullable
    Boolean getGetIsRememberMeChecked();

    @Nullable
    Boolean getGetShowEnvPopup();

    void setShowEnvPopup(@Nullable Boolean showEnvPopup);

    @Nullable
    String getGetJoinMeetingPageUserName();

    void setJoinMeetingPageUserName(@Nullable String userName);

    void clearJoinMeetingUserName();

    @NotNull
    String getGetMessageRingtone();

    void setMessageRingtone(@Nullable String alarm);

    @NotNull
    String getGetMeetingRingtone();

    void setMeetingRingtone(@Nullable String alarm);

    @Nullable
    String getGetMeetingRingtoneName();

    void setMeetingRingtoneName(@Nullable String name);

    @NotNull
    String getGetMessageRingtoneName();

    void setMessageRingtoneName(@NotNull String name);

    boolean getGetNotificationFlag();

    void setNotificationFlag(boolean flag);

    @NotNull
    String getGetMeetingVibrationType();

    void setMeetingVibrationType(@Nullable String type);

    @NotNull
    String getGetMessageVibrationType();

    void setMessageVibrationType(@NotNull String type);

    long getGetAppUpdateDismissTime();

    void setAppUpdateDismissTime(long time);

    /**
     * License type, plan name and dialog body readers may all return null, even where the writer
     * (setPlanName) rejects null.
     */
    @Nullable
    String getGetLicenseType();

    void setLicenseType(@Nullable String licenseType);

    @Nullable
    String getGetPlanName();

    void setPlanName(@NotNull String planName);

    @Nullable
    String getGetUpgradeDialogBody();

    void setUpgradeDialogBody(@Nullable String upgradeDialogBody);

    /**
     * Typed as Collection rather than List, so the contract promises no order and no index access;
     * copy into a List if positions matter.
     */
    @Nullable
    Collection<String> getGetImagesUrlList();

    void setImagesUrlList(@Nullable Collection<String> imagesUrlList);

    @Nullable
    Collection<String> getGetTitleTextList();

    void setTitleTextList(@Nullable Collection<String> imagesUrlList);

    @Nullable
    Collection<String> getGetSubTextList();

    void setSubTextList(@Nullable Collection<String> subTextList);

    @Nullable
    String getGetResellerUrl();

    void setResellerUrl(@NotNull String resellerUrl);

    boolean getGetDevOption();

    void setDevOption(boolean keyDevOption);

    @Nullable
    String getGetWhatsNewDescriptionData();

    void setWhatsNewDescriptionData(@Nullable String data);

    @Nullable
    String getGetCarouselVersion();

    void setCarouselVersion(@Nullable String version);

    boolean getGetIsWhatsNewFeatureShown();

    void setIsWhatsNewFeatureShown(boolean key);

    boolean getGetRecordModeFlag();

    void setRecordModeFlag(boolean keyFlag);

    boolean getGetPlayChimeMeeting();

    void setPlayChimeMeeting(boolean keyPlay);

    boolean getGetMuteOnEntryScheduleMeeting();

    void setMuteOnEntryScheduleMeeting(boolean keyPlay);

    boolean getGetForceMuteEnable();

    void setForceMuteEnable(boolean keyPlay);

    boolean getGetActiveSpeaker();

    void setActiveSpeaker(boolean isActive);

    boolean getGetMuteOnEntryMeeting();

    void setMuteOnEntryMeeting(boolean isMute);

    boolean getGetHardMuteOnEntryPMI();

    void setHardMuteOnEntryPMI(boolean hardMuteOnEntryPMI);

    boolean getGetSoftMuteOnEntryPMI();

    void setSoftMuteOnEntryPMI(boolean softMuteOnEntryPMI);

    boolean getGetConfirmationPopupStatus();

    void setConfirmationPopupStatus(boolean acceptPopupStatus);

    boolean getGetWebDebuggable();

    void setWebDebuggable(boolean isDebuggable);

    int getGetSupportAndroidVersion();

    void setSupportAndroidVersion(int keySVersion);

    boolean getGetInCallFlag();

    void setInCallFlag(boolean keyCallFlag);

    @Nullable
    String getGetVersion();

    void setVersion(@Nullable String version);

    @Nullable
    String getGetPushNotificationDetails();

    void setPushNotificationDetails(@Nullable String value);

    @Nullable
    String getGetCallNotificationDetails();

    void setCallNotificationDetails(@Nullable String value);

    int getGetLocalFeedBackCount();

    void setLocalFeedBackCount(int count);

    int getGetShowFeedBackOnCount();

    void setShowFeedBackOnCount(int count);

    int getGetNoOfMeetingsAfterPopupDisplayed();

    void setNoOfMeetingsAfterPopupDisplayed(int count);

    @Nullable
    String getGetLastPopupDisplayed();

    void setLastPopupDisplayed(@Nullable String type);

    /**
     * Boxed Integer that may be null; check before unboxing, since comparing it to an int literal
     * with == unboxes and throws on null.
     */
    @Nullable
    Integer getGetAgoraUserId();

    void setAgoraUserId(@Nullable Integer agoraUserId);

    @Nullable
    String getGetAgoraRtmToken();

    void setAgoraRtmToken(@Nullable String agoraRtmToken);

    @Nullable
    String getGetAgoraToken();

    void setAgoraToken(@Nullable String agoraToken);

    @Nullable
    String getGetAgoraChannelName();

    void setAgoraChannelName(@Nullable String agoraChannelName);

    @Nullable
    String getGetAgoraAppID();

    void setAgoraAppID(@Nullable String agoraAppID);

    /**
     * The reader returns a primitive int while its writer on the next declaration accepts a
     * nullable Integer, so callers always get a number and the implementation picks what
     * setAgoraAreaCode(null) reads back as.
     */
    int getGetAgoraAreaCode();

    void setAgoraAreaCode(@Nullable Integer agoraAreaCode);

    @Nullable
    String getGetAgoraScreenShareToken();

    void setAgoraScreenShareToken(@Nullable String agoraToken);

    @Nullable
    String getGetAgoraBandwidthConfig();

    void saveAgoraBandwidthConfig(@Nullable String config);

    @Nullable
    String getGetAgoraLogLevel();

    void setAgoraLogLevel(@Nullable String agoraLogLevel);

    /**
     * When an implementation delegates this reader to DefaultImpls, it returns 30.
     */
    int getGetAgoraMaxParticipants();

    void setAgoraMaxParticipants(int agoraMaxParticipants);

    int getGetAgoraLogFileSize();

    void setAgoraLogFileSize(int agoraLogFileSize);

    /**
     * Same nullable Integer pattern as the user id above; both reader and writer allow null here.
     */
    @Nullable
    Integer getGetAgoraScreenShareUserId();

    void setAgoraScreenShareUserId(@Nullable Integer agoraScreenShareUserId);

    int getGetTimeIntervalBetweenTwoVolumeIndication();

    void setTimeIntervalBetweenTwoVolumeIndication(int timeIntervalBetweenTwoVolumeIndication);

    int getGetVolumeIndicationSmoothnessLevel();

    void setVolumeIndicationSmoothnessLevel(int volumeIndicationSmoothnessLevel);

    boolean getGetUseOriginalSound();

    boolean getGetAlwaysMuteMicrophone();

    void setAlwaysMuteMicrophone(boolean alwaysMuteMicrophone);

    boolean getGetAlwaysTurnOffVideo();

    void setAlwaysTurnOffVideo(boolean alwaysMuteCamera);

    boolean isJoinBeforeHost();

    void setJoinBeforeHost(boolean joinBeforeHost);

    /**
     * Its reader, isEnableWaitingRoom, is declared much further down rather than next to this
     * writer.
     */
    void setEnableWaitingRoom(boolean enableWaitingRoom);

    boolean getGetMuteSelfView();

    void setMuteSelfView(boolean muteSelfView);

    int getGetMaxParticipantLimit();

    void setMaxParticipantLimit(int maxParticipantLimit);

    /**
     * The reader is a nullable Integer but the writer takes a primitive int, so null can only come
     * from the implementation itself; the DefaultImpls fallback is 3.
     */
    @Nullable
    Integer getGetMaxMeetingCount();

    void setMaxMeetingCount(int maxMeetingCount);

    int getGetSupportMaxJMMediaParticipant();

    void setSupportMaxJMMediaParticipant(int supportMaxJMMediaParticipant);

    @Nullable
    String getGetGuestJwtToken();

    void setGuestJwtToken(@Nullable String guestJwtToken);

    @Nullable
    String getGetGuestUserId();

    void setGuestUserId(@Nullable String guestUserId);

    boolean getGetEnableExternalInvite();

    void setEnableExternalInvite(boolean enableExternalInvite);

    @Nullable
    String getGetInvitationSubject();

    void setInvitationSubject(@Nullable String invitationSubject);

    @Nullable
    String getGetInvitationBody();

    void setInvitationBody(@Nullable String invitationBody);

    boolean getGetShowNonVideoParticipant();

    void setShowNonVideoParticipant(boolean showNonVideoParticipant);

    boolean getGetShowNonVideoParticipantGlobal();

    void setShowNonVideoParticipantGlobal(boolean showNonVideoParticipant);

    boolean getGetProfileCustomLayoutFlag();

    void setProfileCustomLayoutFlag(boolean profileCustomLayoutFlag);

    boolean getGetAppConfigCustomLayoutFlag();

    void setAppConfigCustomLayoutFlag(boolean appConfigCustomLayoutFlag);

    boolean getGetShowNameOnJoinMeeting();

    void setShowNameOnJoinMeeting(boolean showNameOnJoinMeeting);

    /**
     * This flag has four members: the reader, a plain writer, a second writer for a default value,
     * and a boolean query about whether that default has been set; how the two writers interact is
     * decided by the implementation.
     */
    boolean getGetShowNameOnJoinMeetingGlobal();

    boolean isShowNameOnJoinMeetingGlobalDefaultValueSet();

    void setShowNameOnJoinMeetingGlobal(boolean showNameOnJoinMeetingGlobal);

    void setShowNameOnJoinMeetingGlobalDefaultValue(boolean showNameOnJoinMeetingGlobal);

    boolean getGetAutoCopyMeetingLink();

    void setAutoCopyMeetingLink(boolean autoCopyMeetingLink);

    @Nullable
    String getGetFaqUrl();

    void setFaqUrl(@Nullable String libBaseUrl);

    @Nullable
    String getGetTermsAndConditionsUrl();

    void setTermsAndConditionsUrl(@Nullable String libBaseUrl);

    @Nullable
    String getGetPrivacyPolicyUrl();

    void setPrivacyPolicyUrl(@Nullable String libBaseUrl);

    @NotNull
    String getGetEnvBaseUrl();

    void setEnvBaseUrl(@Nullable String value);

    @Nullable
    String getGetEventsEnvBaseUrl();

    void setEventsEnvBaseUrl(@Nullable String value);

    @Nullable
    String getGetCorpBaseLink();

    void setCorpBaseUrlLink(@Nullable String value);

    boolean getGetIsAuthenticate();

    void setIsAuthenticate(boolean value);

    @Nullable
    String getGetLocation();

    void setLocation(@Nullable String location);

    @Nullable
    String getGetDepartment();

    void setDepartment(@Nullable String department);

    void setJobTitle(@Nullable String jobTitle);

    @Nullable
    String getGetExtension();

    void setExtension(@Nullable String extension);

    @Nullable
    String getGetLandlineNumber();

    void setLandlineNumber(@Nullable String landlineNumber);

    @Nullable
    String getGetRoomKey();

    /**
     * The login email writer is declared before its reader, and between the room key reader and
     * the room key writer below; the pairs are interleaved, not adjacent.
     */
    void setLoginEmail(@Nullable String loginEmail);

    @Nullable
    String getGetLoginEmail();

    void setRoomKey(@Nullable String roomKey);

    @Nullable
    String getGetTenantId();

    void setTenantId(@Nullable String tenantId);

    @Nullable
    String getGetRoomId();

    void setRoomId(@Nullable String roomId);

    @Nullable
    String getGetCurrentMeetingId();

    void setCurrentMeetingId(@Nullable String currentMeetingId);

    /**
     * The id comes from setDeviceId(Context), which receives a Context rather than an id string,
     * so the implementation derives the stored value; the reader may still return null.
     */
    @Nullable
    String getGetDeviceId();

    void setDeviceId(@Nullable Context context);

    @Nullable
    String getGetDeviceLocale();

    void setDeviceLocale(@Nullable String deviceLanguage);

    @Nullable
    String getGetOwnerRoomId();

    void setOwnerRoomId(@Nullable String ownerRoomId);

    @Nullable
    String getGetOwnerRoomKey();

    void setOwnerRoomKey(@Nullable String ownerRoomKey);

    @Nullable
    String getGetOwnerId();

    void setOwnerId(@Nullable String ownerId);

    @Nullable
    String getGetHashedUserId();

    @Nullable
    String getGetMobileNumber();

    void setMobileNumber(@Nullable String mobileNumber);

    boolean getGetSkipUnmuteConfirmation();

    void setSkipUnmuteConfirmation(boolean skipUnmuteConfirmation);

    boolean getGetPhoneContactsSync();

    void setPhoneContactsSync(boolean phoneContactsSync);

    boolean getGetAccessPhoneContact();

    void setAccessPhoneContact(boolean accessPhoneContact);

    @Nullable
    Set<String> getGetCipherDisabledList();

    void setCipherDisabledList(@NotNull Set<String> cipherDisabledList);

    @Nullable
    String getGetPersonalRoomMeetingId();

    void setPersonalRoomMeetingId(@Nullable String personalRoomMeetingId);

    @Nullable
    String getGetPersonalMeetingRoomPIN();

    void setPersonalMeetingRoomPIN(@Nullable String personalMeetingRoomPIN);

    @Nullable
    String getGetLastName();

    void setLastName(@Nullable String lastName);

    void clearMeetingUserPref();

    @Nullable
    String getGetMeetingUserName();

    void setMeetingUserName(@Nullable String meetingUserName);

    @Nullable
    String getGetTanentUrl();

    void setTanentUrl(@Nullable String tanentUrl);

    void clearSharedPref();

    void clearAllPreferences();

    /**
     * There is no writer for this flag in the interface, so its value is whatever the
     * implementation computes; the DefaultImpls fallback returns false.
     */
    boolean isLoggedIn();

    boolean isMigrationCompleted();

    void setMigrationCompleted(boolean migrationCompleted);

    @Nullable
    String getGetRuntimeEnv();

    void setRuntimeEnv(@Nullable String env);

    boolean getGetProfileInteroperability();

    /**
     * The reader may return null, yet the DefaultImpls fallback returns an empty string, so check
     * both null and isEmpty() before parsing.
     */
    @Nullable
    String getGetLocalCachedSearch();
    void setLocalCachedSearch(@NotNull String searchList);
    /**
     * Limit for the cached search above; its writer setMaxLocalSearchLimit is declared near the
     * end, and the DefaultImpls fallback is 5.
     */
    int getMaxLocalSearchLimit();

    void setIsInteroperabilityEnabled(boolean env);

    void setAlwaysShowVideoPreview(boolean env);

    @Nullable
    String getGetJwtToken();

    void setJwtToken(@Nullable String jwtToken);

    @Nullable
    String getGetIpMinimumRestricted();

    void setIpMinimumRestricted(@Nullable String ipMinimumRestricted);

    @Nullable
    String getGetIpMaxLimit();

    void setIpMaxLimit(@Nullable String ipMaxLimit);

    @Nullable
    String getGetName();

    void setName(@Nullable String name);

    @Nullable
    String getGetProfilePhoto();

    void setProfilePhoto(@Nullable String name);

    @Nullable
    String getGetProfilePicModifiedTime();

    void setProfilePicModifiedTime(@Nullable String modifiedTime);

    boolean getGetIsProfilePhotoSet();

    void setIsProfilePhotoSet(boolean isProfilePhotoSet);

    @NotNull
    String getGetSelectedVirtualBackgroundHash();

    void setSelectedVirtualBackgroundHash(@Nullable String selectedVirtualBackgroundHash);

    /**
     * A list of Meta model objects stored as one value; null is allowed both when writing and when
     * reading.
     */
    @Nullable
    List<Meta> getGetUpgradeSubscriptionDetails();

    void setUpgradeSubscriptionDetails(@Nullable List<Meta> upgradeSubscriptionDetails);

    @Nullable
    String getGetCloudBaseUrlLink();

    void setCloudBaseUrlLink(@Nullable String updateUrl);

    void saveCloudLoggingConfig(@Nullable String config);

    @Nullable
    String getGetCloudLoggingConfig();

    boolean getGetIsOttRecordingEnabled();

    void setIsOttRecordingEnabled(boolean OttRecordingEnabled);

    int getGetFreeOttUserRecordingExpTime();

    void setFreeOttUserRecordingExpTime(int freeOttUserRecordingExpTime);

    boolean getGetIsForegroundApp();

    void setIsForegroundApp(boolean isForegroundApp);

    void setWhiteBoardAPI(@Nullable String token);

    @Nullable
    String getGetRefToken();

    void setRefToken(@Nullable String isRefToken);

    void clearMeetingSettingPreferences();

    @Nullable
    String getGetBaseUrlLink();

    void setBaseUrlLink(@Nullable String baseUrl);

    @Nullable
    String getGetGatewayIp();

    @Nullable
    String getGetClientDomain();

    void setClientDomain(@Nullable String baseDomain);

    void setBPUserId(@Nullable String value);

    @Nullable
    String getGetBPUserID();

    void setDecryptedSessionKey(@Nullable String value);

    @Nullable
    String getGetDecryptedSessionKey();

    void setGateWayIp(@Nullable String gatewayIp);

    void setEnteredMobileNumber(@Nullable String mobileNumber);

    long getGetWebLoginDelay();

    void setWebLoginDelay(long webLoginDelay);

    boolean getGetMeetingPushNotification();

    void setMeetingPushNotification(boolean meetingPushNotification);

    boolean isMeetingPushNotificationEnabled();

    void setMeetingPushNotificationEnabled(boolean meetingPushNotificationEnabled);

    boolean getGetHostMeetingVideoPref();

    void setHostMeetingVideoPref(boolean hostVideoPref);

    void clearLastErrorString();

    void setCheckBaseLinkChange(@Nullable String value);

    @Nullable
    String getGetAccountType();

    void setAccountType(@Nullable String value);

    boolean getGetParticipantMeetingVideoPref();

    void setParticipantMeetingVideoPref(boolean value);

    boolean getGetAllowParticipantsToRename();

    void setAllowParticipantsToRename(boolean value);

    @Nullable
    String getGetAllowParticipantsToChatWith();

    void setAllowParticipantsToChatWith(@Nullable String value);

    /**
     * Set-valued and nullable on both sides; a caller adding one id should read, copy into a new
     * set, add, and write the whole set back, since the contract offers no single-item update.
     */
    @Nullable
    Set<String> getGetIgnoreMeetingList();

    void setIgnoreMeetingList(@Nullable Set<String> ignoreMeetingList);

    void setEmailNotificationEnabled(boolean isEmailEnabled);

    boolean isEmailNotificationEnabled();

    void setSmsNotificationEnabled(boolean isSmsEnabled);

    boolean isSmsNotificationEnabled();

    void setIpNonDomainNotAllowed(@Nullable String ipNonDomainNotAllowed);


    void setIsWhatNewFeatureEnabled(boolean isEnabled);

    boolean getGetIsWhatNewFeatureEnabled();

    boolean getGetIsAGMBannerShown();

    void setIsAGMBannerShown(boolean isAGMBannerShown);

    void setSplashScreenDisplayed(boolean splashDisplayed);

    boolean isSplashScreenDisplayed();

    void setAGMbannerImageURL(@Nullable String isAGMbannerImageURL);

    @Nullable
    String getGetAGMbannerImageURL();

    void setAGMbannerJoinImageURL(@Nullable String agmBannerJoinImageURL);

    @Nullable
    String getGetAGMbannerJoinImageURL();

    void setAGMStartTime(@Nullable String agmStartTime);

    @Nullable
    String getGetAGMStartTime();

    boolean getGetIsAgoraVCEnabled();

    void setIsAgoraVCEnabled(boolean value);

    boolean getGetVCCalled();

    void setVCCalled(boolean value);

    void setLastErrorString(@Nullable String lastErrorString);

    @Nullable
    String getGetLastErrorString();

    @Nullable
    String getGetMeetingId();

    void setMeetingId(@Nullable String meetingId);

    @NotNull
    String getGetGCMToken();

    void setGCMToken(@Nullable String GCMToken);

    @Nullable
    String getGetJioCloudPublicKey();

    void setJioCloudPublicKey(@Nullable String GCMToken);

    @Nullable
    String getGetJioCloudEncryptedKey();

    void setJioCloudEncryptedKey(@Nullable String GCMToken);

    @Nullable
    String getGetAddToMeetingHash();

    void setAddToMeetingHash(@Nullable String addToMeetingHash);

    boolean getGetIsRecordingEnabled();

    void setIsRecordingEnabled(boolean isRecordingEnabled);

    boolean getGetInteroperability();

    void setIsInviteToScheduleMeetingEnabled(boolean isInviteToScheduleMeetingEnabled);

    boolean getGetIsInviteToScheduleMeetingEnabled();

    void setIsDiscoverabilityEnabled(boolean isDiscoverabilityEnabled);

    boolean getGetIsDiscoverabilityEnabled();

    void setIsWhiteBoardEnabled(boolean isWhiteBoardEnabled);

    boolean getGetIsWhiteBoardEnabled();

    void setIsCorporate(boolean isCorporate);

    boolean getGetIsCorporateUser();

    void setIsRecurringMeetingEnabled(boolean isRecurringMeetingEnabled);

    boolean getGetIsRecurringMeetingEnabled();

    boolean isRecurringMeetingFeatureEnabled();

    void setIsAddToLorlaNiaEnabled(boolean value);

    boolean getGetIsAddToLorlaNiaEnabled();

    void setIsCreateWebinarEnabled(boolean isCreateWebinarEnabled);

    boolean getGetIsCreateWebinarEnabled();

    void setAgoraMaxParticipantsBeta(boolean value);

    boolean isAgoraMaxParticipantsBeta();

    void setShareLockMeeting(boolean value);

    boolean getGetLockRoom();

    void setIsRefreshRecents(boolean isRefreshRecents);

    boolean getGetIsRefreshRecents();

    void setIsTempUser(@Nullable Boolean isRefreshRecents);

    boolean getGetIsTempUser();

    void setIsDeclineMeetingEnable(@Nullable Boolean isDeclineMeetingEnable);

    boolean getGetIsDeclineMeetingEnable();

    void setAppUpdateBottomBarEnable(boolean isBottomBarEnable);

    boolean isAppUpdateBottomBarEnable();

    /**
     * Although named like a boolean flag, this pair stores a nullable String; the reader below
     * returns that String, so test it with a null-safe comparison, not as a truth value.
     */
    void setAppUpdateDownloaded(@Nullable String isDownloaded);

    @Nullable
    String isAppUpdateDownloaded();

    void setAllowOnlyMyOrganization(boolean allowOnlyMyOrganization);

    boolean getGetAllowOnlyMyOrganization();

    void setIsVirtualBackground(boolean isVirtualBackground);

    boolean getGetIsVirtualBackground();

    boolean getGetFileAttachemntEnabledForTanent();

    void setFileAttachemntEnabledForTanent(boolean isFileAttachemntEnabledForTanent);

    void setIsBlurBackground(boolean value);

    boolean getGetIsBlurBackground();

    @Nullable
    String getGetMediaEngine();

    void setMediaEngine(@Nullable String mediaEngine);

    @Nullable
    Set<String> getGetWebSupportedMediaEngines();

    void setWebSupportedMediaEngines(@NotNull Set<String> webSupportMediaEngineList);

    int getGetProfileDebugLoggingLevel();

    void setProfileDebugLoggingLevel(int value);

    int getGetFixedTileCount();

    void setFixedTileCount(int value);

    void setIsSTBQRScanEnabled(boolean isSTBQRScanEnabled);

    boolean isSTBQRScanEnabled();

    void setActiveSpeakerFromSettings(boolean value);

    boolean getGetActiveSpeakerFromSettings();

    void setIsCoreSdkEnable(boolean value);

    boolean isCoreSdk();

    void setIsFreeTierUser(boolean value);

    boolean getGetIsFreeTierUser();

    void setLorlaNiaWhatsAppNotificationNumber(@Nullable String isLorlaNiaWhatsAppNotificationNumber);

    @Nullable
    String getGetLorlaNiaWhatsAppNotificationNumber();


    void setUserWhatsAppNotificationNumber(@Nullable String userWhatsAppNotificationNumber);

    @Nullable
    String getGetUserWhatsAppNotificationNumber();

    void setWhatsAppNotificationFeatureEnabled(boolean isWhatsAppNotificationEnabled);

    boolean isWhatsAppNotificationFeatureEnabled();

    void setWhatsAppNotificationEnabled(boolean isWhatsAppNotificationEnabled);

    boolean isWhatsAppNotificationEnabled();

    void setWhatsAppBannerCount(int value);

    int getGetWhatsAppBannerCount();

    void setWhatsAppBannerMaxCount(int value);

    int getGetWhatsAppBannerMaxCount();

    void setWhatsAppNotificationBannerEnabled(boolean isWhatsAppNotificationBannerEnabled);

    boolean isWhatsAppNotificationBannerEnabled();

    void setNoiseCancellation(boolean isNoiseCancellation);

    boolean getGetIsNoiseCancellation();

    void setMultiDeviceCallSupport(boolean isMultiDeviceCallEnabled);

    boolean isMultiDeviceCallSupport();

    void setHistoryId(@Nullable String historyId);

    /**
     * The missed-call history id writer takes a non-null String while the plain history id writer
     * above accepts null; both readers may return null.
     */
    void setLastMissedCallHistoryId(@NotNull String historyId);

    @Nullable
    String getLastMissedCallHistoryId();

    @Nullable
    String getGetHistoryId();

    /**
     * Stored as a long; its reader lacks the getGet prefix used by most readers here.
     */
    void setLastCallNotificationTime(long time);

    long getLastCallNotificationTime();

    @Nullable
    String getGetScreenName();

    void setScreenName(@Nullable String screenName);

    void setCpuProfileFromConfig(@Nullable String value);

    @NotNull
    CpuProfile getGetCpuProfile();

    void setCpuProfile(@Nullable CpuProfile value);

    void setSecondsToWaitBeforeSendingFailureScreenShareEvent(int secondsToWait);

    int getGetSecondsToWaitBeforeSendingFailureScreenShareEvent();

    void setAvailableMemorySize(int memorySize);

    int getGetAvailableMemorySize();

    /**
     * Nullable Integer on both sides, unlike most counts here, which are primitive ints that
     * cannot be null.
     */
    void setSpeakerCount(@Nullable Integer speakerCount);

    @Nullable
    Integer getGetSpeakerCount();

    void setShowGoogleLogin(boolean showGoogleLogin);
    boolean getGetShowGoogleLogin();

    void setShowFacebookLogin(boolean showFacebookLogin);
    boolean getGetShowFacebookLogin();

    boolean getGetIsCustomLayoutMadeAsPrimaryLayout();

    void setIsCustomLayoutMadeAsPrimaryLayout(boolean isCustomLayoutMadeAsPrimaryLayout);

    @Nullable
    String getGetCameraPreviewLabel();

    void setCameraPreviewLabel(@Nullable String isCameraPreviewLabel);

    boolean getGetDirectDashBoard();

    void setDirectDashBoard(boolean isDirectDashBoard);

    boolean getGetUserIsInActiveCall();

    void setUserIsInActiveCall(boolean userIsInActiveCall);

    boolean getGetIsSsoLogin();

    void setIsSSOLogin(boolean isSsoLogin);

    void setAttendeeSectionEnabled(boolean value);

    boolean isAttendeeSectionEnabled();

    void setLiveStreamingEnabled(boolean value);

    boolean isLiveStreamingEnabled();

    /**
     * Four separate image lists, each with its own writer and nullable reader; writing one list
     * leaves the other three as they were stored.
     */
    void setVBDefaultImages(@Nullable List<VirtualBackgroundImageDescription> images);

    void setVBCustomImages(@Nullable List<VirtualBackgroundImageDescription> images);

    void setVBImagesForOttUser(@Nullable List<VirtualBackgroundImageDescription> images);

    void setVBImagesForEnterpriseUser(@Nullable List<VirtualBackgroundImageDescription> images);

    @Nullable
    List<VirtualBackgroundImageDescription> getGetVBDefaultImages();

    @Nullable
    List<VirtualBackgroundImageDescription> getGetVBCustomImages();

    @Nullable
    List<VirtualBackgroundImageDescription> getGetVBImagesForOttUser();

    @Nullable
    List<VirtualBackgroundImageDescription> getGetVBImagesForEnterpriseUser();

    void setIsCustomVideoLayout(boolean isCustomVideoLayout);

    boolean isCustomVideoLayout();

    boolean isCustomLayoutFeatureEnabled();

    void setBanubaClientToken(@Nullable String banubaClientToken);

    @Nullable
    String getGetBanubaClientToken();
    void setIsCustomUser(boolean value);

    boolean isCustomUser();

    void setRateUsEnabled(boolean isRateUsEnabled);

    boolean isRateUsEnabled();

    boolean isUpgradePlanAvailable();

    void setIsUpgradePlanAvailable(boolean isUpgradePlanAvailable);

    void setUpgradePlanUrl(@NotNull String upgradePlanUrl);

    @Nullable
    String getGetUpgradePlanUrl();

    void setThankYouImage(@Nullable String thankYouImage);

    @Nullable
    String getGetThankYouImage();

    void setShowPlusInfoSection(boolean showPlusInfoSection);

    boolean getGetShowPlusInfoSection();

    void setHelpUrl(@Nullable String helpUrl);

    boolean isClientLogsEnabled();

    void setClientLogsEnabled(boolean isClientLogsEnabled);

    boolean isGZipEnable();

    void setGZipEnable(boolean isGZipEnable);

    boolean isWhiteBoardFeatureEnabled();

    void setCoHostFeatureEnabled(boolean isCoHostFeatureEnabled);

    boolean isCoHostFeatureEnabled();

    void setIsCohostToolTipShown(boolean isCohostToolTipShown);

    boolean getIsCohostToolTipShown();

    void setRecFeatureUsed(boolean recFeatureUsed);

    boolean isRecFeatureUsed();

    void setVBFeatureUsed(boolean vbFeatureUsed);

    boolean isVBFeatureUsed();

    void setBubbleAnimationEnabled(boolean isBubbleAnimationEnabled);

    boolean isBubbleAnimationEnabled();

    void setMicStatusSortEnabled(boolean isMicStatusSortEnabled);

    boolean getGetMicStatusSortEnabled();

    void setChatAttachmentEnable(boolean chatAttachmentEnable);

    boolean getGetChatAttachmentEnable();

    void setCarouselAnimationDuration(int carouselAnimationDuration);

    int getGetCarouselAnimationDuration();

    void setCarouselTextPosition(@Nullable String carouselTextPosition);

    @Nullable
    String getGetCarouselTextPosition();

    void setIsReadReceiptsEnabled(boolean isReadReceiptsEnabled);

    boolean isReadReceiptsEnabled();

    boolean isDebugLogsEnabled();

    void setDebugLogsEnabled(boolean isDebugLogsEnabled);

    void setMaxLogFileLimitInMB(int limitInMB);

    void setCpassEnabledForAll(boolean cpassEnabledForAll);

    void setCpassEnabledForEnterprise(boolean cpassEnabledForEnterprise);

    void setCpassEnabledForRil(boolean cpassEnabledForRil);

    boolean isCpassEnabledForAll();

    boolean isCpassEnabledForEnterprise();

    boolean isCpassEnabledForRil();

    boolean getGetRILUser();

    void setRILUser(boolean rilUser);

    void setShowAgoraCallDetails(boolean value);

    boolean getGetShowAgoraCallDetails();

    void setFilterOptions(int value);

    int getGetFilterOptions();

    void setDontAllowGuestUsers(boolean firstTimeEditProfile);

    boolean getGetDontAllowGuestUsers();

    void setFirstTimeEditProfile(boolean firstTimeEditProfile);

    boolean getGetFirstTimeEditProfile();

    void setFeaturesEnabledDetails(@NotNull FeaturesEnabled featuresEnabledDetails);

    @NotNull
    FeaturesEnabled getGetFeaturesEnabledDetails();

    @Nullable
    Set<String> getGetRILEmailList();

    void setRILEmailList(@NotNull Set<String> rilEmailList);

    boolean getGetSafeDrivingMode();

    void setSafeDrivingMode(boolean flag);

    void setHasPasswordChangedAfterLogin(boolean flag);

    boolean getHasPasswordChangedAfterLogin();

    void setIsDeviceErrorPopupEnabled(boolean value);

    boolean getGetIsDeviceErrorPopupEnabled();

    void setMaxRILLimit(int value);

    int getGetMaxRILLimit();

    void setMaxNonRILLimit(int value);

    int getGetMaxNonRILLimit();

    void setIsOnCellularCall(boolean isOnCellularCall);


    void clearVirtualBackgroundPreferences();

    void storeSelectedBackgroundImage(@Nullable String imageState);

    /**
     * Writer requires a non-null set while the reader may return null, the same asymmetry as the
     * other string-set pairs.
     */
    void setUserChosenBackgroundImages(@NotNull Set<String> userChosenBackgroundImages);

    @Nullable
    Set<String> getGetUserChosenBackgroundImages();

    void setMultilingualEnabled(boolean multilingualEnabled);

    boolean isMultilingualEnabled();

    void setOtherMultilingualEnabled(boolean otherMultilingualEnabled);

    boolean isOtherMultilingualEnabled();

    @Nullable
    String getGetStoredSelectedBackgroundImage();

    @NotNull
    public Map<String, Boolean> getGetOfficialMeetingMap();

    void setOfficialMeetingMap(@NotNull Map<String, Boolean> officialMeetingMap);

    @NotNull
    Map<String,List<String>> getGetHostMeetingMap();

    /**
     * The wildcard lets callers pass, for example, a Map<String, ArrayList<String>> directly,
     * while the reader always hands back Map<String, List<String>>.
     */
    void setHostMeetingMap(@NotNull Map<String, ? extends List<String>> officialMeetingMap);

    boolean isWhiteListed();

    void setIsWhiteListed(boolean whiteListed);

    void setWhiteListedToken(@Nullable String whiteListedToken);

    void setIsMessageDeleteEnabled(boolean messageDeleteEnabled);

    boolean isMessageDeleteEnabled();

    void setMessageDeletionTime(long deletionTime);

    long getGetMessageDeletionTime();

    void setIsNetworkQualityInCallAlertsEnabled(boolean enabled);

    boolean getGetIsNetworkQualityInCallAlertsEnabled();

    void setIsNetworkQualityNetworkSignalBarEnabled(boolean enabled);
    boolean getGetIsNetworkQualityNetworkSignalBarEnabled();

    void setBadConnectionCheckEnabled(boolean enabled);
    boolean getGetBadConnectionCheckEnabled();



    void setIsCameraPermissionFirstTime(boolean isFirstTime);

    boolean isCameraPermissionFirstTime();

    void setIsPopupEnabledToShowMicMutedOnSpeaking(boolean flag);

    boolean getGetIsPopupEnabledToShowMicMutedOnSpeaking();

    /**
     * The writer accepts a nullable Integer but the reader returns a primitive int, so the
     * implementation chooses the value that a stored null reads back as.
     */
    void setCohostLimit(@Nullable Integer limit);

    int getCohostLimit();

    void setCleverTapLoggedInEventRecorded(boolean value);

    boolean isCleverTapLoggedInEventRecorded();

    void setDataProtectionEnabledForTenant(boolean value);

    boolean isDataProtectionEnabledForTenant();

    void setRestrictedMeetingEnabled(boolean value);
    boolean isRestrictedMeetingEnabled();

    void setSquareTileEnabled(boolean value);
    boolean isSquareTileEnabled();


    void setIsNoiseCancellationEnabled(boolean isNoiseCancellationEnabled);
    boolean getGetIsNoiseCancellationEnabled();



    boolean isSTBQRCodeScanForEnterprise();
    void setSTBQRCodeScanForEnterprise(boolean value);


    boolean isLiveStreamingAgoraEnabled();
    void setLiveStreamingAgoraEnabled(boolean value);


    void setHasSessionExpired(boolean value);

    boolean getHasSessionExpired();


    void setFirebaseCrashEnabled(boolean value);

    boolean isFirebaseCrashEnabled();

    void setDiagnosticsEventsCaptureEnabled(boolean value);
    boolean isDiagnosticsEventsCaptureEnabled();


    void setGAEventsCaptureEnabled(boolean value);
    boolean isGAEventsCaptureEnabled();


    void setUpcomingMeetingNotificationChannelId(@Nullable String notificationId);

    @Nullable
    String getGetUpcomingMeetingNotificationChannelID();

    void setChatNotificationChannelId(@Nullable String notificationId);

    @NotNull
    String getGetChatNotificationChannelID();

    /**
     * Boxed tri-state flag: the reader can return true, false or null, so do not unbox it without
     * a check.
     */
    void setChatNotificationChannelDeleted(@Nullable Boolean type);

    @Nullable
    Boolean getGetChatNotificationChannelDeleted();

    /**
     * Four constants in declaration order, so ordinal() gives HIGH 0, MEDIUM 1, LOW 2 and AUTO 3;
     * reordering them changes those numbers for any code that relies on them.
     */
    public enum CpuProfile{
        HIGH,
        MEDIUM,
        LOW,
        AUTO;

        /**
         * Built once when the enum class initialises, from the array that values() returns, so
         * getEntries() reuses this list instead of allocating a new array on each call as values()
         * does.
         */
        @NotNull
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        /**
         * Returns the shared entries list built above; it is declared with the raw EnumEntries
         * type, so callers get unchecked elements and must cast each to CpuProfile.
         */
        @NotNull
        public static EnumEntries getEntries() {
            return entries;
        }
    }

    void setSubscriptionInfo(@NotNull SubscriptionInfo subscriptionInfo);

    @NotNull
    SubscriptionInfo getGetSubscriptionInfo();

    void setEmulatorCheck(boolean value);

    /**
     * Keyed int store: the caller supplies a name, for example "rate", and
     * setListOfPopDisplayed("rate", 2) followed by getListOfPopDisplayed("rate") reads that key
     * back; both the name and the key-based reader allow null.
     */
    int getListOfPopDisplayed(@Nullable String value);

    void setListOfPopDisplayed(@Nullable String name, int value);

    /**
     * Generic keyed readers, each taking a name and a second argument of the same type as its
     * result; the String variant allows null for the name, the argument and the result.
     */
    boolean getSafeBooleanPref(@Nullable String name, boolean value);

    void setLanguageVal(@Nullable String languageVal);

    int getSafeIntegerPref(@Nullable String name, int value);

    @Nullable
    String getSafeStringPref(@Nullable String name, @Nullable String value);

    void setPrivateChatEnabled(boolean value);

    boolean isPrivateChatEnabled();

    void setCourtRoomPrivateChatEnabled(boolean value);

    boolean isCourtRoomPrivateChatEnabled();

    void setNonCourtRoomPrivateChatEnabled(boolean value);

    boolean isNonCourtRoomPrivateChatEnabled();

    boolean isForceUpdate();

    void setIsForceUpdate(boolean value);

    void setAvailableEndpointList(@NotNull Set<String> endpointList);

    @Nullable
    Set<String> getGetAvailableEndpointList();

    void setFitToScreen(boolean flag);

    boolean isFitToScreen();

    /**
     * Pairs with getMaxLocalSearchLimit declared near the top of the interface.
     */
    void setMaxLocalSearchLimit(int limit);

    boolean isClassRoomModeEnabled();

    void setClassRoomModeEnabled(boolean classRoomModeEnabled);

    void setBreakOutRoomActive(boolean breakOutRoomActive);

    boolean isBreakOutRoomActive();

    void setReactionsEnabled(boolean isEnabled);

    boolean isReactionsEnabled();

    void setVideoResolutionEnabled(boolean isEnabled);

    boolean isVideoResolutionEnabled();

    void setClosedCaptioning(boolean isEnabled);
    boolean getGetClosedCaptioning();

    boolean isRecordingPlayEnabled();

    void setRecordingPlayEnabled(boolean isEnabled);

    void setInviteParticipantEnabled(boolean isEnabled);

    boolean isInviteParticipantEnabled();

    /**
     * Reader for the setEnableWaitingRoom writer declared much earlier.
     */
    boolean isEnableWaitingRoom();

    /**
     * The DefaultImpls fallback for this count is 100.
     */
    int getGetMaxAudienceCount();

    void setMaxAudienceCount(int maxAudienceCount);

    /**
     * The writer takes a primitive long but the reader returns a nullable Long, so unbox only
     * after checking for null.
     */
    void setParticipantRefreshTime(long participantCount);

    @Nullable
    Long getGetParticipantRefreshTime();

    void setShowConnectedTime(boolean showConnectedTime);
    boolean getGetShowConnectedTime();

    /**
     * Writer for the flag read by getGetLockRoom, declared far from its reader.
     */
    void setLockRoom(boolean lockRoom);

    void setOngoingCallMediaEngine(@Nullable String mediaEngine);

    @Nullable
    String getGetOngoingCallMediaEngine();

    void setPhoto(@Nullable String profilePhoto);

    void clearDraftMessages();

    void setDraftMessagesMap(@NotNull Map<String, String> draftMessagesMap);

    @NotNull
    Map<String, String> getGetDraftMessagesMap();

    @Nullable
    String getGetJcUserId();

    public void setJcUserId(@NotNull String jcUserId);

    // Default values for implementations that do not override these members.
    final static class DefaultImpls {
        @NotNull
        public static String getGetChatNotificationChannelID(@NotNull SharedPreferencesManager $this) {
            return "";
        }

        /**
         * Returns 3, autoboxed to an Integer, for an interface reader that is otherwise allowed to
         * return null.
         */
        @Nullable
        public static Integer getGetMaxMeetingCount(@NotNull SharedPreferencesManager $this) {
            return 3;
        }
        public static boolean getGetIsAGMBannerShown(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        /**
         * Returns an empty string rather than null, so a caller treating null as "no image" must
         * also treat the empty string that way.
         */
        @Nullable
        public static String getGetThankYouImage(@NotNull SharedPreferencesManager $this) {
            return "";
        }
        public static boolean isFirebaseCrashEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }
        public static boolean getGetIsNetworkQualityInCallAlertsEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        /**
         * Returns 5 for the local search limit; an implementation delegating here ignores any
         * value given to setMaxLocalSearchLimit.
         */
        public static int getMaxLocalSearchLimit(@NotNull SharedPreferencesManager $this) {
            return 5;
        }
        public static boolean getGetDevOption(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        /**
         * Zero seconds of wait when an implementation falls back here.
         */
        public static int getGetSecondsToWaitBeforeSendingFailureScreenShareEvent(@NotNull SharedPreferencesManager $this) {
            return 0;
        }

        /**
         * Logging level falls back to 0.
         */
        public static int getGetProfileDebugLoggingLevel(@NotNull SharedPreferencesManager $this) {
            return 0;
        }
        /**
         * Falls back to a count of 100.
         */
        public static int getGetMaxAudienceCount(@NotNull SharedPreferencesManager $this) {
            return 100;
        }


        /**
         * The only boolean fallback in this class that returns true; all the others return false.
         */
        public static boolean isReactionsEnabled(@NotNull SharedPreferencesManager $this) {
            return true;
        }

        /**
         * Does nothing, so an implementation delegating here leaves all stored background image
         * values untouched.
         */
        public static void clearVirtualBackgroundPreferences(@NotNull SharedPreferencesManager $this) {
        }

        public static boolean getGetIsDeviceErrorPopupEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        @Nullable
        public static String getGetLocalCachedSearch(@NotNull SharedPreferencesManager $this) {
            return "";
        }
        public static boolean getHasPasswordChangedAfterLogin(@NotNull SharedPreferencesManager $this) {
            return false;
        }



        public static boolean getGetIsNetworkQualityNetworkSignalBarEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        public static boolean getGetShowFacebookLogin(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        /**
         * Falls back to a participant cap of 30.
         */
        public static int getGetAgoraMaxParticipants(@NotNull SharedPreferencesManager $this) {
            return 30;
        }

        public static boolean getGetIsNoiseCancellation(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        public static boolean getGetIsNoiseCancellationEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        public static boolean getGetShowGoogleLogin(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        public static boolean isSquareTileEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        public static boolean isVBFeatureUsed(@NotNull SharedPreferencesManager $this) {
            return false;
        }
        public static boolean getGetIsPopupEnabledToShowMicMutedOnSpeaking(@NotNull SharedPreferencesManager $this) {
            return false;
        }


        /**
         * Returns false, so an implementation that delegates here reports not logged in regardless
         * of any stored token or id.
         */
        public static boolean isLoggedIn(@NotNull SharedPreferencesManager $this) {
            return false;
        }

        public static boolean getGetIsTempUser(@NotNull SharedPreferencesManager $this) {
            return false;
        }
        /**
         * Returns false, like every other boolean fallback here apart from isReactionsEnabled.
         */
        public static boolean isLiveStreamingAgoraEnabled(@NotNull SharedPreferencesManager $this) {
            return false;
        }
    }
}
