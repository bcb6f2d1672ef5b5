/*
 * Semantics block that exposes Compose test tags as resource ids, letting view-based UI test tools
 * find nodes by tag.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package org.galsavik.meet.home.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object HomeFragmentHomeScreen1 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
