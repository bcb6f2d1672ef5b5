/*
 * Declares storage access for settings rows: reads that return CopyOnWriteArrayList results,
 * deletes, inserts and executeQuery calls keyed by a database operation type, plus a notification
 * callback with an empty default.
 */
package com.vallelia.jio.jiosdk.contact;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;

import java.util.concurrent.CopyOnWriteArrayList;

public interface IAMSettingManager {

    /**
     * Selection uses a column list, a where clause and its argument array; the returned list can
     * be iterated while other threads modify it.
     */
    CopyOnWriteArrayList<SettingModel> getSettings(String[] columnsToSelect, String whereClause,
                                                   String[] whereArgsSheet);


    CopyOnWriteArrayList<SettingModel> getAccountSettings(String[] columnsToSelect, String whereClause,
                                                          String[] whereArgs);

    /**
     * There are two overloads: this one takes a list of models, the other a single BaseModel.
     */
    void executeQuery(final AMDBConstant.DatabaseOperationType type,
                      final CopyOnWriteArrayList valueList);


    long deleteValuesFromTable(String strWhereClause, String strLimit,
                               String strSelectionArgs[]);

    void executeQuery(final AMDBConstant.DatabaseOperationType type,
                      final BaseModel model);

    void deleteSettingsData();

    void insertProfileData();

    interface ISettingCallback extends ICallback {

        void showNotification();
    }

    /**
     * Both bodies are empty, so a subclass overrides only the method it needs.
     */
    class Implementor implements ISettingCallback {

        @Override
        public void showNotification() {

        }

        @Override
        public void onFault(JioTejException e) {

        }
    }
}
