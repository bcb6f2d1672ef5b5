/*
 * Binds layout_session_all_speakers, whose root is a CardView rather than a ConstraintLayout, so
 * getRoot() and the constructor use CardView. inflate() builds the tree, bind() requires ten ids
 * in a fixed order, and the views it finds become final fields. The first absent id stops bind()
 * with an exception naming it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/layout_session_all_speakers.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class AllSpeakersItemBinding implements ViewBinding {
  /**
   * The CardView root. bind() casts the given view to CardView, so binding any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageButton buttonFacebook;

  @NonNull
  public final ImageButton buttonLinkedin;

  @NonNull
  public final ImageButton buttonTwitter;

  /**
   * imgProfilePic and textProfilePic are both required, as are textSpeakerName and
   * textSpeakerNameCenter; the binding does not choose between them, it only exposes both.
   */
  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final TextView textAboutSpeaker;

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

  public AllSpeakersItemBinding(@NonNull CardView rootView, @NonNull ImageButton buttonFacebook, @NonNull ImageButton buttonLinkedin, @NonNull ImageButton buttonTwitter, @NonNull ImageView imgProfilePic, @NonNull TextView textAboutSpeaker, @NonNull TextView textDepartment, @NonNull TextView textJobTitle, @NonNull TextView textProfilePic, @NonNull TextView textSpeakerName, @NonNull TextView textSpeakerNameCenter) {
    this.rootView = rootView;
    this.buttonFacebook = buttonFacebook;
    this.buttonLinkedin = buttonLinkedin;
    this.buttonTwitter = buttonTwitter;
    this.imgProfilePic = imgProfilePic;
    this.textAboutSpeaker = textAboutSpeaker;
    this.textDepartment = textDepartment;
    this.textJobTitle = textJobTitle;
    this.textProfilePic = textProfilePic;
    this.textSpeakerName = textSpeakerName;
    this.textSpeakerNameCenter = textSpeakerNameCenter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSpeakersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSpeakersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate() returns the CardView itself, not parent; attaching
    // to parent is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_session_all_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSpeakersItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id is set before each lookup so that a break leaves it on the failing view. With the three
    // buttons and imgProfilePic found but textAboutSpeaker absent, the fifth check breaks and the
    // message names textAboutSpeaker's id.
    missingId: {
      id = R.id.buttonFacebook;
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id; the result is cast to ImageButton on assignment.
      ImageButton buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.buttonLinkedin;
      ImageButton buttonLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkedin == null) {
        break missingId;
      }

      id = R.id.buttonTwitter;
      ImageButton buttonTwitter = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwitter == null) {
        break missingId;
      }

      id = R.id.imgProfilePic;
      ImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = R.id.textAboutSpeaker;
      TextView textAboutSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (textAboutSpeaker == null) {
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
      TextView textSpeakerNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (textSpeakerNameCenter == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new AllSpeakersItemBinding((CardView) rootView, buttonFacebook, buttonLinkedin, buttonTwitter, imgProfilePic, textAboutSpeaker, textDepartment, textJobTitle, textProfilePic, textSpeakerName, textSpeakerNameCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller gets either all ten views or no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
