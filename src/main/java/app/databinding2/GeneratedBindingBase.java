/*
 * Provides the abstract data binding base for the participant list header, holding its nine views
 * as final fields. Subclasses pass the already-found views to the protected constructor, which
 * forwards the binding component and root to ViewDataBinding and stores each view. Unlike the view
 * binding classes here, it runs no lookups and no null checks of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for res/layout/list_participant_header.xml, in the order
 * ParticipantListBinding hands the views over.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
  @NonNull
  public final Button buttonMoreOptions;

  @NonNull
  public final TextView emptySearchResultText;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final TextView participantUserHeaderText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View roomDivider;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final EditText searchInParticipantList;

  @NonNull
  public final ConstraintLayout userParticipant;

  /**
   * The views arrive already resolved; this constructor stores them in the order the parameters
   * are listed.
   */
  protected GeneratedBindingBase(Object _bindingComponent, View _root, Button buttonMoreOptions, TextView emptySearchResultText, ImageView ivCloseSearch, TextView participantUserHeaderText, View roomDivider, TextView roomName, ConstraintLayout searchBarLayout, EditText searchInParticipantList, ConstraintLayout userParticipant) {
    // Zero is the local field count passed to ViewDataBinding, meaning no observable fields are
    // tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.buttonMoreOptions = buttonMoreOptions;
    this.emptySearchResultText = emptySearchResultText;
    this.ivCloseSearch = ivCloseSearch;
    this.participantUserHeaderText = participantUserHeaderText;
    this.roomDivider = roomDivider;
    this.roomName = roomName;
    this.searchBarLayout = searchBarLayout;
    this.searchInParticipantList = searchInParticipantList;
    this.userParticipant = userParticipant;
  }
}
