/*
 * Runs a single sign-on flow in a WebView. onCreate reads the auth details and provider type from
 * the intent and picks a URL allow-list for Google or Facebook. loadWebView then loads the auth
 * URL after clearing cookies and cache. The nested WebViewClient filters navigation and watches
 * for the success or failure pages under StringConstants.IDC_API. It takes the token from the page
 * and reports through AuthenticationExtension.onSsoAuthSuccess. The activity and client share
 * state through companion fields, so ssoType, whiteListedUrls and token outlive a single instance.
 */
package org.galsavik.meet.authentication.view.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SSOLoginBinding
import java.util.HashSet
import org.galsavik.meet.authentication.utils.AuthenticationExtension
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.models.SsoAuthRequestDetails

@AndroidEntryPoint
class SSOLoginActivity : Hilt_SSOLoginActivity<SSOLoginBinding>() {

    companion object {
        private const val MAX_PROGRESS = 100

        const val ARG_SSO_TYPE = "ARG_SSO_TYPE"
        const val TAG = "SSOLoginActivity"
        var ssoType = ""
        var whiteListedUrls: Set<String> = HashSet()
        var ssoAuthRequestDetails: SsoAuthRequestDetails? = null
        private var callback: OnBackPressedCallback? = null
        private var token = ""
    }

    /**
     * Gets the activity's progress overlay and WebView so page events can show or hide them. It
     * reads and writes the companion's callback, ssoType, whiteListedUrls and token directly.
     */
    class SSOLoginWebviewClient(
        private val activity: SSOLoginActivity,
        private val progressLayout: FrameLayout,
        private val webViewSSO: WebView
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            // Enables whichever back callback was stored last, so after the first in-page
            // navigation, back presses are handled by this activity instead of the default
            // behaviour.
            callback?.isEnabled = true
            // When request is null this yields the text "null", which matches no prefix and so is
            // blocked in the Google and Facebook branch.
            val url = request?.url.toString()
            if ("google".equals(ssoType, true) || "facebook".equals(
                    ssoType,
                    true
                )
            ) {
                // For Google or Facebook, the WebView loads (false) only allow-listed URLs or URLs
                // on the IDC_API host, and shows the overlay for them. Anything else is swallowed
                // by returning true. Other provider types load every URL.
                return if (isWhiteListUrlContains(url) || url.startsWith("https://${StringConstants.IDC_API}")) {
                    progressLayout.visible()
                    false
                } else {
                    true
                }
            } else {
                progressLayout.visible()
                return false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            try {
                if (url.startsWith("https://${StringConstants.IDC_API}/authentication/success")) {
                    // The token is read from the WebView's current URL rather than the url
                    // argument. A missing token query parameter gives the text "null".
                    val uri = Uri.parse(webViewSSO.url)
                    token = uri.getQueryParameter("token").toString()
                    AuthenticationExtension.clearCookies(activity)
                }
            } catch (err: Exception) {
                Logger.error(TAG, err.message, err)
                Log.d(TAG, err.message)
            }
            // Checked again outside the try, so the success report still runs if parsing threw, in
            // which case it passes the token left from an earlier page or instance.
            if (url.startsWith("https://${StringConstants.IDC_API}/authentication/success")) {
                AuthenticationExtension.onSsoAuthSuccess(activity, token, true)
            } else if (url.startsWith("https://${StringConstants.IDC_API}/authorize/callback?error=access_denied") || url.startsWith(
                    "https://${StringConstants.IDC_API}/authentication/failure"
                )
            ) {
                // An access-denied callback or the failure page hides the WebView and reports
                // failure with an empty token.
                webViewSSO.gone()
                AuthenticationExtension.onSsoAuthSuccess(activity, "", false)
            }
            super.onPageFinished(view, url)
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            // Hides the WebView once a URL containing auth_cred_submit commits.
            if (url.contains("auth_cred_submit")) {
                webViewSSO.gone()
            }
            if (url.contains("accounts/SetSID") || url.startsWith("https://policies.google.com/privacy") || url.startsWith(
                    "https://policies.google.com/terms"
                ) || url.startsWith("https://about.google/intl/") || url.startsWith(
                    "https://www.google.com/intl"
                ) || url.startsWith("https://m.facebook.com/login/?locale") // Handling Facebook SSO
            ) {
                // On Google or Facebook side pages such as privacy and terms, a new back callback
                // steps back through WebView history. The earlier callback stays registered, but
                // the dispatcher tries the most recently added enabled one first.
                callback =
                    activity.onBackPressedDispatcher.addCallback(activity) {
                        onBackPressed()
                    }
            }
            super.onPageCommitVisible(view, url)
        }

        /**
         * With no history this does nothing, so the back press is used up without leaving the
         * activity.
         */
        private fun onBackPressed() {
            if (webViewSSO.canGoBack()) {
                webViewSSO.goBack()
            }
        }

        /**
         * Matches when an allow-list entry is a prefix of the URL, or the URL is a prefix of an
         * entry. The two Google sign-in prefixes are tested inside the lambda, so they match only
         * when the list has at least one entry. An empty list always returns false.
         */
        private fun isWhiteListUrlContains(url: String): Boolean {
            return whiteListedUrls.any {
                it.startsWith(url) || url.startsWith(it) || url.startsWith("https://accounts.google.com/InteractiveLogin") || url.startsWith(
                    "https://accounts.google.com/v3/signin"
                )
            }
        }
    }

    override fun provideBinding(inflater: LayoutInflater): SSOLoginBinding {
        val view = inflater.inflate(R.layout.activity_sso_login, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.closeSSOPage
        // Views are looked up in order, and missingId is moved ahead before each lookup. For
        // example, if progressLayout is absent, the exception names R.id.progressLayout.
        // closeSSOPage and ssoToolBar must exist but are not kept in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.closeSSOPage) != null) {
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.progressLayout
                val progressLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.progressLayout)
                if (progressLayout != null) {
                    missingId = R.id.ssoToolBar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.ssoToolBar) != null) {
                        missingId = R.id.webViewSSO
                        val webViewSSO = ViewBindings.findChildViewById<WebView>(view, R.id.webViewSSO)
                        if (webViewSSO != null) {
                            return SSOLoginBinding(view as CoordinatorLayout, progressBar, progressLayout, webViewSSO)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.closeSSOPage -> {
                // Closing reports RESULT_CANCELED to the caller before finishing.
                setResult(RESULT_CANCELED)
                finish()
            }

            else -> {
                Log.d(TAG, "default")
            }
        }
    }

    /**
     *
     * This method initializes the SSO Page
     * @param savedInstanceState The saved instance state, or null if the activity is being created for the first time
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; tablets may rotate freely.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.apply {
            progressBar.max = MAX_PROGRESS
        }

        ssoAuthRequestDetails = intent.getParcelableExtra("ssoModel")
        // Without this extra, ssoType keeps whatever value an earlier launch left in the
        // companion.
        if (intent.hasExtra(ARG_SSO_TYPE)) {
            ssoType = intent.getStringExtra(ARG_SSO_TYPE).toString()
        }

        // Only Google and Facebook set an allow-list. For other types the old list remains, but
        // shouldOverrideUrlLoading never reads it.
        if ("google".equals(ssoType, true)) {
            whiteListedUrls = sharedPreferencesManager.getGoogleWhiteListUrls
        } else if ("facebook".equals(ssoType, true)) {
            whiteListedUrls = sharedPreferencesManager.getFBWhiteListUrls
        }
        loadWebView(ssoAuthRequestDetails?.authUrl)
        // Added disabled and later enabled by the client's first navigation, it then finishes the
        // activity on back, unless a later callback from onPageCommitVisible takes over.
        callback = onBackPressedDispatcher.addCallback(this) {
            backPressed()
        }
        callback?.isEnabled = false
    }

    private fun backPressed() = finish()

    /**
     * This method loads the SSO auth URL into the web view
     * @param url auth url
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String?) {
        // A null or empty auth URL cancels and finishes at once, leaving the WebView unconfigured.
        if (url.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            // Cookies, cache, form data and history are all cleared before the load, so an earlier
            // session does not carry into this sign-in.
            AuthenticationExtension.clearCookies(this)
            binding.apply {
                webViewSSO.visible()
                webViewSSO.webViewClient = getWebViewClient()
                webViewSSO.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                webViewSSO.webChromeClient = object : WebChromeClient() {
                    // The overlay shows on each progress update and hides when progress reaches
                    // MAX_PROGRESS. For example, 40 keeps it visible and 100 hides it.
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        progressLayout.visible()
                        progressBar.progress = newProgress
                        if (newProgress == MAX_PROGRESS) progressLayout.gone()
                        super.onProgressChanged(view, newProgress)
                    }
                }
                webViewSSO.clearCache(true)
                webViewSSO.clearFormData()
                webViewSSO.clearHistory()
                webViewSSO.settings.apply {
                    javaScriptEnabled = true
                    allowContentAccess = false
                    allowFileAccess = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    builtInZoomControls = false
                    domStorageEnabled = true
                    databaseEnabled = true
                    @Suppress("DEPRECATION")
                    pluginState = WebSettings.PluginState.ON_DEMAND
                    javaScriptCanOpenWindowsAutomatically = true
                    setSupportMultipleWindows(false)
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    mediaPlaybackRequiresUserGesture = false
                    saveFormData = false
                    @Suppress("DEPRECATION")
                    savePassword = false
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    // Every platform except facebook gets the application package name as its user
                    // agent string.
                    if (ssoAuthRequestDetails?.platform != "facebook") userAgentString =
                        application.packageName
                }
                webViewSSO.loadUrl(url)
                // Resets the bar to 0 after the load starts; later values come from
                // onProgressChanged.
                progressBar.progress = 0
            }
        }
    }

    private fun getWebViewClient(): WebViewClient {
        return SSOLoginWebviewClient(
            this@SSOLoginActivity, binding.progressLayout, binding.webViewSSO
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only these two companion fields are reset here. Cookies are cleared again as the
        // activity closes.
        callback = null
        ssoAuthRequestDetails = null
        AuthenticationExtension.clearCookies(this)
    }
}
