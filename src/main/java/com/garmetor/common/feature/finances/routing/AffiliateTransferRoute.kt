/*
 * Exposes the affiliate transfer screen as a composable route that takes no arguments.
 */
package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.ui.transfer.affiliate.AffiliateTransferScreen

@Composable
internal fun AffiliateTransferRoute() =
    AffiliateTransferScreen()
