/*
 * An immutable bundle pairing a state class with a payload flow, a suspending transition and an
 * optional four-argument action.
 */
package app.transitions

import functions.QuadFunction
import streams.Flow
import app.trading.SwitchingSuspendLambda

import kotlin.reflect.KClass

data class TransitionConfig(
    val stateClass: KClass<*>,
    val payloadSource: Flow,
    val transition: SwitchingSuspendLambda,
    val action: QuadFunction<Any?, Any?, Any?, Any?>?,
)
