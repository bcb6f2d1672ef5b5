/*
 * Continuation holding the locals of a suspended JsonParser.parse call across suspension. On
 * resume it records the delivered value and calls parse again with only this object.
 */
package app.anim;

import app.coroutines.JsonParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Object value;
    public String tag;
    public String key;
    public Object owner;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // flags the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Every other argument is null, with this object passed as the continuation.
        return JsonParser.parse(null, null, null, null, null, null, this);
    }
}
