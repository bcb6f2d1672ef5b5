/*
 * Carries one error for a cloud object (its key, an error code and a message) and parcels these
 * three strings so the error can be passed between components.
 */
package com.vallelia.jio.jiosdk.system;

import android.os.Parcel;
import android.os.Parcelable;

public class JioFileError implements Parcelable {
	
	
	/**
	 * Uses the raw Creator type, so the Object-returning overrides delegate to typed helpers that
	 * build JioFileError values.
	 */
	public static final Parcelable.Creator<JioFileError> CREATOR = new Parcelable.Creator() {

        public JioFileError createJioFileError(Parcel source) {
            return new JioFileError(source);
        }
        
        public JioFileError[] newJioFileErrorArray(int size) {
            return new JioFileError[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return this.createJioFileError(source);
        }
        
        @Override
        public Object[] newArray(int size) {
           return this.newJioFileErrorArray(size);
        }
    };

    //class variables
    public String mObjectKey;
    public String errorCode;
    public String errorMessage;

    /**
     * default constructor for JioFileError class
     */
    public JioFileError(){
        
    }
    
    public int describeContents() {
         return 0;
     }
     
    /**
     * 
     * @param out
     * @param flags
     */
    public void writeToParcel(Parcel out, int flags) {
            // The write order must match the read order in JioFileError(Parcel); null strings
            // round-trip as null.
            out.writeString(this.mObjectKey);
            out.writeString(this.errorCode);
            out.writeString(this.errorMessage);
    }
    
    /**
     * 
     * @param in
     */
    public JioFileError(Parcel in){
        // Reads in the same order they were written: key, then code, then message.
        this.mObjectKey = in.readString();
        this.errorCode = in.readString();
        this.errorMessage = in.readString();
    }

}
