/*
 * Holds the ConstraintLayout root of one speaker entry along with one image view and five text
 * views, named for a profile picture, name, job title and department. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, optionally adds it to a parent
 * and hands the root to bind. bind finds the six children in a set order and either returns a
 * filled instance or throws, naming the first id it could not find. Because every field is final
 * and set once, a caller reuses one instance per inflated root instead of looking views up again.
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
 * View binding for res/layout/layout_session_speakers.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class SessionSpeakersItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final TextView textDepartment;

  @NonNull
  public final TextView textJobTitle;

  @NonNull
  public final TextView textProfilePic;

  @NonNull
  public final TextView textSpeakerName;

  @NonNull
  public final TextView textSpeakerNameCenter;

  /**
   * Assigns fields one to one in parameter order; since four of the text views share a type,
   * swapping two TextView arguments would compile and silently bind the wrong views.
   */
  public SessionSpeakersItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgProfilePic, @NonNull TextView textDepartment, @NonNull TextView textJobTitle, @NonNull TextView textProfilePic, @NonNull TextView textSpeakerName, @NonNull TextView textSpeakerNameCenter) {
    this.rootView = rootView;
    this.imgProfilePic = imgProfilePic;
    this.textDepartment = textDepartment;
    this.textJobTitle = textJobTitle;
    this.textProfilePic = textProfilePic;
    this.textSpeakerName = textSpeakerName;
    this.textSpeakerNameCenter = textSpeakerNameCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionSpeakersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionSpeakersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the actual attach happens on
    // the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_session_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionSpeakersItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if textJobTitle, the third, is
      // missing, imgProfilePic and textDepartment are found, the block is left, and the last three
      // ids are never searched.
      id = R.id.imgProfilePic;
      ImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = R.id.textDepartment;
      TextView textDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textDepartment == null) {
        break missingId;
      }

      id = R.id.textJobTitle;
      TextView textJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textJobTitle == null) {
        break missingId;
      }

      id = R.id.textProfilePic;
      TextView textProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePic == null) {
        break missingId;
      }

      id = R.id.textSpeakerName;
      TextView textSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (textSpeakerName == null) {
        break missingId;
      }

      id = R.id.textSpeakerNameCenter;
      // Last check; passing it means all six lookups returned views.
      TextView textSpeakerNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (textSpeakerNameCenter == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new SessionSpeakersItemBinding((ConstraintLayout) rootView, imgProfilePic, textDepartment, textJobTitle, textProfilePic, textSpeakerName, textSpeakerNameCenter);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
