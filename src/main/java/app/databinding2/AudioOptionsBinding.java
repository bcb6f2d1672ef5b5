/*
 * Binds bottom_sheet_audio_options: three TextViews and three ImageViews under a ConstraintLayout
 * root, each found by id in bind() and held in a final field. inflate() builds the tree and passes
 * its root to bind(). The first id not found makes bind() throw with its resource name, so an
 * instance returned by bind() has all six views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/bottom_sheet_audio_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class AudioOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioOptionHeadset;

  @NonNull
  public final TextView audioOptionMute;

  @NonNull
  public final TextView audioOptionSpeaker;

  /**
   * Each tick ImageView has its own required id; this class only holds them and sets no
   * visibility.
   */
  @NonNull
  public final ImageView tickHeadsetImageView;

  @NonNull
  public final ImageView tickMuteImageView;

  @NonNull
  public final ImageView tickSpeakerImageView;

  public AudioOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioOptionHeadset, @NonNull TextView audioOptionMute, @NonNull TextView audioOptionSpeaker, @NonNull ImageView tickHeadsetImageView, @NonNull ImageView tickMuteImageView, @NonNull ImageView tickSpeakerImageView) {
    this.rootView = rootView;
    this.audioOptionHeadset = audioOptionHeadset;
    this.audioOptionMute = audioOptionMute;
    this.audioOptionSpeaker = audioOptionSpeaker;
    this.tickHeadsetImageView = tickHeadsetImageView;
    this.tickMuteImageView = tickMuteImageView;
    this.tickSpeakerImageView = tickSpeakerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate() with attachToRoot false returns the layout root for bind(). With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_audio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. With the three
    // TextViews found and tickHeadsetImageView absent, the fourth check breaks and the message
    // names tickHeadsetImageView's id.
    missingId: {
      id = R.id.audioOptionHeadset;
      // Looks only among rootView's descendants and returns null if none has the id.
      TextView audioOptionHeadset = ViewBindings.findChildViewById(rootView, id);
      if (audioOptionHeadset == null) {
        break missingId;
      }

      id = R.id.audioOptionMute;
      TextView audioOptionMute = ViewBindings.findChildViewById(rootView, id);
      if (audioOptionMute == null) {
        break missingId;
      }

      id = R.id.audioOptionSpeaker;
      TextView audioOptionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (audioOptionSpeaker == null) {
        break missingId;
      }

      id = R.id.tickHeadsetImageView;
      ImageView tickHeadsetImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickHeadsetImageView == null) {
        break missingId;
      }

      id = R.id.tickMuteImageView;
      ImageView tickMuteImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickMuteImageView == null) {
        break missingId;
      }

      id = R.id.tickSpeakerImageView;
      ImageView tickSpeakerImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickSpeakerImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AudioOptionsBinding((ConstraintLayout) rootView, audioOptionHeadset, audioOptionMute, audioOptionSpeaker, tickHeadsetImageView, tickMuteImageView, tickSpeakerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are not checked after the first miss, so each call reports one failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
