/*
 * Turns a failure while loading traders into an error traders block, using the title and
 * description from the app's UI error mapping and leaving the rest of the state unchanged.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.core.ui.mapper.toAppUiError

internal object TradersErrorTransition {

    fun transform(state: ViewState, e: Throwable): ViewState {
        val uiError = e.toAppUiError({})
        val content = uiError.message
        return state.copy(
            tradersBlock = TradersBlock.Error(title = content.title, message = content.description),
        )
    }
}
