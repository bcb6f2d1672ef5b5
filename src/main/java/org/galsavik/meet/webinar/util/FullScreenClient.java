/*
 * Shows a WebView's fullscreen media view in a separate container and sends outgoing links to the
 * browser. onShowCustomView hides the content group, shows the parent group, adds the supplied
 * view to it and forces landscape. onHideCustomView undoes each step, notifies the WebView through
 * the stored callback and releases the orientation lock. customView is the shared state: when it
 * is non-null, fullscreen is active, which inCustomView reports to the host screen.
 */
package org.galsavik.meet.webinar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FullScreenClient extends WebChromeClient {
  public static final int $stable = 8;

  @NotNull
  private final WebView webView;

  @NotNull
  private final ViewGroup parent;

  @NotNull
  private final ViewGroup content;

  @NotNull
  private final Activity activity;

  @NotNull
  private final String webUrl;

  @Nullable
  private View customView;

  @Nullable
  private CustomViewCallback customViewCallback;

  public FullScreenClient(@NotNull WebView webView, @NotNull ViewGroup parent,
      @NotNull ViewGroup content, @NotNull Activity activity, @NotNull String webUrl) {
    Intrinsics.checkNotNullParameter(webView, "webView");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(webUrl, "webUrl");
    this.webView = webView;
    this.parent = parent;
    this.content = content;
    this.activity = activity;
    this.webUrl = webUrl;
  }

  @Override
  public boolean onCreateWindow(@Nullable WebView view, boolean isDialog, boolean isUserGesture,
      @Nullable Message resultMsg) {
    // The target URL comes from the hit test of the last touched element. A null view, result or
    // extra becomes an empty string, which fails the http check and opens nothing.
    String extra;
    WebView.HitTestResult hitTestResult;
    if(view != null) {
      hitTestResult = view.getHitTestResult();
    } else {
      hitTestResult = null;
    }

    resolveExtra: {
      if(hitTestResult != null) {
        extra = hitTestResult.getExtra();
        if(extra != null) {
          break resolveExtra;
        }
      }

      extra = "";
    }

    String url = extra;
    // External http(s) links other than the webinar page itself open in the browser
    if(!Intrinsics.areEqual(url, this.webUrl) && (StringsKt.startsWith(url, "http://", false) || StringsKt
        .startsWith(url, "https://", false)) && !StringsKt.contains(url, "/exit", false)) {
      // A tapped http or https link opens through ACTION_VIEW unless it equals the page URL or
      // contains "/exit". The prefix and substring checks are case-sensitive.
      Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      Context context = null;
      if(view != null) {
        context = view.getContext();
      }

      if(context != null) {
        context.startActivity(browserIntent);
      }
    }

    // Returning false tells the WebView that no new window was created, so the page's own window
    // request is dropped even when the link went to the browser.
    return false;
  }

  @Override
  public void onHideCustomView() {
    if(this.customView == null) {
      return;
    } else {
      this.content.setVisibility(View.VISIBLE);
      this.parent.setVisibility(View.GONE);
      View shownView = this.customView;
      if(shownView != null) {
        shownView.setVisibility(View.GONE);
      }

      this.parent.removeView(this.customView);
      CustomViewCallback callback = this.customViewCallback;
      if(callback != null) {
        // The callback lets the WebView leave fullscreen on its side. customView is cleared only
        // afterwards, so inCustomView stays true while the teardown runs.
        callback.onCustomViewHidden();
      }

      this.customView = null;
      this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      this.webView.clearFocus();
    }
  }

  @Override
  public void onShowCustomView(@NotNull View view, @NotNull CustomViewCallback callback) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // A second fullscreen request while one is active is refused by calling its own callback at
    // once, so parent never holds more than one custom view.
    if(this.customView != null) {
      callback.onCustomViewHidden();
    } else {
      this.customView = view;
      this.content.setVisibility(View.GONE);
      this.parent.setVisibility(View.VISIBLE);
      this.parent.addView(view);
      this.customViewCallback = callback;
      this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  @Nullable
  public final View getCustomView() {
    return this.customView;
  }

  public final boolean inCustomView() {
    boolean result;
    if(this.customView != null) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * This changes only the field. The view groups, the stored callback and the orientation are left
   * as they are, so later show and hide calls act on the new value.
   */
  public final void setCustomView(@Nullable View customView) {
    this.customView = customView;
  }
}
