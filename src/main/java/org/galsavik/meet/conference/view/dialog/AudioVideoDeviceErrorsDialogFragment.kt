/*
 * Shows a top-of-screen alert for a local audio or video device problem chosen by avError. The
 * caller sets avError and then calls show, which adds the fragment into the audio_video_errors
 * container instead of opening it as a separate dialog. onViewCreated hides the action button,
 * wires the close button and fills in text and icon through updateView.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding2.IncallAlertsBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.conference.model.LocalAudioVideoErrors
import org.galsavik.meet.libraries.logs.Logger

class AudioVideoDeviceErrorsDialogFragment : ViewBindingDialogFragment<IncallAlertsBinding>() {

    /**
     * Read by updateView; null or an unlisted value leaves the layout's own texts and icon in
     * place.
     */
    var avError: LocalAudioVideoErrors? = null

    companion object {
        const val TAG = "AudioVideoErrorFragment"

    }


    /**
     * This alert has no action, so the button is hidden and the close button is its only control.
     */
    private fun initView() = with(binding) {

        Extensions.gone(button)
        setClickListeners()
    }



    private fun setClickListeners() {
        binding.closeButton.setOnClickListener {
            onDismissClick()
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.InCallAlertsStyle)
    }




    /**
     * Stretches the window across the top of the screen and makes it non-cancelable, so back
     * presses and outside touches do not close it; when the fragment has no dialog, none of this
     * runs.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.TOP)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        updateView()
    }



    /**
     * Adds the fragment into the audio_video_errors view with a plain commit, and the tag argument
     * is not attached. If the commit throws IllegalStateException, for example after the host's
     * state is saved, the exception is logged and the alert is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(R.id.audio_video_errors, this)
            ft.commit()
        } catch (e: IllegalStateException) {
            Logger.error("NetworkErrorDialogFragment", e.message, e)
        }

    }

    private fun onDismissClick() {
        dismissDialogFragmentSafely()


    }

    /**
     * Every listed error uses the poor-connection icon, and both input errors share one
     * description. Calling this again after changing avError refreshes the shown alert.
     */
    fun updateView() {
        when (avError) {
            LocalAudioVideoErrors.AUDIO_INPUT_ERROR -> {
                binding.titleText.text = getString(R.string.audio_input_error)
                binding.descriptionText.text = getString(R.string.input_error_description)
                binding.iconImage.setImageResource(R.drawable.ic_poor_connection)
            }

            LocalAudioVideoErrors.VIDEO_INPUT_ERROR -> {
                binding.titleText.text = getString(R.string.video_input_error)
                binding.descriptionText.text = getString(R.string.input_error_description)
                binding.iconImage.setImageResource(R.drawable.ic_poor_connection)
            }


            LocalAudioVideoErrors.MIC_BUSY -> {
                binding.titleText.text = getString(R.string.mic_busy)
                binding.descriptionText.text = getString(R.string.mic_busy_description)
                binding.iconImage.setImageResource(R.drawable.ic_poor_connection)
            }

            LocalAudioVideoErrors.CAMERA_BUSY -> {
                binding.titleText.text = getString(R.string.camera_busy)
                binding.descriptionText.text = getString(R.string.camera_busy_description)
                binding.iconImage.setImageResource(R.drawable.ic_poor_connection)
            }

            else -> {

            }
        }
    }

    override fun provideBinding(inflater: LayoutInflater): IncallAlertsBinding {
        return IncallAlertsBinding.inflate(inflater)
    }
}
