/*
 * Gson-mapped holder for the list under the JSON key duplicateContacts; the no-argument
 * constructor starts it empty rather than null.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DuplicateContacts implements Serializable {

    @SerializedName("duplicateContacts")
    public ArrayList<DuplicateContactModel> duplicateContactList ;

    public DuplicateContacts() {
        duplicateContactList = new ArrayList<>();
    }
}
