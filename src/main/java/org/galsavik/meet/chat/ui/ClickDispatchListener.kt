/*
 * Routes one click to one of ten handlers chosen by caseIndex, so a single View.OnClickListener
 * type can serve chat, contacts, search, meeting, settings and webinar screens. The three
 * constructor arguments carry no type: each branch casts target, item and extra to what its
 * handler expects and passes the clicked view along. Whoever builds the listener must pair an
 * index with arguments of matching types, because a mismatch only surfaces as a ClassCastException
 * when the view is clicked. Any index outside 0 to 8 falls to the answer-sending handler.
 */
package org.galsavik.meet.chat.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref.ObjectRef
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.util.ChatMessageOptionsUtil
import org.galsavik.meet.chat.view.adapter.ChatMessagesAdapter
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.conference.view.adapter.SearchListAdapter
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.ui.adapter.VcRoomListAdapter
import org.galsavik.meet.dashboard.view.activity.adapter.InviteParticipantAdapter
import org.galsavik.meet.meeting.ui.AddItemNumberDialogFragment
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.settings.model.StreamResponse
import org.galsavik.meet.settings.ui.LiveStreamingSettingsDialogFragment
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment
import org.galsavik.meet.webinar.ui.adapter.PanelistAnswerQAAdapter
import databinding.PreLoginVideoResolutionBinding

/**
 * The listener keeps strong references to all three arguments for as long as the view holds it,
 * which may include a fragment, adapter or Dialog.
 */
class ClickDispatchListener(val target: Any, val item: Any, val caseIndex: Int, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The casts run at click time, not at construction, so a wrong argument type is accepted
        // silently until the first tap.
        when (caseIndex) {
            0 -> GroupContactInfoDialogFragment.onRemoveParticipantConfirmed(
                target as GroupContactInfoDialogFragment,
                item as LocalSyncContacts,
                extra as Dialog,
                view
            )
            // Here target only has to be a Context, not a specific fragment or adapter.
            1 -> ChatMessageOptionsUtil.onCopyClick(
                target as Context,
                item as ChatMessage,
                extra as Dialog,
                view
            )
            2 -> ChatMessagesAdapter.showAttachmentOptionsMenu(
                target as ChatMessagesAdapter,
                item as RecyclerView.ViewHolder,
                extra as ChatMessage,
                view
            )
            // Both this branch and the next pass the view holder second and the data item third.
            3 -> SearchListAdapter.onSelectionClick(
                target as SearchListAdapter,
                item as SearchListAdapter.ItemViewHolder,
                extra as Contact,
                view
            )
            4 -> VcRoomListAdapter.onItemClicked(
                target as VcRoomListAdapter,
                item as VcRoomListAdapter.ItemVH,
                extra as VideoConferenceRoomModel,
                view
            )
            // item is cast to ObjectRef as it stands.
            5 -> InviteParticipantAdapter.onItemClick(
                target as InviteParticipantAdapter,
                item as ObjectRef<*>,
                extra as InviteParticipantAdapter.ItemVH,
                view
            )
            // Here extra is a String rather than a Dialog or model object.
            6 -> AddItemNumberDialogFragment.onChipCloseIconClick(
                target as AddItemNumberDialogFragment,
                item as Chip,
                extra as String,
                view
            )
            7 -> LiveStreamingSettingsDialogFragment.onStreamSelected(
                target as LiveStreamingSettingsDialogFragment,
                item as StreamResponse,
                extra as Dialog,
                view
            )
            // The argument order is reversed in this branch: target is the view binding and item
            // is the fragment.
            8 -> PreLoginMeetingSettingsDialogFragment.confirmVideoResolutionSelection(
                target as PreLoginVideoResolutionBinding,
                item as PreLoginMeetingSettingsDialogFragment,
                extra as Dialog,
                view
            )
            else -> PanelistAnswerQAAdapter.sendAnswerOnClick(
                target as PanelistAnswerQAAdapter.MyViewHolder,
                item as PanelistAnswerQAAdapter,
                extra as Questions,
                view
            )

        }
    }
}
