/*
 * Shows the pre-login settings dialog. Its Compose screen lists setting entries as localized
 * strings, and each tap opens a child dialog, runs an update check, shows a share chooser or opens
 * the store page. On first composition, loadUI gives the view model the version name and
 * visibility flags, tracks a screen view, rebuilds the cached entry list and installs a Back key
 * listener; the composable reads its UI state from the view model and receives that list. A tap
 * comes back through the listener as the displayed string, which openSettingListItem matches
 * against the same resource strings. Child dialogs are kept in fields so that onDestroyView can
 * dismiss the ones still visible, and an isLanguageChange extra on the activity intent makes
 * closing restart the introduction screen.
 */
package org.galsavik.meet.authentication.view.activity

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import org.galsavik.meet.about.ui.FAQDialogFragment
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment
import org.galsavik.meet.analytics.AnalyticsEvent
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.authentication.compose.screen.LaunchPreLoginSettingDialogScreen
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogListener
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.dialog.FeedbackDialogFragment
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.language.ChangeLanguageDialogFragment
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.ui.PreLoginMeetingSettingsDialogFragment
import org.galsavik.meet.sharemeeting.InvitationChooserDialog
import org.galsavik.meet.sharemeeting.InvitationParams
import org.galsavik.meet.updateversion.AppUpdateCheck

@AndroidEntryPoint
class PreLoginSettingsDialogFragment: Hilt_PreLoginSettingsDialogFragment() {

    /**
     * Both view models are scoped to this fragment through viewModels(), so their state lasts as
     * long as this dialog fragment, not the host activity.
     */
    private val preLoginSettingDialogViewModel: PreLoginSettingDialogViewModel by viewModels()
    private val appConfigViewModel: AppConfigViewModel by viewModels()

    @Inject
    lateinit var appUpdateCheck : AppUpdateCheck

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var invitationDialog: InvitationChooserDialog

    /**
     * Each of these fields holds only the most recently opened instance of its kind; opening the
     * same entry again overwrites the reference, and dismissAllFragments only reaches the instance
     * still referenced.
     */
    private var preLoginMeetingSettingsDialogFragment: PreLoginMeetingSettingsDialogFragment? = null
    private var changeLanguageDialogFragment: ChangeLanguageDialogFragment? = null

    /**
     * Shared by the terms and privacy entries, since both open a PrivacyPolicyDialogFragment; it
     * holds whichever of the two was opened last.
     */
    private var privacyPolicyDialogFragment: PrivacyPolicyDialogFragment? = null
    private var faqDialogFragment: FAQDialogFragment? = null
    /**
     * Copied from the activity intent in loadUI and later passed to fetchAppConfig as
     * storeLocally.
     */
    private var isLanguageChange: Boolean = false
    /**
     * Holds the entry labels in display order; openSettingListItem dispatches by comparing against
     * the same getString results, so a label and its branch must use the same resource id.
     */
    private val settingsList: MutableList<String> = mutableListOf()
    private var currentYear: Int? = null

    private var feedbackDialogFragment: FeedbackDialogFragment? = null

    companion object {
        const val TAG = "PreLoginSettingsDialogFragment"

        /**
         * Lets Java callers reach the private instance handleDialogKey, which the companion can
         * call because it sits inside the class.
         */
        @JvmStatic
        fun handleDialogKey(fragment: PreLoginSettingsDialogFragment, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
            fragment.handleDialogKey(dialog, keyCode, event)
    }

    @Composable
    override fun ComposeContentView() {

        // lifecycleScope is the same object for the fragment's whole life, so the key never
        // changes and loadUI runs once each time this content enters composition, after that first
        // composition is applied.
        LaunchedEffect(lifecycleScope) {
            loadUI()
        }
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // every new state value triggers a recomposition of the screen below.
        val preLoginUiState by preLoginSettingDialogViewModel.preLoginSettingUiStateFlow.collectAsStateWithLifecycle()

        // buildSettingsList() returns the same list instance on every call; on the very first
        // composition it is filled before loadUI has set the visibility flags, because the
        // LaunchedEffect runs after composition.
        LaunchPreLoginSettingDialogScreen(
            uiState = preLoginUiState,
            object : PreLoginSettingDialogListener{
                override fun onBackPress() {
                    onBackPressed()
                }
                override fun openSettingItem(settingItem: String) {
                    openSettingListItem(settingItem)
                }
            },
            buildSettingsList()
        )
    }

    private fun loadUI() {
        // isTablet is a resource boolean, so the resource qualifiers of the current configuration
        // decide whether the activity gets locked to portrait.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        currentYear = Calendar.getInstance()[Calendar.YEAR]
        // Flag 0 requests basic package info only; a NameNotFoundException is reported and turned
        // into null, so the version shown falls back to an empty string.
        val packageInfo =
            try {
                requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName, 0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                LorlaNiaExceptionHandler.handle(e)
                null
            }

        val versionName = packageInfo?.versionName
        // orEmpty covers both a null packageInfo and a null versionName, so the view model always
        // gets a non-null string.
        preLoginSettingDialogViewModel.updateVersionName(versionName = versionName.orEmpty())

        diagnosticsRepository.trackScreenView(
            screenName = "pre-login_settings",
            PreLoginSettingsDialogFragment::class.java.simpleName,
        )

        // The multilingual flag is only ever switched on here; when canShowMultilingualOption is
        // false, the view model keeps whatever default it has.
        if (preLoginSettingDialogViewModel.canShowMultilingualOption()) {
            preLoginSettingDialogViewModel.updateMultiLingualOptionVisibility(visible = true)
        }

        // The opposite of the flag above: the rate entry is only switched off here, so with Rate
        // Us enabled its visibility comes from the view model's default.
        if (!sharedPreferencesManager.isRateUsEnabled) {
            preLoginSettingDialogViewModel.updateRateLayoutVisibility(visible = false)
        }
        // Clearing is what defeats the early return in buildSettingsList; if these two lines ran
        // before the visibility updates above, the list would be rebuilt from the old flags.
        settingsList.clear()
        buildSettingsList()

        // Read from the host activity's intent, not from fragment arguments; it is false when the
        // extra is absent.
        isLanguageChange = requireActivity().intent.getBooleanExtra("isLanguageChange", false)
        if (isLanguageChange) {
            fetchAppConfig()
        }

        // Requires this fragment to be shown as a dialog: dialog is null otherwise and the !!
        // throws.
        dialog!!.setOnKeyListener { di, keyCode, event -> handleDialogKey(di, keyCode, event) }
    }

    /**
     * Returns the field itself, so every caller, including the composable, holds the same live
     * MutableList that loadUI later clears and refills.
     */
    private fun buildSettingsList(): MutableList<String>{
        // The list is cached because the composable calls this on every recomposition; without the
        // guard, items would be appended again each time. loadUI clears and rebuilds the list after
        // it sets the visibility flags below.
        if (settingsList.isNotEmpty()) return settingsList

        // Entries come out as meeting settings, optional language, version, feedback, tell others,
        // optional rate, FAQs, terms and privacy; with both flags false that is 7 entries, with
        // both true it is 9.
        settingsList.add(getString(R.string.meeting_setting))
        // Reads a snapshot of the current state value, so later flag changes only show up after
        // the list is cleared and rebuilt.
        if(preLoginSettingDialogViewModel.preLoginSettingUiStateFlow.value.isLanguageLayoutVisible){
            settingsList.add(getString(R.string.language))
        }
        settingsList.add(getString(R.string.version_name))
        settingsList.add(getString(R.string.send_feedback))
        settingsList.add(getString(R.string.tell_other))
        if(preLoginSettingDialogViewModel.preLoginSettingUiStateFlow.value.isRateLayoutVisible){
            settingsList.add(getString(R.string.rate_jio_meet))
        }
        settingsList.add(getString(R.string.faqs))
        settingsList.add(getString(R.string.terms_and_conditions))
        settingsList.add(getString(R.string.privacy))

        return settingsList
    }

    /**
     * Compares the tapped text with freshly resolved strings, so labels built under one locale
     * match only while the resources still resolve to the same text; text matching no branch does
     * nothing, and if two labels were equal the first branch would win.
     */
    private fun openSettingListItem(item: String) {
        if (item == getString(R.string.meeting_setting)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "meeting_settings",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            // Created by reflection, which needs a public no-argument constructor; the empty
            // Bundle gives the child non-null arguments.
            val fragment = PreLoginMeetingSettingsDialogFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            // Shown on the activity's fragment manager rather than childFragmentManager, so the
            // child is not torn down with this fragment; that is why dismissAllFragments exists.
            fragment.show(
                requireActivity().supportFragmentManager,
                "PreLoginMeetingSettingsDialogFragment"
            )
            preLoginMeetingSettingsDialogFragment = fragment

        } else if (item == getString(R.string.language)) {
            // Unlike most entries, the language entry records no analytics event before opening
            // its dialog.
            val fragment = ChangeLanguageDialogFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            fragment.show(
                requireActivity().supportFragmentManager,
                "ChangeLanguageDialogFragment"
            )
            changeLanguageDialogFragment = fragment

        } else if (item == getString(R.string.version_name)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "Version",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            checkAppVersion()
        } else if (item == getString(R.string.send_feedback)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "Send Feedback",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            val fragment = FeedbackDialogFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            fragment.show(
                requireActivity().supportFragmentManager,
                "FeedbackDialogFragment"
            )
            feedbackDialogFragment = fragment

        } else if (item == getString(R.string.tell_other)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "tell_others_about_lorlania",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            // tellOthers is true, and the analytics event is passed along with the share request.
            with(invitationDialog) {
                // The share chooser is the injected InvitationChooserDialog, so no reference is
                // kept here and dismissAllFragments does not touch it.
                show(
                    InvitationParams(
                        tellOthers = true,
                        analytics = AnalyticsEvent(
                            screenName = "pre-login_settings",
                            eventName = "tell_others_about_lorlania"
                        )
                    )
                )
            }
        } else if (item == getString(R.string.rate_jio_meet)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "rate_lorlania",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            // The analytics event is recorded before the connectivity check, so it is logged even
            // when openPlayStore only shows the no-internet toast.
            openPlayStore()
        } else if (item == getString(R.string.faqs)) {
            // The FAQ entry also records no analytics event.
            val fragment = FAQDialogFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            fragment.show(
                requireActivity().supportFragmentManager,
                "FAQDialogFragment"
            )
            faqDialogFragment = fragment

        } else if (item == getString(R.string.terms_and_conditions)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "privacy_policy",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            // The only difference from the privacy branch below is the "title" argument carrying
            // the terms string; both branches log the same event name.
            val fragment = PrivacyPolicyDialogFragment::class.java.newInstance()
            val intent = Bundle()
            intent.putString("title", getString(R.string.terms_and_conditions))
            fragment.arguments = intent
            fragment.show(
                requireActivity().supportFragmentManager,
                "PrivacyPolicyDialogFragment"
            )
            privacyPolicyDialogFragment = fragment

        } else if (item == getString(R.string.privacy)) {
            diagnosticsRepository.trackEvent(
                category = "pre-login_settings",
                event = "privacy_policy",
                status = "succeeded",
                "app_event",
                "",
                "",
                arrayOf("")
            )
            val fragment = PrivacyPolicyDialogFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            fragment.show(
                requireActivity().supportFragmentManager,
                "PrivacyPolicyDialogFragment"
            )
            privacyPolicyDialogFragment = fragment
        }
    }

    private fun checkAppVersion() {
        appUpdateCheck.checkAppVersion {

        }
    }

    /**
     * Handles key events on the dialog: Back while the dialog is showing closes it through
     * [onBackPressed].
     */
    private fun handleDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so the dialog's default Back handling does not also run
        // on top of onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog!!.isShowing) {
            onBackPressed()
            return true
        }

        // Keys other than Back, or Back while the dialog is hidden, fall through to the dialog's
        // default handling.
        return false
    }

    /**
     * Closes the dialog. When opened after a language change, it starts [IntroductionActivity]
     * and finishes the current activity.
     */
    fun onBackPressed() {

        // The dialog is dismissed first, then the activity intent is checked again; the extra
        // comes from the same intent that loadUI read into isLanguageChange.
        dismiss()
        if (requireActivity().intent.getBooleanExtra("isLanguageChange", false)) {
            // After starting IntroductionActivity, the current activity is finished, so Back does
            // not return to the screen that hosted this dialog.
            requireActivity().openActivity(IntroductionActivity::class.java, null, null, null, false)
            requireActivity().finish()
        } else {
            dismiss()
        }

    }

    /**
     * `openPlayStore` opens the app's Play Store page, or shows a toast when there is no internet.
     */
    private fun openPlayStore() {
        // With no connection only a toast appears and no external app is started.
        if(HelperUtility.internetCheck(requireContext())){
            requireActivity().openExternalApplication("https://play.google.com/store/apps/details?id=com.galsavik.meet.lite")
        }else{
            CustomView.ShowToast(requireContext(), getString(R.string.no_internet))
        }
    }

    /**
     * `onDestroyView` dismisses all fragments opened from the `PreLoginSettingsDialogFragment`.
     */
    override fun onDestroyView() {
        // The child dialogs live on the activity's fragment manager, so they must be dismissed
        // explicitly before this view goes away.
        dismissAllFragments()
        super.onDestroyView()
    }

    /**
     * `dismissAllFragments` is responsible for dismissing all the fragments associated with the
     * `PreLoginSettingsDialogFragment`.
     */
    private fun dismissAllFragments() {
        // When the activity is finishing, its whole fragment manager goes down with it, so no
        // child is dismissed one by one.
        if (!requireActivity().isFinishing) {
            // Only visible children are dismissed; a null reference or a child that is already
            // hidden or dismissed is skipped.
            if (preLoginMeetingSettingsDialogFragment != null) {
                if (preLoginMeetingSettingsDialogFragment?.isVisible == true)
                    preLoginMeetingSettingsDialogFragment?.dismissDialogFragmentSafely()
            }
            if (faqDialogFragment != null) {
                if (faqDialogFragment?.isVisible == true)
                    faqDialogFragment?.dismissDialogFragmentSafely()
            }
            if (privacyPolicyDialogFragment != null) {
                if (privacyPolicyDialogFragment?.isVisible == true)
                    privacyPolicyDialogFragment?.dismissDialogFragmentSafely()
            }
            if (feedbackDialogFragment != null) {
                if (feedbackDialogFragment?.isVisible == true)
                    feedbackDialogFragment?.dismissDialogFragmentSafely()
            }
            if (changeLanguageDialogFragment != null) {
                if (changeLanguageDialogFragment?.isVisible == true)
                    changeLanguageDialogFragment?.dismissDialogFragmentSafely()
            }
        }
    }

    /**
     * `fetchAppConfig` requests the app configuration after a language change and observes the
     * result without acting on it.
     */
    private fun fetchAppConfig() {
        // fetchAppConfig is called only from loadUI when isLanguageChange is true, so storeLocally
        // is true on every call.
        val appConfigLiveData = appConfigViewModel.fetchAppConfiguration(
            storeLocally =
            isLanguageChange
        )
        // Observed with the fragment itself as lifecycle owner, not viewLifecycleOwner, so the
        // observer stays registered until the fragment is destroyed.
        appConfigLiveData.observe(this) { result ->
            when (result) {
                is Result.Loading -> {
                }

                is Result.Success -> {
                }

                is Result.Failure -> {
                }
            }
        }
    }
}
