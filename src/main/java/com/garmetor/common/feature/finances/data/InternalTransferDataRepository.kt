/*
 * Adapts the internal-transfer API to the domain repository, running every call on the IO
 * dispatcher and mapping network responses to domain models. getInfo fetches a transfer quote, and
 * readForm loads the transfer form. submitForm flattens a filled form into network fields and
 * posts it. The caller's TransferResultData goes only into the response mapper and is never sent
 * to the server.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.transfer.internal.InternalTransferRepository
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.GetInternalTransferInfoParams
import com.garmetor.common.feature.finances.domain.transfer.internal.entity.InternalTransferInfo
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@Inject
@ContributesBinding(FinancesScope::class)
class InternalTransferDataRepository(
    private val api: InternalTransferApi,
) : InternalTransferRepository {

    override suspend fun getInfo(
        params: GetInternalTransferInfoParams
    ): InternalTransferInfo = withContext(Dispatchers.IO) {
        // A null or blank amount becomes "0", so the endpoint always receives an amount: "  "
        // gives "0", while "150" passes through unchanged.
        api.getInternalTransferInfo(
            accountFrom = params.accountFrom,
            accountTo = params.accountTo,
            amount = params.amount?.takeIf { it.isNotBlank() } ?: "0"
        ).toDomainModel()
    }

    override suspend fun readForm(): Form = withContext(Dispatchers.IO) {
        api.getInternalTransferRequest().toDomainModel()
    }

    override suspend fun submitForm(
        form: Form,
        transferResultData: TransferResultData
    ): FormSubmitResult =
        withContext(Dispatchers.IO) {
            // Converts the domain form into the string map that the form-encoded POST expects.
            val networkForm = form.toNetworkModel()
            // TransferResultData is combined with the server response to build the
            // FormSubmitResult.
            api.postInternalTransferRequest(networkForm).toDomainModel(
                transferResultData
            )
        }
}
