/*
 * Shows a full-screen dialog with a top bar and, below it, a WebView that loads a FAQ page. The
 * composable content turns off screenshots for the dialog window, builds a small diagnostics map,
 * then draws the toolbar column. The WebView flips a shared Compose flag that shows a spinner
 * while a page loads, and sends every tapped link to an outside app. Downloads go through a
 * listener that may ask for storage permission. The permission result comes back through
 * onRequestPermissionsResult, which passes a grant to that same listener, so the listener exists
 * only once the WebView factory has run.
 */
package org.galsavik.meet.about.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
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
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.network.sharedpreferences.utility.StringExtensionsKt.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openEmailApp
import org.galsavik.meet.common.extensions.openExternalApplication
import org.galsavik.meet.common.extensions.openPlayStore
import org.galsavik.meet.common.util.LorlaNiaDownloadListener
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.ShowHideCircularIndicator
import org.galsavik.meet.libraries.compose_core_ui.compose.getWebSettings
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@AndroidEntryPoint
class HelpDialogFragment : Hilt_HelpDialogFragment() {

    /**
     * Assigned inside the WebView factory and read again when a permission result arrives, so it
     * links the download callback to the permission callback.
     */
    private lateinit var lorlaNiaDownloadListener: LorlaNiaDownloadListener

    @Inject
    lateinit var pre: SharedPreferencesManager

    @Composable
    private fun LoadWebView() {
        // The stored FAQ address with the locale query string appended; if the whole result is
        // empty, the WebView loads nothing.
        val url = pre.getFaqUrl + LocaleManager.getLanguageQueryParam(requireContext())

        // remember keeps the flag across recompositions, and it starts true so the spinner shows
        // before any page callback fires.
        val state = remember { mutableStateOf(true) }
        if (state.value) {
            ShowHideCircularIndicator()
        }
        AndroidView(factory = { obj ->
            WebView(obj).apply {
                this.getWebSettings()
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        state.value = false
                    }

                    override fun onPageStarted(
                        view: WebView?, url: String?, favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // Re-shows the spinner only while the fragment is still attached.
                        if (isAdded) {
                            state.value = true
                        }
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // Clearing the flag on error keeps the spinner from showing forever when a
                        // load fails.
                        state.value = false
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A null request gives the string "null", which matches neither check and
                        // falls to the else branch.
                        val url = request?.url.toString()
                        // The checks use contains, not startsWith, so a URL holding "mailto:"
                        // anywhere opens the email app, and one holding "intent:" opens the Play
                        // Store.
                        when {
                            url.contains("mailto:") -> openEmailApp(url)
                            url.contains("intent:") -> activity?.openPlayStore()
                            else -> activity?.openExternalApplication(url)
                        }
                        // Returning true stops the WebView from navigating itself, so no link ever
                        // loads inside this page.
                        return true
                    }
                }

                lorlaNiaDownloadListener = LorlaNiaDownloadListener(context, object :
                    LorlaNiaDownloadListener.DownloadPermissionsListener {
                    override fun onPermissionRequested(requestCode: Int) {
                        // Only request code 211 is acted on, and the runtime request is made only
                        // on API 23 and above; the same code 211 returns in
                        // onRequestPermissionsResult.
                        if (requestCode == 211 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            this@HelpDialogFragment.requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                211
                            )
                        }
                    }

                })

                setDownloadListener(lorlaNiaDownloadListener)

                if (url.isNotEmpty()) {
                    loadUrl(url)
                }
            }
        })
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        // the result array is empty if the permission request was cancelled
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant entry is checked, since the request asks for a single
            // permission.
            lorlaNiaDownloadListener.onPermissionGranted(requestCode)
        }
    }

    @Composable
    private fun setHeaderToolBar() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            // The top bar's action lambda calls dismiss, closing the dialog.
            JioTopBar(resources.getString(R.string.help),
                AppTypography().h7,
                { dismiss() })
            LoadWebView()
        }
    }

    /**
     * Fills a map with the event name and a fixed success value. The user id comes from the mobile
     * number if it is valid, otherwise from the login email. If neither is valid, no userId key is
     * added.
     */
    private fun profileDiagnosticsAPICall(name: String) {
        val diagnosticsData = HashMap<String, String>()
        diagnosticsData["eventName"] = name
        diagnosticsData["success"] = "succeeded"
        val userId: String
        when {
            isValidAndNotEmpty(pre.getMobileNumber) -> {
                userId = pre.getMobileNumber!!
                diagnosticsData["userId"] = userId
            }
            isValidAndNotEmpty(pre.getLoginEmail) -> {
                userId = pre.getLoginEmail!!
                diagnosticsData["userId"] = userId
            }
        }
    }

    @Composable
    override fun ComposeContentView() {
        // These calls sit in the composable body, so they run again on every recomposition.
        Extensions.disableScreenShot(dialog?.window)
        profileDiagnosticsAPICall("privacy_faq_screen")
        AppTheme {
            setHeaderToolBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the dialog uses the app theme with the
        // normal style.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }
}
