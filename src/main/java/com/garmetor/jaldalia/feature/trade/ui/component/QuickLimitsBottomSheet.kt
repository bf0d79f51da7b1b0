package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.BottomSheetHandle
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.Text

/**
 * The ButtonScope receiver limits these labels to button content. Because both sets are private,
 * the same names in TrailingStop do not clash.
 */
@Composable
private fun ButtonScope.clearLabel() = Text(stringResource(R.string.clear))

@Composable
private fun ButtonScope.closeLabel() = Text(stringResource(R.string.close))

@Composable
private fun bottomSheetHandle() = BottomSheetHandle()

@Composable
private fun ButtonScope.applyLabel() = Text(stringResource(R.string.apply_trade_condition))

@Composable
private fun hSpacer48() = HSpacer(48.dp)
