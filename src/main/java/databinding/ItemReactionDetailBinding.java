/*
 * Binds the reaction detail row layout: a count text, an image and a separator view under a
 * ConstraintLayout root. Inflating through either overload ends in bind, which checks the three
 * ids in order and throws with the name of the first one it cannot find.
 */
package databinding;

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
 * View binding for res/layout/item_reaction_detail.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemReactionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reactionCount;

  @NonNull
  public final ImageView reactionType;

  /**
   * A plain View, usable only through View methods without a cast.
   */
  @NonNull
  public final android.view.View separator;

  /**
   * Takes the views as given with no checks; bind is the path that verifies them.
   */
  public ItemReactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView reactionCount, @NonNull ImageView reactionType, @NonNull android.view.View separator) {
    this.rootView = rootView;
    this.reactionCount = reactionCount;
    this.reactionType = reactionType;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives matching layout params; a true
    // attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionDetailBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // With reactionType absent, reactionCount is found, the block exits at reactionType with id
    // still set to it, and separator is not searched.
    missingId: {
      id = R.id.reactionCount;
      TextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reactionType;
      ImageView reactionType = ViewBindings.findChildViewById(rootView, id);
      if (reactionType == null) {
        break missingId;
      }

      id = R.id.separator;
      android.view.View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ItemReactionDetailBinding((ConstraintLayout) rootView, reactionCount, reactionType, separator);
    }
    // The first missing id is reported by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
