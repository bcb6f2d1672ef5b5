/*
 * Wraps the participant row layout in a holder of its child views plus its LinearLayout root,
 * built either by inflating the layout or by binding a root that is already inflated. Both inflate
 * overloads end in bind, which finds each child by id in order and throws on the first one
 * missing. References are fixed at construction, and the holder keeps nothing else.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for res/layout/item_meeting_participant.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemMeetingParticipantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonMoreOption;

  /**
   * Material ShapeableImageView, which can clip its image to a shape; nothing here sets that
   * shape.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView textInitials;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserPostfix;

  /**
   * Assigns the given views with no checks; only bind verifies that they exist.
   */
  public ItemMeetingParticipantBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonMoreOption, @NonNull ShapeableImageView profileImage, @NonNull TextView textInitials, @NonNull TextView textUserEmail, @NonNull TextView textUserName, @NonNull TextView textUserPostfix) {
    this.rootView = rootView;
    this.buttonMoreOption = buttonMoreOption;
    this.profileImage = profileImage;
    this.textInitials = textInitials;
    this.textUserEmail = textUserEmail;
    this.textUserName = textUserName;
    this.textUserPostfix = textUserPostfix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // a true attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_meeting_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingParticipantBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is set before each lookup so that after a break it names the view that failed. For
    // instance, a layout lacking textUserEmail stops there, and textUserName and textUserPostfix
    // are left unchecked.
    missingId: {
      id = R.id.buttonMoreOption;
      ImageButton buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textInitials;
      TextView textInitials = ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      id = R.id.textUserEmail;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textUserPostfix;
      TextView textUserPostfix = ViewBindings.findChildViewById(rootView, id);
      if (textUserPostfix == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new ItemMeetingParticipantBinding((LinearLayout) rootView, buttonMoreOption, profileImage, textInitials, textUserEmail, textUserName, textUserPostfix);
    }
    // The message is built from the failing id's full resource name, giving Missing required view
    // with ID: followed by a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
