/*
 * Abstract data-binding holder for a profile row: a ConstraintLayout holding a ShapeableImageView,
 * a people label, a title and a subtitle. A subclass supplies the binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileDataBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;
  /**
   * Three parameters are TextViews (peopleText, titleText, subtitleText), so a swapped argument
   * compiles but binds the wrong view.
   */
  public ProfileDataBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, TextView peopleText, ShapeableImageView profileImage,
      TextView titleText, TextView subtitleText) {
    // 0 is the local field count, so no observable objects are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.peopleText = peopleText;
    this.profileImage = profileImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
