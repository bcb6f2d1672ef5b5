/*
 * Gives code typed access to the save button, the toolbar, three password edit fields and two
 * TextInputLayout wrappers in the fragment_change_password layout, with its ConstraintLayout root.
 * The inflate overloads inflate that layout and delegate to bind, which searches seven ids in a
 * fixed order and throws on the first one absent. No partly filled binding is ever returned. The
 * binding holds wrappers only for the new and confirm inputs, not for the existing-password input.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for res/layout/fragment_change_password.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText editExistingPassword;

  @NonNull
  public final TextInputEditText editNewPassword;

  @NonNull
  public final TextInputEditText editConfirmPassword;

  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  /**
   * Three TextInputEditText and two TextInputLayout parameters share types, so the compiler cannot
   * catch a swapped pair. For instance, passing editConfirmPassword where editNewPassword belongs
   * would compile and silently cross the two fields. bind supplies them in the declared order.
   */
  public FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSave, @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText editExistingPassword, @NonNull TextInputEditText editNewPassword, @NonNull TextInputEditText editConfirmPassword, @NonNull TextInputLayout textInputConfirmPassword, @NonNull TextInputLayout textInputNewPassword) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.toolbar = toolbar;
    this.editExistingPassword = editExistingPassword;
    this.editNewPassword = editNewPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputNewPassword = textInputNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; addView
    // then attaches it, and the binding still wraps the inflated root. A true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each step assigns id before searching, so at a break id names the view just missed. If
    // editNewPassword is absent, the message names it and the remaining lookups, including both
    // TextInputLayout ones, never run.
    missingId: {
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.editExistingPassword;
      TextInputEditText editExistingPassword = ViewBindings.findChildViewById(rootView, id);
      if (editExistingPassword == null) {
        break missingId;
      }

      id = R.id.editNewPassword;
      TextInputEditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      TextInputEditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      // The wrapper lookups come after all edit fields, in confirm-then-new order, matching the
      // constructor's parameter order.
      id = R.id.textInputConfirmPassword;
      TextInputLayout textInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.textInputNewPassword;
      TextInputLayout textInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view message, if the layout's root
      // is not a ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, buttonSave, toolbar, editExistingPassword, editNewPassword, editConfirmPassword, textInputConfirmPassword, textInputNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
