/*
 * Routes a click to one of four static handlers on SpeakerBasicCompositeLayout, chosen by the
 * action number fixed at construction, and passes the layout and the clicked view.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.basic.speaker;

import android.view.View;

public final class SpeakerBasicClickListener implements View.OnClickListener {
    public final SpeakerBasicCompositeLayout layout;

    public SpeakerBasicClickListener(SpeakerBasicCompositeLayout speakerBasicCompositeLayout, int action) {
        this.action = action;
        this.layout = speakerBasicCompositeLayout;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SpeakerBasicCompositeLayout speakerBasicCompositeLayout = this.layout;
        // Actions 0, 1 and 2 select the first three handlers. Any other value, such as 3, 7 or -1,
        // reaches the fourth handler, because the range is never checked.
        switch (action) {
            case 0:
                SpeakerBasicCompositeLayout.onFirstActionClick(speakerBasicCompositeLayout, view);
                return;
            case 1:
                SpeakerBasicCompositeLayout.onSecondActionClick(speakerBasicCompositeLayout, view);
                return;
            case 2:
                SpeakerBasicCompositeLayout.onThirdActionClick(speakerBasicCompositeLayout, view);
                return;
            default:
                SpeakerBasicCompositeLayout.onFourthActionClick(speakerBasicCompositeLayout, view);
                return;
        }
    }

    public final int action;
}
