/*
 * Shows the FAQ page as a full-screen dialog, with a Compose top bar whose close action dismisses
 * it, above a WebView. The WebView loads a URL read from shared preferences with a language query
 * parameter appended. The composable and FAQWebViewClient share one boolean state, so page start,
 * finish and error callbacks show or hide the loading indicator. Downloads go through
 * LorlaNiaDownloadListener, FAQDownloadPermissionsListener asks this fragment for storage
 * permission, and the result comes back through onRequestPermissionsResult.
 */
package org.galsavik.meet.about.ui

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.util.LorlaNiaDownloadListener
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.ShowHideCircularIndicator
import org.galsavik.meet.libraries.compose_core_ui.compose.getWebSettings
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@AndroidEntryPoint
class FAQDialogFragment : Hilt_FAQDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a normal dialog style with the app theme; it runs in onCreate because the style has
        // to be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }


    /**
     * Assigned only inside the WebView factory below; onRequestPermissionsResult forwards granted
     * results to it, so it has to exist before any permission result arrives.
     */
    private lateinit var lorlaNiaDownloadListener: LorlaNiaDownloadListener

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Composable
    private fun LoadWebView() {
        val configuration = this.requireContext()
        // The stored FAQ address is followed by the locale's query parameter, so the page follows
        // the app language.
        val faqUrl = sharedPreferencesManager.getGetFaqUrl() + LocaleManager.getLanguageQueryParam(configuration)

        // Starts true so the indicator shows before the first page callback; FAQWebViewClient
        // flips it, which recomposes this block.
        var progressDialog = remember { mutableStateOf(true) }
        if (progressDialog.value) {
            ShowHideCircularIndicator()
        }

        // The factory runs once, when the view is first composed, so the WebView, its client and
        // its download listener are built and the URL is loaded only then.
        AndroidView(
            factory = { ctx ->
                val customWebView = android.webkit.WebView(ctx)

                customWebView.getWebSettings()

                customWebView.webViewClient =
                    FAQWebViewClient(this@FAQDialogFragment, progressDialog)

                lorlaNiaDownloadListener = LorlaNiaDownloadListener(
                    customWebView.context,
                    FAQDownloadPermissionsListener(this@FAQDialogFragment)
                )
                customWebView.setDownloadListener(lorlaNiaDownloadListener)
                customWebView.loadUrl(faqUrl)
                customWebView
            })
    }

    @Composable
    private fun setHeaderToolBar() {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            JioTopBar(
                resources.getString(R.string.faqs),
                AppTypography().h7,
                { dismiss() },
            )
            // Sits after the top bar in a full-size column, so the web content fills the space
            // below it.
            LoadWebView()
        }
    }

    @Composable
    override fun ComposeContentView() {
        // Runs each time this content composes, before the theme is applied.
        profileDiagnosticsAPICall("privacy_faq_screen")
        AppTheme {
            setHeaderToolBar()
        }
    }


    private fun profileDiagnosticsAPICall(action: String) {
        val eventName = HashMap<String,String>()
        eventName["eventName"]=action
        eventName["success"]= "succeeded"
        // The mobile number wins, and the login email becomes userId only when no valid mobile
        // number is stored; with neither, the map has no userId.
        if(sharedPreferencesManager.getGetMobileNumber().isValidAndNotEmpty()){
            eventName["userId"]=sharedPreferencesManager.getGetMobileNumber()!!
        }else if(sharedPreferencesManager.getGetLoginEmail().isValidAndNotEmpty()) {
            eventName["userId"]=sharedPreferencesManager.getGetLoginEmail()!!
        }

    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, matching the single permission requested; an empty
        // array, as on a cancelled request, does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            lorlaNiaDownloadListener.onPermissionGranted(requestCode)
        }
    }

}
