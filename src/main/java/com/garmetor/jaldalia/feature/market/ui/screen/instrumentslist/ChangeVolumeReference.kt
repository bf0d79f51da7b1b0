/*
 * Exposes ViewIntents.changeVolume as a property reference object; get reads that UiIntentFactory1
 * from the ViewIntents instance it is handed.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import kotlin.jvm.internal.PropertyReference1Impl

internal object ChangeVolumeReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "changeVolume",
    "getChangeVolume()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ViewIntents).changeVolume
}
