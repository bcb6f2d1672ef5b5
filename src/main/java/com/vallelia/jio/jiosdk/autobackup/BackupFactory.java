package com.vallelia.jio.jiosdk.autobackup;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;

/**
 * Simple Backup factory implementation [singleton]
 * type [enum BackupFactoryType] based initialization
 */
public class BackupFactory {

    /**
     * Type of Backup session
     */
    public enum BackupFactoryType { TYPE_NATIVE, TYPE_POGO}
    /**
     * singleton implementation
     */
    private static BackupFactory instance = new BackupFactory();

    /**
     * Single Instance
     */
    private BackupFactory() {

    }

    /**
     * @return instance of BackupFactory
     */
    public static synchronized BackupFactory getInstance() {
        return instance;
    }

    /**
     * Instance generator for {@link BackupFactoryType} based IBackupManager
     * @return Instance of {@link IBackupManager}
     */
    public IBackupManager getBackupManager(Context context, IDBController mController, BackupFactoryType type){
        // A new manager is built on every call, and the factory keeps no reference to it.
        IBackupManager mManager;
        // A null type makes this switch throw NullPointerException.
        switch (type) {
            // All branches, including default, build a JioBackupManager with the same arguments,
            // so the type does not change the result.
            case TYPE_NATIVE:
                mManager= new JioBackupManager(context,mController);
                break;
            case TYPE_POGO:
                mManager= new JioBackupManager(context,mController);
                break;
            default:
                mManager=  new JioBackupManager(context,mController);
                break;
        }
        return mManager;
    }
}
