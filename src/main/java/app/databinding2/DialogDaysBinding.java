/*
 * Binds the days dialog: a RelativeLayout root holding Cancel and Save MaterialButtons and a
 * RecyclerView of days. Both inflate overloads pass the fresh root to bind. bind resolves the
 * three ids in field order and either returns the binding or throws a NullPointerException naming
 * the first id not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for res/layout/dialog_days.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogDaysBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final RecyclerView listDay;

  public DialogDaysBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave, @NonNull RecyclerView listDay) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.listDay = listDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToRoot were true, inflate would return the parent rather than the new root, and
    // bind would search the wrong view. Hence the separate addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaysBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Lookups run Cancel, Save, then list. If both buttons are missing, the message names
      // buttonCancel, the first one checked.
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

      id = R.id.listDay;
      RecyclerView listDay = ViewBindings.findChildViewById(rootView, id);
      if (listDay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot(); another root type throws
      // ClassCastException.
      return new DialogDaysBinding((RelativeLayout) rootView, buttonCancel, buttonSave, listDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
