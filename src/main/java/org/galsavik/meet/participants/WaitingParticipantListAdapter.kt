/*
 * Shows waiting-room participants in a RecyclerView, each row with a name, a profile photo and
 * admit and reject buttons. ListAdapter diffs submitted lists with DiffCallback. It matches rows
 * by waitingRoomId and rebinds them when the items are not equal. Button taps go through the
 * companion's static handlers to the optional WaitingParticipantActionCallback, so without a
 * callback the taps do nothing.
 */
package org.galsavik.meet.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.WaitingRowLayoutBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.loadPhoto
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.models.WaitingParticipant

class WaitingParticipantListAdapter(
    private val actionCallback: WaitingParticipantActionCallback? = null,
    private val preferences: SharedPreferencesManager
) : ListAdapter<WaitingParticipant, WaitingParticipantListAdapter.ViewHolder>(WaitingParticipantListAdapter.DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflated without attaching, since RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.waiting_row_layout, parent, false)
        val binding =
            WaitingRowLayoutBinding.bind(view)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // getItem reads from the list last handed to submitList.
        val waitingRequest = getItem(position)
        holder.bind(waitingRequest)
    }

    class DiffCallback : DiffUtil.ItemCallback<WaitingParticipant>() {
        override fun areItemsTheSame(
            oldItem: WaitingParticipant,
            newItem: WaitingParticipant
        ): Boolean {
            // Same waitingRoomId means the same row, so a changed name updates that row in place
            // instead of replacing it.
            return oldItem.waitingRoomId == newItem.waitingRoomId
        }

        override fun areContentsTheSame(
            oldItem: WaitingParticipant,
            newItem: WaitingParticipant
        ): Boolean {
            // Uses WaitingParticipant's equals to decide whether the row must be rebound.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: WaitingRowLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(participantItem: WaitingParticipant) {
            binding.apply {
                controlParticipant1.text = HelperUtility.replaceGuestString(
                    participantItem.memberName,
                    participantItem.memberId,
                    binding.root.context
                )
                //set profile
                participantImageView.setImageResource(R.drawable.ic_participants_placeholder)
                // The placeholder set above stays when memberId is null or no profile picture is
                // found. Setting it first clears a recycled row's old photo.
                participantItem.memberId?.let {
                    HelperUtility.getProfilePicOfUser(binding.root.context, it, preferences)
                        ?.apply {
                            // loadPhoto also receives the circle text view and the name, with an
                            // empty name when memberName is null.
                            participantImageView.loadPhoto(
                                this,
                                participantCircleText,
                                participantItem.memberName ?: "",
                                preferences
                            )
                        }
                }
                // Listeners are replaced on each bind, so taps act on the item this row currently
                // shows.
                tvAdmit.setOnClickListener { onAdmitClick(this@WaitingParticipantListAdapter, participantItem, it) }
                rejectBtn.setOnClickListener { onRejectClick(this@WaitingParticipantListAdapter, participantItem, it) }
            }
        }
    }

    companion object {
        // The admit and reject taps of a waiting row, which WaitingParticipantClickListener names.
        @JvmStatic
        fun onAdmitClick(adapter: WaitingParticipantListAdapter, participantItem: WaitingParticipant, view: View?) {
            adapter.actionCallback?.admitParticipant(participantItem)
        }

        @JvmStatic
        fun onRejectClick(adapter: WaitingParticipantListAdapter, participantItem: WaitingParticipant, view: View?) {
            adapter.actionCallback?.rejectParticipant(
                participantItem
            )
        }
    }

    /**
     * Implemented by the list's owner to act on a participant when its admit or reject button is
     * tapped.
     */
    interface WaitingParticipantActionCallback {
        fun admitParticipant(participant: WaitingParticipant)
        fun rejectParticipant(participant: WaitingParticipant)
    }
}
