/*
 * Callbacks the add-participant dialog makes to its host. They cover checking whether a
 * participant is already chosen, selecting or removing one, searching, showing the search bar and
 * handling the button press.
 */
package org.galsavik.meet.chat.listener;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData;

public interface AddParticipantDialogListener {
    boolean isParticipantAlreadySelected(@NotNull String participant);

    void onButtonClicked();

    void onRemoveParticipant(@NotNull ChipData chipData);

    void onSearch(@NotNull String query);

    void onSelectParticipant(@NotNull LocalSyncContacts contact, @NotNull String participant);

    void showSearchBar(boolean show);
}
