/*
 * Binds the image preview screen under a ConstraintLayout root: a header from an included layout,
 * the preview ImageView and a buffering text. Inflation goes through bind, which finds each view
 * by id below the root in the order header, image, text. It wraps the header's view in its own
 * ProfileHeaderBinding. If any lookup returns null, it throws with that id's resource name.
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
 * View binding for res/layout/fragment_image_preview.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ChatImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProfileHeaderBinding layoutHeader;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView textBuffering;

  public ChatImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ProfileHeaderBinding layoutHeader, @NonNull ImageView previewImage, @NonNull TextView textBuffering) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.previewImage = previewImage;
    this.textBuffering = textBuffering;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself for bind; attaching later
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_view == null) {
        break missingId;
      }
      // The header is an included layout, so its view is wrapped at once by
      // ProfileHeaderBinding.bind. An exception thrown there leaves this method before
      // previewImage and textBuffering are looked up. It does not become the missing-id message.
      ProfileHeaderBinding layoutHeader = ProfileHeaderBinding.bind(layoutHeader_view);

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.textBuffering;
      TextView textBuffering = ViewBindings.findChildViewById(rootView, id);
      if (textBuffering == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, the type getRoot() returns; another type throws
      // ClassCastException.
      return new ChatImagePreviewBinding((ConstraintLayout) rootView, layoutHeader, previewImage, textBuffering);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
