/*
 * A property reference to ViewIntents.handleAction, identified by property name and getter
 * signature.
 */
package com.garmetor.common.feature.finances.ui.root

import kotlin.jvm.internal.PropertyReference1Impl

private object HandleActionReference : PropertyReference1Impl(ViewIntents::class.java, "handleAction", "getHandleAction()Lru/evlarex/mvi/UiIntentFactory1;", 0) {

    /**
     * Throws if the receiver is null or is not a ViewIntents.
     */
    override fun get(receiver: Any?): Any {
        return (receiver as ViewIntents).handleAction
    }
}
