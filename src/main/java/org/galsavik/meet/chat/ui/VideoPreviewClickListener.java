/*
 * Each instance holds a VideoPreviewFragment and an action code fixed at construction, and onClick
 * passes the fragment and the clicked view to one of four static handlers chosen by that code.
 */
package org.galsavik.meet.chat.ui;

import android.view.View;

// Forwards clicks to the VideoPreviewFragment handler selected by action.
public final class VideoPreviewClickListener implements View.OnClickListener {
    public final VideoPreviewFragment fragment;

    public final int action;

    public VideoPreviewClickListener(VideoPreviewFragment videoPreviewFragment, int action) {
        this.action = action;
        this.fragment = videoPreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPreviewFragment.vidPreviewOnViewCreated$lambda$0(this.fragment, view);
                return;
            case 1:
                VideoPreviewFragment.vidPreviewOnViewCreated$lambda$1(this.fragment, view);
                return;
            case 2:
                VideoPreviewFragment.vidPreviewOnViewCreated$lambda$2(this.fragment, view);
                return;
            // Only 0 to 2 are matched; 3 and any other value, for example -1, run the fourth
            // handler.
            default:
                VideoPreviewFragment.vidPreviewOnViewCreated$lambda$3(this.fragment, view);
                return;
        }
    }
}
