/*
 * Gives code typed access to the cancel and save buttons, the hour and minute wheel pickers and
 * their two labels in the dialog_duration_selection layout, whose root is a MaterialCardView
 * rather than a ConstraintLayout. Both inflate overloads end in bind, which finds six ids in order
 * and builds the binding only once every one is present. getRoot returns the same card that bind
 * received.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.galsavik.meet.lite.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for res/layout/dialog_duration_selection.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DurationSelectionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to MaterialCardView. Changing the layout's root element type
   * needs this field, getRoot and the cast in bind changed together.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final WheelPicker selectionHours;

  @NonNull
  public final WheelPicker selectionMin;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textMin;

  /**
   * Two WheelPicker and two TextView parameters sit next to each other, so swapping hours and
   * minutes at a call site would still compile; bind passes them in declaration order.
   */
  public DurationSelectionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave, @NonNull WheelPicker selectionHours, @NonNull WheelPicker selectionMin, @NonNull TextView textHours, @NonNull TextView textMin) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.selectionHours = selectionHours;
    this.selectionMin = selectionMin;
    this.textHours = textHours;
    this.textMin = textMin;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; addView attaches the root afterwards, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_duration_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationSelectionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Ids are searched in the order buttonCancel, buttonSave, selectionHours, selectionMin,
    // textHours, textMin. With both buttons and selectionHours present but selectionMin absent, id
    // holds R.id.selectionMin at the break, and textHours and textMin are never searched.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.selectionHours;
      WheelPicker selectionHours = ViewBindings.findChildViewById(rootView, id);
      if (selectionHours == null) {
        break missingId;
      }

      id = R.id.selectionMin;
      WheelPicker selectionMin = ViewBindings.findChildViewById(rootView, id);
      if (selectionMin == null) {
        break missingId;
      }

      id = R.id.textHours;
      TextView textHours = ViewBindings.findChildViewById(rootView, id);
      if (textHours == null) {
        break missingId;
      }

      id = R.id.textMin;
      TextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      return new DurationSelectionBinding((MaterialCardView) rootView, buttonCancel, buttonSave, selectionHours, selectionMin, textHours, textMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
