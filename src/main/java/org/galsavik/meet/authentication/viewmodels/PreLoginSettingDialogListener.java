/*
 * Callback pair for a back press and for opening a setting given by its name.
 */
package org.galsavik.meet.authentication.viewmodels;

import org.jetbrains.annotations.NotNull;

public interface PreLoginSettingDialogListener {
    void onBackPress();
    void openSettingItem(@NotNull String settingName);
}
