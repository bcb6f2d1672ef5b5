/*
 * Routes a click to one of four static handlers on SpeakerCompositeLayout, chosen by the action
 * number fixed at construction, and passes the layout and the clicked view.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker;

import android.view.View;

public final class SpeakerCompositeClickListener implements View.OnClickListener {
    public final SpeakerCompositeLayout layout;

    public SpeakerCompositeClickListener(SpeakerCompositeLayout speakerCompositeLayout, int action) {
        this.action = action;
        this.layout = speakerCompositeLayout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SpeakerCompositeLayout speakerCompositeLayout = this.layout;
        // Actions 0, 1 and 2 each select their own handler. Every other value, for example 3, 9 or
        // -1, reaches the fourth, because the switch has no range check.
        switch (action) {
            case 0:
                SpeakerCompositeLayout.onFirstActionClick(speakerCompositeLayout, view);
                return;
            case 1:
                SpeakerCompositeLayout.onSecondActionClick(speakerCompositeLayout, view);
                return;
            case 2:
                SpeakerCompositeLayout.onThirdActionClick(speakerCompositeLayout, view);
                return;
            default:
                SpeakerCompositeLayout.onFourthActionClick(speakerCompositeLayout, view);
                return;
        }
    }

    public final int action;
}
