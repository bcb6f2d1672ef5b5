/*
 * Gives typed access to the views of the fragment_video_preview layout. The two inflate methods
 * build the tree from the resource and then delegate to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves eight children by id in a fixed order and stops at the first
 * one that is absent. Because of that order, when several views are missing, only the earliest in
 * the sequence is reported.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/fragment_video_preview.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentVideoPreviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageVideoThumbnail;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final EditText editTextAddCaption;

  @NonNull
  public final ImageView imagePlayPauseIcon;

  @NonNull
  public final FrameLayout videoViewWrapper;

  @NonNull
  public final ImageView imageSendMessage;

  @NonNull
  public final ImageView imageBackArrow;

  /**
   * Found directly as a MaterialToolbar under the layoutHeader id, so no nested binding is
   * involved here.
   */
  @NonNull
  public final MaterialToolbar layoutHeader;

  public FragmentVideoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageVideoThumbnail, @NonNull VideoView videoView, @NonNull EditText editTextAddCaption, @NonNull ImageView imagePlayPauseIcon, @NonNull FrameLayout videoViewWrapper, @NonNull ImageView imageSendMessage, @NonNull ImageView imageBackArrow, @NonNull MaterialToolbar layoutHeader) {
    this.rootView = rootView;
    this.imageVideoThumbnail = imageVideoThumbnail;
    this.videoView = videoView;
    this.editTextAddCaption = editTextAddCaption;
    this.imagePlayPauseIcon = imagePlayPauseIcon;
    this.videoViewWrapper = videoViewWrapper;
    this.imageSendMessage = imageSendMessage;
    this.imageBackArrow = imageBackArrow;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attach.
   */
  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding below keeps attachment under the caller's control while still
    // using the parent for layout params.
    View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The labeled block stands in for a chain of null checks: any failed lookup jumps to the throw
    // after it, with id still holding the id that was searched last.
    missingId: {
      id = R.id.imageVideoThumbnail;
      ImageView imageVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.editTextAddCaption;
      EditText editTextAddCaption = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddCaption == null) {
        break missingId;
      }

      id = R.id.imagePlayPauseIcon;
      ImageView imagePlayPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPauseIcon == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      id = R.id.imageSendMessage;
      ImageView imageSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageSendMessage == null) {
        break missingId;
      }

      id = R.id.imageBackArrow;
      ImageView imageBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageBackArrow == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Last of the eight lookups; if only this one fails, the message names layoutHeader.
      MaterialToolbar layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Built only after every lookup in the block returned a view; the root cast happens here,
      // after the child checks.
      return new FragmentVideoPreviewBinding((ConstraintLayout) rootView, imageVideoThumbnail, videoView, editTextAddCaption, imagePlayPauseIcon, videoViewWrapper, imageSendMessage, imageBackArrow, layoutHeader);
    }
    // The exception is a NullPointerException whose text carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
