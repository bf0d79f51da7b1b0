/*
 * Maps a balance to its credit part, returning the creditBalance money value as is.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Money

internal class CreditBalanceMapper : suspend (Balance) -> Money {

    override suspend operator fun invoke(balance: Balance): Money = balance.creditBalance
}
