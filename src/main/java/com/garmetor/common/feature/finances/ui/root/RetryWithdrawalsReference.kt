/*
 * A property reference to ViewIntents.retryWithdrawals, identified by property name and getter
 * signature.
 */
package com.garmetor.common.feature.finances.ui.root

import kotlin.jvm.internal.PropertyReference1Impl

private object RetryWithdrawalsReference : PropertyReference1Impl(ViewIntents::class.java, "retryWithdrawals", "getRetryWithdrawals()Lru/evlarex/mvi/UiIntentFactory0;", 0) {
    /**
     * Throws if the receiver is null or is not a ViewIntents.
     */
    public override fun get(receiver: Any?): Any {
        return (receiver as ViewIntents).retryWithdrawals
    }
}
