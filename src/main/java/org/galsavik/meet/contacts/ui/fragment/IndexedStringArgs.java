/*
 * Holds a string array and an int index in two public final fields; the constructor takes the
 * array first and the index second, and final fixes only the array reference, not its contents.
 */
package org.galsavik.meet.contacts.ui.fragment;

public final class IndexedStringArgs {
    public final int index;
    public final String[] values;

    public IndexedStringArgs(String[] values, int index) {
        this.index = index;
        this.values = values;
    }
}
