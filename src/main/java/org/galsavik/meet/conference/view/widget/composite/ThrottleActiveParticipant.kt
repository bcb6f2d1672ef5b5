package org.galsavik.meet.conference.view.widget.composite

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.core.Observable

internal object ThrottleActiveParticipant : (Observable<*>) ->
        Observable<*> {
    /**
     * Calls debounce with 4000 ms, twice the 2000 ms used for the loudest participant.
     */
    override fun invoke(source: Observable<*>): Observable<*> {
        return source.debounce(
            4000,
            TimeUnit.MILLISECONDS
        )
    }
}
