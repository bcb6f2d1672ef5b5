/*
 * Inflates or wraps the join screen's layout and exposes two of its views as final fields. Both
 * inflate overloads funnel into bind(), which looks up each required view by id, stops at the
 * first one missing and throws with that id's resource name. Only a view tree that passes every
 * lookup yields an instance.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/activity_join_meeting_new.xml (the join screen of JoinMeetingNewActivity):
 * the app bar must be present, the reconnecting banner and the toolbar are kept.
 */
public final class ActivityJoinMeetingNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewReconnecting;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityJoinMeetingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewReconnecting, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textViewReconnecting = textViewReconnecting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMeetingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMeetingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and
    // bind() needs that root; attaching is done by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_join_meeting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMeetingNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The app bar is looked up only to require it; the result is not kept in a field.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.textViewReconnecting;
      TextView textViewReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (textViewReconnecting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityJoinMeetingNewBinding((ConstraintLayout) rootView, textViewReconnecting, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
