package com.vallelia.jio.jiosdk.contact.merge;

import java.io.Serializable;
import java.util.ArrayList;

import sa.b;

public class DuplicateContacts implements Serializable {

    @b("duplicateContacts")
    public ArrayList<DuplicateContactModel> duplicateContactList ;

    /**
     * Starts with an empty list, so a new instance can be iterated without a null check.
     */
    public DuplicateContacts() {
        duplicateContactList = new ArrayList<>();
    }
}
