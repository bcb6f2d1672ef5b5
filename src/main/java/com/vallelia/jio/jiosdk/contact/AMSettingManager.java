/*
 * Settings access layer. Deletes, batch or single-model writes and the profile insert go straight
 * to IDBController. Reads query two ContentResolver URIs, account settings and general settings,
 * and copy every row into a new SettingModel list. The caller passes projection, selection and
 * arguments through unchanged, and rows come back in the provider's default order because no sort
 * order is given.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;
import android.database.Cursor;

import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class AMSettingManager implements IAMSettingManager {

    private final Context            context;
    private final IDBController      dbController;
    private final IHttpManager       httpManager;

    public AMSettingManager(Context context, IDBController dbController, IHttpManager httpManager) {
        this.context = context;
        this.dbController = dbController;
        this.httpManager = httpManager;
    }

    @Override
    public void deleteSettingsData(){
        // Delegates entirely to the controller; this class keeps no cached settings that would
        // need clearing.
        dbController.amDeleteSetting();
    }

    @Override
    public long deleteValuesFromTable(String tableName, String selection, String[] selectionArgs) {
        // Returns whatever amDeleteData reports, without interpreting it.
        return dbController.amDeleteData(tableName,selection,selectionArgs);
    }

    @Override
    public void executeQuery(AMDBConstant.DatabaseOperationType type, CopyOnWriteArrayList arrayList) {
        // Batch variant; the list is handed over as-is, so the controller decides how each element
        // is typed and applied.
        dbController.amExecuteQuery(type,arrayList);
    }

    @Override
    public CopyOnWriteArrayList<SettingModel> getAccountSettings(String[] PROJECTION, String SELECTION, String[] SELECTION_ARGS) {
        Cursor cursor = context.getContentResolver().query(AmikoDataBaseContract.AccSettings.getContentURI(),PROJECTION,SELECTION,SELECTION_ARGS,null);
        SettingModel settingModel = null;
        CopyOnWriteArrayList<SettingModel> list = new CopyOnWriteArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        final int id = cursor.getInt(cursor.getColumnIndex("acc_setting_id"));
                        final String value = cursor.getString(cursor.getColumnIndex("setting_value"));
                        settingModel = new SettingModel();
                        settingModel.setSettingID(id);
                        settingModel.setCurrentValue(value);
                        list.add(settingModel);
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                // The exception is rethrown unchanged; the finally block below still closes the
                // cursor first.
                throw e;
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public CopyOnWriteArrayList<SettingModel> getSettings(String[] PROJECTION, String SELECTION, String[] SELECTION_ARGS) {
        Cursor cursor = context.getContentResolver().query(AmikoDataBaseContract.Settings.getContentURI(),PROJECTION,SELECTION,SELECTION_ARGS,null);
        SettingModel settingModel = null;
        CopyOnWriteArrayList<SettingModel> list = new CopyOnWriteArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        final int id = cursor.getInt(cursor.getColumnIndex("setting_id"));
                        final String name = cursor.getString(cursor.getColumnIndex("setting_name"));
                        final String value = cursor.getString(cursor.getColumnIndex("current_value"));
                        final String userId = cursor.getString(cursor.getColumnIndex("jio_user_id"));
                        settingModel = new SettingModel();
                        settingModel.setSettingID(id);
                        settingModel.setSettingName(name);
                        settingModel.setCurrentValue(value);
                        settingModel.setUserId(userId);
                        list.add(settingModel);
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                throw e;
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public void insertProfileData() {
        dbController.insertProfileData();
    }

    @Override
    public void executeQuery(AMDBConstant.DatabaseOperationType type, BaseModel baseModel) {
        // Single-model variant of executeQuery; it chooses the controller's BaseModel overload.
        dbController.amExecuteQuery(type, baseModel);
    }
}
