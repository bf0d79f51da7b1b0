/*
 * The states QrCodeGenerator publishes: Loading while encoding, Success with the rendered bitmap,
 * or Error holding the encoding exception.
 */
package com.garmetor.common.feature.qr

import android.graphics.Bitmap
import androidx.compose.runtime.Immutable

@Immutable
sealed interface QrCodeGeneratorResult {

    data object Loading : QrCodeGeneratorResult

    @Immutable
    data class Success(
        val bitmap: Bitmap
    ) : QrCodeGeneratorResult

    @Immutable
    data class Error(
        val cause: Throwable
    ) : QrCodeGeneratorResult
}
