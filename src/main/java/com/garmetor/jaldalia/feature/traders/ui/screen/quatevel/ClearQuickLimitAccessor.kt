/*
 * Exposes the clearQuickLimit member of a ViewIntents through indexing syntax.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

object ClearQuickLimitAccessor {
    operator fun get(
        context: ViewIntents,
    ) = context.clearQuickLimit
}
