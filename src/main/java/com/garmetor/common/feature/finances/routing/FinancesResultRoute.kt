package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.root.FinancesResult
import com.garmetor.common.feature.finances.ui.root.FinancesRootScreen

/**
 * Shows the Finances root screen and returns the result it selects.
 */
@Composable
fun FinancesResultRoute(): FinancesResult? =
    FinancesRootScreen()
