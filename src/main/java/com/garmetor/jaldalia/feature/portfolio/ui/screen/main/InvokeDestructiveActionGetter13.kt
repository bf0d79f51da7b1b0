/*
 * Returns the invokeDestructiveAction member of the given ViewIntents unchanged.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

internal object InvokeDestructiveActionGetter13 {
    fun get(intents: ViewIntents) = intents.invokeDestructiveAction
}
