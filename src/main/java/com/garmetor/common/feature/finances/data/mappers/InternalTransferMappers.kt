/*
 * Converts internal-transfer responses into domain values: the request response becomes a form,
 * the info response becomes an InternalTransferInfo, and the submit response becomes a result. The
 * functions share no state, so they can be called in any order.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.feature.finances.data.entity.GetInternalTransferInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetInternalTransferRequestResponse
import com.garmetor.common.feature.finances.data.entity.PostInternalTransferRequestResponse
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.InternalTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.SubmitInternalTransferResult
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel
import com.garmetor.common.feature.form.domain.entity.Form

fun GetInternalTransferRequestResponse.toDomainModel(): Form =
    mapDomainFormModel(form = form)

fun GetInternalTransferInfoResponse.toDomainModel() =
    InternalTransferInfo(
        accountCurrency = result.accountCurrency,
        commission = result.commission,
        totalAmount = result.totalAmount,
    )

/**
 * The response body is never read, so the result carries only the transferResultData the caller
 * passes in.
 */
fun PostInternalTransferRequestResponse.toDomainModel(transferResultData: TransferResultData) =
    SubmitInternalTransferResult(transferResultData)
