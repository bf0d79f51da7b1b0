/*
 * Builds small panel pieces from theme values and composition locals. A bottom sheet gets its
 * NavigateBackIntentModule from the view model registry, keyed by the current flow animation's
 * name, and starts it observing the ambient FlowObserver. A rounded badge colors its icon by level
 * range and sizes icon and text by ComponentSize. A helper prints a Compose color as rgba text.
 * The pieces share no state.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart.ChartIcons
import com.litefinance.cabinet.R
import app.ui.compose.ComponentSize
import app.flow.FlowAnimation
import app.flow.FlowObserver
import flow.animationName
import app.navigation5.NavigateBackIntentModule
import registry.LocalViewModelRegistry
import app.util3.ModalBottomSheet
import spacing.PaddedSpacer
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography

@Composable
fun ViewModelContent(
    title: String,
    subtitle: String?,
    // By default the view model is taken from the registry, keyed by the current animation's name.
    viewModel: NavigateBackIntentModule = run {
        val registry = LocalViewModelRegistry.current
        val key = animationName(FlowAnimation.current)
        // The lookup is remembered per registry only, so a changed key with the same registry
        // keeps the earlier model.
        remember(registry) {
            registry.getOrCreate(key, NavigateBackIntentModule::class, false)
        }
    },
) {
    val observer = FlowObserver.current
    // The sheet is visible only while ChartIcons.iconSettings.current is false.
    val isVisible = !ChartIcons.iconSettings.current

    ModalBottomSheet(viewModel, isVisible) {
        SectionContent(
            title = title,
            subtitle = subtitle,
        )
    }

    // Keyed on the model: a new model cancels the old collection and starts a new one, but a
    // changed observer alone does not restart it.
    LaunchedEffect(viewModel) {
        viewModel.observe(observer)
    }
}

/**
 * Badge showing a level, with an icon tinted by the level's range.
 */
@Composable
fun TierBadge(level: Int, modifier: Modifier = Modifier, size: ComponentSize) {
    val containerColor = ThemeColors.current.surface
    // This is the icon's size: 16.dp for SMALL, 20.dp for MEDIUM and LARGE.
    val horizontal = if (size == ComponentSize.SMALL) 16.dp else 20.dp
    Row(
        modifier = modifier
            .shapedBackground(containerColor, RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PaddedSpacer(4.dp)
        // Levels 0 to 3 get levelLow and 4 to 6 levelMedium; anything else, including 7 and up and
        // negative values such as -1, falls to levelHigh.
        Icon(
            painter = painterResource(id = R.drawable.ic_light_20),
            contentDescription = null,
            modifier = Modifier.size(horizontal),
            tint = when (level) {
                in 0..3 -> ThemeColors.current.levelLow
                in 4..6 -> ThemeColors.current.levelMedium
                else -> ThemeColors.current.levelHigh
            }
        )
        Text(
            text = level.toString(),
            color = ThemeColors.current.textPrimary,
            style = when (size) {
                ComponentSize.SMALL -> ThemeTypography.current.labelSmall
                ComponentSize.MEDIUM -> ThemeTypography.current.labelMedium
                ComponentSize.LARGE -> ThemeTypography.current.labelLarge
            }
        )
        PaddedSpacer(8.dp)
    }
}

/**
 * Color channels are floats from 0 to 1; scaling by 255 and toInt truncates, so red 0.5 gives 127,
 * while alpha stays a float, as in rgba(255,0,0,0.5).
 */
fun Color.toRgbaString(): String {
    val r = (red * 255).toInt()
    val g = (green * 255).toInt()
    val b = (blue * 255).toInt()
    val a = alpha
    return "rgba($r,$g,$b,$a)"
}
