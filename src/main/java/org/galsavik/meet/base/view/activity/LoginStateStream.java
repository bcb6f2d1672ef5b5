package org.galsavik.meet.base.view.activity;

import androidx.compose.runtime.internal.StabilityInferred;


import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Publishes login state as Boolean values: true for logged in, false for logged out. Writes and
 * reads go through two different fields over the same underlying subject.
 */
@StabilityInferred(parameters = 0)
public final class LoginStateStream {
    public static final int $stable = 8;

    @NotNull
    private final PublishSubject<Boolean> actualSubject;

    @NotNull
    private final Subject<Boolean> serializedSubject;

    public LoginStateStream() {
        PublishSubject<Boolean> actualSubject = PublishSubject.create();
        this.actualSubject = actualSubject;
        Subject<Boolean> serializedSubject = actualSubject.toSerialized();
        // Wrap in the serializing subject unless it already is one
        this.serializedSubject = serializedSubject;
    }

    /**
     * Every post goes through serializedSubject, the serialized form of actualSubject.
     */
    private final void post(boolean loggedIn) {
        this.serializedSubject.onNext(Boolean.valueOf(loggedIn));
    }

    public final void logIn() {
        post(true);
    }

    public final void logOut() {
        post(false);
    }

    @NotNull
    public final io.reactivex.rxjava3.core.Observable<Boolean> stream() {
        // Hides actualSubject afresh on each call; serializedSubject is not exposed.
        PublishSubject<Boolean> actualSubject = this.actualSubject;
        return actualSubject.hide();
    }
}
