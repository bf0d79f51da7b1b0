/*
 * Immutable account snapshot: BigDecimal equity and margins, currency, cent flag, optional
 * margin-call and stop-out levels, and epoch-millisecond update time.
 */
package app.dorvarel

import java.math.BigDecimal

data class SelreLinAccountData(
    val equity: BigDecimal,
    val margin: BigDecimal,
    val marginFree: BigDecimal,
    val currencyCode: String,
    val currencyLabel: String?,
    val isCent: Boolean,
    val label: String?,
    val marginCallLevel: Float?,
    val stopOutLevel: Float?,
    val updatedAtEpochMs: Long
)
