/*
 * Inflates and holds a two-button confirmation dialog: a title, a message, and cancel and OK
 * MaterialButtons under a RelativeLayout. inflate looks up each child by ID in a fixed order. It
 * builds the binding only when all four children exist; otherwise it throws, naming the first ID
 * it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galsavik.meet.lite.R;

public final class LeaveChannelDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The lookup ID textMessage feeds the messageText field, and textTitle feeds titleText. Both are
   * TextViews, so keeping the argument order matters.
   */
  public LeaveChannelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonOk,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot set to false, so the root is not
    // added anywhere and the caller must place it, for example as a dialog's content view.
    View root = inflater.inflate(R.layout.custom_diloag_leave_channelt, null, false);
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so a single throw path serves all four checks.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(root, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      MaterialButton buttonOk = ViewBindings.findChildViewById(root, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(root, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LeaveChannelDialogBinding((RelativeLayout) root, buttonCancel, buttonOk,
          textMessage, textTitle);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. For
    // example, a missing OK button reports the name of R.id.buttonOk.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
