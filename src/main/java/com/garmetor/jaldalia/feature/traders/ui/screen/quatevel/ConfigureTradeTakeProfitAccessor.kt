/*
 * Exposes the configureTradeTakeProfit member of a ViewIntents through indexing syntax.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

object ConfigureTradeTakeProfitAccessor {
    operator fun get(
        context: ViewIntents,
    ) = context.configureTradeTakeProfit
}
