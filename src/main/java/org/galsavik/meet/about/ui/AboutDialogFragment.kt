/*
 * Shows a full-screen About dialog as a Compose screen: a top bar whose back action dismisses the
 * dialog, above a list of text rows for sharing the app, optionally rating it, terms and
 * conditions, and privacy. Each row's click passes its displayed label to onSettingsClick, which
 * picks the action by comparing that label with the same string resources used to build the list,
 * so the labels double as action keys. Most branches log an analytics event through the injected
 * DiagnosticsUtility. The rating and legal-document branches check connectivity first and show a
 * network error toast when offline.
 */
package org.galsavik.meet.about.ui

import android.content.ActivityNotFoundException
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openPlayStore
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@AndroidEntryPoint
class AboutDialogFragment : Hilt_AboutDialogFragment() {
    /**
     * Receives every analytics event sent through trackDashboardGAEvents.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Read for the rate-us flag that shapes the list, and for the mobile number or login email
     * used as a user id.
     */
    @Inject
    lateinit var pre: SharedPreferencesManager

    @Composable
    private fun PrepareSettingsList(onClickItem: (item: String) -> Unit) {
        // Built once and kept across recompositions, so a change to the rate-us flag after first
        // composition does not add or remove the row. With the flag off the rows are tell others,
        // terms and privacy (three rows); with it on, the rate row sits second.
        val list = remember {
            val settingsList: MutableList<String> = ArrayList<String>()
            settingsList.add(getString(R.string.tell_other))
            if (pre.isRateUsEnabled) {
                settingsList.add(getString(R.string.rate_jio_meet))
            }
            settingsList.add(getString(R.string.terms_and_conditions))
            settingsList.add(getString(R.string.privacy))
            settingsList.toList()
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentPadding = PaddingValues(5.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row is a full-width clickable text followed by a 1dp light-gray divider, and
            // the last row gets a divider too.
            items(list) { text ->

                Text(
                    text = text, // Use the value directly
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .clickable {
                            // Hands back the label itself rather than an index, so onSettingsClick
                            // must compare against the same resource strings.
                            onClickItem(text)
                        }.padding(15.dp),
                    color = Color.Black,
                    style = AppTypography().subtitle1
                )
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.LightGray)
                )
            }
        }
    }

    @Composable
    private fun PrepareTopBar() {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            // The back action closes only this dialog, not the host activity.
            JioTopBar(
                title = resources.getString(R.string.about),
                textStyle = AppTypography().h7,
                navigationBackClick = { dismiss() }
            )

            PrepareSettingsList { settingsItem ->
                onSettingsClick(settingsItem)
            }
        }
    }

    /**
     * Compares the clicked label with each resource string in turn; a label that matches none of
     * them does nothing.
     */
    private fun onSettingsClick(s: String) {
        if (s == getString(R.string.tell_other)) {
            trackDashboardGAEvents("tell_others_about_lorlania")
            profileDiagnosticsAPICall("about_share_app_options_clicked")
            HelperUtility.shareInvitation(requireActivity(),resources.getString(R.string.share_body_tell_others))

        } else if (s == getString(R.string.rate_jio_meet)) {
            // When offline, only the event and a network toast happen. When online, opening the
            // store can throw ActivityNotFoundException, which is caught here and reported with a
            // no-browser toast.
            if (HelperUtility.internetCheck(activity)) {
                try {
                    trackDashboardGAEvents("rate_lorlania")
                    profileDiagnosticsAPICall("about_aap_rating_options_clicked")
                    activity?.openPlayStore()
                } catch (exe: ActivityNotFoundException) {
                    trackDashboardGAEvents("rate_lorlania")
                    CustomView.ShowToast(context, getString(R.string.no_browser_error))
                }
            } else {
                trackDashboardGAEvents("rate_lorlania")
                CustomView.showNetworkErrorToast(requireContext())
            }
        } else if (s == getString(R.string.terms_and_conditions)) {
            trackDashboardGAEvents("tnc")
            if (Extensions.isInternetAvailable(requireContext())) {
                // Opens the shared policy dialog with a title argument set to the terms label; the
                // privacy branch reuses the same dialog class and tag but does not set this
                // argument.
                var termsConditionFragment = PrivacyPolicyDialogFragment()
                var bundle = Bundle()
                bundle.putString("title", getString(R.string.terms_and_conditions))
                termsConditionFragment.arguments = bundle

                termsConditionFragment.show(
                    requireActivity().supportFragmentManager,
                    "PrivacyPolicyDialogFragment"
                )
            } else {
                CustomView.showNetworkErrorToast(requireContext())
            }
        } else if (s == getString(R.string.privacy)) {
            // Privacy clicks are logged under the same event name as terms and conditions. The
            // diagnostics map is built only after the dialog is shown, and only when online.
            trackDashboardGAEvents("tnc")
            if (Extensions.isInternetAvailable(requireContext())) {
                val privacyDialogFragment = PrivacyPolicyDialogFragment()
                ResultErrorHandler.prepareFragment(privacyDialogFragment)
                privacyDialogFragment.show(
                    requireActivity().supportFragmentManager,
                    "PrivacyPolicyDialogFragment"
                )
                profileDiagnosticsAPICall("about_privacy_policy_options_clicked")
            } else {
                CustomView.showNetworkErrorToast(requireContext())
            }
        }
    }

    /**
     * Collects the event name, a fixed success value and a user id into a map. The mobile number
     * is preferred, the login email is used only when the number fails isValidAndNotEmpty, and
     * with neither the map has no userId key.
     */
    private fun profileDiagnosticsAPICall(eventName: String) {

        val eventMap = HashMap<String, String>()
        eventMap["eventName"] = eventName
        eventMap["success"] = "succeeded"
        if (pre.getMobileNumber.isValidAndNotEmpty()) {
            eventMap["userId"] = pre.getMobileNumber!!
        } else if (pre.getLoginEmail.isValidAndNotEmpty()) {
            eventMap["userId"] = pre.getLoginEmail!!
        }
    }

    /**
     * Every call passes the same fixed arguments except the trailing event name, so logged events
     * differ only by that value.
     */
    private fun trackDashboardGAEvents(eventName: String) {
        diagnosticsRepository.trackEvent(
            "About", "button_click", "succeeded", "app_event",
            "", "", arrayOf(), false, null, "", "home_page", eventName
        )
    }

    @Composable
    override fun ComposeContentView() {
        // Screenshot blocking is applied to the dialog window each time this content composes.
        dialog?.window.let {
            Extensions.disableScreenShot(it)
        }
        // Forces the light theme whatever the system setting is.
        AppTheme(darkTheme = false) {
            PrepareTopBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app theme to the dialog's normal style; it is set in onCreate, before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    companion object {
        const val TAG = "AboutDialogFragment"
    }
}
