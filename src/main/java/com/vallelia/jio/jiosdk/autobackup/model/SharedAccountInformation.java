package com.vallelia.jio.jiosdk.autobackup.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Responsible for shared information
 */

public class SharedAccountInformation implements Parcelable {


    /**
     * Every field is false or null until a setter runs.
     */
    private boolean jioCloudLoggedIn;
    private boolean jioCloudInstalled;
    private boolean accountConflict;
    private String subscriberID;
    private String userID;


    public SharedAccountInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is loggedIn, subscriberID, installed, userID, accountConflict. The Parcel
        // constructor must read in this same order.
        dest.writeInt(jioCloudLoggedIn ? 1: 0);
        dest.writeString(subscriberID);
        dest.writeInt(jioCloudInstalled ? 1: 0);
        dest.writeString(userID);
        dest.writeInt(accountConflict ? 1: 0);
    }

    /**
     * Mirrors writeToParcel; reordering either method swaps the two booleans and the two strings.
     */
    public SharedAccountInformation(Parcel in) {
        jioCloudLoggedIn = in.readInt() == 1;
        subscriberID = in.readString();
        jioCloudInstalled = in.readInt() == 1;
        userID = in.readString();
        accountConflict = in.readInt() == 1;
    }

    public static final Creator<SharedAccountInformation> CREATOR = new Creator<SharedAccountInformation>() {
        @Override
        public SharedAccountInformation createFromParcel(Parcel in) {
            return new SharedAccountInformation(in);
        }

        @Override
        public SharedAccountInformation[] newArray(int size) {
            return new SharedAccountInformation[size];
        }
    };

    /**
     * Method indicates whether the JioCloud is installed on Device or not.
     *
     * @return true or false based on JioCLoud Existence on user's phone.
     */
    public boolean isJioCloudInstalled() {
        return jioCloudInstalled;
    }

    /**
     * A plain setter with no check that it agrees with jioCloudLoggedIn.
     */
    public void setJioCloudInstalled(boolean jioCloudInstalled) {
        this.jioCloudInstalled = jioCloudInstalled;
    }

    /**
     * Method shared userId which is logged in
     * @return logged in user id
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Stored as given; a null userID is written and read back as null.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Method indidcates whether JioCloud is logged in or not.
     *
     * @return whether jioCloud is loggedIn or not.
     */
    public boolean isJioCloudLoggedIn() {
        return jioCloudLoggedIn;
    }

    public void setJioCloudLoggedIn(boolean jioCloudLoggedIn) {
        this.jioCloudLoggedIn = jioCloudLoggedIn;
    }


    /**
     * Getter method which return logged in Jio subscriber id
     */
    public String getSubscriberID() {
        return subscriberID;
    }

    public void setSubscriberID(String subscriberID) {
        this.subscriberID = subscriberID;
    }

    /**
     * flag which indicates conflictin user configured account and Jiocloud logged in login
     */
    public boolean isAccountConflict() {
        return accountConflict;
    }

    /**
     * Set by the caller; this class never works it out from the other fields.
     */
    public void setAccountConflict(boolean accountConflict) {
        this.accountConflict = accountConflict;
    }
}
