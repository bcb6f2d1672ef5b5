package org.galsavik.meet.contacts.ui.fragment;

import w7.ProfileSaveCallback;

public final class IndexedStringArgs implements ProfileSaveCallback {
    public final int index;
    public final String[] values;

    /**
     * Keeps the caller's array itself, not a copy. The index is never checked against its length.
     */
    public IndexedStringArgs(String[] values, int index) {
        this.index = index;
        this.values = values;
    }
}
