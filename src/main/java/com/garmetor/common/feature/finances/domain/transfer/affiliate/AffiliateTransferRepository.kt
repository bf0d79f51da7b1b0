/*
 * Declares the data calls for an affiliate transfer: loading a Form, fetching
 * AffiliateTransferInfo for a referral and account, and submitting a Form with TransferResultData.
 * Only signatures are given, so call order and failure handling rest with implementations.
 */
package com.garmetor.common.feature.finances.domain.transfer.affiliate

import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.AffiliateTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.GetAffiliateTransferInfoParams
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

/**
 * Every member is a suspend function, so callers need a coroutine.
 */
interface AffiliateTransferRepository {
    suspend fun readForm(): Form

    suspend fun getInfo(params: GetAffiliateTransferInfoParams): AffiliateTransferInfo

    /**
     * The declared return type is the FormSubmitResult interface, so reading transfer data needs a
     * type check against a concrete type such as SubmitAffiliateTransferResult.
     */
    suspend fun submitForm(
        form: Form,
        transferResultData: TransferResultData,
    ): FormSubmitResult
}
