/*
 * Hosts a webinar attendee web page in a WebView inside a Compose screen driven by
 * WebinarAttendeeViewModel. On first composition the view model is initialized from the intent and
 * language; each new webViewUrl in its state configures the WebView client and loads that URL.
 * Page navigation, load progress and JavaScript events flow back into the view model, whose
 * one-shot events open other activities or a share sheet. A remembered WebView reference is shared
 * by the view factory, the URL effect and the lifecycle observer. Back presses and the toolbar's
 * navigation button both open the leave dialog rather than closing the screen.
 */
package org.galsavik.meet.webinar.ui.screen

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galsavik.meet.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.ProgressDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.webinar.ui.activity.WebinarVideoActivity
import org.galsavik.meet.webinar.util.AndroidExtensionsKt
import org.json.JSONObject

@Composable
fun WebinarAttendeeScreen(
    intent: Intent,
    webinarAttendeeViewModel: WebinarAttendeeViewModel = viewModel()
) {
    // The cast assumes the composition is hosted directly by a ComponentActivity; any other
    // context throws ClassCastException.
    val activity = LocalContext.current as ComponentActivity
    val uiState = webinarAttendeeViewModel.uiState.collectAsStateWithLifecycle().value
    // Filled in by the AndroidView factory; because it is observable state, setting it recomposes
    // and re-keys the lifecycle effect with the real view.
    val webView = remember { mutableStateOf<WebView?>(null) }

    // The constant key makes initialization run once while this composable stays in the
    // composition.
    LaunchedEffect(key1 = true) {
        webinarAttendeeViewModel.initialize(
            intent = intent,
            language = LocaleManager.getLanguagePref(activity)
        )
    }

    DisposableEffect(activity) {
        // Registered with the activity as lifecycle owner so it intercepts back presses, and
        // removed on dispose so it does not outlive the screen.
        val callback = activity.onBackPressedDispatcher.addCallback(activity) {
            webinarAttendeeViewModel.isVisibleLeaveWebinarDialog(true)
        }
        onDispose { callback.remove() }
    }

    LorlaNiaWhiteToolbarScreen(
        title = R.string.webinar,
        navigationClick = { webinarAttendeeViewModel.isVisibleLeaveWebinarDialog(true) }
    ) {
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webView.value = this
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    // Reruns on every URL change; setupWebView returns without loading while the view is still
    // null or the URL is blank.
    LaunchedEffect(uiState.webViewUrl) {
        webView.value.setupWebView(
            url = uiState.webViewUrl,
            webinarAttendeeViewModel = webinarAttendeeViewModel
        )
    }

    // OK leads to the leave confirmation rather than closing; Reload asks the view model to load
    // the attendee link without extra parameters.
    uiState.alertMessage?.let { alertMessage ->
        WebinarAlertDialog(
            message = alertMessage.getMessage(activity.resources),
            onOkClick = {
                webinarAttendeeViewModel.isVisibleLeaveWebinarDialog(true)
            },
            onReloadClick = { webinarAttendeeViewModel.loadAttendeeLinkWithoutExtraParams() }
        )
    }

    if (uiState.isShowLeaveDialog) {
        LeaveWebinarDialog(
            onLeaveEvent = { webinarAttendeeViewModel.leaveWebinar() },
            onDismissDialog = { webinarAttendeeViewModel.isVisibleLeaveWebinarDialog(false) }
        )
    }

    HandleEvent(
        activity = activity,
        uiState = uiState,
        webinarAttendeeViewModel = webinarAttendeeViewModel
    )

    DisposableEffectWithLifeCycle(webView.value)
}

@Composable
private fun HandleEvent(
    activity: ComponentActivity,
    uiState: WebinarAttendeeViewModel.WebinarAttendeeUiState,
    webinarAttendeeViewModel: WebinarAttendeeViewModel
) {
    // Shown while loading; onPageStarted sets the flag, and onPageFinished and onReceivedError
    // clear it.
    if (uiState.isLoading) {
        ProgressDialog()
    }

    // Each navigation event is paired with its view model consume callback.
    EventEffect(
        event = uiState.launchDashboard,
        onConsumed = webinarAttendeeViewModel::onConsumedDashboard
    ) {
        activity.launchDashboard()
    }

    EventEffect(
        event = uiState.launchIntroductionScreen,
        onConsumed = webinarAttendeeViewModel::onConsumedIntroductionScreen
    ) {
        // The meeting id and hash are handed on under the keys "meetingId" and "hash".
        activity.launchIntroductionActivity(
            prefilledMeetingId = webinarAttendeeViewModel.meetingId,
            prefilledMeetingHash = webinarAttendeeViewModel.meetingHash
        )
    }

    EventEffect(
        event = uiState.launchWebinarVideoScreen,
        onConsumed = webinarAttendeeViewModel::onConsumedWebinarVideoScreen
    ) { bundle ->
        activity.launchWebinarVideoActivity(bundle)
    }

    EventEffect(
        event = uiState.shareInvite,
        onConsumed = webinarAttendeeViewModel::onConsumedShareInvite
    ) { shareText ->
        activity.shareInvite(shareText)
    }
}

@Composable
private fun DisposableEffectWithLifeCycle(webView: WebView?) {
    val lifeCycleOwner = LocalLifecycleOwner.current

    // Keying on the WebView rebuilds the observer once the factory supplies the view, since the
    // observer captures the value from its composition.
    DisposableEffect(key1 = lifeCycleOwner, key2 = webView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Timers are resumed before the view and paused after it; pauseTimers and
                    // resumeTimers act on all WebViews in the process, not just this one.
                    webView?.apply {
                        resumeTimers()
                        onResume()
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    webView?.apply {
                        onPause()
                        pauseTimers()
                    }
                }

                // The view is destroyed when the lifecycle owner is destroyed.
                Lifecycle.Event.ON_DESTROY -> webView?.destroy()

                else -> Unit
            }
        }

        lifeCycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose or key change keeps an old observer from acting on a
        // replaced view.
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }
}

private fun ComponentActivity.launchDashboard() {
    openActivity(DashboardActivity::class.java, null, null, null, true)
}

private fun ComponentActivity.launchIntroductionActivity(
    prefilledMeetingId: String,
    prefilledMeetingHash: String
) {
    val bundle = Bundle().apply {
        putString("meetingId", prefilledMeetingId)
        putString("hash", prefilledMeetingHash)
    }

    openActivity(IntroductionActivity::class.java, bundle, null, null, true)
}

private fun ComponentActivity.launchWebinarVideoActivity(bundle: Bundle) {
    // NEW_TASK with CLEAR_TASK clears the current task so the video activity starts as the root of
    // a fresh task.
    openActivity(
        WebinarVideoActivity::class.java,
        bundle,
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
        null,
        true
    )
}

/**
 * Any earlier token on the page is cleared first; a new one is sent only when present, so the
 * empty string passed from onPageFinished leaves the page logged out.
 */
internal fun loginWebPage(webView: WebView, jwt: String?) {
    webView.evaluateJavascript("(function() { window.clearJwt() })();", null)
    if (jwt.isValidAndNotEmpty()) {
        // The token is quoted as a JS string literal so it cannot break out of the script
        webView.evaluateJavascript("(function() { window.sendJwtWebinar({jwt:${JSONObject.quote(jwt)}}) })();", null)
    }
}

private fun WebView?.setupWebView(
    url: String,
    webinarAttendeeViewModel: WebinarAttendeeViewModel
) {
    val webView = this
    if (webView == null || url.isBlank()) return

    // Events posted by the page reach the view model as strings through the callback; the client
    // below governs navigation and loading state.
    AndroidExtensionsKt.config(webView, { appEvent: String ->
        webinarAttendeeViewModel.onWebViewEventReceived(
            appEvent
        )
    }, object : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.url?.let {
                if (!webinarAttendeeViewModel.isWebinarRegistration && it.toString().startsWith("intent://")) {
                    view?.invisible()
                    webinarAttendeeViewModel.goToWebinarVideo()
                    return true
                } else {
                    webView.loadUrl(webinarAttendeeViewModel.attendeeLink)
                }
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            webinarAttendeeViewModel.setIsLoading(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The finished URL is passed so the view model can decide whether the user has left
            // the webinar.
            webinarAttendeeViewModel.setHasUserLeftWebinar(url)
            view?.visible()
            webinarAttendeeViewModel.setIsLoading(false)
            // Runs on Main because WebView JavaScript calls must be made on the UI thread; the
            // stored delay and token are read again after each page finish.
            webinarAttendeeViewModel.viewModelScope.launch(Dispatchers.Main) {
                delay(timeMillis = webinarAttendeeViewModel.preferencesManager.getWebLoginDelay)
                val jwt = webinarAttendeeViewModel.preferencesManager.getJwtToken
                loginWebPage(webView, jwt.orEmpty())
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            webinarAttendeeViewModel.setIsLoading(false)
        }
    })

    webView.loadUrl(url)
}

private fun Context.shareInvite(shareText: String) {
    // Shares the text as a plain-text ACTION_SEND extra, started as-is without wrapping it in a
    // chooser.
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareText)
    }.also {
        startActivity(it)
    }
}
