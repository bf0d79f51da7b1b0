/*
 * Converts the UI copying configuration into the domain one. Amount fields are turned into
 * BigDecimal through the text-field toBigDecimal extension, both limits go through the private
 * CopyLimit converter, and the remaining fields pass unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.mappers

import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit as DomainCopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration as DomainCopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.uikit.component.textfield.toBigDecimal

/**
 * Take-profit and stop-loss both use the private CopyLimit mapper below, so the two limits are
 * converted the same way.
 */
fun CopyingConfiguration.toDomainModel() = run {
    DomainCopyingConfiguration(
        amount = amount.toBigDecimal(),
        volume = volume.toBigDecimal(),
        tradeVolumePercent = tradeVolumePercent.toBigDecimal(),
        copyType = copyType,
        copyOpenedTrades = copyOpenedTrades,
        takeProfit = takeProfit.toDomainModel(),
        stopLoss = stopLoss.toDomainModel(),
        isPause = isPause,
    )
}

/**
 * Only the amount is converted here; the limit type and enabled flag are copied as they are.
 */
private fun CopyLimit.toDomainModel() = run {
    DomainCopyLimit(
        amount = amount.toBigDecimal(),
        type = type,
        isEnabled = isEnabled,
    )
}
