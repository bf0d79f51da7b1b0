/*
 * Reflective property reference to ViewIntents.selectTab, identified by name and by a getter
 * returning UiIntentFactory1.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectTabReference : PropertyReference1Impl(
    ViewIntents::class.java,
    "selectTab",
    "getSelectTab()Lru/evlarex/mvi/UiIntentFactory1;",
    0,
) {

    /**
     * The unchecked cast makes a null or foreign receiver throw instead of returning null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewIntents).selectTab
    }
}
