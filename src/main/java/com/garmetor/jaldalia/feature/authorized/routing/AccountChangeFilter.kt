/*
 * Wraps a flow of account pairs so that collecting it routes each pair through
 * AccountChangeFilterCollector before anything reaches the caller's collector.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.account.domain.entity.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountChangeFilter(
  private val upstream: Flow<Pair<Account, Account>>
) : Flow<Pair<Account, Account>> {
  override suspend fun collect(collector: FlowCollector<Pair<Account, Account>>) {
    upstream.collect(AccountChangeFilterCollector(collector))
  }
}
