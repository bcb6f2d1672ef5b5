/*
 * Turns backup progress into callbacks to JioDriveAPI.onContactBackupStatus. postEvent records the
 * event's id under the "backup_status" preference and then sends a Bundle that wraps an
 * AMBackupEvent under type 3. For an internet or battery error it first sends a paused
 * AMBackupStatus under type 4. For the two error kinds it rewrites the stored status before
 * sending. One eager instance is shared through getInstance.
 */
package com.vallelia.jio.jiosdk.autobackup.publisher;

import android.content.Context;
import android.os.Bundle;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.event.AMBackupEvent;
import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.backup.AMBackupStatus;

public class AMBackupEventPublisher extends BasePublisher {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AMBackupEventPublisher instance = new AMBackupEventPublisher();

    /**
     * Private, so getInstance is the only way to obtain a publisher.
     */
    private AMBackupEventPublisher() {

    }

    /**
     * Each call sends one or two bundles, all through the application context. ERROR,
     * MERGE_IN_PROGRESS_ERROR, BACKUP_COMPLETED, BACKUP_GOING and null each send one type 3
     * bundle. INTERNET_ERROR and BATTERY_ERROR send a type 4 bundle and then a type 3 bundle.
     */
    public void postEvent(Context context, boolean isBackupGoing, AMBackupEvent.BackupEvents mEventOperation) {

        AMBackupEvent mBackupEvent = new AMBackupEvent();
        mBackupEvent.setBackupGoing(isBackupGoing);
        mBackupEvent.setOperation(mEventOperation);
        // A null operation skips the preference write and the alarm, and goes straight to the
        // final type 3 bundle with a null operation inside the event.
        if (mEventOperation != null) {
            AMPreferences.putInt(context, "backup_status", mEventOperation.getId());
            if(mEventOperation.getId()==5)
            {
                try {
                    throw new IllegalArgumentException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The value just written under "backup_status" is overwritten with BACKUP_COMPLETED's
            // id, so later readers of the preference see a finished backup rather than ERROR. The
            // early return keeps the final bundle from being sent a second time.
            if (mEventOperation == AMBackupEvent.BackupEvents.ERROR) {
                AMPreferences.putInt(context, "backup_status", AMBackupEvent.BackupEvents.BACKUP_COMPLETED.getId());
                Bundle bundle = new Bundle();
                bundle.putInt("am_intent_string_key1", 3);
                bundle.putSerializable("am_intent_backup_status",mBackupEvent);
                JioDriveAPI.onContactBackupStatus(context.getApplicationContext(),bundle);
                return ;
            }
            // Handled exactly like ERROR: the status is stored as completed, one type 3 bundle is
            // sent, and the method returns early.
            if (mEventOperation == AMBackupEvent.BackupEvents.MERGE_IN_PROGRESS_ERROR) {
                AMPreferences.putInt(context,
                        "backup_status", AMBackupEvent.BackupEvents.BACKUP_COMPLETED.getId());
                Bundle bundle = new Bundle();
                bundle.putInt("am_intent_string_key1", 3);
                bundle.putSerializable("am_intent_backup_status",mBackupEvent);
                JioDriveAPI.onContactBackupStatus(context.getApplicationContext(),bundle);
                return ;
            }
            // These two operations do nothing in this block and reach only the final bundle.
            if (mEventOperation == AMBackupEvent.BackupEvents.BACKUP_COMPLETED
                    || mEventOperation == AMBackupEvent.BackupEvents.BACKUP_GOING) {
            } else {
                // Every other non-null operation, paused or not, arms the cancel alarm.
                AMUtils.setBackupCancelAlarm(context);
                // Listeners get the paused status (type 4) before the event itself (type 3), in
                // that order.
                if (mEventOperation == AMBackupEvent.BackupEvents.INTERNET_ERROR ||
                        mEventOperation == AMBackupEvent.BackupEvents.BATTERY_ERROR) {
                    AMBackupStatus mStatus = new AMBackupStatus();
                    mStatus.isPaused = true;
                    // If the id matches neither case, interruptCause keeps whatever value
                    // AMBackupStatus starts with.
                    switch (mEventOperation.getId()) {
                        case 8:
                            mStatus.interruptCause = BackupInterrupt.BATTERY;
                            break;
                        case 5:
                            mStatus.interruptCause = BackupInterrupt.NETWORK;
                            break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("am_intent_string_key1", 4);
                    bundle.putParcelable("am_intent_backup_status",mStatus);
                    JioDriveAPI.onContactBackupStatus(context.getApplicationContext(),bundle);
                }
            }
        }
        // Reached on every path except the two error branches that return early.
        Bundle bundle = new Bundle();
        bundle.putInt("am_intent_string_key1", 3);
        bundle.putSerializable("am_intent_backup_status",mBackupEvent);
        JioDriveAPI.onContactBackupStatus(context.getApplicationContext(),bundle);
    }

    public static AMBackupEventPublisher getInstance() {
        return instance;
    }
}
