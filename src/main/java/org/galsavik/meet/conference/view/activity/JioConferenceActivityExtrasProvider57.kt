package org.galsavik.meet.conference.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Not cached: each invoke reruns the producer, so any side effects in it repeat.
 */
class JioConferenceActivityExtrasProvider57(
    internal val extrasProducer: (() -> CreationExtras)?,
    internal val activity: ComponentActivity
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given or it yields none.
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
