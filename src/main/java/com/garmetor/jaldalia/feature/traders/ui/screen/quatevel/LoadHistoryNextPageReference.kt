/*
 * Reflective property reference to ViewIntents.loadHistoryNextPage, identified by name and by a
 * getter returning UiIntentFactory0.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object LoadHistoryNextPageReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "loadHistoryNextPage",
    "getLoadHistoryNextPage()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {

    /**
     * Returns the receiver's loadHistoryNextPage; the cast throws for a null receiver or one of
     * another type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).loadHistoryNextPage
    }
}
