/*
 * Inflates or wraps the participant other-options dialog layout and keeps direct references to its
 * root ConstraintLayout, three Group views and two TextView labels. Both inflate overloads end in
 * bind(). bind() looks up each child id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. A built binding keeps no other
 * state, and callers read only its final fields and getRoot().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_participant_other_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ParticipantOtherOptionsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind(), cast to ConstraintLayout; getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupLowerHand;

  @NonNull
  public final Group groupToggleChime;

  @NonNull
  public final Group groupToggleMeetingLock;

  @NonNull
  public final TextView labelToggleChime;

  @NonNull
  public final TextView labelToggleMeetingLock;

  /**
   * Stores each argument as given without checking it, so the NonNull annotations are only a
   * promise; a caller building a binding directly must pass real views.
   */
  public ParticipantOtherOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLowerHand, @NonNull Group groupToggleChime, @NonNull Group groupToggleMeetingLock, @NonNull TextView labelToggleChime, @NonNull TextView labelToggleMeetingLock) {
    this.rootView = rootView;
    this.groupLowerHand = groupLowerHand;
    this.groupToggleChime = groupToggleChime;
    this.groupToggleMeetingLock = groupToggleMeetingLock;
    this.labelToggleChime = labelToggleChime;
    this.labelToggleMeetingLock = labelToggleMeetingLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantOtherOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantOtherOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachment always
    // happens below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_participant_other_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantOtherOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so
    // control skips the return and reaches the throw. For example, if groupToggleChime is absent,
    // groupLowerHand is found first and the message ends in a name of the form
    // package:id/groupToggleChime.
    missingId: {
      id = R.id.groupLowerHand;
      // findChildViewById searches only the children of rootView and their subtrees, so the root's
      // own id never matches; a root that is not a ViewGroup yields null here and groupLowerHand
      // is reported.
      Group groupLowerHand = ViewBindings.findChildViewById(rootView, id);
      if (groupLowerHand == null) {
        break missingId;
      }

      id = R.id.groupToggleChime;
      Group groupToggleChime = ViewBindings.findChildViewById(rootView, id);
      if (groupToggleChime == null) {
        break missingId;
      }

      id = R.id.groupToggleMeetingLock;
      Group groupToggleMeetingLock = ViewBindings.findChildViewById(rootView, id);
      if (groupToggleMeetingLock == null) {
        break missingId;
      }

      id = R.id.labelToggleChime;
      TextView labelToggleChime = ViewBindings.findChildViewById(rootView, id);
      if (labelToggleChime == null) {
        break missingId;
      }

      id = R.id.labelToggleMeetingLock;
      TextView labelToggleMeetingLock = ViewBindings.findChildViewById(rootView, id);
      if (labelToggleMeetingLock == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ParticipantOtherOptionsBinding((ConstraintLayout) rootView, groupLowerHand, groupToggleChime, groupToggleMeetingLock, labelToggleChime, labelToggleMeetingLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
