/*
 * Holds one organization entry of a contact (company name, department, location, a label, an int
 * type and a string org type) and moves it across Android Parcels. The no-argument, Parcel and
 * copy constructors start from empty strings and a semicolon delimiter. A delimiter-separated form
 * of the data can be stored and read back as a whole. getDisplayFormattedData turns such a
 * semicolon-joined string into one line per non-empty part.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganizationData implements Parcelable{
	private String mDelimiterSeparatedData;
    private String mOrgType;
    private int mType;
    private String mCompanyName,mDepartment,mLocation,mLabel,mDelimeter;
    private boolean mIsDuplicate;
    
    public OrganizationData() {
    	mCompanyName = "";
    	mDepartment = "";
    	mLocation = "";
    	mDelimeter = JcardConstants.STRING_SEMICOLON;
	}

    /**
     * Unlike the other constructors this one does not default the strings, so null arguments stay
     * null, and the org type and delimiter-separated data are left null.
     */
    public OrganizationData(int type,String companyName,String department,String location,String label){
    	
    	mDelimeter = JcardConstants.STRING_SEMICOLON;
    	
    	this.mType = type;
    	this.mCompanyName = companyName;
    	this.mDepartment = department;
    	this.mLocation = location;
    	this.mLabel = label;
    }
    
    public OrganizationData(Parcel in){
    	
    	// These defaults are overwritten by the reads below, which must follow the exact field
    	// order of writeToParcel.
    	mCompanyName = "";
    	mDepartment = "";
    	mLocation = "";
    	mDelimeter = JcardConstants.STRING_SEMICOLON;
    	
    	mOrgType = in.readString();
    	mType = in.readInt();
    	mCompanyName = in.readString();
    	mDepartment = in.readString();
    	mLocation = in.readString();
    	mLabel = in.readString();
    	mDelimeter = in.readString();
    	mDelimiterSeparatedData = in.readString();
    	// The duplicate flag travels as one byte, 1 for true and 0 for false.
    	mIsDuplicate = in.readByte() != 0;
    }
    
    public static final Parcelable.Creator<OrganizationData> CREATOR = new Creator<OrganizationData>() {

		@Override
		public OrganizationData createFromParcel(Parcel in) {
			return new OrganizationData(in);
		}

		@Override
		public OrganizationData[] newArray(int size) {
			return new OrganizationData[size];
		}
	};

    
    @Override
    public int describeContents() {
    	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(mOrgType);
    	dest.writeInt(mType);
    	dest.writeString(mCompanyName);
    	dest.writeString(mDepartment);
    	dest.writeString(mLocation);
    	dest.writeString(mLabel);
    	dest.writeString(mDelimeter);
    	dest.writeString(mDelimiterSeparatedData);
    	dest.writeByte((byte) (mIsDuplicate ? 1 : 0)); 
    }

	//copy constructor
	public OrganizationData(OrganizationData organizationData) {

		// Defaults are set before the null check, so copying null yields an empty entry with the
		// semicolon delimiter.
		mCompanyName = "";
		mDepartment = "";
		mLocation = "";
		mDelimeter = JcardConstants.STRING_SEMICOLON;

		if(null == organizationData){
			return;
		}

		// The org type and the delimiter-separated data are not copied, and the delimiter stays a
		// semicolon.
		this.mType = organizationData.getType();
		this.mCompanyName = organizationData.getCompanyName();
		this.mDepartment = organizationData.getDepartment();
		this.mLocation = organizationData.getLocation();
		this.mLabel = organizationData.getLabel();
		this.mIsDuplicate = organizationData.isDuplicate();

	}

	public void setLocation(String location) {
		mLocation = location;
	}

	public void setLabel(String label) {
		mLabel = label;        
	}

	/**
	 * @return the companyName
	 */
	public String getCompanyName() {
		return mCompanyName;
	}

	/**
	 * @param companyName the companyName to set
	 */
	public void setCompanyName(String companyName) {
		this.mCompanyName = companyName;
	}

	/**
	 * @return the department
	 */
	public String getDepartment() {
		return mDepartment;
	}

	/**
	 * @param department the department to set
	 */
	public void setDepartment(String department) {
		this.mDepartment = department;
	}

	public String getLocation() {
		return mLocation;
	}

	public String getLabel() {
		return mLabel;
	}


	/**
	 * @return the org type
	 */
	public String getOrgType() {
		return mOrgType;
	}

	/**
	 * @param orgType the org type to set
	 */
	public void setOrgType(String orgType) {
		this.mOrgType = orgType;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return mType;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.mType = type;
	}

	public boolean isDuplicate() {
		return mIsDuplicate;
	}

	public void setIsDuplicate(boolean isDuplicate) {
		mIsDuplicate = isDuplicate;
	}

	public String getDelimeterSeperatedData() {		        
		return mDelimiterSeparatedData;
	}


	public static String getDisplayFormattedData(String data) {
		StringBuilder dataBuilder = new StringBuilder();
		// A null data argument throws NullPointerException here. String.split drops trailing empty
		// parts and the loop skips inner ones, so "Sales;;North" gives Sales and North, each
		// followed by a newline.
		String[] dataArray = data.split(JcardConstants.STRING_SEMICOLON);

		for (String temp : dataArray) {
			if ((temp != null)&&(temp.length() > JcardConstants.ZERO_ELEMENT)) {
				dataBuilder.append(temp).append(JcardConstants.STRING_NEWLINE);
			}
		}
		return dataBuilder.toString();
	}

	
	public void setDelimiterSeparatedData(String delimiterSeparatedData) {
		this.mDelimiterSeparatedData = delimiterSeparatedData;
	}

}
