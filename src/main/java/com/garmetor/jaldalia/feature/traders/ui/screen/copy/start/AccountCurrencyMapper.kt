/*
 * Maps an account to its currency by returning the account's own currency property.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal data object AccountCurrencyMapper {

    suspend operator fun invoke(account: Account): Currency = account.currency
}
