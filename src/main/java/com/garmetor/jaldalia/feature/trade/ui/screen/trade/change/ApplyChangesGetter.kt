/*
 * Reads the applyChanges member from a ViewIntents instance and returns it unchanged.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

object ApplyChangesGetter {
    operator fun invoke(intents: ViewIntents) = intents.applyChanges
}
