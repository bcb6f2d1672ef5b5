/*
 * Inflates or wraps one item of the virtual-background list and exposes its views as typed fields.
 * These are the background image and its card, a delete icon, an icon with its label and layout,
 * and a LinearLayout with the id parent. bind looks the seven ids up below the ConstraintLayout
 * root in field order and throws a NullPointerException naming the first one not found. The
 * constructor stores whatever it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/virtual_background_item.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class VirtualBackgroundItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CardView backgroundImageViewParent;

  @NonNull
  public final ImageView btnDeleteImage;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout iconLinearLayoutView;

  @NonNull
  public final TextView iconTextView;

  /**
   * A child LinearLayout with the id parent; it is distinct from the ViewGroup named parent that
   * is passed to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  public VirtualBackgroundItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImageView, @NonNull CardView backgroundImageViewParent, @NonNull ImageView btnDeleteImage, @NonNull ImageView iconImageView, @NonNull LinearLayout iconLinearLayoutView, @NonNull TextView iconTextView, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundImageViewParent = backgroundImageViewParent;
    this.btnDeleteImage = btnDeleteImage;
    this.iconImageView = iconImageView;
    this.iconLinearLayoutView = iconLinearLayoutView;
    this.iconTextView = iconTextView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualBackgroundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The ViewGroup argument named parent here is the container, not the parent field. Because
    // attachToRoot is false, it only supplies layout params, and inflate returns the item root
    // that bind needs.
    View root = inflater.inflate(R.layout.virtual_background_item, parent, false);
    // addView on a null container throws, so attachToParent true requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualBackgroundItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A lookup that returns null breaks out with id left on that view's id and skips the return.
    // For example, with iconImageView absent, the three views before it are found, id is
    // R.id.iconImageView, and the last three ids are not searched.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.backgroundImageViewParent;
      CardView backgroundImageViewParent = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageViewParent == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage;
      ImageView btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconLinearLayoutView;
      LinearLayout iconLinearLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (iconLinearLayoutView == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      // The parent id is searched below the root like the others, so it can never match the root
      // itself.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new VirtualBackgroundItemBinding((ConstraintLayout) rootView, backgroundImageView, backgroundImageViewParent, btnDeleteImage, iconImageView, iconLinearLayoutView, iconTextView, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
