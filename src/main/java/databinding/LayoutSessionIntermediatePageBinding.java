/*
 * Turns the session details page layout into typed view references: buttons, a speakers
 * RecyclerView, a status LinearLayout and many text views under a ConstraintLayout root. Inflation
 * through either overload ends in bind, which looks up fifteen children by id in order and throws
 * on the first absent one. The root is exposed twice, as rootView for getRoot and as rootLayout,
 * and bind fills both with the same object. References are set once in the constructor, and
 * nothing else is stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/layout_session_intermediate_page.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class LayoutSessionIntermediatePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCalendar;

  @NonNull
  public final Button buttonJoinSession;

  @NonNull
  public final TextView hideSpeakers;

  @NonNull
  public final LinearLayout layoutOngoingSessionStatus;

  /**
   * When built by bind, this is the same object as rootView. The root's own id is not searched
   * for, because findChildViewById looks only below the root, so bind passes the cast root for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A RecyclerView; this binding gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewSpeakers;

  @NonNull
  public final TextView textAboutToStartSession;

  @NonNull
  public final TextView textCompletedSessionStatus;

  @NonNull
  public final TextView textInSession;

  @NonNull
  public final TextView textSessionBreak;

  @NonNull
  public final TextView textSessionDate;

  @NonNull
  public final TextView textSessionDescription;

  @NonNull
  public final TextView textSessionEndTime;

  @NonNull
  public final TextView textSessionStartTime;

  @NonNull
  public final TextView textSessionTopic;

  @NonNull
  public final TextView textSpeakers;

  /**
   * rootView and rootLayout are separate parameters, so a direct caller could pass different
   * views, while bind always passes the same one. No argument is checked for null here.
   */
  public LayoutSessionIntermediatePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonCalendar, @NonNull Button buttonJoinSession, @NonNull TextView hideSpeakers, @NonNull LinearLayout layoutOngoingSessionStatus, @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerViewSpeakers, @NonNull TextView textAboutToStartSession, @NonNull TextView textCompletedSessionStatus, @NonNull TextView textInSession, @NonNull TextView textSessionBreak, @NonNull TextView textSessionDate, @NonNull TextView textSessionDescription, @NonNull TextView textSessionEndTime, @NonNull TextView textSessionStartTime, @NonNull TextView textSessionTopic, @NonNull TextView textSpeakers) {
    this.rootView = rootView;
    this.buttonCalendar = buttonCalendar;
    this.buttonJoinSession = buttonJoinSession;
    this.hideSpeakers = hideSpeakers;
    this.layoutOngoingSessionStatus = layoutOngoingSessionStatus;
    this.rootLayout = rootLayout;
    this.recyclerViewSpeakers = recyclerViewSpeakers;
    this.textAboutToStartSession = textAboutToStartSession;
    this.textCompletedSessionStatus = textCompletedSessionStatus;
    this.textInSession = textInSession;
    this.textSessionBreak = textSessionBreak;
    this.textSessionDate = textSessionDate;
    this.textSessionDescription = textSessionDescription;
    this.textSessionEndTime = textSessionEndTime;
    this.textSessionStartTime = textSessionStartTime;
    this.textSessionTopic = textSessionTopic;
    this.textSpeakers = textSpeakers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionIntermediatePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned on its own, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionIntermediatePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens by hand below
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_session_intermediate_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionIntermediatePageBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is updated before every lookup so that a break leaves it naming the failed view. If
    // textSessionDate is missing, the nine views before it are found, id stays
    // R.id.textSessionDate, and the five after it are never searched.
    missingId: {
      id = R.id.buttonCalendar;
      ImageButton buttonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalendar == null) {
        break missingId;
      }

      id = R.id.buttonJoinSession;
      Button buttonJoinSession = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinSession == null) {
        break missingId;
      }

      id = R.id.hideSpeakers;
      TextView hideSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (hideSpeakers == null) {
        break missingId;
      }

      id = R.id.layoutOngoingSessionStatus;
      LinearLayout layoutOngoingSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOngoingSessionStatus == null) {
        break missingId;
      }

      // The order goes straight from layoutOngoingSessionStatus to the RecyclerView with no lookup
      // for rootLayout, since that field is filled from the root itself.
      id = R.id.recyclerViewSpeakers;
      RecyclerView recyclerViewSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeakers == null) {
        break missingId;
      }

      id = R.id.textAboutToStartSession;
      TextView textAboutToStartSession = ViewBindings.findChildViewById(rootView, id);
      if (textAboutToStartSession == null) {
        break missingId;
      }

      id = R.id.textCompletedSessionStatus;
      TextView textCompletedSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedSessionStatus == null) {
        break missingId;
      }

      id = R.id.textInSession;
      TextView textInSession = ViewBindings.findChildViewById(rootView, id);
      if (textInSession == null) {
        break missingId;
      }

      id = R.id.textSessionBreak;
      TextView textSessionBreak = ViewBindings.findChildViewById(rootView, id);
      if (textSessionBreak == null) {
        break missingId;
      }

      id = R.id.textSessionDate;
      TextView textSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (textSessionDate == null) {
        break missingId;
      }

      id = R.id.textSessionDescription;
      TextView textSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSessionDescription == null) {
        break missingId;
      }

      id = R.id.textSessionEndTime;
      TextView textSessionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textSessionEndTime == null) {
        break missingId;
      }

      id = R.id.textSessionStartTime;
      TextView textSessionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textSessionStartTime == null) {
        break missingId;
      }

      id = R.id.textSessionTopic;
      TextView textSessionTopic = ViewBindings.findChildViewById(rootView, id);
      if (textSessionTopic == null) {
        break missingId;
      }

      id = R.id.textSpeakers;
      TextView textSpeakers = ViewBindings.findChildViewById(rootView, id);
      if (textSpeakers == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast once per parameter, and a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutSessionIntermediatePageBinding((ConstraintLayout) rootView, buttonCalendar, buttonJoinSession, hideSpeakers, layoutOngoingSessionStatus, (ConstraintLayout) rootView, recyclerViewSpeakers, textAboutToStartSession, textCompletedSessionStatus, textInSession, textSessionBreak, textSessionDate, textSessionDescription, textSessionEndTime, textSessionStartTime, textSessionTopic, textSpeakers);
    }
    // Reports the first missing view by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
