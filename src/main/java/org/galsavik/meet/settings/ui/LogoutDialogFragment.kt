/*
 * Shows a sign-out confirmation dialog and, on confirmation, runs the logout flow. The "yes" path
 * checks connectivity, may sign out of the drive wrapper, then observes AuthViewModel.logout(): it
 * shows a loader while loading and clears local session state on success or on any failure other
 * than a lost connection. That teardown closes the socket, clears preferences and notifications,
 * records a diagnostics event and posts true to the shared logoutLiveData for other screens. The
 * button listeners delegate to companion functions that take the fragment explicitly and run their
 * bodies within its scope.
 */
package org.galsavik.meet.settings.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.authentication.viewmodels.AuthViewModel
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.ScreenShotCaptureManager
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.jiocloud.helper.JioDriveWrapper
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager

/**
 *
 * This Class is using for logout Dialog
 *
 */
@AndroidEntryPoint
class LogoutDialogFragment : Hilt_LogoutDialogFragment() {

    private val authViewModel: AuthViewModel by viewModels()

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var pre: SharedPreferencesManager

    @Inject
    lateinit var webSocketManager: WebSocketManager

    /**
     * Holds the loader created by showLoader so that hideLoader can dismiss it; it stays null
     * until the first Loading result arrives.
     */
    private var progressAnimDialog: ProgressAnimDialog? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(getString(R.string.sign_out))
            .setMessage(getString(R.string.logout_popup_message))
            .setPositiveButton(getString(R.string.yes), onPositiveClick)
            .setNegativeButton(getString(R.string.no), onNegativeClick)
        val alert = builder.show()
        // The buttons exist only after show() has created the dialog, so styling has to follow
        // show(); the safe calls skip styling if a button is missing.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.timer_last))
        alert.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        return alert
    }


    /**
     * These listeners are built when the fragment is constructed, before onCreateDialog uses them,
     * and each passes this fragment to the companion handler.
     */
    private val onNegativeClick =
        DialogInterface.OnClickListener { dialog, which -> onNegativeButtonClick(this, dialog, which) }

    private val onPositiveClick =
        DialogInterface.OnClickListener { dialog, which -> onPositiveButtonClick(this, dialog, which) }

    private fun logoutImmediate() {
        try {
            val hostActivity = requireActivity()
            // The activity, not this fragment, is the lifecycle owner, so results keep arriving
            // after the dialog has closed on the button click, for as long as the activity lives.
            authViewModel.logout().observe(hostActivity) {
                when (it) {
                    is Result.Loading -> {
                        showLoader()
                    }
                    is Result.Success -> {
                        hideLoader()
                        if (Extensions.isCoreSDKEnabledForGuest(pre)) {
                            MainApplication.loginStateStream.logOut()
                        } else {
                            MainApplication.loginStateStream.logOut()
                        }
                        onLogoutSuccess()
                    }
                    is Result.Failure -> {
                        hideLoader()
                        // Only an internet-kind failure leaves the user signed in and shows a
                        // toast; every other failure kind is handled like success and clears the
                        // local session.
                        if (it.networkError.errorKind == NetworkErrorKind.INTERNET) {
                            CustomView.showNetworkErrorToast(hostActivity)
                        } else {
                            MainApplication.loginStateStream.logOut()
                            onLogoutSuccess()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // requireActivity throws if the fragment is detached; that case and any setup error
            // end up here and are only logged.
            Logger.error("TAG", "Failed to logout", e)
        }
    }

    /**
     * Dismisses the loader only while it is showing; the reference stays set, so repeated calls do
     * nothing.
     */
    fun hideLoader() {
        try {
            progressAnimDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Each Loading result creates a new loader and stores it for hideLoader; requireContext throws
     * when detached, and the handler catches that.
     */
    fun showLoader() {
        try {
            progressAnimDialog =
                ProgressAnimDialog.show(
                    requireContext(),
                    getString(R.string.loading),
                    true,
                    null
                )
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Reached after a successful logout or a non-internet failure; if the fragment is detached,
     * the notification cancel is skipped.
     */
    fun onLogoutSuccess() {
        if (webSocketManager.isConnected()) {
            webSocketManager.closeSocket()
        }
        pre.setDirectDashBoard(false)
        pre.setInCallFlag(false)
        pre.clearSharedPref()
        ScreenShotCaptureManager.getInstance()?.releaseInstance()
        activity?.let { NotificationHelper.cancelAllNotification(it) }
        // A failing diagnostics call is caught so that logoutLiveData is still posted below.
        try {
            diagnosticsRepository.trackEvent(
                category = "edit_profile",
                event = "sign_out",
                status = "yes",
                eventType = "app_event",
                endpoint = "/api/logout/",
                statusCode = "", diagnosticData = arrayOf(""),
                currentPage = "home_page"
            )
        } catch (e: java.lang.Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
        // postValue can be called from any thread; because the holder is static, later observers
        // also receive the last value, true.
        logoutLiveData.postValue(true)
    }

    /**
     * Collects the parameters of the profile diagnostics event
     */
    fun profileDiagnosticsAPICall(eventName: String, eventStatus: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["eventName"] = eventName
        map["success"] = eventStatus

        // A valid mobile number takes precedence over the login email as userId; when neither is
        // valid, the map has no userId entry.
        if (pre.getMobileNumber.isValidAndNotEmpty()) {
            map["userId"] = pre.getMobileNumber ?: ""
        } else if (pre.getLoginEmail.isValidAndNotEmpty()) {
            map["userId"] = pre.getLoginEmail ?: ""
        }
    }

    companion object {
        /**
         * One instance is shared by every fragment instance in the process and set to true when
         * logout finishes.
         */
        val logoutLiveData: MutableLiveData<Boolean> =
            MutableLiveData<Boolean>()

        // The bodies of the two button listeners; LogoutDialogClickListener calls them too.
        @JvmStatic
        fun onPositiveButtonClick(fragment: LogoutDialogFragment, dialog: DialogInterface, which: Int) { with(fragment) {
            // Without connectivity nothing else runs: no drive logout, no server call, no
            // diagnostics.
            if (!Extensions.isInternetAvailable(requireContext())) {
                CustomView.showNetworkErrorToast(requireContext())
                return
            }
            // The drive logout happens only when file attachments are enabled in preferences, and
            // it starts before the server logout.
            if (ChatUtil.isFileAttachmentEnabled(pre)) JioDriveWrapper.logout(activity)
            logoutImmediate()
            // Recorded as succeeded right after the asynchronous logout starts, before its result
            // is known.
            profileDiagnosticsAPICall(
                "sign_out",
                "succeeded"
            )
        } }

        @JvmStatic
        fun onNegativeButtonClick(fragment: LogoutDialogFragment, dialog: DialogInterface, which: Int): Unit = with(fragment) {
            // Records the "no" choice with the same category, endpoint and page as the sign-out
            // event, then dismisses the dialog.
            diagnosticsRepository.trackEvent(
                category = "edit_profile",
                event = "sign_out",
                status = "no",
                eventType = "app_event",
                endpoint = "/api/logout/",
                statusCode = "", diagnosticData = arrayOf(""),
                currentPage = "home_page"
            )
            dismiss()
        }
    }
}
