/*
 * Exposes the changeTradeLimit factory of ViewIntents as a property reference; get throws unless
 * the receiver is a ViewIntents.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import kotlin.jvm.internal.PropertyReference1Impl

object ChangeTradeLimitPropertyAgain : PropertyReference1Impl(
    ViewIntents::class.java,
    "changeTradeLimit",
    "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as ViewIntents).changeTradeLimit
    }
}
