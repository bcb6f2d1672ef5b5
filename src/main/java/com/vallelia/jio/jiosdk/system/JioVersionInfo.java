package com.vallelia.jio.jiosdk.system;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version and login-option settings, passed as a Parcelable. Only the three version strings,
 * mStartMigration, mUpgradeMode and adBannerUrl are parcelled. The three hide flags come back as
 * their default, true, after a round trip.
 */
public class JioVersionInfo implements Parcelable {

    public boolean mStartMigration = false;
    public String adBannerUrl = "";
    public String mLatestVersion = "";
    public String mLowestVersion = "";
    public String mPlayStoreUrl = "";
    /*Hide or display the third-party login buttons*/
    public boolean hideThirdPartyLogin = true;
    /*Hide or display Google login*/
    public boolean hideGoogleLogin = true;
    public String mUpgradeMode = "";
    /*Hide or display ZLA login*/
    public boolean hideZLALogin = true;


    public static final Creator<JioVersionInfo> CREATOR = new Creator<JioVersionInfo>() {
        @Override
        public JioVersionInfo createFromParcel(Parcel source) {
            return new JioVersionInfo(source);
        }

        @Override
        public JioVersionInfo[] newArray(int size) {
            return new JioVersionInfo[size];
        }
    };

    public JioVersionInfo() {

    }

    /**
     * Field order must match writeToParcel exactly. A null string that was written reads back as
     * null, not as the empty-string default.
     */
    public JioVersionInfo(Parcel source) {
        this.mLatestVersion = source.readString();
        this.mLowestVersion = source.readString();
        this.mPlayStoreUrl = source.readString();
        this.mStartMigration = source.readByte() != 0;
        this.mUpgradeMode = source.readString();
        this.adBannerUrl = source.readString();
    }

    public interface IAppVersionInfo extends ICallback {
        void onVersionInfoRelaunchApp(String source);

        void enableGoogleLogin(boolean value);

        void onVersionInfoClearAppVariablesAndScreen();

        void onVersionInfoDoLogout();

        void thirdPartyLoginChange(String facebookLoginSwitch, boolean hideDeviceIdFacebookLogin);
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
        dest.writeString(this.mLatestVersion);
        dest.writeString(this.mLowestVersion);
        dest.writeString(this.mPlayStoreUrl);
        // The boolean is stored as one byte, and any non-zero byte reads back as true.
        dest.writeByte(this.mStartMigration ?(byte) 1: (byte)0);
        dest.writeString(this.mUpgradeMode);
        dest.writeString(this.adBannerUrl);
    }
}
