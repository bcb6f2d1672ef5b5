/*
 * Tracks contact metadata for a pending request in two thread-safe lists, one for adds and updates
 * and one for deletes. It also keeps the name of the current request and a size snapshot. Entries
 * are matched by their native contact id converted to text, and each lookup removes the first
 * match it finds. updateSentSize must be called to refresh the count that getSentSize returns.
 */
package com.vallelia.jio.jiosdk.contact;

import java.util.concurrent.CopyOnWriteArrayList;

public class RequestMetadataStore {
    /**
     * CopyOnWriteArrayList iterators work on a snapshot. The loops below can therefore remove from
     * the list they are walking without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ContactMetadata> deleteList;
    private CopyOnWriteArrayList<ContactMetadata> addUpdateList;
    private String currentRequest = "";
    /**
     * Keeps its last value until updateSentSize runs again; clear does not reset it.
     */
    int sentSize = 0;

    public RequestMetadataStore() {
        deleteList = new CopyOnWriteArrayList<>();
        addUpdateList = new CopyOnWriteArrayList<>();
    }

    /**
     * Stores the combined size at this moment. getSentSize returns this stored value.
     */
    public void updateSentSize(){
        sentSize = deleteList.size()+addUpdateList.size();
    }

    public void clear() {
        addUpdateList.clear();
        deleteList.clear();
    }

    public int getSentSize() {
        return sentSize;
    }

    public void addDelete(ContactMetadata contactMetadata) {
        deleteList.add(contactMetadata);
    }

    public void addUpdate(ContactMetadata contactMetadata) {
        addUpdateList.add(contactMetadata);
    }

    /**
     * Searches the add/update entries first, then the delete entries. An id present in both lists
     * is taken from the add/update list only. Returns null when neither list holds it.
     */
    public ContactMetadata getAddUpdateMetaData(String contactId){
        for (ContactMetadata contactMetadata : addUpdateList) {
            if (String.valueOf(contactMetadata.getNativeContactId()).equals(contactId)) {
                addUpdateList.remove(contactMetadata);
                return contactMetadata;
            }
        }

        for (ContactMetadata contactMetadata : deleteList) {
            if (String.valueOf(contactMetadata.getNativeContactId()).equals(contactId)) {
                deleteList.remove(contactMetadata);
                return contactMetadata;
            }
        }

        return null;
    }
    /**
     * Looks only in the delete list. It removes and returns the first match, or returns null.
     */
    public ContactMetadata getDeleteMetaData(String contactId){
        for (ContactMetadata contactMetadata : deleteList) {
            if (String.valueOf(contactMetadata.getNativeContactId()).equals(contactId)) {
                deleteList.remove(contactMetadata);
                return contactMetadata;
            }
        }

        return null;
    }

    /**
     * Removes at most one entry across both lists. A match in the add/update list returns before
     * the delete list is searched.
     */
    public void deleteNativeIdFromList(String nativeContactId) {
        for (ContactMetadata contactMetadata : addUpdateList) {
            if (String.valueOf(contactMetadata.getNativeContactId()).equals(nativeContactId)) {
                addUpdateList.remove(contactMetadata);
                return;
            }
        }

        for (ContactMetadata contactMetadata : deleteList) {
            if (String.valueOf(contactMetadata.getNativeContactId()).equals(nativeContactId)) {
                deleteList.remove(contactMetadata);
                break;
            }
        }
    }

    public CopyOnWriteArrayList<ContactMetadata> getAddUpdateList() {
        return addUpdateList;
    }

    public CopyOnWriteArrayList<ContactMetadata> getDeleteList() {
        return deleteList;
    }


    public String getCurrentRequest() {
        return currentRequest;
    }

    public void setCurrentRequest(String currentRequest) {
        this.currentRequest = currentRequest;
    }
}
