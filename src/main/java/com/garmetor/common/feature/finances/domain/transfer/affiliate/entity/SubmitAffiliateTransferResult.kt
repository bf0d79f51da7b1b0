/*
 * Wraps TransferResultData as a FormSubmitResult, so it can stand wherever a FormSubmitResult is
 * expected, such as submitForm's return.
 */
package com.garmetor.common.feature.finances.domain.transfer.affiliate.entity

import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data class SubmitAffiliateTransferResult(
    val transferResultData: TransferResultData,
) : FormSubmitResult
