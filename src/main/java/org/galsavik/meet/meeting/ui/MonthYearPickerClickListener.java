package org.galsavik.meet.meeting.ui;

import android.view.View;

/**
 * A single listener serves two picker clicks. classId 0 cancels the picker, and any other value
 * confirms the picked month and year.
 */
public final class MonthYearPickerClickListener implements View.OnClickListener {
    public final int classId;
    public final MonthYearPickerDialogFragment fragment;

    public MonthYearPickerClickListener(MonthYearPickerDialogFragment monthYearPickerDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = monthYearPickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.classId;
        MonthYearPickerDialogFragment monthYearPickerDialogFragment = this.fragment;
        switch (classId) {
            case 0:
                monthYearPickerDialogFragment.dismiss();
                return;
            default:
                monthYearPickerDialogFragment.onDoneClicked();
                return;
        }
    }
}
