/*
 * Declares trash operations on contacts (list, delete or restore by id, and empty), each reporting
 * through ITrashContactCallback.
 */
package com.vallelia.jio.jiosdk.contact;

import com.vallelia.jio.jiosdk.system.ICallback;

import java.util.ArrayList;

public interface IAMTrashManager extends IClearDataOnLogout {

    void getTrashContact(boolean fromTrash, ITrashContactCallback callback);

    void deleteTrashContact(final ArrayList<String> listId, ITrashContactCallback callback);

    void restoreTrashContact(final ArrayList<String> listId, ITrashContactCallback callback);

    void emptyTrash(ITrashContactCallback callback);


    /**
     * Adds contact list delivery and a no-argument success signal to ICallback.
     */
    interface ITrashContactCallback extends ICallback {

        void onContactList(ArrayList<CABContact> cabContacts);

        void onSuccess();
    }

}
