/*
 * Gives code typed access to a button, three text views, and a phone-number edit field with its
 * TextInputLayout in the fragment_change_whatsapp_number layout, along with the ConstraintLayout
 * root. Either inflate overload passes the root to bind, which finds six ids in turn and throws on
 * the first miss. It returns a binding only if all six are present. The constructor stores what it
 * is given unchecked, so the non-null guarantee holds only for bindings that come from bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for res/layout/fragment_change_whatsapp_number.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentChangeWhatsappNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubscribe;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final TextView textViewResendOtp;

  @NonNull
  public final TextView title;

  /**
   * description, textViewResendOtp and title are all TextView, so mixing up their positions
   * compiles yet points each field at the wrong view; bind passes them in declared order.
   */
  public FragmentChangeWhatsappNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSubscribe, @NonNull TextView description, @NonNull TextInputEditText phoneNumberEditText, @NonNull TextInputLayout phoneNumberTextInputLayout, @NonNull TextView textViewResendOtp, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonSubscribe = buttonSubscribe;
    this.description = description;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.textViewResendOtp = textViewResendOtp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeWhatsappNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeWhatsappNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used by the inflater only for layout params. addView attaches the root afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_whatsapp_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeWhatsappNumberBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view. For
    // example, if phoneNumberEditText is absent, the exception names it and the last three ids are
    // not searched.
    missingId: {
      id = R.id.buttonSubscribe;
      Button buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewResendOtp;
      TextView textViewResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendOtp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException instead of the missing-view error when the layout
      // root is not a ConstraintLayout.
      return new FragmentChangeWhatsappNumberBinding((ConstraintLayout) rootView, buttonSubscribe, description, phoneNumberEditText, phoneNumberTextInputLayout, textViewResendOtp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
