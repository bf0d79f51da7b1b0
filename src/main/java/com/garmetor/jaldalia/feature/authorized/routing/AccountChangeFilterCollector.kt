/*
 * Sits between an upstream of account pairs and a downstream collector, emitting a pair only when
 * its two accounts carry different ids and dropping pairs that keep the same account.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.account.domain.entity.Account
import kotlinx.coroutines.flow.FlowCollector

internal class AccountChangeFilterCollector<T : Pair<Account, Account>>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The pair's first element binds to new and the second to old.
    val (new, old) = value
    // Only pairs whose account ids differ are passed on
    if (new.id != old.id) {
      collector.emit(value)
    }
  }
}
