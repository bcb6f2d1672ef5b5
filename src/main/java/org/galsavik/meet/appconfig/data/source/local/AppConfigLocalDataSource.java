/*
 * Copies a server-sent configuration into the device's SharedPreferencesManager, so that later
 * reads come from local storage rather than a fresh fetch. saveAppConfig runs once and writes
 * every field. Along the way it switches the in-process logging flags, splits carousel items into
 * three parallel lists and sorts default virtual backgrounds into four groups. It then chooses a
 * bandwidth config from the payload or from a bundled asset. Last, it calls saveLocalConfig, which
 * writes the remaining flags and works out core SDK enablement from values it has just stored. The
 * save methods never suspend and return their result directly.
 */
package org.galsavik.meet.appconfig.data.source.local;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;


import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.MainApplication;
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.appconfig.model.AgoraBandwidthConfig;
import org.galsavik.meet.appconfig.model.AppConfiguration;
import org.galsavik.meet.appconfig.model.CarouselItem;
import org.galsavik.meet.appconfig.model.WhatsNewFeatures;
import org.galsavik.meet.common.extensions.ContextExtensionsKt;
import org.galsavik.meet.common.utilities.Log;
import org.galsavik.meet.conference.model.FeedbackRequest;
import org.galsavik.meet.feedback.data.source.remote.entity.FeedbackResponse;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.libraries.logs.Logger;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.data.model.VirtualBackgroundImageDescription;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.notifications.utils.NotificationUtil;
import org.galsavik.meet.updateversion.model.InviteModel;
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundDefaultImages;

import com.google.gson.Gson;
/**
 * Local implementation of the config data source; its only state is the three collaborators below,
 * so all persisted results live inside the preferences manager.
 */
@StabilityInferred(parameters = 0)
public final class AppConfigLocalDataSource implements AppConfigDataSource {
    public static final int $stable = 8;
    /**
     * Used only to read the bundled bandwidth asset when the configuration carries no bandwidth
     * config.
     */
    @NotNull
    private final Context applicationContext;
    /**
     * Target of every write here, and also the source of the owner id, user type and CPaaS flags
     * that are read back during saving.
     */
    @NotNull
    private final SharedPreferencesManager preferences;
    /**
     * Told to load into memory only after the bandwidth config has been written to preferences.
     */
    @NotNull
    private final AgoraBandwidthConfigReader agoraBandwidthConfigReader;


    /**
     * Only stores the collaborators; nothing is read or written until a save method runs.
     */
    public AppConfigLocalDataSource(@NotNull Context applicationContext, @NotNull SharedPreferencesManager preferences, @NotNull AgoraBandwidthConfigReader agoraBandwidthConfigReader) {
        this.applicationContext = applicationContext;
        this.preferences = preferences;
        this.agoraBandwidthConfigReader = agoraBandwidthConfigReader;
    }

    @Override
    @Nullable
    public Object fetchAppConfig(@Nullable String deviceId, @NotNull Continuation<? super Result<AppConfiguration>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Writes in a fixed order: the scalar flags first, then the grouped lists, then debug state,
     * then the bandwidth and logging configs, and finally the local config whose core SDK decision
     * reads flags stored earlier in this call.
     */
    @Override
    @Nullable
    public Object saveAppConfig(@NotNull AppConfiguration configuration, @NotNull Continuation<? super Unit> continuation) {
        List virtualBackgroundDefaultImage2;
        List virtualBackgroundImageDescription1;
        List virtualBackgroundImageDescription2;
        // The cipher-disabled device list is stored before the Room database is created on the
        // next line.
        this.preferences.setCipherDisabledList(configuration.getCipherDisabledDevices());
        MainApplication.Companion.instance().createRoomDB();
        this.preferences.setAGMbannerImageURL(configuration.getBannerImageURL());
        this.preferences.setAGMbannerJoinImageURL(configuration.getBannerJoinImageURL());
        this.preferences.setAGMStartTime(configuration.getBannerStartTime());
        this.preferences.setGAEventsCaptureEnabled(configuration.isGAEventsCaptureEnabled());
        this.preferences.setDiagnosticsEventsCaptureEnabled(configuration.isDiagnosticsEventsCaptureEnabled());
        this.preferences.setIsSTBQRScanEnabled(configuration.isQRCodeScanEnabledForSTB());
        this.preferences.setClientLogsEnabled(configuration.isClientLogsEnabled());
        // Besides persisting the flag, this sets the static switches on both loggers so the change
        // takes effect in this process at once, without waiting for a restart.
        Log.LOG = configuration.isClientLogsEnabled();
        Logger.LOG = configuration.isClientLogsEnabled();
        this.preferences.setCarouselVersion(configuration.getCarouselVersion());
        this.preferences.setCarouselTextPosition(configuration.getCarouselTextPosition());
        this.preferences.setCarouselAnimationDuration(configuration.getCarouselAnimationDuration());
        this.preferences.setAppConfigCustomLayoutFlag(configuration.isCustomLayoutEnabled());
        // Three parallel lists share one index per carousel item, so item k's text, subtext and
        // image URL sit at position k in each list; values go in as returned, nulls included,
        // which keeps the indexes aligned.
        List texts = new ArrayList();
        List subTexts = new ArrayList();
        List imageUrls = new ArrayList();
        Iterable carouselItems = configuration.getCarouselItems();
        // With no carousel items all three lists stay empty, and empty lists are still saved
        // below, replacing any earlier carousel.
        if (carouselItems != null) {
            for (Object element : carouselItems) {
                CarouselItem carouselItem = (CarouselItem) element;
                texts.add(carouselItem.getText());
                subTexts.add(carouselItem.getSubText());
                imageUrls.add(carouselItem.getImageUrl());
            }
        }
        // Split the default virtual backgrounds into enterprise, OTT, general and custom groups.
        Iterable defaultImages = configuration.getVirtualBackgroundDefaultImages();
        // Shared empty fallback for every group when the configuration has no default images; the
        // custom group reuses this same variable as its result.
        List virtualBackgroundImageDescription = EmptyList.INSTANCE;
        if (defaultImages != null) {
            ArrayList filteredImages = new ArrayList();


            // The groups are built from separate passes and can overlap: an image flagged both
            // enterprise and OTT appears in both of those lists.
            for (Object element : defaultImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage it = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) element;
                if (it.isEnterprise()) {
                    filteredImages.add(element);
                }
            }

            // filteredImages is a collection, so its real size sets the capacity; the 10 would
            // apply only to a non-collection iterable.
            ArrayList descriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredImages, 10));


            for (Object item : filteredImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage vb = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) item;
                String imageUrl = vb.getImageURL();
                // Missing URLs and descriptions become empty strings, so every stored description
                // has two non-null fields and the group keeps one entry per matching image.
                if (imageUrl == null) {
                    imageUrl = "";
                }

                String description = vb.getVbDescription();
                if (description == null) {
                    description = "";
                }

                descriptions.add(new VirtualBackgroundImageDescription(imageUrl, description));
            }

            virtualBackgroundImageDescription1 = descriptions;
        } else {
            virtualBackgroundImageDescription1 = virtualBackgroundImageDescription;
        }

        // The getter is called again for each group, and each group repeats the same
        // filter-then-map steps with a different test.
        defaultImages = configuration.getVirtualBackgroundDefaultImages();
        if (defaultImages != null) {
            ArrayList filteredImages = new ArrayList();

            for (Object element : defaultImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage it = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) element;
                if (it.isOTT()) {
                    filteredImages.add(element);
                }
            }

            ArrayList descriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredImages, 10));

            for (Object item : filteredImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage vb = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) item;
                String imageUrl = vb.getImageURL();
                if (imageUrl == null) {
                    imageUrl = "";
                }

                String description = vb.getVbDescription();
                if (description == null) {
                    description = "";
                }

                descriptions.add(new VirtualBackgroundImageDescription(imageUrl, description));
            }

            virtualBackgroundImageDescription2 = descriptions;
        } else {
            virtualBackgroundImageDescription2 = virtualBackgroundImageDescription;
        }
        defaultImages = configuration.getVirtualBackgroundDefaultImages();
        if (defaultImages != null) {
            ArrayList filteredImages = new ArrayList();


            for (Object element : defaultImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage it = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) element;
                // The general group takes only images with none of the three flags. An image with
                // just the custom flag set goes to the custom group and not here; an image with no
                // flags comes here.
                if (!it.isOTT() && !it.isEnterprise() && !it.isCustom()) {
                    filteredImages.add(element);
                }
            }

            ArrayList descriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredImages, 10));


            for (Object item : filteredImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage vb = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) item;
                String imageUrl = vb.getImageURL();
                if (imageUrl == null) {
                    imageUrl = "";
                }

                String description = vb.getVbDescription();
                if (description == null) {
                    description = "";
                }

                descriptions.add(new VirtualBackgroundImageDescription(imageUrl, description));
            }

            virtualBackgroundDefaultImage2 = descriptions;
        } else {
            // The fallbacks above read this variable before it is overwritten with the custom list
            // below, so they still get the empty list.
            virtualBackgroundDefaultImage2 = virtualBackgroundImageDescription;
        }

        defaultImages = configuration.getVirtualBackgroundDefaultImages();
        if (defaultImages != null) {
            ArrayList filteredImages = new ArrayList();


            for (Object element : defaultImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage it = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) element;
                if (it.isCustom()) {
                    filteredImages.add(element);
                }
            }

            ArrayList descriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredImages, 10));


            for (Object item : filteredImages) {
                VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage vb = (VirtualBackgroundDefaultImages.VirtualBackgroundDefaultImage) item;
                String imageUrl = vb.getImageURL();
                if (imageUrl == null) {
                    imageUrl = "";
                }

                String description = vb.getVbDescription();
                if (description == null) {
                    description = "";
                }

                descriptions.add(new VirtualBackgroundImageDescription(imageUrl, description));
            }

            // With no default images this assignment is skipped, and the custom group keeps the
            // empty list.
            virtualBackgroundImageDescription = descriptions;
        }

        // All four groups are always written, so a configuration without images clears any groups
        // stored earlier.
        this.preferences.setVBImagesForEnterpriseUser(virtualBackgroundImageDescription1);
        this.preferences.setVBImagesForOttUser(virtualBackgroundImageDescription2);
        this.preferences.setVBDefaultImages(virtualBackgroundDefaultImage2);
        this.preferences.setVBCustomImages(virtualBackgroundImageDescription);
        this.preferences.setTitleTextList(texts);
        this.preferences.setSubTextList(subTexts);
        this.preferences.setImagesUrlList(imageUrls);
        this.preferences.setRILEmailList(configuration.getEmailAddresses());
        this.preferences.setIpMaxLimit(configuration.getIpMaxLimit());
        this.preferences.setIpMinimumRestricted(configuration.getIpMinimumRestricted());
        this.preferences.setIpNonDomainNotAllowed(configuration.getIpNondomainNotAllowed());
        this.preferences.setIsOttRecordingEnabled(configuration.isOttRecordingEnabled());
        this.preferences.setIsAgoraVCEnabled(configuration.isAgoraVCEnabled());
        this.preferences.setIsWhiteBoardEnabled(configuration.isWhiteBoardingEnabled());
        this.preferences.setFaqUrl(configuration.getFaqUrl());
        this.preferences.setTermsAndConditionsUrl(configuration.getTermsAndConditionsUrl());
        this.preferences.setIsDeclineMeetingEnable(configuration.isDeclineMeetingEnable());
        this.preferences.setPrivacyPolicyUrl(configuration.getPrivacyPolicyUrl());
        this.preferences.setEnableExternalInvite(configuration.isInviteFlow());
        this.preferences.setActiveSpeaker(configuration.isActiveSpeakerEnable());
        this.preferences.setFixedTileCount(configuration.getFixCompositeTiles());
        this.preferences.setDevOption(configuration.isDevOptionEnable());
        this.preferences.setShowGoogleLogin(configuration.isShowGoogleLogin());
        this.preferences.setShowFacebookLogin(configuration.isShowFacebookLogin());
        this.preferences.setForceMuteEnable(configuration.isForceMuteEnable());
        this.preferences.setIsInviteToScheduleMeetingEnabled(configuration.isInviteToScheduleMeetingEnabled());
        this.preferences.setIsRecurringMeetingEnabled(configuration.isRecurringMeetingEnabled());
        this.preferences.setIsAddToLorlaNiaEnabled(configuration.isAddToLorlaNiaEnabled());
        this.preferences.setMultiDeviceCallSupport(configuration.isMultiDeviceCallSupport());
        this.preferences.setCoHostFeatureEnabled(configuration.isCoHostFeatureEnabled());
        this.preferences.setVideoResolutionEnabled(configuration.isVideoResolutionEnabled());
        this.preferences.setParticipantRefreshTime(configuration.getParticipantRefreshTime());
        this.preferences.setChatAttachmentEnable(configuration.isChatAttachmentEnable());
        this.preferences.setShowFeedBackOnCount(configuration.getShowFeedBackOnCount());
        this.preferences.setBadConnectionCheckEnabled(configuration.isBadConnectionCheckEnabled());
        this.preferences.setIsInteroperabilityEnabled(configuration.getInteroperabilityEnabled());
        this.preferences.setVersion(configuration.getVersion());
        this.preferences.setUpgradeDialogBody(configuration.getUpgradeDialogTextBody());
        // Debug logs are only turned on for users listed in the configuration.
        List debugEnabledUsers = configuration.getDebugEnabledUsersList();
        // Yields null when there is no user list, and true or false when there is one. For
        // example, with the list [a, b], owner id b gives true and owner id c gives false.
        Boolean isDebugUser = debugEnabledUsers != null ? CollectionsKt.contains(debugEnabledUsers, this.preferences.getGetOwnerId()) : null;
        Boolean expectedTrue = true;
        // equals on a true Boolean treats null and false alike, so a missing user list turns debug
        // logs off, both persisted and in the static logger flags.
        if (expectedTrue.equals(isDebugUser)) {
            this.preferences.setDebugLogsEnabled(true);
            Log.DEBUG_LOGS = true;
            Logger.DEBUG_LOGS = true;
        } else {
            this.preferences.setDebugLogsEnabled(false);
            Log.DEBUG_LOGS = false;
            Logger.DEBUG_LOGS = false;
        }

        this.preferences.setMicStatusSortEnabled(configuration.isMicStatusSortEnabled());
        Integer participantLimit = configuration.getMaxRILParticipantLimit();
        // A missing participant limit is stored as 0; the non-RIL limit below follows the same
        // rule.
        int limitValue = participantLimit != null ? participantLimit : 0;
        this.preferences.setMaxRILLimit(limitValue);
        participantLimit = configuration.getMaxNonRILParticipantLimit();
        limitValue = participantLimit != null ? participantLimit : 0;
        this.preferences.setMaxNonRILLimit(limitValue);
        InviteModel inviteUser = configuration.getInviteUser();
        // With no invite model, both the invitation body and the subject are stored as null.
        String invitationText = inviteUser != null ? inviteUser.getBody() : null;
        this.preferences.setInvitationBody(invitationText);
        inviteUser = configuration.getInviteUser();
        invitationText = inviteUser != null ? inviteUser.getMailSubject() : null;
        this.preferences.setInvitationSubject(invitationText);
        this.preferences.setCpuProfileFromConfig(configuration.getDefaultVideoResolution());
        this.preferences.setPrivateChatEnabled(configuration.isPrivateChatEnabled());
        this.preferences.setCourtRoomPrivateChatEnabled(configuration.isCourtRoomPrivateChatEnabled());
        this.preferences.setNonCourtRoomPrivateChatEnabled(configuration.isNonCourtRoomPrivateChatEnabled());
        this.preferences.setInviteParticipantEnabled(configuration.isInviteParticipantsEnabled());
        this.preferences.setRateUsEnabled(configuration.isRateUsEnabled());
        this.preferences.setMultilingualEnabled(configuration.isMultilingualEnabled());
        this.preferences.setRestrictedMeetingEnabled(configuration.isRestrictedMeetingEnabled());
        this.preferences.setIsBlurBackground(configuration.isBlurBackgroundEnabled());
        this.preferences.setIsVirtualBackground(configuration.isVirtualBackgroundEnabled());
        this.preferences.setClientDomain(configuration.getClientDomain());
        this.preferences.setSkipUnmuteConfirmation(configuration.getSkipUnmuteConfirmation());
        this.preferences.setBanubaClientToken(configuration.getBanubaClientToken());
        this.preferences.setAvailableMemorySize(configuration.getVirtualCameraRequiredMemory());
        this.preferences.setClassRoomModeEnabled(configuration.isClassRoomModeEnabled());
        this.preferences.setLiveStreamingEnabled(configuration.isLiveStreamingEnabled());
        this.preferences.setLiveStreamingAgoraEnabled(configuration.isLiveStreamingAgoraEnabled());
        this.preferences.setSTBQRCodeScanForEnterprise(configuration.isSTBQRCodeScanOnEnterpriseEnabled());
        this.preferences.setOtherMultilingualEnabled(configuration.isOtherMultilingualEnabled());
        this.preferences.setAgoraAppID(configuration.getAgoraAppID());
        this.preferences.setAgoraLogFileSize(configuration.getAgoraLogFileSize());
        this.preferences.setAgoraLogLevel(configuration.getAgoraLogLevel());
        this.preferences.setLorlaNiaWhatsAppNotificationNumber(configuration.getWhatsAppBotNumber());
        this.preferences.setWhatsAppNotificationFeatureEnabled(configuration.isWhatsAppEnabled());
        Integer maxBannerLimit = configuration.getMaxBannerLimitWhatsApp();
        // A missing banner limit falls back to the constant from NotificationUtil rather than to
        // 0.
        Integer bannerMaxCount = maxBannerLimit != null ? maxBannerLimit : NotificationUtil.INSTANCE.getMAX_BANNER_LIMIT_FALLBACK();
        this.preferences.setWhatsAppBannerMaxCount(bannerMaxCount);
        this.preferences.setRecordingPlayEnabled(configuration.getEnableRecordingPlay());
        this.preferences.setFirebaseCrashEnabled(configuration.isFirebaseCrashlyticsEnabled());
        // A bandwidth config in the payload wins. Otherwise the bundled asset is parsed and
        // serialized again, so either path stores the same toJsonString form.
        if (configuration.getAgoraBandwidthConfig() != null) {
            this.preferences.saveAgoraBandwidthConfig(configuration.getAgoraBandwidthConfig().toJsonString());
        } else {
            // Fall back to the bandwidth config bundled in the assets.
            String fileContentString = ContextExtensionsKt.readDataFromAssets(this.applicationContext, "agora_bandwidth_config.json");
            // The asset text is turned into an AgoraBandwidthConfig with Gson, so the asset must
            // match that class's JSON shape.
            AgoraBandwidthConfig bandwidthConfig = (AgoraBandwidthConfig)(new Gson()).fromJson(fileContentString, AgoraBandwidthConfig.class);
            this.preferences.saveAgoraBandwidthConfig(bandwidthConfig.toJsonString());
        }

        this.preferences.saveCloudLoggingConfig(configuration.getCloudLogging().toJsonString());
        // Runs after both branches above have saved a bandwidth config.
        this.agoraBandwidthConfigReader.loadToMemory();
        // Called last, because its core SDK decision reads back CPaaS flags it writes itself.
        this.saveLocalConfig(configuration);
        // Returning Unit directly tells the coroutine machinery the call finished without
        // suspending.
        return Unit.INSTANCE;
    }

    /**
     * Stores the what's-new features as JSON, then returns the value read back from preferences
     * rather than the string it just built.
     */
    @Override
    @Nullable
    public Object saveWhatsNewDescription(@NotNull AppConfiguration configuration, @NotNull Continuation<? super Result<String>> continuation) {
        Gson jsonDecoder = new Gson();
        // Serialized against the declared WhatsNewFeatures type, so only that type's fields go
        // into the stored JSON.
        this.preferences.setWhatsNewDescriptionData(jsonDecoder.toJson(configuration.getWhatsNewFeatures(), WhatsNewFeatures.class));
        // Wrapped in Success with no error path, because nothing here returns a failure result.
        return new Result.Success<>(this.preferences.getGetWhatsNewDescriptionData());
    }

    /**
     * Persists the flag and answers with the stored value, read back through the preferences
     * getter.
     */
    @Override
    @Nullable
    public Object saveWhatsNewEnabled(boolean isEnabled, @NotNull Continuation<? super Result<Boolean>> continuation) {
        this.preferences.setIsWhatNewFeatureEnabled(isEnabled);
        return new Result.Success<>(this.preferences.getGetIsWhatNewFeatureEnabled());
    }

    @Override
    @Nullable
    public Object submitFeedback(@NotNull FeedbackRequest request, @NotNull Continuation<? super Result<FeedbackResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Writes the remaining flags, then decides whether the core SDK is on from the stored CPaaS
     * flags, the stored user type and the device's Android version.
     */
    private final void saveLocalConfig(AppConfiguration configuration) {
        this.preferences.setShowAgoraCallDetails(configuration.getShowAgoraCallDetails());
        this.preferences.setAgoraAreaCode(configuration.getAgoraAreaCode());
        this.preferences.setIsDiscoverabilityEnabled(configuration.isDiscoverabilityEnabled());
        this.preferences.setBubbleAnimationEnabled(configuration.isBubbleAnimationEnabled());
        this.preferences.setIsNetworkQualityInCallAlertsEnabled(configuration.isNetworkQualityInCallAlertsEnabled());
        this.preferences.setIsNetworkQualityNetworkSignalBarEnabled(configuration.isNetworkQualityNetworkSignalBarEnabled());
        this.preferences.setIsPopupEnabledToShowMicMutedOnSpeaking(configuration.isPopupEnabledToShowMicMutedOnSpeaking());
        this.preferences.setSquareTileEnabled(configuration.isSquareTileEnabled());
        this.preferences.setIsNoiseCancellationEnabled(configuration.isNoiseCancellationEnabled());
        this.preferences.setIsDeviceErrorPopupEnabled(configuration.isDeviceErrorPopupEnabled());
        this.preferences.setSecondsToWaitBeforeSendingFailureScreenShareEvent(configuration.getSecondsToWaitBeforeSendingFailureScreenShareEvent());
        this.preferences.setReactionsEnabled(configuration.isReactionsEnabled());
        this.preferences.setTimeIntervalBetweenTwoVolumeIndication(configuration.getTimeIntervalBetweenTwoVolumeIndication());
        this.preferences.setVolumeIndicationSmoothnessLevel(configuration.getVolumeIndicationSmoothnessLevel());
        this.preferences.setMaxLocalSearchLimit(configuration.getMaxLocalSearchLimit());
        this.preferences.setAttendeeSectionEnabled(configuration.isAttendeeSectionEnabled());
        this.preferences.setWebDebuggable(configuration.isWebDebuggable());
        this.preferences.setWebLoginDelay(configuration.getSetWebLoginDelay());
        this.preferences.setWebSupportedMediaEngines(configuration.getWebSupportedMediaEngines());
        this.preferences.setAppUpdateBottomBarEnable(configuration.isAppUpdateAvailable());
        this.preferences.setGZipEnable(configuration.isGZipEnabled());
        this.preferences.setIsReadReceiptsEnabled(configuration.isReadReceiptsEnabled());
        this.preferences.setIsMessageDeleteEnabled(configuration.isMessageDeleteEnabled());
        this.preferences.setMessageDeletionTime(configuration.getMessageDeletionTime());
        this.preferences.setIsUpgradePlanAvailable(configuration.isUpgradePlanAvailable());
        this.preferences.setCpassEnabledForAll(configuration.isCpassEnabledForAll_v1());
        this.preferences.setCpassEnabledForEnterprise(configuration.isCpassEnabledForEnterprise_v1());
        this.preferences.setCpassEnabledForRil(configuration.isCpassEnabledForRil_v2());
        this.preferences.setCpassEnabledForAll(configuration.isCpassEnabledForLargeMeetings());
        Integer maxJMMediaParticipant = configuration.getMaxJMMediaParticipant();
        // A missing maximum for media participants is stored as 100.
        int maxParticipants = maxJMMediaParticipant != null ? maxJMMediaParticipant : 100;
        this.preferences.setSupportMaxJMMediaParticipant(maxParticipants);
        // Local alias for the same preferences object; both names refer to one manager.
        SharedPreferencesManager preferences = this.preferences;
        boolean coreSdkEnabled;
        // The core SDK needs CPaaS enabled for this user and a new enough Android version.
        if (this.preferences.isCpassEnabledForAll() || this.preferences.getGetIsCorporateUser() && this.preferences.isCpassEnabledForEnterprise() || this.preferences.getGetRILUser() && this.preferences.isCpassEnabledForRil()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The device must be at or above the configured minimum: SDK 30 against a minimum of
            // 29 enables the core SDK, and SDK 28 disables it.
            if (sdkInt >= configuration.getSupportCpassAndroidVersion()) {
                coreSdkEnabled = true;
                preferences.setIsCoreSdkEnable(coreSdkEnabled);
                // Returns early so the false write below runs only when the user check or the
                // version check fails.
                return;
            }
        }

        coreSdkEnabled = false;
        preferences.setIsCoreSdkEnable(coreSdkEnabled);
    }
}
