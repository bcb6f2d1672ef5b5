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
  public final TextInputEditText editDate;

  @NonNull
  public final TextInputEditText editDays;

  @NonNull
  public final AppCompatTextView labelSelectDays;

  @NonNull
  public final TextView note;

  /**
   * Visibility set on a Group applies to every view it references, so these show or hide the end
   * date and the day selection parts of the form together.
   */
  @NonNull
  public final Group groupEndDate;

  @NonNull
  public final Group groupSelectDay;

  @NonNull
  public final TextInputEditText editFrequency;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The first three TextInputEditText arguments are date, days, then frequency. Swapping them
   * compiles silently, so keep this order at every call site.
   */
  public ScheduleFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editDate, @NonNull TextInputEditText editDays,
      @NonNull TextInputEditText editFrequency, @NonNull Group groupEndDate,
      @NonNull Group groupSelectDay, @NonNull AppCompatTextView labelSelectDays, @NonNull TextView note,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editDate = editDate;
    this.editDays = editDays;
    this.labelSelectDays = labelSelectDays;
    this.note = note;
    this.groupEndDate = groupEndDate;
    this.groupSelectDay = groupSelectDay;
    this.editFrequency = editFrequency;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
