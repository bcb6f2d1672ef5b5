/*
 * Abstract data-binding base that exposes one ConstraintLayout. It passes 0 as the local field
 * count, so the base tracks no observable fields through it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDataBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;
  public LayoutDataBinding(Object _bindingComponent, View _root,
      ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
