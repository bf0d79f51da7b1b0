/*
 * Provides a top app bar action that turns the given text into a QR code and hands the generator's
 * results to onResult. The generator's result is observable state: the button swaps in a loader
 * while it is Loading, and an effect forwards each new non-null value. Clicking again after a
 * Success re-delivers the cached result instead of generating again.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.qr.QrCodeColors
import com.garmetor.common.feature.qr.QrCodeGeneratorResult
import com.garmetor.common.feature.qr.rememberQrCodeGenerator
import com.garmetor.uikit.R
import com.garmetor.uikit.component.CircularLoaderWithOverlay
import com.garmetor.uikit.component.TopAppBar

@Composable
internal fun TopAppBar.QrCodeButton(
    text: String,
    onResult: (QrCodeGeneratorResult) -> Unit,
    modifier: Modifier = Modifier
) {
    val generator = rememberQrCodeGenerator()
    val result = generator.result

    // The effect is keyed on the value, so it runs once per change. Every non-null value, Loading
    // included, is forwarded.
    LaunchedEffect(result.value) {
        result.value?.let {
            onResult(it)
        }
    }

    // While generation runs, the icon is replaced, so a second click cannot start a duplicate
    // generate call.
    if (result.value is QrCodeGeneratorResult.Loading) {
        CircularLoaderWithOverlay(
            modifier,
            2.dp,
            24.dp,
        )
    } else {
        IconAction(
            icon = R.drawable.ic_qr_code_24,
            contentDescription = "qr code icon",
            onClick = {
                if (result.value is QrCodeGeneratorResult.Success) {
                    // The keyed effect would not fire again for an unchanged Success, so a repeat
                    // click forwards the result directly.
                    result.value?.let {
                        onResult(it)
                    }
                } else {
                    // Reached when there is no result yet or the last one was not a Success.
                    // Colors are always black on white.
                    generator.generate(
                        textToEncode = text,
                        colors = QrCodeColors(
                            backgroundColor = Color.White,
                            codeColor = Color.Black
                        )
                    )
                }
            },
            modifier = modifier
        )
    }
}
