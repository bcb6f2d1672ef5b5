/*
 * Binds a chat bubble layout for a meeting recording: a Compose host, the bubble and thumbnail
 * containers, and download, copy and play icons. Views come either from inflating the layout or
 * from an existing root handed to bind. bind looks up all six ids before construction, so no
 * half-filled binding escapes. A failed lookup ends in one exception naming the id that was not
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/chat_meeting_recording.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ChatMeetingRecordingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Hosts Compose content inside this view tree. The binding only holds the reference and never
   * sets its content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout layoutChatBubble;

  @NonNull
  public final ImageView imageRecordingDownload;

  @NonNull
  public final ImageView imageRecordingCopy;

  @NonNull
  public final ConstraintLayout layoutRecordingThumbnail;

  @NonNull
  public final ImageView imageRecordingPlay;

  public ChatMeetingRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull ConstraintLayout layoutChatBubble, @NonNull ImageView imageRecordingDownload, @NonNull ImageView imageRecordingCopy, @NonNull ConstraintLayout layoutRecordingThumbnail, @NonNull ImageView imageRecordingPlay) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.layoutChatBubble = layoutChatBubble;
    this.imageRecordingDownload = imageRecordingDownload;
    this.imageRecordingCopy = imageRecordingCopy;
    this.layoutRecordingThumbnail = layoutRecordingThumbnail;
    this.imageRecordingPlay = imageRecordingPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMeetingRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMeetingRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false turns the root's layout_ attributes into LayoutParams for
    // that parent type without the inflater adding it. The return value therefore stays the
    // inflated root.
    View root = inflater.inflate(R.layout.chat_meeting_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMeetingRecordingBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches every descendant of rootView, so a view nested inside either
      // inner ConstraintLayout is still found from the root. If an id appears twice, the first
      // match in traversal order is kept.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.layoutChatBubble;
      ConstraintLayout layoutChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatBubble == null) {
        break missingId;
      }

      id = R.id.imageRecordingDownload;
      ImageView imageRecordingDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingDownload == null) {
        break missingId;
      }

      id = R.id.imageRecordingCopy;
      ImageView imageRecordingCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingCopy == null) {
        break missingId;
      }

      id = R.id.layoutRecordingThumbnail;
      ConstraintLayout layoutRecordingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordingThumbnail == null) {
        break missingId;
      }

      id = R.id.imageRecordingPlay;
      ImageView imageRecordingPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingPlay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass. A root of another
      // class therefore fails here with ClassCastException rather than with a missing-view
      // message.
      return new ChatMeetingRecordingBinding((ConstraintLayout) rootView, composeView, layoutChatBubble, imageRecordingDownload, imageRecordingCopy, layoutRecordingThumbnail, imageRecordingPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
