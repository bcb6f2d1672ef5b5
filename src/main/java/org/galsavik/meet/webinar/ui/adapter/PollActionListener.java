/*
 * Declares the callbacks that a poll row uses to report a submitted vote and a request to end the
 * poll.
 */
package org.galsavik.meet.webinar.ui.adapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PollActionListener {
    void onSubmitPoll(@NotNull String pollId, int questionId, @NotNull List<Integer> selectedOptions);

    void onEndPoll(@NotNull String pollId);
}
