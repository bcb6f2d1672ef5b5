/*
 * Binds a participant option sheet with three text labels for making a co-host, removing a
 * participant and viewing a profile. inflate turns the sheet layout into views and passes the root
 * to bind. bind finds each label by id, throws naming the first one it cannot find, and wraps the
 * root cast to ConstraintLayout.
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
 * View binding for res/layout/bottom_sheet_participant_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ParticipantOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelMakeCoHost;

  @NonNull
  public final TextView labelRemoveParticipant;

  @NonNull
  public final TextView labelViewProfile;

  /**
   * Stores the four views unchecked; code that skips bind must pass views from this layout itself.
   */
  public ParticipantOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelMakeCoHost, @NonNull TextView labelRemoveParticipant, @NonNull TextView labelViewProfile) {
    this.rootView = rootView;
    this.labelMakeCoHost = labelMakeCoHost;
    this.labelRemoveParticipant = labelRemoveParticipant;
    this.labelViewProfile = labelViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_participant_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantOptionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run from labelMakeCoHost to labelViewProfile. If only labelRemoveParticipant is
    // absent, the break leaves id at R.id.labelRemoveParticipant and labelViewProfile is never
    // looked up.
    missingId: {
      id = R.id.labelMakeCoHost;
      TextView labelMakeCoHost = ViewBindings.findChildViewById(rootView, id);
      if (labelMakeCoHost == null) {
        break missingId;
      }

      id = R.id.labelRemoveParticipant;
      TextView labelRemoveParticipant = ViewBindings.findChildViewById(rootView, id);
      if (labelRemoveParticipant == null) {
        break missingId;
      }

      id = R.id.labelViewProfile;
      TextView labelViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (labelViewProfile == null) {
        break missingId;
      }

      // The root cast runs after the three labels are found, so a wrong root type gives
      // ClassCastException, not the missing-view message.
      return new ParticipantOptionBinding((ConstraintLayout) rootView, labelMakeCoHost, labelRemoveParticipant, labelViewProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/name form of the first absent
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
