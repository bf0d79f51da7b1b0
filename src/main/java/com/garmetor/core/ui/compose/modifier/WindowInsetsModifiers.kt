/*
 * Three Modifier extensions turn per-side boolean flags into window-inset padding. Each one
 * collects the enabled sides and returns the receiver unchanged when none are enabled. Otherwise
 * it limits an insets source to the union of those sides and appends windowInsetsPadding.
 * systemBarPaddings and navigationBarPaddings read system bar insets, and cutoutPadding reads
 * display cutout insets.
 */
package com.garmetor.core.ui.compose.modifier

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * All four flags default to true, so a bare call pads every edge.
 */
fun Modifier.systemBarPaddings(
    start: Boolean = true,
    top: Boolean = true,
    end: Boolean = true,
    bottom: Boolean = true,
): Modifier = composed {

    val sides = mutableListOf<WindowInsetsSides>().apply {
        if (start) add(WindowInsetsSides.Start)
        if (top) add(WindowInsetsSides.Top)
        if (end) add(WindowInsetsSides.End)
        if (bottom) add(WindowInsetsSides.Bottom)
    }

    // This return is needed because reduce throws on an empty list. With every flag false, no
    // padding is added.
    if(sides.isEmpty()) return@composed this

    // With only top and bottom set, reduce yields Top + Bottom, so start and end insets are
    // ignored.
    val insetsModifier = WindowInsets.systemBars
        .only(sides.reduce { acc, windowInsetsSides -> acc + windowInsetsSides })

    // then places the padding after the receiver's existing modifiers.
    then(windowInsetsPadding(insetsModifier))
}

fun Modifier.cutoutPadding(
    start: Boolean = true,
    top: Boolean = true,
    end: Boolean = true,
    bottom: Boolean = true,
): Modifier = composed {

    val sides = mutableListOf<WindowInsetsSides>().apply {
        if (start) add(WindowInsetsSides.Start)
        if (top) add(WindowInsetsSides.Top)
        if (end) add(WindowInsetsSides.End)
        if (bottom) add(WindowInsetsSides.Bottom)
    }

    if(sides.isEmpty()) return@composed this

    // The same side filtering is applied here, but to the display cutout area.
    val insetsModifier = WindowInsets.displayCutout
        .only(sides.reduce { acc, windowInsetsSides -> acc + windowInsetsSides })

    then(windowInsetsPadding(insetsModifier))
}

/**
 * There is no top flag, so this modifier never pads the top edge.
 */
fun Modifier.navigationBarPaddings(
    start: Boolean = true,
    end: Boolean = true,
    bottom: Boolean = true,
): Modifier = composed {

    val sides = mutableListOf<WindowInsetsSides>().apply {
        if (start) add(WindowInsetsSides.Start)
        if (end) add(WindowInsetsSides.End)
        if (bottom) add(WindowInsetsSides.Bottom)
    }

    if(sides.isEmpty()) return@composed this

    val insetsModifier = WindowInsets.systemBars
        .only(sides.reduce { acc, windowInsetsSides -> acc + windowInsetsSides })

    then(windowInsetsPadding(insetsModifier))
}
