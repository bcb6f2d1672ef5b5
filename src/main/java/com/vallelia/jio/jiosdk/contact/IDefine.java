/*
 * Groups endpoint address contracts under one outer interface, whose only member is the nested
 * IBaseUrl. Every method there is abstract: the setters take one String, and the rest return a
 * String, with a few taking values that can shape the returned address.
 */
package com.vallelia.jio.jiosdk.contact;

public interface IDefine {
    /**
     * Nested interfaces are implicitly static and public, so this is implemented as
     * IDefine.IBaseUrl without any IDefine instance.
     */
    interface IBaseUrl {
        /**
         * Nothing in this contract ties a setter to a getter; whether getBaseUrl reflects a value
         * passed here is up to the implementation.
         */
        void setBaseUrl(String baseUrl);

        String getUserProfileUrl();

        String getUpdateProfilePicUrl();

        String getUpdateUserProfileUrl();

        String getMetadataUrl();

        /**
         * Takes a base string like setBaseUrl; whether getBaseUploadUrl returns it is not fixed by
         * this contract.
         */
        void setUploadUrl(String baseUrl);

        String getBaseUrl();

        String getBaseContactUrl();

        String getCABUrl();

        String getBaseMessageUrl();

        void setBaseInviteUrl(String baseInviteUrl);

        String getBaseInviteUrl();

        void setContactBaseUrl(String baseUrl);

        String getBaseInfoUrl();

        void setBaseInfoUrl(String baseInfoUrl);

        String getBaseDownloadUrl();

        String getBaseUploadUrl();

        void setBaseDownloadUrl(String baseDownloadUrl);

        String getBaseFilePlaybackUrl();

        void setBaseFilePlaybackUrl(String baseFilePlaybackUrl);

        String getBaseAutoUploadUrl();

        void setBaseAutoUploadUrl(String baseAutoUploadUrl);

        String getBaseShareUrl();

        String getBasePublicUrl();

        String getLastSuccessfulRestoreTimeUrl();

        String getRestoreTime();

        String getRestoreSuccess();

        /**
         * Named like an action but declared like the getters: it takes no argument and returns a
         * String.
         */
        String updateLastCabViewTime();

        void setBaseShareUrl(String baseShareUrl);

        void setBasePublicUrl(String baseShareUrl);

        void setLicensesUrl(String baseUrl);

        void setTermsUrl(String baseUrl);

        void setPolicyUrl(String baseUrl);

        void setSubscriptionUrl(String baseUrl);

        void setUpgradeUrl(String baseUrl);

        void setWebTrashUrl(String baseUrl);

        String getBaseFaqUrl();

        /**
         * Takes an int orderId, so an implementation can return a different address for each
         * value.
         */
        String getHomeScreenCardUrl(int orderId);

        String getSubscriptionUrl();

        String getCardContentUrl();

        String getDeviceContentInfoUrl();

        String getGetAllFilesUrl();

        String getFileDeltaSyncUrl();

        String getFileBatchUdateUrl();

        String getAllNotificationsUrl();

        String getLoginWithOtpUrl();

        String getSendOtpUrl();

        String getProfileUploadUrl();

        String getVerifyOtpUrl();

        String getSendOtpUrlForLogin();

        String getLicensesUrl();

        String getTrashCanUrl();

        String getWebTrashApiUrl();

        String getTermsUrl();

        String getPolicyUrl();

        String getPublicLinkForFileUrl();

        String getIDAMAppName();

        void setBaseNmsUrl(String baseNmsUrl);

        void setBaseNotificationUrl(String baseNotificationUrl);

        void setBaseBoardUrl(String baseUrl);

        void setBaseBoardUploadUrl(String baseUrl);

        void setPromotionFAQUrl(String baseUrl);

        String getIdamForgotPasswordLink();

        String getReferralValidationUrl();

        String getReferralCodeUrl();

        String getReferralTermsAndConditionsUrl();

        String getReferralRedirectUrl();

        void setBaseWebUrl(String baseWebUrl);

        String getBaseWebUrl();

        /**
         * The caller passes the version string in on each call; no setter stores it.
         */
        String getWebPromotionsUrl(String version);

        String getNotificationRefreshRegistrationUrl();

        String getNotificationUpdateUrl();

        String getNotificationUpdateSeenTimeUrl();

        String getAppLockPinUrl();

        String getBaseBoardUrl();

        String getBaseBoardUploadUrl();

        String getBaseSecurityUrl();

        String getBaseNmsUrl();

        String getBaseNotificationUrl();

        String getDeleteObjectForMeetingUrl();

        String getUpdateRestoreTimeUrl();

        String getRecoveryAccountUrl();

        String getSendOtpForAccountRecovery();

        String getVerifyEmailUrl();

        String getMergeSuggestion();

        String getMergeContact();

        String getMergedContact();

        String getMergeAll();

        String getDiscardSuggestion();

        String getDiscardAll();

        String getPromotionFAQUrl();

        /**
         * The three upload address methods take the same jioCr and override pair, so each of the
         * four combinations can map to its own address.
         */
        String getUploadSingleFileUrl(boolean jioCr, boolean override);

        String getUploadChunkInitiateUrl(boolean jioCr, boolean override);

        String getUploadChunkUrl(boolean jioCr, boolean override);

        String getFileDeleteUrl();

        String getMigrationUrl();
        String getMigrationInfoUrl();

        String getBackupUrl();

        String getStbPinSetUrl();

        String getValidateQRCodeUrl();

        String getPublicLinkForLorlaNiaFileUrl();

        String getDeDupeAndMergeUrl();

        String getContactCopiedToNative();

        /**
         * Like updateLastCabViewTime, this returns a String and takes no argument.
         */
        String updateCopyContactMapping();

        String getBackupTimeAccountUrl();

        String getBackupTimeDeviceUrl();
        String getBackupSettingUrl();

        String getRestoreContactUrl();

        String getContactSnapshotDataUrl();

        String getEmptyTrashUrl();

        String getDeleteAll();

        String getJiodriveWebsiteUrl();

        String getTroubleLoginUrl();

        String getUpgradeUrl();

        String getLogoutUrl();

        /**
         * Takes an email string, so the returned address can depend on it.
         */
        String getEventForUrl(String email);

        String getBackupSettingsUploadUrl();

        String getRestoreContactTrashUrl();

        String getDeleteContactTrashUrl();

        String getVersionUrl();

        /**
         * Takes a shared type, a link id and a flag, any of which can shape the returned address.
         */
        String getSharedLinkDetailsUrl(String sharedType, String linkId, boolean checkUpdateFile);

        String getValidateOtpMapAccountUrl();

        String getNewFileBatchUdateUrl();

        String getDeviceAccountsUrl();

        String getJioDriveWhatsNewUrl();

        String getFreeupHowItWorksUrl();

        String getWebTrashUrl();

        void setBaseFaqUrl(String baseFaqUrl);

        String getAddFolderUrl();

        /**
         * Because these interface methods have no default bodies, adding one obliges every
         * implementation of IBaseUrl to supply it.
         */
        void setBaseMessageUrl(String messageUrl);

    }
}
