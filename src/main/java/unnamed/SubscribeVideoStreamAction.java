package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import bf.o_2;
import ff.e;
import gf.a_2;
import hf.i_2;

import t8.b0_2;

import app.coroutines.c0_2;

/**
 * Coroutine body built by ConferenceSdkManagerImpl.subScribeVideoStream. It completes in one pass
 * with no suspension point.
 */
public final class SubscribeVideoStreamAction extends i_2 implements Function2 {

    public final Map $videoSubscribeMap;
    public final ConferenceSdkManagerImpl this$0;

    public SubscribeVideoStreamAction(ConferenceSdkManagerImpl conferenceSdkManagerImpl,
                                      Map map,
                                      e continuation) {

        super(2, continuation);
        this.$videoSubscribeMap = map;
        this.this$0= conferenceSdkManagerImpl;
    }

    @Override
    public final e create(Object obj, e continuation) {

        SubscribeVideoStreamAction subscribeVideoStreamAction = new SubscribeVideoStreamAction(
                this.this$0,this.$videoSubscribeMap,continuation);

        return subscribeVideoStreamAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to c0_2 but not used; the map always comes from the field.
        return ( (SubscribeVideoStreamAction) create((c0_2)obj, (e)obj2)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b0_2.L(obj);
        this.this$0.jmClient.subScribeVideoStream(this.$videoSubscribeMap);
        return o_2.a;
    }
}
