package org.galsavik.meet.conference.view.widget.composite

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.core.Observable

internal object ThrottleLoudestParticipant : (Observable<*>) ->
        Observable<*> {
    /**
     * Calls debounce with 2000 ms, half the 4000 ms used for the active participant.
     */
    override fun invoke(source: Observable<*>): Observable<*> {
        return source.debounce(
            2000, TimeUnit.MILLISECONDS
        )
    }
}
