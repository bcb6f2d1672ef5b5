/*
 * A coroutine body that asks the manager's JMClient to subscribe to video streams described by the
 * stored map. create makes a fresh instance holding the same manager and map, bound to the given
 * continuation. invokeSuspend then makes the single subscribe call and finishes with Unit without
 * suspending.
 */
package unnamed;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SubscribeVideoStreamAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Map $videoSubscribeMap;
    public final ConferenceSdkManagerImpl this$0;

    public SubscribeVideoStreamAction(ConferenceSdkManagerImpl conferenceSdkManagerImpl,
                                      Map map,
                                      Continuation continuation) {

        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.$videoSubscribeMap = map;
        this.this$0= conferenceSdkManagerImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        // The new instance shares this one's manager and map object; the value argument is
        // ignored.
        return new SubscribeVideoStreamAction(
                this.this$0,this.$videoSubscribeMap,continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The first argument is cast to CoroutineScope but not used; the map always comes from the field.
        return ( (SubscribeVideoStreamAction) create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, it is rethrown here, before any engine call is
        // made.
        ResultKt.throwOnFailure(result);
        // Runs on a thread of whatever dispatcher launched it; in the manager that is the IO
        // dispatcher.
        this.this$0.jmClient.subScribeVideoStream(this.$videoSubscribeMap);
        return Unit.INSTANCE;
    }
}
