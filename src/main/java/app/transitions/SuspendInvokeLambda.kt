/*
 * Wraps a three-argument suspending call as a one-argument coroutine lambda whose only input is
 * the continuation. invoke makes a fresh copy bound to that continuation and starts its state
 * machine. In that state machine, label 0 means not started and 1 means the block has been called.
 * Kind 0 reports only completion, as Unit, while kind 1 passes through whatever the block returns
 * or resumes with.
 */
package app.transitions

import continuations.Continuation
import coroutines.SuspendLambda
import functions.QuadFunction
import intrinsics.CoroutineSingletons
import results.ResultUtils
import app.sync.work.SyncRequestContinuation

class SuspendInvokeLambda(
    val block: QuadFunction<Any?, Any?, Any?, Any?>,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    var label = 0

    /**
     * Copies the captured arguments onto a new completion. Kind 0 stays 0, and any other kind
     * becomes 1.
     */
    override fun create(completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> SuspendInvokeLambda(
                block, firstArg, secondArg, thirdArg, completion, 0
            )
            else -> SuspendInvokeLambda(
                block, firstArg, secondArg, thirdArg, completion, 1
            )
        }
    }

    override fun invoke(p1: Any?): Any? {
        // The argument must be a Continuation. Each call runs a new instance, so invoke never
        // advances the label of this one.
        return (create(p1 as Continuation<*>) as SuspendInvokeLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (this.kind) {
            0 -> {
                // On resumption the result is rethrown if it is a failure, and a label other than
                // 0 or 1 throws.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    val cast = block.invoke(firstArg, secondArg, thirdArg, this)
                    // When the block suspends, COROUTINE_SUSPENDED is returned so the caller
                    // waits. Any direct result is replaced by Unit.
                    if (cast == suspended) suspended else Unit
                }
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    // Kind 1 returns the resumed value itself. On the first run it returns the
                    // block's result, or its suspension marker, unchanged.
                    result
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    (block as SyncRequestContinuation).invoke(firstArg, secondArg, thirdArg, this)
                }
            }
        }
    }
}
