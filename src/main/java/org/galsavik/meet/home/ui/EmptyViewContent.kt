/*
 * Shows the home screen's empty state when no meetings are scheduled: a caption, an illustration,
 * and a button whose click calls onViewAllMeetings. The three elements go straight into the
 * caller's layout with no container of their own, and each is tagged with a layoutId so an
 * enclosing ConstraintLayout can place it.
 */
package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorTextLight
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * The ids emptyText, emptyImage and goToMeetingsButton must match the names the parent's
 * constraints use; renaming one here alone leaves that element unconstrained.
 */
@Composable
internal fun EmptyViewContent(
    context: Context,
    onViewAllMeetings: () -> Unit
) {
    Text(
        text = context.getString(R.string.no_meetings_scheduled),
        modifier = Modifier
            .layoutId("emptyText")
            .padding(14.dp),
        color = colorOnPrimary,
        style = AppTypography().caption
    )
    // The image is decorative, so the null description keeps accessibility services from
    // announcing it.
    Image(
        painter = painterResource(id = R.drawable.meetings_empty_home),
        contentDescription = null,
        modifier = Modifier.layoutId("emptyImage")
    )
    TextButton(
        onClick = { onViewAllMeetings() },
        modifier = Modifier
            .layoutId("goToMeetingsButton")
            .padding(horizontal = 4.dp)
            .testId("buttonGoToMeetings")
    ) {
        // Centers the label and the trailing icon on one line, with a 3 dp gap between them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = context.getString(R.string.go_to_meetings),
                color = colorTextLight,
                style = AppTypography().outline
            )
            Spacer(modifier = Modifier.width(3.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_meeting_go),
                contentDescription = null
            )
        }
    }
}
