/*
 * Keeps one row-content lambda in an object field, reused as a button label that shows the leave
 * string.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galsavik.meet.lite.R

/**
 * The RowScope receiver lets the lambda fill a button's content slot, whose children lay out
 * horizontally.
 */
internal object `ComposableSingletons$WaitingRoomVideoViewKt` {

    /**
     * Centered "leave" label of the outlined button.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit  = {
        Text(
            text = stringResource(id = R.string.leave),
            textAlign = TextAlign.Center
        )
    }
}
