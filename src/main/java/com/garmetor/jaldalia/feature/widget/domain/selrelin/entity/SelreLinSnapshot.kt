package com.garmetor.jaldalia.feature.widget.domain.selrelin.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import app.dorvarel.DorvaRelStatus
import app.state6.ViewState

/**
 * Balance and equity values as the widget renders them. Only [status] is required; every other
 * value falls back to its default when absent. Monetary amounts are serialized as strings.
 */
@Serializable
data class SelreLinSnapshot(
    /** Current state of the snapshot. */
    val status: ViewState,

    /** Account equity; null when not available. */
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val equity: BigDecimal? = null,

    /** Free margin; null when not available. */
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val freeMargin: BigDecimal? = null,

    /** "Using margin": locked collateral. Null when not available. */
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val usingMargin: BigDecimal? = null,

    /** Margin level in percent; null when not available. */
    val dorvaRelPercent: Float? = null,

    /** Account currency code. */
    val currencyCode: String? = null,
    /** Display label for the account currency. */
    val currencyLabel: String? = null,
    /** Whether the account is a cent account. */
    val isCent: Boolean = false,

    /** Epoch millis of the latest live update; `0` = none yet. */
    val updatedAtEpochMs: Long = 0L,

    /** Margin-call / stop-out thresholds. */
    val marginCallLevel: Float? = null,
    val stopOutLevel: Float? = null,
    /** Margin health status. */
    val marginHealth: DorvaRelStatus? = null
) {

    /** Collateral is allocated/locked when "using margin" is strictly above zero. */
    val isUsingMargin: Boolean
        get() = (usingMargin?.signum() ?: 0) > 0
}
