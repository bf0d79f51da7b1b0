/*
 * Immutable account record holding a number, a Money amount, a boolean mode flag and one of six
 * kinds.
 */
package com.garmetor.common.feature.finances.domain.entity

import com.garmetor.common.domain.entity.money.Money

data class Account(
    val number: String,
    val amount: Money,
    val mode: Boolean,
    val kind: Kind,
) {

    enum class Kind {
        Trade, Copyright, Contest, Social, CQF, Dormant
    }

}
