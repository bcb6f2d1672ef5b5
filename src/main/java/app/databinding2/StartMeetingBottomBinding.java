/*
 * Holds the ConstraintLayout root of the bottom panel for starting a meeting: join, start and
 * share-invite buttons, a switch with a text value beside it, a nested panel layout, a spacer and
 * two divider views. inflate reads the layout and passes its root to bind, which also accepts a
 * root inflated by other code. bind resolves nine ids in order and builds the instance only when
 * every one is found; otherwise it throws, naming the first missing id. The fields are final, so a
 * caller keeps one instance per inflated panel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for res/layout/fragment_start_meeting_bottom.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class StartMeetingBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonJoinMeeting;

  @NonNull
  public final ImageButton buttonShareInvite;

  @NonNull
  public final Button buttonStartMeeting;

  /**
   * A second ConstraintLayout inside the root, separate from rootView; both are kept so the inner
   * panel can be reached directly.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBottomPanel;

  /**
   * A Space only takes up room in the layout, so this reference serves layout changes such as
   * visibility or size.
   */
  @NonNull
  public final Space spaceJoinButton;

  @NonNull
  public final SwitchMaterial switchPmi;

  @NonNull
  public final TextView textPmiValue;

  /**
   * Declared as plain View, so any widget class under this id binds without a cast failure.
   */
  @NonNull
  public final android.view.View viewDividerTop;

  @NonNull
  public final android.view.View viewStartDivider;

  /**
   * Keeps the nine children and the root exactly as passed; nothing checks that they come from one
   * tree, which bind ensures by finding them all under the same root.
   */
  public StartMeetingBottomBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonJoinMeeting, @NonNull ImageButton buttonShareInvite, @NonNull Button buttonStartMeeting, @NonNull ConstraintLayout constraintLayoutBottomPanel, @NonNull Space spaceJoinButton, @NonNull SwitchMaterial switchPmi, @NonNull TextView textPmiValue, @NonNull android.view.View viewDividerTop, @NonNull android.view.View viewStartDivider) {
    this.rootView = rootView;
    this.buttonJoinMeeting = buttonJoinMeeting;
    this.buttonShareInvite = buttonShareInvite;
    this.buttonStartMeeting = buttonStartMeeting;
    this.constraintLayoutBottomPanel = constraintLayoutBottomPanel;
    this.spaceJoinButton = spaceJoinButton;
    this.switchPmi = switchPmi;
    this.textPmiValue = textPmiValue;
    this.viewDividerTop = viewDividerTop;
    this.viewStartDivider = viewStartDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartMeetingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the panel goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartMeetingBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here and done below, so the parent only shapes layout params during
    // inflation; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_start_meeting_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartMeetingBottomBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Each step sets id first so the throw after the block can report the view that failed; with
      // switchPmi, the sixth lookup, missing, the five before it succeed and the last three are
      // skipped.
      id = R.id.buttonJoinMeeting;
      Button buttonJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinMeeting == null) {
        break missingId;
      }

      id = R.id.buttonShareInvite;
      ImageButton buttonShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareInvite == null) {
        break missingId;
      }

      id = R.id.buttonStartMeeting;
      Button buttonStartMeeting = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartMeeting == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomPanel;
      ConstraintLayout constraintLayoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.spaceJoinButton;
      Space spaceJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceJoinButton == null) {
        break missingId;
      }

      id = R.id.switchPmi;
      // The result is typed from this assignment, so a view of another class under this id throws
      // ClassCastException instead of a null.
      SwitchMaterial switchPmi = ViewBindings.findChildViewById(rootView, id);
      if (switchPmi == null) {
        break missingId;
      }

      id = R.id.textPmiValue;
      TextView textPmiValue = ViewBindings.findChildViewById(rootView, id);
      if (textPmiValue == null) {
        break missingId;
      }

      // The id is view_divider_top while the field is viewDividerTop; only this lookup ties them
      // together.
      id = R.id.view_divider_top;
      android.view.View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      id = R.id.viewStartDivider;
      android.view.View viewStartDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new StartMeetingBottomBinding((ConstraintLayout) rootView, buttonJoinMeeting, buttonShareInvite, buttonStartMeeting, constraintLayoutBottomPanel, spaceJoinButton, switchPmi, textPmiValue, viewDividerTop, viewStartDivider);
    }
    // Reached only through a break, with id holding the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
