/*
 * Suspend lambda that copies a loaded composition and its playback settings into a PlaybackState
 * and leaves it not playing. The settings are captured once at construction. create clones them
 * onto a new continuation, invoke runs that clone once, and invokeSuspend makes every write
 * without suspending.
 */
package app.anim;

import kotlin.jvm.functions.Function1;

import com.airbnb.lottie.LottieComposition;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class AnimationSetupCoroutine extends SuspendLambda implements Function1 {
    public final PlaybackState target;
    public final LottieComposition composition;
    public final float speed;
    public final int repeatCount;
    public final boolean resetProgress;

    public AnimationSetupCoroutine(final PlaybackState target, final LottieComposition composition, final float speed, final int repeatCount, final boolean resetProgress, final Continuation continuation) {
        // Arity 1 because the continuation is the only argument, matching Function1.
        super(1, continuation);
        this.target = target;
        this.composition = composition;
        this.speed = speed;
        this.repeatCount = repeatCount;
        this.resetProgress = resetProgress;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new AnimationSetupCoroutine(this.target, this.composition, this.speed, this.repeatCount, this.resetProgress, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        // The continuation arrives as the single Object argument of invoke.
        final AnimationSetupCoroutine coroutine = (AnimationSetupCoroutine) this.create((Continuation) o);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend gives back, which here is also Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(result);
        final PlaybackState target = this.target;
        target.composition.setValue(this.composition);
        target.setSpeed(this.speed);
        target.setRepeatCount(this.repeatCount);
        // Playing is forced to false after the new composition is set, so playback has to be
        // started again by the caller.
        target.playing.setValue(false);
        if (this.resetProgress) {
            // Long.MIN_VALUE is written only when resetProgress is true; otherwise the earlier
            // frameTime is kept.
            target.frameTime.setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }
}
