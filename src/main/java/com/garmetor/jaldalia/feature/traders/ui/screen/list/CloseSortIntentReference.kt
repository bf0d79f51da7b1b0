/*
 * Picks the closeSort intent factory out of a given ViewIntents instance.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import ru.evlarex.mvi.UiIntentFactory0

private object CloseSortIntentReference :
    Function1<ViewIntents, UiIntentFactory0> {

    override fun invoke(receiver: ViewIntents) = receiver.closeSort
}
