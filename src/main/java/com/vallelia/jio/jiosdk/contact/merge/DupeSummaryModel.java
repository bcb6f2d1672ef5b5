/*
 * Holds one entry of a duplicate-contact summary and carries it across Android process or
 * component boundaries as a Parcelable. Each entry can nest further entries of the same type in
 * two lists, complete matches and partial matches, so one parcel write serialises the whole tree.
 * writeToParcel and the Parcel constructor must stay in step field by field. CREATOR is what the
 * platform calls to rebuild an instance from a parcel.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DupeSummaryModel implements Parcelable{

    String photoURL;
    String displayName;
    String firstName;
    String lastName;
    String placeHolderText;
    long dupeUniqueId;
    int noOfDuplicates;
    /**
     * Child entries of this same type, parcelled recursively along with this one through the same
     * writeToParcel and CREATOR.
     */
    ArrayList<DupeSummaryModel> completeMatchContacts;
    ArrayList<DupeSummaryModel> partialMatchContacts;
    long lastModifiedDate;
    /**
     * Kept as an int and parcelled with writeInt, so any value round-trips unchanged.
     */
    int isCompleteMatch;
    String contactId;
    String duplicateIds;

    /**
     * Leaves every field at its Java default, so both match lists start as null rather than empty.
     */
    public DupeSummaryModel() {
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public long getDupeUniqueId() {
        return dupeUniqueId;
    }

    public void setDupeUniqueId(long dupeUniqueId) {
        this.dupeUniqueId = dupeUniqueId;
    }

    public int getNoOfDuplicates() {
        return noOfDuplicates;
    }

    public void setNoOfDuplicates(int noOfDuplicates) {
        this.noOfDuplicates = noOfDuplicates;
    }

    public ArrayList<DupeSummaryModel> getCompleteMatchContacts() {
        return completeMatchContacts;
    }

    public void setCompleteMatchContacts(ArrayList<DupeSummaryModel> completeMatchContacts) {
        this.completeMatchContacts = completeMatchContacts;
    }

    public ArrayList<DupeSummaryModel> getPartialMatchContacts() {
        return partialMatchContacts;
    }

    public void setPartialMatchContacts(ArrayList<DupeSummaryModel> partialMatchContacts) {
        this.partialMatchContacts = partialMatchContacts;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public int getIsCompleteMatch() {
        return isCompleteMatch;
    }

    public void setIsCompleteMatch(int isCompleteMatch) {
        this.isCompleteMatch = isCompleteMatch;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getDuplicateIds() {
        return duplicateIds;
    }

    public void setDuplicateIds(String duplicateIds) {
        this.duplicateIds = duplicateIds;
    }
	
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // written in the same order as the Parcel constructor reads
        dest.writeString(photoURL);
        dest.writeString(displayName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(placeHolderText);
        dest.writeLong(dupeUniqueId);
        dest.writeInt(noOfDuplicates);
        dest.writeLong(lastModifiedDate);
        // A null list is written as length -1 and createTypedArrayList turns it back into null, so
        // null and empty lists stay distinct after unparcelling.
        dest.writeTypedList(completeMatchContacts);
        dest.writeTypedList(partialMatchContacts);
        dest.writeInt(isCompleteMatch);
        dest.writeString(contactId);
        dest.writeString(duplicateIds);
    }

    /**
     * A Parcel carries no field names, so a field added, removed or reordered on only one side
     * shifts every later read onto the wrong value.
     */
    public DupeSummaryModel(Parcel in) {
        this.photoURL = in.readString();
        this.displayName = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.placeHolderText = in.readString();
        this.dupeUniqueId = in.readLong();
        this.noOfDuplicates = in.readInt();
        this.lastModifiedDate = in.readLong();
        this.completeMatchContacts = in.createTypedArrayList(DupeSummaryModel.CREATOR);
        this.partialMatchContacts = in.createTypedArrayList(DupeSummaryModel.CREATOR);
        this.isCompleteMatch = in.readInt();
        this.contactId = in.readString();
        this.duplicateIds= in.readString();

    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * The Parcelable contract requires this exact name, and the Parcel constructor also uses it to
     * rebuild the nested match lists.
     */
    public static final Creator<DupeSummaryModel> CREATOR = new Creator<DupeSummaryModel>() {
        @Override
        public DupeSummaryModel createFromParcel(Parcel source) {
            return new DupeSummaryModel(source);
        }

        @Override
        public DupeSummaryModel[] newArray(int size) {
            return new DupeSummaryModel[size];
        }
    };
}
