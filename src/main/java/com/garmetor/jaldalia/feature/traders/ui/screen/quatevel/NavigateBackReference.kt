/*
 * Reflective property reference to ViewIntents.navigateBack, identified by name and by a getter
 * returning UiIntentFactory0.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object NavigateBackReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "navigateBack",
    "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {

    /**
     * Casts the receiver to ViewIntents, so any other receiver, or null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).navigateBack
    }
}
