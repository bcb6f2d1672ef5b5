/*
 * Holds a user's profile, tokens and storage usage as one Android Parcelable, along with nested
 * Quota and AppPrioritySettings parcelables and the callback interfaces that deliver these
 * objects. Instances are filled through setters or merged from a newer copy by updateDetails,
 * which keeps most existing values when the incoming ones are null and rebuilds the quota.
 * Crossing a process or bundle boundary goes through writeToParcel and the Parcel constructor,
 * which must read exactly the order written. Several fields, such as the board usage totals,
 * referral code and backup folder key, are not part of that stream and come back at their
 * defaults.
 */
package com.vallelia.jio.jiosdk.system;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.util.JioLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Suppresses the lint check on this Parcelable's creator; the CREATOR field is still declared
 * further down and is what rebuilds instances from a parcel.
 */
@SuppressLint("ParcelCreator")
public class JioUser implements Parcelable {

    /**
     * Null until set or merged; after an unparcel it is always a non-null list, empty when the
     * writer had null or no entries.
     */
    public ArrayList<AppPrioritySettings> appPrioritySettings;
    public Quota quota;
    /**
     * All are kept as strings, including expiresIn, so nothing here parses them as numbers. Of
     * these, profileName is parcelled but never copied by updateDetails, and referralCode is
     * merged but not parcelled.
     */
    private String profileName, idamUnique, subscriptionId, loginMode, jtoken, profilePhotoPath, userId, profileIconPhotoPath, lastName, emailId, authProviderId, status, firstName, rootFolderKey, refreshToken, accessToken, expiresIn, referralCode;
    /*Total Allocated Space for user*/
    private long allocatedSpace = 0;
    /*Total Used Space by user*/
    private long usedSpace = 0;
    /*
     * Recover data flag; not written to or read from the parcel.
     * */
    private boolean mRecoverData = false;
    /**
     * The four board usage totals are copied unconditionally by updateDetails, zeros included, and
     * are not written to the parcel, so an unparcelled copy reads 0 for each.
     */
    private long boardImageUsage = 0;
    private long boardVideoUsage = 0;
    private long boardAudioUsage = 0;
    /**
     * Set only through its setter; it is neither merged by updateDetails nor parcelled.
     */
    private String backUpFolderKey;
    private long boardOtherUsage = 0;
    /**
     * A value of 0 counts as unset, because updateDetails keeps the current logout time when the
     * incoming one is 0.
     */
    private long logoutTime;
    /**
     * deviceId, mobileNumber, sessionKey and the two verification flags are parcelled but left
     * untouched by updateDetails.
     */
    private String deviceId;
    /**
     * Kept as a string; merged when non-null but not written to the parcel.
     */
    private String isNewUserNotify;
    /**
     * These category totals are primitives while their getters and most setters use boxed Long, so
     * a null passed to setUsedPhotoSpace, setUsedVideoSpace or setUsedAudioSpace throws
     * NullPointerException on unboxing.
     */
    private long usedPhotoSpace;
    private long usedVideoSpace;
    private long usedAudioSpace;
    private long usedDocumentSpace;
    private String mobileNumber;
    private boolean isEmailVerified,mobileNumberVerified;
    private String sessionKey;

    /**
     * Written and read as a plain int near the end of the parcel, after sessionKey and before
     * deviceId.
     */
    private int settingsVersion;

    public JioUser() {

    }

    /**
     * Returns the primitive autoboxed, so the result is never null; an unset total reads as 0.
     */
    public Long getUsedAudioSpace() {
        return usedAudioSpace;
    }

    public Long getUsedDocumentSpace() {
        return usedDocumentSpace;
    }

    public Long getUsedPhotoSpace() {
        return usedPhotoSpace;
    }

    public Long getUsedVideoSpace() {
        return usedVideoSpace;
    }

    public void setUsedAudioSpace(Long usedAudioSpace) {
        this.usedAudioSpace = usedAudioSpace;
    }

    public void setUsedPhotoSpace(Long usedPhotoSpace) {
        this.usedPhotoSpace = usedPhotoSpace;
    }

    public void setUsedVideoSpace(Long usedVideoSpace) {
        this.usedVideoSpace = usedVideoSpace;
    }

    /**
     * Merges a newer copy into this instance. Strings and the priority list are replaced only when
     * the incoming value is non-null (the list must also be non-empty), so a partial response does
     * not blank out known values. Numeric fields differ: allocated space and board usages are
     * overwritten unconditionally, used space is clamped at zero, and logout time is taken only
     * when non-zero. A null argument leaves the object unchanged.
     */
    public void updateDetails(JioUser details) {
        if (details != null) {
            if (details.getProfilePhotoPath() != null) {
                profilePhotoPath = details.getProfilePhotoPath();
            }
            if (details.getUserId() != null) {
                userId = details.getUserId();
            }
            if (details.getProfileIconPhotoPath() != null) {
                profileIconPhotoPath = details.getProfileIconPhotoPath();
            }
            if (details.getLastName() != null) {
                lastName = details.getLastName();
            }
            if (details.getEmailId() != null) {
                emailId = details.getEmailId();
            }
            if (details.getAuthProviderId() != null) {
                authProviderId = details.getAuthProviderId();
            }
            if (details.getStatus() != null) {
                status = details.getStatus();
            }
            if (details.getFirstName() != null) {
                firstName = details.getFirstName();
            }
            if (details.getRootFolderKey() != null) {
                rootFolderKey = details.getRootFolderKey();
            }

            // Copied even when zero, so a details object whose allocated space was never set
            // resets this total to 0.
            allocatedSpace = details.getAllocatedSpace();


            // The getters box primitives, so these null checks always pass and the four category
            // totals are always copied.
            if (details.getUsedPhotoSpace() != null) {
                usedPhotoSpace = details.getUsedPhotoSpace();
            }
            if (details.getUsedVideoSpace() != null) {
                usedVideoSpace = details.getUsedVideoSpace();
            }
            if (details.getUsedAudioSpace() != null) {
                usedAudioSpace = details.getUsedAudioSpace();
            }
            if (details.getUsedDocumentSpace() != null) {
                usedDocumentSpace = details.getUsedDocumentSpace();
            }
            // Negative used space is stored as 0; for example an incoming -5 sets usedSpace to 0,
            // while 1200 is kept as 1200.
            if (details.getUsedSpace() >= 0) {
                usedSpace = details.getUsedSpace();
            } else {
                usedSpace = 0;
            }

            boardAudioUsage = details.getBoardAudioUsage();
            boardVideoUsage = details.getBoardVideoUsage();
            boardImageUsage = details.getBoardImageUsage();
            boardOtherUsage = details.getBoardOtherUsage();


            if (details.getAccessToken() != null) {
                accessToken = details.getAccessToken();
            }

            if (details.getExpiresIn() != null) {
                expiresIn = details.getExpiresIn();
            }

            if (details.getRefreshToken() != null) {
                refreshToken = details.getRefreshToken();
            }
            if (details.getIdamUnique() != null) {
                idamUnique = details.getIdamUnique();
            }
            if (details.getSubscriptionId() != null) {
                subscriptionId = details.getSubscriptionId();
            }
            if (details.getLoginMode() != null) {
                loginMode = details.getLoginMode();
            }
            if (details.getJtoken() != null) {
                jtoken = details.getJtoken();
            }
            // Example: a stored logout time of 1500 survives a merge from details carrying 0, but
            // becomes 2000 when details carries 2000.
            if (details.getLogoutTime() != 0) {
                logoutTime = details.getLogoutTime();
            }
            // A fresh Quota replaces the old one on every merge. It takes the raw incoming used
            // space rather than the clamped field, so an incoming -5 gives usedSpace 0 but
            // quota.usedSpace -5. Its email flag comes from details, while this object's own
            // isEmailVerified field is not updated here.
            quota = new JioUser.Quota(details.getAllocatedSpace(), details.getUsedSpace(), details.isEmailVerified);

            if (details.getAppPrioritySettings() != null && details.getAppPrioritySettings().size() > 0) {
                // Takes the incoming list object itself rather than a copy, so later changes
                // through either user are seen by both.
                appPrioritySettings = details.getAppPrioritySettings();
            }
            if (details.getReferralCode() != null) {
                referralCode = details.getReferralCode();
            }
            if (details.getIsNewUserNotify() != null) {
                isNewUserNotify = details.getIsNewUserNotify();
            }


            JioLog.d("loaderstuck", "updatedetails end");
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format; the Parcel constructor reads fields in this
        // exact sequence, so any field added, removed or moved here must change there at the same
        // position or every later read is misaligned.
        dest.writeString(profileIconPhotoPath);
        dest.writeString(lastName);
        dest.writeString(emailId);
        dest.writeString(authProviderId);
        dest.writeString(status);
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(profilePhotoPath);
        // writeValue stores a type tag before the long, unlike the writeLong calls around it; the
        // constructor reads it back with readValue to stay in step.
        dest.writeValue(allocatedSpace);
        dest.writeLong(usedSpace);
        dest.writeString(rootFolderKey);
        dest.writeString(refreshToken);
        dest.writeString(accessToken);
        dest.writeString(expiresIn);
        // writeParcelable records the Quota class name and then its own fields; a null quota is
        // written as a null marker and read back as null.
        dest.writeParcelable(quota, flags);
        dest.writeString(profileName);
        dest.writeString(idamUnique);
        dest.writeString(subscriptionId);
        dest.writeString(loginMode);
        dest.writeString(jtoken);
        dest.writeLong(logoutTime);
        dest.writeLong(usedPhotoSpace);
        dest.writeLong(usedVideoSpace);
        dest.writeLong(usedAudioSpace);
        dest.writeLong(usedDocumentSpace);
        dest.writeString(mobileNumber);
        // Booleans go out as one byte each, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(isEmailVerified ? (byte) 1:(byte)0);
        dest.writeByte(mobileNumberVerified ? (byte) 1:(byte)0);
        // A null list and an empty list are both written as marker 0 with no list data, so either
        // comes back as an empty list.
        if (appPrioritySettings == null || appPrioritySettings.size() == 0) {
            dest.writeByte((byte) 0x00);
        } else {
            // marker byte read back by the parcel constructor before the list
            dest.writeByte((byte) 0x01);
            dest.writeList(appPrioritySettings);
        }

        dest.writeString(sessionKey);
        dest.writeInt(settingsVersion);
        dest.writeString(deviceId);
    }

    /**
     * Rebuilds a user from a parcel produced by writeToParcel, reading in the same order. Fields
     * outside the stream, such as referralCode, the board usages and mRecoverData, keep their
     * declared defaults.
     */
    public JioUser(Parcel source) {
        this.profileIconPhotoPath = source.readString();
        this.lastName = source.readString();
        this.emailId = source.readString();
        this.authProviderId = source.readString();
        this.status = source.readString();
        this.userId = source.readString();
        this.firstName = source.readString();
        this.profilePhotoPath = source.readString();
        // readValue returns the boxed Long written with its type tag; the cast then unboxes it
        // into the primitive field.
        this.allocatedSpace = (Long) (Long) source.readValue(Long.class.getClassLoader());
        this.usedSpace = source.readLong();
        this.rootFolderKey = source.readString();
        this.refreshToken = source.readString();
        this.accessToken = source.readString();
        this.expiresIn = source.readString();
        // Passes Quota's class loader so the class name written by writeParcelable can be resolved
        // when the object is rebuilt.
        this.quota = source.readParcelable(Quota.class.getClassLoader());
        this.profileName = source.readString();
        this.idamUnique = source.readString();
        this.subscriptionId = source.readString();
        this.loginMode = source.readString();
        this.jtoken = source.readString();
        this.logoutTime = source.readLong();
        this.usedPhotoSpace = source.readLong();
        this.usedVideoSpace = source.readLong();
        this.usedAudioSpace = source.readLong();
        this.usedDocumentSpace = source.readLong();
        this.mobileNumber = source.readString();
        this.isEmailVerified = source.readByte() != 0;
        this.mobileNumberVerified = source.readByte() != 0;
        // The list is allocated before the marker is read, so after unparcelling this field is
        // never null; readList appends entries only when the marker byte is 1.
        this.appPrioritySettings = new ArrayList<>();
        if (source.readByte() == 0x01) {
            source.readList(appPrioritySettings, AppPrioritySettings.class.getClassLoader());
        }

        this.sessionKey = source.readString();
        this.settingsVersion = source.readInt();
        this.deviceId = source.readString();
    }

    /**
     * Used to regenerate your JioUser data object. This must be a static field that
     * implements the android.os.Parcelable.Creator interface.
     */
    public static final Creator<JioUser> CREATOR = new Creator<JioUser>() {
        @Override
        public JioUser createFromParcel(Parcel source) {
            return new JioUser(source);
        }

        @Override
        public JioUser[] newArray(int size) {
            return new JioUser[size];
        }
    };

    /**
     * Returns the same static creator used to rebuild instances from a parcel.
     */
    public static Creator<JioUser> getCREATOR() {
        return CREATOR;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAllocatedSpace() {
        return allocatedSpace;
    }


    public ArrayList<AppPrioritySettings> getAppPrioritySettings() {
        return appPrioritySettings;
    }

    public String getAuthProviderId() {
        return authProviderId;
    }

    public String getBackUpFolderKey() {
        return backUpFolderKey;
    }

    public long getBoardAudioUsage() {
        return boardAudioUsage;
    }

    public long getBoardImageUsage() {
        return boardImageUsage;
    }

    public long getBoardOtherUsage() {
        return boardOtherUsage;
    }

    public long getBoardVideoUsage() {
        return boardVideoUsage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdamUnique() {
        return idamUnique;
    }

    public String getIsNewUserNotify() {
        return isNewUserNotify;
    }

    public String getJtoken() {
        return jtoken;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public String getProfileIconPhotoPath() {
        return profileIconPhotoPath;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfilePhotoPath() {
        return profilePhotoPath;
    }

    public Quota getQuota() {
        return quota;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRootFolderKey() {
        return rootFolderKey;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public String getUserId() {
        return userId;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAllocatedSpace(long allocatedSpace) {
        this.allocatedSpace = allocatedSpace;
    }

    public void setAppPrioritySettings(ArrayList<AppPrioritySettings> appPrioritySettings) {
        this.appPrioritySettings = appPrioritySettings;
    }

    public void setAuthProviderId(String authProviderId) {
        this.authProviderId = authProviderId;
    }

    public void setBackUpFolderKey(String backUpFolderKey) {
        this.backUpFolderKey = backUpFolderKey;
    }


    public void setBoardAudioUsage(long boardAudioUsage) {
        this.boardAudioUsage = boardAudioUsage;
    }


    public void setBoardImageUsage(long boardImageUsage) {
        this.boardImageUsage = boardImageUsage;
    }


    public void setBoardOtherUsage(long boardOtherUsage) {
        this.boardOtherUsage = boardOtherUsage;
    }

    public void setBoardVideoUsage(long boardVideoUsage) {
        this.boardVideoUsage = boardVideoUsage;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    public void setIdamUnique(String idamUnique) {
        this.idamUnique = idamUnique;
    }


    public void setIsNewUserNotify(String isNewUserNotify) {
        this.isNewUserNotify = isNewUserNotify;
    }


    public void setJtoken(String jtoken) {
        this.jtoken = jtoken;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProfileIconPhotoPath(String profileIconPhotoPath) {
        this.profileIconPhotoPath = profileIconPhotoPath;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfilePhotoPath(String profilePhotoPath) {
        this.profilePhotoPath = profilePhotoPath;
    }


    public void setQuota(Quota quota) {
        this.quota = quota;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRootFolderKey(String rootFolderKey) {
        this.rootFolderKey = rootFolderKey;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }


    public void setUsedDocumentSpace(long usedDocumentSpace) {
        this.usedDocumentSpace = usedDocumentSpace;
    }

    public void setUsedSpace(long usedSpace) {
        this.usedSpace = usedSpace;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public boolean isMobileNumberVerified() {
        return mobileNumberVerified;
    }

    public void setMobileNumberVerified(boolean mobileNumberVerified) {
        this.mobileNumberVerified = mobileNumberVerified;
    }

    /**
     * The flag lives in memory only; it is neither parcelled nor merged, so a copy made from a
     * parcel starts with false.
     */
    public boolean ismRecoverData() {
        return mRecoverData;
    }

    public void setmRecoverData(boolean mRecoverData) {
        this.mRecoverData = mRecoverData;
    }

    /**
     * Storage summary that is both Parcelable and Serializable. Its parcel form carries only the
     * two space totals; isEmailVerified is not written, so a Quota rebuilt from a parcel has that
     * flag false.
     */
    public static class Quota implements Parcelable,Serializable {
        public long allocatedSpace;
        public long usedSpace;
        public boolean isEmailVerified;

        /**
         * Describe the kinds of special objects contained in this Parcelable's
         * marshaled representation
         *
         * @return a bitmask indicating the set of special object types marshalled
         * by the Parcelable.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flatten this object in to a Parcel
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.allocatedSpace);
            dest.writeLong(this.usedSpace);
        }

        /**
         * Reads the two longs in the same order writeToParcel wrote them.
         */
        public Quota(Parcel source) {
            this.allocatedSpace = source.readLong();
            this.usedSpace = source.readLong();
        }

        public Quota() {

        }


        /**
         * Takes boxed values and unboxes them, so a null argument throws NullPointerException;
         * updateDetails passes primitives, which box to non-null values.
         */
        public Quota(Long AllocatedSpace, Long Usedspace, boolean isEmailVerified) {
            this.allocatedSpace = AllocatedSpace;
            this.usedSpace = Usedspace;
            this.isEmailVerified = isEmailVerified;
        }

        /**
         * Used to regenerate your Quota data object. This must be a static field that
         * implements the android.os.Parcelable.Creator interface.
         */
        public static final Creator<Quota> CREATOR = new Creator<Quota>() {
            @Override
            public Quota createFromParcel(Parcel source) {
                return new Quota(source);
            }

            @Override
            public Quota[] newArray(int size) {
                return new Quota[size];
            }
        };

    }


    /**
     * One entry of the per-app priority list carried by the user. It parcels its five fields in
     * the order appName, appPriority, isLoggedIn, subscriberId, userId, and the Parcel constructor
     * must read them in that same order.
     */
    public static class AppPrioritySettings implements Parcelable {

        private String appName, userId, subscriberId;
        private int appPriority, isLoggedIn;


        public AppPrioritySettings(Parcel in) {
            appName = in.readString();
            appPriority = in.readInt();
            isLoggedIn = in.readInt();
            subscriberId = in.readString();
            userId = in.readString();
        }

        public AppPrioritySettings() {

        }

        public String getAppName() {
            return appName;
        }

        public int getAppPriority() {
            return appPriority;
        }

        public int getIsLoggedIn() {
            return isLoggedIn;
        }

        public String getSubscriberID() {
            return subscriberId;
        }

        public String getUserID() {
            return userId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPriority(int appPriority) {
            this.appPriority = appPriority;
        }

        public void setIsLoggedIn(int isLoggedIn) {
            this.isLoggedIn = isLoggedIn;
        }

        public void setSubscriberID(String subscriberId) {
            this.subscriberId = subscriberId;
        }

        public void setUserID(String userID) {
            this.userId = userID;
        }


        /**
         * Equality depends only on appName: two entries with the same name but different priority,
         * login state or ids compare equal, so list operations such as contains or indexOf match
         * by app name alone.
         */
        @Override
        public boolean equals(Object obj) {
            String appNameComparison = ((AppPrioritySettings) obj).appName;

            if (appName.equals(appNameComparison))
                return true;

            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appName);
            dest.writeInt(appPriority);
            dest.writeInt(isLoggedIn);
            dest.writeString(subscriberId);
            dest.writeString(userId);
        }

        public static final Creator<AppPrioritySettings> CREATOR = new Creator<AppPrioritySettings>() {
            @Override
            public AppPrioritySettings createFromParcel(Parcel source) {
                return new AppPrioritySettings(source);
            }

            @Override
            public AppPrioritySettings[] newArray(int size) {
                return new AppPrioritySettings[size];
            }
        };
    }

    /**
     * Receives a registration outcome as a flag together with the user object and the raw response
     * text.
     */
    public interface IUserRegistrationCallback extends ICallback {
        void isRegistered(boolean isReg, JioUser jioUser, String response_data);
    }


    /**
     * Success delivers the user with the response text; failure delivers a single string instead.
     */
    public interface ILoginCallback extends ICallback {
        void isLoggedIn(JioUser jioUser, String response_data);
        void IsNotLoggedIn(String param);

    }

    /**
     * Same shape as ILoginCallback, but the success path carries only the user, with no response
     * text.
     */
    public interface ILoginStatus extends ICallback {
        void isLoggedIn(JioUser jioUser);
        void IsNotLoggedIn(String param);
    }

    public static interface UserProfileCallback extends ICallback {
        void onSuccess();
    }

    public static interface IAppLockPinCallback extends ICallback {
        void onSuccess(Bundle response_data);

    }

    /**
     * Delivers the Quota object on its own, without the surrounding user.
     */
    public interface IQuotaCallback extends ICallback {
        void userQuota(JioUser.Quota userQuota);
    }

    /**
     * This and the next two interfaces report errors through showError with a Bundle rather than a
     * typed result.
     */
    public static interface ValidateOtpMapAccountCallback {
        void onSuccess();

        void showError(Bundle bundle);
    }

    public static interface TroubleLoginCallback {
        void onSuccess(String successMessage);

        void showError(Bundle bundle);
    }

    public static interface LoginOtpCallback {
        void onOtpSuccess();

        void showError(Bundle bundle);
    }

    /**
     * Both outcomes carry a Bundle, so success and failure data are read by key rather than
     * through typed parameters.
     */
    public static interface IIdamLoginCallback {
        void onIdamLoginFailed(Bundle bundle);

        void onIdamLoginSuccess(Bundle bundle);
    }

    /**
     * Unlike the other callbacks, this one returns a value: a string computed from a map of string
     * parameters and an event type string.
     */
    public static interface LorlaNiaSessionCallback {
        String onCompleted(HashMap<String, String> param, String typeOfEvent);
    }

    /**
     * Signals success or failure with no payload either way.
     */
    public static interface IZlaCheckCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Success carries a Bundle, while failure carries nothing.
     */
    public static interface IZlaLoginCallback {
        void onLoginSuccess(Bundle bundle);

        void onFail();
    }
}
