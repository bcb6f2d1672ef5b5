/*
 * Inflates or wraps the chat video-preview layout and exposes its RelativeLayout root, thumbnail,
 * buffering text, placeholder frame, player view and an included header. bind checks five ids
 * below the root in order and throws on the first missing one. The header view is turned into a
 * ProfileHeaderBinding before the remaining lookups, so anything that call throws surfaces before
 * textBuffering is checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding2.ProfileHeaderBinding;
import com.galsavik.meet.lite.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for res/layout/fragment_video_preview_chat_new.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class VideoPreviewChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageFileThumbnail;

  /**
   * Holds a binding object for the included header layout, not a view; the header's views are
   * reached through it.
   */
  @NonNull
  public final ProfileHeaderBinding layoutHeader;

  @NonNull
  public final TextView textBuffering;

  @NonNull
  public final FrameLayout videoPlaceHolderView;

  @NonNull
  public final PlayerView videoViewChat;

  public VideoPreviewChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageFileThumbnail, @NonNull ProfileHeaderBinding layoutHeader, @NonNull TextView textBuffering, @NonNull FrameLayout videoPlaceHolderView, @NonNull PlayerView videoViewChat) {
    this.rootView = rootView;
    this.imageFileThumbnail = imageFileThumbnail;
    this.layoutHeader = layoutHeader;
    this.textBuffering = textBuffering;
    this.videoPlaceHolderView = videoPlaceHolderView;
    this.videoViewChat = videoViewChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which the RelativeLayout
    // cast in bind needs. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_preview_chat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewChatBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.imageFileThumbnail;
      ImageView imageFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageFileThumbnail == null) {
        break missingId;
      }

      // The included layout's root carries the layoutHeader id, so it is found as a plain View and
      // bound afterwards.
      id = R.id.layoutHeader;
      View layoutHeader_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_view == null) {
        break missingId;
      }
      // Runs only after the null check above, so ProfileHeaderBinding.bind always receives a view
      // that was found.
      ProfileHeaderBinding layoutHeader = ProfileHeaderBinding.bind(layoutHeader_view);

      id = R.id.textBuffering;
      TextView textBuffering = ViewBindings.findChildViewById(rootView, id);
      if (textBuffering == null) {
        break missingId;
      }

      id = R.id.videoPlaceHolderView;
      FrameLayout videoPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.videoViewChat;
      PlayerView videoViewChat = ViewBindings.findChildViewById(rootView, id);
      if (videoViewChat == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new VideoPreviewChatBinding((RelativeLayout) rootView, imageFileThumbnail, layoutHeader, textBuffering, videoPlaceHolderView, videoViewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
