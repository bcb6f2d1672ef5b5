/*
 * Shows a bottom sheet with three audio choices (speaker, device and off) and reports the tapped
 * one to a listener passed in through the constructor. onViewCreated labels the middle row
 * according to whether headphones are connected, shows a tick only beside the current source, and
 * wires each row to a companion function that forwards to the matching private handler. Each
 * handler updates the rows' selected flags, sends its fixed AudioSource to the listener and then
 * dismisses the sheet. provideBinding builds the view binding by hand, so the layout must contain
 * every id it checks or the sheet cannot be created.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding2.AudioOptionsBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment
import org.galsavik.meet.libraries.audio.AudioSource

/**
 * All three parameters have defaults, so the class can also be created with no arguments; the
 * values are read only in onViewCreated and the click handlers.
 */
class AudioOptionsDialog(
    private val isHeadphoneConnected: Boolean = false,
    private val selectedAudioSource: AudioSource = AudioSource.SPEAKER,
    private val audioOptionSelectionListener: AudioOptionSelectionListener? = null
) : ViewBindingBottomSheetDialogFragment<AudioOptionsBinding>() {

    companion object {
        const val TAG = "AudioOptionsDialog"

        // The bodies of the option click lambdas; AudioOptionsClickHandler calls them too.
        @JvmStatic
        fun onFirstViewClick(dialog: AudioOptionsDialog, view: View?) {
            dialog.onSpeakerOptionClick(dialog)
        }

        @JvmStatic
        fun onSecondViewClick(dialog: AudioOptionsDialog, view: View?) {
            dialog.onDeviceOptionClick(dialog)
        }

        @JvmStatic
        fun onThirdViewClick(dialog: AudioOptionsDialog, view: View?) {
            dialog.onOffOptionClick(dialog)
        }

    }

    /**
     * Receives one call per tap on an option, made just before the sheet dismisses itself.
     */
    interface AudioOptionSelectionListener {
        fun onAudioOptionSelected(audioSource: AudioSource)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (audioOptionSelectionListener == null) return dismissAllowingStateLoss()

        // With headphones connected the middle row is relabelled as headset; otherwise it keeps
        // its layout text and gains a device icon on its left side.
        if (isHeadphoneConnected) {
            binding.audioOptionHeadset.text = getString(R.string.audio_headset)
        }else{
            binding.audioOptionHeadset.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_audio_device_new, 0, 0, 0)
        }

        // Each tick is visible only when its source equals selectedAudioSource, and INVISIBLE
        // rather than GONE keeps the rows aligned; for DEVICE, tickHeadsetImageView shows while
        // the speaker and mute ticks stay hidden.
        binding.tickSpeakerImageView.apply {
            visibility = if (selectedAudioSource == AudioSource.SPEAKER) View.VISIBLE else View.INVISIBLE
            isSelected = selectedAudioSource == AudioSource.SPEAKER
        }
        binding.tickHeadsetImageView.apply {
            visibility = if (selectedAudioSource == AudioSource.DEVICE) View.VISIBLE else View.INVISIBLE
            isSelected = selectedAudioSource == AudioSource.DEVICE
        }
        binding.tickMuteImageView.apply {
            visibility = if (selectedAudioSource == AudioSource.OFF) View.VISIBLE else View.INVISIBLE
            isSelected = selectedAudioSource == AudioSource.OFF
        }

        // Speaker, headset and mute rows map to the first, second and third companion functions in
        // that order; the tapped view is passed along but those functions do not read it.
        binding.audioOptionSpeaker.setOnClickListener { onFirstViewClick(this, it) }
        binding.audioOptionHeadset.setOnClickListener { onSecondViewClick(this, it) }
        binding.audioOptionMute.setOnClickListener { onThirdViewClick(this, it) }

    }

    /**
     * Looks up each required view in a fixed order and stores the id in id before each lookup, so
     * a failure names the first view that is missing. The three layout containers are only checked
     * for presence and are not kept in the binding. The root is cast to ConstraintLayout, so the
     * layout's top element must be one.
     */
    override fun provideBinding(inflater: LayoutInflater): AudioOptionsBinding {
        val view = inflater.inflate(R.layout.bottom_sheet_audio_options, null, false)
        // Id of the view currently looked up, reported if that view is missing
        var id = R.id.audioOptionHeadset
        val audioOptionHeadset = ViewBindings.findChildViewById<TextView>(view, R.id.audioOptionHeadset)
        if (audioOptionHeadset != null) {
            id = R.id.audioOptionMute
            val audioOptionMute = ViewBindings.findChildViewById<TextView>(view, R.id.audioOptionMute)
            if (audioOptionMute != null) {
                id = R.id.audioOptionSpeaker
                val audioOptionSpeaker = ViewBindings.findChildViewById<TextView>(view, R.id.audioOptionSpeaker)
                if (audioOptionSpeaker != null) {
                    id = R.id.layoutHeadset
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layoutHeadset) != null) {
                        id = R.id.layoutMute
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layoutMute) != null) {
                            id = R.id.layoutSpeaker
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layoutSpeaker) != null) {
                                id = R.id.tickHeadsetImageView
                                val tickHeadsetImageView =
                                    ViewBindings.findChildViewById<ImageView>(view, R.id.tickHeadsetImageView)
                                if (tickHeadsetImageView != null) {
                                    id = R.id.tickMuteImageView
                                    val tickMuteImageView =
                                        ViewBindings.findChildViewById<ImageView>(view, R.id.tickMuteImageView)
                                    if (tickMuteImageView != null) {
                                        id = R.id.tickSpeakerImageView
                                        val tickSpeakerImageView =
                                            ViewBindings.findChildViewById<ImageView>(view, R.id.tickSpeakerImageView)
                                        if (tickSpeakerImageView != null) {
                                            return AudioOptionsBinding(
                                                view as ConstraintLayout,
                                                audioOptionHeadset,
                                                audioOptionMute,
                                                audioOptionSpeaker,
                                                tickHeadsetImageView,
                                                tickMuteImageView,
                                                tickSpeakerImageView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if audioOptionMute is absent, for example, id
        // still holds R.id.audioOptionMute and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Toggles the speaker row's selected flag and clears the other two. The listener gets SPEAKER
     * whatever the flag becomes, and the sheet is dismissed straight after, so the flag change
     * lasts only until then.
     */
    private fun onSpeakerOptionClick(audioOptionsDialog: AudioOptionsDialog) {
        audioOptionsDialog.binding.audioOptionSpeaker.isSelected =
            !audioOptionsDialog.binding.audioOptionSpeaker.isSelected
        audioOptionsDialog.binding.audioOptionHeadset.isSelected = false
        audioOptionsDialog.binding.audioOptionMute.isSelected = false
        audioOptionsDialog.audioOptionSelectionListener?.onAudioOptionSelected(AudioSource.SPEAKER)
        audioOptionsDialog.dismiss()
    }


    /**
     * Same steps as the speaker handler, with the headset row toggled and DEVICE reported.
     */
    private fun onDeviceOptionClick(audioOptionsDialog: AudioOptionsDialog) {
        audioOptionsDialog.binding.audioOptionSpeaker.isSelected = false
        audioOptionsDialog.binding.audioOptionHeadset.isSelected =
            !audioOptionsDialog.binding.audioOptionHeadset.isSelected
        audioOptionsDialog.binding.audioOptionMute.isSelected = false
        audioOptionsDialog.audioOptionSelectionListener?.onAudioOptionSelected(AudioSource.DEVICE)
        audioOptionsDialog.dismiss()
    }


    /**
     * Same steps again, with the mute row toggled and OFF reported.
     */
    private fun onOffOptionClick(audioOptionsDialog: AudioOptionsDialog) {
        audioOptionsDialog.binding.audioOptionSpeaker.isSelected = false
        audioOptionsDialog.binding.audioOptionHeadset.isSelected = false
        audioOptionsDialog.binding.audioOptionMute.isSelected =
            !audioOptionsDialog.binding.audioOptionMute.isSelected
        audioOptionsDialog.audioOptionSelectionListener?.onAudioOptionSelected(AudioSource.OFF)
        audioOptionsDialog.dismiss()
    }
}
