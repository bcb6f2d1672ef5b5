/*
 * Process-wide flags for a debug build and for whether a backup, restore or copy is running, held
 * in public static fields with static getters and setters, plus an eagerly created singleton that
 * keeps the application context. sIsDebugBuild stays false until onCreate is called on the
 * singleton.
 */
package com.vallelia.jio.jiosdk.amiko;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Global state holder for the application.
 * Initializes the debug build flag from the application's debuggable flag.
 */
public class AMApplicationHelper {

    private static final AMApplicationHelper INSTANCE = new AMApplicationHelper();
    private static final String TAG = "AMApplicationHelper";
    public static boolean sIsDebugBuild = false;

    /**
     * Public and static, so code may write these directly as well as through the setters below.
     */
    public static boolean mIsRestoreInProgress = false;
    public static boolean mIsBackupInProgress = false;
    public static boolean mIsCopyInProgress = false;


    private Context applicationContext;

    private AMApplicationHelper() {
    }

    public void onCreate(Application context) {
        setAMApplicationContext(context);
        // FLAG_DEBUGGABLE is a bit mask, and a nonzero AND means the app is marked debuggable.
        // applicationContext must already be set, so the setter call above has to come first or
        // this line throws NullPointerException.
        boolean isDebug = (0 != (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        setDebugBuild(isDebug);
    }

    private void setDebugBuild(boolean debug) {
        sIsDebugBuild = debug;
    }

    public static AMApplicationHelper getInstance() {
        return INSTANCE;
    }
    public static boolean isBackupInProgress() {
        return mIsBackupInProgress;
    }
    public static boolean isCopyInProgress() {
        return mIsCopyInProgress;
    }
    public static boolean isIsRestoreInProgress() {
        return mIsRestoreInProgress;
    }

    public static void setIsBackupInProgress(boolean isBackup) {
        AMApplicationHelper.mIsBackupInProgress = isBackup;
    }
    public static void setIsCopyInProgress(boolean isCopy) {
        AMApplicationHelper.mIsCopyInProgress = isCopy;
    }
    public static void setIsRestoreInProgress(boolean isRestore) {
        AMApplicationHelper.mIsRestoreInProgress = isRestore;
    }
    public void setAMApplicationContext(Application context) {
        applicationContext = context;
    }
}
