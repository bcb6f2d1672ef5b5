package org.galsavik.meet.webinar.ui.fragment;

import android.view.View;

/**
 * Click listener that forwards the click to one of two fragment handlers, chosen by {@link #kind}.
 */
public final class QnAChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final WebinarChatQnAFragment fragment;

    public QnAChoiceClickListener(WebinarChatQnAFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onLikesCountClicked; any other value, not just 1, calls onLikesViewClicked.
        switch (this.kind) {
            case 0:
                WebinarChatQnAFragment.onLikesCountClicked(this.fragment, view);
                break;
            default:
                WebinarChatQnAFragment.onLikesViewClicked(this.fragment, view);
                break;
        }
    }
}
