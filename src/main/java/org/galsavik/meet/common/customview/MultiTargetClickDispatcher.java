/*
 * Lets one View click listener class route clicks to handlers in CustomView, SplashActivity and
 * MeetingsListAdapter. It holds both targets as Object and casts them only when a click arrives.
 * The selector fixes which handler runs, and so which types primary and secondary must have; flag
 * is passed on unchanged.
 */
package org.galsavik.meet.common.customview;

import android.app.Dialog;
import android.view.View;

import org.galsavik.meet.introduction.views.SplashActivity;
import org.galsavik.meet.meeting.ui.adapter.MeetingsListAdapter;
import org.galsavik.meet.schedule.model.MeetingDetails;

// Routes a click to one of several handlers; selector decides how primary and secondary are cast.
public final class MultiTargetClickDispatcher implements View.OnClickListener {
    public final int selector;

    public final boolean flag;

    public final Object primary;

    public final Object secondary;

    public MultiTargetClickDispatcher(int selector, Object primary, boolean flag, Object secondary) {
        this.selector = selector;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        boolean flag = this.flag;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // 0 needs an EndCallClickedListener and a Dialog, 1 a SplashActivity and a Dialog, and 2
        // or any other value a MeetingDetails and a MeetingsListAdapter; an object of the wrong
        // type throws ClassCastException on the click, not at construction.
        switch (selector) {
            case 0:
                CustomView.onEndCallOptionClick(flag, (CustomView.EndCallClickedListener) primary, (Dialog) secondary, view);
                return;
            case 1:
                SplashActivity.onSplashDialogClick((SplashActivity) primary, (Dialog) secondary, flag, view);
                return;
            default:
                MeetingsListAdapter.onMeetingDetailsClick(flag, (MeetingDetails) primary, (MeetingsListAdapter) secondary, view);
                return;
        }
    }

    /**
     * Fixes the selector at 1, so the casts in onClick match the splash case.
     */
    public MultiTargetClickDispatcher(SplashActivity activity, Dialog dialog, boolean flag) {
        this.selector = 1;
        this.primary = activity;
        this.secondary = dialog;
        this.flag = flag;
    }
}
