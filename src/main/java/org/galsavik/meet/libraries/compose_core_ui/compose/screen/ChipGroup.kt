/*
 * Draws removable chips, a height-capped scrolling group that lays them out two per row, and a
 * selectable icon chip with a corner badge. ChipGroup walks its list two items at a time and hands
 * each item to Chip. It wraps Chip's argument-free remove callback, so the caller gets back the
 * exact ChipData whose close button was tapped. OnBehalfChip stands alone: its look switches on
 * isSelected, and when selected its body and its corner badge both call the same onClick. The
 * preview feeds ChipGroup the five sample entries from getDummyChipList.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.blueBgColor
import org.galsavik.meet.libraries.compose_core_ui.chipBorderColor
import org.galsavik.meet.libraries.compose_core_ui.chipColor
import org.galsavik.meet.libraries.compose_core_ui.chipContainerColor
import org.galsavik.meet.libraries.compose_core_ui.chipImageContainerColor
import org.galsavik.meet.libraries.compose_core_ui.colorBlack4
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.helper.ProfileHelperKt.contactNameInitials
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Puts an initials circle, a one-line label and a round close button in a Row inside a bordered,
 * rounded Surface. The caller's modifier goes on the Surface, so ChipGroup's weight decides the
 * chip's width. borderColor is used for the outline, the close circle's ring and the close icon's
 * tint, so changing it recolors all three.
 */
@Composable
fun Chip(
    modifier: Modifier,
    chipText: String,
    borderColor: Color = chipBorderColor,
    contentColor: Color = colorGray,
    chipBackgroundColor: Color = chipColor,
    onRemoveClick: () -> Unit,
) {
    // Read during composition because contactNameInitials needs a Context, and a CompositionLocal
    // can only be read in composable scope.
    val context = LocalContext.current
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        contentColor = chipContainerColor,
        tonalElevation = 0.dp,
        shadowElevation = 4.dp,
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = chipBackgroundColor)
                .padding(start = 4.dp, end = 8.dp, top = 5.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProfileCircleText(
                size = 24,
                containerColor = chipImageContainerColor,
                textStyle = TextStyle(color = Color.White, fontSize = 10.sp),
                text = contactNameInitials(chipText, context)
            )
            // weight(1f) gives the label all the width left after the 24-size circle and the 16dp
            // close box. A long name is then cut to one line with an ellipsis instead of pushing
            // the close button out of the chip.
            Text(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f),
                style = AppTypography().body4.copy(color = contentColor),
                text = chipText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The whole 16dp circle, not just the 10dp icon inside it, is the tap target for
            // onRemoveClick.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .border(1.dp, borderColor, CircleShape)
                    .clickable(onClick = onRemoveClick),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    tint = borderColor,
                    contentDescription = "Remove",
                    modifier = Modifier.size(10.dp)
                )
            }
        }
    }
}

@Composable
fun ChipGroup(
    chipDataList: List<ChipData>,
    onRemoveClick: (ChipData) -> Unit,
) {

    // heightIn comes before verticalScroll, so the visible area stops growing at 130dp while the
    // rows inside keep their full height and scroll. The padding comes after the scroll, so it
    // belongs to the scrolled content and is not a fixed frame.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 0.dp, max = 130.dp)
            .verticalScroll(rememberScrollState()) // Enable scrolling
            .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
            .enableTestTag()
            .testId("chipGroup"), // Adjust max height as needed
        verticalArrangement = Arrangement.Top
    ) {
        // Steps by two, so each Row holds items i and i+1. With five items the rows start at 0, 2
        // and 4, and the last row has one chip. An empty list draws no rows.
        for (i in 0 until chipDataList.size step 2) {
            VerticalSpace(8)
            Row(modifier = Modifier.fillMaxWidth()) {
                // Both slots use the same weight, so they split the width left after the 10
                // spacing equally, whatever the 0.33 value is. fill = false lets a short chip stay
                // narrower than its half.
                val modifier = Modifier.weight(0.33f, fill = false)
                val first = chipDataList[i]
                // Chip's callback takes no argument, so each one is wrapped to pass its own
                // ChipData back to the caller.
                Chip(
                    modifier = modifier,
                    chipText = first.chipText,
                    onRemoveClick = { onRemoveClick(first) }
                )
                HorizontalSpace(10)
                // With an odd-sized list the last row has no second item. The empty Box with the
                // same weight keeps the lone chip at half width instead of letting it take the
                // whole row.
                if (i + 1 < chipDataList.size) {
                    val second = chipDataList[i + 1]
                    Chip(
                        modifier = modifier,
                        chipText = second.chipText,
                        onRemoveClick = { onRemoveClick(second) }
                    )
                } else {
                    Box(modifier = modifier)
                }
            }
        }
    }
}

/**
 * A chip with a drawable icon and a label. isSelected swaps border width and color, background,
 * icon tint and text color, and it adds a small round badge at the top-right. isChipEnable is
 * passed only to the body's clickable.
 */
@Composable
fun OnBehalfChip(
    iconId: Int,
    chipText: String,
    isSelected: Boolean = false,
    isChipEnable: Boolean = true,
    onClick: () -> Unit,
) {

    // Half of 16dp, that is 8dp, serves both as this Box's outer padding and as the badge's shift.
    // The part of the badge that sticks out past the Surface therefore still falls inside this
    // Box's bounds.
    val offsetDp = 16.dp / 2
    val density = LocalDensity.current
    // The lambda form of offset works in pixels, so the dp value is converted with the current
    // density. At density 2.0, the 8dp becomes 16px.
    val offsetInPx = with(density) {
        offsetDp.roundToPx()
    }

    Box(
        modifier = Modifier
            .padding(offsetDp)
    ) {
        val borderWidth = if (isSelected) 2.dp else 1.dp
        val borderColor = if (isSelected) colorPrimary else chipBorderColor

        Surface(
            modifier = Modifier,
            shape = RoundedCornerShape(8.dp),
            contentColor = if (isSelected) blueBgColor else chipContainerColor,
            tonalElevation = 0.dp,
            shadowElevation = 4.dp,
            border = BorderStroke(borderWidth, borderColor),
        ) {

            val backgroundColor = if (isSelected) blueBgColor else colorOnPrimary
            // clickable sits on the Row, so the whole padded icon-and-label area responds to taps.
            // wrapContentWidth lets the chip size itself to its content.
            Row(
                modifier = Modifier
                    .clickable(
                        enabled = isChipEnable,
                        onClick = onClick
                    )
                    .background(color = backgroundColor)
                    .wrapContentWidth()
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A tint of Color.Unspecified leaves the drawable's own colors when the chip is
                // not selected. When it is selected, the icon is tinted colorPrimary.
                val tint = if (isSelected) colorPrimary else Color.Unspecified
                Icon(
                    painter = painterResource(id = iconId),
                    tint = tint,
                    contentDescription = chipText,
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                    style = AppTypography().caption.copy(
                        color = if (isSelected) colorPrimary else colorBlack4
                    ),
                    text = chipText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The badge is aligned to the top-end of the padded content, which is the Surface's
        // corner. It is then moved right and up by offsetInPx, so it sits over that corner within
        // the 8dp padding. It has no content, so it shows as a plain colorOnPrimary circle, and
        // tapping it calls the same onClick as the body.
        if (isSelected) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .offset { IntOffset(offsetInPx, -offsetInPx) } // Adjust based on your padding
                    .clip(CircleShape)
                    .background(color = colorOnPrimary)
                    .size(16.dp)
                    .align(Alignment.TopEnd)
            ) {
            }
        }

    }
}

/**
 * Renders ChipGroup with five sample entries, giving two full rows and a last row with one chip
 * beside an empty slot.
 */
@Preview
@Composable
private fun Preview() {
    ChipGroup(
        chipDataList = getDummyChipList(),
        onRemoveClick = {}
    )
}

/**
 * Returns a new mutable list of five ChipData on every call, each built from a numeric string and
 * a name. The odd count makes ChipGroup's single-chip last row appear.
 */
fun getDummyChipList(): MutableList<ChipData> =
    mutableListOf<ChipData>().apply {
        add(ChipData("1", "Shubman Grill"))
        add(ChipData("2", "Rohit Sharma"))
        add(ChipData("3", "Hardik Pandya"))
        add(ChipData("4", "Virat Kohli"))
        add(ChipData("5", "Vijay Shankar"))
    }
