/*
 * Immutable screen state that holds a Withdrawal list, empty by default, plus methods and the
 * selected type, both null until set, and a refreshing flag that starts false.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.method

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods

@Immutable
data class ViewState(
  val wallets: List<Withdrawal> = emptyList(),
  val methods: WithdrawalMethods? = null,
  val selectedMethodType: WithdrawalMethods.Type? = null,
  val refreshing: Boolean = false,
)
