/*
 * Keeps final references to the contact search dialog's views: a back button, two cards, the
 * search field, a clear icon, three lists and the no-result text. The subclass sets them once
 * through the protected constructor. Callers read the fields directly; the class adds no behaviour
 * beyond passing the root and binding component to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base for res/layout/dialog_contact_invite.xml, in the order SearchContactsBinding
 * hands the views over; the search watchers read it through this type.
 */
public abstract class BaseSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final CardView cardAddInteroperable;

  @NonNull
  public final CardView cardDialOutVcRoom;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageClearSearch;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView recyclerFavourite;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerVc;

  @NonNull
  public final TextView textNoResult;

  /**
   * Views arrive by position, and the three RecyclerView parameters share a type. Mixing their
   * order compiles but puts each list in the wrong field. The 0 passed to super means no
   * observable fields are tracked here.
   */
  protected BaseSearchBinding(Object _bindingComponent, View _root, ImageView buttonBack, CardView cardAddInteroperable, CardView cardDialOutVcRoom, ConstraintLayout contentLayout, ImageView imageClearSearch, EditText searchInput, RecyclerView recyclerFavourite, RecyclerView recyclerSearch, RecyclerView recyclerVc, TextView textNoResult) {
    super(_bindingComponent, _root, 0);
    this.buttonBack = buttonBack;
    this.cardAddInteroperable = cardAddInteroperable;
    this.cardDialOutVcRoom = cardDialOutVcRoom;
    this.contentLayout = contentLayout;
    this.imageClearSearch = imageClearSearch;
    this.searchInput = searchInput;
    this.recyclerFavourite = recyclerFavourite;
    this.recyclerSearch = recyclerSearch;
    this.recyclerVc = recyclerVc;
    this.textNoResult = textNoResult;
  }
}
