/*
 * Holds one participant's standing as an immutable value: trading figures, equity and balance as
 * Money, and nullable avatar and prize fields.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class Participant(
    val nickname: String,
    val accountNumber: AccountNumber,
    val profit: Double,
    val risk: Long,
    val leverage: Long,
    val equity: Money,
    val balance: Money,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val prize: Money?,
) {
    /**
     * Wraps the Long account number in its own type so it cannot be swapped with risk or leverage.
     */
    @Immutable
    @JvmInline
    value class AccountNumber(val value: Long)
}
