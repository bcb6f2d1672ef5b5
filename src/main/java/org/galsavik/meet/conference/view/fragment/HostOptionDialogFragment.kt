/*
 * Shows a bottom sheet of options for the participant given as host: raise or lower hand, toggle
 * microphone and toggle camera. The caller hands over the listener, hand state and participant
 * through setData. onViewCreated then builds the labels and selected icons from them, and wires
 * each option to report to the listener. Every path that reaches the listener also dismisses the
 * sheet.
 */
package org.galsavik.meet.conference.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.AnalyticsEventUtility
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.conference.model.JioParticipant
import app.databinding2.DialogHostOptionBinding

@AndroidEntryPoint
class HostOptionDialogFragment : Hilt_HostOptionDialogFragment<DialogHostOptionBinding>() {
    /**
     * Hilt fills this before onViewCreated, where the hand-raise click handlers use it.
     */
    @Inject
    lateinit var analyticsEventUtility: AnalyticsEventUtility
    private lateinit var hostOptionListener: HostOptionListener
    private lateinit var host: JioParticipant
    /**
     * Stays false unless setData says otherwise, which shows the raise-hand option.
     */
    private var isHandRaised = false
    /**
     * Must be called before the view is created, since onViewCreated reads these lateinit fields;
     * a sheet the system made again without it closes there.
     */
    fun setData(hostOptionListener: HostOptionListener, isHandRaised: Boolean, host: JioParticipant) {
        this.hostOptionListener = hostOptionListener
        this.isHandRaised = isHandRaised
        this.host = host
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process), setData was never called: it
        // closes rather than show options that act on nothing.
        if (!::hostOptionListener.isInitialized) return dismissAllowingStateLoss()
        // A null name falls back to the literal "Host" as the title.
        binding.title.text = host.name ?: "Host"
        // Exactly one of the two hand groups is visible, so a single tap can only raise or only
        // lower.
        if (isHandRaised) {
            binding.groupRaiseHand.gone()
            binding.groupLowerHand.visible()
        }else {
            binding.groupRaiseHand.visible()
            binding.groupLowerHand.gone()
        }
        var toggleMicLabel = ""
        // A live microphone selects the icon and offers mute; a muted one offers the ummute
        // string. The label and both descriptions share that text for accessibility.
        if (host.microPhoneStatus) {
            binding.imageToggleMicrophone.isSelected = true
            toggleMicLabel = getString(R.string.audio_mute)
        } else {
            binding.imageToggleMicrophone.isSelected = false
            toggleMicLabel = getString(R.string.ummute)
        }
        binding.labelToggleMicrophone.text = toggleMicLabel
        binding.labelToggleMicrophone.contentDescription = toggleMicLabel
        binding.groupToggleMicrophone.contentDescription = toggleMicLabel
        if (host.cameraStatus) {
            binding.labelToggleCamera.text = getString(R.string.turn_off_video)
            binding.imageToggleCamera.isSelected = true
            binding.groupToggleCamera.contentDescription = getString(R.string.turn_off_video)
        } else {
            binding.imageToggleCamera.isSelected = false
            binding.labelToggleCamera.text = getString(R.string.turn_on_video)
            binding.groupToggleCamera.contentDescription = getString(R.string.turn_on_video)
        }
        // This overwrites the description set in either branch above with the label text, so both
        // cases end up matching the visible label.
        binding.groupToggleCamera.contentDescription = "${binding.labelToggleCamera.text}"
        binding.groupRaiseHand.setOnClickListener {
            analyticsEventUtility.trackBottomOptionEvent("handraise", "succeeded", "raise_hand")
            hostOptionListener.hostRaiseHandSelection()
            dialog?.dismiss()
        }
        // Calls the same listener method as raising the hand; only the analytics action differs.
        binding.groupLowerHand.setOnClickListener {
            analyticsEventUtility.trackBottomOptionEvent("handraise", "succeeded", "lower_hand")
            hostOptionListener.hostRaiseHandSelection()
            dialog?.dismiss()
        }
        binding.groupToggleMicrophone.setOnClickListener {
            // Host and co-host can always toggle. Others pass through only when not hard-muted;
            // otherwise the sheet closes with a warning toast and the listener is not called.
            if (host.isHost || host.isCoHost) {
                hostOptionListener.hostMicSelection(host)
                dialog?.dismiss()
            } else {
                if (!host.isHardMute) {
                    hostOptionListener.hostMicSelection(host)
                    dialog?.dismiss()
                } else {
                    dialog?.dismiss()
                    toast(R.string.participant_force_unmute_warning)
                }
            }
        }
        binding.groupToggleCamera.setOnClickListener {
            hostOptionListener.hostCameraSelection(host)
            dialog?.dismiss()

        }
        Extensions.passGroupClicks(binding.root) { it.callOnClick() }
    }

    /**
     * Gives the base class its binding, inflated without a parent.
     */
    override fun provideBinding(inflater: LayoutInflater): DialogHostOptionBinding {
        return DialogHostOptionBinding.inflate(inflater)
    }
}
