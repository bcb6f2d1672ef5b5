/*
 * Forwards contact operations to separate manager objects, covering settings, backup, copy,
 * restore, trash, server address book, and de-duplication and merge. Each manager is created on
 * first use through the environment, and all of them share the context, database controller, HTTP
 * manager and network detector given to the constructor. Most calls pass the caller's
 * ResultReceiver straight to a manager. For merge summaries, snapshots and trash, this class wraps
 * the receiver in a callback that turns success or fault into a Bundle with a result code.
 * Battery, network and listener events fan out to several managers at once, and logout clears only
 * the managers that already exist.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.contact.backup.IAMBackupManager;
import com.vallelia.jio.jiosdk.contact.cab.IAMCabManager;
import com.vallelia.jio.jiosdk.contact.merge.IAMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.contact.restore.RestoreContactSummaryResponse;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.detector.INetworkDetector;
import com.vallelia.jio.jiosdk.environment.AbstractEnvironment;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmikoManager {

    private static final String logTag = AmikoManager.class.getSimpleName();
    private final Context context;
    private final AbstractEnvironment environment;
    private final IDBController dbController;
    private final IHttpManager httpManager;
    private final INetworkDetector networkDetector;
    /**
     * Each manager field starts null and is filled by its getter on first call. Only
     * clearAmikoData ever sets one back to null, and only the CAB manager.
     */
    private IAMSettingManager settingManager;
    private IAMBackupManager backupManager;
    private IAMCopyManager copyManager;
    private IAMRestoreManager restoreManager;
    private IAMTrashManager trashManager;
    private IAMCabManager cabManager;
    private IAMDeDupeAndMergeManager deDupeAndMergeManager;

    /**
     * Constructor.
     *
     * @param context
     */
    public AmikoManager(Context context, AbstractEnvironment environment, IDBController dbController, IHttpManager httpManager, INetworkDetector networkDetector) {
        // Only stores the dependencies; no manager is built until something first asks for it.
        this.context = context;
        this.environment = environment;
        this.dbController = dbController;
        this.httpManager = httpManager;
        this.networkDetector = networkDetector;
    }

    /**
     * Each lazy getter creates its manager once from the environment and then keeps returning that
     * same instance.
     */
    private IAMSettingManager getSettingManager() {
        if (settingManager == null)
            settingManager = environment.getAMSettingManager(context, dbController, httpManager, networkDetector);
        return settingManager;
    }

    private IAMBackupManager getBackupManager() {
        if (backupManager == null)
            backupManager = environment.getAMBackupManager(context, dbController, httpManager, networkDetector);
        return backupManager;
    }

    private IAMCopyManager getCopyManager() {
        if (copyManager == null)
            copyManager = environment.getAMCopyManager(context, dbController, httpManager, networkDetector);
        return copyManager;
    }

    /**
     * Passes getCopyManager(), creating the copy manager first if needed, so the restore manager
     * works with the same copy manager instance this class hands out.
     */
    private IAMRestoreManager getRestoreManager() {
        if (restoreManager == null)
            restoreManager = environment.getAMRestoreManager(context, dbController, httpManager, getCopyManager(), networkDetector);
        return restoreManager;
    }

    private IAMTrashManager getTrashManager() {
        if (trashManager == null)
            trashManager = environment.getAMTrashManager(context, dbController, httpManager, networkDetector);
        return trashManager;
    }

    private IAMCabManager getCabManager() {
        if (cabManager == null)
            cabManager = environment.getAMCabManager(context, dbController, httpManager, networkDetector);
        return cabManager;
    }

    /**
     * Public, unlike the other getters, so callers can reach the merge manager directly.
     */
    public IAMDeDupeAndMergeManager getDeDupeAndMergeManager() {
        if (deDupeAndMergeManager == null)
            deDupeAndMergeManager = environment.getAMDeDupeAndMergeManager(context, dbController, httpManager, networkDetector);
        return deDupeAndMergeManager;
    }

    /**
     * Function to clear data on logout
     */
    public void clearAmikoData() {
        // Clears only managers that were already created, so logout never builds a new one just to
        // clear it. The CAB manager is also dropped, so its next use builds a fresh instance,
        // while the other fields keep their objects.
        if (backupManager != null)
            backupManager.clearDataOnLogout();
        if (cabManager != null){
            cabManager.clearDataOnLogout();
            cabManager = null;
        }
        if (copyManager != null)
            copyManager.clearDataOnLogout();
        if (deDupeAndMergeManager != null)
            deDupeAndMergeManager.clearDataOnLogout();
        if (restoreManager != null)
            restoreManager.clearDataOnLogout();
        if (trashManager != null)
            trashManager.clearDataOnLogout();
    }

    /**
     * Function to stop ongoing contact operations
     */
    public void stopOngoingContactOperations() {
        // Both calls create the backup and restore managers if they do not exist yet. Restore is
        // cancelled with isForced true and no receiver to report to.
        cancelContactBackup();
        amCancelContactRestore(null, true);
    }

    /**
     * Function to update last backup time of the account
     *
     * @param resultReceiver
     */
    public void updateLastBackupTimeAccount(ResultReceiver resultReceiver) {
        // Like the other one-line wrappers here, this builds the backup manager on first use and
        // passes the receiver through unchanged.
        getBackupManager().updateLastBackupTimeAccount(resultReceiver);
    }

    /**
     * Function to update last backup time on the device
     *
     * @param resultReceiver
     */
    public void updateLastBackupTimeDevice(ResultReceiver resultReceiver) {
        getBackupManager().updateLastBackupTimeDevice(resultReceiver);
    }

    /**
     * * Function to start contact backup
     *
     * @param resultReceiver
     * @param toResetState
     */
    public void startContactBackup(ResultReceiver resultReceiver, boolean toResetState) {
        getBackupManager().startContactBackup(resultReceiver, toResetState);
    }

    /**
     * Function to cancel contact backup
     */
    public void cancelContactBackup() {
        getBackupManager().cancelContactBackup();
    }

    /**
     * Function to get backup status
     *
     * @param resultReceiver
     */
    public void getBackupState(ResultReceiver resultReceiver) {
        getBackupManager().getBackupStatus(resultReceiver);
    }

    /**
     * Function to get restore time
     *
     * @param resultReceiver
     */
    public void getRestoreTime(ResultReceiver resultReceiver) {
        getRestoreManager().initiateGetRestoreTime(resultReceiver, false);
    }

    public void discardDueMergeSummary(ResultReceiver resultReceiver, long dueDate) {
        // A fault answers with code 400 and puts the exception under "de_dupe_exception". A
        // discard answers with code 12345 and no bundle, and the merged notification sends
        // nothing.
        getDeDupeAndMergeManager().
                discardMergeSummary(dueDate, new IAMDeDupeAndMergeManager.IDeDupeAndMergeCallback() {
                    @Override
                    public void onContactsMerged() {

                    }

                    @Override
                    public void onFault(JioTejException jioTejException) {
                        Bundle resultData = new Bundle();
                        resultData.putSerializable("de_dupe_exception", jioTejException);
                        resultReceiver.send(400, resultData);
                    }

                    @Override
                    public void onContactDiscard() {
                        resultReceiver.send(12345, null);
                    }
                });
    }

    /**
     * Function to load merge summary
     *
     * @param resultReceiver
     */
    public void loadMergeContactsSummary(ResultReceiver resultReceiver) {
        // Success and fault both reply with RESULT_SERVER, and the receiver tells them apart by
        // JIOSERVICE_RESULT_TYPE. Only the fault bundle carries JIOSERVICE_EXCEPTION, and a
        // discard sends nothing.
        getDeDupeAndMergeManager().
                loadDeDupeAndMergeContactSummary(new IAMDeDupeAndMergeManager.IDeDupeAndMergeCallback() {
                    @Override
                    public void onContactsMerged() {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }

                    @Override
                    public void onFault(JioTejException jioTejException) {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
                        resultData.putSerializable("JIOSERVICE_EXCEPTION", jioTejException);
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }

                    @Override
                    public void onContactDiscard() {

                    }
                });
    }

    /**
     * Function to load merge suggestion
     *
     * @param resultReceiver
     * @param id
     */
    public void loadMergeSuggestion(ResultReceiver resultReceiver, long id) {
        getDeDupeAndMergeManager().loadMergeSuggestion(resultReceiver, id);
    }

    /**
     * Function to merge all suggestion
     *
     * @param resultReceiver
     */
    public void mergeAllSuggestion(ResultReceiver resultReceiver) {
        getDeDupeAndMergeManager().mergeAllSuggestion(resultReceiver);
    }

    /**
     * Function to get merged contact with mapped contact ids
     *
     * @param resultReceiver
     * @param selectedContactsIds
     * @param mergeType
     */
    public void getMergedContact(ResultReceiver resultReceiver, ArrayList<String> selectedContactsIds, String mergeType) {
        getDeDupeAndMergeManager().getMergedContact(resultReceiver, selectedContactsIds, mergeType);
    }

    /**
     * Function to discard all suggestion
     *
     * @param resultReceiver
     */
    public void discardAllSuggestion(ResultReceiver resultReceiver) {
        getDeDupeAndMergeManager().discardAllSuggestion(resultReceiver);
    }

    /**
     * @param merged_contact
     * @param resultReceiver
     * @param mergeType
     */
    public void mergeContactSuggestion(ResultReceiver resultReceiver, ArrayList<String> merged_contact, Contact mergeType) {
        getDeDupeAndMergeManager().mergeContactSuggestion(resultReceiver, merged_contact, mergeType);
    }

    /**
     * Function to batteryLevelChanged
     */
    public void batteryLevelChanged(int batteryLevel) {
        // Forwarded to the backup and restore managers only, and either one is created here if it
        // was not used before.
        getBackupManager().batteryLevelChanged(batteryLevel);
        getRestoreManager().batteryLevelChanged(batteryLevel);
    }

    /**
     * Function to handle network change
     */
    public void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM connStatus) {
        // Unlike battery changes, network changes also reach the CAB manager, so three managers
        // may be created by this call.
        getBackupManager().handleNetworkChange(connStatus);
        getRestoreManager().handleNetworkChange(connStatus);
        getCabManager().handleNetworkChange(connStatus);
    }

    /**
     * Function for contact backup state
     *
     * @param bundle
     */
    public void onContactBackupStatus(Bundle bundle) {
        getBackupManager().onContactBackupEventReceived(bundle);
    }

    /**
     * Function to deleteAllContacts
     *
     * @param resultReceiver
     */
    public void deleteAllContacts(ResultReceiver resultReceiver) {
        // Backup is cancelled and restore force-cancelled before the CAB manager starts deleting.
        stopOngoingContactOperations();
        getCabManager().deleteAllContacts(resultReceiver);
    }

    /**
     * Function to startCabDownloadData
     *
     * @param resultReceiver
     */
    public void startCabDownloadData(ResultReceiver resultReceiver) {

        // The CAB manager gets the receiver directly, and no ongoing operation is stopped first,
        // unlike the delete paths.
        getCabManager().startCabDataDownloading(resultReceiver);
    }

    /**
     * @param resultReceiver
     * @param isForced
     */
    public void amCancelContactRestore(ResultReceiver resultReceiver, boolean isForced) {
        // The rollback_state flag is stored before the restore manager is asked to cancel, so it
        // is already set while the cancel runs. The argument bundle carries show_dialog set to
        // 1245.
        AMPreferences.putBoolean(context, "rollback_state", true);

        Bundle args = new Bundle();
        args.putInt("show_dialog", 1245);
        getRestoreManager().cancelContactRestore(args, resultReceiver, isForced);
    }

    /**
     * Function to let backup start identifying the change log
     */
    public void identifyChangeLog() {
        // Start finding changes
        getBackupManager().identifyChangeLog();
    }

    /**
     * Function to identify contacts that need backup
     */
    public void identifyContactsToBackup(ResultReceiver resultReceiver) {
        getBackupManager().identifyContactsToBackup(resultReceiver);
    }

    /**
     * Function to get contact snapshot data
     *
     * @param resultReceiver
     */
    public void getContactSnapshotData(ResultReceiver resultReceiver) {
        // Both outcomes reply with code 18. A fault carries the exception, a snapshot arrives as a
        // Parcelable under "contact_snapshot_data", and the plain success-message callback sends
        // nothing.
        getRestoreManager().getContactSnapshotList(new IAMRestoreManager.IRestoreCallback() {
            @Override
            public void onSuccess(String successMessage) {

            }

            @Override
            public void onFault(JioTejException exception) {
                Bundle bundle = new Bundle();
                bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
                bundle.putSerializable("JIOSERVICE_EXCEPTION", exception);
                resultReceiver.send(18, bundle);
            }

            @Override
            public void onContactSnapshotDataReceived(RestoreContactSummaryResponse result) {
                Bundle bundle = new Bundle();
                bundle.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                bundle.putParcelable("contact_snapshot_data", result);
                resultReceiver.send(18, bundle);
            }
        });
    }

    /**
     * Function for getSettings For Setting Activity
     *
     * @param projection
     * @param where
     * @param whereArgs
     * @return
     */
    public CopyOnWriteArrayList<SettingModel> getSettings(String[] projection, String where, String[] whereArgs) {
        return getSettingManager().getSettings(projection, where, whereArgs);
    }

    public CopyOnWriteArrayList<SettingModel> getAccountSettings(String[] projection, String where, String[] whereArgs) {
        return getSettingManager().getAccountSettings(projection, where, whereArgs);
    }

    public void insertProfileData() {
        getSettingManager().insertProfileData();
    }

    /**
     * Function to restart contact backup
     *
     * @param resultReceiver
     */
    public void restartContactBackup(ResultReceiver resultReceiver) {
        getBackupManager().restartContactBackup(resultReceiver);
    }

    /**
     * Function to delete all contacts on push
     */
    public void deleteAllContactsPush() {
        stopOngoingContactOperations();
        getCabManager().deleteCabData();
    }

    /**
     * @param tableName
     * @param columnName
     */
    public void deleteValuesFromTable(String tableName, String columnName, String[] whereArg) {
        // Routes by table name. The two settings tables go to the setting manager and the
        // raw-contact mapping table goes to the backup manager. A null name, an empty name or any
        // other name does nothing.
        if (tableName != null && tableName.length() > 0) {
            if (tableName.equals("tools_and_settings") || tableName.equals("account_settings")) {
                getSettingManager().deleteValuesFromTable(tableName, columnName, whereArg);
            } else if (tableName.equals("raw_contacts_mapping")) {
                getBackupManager().deleteValuesFromTable(tableName, columnName, whereArg);
            }
        }
    }

    public void deleteBackupMappingState() {
        getBackupManager().deleteBackupMappingState();
    }

    public void deleteRestoreContactsMapping() {
        getRestoreManager().deleteRestoreContactsMapping();
    }

    /**
     * The list is an untyped CopyOnWriteArrayList passed to the setting manager as it is.
     */
    public void executeQuery(AMDBConstant.DatabaseOperationType operationType, CopyOnWriteArrayList mSqlQueryExecutor) {
        getSettingManager().executeQuery(operationType, mSqlQueryExecutor);
    }

    /**
     * Function to delete setting data during logout.
     */
    public void deleteSettingsData() {
        getSettingManager().deleteSettingsData();
    }

    public void getTrashContact(boolean showAll, ResultReceiver resultReceiver) {
        // Uses the shared callback from createTrashCallback, which replies with the trash list on
        // success.
        getTrashManager().getTrashContact(showAll, createTrashCallback(resultReceiver));
    }

    public void deleteTrashContact(ArrayList<String> contactIds, ResultReceiver resultReceiver) {
        // Reports only the outcome, and the contact-list callback is left empty. A fault here
        // includes the exception under JIOSERVICE_EXCEPTION, unlike the fault bundles of
        // restoreTrashContact and emptyTrash.
        getTrashManager().deleteTrashContact(contactIds,
                new IAMTrashManager.ITrashContactCallback() {
                    @Override
                    public void onContactList(ArrayList<CABContact> cabContacts) {
                        // not implemented for this.
                    }

                    @Override
                    public void onFault(JioTejException exception) {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
                        resultData.putSerializable("JIOSERVICE_EXCEPTION", exception);
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }

                    @Override
                    public void onSuccess() {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }
                }
        );
    }

    @NonNull
    public IAMTrashManager.ITrashContactCallback createTrashCallback(ResultReceiver resultReceiver) {
        return new IAMTrashManager.ITrashContactCallback() {
            @Override
            public void onContactList(ArrayList<CABContact> cabContactList) {
                Bundle resultData = new Bundle();
                resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                resultData.putSerializable("trash_contact_list", cabContactList);
                resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
            }

            @Override
            public void onFault(JioTejException exception) {
                Bundle resultData = new Bundle();
                resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
                resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
            }

            @Override
            public void onSuccess() {
            }
        };
    }

    public void restoreTrashContact(ArrayList<String> contactIds, ResultReceiver resultReceiver) {
        // Success and fault both use RESULT_SERVER, and the fault bundle holds only the result
        // type, not the exception.
        getTrashManager().restoreTrashContact(contactIds,
                new IAMTrashManager.ITrashContactCallback() {
                    @Override
                    public void onContactList(ArrayList<CABContact> cabContacts) {
                        // not implemented for this.
                    }

                    @Override
                    public void onFault(JioTejException exception) {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }

                    @Override
                    public void onSuccess() {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }
                }
        );
    }

    public void emptyTrash(ResultReceiver resultReceiver) {
        // Same reply shape as restoreTrashContact: the result type alone for both success and
        // fault.
        getTrashManager().emptyTrash(
                new IAMTrashManager.ITrashContactCallback() {
                    @Override
                    public void onContactList(ArrayList<CABContact> cabContactList) {
                        // not implemented for this.
                    }

                    @Override
                    public void onFault(JioTejException exception) {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_FAULT");
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }

                    @Override
                    public void onSuccess() {
                        Bundle resultData = new Bundle();
                        resultData.putString("JIOSERVICE_RESULT_TYPE", "JIOSERVICE_RESULT");
                        resultReceiver.send(JioResultReceiver.RESULT_SERVER, resultData);
                    }
                }
        );
    }

    /**
     * Function to notify copy manager when
     * contact copied on native db
     */
    public void contactCopiedToNative() {
        // The copy manager is created here if it was not used before.
        getCopyManager().contactCopiedToNativeAPI();
    }

    public void startContactRestore(ResultReceiver resultReceiver) {
        // Goes through getRestoreManager, so the copy manager it depends on is also built if
        // missing.
        getRestoreManager().startContactRestore(resultReceiver);
    }

    public void performRestoreSuccessCall() {
        getRestoreManager().performRestoreSuccess();
    }

    /**
     * IO, remote and operation-apply failures are printed and sent to the receiver as 500, the copy
     * manager's own code for a failed copy. The last argument is always false from here.
     */
    public void startCopyContact(HashMap<String, Contact> selectedContactsData, ArrayList<Contact> copiedContacts, boolean isAppDefaultApp, ResultReceiver resultReceiver, int accountId) {
        try {
            getCopyManager().copyContact(selectedContactsData, copiedContacts, isAppDefaultApp, resultReceiver, accountId, false);
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
            resultReceiver.send(500, null);
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            resultReceiver.send(500, null);
        }
    }

    public void addQueueListener(ISdkEventInterface.SdkEventListner queueListener) {
        // Registers the listener with the backup, restore and copy managers only, creating them if
        // needed. The trash, CAB, settings and merge managers get no listener.
        getBackupManager().addQueueListener(queueListener);
        getRestoreManager().addQueueListener(queueListener);
        getCopyManager().addQueueListener(queueListener);
    }

    public void removeQueueListener(ISdkEventInterface.SdkEventListner queueListener) {
        // Removes from the same three managers that addQueueListener registers with, so a listener
        // added there is fully detached.
        getBackupManager().removeQueueListener(queueListener);
        getRestoreManager().removeQueueListener(queueListener);
        getCopyManager().removeQueueListener(queueListener);
    }
}
