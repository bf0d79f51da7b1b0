/*
 * Draws a screen column with a header slot above the content, painted with a style collected from
 * the current background source and padded for the keyboard and navigation bars. A separate helper
 * keeps a StateFactory across state saving and pushes the latest zoom configuration, limits and
 * platform metrics into it on each composition.
 */
package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import backgrounds.LocalBackgroundSource
import backgrounds.OutlinedBackground
import backgrounds.SolidBackground
import flows.fillSlot
import graphics.ColorDefaults
import paddings.PaddingModifiers
import platformlocals.LocalPlatformMetrics
import app.ui2.ClickableModifiers
import widgets.Decorations
import gesture.StateFactory
import zoom.ZoomLimits
import gesture.ZoomableState

@Composable
fun DualSlotLayout(color: Color, content: @Composable () -> Unit, header: @Composable () -> Unit) {
    // union takes the larger inset on each side, so an open keyboard replaces the navigation bar
    // padding instead of adding to it.
    val insets = WindowInsets.ime.union(WindowInsets.navigationBars)
    // The initial solid style gives the first frame a background before the style flow emits
    // anything.
    val backgroundStyle by LocalBackgroundSource.current.styles.collectAsState(
        SolidBackground(ColorDefaults.initialBackground)
    )
    // This when is an expression with no else branch, so it must cover every style subtype; a new
    // subtype needs a branch here.
    val background = when (backgroundStyle) {
        is SolidBackground -> Modifier.background((backgroundStyle as SolidBackground).color)
        is OutlinedBackground -> Decorations.outline(
            Modifier.background((backgroundStyle as OutlinedBackground).color),
            6,
            (backgroundStyle as OutlinedBackground).outline,
        )
    }

    val padded = ClickableModifiers.surfacePadding(PaddingModifiers.systemArea(background))
    Column(
        modifier = padded
            .background(color)
            .then(androidx.compose.foundation.layout.d_2.c)
            .windowInsetsPadding(insets)
            .consumeWindowInsets(insets),
    ) {
        Box(
            modifier = fillSlot(androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)),
        ) {
            header()
        }
        content()
    }
}

@Composable
fun rememberScreenState(
    config: ZoomableState = ZoomableState(3),
    enabled: Boolean = true,
    limits: ZoomLimits = ZoomLimits(3),
): StateFactory {
    // The initializer runs only when nothing is remembered or restored, so a later change to
    // enabled does not reach an existing state.
    val state = rememberSaveable(saver = StateFactory.Saver) { StateFactory(enabled) }
    // These values are reassigned on every composition, so changed arguments and platform metrics
    // reach the state object.
    state.config.value = config
    state.limits.value = limits
    state.metrics.value = LocalPlatformMetrics.current
    return state
}
