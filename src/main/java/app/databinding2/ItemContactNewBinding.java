/*
 * Exposes the views of the item_contact_new layout as typed fields. inflate creates the tree from
 * the resource and hands the root to bind. bind resolves six children by id, builds the binding
 * when all six are found, and otherwise throws with the resource name of the first absent id.
 * Lookups run in a fixed order, so when several views are absent only the earliest one is
 * reported.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for res/layout/item_contact_new.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemContactNewBinding implements ViewBinding {
  /**
   * The outer root, separate from clItemLayout, which bind finds as a child of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id below the root, so it is a distinct view from rootView.
   */
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView peopleText;

  /**
   * Typed as ShapeableImageView, so the lookup needs the view under profileImage to be of that
   * class.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemContactNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItemLayout, @NonNull TextView nameText, @NonNull TextView peopleText, @NonNull ShapeableImageView profileImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.nameText = nameText;
    this.peopleText = peopleText;
    this.profileImage = profileImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and without attaching.
   */
  @NonNull
  public static ItemContactNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout params match the parent; the
    // add is left to the step below.
    View root = inflater.inflate(R.layout.item_contact_new, parent, false);
    // A true attachToParent paired with a null parent fails with a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each id is stored before its lookup, so after a break, id names the view that came back
    // null. For example, a row missing only titleText passes five checks and reports titleText.
    missingId: {
      id = R.id.clItemLayout;
      ConstraintLayout clItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (clItemLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.peopleText;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Constructed only after all six lookups return views; the cast needs the root to be a
      // ConstraintLayout.
      return new ItemContactNewBinding((ConstraintLayout) rootView, clItemLayout, nameText, peopleText, profileImage, subtitleText, titleText);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
