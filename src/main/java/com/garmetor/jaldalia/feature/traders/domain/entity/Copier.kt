/*
 * Models a person who copies trades as a sealed interface with two data-class variants, so a
 * `when` over a Copier can cover every case without an else branch. Both variants carry the same
 * fourteen shared properties. CopierNow adds a currency string, and Referral adds a trader flag, a
 * referral id and a partner client id.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.time.LocalDateTime
import kotlin.jvm.JvmInline

sealed interface Copier {
    val id: UserId
    val account: String
    val name: String
    val startCopyingTrading:  LocalDateTime
    /**
     * Both avatar fields are nullable, so callers must handle a copier with no image URL or no
     * avatar name.
     */
    val avatarUrl: UrlPath?
    val avatarName: String?
    val durationDays: Int
    val commission: Money
    val amountToCopy: Money
    val tradingResult: Money
    /**
     * Profit sharing is a plain Double, unlike the Money fields, and nothing here limits its
     * range.
     */
    val profitSharing: Double
    val copyingPaused: Boolean
    val copyType: String
    /**
     * Only this amount is nullable; every other Money field is always present.
     */
    val floatingAcc: Money?

    @Immutable
    data class CopierNow(
        override val id: UserId,
        override val commission: Money,
        override val account: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val durationDays: Int,
        override val copyType: String,
        override val profitSharing: Double,
        override val name: String,
        override val startCopyingTrading: LocalDateTime,
        override val floatingAcc:  Money?,
        override val tradingResult: Money,
        override val copyingPaused: Boolean,
        override val amountToCopy: Money,
        val currency: String,
    ) : Copier

    @Immutable
    data class Referral(
        override val id: UserId,
        override val account: String,
        override val name: String,
        override val startCopyingTrading: LocalDateTime,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val durationDays: Int,
        override val commission: Money,
        override val amountToCopy: Money,
        override val tradingResult: Money,
        override val profitSharing: Double,
        override val copyingPaused: Boolean,
        override val copyType: String,
        override val floatingAcc: Money?,
        val isTrader: Boolean,
        val refId: RefId,
        val partnerId: Partner.ClientId
    ) : Copier {

        /**
         * Wrapping the Long in a value class keeps a referral id from being mixed up with other
         * Long values at compile time, and it can still be stored as a plain long where the
         * compiler allows.
         */
        @JvmInline
        value class RefId(val id: Long)
    }
}
