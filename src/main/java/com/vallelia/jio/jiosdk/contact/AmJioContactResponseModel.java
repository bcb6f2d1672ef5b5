/*
 * Gson-mapped holder whose "contacts" JSON array becomes a list of CABContact, which starts as an
 * empty list.
 */
package com.vallelia.jio.jiosdk.contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AmJioContactResponseModel implements Serializable {

    @SerializedName("contacts")
    private List<CABContact> mContacts = new ArrayList<>();

    public List<CABContact> getCabContacts() {
        return mContacts;
    }
}
