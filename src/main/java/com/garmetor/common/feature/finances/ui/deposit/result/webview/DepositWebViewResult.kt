/*
 * Defines the deposit web view flow's two payload-free outcomes: finished or canceled.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.webview

import androidx.compose.runtime.Immutable

@Immutable
sealed interface DepositWebViewResult {
  data object Finished : DepositWebViewResult
  data object Canceled : DepositWebViewResult
}
