/*
 * Binds the participant options dialog. Its ConstraintLayout root holds nine Group helpers, three
 * icons, three labels and a title. inflate creates the view tree from the dialog layout and passes
 * the root to bind. bind resolves all sixteen children in a fixed order, throws naming the first
 * one absent, and otherwise casts the root and builds the instance. Callers then reach each option
 * through these fields, and the root through getRoot.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_participant_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ParticipantOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility on the views it references, so changing visibility on
   * one of these nine fields affects every view it lists at once.
   */
  @NonNull
  public final Group groupAskToStartVideo;

  @NonNull
  public final Group groupLowerHand;

  @NonNull
  public final Group groupMakeCoHost;

  @NonNull
  public final Group groupMakeHost;

  @NonNull
  public final Group groupMoveToNonSpeaker;

  @NonNull
  public final Group groupPinParticipant;

  @NonNull
  public final Group groupRemoveParticipant;

  @NonNull
  public final Group groupRename;

  @NonNull
  public final Group groupToggleMicrophone;

  /**
   * Only the ask-to-start-video, make-co-host and toggle-microphone options have image and label
   * fields here; the other options are reachable only through their Group.
   */
  @NonNull
  public final ImageView imageAskToStartVideo;

  @NonNull
  public final ImageView imageMakeCoHost;

  @NonNull
  public final ImageView imageToggleMicrophone;

  @NonNull
  public final TextView labelAskToStartVideo;

  @NonNull
  public final TextView labelMakeCoHost;

  @NonNull
  public final TextView labelToggleMicrophone;

  /**
   * Found under R.id.title; it is the sixteenth and last child lookup in bind.
   */
  @NonNull
  public final TextView title;

  /**
   * Seventeen arguments stored unchecked in field order. Many share a type, nine Groups and four
   * TextViews, so an argument swap still compiles and binds the wrong view to a field.
   */
  public ParticipantOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAskToStartVideo, @NonNull Group groupLowerHand, @NonNull Group groupMakeCoHost, @NonNull Group groupMakeHost, @NonNull Group groupMoveToNonSpeaker, @NonNull Group groupPinParticipant, @NonNull Group groupRemoveParticipant, @NonNull Group groupRename, @NonNull Group groupToggleMicrophone, @NonNull ImageView imageAskToStartVideo, @NonNull ImageView imageMakeCoHost, @NonNull ImageView imageToggleMicrophone, @NonNull TextView labelAskToStartVideo, @NonNull TextView labelMakeCoHost, @NonNull TextView labelToggleMicrophone, @NonNull TextView title) {
    this.rootView = rootView;
    this.groupAskToStartVideo = groupAskToStartVideo;
    this.groupLowerHand = groupLowerHand;
    this.groupMakeCoHost = groupMakeCoHost;
    this.groupMakeHost = groupMakeHost;
    this.groupMoveToNonSpeaker = groupMoveToNonSpeaker;
    this.groupPinParticipant = groupPinParticipant;
    this.groupRemoveParticipant = groupRemoveParticipant;
    this.groupRename = groupRename;
    this.groupToggleMicrophone = groupToggleMicrophone;
    this.imageAskToStartVideo = imageAskToStartVideo;
    this.imageMakeCoHost = imageMakeCoHost;
    this.imageToggleMicrophone = imageToggleMicrophone;
    this.labelAskToStartVideo = labelAskToStartVideo;
    this.labelMakeCoHost = labelMakeCoHost;
    this.labelToggleMicrophone = labelToggleMicrophone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The addView below performs
    // any attach, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_participant_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The sixteen lookups run in declaration order, and the first failure breaks out with its id.
    // If groupRename and title are both absent, the message names groupRename. A view of another
    // class under one of these ids fails at its assignment with ClassCastException rather than
    // reaching the message.
    missingId: {
      id = R.id.groupAskToStartVideo;
      Group groupAskToStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupAskToStartVideo == null) {
        break missingId;
      }

      id = R.id.groupLowerHand;
      Group groupLowerHand = ViewBindings.findChildViewById(rootView, id);
      if (groupLowerHand == null) {
        break missingId;
      }

      id = R.id.groupMakeCoHost;
      Group groupMakeCoHost = ViewBindings.findChildViewById(rootView, id);
      if (groupMakeCoHost == null) {
        break missingId;
      }

      id = R.id.groupMakeHost;
      Group groupMakeHost = ViewBindings.findChildViewById(rootView, id);
      if (groupMakeHost == null) {
        break missingId;
      }

      id = R.id.groupMoveToNonSpeaker;
      Group groupMoveToNonSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (groupMoveToNonSpeaker == null) {
        break missingId;
      }

      id = R.id.groupPinParticipant;
      Group groupPinParticipant = ViewBindings.findChildViewById(rootView, id);
      if (groupPinParticipant == null) {
        break missingId;
      }

      id = R.id.groupRemoveParticipant;
      Group groupRemoveParticipant = ViewBindings.findChildViewById(rootView, id);
      if (groupRemoveParticipant == null) {
        break missingId;
      }

      id = R.id.groupRename;
      Group groupRename = ViewBindings.findChildViewById(rootView, id);
      if (groupRename == null) {
        break missingId;
      }

      id = R.id.groupToggleMicrophone;
      Group groupToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (groupToggleMicrophone == null) {
        break missingId;
      }

      id = R.id.imageAskToStartVideo;
      ImageView imageAskToStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageAskToStartVideo == null) {
        break missingId;
      }

      id = R.id.imageMakeCoHost;
      ImageView imageMakeCoHost = ViewBindings.findChildViewById(rootView, id);
      if (imageMakeCoHost == null) {
        break missingId;
      }

      id = R.id.imageToggleMicrophone;
      ImageView imageToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imageToggleMicrophone == null) {
        break missingId;
      }

      id = R.id.labelAskToStartVideo;
      TextView labelAskToStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (labelAskToStartVideo == null) {
        break missingId;
      }

      id = R.id.labelMakeCoHost;
      TextView labelMakeCoHost = ViewBindings.findChildViewById(rootView, id);
      if (labelMakeCoHost == null) {
        break missingId;
      }

      id = R.id.labelToggleMicrophone;
      TextView labelToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (labelToggleMicrophone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen children exist; the ConstraintLayout cast on the root is the
      // final check.
      return new ParticipantOptionsBinding((ConstraintLayout) rootView, groupAskToStartVideo, groupLowerHand, groupMakeCoHost, groupMakeHost, groupMoveToNonSpeaker, groupPinParticipant, groupRemoveParticipant, groupRename, groupToggleMicrophone, imageAskToStartVideo, imageMakeCoHost, imageToggleMicrophone, labelAskToStartVideo, labelMakeCoHost, labelToggleMicrophone, title);
    }
    // Converts the remembered id into its resource name so the NullPointerException identifies the
    // absent view; an id unknown to the resources would raise Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
