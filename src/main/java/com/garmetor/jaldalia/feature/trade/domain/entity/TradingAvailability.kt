/*
 * Describes whether trading is allowed, as a closed hierarchy that when expressions can match
 * exhaustively. Available splits into four modes whose buy and sell flags follow from the subtype,
 * and Unavailable carries a reason such as a closed market with its reopening time; every case
 * also reports whether the account is read-only.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import java.time.LocalDateTime

@Immutable
sealed interface TradingAvailability {

    val accountIsReadonly: Boolean

    @Immutable
    sealed interface Available : TradingAvailability {

        /**
         * CloseOnly matches neither getter, so both flags are false for it.
         */
        val buyingAvailable: Boolean
            get() = this is Full || this is BuyOnly

        val sellingAvailable: Boolean
            get() = this is Full || this is SellOnly

        @Immutable
        data class Full(
            override val accountIsReadonly: Boolean = false,
        ) : Available

        @Immutable
        data class BuyOnly(
            override val accountIsReadonly: Boolean = false,
        ) : Available

        @Immutable
        data class SellOnly(
            override val accountIsReadonly: Boolean = false,
        ) : Available

        @Immutable
        data class CloseOnly(
            override val accountIsReadonly: Boolean = false,
        ) : Available
    }

    @Immutable
    data class Unavailable(
        val reason: Reason = Reason.Inactive,
        override val accountIsReadonly: Boolean = false,
    ) : TradingAvailability {
        @Immutable
        sealed interface Reason {
            @Immutable
            data class MarketClosed(val opensAt: LocalDateTime) : Reason

            @Immutable
            data object Inactive : Reason
        }
    }
}
