/*
 * Orders private chat participants by lowercased name, and compareValues places a missing user
 * info or name before any real name.
 */
package org.galsavik.meet.chat.fragments

import java.util.Comparator
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel

class ChatFragmentParticipantComparator :
    Comparator<PrivateChatParticipantsModel> {

    override fun compare(first: PrivateChatParticipantsModel, second: PrivateChatParticipantsModel): Int {
        val name1 = first.userInfo?.name?.lowercase()
        val name2 = second.userInfo?.name?.lowercase()
        return compareValues(name1, name2)
    }
}
