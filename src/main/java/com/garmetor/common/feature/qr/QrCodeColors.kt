/*
 * Holds the two Compose colors that QrCodeGenerator paints codes with.
 */
package com.garmetor.common.feature.qr

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class QrCodeColors(
    val backgroundColor: Color,
    val codeColor: Color
)
