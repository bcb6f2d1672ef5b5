/*
 * Binds the empty_attachment_view layout's image and message views; FragmentChatFilesNewBinding
 * also calls bind() directly on a view it finds by id, so both uses pass through the same checks.
 */
package databinding;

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
 * View binding for res/layout/empty_attachment_view.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class EmptyAttachmentViewBinding implements ViewBinding {
  /**
   * Same object getRoot() returns; when bound through FragmentChatFilesNewBinding this is the view
   * found under the layoutEmptyAttachmentView id, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView message;

  public EmptyAttachmentViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyView, @NonNull TextView message) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAttachmentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params are made for parent without attaching; parent.addView below attaches, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.empty_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAttachmentViewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // emptyView is looked up first; if both are missing the exception names emptyView only.
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached once both views were found; the root cast is the last check.
      return new EmptyAttachmentViewBinding((ConstraintLayout) rootView, emptyView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
