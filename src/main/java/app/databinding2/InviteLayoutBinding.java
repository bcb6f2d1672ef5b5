/*
 * Maps the invite_into_meeting_layout tree onto typed fields. The inflate methods create the tree
 * and pass the root to bind, which searches for eight children by id and throws, naming the first
 * id that is missing. The root is stored in both rootView and layoutInviteRoot, so the two fields
 * refer to the same view. The three action buttons each have a matching text view, and each one is
 * bound as its own field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/invite_into_meeting_layout.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class InviteLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, also stored as layoutInviteRoot by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAddParticipant;

  @NonNull
  public final ImageButton buttonCopy;

  @NonNull
  public final ImageButton buttonShareInvite;

  /**
   * Filled from the id invite_layout; the field name and the id name differ in form.
   */
  @NonNull
  public final ConstraintLayout inviteLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View inviteMaskView;

  /**
   * Filled by bind with the same root view as rootView, not found by a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutInviteRoot;

  @NonNull
  public final TextView textAddParticipant;

  @NonNull
  public final TextView textCopyInvitation;

  @NonNull
  public final TextView textShareInvite;

  public InviteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonAddParticipant, @NonNull ImageButton buttonCopy, @NonNull ImageButton buttonShareInvite, @NonNull ConstraintLayout inviteLayout, @NonNull android.view.View inviteMaskView, @NonNull ConstraintLayout layoutInviteRoot, @NonNull TextView textAddParticipant, @NonNull TextView textCopyInvitation, @NonNull TextView textShareInvite) {
    this.rootView = rootView;
    this.buttonAddParticipant = buttonAddParticipant;
    this.buttonCopy = buttonCopy;
    this.buttonShareInvite = buttonShareInvite;
    this.inviteLayout = inviteLayout;
    this.inviteMaskView = inviteMaskView;
    this.layoutInviteRoot = layoutInviteRoot;
    this.textAddParticipant = textAddParticipant;
    this.textCopyInvitation = textCopyInvitation;
    this.textShareInvite = textShareInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, leaving layout params to the layout file.
   */
  @NonNull
  public static InviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can generate the root's layout params; the add happens in
    // the next step.
    View root = inflater.inflate(R.layout.invite_into_meeting_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteLayoutBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Storing each id before its lookup means a break leaves id on the view that failed. For
    // example, a tree without inviteMaskView gets past the first four lookups and throws naming
    // inviteMaskView.
    missingId: {
      id = R.id.buttonAddParticipant;
      ImageButton buttonAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddParticipant == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      ImageButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonShareInvite;
      ImageButton buttonShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareInvite == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteMaskView;
      android.view.View inviteMaskView = ViewBindings.findChildViewById(rootView, id);
      if (inviteMaskView == null) {
        break missingId;
      }

      id = R.id.textAddParticipant;
      TextView textAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (textAddParticipant == null) {
        break missingId;
      }

      id = R.id.textCopyInvitation;
      TextView textCopyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (textCopyInvitation == null) {
        break missingId;
      }

      id = R.id.textShareInvite;
      TextView textShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (textShareInvite == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for layoutInviteRoot, so both fields
      // refer to the same object.
      return new InviteLayoutBinding((ConstraintLayout) rootView, buttonAddParticipant, buttonCopy, buttonShareInvite, inviteLayout, inviteMaskView, (ConstraintLayout) rootView, textAddParticipant, textCopyInvitation, textShareInvite);
    }
    // The id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
