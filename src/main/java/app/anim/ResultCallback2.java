/*
 * Lottie result listener that passes results on to either a coroutine continuation or a
 * LottieAnimationView, chosen by kind. onResult resumes the continuation for kind 0. Every other
 * kind goes through handleFailure, which treats the value as a Throwable.
 */
package app.anim;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

// kind 0 resumes a continuation with the result, 1 fails it, others fall back on the view.
public final class ResultCallback2 implements LottieListener {
    public final int kind;
    public final Object target;

    public ResultCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void handleFailure(Throwable error) {
        switch (this.kind) {
            case 1:
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                // Skips continuations already completed, since a second resume of a
                // CancellableContinuation is rejected.
                if (!continuation.isCompleted()) {
                    Intrinsics.checkNotNull(error, "e");
                    // Wrapping the error as a failure result makes the awaiting coroutine throw it
                    // on resumption.
                    Object failure = ResultKt.createFailure(error);
                    continuation.resumeWith(failure);
                    return;
                }
                return;
            default:
                // For any kind other than 1, target must be a LottieAnimationView or this cast
                // throws ClassCastException.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                int i = lottieAnimationView.d;
                if (i != 0) {
                    // A non-zero d is applied with setImageResource before the listener is told.
                    lottieAnimationView.setImageResource(i);
                }
                LottieListener listener = lottieAnimationView.c;
                if (listener == null) {
                    // Falls back to the static listener o when the view has no listener c set.
                    listener = LottieAnimationView.o;
                }
                listener.onResult(error);
                return;
        }
    }

    @Override
    public final void onResult(Object object) {
        switch (this.kind) {
            case 0:
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                if (!continuation.isCompleted()) {
                    continuation.resumeWith(object);
                    return;
                }
                return;
            case 1:
                // For every kind except 0 the received object must be a Throwable or the cast
                // fails.
                handleFailure((Throwable) object);
                return;
            default:
                handleFailure((Throwable) object);
                return;
        }
    }
}
