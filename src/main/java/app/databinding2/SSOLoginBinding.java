/*
 * Holds the login screen's CoordinatorLayout root and its three child views, a progress bar, its
 * surrounding FrameLayout and a WebView, so callers avoid repeated findViewById calls. Both
 * inflate overloads read the layout and pass the new root to bind, which looks up each child id in
 * a fixed order and builds the instance. bind can also wrap a root that was inflated elsewhere.
 * The fields are final, so one instance stays tied to one view tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/activity_sso_login.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class SSOLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final WebView webViewSSO;

  public SSOLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar progressBar, @NonNull FrameLayout progressLayout, @NonNull WebView webViewSSO) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.webViewSSO = webViewSSO;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SSOLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SSOLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // the root is added by hand only when asked; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SSOLoginBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Each step writes its id into id before the lookup, so a break leaves id naming the view
      // that was missing; with progressBar and webViewSSO both absent, the message names
      // progressBar because it is checked first.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.webViewSSO;
      WebView webViewSSO = ViewBindings.findChildViewById(rootView, id);
      if (webViewSSO == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CoordinatorLayout, even when
      // all three children were found.
      return new SSOLoginBinding((CoordinatorLayout) rootView, progressBar, progressLayout, webViewSSO);
    }
    // Reached only by a break; getResourceName gives the full name in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
