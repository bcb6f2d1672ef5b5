/*
 * Gives code typed access to the delete and edit option text views of the
 * dilaog_fagment_stream_option layout and to its ConstraintLayout root. Either inflate overload
 * inflates that layout and passes the root to bind, which looks up both ids in turn and throws on
 * the first one it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dilaog_fagment_stream_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogStreamOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView optionDelete;

  @NonNull
  public final TextView optionEdit;

  public DialogStreamOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optionDelete, @NonNull TextView optionEdit) {
    this.rootView = rootView;
    this.optionDelete = optionDelete;
    this.optionEdit = optionEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStreamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStreamOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // explicit addView then attaches it, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dilaog_fagment_stream_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStreamOptionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The id variable is set before each search, so a break leaves it naming the absent view; if
    // optionDelete is missing, optionEdit is never looked up.
    missingId: {
      id = R.id.optionDelete;
      TextView optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.optionEdit;
      TextView optionEdit = ViewBindings.findChildViewById(rootView, id);
      if (optionEdit == null) {
        break missingId;
      }

      return new DialogStreamOptionBinding((ConstraintLayout) rootView, optionDelete, optionEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
