/*
 * Asks the user to confirm turning off WhatsApp notifications and reports the choice to a caller.
 * The companion's show stores a listener and opens the dialog. Yes marks the result SUCCESS and
 * asks the view model to disable the setting, saving it locally only when the reply says so, then
 * dismisses. onDismiss hands the stored result to the listener and clears it.
 */
package org.galsavik.meet.notifications.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.data.dto.SuccessResponse
import org.galsavik.meet.notifications.utils.DialogResultListener
import org.galsavik.meet.notifications.utils.ResultType
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel

@AndroidEntryPoint
class DisableWhatsAppDialogFragment : Hilt_DisableWhatsAppDialogFragment() {
    private val notificationsViewModel: NotificationsViewModel by viewModels<NotificationsViewModel>()

    /**
     * Stays FAILURE unless yes is pressed, so choosing no reports FAILURE.
     */
    private var resultType = ResultType.FAILURE

    @Inject lateinit var preferences: SharedPreferencesManager

    private fun enableWhatsAppNotification(isChecked: Boolean) {
        // The fragment is the lifecycle owner, and the dialog is dismissed after the first
        // emission of any kind; non-success results leave preferences unchanged.
        notificationsViewModel.updateWhatsAppNotifications(isChecked).observe(this) {
            when (it) {
                is Result.Success -> {
                    val response: SuccessResponse? = it.data
                    response?.let { successResponse->
                        if(successResponse.isSuccess == true){
                            // Yes passes false, so this records WhatsApp notifications as
                            // disabled.
                            preferences.setWhatsAppNotificationEnabled(isChecked)
                        }
                    }
                }

                else -> {}
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(getString(R.string.whats_app_disable))
                .setMessage(getString(R.string.whats_app_disable_description))
                .setPositiveButton(getString(R.string.yes), YesClickListener(this))
                .setNegativeButton(getString(R.string.no), NoClickListener(this))
                .show()
        // show() has already built the dialog, so getButton returns the buttons here rather than
        // null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.timer_last))
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        isCancelable = false
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the listener means the caller is notified once per shown dialog, even if
        // onDismiss runs again.
        resultListener?.onResult(resultType)
        resultListener = null
    }

    private class YesClickListener(private val fragment: DisableWhatsAppDialogFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Set before the request, so SUCCESS records the user's choice, not the server's
            // reply.
            fragment.resultType = ResultType.SUCCESS
            fragment.enableWhatsAppNotification(false)
        }
    }

    private class NoClickListener(private val fragment: DisableWhatsAppDialogFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.dismiss()
        }
    }

    companion object {
        /**
         * Static and shared by all instances, so calling show again before dismissal replaces the
         * earlier caller's listener.
         */
        private var resultListener: DialogResultListener? = null

        fun show(context: FragmentActivity, listener: DialogResultListener? = null) {
            resultListener = listener
            val fragment = DisableWhatsAppDialogFragment()
            val transaction = context.supportFragmentManager.beginTransaction()
            // The tag lets the dialog be found in the fragment manager by this name.
            fragment.show(transaction, "DisableWhatsAppDialogFragment")
        }

        // The yes and no buttons' handlers (DisableWhatsAppClickListener), as the listeners above.
        @JvmStatic
        fun onYesClicked(fragment: DisableWhatsAppDialogFragment, dialog: DialogInterface, which: Int) =
            YesClickListener(fragment).onClick(dialog, which)

        @JvmStatic
        fun onNoClicked(fragment: DisableWhatsAppDialogFragment, dialog: DialogInterface, which: Int) =
            NoClickListener(fragment).onClick(dialog, which)
    }
}
