/*
 * The scanner's stages, in order; ViewState starts in IDLE.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

enum class ScanState {
  IDLE, SCANNING, COMPLETED
}
