/*
 * Gives keyed objects a status stream. setStatus pushes ADDED, UPDATED or REMOVED into a
 * BehaviorSubject, and each new subscriber immediately receives the latest status.
 */
package com.vallelia.jio.jiosdk.rx;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

public abstract class JioBaseObject<T> {

    /**
     * BehaviorSubject replays the most recent value on subscribe. Before the first setStatus it
     * emits nothing.
     */
    private BehaviorSubject statusSubject = BehaviorSubject.create();

    @NotNull
    public final Subject getStatusObservable() {
        return statusSubject;
    }

    public final void setStatus(@NotNull STATUS status) {
        statusSubject.onNext(status);
    }

    public enum STATUS {
        ADDED,
        UPDATED,
        REMOVED
    }

    public abstract void setKey(T key);

    public abstract T getKey();
}
