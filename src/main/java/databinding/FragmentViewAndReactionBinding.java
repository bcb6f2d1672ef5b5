/*
 * Binds the fragment_view_and_reaction layout, holding two LinearLayout rows, two text views, a
 * separator image and a list. bind() looks up six children in order under the root and stops at
 * the first id with no matching view, throwing with that id's resource name. The root view fills
 * two fields, rootView and layout, so both refer to one object and layout needs no lookup of its
 * own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/fragment_view_and_reaction.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentViewAndReactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind() passes the root twice, so changes made through either field
   * affect the one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout reactionCount;

  @NonNull
  public final RecyclerView reactionDetailsList;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView tvReactionCount;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final LinearLayout viewCount;

  /**
   * Accepts rootView and layout separately, but bind() supplies the same view for both; a direct
   * caller could pass different ones.
   */
  public FragmentViewAndReactionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull LinearLayout reactionCount, @NonNull RecyclerView reactionDetailsList, @NonNull ImageView separator, @NonNull TextView tvReactionCount, @NonNull TextView tvViewCount, @NonNull LinearLayout viewCount) {
    this.rootView = rootView;
    this.layout = layout;
    this.reactionCount = reactionCount;
    this.reactionDetailsList = reactionDetailsList;
    this.separator = separator;
    this.tvReactionCount = tvReactionCount;
    this.tvViewCount = tvViewCount;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAndReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAndReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind() casts;
    // parent only supplies layout parameters here, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_view_and_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAndReactionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // No lookup for layout happens here; its value comes from the root at construction. With
    // reactionCount present but separator absent, id ends as R.id.separator and the message names
    // it.
    missingId: {
      id = R.id.reactionCount;
      LinearLayout reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reactionDetailsList;
      RecyclerView reactionDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (reactionDetailsList == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.viewCount;
      LinearLayout viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // rootView is cast twice, once per field; if the root is not a ConstraintLayout the first
      // cast throws before any binding exists.
      return new FragmentViewAndReactionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, reactionCount, reactionDetailsList, separator, tvReactionCount, tvViewCount, viewCount);
    }
    // id here is one of the six R.id constants assigned above, so resolving its name succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
