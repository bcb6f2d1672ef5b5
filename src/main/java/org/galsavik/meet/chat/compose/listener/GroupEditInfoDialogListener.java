/*
 * Callbacks a group-info edit dialog raises for name entry, clearing text, saving, going back and
 * picking an image.
 */
package org.galsavik.meet.chat.compose.listener;

import org.jetbrains.annotations.NotNull;

public interface GroupEditInfoDialogListener {

    void onGroupNameEntered(@NotNull String groupName);

    void onClearTextIconClicked();

    void onSaveButtonClicked();

    void onNavigationBackPressed();

    void selectImage();

}
