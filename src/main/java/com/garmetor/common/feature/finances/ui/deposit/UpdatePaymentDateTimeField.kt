/*
 * Suspending ViewState reducer that returns a copy whose paymentDateTimeField is set to the
 * argument, possibly null.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.ui.deposit.entity.PaymentDateTimeField

private val UpdatePaymentDateTimeField: suspend ViewState.(PaymentDateTimeField?) -> ViewState =
    { copy(paymentDateTimeField = it) }
