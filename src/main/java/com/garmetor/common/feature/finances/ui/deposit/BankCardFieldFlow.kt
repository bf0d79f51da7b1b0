/*
 * Combines four form-field flows, rebuilding a BankCardField from each source's latest value
 * whenever any source emits, or emitting null while any of the four is not an Input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.BankCardField
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

private class BankCardFieldFlow(private val flows: Array<Flow<FormField>>) : Flow<BankCardField?> {

  /**
   * No transform runs until every flow has emitted at least once, and the array holds each flow's
   * latest value.
   */
  override suspend fun collect(collector: FlowCollector<BankCardField?>) = collector.combineInternal(
    flows,
    arrayFactory = { arrayOfNulls<FormField>(flows.size) },
  ) {
    // Positions are fixed as number, month, year, cvc, so flows needs at least four entries.
    val number = it[0]
    val month = it[1]
    val year = it[2]
    val cvc = it[3]

    // Emits null unless all four fields are inputs
    val bankCard =
      if (number is Input && month is Input && year is Input && cvc is Input)
        BankCardField(number, year, cvc, month)
      else
        null

    emit(bankCard)
  }
}
