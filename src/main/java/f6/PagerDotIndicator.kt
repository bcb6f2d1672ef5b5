package f6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Row of pageCount dots of the given size and corner radius; the dot of the pager's current page
 * is drawn in the selected colour, the others in the unselected colour.
 */
@Composable
fun PagerDotIndicator(
    state: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int,
    default_selected_color: Color,
    default_unselected_color: Color,
    default_width: Dp,
    default_height: Dp,
    Corners: Dp
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        for (page in 0 until pageCount) {
            Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .size(width = default_width, height = default_height)
                    .background(
                        if (page == state.currentPage) default_selected_color else default_unselected_color,
                        RoundedCornerShape(Corners)
                    )
            )
        }
    }
}
