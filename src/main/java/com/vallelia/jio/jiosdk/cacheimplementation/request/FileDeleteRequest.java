/*
 * Carries the two string lists for a delete, the selected entries and their parent entries. The
 * constructor stores the given list references, and the getters return them as they are.
 */
package com.vallelia.jio.jiosdk.cacheimplementation.request;

import java.util.List;

public class FileDeleteRequest {
    List<String> selectedEntry;
    List<String> selectedParentEntries;

    public FileDeleteRequest(List<String> selectedEntry, List<String> selectedParentEntries) {
        this.selectedEntry = selectedEntry;
        this.selectedParentEntries = selectedParentEntries;
    }

    public List<String> getSelectedEntry() {
        return selectedEntry;
    }

    public List<String> getSelectedParentEntries() {
        return selectedParentEntries;
    }
}
