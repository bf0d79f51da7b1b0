/*
 * Property reference to ViewIntents.closeTradeSheet, typed UiIntentFactory0 by the getter
 * signature passed to the superclass; get returns it from the cast receiver.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import kotlin.jvm.internal.PropertyReference1Impl

internal object CloseTradeSheetReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "closeTradeSheet",
    "getCloseTradeSheet()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ViewIntents).closeTradeSheet
}
