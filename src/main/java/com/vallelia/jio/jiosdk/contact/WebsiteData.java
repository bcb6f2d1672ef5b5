/*
 * Holds one website entry of a contact (URL, label, int type and type string) and carries it
 * across a Parcel. Identity is the URL alone: equals and hashCode ignore the label and both types,
 * so entries that differ only in those count as duplicates in hash-based collections.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class WebsiteData implements Parcelable {

    private String mUrlData;
    private String mLabel;
    private int mType;
    private String mWebsiteType;

    public WebsiteData() {
    }

    /**
     * Two null URLs are equal to each other; a null argument or any object that is not a
     * WebsiteData is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WebsiteData))
            return false;

        String idata = ((WebsiteData) obj).getUrlData();
        return idata == null ? getUrlData() == null : idata.equals(getUrlData());
    }

    @Override
    public int hashCode() {
        // Uses only the URL, matching equals; for example a null URL gives 17 * 31 + 0 = 527.
        int hashCode = 17;
        hashCode = hashCode * 31 + (getUrlData() == null ? 0 : getUrlData().hashCode());
        return hashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is type string, int type, URL, label; the Parcel constructor reads in
        // that same order, so the two must change together.
        dest.writeString(mWebsiteType);
        dest.writeInt(mType);
        dest.writeString(mUrlData);
        dest.writeString(mLabel);
    }

    /**
     * Leaves the website type string null until setWebsiteType is called.
     */
    public WebsiteData(int type, String data, String label) {
        mType = type;
        mUrlData = data;
        mLabel = label;
    }

    public static final Creator<WebsiteData> CREATOR = new Creator<WebsiteData>() {
        @Override
        public WebsiteData createFromParcel(Parcel in) {
            return new WebsiteData(in);
        }

        @Override
        public WebsiteData[] newArray(int n) {
            return new WebsiteData[n];
        }
    };

    public WebsiteData(Parcel in) {
        mWebsiteType = in.readString();
        mType = in.readInt();
        mUrlData = in.readString();
        mLabel = in.readString();
    }

    public String getLabel() {
        return mLabel;
    }

    public int getType() {
        return mType;
    }

    public String getUrlData() {
        return mUrlData;
    }

    public String getWebsiteType() {
        return mWebsiteType;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUrlData(String data) {
        mUrlData = data;
    }

    public void setWebsiteType(String websiteType) {
        this.mWebsiteType = websiteType;
    }
}
