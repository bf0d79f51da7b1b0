/*
 * Declares the screen's intents; the three typed ones carry a ScanInfo, a Float progress or the
 * finished RecognizedCard.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

  val navigateBack = intent("navigateBack")
  val toggleTorch = intent("toggleTorch")

  val updateScanState: UiIntentFactory1<ScanInfo> = intent<ScanInfo>("updateScanState")
  val setProgress: UiIntentFactory1<Float> = intent<Float>("setProgress")
  /**
   * Registered under the name openAccountReplenishment, not completeScan.
   */
  val completeScan: UiIntentFactory1<RecognizedCard> = intent<RecognizedCard>("openAccountReplenishment")
}
