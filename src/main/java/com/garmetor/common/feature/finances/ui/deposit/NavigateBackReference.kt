/*
 * Exposes ViewIntents.navigateBack as a property reference that reads the value from a given
 * receiver.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlin.jvm.internal.PropertyReference1Impl

internal object NavigateBackReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "navigateBack",
    "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {
    /**
     * Receivers other than ViewIntents fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as ViewIntents).navigateBack
}
