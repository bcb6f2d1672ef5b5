/*
 * Declares the contact copy operations (start, copy a batch, record the copy state, abort and
 * report a finished copy), with logout cleanup and SDK event handling inherited from the two
 * parent interfaces.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public interface IAMCopyManager extends IClearDataOnLogout, ISdkEventInterface {

    void contactCopiedToNativeAPI();

    void setCopyState(boolean restoreStarted);

    /**
     * Takes the contacts both as a String-keyed map and as a list, plus a total count; callers
     * must handle the three checked exceptions, and results go back through the ResultReceiver.
     */
    void copyContact(HashMap<String, Contact> contactMap, ArrayList<Contact> listContacts,
                     boolean fromRestore, ResultReceiver receiver, int totalCopy, boolean retry) throws IOException, RemoteException, OperationApplicationException;

    void startProcessCopy(ResultReceiver receiver) throws IOException, RemoteException, OperationApplicationException;

    void abortCopy();
}
