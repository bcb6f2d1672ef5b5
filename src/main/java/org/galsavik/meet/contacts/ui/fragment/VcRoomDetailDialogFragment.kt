/*
 * Shows one video conference room, held in vCRoomModel, as a full-screen Compose dialog where the
 * user can star or unstar the room and start a call to it. Once the view exists, observeFavourite
 * seeds the favourite flag, and the header icon follows favouriteViewModel.isFavourite(). The add
 * and remove calls flip that flag on success. The meet button leads through
 * checkMeetingPermissions and the permission launcher or rationale dialog to startConference,
 * which fetches room details and hands them to onRoomDetailsSuccess to invite the room and start
 * the call. A single mProgressDialog is shared by every request as the loading indicator.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.shouldShowCallingPermissionsRationaleDialog
import org.galsavik.meet.common.extensions.showRequestPermissionRationaleDialog
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.common.utilities.VideoCallAdapter
import org.galsavik.meet.contacts.model.ContactInfoItems
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.ui.CallDetails
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPink
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.meeting.model.DynamicRoomDetailsRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.source.dto.RoomDetailsResponse
import org.galsavik.meet.profile.viewmodel.RoomDetailsViewModel
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.vcroom.VcRoomViewModel
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog

@AndroidEntryPoint
class VcRoomDetailDialogFragment : Hilt_VcRoomDetailDialogFragment() {

    /**
     * viewModels() scopes each view model to this fragment, so the favourite flag and request
     * state last only as long as this dialog.
     */
    private val roomDetailsViewModel: RoomDetailsViewModel by viewModels()
    private val vcRoomViewModel: VcRoomViewModel by viewModels()
    private val favouriteViewModel: FavouritesViewModel by viewModels()
    /**
     * Callers must assign this before the view is created, because observeFavourite reads its id
     * in onViewCreated. Its name labels the header and toasts, its ipaddress is shown and invited,
     * and addFavourite writes fav_id back into it.
     */
    var vCRoomModel: VideoConferenceRoomModel = VideoConferenceRoomModel()
    /**
     * Holds the one loader shared by all requests; showLoader leaves it alone while it is showing,
     * and hideLoader dismisses it but keeps the reference.
     */
    private var mProgressDialog: ProgressAnimDialog? = null


    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Set once the rationale dialog has been shown; after that,
     * showMicCamPermissionsRationaleDialog skips the dialog and goes straight to startConference.
     */
    private var isCamMicPermissionDialogDisabled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment applies its style when it builds
        // its dialog, which happens after this point.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks once for the current favourite state of vCRoomModel.id; the answer reaches the UI
        // through the isFavourite flow collected in LoadVcRoomDetails.
        observeFavourite()
    }

    @Composable
    override fun ComposeContentView() {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                LoadVcRoomDetails()
            }
        }
    }

    @Composable
    private fun LoadVcRoomDetails() {
        // Collecting with the lifecycle recomposes the header whenever setFavourite is called, so
        // the star icon switches after an add or remove succeeds without further code.
        val isFavourite = favouriteViewModel.isFavourite().collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            // The header takes 20% of the height. The coloured band stops 40dp above its bottom,
            // and the 80dp circle is aligned to the bottom centre, so the top 40dp of the circle
            // overlaps the band and the bottom 40dp sits on white.
            Box(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
            ) {
                Box(
                    modifier = Modifier
                        .padding(bottom = 40.dp)
                        .align(Alignment.TopCenter)
                        .fillMaxSize()
                        .background(
                            colorPrimaryVariant,
                            RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
                ) {
                    Box(modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(56.dp)) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_back_arrow_grey),
                            contentDescription = stringResource(id = R.string.back),
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .align(Alignment.CenterStart)

                                .clickable {
                                    dismiss()
                                }
                        )
                        Image(
                            painter = painterResource(id = if (isFavourite.value) R.drawable.ic_favourite
                            else R.drawable.ic_unfavourite),
                            contentDescription = stringResource(id = R.string.favourites),
                            modifier = Modifier
                                .padding(end = 30.dp)
                                .align(Alignment.CenterEnd)
                                .clickable {
                                    // Passes the flag as it is at click time, which decides
                                    // whether setUpClicks removes or adds the favourite.
                                    setUpClicks(isFavourite.value)
                                }
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .size(80.dp)
                        .background(
                            colorPink,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_icon_vc_big),
                        contentDescription = stringResource(id = R.string.vc_rooms),
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            }
            LoadVideoCallUi()
        }
    }

    @Composable
    private fun LoadVideoCallUi() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            // vCRoomModel is a plain property, not Compose state, so reassigning it after
            // composition does not by itself redraw the name or address.
            Text(
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                text = vCRoomModel.name,
                fontSize = 26.sp,
                color = Color.Black,
                style = AppTypography().caption
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorListDivider, RectangleShape)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_button_meet_enable),
                    contentDescription = stringResource(id = R.string.back),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp)
                        .clickable {
                            // Entry point of the call flow; every path from here that gets past
                            // the permission checks ends in startConference.
                            checkMeetingPermissions()
                        }
                )
            }
            // Shows the room's ipaddress next to the call icon, which is the same value callVCRoom
            // later sends as the invite target.
            CallDetails(
                ContactInfoItems(
                    R.drawable.ic_profile_call, vCRoomModel.ipaddress
                ), true, {}
            )
        }
    }

    /**
     * Sends the room id with the lowercase type "vc" and observes the result with the fragment as
     * owner. Loading shows a cancelable loader. Failure hides it and logs the error code. Success
     * refreshes the list, marks the room as a favourite, stores the returned favId and shows a
     * green toast.
     */
    private fun addFavourite() {
        val favouritesRequestModel = FavouritesRequestModel(vCRoomModel.id)
        favouriteViewModel.addToFavourites(TYPE.lowercase(), favouritesRequestModel).observe(this) {
            when (it) {
                is Result.Failure -> {
                    hideLoader()
                    diagnosticsRepository.trackEvent(
                        "VC Profile",
                        "VC Starred",
                        "failure",
                        "api_failure",
                        "/api/favourites/contact",
                        it.networkError.errorCode.toString(), emptyArray()
                    )
                }
                is Result.Loading -> {
                    showLoader(true)
                }

                is Result.Success -> {
                    hideLoader()
                    // The flag, the fav_id update and the toast depend on a non-null body, but the
                    // success diagnostic below is logged either way.
                    it.data?.let { data ->
                        refreshFavourites()
                        favouriteViewModel.setFavourite(true)
                        vCRoomModel.fav_id = data.favId
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            vCRoomModel.name + " " + getString(R.string.added_fav_msg),
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(
                                requireContext(), R.color.positive_green
                            )
                        )
                    }
                    diagnosticsRepository.trackEvent(
                        "VC Profile",
                        "VC Starred",
                        "succeeded",
                        "app_event",
                        "/api/favourites/contact",
                        "", emptyArray()
                    )
                }
            }
        }
    }

    /**
     * Removing needs the server-side favourite id, so it is looked up first by type and room id.
     * Null emissions are ignored, and each non-null id that the lookup emits starts a remove call.
     * Adding needs only the room id.
     */
    private fun setUpClicks(isFavourite: Boolean) {
        if (isFavourite) {
            favouriteViewModel.getFavouritesId("VC", vCRoomModel.id)
                .observe(viewLifecycleOwner) {
                    it?.let {
                        callRemoveFavouriteApi(it)
                    }
                }

        } else {
            addFavourite()
        }
    }

    /**
     * Only starts the check; nothing is returned here, and the result arrives through
     * isFavourite().
     */
    private fun observeFavourite() {
        favouriteViewModel.checkingIsFavourite("VC", vCRoomModel.id)
    }

    /**
     * Removes by favourite id rather than room id. On success it refreshes the list, clears the
     * flag, shows a toast in the negative colour and logs "succeeded". On failure it logs the
     * network error code through favouriteDiagnostic.
     */
    private fun callRemoveFavouriteApi(favouriteId: String) {
        val favouritesRequestModel = FavouritesRequestModel(favouriteId)
        favouriteViewModel.removeFromFavourites(TYPE.lowercase(), favouritesRequestModel)
            .observe(this) {
                when (it) {
                    is Result.Success -> {
                        hideLoader()
                        refreshFavourites()
                        favouriteViewModel.setFavourite(false)
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            vCRoomModel.name + " " + getString(R.string.favourite_removed),
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(
                                requireContext(), R.color.negative_toast_color
                            )
                        )
                        favouriteDiagnostic("succeeded", "app_event")

                    }
                    is Result.Loading -> {
                        showLoader(true)
                    }
                    is Result.Failure -> {
                        hideLoader()
                        favouriteDiagnostic(
                            "failure",
                            "api_failure",
                            it.networkError.errorCode.toString()
                        )
                    }
                }
            }
    }

    /**
     * The destructuring takes the first component of each model, named ipAddress here, so the list
     * keeps one address per model in the same order. The invite goes to the room id read from
     * shared preferences, with the four remaining arguments null. Only a failure is acted on, by
     * showing a toast; loading and success are ignored.
     */
    private fun callVCRoom(vcRoomModels: List<VideoConferenceRoomModel>) {
        val ipAddressList = ArrayList<String>()
        vcRoomModels.forEach { (ipAddress, _) -> ipAddressList.add(ipAddress) }
        vcRoomViewModel.inviteVc(
            ipAddressList,
            sharedPreferencesManager.getRoomId,
            null,
            null,
            null,
            null
        ).observe(
            viewLifecycleOwner
        ) { result ->
            if (result is Result.Failure) {
                ResultErrorHandler.showFailureToast(result, CustomView, requireContext())
            }
        }
    }

    private fun onRoomDetailsSuccess(liveRoomResponse: RoomDetailsResponse?) {
        var videoCallAdapter: VideoCallAdapter? = null
        // The adapter is built only when the host is an AppCompatActivity; otherwise it stays
        // null, the call start below is skipped by the safe call, and the invite is still sent.
        requireActivity().let { act ->

            if (act is AppCompatActivity) {
                videoCallAdapter =
                    VideoCallAdapter(
                        act, requireContext(), sharedPreferencesManager, socketApiAdapter
                    )
            }
        }

        liveRoomResponse?.let { live ->
            try {
                // Runs before callVCRoom, which reads getRoomId from the same
                // sharedPreferencesManager.
                PrefUtils.setCorpRoomValues(sharedPreferencesManager, live)

                // Missing ids and pins become empty strings, so the call start always receives
                // non-null values.
                val lorlaNiaId = live.lorlaniaId ?: ""
                val pin = live.vpin ?: ""
                val roomPin = live.roomPIN ?: ""

                // The invite list holds only this room, so one address is invited and one
                // participant is passed to the call start.
                var inviteableUsersList: ArrayList<VideoConferenceRoomModel> = arrayListOf()
                inviteableUsersList.add(vCRoomModel)
                if (inviteableUsersList.size > 0) {
                    callVCRoom(inviteableUsersList)
                }
                // The camera argument is whether camera permission is granted at this moment,
                // checked after any request or rationale step has finished.
                videoCallAdapter?.startCorporateVideoCall(
                    inviteableUsersList, arrayListOf(), lorlaNiaId, pin, roomPin,
                    PermissionUtil.checkPermissionForCamera(requireContext()), null
                )

            } catch (e: Exception) {
                // Any exception from storing values, inviting or starting the call is reported and
                // logged, but no toast is shown, so the user sees nothing happen.
                LorlaNiaExceptionHandler.handle(e)
                Log.e(TAG, "Exception: $e")
            }
        } ?: run {
            // A success carrying no body is treated as a failed fetch and gets the same message as
            // the failure branch in startConference.
            CustomView.ShowToast(requireContext(), getString(R.string.could_not_fetch_room_details))
        }


    }

    private fun checkMeetingPermissions() {
        // Runtime permissions exist only from API 23. Below that the conference starts directly;
        // above it, the code starts directly if already granted, shows the rationale if the system
        // asks for one, and otherwise requests the permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.checkPermissionForCorporateUsers(activity)) {
                startConference()

            } else if (shouldShowCallingPermissionsRationaleDialog()) {
                showMicCamPermissionsRationaleDialog()
            } else {
                // Camera, microphone and phone state are requested together; the answer is handled
                // by requestCameraMicPermissionLauncher.
                requestCameraMicPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                    )
                )
            }
        } else {
            startConference()
        }
    }

    private fun showMicCamPermissionsRationaleDialog() {
        // Does nothing if the fragment has no activity. Otherwise it starts the conference both on
        // the first call, through the dialog callback, and on every later call, directly.
        this.activity?.let { activity ->
            if (isCamMicPermissionDialogDisabled) startConference() else {
                isCamMicPermissionDialogDisabled = true
                activity.showRequestPermissionRationaleDialog(R.string.calling_permission) {
                    startConference()
                }
            }
        }
    }

    /**
     * registerForActivityResult has to run while the fragment is being constructed, which is why
     * this is a field initialiser and not inside checkMeetingPermissions. For example,
     * {CAMERA=true, RECORD_AUDIO=false, READ_PHONE_STATE=true} stops at RECORD_AUDIO and goes to
     * the rationale path, while an all-true map starts the conference.
     */
    private val requestCameraMicPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionResult ->
        if (permissionResult.isNotEmpty()) {
            for (isGranted in permissionResult.values) {
                if (!isGranted) {
                    showMicCamPermissionsRationaleDialog()
                    return@registerForActivityResult
                }
            }
            startConference()
        } else {
            // An empty result map, as when the request is interrupted, also starts the conference.
            startConference()
        }
    }

    fun startConference() {
        // A web-only meeting setup is checked first and redirects out before any connectivity
        // check or request.
        if (RedirectMeetingToWebDialog.isMeetingWebOnlySupported(sharedPreferencesManager)) {
            RedirectMeetingToWebDialog.redirectToWebDialogForOutGoingCallDialog(requireContext())
        } else if (HelperUtility.internetCheck(requireContext())) {
            // Shows a non-cancelable loader before the request. When Loading arrives,
            // showLoader(true) returns early because a loader is already showing, so the loader
            // stays non-cancelable for this request.
            showLoader(false)
            val roomRequest = DynamicRoomDetailsRequest(false)
            roomDetailsViewModel.getRoomDetails(roomRequest).observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Loading -> {
                        showLoader(true)
                    }
                    is Result.Failure -> {
                        hideLoader()
                        val errorCode = it.networkError.errorCode
                        CustomView.ShowToast(
                            requireContext(), getString(R.string.could_not_fetch_room_details)
                        )
                        diagnosticsRepository.trackEvent(
                            "VC Profile",
                            "VC Video Call",
                            "failure",
                            "api_failure",
                            "/api/getroom",
                            errorCode.toString(), emptyArray()
                        )
                    }

                    is Result.Success -> {
                        // The loader is hidden before onRoomDetailsSuccess so it does not stay on
                        // screen while the call is being started.
                        hideLoader()
                        onRoomDetailsSuccess(it.data)
                        diagnosticsRepository.trackEvent(
                            "VC Profile",
                            "VC Video Call",
                            "succeeded",
                            "app_event",
                            "/api/getroom",
                            "", emptyArray()
                        )
                    }

                }
            }

        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    fun showLoader(cancelable: Boolean) {
        // requireContext throws once the fragment is detached, and that exception is handled here
        // instead of crashing a late result callback.
        try {
            // Returning while a loader is showing keeps one dialog on screen and keeps the
            // cancelable flag it was first shown with.
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    return
                }
            }
            mProgressDialog = ProgressAnimDialog.show(
                requireContext(), getString(R.string.loading), cancelable, this
            )
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }


    }

    /**
     * Only a showing dialog is dismissed; the reference is kept, and the next showLoader call
     * replaces it because it is no longer showing.
     */
    fun hideLoader() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    private fun refreshFavourites() {
        // Only triggers the refresh; the result itself is not used here
        favouriteViewModel.refreshFavourites("").observe(this) { }
    }

    /**
     * Used only for unstarring; the endpoint becomes "/api/favourites/vc", while addFavourite logs
     * "/api/favourites/contact". The error code defaults to empty for success events.
     */
    private fun favouriteDiagnostic(status: String, type: String, errorCode: String = "") {
        diagnosticsRepository.trackEvent(
            "VC Profile",
            "VC Unstarred",
            status,
            type,
            "/api/favourites/${TYPE.lowercase()}",
            errorCode, emptyArray()
        )
    }

    companion object {
        private const val TAG = "VcRoomDetailDialogFragment"
        /**
         * Sent to the favourites API lowercased as "vc"; the favourite lookups in setUpClicks and
         * observeFavourite pass the same "VC" as a literal.
         */
        private const val TYPE = "VC"
    }
}
