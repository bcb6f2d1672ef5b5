/*
 * Binds the dialog_video_settings layout: the iv_close image, the rv_quality recycler view and the
 * view_quality view, all found by bind() before the binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_video_settings.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogVideoSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvQuality;

  /**
   * Typed only as View, so bind() accepts any view class with the view_quality id; the fully
   * qualified name is the same android.view.View imported above.
   */
  @NonNull
  public final android.view.View viewQuality;

  public DialogVideoSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvQuality, @NonNull android.view.View viewQuality) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvQuality = rvQuality;
    this.viewQuality = viewQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the root receives no layout params from its XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching happens through parent.addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSettingsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run in order iv_close, rv_quality, view_quality; the first null breaks out with id
    // set to that view, so only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_quality;
      RecyclerView rvQuality = ViewBindings.findChildViewById(rootView, id);
      if (rvQuality == null) {
        break missingId;
      }

      id = R.id.view_quality;
      android.view.View viewQuality = ViewBindings.findChildViewById(rootView, id);
      if (viewQuality == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogVideoSettingsBinding((ConstraintLayout) rootView, ivClose, rvQuality, viewQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
