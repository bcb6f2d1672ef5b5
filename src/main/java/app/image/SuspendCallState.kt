/*
 * Holds the state of a suspended SortOptionClickListener.execute call in its fields. On resume,
 * invokeSuspend re-enters execute with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import app.request.RequestConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendCallState(val parent: SortOptionClickListener, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var owner: SortOptionClickListener? = null
    var request: RequestConfig? = null
    var state: Any? = null
    var cache: Any? = null
    var first: Ref.ObjectRef<Any?>? = null
    var second: Ref.ObjectRef<Any?>? = null
    var third: Ref.ObjectRef<Any?>? = null
    var fourth: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var resumeLabel = 0

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        // OR with Int.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001 while
        // the lower bits stay readable.
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return SortOptionClickListener.execute(
            parent, null, null, null, null, this
        )
    }
}
