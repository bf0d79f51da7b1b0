/*
 * Exposes ViewIntents.contactSupport as a property reference that reads the value from a given
 * receiver.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlin.jvm.internal.PropertyReference1Impl

internal object ContactSupportReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "contactSupport",
    "getContactSupport()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {
    /**
     * Throws on a receiver that isn't ViewIntents.
     */
    override fun get(receiver: Any?): Any? = (receiver as ViewIntents).contactSupport
}
