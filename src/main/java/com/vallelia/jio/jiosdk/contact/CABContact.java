/*
 * Parcelable model of a contact as the server describes it: GUID, server version, source account,
 * deletion flag, device list, jcard text, verified phone and email lists, hashes and image URLs,
 * plus an embedded Contact and its request type. After the BaseModel fields, writeToParcel and the
 * Parcel constructor must keep the same field order. Several getters expose fields under other
 * names, so getContactGUID returns contactid and getServerVersion returns version.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CABContact extends BaseModel {

    private String contactid;
    private String source_account_type;
    private String source_account_value;
    private int version;
    private String lastupdateon;
    private String isdeleted;
    private String device_id_list;
    private String jcard;
    private Contact mContact;
    private AMDBConstant.RequestType requestType;
    private ArrayList<String> verifiedPhone;
    private ArrayList<String> verifiedEmail;
    private String fldHash;
    private String vcHash;
    private String imageHash;
    private String imageUrl;
    private String mergeStatus;
    private String relativeUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contactid);
        dest.writeString(source_account_type);
        dest.writeString(source_account_value);
        dest.writeInt(version);
        dest.writeString(lastupdateon);
        dest.writeString(isdeleted);
        dest.writeString(device_id_list);
        dest.writeString(jcard);
        // A null Contact is written as null and read back as null; reading uses Contact's class
        // loader.
        dest.writeParcelable(mContact, 0);
        // Stores the enum's ordinal, or -1 for null. The reader indexes RequestType.values() with
        // it, so reordering or removing constants changes what an existing parcel decodes to.
        dest.writeInt(requestType == null ? -1 : requestType.ordinal());
        // A null list is written in a form that createStringArrayList turns back into null rather
        // than an empty list.
        dest.writeStringList(verifiedPhone);
        dest.writeStringList(verifiedEmail);
        dest.writeString(fldHash);
        dest.writeString(vcHash);
        dest.writeString(imageHash);
        dest.writeString(imageUrl);
        dest.writeString(mergeStatus);
        dest.writeString(relativeUrl);
    }

    public CABContact(Parcel parcel) {
        super(parcel);
        contactid = parcel.readString();
        source_account_type = parcel.readString();
        source_account_value = parcel.readString();
        version = parcel.readInt();
        lastupdateon=parcel.readString();
        isdeleted=parcel.readString();
        device_id_list=parcel.readString();
        jcard= parcel.readString();

        mContact= parcel.readParcelable(Contact.class.getClassLoader());
        int tmpRequestType = parcel.readInt();
        // Reverses the ordinal encoding: a stored -1 restores null, and a stored 1 yields the
        // second declared constant.
        requestType = tmpRequestType == -1 ? null : AMDBConstant.RequestType.values()[tmpRequestType];
        verifiedPhone = parcel.createStringArrayList();
        verifiedEmail = parcel.createStringArrayList();
        fldHash= parcel.readString();
        vcHash = parcel.readString();
        imageHash = parcel.readString();
        imageUrl = parcel.readString();
        mergeStatus = parcel.readString();
        relativeUrl = parcel.readString();
    }

    public CABContact(){

    }

    public static final Parcelable.Creator<CABContact> CREATOR = new Parcelable.Creator<CABContact>() {
        @Override
        public CABContact createFromParcel(Parcel in) {
            return new CABContact(in);
        }

        @Override
        public CABContact[] newArray(int size) {
            return new CABContact[size];
        }
    };

    /**
     * Only "0", ignoring case, counts as not deleted; null, an empty string, "1" or "true" all
     * return true.
     */
    public boolean getIsDeleted(){
        return !"0".equalsIgnoreCase(this.isdeleted);
    }
    public String getJcard() {
        return jcard;
    }

    public String getDeviceIdList() {
        return device_id_list;
    }

    public Contact getContact() {
        return mContact;
    }

    public String getLastUpdatedOn() {
        return lastupdateon;
    }

    public AMDBConstant.RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(AMDBConstant.RequestType requestType) {
        this.requestType = requestType;
    }

    /**
     * Returns the int version field, which is 0 on an instance built with the no-argument
     * constructor.
     */
    public int getServerVersion() {
        return version;
    }

    public String getContactGUID() {
        return contactid;
    }

    public ArrayList<String> getVerifiedPhone() {
        return verifiedPhone;
    }

    public ArrayList<String> getVerifiedEmail() {
        return verifiedEmail;
    }

    public String getSourceAccount() {
        return source_account_value;
    }

    public String getSourceAccountType() {
        return source_account_type;
    }

    public String getImageHash() {
        return imageHash;
    }

    /**
     * Prefers relativeUrl whenever it is non-null, even when it is empty; imageUrl is returned
     * only when relativeUrl is null. Example: relativeUrl "" with imageUrl set still returns "".
     */
    public String getImageUrl() {
        return relativeUrl != null ? relativeUrl : imageUrl;
    }

    public String getFieldHash() {
        return fldHash;
    }

    public String getVcardHash() {
        return vcHash;
    }

    public String getMergeStatus() {
        return mergeStatus;
    }

    /**
     * Returns the raw relative URL with no fallback to imageUrl.
     */
    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setContactGUID(String contactid){
         this.contactid = contactid;
    }

    public void setContact(Contact mContact){
        this.mContact = mContact;
    }

    public void setLastUpdatedOn(String lastupdateon) {
        this.lastupdateon = lastupdateon;
    }

    /**
     * Has no visible effect through getImageUrl while relativeUrl is non-null.
     */
    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public void setDeviceIdList(String deviceIdList){
        this.device_id_list = deviceIdList;
    }

    public void setImageHash(String imageHash){
        this.imageHash = imageHash;
    }

    public void setMergeStatus(String mergeStatus){
        this.mergeStatus = mergeStatus;
    }

    public void setRelativeUrl(String relativeUrl){
        this.relativeUrl = relativeUrl;
    }

    public void setFieldHash(String fieldHash){
        this.fldHash = fieldHash;
    }

    public void setVcardHash(String vcardHash){
        this.vcHash = vcardHash;
    }
}
