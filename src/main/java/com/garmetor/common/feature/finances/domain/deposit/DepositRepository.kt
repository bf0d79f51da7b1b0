/*
 * Declares the data operations the deposit model depends on: reading and submitting the deposit
 * form, loading deposit methods, demo deposits, payment results and deposit info. Methods come
 * through a flow that fetchMethods refreshes, so callers fetch first and then read the flow.
 */
package com.garmetor.common.feature.finances.domain.deposit

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositForm
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.deposit.entity.GetDepositInfoParams
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResult
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

interface DepositRepository {
  /**
   * Method is optional when reading but required on submit.
   */
  suspend fun readDepositForm(method: String?, targetApp: TargetApp): DepositForm
  suspend fun submitDepositForm(
    method: String,
    cardWalletId: String?,
    form: Form
  ): FormSubmitResult

  /**
   * Emits the current method list, or null when none is known; DepositModel treats null as no
   * methods.
   */
  val methods: Flow<DepositMethods?>
  suspend fun fetchMethods(skipCache: Boolean)

  suspend fun demoAccountDeposit(amount: BigDecimal)
  /**
   * May return null, which DepositModel passes on as a missing payment result.
   */
  suspend fun getPaymentResult(id: PaymentResultId, type: PaymentResultType): PaymentResult?

  suspend fun getDepositInfo(params: GetDepositInfoParams): ReplenishmentInfo
}
