package org.galsavik.meet.libraries.compose_core_ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Tags the node for UI tests. */
fun Modifier.testId(id: String): Modifier = testTag(id)

/** Exposes the test tags below this node as resource ids, so UI tests outside Compose see them. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.enableTestTag(): Modifier = semantics { testTagsAsResourceId = true }

/** A click without the ripple; [enabled] false ignores clicks. */
fun Modifier.noRippleClick(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        enabled = enabled,
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick
    )
}

/** Clears the focus when the keyboard goes away, so the cursor does not stay in the field. */
fun Modifier.clearFocusOnKeyboardDismiss(focusManager: FocusManager): Modifier = composed {
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    LaunchedEffect(imeVisible) {
        if (!imeVisible) focusManager.clearFocus()
    }
    this
}

/** Calls [onLoadMore] when the last item of the list comes into view. */
@Composable
fun LazyListState.OnBottomReached(onLoadMore: () -> Unit) {
    val reachedBottom by remember {
        derivedStateOf {
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            lastVisible.index == layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(this) {
        snapshotFlow { reachedBottom }.collect { if (it) onLoadMore() }
    }
}
