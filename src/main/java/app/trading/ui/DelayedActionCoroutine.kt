/*
 * Runs as a resumable state machine: the first call converts config.a to Int and then to Float and
 * passes it, with source and this, to e1.v1_2.d. If that call suspends, the later resume finishes
 * with Unit.
 */
package app.trading.ui

class DelayedActionCoroutine(
    val source: c1.v1_2,
    val config: k4.l,
    completion: v70.a_2<Any?>?,
    val variant: Int
) : x70.i_2(2, completion), Function2<gb0.b0_2, v70.a_2<Unit>, Any?> {

    var stage: Int = 0

    override fun create(value: Any?, completion: v70.a_2<*>): v70.a_2<Unit> =
        DelayedActionCoroutine(source, config, completion as v70.a_2<Any?>?, variant) as v70.a_2<Unit>

    override fun invoke(scope: gb0.b0_2, completion: v70.a_2<Unit>): Any? =
        (create(scope, completion) as DelayedActionCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = w70.a_2.COROUTINE_SUSPENDED

        when (stage) {
            0 -> {
                r70.p_2.a(result)
                val durationMs = config.a.toInt().toFloat()
                // stage is set before the call so that a resume lands in branch 1; any other stage
                // throws.
                stage = 1
                if (e1.v1_2.d(source, durationMs, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                r70.p_2.a(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
