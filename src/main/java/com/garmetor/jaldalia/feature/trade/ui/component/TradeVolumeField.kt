package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.runtime.Composable
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Unlike TradeLimits, these use a plain hyphen and default uikit Text styling.
 */
@Composable
private fun ButtonScope.plusLabel() = Text("+")

@Composable
private fun ButtonScope.minusLabel() = Text("-")
