/*
 * Wraps one inflated feature tab item so callers reach its heading text and selector view through
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds both children, casts the root to ConstraintLayout and builds the
 * instance, and getRoot returns that same root.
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

/**
 * View binding for res/layout/item_new_feature_detail_tab.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemNewFeatureDetailTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textFeatureHeading;

  @NonNull
  public final android.view.View viewSelector;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one
   * exists.
   */
  public ItemNewFeatureDetailTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textFeatureHeading, @NonNull android.view.View viewSelector) {
    this.rootView = rootView;
    this.textFeatureHeading = textFeatureHeading;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFeatureDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFeatureDetailTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, because the inflater is told never to
    // attach; the addView below is the one place the root joins the parent.
    View root = inflater.inflate(R.layout.item_new_feature_detail_tab, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFeatureDetailTabBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run in order, and the first one returning null leaves its id in id and jumps past
    // the return; for example, a present heading with no selector reports R.id.viewSelector.
    missingId: {
      id = R.id.textFeatureHeading;
      TextView textFeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureHeading == null) {
        break missingId;
      }

      id = R.id.viewSelector;
      android.view.View viewSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new ItemNewFeatureDetailTabBinding((ConstraintLayout) rootView, textFeatureHeading, viewSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
