/*
 * Binds the dialog_tab_what_new_feature layout, which holds two image views, a recycler view,
 * three text views and an AppCompat title. bind() looks the seven views up one after another and
 * stops at the first absent one; the inflate overloads only create the tree and hand it to bind().
 * The binding just stores references, so filling the recycler view and texts is left to whoever
 * creates it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_tab_what_new_feature.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogTabWhatNewFeatureBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the root it is given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView featureMedia;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerViewNewFeature;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStarted;

  @NonNull
  public final AppCompatTextView textTitle;

  public DialogTabWhatNewFeatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView featureMedia, @NonNull ImageView imageClose, @NonNull RecyclerView recyclerViewNewFeature, @NonNull TextView textAppVersion, @NonNull TextView textDescription, @NonNull TextView textStarted, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.featureMedia = featureMedia;
    this.imageClose = imageClose;
    this.recyclerViewNewFeature = recyclerViewNewFeature;
    this.textAppVersion = textAppVersion;
    this.textDescription = textDescription;
    this.textStarted = textStarted;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabWhatNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params are derived for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabWhatNewFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below does the attaching,
    // so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_tab_what_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabWhatNewFeatureBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id stays at the last id tried: with featureMedia and imageClose present but
    // recyclerViewNewFeature absent, the break leaves id at recyclerViewNewFeature and the four
    // later lookups are skipped.
    missingId: {
      id = R.id.featureMedia;
      ImageView featureMedia = ViewBindings.findChildViewById(rootView, id);
      if (featureMedia == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewNewFeature;
      RecyclerView recyclerViewNewFeature = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewFeature == null) {
        break missingId;
      }

      id = R.id.textAppVersion;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textStarted;
      TextView textStarted = ViewBindings.findChildViewById(rootView, id);
      if (textStarted == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // textTitle must be an AppCompatTextView in the layout; a plain TextView with this id passes
      // the null check but fails the implicit cast with ClassCastException.
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogTabWhatNewFeatureBinding((RelativeLayout) rootView, featureMedia, imageClose, recyclerViewNewFeature, textAppVersion, textDescription, textStarted, textTitle);
    }
    // The resource name is the full form, e.g. ending in id/textTitle, which ties the message to
    // the id in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
