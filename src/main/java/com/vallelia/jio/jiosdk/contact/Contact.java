/*
 * Holds one address-book contact as a mutable set of name, phone, e-mail, postal, organization and
 * other fields, and moves it across process boundaries as a Parcelable. Multi-valued fields stay
 * null until the first add or set call creates their list, and the getters hand back those same
 * lists, so callers share them with the contact. writeToParcel and the Parcel constructor must
 * write and read the fields in one fixed order, and CREATOR routes unparcelling through that
 * constructor.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public class Contact extends BaseDataSourceObject {

    // Lets Parcel rebuild a Contact: createFromParcel delegates to the Parcel constructor, so it
    // always follows that constructor's field order, and newArray only allocates an array of null
    // slots.
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
    // Scalar fields start as null, so an unset value is parcelled as null and read back as null.
    private String mVersion = null;
    private String mFormattedName = null;
    private StructuredName mStructuredName = null;
    private String mNickname = null;
    private String mBirthday = null;
    private String mAnniversary = null;
    private String mNote = null;
    private String mPriority = null;
    // List fields have no initializer: each stays null until its add or set method runs, and its
    // getter returns null until then.
    private ArrayList<PhoneData> mPhoneList;
    private ArrayList<EmailData> mEmailList;
    private ArrayList<WebsiteData> mUrlList;
    private String mUid = null;
    private ArrayList<PostalData> mPostalList;
    private ArrayList<ImppData> mImppList;
    private String mTimeZone = null;
    private GeoData mGeographical = null;
    private String mCategories = null;
    private String mRinger = null;
    private String mAdhocGroup = null;
    private byte[] mPhoto = null;
    private String mCompanyTitle = null;
    private KeyData mKey = null;
    private String mRevision = null;
    private ArrayList<OrganizationData> mOrganizationList;
    private String mGender = null;
    private String mAccountType = null;
    private String mAccountName = null;
    private ArrayList<String> mProperties = null;
    // These four start at "-1", "", -1 and "" rather than null, and a Contact whose matching
    // setters never ran still writes these values to a parcel.
    private String mDeviceId = "-1";
    private String mDeviceName = "";
    private long mLocalDbContactId = -1;
    private String mPhotoURL = "";
    private ArrayList<RelationData> mRelationList;
    private SipAddressData mSipAddressData = null;
    private ArrayList<EventData> mEventList;
    private ArrayList<String> mAnniversaryList;
    private String mPlaceHolderString;
    private String mFullHash;
    private String mProfileBinaryHash;
    // Neither field is written by writeToParcel, so a Contact rebuilt from a parcel has -1 and
    // true here whatever the sending side held.
    private int mNativeAddressBookId = -1;
    private boolean isEmpty = true;

    // Leaves every field at its declared default.
    public Contact() {
    }

    // Creates the list on first use; repeated and null values are kept as given, unlike
    // addProperties.
    public void addAnniversary(String anniversary) {
        if (mAnniversaryList == null) {
            mAnniversaryList = new ArrayList<String>();
        }
        mAnniversaryList.add(anniversary);
    }

    // Builds the EmailData from the arguments in the same order as its five-argument constructor:
    // type, data, label, pref, emailType.
    public void addEmail(int type, String data, String label, String pref, String emailType) {

        if (mEmailList == null) {
            mEmailList = new ArrayList<EmailData>();
        }

        mEmailList.add(new EmailData(type, data, label, pref, emailType));
    }

    // Stores the caller's EmailData object itself, so later changes to that object show up in this
    // contact's list.
    public void addEmailObject(EmailData emailData) {

        if (mEmailList == null) {
            mEmailList = new ArrayList<EmailData>();
        }

        mEmailList.add(emailData);
    }

    // Same lazy create-then-append pattern as the other adders; no duplicate check is made.
    public void addEvent(String type, String data, int year, String eventType) {
        if (mEventList == null) {
            mEventList = new ArrayList<EventData>();
        }
        mEventList.add(new EventData(type, data, year, eventType));
    }

    public void addEventObject(EventData eventData) {
        if (mEventList == null) {
            mEventList = new ArrayList<EventData>();
        }
        mEventList.add(eventData);
    }

    // expiryYear is an int here but a String in addPhone; both are passed unchanged to their data
    // constructors.
    public void addImpp(int type, String pref, String data, int expiryYear, String expiryDate, String label) {

        if (mImppList == null) {
            mImppList = new ArrayList<ImppData>();
        }

        mImppList.add(new ImppData(type, pref, data, expiryYear, expiryDate, label));
    }

    public void addImppObject(ImppData imppData) {

        if (mImppList == null) {
            mImppList = new ArrayList<ImppData>();
        }

        mImppList.add(imppData);
    }

    public void addOrganization(int type, String department, String orgName, String officeLocation, String role) {

        if (mOrganizationList == null) {
            mOrganizationList = new ArrayList<OrganizationData>();
        }

        mOrganizationList.add(new OrganizationData(type, department, orgName, officeLocation, role));
    }

    public void addOrganizationObject(OrganizationData organizationData) {

        if (mOrganizationList == null) {
            mOrganizationList = new ArrayList<OrganizationData>();
        }

        mOrganizationList.add(organizationData);
    }

    // Passes data ahead of pref to PhoneData, the reverse of this method's own parameter order, so
    // the PhoneData constructor receives (type, data, pref, ...).
    public void addPhone(int type, String pref, String data, String expiryYear, String expiryDate, String label) {

        if (mPhoneList == null) {
            mPhoneList = new ArrayList<PhoneData>();
        }

        mPhoneList.add(new PhoneData(type, data, pref, expiryYear, expiryDate, label));
    }

    public void addPhoneObject(PhoneData phoneData) {

        if (mPhoneList == null) {
            mPhoneList = new ArrayList<PhoneData>();
        }

        mPhoneList.add(phoneData);
    }

    // The addressList argument is handed to PostalData unchanged along with the other values.
    public void addPostal(int type, List<String> addressList, String pref, String state, String city, String postCode) {

        if (mPostalList == null) {
            mPostalList = new ArrayList<PostalData>();
        }

        mPostalList.add(new PostalData(type, addressList, pref, state, city, postCode));
    }

    public void addPostalObject(PostalData postalData) {

        if (mPostalList == null) {
            mPostalList = new ArrayList<PostalData>();
        }

        mPostalList.add(postalData);
    }

    // Keeps the list free of null and repeated entries: adding "home" twice leaves one entry, and
    // a null argument still creates the list but adds nothing. contains scans the whole list, so
    // each call costs time linear in its size.
    public void addProperties(String properties) {
        if (mProperties == null) {
            mProperties = new ArrayList<String>();
        }
        if (properties != null && !mProperties.contains(properties)) {
            mProperties.add(properties);
        }
    }

    // Unlike the other list adders there is no field-by-field variant; the given RelationData is
    // stored as is.
    public void addRelations(RelationData relationData) {
        if (mRelationList == null) {
            mRelationList = new ArrayList<RelationData>();
        }
        mRelationList.add(relationData);
    }

    public void addUrl(int type, String pref, String data) {
        if (mUrlList == null) {
            mUrlList = new ArrayList<WebsiteData>();
        }
        mUrlList.add(new WebsiteData(type, pref, data));
    }

    public void addUrlObject(WebsiteData urlData) {
        if (mUrlList == null) {
            mUrlList = new ArrayList<WebsiteData>();
        }
        mUrlList.add(urlData);
    }

    // When a list already exists its contents are replaced rather than the list object, so a list
    // previously returned by getEmailList sees the new entries. The argument is copied in either
    // branch, so later changes to it do not reach this contact; a null argument throws
    // NullPointerException from addAll or the ArrayList constructor.
    public void setEmailList(List<EmailData> emails) {
        if (this.mEmailList != null) {
            this.mEmailList.clear();
            this.mEmailList.addAll(emails);
        } else {
            this.mEmailList = new ArrayList<EmailData>(emails);
        }
    }

    // Same clear-and-copy behaviour as setEmailList, applied to the Impp list.
    public void setImppList(List<ImppData> imppDataList) {
        if (this.mImppList != null) {
            this.mImppList.clear();
            this.mImppList.addAll(imppDataList);
        } else {
            this.mImppList = new ArrayList<ImppData>(imppDataList);
        }
    }

    public void setOrganizationList(List<OrganizationData> orgs) {
        if (this.mOrganizationList != null) {
            this.mOrganizationList.clear();
            this.mOrganizationList.addAll(orgs);
        } else {
            this.mOrganizationList = new ArrayList<OrganizationData>(orgs);
        }
    }

    public void setPhoneList(List<PhoneData> phoneList) {
        if (this.mPhoneList != null) {
            this.mPhoneList.clear();
            this.mPhoneList.addAll(phoneList);
        } else {
            this.mPhoneList = new ArrayList<PhoneData>(phoneList);
        }
    }

    public void setPostalList(List<PostalData> postlist) {
        if (this.mPostalList != null) {
            this.mPostalList.clear();
            this.mPostalList.addAll(postlist);
        } else {
            this.mPostalList = new ArrayList<PostalData>(postlist);
        }
    }

    // The relation list follows the same rule; besides this method, only addRelations and the
    // Parcel constructor write it.
    public void setRelationList(List<RelationData> relationList) {
        if (this.mRelationList != null) {
            this.mRelationList.clear();
            this.mRelationList.addAll(relationList);
        } else {
            this.mRelationList = new ArrayList<RelationData>(relationList);
        }
    }

    public void setUrlList(List<WebsiteData> urlList) {
        if (this.mUrlList != null) {
            this.mUrlList.clear();
            this.mUrlList.addAll(urlList);
        } else {
            this.mUrlList = new ArrayList<WebsiteData>(urlList);
        }
    }

    // Writes every parcelled field in a fixed order that the Parcel constructor reads back one for
    // one; adding, removing or reordering a line here without the same change there shifts every
    // later field. Null lists go out as writeTypedList's null marker and come back as null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mVersion);
        dest.writeString(this.mFormattedName);
        // Nested Parcelables are written with flags 0 together with their class name, so the
        // reader must supply a class loader that can load them.
        dest.writeParcelable(this.mStructuredName, 0);
        dest.writeString(this.mNickname);
        dest.writeString(this.mBirthday);
        dest.writeString(this.mAnniversary);
        dest.writeString(this.mNote);
        dest.writeString(this.mPriority);
        dest.writeTypedList(this.mPhoneList);
        dest.writeTypedList(this.mEmailList);
        dest.writeTypedList(this.mUrlList);
        dest.writeString(this.mUid);
        dest.writeTypedList(this.mPostalList);
        dest.writeTypedList(this.mImppList);
        dest.writeString(this.mTimeZone);
        dest.writeParcelable(this.mGeographical, 0);
        dest.writeString(this.mCategories);
        dest.writeString(this.mRinger);
        dest.writeString(this.mAdhocGroup);
        // A null photo array round-trips as null through writeByteArray and createByteArray.
        dest.writeByteArray(this.mPhoto);
        dest.writeString(this.mCompanyTitle);
        dest.writeParcelable(this.mKey, 0);
        dest.writeString(this.mRevision);
        dest.writeTypedList(this.mOrganizationList);
        dest.writeString(this.mGender);
        dest.writeString(this.mAccountType);
        dest.writeString(this.mAccountName);
        dest.writeStringList(this.mProperties);
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mDeviceName);
        dest.writeLong(this.mLocalDbContactId);
        dest.writeString(this.mPhotoURL);
        dest.writeTypedList(this.mRelationList);
        dest.writeParcelable(this.mSipAddressData, 0);
        dest.writeTypedList(this.mEventList);
        dest.writeStringList(this.mAnniversaryList);
        dest.writeString(this.mPlaceHolderString);
        dest.writeString(this.mFullHash);
        dest.writeString(this.mProfileBinaryHash);
    }

    // Reads fields in exactly the order writeToParcel writes them. Field initializers run before
    // this body, so any field not read here keeps its declared default.
    public Contact(Parcel in) {
        this.mVersion = in.readString();
        this.mFormattedName = in.readString();
        // Each readParcelable passes the class loader of the expected type, which Parcel uses to
        // load the class named in the stream.
        this.mStructuredName = in.readParcelable(StructuredName.class.getClassLoader());
        this.mNickname = in.readString();
        this.mBirthday = in.readString();
        this.mAnniversary = in.readString();
        this.mNote = in.readString();
        this.mPriority = in.readString();
        // createTypedArrayList returns null for a list written as null, so a list that was null on
        // the sending side stays null here while an empty one comes back empty.
        this.mPhoneList = in.createTypedArrayList(PhoneData.CREATOR);
        this.mEmailList = in.createTypedArrayList(EmailData.CREATOR);
        this.mUrlList = in.createTypedArrayList(WebsiteData.CREATOR);
        this.mUid = in.readString();
        this.mPostalList = in.createTypedArrayList(PostalData.CREATOR);
        this.mImppList = in.createTypedArrayList(ImppData.CREATOR);
        this.mTimeZone = in.readString();
        this.mGeographical = in.readParcelable(GeoData.class.getClassLoader());
        this.mCategories = in.readString();
        this.mRinger = in.readString();
        this.mAdhocGroup = in.readString();
        this.mPhoto = in.createByteArray();
        this.mCompanyTitle = in.readString();
        this.mKey = in.readParcelable(KeyData.class.getClassLoader());
        this.mRevision = in.readString();
        this.mOrganizationList = in.createTypedArrayList(OrganizationData.CREATOR);
        this.mGender = in.readString();
        this.mAccountType = in.readString();
        this.mAccountName = in.readString();
        this.mProperties = in.createStringArrayList();
        this.mDeviceId = in.readString();
        this.mDeviceName = in.readString();
        this.mLocalDbContactId = in.readLong();
        this.mPhotoURL = in.readString();
        this.mRelationList = in.createTypedArrayList(RelationData.CREATOR);
        this.mSipAddressData = in.readParcelable(SipAddressData.class.getClassLoader());
        this.mEventList = in.createTypedArrayList(EventData.CREATOR);
        this.mAnniversaryList = in.createStringArrayList();
        this.mPlaceHolderString = in.readString();
        this.mFullHash = in.readString();
        this.mProfileBinaryHash = in.readString();
    }

    // Overload that also hands a typeList to PhoneData; like the six-argument addPhone it passes
    // data before pref.
    public void addPhone(int type, String pref, String data, String expiryYear, String expiryDate, String label, ArrayList<String> typeList) {

        if (mPhoneList == null) {
            mPhoneList = new ArrayList<PhoneData>();
        }

        mPhoneList.add(new PhoneData(type, data, pref, expiryYear, expiryDate, label, typeList));
    }

    // 0 because no field holds a file descriptor.
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public String getAdhocGroup() {
        return mAdhocGroup;
    }

    public String getAnniversary() {
        return mAnniversary;
    }

    // Returns the live list or null, not a copy; the same holds for every list getter in this
    // class.
    public List<String> getAnniversaryList() {
        return mAnniversaryList;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getCategories() {
        return mCategories;
    }

    public String getCompanyTitle() {
        return mCompanyTitle;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public List<EmailData> getEmailList() {
        return mEmailList;
    }

    public List<EventData> getEventList() {
        return mEventList;
    }

    // Replaces a null name with "" and stores it, so once this has run the field is no longer null
    // and writeToParcel sends "" instead of null.
    public String getFormattedName() {
        if (mFormattedName == null) {
            mFormattedName = "";
        }
        return mFormattedName;
    }

    public String getFullHash() {
        return mFullHash;
    }

    public String getGender() {
        return mGender;
    }

    public GeoData getGeographical() {
        return mGeographical;
    }

    public List<ImppData> getImppList() {
        return mImppList;
    }

    public KeyData getKey() {
        return mKey;
    }

    public long getLocalDbContactId() {
        return mLocalDbContactId;
    }

    // Returns -1 on a Contact built from a Parcel unless setNativeAddressbookId is called
    // afterwards.
    public int getNativeAddressbookId() {
        return mNativeAddressBookId;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getNote() {
        return mNote;
    }

    public List<OrganizationData> getOrganizationList() {
        return mOrganizationList;
    }

    public List<PhoneData> getPhoneList() {
        return mPhoneList;
    }

    // Returns the stored array itself; changing its bytes changes this contact's photo.
    public byte[] getPhoto() {
        return mPhoto;
    }

    public String getPhotoURL() {
        return mPhotoURL;
    }

    public String getPlaceHolderString() {
        return mPlaceHolderString;
    }

    public List<PostalData> getPostalList() {
        return mPostalList;
    }

    public String getPriority() {
        return mPriority;
    }

    public String getProfileBinaryHash() {
        return mProfileBinaryHash;
    }

    public List<String> getProperties() {
        return mProperties;
    }

    public List<RelationData> getRelationList() {
        return mRelationList;
    }

    public String getRevision() {
        return mRevision;
    }

    public String getRinger() {
        return mRinger;
    }

    public SipAddressData getSipAddressData() {
        return mSipAddressData;
    }

    public StructuredName getStructuredName() {
        return mStructuredName;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public String getUid() {
        return mUid;
    }

    public List<WebsiteData> getUrlList() {
        return mUrlList;
    }

    public String getVersion() {
        return mVersion;
    }

    // Reports only the flag set by setIsEmpty, true by default; it does not inspect any of the
    // contact's fields.
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.mAccountType = accountType;
    }

    public void setAdhocGroup(String adhocGroup) {
        this.mAdhocGroup = adhocGroup;
    }

    public void setAnniversary(String anniversary) {
        this.mAnniversary = anniversary;
    }

    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    public void setCategories(String categories) {
        this.mCategories = categories;
    }

    public void setCompanyTitle(String companyTitle) {
        this.mCompanyTitle = companyTitle;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    // Unlike the other list setters, this keeps the caller's list object itself, so later changes
    // to that list show up in the contact, and null is accepted.
    public void setEventList(ArrayList<EventData> mEventList) {
        this.mEventList = mEventList;
    }

    public void setFormattedName(String formattedName) {
        this.mFormattedName = formattedName;
    }

    public void setFullHash(String fullHash) {
        this.mFullHash = fullHash;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public void setGeographical(GeoData geographical) {
        this.mGeographical = geographical;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;

    }

    public void setKey(KeyData key) {
        this.mKey = key;
    }

    public void setLocalDbContactId(long localDbContactId) {
        this.mLocalDbContactId = localDbContactId;
    }

    public void setNativeAddressbookId(int nativeAddressBookId) {
        this.mNativeAddressBookId = nativeAddressBookId;
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    // Stores the array reference as given; the bytes are not copied here.
    public void setPhoto(byte[] photo) {
        this.mPhoto = photo;
    }

    public void setPhotoURL(String photoURL) {
        this.mPhotoURL = photoURL;
    }

    public void setPlaceHolderString(String placeHolderString) {
        this.mPlaceHolderString = placeHolderString;
    }

    public void setPriority(String priority) {
        this.mPriority = priority;
    }

    public void setProfileBinaryHash(String profileBinaryHash) {
        this.mProfileBinaryHash = profileBinaryHash;
    }

    public void setRevision(String revision) {
        this.mRevision = revision;
    }

    public void setRinger(String ringer) {
        this.mRinger = ringer;
    }

    public void setSipAddressData(SipAddressData sipAddressData) {
        this.mSipAddressData = sipAddressData;
    }

    public void setStructuredName(StructuredName structuredName) {
        this.mStructuredName = structuredName;
    }

    public void setTimeZone(String timeZone) {
        this.mTimeZone = timeZone;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }
}
