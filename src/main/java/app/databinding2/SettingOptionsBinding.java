/*
 * Holds the ConstraintLayout root of the settings options layout and thirteen TextViews, covering
 * reactions, screen sharing, whiteboard, recording, live stream, audio options and similar
 * entries. Callers get an instance either from inflate, which reads the layout and hands its root
 * to bind, or by passing an existing root straight to bind. bind resolves the thirteen ids one
 * after another and stops at the first that is absent, so the constructor only runs once every
 * view is known. The instance holds no state besides these final references, which stay valid only
 * while that view tree is in use.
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
 * View binding for res/layout/setting_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class SettingOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind, not checked in the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView controlTilesNumber;

  @NonNull
  public final TextView controlLayoutMode;

  @NonNull
  public final TextView textReactions;

  @NonNull
  public final TextView textShareScreen;

  @NonNull
  public final TextView textWhiteboard;

  @NonNull
  public final TextView textLeaveBreakoutRoom;

  @NonNull
  public final TextView textRaiseHand;

  @NonNull
  public final TextView textRecording;

  @NonNull
  public final TextView textLiveStream;

  @NonNull
  public final TextView textMeetingSettings;

  @NonNull
  public final TextView textVirtualBackground;

  @NonNull
  public final TextView textAudioOptions;

  @NonNull
  public final TextView textQandA;

  /**
   * All fourteen parameters are views of the same tree; the constructor neither checks this nor
   * checks for null, so bind is the path that guarantees both.
   */
  public SettingOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView controlTilesNumber, @NonNull TextView controlLayoutMode, @NonNull TextView textReactions, @NonNull TextView textShareScreen, @NonNull TextView textWhiteboard, @NonNull TextView textLeaveBreakoutRoom, @NonNull TextView textRaiseHand, @NonNull TextView textRecording, @NonNull TextView textLiveStream, @NonNull TextView textMeetingSettings, @NonNull TextView textVirtualBackground, @NonNull TextView textAudioOptions, @NonNull TextView textQandA) {
    this.rootView = rootView;
    this.controlTilesNumber = controlTilesNumber;
    this.controlLayoutMode = controlLayoutMode;
    this.textReactions = textReactions;
    this.textShareScreen = textShareScreen;
    this.textWhiteboard = textWhiteboard;
    this.textLeaveBreakoutRoom = textLeaveBreakoutRoom;
    this.textRaiseHand = textRaiseHand;
    this.textRecording = textRecording;
    this.textLiveStream = textLiveStream;
    this.textMeetingSettings = textMeetingSettings;
    this.textVirtualBackground = textVirtualBackground;
    this.textAudioOptions = textAudioOptions;
    this.textQandA = textQandA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false on purpose and done separately below, so the root is added at most
    // once; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.setting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so the failure path after the block knows which one
      // failed; the label and the later String share the name missingId without clashing because
      // labels live in their own namespace.
      id = R.id.controlTilesNumber;
      // The result type comes from the assignment, so a view of another class under this id throws
      // ClassCastException here rather than producing a null.
      TextView controlTilesNumber = ViewBindings.findChildViewById(rootView, id);
      if (controlTilesNumber == null) {
        break missingId;
      }

      id = R.id.controlLayoutMode;
      TextView controlLayoutMode = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutMode == null) {
        break missingId;
      }

      id = R.id.textReactions;
      TextView textReactions = ViewBindings.findChildViewById(rootView, id);
      if (textReactions == null) {
        break missingId;
      }

      id = R.id.textShareScreen;
      TextView textShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (textShareScreen == null) {
        break missingId;
      }

      id = R.id.textWhiteboard;
      TextView textWhiteboard = ViewBindings.findChildViewById(rootView, id);
      if (textWhiteboard == null) {
        break missingId;
      }

      id = R.id.textLeaveBreakoutRoom;
      TextView textLeaveBreakoutRoom = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveBreakoutRoom == null) {
        break missingId;
      }

      id = R.id.textRaiseHand;
      TextView textRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (textRaiseHand == null) {
        break missingId;
      }

      // Worked case: if only textRecording, the eighth of thirteen, is absent, seven lookups
      // succeed, this check breaks out, and the five later ids are never searched.
      id = R.id.textRecording;
      TextView textRecording = ViewBindings.findChildViewById(rootView, id);
      if (textRecording == null) {
        break missingId;
      }

      id = R.id.textLiveStream;
      TextView textLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (textLiveStream == null) {
        break missingId;
      }

      id = R.id.textMeetingSettings;
      TextView textMeetingSettings = ViewBindings.findChildViewById(rootView, id);
      if (textMeetingSettings == null) {
        break missingId;
      }

      id = R.id.textVirtualBackground;
      TextView textVirtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualBackground == null) {
        break missingId;
      }

      id = R.id.textAudioOptions;
      TextView textAudioOptions = ViewBindings.findChildViewById(rootView, id);
      if (textAudioOptions == null) {
        break missingId;
      }

      // Final lookup; once it succeeds the block returns and the throw below cannot run.
      id = R.id.textQandA;
      TextView textQandA = ViewBindings.findChildViewById(rootView, id);
      if (textQandA == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // with all thirteen children present.
      return new SettingOptionsBinding((ConstraintLayout) rootView, controlTilesNumber, controlLayoutMode, textReactions, textShareScreen, textWhiteboard, textLeaveBreakoutRoom, textRaiseHand, textRecording, textLiveStream, textMeetingSettings, textVirtualBackground, textAudioOptions, textQandA);
    }
    // Only reached via break, with id equal to the first missing view in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
