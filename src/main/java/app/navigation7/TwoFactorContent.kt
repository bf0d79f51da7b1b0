/*
 * Immutable two-factor setup state: key, QR text, optional QR bitmap, bottom-sheet flag and setup
 * step. Its toString labels it ViewState.
 */
package app.navigation7

import android.graphics.Bitmap

data class TwoFactorContent(
    val key: String,
    val qrText: String,
    val qrBitmap: Bitmap?,
    val showQrBottomSheet: Boolean,
    val step: TwoFactorSetupTracker.SetupStep,
) {
    override fun toString(): String =
        "ViewState(key=$key, qrText=$qrText, qrBitmap=$qrBitmap, " +
            "showQrBottomSheet=$showQrBottomSheet, step=$step)"
}
