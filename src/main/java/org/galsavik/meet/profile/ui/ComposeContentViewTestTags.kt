/*
 * Semantics callback that sets testTagsAsResourceId to true, so Compose test tags in its subtree
 * are exposed as resource IDs to UI test tools.
 */
package org.galsavik.meet.profile.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.internal.Lambda

object ComposeContentViewTestTags : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit>
{
	@OptIn(ExperimentalComposeUiApi::class)
	override fun invoke(semantics: SemanticsPropertyReceiver)
	{
		semantics.testTagsAsResourceId = true
	}
}
