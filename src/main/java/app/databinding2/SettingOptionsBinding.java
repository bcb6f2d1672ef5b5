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
 * View binding for res/layout/setting_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class SettingOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView controlTilesNumber;

  @NonNull
  public final TextView controlLayoutMode;

  public SettingOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView controlTilesNumber, @NonNull TextView controlLayoutMode) {
    this.rootView = rootView;
    this.controlTilesNumber = controlTilesNumber;
    this.controlLayoutMode = controlLayoutMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.controlTilesNumber;
      TextView controlTilesNumber = ViewBindings.findChildViewById(rootView, id);
      if (controlTilesNumber == null) {
        break missingId;
      }

      id = R.id.controlLayoutMode;
      TextView controlLayoutMode = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutMode == null) {
        break missingId;
      }

      return new SettingOptionsBinding((ConstraintLayout) rootView, controlTilesNumber, controlLayoutMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
