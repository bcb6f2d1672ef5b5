/*
 * Callbacks from a contact list for clicks, selection, selection membership checks and invites;
 * two of them return a boolean answer.
 */
package org.galsavik.meet.conference.persenter.intractor;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.search.models.Contact;

public interface ItemSelectedCallBacks {
        void onItemClicked(@NotNull Contact contact);
        boolean onItemSelected(@NotNull Contact contact);
        boolean presentInSelection(@NotNull Contact contact);
        void onInviteClicked(@NotNull Contact contact);
}
