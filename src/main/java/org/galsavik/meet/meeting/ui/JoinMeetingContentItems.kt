/*
 * Provides one composable per row of the join-meeting list. Rows 1 to 7 are LazyItemScope
 * extensions, so they can only be called from inside a lazy list item: each builds its row object
 * from the same uiState and listener and invokes it with that scope as receiver. The header takes
 * no state, while rows 8 and 9 take only uiState and emit nothing when their flag is off. No row
 * keeps state of its own, so what each one shows depends only on the uiState passed in at each
 * recomposition.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlack
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

/*
 * The rows of the join-meeting list, top to bottom: title, meeting link or id, password, name,
 * guest webinar details, case details, court id, remember me, error message, browser note. Each
 * row beyond the link shows only while its uiState flag is set. Rows 1 to 7 are drawn by their
 * item classes (JoinMeetingContentMeetingLink ... JoinMeetingContentRememberMe).
 */

@Composable
fun JoinMeetingHeaderItem() {
    // The header is fixed: the same text, colour and padding whatever the state, tagged with a
    // test id so it can be found by that id.
    Text(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 10.dp)
            .testId("textJoinMeetingTitle"),
        text = stringResource(R.string.join_a_meeting),
        color = colorBlack,
        style = AppTypography().h6
    )
}

/**
 * Rows 1 to 7 share one shape: uiState and listener go through unchanged to the row object, and
 * the row's input callbacks reach the fragment only through that listener.
 */
@Composable
fun LazyItemScope.JoinMeetingContentItem1(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    // The row object is built again on every recomposition of this item and called at once with
    // this LazyItemScope as its receiver.
    JoinMeetingContentMeetingLink(uiState, listener).invoke(this)
}

@Composable
fun LazyItemScope.JoinMeetingContentItem2(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    JoinMeetingContentPassword(uiState, listener).invoke(this)
}

@Composable
fun LazyItemScope.JoinMeetingContentItem3(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    JoinMeetingContentUserName(uiState, listener).invoke(this)
}

@Composable
fun LazyItemScope.JoinMeetingContentItem4(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    JoinMeetingContentGuestWebinar(uiState, listener).invoke(this)
}

@Composable
fun LazyItemScope.JoinMeetingContentItem5(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    JoinMeetingContentCaseDetails(uiState, listener).invoke(this)
}

@Composable
fun LazyItemScope.JoinMeetingContentItem6(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    JoinMeetingContentCourtId(uiState, listener).invoke(this)
}

@Composable
fun LazyItemScope.JoinMeetingContentItem7(uiState: JoinMeetingUIState, listener: JoinMeetingFragmentListener) {
    JoinMeetingContentRememberMe(uiState, listener).invoke(this)
}

@Composable
fun JoinMeetingContentItem8(uiState: JoinMeetingUIState) {
    // When the flag is off nothing is emitted, so the row takes no space and the rows below move
    // up.
    if (uiState.showErrorMessage) {
        ErrorMessageView(uiState)
    }
}

/** A web-only meeting (webinar) is opened in the browser. */
@Composable
fun JoinMeetingContentItem9(uiState: JoinMeetingUIState) {
    // The browser note has a smaller top padding and a grey caption style, setting it apart from
    // the error message row above it.
    if (uiState.showOpenInBrowserNote) {
        Text(
            modifier = Modifier
                .padding(top = 10.dp)
                .testId("textOpenInBrowserNote"),
            text = stringResource(R.string.open_webinar_in_browser),
            color = colorGray,
            style = AppTypography().caption
        )
    }
}
