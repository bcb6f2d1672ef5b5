/*
 * Binds a dialog layout with a single text entry field, cancel and OK controls and a divider, all
 * under a LinearLayout root. inflate builds that root and passes it to bind, which resolves each
 * of the four ids in order. bind either returns a complete binding or throws naming the first id
 * it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_add_interoperable_vtc.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogAddInteroperableVtcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * The text entry field. The binding reads no text from it; it only holds the view.
   */
  @NonNull
  public final EditText enterVtc;

  /**
   * Typed as a plain View. Although it is only a divider it is still required, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final android.view.View viewDivider;

  public DialogAddInteroperableVtcBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull EditText enterVtc, @NonNull android.view.View viewDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.enterVtc = enterVtc;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddInteroperableVtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddInteroperableVtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_interoperable_vtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddInteroperableVtcBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.enterVtc;
      EditText enterVtc = ViewBindings.findChildViewById(rootView, id);
      if (enterVtc == null) {
        break missingId;
      }

      // The resource id is snake_case, view_divider, while the field is camelCase. The
      // missing-view message uses the resource name, so it reports view_divider, not viewDivider.
      id = R.id.view_divider;
      android.view.View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; a root of another class
      // throws ClassCastException here.
      return new DialogAddInteroperableVtcBinding((LinearLayout) rootView, btnCancel, btnOk, enterVtc, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
