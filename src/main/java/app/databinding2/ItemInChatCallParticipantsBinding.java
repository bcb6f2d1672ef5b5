/*
 * Binds one row of the item_in_chat_call_participants layout. inflate creates the row and forwards
 * its root to bind. bind finds three children by id and throws, naming the first id that is
 * missing. The row container is not looked up; the root view itself fills both rootView and
 * rowLayout.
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
 * View binding for res/layout/item_in_chat_call_participants.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemInChatCallParticipantsBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textParticipantName;

  @NonNull
  public final TextView textUnreadMessageBadge;

  /**
   * Takes rowLayout as its own parameter even though bind supplies the root for it; other callers
   * could pass a different view.
   */
  public ItemInChatCallParticipantsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowLayout, @NonNull ImageView imageCheck, @NonNull TextView textParticipantName, @NonNull TextView textUnreadMessageBadge) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.imageCheck = imageCheck;
    this.textParticipantName = textParticipantName;
    this.textUnreadMessageBadge = textUnreadMessageBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ItemInChatCallParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInChatCallParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only for layout params; attaching is handled below when requested.
    View root = inflater.inflate(R.layout.item_in_chat_call_participants, parent, false);
    // Calls addView on the parent, so a true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInChatCallParticipantsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Only three lookups run here, since the row container comes from the root itself; id always
    // holds the last id searched when the block is left by a break.
    missingId: {
      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.textParticipantName;
      TextView textParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (textParticipantName == null) {
        break missingId;
      }

      id = R.id.textUnreadMessageBadge;
      TextView textUnreadMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadMessageBadge == null) {
        break missingId;
      }

      // The root is cast once for each of the two ConstraintLayout parameters, so rowLayout and
      // rootView end up equal.
      return new ItemInChatCallParticipantsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imageCheck, textParticipantName, textUnreadMessageBadge);
    }
    // The exception names the missing view by its resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
