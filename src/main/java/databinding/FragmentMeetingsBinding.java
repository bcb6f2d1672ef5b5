/*
 * Inflates or wraps the fragment_meetings layout and resolves its views into one holder whose
 * fields never change after construction. Both inflate overloads end in bind(). bind() looks up
 * each required child by id in a fixed order. It either builds the binding with the root cast to
 * ConstraintLayout or throws at the first view it cannot find. Callers then read views straight
 * from the fields instead of searching again, and getRoot() returns the same root that bind()
 * received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for res/layout/fragment_meetings.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentMeetingsBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind(); the seven other fields are views found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabCreateMeeting;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshMeetings;

  @NonNull
  public final RecyclerView recyclerViewMeetings;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView textNoMeetings;

  @NonNull
  public final TextView textUpcomingMeetings;

  /**
   * Stores the views as given without checking them; bind() is what guarantees each argument was
   * actually found, so calling this directly skips that guarantee.
   */
  public FragmentMeetingsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabCreateMeeting, @NonNull SwipeRefreshLayout pullToRefreshMeetings, @NonNull RecyclerView recyclerViewMeetings, @NonNull ProgressBar progressSpinner, @NonNull ComposeView composeView, @NonNull TextView textNoMeetings, @NonNull TextView textUpcomingMeetings) {
    this.rootView = rootView;
    this.fabCreateMeeting = fabCreateMeeting;
    this.pullToRefreshMeetings = pullToRefreshMeetings;
    this.recyclerViewMeetings = recyclerViewMeetings;
    this.progressSpinner = progressSpinner;
    this.composeView = composeView;
    this.textNoMeetings = textNoMeetings;
    this.textUpcomingMeetings = textUpcomingMeetings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind() needs; attaching is done afterwards by hand, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first id not
    // found; e.g. if fabCreateMeeting exists but pullToRefreshMeetings does not, the block stops
    // at the second step and the later five views are never searched.
    missingId: {
      id = R.id.fabCreateMeeting;
      FloatingActionButton fabCreateMeeting = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateMeeting == null) {
        break missingId;
      }

      id = R.id.pullToRefreshMeetings;
      SwipeRefreshLayout pullToRefreshMeetings = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshMeetings == null) {
        break missingId;
      }

      id = R.id.recyclerViewMeetings;
      RecyclerView recyclerViewMeetings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMeetings == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.textNoMeetings;
      TextView textNoMeetings = ViewBindings.findChildViewById(rootView, id);
      if (textNoMeetings == null) {
        break missingId;
      }

      id = R.id.textUpcomingMeetings;
      TextView textUpcomingMeetings = ViewBindings.findChildViewById(rootView, id);
      if (textUpcomingMeetings == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMeetingsBinding((ConstraintLayout) rootView, fabCreateMeeting, pullToRefreshMeetings, recyclerViewMeetings, progressSpinner, composeView, textNoMeetings, textUpcomingMeetings);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in
    // id/pullToRefreshMeetings rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
