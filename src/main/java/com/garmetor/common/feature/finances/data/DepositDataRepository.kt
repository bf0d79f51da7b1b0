/*
 * Implements the deposit repository on top of DepositApi, running most calls on the IO dispatcher
 * and mapping each network response to its domain model. Deposit methods are held in a shared
 * state flow that fetchMethods fills and reloads only when asked; the other calls return their
 * results directly. Reading a deposit form may turn an API error into a bad payment method error.
 * Submitting a form builds multipart parts from the Form and adds the card wallet id when one is
 * given.
 */
package com.garmetor.common.feature.finances.data

import android.content.Context
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.data.mappers.mapBadPayMethodError
import com.garmetor.common.feature.finances.data.mappers.toAppSourceNetworkModel
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.data.mappers.toNetworkModel
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositForm
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.deposit.entity.GetDepositInfoParams
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResult
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.form.data.mapper.toMultipartNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.scope.ApplicationContext
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(FinancesScope::class)
class DepositDataRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: DepositApi,
) : DepositRepository {

    /**
     * Null until the first successful fetchMethods; collectors of the flow receive every later
     * reload.
     */
    override val methods = MutableStateFlow<DepositMethods?>(null)

    /**
     * With skipCache false, a non-null cached value skips the request, so repeated calls reach the
     * API only once; if the request throws inside update, the exception propagates and the
     * previous value stays.
     */
    override suspend fun fetchMethods(skipCache: Boolean) {
        withContext(Dispatchers.IO) {
            if (skipCache || methods.value == null) {
                methods.update {
                    api.getDepositGroupedList().toDomainModel()
                }
            }
        }
    }

    override suspend fun getDepositInfo(params: GetDepositInfoParams): ReplenishmentInfo {
        return withContext(Dispatchers.IO) {
            // promoCodeIsSet is true only for a non-blank promo, so a null, empty or
            // whitespace-only promo counts as not set.
            api.getDepositInfo(
                method = params.method,
                accountNumber = params.accountNumber,
                // An unparsable amount is sent as zero
                amount = runCatching { BigDecimal(params.amount) }.getOrDefault(BigDecimal.ZERO).toPlainString(),
                currency = params.currency,
                promo = params.promo,
                card = params.cardId,
            ).toDomainModel(
                promoCodeIsSet = params.promo.isNullOrBlank().not(),
            )
        }
    }

    override suspend fun getPaymentResult(id: PaymentResultId, type: PaymentResultType): PaymentResult {
        return withContext(Dispatchers.IO) {
            api.getDepositResult(id.value, type.toNetworkModel())
                .toDomainModel()
        }
    }

    /**
     * Runs on the caller's coroutine context, without the IO switch the other calls use; the
     * amount is sent as the string from the core format helper.
     */
    override suspend fun demoAccountDeposit(amount: BigDecimal) {
        api.demoAccountDeposit(amount.format())
    }

    override suspend fun readDepositForm(method: String?, targetApp: TargetApp): DepositForm {
        return withContext(Dispatchers.IO) {
            try {
                api.getDepositRequest(
                    method = method,
                    source = targetApp.toAppSourceNetworkModel(),
                ).toDomainModel()
            } catch (e: ApiError) {
                // mapBadPayMethodError yields either a replacement error or null; on null the
                // original ApiError is rethrown unchanged, and exceptions that are not ApiError
                // are not caught here.
                throw e.mapBadPayMethodError() ?: e
            }
        }
    }

    override suspend fun submitDepositForm(
        method: String,
        cardWalletId: String?,
        form: Form,
    ): FormSubmitResult {
        return withContext(Dispatchers.IO) {
            api.postDepositRequest(
                method = method,
                parts = form.toMultipartNetworkModel(context) {
                    // The lambda gets the parts built from the form and returns what is sent; a
                    // non-null cardWalletId adds a "card" entry holding that id, otherwise the
                    // parts pass through untouched.
                    return@toMultipartNetworkModel if (cardWalletId != null) {
                        it + ("card" to cardWalletId)
                    } else {
                        it
                    }
                }.parts,
            ).toDomainModel()
        }
    }
}
