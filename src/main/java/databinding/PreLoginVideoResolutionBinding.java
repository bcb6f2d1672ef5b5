/*
 * Inflates or wraps the video-resolution dialog layout and exposes its two buttons, title, number
 * picker and one plain view as typed fields. bind looks the five ids up below the root in field
 * order and throws a NullPointerException naming the first one absent. The two inflate overloads
 * differ only in whether a parent supplies layout params and receives the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/video_resolution_alert_dialog.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class PreLoginVideoResolutionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker videoResolutionPicker;

  /**
   * Plain View, so any view class under the id view satisfies bind.
   */
  @NonNull
  public final View view;

  public PreLoginVideoResolutionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView title, @NonNull NumberPicker videoResolutionPicker, @NonNull View view) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.title = title;
    this.videoResolutionPicker = videoResolutionPicker;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLoginVideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLoginVideoResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params from it while
    // inflate still returns the layout's own root for bind to cast. Attaching is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_resolution_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLoginVideoResolutionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A null lookup breaks out with id set to that view's id. For example, with btn_yes missing,
    // btn_no is found, id is R.id.btn_yes, and the throw below reports it.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_resolution_picker;
      NumberPicker videoResolutionPicker = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionPicker == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new PreLoginVideoResolutionBinding((ConstraintLayout) rootView, btnNo, btnYes, title, videoResolutionPicker, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
