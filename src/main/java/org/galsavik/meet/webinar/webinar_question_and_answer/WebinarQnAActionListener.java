/*
 * Callback contract through which the question-and-answer screen reports user input and list
 * events, such as text edits, sending and scrolling, to its handler.
 */
package org.galsavik.meet.webinar.webinar_question_and_answer;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent;

public interface WebinarQnAActionListener {

    void onScrollToLastItem(@NotNull StateEvent statusEvent);

    void onListBottomReached();

    void sendMessage();

    void onChangeSendMessageText(@NotNull String message);
}
