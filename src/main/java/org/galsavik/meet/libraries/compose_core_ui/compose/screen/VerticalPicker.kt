/*
 * Draws a wheel-style vertical picker: a snapping LazyColumn of Int.MAX_VALUE rows that cycles
 * through the given items and reports the row that comes to rest in the middle. A LaunchedEffect
 * keyed on items jumps deep into the list so the initial item starts centred. After that, each
 * row's onGloballyPositioned check compares the row's position with the viewport centre, updates
 * lastSelectedIndex and calls onItemSelected. lastSelectedIndex is shared state: it picks the
 * highlighted row and stops the same row from firing again.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.galsavik.meet.libraries.compose_core_ui.colorBlue3 as ColorBlue3
import org.galsavik.meet.libraries.compose_core_ui.colorGrey4 as ColorGrey4

@Composable
fun <T> VerticalPicker(
        modifier: Modifier,
        itemHeight: Dp = 44.dp,
        numberOfDisplayedItems: Int = 5,
        items: List<T>,
        initialItem: T,
        textStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal),
        textColor: Color = ColorGrey4,
        selectedTextColor: Color = ColorBlue3,
        onItemSelected: (index: Int, item: T) -> Unit = { _, _ -> },
) {
  // Row positions come in pixels, so the dp height is converted here. Half of it is the tolerance
  // for the centre test below.
  val itemHalfHeight: Float = with(LocalDensity.current) { itemHeight.toPx() } / 2
  val listState = rememberLazyListState()
  val lastSelectedIndex = remember { mutableStateOf(0) }
  val itemsState = remember { mutableStateOf(items) }

  // Start near the middle of the endless list so it can be scrolled both ways
  LaunchedEffect(items) {
    // Example: with 10 items and the initial item at 3, this gives 2, a block count of 107374182
    // and an initialIndex of 1073741822. The top row is then 1073741821, which holds item 1, so
    // with five rows shown item 3 lands in the middle. An empty list makes the division below
    // throw.
    val initialItemIndex = items.indexOf(initialItem) - 1
    val currentItemIndex: Int = (Integer.MAX_VALUE / 2) / items.size
    val initialIndex = items.size * currentItemIndex + initialItemIndex
    itemsState.value = items
    lastSelectedIndex.value = initialIndex - 1
    listState.scrollToItem(lastSelectedIndex.value)
  }

  LazyColumn(
          modifier = modifier.height(itemHeight * (numberOfDisplayedItems)),
          state = listState,
          flingBehavior = rememberSnapFlingBehavior(listState),
  ) {
    // The items repeat endlessly
    items(
          count = Int.MAX_VALUE,
    ) {
      // Taking the remainder by the list size maps any endless row number back to a real item.
      val item = itemsState.value[it % itemsState.value.size]

      // The row equal to lastSelectedIndex gets selectedTextColor; every other row gets textColor.
      Box(
              modifier =
                      Modifier.height(itemHeight).fillMaxWidth().onGloballyPositioned { coordinates
                        ->
                        val y = coordinates.positionInParent().y - itemHalfHeight
                        // With 44 px rows and five shown, this is 110. The test then holds for row
                        // tops strictly between 110 and 154, which is the fourth slot, so it - 1
                        // is the centred row.
                        val parentHalfHeight = (numberOfDisplayedItems * itemHalfHeight)
                        val isSelected =
                                (y > parentHalfHeight - itemHalfHeight &&
                                        y < parentHalfHeight + itemHalfHeight)

                        // Layout passes repeat while scrolling, so comparing with the stored row
                        // fires the callback only once for each newly centred row.
                        if (isSelected && lastSelectedIndex.value != (it - 1)) {
                          val selectedIndex = (it - 1) % itemsState.value.size
                          onItemSelected(selectedIndex, items[selectedIndex])
                          lastSelectedIndex.value = it - 1
                        }
                      },
              contentAlignment = Alignment.Center,
      ) { Text(text = "$item", color = if (lastSelectedIndex.value != it) textColor else selectedTextColor, style = textStyle) }
    }
  }
}
