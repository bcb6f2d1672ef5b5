/*
 * Abstract data-binding holder for a list row made of a ConstraintLayout with a title, a subtitle
 * and a check box. A subclass supplies the binding logic; this class only keeps the four views it
 * is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemDataBinding extends ViewDataBinding {

  public static final int NO_FLAGS = 0;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;
  /**
   * The views arrive as title, subtitle, check box, then layout, which is not the field order.
   * Both text views are TextViews, so swapping them still compiles but binds the wrong view.
   */
  public CheckBoxItemDataBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, CheckBox checkBox, ConstraintLayout root) {
    // The last argument, 0, is the local field count, so the base class tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.root = root;
  }
}
