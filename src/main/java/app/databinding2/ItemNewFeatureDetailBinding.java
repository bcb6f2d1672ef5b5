/*
 * Binds the item_new_feature_detail layout: an icon, a heading and a description. inflate creates
 * the tree and forwards the root to bind. bind finds the three views by id and either returns the
 * binding or throws, naming the first one that is missing.
 */
package app.databinding2;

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
 * View binding for res/layout/item_new_feature_detail.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemNewFeatureDetailBinding implements ViewBinding {
  /**
   * The item's root; bind casts the given view to ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textFeatureDesc;

  @NonNull
  public final TextView textFeatureHeading;

  public ItemNewFeatureDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView textFeatureDesc, @NonNull TextView textFeatureHeading) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textFeatureDesc = textFeatureDesc;
    this.textFeatureHeading = textFeatureHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item is attached nowhere.
   */
  @NonNull
  public static ItemNewFeatureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFeatureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout params fit the parent; the add
    // comes next, if requested.
    View root = inflater.inflate(R.layout.item_new_feature_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFeatureDetailBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run as icon, then description, then heading; id is set before each one, so a break
    // reports the first view that is absent.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textFeatureDesc;
      TextView textFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureDesc == null) {
        break missingId;
      }

      id = R.id.textFeatureHeading;
      TextView textFeatureHeading = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureHeading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of another type fails the cast.
      return new ItemNewFeatureDetailBinding((ConstraintLayout) rootView, imageIcon, textFeatureDesc, textFeatureHeading);
    }
    // Resolves the id to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
