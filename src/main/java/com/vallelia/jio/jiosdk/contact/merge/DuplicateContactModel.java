/*
 * Parcelable model for one contact offered as a duplicate, pairing its identifiers, vCard text,
 * account type and name, a confidence rank and image data with an optional Contact object. It
 * extends BaseModel, whose parcel data is written and read before this class's own fields.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.contact.BaseModel;
import com.vallelia.jio.jiosdk.contact.Contact;

public class DuplicateContactModel extends BaseModel {

    private String guid;
    private String contactId;
    private String vcard;
    private String acType;
    private String acName;
    private String confidenceRank;
    private Contact mContact;
    private String imageUrl,imageHash;

    public DuplicateContactModel() {
		super();
    }
	
	
	/**
	 * Copies this model's current acName and acType onto the given contact when it is non-null;
	 * the copy happens only here, so the contact does not follow later changes to these fields.
	 */
	public void setContact(Contact contact) {
		mContact=contact;
		if(mContact!=null){
			mContact.setAccountName(acName);
			mContact.setAccountType(acType);
		}
    }


    public void setContactId(String contactId) {
        this.contactId=contactId;
    }

    public void setVcard(String vcard) {
        this.vcard=vcard;
    }

    public String getVcard() {
		return vcard;
    }


	public String getContactId() {
		return contactId;
    }


	public String getAcType() {
		return acType;
    }


	public String getAcName() {
		return acName;
    }


	public String getConfidenceRank() {
		return confidenceRank;
    }

    public Contact getContact() {
		return mContact;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the guid alone, which is null when none was set.
     */
    @Override
    public String toString() {
        return guid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageHash() {
        return imageHash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before
        // reading guid; both sides must keep this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(guid);
        dest.writeString(contactId);
        dest.writeString(vcard);
        dest.writeString(acType);
        dest.writeString(acName);
        dest.writeString(confidenceRank);
        dest.writeParcelable(mContact, flags);
        dest.writeString(imageUrl);
        dest.writeString(imageHash);
    }

    public DuplicateContactModel(Parcel in) {
        super(in);
        this.guid = in.readString();
        this.contactId = in.readString();
        this.vcard = in.readString();
        this.acType = in.readString();
        this.acName = in.readString();
        this.confidenceRank =  in.readString();
        // Needs Contact's class loader to instantiate the nested Parcelable; a null contact
        // written by writeParcelable reads back as null.
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.imageUrl = in.readString();
        this.imageHash = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DuplicateContactModel> CREATOR = new Parcelable.Creator<DuplicateContactModel>() {
        @Override
        public DuplicateContactModel createFromParcel(Parcel source) {
            return new DuplicateContactModel(source);
        }

        @Override
        public DuplicateContactModel[] newArray(int size) {
            return new DuplicateContactModel[size];
        }
    };
}
