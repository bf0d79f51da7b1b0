/*
 * Declares the data calls for an internal transfer: loading a Form, fetching InternalTransferInfo
 * between two accounts, and submitting a Form with TransferResultData. Only signatures are given,
 * so call order and failure handling rest with implementations.
 */
package com.garmetor.common.feature.finances.domain.transfer.internal

import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.GetInternalTransferInfoParams
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.InternalTransferInfo
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

/**
 * Every member is a suspend function, so callers need a coroutine.
 */
interface InternalTransferRepository {
    suspend fun readForm(): Form

    suspend fun getInfo(params: GetInternalTransferInfoParams): InternalTransferInfo

    /**
     * The declared return type is the FormSubmitResult interface, so reading transfer data needs a
     * type check against a concrete type such as SubmitInternalTransferResult.
     */
    suspend fun submitForm(
        form: Form,
        transferResultData: TransferResultData,
    ): FormSubmitResult
}
