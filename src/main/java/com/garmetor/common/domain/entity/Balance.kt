/*
 * Snapshot of one account's money figures; profit and profit percent are bare BigDecimal values
 * with no currency, unlike the Money fields.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import java.math.BigDecimal

@Immutable
data class Balance(
    val accountId: AccountId,
    val total: Money,
    val invested: Money,
    val available: Money,
    val profit: BigDecimal,
    val profitPercent: BigDecimal,
    val creditBalance: Money
)
