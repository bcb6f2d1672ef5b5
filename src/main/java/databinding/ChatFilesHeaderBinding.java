/*
 * Exposes the chat files header's toolbar, back control and two icons as typed fields, using the
 * same inflate-then-bind path as the other bindings here. Both inflate overloads delegate to bind,
 * which checks the ids in a fixed order and stops at the first one it cannot find.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/chat_files_header.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ChatFilesHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The back control is a TextView while the download and more controls are ImageViews. Each field
   * type must match the view class in the layout, or the assignment from the generic lookup fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  public ChatFilesHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton, @NonNull ImageView downloadButton, @NonNull ImageView moreIcon, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.moreIcon = moreIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFilesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFilesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_files_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFilesHeaderBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Example: if backButton and downloadButton are found but moreIcon is not, id still holds
    // R.id.moreIcon when the block is left. The exception names moreIcon, and toolbar is never
    // searched.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // ChatToolbarBinding also binds R.id.toolbar. The search is confined to this root's
      // descendants, so the shared id matters only if two toolbars sit under one root, where the
      // first match in traversal order wins.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChatFilesHeaderBinding((ConstraintLayout) rootView, backButton, downloadButton, moreIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
