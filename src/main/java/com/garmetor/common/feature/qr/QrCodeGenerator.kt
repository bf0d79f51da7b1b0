/*
 * Renders text into a square QR bitmap with a centered logo and publishes progress as Compose
 * state. rememberQrCodeGenerator creates one instance per composition, bound to that composition's
 * coroutine scope. generate launches rendering in that scope and moves result from null to Loading
 * to Success or Error. Each call cancels the previous job before launching a new one.
 */
package com.garmetor.common.feature.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.garmetor.uikit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Stable
class QrCodeGenerator internal constructor(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) {
    private val _result: MutableState<QrCodeGeneratorResult?>
    private var generateJob: Job? = null

    val result: State<QrCodeGeneratorResult?>
        get() = _result

    init {
        _result = mutableStateOf(null)
    }

    @Throws(WriterException::class)
    private fun generateQrCodeBitmap(
        textToEncode: String,
        @ColorInt backgroundColor: Int,
        @ColorInt codeColor: Int
    ): Bitmap {
        val size = 512
        // Level H keeps the code readable with about 30% of it damaged, which leaves room for the
        // logo covering the center.
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
        )
        val bitMatrix = QRCodeWriter().encode(
            textToEncode, BarcodeFormat.QR_CODE, size, size, hints
        )

        // The pixels are filled row by row: offset 1030 gives y = 2 and x = 6. Set modules take
        // codeColor and the rest take backgroundColor.
        val qrPixels = IntArray(size * size) { offset ->
            val y = offset / size
            val x = offset % size
            if (bitMatrix[x, y]) codeColor else backgroundColor
        }
        val qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The stride equals size because the rows are packed with no padding.
        qrBitmap.setPixels(qrPixels, 0, size, 0, 0, size, size)

        val canvas = Canvas(qrBitmap)

        // If the drawable cannot be loaded, the plain code is returned without a logo.
        val logoDrawable = context.getDrawable(R.drawable.ic_qr_logo_74)
        if (logoDrawable != null) {
            // 512 * 0.2 = 102.4, truncated to 102, so the top-left corner is (512 - 102) / 2 = 205
            // and the logo spans 205 to 307.
            val logoSize = (size * 0.2).toInt()
            val logoTopLeftX = (size - logoSize) / 2
            val logoTopLeftY = (size - logoSize) / 2

            // Filling with the background color hides the modules behind the logo, so it draws on
            // a plain square.
            val paint = Paint().apply {
                color = backgroundColor
                style = Paint.Style.FILL
            }

            canvas.drawRect(
                logoTopLeftX.toFloat(),
                logoTopLeftY.toFloat(),
                (logoTopLeftX + logoSize).toFloat(),
                (logoTopLeftY + logoSize).toFloat(),
                paint
            )

            logoDrawable.setBounds(
                logoTopLeftX,
                logoTopLeftY,
                logoTopLeftX + logoSize,
                logoTopLeftY + logoSize
            )
            logoDrawable.draw(canvas)
        }

        return qrBitmap
    }

    fun generate(textToEncode: String, colors: QrCodeColors) {
        // Setting null first clears the previous bitmap before the new job starts.
        _result.value = null

        generateJob?.cancel()
        generateJob = coroutineScope.launch {
            _result.value = QrCodeGeneratorResult.Loading
            try {
                val backgroundColor = colors.backgroundColor.toArgb()
                val codeColor = colors.codeColor.toArgb()
                val bitmap = generateQrCodeBitmap(textToEncode, backgroundColor, codeColor)
                _result.value = QrCodeGeneratorResult.Success(bitmap)
            } catch (error: WriterException) {
                _result.value = QrCodeGeneratorResult.Error(error)
            }
        }
    }
}

@Composable
fun rememberQrCodeGenerator(): QrCodeGenerator {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so the first context and scope are kept for the composable's lifetime.
    return remember { QrCodeGenerator(context, coroutineScope) }
}
