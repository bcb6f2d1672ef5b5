package com.vallelia.jio.jiosdk.contact.backup;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.IClearDataOnLogout;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

/**
 * Controll all backup operation operation.
 *
 * <p>This interface exposes methods to provide
 * various functionality necessary for backup operation.</p>
 */
public interface IAMBackupManager extends IClearDataOnLogout, ISdkEventInterface
{

	/**
	 * Start the contact backup if back already not running.
	 *
	 * @param receiver  the receiver
	 * @param fromPause the from pause
	 */
	void startContactBackup(ResultReceiver receiver, boolean fromPause);

	/**
	 * This API method is use for delete temp value from
	 * table.Basically this method takes table name as a parameter
	 * and it will clear the matching rows of that particular table
	 *
	 * @param CONTACT_METADATA the CONTACT_METADATA
	 * @param whereClause      the where clause
	 * @param whereArgs        the where args
	 * @return status long
	 */
	public long deleteValuesFromTable(String CONTACT_METADATA,
			String whereClause, String[] whereArgs);

	/**
	 * Change the state of the backup.
	 * This method is used when battery level getting low.
	 * Which will pause the contact backup.
	 *
	 * @param batteryLevel the battery level         
	 */
	void batteryLevelChanged(int batteryLevel);

	/**
	 * Handle network change during backup and inform ACKNETWORK
	 * Event to ongoing GetData call.
	 *
	 * @param connectionStatusEnum the connection status enum
	 */
	void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM connectionStatusEnum);

	/**
	 * Indicates the current status of backup.
	 *
	 * @param receiver the receiver
	 */
	void getBackupStatus(ResultReceiver receiver);

	/**
	 * This method is used to stop the backup process and
	 * persist all state for resumption.
	 */
	void pauseContactBackup();

	/**
	 *Persist force backup status for future use
	 *
	 * @param status the status
	 */
	void setBackupStatus(boolean status);

	/**
	 * Reset and DeleteState the restore state before starting backup.
	 */
	void deleteBackupMappingState();

	/**
	 * API calls to update backup time at account level
	 *
	 * @param resultReceiver the result receiver
	 */
	void updateLastBackupTimeAccount(ResultReceiver resultReceiver);

	/**
	 * API calls to update backup time at device level
	 *
	 * @param receiver the receiver
	 */
	void updateLastBackupTimeDevice(ResultReceiver receiver);

	/**
	 * Generates contact change log at current time
	 */
	void identifyChangeLog();

	/**
	 * Restart contact backup before Identifying contact changes from the last sync time.
	 *
	 * @param receiver the receiver
	 */
	void restartContactBackup(ResultReceiver receiver);

	/**
	 * Identify change log, If changeLog size is empty then send listChange event
	 * if changeLog size is greater than 0 then Identify Change contacts.
	 *
	 * @param receiver the receiver
	 */
	void identifyContactsToBackup(ResultReceiver receiver);

	/**
	 * Cancel contact Backup and delete Temp table.
	 */
	void cancelContactBackup();

	/*
	 * Interface for receiving backup upload event response
	 */
	public static interface IContactBackupCallback extends ICallback {
		/**
		 * Receives the result of a backup upload.
		 */
		void onSuccess(String result);

	}

	/**
	 * The type Implementor.
	 */
	public class Implementor implements IContactBackupCallback
	{

        /**
         * The empty bodies let callers extend Implementor and override only the callbacks they
         * need.
         */
        @Override
        public void onSuccess(String result)
        {

        }

        /**
         * onFault is inherited from ICallback and is called instead of onSuccess when the
         * operation fails.
         */
        @Override
        public void onFault(JioTejException jioTejException)
        {

        }
    }

	/**
	 * Redeclared from a parent interface. Bundles carrying backup events arrive here.
	 */
	@Override
	void onContactBackupEventReceived(Bundle bundle);
}
