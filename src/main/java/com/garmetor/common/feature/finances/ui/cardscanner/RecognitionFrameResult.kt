/*
 * The result of recognizing one camera frame is either still processing, with a card number that
 * may be null, or completed with a card; both carry progress.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard

sealed interface RecognitionFrameResult {
  @Immutable
  data class Processing(val cardNumber: String?, val progress: Float) : RecognitionFrameResult
  @Immutable
  data class Completed(val card: RecognizedCard, val progress: Float) : RecognitionFrameResult
}
