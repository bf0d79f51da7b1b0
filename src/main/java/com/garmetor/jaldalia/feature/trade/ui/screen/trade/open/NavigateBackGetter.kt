/*
 * Reads the navigate back intent from the given view intents.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

private object NavigateBackGetter {
    fun get(it: ViewIntents) = it.navigateBack
}
