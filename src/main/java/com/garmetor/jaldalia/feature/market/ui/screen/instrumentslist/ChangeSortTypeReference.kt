/*
 * Property reference to ViewIntents.changeSortType, whose getter returns a UiIntentFactory1; a
 * receiver that is not ViewIntents fails the cast in get.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import kotlin.jvm.internal.PropertyReference1Impl

internal object ChangeSortTypeReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "changeSortType",
    "getChangeSortType()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {
    override fun get(receiver: Any?): Any? =
        (receiver as ViewIntents).changeSortType
}
