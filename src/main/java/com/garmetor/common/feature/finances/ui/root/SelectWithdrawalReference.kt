/*
 * A property reference to ViewIntents.selectWithdrawal, identified by property name and getter
 * signature.
 */
package com.garmetor.common.feature.finances.ui.root

import kotlin.jvm.internal.PropertyReference1Impl

private object SelectWithdrawalReference :
    PropertyReference1Impl(ViewIntents::class.java, "selectWithdrawal", "getSelectWithdrawal()Lru/evlarex/mvi/UiIntentFactory1;", 0) {

    /**
     * Throws if the receiver is null or is not a ViewIntents.
     */
    public override fun get(receiver: Any?): Any {
        return (receiver as ViewIntents).selectWithdrawal
    }
}
