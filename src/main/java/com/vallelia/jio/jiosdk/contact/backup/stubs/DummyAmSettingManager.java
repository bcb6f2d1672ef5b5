/*
 * Implements IAMSettingManager with no storage behind it. Queries return empty lists, writes and
 * deletes do nothing, and deleteValuesFromTable returns -1.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.BaseModel;
import com.vallelia.jio.jiosdk.contact.IAMSettingManager;
import com.vallelia.jio.jiosdk.contact.SettingModel;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DummyAmSettingManager implements IAMSettingManager {
    /**
     * A new empty list is created on every call, so callers may add to it without affecting later
     * results. The columns, selection and arguments are ignored.
     */
    @NotNull
    @Override
    public CopyOnWriteArrayList<SettingModel> getSettings(@Nullable String[] columns, @Nullable String selection,
        @Nullable String[] selectionArgs) {
        return new CopyOnWriteArrayList<>();
    }

    /**
     * Account settings behave the same way: a fresh empty list is returned each time.
     */
    @NotNull
    @Override
    public CopyOnWriteArrayList<SettingModel> getAccountSettings(@Nullable String[] columns,
        @Nullable String selection, @Nullable String[] selectionArgs) {
        return new CopyOnWriteArrayList<>();
    }

    @Override
    public void insertProfileData() {

    }

    /**
     * Both executeQuery overloads discard the operation type and the data.
     */
    @Override
    public void executeQuery(@Nullable AMDBConstant.DatabaseOperationType type,
        @Nullable CopyOnWriteArrayList data) {

    }

    @Override
    public void executeQuery(@Nullable AMDBConstant.DatabaseOperationType type, @Nullable BaseModel data) {

    }

    @Override
    public void deleteSettingsData() {

    }

    /**
     * Always returns -1, like DummyAmBackupManager, and touches no table.
     */
    @Override
    public long deleteValuesFromTable(@Nullable String table, @Nullable String whereClause,
        @Nullable String[] whereArgs) {
        return -1;
    }
}
