/*
 * A property reference to ViewIntents.showHoldInformer, identified by property name and getter
 * signature.
 */
package com.garmetor.common.feature.finances.ui.root

import kotlin.jvm.internal.PropertyReference1Impl

private object ShowHoldInformerReference :
    PropertyReference1Impl(ViewIntents::class.java, "showHoldInformer", "getShowHoldInformer()Lru/evlarex/mvi/UiIntentFactory0;", 0) {

    /**
     * Throws if the receiver is null or is not a ViewIntents.
     */
    public override fun get(receiver: Any?): Any {
        return (receiver as ViewIntents).showHoldInformer
    }
}
