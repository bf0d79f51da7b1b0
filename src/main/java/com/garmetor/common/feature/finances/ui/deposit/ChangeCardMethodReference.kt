/*
 * Exposes ViewIntents.changeCardMethod as a property reference that reads the value from a given
 * receiver.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlin.jvm.internal.PropertyReference1Impl

internal object ChangeCardMethodReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "changeCardMethod",
    "getChangeCardMethod()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {
    /**
     * Any receiver that is not a ViewIntents fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as ViewIntents).changeCardMethod
}
