/*
 * Maps withdrawal responses to domain models: the grouped method list, the withdrawal form with
 * its optional local agent and bank data, the withdrawal info summary and the submit result. It
 * also maps the payment-currency choice back to a request integer. The mappers use private helpers
 * that turn type strings into enum values and icons, and response card statuses into domain ones.
 * Each function builds its result from its inputs alone.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.feature.finances.data.entity.CardStatus
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalGroupedListResponse.MethodResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalGroupedListResponse.TypeResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalRequestResponse
import com.garmetor.common.feature.finances.data.entity.GetWithdrawalRequestResponse.LocalResponse
import com.garmetor.common.feature.finances.data.entity.PostWithdrawalRequestResponse
import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.withdrawal.entity.InPaymentCurrency
import com.garmetor.common.feature.finances.domain.withdrawal.entity.InPaymentCurrency.Amount
import com.garmetor.common.feature.finances.domain.withdrawal.entity.InPaymentCurrency.Transfer
import com.garmetor.common.feature.finances.domain.withdrawal.entity.SubmitWithdrawalResult
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalForm
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalInfo
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods.Type
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel

/**
 * Null favourite or type lists become empty lists, so the result never holds null lists.
 */
internal fun GetWithdrawalGroupedListResponse.toDomainModel(): WithdrawalMethods {
    return WithdrawalMethods(
        favourite = favorite.orEmpty().map { it.toDomainModel() },
        allTypes = types.orEmpty().map { it.toDomainModel() },
    )
}

/**
 * Agent and banks are null when the response has no local section. The agent is also null when
 * that section has no contacts, information or rates.
 */
internal fun GetWithdrawalRequestResponse.toDomainModel(): WithdrawalForm {
    return WithdrawalForm(
        form = mapDomainFormModel(form = form),
        info = WithdrawalForm.Information(
            commission = info.commission,
            icon = info.icon,
            minAmount = info.minAmount,
            name = info.name,
            type = info.type,
            banners = info.customMessages.toTransferBanners(),
            enable = info.enable,
        ),
        agent = local?.toAgentDomainModel(),
        banks = local?.toBanksDomainModel(),
    )
}

/**
 * Fields are copied one to one from the response result, while the currency mode comes from the
 * caller rather than the response.
 */
internal fun GetWithdrawalInfoResponse.toDomainModel(inPaymentCurrency: InPaymentCurrency): WithdrawalInfo {
    val result = result
    return WithdrawalInfo(
        accountCurrency = result.accountCurrency,
        commission = result.commission,
        totalAmount = result.totalAmount,
        minAmount = result.minAmount,
        amount = result.amount,
        transfer = result.transfer,
        inPaymentCurrency = inPaymentCurrency,
    )
}

internal fun PostWithdrawalRequestResponse.toDomainModel(
    method: String,
    transferResultData: TransferResultData,
): SubmitWithdrawalResult {
    // A true code flag gives NeedOtp, which carries the method and OTP type along with the
    // transfer data; otherwise the result is SuccessTransfer.
    return when {
        code -> SubmitWithdrawalResult.NeedOtp(method, otpType, transferResultData)
        else -> SubmitWithdrawalResult.SuccessTransfer(transferResultData)
    }
}

/**
 * Null or unrecognised strings map to Unknown instead of failing. "purse" is accepted here but
 * gets no icon in the group icon mapping below.
 */
private fun String?.toMethodType(): Withdrawal.Type {
    return when (this) {
        "electronic" -> Withdrawal.Type.Electronic
        "card" -> Withdrawal.Type.Card
        "purse" -> Withdrawal.Type.Purse
        "bank" -> Withdrawal.Type.Bank
        "crypto" -> Withdrawal.Type.Crypto
        "local_withdrawal" -> Withdrawal.Type.Local
        else -> Withdrawal.Type.Unknown
    }
}

/**
 * Unrecognised group types, "purse" among them, get a null icon. "cash" has an icon but no method
 * type above.
 */
private fun String.withdrawalGroupTypeToIcon(): Type.Icon? {
    return when (this) {
        "local_withdrawal" -> Type.Icon.Local
        "electronic" -> Type.Icon.Electronic
        "card" -> Type.Icon.Card
        "bank" -> Type.Icon.Bank
        "cash" -> Type.Icon.Cash
        "crypto" -> Type.Icon.Crypto
        else -> null
    }
}

internal fun InPaymentCurrency.toGetWithdrawalInfoRequestModel(): Int {
    return when (this) {
        // Amount is sent as 0 and Transfer as 1. The when has no else branch, so any new
        // InPaymentCurrency value must be added here.
        Amount -> 0
        Transfer -> 1
    }
}

private fun LocalResponse.toAgentDomainModel(): Agent? {
    val agent = Agent(
        information = information?.let {
            Agent.Information(
                title = it.title,
                description = it.info,
            )
        },
        contacts = contacts?.takeIf { it.isNotEmpty() }?.map {
            Agent.Contact(
                title = it.title,
                fields = ArrayList(
                    it.fields.map { field ->
                        Agent.Contact.Field(
                            title = field.title,
                            value = field.content,
                        )
                    },
                ),
            )
        },
        rateCommission = rateCommission?.let {
            // Deposit and withdrawal rates are merged into one list, deposit first. When both are
            // null the result is null.
            listOfNotNull(it.deposit, it.withdrawal)
                .takeIf { lists -> lists.isNotEmpty() }
                ?.flatten()
                ?.map { rate -> Agent.Rate(rate.title, rate.value) }
        },
    )
    // The agent is returned only if contacts, information or rates is non-null, so a local section
    // with none of them gives no agent.
    return when {
        agent.contacts != null -> agent
        agent.information != null -> agent
        agent.rateCommission != null -> agent
        else -> null
    }
}

private fun LocalResponse.toBanksDomainModel(): List<Bank>? {
    return banks?.map {
        Bank(
            id = Bank.Id(it.bankId),
            details = it.fields.map { field ->
                Bank.Detail(
                    title = field.title,
                    value = field.content,
                )
            },
        )
    }
}

/**
 * The raw type string is kept as the id and also decides the icon. A null method list gives a type
 * with no methods.
 */
private fun TypeResponse.toDomainModel(): Type {
    return Type(
        id = type,
        name = name,
        icon = type.withdrawalGroupTypeToIcon(),
        methods = list.orEmpty().map { it.toDomainModel() },
    )
}

/**
 * Wallet id is always null for methods from the grouped list. A missing min amount becomes empty,
 * and a missing saved-cards flag becomes false.
 */
private fun MethodResponse.toDomainModel(): Withdrawal {
    return Withdrawal(
        cardIsVerified = cardIsVerified,
        walletId = null,
        method = method,
        methodType = methodType.toMethodType(),
        name = name,
        commission = commission,
        description = description,
        purse = purse,
        number = number,
        enable = enable,
        iconUrl = icon,
        minAmount = minAmount.orEmpty(),
        cardStatus = cardStatus?.toDomainModel(),
        savedCardsEnabled = savedCardsEnabled ?: false,
    )
}

/**
 * Unknown maps to null, so the domain model cannot tell an unknown status from a missing one.
 */
private fun CardStatus.toDomainModel(): Withdrawal.CardStatus? {
    return when (this) {
        CardStatus.NotVerified -> Withdrawal.CardStatus.NotVerified
        CardStatus.InProcess -> Withdrawal.CardStatus.InProcess
        CardStatus.Rejected -> Withdrawal.CardStatus.Rejected
        CardStatus.Verified -> Withdrawal.CardStatus.Verified
        CardStatus.Unknown -> null
    }
}
