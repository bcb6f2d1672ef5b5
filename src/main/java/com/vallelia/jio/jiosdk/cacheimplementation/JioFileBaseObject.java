package com.vallelia.jio.jiosdk.cacheimplementation;

import org.jetbrains.annotations.NotNull;

import pe.b;
import pe.f_2;

import t8.b0_2;

/**
 * Each instance has its own status stream. setStatus pushes every change to it, repeats included.
 */
public abstract class JioFileBaseObject<T> {

    private b statusSubject= new b();
    @NotNull
    public final f_2 getStatusObservable(){
        return statusSubject;
    }
    public final void setStatus(@NotNull STATUS status){
        b0_2.p(status,"status");
        statusSubject.onNext(status);
    }
    public abstract T getKey();
    public abstract void setKey(T key);

    public enum  STATUS {
        ADDED, UPDATED, REMOVED, RENAME, MOVE
    }

}
