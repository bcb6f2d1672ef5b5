/*
 * Gson fills mContacts from the "contacts" key, and the empty ArrayList initializer keeps the list
 * non-null when that key is absent.
 */
package com.vallelia.jio.jiosdk.contact.cab;

import com.vallelia.jio.jiosdk.contact.CABContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContactResponseModel implements Serializable {
  @SerializedName("contacts")
  private List<CABContact> mContacts = new ArrayList<>();

  /**
   * Gets cab contacts.
   *
   * @return the cab contacts
   */
  public List<CABContact> getCabContacts() {
    // Returns the field itself, not a copy.
    return mContacts;
  }
}
