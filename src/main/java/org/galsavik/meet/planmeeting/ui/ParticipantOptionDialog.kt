/*
 * Shows a bottom sheet of actions on one meeting participant and reports the chosen action to the
 * listener as a fixed text label. provideBinding inflates the layout and finds its three labels.
 * onViewCreated then hides or shows those labels from the host, co-host, guest, meeting-ended and
 * status flags, and wires each click to a companion handler. Each handler sends its label string
 * to the listener and then dismisses the dialog. Later visibility checks in onViewCreated override
 * earlier ones, so their order decides which actions remain.
 */
package org.galsavik.meet.planmeeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding2.ParticipantOptionBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment

class ParticipantOptionDialog(
    private val participantOptionSelectionListener: ParticipantOptionSelectionListener,
    private val isHost: Boolean,
    private val isCohost: Boolean,
    private val hasMeetingEnded: Boolean,
    private val isUnregisteredUser: Boolean,
    private val isGuest: Boolean,
    private val status: String
) :
    ViewBindingBottomSheetDialogFragment<ParticipantOptionBinding>() {


    companion object {
        const val TAG = "ParticipantOptionDialog"

        private fun selectViewProfile(participantOptionDialog: ParticipantOptionDialog, view: View) {
            participantOptionDialog.participantOptionSelectionListener.onParticipantOptionSelected("View Profile")
            // The listener is told first; if the fragment has no dialog at that point, nothing is
            // dismissed.
            participantOptionDialog.dialog?.dismiss()
        }

        private fun selectCoHost(participantOptionDialog: ParticipantOptionDialog, view: View) {
            // The string follows the participant's current role: a co-host gets "Remove as
            // Co-Host", anyone else gets "Make Co-Host", matching the label text set in
            // onViewCreated.
            val coHostStatus =
                if (participantOptionDialog.isCohost) "Remove as Co-Host" else "Make Co-Host"
            participantOptionDialog.participantOptionSelectionListener.onParticipantOptionSelected(
                coHostStatus
            )
            participantOptionDialog.dialog?.dismiss()
        }

        private fun selectRemoveParticipant(
            participantOptionDialog: ParticipantOptionDialog,
            view: View
        ) {
            participantOptionDialog.participantOptionSelectionListener.onParticipantOptionSelected("Remove Participant")
            participantOptionDialog.dialog?.dismiss()
        }

        @JvmStatic
        fun onViewProfileClicked(participantOptionDialog: ParticipantOptionDialog, view: View) {
            selectViewProfile(participantOptionDialog, view)
        }

        @JvmStatic
        fun onCoHostClicked(participantOptionDialog: ParticipantOptionDialog, view: View) {
            selectCoHost(participantOptionDialog, view)
        }

        @JvmStatic
        fun onRemoveParticipantClicked(participantOptionDialog: ParticipantOptionDialog, view: View) {
            selectRemoveParticipant(participantOptionDialog, view)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-hosts, and hosts once the meeting has ended, lose both the Remove and Co-Host
        // actions; for example, isHost true with hasMeetingEnded true still hides both.
        if (!isHost || hasMeetingEnded) {
            binding.labelRemoveParticipant.gone()
            binding.labelMakeCoHost.gone()
        }

        // The label text tracks the participant's current co-host role, the same way the string
        // sent by selectCoHost does.
        if (isCohost)
            binding.labelMakeCoHost.text = getString(R.string.remove_cohost)
        else
            binding.labelMakeCoHost.text = getString(R.string.make_cohost)

        binding.labelViewProfile.setOnClickListener { v: View ->
            ParticipantOptionDialog.onViewProfileClicked(
                this,
                v
            )
        }

        binding.labelRemoveParticipant.setOnClickListener { v: View ->
            ParticipantOptionDialog.onRemoveParticipantClicked(
                this,
                v
            )
        }

        binding.labelMakeCoHost.setOnClickListener { v: View -> onCoHostClicked(this, v) }

        // This runs after the host check, so Remove is shown here only when that check allows it.
        if (isUnregisteredUser || isGuest) {
            // Profile and co-host actions are hidden for guests and unregistered users, and Remove
            // stays hidden unless the viewer hosts an ongoing meeting, so a non-host sees an empty
            // sheet here.
            binding.labelViewProfile.gone()
            binding.labelMakeCoHost.gone()
            if (isHost && !hasMeetingEnded) binding.labelRemoveParticipant.visible()
        }

        // This check runs last, so a declined participant always ends with only View Profile, even
        // a guest whose profile label was hidden above; the match is exact and case-sensitive.
        if (status == "declined") {
            binding.labelViewProfile.visible()
            binding.labelMakeCoHost.gone()
            binding.labelRemoveParticipant.gone()
        }
    }

    /**
     * Labels are looked up one at a time, and missingId moves forward before each lookup, so the
     * first absent view is the one named in the exception.
     */
    override fun provideBinding(inflater: LayoutInflater): ParticipantOptionBinding {
        val view = inflater.inflate(R.layout.bottom_sheet_participant_option, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.labelMakeCoHost
        val labelMakeCoHost = ViewBindings.findChildViewById<TextView>(view, R.id.labelMakeCoHost)
        if (labelMakeCoHost != null) {
            missingId = R.id.labelRemoveParticipant
            val labelRemoveParticipant =
                ViewBindings.findChildViewById<TextView>(view, R.id.labelRemoveParticipant)
            if (labelRemoveParticipant != null) {
                missingId = R.id.labelViewProfile
                val labelViewProfile =
                    ViewBindings.findChildViewById<TextView>(view, R.id.labelViewProfile)
                if (labelViewProfile != null) {
                    // This is reached only when all three labels exist; the cast throws
                    // ClassCastException if the layout's root is not a ConstraintLayout.
                    return ParticipantOptionBinding(
                        view as ConstraintLayout,
                        labelMakeCoHost,
                        labelRemoveParticipant,
                        labelViewProfile
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Any missing label ends here in a NullPointerException that names that view's resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
