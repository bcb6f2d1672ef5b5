/*
 * Adapts a string callback into a no-argument callback that sends it an empty string.
 */
package org.galsavik.meet.planmeeting.ui.screens

internal class MeetingTopicViewLambda(private val onChange: (String) -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        onChange("")
    }
}
