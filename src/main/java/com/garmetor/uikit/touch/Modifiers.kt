/*
 * Adds two Modifier extensions built on clickable with an empty onClick. consumeClicks leaves it
 * enabled and uses NoIndication so taps draw no feedback, while disableClickThrough passes enabled
 * = false.
 */
package com.garmetor.uikit.touch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun Modifier.consumeClicks(): Modifier = composed {
    // Remembered so the same interaction source is kept across recompositions of this composed
    // block.
    val interaction = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interaction,
        indication = NoIndication,
        onClick = {}
    )
}

fun Modifier.disableClickThrough(): Modifier = this.clickable(
    enabled = false,
    onClick = {}
)
