/*
 * Inflates or wraps the participants dialog and exposes its toolbar, search field, participant
 * list, call-details container and invite label, plus two nested bindings for included layouts.
 * bind() finds each child by id in a fixed order. The two included sections are found as plain
 * views and passed straight to their own binding's bind() before the next lookup. Any missing
 * direct child ends the process with a NullPointerException naming that id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/participants_dialog.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ParticipantsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding object, not a view; reach the included layout's views through its fields.
   */
  @NonNull
  public final AgoraMaxInfoBinding agoraMaxinfo;

  /**
   * Nested binding for the participants submenu, built from the child view whose id is
   * submenuLayout.
   */
  @NonNull
  public final ParticipantsSubmenuBinding submenuLayout;

  @NonNull
  public final RecyclerView participantRecyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout agoraCallDetails;

  @NonNull
  public final TextView inviteContact;

  /**
   * Arguments are stored without checks in the order bind() collects them; the two nested bindings
   * must already be built.
   */
  public ParticipantsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AgoraMaxInfoBinding agoraMaxinfo, @NonNull ParticipantsSubmenuBinding submenuLayout, @NonNull RecyclerView participantRecyclerView, @NonNull EditText searchEdit, @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout agoraCallDetails, @NonNull TextView inviteContact) {
    this.rootView = rootView;
    this.agoraMaxinfo = agoraMaxinfo;
    this.submenuLayout = submenuLayout;
    this.participantRecyclerView = participantRecyclerView;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
    this.agoraCallDetails = agoraCallDetails;
    this.inviteContact = inviteContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params; the root is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.participants_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A null from any lookup breaks here with id still set to that view's id. If toolbar is
    // missing, for example, the three earlier lookups succeed and the message names toolbar.
    missingId: {
      id = R.id.agoraMaxinfo;
      // The included section is fetched as a plain View because its type belongs to the nested
      // layout, not to this one.
      View agoraMaxinfo_view = ViewBindings.findChildViewById(rootView, id);
      if (agoraMaxinfo_view == null) {
        break missingId;
      }
      AgoraMaxInfoBinding agoraMaxinfo = AgoraMaxInfoBinding.bind(agoraMaxinfo_view);

      id = R.id.submenuLayout;
      View submenuLayout_view = ViewBindings.findChildViewById(rootView, id);
      if (submenuLayout_view == null) {
        break missingId;
      }
      // ParticipantsSubmenuBinding.bind casts this view to ConstraintLayout and throws its own
      // NullPointerException if ivOtherOption, tvForceMute or tvMuteall is missing. That error
      // comes from there, so lookups after this point never run.
      ParticipantsSubmenuBinding submenuLayout = ParticipantsSubmenuBinding.bind(submenuLayout_view);

      id = R.id.participantRecyclerView;
      RecyclerView participantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.agoraCallDetails;
      ConstraintLayout agoraCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (agoraCallDetails == null) {
        break missingId;
      }

      id = R.id.inviteContact;
      TextView inviteContact = ViewBindings.findChildViewById(rootView, id);
      if (inviteContact == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the dialog root itself to be a
      // ConstraintLayout.
      return new ParticipantsDialogBinding((ConstraintLayout) rootView, agoraMaxinfo, submenuLayout, participantRecyclerView, searchEdit, toolbar, agoraCallDetails, inviteContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
