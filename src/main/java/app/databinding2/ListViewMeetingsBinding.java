/*
 * Holds typed references to the ten child views of one meeting list entry, plus its
 * ConstraintLayout root. The children are a start button, a card, a repeat icon, an inner layout,
 * five text views and a divider. Callers get an instance from inflate, which inflates the layout
 * and delegates to bind, or they call bind directly on a view already built from that layout. bind
 * looks the children up in a fixed order and throws on the first one absent, so an instance it
 * returns has every field found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for res/layout/list_view_meetings.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ListViewMeetingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStartMeeting;

  @NonNull
  public final MaterialCardView cardViewMainLayout;

  @NonNull
  public final ImageView imageRepeatMeeting;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final TextView recordingAvailability;

  @NonNull
  public final TextView textMeetingDuration;

  @NonNull
  public final TextView textMeetingHost;

  @NonNull
  public final TextView textMeetingTitle;

  @NonNull
  public final TextView textTimeToStart;

  /**
   * Typed only as View, so any view class under this id passes the lookup without a cast failure.
   */
  @NonNull
  public final android.view.View viewDivider;

  /**
   * Arguments are stored in parameter order with no null or type checks; bind is the checked path.
   */
  public ListViewMeetingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonStartMeeting, @NonNull MaterialCardView cardViewMainLayout, @NonNull ImageView imageRepeatMeeting, @NonNull LinearLayout linearLayoutMain, @NonNull TextView recordingAvailability, @NonNull TextView textMeetingDuration, @NonNull TextView textMeetingHost, @NonNull TextView textMeetingTitle, @NonNull TextView textTimeToStart, @NonNull android.view.View viewDivider) {
    this.rootView = rootView;
    this.buttonStartMeeting = buttonStartMeeting;
    this.cardViewMainLayout = cardViewMainLayout;
    this.imageRepeatMeeting = imageRepeatMeeting;
    this.linearLayoutMain = linearLayoutMain;
    this.recordingAvailability = recordingAvailability;
    this.textMeetingDuration = textMeetingDuration;
    this.textMeetingHost = textMeetingHost;
    this.textMeetingTitle = textMeetingTitle;
    this.textTimeToStart = textTimeToStart;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only supplies layout
    // parameters. The addView below is the single attach step, and it throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_view_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMeetingsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups follow the declared order and only the first absent id is reported. If both
    // imageRepeatMeeting and viewDivider are absent, the message names imageRepeatMeeting and the
    // later lookups never run. A view found under an id but of another class fails at its
    // assignment with ClassCastException instead.
    missingId: {
      id = R.id.buttonStartMeeting;
      Button buttonStartMeeting = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartMeeting == null) {
        break missingId;
      }

      id = R.id.cardViewMainLayout;
      MaterialCardView cardViewMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMainLayout == null) {
        break missingId;
      }

      id = R.id.imageRepeatMeeting;
      ImageView imageRepeatMeeting = ViewBindings.findChildViewById(rootView, id);
      if (imageRepeatMeeting == null) {
        break missingId;
      }

      id = R.id.linearLayoutMain;
      LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.recordingAvailability;
      TextView recordingAvailability = ViewBindings.findChildViewById(rootView, id);
      if (recordingAvailability == null) {
        break missingId;
      }

      id = R.id.textMeetingDuration;
      TextView textMeetingDuration = ViewBindings.findChildViewById(rootView, id);
      if (textMeetingDuration == null) {
        break missingId;
      }

      id = R.id.textMeetingHost;
      TextView textMeetingHost = ViewBindings.findChildViewById(rootView, id);
      if (textMeetingHost == null) {
        break missingId;
      }

      id = R.id.textMeetingTitle;
      TextView textMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMeetingTitle == null) {
        break missingId;
      }

      id = R.id.textTimeToStart;
      TextView textTimeToStart = ViewBindings.findChildViewById(rootView, id);
      if (textTimeToStart == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      android.view.View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListViewMeetingsBinding((ConstraintLayout) rootView, buttonStartMeeting, cardViewMainLayout, imageRepeatMeeting, linearLayoutMain, recordingAvailability, textMeetingDuration, textMeetingHost, textMeetingTitle, textTimeToStart, viewDivider);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // An id the resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
