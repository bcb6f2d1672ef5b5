/*
 * Stores one composable list-item lambda in an object field, so every caller gets the same
 * instance. It shows full-width black text, loaded from a string resource, with 20 dp padding on
 * every side at 19 sp.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography

/**
 * The LazyItemScope receiver restricts this lambda to lazy-list item content. The explicit color
 * and fontSize passed to Text take precedence over the values in the body2 style.
 */
internal object `ComposableSingletons$AddOrTransferCallScreenKt` {

    /**
     * List item telling the user that they are already in another meeting.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit  = {
        Text(
            text = stringResource(id = R.string.you_are_in_another_meeting_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            color = Color.Black,
            fontSize = 19.sp,
            style = AppTypography().body2
        )
    }
}
