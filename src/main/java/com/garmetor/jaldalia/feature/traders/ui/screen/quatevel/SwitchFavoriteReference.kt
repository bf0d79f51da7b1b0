/*
 * Reflective property reference to ViewIntents.switchFavorite, identified by name and by a getter
 * returning UiIntentFactory0.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object SwitchFavoriteReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "switchFavorite",
    "getSwitchFavorite()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {

    /**
     * Returns the receiver's switchFavorite; the cast throws for a null receiver or one of another
     * type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).switchFavorite
    }
}
