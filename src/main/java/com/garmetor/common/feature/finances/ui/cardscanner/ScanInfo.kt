/*
 * An interim scan result: a card number, null if not yet read, plus progress.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.compose.runtime.Immutable

@Immutable
data class ScanInfo(
  val cardNumber: String?,
  val progress: Float
)
