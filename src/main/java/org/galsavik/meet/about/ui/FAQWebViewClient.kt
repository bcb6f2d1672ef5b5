/*
 * Keeps FAQ navigation inside the WebView and drives the loading indicator through a Compose state
 * shared with FAQDialogFragment. Page start sets the state to true, and page finish or an error
 * sets it to false.
 */
package org.galsavik.meet.about.ui

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class FAQWebViewClient(
    private val fragment: FAQDialogFragment,
    private val progressDialogState: MutableState<Boolean>          ) :
    WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: android.webkit.WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false lets the WebView load each link itself instead of handing it to another
        // app.
        return false
    }

    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The indicator is shown only while the fragment is attached, but hiding it is
        // unconditional.
        if (fragment.isAdded) {
            progressDialogState.value = true
        }
    }

    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressDialogState.value = false
    }

    override fun onReceivedError(
        view: android.webkit.WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Clears the indicator after a failure so it does not keep spinning.
        progressDialogState.value = false
    }


}
