/*
 * Binds the advanced-option dialog layout. The static inflate() overloads build the view tree,
 * bind() resolves eighteen required ids against it in a fixed order, and the constructor stores
 * the results as final fields beside the root. The toggle fields are typed as SwitchCompat or
 * SwitchMaterial per id, the ...Layout fields as ConstraintLayout and the ...PlusIcon fields as
 * ImageButton, so each view in the XML must be that class or a subclass. Any absent id makes
 * bind() throw, so no binding comes back with a gap.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for res/layout/dialog_advanced_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class AdvancedOptionDialogBinding implements ViewBinding {
  /**
   * The dialog layout's root, distinct from the seven ConstraintLayout fields below, which are
   * found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allowGuestUserLayout;

  @NonNull
  public final ConstraintLayout allowJoinRoomBeforeHostLayout;

  @NonNull
  public final ConstraintLayout allowOrganisationLayout;

  /**
   * Three ImageButton fields are bound. Like every field here, they hold the views as inflated,
   * and this class attaches no listeners.
   */
  @NonNull
  public final ImageButton allowOrganisationPlusIcon;

  @NonNull
  public final ImageButton classroomModePlusIcon;

  @NonNull
  public final ConstraintLayout classroomModeRoomLayout;

  @NonNull
  public final ConstraintLayout enableWaitingRoomLayout;

  @NonNull
  public final ConstraintLayout hardMuteParticipantsOnEntryLayout;

  @NonNull
  public final ConstraintLayout restrictedMeetingLayout;

  @NonNull
  public final ImageButton restrictingMeetingPlusIcon;

  /**
   * SwitchMaterial extends SwitchCompat, so code that only needs checked state can treat all seven
   * toggles as SwitchCompat; the reverse does not hold.
   */
  @NonNull
  public final SwitchCompat toggleAllowGuestUser;

  /**
   * Declared SwitchMaterial: if the XML uses a plain SwitchCompat for this id, bind() fails with
   * ClassCastException at the lookup rather than with the missing-id message.
   */
  @NonNull
  public final SwitchMaterial toggleAllowJoinBeforeHost;

  @NonNull
  public final SwitchCompat toggleAllowOrganisation;

  @NonNull
  public final SwitchMaterial toggleClassroomMode;

  @NonNull
  public final SwitchMaterial toggleEnableWaitingRoom;

  @NonNull
  public final SwitchCompat toggleHardMuteParticipantsOnEntry;

  @NonNull
  public final SwitchCompat toggleRestrictedMeeting;

  /**
   * Looked up last, so when several ids are absent the error names an earlier one, not the
   * toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public AdvancedOptionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout allowGuestUserLayout, @NonNull ConstraintLayout allowJoinRoomBeforeHostLayout, @NonNull ConstraintLayout allowOrganisationLayout, @NonNull ImageButton allowOrganisationPlusIcon, @NonNull ImageButton classroomModePlusIcon, @NonNull ConstraintLayout classroomModeRoomLayout, @NonNull ConstraintLayout enableWaitingRoomLayout, @NonNull ConstraintLayout hardMuteParticipantsOnEntryLayout, @NonNull ConstraintLayout restrictedMeetingLayout, @NonNull ImageButton restrictingMeetingPlusIcon, @NonNull SwitchCompat toggleAllowGuestUser, @NonNull SwitchMaterial toggleAllowJoinBeforeHost, @NonNull SwitchCompat toggleAllowOrganisation, @NonNull SwitchMaterial toggleClassroomMode, @NonNull SwitchMaterial toggleEnableWaitingRoom, @NonNull SwitchCompat toggleHardMuteParticipantsOnEntry, @NonNull SwitchCompat toggleRestrictedMeeting, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.allowGuestUserLayout = allowGuestUserLayout;
    this.allowJoinRoomBeforeHostLayout = allowJoinRoomBeforeHostLayout;
    this.allowOrganisationLayout = allowOrganisationLayout;
    this.allowOrganisationPlusIcon = allowOrganisationPlusIcon;
    this.classroomModePlusIcon = classroomModePlusIcon;
    this.classroomModeRoomLayout = classroomModeRoomLayout;
    this.enableWaitingRoomLayout = enableWaitingRoomLayout;
    this.hardMuteParticipantsOnEntryLayout = hardMuteParticipantsOnEntryLayout;
    this.restrictedMeetingLayout = restrictedMeetingLayout;
    this.restrictingMeetingPlusIcon = restrictingMeetingPlusIcon;
    this.toggleAllowGuestUser = toggleAllowGuestUser;
    this.toggleAllowJoinBeforeHost = toggleAllowJoinBeforeHost;
    this.toggleAllowOrganisation = toggleAllowOrganisation;
    this.toggleClassroomMode = toggleClassroomMode;
    this.toggleEnableWaitingRoom = toggleEnableWaitingRoom;
    this.toggleHardMuteParticipantsOnEntry = toggleHardMuteParticipantsOnEntry;
    this.toggleRestrictedMeeting = toggleRestrictedMeeting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind() received, typed as ConstraintLayout so that callers need
    // no cast.
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_ attributes from the XML, since there is no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static AdvancedOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedOptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate() hands back the dialog root instead of parent;
    // bind() needs that root for its cast.
    View root = inflater.inflate(R.layout.dialog_advanced_option, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedOptionDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is rewritten before each lookup so that after a break it names the failing view. For
    // example, if all seven layouts and three icons are found but toggleAllowGuestUser is absent,
    // the break at the eleventh check leaves id on R.id.toggleAllowGuestUser, and the message ends
    // with its package:id/entry name.
    missingId: {
      id = R.id.allowGuestUserLayout;
      // The view is searched for among rootView's descendants, not rootView itself; null means no
      // descendant has the id.
      ConstraintLayout allowGuestUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowGuestUserLayout == null) {
        break missingId;
      }

      id = R.id.allowJoinRoomBeforeHostLayout;
      ConstraintLayout allowJoinRoomBeforeHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowJoinRoomBeforeHostLayout == null) {
        break missingId;
      }

      id = R.id.allowOrganisationLayout;
      ConstraintLayout allowOrganisationLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowOrganisationLayout == null) {
        break missingId;
      }

      id = R.id.allowOrganisationPlusIcon;
      ImageButton allowOrganisationPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (allowOrganisationPlusIcon == null) {
        break missingId;
      }

      id = R.id.classroomModePlusIcon;
      ImageButton classroomModePlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (classroomModePlusIcon == null) {
        break missingId;
      }

      id = R.id.classroomModeRoomLayout;
      ConstraintLayout classroomModeRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (classroomModeRoomLayout == null) {
        break missingId;
      }

      id = R.id.enableWaitingRoomLayout;
      ConstraintLayout enableWaitingRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableWaitingRoomLayout == null) {
        break missingId;
      }

      id = R.id.hardMuteParticipantsOnEntryLayout;
      ConstraintLayout hardMuteParticipantsOnEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (hardMuteParticipantsOnEntryLayout == null) {
        break missingId;
      }

      id = R.id.restrictedMeetingLayout;
      ConstraintLayout restrictedMeetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictedMeetingLayout == null) {
        break missingId;
      }

      id = R.id.restrictingMeetingPlusIcon;
      ImageButton restrictingMeetingPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (restrictingMeetingPlusIcon == null) {
        break missingId;
      }

      id = R.id.toggleAllowGuestUser;
      SwitchCompat toggleAllowGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (toggleAllowGuestUser == null) {
        break missingId;
      }

      id = R.id.toggleAllowJoinBeforeHost;
      SwitchMaterial toggleAllowJoinBeforeHost = ViewBindings.findChildViewById(rootView, id);
      if (toggleAllowJoinBeforeHost == null) {
        break missingId;
      }

      id = R.id.toggleAllowOrganisation;
      SwitchCompat toggleAllowOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (toggleAllowOrganisation == null) {
        break missingId;
      }

      id = R.id.toggleClassroomMode;
      SwitchMaterial toggleClassroomMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleClassroomMode == null) {
        break missingId;
      }

      id = R.id.toggleEnableWaitingRoom;
      SwitchMaterial toggleEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (toggleEnableWaitingRoom == null) {
        break missingId;
      }

      id = R.id.toggleHardMuteParticipantsOnEntry;
      SwitchCompat toggleHardMuteParticipantsOnEntry = ViewBindings.findChildViewById(rootView, id);
      if (toggleHardMuteParticipantsOnEntry == null) {
        break missingId;
      }

      id = R.id.toggleRestrictedMeeting;
      SwitchCompat toggleRestrictedMeeting = ViewBindings.findChildViewById(rootView, id);
      if (toggleRestrictedMeeting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // dialog root is not a ConstraintLayout.
      return new AdvancedOptionDialogBinding((ConstraintLayout) rootView, allowGuestUserLayout, allowJoinRoomBeforeHostLayout, allowOrganisationLayout, allowOrganisationPlusIcon, classroomModePlusIcon, classroomModeRoomLayout, enableWaitingRoomLayout, hardMuteParticipantsOnEntryLayout, restrictedMeetingLayout, restrictingMeetingPlusIcon, toggleAllowGuestUser, toggleAllowJoinBeforeHost, toggleAllowOrganisation, toggleClassroomMode, toggleEnableWaitingRoom, toggleHardMuteParticipantsOnEntry, toggleRestrictedMeeting, toolbar);
    }
    // Only reached by a break, so id always holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either every view or no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
