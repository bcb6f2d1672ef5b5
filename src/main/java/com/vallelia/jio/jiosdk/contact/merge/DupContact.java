package com.vallelia.jio.jiosdk.contact.merge;

import com.vallelia.jio.jiosdk.contact.BaseModel;

import jsonannotation.JsonKey;

public class DupContact extends BaseModel {

    @JsonKey("guid")
    private String guid;

    @JsonKey("duplicateCount")
    private int duplicateCount;

    @JsonKey("firstName")
    private String firstName;

    @JsonKey("imageUrl")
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
