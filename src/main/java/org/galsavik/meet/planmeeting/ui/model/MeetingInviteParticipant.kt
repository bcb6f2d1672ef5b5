/*
 * Holds the invite's contacts and groups in Compose snapshot lists, so edits recompose readers.
 * Each instance gets its own fresh empty lists by default.
 */
package org.galsavik.meet.planmeeting.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.search.models.Contact

data class MeetingInviteParticipant(
    val contacts: SnapshotStateList<Contact> = mutableStateListOf(),
    val groups: SnapshotStateList<GroupListModel> = mutableStateListOf()
)
