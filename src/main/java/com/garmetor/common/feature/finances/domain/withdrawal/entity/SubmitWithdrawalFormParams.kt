/*
 * Holds a withdrawal form submission's inputs; purse alone may be null, alongside a Form.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

import com.garmetor.common.feature.form.domain.entity.Form

data class SubmitWithdrawalFormParams(
    val method: String,
    val purse: String?,
    val inPaymentCurrency: InPaymentCurrency,
    val form: Form
)
