package com.vallelia.jio.jiosdk.autobackup;

import android.os.Parcelable;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.autobackup.model.AutoUploadPacket;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Controls the backup session lifecycle, packet storage and the folder configuration list.
 */
public interface IBackupManager {
    /**
     * Configure the backup manager.
     * @param config {@link BackupConfig}.
     */
    void configure(BackupConfig config);

    /**
     * Start the backup.
     * @param config {@link BackupConfig}.
     * @param listener {@link BackupStatusListener} for status callbacks.
     */
    void start(BackupConfig config, BackupStatusListener listener);

    /**
     * Stop the backup.
     */
    void stop();

    /**
     * Pause the backup.
     * @param interrupt {@link BackupInterrupt} the reason for which the backup is being paused.
     */
    void pause(BackupInterrupt interrupt);

    /**
     * Resume the backup.
     * @param interrupt {@link BackupInterrupt} the reason for which the backup is being resumed.
     */
    void resume(BackupInterrupt interrupt);

    /**
     * Ask the current internal status of backup.
     * @param trigger whether to trigger the update via the {@link BackupStatusListener}.
     * @return {@link BackupStatus}.
     */
    BackupStatus getStatus(final boolean trigger);

    /**
     * Get the pending set interrupts for the backup.
     * @return set of {@link BackupInterrupt}.
     */
    Set<BackupInterrupt> getInterrupts();

    /**
     * Set the event {@link BackupStatusListener} for receiving interim callbacks on status updates.
     * @param listener {@link BackupStatusListener} for receiving backup status updates.
     */
    void setBackupEventListener(BackupStatusListener listener);

    /**
     * Clear the {@link AutoUploadPacket}.
     * @param packet {@link AutoUploadPacket} packet to be cleared.
     */
    void clearPacket(AutoUploadPacket packet);

    AutoUploadPacket getNext(boolean simulation);

    void checkDbUpgraded(BackupConfig mConfig);
    void dbUpgraded();
    void savePacket(AutoUploadPacket packet);
    // Clean up auto upload component
    void cleanUp();

    void checkAutoBackUpAllowStatus();

    /**
     * Takes a CopyOnWriteArrayList, so the settings can be iterated while another thread changes
     * them without ConcurrentModificationException.
     */
    void backUpSettingChanged(CopyOnWriteArrayList<SettingModel> settingsArray);
    void setPrepareBackupListener(BackupStatusListener listener);

    /**
     * Listener for backup status updates.
     */
    interface BackupStatusListener extends Parcelable {
        /**
         * Callback provided when the backup packet status changes.
         * @param packetStatusList {@link BackupStatus} of the current status.
         */
        void onUpdate(BackupStatus packetStatusList);

        /**
         * Because BackupStatusListener extends Parcelable, every implementation must also supply
         * writeToParcel and describeContents.
         */
        void onFolderConfigUpdate(List<BackupFolderConfig> backupFolderConfigList);

    }

    void addBackUpsdkEventListener(ISdkEventInterface.SdkEventListner autoBackUpAdaptor);

    BackupConfig getCurrentBackupConfig();

    BackupStatusListener getBackupStatusListener();

    /**
     * Folder operations report back through the given ResultReceiver instead of a return value.
     */
    void updateBackupFolderConfig(BackupFolderConfig backupFolderConfig, ResultReceiver resultReceiver);

    /**
     * Overload with an extra String argument. The other overload takes only the receiver.
     */
    void getBackupFolderList(ResultReceiver resultReceiver, String s);
    void getBackupFolderList(ResultReceiver resultReceiver);
    void deleteFoldersPath(BackupFolderConfig mBackupFolderConfigPath, ResultReceiver resultReceiver);
    int getBacklogFolderPathCount();
    int getBacklogCount();
    /**
     * Requires an ArrayList specifically, not any List.
     */
    void updateMultipleBackupFolderConfig(ArrayList<BackupFolderConfig> backupFolderConfigList, ResultReceiver resultReceiver);
    boolean getResolutionSetting();
}
