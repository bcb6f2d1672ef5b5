/*
 * Turns the dialog_add_item_number layout into one object holding its chip group, number input,
 * input layout and add and cancel buttons. Both inflate overloads end in bind(), which looks the
 * five views up in a fixed order and either returns a new binding or throws for the first one
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for res/layout/dialog_add_item_number.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogAddItemNumberBinding implements ViewBinding {
  /**
   * Same object getRoot() returns; bind() casts the root it receives to RelativeLayout, so any
   * other root type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText inputItemNumber;

  @NonNull
  public final TextInputLayout inputLayoutUserName;

  @NonNull
  public final Button tvAdd;

  @NonNull
  public final Button tvCancel;

  public DialogAddItemNumberBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup, @NonNull TextInputEditText inputItemNumber, @NonNull TextInputLayout inputLayoutUserName, @NonNull Button tvAdd, @NonNull Button tvCancel) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.inputItemNumber = inputItemNumber;
    this.inputLayoutUserName = inputLayoutUserName;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddItemNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params that fit parent;
    // the add is done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddItemNumberBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // On a failed lookup the break skips the return and id still holds the id that failed: if
    // chipGroup is found but inputItemNumber is not, the message names inputItemNumber and the
    // last three views are never looked up.
    missingId: {
      id = R.id.chipGroup;
      // findChildViewById is generic, so a view with this id that is not a ChipGroup throws
      // ClassCastException here rather than taking the break.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.inputItemNumber;
      TextInputEditText inputItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputItemNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutUserName;
      TextInputLayout inputLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserName == null) {
        break missingId;
      }

      id = R.id.tv_add;
      Button tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogAddItemNumberBinding((RelativeLayout) rootView, chipGroup, inputItemNumber, inputLayoutUserName, tvAdd, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
