/*
 * Picks the selectSort intent factory, which carries a Sort argument, out of a given ViewIntents
 * instance.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

import ru.evlarex.mvi.UiIntentFactory1

private object SelectSortIntentReference :
    Function1<ViewIntents, UiIntentFactory1<Sort>> {

    override fun invoke(receiver: ViewIntents) = receiver.selectSort
}
