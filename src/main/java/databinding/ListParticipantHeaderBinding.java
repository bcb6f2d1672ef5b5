/*
 * Binds the participant list header layout: an options button, a search field with cancel and
 * clear images, header and empty-result texts, a room name and divider, and the search bar
 * container, all under a ConstraintLayout root. Either inflate overload ends in bind, which looks
 * up the nine children by id in order and throws on the first missing one. The fields are
 * camelCase, while three of the ids are snake_case, so error messages for those use the snake_case
 * form.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/list_participant_header.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ListParticipantHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMoreOptions;

  @NonNull
  public final ImageView imgCancelSearch;

  /**
   * EditText for the search input; this binding attaches no watcher or listener to it.
   */
  @NonNull
  public final EditText searchInParticipantList;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final TextView emptySearchResultText;

  @NonNull
  public final TextView participantUserHeaderText;

  /**
   * Found by R.id.room_divider; a missing-view error for it reports room_divider, not this field
   * name.
   */
  @NonNull
  public final View roomDivider;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  /**
   * The parameter order follows the lookup order in bind, not alphabetical order; no argument is
   * checked here.
   */
  public ListParticipantHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonMoreOptions, @NonNull ImageView imgCancelSearch, @NonNull EditText searchInParticipantList, @NonNull ImageView imgClearSearch, @NonNull TextView emptySearchResultText, @NonNull TextView participantUserHeaderText, @NonNull View roomDivider, @NonNull TextView roomName, @NonNull ConstraintLayout searchBarLayout) {
    this.rootView = rootView;
    this.buttonMoreOptions = buttonMoreOptions;
    this.imgCancelSearch = imgCancelSearch;
    this.searchInParticipantList = searchInParticipantList;
    this.imgClearSearch = imgClearSearch;
    this.emptySearchResultText = emptySearchResultText;
    this.participantUserHeaderText = participantUserHeaderText;
    this.roomDivider = roomDivider;
    this.roomName = roomName;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListParticipantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListParticipantHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives matching layout params; attachToParent
    // true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_participant_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListParticipantHeaderBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id tracks the current lookup for the error message. If room_name is missing, the seven views
    // before it are found, id stays R.id.room_name, and search_bar_layout is never looked up.
    missingId: {
      id = R.id.buttonMoreOptions;
      Button buttonMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOptions == null) {
        break missingId;
      }

      id = R.id.imgCancelSearch;
      ImageView imgCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSearch == null) {
        break missingId;
      }

      id = R.id.searchInParticipantList;
      EditText searchInParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (searchInParticipantList == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.emptySearchResultText;
      TextView emptySearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultText == null) {
        break missingId;
      }

      id = R.id.participantUserHeaderText;
      TextView participantUserHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (participantUserHeaderText == null) {
        break missingId;
      }

      // From this lookup on, the ids are snake_case while the fields are camelCase; the resource
      // name in any error keeps the snake_case spelling.
      id = R.id.room_divider;
      View roomDivider = ViewBindings.findChildViewById(rootView, id);
      if (roomDivider == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a root of
      // another type throws ClassCastException here.
      return new ListParticipantHeaderBinding((ConstraintLayout) rootView, buttonMoreOptions, imgCancelSearch, searchInParticipantList, imgClearSearch, emptySearchResultText, participantUserHeaderText, roomDivider, roomName, searchBarLayout);
    }
    // The failing id is reported by its full package:id/entry resource name, for example one
    // ending in id/search_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
