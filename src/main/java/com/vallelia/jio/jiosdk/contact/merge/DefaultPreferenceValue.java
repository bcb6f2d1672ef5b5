/*
 * Holds compile-time boolean defaults for merge settings, both true.
 */
package com.vallelia.jio.jiosdk.contact.merge;

public class DefaultPreferenceValue {

    public static final boolean DEFAULT_IS_CONTACT_CHECKED = true;
    public static final boolean LOAD_DUMMAY_DUP_SUMMARY = true;
}
