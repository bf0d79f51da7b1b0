/*
 * Converts deposit-related network responses into domain models, and one domain result type into
 * its wire string. The mappers are independent extension functions that share no state. The
 * internal ones delegate to private helpers for query-string building, number formatting, agent
 * and bank mapping, and status and icon lookups. Several mappers throw through requireNotNull or
 * error when a required field is missing or a type string is not recognised, so callers must be
 * ready for exceptions.
 */
package com.garmetor.common.feature.finances.data.mappers

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.feature.finances.data.entity.GetDepositGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositRequestResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositResultResponse
import com.garmetor.common.feature.finances.data.entity.PostDepositRequestResponse
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositForm
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResult
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.deposit.entity.ReplenishmentInfo
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.form.data.mapper.mapDomainFormModel
import com.garmetor.common.feature.form.domain.entity.Form

/**
 * Success is sent as "result", not "success"; the other two cases use their own lowercase names.
 */
internal fun PaymentResultType.toNetworkModel() = when (this) {
    PaymentResultType.Success -> "result"
    PaymentResultType.Cancel -> "cancel"
    PaymentResultType.Fail -> "fail"
}

/**
 * The promo code state is decided by promoCodeIsSet first, so a response carrying promo fields
 * still yields a null promoCode when the caller reports that no code was entered.
 */
internal fun GetDepositInfoResponse.toDomainModel(
    promoCodeIsSet: Boolean
): ReplenishmentInfo =
    ReplenishmentInfo(
        commission = result.commission,
        minAmount = result.minAmount,
        amount = result.totalAmount,
        currency = Currency.fromCode(
            result.accountCurrency, 100
        ),
        promoCode = when {
            promoCodeIsSet.not() -> null
            // Null flags count as not true, so only one flag needs to be true for Valid; for
            // example, promoCodeIsValid = null with promoCodeIsContests = true gives Valid.
            result.promoCodeIsValid != true &&
                    result.promoCodeIsContests != true -> ReplenishmentInfo.PromoCode.Invalid
            else -> ReplenishmentInfo.PromoCode.Valid(
                termsText = result.description,
                bonusAmount = result.bonusAmount
            )
        }
    )

/**
 * Only the first element of result.data is read; an empty list throws IllegalArgumentException,
 * and an unrecognised type throws IllegalStateException.
 */
internal fun PostDepositRequestResponse.toDomainModel(): SubmitDepositResult {
    val data = requireNotNull(result.data.firstOrNull()) {
        "Failed to deserialize $result : unexpected response data"
    }
    return when (result.type) {
        "form" -> {
            // The method is uppercased, so "post" and "Post" both count as POST, while a null
            // method falls to the GET-style branch.
            val isPostRequest = data.method?.uppercase() == "POST"

            SubmitDepositResult.Form(
                url = if (isPostRequest) {
                    requireNotNull(data.url)
                } else {
                    requireNotNull(data.url).addQueryParams(data.params.orEmpty())
                },
                isPostMethod = isPostRequest,
                params = data.params?.takeIf { isPostRequest }
            )
        }
        "redirect" -> SubmitDepositResult.Redirect(
            url = requireNotNull(data.url)
        )
        "message" -> SubmitDepositResult.Message(
            text = requireNotNull(data.text)
        )
        "crypto" -> SubmitDepositResult.Crypto(
            amount = requireNotNull(data.amount),
            address = requireNotNull(data.address)
        )
        "bank" -> SubmitDepositResult.AccountDetails(
            description = data.description?.firstOrNull()?.group ?: "",
            entries = data.description.orEmpty().map {
                // The top-level description is the first group's name, and any item missing a
                // label or a value is dropped from its entry.
                SubmitDepositResult.AccountDetails.Entry(
                    group = it.group ?: "",
                    details = it.items.mapNotNull { item ->
                        Bank.Detail(
                            title = item.label ?: return@mapNotNull null,
                            value = item.value ?: return@mapNotNull null
                        )
                    }
                )
            }
        )
        else -> error("Unknown result type: ${result.type}")
    }
}

/**
 * Appends each pair as key=value, inserting keys and values into the url exactly as given.
 */
private fun String.addQueryParams(
    params: Map<String, String>
): String {
    // With an empty map the receiver is returned unchanged, so no stray "?" is added.
    if (params.isNotEmpty().not()) return this

    // "pay" with {a=1, b=2} becomes "pay?a=1&b=2", and "pay?x=0" with {a=1} becomes "pay?x=0&a=1".
    val paramsPrefix = if (contains("?")) "&" else "?"

    return plus(
        params.entries.joinToString(
            prefix = paramsPrefix,
            separator = "&"
        ) { entry ->
            "${entry.key}=${entry.value}"
        }
    )
}

/**
 * Both values and active come from the same list; the active index falls back to
 * PRESELECTED_AMOUNT_DEFAULT_INDEX, and getOrNull makes an out-of-range index yield null. For
 * [100.0, 250.5, 500.0] with no active index, active is "250.5".
 */
internal fun GetDepositRequestResponse.toDomainModel(): DepositForm =
    DepositForm(
        form = mapDomainFormModel(form = form),
        info = DepositForm.Information(
            commission = info.commission,
            icon = info.icon,
            minAmount = info.minAmount,
            name = info.name,
            type = info.type,
            banners = info.customMessages.toTransferBanners(),
            enable = info.enable ?: false,
        ),
        amounts = DepositForm.PreselectedAmounts(
            values = info.medianGroup.list?.map(Double::formatDoubleToString),
            active = info.medianGroup.list?.getOrNull(
                info.medianGroup.active ?: PRESELECTED_AMOUNT_DEFAULT_INDEX
            )?.formatDoubleToString()
        ),
        agent = local?.toAgentDomainModel(),
        banks = local?.toBanksDomainModel()
    )

/**
 * Returns null when information, contacts and rateCommission all end up null. An empty contacts
 * list becomes null, and the deposit and withdrawal rates are concatenated into one list.
 */
private fun GetDepositRequestResponse.LocalResponse.toAgentDomainModel(): Agent? {
    return Agent(
        information = information?.let {
            Agent.Information(
                title = it.title,
                description = it.info
            )
        },
        contacts = contacts?.takeIf { it.isNotEmpty() }?.map {
            Agent.Contact(
                title = it.title,
                fields = it.fields.map { field ->
                    Agent.Contact.Field(
                        title = field.title,
                        value = field.content,
                    )
                },
            )
        },
        rateCommission = listOfNotNull(
            rateCommission?.deposit,
            rateCommission?.withdrawal,
        ).takeIf {
            // This null check only fires when both rate lists are absent; two present but empty
            // lists still give an empty, non-null list.
            it.isNotEmpty()
        }?.flatten()?.map {
            Agent.Rate(
                title = it.title,
                value = it.text,
            )
        }
    ).takeIf {
        listOf(
            it.contacts,
            it.information,
            it.rateCommission,
        ).any { info ->
            info != null
        }
    }
}

/**
 * Returns null, not an empty list, when the response has no banks field.
 */
private fun GetDepositRequestResponse.LocalResponse.toBanksDomainModel(): List<Bank>? {
    return banks?.map { bank ->
        Bank(
            id = Bank.Id(
                value = bank.bankId
            ),
            details = bank.fields.map { field ->
                Bank.Detail(
                    title = field.title,
                    value = field.content
                )
            },
        )
    }
}

private fun Double.formatDoubleToString(): String {
    // Whole values drop the fractional part: 500.0 becomes "500", while 250.5 keeps its default
    // rendering, "250.5".
    return if (this % 1.0 == 0.0) {
        toInt().toString()
    } else {
        return toString()
    }
}

/**
 * This is the second entry of the preselected amounts, used when the response gives no active
 * index.
 */
private const val PRESELECTED_AMOUNT_DEFAULT_INDEX = 1

internal fun GetDepositResultResponse.toDomainModel(): PaymentResult =
    PaymentResult(
        status = depositStatus.toPaymentResultStatus(),
        statusName = depositStatusName,
        statusMessage = depositMessage
    )

/**
 * A null or unrecognised status is treated the same as "decline".
 */
private fun String?.toPaymentResultStatus(): PaymentResult.Status = when (this) {
    "success" -> PaymentResult.Status.Success
    "process" -> PaymentResult.Status.Process
    "decline" -> PaymentResult.Status.Decline
    else -> PaymentResult.Status.Decline
}

/**
 * Missing favourite or type lists become empty lists rather than null.
 */
internal fun GetDepositGroupedListResponse.toDomainModel(): DepositMethods =
    DepositMethods(
        favourite = favorite.orEmpty().map(GetDepositGroupedListResponse.MethodResponse::toDomainModel),
        allTypes = types.orEmpty().map(GetDepositGroupedListResponse.TypeResponse::toDomainModel)
    )

private fun GetDepositGroupedListResponse.TypeResponse.toDomainModel(): DepositMethods.Type =
    DepositMethods.Type(
        id = type,
        name = name,
        icon = type.depositGroupTypeToIcon(),
        methods = list.orEmpty().map(GetDepositGroupedListResponse.MethodResponse::toDomainModel)
    )

/**
 * methodType is converted only when present, walletInfo is always null from this mapper, and a
 * missing savedCardsEnabled defaults to false.
 */
private fun GetDepositGroupedListResponse.MethodResponse.toDomainModel(): Deposit =
    Deposit(
        walletId = walletId,
        method = method,
        methodType = methodType?.let(Deposit.Type::fromCode),
        name = name,
        commission = commission,
        number = number,
        enable = enable,
        iconUrl = icon,
        minAmount = minAmount,
        walletInfo = null,
        savedCardsEnabled = savedCardsEnabled ?: false
    )

/**
 * Group types not listed here produce a null icon rather than an error.
 */
private fun String.depositGroupTypeToIcon(): DepositMethods.Type.Icon? = when (this) {
    "local_deposit" -> DepositMethods.Type.Icon.Local
    "card" -> DepositMethods.Type.Icon.Card
    "electronic" -> DepositMethods.Type.Icon.Electronic
    "bank" -> DepositMethods.Type.Icon.Bank
    "crypto" -> DepositMethods.Type.Icon.Crypto
    "cash" -> DepositMethods.Type.Icon.Cash
    else -> null
}
