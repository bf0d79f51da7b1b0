/*
 * Scanner view state carrying the bitmap of a successful result.
 */
package qrcode

import android.graphics.Bitmap

data class Success(val bitmap: Bitmap) : QrCodeScannerViewState
