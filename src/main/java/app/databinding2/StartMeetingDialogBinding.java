/*
 * Holds the ConstraintLayout root of the start-meeting screen together with its fifteen children:
 * a camera preview inside a card, a toolbar and header, a row of image buttons for audio, mic,
 * video, settings and virtual background, two FrameLayouts, and text and layout views. inflate
 * reads the layout and passes the root to bind, which can also wrap a root inflated elsewhere.
 * bind looks up all fifteen ids in field order and stops at the first one missing, so a returned
 * instance has every field set. Nothing changes after construction; each instance belongs to
 * exactly one inflated tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/activity_start_meeting_1.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class StartMeetingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field and id are both spelled Buttons with a capital letter and typed LinearLayout; renaming
   * either side requires matching the lookup in bind.
   */
  @NonNull
  public final LinearLayout Buttons;

  @NonNull
  public final ImageButton buttonAudio;

  @NonNull
  public final ImageButton buttonMic;

  @NonNull
  public final ImageButton buttonSettings;

  @NonNull
  public final ImageButton buttonVideo;

  @NonNull
  public final ImageButton buttonVirtualBg;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final ConstraintLayout constrantHeader;

  @NonNull
  public final LinearLayout linearOffCamera;

  @NonNull
  public final FrameLayout meetingJoinFragmentView;

  /**
   * Typed as the camera library's PreviewView, so the layout must use that class under this id or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PreviewView previewViewCameraView;

  @NonNull
  public final TextView textStartMeetingTitle;

  @NonNull
  public final TextView textViewReconnecting;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout virtualBgFragmentView;

  /**
   * Sixteen parameters, four of them ImageButtons and two FrameLayouts in a row, so same-type
   * arguments can be swapped without a compile error; bind passes them in declaration order.
   */
  public StartMeetingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Buttons, @NonNull ImageButton buttonAudio, @NonNull ImageButton buttonMic, @NonNull ImageButton buttonSettings, @NonNull ImageButton buttonVideo, @NonNull ImageButton buttonVirtualBg, @NonNull CardView cardPreview, @NonNull ConstraintLayout constrantHeader, @NonNull LinearLayout linearOffCamera, @NonNull FrameLayout meetingJoinFragmentView, @NonNull PreviewView previewViewCameraView, @NonNull TextView textStartMeetingTitle, @NonNull TextView textViewReconnecting, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout virtualBgFragmentView) {
    this.rootView = rootView;
    this.Buttons = Buttons;
    this.buttonAudio = buttonAudio;
    this.buttonMic = buttonMic;
    this.buttonSettings = buttonSettings;
    this.buttonVideo = buttonVideo;
    this.buttonVirtualBg = buttonVirtualBg;
    this.cardPreview = cardPreview;
    this.constrantHeader = constrantHeader;
    this.linearOffCamera = linearOffCamera;
    this.meetingJoinFragmentView = meetingJoinFragmentView;
    this.previewViewCameraView = previewViewCameraView;
    this.textStartMeetingTitle = textStartMeetingTitle;
    this.textViewReconnecting = textViewReconnecting;
    this.toolbar = toolbar;
    this.virtualBgFragmentView = virtualBgFragmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartMeetingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartMeetingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the root is added at most once, by the addView below; a non-null
    // parent only provides layout params, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_meeting_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartMeetingDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Each step stores its id before searching, so a failed check leaves id on the missing view;
      // if cardPreview, the seventh of fifteen, is absent, six lookups succeed and the remaining
      // eight are never run.
      id = R.id.Buttons;
      LinearLayout Buttons = ViewBindings.findChildViewById(rootView, id);
      if (Buttons == null) {
        break missingId;
      }

      id = R.id.buttonAudio;
      ImageButton buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.buttonMic;
      ImageButton buttonMic = ViewBindings.findChildViewById(rootView, id);
      if (buttonMic == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      ImageButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonVideo;
      ImageButton buttonVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideo == null) {
        break missingId;
      }

      id = R.id.buttonVirtualBg;
      ImageButton buttonVirtualBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonVirtualBg == null) {
        break missingId;
      }

      id = R.id.cardPreview;
      CardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.constrantHeader;
      // Spelled constrantHeader in both the id and the field; bind matches them by that exact
      // spelling.
      ConstraintLayout constrantHeader = ViewBindings.findChildViewById(rootView, id);
      if (constrantHeader == null) {
        break missingId;
      }

      id = R.id.linearOffCamera;
      LinearLayout linearOffCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearOffCamera == null) {
        break missingId;
      }

      id = R.id.meetingJoinFragmentView;
      FrameLayout meetingJoinFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinFragmentView == null) {
        break missingId;
      }

      // A view of any class other than PreviewView under this id makes the assignment throw
      // ClassCastException instead of taking the null branch.
      id = R.id.previewViewCameraView;
      PreviewView previewViewCameraView = ViewBindings.findChildViewById(rootView, id);
      if (previewViewCameraView == null) {
        break missingId;
      }

      id = R.id.textStartMeetingTitle;
      TextView textStartMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStartMeetingTitle == null) {
        break missingId;
      }

      id = R.id.textViewReconnecting;
      TextView textViewReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (textViewReconnecting == null) {
        break missingId;
      }

      // The id is simply toolbar; if the tree holds more than one view with it, this lookup
      // returns whichever one the search reaches first.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the fifteen checks; passing it leads straight to the return below.
      id = R.id.virtualBgFragmentView;
      FrameLayout virtualBgFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (virtualBgFragmentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, even with
      // all children found.
      return new StartMeetingDialogBinding((ConstraintLayout) rootView, Buttons, buttonAudio, buttonMic, buttonSettings, buttonVideo, buttonVirtualBg, cardPreview, constrantHeader, linearOffCamera, meetingJoinFragmentView, previewViewCameraView, textStartMeetingTitle, textViewReconnecting, toolbar, virtualBgFragmentView);
    }
    // Runs only after a break, so id names the first view in lookup order that bind could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
