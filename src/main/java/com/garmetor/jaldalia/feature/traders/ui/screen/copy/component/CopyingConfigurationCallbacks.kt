/*
 * Bundles four handlers: three take edited TextFieldValue input for amount, trade percent and
 * volume, one takes a chosen CopyType.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType

@Immutable
data class CopyingConfigurationCallbacks(
    val onAmountChange: (TextFieldValue) -> Unit,
    val onTradePercentChange: (TextFieldValue) -> Unit,
    val onVolumeChange: (TextFieldValue) -> Unit,
    val onSelectType: (CopyType) -> Unit,
)
