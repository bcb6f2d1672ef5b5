package org.galsavik.meet.conference.view.widget.composite

import java.util.concurrent.TimeUnit

import ud.f_2

internal object ThrottleLoudestParticipant : (f_2<*>) ->
        f_2<*> {
    /**
     * Calls n with 2000 ms, half the 4000 ms used for the active participant.
     */
    override fun invoke(source: f_2<*>): f_2<*> {
        return source.n(
            2000, TimeUnit.MILLISECONDS
        )
    }
}
