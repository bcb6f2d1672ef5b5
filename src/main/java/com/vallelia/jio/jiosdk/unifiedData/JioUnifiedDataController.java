/*
 * Implements the unified data controller on top of an IDBController, which supplies the native
 * table's latest create date and its file count. syncNativeDB reads the last create date first,
 * runs the preparation step, passes that date on and then reads the file count. It returns false
 * in every case, as initNativeTable does.
 */
package com.vallelia.jio.jiosdk.unifiedData;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;

public class JioUnifiedDataController implements IUnifiedDataController {
    private final Context context;
    private final IDBController dbController;

    public JioUnifiedDataController(Context context, IDBController dbController) {
        this.context = context;
        this.dbController = dbController;
    }
    private int getDefaultValue(){
        return 0;
    }

    @Override
    public boolean initNativeTable() {
        return false;
    }

    @Override
    public boolean syncNativeDB(int limit) {
        // The date is read before prepareSync runs, so it is the table's state from before this
        // sync.
        long last_date= getLastCreateDate();
        prepareSync();
        handleLastCreateDate(last_date);
        int nativeFilesCount=getNativeFilesCount();
        int nativeDbLimit=0;
        nativeDbLimit=getDefaultValue();



        return false;
    }

    private void handleLastCreateDate(long last_date) {

    }

    private void prepareSync() {
    }

    /**
     *
     * @return last date created in database
     */
    private long getLastCreateDate() {
        return dbController.getLastCreateDateNativeTable();
    }

    /**
     * get total number of files
     */
    @Override
    public int getNativeFilesCount() {
        // Delegates to the database controller on every call; this class keeps no cached count.
        return dbController.getNativeFilesCount();
    }

    @Override
    public void destroy() {

    }
}
