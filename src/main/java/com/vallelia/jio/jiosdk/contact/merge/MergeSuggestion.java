/*
 * Gson-mapped wrapper whose mergeSuggestion key holds a DuplicateContacts, created empty by the
 * no-argument constructor.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MergeSuggestion implements Serializable {

    @SerializedName("mergeSuggestion")

    public DuplicateContacts duplicateContact;

    public MergeSuggestion() {
        duplicateContact = new DuplicateContacts();
    }
}
