/*
 * Reflective property reference to ViewIntents.closeTrade, identified by name and by a getter
 * returning UiIntentFactory1.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object CloseTradeReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "closeTrade",
    "getCloseTrade()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {

    /**
     * The unchecked cast makes a null or foreign receiver throw instead of returning null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).closeTrade
    }
}
