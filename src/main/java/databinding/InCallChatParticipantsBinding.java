/*
 * Binds the bottom_sheet_call_participants layout: a search field, three images, a label, a list
 * and an AppCompatTextView, plus the root. bind() looks up seven children by id in order beneath
 * the root and throws, naming the first absent id, as soon as one is missing. Otherwise it casts
 * the root to ConstraintLayout and stores all eight views. The inflate overloads only produce a
 * root and hand it to bind().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/bottom_sheet_call_participants.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class InCallChatParticipantsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClearSearch;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final TextView labelSelectParticipant;

  @NonNull
  public final RecyclerView recyclerParticipants;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass; a
   * plain TextView in the XML would fail with ClassCastException at its assignment in bind().
   */
  @NonNull
  public final AppCompatTextView textNoParticipant;

  /**
   * Three ImageView parameters sit side by side, so a swapped order still compiles; bind() passes
   * them as imageBack, imageClearSearch, imageSearch.
   */
  public InCallChatParticipantsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextSearch, @NonNull ImageView imageBack, @NonNull ImageView imageClearSearch, @NonNull ImageView imageSearch, @NonNull TextView labelSelectParticipant, @NonNull RecyclerView recyclerParticipants, @NonNull AppCompatTextView textNoParticipant) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageBack = imageBack;
    this.imageClearSearch = imageClearSearch;
    this.imageSearch = imageSearch;
    this.labelSelectParticipant = labelSelectParticipant;
    this.recyclerParticipants = recyclerParticipants;
    this.textNoParticipant = textNoParticipant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InCallChatParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InCallChatParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind() casts; attaching, if
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_call_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InCallChatParticipantsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The seven lookups go in written order and stop at the first null; if editTextSearch through
    // imageSearch are found but labelSelectParticipant is not, id ends as
    // R.id.labelSelectParticipant and the two later views are never searched.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageClearSearch;
      ImageView imageClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageClearSearch == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.labelSelectParticipant;
      TextView labelSelectParticipant = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectParticipant == null) {
        break missingId;
      }

      id = R.id.recyclerParticipants;
      RecyclerView recyclerParticipants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParticipants == null) {
        break missingId;
      }

      id = R.id.textNoParticipant;
      AppCompatTextView textNoParticipant = ViewBindings.findChildViewById(rootView, id);
      if (textNoParticipant == null) {
        break missingId;
      }

      return new InCallChatParticipantsBinding((ConstraintLayout) rootView, editTextSearch, imageBack, imageClearSearch, imageSearch, labelSelectParticipant, recyclerParticipants, textNoParticipant);
    }
    // Turns the integer id into its package:type/entry name for the message, so the error reads
    // id/textNoParticipant instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
