/*
 * Runs a suspend block over a Triple that checks its first component and reads the current limits.
 * Variant 0 casts the first two components to Double and every other variant casts them to Int,
 * with a Boolean third. A null first component returns Unit at once; otherwise the limits are read
 * from owner.uiState as LimitsState. Every path returns Unit, and the shown steps never suspend.
 */
package app.feedback

import kotlin.Triple
import kotlin.coroutines.Continuation

public class TripleCheckCoroutine(
    public val variant: Int,
    public val owner: LimitsViewModel,
    completion: Continuation<*>?,
) : x70.i_2(2, completion), Function2<Any?, Any?, Any?> {
    public var state: Int = 0
    public var data: Any? = null

    /**
     * Copies keep owner and carry the argument in data, and every variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant) {
            0 -> {
                val coroutine = TripleCheckCoroutine(0, owner, completion)
                coroutine.data = value
                return coroutine
            }
            else -> {
                val coroutine = TripleCheckCoroutine(1, owner, completion)
                coroutine.data = value
                return coroutine
            }
        }
    }

    /**
     * Each call creates a fresh instance and runs it at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val triple = p1 as Triple<*, *, *>
        val completion = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(triple, completion) as TripleCheckCoroutine).invokeSuspend(Unit)
            else -> (create(triple, completion) as TripleCheckCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val triple = this.data as Triple<*, *, *>?
                val label = this.state
                if (label != 0) {
                    // Labels 1 and 2 go straight to the Unit return, and any other nonzero label
                    // throws.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    // The !! throws if data is null, as it is on an instance that create did not
                    // produce.
                    val first = triple!!.first as Double?
                    val second = triple.second as Double?
                    triple.third as Boolean
                    if (first == null) {
                        return Unit
                    }
                    // The cast throws ClassCastException if uiState holds any type other than
                    // LimitsState.
                    val limits = (owner.uiState.value as LimitsState).limits
                }
                return Unit
            }
            else -> {
                // This takes the same steps as variant 0, with Int components.
                val triple = this.data as Triple<*, *, *>?
                val label = this.state
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    val first = triple!!.first as Int?
                    val second = triple.second as Int?
                    triple.third as Boolean
                    if (first == null) {
                        return Unit
                    }
                    val limits = (owner.uiState.value as LimitsState).limits
                }
                return Unit
            }
        }
    }
}
