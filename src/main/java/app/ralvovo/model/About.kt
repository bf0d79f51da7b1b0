/*
 * Carries one profile summary as a data class; amounts use Money or BigDecimal, equity stays a
 * String, and nullable fields may be absent.
 */
package app.ralvovo.model

import currency2.Currency2
import currency2.Money
import java.math.BigDecimal

/**
 * Generated equals and hashCode compare both ArrayList<Any?> fields by their contents.
 */
data class About(
    val about: String?,
    val canBeTrader: Boolean,
    val currency: Currency2,
    val days: Long,
    val equity: String,
    val investorsCount: Long?,
    val investorsEquity: Money,
    val minInvestment: Long?,
    val profit: BigDecimal,
    val profitPartnerSharing: Long?,
    val profitSharing: Long?,
    val profitDayChange: BigDecimal,
    val publicLink: String?,
    val risk: Long?,
    val showName: Boolean,
    val traderEquity: Money,
    val statistics: ArrayList<Any?>,
    val tradingInstruments: ArrayList<Any?>,
    val instrumentsDistribution: InstrumentsDistribution?
)
