/*
 * Declares contact restore operations, from starting and cancelling a restore to fetching snapshot
 * lists and restore times, plus hooks for battery and network changes. Results go back through a
 * ResultReceiver or the nested IRestoreCallback.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.restore.RestoreContactSummaryResponse;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

public interface IAMRestoreManager extends IClearDataOnLogout, ISdkEventInterface {

    void batteryLevelChanged(int batteryLevel);

    void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM conn_status);

    void performRestoreSuccess();

    void startContactRestore(ResultReceiver receiver);

    void deleteRestoreContactsMapping();

    void getContactSnapshotList(IRestoreCallback callback);

    void initiateGetRestoreTime(ResultReceiver resultReceiver, boolean fromLogin);

    void cancelContactRestore(Bundle inputData, ResultReceiver receiver, boolean hasNetwork);

    /**
     * Adds delivery of snapshot data and of a success message to the base ICallback contract,
     * which implementers must also fulfil.
     */
    interface IRestoreCallback extends ICallback {

        void onContactSnapshotDataReceived(RestoreContactSummaryResponse contactsSnapshotList);

        void onSuccess(String msg);
    }


}
