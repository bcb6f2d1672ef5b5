package com.vallelia.jio.jiosdk.rx;

import org.jetbrains.annotations.NotNull;

import pe.b;
import pe.f_2;

public abstract class JioBaseObject<T> {

    /**
     * Each setStatus value goes to this object through onNext; getStatusObservable returns this
     * same instance.
     */
    private b statusSubject = new b();

    @NotNull
    public final f_2 getStatusObservable() {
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
