/*
 * Gives typed access to the two text views of the dialog_app_uptodate layout, with both inflate
 * overloads going through bind() to find them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_app_uptodate.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogAppUptodateBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts its argument to LinearLayout, so this must be the layout's
   * top element.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView updateMessage;

  public DialogAppUptodateBinding(@NonNull LinearLayout rootView, @NonNull TextView okText, @NonNull TextView updateMessage) {
    this.rootView = rootView;
    this.okText = okText;
    this.updateMessage = updateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUptodateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUptodateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching resolves the root's layout params for parent;
    // parent.addView then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_uptodate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUptodateBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A missing okText breaks out at once, so update_message is not looked up and the message
    // names okText.
    missingId: {
      id = R.id.okText;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      return new DialogAppUptodateBinding((LinearLayout) rootView, okText, updateMessage);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in id/okText
    // or id/update_message; an id with no entry makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
