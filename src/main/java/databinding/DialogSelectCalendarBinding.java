/*
 * Binds the dialog_select_calendar layout, exposing its cancel button and calendar grid after
 * bind() has found both under the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_select_calendar.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogSelectCalendarBinding implements ViewBinding {
  /**
   * Same object as getRoot(); bind() casts the given root to ConstraintLayout before storing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final GridView gridCalendar;

  public DialogSelectCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel, @NonNull GridView gridCalendar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.gridCalendar = gridCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from its XML and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCalendarBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // buttonCancel is checked first, so when both views are missing the exception names
    // buttonCancel.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.gridCalendar;
      // The generic lookup casts on assignment: a view with this id that is not a GridView throws
      // ClassCastException instead of being reported as missing.
      GridView gridCalendar = ViewBindings.findChildViewById(rootView, id);
      if (gridCalendar == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new DialogSelectCalendarBinding((ConstraintLayout) rootView, buttonCancel, gridCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
