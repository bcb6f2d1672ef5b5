/*
 * Wraps one SortOptionClickListener.load call in a suspend lambda. On the first run it reads the
 * current element of each Ref.ObjectRef holder and passes these, the other captured values and
 * itself as continuation to load. It returns load's result, or COROUTINE_SUSPENDED. On resume it
 * returns the delivered value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import app.cache.CacheEntry
import app.cache.LoadHandler
import app.request.RequestConfig
import app.request.ResultData
import app.coroutines.ContextHolder
import app.source.SourceState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class InvokeLoadCoroutine(
    val owner: SortOptionClickListener,
    val firstState: Ref.ObjectRef<SourceState>,
    val secondState: Ref.ObjectRef<CacheEntry>,
    val request: RequestConfig,
    val payload: Any?,
    val thirdState: Ref.ObjectRef<ResultData>,
    val handler: LoadHandler,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ContextHolder, Continuation<Unit>, Any?> {

    var label = 0

    /**
     * value is ignored, since this lambda keeps no scope and needs only its captured fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return InvokeLoadCoroutine(owner, firstState, secondState, request, payload, thirdState, handler, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: ContextHolder, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as InvokeLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A resume with label 1 hands back load's result, or rethrows its failure through
            // getOrThrow.
            return data.getOrThrow()
        }
        data.getOrThrow()
        // label is set before calling load, so a resume through this continuation takes the
        // label-1 path.
        label = 1
        val loaded = SortOptionClickListener.load(
            owner,
            firstState.element,
            secondState.element,
            request,
            payload,
            thirdState.element,
            handler,
            this
        )
        if (loaded === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return loaded
    }
}
