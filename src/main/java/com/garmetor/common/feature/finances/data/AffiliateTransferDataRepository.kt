/*
 * Implements the affiliate transfer repository on top of AffiliateTransferApi and binds it into
 * FinancesScope. All three calls run on Dispatchers.IO and map the response to a domain model.
 * getInfo fetches transfer info, and readForm loads the request form for the current TargetApp.
 * submitForm posts that form back and hands the caller's transferResultData to the result mapper.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.data.mappers.toAppSourceNetworkModel
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferRepository
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.AffiliateTransferInfo
import com.garmetor.common.feature.finances.domain.transfer.affiliate.entity.GetAffiliateTransferInfoParams
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(FinancesScope::class)
class AffiliateTransferDataRepository @Inject constructor(
    private val api: AffiliateTransferApi,
    private val targetApp: TargetApp
) : AffiliateTransferRepository {
    override suspend fun getInfo(params: GetAffiliateTransferInfoParams): AffiliateTransferInfo {
        return withContext(Dispatchers.IO) {
            val account = params.account
            val referralId = params.referralId
            // A null or blank amount is sent as "0", so the amount parameter is always present.
            // For example, "  " becomes "0", while "150" passes through unchanged.
            val amount = when (val rawAmount = params.amount) {
                null -> "0"
                else -> rawAmount.ifBlank { "0" }
            }

            val response = api.getAffiliateTransferInfo(
                account = account,
                refId = referralId,
                amount = amount
            )
            response.toDomainModel()
        }
    }

    override suspend fun readForm(): Form {
        return withContext(Dispatchers.IO) {
            // Which form is requested depends on the current TargetApp, which is converted into
            // the value sent as source_request.
            val appSource = targetApp.toAppSourceNetworkModel()
            api.getAffiliateTransferRequest(sourceRequest = appSource).toDomainModel()
        }
    }

    override suspend fun submitForm(form: Form, transferResultData: TransferResultData): FormSubmitResult {
        return withContext(Dispatchers.IO) {
            // The form is flattened into field pairs for the form-urlencoded POST.
            // transferResultData is never sent; it only goes to the response mapper.
            api.postAffiliateTransferRequest(
                fields = form.toNetworkModel()
            ).toDomainModel(transferResultData)
        }
    }
}
