/*
 * Exposes ViewIntents.next as a property reference that reads the value from a given receiver.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlin.jvm.internal.PropertyReference1Impl

internal object NextReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "next",
    "getNext()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {
    /**
     * Casts the receiver, so a receiver of another type throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as ViewIntents).next
}
