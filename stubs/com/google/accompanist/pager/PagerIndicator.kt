// Stand-in for accompanist-pager-indicators' HorizontalPagerIndicator (not served): a row of dots, the current page's in activeColor.
package com.google.accompanist.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = pagerState.pageCount,
    activeColor: Color = Color.DarkGray,
    inactiveColor: Color = activeColor.copy(alpha = 0.38f),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        for (page in 0 until pageCount) {
            // Here the current page's dot is simply recoloured, while accompanist draws one active
            // dot that slides with the pager's scroll offset.
            Box(
                Modifier
                    .size(width = indicatorWidth, height = indicatorHeight)
                    .background(if (page == pagerState.currentPage) activeColor else inactiveColor, indicatorShape)
            )
        }
    }
}
