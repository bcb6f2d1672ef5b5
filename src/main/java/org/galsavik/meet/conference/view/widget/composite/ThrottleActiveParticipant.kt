package org.galsavik.meet.conference.view.widget.composite

import java.util.concurrent.TimeUnit

import ud.f_2

internal object ThrottleActiveParticipant : (f_2<*>) ->
        f_2<*> {
    /**
     * Calls n with 4000 ms, twice the 2000 ms used for the loudest participant.
     */
    override fun invoke(source: f_2<*>): f_2<*> {
        return source.n(
            4000,
            TimeUnit.MILLISECONDS
        )
    }
}
