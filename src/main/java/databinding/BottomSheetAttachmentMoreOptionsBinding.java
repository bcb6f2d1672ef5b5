/*
 * Wraps the view tree inflated from bottom_sheet_attachment_more_options and exposes its
 * ConstraintLayout root plus three TextViews and two ImageViews as final fields. inflate builds
 * the tree and calls bind(), which searches for the five views by id in field order. It returns
 * the binding only if all are found, and otherwise throws with the first missing id's name.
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
 * View binding for res/layout/bottom_sheet_attachment_more_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class BottomSheetAttachmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textDownloadOption;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final TextView textDeleteOption;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView textInfoOptions;

  /**
   * Stores the views as given; bind() passes them in the same order it searches for them.
   */
  public BottomSheetAttachmentMoreOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDownloadOption, @NonNull ImageView imageDownload, @NonNull TextView textDeleteOption, @NonNull ImageView imageDelete, @NonNull TextView textInfoOptions) {
    this.rootView = rootView;
    this.textDownloadOption = textDownloadOption;
    this.imageDownload = imageDownload;
    this.textDeleteOption = textDeleteOption;
    this.imageDelete = imageDelete;
    this.textInfoOptions = textInfoOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAttachmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAttachmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind() expects; when
    // attachToParent is true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_attachment_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAttachmentMoreOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is updated before each search so a break leaves it naming the view just found missing;
    // with textDownloadOption absent, for instance, no later view is searched and the message
    // names that id.
    missingId: {
      id = R.id.textDownloadOption;
      TextView textDownloadOption = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadOption == null) {
        break missingId;
      }

      id = R.id.imageDownload;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.textDeleteOption;
      TextView textDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteOption == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.textInfoOptions;
      TextView textInfoOptions = ViewBindings.findChildViewById(rootView, id);
      if (textInfoOptions == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new BottomSheetAttachmentMoreOptionsBinding((ConstraintLayout) rootView, textDownloadOption, imageDownload, textDeleteOption, imageDelete, textInfoOptions);
    }
    // Failure is signalled by throwing, never by a null return, so callers of bind() never receive
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
