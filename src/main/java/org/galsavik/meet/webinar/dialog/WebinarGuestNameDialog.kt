package org.galsavik.meet.webinar.dialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.databinding2.WebinarGuestNameBinding
import com.galsavik.meet.lite.R
import com.galsavik.meet.lite.R.id as ViewIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.getString
import org.galsavik.meet.common.extensions.hideKeyboard
import org.galsavik.meet.common.extensions.isValidEmailId
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.NetworkBaseUrl
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarJoinGuestRequest
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel
import org.json.JSONObject

/**
 * Hilt fills the injected fields through the generated Hilt_ base class, which also supplies
 * binding, provideBinding's caller and the onEventReceived hook.
 */
@AndroidEntryPoint
class WebinarGuestNameDialog :
    Hilt_WebinarGuestNameDialog<WebinarGuestNameBinding>() {

    /**
     * Scoped to this dialog by viewModels(), so the join and stream-link calls share one instance
     * for the dialog's lifetime.
     */
    private val streamGuestViewModel: StreamGuestViewModel by viewModels()
    /**
     * Set from the "hash" argument and sent as the hash of the join request.
     */
    private var hashData: String? = ""
    /**
     * Sent with both the join and stream-link requests, and forwarded to WebinarVideoActivity in
     * its bundle.
     */
    private var mMeetingId: String? = ""
    /**
     * Set when a stream-link fetch starts, so later socket login events do not start a second
     * fetch. It is reset only when a success response carries no usable URL.
     */
    private var isFetchingStreamLink = false

    companion object {
        private const val TAG = "WebinarGuestNameDialog"
    }

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var webSocketManager: WebSocketManager

    /**
     * Arguments are read here, before onViewCreated registers the click listeners that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no arguments, both fields become null rather than keeping their ""
        // defaults.
        hashData = arguments?.getString("hash")
        mMeetingId = arguments?.getString("meetingId")
    }
    /**
     * Only SocketEvent instances go further; their message text is checked for a successful login.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is SocketEvent) {
            getLoginStatus(event.message)
        }
    }

    /**
     * Fetches the stream link and opens the webinar video screen
     */
    private fun callFetchStreamLink() {
        // Stops a repeated login event from starting a parallel fetch while one is pending or
        // already done.
        if (isFetchingStreamLink) return
        // Without internet only a toast is shown and the flag stays false, so a later login event
        // can try again.
        if (HelperUtility.internetCheck(activity)) {
            isFetchingStreamLink = true
            // Observed with the dialog itself as lifecycle owner, so results stop arriving once
            // the dialog is destroyed.
            streamGuestViewModel.fetchStreamLink(
                mMeetingId,
                true
            ).observe(this) { result ->
                when (result) {
                    is Result.Failure -> {
                        // Any fetch failure resets the stored JWT token, shows the network error
                        // and closes the dialog.
                        sharedPreferencesManager.setJwtToken("")

                        CustomView.ShowToast(
                            context,
                            result.networkError.errorMessage
                        )
                        dismiss()
                    }
                    is Result.Success -> {
                        result.data?.let {
                            // Only a response with success == true and a non-empty url opens the
                            // video screen.
                            if (it.success == true && !it.url.isNullOrEmpty()) {
                                Log.i("WebinarGuestNameDialog", "Stream link = ${it.url}")
                                val bundle = bundleOf(
                                    "meetingId" to mMeetingId,
                                    "streamLink" to it.url
                                )
                                // The result can arrive after the dialog is detached; the launch
                                // is skipped then, but dismiss still runs.
                                if (isAdded) {
                                    // NEW_TASK together with CLEAR_TASK starts the video activity
                                    // in a fresh task, with the task's other activities cleared.
                                    activity?.let { ac ->
                                        ac.openActivity(
                                            WebinarVideoActivity::class.java,
                                            bundle,
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                                            null,
                                            false
                                        )
                                    }
                                }

                                dismiss()
                            } else if (it.success != null) {
                                isFetchingStreamLink = false
                                CustomView.ShowToast(
                                    requireContext(),
                                    it.errors
                                )
                            } else {
                                isFetchingStreamLink = false
                            }
                        }
                    }
                    is Result.Loading -> Unit
                }
            }
        } else {
            CustomView.ShowToast(context, activity?.getString(R.string.no_internet))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // cancel button or a network result.
        isCancelable = false

        with(binding) {
            btnContinueWebinar.setOnClickListener {
                val firstName = etWebinarName.getString()
                val lastName = etLastName.getString()
                val emailAddress = etEmailAddress.getString()
                val phoneNo = etMobileNumber.getString()
                // Fields are checked in order: first name, last name, email, phone. Each failure
                // sets that field's error and stops the click handler, so only one error shows at
                // a time.
                if (firstName.isEmpty()) {
                    etWebinarName.error = getString(R.string.error_enter_first_name)
                    return@setOnClickListener
                }
                if (lastName.isEmpty()) {
                    etLastName.error = getString(R.string.error_enter_last_name)
                    return@setOnClickListener
                }
                val jsonObject = JSONObject()
                jsonObject.put("hash", hashData)
                jsonObject.put("firstName", firstName)
                jsonObject.put("lastName", lastName)
                // Email is optional: a blank value passes. A non-blank value that fails
                // isValidEmailId aborts the click.
                if (emailAddress.isNotEmpty() && emailAddress.isValidEmailId()) {
                    jsonObject.put("emailId", emailAddress)
                } else if (emailAddress.isNotEmpty()) {
                    etEmailAddress.error = getString(R.string.enter_valid_email)
                    return@setOnClickListener
                }
                // Phone follows the same rule: blank is allowed, but a non-blank invalid number
                // aborts with invalid_input.
                if (phoneNo.isNotEmpty() && phoneNo.isValidPhoneNumber()) {
                    jsonObject.put("phoneNo", phoneNo)
                } else {
                    if (phoneNo.isNotEmpty()) {
                        etMobileNumber.error = getString(R.string.invalid_input)
                        return@setOnClickListener
                    }
                }


                /**
                 * Go for Webinar login
                 */

                if (HelperUtility.internetCheck(activity)) {
                    // The request takes the raw field values, so a blank email or phone is sent as
                    // an empty string, not left out.
                    val body = WebinarJoinGuestRequest().apply {
                        this.hash = hashData
                        this.firstName = firstName
                        this.lastName = lastName
                        this.emailId = emailAddress
                        this.phoneNo = phoneNo
                    }
                    // Each passing click issues a new join request and adds a new observer.
                    streamGuestViewModel.joinAsGuest(
                        mMeetingId,
                        body
                    ).observe(this@WebinarGuestNameDialog) { result ->
                        when (result) {
                            is Result.Failure -> {
                                // A failed join resets the JWT token, shows the error and closes
                                // the dialog, the same as a failed stream-link fetch.
                                sharedPreferencesManager.setJwtToken("")
                                CustomView.ShowToast(
                                    context,
                                    result.networkError.errorMessage
                                )
                                dismiss()
                            }
                            is Result.Success -> {
                                // Stores result.data?.jwt as it is, so a success with null data
                                // stores null.
                                sharedPreferencesManager.setGuestJwtToken(result.data?.jwt)
                                sharedPreferencesManager.setBaseUrlLink(
                                    NetworkBaseUrl.getBaseUrl(sharedPreferencesManager).replace("https://", "")
                                )
                                /**
                                 * Make socket Instance created & try to connect to check jwt is verifies or not
                                 */
                                webSocketManager.initializeSocket()
                                // The login reply arrives later as a SocketEvent, which leads
                                // through getLoginStatus to callFetchStreamLink.
                                webSocketManager.loginWithSocket()
                            }
                            is Result.Loading -> Unit
                        }
                    }
                } else {
                    CustomView.ShowToast(context, activity?.getString(R.string.no_internet))
                }
                // Runs after every click that passes validation, including the no-internet case.
                // Validation failures return earlier and leave the keyboard open.
                hideKeyboard()
            }

            // Cancel resets the JWT token before closing, as both failure paths do.
            btnCancelWebinar.setOnClickListener {
                sharedPreferencesManager.setJwtToken("")
                dismiss()
            }
        }
    }

    /**
     * The substring test on "login" filters out other socket messages before JSON parsing.
     */
    private fun getLoginStatus(response: String) {
        if (response.contains("login")) {
            val jsonObject = JSONObject(response)
            val dataObject = jsonObject.optJSONObject("data")
            // A missing data object or message yields "", which never triggers the fetch.
            val message: String = dataObject?.optString("message") ?: ""
            Log.d(TAG, "Login response : $message")
            // The match is case-insensitive, so "authorized" in any case starts the stream-link
            // fetch.
            if (!TextUtils.isEmpty(message) && message.contains("Authorized", true)) {
                callFetchStreamLink()
            }
        }
    }

    /**
     * Inflates the layout without a parent and checks each required child in a fixed order.
     * missingId is updated before each lookup, so the exception names the first absent view. The
     * note, clear icon and container are only checked for presence and are not passed to the
     * binding.
     */
    override fun provideBinding(inflater: LayoutInflater): WebinarGuestNameBinding {
        val view = inflater.inflate(R.layout.dialog_webinar_guest_name, null, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = ViewIds.btn_cancel_webinar
        val btnCancelWebinar = ViewBindings.findChildViewById<Button>(view, ViewIds.btn_cancel_webinar)
        if (btnCancelWebinar != null) {
            missingId = ViewIds.btn_continue_webinar
            val btnContinueWebinar = ViewBindings.findChildViewById<Button>(view, ViewIds.btn_continue_webinar)
            if (btnContinueWebinar != null) {
                missingId = ViewIds.et_email_address
                val etEmailAddress = ViewBindings.findChildViewById<EditText>(view, ViewIds.et_email_address)
                if (etEmailAddress != null) {
                    missingId = ViewIds.et_last_name
                    val etLastName = ViewBindings.findChildViewById<EditText>(view, ViewIds.et_last_name)
                    if (etLastName != null) {
                        missingId = ViewIds.et_mobile_number
                        val etMobileNumber = ViewBindings.findChildViewById<EditText>(view, ViewIds.et_mobile_number)
                        if (etMobileNumber != null) {
                            missingId = ViewIds.et_webinar_name
                            val etWebinarName = ViewBindings.findChildViewById<EditText>(view, ViewIds.et_webinar_name)
                            if (etWebinarName != null) {
                                missingId = ViewIds.note
                                if (ViewBindings.findChildViewById<TextView>(view, ViewIds.note) != null) {
                                    missingId = ViewIds.viewDivider
                                    val viewDivider = ViewBindings.findChildViewById<View>(view, ViewIds.viewDivider)
                                    if (viewDivider != null) {
                                        missingId = ViewIds.webinar_guest_name_clear
                                        if (ViewBindings.findChildViewById<ImageView>(
                                                view,
                                                ViewIds.webinar_guest_name_clear
                                            ) != null
                                        ) {
                                            missingId = ViewIds.webinar_guest_name_container
                                            if (ViewBindings.findChildViewById<LinearLayout>(
                                                    view,
                                                    ViewIds.webinar_guest_name_container
                                                ) != null
                                            ) {
                                                // The root view is cast to RelativeLayout, so a
                                                // layout with another root type fails here with a
                                                // ClassCastException.
                                                return WebinarGuestNameBinding(
                                                    view as RelativeLayout,
                                                    btnCancelWebinar,
                                                    btnContinueWebinar,
                                                    etEmailAddress,
                                                    etLastName,
                                                    etMobileNumber,
                                                    etWebinarName,
                                                    viewDivider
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
        }
        // Turns the id of the first view not found into its resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
