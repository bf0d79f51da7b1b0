/*
 * Lets ViewIntents.changeSortPeriod be read as a property reference; get casts the receiver to
 * ViewIntents and returns its UiIntentFactory1.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import kotlin.jvm.internal.PropertyReference1Impl

internal object ChangeSortPeriodReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "changeSortPeriod",
    "getChangeSortPeriod()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ViewIntents).changeSortPeriod
}
