/*
 * Wraps a header layout that comes in variants with different root types, recording the variant in
 * layoutType so getRoot can cast rootView back to its concrete type. bind handles the
 * Toolbar-rooted variant: it looks up the back button, title and refresh text, treats the root
 * itself as the toolbar, and throws naming the first child it cannot find. The second constructor
 * serves a ConstraintLayout-rooted variant.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

public final class ToolbarHeaderBinding implements ViewBinding {
  // Tells which layout variant this binding wraps and so how the root view is typed.
  public final int layoutType;

  /**
   * Typed as ViewGroup so both variants fit; getRoot restores the concrete type.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed as View because one variant passes an ImageView and the other a TextView.
   */
  @NonNull
  public final View backButton;

  /**
   * A Toolbar in variant 0, where it is the same object as rootView, and a ConstraintLayout in
   * variant 2.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRefresh;

  public ToolbarHeaderBinding(@NonNull Toolbar rootView, @NonNull ImageView backButton,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView tvRefresh) {
    // 0 marks the Toolbar-rooted variant.
    this.layoutType = 0;
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tvRefresh = tvRefresh;
  }

  public ToolbarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView titleText,
      @NonNull TextView tvRefresh, @NonNull TextView backButton) {
    // 2 marks the ConstraintLayout-rooted variant, which getRoot's default branch handles.
    this.layoutType = 2;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tvRefresh = tvRefresh;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast follows layoutType. For example, 2 matches no case, falls to default, and returns
    // the root as a ConstraintLayout.
    switch (layoutType) {
      case 0:
        return (Toolbar) rootView;
      case 1:
        return (RelativeLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root must itself be a Toolbar. Any other root type throws ClassCastException here,
      // after the back button is found but before the title is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The same Toolbar fills both the rootView and the toolbar parameters.
      return new ToolbarHeaderBinding(toolbar, backButton, toolbar, titleText, tvRefresh);
    }
    // id holds the ID last tried, which is the missing one. getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
