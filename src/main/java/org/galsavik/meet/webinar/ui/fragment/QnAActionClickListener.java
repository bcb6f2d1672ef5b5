/*
 * A single click-listener type for the in-call tabs that sends each click to one of two static
 * handlers on WebinarChatQnAFragment. The handler is fixed at construction by which constructor is
 * used.
 */
package org.galsavik.meet.webinar.ui.fragment;

import android.view.View;

import app.databinding2.WebinarInCallTabsBinding;

/**
 * Click listener for the chat/Q&A tabs; the constructor used decides which handler receives the click.
 */
public final class QnAActionClickListener implements View.OnClickListener {
    /**
     * 0 sends the click to onQnATabClicked, and any other value sends it to onLikeButtonClicked.
     */
    public final int kind;
    public final WebinarChatQnAFragment fragment;
    public final WebinarInCallTabsBinding binding;

    /**
     * Fragment-first argument order picks kind 1, the like-button handler.
     */
    public QnAActionClickListener(WebinarChatQnAFragment fragment, WebinarInCallTabsBinding binding) {
        this.kind = 1;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Binding-first argument order picks kind 0, the Q&A tab handler.
     */
    public QnAActionClickListener(WebinarInCallTabsBinding binding, WebinarChatQnAFragment fragment) {
        this.kind = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WebinarChatQnAFragment.onQnATabClicked(this.binding, this.fragment, view);
                break;
            // Also catches kind 1; no other value can be set.
            default:
                WebinarChatQnAFragment.onLikeButtonClicked(this.binding, this.fragment, view);
                break;
        }
    }
}
