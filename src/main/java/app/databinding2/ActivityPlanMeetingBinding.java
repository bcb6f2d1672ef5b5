/*
 * Wraps the plan-meeting layout so that callers reach its views through typed final fields instead
 * of repeated lookups. inflate() creates the view tree and hands its root to bind(). bind()
 * resolves twenty-two ids in a fixed order, and the constructor only stores what bind() found.
 * Either the whole set is found and a binding is returned, or bind() throws and no binding exists,
 * so an instance from bind() can have every field used without null checks.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for res/layout/activity_plan_meeting.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ActivityPlanMeetingBinding implements ViewBinding {
  /**
   * The inflated root itself, cast in bind(); getRoot() returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each field below holds the first view found under rootView with the matching id. It is fixed
   * for the binding's life, so a re-inflated layout needs a new binding.
   */
  @NonNull
  public final TextInputEditText inputMeetingTopic;

  @NonNull
  public final TextInputEditText inputDate;

  /**
   * The TextInputLayout and TextInputEditText fields come from separate ids, so a layout that
   * drops either one fails bind() as a whole.
   */
  @NonNull
  public final TextInputLayout layoutDate;

  @NonNull
  public final TextInputLayout layoutRepeat;

  @NonNull
  public final TextInputEditText inputRepeat;

  @NonNull
  public final TextInputEditText inputTime;

  @NonNull
  public final TextInputEditText inputDuration;

  /**
   * Both ChipGroup ids and both NestedScrollView ids are required. A view with one of these ids
   * but another class fails with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup chipGroupCohost;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * inputLayoutInvite and layoutInvite are bound from two different ids, so both must be present
   * as separate views.
   */
  @NonNull
  public final TextInputLayout inputLayoutInvite;

  @NonNull
  public final NestedScrollView scrollViewCohost;

  @NonNull
  public final TextInputLayout inputLayoutCohost;

  @NonNull
  public final TextInputEditText inputInvite;

  @NonNull
  public final TextInputLayout layoutTime;

  @NonNull
  public final TextInputLayout layoutDuration;

  @NonNull
  public final TextInputLayout layoutInvite;

  @NonNull
  public final TextInputLayout layoutAddCohost;

  @NonNull
  public final TextInputEditText inputCohost;

  @NonNull
  public final TextInputLayout layoutAdvanceOption;

  @NonNull
  public final TextInputEditText inputAdvanceOption;

  public ActivityPlanMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText inputMeetingTopic, @NonNull TextInputEditText inputDate, @NonNull TextInputLayout layoutDate, @NonNull TextInputLayout layoutRepeat, @NonNull TextInputEditText inputRepeat, @NonNull TextInputEditText inputTime, @NonNull TextInputEditText inputDuration, @NonNull ChipGroup chipGroup, @NonNull ChipGroup chipGroupCohost, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout inputLayoutInvite, @NonNull NestedScrollView scrollViewCohost, @NonNull TextInputLayout inputLayoutCohost, @NonNull TextInputEditText inputInvite, @NonNull TextInputLayout layoutTime, @NonNull TextInputLayout layoutDuration, @NonNull TextInputLayout layoutInvite, @NonNull TextInputLayout layoutAddCohost, @NonNull TextInputEditText inputCohost, @NonNull TextInputLayout layoutAdvanceOption, @NonNull TextInputEditText inputAdvanceOption) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inputMeetingTopic = inputMeetingTopic;
    this.inputDate = inputDate;
    this.layoutDate = layoutDate;
    this.layoutRepeat = layoutRepeat;
    this.inputRepeat = inputRepeat;
    this.inputTime = inputTime;
    this.inputDuration = inputDuration;
    this.chipGroup = chipGroup;
    this.chipGroupCohost = chipGroupCohost;
    this.scrollView = scrollView;
    this.inputLayoutInvite = inputLayoutInvite;
    this.scrollViewCohost = scrollViewCohost;
    this.inputLayoutCohost = inputLayoutCohost;
    this.inputInvite = inputInvite;
    this.layoutTime = layoutTime;
    this.layoutDuration = layoutDuration;
    this.layoutInvite = layoutInvite;
    this.layoutAddCohost = layoutAddCohost;
    this.inputCohost = inputCohost;
    this.layoutAdvanceOption = layoutAdvanceOption;
    this.inputAdvanceOption = inputAdvanceOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate() returns the layout's own root, which bind() casts;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_plan_meeting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind()
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanMeetingBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, with toolbar present and inputMeetingTopic absent, id still holds
    // R.id.inputMeetingTopic at the break, and the message ends with that id's name in
    // package:id/entry form.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent; the generic result is cast to the variable's type on assignment.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.inputMeetingTopic;
      TextInputEditText inputMeetingTopic = ViewBindings.findChildViewById(rootView, id);
      if (inputMeetingTopic == null) {
        break missingId;
      }

      id = R.id.inputDate;
      TextInputEditText inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      TextInputLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutRepeat;
      TextInputLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = R.id.inputRepeat;
      TextInputEditText inputRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputRepeat == null) {
        break missingId;
      }

      id = R.id.inputTime;
      TextInputEditText inputTime = ViewBindings.findChildViewById(rootView, id);
      if (inputTime == null) {
        break missingId;
      }

      id = R.id.inputDuration;
      TextInputEditText inputDuration = ViewBindings.findChildViewById(rootView, id);
      if (inputDuration == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupCohost;
      ChipGroup chipGroupCohost = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCohost == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.inputLayoutInvite;
      TextInputLayout inputLayoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInvite == null) {
        break missingId;
      }

      id = R.id.scrollViewCohost;
      NestedScrollView scrollViewCohost = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCohost == null) {
        break missingId;
      }

      id = R.id.inputLayoutCohost;
      TextInputLayout inputLayoutCohost = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCohost == null) {
        break missingId;
      }

      id = R.id.inputInvite;
      TextInputEditText inputInvite = ViewBindings.findChildViewById(rootView, id);
      if (inputInvite == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      TextInputLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      TextInputLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutInvite;
      TextInputLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layoutAddCohost;
      TextInputLayout layoutAddCohost = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCohost == null) {
        break missingId;
      }

      id = R.id.inputCohost;
      TextInputEditText inputCohost = ViewBindings.findChildViewById(rootView, id);
      if (inputCohost == null) {
        break missingId;
      }

      id = R.id.layoutAdvanceOption;
      TextInputLayout layoutAdvanceOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceOption == null) {
        break missingId;
      }

      id = R.id.inputAdvanceOption;
      TextInputEditText inputAdvanceOption = ViewBindings.findChildViewById(rootView, id);
      if (inputAdvanceOption == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; casting rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPlanMeetingBinding((ConstraintLayout) rootView, toolbar, inputMeetingTopic, inputDate, layoutDate, layoutRepeat, inputRepeat, inputTime, inputDuration, chipGroup, chipGroupCohost, scrollView, inputLayoutInvite, scrollViewCohost, inputLayoutCohost, inputInvite, layoutTime, layoutDuration, layoutInvite, layoutAddCohost, inputCohost, layoutAdvanceOption, inputAdvanceOption);
    }
    // Runs only after a break, so id always holds the last id tried; the name comes from the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers can never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
