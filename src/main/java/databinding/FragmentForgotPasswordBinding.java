/*
 * Binds the fragment_forgot_password layout: a text view named invalidEmailPhone, an email input,
 * a progress spinner, an included toolbar wrapped by ToolbarBinding from another package, a reset
 * button and a sign_in_otp text. bind() looks them up in that order, wrapping the toolbar view in
 * its child binding, and builds the binding only when every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding2.ToolbarBinding;
import com.galsavik.meet.lite.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for res/layout/fragment_forgot_password.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView invalidEmailPhone;

  @NonNull
  public final TextInputEditText editEmailId;

  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * Holds the ToolbarBinding built from the toolbar view, not the view; it comes from
   * app.databinding2, not this package.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final TextView signInOtp;

  public FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView invalidEmailPhone, @NonNull TextInputEditText editEmailId, @NonNull ProgressBar progressSpinner, @NonNull ToolbarBinding toolbar, @NonNull Button btnResetPassword, @NonNull TextView signInOtp) {
    this.rootView = rootView;
    this.invalidEmailPhone = invalidEmailPhone;
    this.editEmailId = editEmailId;
    this.progressSpinner = progressSpinner;
    this.toolbar = toolbar;
    this.btnResetPassword = btnResetPassword;
    this.signInOtp = signInOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent: no layout params from the XML, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent only for layout params; addView below attaches, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.invalidEmailPhone;
      TextView invalidEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailPhone == null) {
        break missingId;
      }

      id = R.id.editEmailId;
      TextInputEditText editEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editEmailId == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the local toolbar is the raw included view; the binding built from it is kept in
      // binding_toolbar and passed to the constructor in its place.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind() throws leaves this method uncaught, before
      // btn_reset_password is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }
      id = R.id.sign_in_otp;
      TextView signInOtp = ViewBindings.findChildViewById(rootView, id);
      if (signInOtp == null) {
        break missingId;
      }
      // Argument order matches the constructor, with binding_toolbar in the toolbar slot.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, invalidEmailPhone, editEmailId, progressSpinner, binding_toolbar, btnResetPassword, signInOtp);
    }
    // id holds the last id tried, so the message names the first missing view, e.g. ending in
    // id/sign_in_otp when all others were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
