/*
 * Holds two Compose views and a WebView setup helper that share no state. ReconnectingView draws a
 * full-width banner, as tall as its padded text, colored from app resources.
 * ShowHideCircularIndicator centers a fixed-size spinner in all the space its parent allows.
 * getWebSettings changes the receiving WebView in place: it sizes the view to match its parent,
 * wipes cache, form data and history, then enables JavaScript and DOM storage while blocking
 * content and file access.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import com.galsavik.meet.lite.R

@Composable
fun ReconnectingView(
    modifier: Modifier = Modifier,
    reconnectingText: String
) {
    // The caller's modifier is chained first, so any padding it adds sits outside the colored
    // background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.agora_network_retained_bg)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .padding(12.dp)
                .testId("textViewReconnecting"),
            text = reconnectingText,
            color = colorResource(id = R.color.agora_retained_text),
            style = AppTypography().body4
        )
    }

}

@Composable
fun ShowHideCircularIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes after the 60 dp size, so the ring itself is drawn 40 dp across.
        CircularProgressIndicator(
            modifier = Modifier
                .size(60.dp)
                .padding(10.dp),
            color = colorResource(id = R.color.text_color_blue),
            strokeWidth = 4.dp
        )
    }
}

/** Clears the WebView's cache, form data and history and configures its settings. */
fun WebView.getWebSettings() {
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // Passing true also deletes the cached files on disk, not only the in-memory cache.
    clearCache(true)
    clearFormData()
    clearHistory()

    settings.apply {
        //noinspection SetJavaScriptEnabled
        javaScriptEnabled = true
        domStorageEnabled = true
        pluginState = WebSettings.PluginState.ON
        allowContentAccess = false
        allowFileAccess = false
    }
}
