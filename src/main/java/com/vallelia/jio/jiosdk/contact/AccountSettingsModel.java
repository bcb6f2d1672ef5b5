/*
 * Parcelable and Serializable holder for a setting id, its current value and an enabled flag.
 * Equality and hash code look only at currentValue, so two models with different ids but the same
 * value count as equal, and a HashSet keeps just one of them.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AccountSettingsModel implements Parcelable, Serializable {

    public static final Creator<AccountSettingsModel> CREATOR
            = new Creator<AccountSettingsModel>() {
        @Override
        public AccountSettingsModel createFromParcel(Parcel in) {
            return new AccountSettingsModel(in);
        }

        @Override
        public AccountSettingsModel[] newArray(int size) {
            return new AccountSettingsModel[size];
        }
    };
    private int settingId;

    private String currentValue;

    /**
     * Boxed, so it stays null until set. writeToParcel unboxes it, so it must be set before
     * parceling.
     */
    private Boolean enabled;

    public AccountSettingsModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountSettingsModel)) {
            return false;
        }
        AccountSettingsModel customer = (AccountSettingsModel) o;
        return currentValue.equals(customer.currentValue);
    }

    @Override
    public int hashCode() {
        return currentValue == null ? 0 : currentValue.hashCode();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, value, enabled as 1 or 0) must match the reading constructor below.
        dest.writeInt(settingId);
        dest.writeString(currentValue);
        dest.writeInt(enabled ? 1 : 0);
    }

    public AccountSettingsModel(Parcel in) {
        settingId = in.readInt();
        currentValue = in.readString();
        // Any positive int reads back as true; 0 reads back as false.
        enabled = in.readInt() > 0;
    }


    public String getCurrentValue() {
        return currentValue;
    }

    public int getSettingID() {
        return settingId;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSettingID(int settingID) {
        this.settingId = settingID;
    }


}
