/*
 * Shows a bottom sheet of actions for one conference participant and forwards the chosen action,
 * with the participant and its list position, to a ParticipantOptionListener supplied by the
 * opener. The companion show puts the listener, participant and preferences in the constructor and
 * puts position, meeting id and owner flags in the arguments bundle. When the view is created, the
 * fragment subscribes to the event bus, reads the bundle, wires every action group to one click
 * listener, then hides or relabels groups from the participant's state and the preferences. That
 * order matters, because later steps override the visibility set by earlier ones. User status
 * events fill a map that backs getUserStatus.
 */
package org.galsavik.meet.conference.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.databinding2.ParticipantOptionsBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.MaterialDialogs
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment
import org.galsavik.meet.conference.events.DismissParticipantOption
import org.galsavik.meet.conference.events.UserStatusEvent
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.contacts.persenter.interactor.UserStatusListener
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Every constructor parameter has a default, so a no-argument constructor exists. An instance
 * built that way has a null participantListener and a default-constructed JioParticipant, and only
 * the arguments bundle carries position, meeting id and the owner flags.
 */
class ParticipantOptionsDialogFragment(
    val participantListener: ParticipantOptionListener? = null,
    val parentView: View? = null,
    val participant: JioParticipant = JioParticipant(),
    val preferences: SharedPreferencesManager? = null,
    val diagnosticsRepository: DiagnosticsUtility? = null
) : ViewBindingBottomSheetDialogFragment<ParticipantOptionsBinding>(), UserStatusListener {

    /**
     * Holds the latest status per user id from UserStatusEvent. A null status is stored as an
     * empty string, and a later event for the same id overwrites the earlier entry. Only
     * getUserStatus reads it.
     */
    private val userStatusModelMap = HashMap<String, String>()

    companion object {
        const val TAG = "ParticipantOptionsDialogFragment"

        @JvmStatic
        fun show(
            context: AppCompatActivity, participant: JioParticipant,
            position: Int,
            participantListener: ParticipantOptionListener,
            view: View,
            meetingId: String,
            isOwner: Boolean,
            isSCIOfficial: Boolean, preferences: SharedPreferencesManager,
            diagnosticsUtility: DiagnosticsUtility
        ): ParticipantOptionsDialogFragment {

            val args = Bundle()
            val fragment =
                ParticipantOptionsDialogFragment(
                    participantListener,
                    view,
                    participant,
                    preferences,
                    diagnosticsUtility
                )
            // Only these four primitive values go into the arguments. The listener, parent view,
            // participant, preferences and diagnostics travel in the constructor and are not saved
            // with the fragment state.
            args.apply {
                putInt("position", position)
                putString("meetingId", meetingId)
                putBoolean("isOwner", isOwner)
                putBoolean("isSCIOfficial", isSCIOfficial)
            }
            fragment.arguments = args
            val ft: FragmentTransaction =
                context.supportFragmentManager.beginTransaction()
            // DialogFragment.show(transaction, tag) adds the fragment under TAG and commits the
            // transaction, so the sheet appears after the current frame rather than at once. The
            // returned instance can be kept by the caller.
            fragment.show(ft, TAG)
            return fragment
        }
    }

    /**
     * One handler serves every action group. It dispatches by view id and then always dismisses
     * the sheet. Forwarded actions need position, so when readBundle found no arguments (position
     * null) nothing is forwarded but the sheet still closes. A view id not listed here only
     * dismisses.
     */
    var listener = View.OnClickListener { source ->
        when (source.id) {
            R.id.groupPinParticipant -> {
                position?.let { participantListener?.onParticipantPinClick(participant, it) }
            }
            R.id.groupMakeHost -> {
                position?.let {
                    participantListener?.onMakeHostToggle(participant, it)
                }
            }
            R.id.groupToggleMicrophone -> {
                position?.let { participantListener?.onMuteToggle(participant, it) }
            }

            R.id.groupAskToStartVideo -> {
                position?.let {
                    participantListener?.onAskToStartVideo(participant, it)
                }
            }

            R.id.groupRename -> {
                position?.let { participantListener?.onRename(participant, it) }
            }
            R.id.groupLowerHand -> {
                position?.let { participantListener?.onLowerHand(participant, it) }
            }
            R.id.groupRemoveParticipant -> {
                // Removal is not forwarded here. The confirmation dialog is shown first, and the
                // Yes callback in that dialog calls onRemove.
                showRemoveParticipantAlertDialog(participant)
            }
            R.id.groupMakeCoHost -> {
                position?.let {
                    participantListener?.onAddRemoveCoHost(participant, it)
                }
            }
            R.id.groupMoveToNonSpeaker -> {
                position?.let {
                    participantListener?.onMoveToNonSpeaker(participant, it)
                }
            }
        }
        // Runs after every branch, including removal, so the sheet closes even while the removal
        // confirmation is still open.
        dismissDialogFragmentSafely()
    }

    /**
     * Filled by readBundle. Bundle.getInt yields 0 for a missing key, so position is null only
     * when the fragment has no arguments at all.
     */
    private var position: Int? = null
    private var meetingId: String? = ""
    /**
     * Null when there are no arguments. The co-host check compares it with true, so null acts like
     * false.
     */
    private var isOwner: Boolean? = false
    private var isSCIOfficial = false

    /**
     * Runs on DismissParticipantOption. dismiss() is called only while the sheet is visible and
     * the activity is not finishing. dialog?.dismiss() runs either way and closes the underlying
     * dialog if one exists.
     */
    private fun dismissOptionsDialog() {
        if (isVisible && !requireActivity().isFinishing) {
            dismiss()
        }
        dialog?.dismiss()
    }

    /**
     * True only when the ongoing media engine equals "agora" ignoring case (so "Agora" matches)
     * and no breakout room is active. With null preferences the engine value is null, so the
     * equals check gives false.
     */
    private fun isAgoraMediaEngine() =
        "agora".equals(
            preferences?.getOngoingCallMediaEngine,
            true
        ) && preferences?.isBreakOutRoomActive() != true

    /**
     * Each callback gets the position passed to show. onRemove also receives the parentView given
     * to the constructor.
     */
    interface ParticipantOptionListener {
        fun onMuteToggle(participants: JioParticipant, position: Int)
        fun onParticipantPinClick(participants: JioParticipant, position: Int)
        fun onMakeHostToggle(participant: JioParticipant, position: Int)
        fun onAskToStartVideo(participants: JioParticipant, position: Int)
        fun onRename(participants: JioParticipant, position: Int)
        fun onLowerHand(participants: JioParticipant, position: Int)
        fun onMoveToNonSpeaker(participants: JioParticipant, position: Int)
        fun onRemove(participants: JioParticipant, position: Int, parentView: View?)
        fun onAddRemoveCoHost(participant: JioParticipant, position: Int)
    }

    /**
     * Entries with a null userId are skipped. For example, the statuses (u1, "busy"), (null, "x"),
     * (u1, null) leave u1 mapped to "".
     */
    private fun onUserStatusInfoReceived(event: UserStatusEvent) {
        event.userStatusList.forEach {
            val userId = it.userId
            if (userId != null) {
                userStatusModelMap[userId] = it.status ?: ""
            }
        }
    }

    /**
     * Must run before the co-host block in onViewCreated, which reads isOwner and isSCIOfficial.
     */
    private fun readBundle() {
        val bundle = arguments
        position = bundle?.getInt("position")
        meetingId = bundle?.getString("meetingId")
        isOwner = bundle?.getBoolean("isOwner")
        isSCIOfficial = bundle?.getBoolean("isSCIOfficial") ?: false
    }

    private fun setData() {
        // The microphone state drives both the selected image and the label. When the microphone
        // is on, the label is audio_mute; when off, it is ask_audio_unmute. The chosen text also
        // becomes the group's content description.
        binding.labelToggleMicrophone.text = participant.microPhoneStatus.let {
            if (it) binding.imageToggleMicrophone.isSelected = true
            else binding.imageToggleMicrophone.isSelected = false
            if (it) getString(R.string.audio_mute)
            else getString(R.string.ask_audio_unmute)
        }.also {
            binding.groupToggleMicrophone.contentDescription = it
        }
        // The video group's content description is just "true" or "false", taken from
        // cameraStatus.
        binding.groupAskToStartVideo.contentDescription = participant.cameraStatus.toString()
        participant.cameraStatus.let {
            if (it) {
                binding.labelAskToStartVideo.text = getString(R.string.ask_to_stop_video)
                binding.imageAskToStartVideo.isSelected = true
            } else {
                // With the camera off, the local participant, or the one whose userId matches the
                // stored owner id exactly (case-sensitive), gets start_video instead of the ask
                // form.
                if (participant.isLocalParticipant || participant.userId.equals(preferences?.getOwnerId, ignoreCase = false)) {
                    binding.labelAskToStartVideo.text = getText(R.string.start_video)
                } else {
                    binding.labelAskToStartVideo.text = getString(R.string.ask_to_start_video)
                }
                binding.imageAskToStartVideo.isSelected = false
            }
        }
        binding.title.text = participant.name


        /*Audience Participant Control*/
        if (participant.participantType.equals("audience", ignoreCase = true)) {
            // Audience members lose the video, microphone, move-to-non-speaker and co-host
            // actions. This can hide a co-host group that onViewCreated made visible just before
            // this call.
            Extensions.gone(binding.groupAskToStartVideo)
            Extensions.gone(binding.groupToggleMicrophone)
            Extensions.gone(binding.groupMoveToNonSpeaker)
            Extensions.gone(binding.groupMakeCoHost)
        } else if (isAgoraMediaEngine() && participant.participantType.equals("speaker", ignoreCase = true)) {
            Extensions.visible(binding.groupMoveToNonSpeaker)
        }
    }

    /**
     * Yes records a succeeded event and forwards onRemove with position and parentView. No records
     * a failure event. The dialog is shown only while an activity is attached and not finishing,
     * and only when the factory returned a dialog.
     */
    private fun showRemoveParticipantAlertDialog(participant: JioParticipant) {
        val description: String = getString(
            R.string.remove_participant_text_dialog,
            participant.name
        )
        val alertDialog = MaterialDialogs.removeParticipantDialog(
            context,
            description,
            object : CustomView.DialogYesNoClickListner, MaterialDialogs.DialogYesNoClickListener {
                override fun onYesClicked() {
                    trackParticipantPanelGAEvents(true)
                    position?.let { participantListener?.onRemove(participant, it, parentView) }
                }

                override fun onNoClicked() {
                    trackParticipantPanelGAEvents(false)
                }
            }
        )

        if (activity != null && !requireActivity().isFinishing &&
            alertDialog != null
        ) {
            alertDialog.show()
        }
    }


    /**
     * Logs a button_click app event on the participant_panel page. The status is "succeeded" for
     * Yes and "failure" for No. The clicked text names audience removal when the participant type
     * is audience, ignoring case. Nothing is sent when diagnosticsRepository is null.
     */
    fun trackParticipantPanelGAEvents(isSucceeded: Boolean = true) {
        val status = if (isSucceeded) "succeeded" else "failure"
        val button_name = if (participant.participantType.equals("audience", ignoreCase = true)) {
            "audience_remove"
        } else {
            "remove_participant"
        }
        diagnosticsRepository?.trackEvent(
            "",
            "button_click",
            status,
            "app_event",
            "",
            "",
            emptyArray(),
            currentPage = "participant_panel",
            clickedText = button_name
        )

    }

    private fun subscribeEvent() {
        // Passes the fragment's lifecycleScope and handles two event types: a dismiss request and
        // user status updates. Any other event type is ignored.
        EventBus.subscribe(lifecycleScope) {
            when (it) {
                is DismissParticipantOption -> {
                    dismissOptionsDialog()
                }
                is UserStatusEvent -> {
                    onUserStatusInfoReceived(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (participantListener == null) return dismissAllowingStateLoss()
        // The subscription and bundle reading come before any view logic, because the co-host
        // checks below depend on isOwner and isSCIOfficial from the bundle.
        subscribeEvent()
        readBundle()
        binding.apply {
            groupToggleMicrophone.setOnClickListener(listener)
            groupAskToStartVideo.setOnClickListener(listener)
            groupRename.setOnClickListener(listener)
            groupRemoveParticipant.setOnClickListener(listener)
            groupPinParticipant.setOnClickListener(listener)
            groupLowerHand.setOnClickListener(listener)
            groupMakeCoHost.setOnClickListener(listener)
            groupMakeHost.setOnClickListener(listener)
            groupMoveToNonSpeaker.setOnClickListener(listener)
            // Hands Extensions.passGroupClicks the root and a lambda that routes each view it
            // receives to the same listener, so dispatch still works by view id.
            Extensions.passGroupClicks(root) { listener.onClick(it) }
        }

        // When the viewer is an SCI official and the participant cannot be made co-host, the
        // co-host action is hidden. If a breakout room is active, the general rule below applies
        // instead.
        if (isSCIOfficial && !participant.canMakeCoHost() && preferences?.isBreakOutRoomActive() != true)
            Extensions.gone(binding.groupMakeCoHost)
        else {
            val participantAgoraId = participant.userId

            // Co-host is offered only when every condition holds: the type is not LEGACY in any
            // case, the participant is not host, the user is corporate or the co-host feature is
            // on, the user id is present and lacks a lowercase "gu" substring, and isOwner is
            // true. For example, "guest1" fails this check and "GUEST1" passes.
            if (
                !participant.type.equals("LEGACY", ignoreCase = true) &&
                !participant.isHost &&
                (
                        preferences?.getIsCorporateUser == true ||
                        preferences?.isCoHostFeatureEnabled() == true
                        )
                && participantAgoraId != null
                && !participantAgoraId.contains("gu", ignoreCase = false)
                && isOwner == true
            ) {
                Extensions.visible(binding.groupMakeCoHost)
                // The label, the selected image state and the content description switch together
                // between remove and make co-host.
                when (participant.isCoHostParticipant()) {
                    true -> {
                        binding.labelMakeCoHost.text = getString(R.string.remove_as_cohost)
                        binding.imageMakeCoHost.isSelected = true
                        binding.groupMakeCoHost.contentDescription = getString(R.string.remove_as_cohost)
                    }

                    false -> {
                        binding.labelMakeCoHost.text = getString(R.string.make_cohost)
                        binding.imageMakeCoHost.isSelected = false
                        binding.groupMakeCoHost.contentDescription = getString(R.string.make_cohost)
                    }
                }
            } else {
                Extensions.gone(binding.groupMakeCoHost)
            }
        }

        // Lower-hand is only ever made visible here, so otherwise its visibility comes from the
        // layout.
        if (participant.isHandRaised) {
            Extensions.visible(binding.groupLowerHand)
        }

        // Hosts and the local participant cannot be removed from this sheet.
        if (participant.isHost || participant.isLocalParticipant) {
            Extensions.gone(binding.groupRemoveParticipant)
        }

        /*Audience Participant Control*/
        setData()
        // Runs after setData, so it overrides the speaker rule there. Hosts, co-hosts, or a max
        // audience count of 0 always lose move-to-non-speaker. With null preferences the count
        // check does not match 0.
        if(participant.isHost || participant.isCoHostParticipant() || preferences?.getMaxAudienceCount == 0)
            Extensions.gone(binding.groupMoveToNonSpeaker)
    }

    /**
     * Builds the binding by hand. Each required view is looked up in order, and missingId is set
     * before each lookup. The first null jumps out of run to the throw below, which names that id.
     * The guidelines and several images and labels must exist but are not stored in the binding.
     */
    override fun provideBinding(inflater: LayoutInflater): ParticipantOptionsBinding {
        // Inflated with no parent. The cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        val rootView = inflater.inflate(R.layout.dialog_participant_options, null, false)
        val layout = rootView as ConstraintLayout
        // Tracks the id of the view being looked up so a missing one can be reported
        var missingId = R.id.groupAskToStartVideo
        run {
            val groupAskToStartVideo = ViewBindings.findChildViewById<Group>(rootView, R.id.groupAskToStartVideo) ?: return@run
            missingId = R.id.groupLowerHand
            val groupLowerHand = ViewBindings.findChildViewById<Group>(rootView, R.id.groupLowerHand) ?: return@run
            missingId = R.id.groupMakeCoHost
            val groupMakeCoHost = ViewBindings.findChildViewById<Group>(rootView, R.id.groupMakeCoHost) ?: return@run
            missingId = R.id.groupMakeHost
            val groupMakeHost = ViewBindings.findChildViewById<Group>(rootView, R.id.groupMakeHost) ?: return@run
            missingId = R.id.groupMoveToNonSpeaker
            val groupMoveToNonSpeaker = ViewBindings.findChildViewById<Group>(rootView, R.id.groupMoveToNonSpeaker) ?: return@run
            missingId = R.id.groupPinParticipant
            val groupPinParticipant = ViewBindings.findChildViewById<Group>(rootView, R.id.groupPinParticipant) ?: return@run
            missingId = R.id.groupRemoveParticipant
            val groupRemoveParticipant = ViewBindings.findChildViewById<Group>(rootView, R.id.groupRemoveParticipant) ?: return@run
            missingId = R.id.groupRename
            val groupRename = ViewBindings.findChildViewById<Group>(rootView, R.id.groupRename) ?: return@run
            missingId = R.id.groupToggleMicrophone
            val groupToggleMicrophone = ViewBindings.findChildViewById<Group>(rootView, R.id.groupToggleMicrophone) ?: return@run
            missingId = R.id.guideline1
            ViewBindings.findChildViewById<Guideline>(rootView, R.id.guideline1) ?: return@run
            missingId = R.id.guideline2
            ViewBindings.findChildViewById<Guideline>(rootView, R.id.guideline2) ?: return@run
            missingId = R.id.imageAskToStartVideo
            val imageAskToStartVideo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageAskToStartVideo) ?: return@run
            missingId = R.id.imageLowerHand
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageLowerHand) ?: return@run
            missingId = R.id.imageMakeCoHost
            val imageMakeCoHost = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageMakeCoHost) ?: return@run
            missingId = R.id.imageMoveToNonSpeaker
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageMoveToNonSpeaker) ?: return@run
            missingId = R.id.imagePinParticipant
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.imagePinParticipant) ?: return@run
            missingId = R.id.imageRemoveParticipant
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageRemoveParticipant) ?: return@run
            missingId = R.id.imageToggleMicrophone
            val imageToggleMicrophone = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageToggleMicrophone) ?: return@run
            missingId = R.id.labelAskToStartVideo
            val labelAskToStartVideo = ViewBindings.findChildViewById<TextView>(rootView, R.id.labelAskToStartVideo) ?: return@run
            missingId = R.id.labelLowerHand
            ViewBindings.findChildViewById<TextView>(rootView, R.id.labelLowerHand) ?: return@run
            missingId = R.id.labelMakeCoHost
            val labelMakeCoHost = ViewBindings.findChildViewById<TextView>(rootView, R.id.labelMakeCoHost) ?: return@run
            missingId = R.id.labelMakeHost
            ViewBindings.findChildViewById<TextView>(rootView, R.id.labelMakeHost) ?: return@run
            missingId = R.id.labelMoveToNonSpeaker
            ViewBindings.findChildViewById<TextView>(rootView, R.id.labelMoveToNonSpeaker) ?: return@run
            missingId = R.id.labelPinParticipant
            ViewBindings.findChildViewById<TextView>(rootView, R.id.labelPinParticipant) ?: return@run
            missingId = R.id.labelRemoveParticipant
            ViewBindings.findChildViewById<TextView>(rootView, R.id.labelRemoveParticipant) ?: return@run
            missingId = R.id.labelRename
            ViewBindings.findChildViewById<TextView>(rootView, R.id.labelRename) ?: return@run
            missingId = R.id.labelToggleMicrophone
            val labelToggleMicrophone = ViewBindings.findChildViewById<TextView>(rootView, R.id.labelToggleMicrophone) ?: return@run
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: return@run
            // Reached only when every lookup above succeeded. Returning here skips the throw.
            return ParticipantOptionsBinding(
                layout, groupAskToStartVideo, groupLowerHand, groupMakeCoHost,
                groupMakeHost, groupMoveToNonSpeaker, groupPinParticipant, groupRemoveParticipant, groupRename,
                groupToggleMicrophone, imageAskToStartVideo, imageMakeCoHost, imageToggleMicrophone, labelAskToStartVideo,
                labelMakeCoHost, labelToggleMicrophone, title
            )
        }
        // Reached only through return@run. getResourceName turns the id into its resource name for
        // the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Answers UserStatusListener from the map. A known id returns its stored status, which is ""
     * when the event carried none. A null or unknown id returns "offline".
     */
    override fun getUserStatus(userId: String?): String? {
        return if (userId != null && userStatusModelMap.containsKey(userId) && userStatusModelMap[userId] != null) userStatusModelMap[userId] else "offline"
    }

}
