/*
 * Gives code typed access to the two join buttons, the CameraX PreviewView and the close image of
 * the dialog_video_preview layout, plus its ConstraintLayout root. The inflate overloads differ
 * only in parent and attach handling, and both hand the root to bind. bind looks the four ids up
 * in declaration order and either constructs the binding with all of them or throws, naming the
 * first absent one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_video_preview.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogVideoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoinWithVideo;

  @NonNull
  public final Button btnJoinWithoutVideo;

  /**
   * Looked up by the snake_case id camera_view while the field uses camelCase, so renaming the id
   * in the layout means changing the R.id reference in bind as well.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView closeImageBtn;

  public DialogVideoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoinWithVideo, @NonNull Button btnJoinWithoutVideo, @NonNull PreviewView cameraView, @NonNull ImageView closeImageBtn) {
    this.rootView = rootView;
    this.btnJoinWithVideo = btnJoinWithVideo;
    this.btnJoinWithoutVideo = btnJoinWithoutVideo;
    this.cameraView = cameraView;
    this.closeImageBtn = closeImageBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; addView does the attach, so
    // the returned binding still wraps the new root. attachToParent true with parent null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.btn_join_with_video;
      Button btnJoinWithVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinWithVideo == null) {
        break missingId;
      }

      id = R.id.btn_join_without_video;
      Button btnJoinWithoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinWithoutVideo == null) {
        break missingId;
      }

      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.closeImageBtn;
      ImageView closeImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeImageBtn == null) {
        break missingId;
      }

      // The cast is only checked at run time: if the layout root is not a ConstraintLayout this
      // throws ClassCastException rather than the missing-view exception below.
      return new DialogVideoPreviewBinding((ConstraintLayout) rootView, btnJoinWithVideo, btnJoinWithoutVideo, cameraView, closeImageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
