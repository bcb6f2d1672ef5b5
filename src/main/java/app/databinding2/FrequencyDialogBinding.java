/*
 * Binds the views of the dialog_frequency layout: a cancel and a save button plus a radio group
 * with four options. inflate creates the tree and forwards its root to bind. bind fetches each
 * view by id, building the binding only if all seven are present and otherwise throwing with the
 * name of the first id not found. The group and its buttons are looked up separately, so callers
 * can read the checked option from the group or handle each button directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for res/layout/dialog_frequency.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FrequencyDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout as a RelativeLayout; bind casts the given view to this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final RadioButton optionDaily;

  @NonNull
  public final RadioButton optionDoesNotRepeat;

  /**
   * The group that holds the option buttons; it is looked up by its own id, apart from the
   * buttons.
   */
  @NonNull
  public final RadioGroup optionGroupFrequency;

  @NonNull
  public final RadioButton optionMonthly;

  @NonNull
  public final RadioButton optionWeekly;

  public FrequencyDialogBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave, @NonNull RadioButton optionDaily, @NonNull RadioButton optionDoesNotRepeat, @NonNull RadioGroup optionGroupFrequency, @NonNull RadioButton optionMonthly, @NonNull RadioButton optionWeekly) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.optionDaily = optionDaily;
    this.optionDoesNotRepeat = optionDoesNotRepeat;
    this.optionGroupFrequency = optionGroupFrequency;
    this.optionMonthly = optionMonthly;
    this.optionWeekly = optionWeekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's layout params come only from the layout file.
   */
  @NonNull
  public static FrequencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only for layout params; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.dialog_frequency, parent, false);
    // attachToParent set to true with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Every step sets id before it searches, so the throw below reports exactly the view whose
    // lookup returned null. The order runs from buttonCancel to optionWeekly, and a layout missing
    // both buttons reports buttonCancel.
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

      id = R.id.optionDaily;
      RadioButton optionDaily = ViewBindings.findChildViewById(rootView, id);
      if (optionDaily == null) {
        break missingId;
      }

      // The option buttons are found by id wherever they sit under the root, inside the group or
      // not.
      id = R.id.optionDoesNotRepeat;
      RadioButton optionDoesNotRepeat = ViewBindings.findChildViewById(rootView, id);
      if (optionDoesNotRepeat == null) {
        break missingId;
      }

      id = R.id.optionGroupFrequency;
      RadioGroup optionGroupFrequency = ViewBindings.findChildViewById(rootView, id);
      if (optionGroupFrequency == null) {
        break missingId;
      }

      id = R.id.optionMonthly;
      RadioButton optionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (optionMonthly == null) {
        break missingId;
      }

      id = R.id.optionWeekly;
      RadioButton optionWeekly = ViewBindings.findChildViewById(rootView, id);
      if (optionWeekly == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FrequencyDialogBinding((RelativeLayout) rootView, buttonCancel, buttonSave, optionDaily, optionDoesNotRepeat, optionGroupFrequency, optionMonthly, optionWeekly);
    }
    // Looks the id up in the root's resources to give the message a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
