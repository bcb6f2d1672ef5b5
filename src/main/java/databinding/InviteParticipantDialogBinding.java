/*
 * Binds the dialog_invite_participant layout, collecting twelve child views: a chip group, two
 * plain dividers, a search view, a text view, three lists, two scroll containers, a progress bar
 * and a toolbar. Both inflate overloads create the tree and hand it to bind(), which checks each
 * of the twelve ids in turn beneath the root. The first id with no view ends the search and is
 * reported by resource name in a NullPointerException. When all are present, the root is cast to
 * ConstraintLayout and the thirteen references are stored in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding for res/layout/dialog_invite_participant.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class InviteParticipantDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Typed as plain View, as is dividerBelowRandomParticipant, so any widget type with these ids
   * passes the lookup.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View dividerBelowRandomParticipant;

  /**
   * This is the androidx.appcompat SearchView, not the framework one; the view in the XML must be
   * that class or a subclass for the assignment in bind() to succeed.
   */
  @NonNull
  public final SearchView inputSearch;

  @NonNull
  public final TextView inviteRandom;

  @NonNull
  public final RecyclerView listFavourite;

  @NonNull
  public final RecyclerView listInvite;

  @NonNull
  public final RecyclerView listRecent;

  /**
   * The two scroll containers are of different classes: nestedSuggestion is a NestedScrollView and
   * scrollView a framework ScrollView, and each id must map to exactly that type or a subclass.
   */
  @NonNull
  public final NestedScrollView nestedSuggestion;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar searchInProgress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Three RecyclerView parameters and two View parameters each sit together, so a swap among them
   * compiles silently; bind() passes them in the order of the fields above.
   */
  public InviteParticipantDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup, @NonNull android.view.View divider, @NonNull android.view.View dividerBelowRandomParticipant, @NonNull SearchView inputSearch, @NonNull TextView inviteRandom, @NonNull RecyclerView listFavourite, @NonNull RecyclerView listInvite, @NonNull RecyclerView listRecent, @NonNull NestedScrollView nestedSuggestion, @NonNull ScrollView scrollView, @NonNull ProgressBar searchInProgress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.divider = divider;
    this.dividerBelowRandomParticipant = dividerBelowRandomParticipant;
    this.inputSearch = inputSearch;
    this.inviteRandom = inviteRandom;
    this.listFavourite = listFavourite;
    this.listInvite = listInvite;
    this.listRecent = listRecent;
    this.nestedSuggestion = nestedSuggestion;
    this.scrollView = scrollView;
    this.searchInProgress = searchInProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteParticipantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteParticipantDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_invite_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteParticipantDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // There are twelve lookups, and each one overwrites id first. E.g. if the first five succeed
    // and listFavourite is missing, id holds R.id.listFavourite at the break and the six later ids
    // are not searched.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Underscored id names map to camelCase fields here: divider_below_random_participant
      // becomes dividerBelowRandomParticipant, and invite_random below becomes inviteRandom.
      id = R.id.divider_below_random_participant;
      android.view.View dividerBelowRandomParticipant = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowRandomParticipant == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      SearchView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.invite_random;
      TextView inviteRandom = ViewBindings.findChildViewById(rootView, id);
      if (inviteRandom == null) {
        break missingId;
      }

      id = R.id.listFavourite;
      RecyclerView listFavourite = ViewBindings.findChildViewById(rootView, id);
      if (listFavourite == null) {
        break missingId;
      }

      id = R.id.listInvite;
      RecyclerView listInvite = ViewBindings.findChildViewById(rootView, id);
      if (listInvite == null) {
        break missingId;
      }

      id = R.id.listRecent;
      RecyclerView listRecent = ViewBindings.findChildViewById(rootView, id);
      if (listRecent == null) {
        break missingId;
      }

      id = R.id.nestedSuggestion;
      NestedScrollView nestedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (nestedSuggestion == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchInProgress;
      ProgressBar searchInProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchInProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; argument order follows the constructor
      // exactly.
      return new InviteParticipantDialogBinding((ConstraintLayout) rootView, chipGroup, divider, dividerBelowRandomParticipant, inputSearch, inviteRandom, listFavourite, listInvite, listRecent, nestedSuggestion, scrollView, searchInProgress, toolbar);
    }
    // id still holds the R.id constant that failed, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
