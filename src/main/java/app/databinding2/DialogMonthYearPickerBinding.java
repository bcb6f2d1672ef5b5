/*
 * Gives code typed access to the month and year wheel pickers, the selection text view and the
 * cancel and done buttons of the dialog_month_year_picker layout. Both inflate overloads end in
 * bind, which searches the inflated tree for five ids in a fixed order. It returns a binding only
 * when all five are found, and otherwise throws before any binding exists. The constructor is the
 * sole writer of the final fields and bind is the one path here that checks them, so a caller
 * using the constructor directly takes on the non-null promise itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_month_year_picker.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogMonthYearPickerBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout; a layout whose root is some
   * other type fails in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker selectionMonths;

  @NonNull
  public final WheelPicker selectionYear;

  @NonNull
  public final TextView textSelectedMonthYear;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  public DialogMonthYearPickerBinding(@NonNull ConstraintLayout rootView, @NonNull WheelPicker selectionMonths, @NonNull WheelPicker selectionYear, @NonNull TextView textSelectedMonthYear, @NonNull Button buttonCancel, @NonNull Button buttonDone) {
    this.rootView = rootView;
    this.selectionMonths = selectionMonths;
    this.selectionYear = selectionYear;
    this.textSelectedMonthYear = textSelectedMonthYear;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching is done by addView, so the returned binding wraps the inflated root, not parent. A
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_month_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthYearPickerBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.selectionMonths;
      WheelPicker selectionMonths = ViewBindings.findChildViewById(rootView, id);
      if (selectionMonths == null) {
        break missingId;
      }

      id = R.id.selectionYear;
      WheelPicker selectionYear = ViewBindings.findChildViewById(rootView, id);
      if (selectionYear == null) {
        break missingId;
      }

      id = R.id.textSelectedMonthYear;
      TextView textSelectedMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedMonthYear == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      return new DialogMonthYearPickerBinding((ConstraintLayout) rootView, selectionMonths, selectionYear, textSelectedMonthYear, buttonCancel, buttonDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
