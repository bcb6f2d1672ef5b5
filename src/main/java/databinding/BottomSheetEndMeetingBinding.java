/*
 * Wraps the end-meeting bottom sheet layout so callers get its message label and three option
 * views as typed fields instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves every id before it constructs anything, so a binding either
 * holds all four views or is never created.
 */
package databinding;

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
 * View binding for res/layout/bottom_sheet_end_meeting.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class BottomSheetEndMeetingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLeaveMeetingMsg;

  @NonNull
  public final TextView meetingOptionDismiss;

  @NonNull
  public final TextView meetingOptionEnd;

  @NonNull
  public final TextView meetingOptionLeave;

  public BottomSheetEndMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelLeaveMeetingMsg, @NonNull TextView meetingOptionDismiss, @NonNull TextView meetingOptionEnd, @NonNull TextView meetingOptionLeave) {
    this.rootView = rootView;
    this.labelLeaveMeetingMsg = labelLeaveMeetingMsg;
    this.meetingOptionDismiss = meetingOptionDismiss;
    this.meetingOptionEnd = meetingOptionEnd;
    this.meetingOptionLeave = meetingOptionLeave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEndMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEndMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and parent serves only to build LayoutParams. Attaching is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_end_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEndMeetingBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.labelLeaveMeetingMsg;
      TextView labelLeaveMeetingMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelLeaveMeetingMsg == null) {
        break missingId;
      }

      id = R.id.meetingOptionDismiss;
      TextView meetingOptionDismiss = ViewBindings.findChildViewById(rootView, id);
      if (meetingOptionDismiss == null) {
        break missingId;
      }

      id = R.id.meetingOptionEnd;
      TextView meetingOptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (meetingOptionEnd == null) {
        break missingId;
      }

      id = R.id.meetingOptionLeave;
      TextView meetingOptionLeave = ViewBindings.findChildViewById(rootView, id);
      if (meetingOptionLeave == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new BottomSheetEndMeetingBinding((ConstraintLayout) rootView, labelLeaveMeetingMsg, meetingOptionDismiss, meetingOptionEnd, meetingOptionLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
