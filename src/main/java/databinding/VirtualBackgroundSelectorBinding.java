/*
 * Inflates or wraps the virtual-background selector layout and exposes its LinearLayout root,
 * apply and dismiss controls, label and list as typed fields. bind looks up six ids below the root
 * and throws on the first missing one. The container field is not looked up but filled with the
 * root itself, so rootView and container are the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/virtual_background_selector.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class VirtualBackgroundSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyBackground;

  /**
   * This is a LinearLayout, not a Button, under the btnDismiss id. bind fails with a
   * ClassCastException if the layout puts another view type there.
   */
  @NonNull
  public final LinearLayout btnDismiss;

  @NonNull
  public final Button btnDismissDark;

  @NonNull
  public final Button btnDismissLight;

  /**
   * Same object as rootView, because the child search in bind cannot reach the root's own id; it
   * is filled from the cast root instead.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView virtualBackgroundLabel;

  @NonNull
  public final RecyclerView virtualBackgroundsView;

  public VirtualBackgroundSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyBackground, @NonNull LinearLayout btnDismiss, @NonNull Button btnDismissDark, @NonNull Button btnDismissLight, @NonNull LinearLayout container, @NonNull TextView virtualBackgroundLabel, @NonNull RecyclerView virtualBackgroundsView) {
    this.rootView = rootView;
    this.btnApplyBackground = btnApplyBackground;
    this.btnDismiss = btnDismiss;
    this.btnDismissDark = btnDismissDark;
    this.btnDismissLight = btnDismissLight;
    this.container = container;
    this.virtualBackgroundLabel = virtualBackgroundLabel;
    this.virtualBackgroundsView = virtualBackgroundsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualBackgroundSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualBackgroundSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the container, so the
    // LinearLayout cast in bind holds. When attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.virtual_background_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualBackgroundSelectorBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The first null result ends the block with id naming the missing view. For example, with
    // btnDismissLight absent, id is R.id.btnDismissLight and the label and list are not searched.
    missingId: {
      id = R.id.btnApplyBackground;
      Button btnApplyBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyBackground == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      LinearLayout btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnDismissDark;
      Button btnDismissDark = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissDark == null) {
        break missingId;
      }

      id = R.id.btnDismissLight;
      Button btnDismissLight = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissLight == null) {
        break missingId;
      }

      id = R.id.virtualBackgroundLabel;
      TextView virtualBackgroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualBackgroundLabel == null) {
        break missingId;
      }

      id = R.id.virtualBackgroundsView;
      RecyclerView virtualBackgroundsView = ViewBindings.findChildViewById(rootView, id);
      if (virtualBackgroundsView == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for container. A root that is not a
      // LinearLayout fails with a ClassCastException.
      return new VirtualBackgroundSelectorBinding((LinearLayout) rootView, btnApplyBackground, btnDismiss, btnDismissDark, btnDismissLight, (LinearLayout) rootView, virtualBackgroundLabel, virtualBackgroundsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
