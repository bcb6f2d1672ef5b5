package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ScheduleFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextView errorText;

  /**
   * Visibility set on a Group applies to every view it references, so these show or hide the start
   * and end parts of the form together.
   */
  @NonNull
  public final Group startGroup;

  @NonNull
  public final Group endGroup;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The first three TextInputEditText arguments are description, date, then title. Swapping them
   * compiles silently, so keep this order at every call site.
   */
  public ScheduleFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText dateInput,
      @NonNull TextInputEditText titleInput, @NonNull Group startGroup,
      @NonNull Group endGroup, @NonNull AppCompatTextView hintText, @NonNull TextView errorText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionInput = descriptionInput;
    this.dateInput = dateInput;
    this.hintText = hintText;
    this.errorText = errorText;
    this.startGroup = startGroup;
    this.endGroup = endGroup;
    this.titleInput = titleInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
