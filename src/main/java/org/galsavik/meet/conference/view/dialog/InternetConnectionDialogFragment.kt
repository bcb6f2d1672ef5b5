/*
 * Shows a banner at the top of the screen that describes the internet connection as stable,
 * unstable or poor. updateView handles every state change: it stores the state, cancels any
 * pending auto-close and restyles the shared alert layout. In the poor state it adds a button that
 * asks the callback to switch to audio-only mode. A stable state paints the banner green and
 * closes it after five seconds unless another update comes first.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding2.IncallAlertsBinding
import com.galsavik.meet.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.extensions.getColor
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.conference.model.InternetConnectionState

class InternetConnectionDialogFragment : ViewBindingDialogFragment<IncallAlertsBinding>() {

    /**
     * Last state passed to updateView. onViewCreated renders it, so setting it before the fragment
     * is shown sets the banner's first look; isSameState and the audio-only button also read it.
     */
    var connectionState: InternetConnectionState = InternetConnectionState.UNSTABLE
    var poorConnectionCallback: PoorConnectionCallback? = null
    /**
     * Pending auto-close from a STABLE update, kept so that the next updateView can cancel it.
     */
    private var dismissJob: Job? = null

    /**
     * Called at most once per tap on the action button, and only while the state is POOR.
     */
    interface PoorConnectionCallback {
        fun turnOnAudioOnlyMode()
    }

    companion object {
        const val TAG = "InternetConnectionDialogFragment"

        // The bodies of the click lambdas; InternetConnectionClickHandler calls them too.
        @JvmStatic
        fun onFirstViewClick(fragment: InternetConnectionDialogFragment, view: View?) {
            fragment.onDismissClick()
        }

        @JvmStatic
        fun onSecondViewClick(fragment: InternetConnectionDialogFragment, view: View?) {
            fragment.onTurnOnAudioOnlyClick()
        }

    }

    private fun initView() = with(binding) {
        setClickListeners()
    }

    /**
     * Undoes the STABLE styling (green background and white text). UNSTABLE and POOR call it so
     * that a banner that was stable earlier does not keep the green look.
     */
    private fun resetUiOfConnectionLabel() = with(binding) {
        mainLayout.setBackgroundResource(R.drawable.round_rect_background)
        titleText.setTextColor(R.color.title_black.getColor(titleText.context))
        descriptionText.setTextColor(R.color.light_gray_text.getColor(titleText.context))
    }

    /**
     * Both buttons use one handler class, told apart by the index: 0 for the close button and 1
     * for the action button.
     */
    private fun setClickListeners() {
        binding.closeButton.setOnClickListener(InternetConnectionClickHandler(this, 0))
        binding.button.setOnClickListener(InternetConnectionClickHandler(this, 1))
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.InCallAlertsStyle)
    }




    /**
     * Makes a full-width banner at the top that back presses and outside touches cannot cancel;
     * skipped when the fragment has no dialog.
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
        updateView(connectionState)
    }
    /**
     * Only the content is hidden; the fragment, its stored state and any running auto-close timer
     * remain.
     */
    fun hideVisibility() {
        binding.mainLayout.visibility = View.GONE
    }

    fun showVisibility() {
        binding.mainLayout.visibility = View.VISIBLE
    }
    /**
     * Compares with the stored state, which is UNSTABLE before any update.
     */
    fun isSameState(state: InternetConnectionState) = connectionState == state

    /**
     * Because the timer is cancelled first, only the latest update decides whether the banner
     * closes. STABLE at 0 s followed by POOR at 2 s cancels the timer, and the banner stays up
     * with the poor-connection text and button.
     */
    fun updateView(state: InternetConnectionState) {
        connectionState = state
        dismissJob?.cancel()
        when (state) {
            // Each STABLE update starts its own timer on lifecycleScope. The timer is cancelled
            // when the state changes again or the fragment is destroyed.
            InternetConnectionState.STABLE -> {
                Extensions.gone(binding.button)
                binding.titleText.text = getString(R.string.stable_internet)
                binding.descriptionText.text = getString(R.string.stable_internet_description)
                binding.iconImage.setImageResource(R.drawable.ic_green_tick)
                binding.mainLayout.setBackgroundResource(R.drawable.round_rect_green)
                binding.titleText.setTextColor(R.color.White.getColor(binding.titleText.context))
                binding.descriptionText.setTextColor(R.color.White.getColor(binding.titleText.context))
                // The stable-connection notice closes itself after five seconds
                dismissJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(5000)
                    this@InternetConnectionDialogFragment.dismissDialogFragmentSafely()
                }
            }

            InternetConnectionState.UNSTABLE -> {
                Extensions.gone(binding.button)
                resetUiOfConnectionLabel()
                binding.titleText.text = getString(R.string.unstable_internet)
                binding.descriptionText.text = getString(R.string.unstable_internet_description)
                binding.iconImage.setImageResource(R.drawable.ic_poor_connection)
            }

            InternetConnectionState.POOR -> {
                Extensions.visible(binding.button)
                resetUiOfConnectionLabel()
                binding.button.text = getString(R.string.switch_to_audio_only_mode)
                binding.titleText.text = getString(R.string.poor_internet)
                binding.descriptionText.text = getString(R.string.poor_internet_description)
                binding.iconImage.setImageResource(R.drawable.ic_poor_connection)
            }

            else -> {

            }
        }
    }

    /**
     * The state check covers a tap that arrives after the state has left POOR; the banner is
     * dismissed in either case.
     */
    private fun onTurnOnAudioOnlyClick() {
        if (connectionState == InternetConnectionState.POOR) {
            poorConnectionCallback?.turnOnAudioOnlyMode()
        }
        dismissDialogFragmentSafely()
    }

    private fun onDismissClick() {
        dismissDialogFragmentSafely()
    }

    override fun provideBinding(inflater: LayoutInflater): IncallAlertsBinding {
        return IncallAlertsBinding.inflate(inflater)
    }
}
