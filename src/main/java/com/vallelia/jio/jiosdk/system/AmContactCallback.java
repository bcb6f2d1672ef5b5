package com.vallelia.jio.jiosdk.system;

import android.os.Bundle;
import android.os.Message;

import com.vallelia.jio.jiosdk.contact.CABContact;
import com.vallelia.jio.jiosdk.exception.JioTejException;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class AMContact.
 */
public class AmContactCallback {

	/**
	 * Callback interface for various backup related JioSDK functionality.
	 */
	public interface IBackupCallBack extends ICallback {
		/**
		 * Called by SDK when the backup of all the batches will completed.
		 *
		 * @param message SDK message
		 */
		public void onBackupCompleted(Message message);

		/**
		 * Called by SDK when Backup of all the data starts
		 *
		 * @param message SDK message
		 */
		public void onBackupStarted(Message message);

		/**
		 * Called by SDK when a batch is backedUp to server.
		 *
		 * @param message SDK message
		 */
		public void onChunkReceived(Message message);

		/**
		 * Called by SDK when there is a fault.
		 *
		 * @param message SDK message
		 */
		public void onFault(Message message);

		/**
		 * These four have no Javadoc and take the SDK Message as is. With onFault(JioTejException)
		 * inherited from ICallback, an implementor has two fault entry points to cover.
		 */
		void closeScreen(Message message);

		void onSuccess(Message message);

		void countCalculated(Message message);

		void nothingToBackup(Message message);

	}

	/**
	 * Implementation for various backup related JioSDK functionality.
	 */
	public static class SimpleBackupImplementor implements IBackupCallBack, Serializable {

		/**
		 * Empty adapter for IBackupCallBack: every callback is a no-op, so a subclass overrides
		 * only what it needs. It is Serializable and holds no fields, so a subclass that adds
		 * fields must keep them serializable or serializing the instance fails. This overload
		 * takes the exception from ICallback; onFault(Message) further down is the message form.
		 */
		@Override
		public void onFault(JioTejException error) {
		}

		@Override
		public void onBackupStarted(Message message) {
		}

		@Override
		public void onBackupCompleted(Message message) {
		}

		@Override
		public void closeScreen(Message message) {
		}

		@Override
		public void onChunkReceived(Message message) {
		}

		@Override
		public void onSuccess(Message message) {
		}

		@Override
		public void onFault(Message message) {
		}

		@Override
		public void countCalculated(Message message) {
		}

		@Override
		public void nothingToBackup(Message message) {
		}
	}

	/**
	 * This interface will be instantiated by the Object and then the instantiated object (which
	 * can, in turn, call these method) will be passed to SDK, so that The SDK can call these
	 * methods on the instantiated object in jioClient code. In other words it provides provision
	 * of a callback to the instantiated object type Contact
	 */
	public interface IRestoreCallBack extends ICallback {

		/**
		 * Triggers restore start
		 *
		 */
		public void onRestoreStarted();

		/**
		 * Triggers restore paused
		 *
		 * @param backedUpCount Backed up count
		 */
		public void onRestorePaused(Bundle backedUpCount);

		/**
		 * Triggers restore complete
		 *
		 */
		public void onRestoreComplete();

		/**
		 * Triggers restore resumed
		 *
		 */
		public void onRestoreResume();

		/**
		 * Triggers image download in progress
		 *
		 */
		public void onRestoreImageDownloadInProgress();

		/**
		 * Triggers image download complete
		 *
		 */
		public void onRestoreImageDownloadCompleted();

		/**
		 * Triggers restore in progress
		 *
		 */
		public void onRestoreInProgress();

		/**
		 * Triggers restore unable to start
		 *
		 */
		public void onUnableToStartRestore();

		/**
		 * Triggers ignore list handling
		 *
		 * @param backedUpCount Backed up count
		 */
		public void onRestoreHandleIgnoreList(Bundle backedUpCount);

		/**
		 * Triggers restore last update time changed
		 *
		 */
		public void onRestoreLastUpdatedTimeChanged();

		/**
		 * Triggers restore copying
		 *
		 * @param backedUpCount Backed up count
		 */
		public void onRestoreCopying(Bundle backedUpCount);

		/**
		 * Triggers internet error
		 *
		 */
		public void internetError();

		/**
		 * Triggers ui changes
		 *
		 * @param bundle bundle
		 */
		public void notifyUI(Bundle bundle);
	}

	/**
	 * Empty adapter for IRestoreCallBack, with every callback a no-op. Unlike
	 * SimpleBackupImplementor it is not Serializable. Restore events carry no Message: most take
	 * no argument and a few take a Bundle of backed-up counts.
	 */
	public static class ContactRestoreImplementor implements IRestoreCallBack {

		/**
		 * Default class constructor
		 */
		public ContactRestoreImplementor() {
			// Default No-op constructor
		}

		@Override
		public void onFault(JioTejException error) {
		}

		@Override
		public void internetError() {
		}

		@Override
		public void notifyUI(Bundle bundle) {
		}

		@Override
		public void onRestoreLastUpdatedTimeChanged() {
		}

		@Override
		public void onRestoreStarted() {
		}

		@Override
		public void onRestoreHandleIgnoreList(Bundle backedUpCount) {
		}

		@Override
		public void onRestoreComplete() {
		}

		@Override
		public void onRestorePaused(Bundle backedUpCount) {
		}

		@Override
		public void onUnableToStartRestore() {
		}

		@Override
		public void onRestoreResume() {
		}

		@Override
		public void onRestoreImageDownloadInProgress() {
		}

		@Override
		public void onRestoreImageDownloadCompleted() {
		}

		@Override
		public void onRestoreInProgress() {
		}

		@Override
		public void onRestoreCopying(Bundle backedUpCount) {
		}
	}

	/**
	 * This interface will be instantiated by the Object and then the instantiated object (which
	 * can, in turn, call these method) will be passed to SDK, so that The SDK can call these
	 * methods on the instantiated object in jioClient code. In other words it provides provision
	 * of a callback to the instantiated object type Contact To get current backup state of contact
	 * backup
	 */
	public interface BackupStateCallBack {

		/**
		 * This method is called by SDK when batches of the Local Contacts backup.
		 *
		 * @param state
		 */
		public void currentBackupState(boolean state);
	}

	/**
	 * This interface will be instantiated by the Object and then the instantiated object (which
	 * can, in turn, call these method) will be passed to SDK, so that The SDK can call these
	 * methods on the instantiated object in jioClient code. In other words it provides provision
	 * of a callback to the instantiated object type Contact To get current restore state of contact
	 * restore
	 */
	public interface ChangeCallback extends ICallback {

		/**
		 * This method is called by SDK when batches of the Local Contacts restore.To get current restore status
		 *
		 * @param change Change info
		 */
		public void onContactChange(boolean change);
	}

	/**
	 * This interface will be instantiated by the Object and then the instantiated object (which
	 * can, in turn, call these method) will be passed to SDK, so that The SDK can call these
	 * methods on the instantiated object in jioClient code. This callback method is called when there
	 * is any change noticed in data set of contacts
	 */
	public interface IAMContactSnapshotListCallback extends ICallback {

		/**
		 * Triggers contact snapshot data received
		 *
		 * @param bundle bundle
		 */
		public void onContactSnapshotDataReceived(Bundle bundle);
	}

	/**
	 * Class IAMCallback.
	 */
	public interface IAMCallback extends ICallback {

		/**
		 * Callback for Contact List
		 *
		 * @param contactList
		 */
		public void onContactList(ArrayList<CABContact> contactList);

		/**
		 * Callback for Success case
		 */
		public void onSuccess();
	}

	/**
	 * Extends ICallback so that onFault(JioTejException) is inherited; the restart signal itself
	 * carries no data.
	 */
	public interface IBackupRestartCallback extends ICallback {
		/**
		 * Called when backup re-starts.
		 *
		 */
		public void onBackupRestart();
	}

	/**
	 * Shares the method name updateBackupTime with IBackupTimeAccountCallback. A class
	 * implementing both gets one method for device-level and account-level updates and cannot tell
	 * which fired, so use separate objects when the two must act differently.
	 */
	public interface IBackupTimeDeviceCallback extends ICallback {
		/**
		 * This will update backup time everytime' on current device level
		 * backup.
		 */
		public void updateBackupTime();
	}

	/**
	 * Account-level counterpart of IBackupTimeDeviceCallback; see the note there about
	 * implementing both in one class.
	 */
	public interface IBackupTimeAccountCallback extends ICallback {
		/**
		 * This will update backup time everytime' on account level backup.
		 */
		public void updateBackupTime();
	}

	/**
	 * Class IDeleteAllCallback.
	 */
	public interface IDeleteAllCallback extends ICallback {
		/**
		 * Triggers response when user response
		 *
		 * @param isDeleted isDeleted
		 * @param e JioTejException
		 */
		public void onDeleteAllContacts(boolean isDeleted, JioTejException e);
	}
}
