/*
 * Converts a server account record into the app's Account2 model, or returns null when the server,
 * login or currency is missing. toAccount maps each server enum one-to-one onto the app's enums
 * and fills an absent kind or platform with a default. It combines the caller's avatar, trader
 * flag and trading mode with the record. An explicit mode argument wins over the record's own
 * flag, and with neither the mode falls back to Demo. platformCode turns the app's platform value
 * into a short string code.
 */
package app.account.mapping

import app.account5.Account2
import app.account5.AccountAction
import app.account5.Contest
import app.account5.Investor
import app.account5.OrderPayload
import app.account5.OrderStatus
import app.account5.TradingMode
import qrcode.QrCodeWriter
import cache.model.AccountId
import com.garmetor.jaldalia.feature.account.data.entity.AccountsResponse
import currency2.Money
import decimal.fromDecimal
import resource2.StrRes

object AccountMapper {

    fun toAccount(
        model: AccountsResponse.AccountModel,
        mode: TradingMode?,
        avatarUrl: String?,
        avatarName: String?,
        isTrader: Boolean,
    ): Account2? {

        // Server, login and currency are all required, and a null in any of them drops the whole
        // record rather than building a partial account.
        val serverId = model.server ?: return null
        val login = model.login ?: return null
        val currencyCode = model.currency ?: return null
        // The currency built here is used by both the currency field and the equity Money, so they
        // share one cent flag; a null isCent counts as false.
        val currency = QrCodeWriter.createCurrency(
            code = currencyCode,
            fractionalPartBits = 100,
            isCent = model.isCent == true
        )
        // Both parts are turned into strings, so for example server 12 and login 345 give
        // AccountId("12", "345").
        val accountId = AccountId(serverId.toString(), login.toString())

        return Account2(
            id = accountId,
            name = StrRes(model.name ?: ""),
            groupName = model.label?.let { StrRes(it) },
            server = model.serverName,
            serverAddress = model.publicLink,
            age = model.regDays?.toInt(),
            kind = when (model.kind ?: AccountsResponse.AccountKind.Trader) {
                // A missing kind is treated as Trader and so becomes OrderPayload.Trade.
                AccountsResponse.AccountKind.Trader -> OrderPayload.Trade
                AccountsResponse.AccountKind.Copyright -> OrderPayload.Copyright
                AccountsResponse.AccountKind.CQF -> OrderPayload.CQF
                AccountsResponse.AccountKind.Contest -> OrderPayload.Contest
                AccountsResponse.AccountKind.Social -> OrderPayload.Social
                AccountsResponse.AccountKind.Dormant -> OrderPayload.Dormant
            },
            platform = when (model.platform ?: AccountsResponse.PlatformKind.Mt4) {
                // A missing platform defaults to Mt4, which gives OrderStatus.MetaTrader.
                AccountsResponse.PlatformKind.Mt4 -> OrderStatus.MetaTrader
                AccountsResponse.PlatformKind.CTrader -> OrderStatus.CTrader
            },
            tradingMode = mode ?: model.mode?.let { if (it.asBoolean()) TradingMode.Real else TradingMode.Demo }
                ?: TradingMode.Demo,
            availableActions = model.availableActions.map {
                when (it) {
                    AccountsResponse.AccountAction.InternalTransfer -> AccountAction.InternalTransfer
                    AccountsResponse.AccountAction.ChangePassword -> AccountAction.ChangePassword
                    AccountsResponse.AccountAction.TopUp -> AccountAction.TopUp
                    AccountsResponse.AccountAction.Withdraw -> AccountAction.Withdraw
                    AccountsResponse.AccountAction.ChangeLeverage -> AccountAction.ChangeLeverage
                    AccountsResponse.AccountAction.SetPrimary -> AccountAction.SetPrimary
                    AccountsResponse.AccountAction.TraderCheck -> AccountAction.TraderCheck
                }
            }.toSet(),
            currency = currency,
            leverage = model.leverage,
            balance = model.balance,
            equity = model.equity?.let { Money(it.fromDecimal(), currency) },
            margin = model.margin,
            marginFree = model.marginFree,
            isPrimary = model.isPrimary ?: false,
            canSetPrimary = model.availableActions.contains(AccountsResponse.AccountAction.SetPrimary),
            isHidden = model.isHidden ?: false,
            phonePassword = model.phonePassword,
            investor = model.investorId?.let {
                // An investor is built only when investorId is present, and its avatar comes from
                // the record; the avatarUrl argument goes to the account itself.
                Investor(
                    it.toLong(),
                    model.investorName,
                    avatarUrl = model.investorAvatarUrl
                )
            },
            contest = model.contestName?.let {
                // A contest is attached only when a contest name exists, and its date may still be
                // null.
                Contest(it, model.contestDate)
            },
            regDate = model.regDate?.toLocalDate(),
            wasTrader = model.wasTrader ?: false,
            wasTraderOnAnotherAccount = model.wasTraderOnAnotherAccount ?: false,
            isSelected = false,
            isCent = model.isCent ?: false,
            avatarUrl = avatarUrl,
            avatarName = avatarName,
            isTrader = isTrader,
            marginCallLevel = model.marginCallLevel,
            stopOutLevel = model.stopOutLevel,
        )
    }

    /**
     * The when has no else branch, so adding an OrderStatus value breaks compilation until a code
     * is given here, the same as for the mappings in toAccount.
     */
    fun platformCode(platform: OrderStatus): String {
        return when (platform) {
            OrderStatus.MetaTrader -> "mt"
            OrderStatus.CTrader -> "ct"
        }
    }
}
