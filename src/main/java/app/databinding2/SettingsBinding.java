/*
 * Holds the views of a settings screen rooted at a LinearLayout: rows, toggles, text labels and a
 * toolbar, passed in already inflated. Nothing is looked up or checked here; the constructor
 * stores each view in its field, and getRoot returns the LinearLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is the row container only; a toggle's on or off state lives in the matching
   * SwitchMaterial field, not here.
   */
  @NonNull
  public final RelativeLayout allowRename;

  @NonNull
  public final RelativeLayout fitScreenLayout;

  @NonNull
  public final RelativeLayout meetingTopic;

  @NonNull
  public final RelativeLayout muteEntry;

  @NonNull
  public final RelativeLayout nonVideoParticipants;

  @NonNull
  public final RelativeLayout playChime;

  @NonNull
  public final RelativeLayout showName;

  @NonNull
  public final RelativeLayout tryExperimentLayout;

  @NonNull
  public final SwitchMaterial allowRenameSwitch;

  @NonNull
  public final SwitchMaterial fitScreenSwitch;

  @NonNull
  public final SwitchMaterial muteOnEntrySwitch;

  @NonNull
  public final SwitchMaterial playChimeSwitch;

  @NonNull
  public final SwitchMaterial showNameOnJoinSwitch;

  @NonNull
  public final SwitchMaterial showNonVideoParticipantSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * chatWithTextView, topicTextView and meetingTopicTextView are three separate views.
   * meetingTopicTextView is the one passed right after the meetingTopic row.
   */
  @NonNull
  public final TextView chatWithTextView;

  @NonNull
  public final TextView topicTextView;

  @NonNull
  public final TextView meetingTopicTextView;

  /**
   * Arguments are positional and many share a type: eight RelativeLayouts (the rows), six
   * SwitchMaterials and three TextViews. Swapping two of the same type compiles
   * but binds the wrong view, so callers must keep this exact order.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout allowRename,
      @NonNull SwitchMaterial allowRenameSwitch, @NonNull TextView chatWithTextView, @NonNull RelativeLayout fitScreenLayout,
      @NonNull SwitchMaterial fitScreenSwitch, @NonNull RelativeLayout meetingTopic,
      @NonNull TextView meetingTopicTextView, @NonNull RelativeLayout muteEntry,
      @NonNull SwitchMaterial muteOnEntrySwitch, @NonNull RelativeLayout nonVideoParticipants, @NonNull RelativeLayout playChime,
      @NonNull SwitchMaterial playChimeSwitch, @NonNull RelativeLayout showName,
      @NonNull SwitchMaterial showNameOnJoinSwitch, @NonNull SwitchMaterial showNonVideoParticipantSwitch,
      @NonNull MaterialToolbar toolbar, @NonNull TextView topicTextView,
      @NonNull RelativeLayout tryExperimentLayout) {
    // The parameters, and so these assignments, run in alphabetical order by name rather than the
    // field order above. tryExperimentLayout comes last even though it sits among the rows in the
    // field list.
    this.rootView = rootView;
    this.allowRename = allowRename;
    this.allowRenameSwitch = allowRenameSwitch;
    this.chatWithTextView = chatWithTextView;
    this.fitScreenLayout = fitScreenLayout;
    this.fitScreenSwitch = fitScreenSwitch;
    this.meetingTopic = meetingTopic;
    this.meetingTopicTextView = meetingTopicTextView;
    this.muteEntry = muteEntry;
    this.muteOnEntrySwitch = muteOnEntrySwitch;
    // nonVideoParticipants and playChime are adjacent RelativeLayout parameters, the easiest pair
    // to swap without a compile error.
    this.nonVideoParticipants = nonVideoParticipants;
    this.playChime = playChime;
    this.playChimeSwitch = playChimeSwitch;
    this.showName = showName;
    this.showNameOnJoinSwitch = showNameOnJoinSwitch;
    // showNameOnJoinSwitch and showNonVideoParticipantSwitch are also adjacent SwitchMaterial
    // parameters, so they are just as easy to swap unnoticed.
    this.showNonVideoParticipantSwitch = showNonVideoParticipantSwitch;
    this.toolbar = toolbar;
    this.topicTextView = topicTextView;
    this.tryExperimentLayout = tryExperimentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root, not any of the row layouts.
    return rootView;
  }
}
