/*
 * Callbacks a poll screen sends to its handler: polls are keyed by question text, and options are
 * given by position or by a list of selected positions.
 */
package org.galsavik.meet.webinar.listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PollActionListener {
    void onPollOptionClick(@NotNull String pollQuestion,int pos);

	void setExpanded(@NotNull String pollQuestion,boolean value);

	void endPoll(@NotNull String pollQuestion);

	void submitPoll(@NotNull String pollQuestion, int status, @NotNull List<Integer> selectedOption);
	void onConsumedScrollTopEvent();

}
