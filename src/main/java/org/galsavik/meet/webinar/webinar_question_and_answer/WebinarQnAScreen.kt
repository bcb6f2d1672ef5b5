/*
 * Renders a webinar question-and-answer screen in Compose. The screen has a tappable "ask a
 * question" header, a scrolling list of questions with their answers, and a composer at the
 * bottom. LaunchWebinarQnAScreen reads everything from QnAUiState and passes user actions back
 * through WebinarQnAActionListener: text edits, send, reaching the list bottom, and scroll
 * requests. What it shows changes only when a new state arrives. Each list row is built by
 * QnAItemView, which stacks QuestionView and AnswerView and uses the question's status to decide
 * whether a divider and an answer section appear.
 */
package org.galsavik.meet.webinar.webinar_question_and_answer

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R
import kotlinx.coroutines.launch
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorCharcoalDark
import org.galsavik.meet.libraries.compose_core_ui.colorChatHintText
import org.galsavik.meet.libraries.compose_core_ui.colorBlue
import org.galsavik.meet.libraries.compose_core_ui.colorBlue2
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor
import org.galsavik.meet.libraries.compose_core_ui.colorDivider
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray2
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray3
import org.galsavik.meet.libraries.compose_core_ui.colorRed
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.compose.OnBottomReached
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.libraries.compose_core_ui.compose.model.ViewPosition
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.IconText
import org.galsavik.meet.webinar.viewmodel.QnAUiState

/**
 * Renders the answer part of a row in two separate steps. The answerer line appears only when the
 * question is answered. The answer line appears when the question is answered or is open and being
 * answered live. The "answered live" string replaces the stored answer whenever the live flag is
 * set or the answer is null or blank, so an answered question with an empty answer still shows
 * that string.
 */
@Composable
private fun AnswerView(
    questions: Questions,
    isOpenedAndAnswerLive: Boolean
) {

    //If questions are answered then show the answerer name
    if (questions.isAnswered()) {
        // Puts the name (bold, 14sp) and the answer time (12sp) in one annotated string so both
        // share a single one-line Text.
        val answerer = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
            ) {
                // A null answerer name gives an empty bold span, and the time still follows it.
                append(questions.answererName ?: "")
            }
            append("\t")
            withStyle(
                style = SpanStyle(
                    fontSize = 12.sp, fontWeight = FontWeight.Medium
                )
            ) {
                // Uses mOn for the answer time, formatted with the 12-hour pattern "hh:mm a".
                // QuestionView uses cOn instead.
                append(
                    DateTimeUtility.getChatMessageTimeStamp(
                        questions.mOn, "hh:mm a"
                    )
                )
            }
        }
        // maxLines = 1 keeps the answerer line to a single row, so a long name can push the time
        // out of view.
        Text(
            text = answerer,
            color = colorLightGray3,
            fontFamily = muktaFontType,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }

    //If the question is answered or being answered live then show the answer message.
    if (questions.isAnswered() || isOpenedAndAnswerLive) {
        // Separates the answer from the answerer line above it. For a live, unanswered question,
        // it separates the answer from the divider instead.
        Spacer(modifier = Modifier.height(10.dp))
        val answer = questions.answer
        // Picks the text as follows. An answered question with answer "Yes" that is not live shows
        // "Yes". A question that is open and live shows the placeholder even if an answer is
        // stored.
        IconText(
            iconResId = R.drawable.ic_answer_webinar,
            iconTint = colorLightGray3,
            text = if (isOpenedAndAnswerLive || answer.isNullOrBlank()) stringResource(
                R.string.question_has_been_answered_live
            )
            else answer,
            textStyle = AppTypography().caption,
            textColor = colorLightGray3,
            iconPosition = ViewPosition.START
        )
    }
}

/**
 * Shared by the list, between rows, and by QnAItemView, between a question and its answer. The 8dp
 * vertical padding gives both the same spacing.
 */
@Composable
internal fun HorizontalDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = colorDivider, thickness = 1.dp, startIndent = 0.dp
    )
}

/**
 * Remembers listState and coroutineScope so the scroll position survives recomposition. The
 * animated scroll then runs in a scope tied to this composition.
 */
@Composable
fun LaunchWebinarQnAScreen(
    qnAUiState: QnAUiState, webinarQnAActionListener: WebinarQnAActionListener
) {

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    //Layouts
    Column(
        modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //Ask a question layout
        Text(
            text = stringResource(R.string.ask_question),
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 10.dp)
                .clickable {
                    // The tap does not scroll by itself. It asks the listener to mark
                    // scrollToLastItem as triggered, and the EventEffect below performs the scroll
                    // once the new state arrives.
                    webinarQnAActionListener.onScrollToLastItem(triggered)
                },
            color = blueButtonColor, textAlign = TextAlign.Center,
            style = AppTypography().button
        )

        //Questions & answers list
        LazyColumn(
            modifier = Modifier.weight(1f), state = listState
        ) {
            // With no questions, no items are emitted. The weighted LazyColumn still fills the
            // space, so the composer stays at the bottom.
            if (qnAUiState.questionsList.isNotEmpty()) {
                // Built once per content pass and shared by every row, so all rows get the same
                // width and padding.
                val rootModifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                itemsIndexed(qnAUiState.questionsList) { index, questions ->
                    QnAItemView(rootModifier, questions, qnAUiState.ownerId)
                    // Draws a divider only between rows. With three questions, indices 0 and 1 get
                    // a divider and index 2 (lastIndex) does not.
                    if (index != qnAUiState.questionsList.lastIndex) {
                        HorizontalDivider()
                    }
                }
            }
        }

        // The composer shows the text held in the state. Typing only calls the listener, so the
        // field changes when a new state carries the new text.
        SendMessageView(qnAUiState.sendMessageText, webinarQnAActionListener)
    }

    //To handle list bottom reached
    listState.OnBottomReached(
        onLoadMore = {
            webinarQnAActionListener.onListBottomReached()
        }
    )

    //To handle scroll to last item
    EventEffect(event = qnAUiState.scrollToLastItem, action = {
        coroutineScope.launch {
            // With an empty list, lastIndex is -1, so the check skips the scroll instead of
            // targeting a nonexistent item.
            if (qnAUiState.questionsList.isNotEmpty()) {
                listState.animateScrollToItem(qnAUiState.questionsList.lastIndex)
            }
        }
    }, onConsumed = {
        webinarQnAActionListener.onScrollToLastItem(consumed)
    })
}

/**
 * Lays out one question row. The same condition decides whether the divider is drawn and whether
 * AnswerView shows its answer line.
 */
@Composable
internal fun QnAItemView(
    rootModifier: Modifier, questions: Questions, ownerId: String?
) {

    // Requires the question to be open and answerLive to be exactly true. A null answerLive counts
    // as not live.
    val isOpenedAndAnswerLive = questions.isOpened() && questions.answerLive == true

    //Layouts
    Column(modifier = rootModifier) {

        //Question view
        QuestionView(questions, ownerId)

        //Divider
        if (questions.isAnswered() || isOpenedAndAnswerLive) {
            // Uses the same test as AnswerView's answer line, so the divider only appears when an
            // answer line sits below it.
            HorizontalDivider()
        }

        //Answer view
        AnswerView(questions, isOpenedAndAnswerLive)
    }
}

/**
 * Renders the question title, then a row with the sender and time on the left and a "dismissed"
 * label on the right for rejected questions.
 */
@Composable
private fun QuestionView(questions: Questions, ownerId: String?) {

    //Question title
    Text(
        text = questions.title ?: "", color = colorCharcoalDark, textAlign = TextAlign.Start,
        style = AppTypography().caption
    )
    Spacer(modifier = Modifier.width(5.dp))
    // The sender text takes weight 1f, so it fills the row and pushes any dismissed label to the
    // end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {

        //Sender name, date and time
        val sender = buildAnnotatedString {
            // The name span is 14sp and the time span is 12sp. A tab separates them, as on the
            // answerer line.
            withStyle(
                style = SpanStyle(
                    fontSize = 14.sp
                )
            ) {
                // Shows the asker's name when the question belongs to someone other than ownerId
                // (empty when it has none), and the own-name string for ownerId's own question.
                append(if (ownerId != questions.userId) questions.name ?: "" else stringResource(R.string.my_name_text))
            }
            append("\t")
            withStyle(
                style = SpanStyle(
                    fontSize = 12.sp
                )
            ) {
                // Formats cOn with the same "hh:mm a" pattern used for the answer time.
                append(
                    DateTimeUtility.getChatMessageTimeStamp(
                        questions.cOn, "hh:mm a"
                    )
                )
            }
        }
        // The weight here is what keeps the dismissed label right-aligned. Without it, the label
        // would sit directly after the time.
        Text(
            text = sender,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium,
            color = colorLightGray3,
            fontFamily = muktaFontType,
            textAlign = TextAlign.Start
        )

        //Question rejected
        if (questions.isRejected()) {
            // Shown only for rejected questions. It does not affect whether the answer section
            // appears; only answered status and the live flag decide that.
            Text(
                text = stringResource(R.string.dismissed), color = colorRed, style = AppTypography().body4
            )
        }
    }
}

/**
 * Builds the input bar. focusManager defaults to the current LocalFocusManager and goes to
 * clearFocusOnKeyboardDismiss, so closing the keyboard also clears focus from the field.
 */
@Composable
private fun SendMessageView(
    messageText: String,
    webinarQnAActionListener: WebinarQnAActionListener, focusManager: FocusManager = LocalFocusManager.current
) {

    //Send button enable/disable property
    val enableSendButton = messageText.isNotBlank()
    // A light-gray background with start padding only, so the send button sits flush with the
    // right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorLightGray2)
            .padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Holds the text field and the counter below it. The counter shows 256 minus the trimmed
        // length: "  hi " trims to 2 characters and shows 254.
        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 3.dp)
                .weight(1f),
            horizontalAlignment = Alignment.End
        ) {

            //Message text
            TextField(
                value = messageText,
                onValueChange = { newValue ->
                    webinarQnAActionListener.onChangeSendMessageText(newValue)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clearFocusOnKeyboardDismiss(focusManager),
                textStyle = AppTypography().body1,
                label = {
                    Text(text = stringResource(R.string.ask_question))
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                maxLines = 3
            )

            //Remaining characters counter
            Text(
                text = stringResource(
                    R.string.format_characters, 256 - TextUtils.getTrimmedLength(messageText)
                ),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                style = AppTypography().body4,
                color = colorChatHintText
            )
        }

        //Send button
        Text(
            text = stringResource(R.string.ask),
            modifier = Modifier
                .padding(10.dp)
                .alpha(
                    if (enableSendButton) {
                        // Full opacity when the text has any non-whitespace character.
                        1f
                    } else {
                        // Dims the button for empty or whitespace-only text, matching the disabled
                        // clickable below and the colorBlue2 tint.
                        ContentAlpha.disabled
                    }
                )
                .clickable(enableSendButton) {
                    // Runs only when enabled, since clickable is given enableSendButton. No text
                    // is passed, so the message to send has to come from the listener's side.
                    webinarQnAActionListener.sendMessage()
                },
            color = if (enableSendButton) colorBlue else colorBlue2,
            style = AppTypography().body1
        )
    }
}
