/*
 * Gives each subscriber a live SourceState stream and limits how many subscribers get video at
 * once. The first maxStreams subscribers, in subscription order, receive ON and the rest receive
 * Limited. Each subscription adds a Record, and cancelling it removes that Record. Both changes,
 * and any change to maxStreams, re-run update, so later subscribers move up as earlier ones leave.
 * The companion variants ignore the limit and emit a single fixed state.
 */
package org.galsavik.meet.conference.view.widget.composite.utils

import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import org.galsavik.meet.conference.view.widget.composite.model.SourceState
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

open class VideoSemaphore {
    /**
     * The default limit lets every subscriber have video. Setting a new limit re-ranks all current
     * records at once.
     */
    var maxStreams: Int = Int.MAX_VALUE
        set(count) {
            field = count
            update()
        }

    private val records = ArrayList<Record>()

    // The first maxStreams records get video, the rest are limited.
    private fun update() {
        // For example, maxStreams 2 with 3 records gives indices 0 and 1 ON and index 2 Limited.
        val maxUnlockedCount = min(maxStreams, records.size)
        for (index in 0 until maxUnlockedCount) records[index].lock()
        for (index in maxUnlockedCount until records.size) records[index].unlock()
    }

    open fun lock(): Observable<SourceState> = Observable.create { emitter ->
        val record = Record(emitter)
        records += record
        emitter.setCancellable {
            // Records are removed by identity, and update runs afterwards so the next waiting
            // record is promoted.
            records.removeAll { it === record }
            update()
        }
        // update runs after the add, so a new subscriber gets its first state right away.
        update()
    }

    companion object {
        val alwaysLimited: VideoSemaphore = object : VideoSemaphore() {
            override fun lock() = Observable.just(SourceState.Limited)
        }

        val alwaysDisabled: VideoSemaphore = object : VideoSemaphore() {
            override fun lock() = Observable.just(SourceState.OFF)
        }

        val alwaysEnabled: VideoSemaphore = object : VideoSemaphore() {
            override fun lock() = Observable.just(SourceState.ON)
        }
    }

    class Record(private val emitter: Emitter<SourceState>) {
        /**
         * Each record starts OFF, so its first update always emits. The compareAndSet guards emit
         * only on a real change, so calling update again does not repeat a state.
         */
        private val locked = AtomicInteger(SourceState.OFF.intValue)

        fun lock() {
            if (locked.compareAndSet(SourceState.OFF.intValue, SourceState.ON.intValue) ||
                locked.compareAndSet(SourceState.Limited.intValue, SourceState.ON.intValue)
            )
                emitter.onNext(SourceState.ON)
        }

        fun unlock() {
            if (locked.compareAndSet(SourceState.ON.intValue, SourceState.Limited.intValue) ||
                locked.compareAndSet(SourceState.OFF.intValue, SourceState.Limited.intValue)
            )
                emitter.onNext(SourceState.Limited)
        }
    }
}
