/*
 * Prepares a WebView for the webinar page and bridges page messages to a Kotlin callback. It wipes
 * cache, form data and history, and turns off caching for later loads. It enables JavaScript, DOM
 * storage, multiple windows and autoplay without a user gesture, blocks file and content access,
 * and installs the supplied client.
 */
package org.galsavik.meet.webinar.util;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AndroidExtensionsKt {
  public static final void config(WebView $this$config, Function1<? super String, Unit> onReceiveWebEvent,
      WebViewClient client) {
    Intrinsics.checkNotNullParameter($this$config, "<this>");
    Intrinsics.checkNotNullParameter(onReceiveWebEvent, "onReceiveWebEvent");
    Intrinsics.checkNotNullParameter(client, "client");
    $this$config.clearCache(true);
    $this$config.clearFormData();
    $this$config.clearHistory();
    WebSettings settings = $this$config.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setPluginState(WebSettings.PluginState.ON);
    settings.setAllowContentAccess(false);
    settings.setAllowFileAccess(false);
    settings.setMediaPlaybackRequiresUserGesture(false);
    // Page scripts reach this object as window.webviewCallback. Each string passed to externalCall
    // goes unchanged to onReceiveWebEvent, and only methods marked @JavascriptInterface are
    // callable from the page.
    $this$config.addJavascriptInterface(new Object() {
      @JavascriptInterface
      public final void externalCall(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        onReceiveWebEvent.invoke(value);
      }
    }, "webviewCallback");
    settings.setSupportMultipleWindows(true);
    $this$config.setWebViewClient(client);
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
  }
}
