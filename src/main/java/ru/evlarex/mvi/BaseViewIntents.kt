/*
 * Base class whose intent factories all push into one shared relay, exposed to the module as a
 * single stream.
 */
package ru.evlarex.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

public open class BaseViewIntents {

    /**
     * Up to five intents buffer past a slow collector.
     */
    private val intentRelay = MutableSharedFlow<UiIntent>(extraBufferCapacity = 5)

    internal val stream: Flow<UiIntent> = intentRelay

    /**
     * Default names come from the clock, so two intents made in the same millisecond get equal
     * names.
     */
    public fun intent(name: String = "name-${System.currentTimeMillis()}"): UiIntentFactory0 =
        UiIntentFactory0(name, intentRelay)

    public fun <T> intent(name: String = "name-${System.currentTimeMillis()}"): UiIntentFactory1<T> =
        UiIntentFactory1(name, intentRelay)

}
