/*
 * Serves as a holder for the nested ICopyContactCallback interface. That interface extends
 * ICallback with the outcomes of a contact copy: permission denied, copy in progress, ignored
 * contacts found, already present, or completed with a Bundle.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Bundle;

import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.system.ICallback;

import java.util.ArrayList;

public class AMCopyContact {
    public interface ICopyContactCallback extends ICallback {

        void copyPermissionDenied();

        void copyIsInProgress();

        void onIgnoredListEncountered(int contacsNeedToCopy, ArrayList<Contact> ignoredContactsList,JioResultReceiver resultReceiver);

        void onAlreadyPresent(String strContactAlreadyPresent);

        void onCopyCompleted(Bundle data);
    }
}
