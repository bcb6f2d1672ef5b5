package com.vallelia.jio.jiosdk.amiko;

import com.vallelia.jio.jiosdk.contact.BackupContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the list of backed up contacts.
 */
public class ContactBackupModel implements Serializable {
    /**
     * The Backed up contact.
     */
    @SerializedName(value = "contacts")
    private List<BackupContact> backedUpContacts;
    /**
     * Instantiates a new contact backup model with an empty list.
     */
    public ContactBackupModel() {
        // Starts empty rather than null, so callers can add contacts without a null check.
        backedUpContacts = new ArrayList<>();
    }

    /**
     * Returns the live list, so changes made by callers alter this model.
     */
    public List<BackupContact> getBackedUpContacts() {
        return backedUpContacts;
    }

}
