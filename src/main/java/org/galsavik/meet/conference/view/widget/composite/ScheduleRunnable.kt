/*
 * Adapts a Kotlin lambda to Runnable; run only invokes the wrapped block.
 */
package org.galsavik.meet.conference.view.widget.composite

internal class ScheduleRunnable(private val block: () -> Unit) : Runnable {
    override fun run() {
        this.block.invoke()
    }
}
