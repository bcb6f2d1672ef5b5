/*
 * Shows a full-screen dialog that loads either the privacy policy or the terms and conditions page
 * in a WebView, under a top bar whose back arrow dismisses the dialog. The page URL comes from
 * SharedPreferencesManager plus a language query parameter from LocaleManager, and whether a title
 * argument was supplied decides which page is loaded. ComposeContentView picks the title and URL
 * first, then setHeaderToolBar lays out the bar above LoadWebView. The WebView keeps no navigation
 * of its own: every link is handed to mail, Play Store or external-app helpers.
 */
package org.galsavik.meet.about.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment

import com.galsavik.meet.lite.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openEmailApp
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.extensions.openPlayStore
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.ShowHideCircularIndicator
import org.galsavik.meet.libraries.compose_core_ui.compose.getWebSettings
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment

@AndroidEntryPoint
class PrivacyPolicyDialogFragment : Hilt_PrivacyPolicyDialogFragment() {

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var pre: SharedPreferencesManager

    /**
     * Set in onCreate, then reassigned in ComposeContentView before the WebView exists; it is read
     * only when the WebView factory runs.
     */
    private var webUrl: String? = null
    private var title: String? = ""

    /**
     * WEB VIEW LOAD METHOD
     */

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    private fun LoadWebView() {
        // Remembered so the flag survives recomposition; it starts true so the spinner shows
        // before any page callback arrives.
        val showProgressBar = remember { mutableStateOf(true) }
        if (showProgressBar.value) {
            ShowHideCircularIndicator()
        }
        // AndroidView runs this factory once, so the WebView and its client are built a single
        // time and a later change to webUrl does not reload the page.
        AndroidView(factory = {
            WebView(it).apply {
                this.getWebSettings()

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Checked so the flag is only cleared while the dialog is still on screen.
                        if (dialog?.isShowing == true) {
                        showProgressBar.value = false
                    }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Re-shows the spinner for each new page load, but only while the fragment
                        // is attached.
                        if (isAdded) {
                            showProgressBar.value = true
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // A failed load also hides the spinner, so it does not spin forever on an
                        // error page.
                        if (dialog?.isShowing == true) {
                            showProgressBar.value = false
                        }
                    }

                    // Returning true for every request stops the WebView from following any link
                    // itself; the first matching branch wins, so a URL holding "mailto:" anywhere
                    // goes to email, and one matching no branch is simply dropped.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val redirectUrl = request?.url.toString()
                        when {
                            redirectUrl.contains("mailto:") -> openEmailApp(redirectUrl)

                            redirectUrl.contains("intent:") -> activity?.openPlayStore()

                            // Caught before the generic http check, though both branches open the
                            // URL the same way.
                            redirectUrl.contains(StringConstants.NETWORK_BASE_URL) -> activity?.openExternalApplication(
                                redirectUrl
                            )

                            redirectUrl.contains("http:") || redirectUrl.contains("https:") ->
                                activity?.openExternalApplication(redirectUrl)
                        }
                        return true
                    }
                }
                webUrl?.let { loadUrl(it) }
            }
        })
    }

    /**
     * Builds an event map whose userId prefers the stored mobile number and falls back to the
     * login email; with neither valid, no userId is added.
     */
    private fun profileDiagnosticsAPICall() {
        val requestMap = HashMap<String, Any>()
        requestMap.put("eventName", "privacy_policy_screen")
        requestMap.put("success", "succeeded")
        if (pre.getMobileNumber.isValidAndNotEmpty()) {
            requestMap.put("userId", pre.getMobileNumber!!)
        } else if (pre.getLoginEmail.isValidAndNotEmpty()) {
            requestMap.put("userId", pre.getLoginEmail!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
        // Default privacy policy URL; ComposeContentView sets webUrl again before it is used.
        webUrl =
            pre.getPrivacyPolicyUrl + LocaleManager.getLanguageQueryParam(requireContext())
        profileDiagnosticsAPICall()
    }

    private fun readBundle() {
        // With no arguments, webUrl and title keep their current values.
        arguments?.let {
            webUrl = it.getString("Url")
            title = it.getString("title")
        }
    }

    @Composable
    private fun setHeaderToolBar() {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            JioTopBar(
                title = title,
                textStyle = AppTypography().h7,
                navigationBackClick = { dismiss() }
            )
            LoadWebView()
        }
    }

    @Composable
    override fun ComposeContentView() {
        // Runs on every recomposition, so title is reset from the arguments each time and the
        // branch below picks the same page again.
        readBundle()
        when {
            // No title means the privacy policy, e.g. empty arguments give the "privacy" string
            // and the privacy URL; any title, e.g. "Terms", keeps that title and loads the terms
            // URL, replacing any "Url" argument.
            title.isNullOrEmpty() -> {
                title = activity?.resources?.getString(R.string.privacy)
                webUrl = pre.getPrivacyPolicyUrl +
                    LocaleManager.getLanguageQueryParam(requireContext())
            }

            else -> {
                webUrl = pre.getTermsAndConditionsUrl +
                    LocaleManager.getLanguageQueryParam(requireContext())
            }
        }
        AppTheme {
            setHeaderToolBar()
        }
    }

    companion object {
        /**
         * Tag string for this fragment.
         */
        const val TAG = "PrivacyPolicyDialogFragment"
    }
}
