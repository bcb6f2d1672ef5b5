/*
 * Implements IBackupManager with no behaviour at all. Every void method ignores its arguments, and
 * every query returns a fixed value: false, null, -1 or a new empty set. Nothing is stored, so no
 * setter affects any later getter. No listener or ResultReceiver passed in is ever called.
 * Wherever this class stands in as the IBackupManager, start, stop, pause and resume change
 * nothing.
 */
package com.vallelia.jio.jiosdk.autobackup.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.autobackup.IBackupManager;
import com.vallelia.jio.jiosdk.autobackup.model.AutoUploadPacket;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig;
import com.vallelia.jio.jiosdk.autobackup.model.BackupInterrupt;
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

public final class DummyBackupManager implements IBackupManager {

    @Override
    public void addBackUpsdkEventListener(@Nullable ISdkEventInterface.SdkEventListner callback) {

    }

    @Override
    public void backUpSettingChanged(@Nullable CopyOnWriteArrayList<SettingModel> settingModels) {

    }

    @Override
    public void getBackupFolderList(@Nullable ResultReceiver resultReceiver) {

    }

    @Override
    public void start(@Nullable BackupConfig backupConfig, @Nullable BackupStatusListener backupStatusListener) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause(@Nullable BackupInterrupt interrupt) {

    }

    @Override
    public void resume(@Nullable BackupInterrupt interrupt) {

    }

    @Override
    public boolean getResolutionSetting() {
        // Always false, whatever was configured before.
        return false;
    }

    @Override
    public void cleanUp() {
        return;
    }

    @Override
    public void deleteFoldersPath(@Nullable BackupFolderConfig folderConfig, @Nullable ResultReceiver resultReceiver) {

    }

    @Override
    public void updateBackupFolderConfig(@Nullable BackupFolderConfig backupFolderConfig, @Nullable ResultReceiver resultReceiver) {

    }

    @Override
    public void updateMultipleBackupFolderConfig(@Nullable ArrayList<BackupFolderConfig> backupFolderConfig, @Nullable ResultReceiver resultReceiver) {

    }

    @Nullable
    @Override
    public BackupStatus getStatus(boolean includeFileInformation) {
        // Always null, so callers must handle a missing status even when includeFileInformation is
        // true.
        return null;
    }

    @Nullable
    @Override
    public BackupConfig getCurrentBackupConfig() {
        return null;
    }

    @Override
    public void configure(@Nullable BackupConfig backupConfig) {

    }

    @Override
    public void checkDbUpgraded(@Nullable BackupConfig backupConfig) {

    }

    @Override
    public void dbUpgraded() {

    }

    @Nullable
    @Override
    public Set<BackupInterrupt> getInterrupts() {
        // A new empty set on every call rather than null, so callers can iterate it safely. Adding
        // to it changes nothing that a later call returns.
        return new HashSet<>();
    }

    @Nullable
    @Override
    public BackupStatusListener getBackupStatusListener() {
        // Null even after setBackupEventListener or setPrepareBackupListener, because neither of
        // them stores its listener.
        return null;
    }

    @Override
    public void setBackupEventListener(@Nullable BackupStatusListener backupStatusListener) {

    }

    @Override
    public int getBacklogCount() {
        // Returns -1 rather than 0, so a check such as count > 0 reads as no backlog, while a
        // check such as count == 0 does not.
        return -1;
    }

    @Override
    public int getBacklogFolderPathCount() {
        return -1;
    }

    @Nullable
    @Override
    public AutoUploadPacket getNext(boolean includeUriPermission) {
        // Always null, so a loop that pulls packets until null stops at once.
        return null;
    }

    @Override
    public void savePacket(@Nullable AutoUploadPacket autoUploadPacket) {

    }

    @Override
    public void clearPacket(@Nullable AutoUploadPacket autoUploadPacket) {

    }

    @Override
    public void setPrepareBackupListener(@Nullable BackupStatusListener backupStatusListener) {

    }

    @Override
    public void getBackupFolderList(@Nullable ResultReceiver resultReceiver, @Nullable String s) {

    }

    @Override
    public void checkAutoBackUpAllowStatus() {

    }
}
