package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/vcroom_row_item.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialOutRoomBinding implements ViewBinding {
  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View dataBindingComponent;

  public DialOutRoomBinding(@NonNull android.view.View view, @NonNull android.view.View dataBindingComponent) {
    this.view = view;
    this.dataBindingComponent = dataBindingComponent;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialOutRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialOutRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vcroom_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialOutRoomBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.None;
      android.view.View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.None;
      android.view.View dataBindingComponent = ViewBindings.findChildViewById(rootView, id);
      if (dataBindingComponent == null) {
        break missingId;
      }

      return new DialOutRoomBinding(view, dataBindingComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
