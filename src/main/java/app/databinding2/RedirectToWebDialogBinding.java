/*
 * Inflates a dialog with a title, two descriptions, yes and no buttons and a close image, then
 * wraps the views in a binding whose getRoot is the ConstraintLayout root. inflate checks eight
 * child IDs in a fixed order and keeps six of them. If any ID is absent, it throws with that
 * view's resource name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

public final class RedirectToWebDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView textDescription2;

  @NonNull
  public final TextView titleText;

  /**
   * Three parameters are TextViews: description, second description, then title. A swap compiles
   * but binds the wrong text.
   */
  public RedirectToWebDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull AppCompatImageView imgClose,
      @NonNull TextView descriptionText, @NonNull TextView textDescription2,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
    this.descriptionText = descriptionText;
    this.textDescription2 = textDescription2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedirectToWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot set to false, so the caller must
    // place the root, for example as a dialog's content view.
    View root = inflater.inflate(R.layout.custom_dialog_redirect_to_web, null, false);
    // The cast happens before any lookup, so a layout whose root is not a ConstraintLayout fails
    // with ClassCastException rather than the missing-ID error.
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(root, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(root, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(root, id);
      if (imgClose == null) {
        break missingId;
      }

      // redirect_to_web and showButtons are required but not stored, so removing either from the
      // layout still makes inflate throw.
      id = R.id.redirect_to_web;
      ConstraintLayout redirectToWeb = ViewBindings.findChildViewById(root, id);
      if (redirectToWeb == null) {
        break missingId;
      }

      id = R.id.showButtons;
      LinearLayout showButtons = ViewBindings.findChildViewById(root, id);
      if (showButtons == null) {
        break missingId;
      }

      // The lookup ID textDescription becomes the descriptionText field, and textTitle becomes
      // titleText.
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(root, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDescription2;
      TextView textDescription2 = ViewBindings.findChildViewById(root, id);
      if (textDescription2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(root, id);
      if (textTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's positional order; the two unstored views are left
      // out.
      return new RedirectToWebDialogBinding(rootLayout, btnNo, btnYes, imgClose,
          textDescription, textDescription2, textTitle);
    }
    // id holds the ID last tried, which is the missing one. For example, if the close image is
    // absent, getResourceName gives the full name of R.id.imgClose for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
