/*
 * Builds a new ViewState through copy, passing only the given History as history.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.domain.entity.History

internal suspend inline fun ViewState.withHistoryState(
    history: History
): ViewState = copy(history = history)
