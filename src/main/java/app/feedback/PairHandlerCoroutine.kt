/*
 * Runs a two-step suspend block over a Pair. It first applies the pair's second element, a
 * CabinetLimits, through LimitsViewModel.applyLimits. Then, depending on variant, it calls
 * service.refresh for variant 0, or runs a BankDataSuspendLambda through the service's request
 * executor, with 11 for variant 1 and 7 for any other variant. state records the resume point: 0
 * before the first step, 1 while applyLimits is pending and 2 while the second call is pending.
 * data holds the pair only until the first step reads it.
 */
package app.feedback

import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class PairHandlerCoroutine(
    public val owner: LimitsViewModel,
    completion: Continuation<*>?,
    public val service: app.banking.BankRepository,
    public val variant: Int,
) : x70.i_2(2, completion), Function2<Any?, Any?, Any?> {
    public var state: Int = 0
    public var data: Any? = null

    /**
     * Every copy keeps owner and service, and any variant other than 0 or 1 becomes 2, which takes
     * the same path in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant) {
            0 -> {
                val coroutine = PairHandlerCoroutine(owner, completion, service, 0)
                coroutine.data = value
                return coroutine
            }
            1 -> {
                val coroutine = PairHandlerCoroutine(owner, completion, service, 1)
                coroutine.data = value
                return coroutine
            }
            else -> {
                val coroutine = PairHandlerCoroutine(owner, completion, service, 2)
                coroutine.data = value
                return coroutine
            }
        }
    }

    /**
     * Each call builds a fresh instance through create and starts it, so invoke never advances
     * this instance's own state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pair = p1 as Pair<*, *>
        val completion = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(pair, completion) as PairHandlerCoroutine).invokeSuspend(Unit)
            1 -> (create(pair, completion) as PairHandlerCoroutine).invokeSuspend(Unit)
            else -> (create(pair, completion) as PairHandlerCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pair = this.data as Pair<*, *>?
        val suspended = COROUTINE_SUSPENDED
        val label = state
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    // Any label other than 0, 1 or 2 means the block was resumed without being
                    // started.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                r70.p_2.a(result)
                // Resuming at label 2 means the second call has finished, so the block ends.
                return Unit
            }
            r70.p_2.a(result)
        } else {
            r70.p_2.a(result)
            val second = pair!!.second as app.trading.model.CabinetLimits
            // data is cleared and state is set to 1 before applyLimits is called. A later resume
            // therefore skips the first step, and the pair is not kept while the block is
            // suspended.
            this.data = null
            state = 1
            if (LimitsViewModel.applyLimits(owner, second, this) === suspended) {
                return suspended
            }
        }
        this.data = null
        state = 2
        when (variant) {
            0 -> {
                if (service.refresh(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                val executor = service.executor
                val outcome = (executor as requests.RequestExecutor).execute(app.banking.BankDataSuspendLambda(2, null, 11), this)
                // This is the same as comparing outcome with COROUTINE_SUSPENDED; any finished
                // value is discarded.
                if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                    return suspended
                }
            }
            else -> {
                val executor = service.executor
                val outcome = (executor as requests.RequestExecutor).execute(app.banking.BankDataSuspendLambda(2, null, 7), this)
                if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
