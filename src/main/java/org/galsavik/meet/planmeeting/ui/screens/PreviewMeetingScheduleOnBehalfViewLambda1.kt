/*
 * A stateless singleton no-argument callback that does nothing when invoked.
 */
package org.galsavik.meet.planmeeting.ui.screens

internal object PreviewMeetingScheduleOnBehalfViewLambda1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
