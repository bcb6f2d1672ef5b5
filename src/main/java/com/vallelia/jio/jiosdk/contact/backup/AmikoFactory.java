/*
 * Hands out contact managers (backup, Cab, copy, de-dupe and merge, restore, setting, trash) from
 * one eagerly created singleton. Each getter passes the same context, database controller and HTTP
 * manager to a new object on every call, so callers get a fresh manager rather than a cached one.
 * The restore manager also takes a copy manager, which can come from getCopyContactManager. In
 * every getter, each switch branch builds the same class, so ManagerType does not change which
 * implementation is returned.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.content.Context;

import com.vallelia.jio.jiosdk.contact.AMCopyContactManager;
import com.vallelia.jio.jiosdk.contact.AMRestoreManager;
import com.vallelia.jio.jiosdk.contact.AMSettingManager;
import com.vallelia.jio.jiosdk.contact.AMTrashManager;
import com.vallelia.jio.jiosdk.contact.IAMCopyManager;
import com.vallelia.jio.jiosdk.contact.IAMRestoreManager;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.contact.IAMTrashManager;
import com.vallelia.jio.jiosdk.contact.cab.AMCabManager;
import com.vallelia.jio.jiosdk.contact.cab.IAMCabManager;
import com.vallelia.jio.jiosdk.contact.merge.AMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.contact.merge.IAMDeDupeAndMergeManager;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class AmikoFactory {
    public static final String TAG = "AmikoFactory";
    /**
     * Created when the class loads, so getInstance never returns null and needs no lazy check;
     * synchronized only guards the read of this field.
     */
    private static AmikoFactory instance = new AmikoFactory();

    /**
     * The private constructor keeps this instance the only AmikoFactory.
     */
    private AmikoFactory() {
    }

    public static synchronized AmikoFactory getInstance() {
        return instance;
    }

    /**
     * Switching on a null type throws NullPointerException before any branch runs; TYPE_NATIVE,
     * TYPE_C and default all create an AMBackupManager.
     */
    public IAMBackupManager getBackupManager(Context context, IDBController dBController, IHttpManager httpAsync, ManagerType type) {
        IAMBackupManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMBackupManager(context, dBController, httpAsync);
                break;
            case TYPE_C:
                manager = new AMBackupManager(context, dBController, httpAsync);
                break;
            default:
                manager = new AMBackupManager(context, dBController, httpAsync);
                break;
        }

        return manager;
    }

    /**
     * Same pattern as the backup getter: a new AMCabManager on every call, whatever the type.
     */
    public IAMCabManager getCABManager(Context context, IDBController dBController, IHttpManager httpAsync, ManagerType type) {
        IAMCabManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMCabManager(context, dBController, httpAsync);
                break;
            case TYPE_C:
                manager = new AMCabManager(context, dBController, httpAsync);
                break;
            default:
                manager = new AMCabManager(context, dBController, httpAsync);
                break;
        }

        return manager;
    }

    /**
     * Returns a new AMCopyContactManager on each call; pass that instance to getRestoreManager
     * when a restore needs one.
     */
    public IAMCopyManager getCopyContactManager(Context context, IDBController dBController, IHttpManager httpAsync, ManagerType type) {
        IAMCopyManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMCopyContactManager(context, dBController, httpAsync);
                break;
            case TYPE_C:
                manager = new AMCopyContactManager(context, dBController, httpAsync);
                break;
            default:
                manager = new AMCopyContactManager(context, dBController, httpAsync);
                break;
        }

        return manager;
    }

    /**
     * A null type throws here too; every branch creates an AMDeDupeAndMergeManager.
     */
    public IAMDeDupeAndMergeManager getDeDupeAndMergeManager(Context context, IDBController dBController, IHttpManager httpAsync, ManagerType type) {
        IAMDeDupeAndMergeManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMDeDupeAndMergeManager(context, dBController, httpAsync);
                break;
            case TYPE_C:
                manager = new AMDeDupeAndMergeManager(context, dBController, httpAsync);
                break;

            default:
                manager = new AMDeDupeAndMergeManager(context, dBController, httpAsync);
                break;
        }

        return manager;
    }

    /**
     * The given copyContactManager is handed to AMRestoreManager as it is; this is the only getter
     * that depends on another manager.
     */
    public IAMRestoreManager getRestoreManager(Context context, IDBController dBController, IHttpManager httpAsync, IAMCopyManager copyContactManager, ManagerType type) {
        IAMRestoreManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMRestoreManager(context, dBController, httpAsync, copyContactManager);
                break;
            case TYPE_C:
                manager = new AMRestoreManager(context, dBController, httpAsync, copyContactManager);
                break;
            default:
                manager = new AMRestoreManager(context, dBController, httpAsync, copyContactManager);
                break;
        }

        return manager;
    }

    /**
     * Settings and trash follow the same pattern: one new manager per call, whatever the type.
     */
    public IAMSettingManager getSettingManager(Context context, IDBController dBController, IHttpManager httpAsync, ManagerType type) {
        IAMSettingManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMSettingManager(context, dBController, httpAsync);
                break;
            case TYPE_C:
                manager = new AMSettingManager(context, dBController, httpAsync);
                break;
            default:
                manager = new AMSettingManager(context, dBController, httpAsync);
                break;
        }

        return manager;
    }

    public IAMTrashManager getTrashManager(Context context, IDBController dBController, IHttpManager httpAsync, ManagerType type) {
        IAMTrashManager manager = null;
        switch (type) {
            case TYPE_NATIVE:
                manager = new AMTrashManager(context, dBController, httpAsync);
                break;
            case TYPE_C:
                manager = new AMTrashManager(context, dBController, httpAsync);
                break;
            default:
                manager = new AMTrashManager(context, dBController, httpAsync);
                break;
        }

        return manager;
    }

    /**
     * Selects a branch in each getter, although both values lead to the same class in every
     * getter.
     */
    public enum ManagerType {
        TYPE_NATIVE, TYPE_C
    }
}
