/*
 * Wraps the view tree inflated from the test_new_ui layout and exposes its CoordinatorLayout root,
 * a BottomNavigationView and a Button as final fields. Both inflate overloads build the tree and
 * then call bind(), which looks each view up by id once. bind() either returns a binding holding
 * all of them or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for res/layout/test_new_ui.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ActivityTestNewUiBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button buttonShowDatePicker;

  public ActivityTestNewUiBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonShowDatePicker) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonShowDatePicker = buttonShowDatePicker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.test_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestNewUiBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id set to the
    // view that was missing and the code after the block can name it.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buttonShowDatePicker;
      Button buttonShowDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowDatePicker == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivityTestNewUiBinding((CoordinatorLayout) rootView, bottomNavigationView, buttonShowDatePicker);
    }
    // getResourceName turns the id into its full resource name; if bottomNavigationView is absent,
    // for example, the button is never searched and the message names the navigation view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
