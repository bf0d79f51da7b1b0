/*
 * Maps deep-link strings to navigation destinations and reads JSON primitives as booleans.
 * destinationFor compares the whole link against fixed names. One prefix form carries an
 * instrument id, and any link it does not know yields null. toBoolean accepts the strict
 * true/false literals or numbers and throws on anything else. The two functions share no state and
 * can be called in any order.
 */
package app.ui2

import navigation.*

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object DeepLinkParser {
    /**
     * Matching is exact and case-sensitive, so "Dashboard" or "trade/" yields null. Several names
     * can lead to the same destination: both "screen_deposit" and "finance_deposit" give Deposit.
     */
    fun destinationFor(link: String): StateMarker? {
        if (link == "dashboard") {
            return Dashboard
        }
        if (link == "dashboard_economic_calendar") {
            return EconomicCalendar
        }
        if (link == "dashboard_trading_signals") {
            return TradingSignals
        }
        // Only this prefix carries a parameter: "instrument_42" yields Instrument2("42"). This
        // check sits before the else branch, so no link starting with "instrument_" reaches the
        // fixed names below.
        if (link.startsWith("instrument_")) {
            var instrumentId: String? = link.removePrefix("instrument_")
            
            // A blank remainder, as in "instrument_" or "instrument_  ", produces no destination,
            // and the function falls through to null instead of opening an instrument with an
            // empty id.
            if (instrumentId.isBlank()) {
                instrumentId = null
            }
            if (instrumentId != null) {
                return Instrument2(instrumentId)
            }
        } else {
            if (link == "trade") {
                return MainScreen
            }
            if (link == "traders") {
                return Traders
            }
            if (link == "trade_analytics") {
                return TradeAnalytics
            }
            
            if (link == "finance") {
                return Finance
            }
            if (link == "screen_deposit") {
                return Deposit
            }
            if (link == "finance_deposit") {
                return Deposit
            }
            if (link == "finance_withdraw") {
                return Withdraw
            }
            if (link == "finance_internal_transfer") {
                return InternalTransfer
            }
            if (link == "finance_affiliate_transfer") {
                return AffiliateTransfer
            }
            if (link == "additionally") {
                return Additionally
            }
            if (link == "additionally_bring_a_friend") {
                return BringAFriend
            }
            if (link == "additionally_contest") {
                return Contest
            }
            // The first two widget-configure links open the same WidgetConfigureState and differ
            // only in the OrderKind they pass. The third returns a separate object.
            if (link == "additionally_widgets_configure") {
                return WidgetConfigureState(OrderKind.OnePair)
            }
            if (link == "additionally_widgets_configure_pending_orders") {
                return WidgetConfigureState(OrderKind.PendingOrders)
            }
            if (link == "additionally_widgets_configure_mini_chart") {
                return BelvaRaWidgetConfigure
            }
            if (link == "profile_verification") {
                return Verification
            }
            if (link == "screen_verification_email") {
                return EmailVerification
            }
            if (link == "screen_verification_phone") {
                return PhoneVerification
            }
            if (link == "screen_verification_name") {
                return NameVerification
            }
            if (link == "screen_verification_address") {
                return AddressVerification
            }
            
            if (link == "screen_verification_sumsub") {
                return SumsubVerification
            }
            if (link == "profile_security") {
                return Security
            }
            if (link == "profile_authentication") {
                return Authentication
            }
            if (link == "profile_devices") {
                return Devices
            }
            if (link == "profile_settings") {
                return Settings
            }
            if (link == "chats") {
                return Chats
            }
            if (link == "search") {
                return Search
            }
            if (link == "accounts") {
                return Accounts
            }
            if (link == "support") {
                return Support
            }
            if (link == "20-years") {
                return TwentyYears
            }
            if (link == "portfolio") {
                return Portfolio
            }
        }
        return null
    }
    
    /**
     * A JSON null has no content and throws IllegalStateException. So does any text that is
     * neither a strict boolean nor a number, such as "yes".
     */
    fun toBoolean(primitive: JsonPrimitive): Boolean {
        val content = primitive.contentOrNull
            ?: throw IllegalStateException("Expected not null value")
        // toBooleanStrictOrNull is case-sensitive, so only lowercase "true" and "false" are
        // accepted here. "TRUE" is not a boolean and not a number either, so it ends in the final
        // throw.
        if (content.toBooleanStrictOrNull() != null) {
            when (content) {
                "true" -> return true
                "false" -> return false
            }
            throw IllegalArgumentException("The string doesn't represent a boolean value: $content")
        }
        // Numbers count as true when positive.
        val longOrNull = content.toLongOrNull()
        if (longOrNull != null) {
            return longOrNull > 0
        }
        // Decimals are tried only after whole numbers fail. So "0.5" gives true and "-2.0" or
        // "0.0" gives false. "1e3" parses here as 1000.0, and so does a whole number too large for
        // Long, and both give true.
        val doubleOrNull = content.toDoubleOrNull()
        if (doubleOrNull != null) {
            return doubleOrNull > 0.0
        }
        throw IllegalStateException("Expected boolean type")
    }
}
