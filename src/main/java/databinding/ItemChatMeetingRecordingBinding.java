/*
 * Turns the chat recording item layout into a typed holder of its views, either by inflating the
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. The holder stores nothing but the view references set
 * once in the constructor. getRoot returns the same ConstraintLayout that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/item_chat_meeting_recording.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemChatMeetingRecordingBinding implements ViewBinding {
  /**
   * Top view of the item; bind casts the root it is given to ConstraintLayout only after every
   * child lookup succeeds, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Hosts Compose content inside this View-based item; nothing in this class sets that content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * A ConstraintLayout Group draws nothing of its own and applies its visibility to the views it
   * references, so one call on this field shows or hides the whole date header set.
   */
  @NonNull
  public final Group groupDateHeader;

  @NonNull
  public final Group groupSystemMessageDateTime;

  @NonNull
  public final ImageView imageRecordingCopy;

  @NonNull
  public final ImageView imageRecordingDownload;

  @NonNull
  public final ImageView imageRecordingPlay;

  @NonNull
  public final ConstraintLayout layoutChatBubble;

  @NonNull
  public final ConstraintLayout layoutRecordingThumbnail;

  @NonNull
  public final TextView textDateHeader;

  @NonNull
  public final TextView textIdTime;

  @NonNull
  public final TextView textRecordingFileSizeValue;

  @NonNull
  public final TextView textRecordingLabel;

  @NonNull
  public final TextView textRecordingLength;

  @NonNull
  public final TextView textSystemDateHeader;

  @NonNull
  public final TextView textSystemMessage;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View viewDateDivider;

  /**
   * Stores the views exactly as given, with no lookups or null checks; bind is the path that
   * proves every argument was found, so direct callers must supply non-null views themselves.
   */
  public ItemChatMeetingRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull Group groupDateHeader, @NonNull Group groupSystemMessageDateTime, @NonNull ImageView imageRecordingCopy, @NonNull ImageView imageRecordingDownload, @NonNull ImageView imageRecordingPlay, @NonNull ConstraintLayout layoutChatBubble, @NonNull ConstraintLayout layoutRecordingThumbnail, @NonNull TextView textDateHeader, @NonNull TextView textIdTime, @NonNull TextView textRecordingFileSizeValue, @NonNull TextView textRecordingLabel, @NonNull TextView textRecordingLength, @NonNull TextView textSystemDateHeader, @NonNull TextView textSystemMessage, @NonNull android.view.View viewDateDivider) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.groupDateHeader = groupDateHeader;
    this.groupSystemMessageDateTime = groupSystemMessageDateTime;
    this.imageRecordingCopy = imageRecordingCopy;
    this.imageRecordingDownload = imageRecordingDownload;
    this.imageRecordingPlay = imageRecordingPlay;
    this.layoutChatBubble = layoutChatBubble;
    this.layoutRecordingThumbnail = layoutRecordingThumbnail;
    this.textDateHeader = textDateHeader;
    this.textIdTime = textIdTime;
    this.textRecordingFileSizeValue = textRecordingFileSizeValue;
    this.textRecordingLabel = textRecordingLabel;
    this.textRecordingLength = textRecordingLength;
    this.textSystemDateHeader = textSystemDateHeader;
    this.textSystemMessage = textSystemMessage;
    this.viewDateDivider = viewDateDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMeetingRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back standalone, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMeetingRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent but passing false lets the root take layout params suited to
    // that parent's type; the attach is then done by hand below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_meeting_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns null
   * when rootView is not a ViewGroup, so a leaf root also ends in the throw below at the first
   * lookup.
   */
  @NonNull
  public static ItemChatMeetingRecordingBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Setting id before each lookup is what makes the error name the right view: after a break, id
    // still holds the one that just failed, and the views after it are never looked up. For
    // example, if textIdTime is absent, composeView through textDateHeader are found, id is left
    // at R.id.textIdTime and the message names that id.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.groupDateHeader;
      Group groupDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupDateHeader == null) {
        break missingId;
      }

      id = R.id.groupSystemMessageDateTime;
      Group groupSystemMessageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (groupSystemMessageDateTime == null) {
        break missingId;
      }

      id = R.id.imageRecordingCopy;
      ImageView imageRecordingCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingCopy == null) {
        break missingId;
      }

      id = R.id.imageRecordingDownload;
      ImageView imageRecordingDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingDownload == null) {
        break missingId;
      }

      id = R.id.imageRecordingPlay;
      ImageView imageRecordingPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordingPlay == null) {
        break missingId;
      }

      id = R.id.layoutChatBubble;
      ConstraintLayout layoutChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatBubble == null) {
        break missingId;
      }

      id = R.id.layoutRecordingThumbnail;
      ConstraintLayout layoutRecordingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordingThumbnail == null) {
        break missingId;
      }

      id = R.id.textDateHeader;
      TextView textDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (textDateHeader == null) {
        break missingId;
      }

      id = R.id.textIdTime;
      TextView textIdTime = ViewBindings.findChildViewById(rootView, id);
      if (textIdTime == null) {
        break missingId;
      }

      id = R.id.textRecordingFileSizeValue;
      TextView textRecordingFileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingFileSizeValue == null) {
        break missingId;
      }

      id = R.id.textRecordingLabel;
      TextView textRecordingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingLabel == null) {
        break missingId;
      }

      id = R.id.textRecordingLength;
      TextView textRecordingLength = ViewBindings.findChildViewById(rootView, id);
      if (textRecordingLength == null) {
        break missingId;
      }

      id = R.id.textSystemDateHeader;
      TextView textSystemDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSystemDateHeader == null) {
        break missingId;
      }

      id = R.id.textSystemMessage;
      TextView textSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSystemMessage == null) {
        break missingId;
      }

      id = R.id.viewDateDivider;
      android.view.View viewDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDateDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ItemChatMeetingRecordingBinding((ConstraintLayout) rootView, composeView, groupDateHeader, groupSystemMessageDateTime, imageRecordingCopy, imageRecordingDownload, imageRecordingPlay, layoutChatBubble, layoutRecordingThumbnail, textDateHeader, textIdTime, textRecordingFileSizeValue, textRecordingLabel, textRecordingLength, textSystemDateHeader, textSystemMessage, viewDateDivider);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing textIdTime
    // produces a name ending in id/textIdTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a binding object never exists with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
