/*
 * Base for cached file objects keyed by T. setStatus pushes a STATUS value into a BehaviorSubject,
 * and getStatusObservable hands out that same subject. A new subscriber therefore gets the latest
 * status first and every later one after it.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

public abstract class JioFileBaseObject<T> {

    private BehaviorSubject statusSubject= BehaviorSubject.create();
    @NotNull
    public final Subject getStatusObservable(){
        return statusSubject;
    }
    public final void setStatus(@NotNull STATUS status){
        // A null status is rejected with an exception before anything is emitted.
        Intrinsics.checkNotNullParameter(status,"status");
        statusSubject.onNext(status);
    }
    public abstract T getKey();
    public abstract void setKey(T key);

    public enum  STATUS {
        ADDED, UPDATED, REMOVED, RENAME, MOVE
    }

}
