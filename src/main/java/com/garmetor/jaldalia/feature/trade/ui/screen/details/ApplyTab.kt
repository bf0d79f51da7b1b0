/*
 * Reducer that copies the view state with the given tab selected.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

internal val applyTab: suspend (ViewState, ViewState.Tab) -> ViewState =
    { m, t -> m.copy(selectedTab = t) }
