/*
 * Continuation frame holding an iterator, the last result and a resume label for
 * LazyKt.yieldAllFrom.
 */
package app.coroutines;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import coroutinesupport.LazyKt;

public final class IteratorContinuation extends ContinuationImpl
{
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation continuation)
    {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters yieldAllFrom
        // with this frame and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return LazyKt.yieldAllFrom(null, this);
    }
}
