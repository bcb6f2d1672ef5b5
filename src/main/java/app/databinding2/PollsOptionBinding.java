/*
 * Inflates or wraps the polls filter bottom sheet and keeps references to its root
 * ConstraintLayout and three TextView labels. bind() finds the labels in a fixed order: all,
 * completed, live. It throws a NullPointerException naming the first one missing. Otherwise it
 * returns a binding whose fields never change.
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
 * View binding for res/layout/bottom_sheet_polls_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class PollsOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelAllPolls;

  @NonNull
  public final TextView labelCompletedPolls;

  @NonNull
  public final TextView labelLivePolls;

  /**
   * Stores the three labels as passed, with no null checks, in the order bind() finds them.
   */
  public PollsOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelAllPolls, @NonNull TextView labelCompletedPolls, @NonNull TextView labelLivePolls) {
    this.rootView = rootView;
    this.labelAllPolls = labelAllPolls;
    this.labelCompletedPolls = labelCompletedPolls;
    this.labelLivePolls = labelLivePolls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent adds the root next, so the parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.bottom_sheet_polls_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollsOptionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A failed lookup breaks here with id still set to it. For example, a layout with
    // labelAllPolls but without labelCompletedPolls produces a message naming labelCompletedPolls,
    // and labelLivePolls is not looked up.
    missingId: {
      id = R.id.labelAllPolls;
      TextView labelAllPolls = ViewBindings.findChildViewById(rootView, id);
      if (labelAllPolls == null) {
        break missingId;
      }

      id = R.id.labelCompletedPolls;
      TextView labelCompletedPolls = ViewBindings.findChildViewById(rootView, id);
      if (labelCompletedPolls == null) {
        break missingId;
      }

      id = R.id.labelLivePolls;
      TextView labelLivePolls = ViewBindings.findChildViewById(rootView, id);
      if (labelLivePolls == null) {
        break missingId;
      }

      // Needs the root passed to bind() to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new PollsOptionBinding((ConstraintLayout) rootView, labelAllPolls, labelCompletedPolls, labelLivePolls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
