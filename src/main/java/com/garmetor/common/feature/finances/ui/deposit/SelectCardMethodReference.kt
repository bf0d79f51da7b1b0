/*
 * Exposes ViewIntents.selectCardMethod as a property reference whose getter signature names
 * UiIntentFactory1 as the type.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectCardMethodReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "selectCardMethod",
    "getSelectCardMethod()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {
    /**
     * Throws when the receiver is not a ViewIntents.
     */
    override fun get(receiver: Any?): Any? = (receiver as ViewIntents).selectCardMethod
}
