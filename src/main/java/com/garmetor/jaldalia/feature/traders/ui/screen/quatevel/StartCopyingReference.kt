/*
 * Reflective property reference to ViewIntents.startCopying, identified by name and by a getter
 * returning UiIntentFactory1.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object StartCopyingReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "startCopying",
    "getStartCopying()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {

    /**
     * Casts the receiver to ViewIntents, so any other receiver, or null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).startCopying
    }
}
