/*
 * Reflective property reference to ViewIntents.openChat, identified by name and by a getter
 * returning UiIntentFactory0.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object OpenChatReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "openChat",
    "getOpenChat()Lru/evlarex/mvi/UiIntentFactory0;",
    0,
) {

    /**
     * The unchecked cast makes a null or foreign receiver throw instead of returning null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).openChat
    }
}
