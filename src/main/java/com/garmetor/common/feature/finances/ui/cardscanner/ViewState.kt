/*
 * Screen state; every field has a default except cardScanManager, which must be passed in.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
  val lockProgress: Float = 0f,
  val isTorchOn: Boolean = false,
  val scanState: ScanState = ScanState.IDLE,
  val cardScanManager: CardScanManager
)
