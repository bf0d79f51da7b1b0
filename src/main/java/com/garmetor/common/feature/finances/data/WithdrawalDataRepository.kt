/*
 * Implements the withdrawal repository on top of WithdrawalApi, running each network call on
 * Dispatchers.IO and mapping responses to domain models. The list of withdrawal methods is cached
 * in a state flow that fetchMethods fills, while the other calls go straight to the API. Info
 * lookups and form submissions convert inPaymentCurrency with the same request mapper. Reading the
 * form passes any ApiError through mapBadPayMethodError before rethrowing.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.data.mappers.toAppSourceNetworkModel
import com.garmetor.common.feature.finances.data.mappers.mapBadPayMethodError
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.data.mappers.toGetWithdrawalInfoRequestModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalRepository
import com.garmetor.common.feature.finances.domain.withdrawal.entity.GetWithdrawalInfoParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalFormParams
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalForm
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalInfo
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.core.domain.entity.ApiError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import me.tatarka.inject.annotations.Inject

import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * Key under which the converted inPaymentCurrency value joins the submitted fields; it is put
 * after the form's own fields, so it replaces a form field with the same id.
 */
private const val IN_PAYMENT_CURRENCY_FIELD_ID = "inPaymentCurrency"

@ContributesBinding(FinancesScope::class)
class WithdrawalDataRepository @Inject constructor(
    private val api: WithdrawalApi,
) : WithdrawalRepository {
    /**
     * Cache of the grouped method list, where null means nothing has been loaded yet.
     */
    private val _methods = MutableStateFlow<WithdrawalMethods?>(null)

    /**
     * Exposes the very same flow object as _methods, so collectors see every refresh and holders
     * of it can also write to it.
     */
    override val methods: MutableStateFlow<WithdrawalMethods?> = _methods

    override suspend fun fetchMethods(skipCache: Boolean) =
        withContext(Dispatchers.IO) {
            // Calls the API only when forced or when nothing is cached; if the call throws, the
            // previous value stays in place.
            if (skipCache || _methods.value == null) {
                _methods.value = api.getWithdrawalGroupedList().toDomainModel()
            }
        }

    override suspend fun getWithdrawalInfo(params: GetWithdrawalInfoParams): WithdrawalInfo =
        withContext(Dispatchers.IO) {
            api.getWithdrawalInfo(
                method = params.method,
                accountNumber = params.accountNumber,
                amount = params.amount.ifBlank { "0" },
                currency = params.currency ?: "",
                inPaymentCurrency = params.inPaymentCurrency.toGetWithdrawalInfoRequestModel(),
                purse = params.purse,
            ).toDomainModel(params.inPaymentCurrency)
        }

    override suspend fun readWithdrawalForm(
        method: String?,
        targetApp: TargetApp,
    ): WithdrawalForm =
        withContext(Dispatchers.IO) {
            try {
                api
                    .getWithdrawalRequest(
                        method = method,
                        source = targetApp.toAppSourceNetworkModel(),
                    ).toDomainModel()
            } catch (e: ApiError) {
                // Throws the mapped error when the mapper returns one, otherwise rethrows the
                // original ApiError unchanged.
                throw e.mapBadPayMethodError() ?: e
            }
        }

    override suspend fun submitWithdrawalForm(
        params: SubmitWithdrawalFormParams,
        transferResultData: TransferResultData,
    ): FormSubmitResult =
        withContext(Dispatchers.IO) {
            val data =
                params.form
                    .toNetworkModel()
                    .toMutableMap()
                    .apply {
                        // Adds purse only when it is non-null, so a null purse leaves any "purse"
                        // entry from the form in place.
                        params.purse?.let { put("purse", it) }
                        put(
                            IN_PAYMENT_CURRENCY_FIELD_ID,
                            params.inPaymentCurrency
                                .toGetWithdrawalInfoRequestModel()
                                .toString(),
                        )
                    }

            // The method goes both into the request and into the result mapping, together with
            // transferResultData.
            api
                .postWithdrawalRequest(
                    method = params.method,
                    fields = data,
                ).toDomainModel(params.method, transferResultData)
        }
}
