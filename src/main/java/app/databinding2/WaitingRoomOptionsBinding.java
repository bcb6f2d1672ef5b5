/*
 * Turns the dialog_waiting_participant_options layout into typed references to its root and three
 * text views. Both inflate overloads end in bind. bind looks each id up under the root, one at a
 * time, and passes the views it finds to the constructor; getRoot then returns that root to
 * whoever shows the dialog. bind stops at the first id that has no view and throws, so it never
 * returns a binding with a null field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_waiting_participant_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class WaitingRoomOptionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdmitAll;

  @NonNull
  public final TextView tvRejectAll;

  @NonNull
  public final TextView waitingRoomTitle;

  public WaitingRoomOptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdmitAll, @NonNull TextView tvRejectAll, @NonNull TextView waitingRoomTitle) {
    this.rootView = rootView;
    this.tvAdmitAll = tvAdmitAll;
    this.tvRejectAll = tvRejectAll;
    this.waitingRoomTitle = waitingRoomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingRoomOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the view
    // is added by hand below; a true flag with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_waiting_participant_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingRoomOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each lookup sets id before it can fail, so after a break id names the view that was missing.
    // When several views are absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.tv_admit_all;
      TextView tvAdmitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmitAll == null) {
        break missingId;
      }

      id = R.id.tv_reject_all;
      TextView tvRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectAll == null) {
        break missingId;
      }

      id = R.id.waiting_room_title;
      TextView waitingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout, such as the root
      // of a different layout.
      return new WaitingRoomOptionsBinding((RelativeLayout) rootView, tvAdmitAll, tvRejectAll, waitingRoomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
