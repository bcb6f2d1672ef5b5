/*
 * Gson-mapped model for one duplicate-contact summary entry, binding the JSON keys guid,
 * duplicateCount, firstName and imageUrl to fields through @SerializedName, with plain getters and
 * setters. Unlike the manual parsing in AMDeDupeAndMergeManager, guid stays a string here. A
 * duplicateCount absent from the JSON decodes as 0.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import com.vallelia.jio.jiosdk.contact.BaseModel;

import com.google.gson.annotations.SerializedName;

public class DupContact extends BaseModel {

    @SerializedName("guid")
    private String guid;

    @SerializedName("duplicateCount")
    private int duplicateCount;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("imageUrl")
    private String imageUrl;

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuid() {
        return guid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDuplicateCount(int duplicateCount) {
        this.duplicateCount = duplicateCount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
