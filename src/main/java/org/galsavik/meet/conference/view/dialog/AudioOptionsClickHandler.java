/*
 * Forwards a click to one of three static handlers on AudioOptionsDialog, chosen by the action
 * index fixed at construction, so one listener class can serve several views.
 */
package org.galsavik.meet.conference.view.dialog;

import android.view.View;

// Dispatches a click on one of the audio options dialog's views, selected by the action index.
public final class AudioOptionsClickHandler implements View.OnClickListener {
    public final int action;
    public final AudioOptionsDialog dialog;

    public AudioOptionsClickHandler(AudioOptionsDialog audioOptionsDialog, int action) {
        this.action = action;
        this.dialog = audioOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AudioOptionsDialog audioOptionsDialog = this.dialog;
        // Only 0 and 1 are matched, so any other index, negative ones included, falls through to
        // the third handler.
        switch (action) {
            case 0:
                AudioOptionsDialog.onFirstViewClick(audioOptionsDialog, view);
                return;
            case 1:
                AudioOptionsDialog.onSecondViewClick(audioOptionsDialog, view);
                return;
            default:
                AudioOptionsDialog.onThirdViewClick(audioOptionsDialog, view);
                return;
        }
    }
}
