/*
 * Reflective property reference to ViewIntents.selectStatisticsTab, identified by name and by a
 * getter returning UiIntentFactory1.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectStatisticsTabReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "selectStatisticsTab",
    "getSelectStatisticsTab()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {

    /**
     * Reads selectStatisticsTab directly; the cast fails for any receiver that is not ViewIntents.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).selectStatisticsTab
    }
}
