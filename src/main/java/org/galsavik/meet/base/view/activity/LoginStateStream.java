package org.galsavik.meet.base.view.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import ee.p_2;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.PublishSubject;
import pe.e;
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
        PublishSubject<Boolean> actualSubject = new PublishSubject<>();
        this.actualSubject = actualSubject;
        Subject<Boolean> serializedSubject = actualSubject;
        // Wrap in the serializing subject unless it already is one
        if (!(serializedSubject instanceof e)) {
            serializedSubject = new e<>(serializedSubject);
        }
        this.serializedSubject = serializedSubject;
    }

    /**
     * Every post goes through serializedSubject, which is actualSubject itself or an e built over
     * it.
     */
    private final void post(boolean z) {
        this.serializedSubject.onNext(Boolean.valueOf(z));
    }

    public final void logIn() {
        post(true);
    }

    public final void logOut() {
        post(false);
    }

    @NotNull
    public final ud.f_2<Boolean> stream() {
        // Builds a new p_2 on each call over actualSubject, not over serializedSubject.
        PublishSubject<Boolean> actualSubject = this.actualSubject;
        return new p_2<>(actualSubject);
    }
}
