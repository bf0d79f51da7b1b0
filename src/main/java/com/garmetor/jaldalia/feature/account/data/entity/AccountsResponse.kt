/*
 * Describes the JSON shape of an accounts response so kotlinx.serialization can decode it into
 * Kotlin objects. The top-level response holds two lists of the same account model, one for
 * visible and one for hidden accounts, plus one object of terminal links. Several dates, numbers
 * and enum-like values are read by the custom serializers named on each property instead of the
 * default ones, so those serializer classes set the wire format for those values. The classes hold
 * no behaviour and no shared state, and each instance is filled once during decoding.
 */
package com.garmetor.jaldalia.feature.account.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.ExpectedFloatSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three properties are non-null and have no defaults, so decoding needs the accounts,
 * hidden_accounts and terminal_links keys. Both lists use AccountModel, so any change to that
 * class affects visible and hidden entries alike.
 */
@Serializable
data class AccountsResponse(
    @SerialName("accounts")
    val accounts: List<AccountModel>,
    @SerialName("hidden_accounts")
    val hiddenAccounts: List<AccountModel>,
    @SerialName("terminal_links")
    val terminalLinks: TerminalLinksModel
) {
    /**
     * Almost every property is nullable, but only margin_call_level and stop_out_level have
     * defaults and so may be missing from the JSON. Leverage and available_actions are non-null,
     * so an account without a usable value for either fails to decode, and that failure fails the
     * whole response. Money values use BigDecimal to keep decimal amounts exact, while the two
     * level fields are read into Float through ExpectedFloatSerializer.
     */
    @Serializable
    data class AccountModel(
        @SerialName("login")
        val login: Long?,
        @SerialName("server")
        val server: Long?,
        @SerialName("server_name")
        val serverName: String?,
        @SerialName("platform")
        val platform: TradingPlatform?,
        @SerialName("mode")
        @Serializable(with = PolymorphicValueSerializer::class)
        val mode: PolymorphicValue?,
        @SerialName("name")
        val name: String?,
        @SerialName("label")
        val label: String?,
        @SerialName("reg_date")
        @Serializable(with = LocalDateTimeSerializer::class)
        val regDate: LocalDateTime?,
        @SerialName("reg_days")
        val regDays: Long?,
        @SerialName("kind")
        val kind: AccountCategory?,
        @SerialName("currency")
        val currency: String?,
        @SerialName("currency_label")
        val currencyLabel: String?,
        @SerialName("leverage")
        @Serializable(with = BigDecimalSerializer::class)
        val leverage: BigDecimal,
        @SerialName("equity")
        @Serializable(with = BigDecimalSerializer::class)
        val equity: BigDecimal?,
        @SerialName("margin")
        @Serializable(with = BigDecimalSerializer::class)
        val margin: BigDecimal?,
        @SerialName("margin_free")
        @Serializable(with = BigDecimalSerializer::class)
        val marginFree: BigDecimal?,
        @SerialName("margin_call_level")
        @Serializable(with = ExpectedFloatSerializer::class)
        val marginCallLevel: Float? = null,
        @SerialName("stop_out_level")
        @Serializable(with = ExpectedFloatSerializer::class)
        val stopOutLevel: Float? = null,
        @SerialName("is_primary")
        val isPrimary: Boolean?,
        @SerialName("is_hidden")
        val isHidden: Boolean?,
        // The whole list is handled by a single custom serializer
        @SerialName("available_actions")
        @Serializable(with = AccountActionSerializer::class)
        val availableActions: List<AccountActionType>,
        @SerialName("phone_password")
        val phonePassword: String?,
        @SerialName("investor_id")
        val investorId: Long?,
        @SerialName("investor_name")
        val investorName: String?,
        @SerialName("investor_avatar_url")
        val investorAvatarUrl: String?,
        @SerialName("contest_name")
        val contestName: String?,
        @SerialName("contest_date")
        @Serializable(with = LocalDateTimeSerializer::class)
        val contestDate: LocalDateTime?,
        @SerialName("public_link")
        val publicLink: String?,
        @SerialName("was_trader")
        val wasTrader: Boolean?,
        @SerialName("is_cent")
        val isCent: Boolean?,
        @SerialName("was_trader_on_another_account")
        val wasTraderOnAnotherAccount: Boolean?
    )

    /**
     * Holds six optional link strings, each keyed by a terminal prefix (mt4, mt5 or ct) paired
     * with a mobile OS (ios or android). A null value means the response held no link for that
     * pair.
     */
    @Serializable
    data class TerminalLinksModel(
        @SerialName("mt4_ios")
        val mt4Ios: String?,
        @SerialName("mt4_android")
        val mt4Android: String?,
        @SerialName("mt5_ios")
        val mt5Ios: String?,
        @SerialName("mt5_android")
        val mt5Android: String?,
        @SerialName("ct_ios")
        val ctIos: String?,
        @SerialName("ct_android")
        val ctAndroid: String?
    )
}
