/*
 * Renders the polls screen: a toolbar screen holding either an empty-state picture or a lazy list
 * of poll cards, with a scroll-to-top event tied to the list. Each card looks up the
 * PollSelectedOption whose pollId matches its poll, which carries the collapsed flag and the
 * chosen option ids. While the poll is live and unanswered, options are drawn as radio buttons or
 * checkboxes; otherwise they are drawn as result bars. The composables keep no state of their own:
 * every tap, vote, end or collapse goes to PollActionListener, and the screen only changes once
 * the caller feeds back a new PollsUiState.
 */
package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import android.content.Context
import java.text.DecimalFormatSymbols
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.colorBlue1
import org.galsavik.meet.libraries.compose_core_ui.colorBlue4
import org.galsavik.meet.libraries.compose_core_ui.colorBlue50T
import org.galsavik.meet.libraries.compose_core_ui.colorCustomSwitchTrack
import org.galsavik.meet.libraries.compose_core_ui.colorGrey1
import org.galsavik.meet.libraries.compose_core_ui.colorGrey3
import org.galsavik.meet.libraries.compose_core_ui.colorLightGreen
import org.galsavik.meet.libraries.compose_core_ui.colorLightRed
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorWhite50T
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.webinar.listener.PollActionListener
import org.galsavik.meet.webinar.model.polls.Poll
import org.galsavik.meet.webinar.model.polls.PollOption
import org.galsavik.meet.webinar.model.polls.PollSelectedOption
import org.galsavik.meet.webinar.viewmodel.PollsUiState

/**
 * Row-scoped caption for the submit button in PollButton, white on the primary button container.
 */
internal val submitFeedbackButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.submit_feedback_label),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = muktaFontType,
        textAlign = TextAlign.Center,
    )
}

/**
 * Caption for the creator's end-poll button, styled like the submit caption so the two buttons
 * match when shown side by side.
 */
internal val endButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.end),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = muktaFontType,
        textAlign = TextAlign.Center
    )
}

/**
 * Empty state shown when the state's poll list is empty; the caller's modifier centres it inside
 * the screen's box.
 */
@Composable
private fun NoPollsView(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.no_polls),
            contentDescription = "No Polls",
            modifier = Modifier.size(250.dp),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.size(30.dp))
        Text(
            text = stringResource(R.string.empty_polls),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = muktaFontType
        )
    }
}

/**
 * Bottom strip of a card: an action area on the left, an optional vote count and a collapse arrow,
 * plus a notice underneath in one case.
 */
@Composable
private fun PollBottomView(
    poll: Poll,
    ownerId: String,
    pollSelectedOption: PollSelectedOption,
    pollActionListener: PollActionListener
) {
    // Nullable text from the poll for this viewer; the count label below is omitted when it is
    // null or blank.
    val totalVotes = poll.totalVoters(ownerId)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.Start
            ) {

                // A voter who has answered someone else's poll sees a thank-you line instead of
                // buttons. The poll's creator always gets PollButton, so they can still end a live
                // poll after voting.
                if (poll.isAnswered() && !poll.isCreatedByMe(ownerId)) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.thanks_for_voting),
                        color = colorGrey1,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = thanksTextAlign(poll.shareResultType, poll.isPollLive()),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }else{
                    PollButton(
                        modifier = Modifier.fillMaxWidth(),
                        poll = poll,
                        ownerId = ownerId,
                        pollSelectedOption = pollSelectedOption,
                        pollActionListener = pollActionListener
                    )
                }
            }
            if (!totalVotes.isNullOrBlank()) {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(R.string.votes, totalVotes),
                    color = colorGrey1,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Up arrow while the options are shown, down arrow while they are collapsed.
            Image(
                painter = painterResource(
                    id = if (!pollSelectedOption.collapsed) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                ),
                contentDescription = "Collapse",
                modifier = Modifier
                    .padding(15.dp)
                    .clickable {
                        // Sends the negated collapsed flag for this poll id; the new collapsed
                        // value only appears once the listener updates the state.
                        pollActionListener.setExpanded(
                            poll.id,
                            !pollSelectedOption.collapsed
                        )
                    }
            )
        }
        // Tells a voter who answered a live poll that results wait until it ends. In this same
        // case isVisiblePercentCount returns false, so unless the poll also reports real-time
        // results, the option rows show no numbers.
        if (poll.isAnswered() && !poll.isCreatedByMe(ownerId) && poll.isPollLive() && poll.isShowPollResultAfterEnd()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.result_after_poll_ends),
                color = colorCustomSwitchTrack,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Action buttons for a poll: submit for an unanswered live poll, and end for the creator of a live
 * poll. A creator who has not voted sees both; on an ended poll the row is empty.
 */
@Composable
private fun PollButton(
    modifier: Modifier,
    poll: Poll,
    ownerId: String,
    pollSelectedOption: PollSelectedOption,
    pollActionListener: PollActionListener
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Shared 120dp width and pill clipping for both buttons. It is a var so the end button can
        // add a background to its own copy.
        var buttonModel = Modifier
            .width(120.dp)
            .clip(RoundedCornerShape(30.dp))

        if (!poll.isAnswered() && poll.isPollLive()) {
            // Disabled until at least one option id is selected, so an empty vote cannot be sent;
            // the disabled colours are the translucent variants.
            Button(
                modifier = buttonModel,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorPrimary,
                    contentColor = Color.White,
                    disabledContainerColor = colorBlue50T,
                    disabledContentColor = colorWhite50T
                ),
                onClick = {
                    pollActionListener.submitPoll(
                        pollSelectedOption.pollId,
                        pollSelectedOption.pollQuestionId,
                        pollSelectedOption.selectedOptionsId.toList()
                    )
                },
                enabled = pollSelectedOption.selectedOptionsId.isNotEmpty(),
                content = submitFeedbackButtonLabel
            )
            // The gap only exists when the submit button does, so a lone end button sits at the
            // start edge.
            Spacer(modifier = Modifier.width(8.dp))
        }

        if (poll.isCreatedByMe(ownerId) && poll.isPollLive()) {
            // The background is added after the clip, so it fills the same rounded shape behind
            // the button.
            buttonModel = buttonModel.background(colorPrimary)
            Button(
                modifier = buttonModel,
                onClick = {
                    pollActionListener.endPoll(poll.id)
                },
                content = endButtonLabel
            )
        }
    }
}

/**
 * Chooses how a single option is drawn. Only a live poll the viewer has not answered offers a
 * choice; any ended poll, voted on or not, shows the result row.
 */
@Composable
private fun PollItemOption(
    ownerId: String,
    poll: Poll,
    pollOption: PollOption,
    isSelected: Boolean,
    pollActionListener: PollActionListener
) {
    val isPollVisibleCount = isVisiblePercentCount(poll, ownerId)
    if (poll.isPollLive() && !poll.isAnswered()) {
        PollOptionChoiceView(
            title = pollOption.title,
            isSingleChoice = poll.isSingleChoice(),
            isSelected = isSelected
        ) {
            // Only the option id is reported. Toggling or replacing the selection is left to the
            // listener, which must update selectedOptionsId.
            pollActionListener.onPollOptionClick(poll.id, pollOption.optionId)
        }
    } else {
        // A missing percentage is drawn as 0. This hides the fill bar but still prints "0%
        // (count)" when numbers are visible and the count is known.
        PollOptionAnsweredView(
            title = pollOption.title,
            isSelected = isSelected,
            percentage = pollOption.percentage?.toFloat() ?: 0f,
            isVisiblePercentCount = isPollVisibleCount,
            count = pollOption.count
        )
    }
}

/**
 * One card per poll: the title and a live/completed pill, a divider, the question, then the
 * options when expanded and the bottom strip. The Context is needed only for the poll's title
 * text.
 */
@Composable
internal fun PollItemView(
    context: Context,
    poll: Poll,
    ownerId: String,
    pollSelectedOptions: List<PollSelectedOption>,
    pollActionListener: PollActionListener
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = colorGrey1
            ),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = poll.titleText(context),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    color = colorBlue1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = muktaFontType,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // Live polls get a bullet prefix and a light red pill; ended polls get a light
                // green one.
                val statusText = if (poll.isPollLive())
                    "• " + stringResource(id = R.string.poll_live)
                else stringResource(id = R.string.poll_completed)
                var pillModifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (poll.isPollLive()) colorLightRed else colorLightGreen)

                // Padding is applied after the background, so it enlarges the coloured pill around
                // the text instead of leaving a margin outside it.
                pillModifier = pillModifier.padding(
                    start = 15.dp,
                    top = 3.dp,
                    end = 10.dp,
                    bottom = 3.dp,
                )
                Text(
                    modifier = pillModifier,
                    text = statusText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

            Divider(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = colorListDivider
            )

            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = colorGrey1,
                text = stringResource(id = R.string.poll_question),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Leading and trailing whitespace of the question is trimmed before display; the 22sp
            // size makes it the largest text on the card.
            Text(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                text = poll.getPollQuestion().question.trim(),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )

            // first throws NoSuchElementException when no entry has this poll's id, so
            // pollSelectedOptions must hold one entry per poll; with duplicates, the earliest
            // wins.
            val pollSelectedOption = pollSelectedOptions.first { it.pollId == poll.id }
            if (!pollSelectedOption.collapsed) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    poll.getPollQuestion().options.forEach { pollOption ->
                        val selectedOption =
                            pollSelectedOptions.first { it.pollId == poll.id }
                        // An option counts as selected when its id is in the entry's
                        // selectedOptionsId. This drives the radio or checkbox state and the
                        // border colour of result rows.
                        PollItemOption(
                            ownerId = ownerId,
                            poll = poll,
                            pollOption = pollOption,
                            isSelected = selectedOption.selectedOptionsId.contains(pollOption.optionId),
                            pollActionListener
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
            // Same lookup as above, so the same precondition applies and the bottom strip sees the
            // same entry.
            val pollSelectedOptionForBottom = pollSelectedOptions.first { it.pollId == poll.id }
            PollBottomView(
                poll = poll,
                ownerId = ownerId,
                pollSelectedOption = pollSelectedOptionForBottom,
                pollActionListener
            )
        }
    }
}

/**
 * One result row: a 45dp bordered box, a proportional fill bar behind the text, and the option
 * title with its percentage and count.
 */
@Composable
private fun PollOptionAnsweredView(
    title: String,
    isSelected: Boolean,
    percentage: Float,
    isVisiblePercentCount: Boolean,
    count: Int?,
) {

    // The viewer's own choice is outlined in the primary colour and other options in blue.
    // Clipping after the border keeps the fill bar inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .border(
                2.dp, if (isSelected) colorPrimary
                else colorBlue1, RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
    ) {
        // The bar's width is the percentage out of 100, so 40 fills 0.4 of the row. It is drawn
        // before the Row, so the text stays on top.
        if (isVisiblePercentCount && percentage > 0f) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(fraction = percentage / 100)
                    .height(45.dp)
                    .background(colorBlue4, RoundedCornerShape(8.dp))
            )
        }
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = 10.dp),
                text = title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = muktaFontType,
                overflow = TextOverflow.Ellipsis
            )

            // Hidden results show no text; when results are shown, an unknown count yields an
            // empty string.
            if (isVisiblePercentCount) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 10.dp),
                    text = percentageTextCount(percentage, count),
                    color = Color.Black,
                    fontSize = 18.sp
                )
            }
        }
    }
}

/**
 * Selectable row for a live poll: a radio button for single choice, otherwise a checkbox, followed
 * by the title.
 */
@Composable
private fun PollOptionChoiceView(
    title: String,
    isSingleChoice: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSingleChoice) {
            RadioButton(
                modifier = Modifier.size(45.dp),
                selected = isSelected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorPrimary,
                    unselectedColor = colorGrey3
                )
            )
        } else {
            // The new checked value is ignored. Both controls call the same onClick, so the
            // listener alone decides whether the option turns on or off.
            Checkbox(
                modifier = Modifier.size(45.dp),
                checked = isSelected,
                onCheckedChange = { onClick.invoke() },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorPrimary,
                    uncheckedColor = colorGrey3
                )
            )
        }

        Text(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 10.dp),
            text = title,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muktaFontType,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Screen entry point. The toolbar's back and filter icons go to the two plain callbacks, and all
 * poll actions go to pollActionListener.
 */
@Composable
fun PollsDialogContent(
    pollsUiState: PollsUiState,
    navigationBackClick: () -> Unit,
    actionItemClick: () -> Unit,
    pollActionListener: PollActionListener
) {
    // Handed to the list's item builder along with the state and the listener.
    val context = LocalContext.current
    LorlaNiaWhiteToolbarScreen(
        title = R.string.polls,
        actionIcon = R.drawable.ic_funnel_filter_sort,
        navigationClick = navigationBackClick,
        actionIconClick = actionItemClick
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (pollsUiState.polls.isEmpty()) {
                NoPollsView(modifier = Modifier.align(Alignment.Center))
            } else {
                // The list position survives recomposition and is the state the scroll-to-top
                // action works on.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp),
                    state = listState,
                    content = PollsDialogContentItems(pollsUiState, context, pollActionListener)
                )
                // The effect is composed only in the non-empty branch, so scroll-to-top events are
                // not acted on while there are no polls. Its consumed callback is built from the
                // listener.
                EventEffect(
                    event = pollsUiState.scrollToTop,
                    onConsumed = PollsDialogContentScrollReset(pollActionListener),
                    action = { PollsDialogContentScrollToTop(listState)() }
                )
            }
        }
    }
}

/**
 * Decides whether result rows show numbers. The creator always sees them. Others see them after
 * the poll ends if results are shared after the end or in real time. During a live poll, others
 * see them only after answering one with real-time results. Example: a live, real-time poll the
 * viewer has not answered gives false.
 */
private fun isVisiblePercentCount(poll: Poll, ownerId: String): Boolean {
    if (poll.isCreatedByMe(ownerId)) {
        return true
    } else if (!poll.isPollLive()
        && (poll.isShowPollResultAfterEnd() || poll.isShowPollResultRealTime())
    ) {
        return true
    } else if (poll.isShowPollResultRealTime() && poll.isPollLive() && poll.isAnswered()) {
        return true
    }
    return false
}

/**
 * Only PollOptionAnsweredView calls this, always with a non-null percentage, so in practice the
 * empty result comes from a missing count.
 */
private fun percentageTextCount(percentage: Float?, count: Int?): String {
    if (percentage == null || count == null) return ""

    // The value is formatted with the default locale to two decimals, and only a ".00" ending
    // (using the locale's decimal separator) is dropped. So 50.0 gives "50", 33.333 gives "33.33"
    // and 12.5 gives "12.50", and the result reads "50% (3)".
    val percentageString = String.format("%.2f", percentage)
        .replace("${DecimalFormatSymbols.getInstance().decimalSeparator}00", "")
    return "$percentageString% ($count)"
}

/**
 * Centres the thank-you line only when the share type is exactly "yes" and the poll is live. A
 * null or any other value, or an ended poll, aligns it to the start.
 */
private fun thanksTextAlign(shareResultType: String?, isPollLive: Boolean): TextAlign {
    return if (shareResultType == "yes" && isPollLive) TextAlign.Center else TextAlign.Start
}
