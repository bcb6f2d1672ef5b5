/*
 * View callback told whether a contact list has no participants, together with the filter text
 * that produced that result.
 */
package org.galsavik.meet.contacts.persenter.interactor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface INoContactsView {

    void noParticipantInList(boolean noParticipant, @Nullable CharSequence filterData);

    /**
     * Holds a default body for noParticipantInList that does nothing, so an implementer may leave
     * the call ignored.
     */
    final class DefaultImpls {
        public static void noParticipantInList(@NotNull INoContactsView view, boolean noParticipant,
                @Nullable CharSequence filterData) {
        }
    }
}
