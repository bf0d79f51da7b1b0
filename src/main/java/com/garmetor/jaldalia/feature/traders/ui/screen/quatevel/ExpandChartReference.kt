/*
 * Reflective property reference to ViewIntents.expandChart, identified by name and by a getter
 * returning UiIntentFactory0.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object ExpandChartReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "expandChart",
    "getExpandChart()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {

    /**
     * Reads expandChart directly; the cast fails for any receiver that is not ViewIntents.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).expandChart
    }
}
