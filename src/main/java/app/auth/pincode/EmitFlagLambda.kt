/*
 * Emits whether selector is nonzero into host.stateFlow, so selector 1 emits true.
 */
package app.auth.pincode

import app.coroutine.state.b0_2

class EmitFlagLambda(private val selector: Int, private val host: PinViewModel) : suspend (b0_2) -> Unit {

    override suspend fun invoke(scope: b0_2)
        = host.stateFlow.emit(selector != 0)
}
