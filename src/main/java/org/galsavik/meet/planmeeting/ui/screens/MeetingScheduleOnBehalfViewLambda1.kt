/*
 * A stateless singleton no-argument callback whose invocation does nothing.
 */
package org.galsavik.meet.planmeeting.ui.screens

internal object MeetingScheduleOnBehalfViewLambda1 : Function0<Unit> {
    override operator fun invoke() {
    }
}
