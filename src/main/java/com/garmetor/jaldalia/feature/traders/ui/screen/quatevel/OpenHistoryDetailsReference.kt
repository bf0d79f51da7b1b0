/*
 * Reflective property reference to ViewIntents.openHistoryDetails, identified by name and by a
 * getter returning UiIntentFactory1.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object OpenHistoryDetailsReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "openHistoryDetails",
    "getOpenHistoryDetails()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {

    /**
     * Returns the receiver's openHistoryDetails; the cast throws for a null receiver or one of
     * another type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).openHistoryDetails
    }
}
