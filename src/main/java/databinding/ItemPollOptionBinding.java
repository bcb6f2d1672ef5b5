/*
 * Exposes the poll option row layout as typed views: a check box, a radio button, a
 * ConstraintLayout, a progress bar and two AppCompat text views, all under a LinearLayout root.
 * Construction goes through bind, reached directly or from either inflate overload, which resolves
 * the children by id one after another and throws on the first absent id. Both the check box and
 * the radio button must be present in the layout for bind to succeed. The holder stores only these
 * references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/item_poll_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemPollOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required together with the RadioButton below; bind fails if either id is missing from the
   * layout.
   */
  @NonNull
  public final CheckBox buttonOptionCheckBox;

  @NonNull
  public final RadioButton buttonOptionRadioButton;

  @NonNull
  public final ConstraintLayout nonInteractiveLayout;

  /**
   * A ProgressBar; nothing in this class sets its range or progress.
   */
  @NonNull
  public final ProgressBar optionVotePercentage;

  /**
   * The view found at this id must be an AppCompatTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textOption;

  @NonNull
  public final AppCompatTextView textOptionPercentCount;

  /**
   * Stores the views without lookups or null checks; bind is what guarantees each one was found.
   */
  public ItemPollOptionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox buttonOptionCheckBox, @NonNull RadioButton buttonOptionRadioButton, @NonNull ConstraintLayout nonInteractiveLayout, @NonNull ProgressBar optionVotePercentage, @NonNull AppCompatTextView textOption, @NonNull AppCompatTextView textOptionPercentCount) {
    this.rootView = rootView;
    this.buttonOptionCheckBox = buttonOptionCheckBox;
    this.buttonOptionRadioButton = buttonOptionRadioButton;
    this.nonInteractiveLayout = nonInteractiveLayout;
    this.optionVotePercentage = optionVotePercentage;
    this.textOption = textOption;
    this.textOptionPercentCount = textOptionPercentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching yields layout params for that parent; attachToParent
    // true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollOptionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // id holds the current lookup so a break reports it. If nonInteractiveLayout is missing, the
    // two buttons are found first, id stays R.id.nonInteractiveLayout, and the remaining three
    // lookups never run.
    missingId: {
      id = R.id.buttonOptionCheckBox;
      CheckBox buttonOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionCheckBox == null) {
        break missingId;
      }

      id = R.id.buttonOptionRadioButton;
      RadioButton buttonOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.nonInteractiveLayout;
      ConstraintLayout nonInteractiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonInteractiveLayout == null) {
        break missingId;
      }

      id = R.id.optionVotePercentage;
      ProgressBar optionVotePercentage = ViewBindings.findChildViewById(rootView, id);
      if (optionVotePercentage == null) {
        break missingId;
      }

      id = R.id.textOption;
      AppCompatTextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      id = R.id.textOptionPercentCount;
      AppCompatTextView textOptionPercentCount = ViewBindings.findChildViewById(rootView, id);
      if (textOptionPercentCount == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new ItemPollOptionBinding((LinearLayout) rootView, buttonOptionCheckBox, buttonOptionRadioButton, nonInteractiveLayout, optionVotePercentage, textOption, textOptionPercentCount);
    }
    // The message carries the full package:id/entry resource name of the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
