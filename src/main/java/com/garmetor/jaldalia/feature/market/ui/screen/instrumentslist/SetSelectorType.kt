/*
 * Returns a ViewState copy that stores the given selector type and sets showSelector to true.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.market.ui.screen.main.SelectorType

internal suspend fun ViewState.setSelectorType(selectorType: SelectorType): ViewState =
    copy(showSelector = true, selectorType = selectorType)
