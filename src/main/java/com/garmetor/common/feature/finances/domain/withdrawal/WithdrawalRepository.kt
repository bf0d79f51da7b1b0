/*
 * Declares how withdrawal data is obtained: info for given params, loading and observing the
 * method list, and reading and submitting the withdrawal form for a target app.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.withdrawal.entity.GetWithdrawalInfoParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalFormParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalForm
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalInfo
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

import kotlinx.coroutines.flow.Flow

/**
 * Withdrawal data access; every member suspends except methods, a flow.
 */
interface WithdrawalRepository {
    /**
     * The server's withdrawal info for the given params.
     */
    suspend fun getWithdrawalInfo(params: GetWithdrawalInfoParams): WithdrawalInfo
    /**
     * Returns Unit, so the loaded methods can reach callers only through the methods flow below.
     */
    suspend fun fetchMethods(skipCache: Boolean)
    /**
     * method is nullable.
     */
    suspend fun readWithdrawalForm(method: String?, targetApp: TargetApp): WithdrawalForm
    /**
     * Needs transfer result data as well as the form params, and yields a generic form submit
     * result.
     */
    suspend fun submitWithdrawalForm(
        params: SubmitWithdrawalFormParams,
        transferResultData: TransferResultData,
    ): FormSubmitResult
    /**
     * Elements are nullable, so every collector must handle null as well as method data.
     */
    val methods: Flow<WithdrawalMethods?>
}
