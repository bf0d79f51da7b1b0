/*
 * Holds the form state for setting up copying. The amount, volume and trade-volume-percent fields
 * are text values. Volume and percent start from shared defaults, and the currency stays null
 * until it is set. The copy type defaults to proportional, and the take-profit and stop-loss
 * limits start disabled with an amount of "0".
 */
package com.garmetor.jaldalia.feature.traders.ui.entity

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.StopLoss
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type.TakeProfit
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType.Proportional
import com.garmetor.uikit.component.textfield.toTextFieldValue

/**
 * Every property has a default, so a call with no arguments gives a new form, and edits are made
 * through copy.
 */
@Immutable
data class CopyingConfiguration(
    val amount: TextFieldValue = TextFieldValue(""),
    val volume: TextFieldValue = defaultVolume.toTextFieldValue(),
    val tradeVolumePercent: TextFieldValue = defaultTradeVolumePercent.toTextFieldValue(),
    val currency: Currency? = null,
    val copyType: CopyType = Proportional,
    val copyOpenedTrades: Boolean = false,
    val takeProfit: CopyLimit = CopyLimit(type = TakeProfit),
    val stopLoss: CopyLimit = CopyLimit(type = StopLoss),
    val isPause: Boolean = false,
)
