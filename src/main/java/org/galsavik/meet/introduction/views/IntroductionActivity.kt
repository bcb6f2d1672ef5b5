/*
 * Runs the pre-login introduction screen. It builds a paging carousel from title, subtitle and
 * image lists kept in shared preferences, and routes its buttons to the join, settings, sign-in
 * and sign-up flows. Screen state lives in IntroductionScreenViewModel as one ui state object,
 * which every helper copies and pushes back through updateIntroductionValues. On first composition
 * the intent extras are read first, then the carousel data and button visibility are set, then
 * guest join details are fetched for the intent's meeting id, and later steps depend on the
 * earlier ones. It also shows the deleted-account, session-expired and feedback dialogs, requests
 * notification permission, and hands off to an ongoing conference on resume.
 */
package org.galsavik.meet.introduction.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment
import org.galsavik.meet.authentication.view.activity.SignupActivity
import org.galsavik.meet.chat.data.ChatRepo
import org.galsavik.meet.chat.data.ChatRepositoryImpl
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.launchSessionsScreen
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.showDialogFragment
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.dialog.GuestRewardsDialogFragment
import org.galsavik.meet.introduction.compose.listener.IntroductionScreenListener
import org.galsavik.meet.introduction.compose.screen.LaunchIntroductionScreen
import org.galsavik.meet.introduction.model.IntroductionScreenUiState
import org.galsavik.meet.introduction.viewmodel.IntroductionScreenViewModel
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.CustomDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioCustomDialog
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.ShowSessions
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.virtualbackgroundimages.VBAddDefaultImagesUtil
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog
import org.galsavik.meet.webinar.model.GuestJoinModel
import org.galsavik.meet.webinar.viewmodel.StreamGuestViewModel

/**
 * sharedPreferencesManager, Content and onEventReceived are not declared here and come from the
 * superclass chain.
 */
@AndroidEntryPoint
class IntroductionActivity : Hilt_IntroductionActivity() {

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var webSocketManager: WebSocketManager

    /**
     * Assigned only in onStart, so calling requestNotificationPermission before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestNotificationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Filled by getData and indexed by the pager's current page in getTitleAndSubTitleText.
     */
    private val titleList = ArrayList<String>()
    private val subTextList = ArrayList<String>()
    /**
     * Unlike the two lists above, this one is cleared before refilling in getData, and the same
     * instance is handed to the ui state.
     */
    private val imagesUrlList = ArrayList<String>()

    /**
     * Set from the "isFromOTPforSignUp" extra; when true, loadUI opens sign-up right away.
     */
    private var isFromLogin = false
    /**
     * mMeetingId and mHash come from the "meetingId" and "hash" extras in runInBackground, may
     * become null there, and are passed to the guest name dialog.
     */
    private var mMeetingId: String? = ""
    private var mHash: String? = ""
    // The meeting id whose join details were asked for: Content calls getJoinDetails each time it enters composition.
    private var joinDetailsMeetingId: String? = null
    private val streamGuestViewModel: StreamGuestViewModel by viewModels()
    private val introductionScreenViewModel: IntroductionScreenViewModel by viewModels()
    /**
     * Built in runInBackground only to clear stored conversation data.
     */
    private var chatRepository: ChatRepo? = null

    companion object {
        const val TAG = "IntroductionActivity"
    }

    /**
     * show session expired message
     */
    private fun checkForSessionExpired() {
        // The flag is reset before the dialog is built, so each expiry shows the dialog once.
        if (sharedPreferencesManager.getHasSessionExpired()) {
            val forceLogoutMessage = intent?.getStringExtra("force_logout_message") ?: ""
            sharedPreferencesManager.setHasSessionExpired(false)
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, id ->
                    dismissSessionExpiredDialog(dialog, id)
                }
            // With no "force_logout_message" extra the generic title and message are used;
            // otherwise the given message is shown with no title.
            if (forceLogoutMessage.isEmpty()) {
                dialogBuilder.setMessage(R.string.session_expiry_message)
                dialogBuilder.setTitle(R.string.session_expiry_title)
            } else {
                dialogBuilder.setMessage(forceLogoutMessage)
            }
            dialogBuilder.show()
        }
    }

    @Composable
    override fun Content() {
        val accountDeletedLiveData = DashboardTabsRefreshStatus.getInstance().accountDeletedMutableLiveData
        val isAccountDeleted = accountDeletedLiveData.observeAsState()
        var showDeletedAccountDialog by remember { mutableStateOf(false) }
        // Reads the deleted-account value once, when this effect starts, so at most one of the two
        // dialogs is opened from here.
        LaunchedEffect(Unit ) {
            if (isAccountDeleted.value == true) {
                showDeletedAccountDialog = true
            } else {
                checkForSessionExpired()
            }
        }
        if (showDeletedAccountDialog) {
            // Confirm resets the shared deleted flag to false and wipes all shared preferences;
            // dismiss does nothing, so only confirm closes the dialog.
            JioCustomDialog(CustomDialog(stringResource(R.string.delete_account),
                stringResource(R.string.deleted_account_description),
                stringResource(R.string.sso_button_ok)), onConfirm = {
                DashboardTabsRefreshStatus.getInstance().accountDeletedMutableLiveData.postValue(false)
                sharedPreferencesManager.clearSharedPref()
                showDeletedAccountDialog = false
            }, onDismiss = {
            })
        }
        val uiState = introductionScreenViewModel.introductionScreenUiStateFlow
        // The no-network layout is shown exactly while the network is reported unavailable.
        // Runs once, in the first composition, so the carousel's data is there before the screen
        // below first reads it.
        remember {
            // The observer is bound to this activity's lifecycle and copies the latest ui state on
            // every network change.
            connectivityManager.isNetworkAvailable.observe(this@IntroductionActivity) { isNetworkAvailable ->
                introductionScreenViewModel.updateIntroductionValues(
                    uiState.value.copy(isReconnectingTextVisible = !isNetworkAvailable)
                )
            }
            runInBackground()
            loadUI()
            getJoinDetails()
        }
        // Shows any requested feedback dialog, applies the device language, and opens pre-login
        // settings when "isLanguageChange" is true.
        LaunchedEffect(Unit) {
            lifecycleScope.launch(Dispatchers.Main) {
                triggerFeedback(intent)
                LocaleManager.setDeviceLanguage(sharedPreferencesManager, this@IntroductionActivity)
                if (intent.getBooleanExtra("isLanguageChange", false)) {
                    PreLoginSettingsDialogFragment().show(supportFragmentManager, "PreLoginSettingsDialogFragment")
                }
            }
        }

        LaunchedEffect(Unit) {
            // Asks only when notification permission is missing; the launcher's callback ignores
            // the result.
            if (!with(PermissionUtil) { this@IntroductionActivity.hasNotificationPermissions() }) {
                requestNotificationPermission()
            }
        }

        // Both text getters also push the current page's texts into the ui state as a side effect,
        // through getTitleAndSubTitleText.
        LaunchIntroductionScreen(uiState.collectAsStateWithLifecycle().value, object : IntroductionScreenListener {
                override fun getSubTitleTextForCurrentPage(pagerState: PagerState) = getTitleAndSubTitleText(uiState.value, pagerState).second

                override fun getTitleTextForCurrentPage(pagerState: PagerState) = getTitleAndSubTitleText(uiState.value, pagerState).first

                override fun onJoinMeetingButtonClicked() {
                    userJoinAMeeting()
                }

                override fun onSettingIconClicked() {
                    userSettingIconClicked()
                }

                override fun onSignInClicked() {
                    userSignIn()
                }

                override fun onSignUpClicked() {
                    userSignUp()
                }

            })
    }

    private fun getData() {
        // The results are cast to MutableList, so a getter returning another type would throw
        // here.
        val titleTextList = (sharedPreferencesManager.getGetTitleTextList()) as MutableList<String>
        val subTextList = (sharedPreferencesManager.getGetSubTextList()) as MutableList<String>
        val imagesUrlList = (sharedPreferencesManager.getGetImagesUrlList()) as MutableList<String>
        if (!titleTextList.isNullOrEmpty())
            titleList.addAll(titleTextList)
        if (!subTextList.isNullOrEmpty())
            this.subTextList.addAll(subTextList)
        if (!imagesUrlList.isNullOrEmpty()) {
            this.imagesUrlList.apply {
                clear()
                addAll(imagesUrlList)
            }
        }
        // The page count follows the title list, not the images: 3 titles and 2 image urls give
        // viewPagerTotalCount 3.
        introductionScreenViewModel.updateIntroductionValues(introductionScreenViewModel.introductionScreenUiStateFlow.value.copy(viewPagerImagesUrlList = this.imagesUrlList, viewPagerTotalCount = titleTextList.size))
    }

    private fun getJoinDetails() {
        // Guest join details are fetched only when a meeting id came in the intent, once for it.
        if (!mMeetingId.isNullOrBlank() && mMeetingId != joinDetailsMeetingId) {
            joinDetailsMeetingId = mMeetingId
            val guestToken = streamGuestViewModel.getJoinDetail(mMeetingId)
            // The observer stays attached for the activity's lifetime and handles each emitted
            // result; Loading is ignored.
            guestToken.observe(this) { result ->
                when (result) {
                    is Result.Failure -> {
                        CustomView.ShowToast(this@IntroductionActivity, result.networkError.errorMessage)
                    }

                    is Result.Success -> {
                        val data: GuestJoinModel? = result.data
                        // Only an explicit guestallowed of true opens the name dialog; false, null
                        // or missing data shows the login-required toast.
                        if (data != null && data.guestallowed == true) {
                            val dialog = WebinarGuestNameDialog()
                            // Pass data to the dialog
                            val bundle = Bundle()
                            bundle.putString("meetingId", mMeetingId)
                            bundle.putString("hash", mHash)
                            dialog.arguments = bundle
                            dialog.show(supportFragmentManager, "WebinarGuestNameDialog")
                        } else {
                            CustomView.ShowToast(this@IntroductionActivity, getString(R.string.login_to_join_webinar))
                        }
                    }

                    is Result.Loading -> {}

                }
            }
        }
    }

    private fun getTitleAndSubTitleText(
        uiStateItem: IntroductionScreenUiState, pagerState: PagerState,
    ): Pair<String, String> {
        // getOrNull guards pages past the list end: on page 4 with three titles the text is "" and
        // its visible flag becomes false.
        val titleText = titleList.getOrNull(pagerState.currentPage) ?: ""
        val subText = subTextList.getOrNull(pagerState.currentPage) ?: ""
        // Runs on every call from the listener, so reading a page's text also updates the shared
        // ui state.
        introductionScreenViewModel.updateIntroductionValues(
            uiStateItem.copy(
                introHeadingBottoms = titleText,
                isIntroHeadingBottomsVisible = titleText.isNotEmpty(),
                subTextBottoms = subText,
                isSubTextBottomsVisible = subText.isNotEmpty()
            )
        )
        // first is the title and second the subtitle, matching how the listener picks them.
        return Pair(titleText, subText)
    }

    private fun isAnyOngoingConferenceExists(): Boolean {
        return MainApplication.instance().isAnyOngoingConferenceExists()
    }

    private fun loadUI() {
        getData()
        manageSignUpVisibility()
        // Runs after getData and manageSignUpVisibility, so the carousel state is set before
        // sign-up opens.
        if (isFromLogin) {
            userSignUp()
        }
        // Drops any open socket connection while the user is on this pre-login screen.
        if (webSocketManager.isConnected()) {
            webSocketManager.closeSocket()
        }
    }

    private fun dismissSessionExpiredDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    private fun manageSignUpVisibility() {
        // The sign-up link, join button and settings icon each follow the tenant configuration
        // flags.
        introductionScreenViewModel.updateIntroductionValues(introductionScreenViewModel.introductionScreenUiStateFlow.value.copy(isSignUpTextVisible = TenantConfig.tenantConfig.signUp.enabled, isJoinMeetingButtonVisible = TenantConfig.tenantConfig.onBoarding.joinMeetingEnable
            , isSettingIconVisible = TenantConfig.tenantConfig.onBoarding.settingEnable))
    }


    /**
     * finish removes this screen after handing off to the running conference.
     */
    private fun redirectToActiveCall() {
        CustomView.ShowToast(this, getString(R.string.ongoing_call))
        Conference.openExistingConference(this)
        finish()
    }
    private fun requestNotificationPermission() {
        requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

    }

    private fun runInBackground() {
        // Extras are read on the calling thread before the background work starts; getJoinDetails
        // relies on mMeetingId being set here.
        if (intent != null) {
            isFromLogin = intent.getBooleanExtra("isFromOTPforSignUp", false)
            mMeetingId = intent.getStringExtra("meetingId")
            mHash = intent.getStringExtra("hash")
        }
        // On the Default dispatcher this adds the default virtual background images, forces the
        // custom video layout when the tenant disables the new layout, locks phones to portrait
        // and clears the guest token.
        lifecycleScope.launch(Dispatchers.Default) {
            VBAddDefaultImagesUtil.addVBImages(sharedPreferencesManager, this@IntroductionActivity)
            if (!TenantConfig.tenantConfig.setting.canShowNewMeetingLayout) {
                sharedPreferencesManager.setIsCustomVideoLayout(true)
            }
            if (!resources.getBoolean(R.bool.isTablet)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            sharedPreferencesManager.clearGuestToken()
        }
        // Unlike the block above, the chat data is cleared on the calling thread.
        val dao = MainApplication.instance().appDatabase.conversationsDao()
        chatRepository = ChatRepositoryImpl(dao)
        chatRepository?.clearAllData()
    }

    private fun showSession() {
        val isSessionEnabled = intent?.getBooleanExtra("isSessionEnabled", false)
        val parentMeetingId = intent?.getStringExtra("sessionParentMeetingId")
        // Opens the sessions screen for the parent meeting only when the "isSessionEnabled" extra
        // is true.
        if (isSessionEnabled == true) launchSessionsScreen(this, false, parentMeetingId, true)
    }

    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        // Apart from the base handling, only ShowSessions events are acted on.
        when (event) {
            is ShowSessions -> {
                showSession()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is checked only for feedback extras here.
        lifecycleScope.launch(Dispatchers.Main) {
            triggerFeedback(intent)
        }
    }

    private fun trackEventValues(eventName: String) {
        // The category, status and type are fixed, so events differ only by eventName; the
        // remaining arguments are empty strings.
        diagnosticsRepository.trackEvent(
            "Introduction",
            eventName,
            "succeeded",
            "app_event",
            "", "", arrayOf("")
        )
    }

    fun triggerFeedback(intent: Intent?) {
        // Needs "can_ask_feedback" true; the meeting id, token and user id may each be null in the
        // bundle.
        if (intent != null && intent.getBooleanExtra("can_ask_feedback", false)) {
            val arguments = bundleOf(
                "meeting_id" to intent.getStringExtra("meeting_id"),
                "token" to intent.getStringExtra("token"),
                "user_id" to intent.getStringExtra("user_id")
            )
            showDialogFragment(GuestRewardsDialogFragment(), arguments, "GuestFeedback", true)
        }
    }

    /*Click Event*/
    private fun userJoinAMeeting() {
        // Resets the stored add-to-meeting hash to empty before leaving, as the settings and
        // sign-up paths also do.
        sharedPreferencesManager.setAddToMeetingHash("")
        trackEventValues("join as a guest")
       openActivity(JoinMeetingNewActivity::class.java, null, null, null, true)
    }


    /*Click Event*/
    private fun userSettingIconClicked() {
        sharedPreferencesManager.setAddToMeetingHash("")
        trackEventValues("pre-login_settings")
        PreLoginSettingsDialogFragment().show(
            supportFragmentManager,
            "PreLoginSettingsDialogFragment"
        )
    }

    /*Click Event*/
    private fun userSignIn() {
        trackEventValues("sign_in clicked")
        // Sign-in is the only one of these click paths that does not reset the add-to-meeting
        // hash.
        openActivity(OTPLoginActivity::class.java, null, null, null, true)
    }

    /*Click Event
    * open Sign Up page*/
    private fun userSignUp() {
        sharedPreferencesManager.setAddToMeetingHash("")
        trackEventValues("sign_up clicked")
        // Sign-up always opens with an empty invite code from this screen.
        val bundle = bundleOf("invite_code" to "")
        openActivity(SignupActivity::class.java, bundle, null, null, true)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning here while a call is live goes straight back to
        // the call.
        if (isAnyOngoingConferenceExists()) {
            redirectToActiveCall()
        }
    }

    override fun onStart() {
        super.onStart()
        // The connection observer is registered on every start; the permission launcher is
        // registered here too.
        connectivityManager.registerConnectionObserver(this)
        requestNotificationPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {}
    }
}
