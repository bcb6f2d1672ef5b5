/*
 * Holds one setting (id, name, current value, per-account values, local database row id, owning
 * user, override flag and type) and writes it to or reads it from a Parcel. Two settings are equal
 * when their names are equal. When a list is already held, setAccountSettingsModelList keeps that
 * list instance and replaces its contents. References taken earlier from
 * getAccountSettingsModelList then see the new items.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single setting and its per-account values.
 */
public class SettingModel extends BaseModel implements Serializable {

    /**
     * Maps each setting source to a fixed int: DEFAULT is 0, MANUAL_OVERRIDDEN is 1,
     * SERVER_OVERRIDDEN is 2. getValue reads the number back.
     */
    public enum SETTING_TYPE_ENUM{
        DEFAULT(0),
        MANUAL_OVERRIDDEN(1),
        SERVER_OVERRIDDEN(2);

        int val;
        SETTING_TYPE_ENUM(int e){
            this.val = e;
        }
        public int getValue() {
            return val;
        }
    }
    private int settingId;
    private String settingName;
    private String currentValue;

    private List<AccountSettingsModel> accountSettingsModelList;

    private long localDbSettingsRowId;

    private String userId;
    /**
     * Starts at 1 for every new instance.
     */
    private int override = 1;// defaults to override
    private int settingType;

    public SettingModel() {
    }

    public int getOverride() {
        return override;
    }

    public void setOverride(int override) {
        this.override = override;
    }

    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getLocalDBSettingsRowID() {
        return localDbSettingsRowId;
    }

    public void setLocalDBSettingsRowID(long rowId) {
        this.localDbSettingsRowId = rowId;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public List<AccountSettingsModel> getAccountSettingsModelList() {
        return accountSettingsModelList;
    }

    /**
     * The argument is copied into items before the held list is cleared. Passing the held list
     * itself, such as the result of getAccountSettingsModelList, therefore keeps its contents
     * instead of wiping them. A null argument throws NullPointerException from the ArrayList copy
     * constructor.
     */
    public void setAccountSettingsModelList(List<AccountSettingsModel> accountSettingsModelList) {
        if (this.accountSettingsModelList != null) {
            List<AccountSettingsModel> items = new ArrayList<>(accountSettingsModelList);
            this.accountSettingsModelList.clear();
            this.accountSettingsModelList.addAll(items);
        } else {
            this.accountSettingsModelList = new ArrayList<>(accountSettingsModelList);
        }
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public int getSettingID() {
        return settingId;
    }

    public void setSettingID(int settingId) {
        this.settingId = settingId;
    }

    @Override
    public boolean equals(Object obj) {
        // This object's settingName must be non-null, or this throws. A null or foreign argument
        // gives false through instanceof.
        return obj instanceof SettingModel && this.settingName.equals(((SettingModel) obj).settingName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.settingId);
        dest.writeString(this.settingName);
        dest.writeString(this.currentValue);
        // Pairs with createTypedArrayList in the Parcel constructor, which uses
        // AccountSettingsModel.CREATOR to build each element. A null list comes back as null.
        dest.writeTypedList(this.accountSettingsModelList);
        dest.writeLong(this.localDbSettingsRowId);
        dest.writeString(this.userId);
        dest.writeInt(this.settingType);
    }

    /**
     * Reads the seven values in the order writeToParcel writes them.
     */
    public SettingModel(Parcel in) {
        this.settingId = in.readInt();
        this.settingName = in.readString();
        this.currentValue = in.readString();
        this.accountSettingsModelList = in.createTypedArrayList(AccountSettingsModel.CREATOR);
        this.localDbSettingsRowId = in.readLong();
        this.userId = in.readString();
        this.settingType = in.readInt();
    }

    public static final Parcelable.Creator<SettingModel> CREATOR = new Parcelable.Creator<SettingModel>() {
        @Override
        public SettingModel createFromParcel(Parcel source) {
            return new SettingModel(source);
        }

        @Override
        public SettingModel[] newArray(int size) {
            return new SettingModel[size];
        }
    };
}
