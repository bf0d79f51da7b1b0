/*
 * Converts account network responses into domain models, and domain mode and platform values into
 * the strings sent to the server. The account-model mapper carries most of the logic, and the
 * AccountResponse overload only unwraps and delegates to it. That mapper rejects a model as a
 * whole and returns null when it cannot build an id or currency, then fills defaults for absent
 * flags and enums. The status mapper turns the offered type codes for each mode into categories
 * grouped by platform.
 */
package com.garmetor.jaldalia.feature.account.data.mappers

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.account.data.entity.AccountActionType
import com.garmetor.jaldalia.feature.account.data.entity.AccountCategory
import com.garmetor.jaldalia.feature.account.data.entity.AccountResponse
import com.garmetor.jaldalia.feature.account.data.entity.AccountsStatusResponse
import com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse.AccountModel
import com.garmetor.jaldalia.feature.account.data.entity.CreateAccountResponse
import com.garmetor.jaldalia.feature.account.data.entity.TradingPlatform
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.CreateAccountFormResults
import ru.evlarex.resources.strRef

/**
 * Server and login are stringified into the AccountId, the same way the full account mapper builds
 * it; like that mapper, a missing server or login gives no id (null).
 */
internal fun CreateAccountResponse.toDomainModel(): CreateAccountFormResults =
    CreateAccountFormResults(
        accountId = if (server == null || login == null) null
        else AccountId(server = server.toString(), login = login.toString()),
        label = label?.toString().orEmpty(),
    )

/**
 * Passes the caller's overrides through unchanged, so it returns null exactly when the nested
 * model is rejected.
 */
internal fun AccountResponse.toDomainModel(
    enforcedMode: Account.Mode? = null,
    avatarUrl: UrlPath? = null,
    avatarName: String? = null,
    isTrader: Boolean = false,
): Account? =
    account.toDomainModel(enforcedMode, avatarUrl, avatarName, isTrader)

/**
 * Counts and limits per mode; the offered type codes become categories (codes of an unknown
 * platform are dropped), grouped by platform in the platforms' order.
 */
internal fun AccountsStatusResponse.toDomainModel(): AccountsAvailability {
    // Each code is parsed together with the mode it was offered for. groupBy keeps keys in
    // first-seen order, so the sort decides the map's key order. sortedBy is stable, so categories
    // within one platform keep their response order.
    fun categories(codes: List<String>, mode: Account.Mode) =
        codes.mapNotNull { AccountsAvailability.Category.of(it, mode) }
            .sortedBy { it.platform.ordinal }
            .groupBy { it.platform }
    // Demo and real are built the same way; only the source fields and the mode passed to
    // categories differ.
    return AccountsAvailability(
        demo = AccountsAvailability.Availability(
            count = availability.demoAccounts,
            limit = availability.demoAccountsLimit,
            available = categories(availability.availableDemoAccounts, Account.Mode.Demo),
        ),
        real = AccountsAvailability.Availability(
            count = availability.realAccounts,
            limit = availability.realAccountsLimit,
            available = categories(availability.availableRealAccounts, Account.Mode.Real),
        ),
    )
}

/**
 * The mode query of the create-account calls, the stored "mode" value's encoding: 1 real, 0 demo.
 */
internal fun Account.Mode.toNetworkModel() = when (this) {
    Account.Mode.Demo -> "0"
    Account.Mode.Real -> "1"
}

/**
 * The when is exhaustive, so a new Platform constant will not compile until it is given a code
 * here.
 */
internal fun Account.Platform.toNetworkModel() = when (this) {
    Account.Platform.MetaTrader -> "mt"
    Account.Platform.CTrader -> "ct"
}

internal fun AccountModel.toDomainModel(
    enforcedMode: Account.Mode? = null,
    avatarUrl: UrlPath? = null,
    avatarName: String? = null,
    isTrader: Boolean = false,
): Account? {
    // Server, login and a resolvable currency are all required, and a missing one yields null
    // rather than a partial account, so callers must handle null.
    val server = server ?: return null
    val login = login ?: return null
    val currencyCode = currency ?: return null
    // An unrecognised currency code becomes OTHER with 100 units per value. isCent counts only
    // when it is explicitly true, so a null flag means not cent.
    val currency = Currency.fromCode(
        currencyCode,
        unknownCurrencyUnitsPerValue = 100,
        isCent = isCent == true,
    ) ?: return null

    // Mode is resolved in priority order: enforcedMode, then the response's mode through asBoolean
    // (true gives Real), then Demo. For example, with no enforced mode and no mode value, the
    // result is Demo. Equity is wrapped in Money with the resolved currency, while margin values
    // stay raw. Every absent boolean flag becomes false, and readOnly is always false here.
    return Account(
        id = AccountId(
            server = server.toString(),
            login = login.toString(),
        ),
        name = strRef(name.orEmpty()),
        label = label?.let(::strRef),
        serverName = serverName,
        publicLink = publicLink,
        daysRegistered = regDays?.toInt(),
        kind = when (kind) {
            AccountCategory.Copyright -> Account.Kind.Copyright
            // A missing category is treated as an ordinary trading account.
            AccountCategory.Trade,
            null,
            -> Account.Kind.Trade

            AccountCategory.Contest -> Account.Kind.Contest
            AccountCategory.Social -> Account.Kind.Social
            AccountCategory.CQF -> Account.Kind.CQF
            AccountCategory.Dormant -> Account.Kind.Dormant
        },
        platform = when (platform) {
            // A missing platform defaults to MetaTrader.
            null,
            TradingPlatform.MetaTrader,
            -> Account.Platform.MetaTrader

            TradingPlatform.CTrader -> Account.Platform.CTrader
        },
        mode = enforcedMode ?: mode?.asBoolean()
            ?.let { isReal -> if (isReal) Account.Mode.Real else Account.Mode.Demo }
            ?: Account.Mode.Demo,
        actions = availableActions.map {
            // Each network action maps one-to-one onto a domain action. toSet removes duplicates,
            // so an action listed twice appears once.
            when (it) {
                AccountActionType.SetPrimary -> Account.Action.SetPrimary
                AccountActionType.ChangeLeverage -> Account.Action.ChangeLeverage
                AccountActionType.ChangePassword -> Account.Action.ChangePassword
                AccountActionType.TopUp -> Account.Action.TopUp
                AccountActionType.Withdraw -> Account.Action.Withdraw
                AccountActionType.InternalTransfer -> Account.Action.InternalTransfer
                AccountActionType.TraderCheck -> Account.Action.TraderCheck
            }
        }.toSet(),
        currency = currency,
        currencyLabel = currencyLabel,
        leverage = leverage,
        equity = equity?.let { Money(it, currency) },
        margin = margin,
        marginFree = marginFree,
        isPrimary = isPrimary ?: false,
        isHidden = isHidden ?: false,
        phonePassword = phonePassword,
        investor = investorId?.let {
            // An investor is built only when an id is present; its name and avatar may still be
            // null.
            val id = it.toLong()
            Account.Investor(
                id = id,
                name = investorName,
                avatarUrl = investorAvatarUrl?.let(::UrlPath),
            )
        },
        contest = contestName?.let {
            Account.Contest(name = it)
        },
        registrationDate = regDate?.toLocalDate(),
        wasTrader = wasTrader ?: false,
        wasTraderOnAnotherAccount = wasTraderOnAnotherAccount ?: false,
        readOnly = false,
        isCent = isCent ?: false,
        avatarUrl = avatarUrl,
        avatarName = avatarName,
        isTrader = isTrader,
    )
}
