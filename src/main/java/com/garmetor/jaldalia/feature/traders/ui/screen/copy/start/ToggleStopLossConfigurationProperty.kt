/*
 * Exposes the parameterless toggleStopLossConfiguration factory of ViewIntents as a property
 * reference; get throws unless the receiver is a ViewIntents.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import kotlin.jvm.internal.PropertyReference1Impl

object ToggleStopLossConfigurationProperty : PropertyReference1Impl(
    ViewIntents::class.java,
    "toggleStopLossConfiguration",
    "getToggleStopLossConfiguration()Lru/evlarex/mvi/UiIntentFactory0;",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as ViewIntents).toggleStopLossConfiguration
    }
}
