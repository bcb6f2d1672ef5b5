/*
 * A dialog lets the user type an IP address and dial a VC room out to it. During onCreate it loads
 * a private-IP list from a bundled asset into mLocalIPList and asks the server for the tenant's
 * allowed list, which arrives later in mIPList. The "start call" action checks the IP, then
 * camera, microphone and phone-state permissions, then the configured IP bounds. After that it
 * fetches room details, stores the room pins and calls inviteVc. When the invite succeeds, the
 * dialog either runs onDialOutConnected or starts the corporate video call, depending on
 * isFromContactInvite. enteredIpAddress is the shared state, written by the text field and read at
 * every later step.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import javax.inject.Inject
import okhttp3.ResponseBody
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.fragments.ConferenceNavigator
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.extensions.shouldShowCallingPermissionsRationaleDialog
import org.galsavik.meet.common.extensions.showRequestPermissionRationaleDialog
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.view.viewmodel.VCViewModel
import org.galsavik.meet.contacts.model.PrivateIPModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.util.ResponseParsingUtility
import org.galsavik.meet.vcroom.VcRoomViewModel

@AndroidEntryPoint
class DialOutVCRoomDialogFragment : Hilt_DialOutVCRoomDialogFragment() {

    companion object {
        const val TAG = "DialOutVCRoomDialogFragment"
    }

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var conferenceNavigator: ConferenceNavigator

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    var isFromContactInvite: Boolean = false
    /**
     * Filled once in onCreate from the asset; HelperUtility.getIpValid checks the entered address
     * against it in startConference.
     */
    private var mLocalIPList: List<List<String>>? = null
    /**
     * Starts empty and is replaced only when the tenant IP config succeeds; while it stays empty,
     * startConference stops at the "private IP not allowed" toast.
     */
    private var mIPList: List<List<String>> = mutableListOf()
    private val vcRoomViewModel: VcRoomViewModel by viewModels()
    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()
    private val vcViewModel: VCViewModel by viewModels()
    var invitedRoomId: String? = null
    /**
     * Kept in step with the text field on every edit. Because the field's first value is read from
     * here, a value set before composition shows up prefilled.
     */
    internal var enteredIpAddress: String = ""
    private var roomPin: String? = null
    /**
     * Only called on the contact-invite path, after inviteVc succeeds; the default does nothing.
     */
    var onDialOutConnected: () -> Unit = {}
    private var lorlaniaId: String? = null
    private var vPin: String? = null
    /**
     * Becomes true after the rationale dialog has been shown once. From then on,
     * showMicCamPermissionsRationaleDialog goes straight to startConference.
     */
    private var isCamMicPermissionDialogDisabled = false
    private var ipValid = false

    @Composable
    override fun ComposeContentView() {
        Extensions.disableScreenShot(dialog?.window)
        AppTheme {
            setHeaderToolBar()
        }
    }

    @Composable
    private fun setHeaderToolBar() {
        val context = LocalContext.current
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Back dismisses the dialog, and the action item starts the whole dial-out chain
            // through loadUI.
            JioTopBar(
                title = context.getString(R.string.dial_out_to_vc_room),
                textStyle = AppTypography().h7,
                navigationBackClick = { dismiss() },
                actionItemTitle = context.getString(R.string.start_call),
                actionItemClick = { loadUI() }
            )
            LoadDailOutView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        val tokenFile = getDataFromAssets()
        // getDataFromAssets returns null on any read or parse error, and the !! then throws, so
        // the asset must exist and parse. The tenant request below is sent only after that
        // succeeds.
        mLocalIPList = tokenFile!!.allowedPrivateIps
        getIpConfig()
    }

    @Composable
    private fun LoadDailOutView(manager: FocusManager = LocalFocusManager.current) {
        val context = LocalContext.current
        val selText = remember { mutableStateOf(TextFieldValue(enteredIpAddress, TextRange(enteredIpAddress.length))) }

        Text(
            modifier = Modifier.padding(start = 36.dp, top = 40.dp, bottom = 9.dp),
            text = context.getString(R.string.type_of_vc_room),
            color = Color.Black,
            fontSize = 18.sp,
            style = AppTypography().caption,
        )

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 37.dp, end = 30.dp)
            .background(Color.White, RectangleShape)){
            // Both the Compose state and enteredIpAddress are updated, so the later non-Compose
            // steps read the latest text.
            TextField(value = selText.value, onValueChange = { newValue ->
                selText.value = newValue
                enteredIpAddress = newValue.text
            }, Modifier
                .clearFocusOnKeyboardDismiss(manager)
                .background(Color.White)
                .fillMaxWidth(), label = { Text(text = context.getString(R.string.ip_address)) })
        }
        // Set on every composition of this view. No selector is shown here, so the position passed
        // to the navigator is always 0.
        vcRoomViewModel.selectedPosition = 0
        vcRoomViewModel.selectedText = "SIP"
    }

    @Composable
    fun DialOutRadioGroup(mItems: List<String>, selected: String, setSelected:(String)->Unit) {
        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(start = 34.dp, bottom = 30.dp), horizontalArrangement = Arrangement.Start) {
            mItems.forEach { item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = selected == item,
                        onClick = { setSelected(item) },
                        enabled = true,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorSecondary
                        )
                    )
                    Text(
                        text = item,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
        }
    }

    private fun loadUI() {
        // The raw text is checked here before any permission prompt; startConference checks the
        // trimmed text again.
        ipValid = ValidationExtensions.isValidIPAddress(enteredIpAddress)
        if (ipValid) {
            checkMeetingPermissions()
        } else {
            CustomView.ShowToast(requireContext(), getString(R.string.valid_ip_address))
        }
    }

    /**
     * A null response is ignored. Otherwise the room values are saved, and each of lorlaniaId,
     * vPin and roomPin is overwritten only when the response has it, so earlier values survive
     * null fields. Exceptions from saving or from starting the invite are passed to the handler
     * and logged, and the call is not retried.
     */
    private fun onRoomDetailsSuccess(response: RoomDetailsResponse?) {
        Log.d(TAG, "getRoomDetails response: ")
        if (response == null)
            return
        try {
            PrefUtils.setCorpRoomValues(sharedPreferencesManager, response)
            if (response.lorlaniaId != null)
                lorlaniaId = response.lorlaniaId
            if (response.vpin != null)
                vPin = response.vpin
            if (response.roomPIN != null)
                roomPin = response.roomPIN
            callVCRoomManually()
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
            Log.e(TAG, "Exception: $e")
        }
    }

    private fun callVCRoomManually() {
        // The room id comes from invitedRoomId on the contact-invite path and from the stored room
        // id otherwise; the typed IP is passed last. Each call adds a new observer owned by this
        // fragment.
        val liveData: LiveData<Result<ResponseBody>> = vcRoomViewModel.inviteVc(
            null,
            if (isFromContactInvite) invitedRoomId else {sharedPreferencesManager.getRoomId },
            null,
            null,
            null,
            enteredIpAddress
        )
        liveData.observe(this) { callVCResponse ->
            if (callVCResponse != null) {
                // Loading does nothing. Failures go to the shared error helper, and success logs
                // an analytics event before the call starts.
                when (callVCResponse) {
                    is Result.Success -> {
                        diagnosticsRepository.trackEvent(
                            "Contacts",
                            "Dial out to VC Room",
                            "succeeded",
                            "app_event",
                            "/api/getroom", "", emptyArray()
                        )
                        startCorporateVideoCall()
                    }
                    is Result.Failure -> {
                        failureErrorMessageAndLog(callVCResponse, requireContext())
                    }
                    is Result.Loading -> {}
                }
            }
        }
    }

    private fun startCorporateVideoCall() {
        // The contact-invite path hands control to the callback. The other path skips navigation
        // if the fragment is detached and turns a null roomPin into an empty string.
        if (isFromContactInvite){
            onDialOutConnected()
        }else{
            if (!this.isDetached) {
                conferenceNavigator.startCorporateVideoCall(enteredIpAddress, vPin, lorlaniaId,socketApiAdapter, vcRoomViewModel.selectedPosition,roomPin ?: "")
            }
        }
    }

    private fun checkMeetingPermissions() {
        // Below Android M, permissions are granted at install time, so the conference starts
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.checkPermissionForCorporateUsers(activity)) {
                startConference()
            } else {
                // If the system says a rationale should be shown, the dialog appears first;
                // otherwise all three permissions are requested at once.
                if (shouldShowCallingPermissionsRationaleDialog()) {
                    showMicCamPermissionsRationaleDialog()
                } else {
                    requestCameraMicPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    )
                }
            }
        } else {
            startConference()
        }
    }

    /**
     * Registering while the property initialises meets the Activity Result API rule that a
     * launcher must be registered before the fragment is started. all returns true on an empty
     * result map, so an empty result also starts the conference; any denial goes to the rationale
     * path.
     */
    private var requestCameraMicPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            // Permission granted
            startConference()
        } else {
            // Permission denied
            showMicCamPermissionsRationaleDialog()
        }
    }

    private fun showMicCamPermissionsRationaleDialog() {
        // Nothing happens when the fragment has no activity. The flag is set before the dialog is
        // shown, so a second denial skips the dialog and calls startConference directly.
        activity?.let { activity ->
            if (isCamMicPermissionDialogDisabled) {
                // Rationale was already shown once, continue without asking again
                startConference()
            } else {
                isCamMicPermissionDialogDisabled = true
                activity.showRequestPermissionRationaleDialog(R.string.calling_permission) {
                    startConference()
                }
            }
        }
    }

    private fun startConference() {
        // Without internet, only the network-error toast is shown.
        if (HelperUtility.internetCheck(requireContext())) {
            // Characters at or below a space, such as spaces, tabs and newlines, are trimmed from
            // both ends before parsing.
            val ip = enteredIpAddress.trim { it <= ' ' }
            var ipAddress: Long = 0
            var startIp: Long = 0
            var endIp: Long = 0

            // The three values are converted in order, and the first failure leaves the ones not
            // yet converted at 0. For example, if the maximum limit fails to parse, endIp stays 0
            // and the range check below rejects every address.
            try {
                ipAddress = HelperUtility.ipToLong(InetAddress.getByName(ip))
                endIp =
                    HelperUtility.ipToLong(InetAddress.getByName(sharedPreferencesManager.getIpMaxLimit))
                startIp =
                    HelperUtility.ipToLong(InetAddress.getByName(sharedPreferencesManager.getIpMinimumRestricted))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (ValidationExtensions.isValidIPAddress(ip)) {
                    // Entered address must lie above the restricted minimum and below the maximum limit
                    val startIpVal = startIp + 1
                    // The accepted range is exclusive at both ends. If startIp is 100 and endIp is
                    // 200, addresses from 101 to 199 pass; 100 and 200 get the invalid-address
                    // toast.
                    if (startIpVal <= ipAddress && ipAddress < endIp) {
                        if (HelperUtility.getIpValid(mLocalIPList, ip)) {
                            // An empty tenant list blocks dialing, so the tenant IP config must
                            // have succeeded before the user starts a call.
                            if (HelperUtility.isNullOrEmpty(mIPList)) {
                                CustomView.ShowShortToast(
                                    requireContext(),
                                    getString(R.string.private_ip_not_allowed)
                                )
                            } else {
                                val roomDetailsRequest = DynamicRoomDetailsRequest(false)
                                val roomDetailsResponse = roomDetailsViewModel.getRoomDetails(roomDetailsRequest)
                                // Every press of start call adds another observer on a new
                                // LiveData, owned by this fragment.
                                roomDetailsResponse.observe(this) { response: Result<RoomDetailsResponse>? ->
                                    when (response) {
                                        is Result.Failure -> {
                                            // Only a 403 failure is reported to the user; other
                                            // failure codes are dropped without a message.
                                            when (response.networkError.errorCode) {
                                                403 -> {
                                                    failureErrorMessageAndLog(response, requireContext())
                                                }
                                            }
                                        }
                                        is Result.Success -> {
                                            onRoomDetailsSuccess(response.data)
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        } else {
                            CustomView.ShowShortToast(
                                requireContext(),
                                getString(R.string.invalid_ip_address)
                            )
                        }
                    } else {
                        CustomView.ShowShortToast(requireContext(), getString(R.string.invalid_ip_address))
                    }
                } else {
                    CustomView.ShowShortToast(requireContext(), getString(R.string.valid_ip_address))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    /**
     * Reads the asset line by line, adding a newline after each line, and parses the whole text.
     * Any exception leaves the result null. The reader is closed in finally, and a failure to
     * close is logged instead of thrown.
     */
    private fun getDataFromAssets(): PrivateIPModel? {
        var privateIPModel: PrivateIPModel? = null
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(
                InputStreamReader(
                    requireActivity().assets.open("private_range_ip.json")
                )
            )
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line).append('\n')
            }
            privateIPModel =
                ResponseParsingUtility.INSTANCE.parsePrivateIPModel(stringBuilder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader?.close()
            } catch (error: IOException) {
                Logger.error(TAG, error.message, error)
            }
        }

        return privateIPModel
    }

    private fun getIpConfig() {
        // The result arrives asynchronously, so a call can be attempted before mIPList is filled.
        val ipConfigResponse: LiveData<Result<PrivateIPModel>> =
            vcViewModel.getTenantIpConfig()
        // The fragment is the lifecycle owner here, so this observer is removed when this dialog
        // is destroyed.
        ipConfigResponse.observe(this) { response ->
            when (response) {
                is Result.Success -> {
                    val data = response.data
                    if (data != null) {
                        // Success with null data keeps the earlier list.
                        mIPList = data.allowedPrivateIps
                    }
                }
                is Result.Failure -> {
                    // A 403 logs the user out with the server's message, and 502 or 503 shows a
                    // server-down toast. Any other failure is only logged, which leaves mIPList as
                    // it was.
                    if (response.networkError.errorCode == 403) {
                        logout(sharedPreferencesManager, message = response.networkError.errorMessage, showMessage = true)
                    } else if (response.networkError.errorCode == 502 || response.networkError.errorCode == 503){
                        CustomView.ShowShortToast(
                            requireContext(),
                            getString(R.string.server_down)
                        )
                    } else {
                        val message = "Failed to fetch IpConfig "
                        Log.e(
                            TAG,
                            message + " : " + response.networkError.errorMessage
                        )
                    }
                }
                is Result.Loading -> {}
            }
        }
    }

}
