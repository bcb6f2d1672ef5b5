/*
 * Inflates or wraps the reactions dialog and keeps references to its close icon, reactions list
 * and a plain view. bind() looks up three snake_case ids in a fixed order and stores them in
 * camelCase fields. It throws a NullPointerException naming the first id not found. A built
 * binding keeps only these final references.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_reactions_view.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ReactionsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReactions;

  /**
   * A plain View, so only View methods are available without casting.
   */
  @NonNull
  public final android.view.View viewReactions;

  /**
   * Stores the arguments unchecked, in the order bind() finds them.
   */
  public ReactionsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvReactions, @NonNull android.view.View viewReactions) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvReactions = rvReactions;
    this.viewReactions = viewReactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reactions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionsDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The first null breaks out with id unchanged, so a layout lacking rv_reactions yields a
    // message ending in id/rv_reactions: the resource name uses the layout's snake_case spelling,
    // not the field name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_reactions;
      RecyclerView rvReactions = ViewBindings.findChildViewById(rootView, id);
      if (rvReactions == null) {
        break missingId;
      }

      id = R.id.view_reactions;
      android.view.View viewReactions = ViewBindings.findChildViewById(rootView, id);
      if (viewReactions == null) {
        break missingId;
      }

      // The cast requires the root given to bind() to be a ConstraintLayout.
      return new ReactionsDialogBinding((ConstraintLayout) rootView, ivClose, rvReactions, viewReactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
