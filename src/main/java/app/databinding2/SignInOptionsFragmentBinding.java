/*
 * Holds the ConstraintLayout root of the sign-in options fragment with three text views used as
 * login entries, three image logos and a heading text. inflate reads the layout, optionally
 * attaches it, then calls bind; bind can also take a root the fragment already inflated. The
 * lookups in bind run in a fixed order and stop at the first missing view, so a returned instance
 * always has all seven children filled. Layout ids written with underscores appear here as
 * camelCase fields, for example btn_corporate_login as btnCorporateLogin and singIn_with_text as
 * singInWithText.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/fragment_sign_in_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class SignInOptionsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable here without a cast, whatever the
   * layout declares.
   */
  @NonNull
  public final TextView btnCorporateLogin;

  @NonNull
  public final TextView btnFacebookLogin;

  @NonNull
  public final TextView btnGoogleLogin;

  @NonNull
  public final ImageView fbLogo;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final TextView singInWithText;

  @NonNull
  public final ImageView ssoLogo;

  /**
   * No validation happens here; arguments are kept exactly as passed, so direct calls must supply
   * seven views taken from the same root.
   */
  public SignInOptionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCorporateLogin, @NonNull TextView btnFacebookLogin, @NonNull TextView btnGoogleLogin, @NonNull ImageView fbLogo, @NonNull ImageView googleLogo, @NonNull TextView singInWithText, @NonNull ImageView ssoLogo) {
    this.rootView = rootView;
    this.btnCorporateLogin = btnCorporateLogin;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.fbLogo = fbLogo;
    this.googleLogo = googleLogo;
    this.singInWithText = singInWithText;
    this.ssoLogo = ssoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; addView below does the
    // attach, and it throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_sign_in_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInOptionsFragmentBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // The id is recorded before searching so a failed lookup leaves it pointing at the missing
      // view; if btn_google_login, the third, is absent, the two before it are found and the
      // message names btn_google_login.
      id = R.id.btn_corporate_login;
      TextView btnCorporateLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCorporateLogin == null) {
        break missingId;
      }

      id = R.id.btn_facebook_login;
      TextView btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      TextView btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.fb_logo;
      ImageView fbLogo = ViewBindings.findChildViewById(rootView, id);
      if (fbLogo == null) {
        break missingId;
      }

      id = R.id.google_logo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      // The resource id keeps its mixed spelling singIn_with_text; renaming it in the layout
      // requires changing this lookup too, or bind throws on every call.
      id = R.id.singIn_with_text;
      TextView singInWithText = ViewBindings.findChildViewById(rootView, id);
      if (singInWithText == null) {
        break missingId;
      }

      id = R.id.sso_logo;
      ImageView ssoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ssoLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new SignInOptionsFragmentBinding((ConstraintLayout) rootView, btnCorporateLogin, btnFacebookLogin, btnGoogleLogin, fbLogo, googleLogo, singInWithText, ssoLogo);
    }
    // Runs only after a break, so id is never left unset here; the full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
