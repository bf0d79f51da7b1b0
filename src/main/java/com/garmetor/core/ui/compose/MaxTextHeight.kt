/*
 * Measures text outside layout to find how tall it renders in a given style, and converts the
 * pixel heights to Dp through the current density.
 */
package com.garmetor.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

@Composable
fun rememberMaxTextHeight(
    texts: List<String>,
    style: TextStyle,
    maxWidth: Dp,
    textAlign: TextAlign = TextAlign.Start,
): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Rounded to whole pixels once per maxWidth, so the cache key below is an Int.
    val maxWidthPx = remember(maxWidth) { with(density) { maxWidth.roundToPx() } }

    // Each text wraps at maxWidthPx and the tallest wrapped height is returned; an empty list
    // makes max() throw.
    return remember(texts, style, maxWidthPx, textAlign) {
        texts
            .map {
                textMeasurer.measure(
                    text = AnnotatedString(it),
                    style = style.copy(textAlign = textAlign),
                    constraints = Constraints(maxWidth = maxWidthPx)
                ).size.height
            }
            .max()
            .let { with(density) { it.toDp() } }
    }
}

@Composable
fun rememberTextHeight(text: String, style: TextStyle): Dp {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    return remember(text, style) {
        // No width constraint is given, so the text does not wrap and only its own line breaks add
        // height.
        textMeasurer.measure(
            text = AnnotatedString(text),
            style = style,
        ).size.height.let { with(density) { it.toDp() } }
    }
}
