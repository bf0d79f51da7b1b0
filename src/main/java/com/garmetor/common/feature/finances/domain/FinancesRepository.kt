/*
 * Provides the finance data the models read. The account and balance come out as flows that
 * fetchAccount fills for a given affiliate user, while hold data is returned directly from
 * suspending calls.
 */
package com.garmetor.common.feature.finances.domain

import com.garmetor.common.domain.entity.AffiliateUser
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.feature.finances.domain.entity.Account
import com.garmetor.common.feature.finances.domain.entity.AmountOnHold
import com.garmetor.common.feature.finances.domain.entity.HoldInformation
import com.garmetor.core.domain.entity.CacheStrategy
import kotlinx.coroutines.flow.Flow

interface FinancesRepository {

  val balance: Flow<Balance>

  /**
   * Can be null; FinancesModel waits past nulls with filterNotNull.
   */
  val account: Flow<Account?>

  suspend fun fetchAccount(
    user: AffiliateUser,
    cacheStrategy: CacheStrategy,
  )

  suspend fun getAmountOnHold(): AmountOnHold

  suspend fun getHoldInformation(): HoldInformation

  suspend fun clearAccountFunds()
}
