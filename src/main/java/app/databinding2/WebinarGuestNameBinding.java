/*
 * Binds the dialog_webinar_guest_name form: a RelativeLayout root with cancel and continue
 * buttons, four text inputs and a divider. Callers inflate through either overload, which both end
 * in bind. bind resolves the seven ids in a fixed order and returns a binding only when all of
 * them exist. Otherwise it throws with the resource name of the first missing one, so a layout
 * edit that drops or renames a view fails at bind time rather than later when a field is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_webinar_guest_name.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class WebinarGuestNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelWebinar;

  @NonNull
  public final Button btnContinueWebinar;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etWebinarName;

  /**
   * Declared as a plain View because only its presence and position in the layout matter here. Any
   * view type carrying this id satisfies bind.
   */
  @NonNull
  public final android.view.View viewDivider;

  public WebinarGuestNameBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelWebinar, @NonNull Button btnContinueWebinar, @NonNull EditText etEmailAddress, @NonNull EditText etLastName, @NonNull EditText etMobileNumber, @NonNull EditText etWebinarName, @NonNull android.view.View viewDivider) {
    this.rootView = rootView;
    this.btnCancelWebinar = btnCancelWebinar;
    this.btnContinueWebinar = btnContinueWebinar;
    this.etEmailAddress = etEmailAddress;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etWebinarName = etWebinarName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarGuestNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarGuestNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root joins the parent by
    // addView only when attachToParent is true, so true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_webinar_guest_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarGuestNameBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Every lookup assigns id first. A break therefore leaves id on the view that was not found,
    // and the exception below names it. Views are checked in the order listed, so with both inputs
    // missing, et_email_address is reported before et_last_name.
    missingId: {
      id = R.id.btn_cancel_webinar;
      Button btnCancelWebinar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelWebinar == null) {
        break missingId;
      }

      id = R.id.btn_continue_webinar;
      Button btnContinueWebinar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWebinar == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_webinar_name;
      EditText etWebinarName = ViewBindings.findChildViewById(rootView, id);
      if (etWebinarName == null) {
        break missingId;
      }

      // Typed as View, so the lookup cannot fail on the divider's class, only on its absence.
      id = R.id.viewDivider;
      android.view.View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root without a check means passing a non-RelativeLayout root throws
      // ClassCastException even after all seven lookups succeed.
      return new WebinarGuestNameBinding((RelativeLayout) rootView, btnCancelWebinar, btnContinueWebinar, etEmailAddress, etLastName, etMobileNumber, etWebinarName, viewDivider);
    }
    // Resolved to its package:type/name form so the message carries a readable id rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
