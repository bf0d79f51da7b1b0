/*
 * Converts affiliate-transfer network responses into domain models. The form response goes through
 * the shared form mapper. The info response copies currency, commission and total straight from
 * its nested result, without conversion.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.feature.finances.data.entity.GetAffiliateTransferInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliateTransferRequestResponse
import com.garmetor.common.feature.finances.data.entity.PostAffiliateTransferRequestResponse
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.AffiliateTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.SubmitAffiliateTransferResult
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel
import com.garmetor.common.feature.form.domain.entity.Form

internal fun GetAffiliateTransferRequestResponse.toDomainModel(): Form {
    return mapDomainFormModel(form = form)
}

internal fun GetAffiliateTransferInfoResponse.toDomainModel(): AffiliateTransferInfo {
    return AffiliateTransferInfo(
        accountCurrency = result.accountCurrency,
        commission = result.commission,
        totalAmount = result.totalAmount
    )
}

/**
 * Reads nothing from the response itself. The caller supplies the TransferResultData, which
 * becomes the whole result, so the receiver type only selects this overload.
 */
internal fun PostAffiliateTransferRequestResponse.toDomainModel(
    transferResultData: TransferResultData
): SubmitAffiliateTransferResult {
    return SubmitAffiliateTransferResult(transferResultData)
}
