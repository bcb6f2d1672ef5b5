/*
 * Renders the remember-me checkbox as one lazy-list item, shown only while uiState.showRememberMe
 * is true. Each toggle is passed to the listener's onRememberMeClicked through a RememberMeChange
 * wrapper.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galsavik.meet.lite.R

import org.galsavik.meet.home.model.JoinMeetingUIState
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CheckBoxText
import org.galsavik.meet.meeting.utils.JoinMeetingFragmentListener

/**
 * Remember me check box view.
 */
internal class JoinMeetingContentRememberMe(
    val uiState: JoinMeetingUIState,
    val listener: JoinMeetingFragmentListener

) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (uiState.showRememberMe) {
            // The checkbox draws the state it was given rather than tracking its own. A tap sends
            // the new value to the listener, but the mark only changes once this object is rebuilt
            // with an updated isRememberMeSelected.
            CheckBoxText(
                modifier = Modifier.testId("selectionRememberMe"),
                text = stringResource(R.string.remember_me),
                style = AppTypography().caption.copy(colorGray),
                isChecked = uiState.isRememberMeSelected,
                onCheckedChange = RememberMeChange(listener)
            )
        }
    }

}
