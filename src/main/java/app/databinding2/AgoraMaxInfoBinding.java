/*
 * Binds a small layout, storing as final fields the five ids that bind() requires below a
 * ConstraintLayout root: three TextViews and two ImageViews. inflate() builds the tree and hands
 * its root to bind(). A missing id makes bind() throw with that id's resource name, so no partly
 * filled binding is returned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/agora_max_info.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class AgoraMaxInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agoraBadNetworkError;

  @NonNull
  public final ImageView agoraNetworkDismiss;

  @NonNull
  public final TextView networkHeader;

  @NonNull
  public final TextView networkMessage;

  @NonNull
  public final ImageView networkAttention;

  /**
   * Stores the views unchecked; the non-null guarantee holds only for instances built by bind().
   */
  public AgoraMaxInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agoraBadNetworkError, @NonNull ImageView agoraNetworkDismiss, @NonNull TextView networkHeader, @NonNull TextView networkMessage, @NonNull ImageView networkAttention) {
    this.rootView = rootView;
    this.agoraBadNetworkError = agoraBadNetworkError;
    this.agoraNetworkDismiss = agoraNetworkDismiss;
    this.networkHeader = networkHeader;
    this.networkMessage = networkMessage;
    this.networkAttention = networkAttention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraMaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraMaxInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind() casts;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.agora_max_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraMaxInfoBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each id is set before its lookup, so a break leaves id on the failing view. With the first
    // two views found but networkHeader absent, the third check breaks and the message names
    // networkHeader's id.
    missingId: {
      id = R.id.agoraBadNetworkError;
      // Searches only rootView's descendants and returns null when no descendant has the id.
      TextView agoraBadNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (agoraBadNetworkError == null) {
        break missingId;
      }

      id = R.id.agoraNetworkDismiss;
      ImageView agoraNetworkDismiss = ViewBindings.findChildViewById(rootView, id);
      if (agoraNetworkDismiss == null) {
        break missingId;
      }

      id = R.id.networkHeader;
      TextView networkHeader = ViewBindings.findChildViewById(rootView, id);
      if (networkHeader == null) {
        break missingId;
      }

      id = R.id.networkMessage;
      TextView networkMessage = ViewBindings.findChildViewById(rootView, id);
      if (networkMessage == null) {
        break missingId;
      }

      id = R.id.networkAttention;
      ImageView networkAttention = ViewBindings.findChildViewById(rootView, id);
      if (networkAttention == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout root is not a ConstraintLayout.
      return new AgoraMaxInfoBinding((ConstraintLayout) rootView, agoraBadNetworkError, agoraNetworkDismiss, networkHeader, networkMessage, networkAttention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing id wins and later ids are not checked, so one call reports one problem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
