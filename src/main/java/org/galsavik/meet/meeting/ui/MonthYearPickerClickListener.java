package org.galsavik.meet.meeting.ui;

import android.view.View;

/**
 * A single listener serves two picker clicks. classId 0 runs onViewCreated$lambda$1, and any other
 * value runs onViewCreated$lambda$2.
 */
public final class MonthYearPickerClickListener implements View.OnClickListener {
    public final int classId;
    public final MonthYearPickerDialogFragment fragment;

    public MonthYearPickerClickListener(MonthYearPickerDialogFragment monthYearPickerDialogFragment, int i) {
        this.classId = i;
        this.fragment = monthYearPickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        MonthYearPickerDialogFragment monthYearPickerDialogFragment = this.fragment;
        switch (i) {
            case 0:
                MonthYearPickerDialogFragment.onViewCreated$lambda$1(monthYearPickerDialogFragment, view);
                return;
            default:
                MonthYearPickerDialogFragment.onViewCreated$lambda$2(monthYearPickerDialogFragment, view);
                return;
        }
    }
}
