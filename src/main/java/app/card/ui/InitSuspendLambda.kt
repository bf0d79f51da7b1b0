/*
 * Runs owner.shareLauncher.load as a coroutine body. invoke builds a fresh instance with the same
 * id through create and starts it with Unit. Both id branches in invokeSuspend do the same work,
 * so id 0 and any other id behave alike. label moves from 0 to 1 before load is called, so a
 * resumed instance goes straight to returning Unit.
 */
package app.card.ui

/**
 * Suspend lambda of [CardScreenViewModel] that runs the share launcher load;
 * [id] tells the two merged lambdas apart.
 */
class InitSuspendLambda(
    @JvmField val id: Int,
    @JvmField val owner: CardScreenViewModel,
    completion: v70.a_2?,
) : x70.i_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Any id other than 0 produces an instance with id 1. The value argument is ignored, so the
     * new instance takes no input beyond owner and completion.
     */
    override fun create(value: Any?, completion: v70.a_2): v70.a_2 =
        when (id) {
            0 -> InitSuspendLambda(0, owner, completion)
            else -> InitSuspendLambda(1, owner, completion)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as v70.a_2
        return when (id) {
            0 -> (create(p1, completion) as InitSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1, completion) as InitSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (id) {
            0 -> {
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    val shareLauncher = owner.shareLauncher
                    label = 1
                    // COROUTINE_SUSPENDED is handed up so the caller waits. Any other result from
                    // load means it finished inline, and the body returns Unit.
                    if (shareLauncher.load(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    val shareLauncher = owner.shareLauncher
                    label = 1
                    if (shareLauncher.load(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
