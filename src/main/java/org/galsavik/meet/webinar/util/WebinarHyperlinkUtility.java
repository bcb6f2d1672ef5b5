/*
 * Converts ticker messages to displayable text and shows them as scrolling text in a WebView.
 * getHtmlLink URL-decodes "web" messages or renders others from HTML to plain text. It then keeps
 * only what lies inside a body tag and strips paragraph tags. fromHtml picks the Html.fromHtml
 * overload the running API level supports. setMovingText wraps text in a marquee page and loads it
 * after a delay.
 */
package org.galsavik.meet.webinar.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.internal.StabilityInferred;


import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
    parameters = 1
)
public final class WebinarHyperlinkUtility {
  public static final int $stable = 0;

  @NotNull
  public static final WebinarHyperlinkUtility INSTANCE = new WebinarHyperlinkUtility();

  @NotNull
  public static final Spanned fromHtml(@Nullable String message) {
    Spanned result;
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      result = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
      Intrinsics.checkNotNull(result);
    } else {
      result = Html.fromHtml(message);
      Intrinsics.checkNotNull(result);
    }

    return result;
  }

  public static final boolean setMovingText(@NotNull String text, @NotNull WebView webView) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(webView, "webView");
    // The load runs on the UI thread after 500 ms. postDelayed returns false when the runnable
    // could not be queued, usually because the view's looper is exiting.
    return webView.postDelayed(() -> setMovingText$lambda$1(webView, text), 500L);
  }

  private static final void setMovingText$lambda$1(WebView $webView, String $text) {
    Intrinsics.checkNotNullParameter($webView, "$webView");
    Intrinsics.checkNotNullParameter($text, "$text");
    String html = "<html><head><style>a{color:aqua;}body{background-color:black;}p{display:inline;}</style></head><body><marquee style='z-index:2;font-family:Mukta;font-size:15px;color:white;' scrollamount='7' direction='left'>" + $text + "</marquee></body></html>";
    $webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    // The WebView is made visible only after the marquee page has been handed to it.
    $webView.setVisibility(View.VISIBLE);
  }

  @NotNull
  public static final String getHtmlLink(@NotNull String message, @NotNull String messageType) {
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(messageType, "messageType");

    String result;
    // Only the exact lowercase "web" takes the decoding path. Example: "a%20b+c" decodes to "a b
    // c", since '+' also becomes a space.
    if(Intrinsics.areEqual(messageType, "web")) {
      try {
        result = URLDecoder.decode(message, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Rethrown unchanged without wrapping
        throw sneakyThrow(e);
      }
    } else {
      result = fromHtml(message).toString();
    }

    Intrinsics.checkNotNull(result);
    String body = result;
    // When "<body>" is present, the text from after it up to the first "</body>" is kept, or up to
    // the end if there is no closing tag. The +6 skips the six characters of "<body>".
    if(StringsKt.contains(result, (CharSequence) "<body>", false)) {
      int end = StringsKt.indexOf(result, "</body>", 0, false);
      body = result.substring(StringsKt.indexOf(result, "<body>", 0, false) + 6,
          end < 0 ? result.length() : end);
    }

    result = body;
    String link = StringsKt.replace(result, "<p class=\"p1\">", "", false);
    link = StringsKt.replace(link, "</p>", "", false);
    return link;
  }

  private WebinarHyperlinkUtility() {
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
