/*
 * Binds one row of the conference participant list and routes taps on it. bindData is the entry
 * point: it sets the name, avatar and device icon, then chooses owner or non-owner binding
 * depending on whether the viewer is the owner or a co-host owner. Both paths set the label and
 * visibility, the mic and camera icons (setMicState and setVideoState) and whether those icons are
 * enabled (setMicEnabled and setCameraEnabled). Taps on the row open an option sheet, and this
 * holder is the ParticipantOptionListener for the participant sheet. The handlers update the
 * JioParticipant model, refresh the row through the adapter and forward requests to
 * IParticipantListClickListener. The sheet references and participantIdSelected stay on the holder
 * across binds so that closeBottomSheet can later dismiss the sheet opened for a given
 * participant.
 */
package org.galsavik.meet.conference.view.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.loadThumbNailWithGlide
import org.galsavik.meet.common.extensions.preventDoubleClick
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.persenter.intractor.IParticipantListClickListener
import org.galsavik.meet.conference.view.fragment.HostOptionDialogFragment
import org.galsavik.meet.conference.view.fragment.HostOptionListener
import org.galsavik.meet.conference.view.fragment.ParticipantOptionsDialogFragment
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Provide binding options of list item and provide click events (voice and video)
 */
internal class ParticipantViewHolder(
    private val context: FragmentActivity,
    private val adapter: ParticipantListAdapter,
    itemView: View,
    private val meetingId: String,
    private val isOwner: Boolean,
    private var isCoHostOwner: Boolean,
    private val isVcCall: Boolean,
    private val preferences: SharedPreferencesManager,
    private val listItemClickListener: IParticipantListClickListener,
    private val isSCIOfficialMeeting: Boolean = false,
    private val diagnosticsUtility: DiagnosticsUtility
) : RecyclerView.ViewHolder(itemView),
    ParticipantOptionsDialogFragment.ParticipantOptionListener {

    /**
     * Views are looked up once when the holder is created and reused every time the row is
     * rebound, so each bind must set every visibility it depends on.
     */
    private val participantControlRecorder = itemView.findViewById<ImageView>(R.id.participant_control_recorder)
    private val participantControlEnd = itemView.findViewById<ImageView>(R.id.participant_control_end)
    private val participantProfileImage = itemView.findViewById<ImageView>(R.id.participantImageView)
    private val participantToolMailLayout = itemView.findViewById<LinearLayout>(R.id.participantToolMailLayout)
    private val participantIcon = itemView.findViewById<ImageView>(R.id.participant_control_mic)
    private val participantCircleText = itemView.findViewById<TextView>(R.id.participantCircleText)
    private val participantText = itemView.findViewById<TextView>(R.id.control_participant1)
    private val participantHostLabel = itemView.findViewById<TextView>(R.id.control_participant_host_label)
    private val participantHandRaiseIcon = itemView.findViewById<ImageView>(R.id.participant_control_hand_raise)

    /**
     * Device icon shown for Android or iOS participants when multi-device support is enabled, and
     * kept invisible (not gone) otherwise.
     */
    private val deviceTypeImage = itemView.findViewById<ImageView>(R.id.imgMobile)
    private val inviteToSpeak = itemView.findViewById<ImageView>(R.id.participant_invite_toSpeak)
    private val parent = itemView.findViewById<View>(R.id.parent)

    /**
     * The most recently opened local-participant sheet, also handed to the adapter so it can track
     * it.
     */
    private var hostOptionDialogFragment: HostOptionDialogFragment? = null

    /**
     * Sheet opened for a remote participant, together with the participantID it was opened for,
     * which closeBottomSheet matches against.
     */
    private var participantOptionsDialogFragment: ParticipantOptionsDialogFragment? = null
    private var participantIdSelected: String? = null


    /**
     * Owner-view binding: the host/non-host split decides the label and controls, and the
     * hand-raise icon is handled here for both cases.
     */
    private fun bindParticipantAsOwner(participant: JioParticipant, videoTrackId: Boolean, audioTrackId: Boolean) {
        when (participant.isHost) {
            true -> {
                bindParticipantAsOwnerAndHost(participant, videoTrackId, audioTrackId)
            }
            else -> {
                bindParticipantAsOwnerNotHost(participant, videoTrackId, audioTrackId)
            }
        }

        // The drawable is reapplied each time the icon is shown because the view may have been
        // recycled from another row.
        if (participant.isHandRaised) {
            participantHandRaiseIcon?.isVisible = true
            participantHandRaiseIcon?.setImageResource(R.drawable.ic_hand_raise)
        } else {
            participantHandRaiseIcon?.isVisible = false
        }
    }

    /**
     * A host row always shows the label, worded for the local user or for another host, plus mic
     * and camera controls.
     */
    private fun bindParticipantAsOwnerAndHost(participant: JioParticipant, videoTrackId: Boolean, audioTrackId: Boolean) {
        participantToolMailLayout?.isVisible = true
        participantHostLabel?.isVisible = true
        participantHostLabel?.text = context.getString(
            if (participant.isLocalParticipant) {
                R.string.participant_host_label
            } else {
                R.string.participant_other_host_label
            }
        )

        // setting up audio video state
        setMicState(participant, audioTrackId)
        // State is computed before enablement; for the local user both steps read the same track
        // flag, so a true flag gives a muted icon that is also dimmed and disabled.
        setVideoState(participant, videoTrackId)

        // Enable the video & audio for local /remote candidate
        setCameraEnabled(participant.isLocalParticipant, videoTrackId)
        setMicEnabled(participant.isLocalParticipant, audioTrackId)
    }

    /**
     * An owner viewing a non-host row sees either speaker controls or the invite-to-speak button,
     * never both.
     */
    private fun bindParticipantAsOwnerNotHost(participant: JioParticipant, videoTrackId: Boolean, audioTrackId: Boolean) {
        participantToolMailLayout?.isVisible = true
        // The participant type is compared ignoring case, so "Audience" and "AUDIENCE" also count
        // as audience.
        if (participant.participantType.equals("audience", true)) {
            participantIcon.gone()
            participantControlRecorder.gone()
            inviteToSpeak.visible()
        } else {
            participantIcon?.isVisible = true
            participantControlRecorder?.isVisible = true
            inviteToSpeak.gone()
        }

        // Rows for non co-hosts hide the label, so no label is left over from a recycled row.
        when (participant.isCoHostParticipant()) {
            true -> {
                participantHostLabel?.isVisible = true
                participantHostLabel?.text = context.getString(
                    if (participant.isLocalParticipant) {
                        R.string.cohost_self_label
                    } else {
                        R.string.participant_co_host_label
                    }
                )
                // The label text is copied into contentDescription so screen readers announce the
                // co-host role.
                participantHostLabel?.contentDescription = participantHostLabel?.text
            }
            else -> participantHostLabel?.isVisible = false
        }
        setMicState(participant, audioTrackId)
        setVideoState(participant, videoTrackId)
        setCameraEnabled(participant.isLocalParticipant, videoTrackId)
        setMicEnabled(participant.isLocalParticipant, audioTrackId)
    }

    /**
     * Non-owner binding picks a single label in priority order: host, then co-host, then self. A
     * local co-host is therefore labelled co-host rather than self.
     */
    private fun bindParticipantAsNotAnOwner(participant: JioParticipant, videoTrackId: Boolean, audioTrackId: Boolean) {
        when {
            participant.isHost -> {
                participantHostLabel?.isVisible = true
                participantHostLabel?.text = context.getString(R.string.participant_host_label_participants_view)
            }
            participant.isCoHostParticipant() -> {
                participantHostLabel?.isVisible = true
                participantHostLabel?.text = context.getString(R.string.participant_co_host_label)
            }
            participant.isLocalParticipant -> {
                participantHostLabel?.isVisible = true
                participantHostLabel?.text = context.getString(R.string.self_label)
            }
            else -> {
                participantHostLabel?.isVisible = false
            }
        }

        // This reads inviteToSpeak's current visibility, which an earlier owner-mode bind of this
        // same view may have set. When it is visible or the participant is audience, the mic,
        // camera and invite icons are all hidden.
        if (inviteToSpeak.isVisible || participant.participantType.equals("audience", true)) {
            participantIcon?.gone()
            participantControlRecorder?.gone()
            inviteToSpeak.gone()
        } else {
            participantIcon?.isVisible = true
            participantControlRecorder?.isVisible = true
        }

        participantToolMailLayout?.isVisible = true
        // Enable the video & audio for local /remote candidate
        setMicEnabled(participant.isLocalParticipant, audioTrackId)
        // Enable the video & audio for local /remote candidate
        setCameraEnabled(participant.isLocalParticipant, videoTrackId)
        // setting up audio video state
        setMicState(participant, audioTrackId)
        // setting up audio video state
        setVideoState(participant, videoTrackId)
        // Non-owners only see the hand-raise state and never get a drawable assigned here, so the
        // icon's layout image is used.
        participantHandRaiseIcon?.isVisible = participant.isHandRaised
    }

    /**
     * For the local participant, the track flag can only turn cameraStatus off. For example, true
     * && !true gives false, and the model is overwritten with that value.
     */
    private fun setVideoState(participant: JioParticipant, videoTrackId: Boolean) {
        participant.cameraStatus = if (participant.isLocalParticipant) {
            participant.cameraStatus && !videoTrackId
        } else {
            participant.cameraStatus
        }

        // isSelected mirrors cameraStatus so a selector background can follow the on or off state.
        participantControlRecorder?.apply {
            setImageResource(
                if (participant.cameraStatus) {
                    R.drawable.ic_participant_video_unmute_btn
                } else {
                    R.drawable.ic_participant_mute_video
                }
            )
            isSelected = participant.cameraStatus
        }
    }

    /**
     * A true audioTrackId forces the local participant's model to muted. Remote participants keep
     * the microPhoneStatus they arrived with.
     */
    private fun setMicState(participant: JioParticipant, audioTrackId: Boolean) {
        if (participant.isLocalParticipant && audioTrackId) {
            participant.microPhoneStatus = false
        }
        participantIcon?.apply {
            setImageResource(
                if (participant.microPhoneStatus) {
                    R.drawable.ic_host_unmute_mic
                } else {
                    R.drawable.ic_participant_mute_mic
                }
            )
            isSelected = participant.microPhoneStatus
        }
    }

    /**
     * The icon is reset to invisible before each check so a recycled row never keeps another
     * participant's icon.
     */
    private fun setDeviceTypeImage(participant: JioParticipant) {
        deviceTypeImage?.isInvisible = true
        if (preferences.isMultiDeviceCallSupport &&
            !participant.deviceType.isNullOrBlank() &&
            (isParticipantFromAndroid(participant) || isParticipantFromIos(participant))
        ) {
            deviceTypeImage?.isVisible = true
        }
    }

    private fun isParticipantFromAndroid(participant: JioParticipant): Boolean =
        participant.deviceType?.equals("Android", true) ?: false

    private fun isParticipantFromIos(participant: JioParticipant): Boolean =
        participant.deviceType?.equals("ios", true) ?: false

    private fun setMicEnabled(isLocalParticipant: Boolean, audioTrackId: Boolean) {
        // The local participant can always control their own mic unless the track flag is set.
        // Remote mics are enabled only for an owner or co-host owner viewer, so for example a
        // plain participant viewing another user gets a disabled icon.
        val enabled = if (isLocalParticipant) !audioTrackId else isHostOrCoHost()
        participantIcon?.apply {
            // Disabled icons are drawn at half opacity as well as losing isEnabled.
            alpha = if (enabled) {
                1.0f
            } else {
                0.5f
            }
            isEnabled = enabled
        }
    }

    private fun setCameraEnabled(isLocalParticipant: Boolean, videoTrackId: Boolean) {
        // Same rule as the mic: local camera enabled when videoTrackId is false, remote camera
        // enabled only for an owner or co-host owner viewer.
        val enabled = if (isLocalParticipant) !videoTrackId else isHostOrCoHost()
        participantControlRecorder?.apply {
            alpha = if (enabled) {
                1.0f
            } else {
                0.5f
            }
            isEnabled = enabled
        }
    }

    /**
     * Bind data on respective views
     *
     * @param participant participant object
     */
    fun bindData(
        participant: JioParticipant,
        isCoHostOwner: Boolean,
        videoTrackId: Boolean,
        audioTrackId: Boolean
    ) {
        // The co-host flag can change during a meeting, so it is refreshed on every bind before
        // isHostOrCoHost and the click handlers read it.
        this.isCoHostOwner = isCoHostOwner
        // The displayed name comes from HelperUtility, which takes the user id into account; the
        // same value becomes the accessibility text.
        val participantName = HelperUtility.replaceGuestString(participant.name, participant.userId, context)
        participantText?.text = participantName

        participantText?.contentDescription = participantName

        // VC calls show a fixed image and hide the initials circle. Other calls show the initials
        // and load a thumbnail only when a userId yields a profile picture.
        when {
            isVcCall -> {
                participantProfileImage?.isVisible = true
                participantProfileImage?.setImageResource(R.drawable.ic_vc_image)
                participantCircleText?.isInvisible = true
            }
            else -> {
                participantProfileImage?.isInvisible = true
                participantCircleText?.isVisible = true
                // A null name becomes an empty string, so the thumbnail loader always receives a
                // non-null name.
                val fullName = participant.name ?: ""
                val profileImage = participant.userId?.let {
                    HelperUtility.getProfilePicOfUser(context, it, preferences)
                }
                profileImage?.let {
                    participantProfileImage.loadThumbNailWithGlide(
                        it,
                        participantCircleText,
                        fullName,
                        preferences
                    )
                }
            }
        }

        when {
            // Oval initials are drawn only on API 23 (Marshmallow) and above, and only when the
            // participant has a name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                participant.name?.let {
                    HelperUtility.setTextInOval(context, participantCircleText, it)
                }
            }
        }
        setDeviceTypeImage(participant)
        // Owners and co-host owners share the same owner binding, so both get the full controls.
        when {
            isOwner -> {
                bindParticipantAsOwner(participant, videoTrackId, audioTrackId)
            }
            isCoHostOwner -> {
                bindParticipantAsOwner(participant, videoTrackId, audioTrackId)
            }
            else -> {
                bindParticipantAsNotAnOwner(participant, videoTrackId, audioTrackId)
            }
        }
        // The row's content description is the name followed directly by the label text, with no
        // separator, and only when the label ended up visible.
        parent?.contentDescription = participantName +
            participantHostLabel?.takeIf { it.isVisible }?.text?.toString().orEmpty()

        // The hand-raise icon is display-only here; lowering a hand goes through the option
        // sheets.
        participantHandRaiseIcon?.isEnabled = false
        // Listeners are replaced on every bind so each lambda captures the participant now shown
        // in this row.
        participantControlEnd?.setOnClickListener { onCallEndClick(this, participant, it) }
        inviteToSpeak?.setOnClickListener { onMoveToSpeakerClick(this, participant, it) }
        parent?.setOnClickListener { view -> onOptionsClick(this, participant, view) }
    }

    /**
     * Toggles a participant's camera. A camera that is on is muted at once; a camera that is off
     * triggers a start request to the listener.
     */
    private fun handleParticipantVideoStatus(participant: JioParticipant) {
        // Only the local user needs camera permission. Without it, a rationale is shown and
        // nothing changes.
        if (participant.isLocalParticipant) {
            if (!PermissionUtil.checkPermissionForCamera(context)) {
                with(PermissionUtil) { context.showPermissionsRationale(R.string.camera_permission) }
                return
            }
        }
        val payload = mutableSetOf<String>()
        when {
            !participant.cameraStatus -> {
                // camera status is false hence need to unmute it
                listItemClickListener.getParticipantVideoMute(participant, false)
                // Host and co-host rows get only the listener call, with no local change and an
                // empty payload.
                if (!participant.isHost && !participant.isCoHostParticipant()) {
                    // Non-LEGACY participants are only asked to start video, so the model stays
                    // off, and the toast is skipped for the meeting owner and for the local guest.
                    if (participant.type != "LEGACY") {
                        if (participant.userId != preferences.getOwnerId && !isLocalGuestParticipant(participant)) {
                            CustomView.ShowShortToastNew(
                                context,
                                context.resources.getString(R.string.asked_to_start_video)
                            )
                        }
                    } else {
                        // LEGACY participants are switched on locally right away, and the payload
                        // tells the adapter what changed.
                        participant.cameraStatus = true
                        payload.add("camera_unmute")
                    }
                }
            }
            else -> {
                // Muting is applied to the model immediately, whatever the participant's role.
                listItemClickListener.getParticipantVideoMute(participant, true)
                participant.cameraStatus = false
                payload.add("camera_mute")
            }
        }
        // The payload set is passed even when it is empty, so the adapter always receives a
        // payload object for this refresh.
        adapter.notifyItemChanged(bindingAdapterPosition, payload)
    }

    /**
     * Mirrors handleParticipantVideoStatus for the microphone, with microphone permission, the mic
     * toast and mic payload keys.
     */
    private fun handleParticipantAudioStatus(participant: JioParticipant) {
        if (participant.isLocalParticipant) {
            if (!PermissionUtil.checkPermissionForMicrophone(context)) {
                with(PermissionUtil) { context.showPermissionsRationale(R.string.microphone_permission) }
                return
            }
        }
        val payload = mutableSetOf<String>()
        when {
            !participant.microPhoneStatus -> {
                // mic status is false hence need to unmute it
                listItemClickListener.getParticipantAudioMute(participant, false)
                // Host and co-host mics that are off are only reported to the listener and left
                // unchanged locally.
                if (!participant.isHost && !participant.isCoHostParticipant()) {
                    if (participant.type != "LEGACY") {
                        if (participant.userId != preferences.getOwnerId && !isLocalGuestParticipant(participant)) {
                            CustomView.ShowShortToastNew(
                                context,
                                context.resources.getString(R.string.asked_to_start_mic)
                            )
                        }
                    } else {
                        // LEGACY participants are unmuted locally with a "mic_unmute" payload,
                        // while other participants only receive a request.
                        participant.microPhoneStatus = true
                        payload.add("mic_unmute")
                    }
                }
            }
            else -> {
                // Muting always updates the model and adds "mic_mute" to the payload.
                listItemClickListener.getParticipantAudioMute(participant, true)
                participant.microPhoneStatus = false
                payload.add("mic_mute")
            }
        }
        adapter.notifyItemChanged(bindingAdapterPosition, payload)
    }

    // Guest user id starts with 'gu' and after logging into meeting user id starts with 'temp'
    // Allowing guest users to perform mute/un-mute/pin operations
    private fun isLocalGuestParticipant(participant: JioParticipant): Boolean {
        // The prefix test is case-sensitive, and the result is true only for the local
        // participant. For example, a local "temp42" gives true, while a remote "gu7" gives false.
        return if (participant.userId?.startsWith("gu", false) == true ||
            participant.userId?.startsWith("temp", false) == true
        ) {
            participant.isLocalParticipant
        } else {
            false
        }
    }

    /**
     * Removal is forwarded to the same listener call as the end-call button.
     */
    override fun onRemove(participant: JioParticipant, position: Int, view: View?) {
        listItemClickListener.getParticipantCallEnd(participant)
    }

    override fun onRename(participant: JioParticipant, position: Int) {
    }

    /**
     * Option-sheet mute and start-video choices reuse the same toggles as the host sheet,
     * including the permission checks.
     */
    override fun onMuteToggle(participant: JioParticipant, position: Int) {
        handleParticipantAudioStatus(participant)
    }

    override fun onAskToStartVideo(participant: JioParticipant, position: Int) {
        handleParticipantVideoStatus(participant)
    }

    override fun onAddRemoveCoHost(participant: JioParticipant, position: Int) {
        // The new status is computed before the model is changed. A co-host gives false and is
        // demoted locally and the row refreshed first; a non co-host gives true and is left
        // unchanged until the listener responds.
        val hostStatus = !participant.isCoHostParticipant()

        if (participant.isCoHostParticipant()) {
            participant.isCoHost = false
            adapter.notifyItemChanged(position)
        }
        listItemClickListener.updateParticipantCoHostStatus(participant, hostStatus, true)
    }

    override fun onMakeHostToggle(participant: JioParticipant, position: Int) {
    }

    override fun onParticipantPinClick(participant: JioParticipant, position: Int) {
    }

    /**
     * The flag is flipped rather than set to false, then the row is refreshed before the listener
     * is told.
     */
    override fun onLowerHand(participant: JioParticipant, position: Int) {
        participant.isHandRaised = !participant.isHandRaised
        adapter.notifyItemChanged(position)
        listItemClickListener.getParticipantLowerHand(participant)
    }

    override fun onMoveToNonSpeaker(participant: JioParticipant, position: Int) {
        listItemClickListener.getParticipantMoveToNonSpeaker(participant)
    }

    /**
     * Dismisses both sheets, but only when the given id matches the participant whose sheet was
     * last opened from this holder.
     */
    fun closeBottomSheet(participantId: String) {
        if (participantIdSelected == participantId) {
            dismissAllBottomSheets()
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a regular dismiss raises after the activity
     * has saved its state.
     */
    private fun dismissAllBottomSheets() {
        hostOptionDialogFragment?.dismissAllowingStateLoss()
        participantOptionsDialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * True when the viewer is the owner or currently a co-host owner; used to enable controls on
     * remote rows.
     */
    private fun isHostOrCoHost() = isOwner || isCoHostOwner

    // The bodies of the click lambdas in bindData; ParticipantClickListener calls them too.
    companion object {
        @JvmStatic
        fun onCallEndClick(holder: ParticipantViewHolder, participant: JioParticipant, view: View?): Unit = with(holder) {
            listItemClickListener.getParticipantCallEnd(participant)
        }

        @JvmStatic
        fun onMoveToSpeakerClick(holder: ParticipantViewHolder, participant: JioParticipant, view: View?): Unit = with(holder) {
            listItemClickListener.getParticipantMoveToSpeaker(participant)
        }

        @JvmStatic
        fun onOptionsClick(holder: ParticipantViewHolder, participant: JioParticipant, view: View): Unit = with(holder) {
            if (isOwner ||
                this.isCoHostOwner ||
                (participant.isLocalParticipant && participant.isSpeaker)
            ) {
                // The local participant gets the host option sheet, while any other participant
                // gets the per-participant sheet.
                when {
                    participant.isLocalParticipant -> {
                        hostOptionDialogFragment = HostOptionDialogFragment()
                        hostOptionDialogFragment?.setData(
                            object : HostOptionListener {
                                override fun hostCameraSelection(participant: JioParticipant) {
                                    handleParticipantVideoStatus(participant)
                                }

                                override fun hostMicSelection(participant: JioParticipant) {
                                    handleParticipantAudioStatus(participant)
                                }

                                // After the raise-hand choice, the row is refreshed at its layout
                                // position.
                                override fun hostRaiseHandSelection() {
                                    listItemClickListener.hostOptionSelection()
                                    adapter.notifyItemChanged(layoutPosition)
                                }
                            },
                            participant.isHandRaised,
                            participant
                        )
                        hostOptionDialogFragment?.show(
                            context.supportFragmentManager,
                            "HostOptionDialogFragment"
                        )
                        // The adapter is given the sheet so it can keep track of it as well.
                        hostOptionDialogFragment?.let(adapter::setHostOptionDialogFragment)
                    }
                    else -> {
                        // Guards against a second tap opening a duplicate sheet.
                        view.preventDoubleClick()
                        // context must be an AppCompatActivity here, or the cast throws. Passing
                        // this holder routes the sheet's choices back to the override methods
                        // above.
                        participantOptionsDialogFragment = ParticipantOptionsDialogFragment.show(
                            context as AppCompatActivity,
                            participant,
                            adapterPosition,
                            this,
                            view,
                            meetingId,
                            isOwner,
                            isSCIOfficialMeeting,
                            preferences,
                            diagnosticsUtility
                        )
                        participantOptionsDialogFragment?.let(adapter::setParticipantOptionsDialogFragment)
                        // Only this branch records the selected id, so closeBottomSheet matches
                        // sheets opened for remote participants.
                        participantIdSelected = participant.participantID
                    }
                }
            }
        }
    }
}
