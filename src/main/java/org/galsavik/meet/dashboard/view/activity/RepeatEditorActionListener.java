/*
 * Editor action listener shared by two text fields of the repeat meeting dialog. Its kind picks
 * the static handler on NewRepeatMeetingDialogFragment, and the handler's boolean result is
 * returned as whether the action was consumed.
 */
package org.galsavik.meet.dashboard.view.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import app.databinding2.ScheduleFormBinding;

public final class RepeatEditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    public final Object target;

    public RepeatEditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The target's type must match kind: a ScheduleFormBinding for 0 and the fragment for any
        // other value, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NewRepeatMeetingDialogFragment.onSetupEditorAction((ScheduleFormBinding) this.target, textView, actionId, keyEvent);
            default:
                return NewRepeatMeetingDialogFragment.onViewEditorAction((NewRepeatMeetingDialogFragment) this.target, textView, actionId, keyEvent);
        }
    }
}
