package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.BottomSheetHandle
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun ButtonScope.plusLabel() = Text(
    text = "+",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

@Composable
private fun ButtonScope.applyLabel() = Text(stringResource(R.string.apply_trade_condition))

@Composable
private fun bottomSheetHandle() = BottomSheetHandle()

@Composable
private fun ButtonScope.clearLabel() = Text(stringResource(R.string.clear))

@Composable
private fun ButtonScope.closeLabel() = Text(stringResource(R.string.close))

/**
 * En dash styled like plusLabel, unlike the plain hyphen in TradeVolumeField.
 */
@Composable
private fun ButtonScope.minusLabel() = Text(
    text = "–",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

/**
 * These private helpers duplicate the ones in QuickLimitsBottomSheet, so keeping the two sheets
 * alike means editing both files.
 */
@Composable
private fun hSpacer48() = HSpacer(48.dp)
