package org.galsavik.meet.planmeeting.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block that sets `testTagsAsResourceId = true` on a Compose node.
 */
internal object SemanticsTestTagAction : (SemanticsPropertyReceiver) -> Unit {
    // Exposes test tags as resource IDs so UI testing tools (like UIAutomator) can find them
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Only the flag is set here; the test tags themselves come from other modifiers.
        semantics.testTagsAsResourceId = true
    }
}
