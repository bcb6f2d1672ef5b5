/*
 * Shows a top-aligned in-call alert that tells the user they are speaking while muted, with an
 * unmute button and a close button. initView fills in the texts and icon and gives each button a
 * UserSpeakingOnMuteClickHandler, with index 0 for the main button and 1 for close. The companion
 * functions hold the click actions: one asks unmuteMicCallback to unmute and closes, the other
 * only closes. hideVisibility and showVisibility hide or show the content without dismissing the
 * dialog.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import app.databinding2.IncallAlertsBinding
import org.galsavik.meet.common.util.ViewBindingDialogFragment

class UserSpeakingOnMuteDialogFragment : ViewBindingDialogFragment<IncallAlertsBinding>() {

    /**
     * The caller sets this. When it is null, the unmute action just closes the alert.
     */
    var unmuteMicCallback: UnmuteMicCallback? = null
    var numTimesUserSpeakingOnMute = 0

    companion object {
        const val TAG: String = "IsUserSpeakingOnMute"

        // The bodies of the button lambdas; UserSpeakingOnMuteClickHandler calls them too.
        @JvmStatic
        fun onFirstViewClick(fragment: UserSpeakingOnMuteDialogFragment, view: View?) {
                fragment.unmuteMicCallback?.unmuteMic()
                fragment.dismiss()
        }

        @JvmStatic
        fun onSecondViewClick(fragment: UserSpeakingOnMuteDialogFragment, view: View?) { fragment.dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses no frame and the in-call alert style, so the layout draws its own background.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.InCallAlertsStyle)
    }

    /**
     * The window is sized here because the dialog window exists by onStart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Full width and content height, fixed to the top of the screen like a banner.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.TOP)
            // Back presses and outside touches do not close it, so only the two buttons can.
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setClickListeners()
        with(binding) {
            button.setOnClickListener(UserSpeakingOnMuteClickHandler(this@UserSpeakingOnMuteDialogFragment, 0))
            titleText.text = getString(R.string.user_speaking_on_mute)
            descriptionText.text = getString(R.string.ask_to_unmute)
            iconImage.setImageResource(R.drawable.ic_alert)
            button.text = getString(R.string.ummute)
        }
    }

    private fun setClickListeners() {
        binding.closeButton.setOnClickListener(UserSpeakingOnMuteClickHandler(this, 1))
    }

    /**
     * Only the content view is hidden. The dialog stays attached, so showVisibility can bring it
     * back without showing it again.
     */
    fun hideVisibility() {
       binding.mainLayout.visibility = View.GONE
    }

    fun showVisibility() {
        binding.mainLayout.visibility = View.VISIBLE
    }

    override fun provideBinding(inflater: LayoutInflater) = IncallAlertsBinding.inflate(inflater)

    interface UnmuteMicCallback {
        fun unmuteMic()
    }
}
