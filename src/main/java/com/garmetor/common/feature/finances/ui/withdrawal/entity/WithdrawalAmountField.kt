/*
 * Immutable Compose model that pairs the amount input for the sending account and its optional
 * currency with the amount input for the receiving side and its optional currency selector.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector

@Immutable
data class WithdrawalAmountField(
  val withdrawFromAccountAmountField: Input,
  val withdrawFromAccountCurrency: String?,
  val amountToReceiveAmountField: Input,
  val amountToReceiveCurrencyField: Selector?,
)
