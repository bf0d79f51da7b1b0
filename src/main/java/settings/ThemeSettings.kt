/*
 * Renders the theme settings screen. A view model is created from the injected factory with a key
 * taken from the current navigation entry. It is passed to ViewModelScreen together with the
 * content lambda, and it receives the navigator once per view model instance. Each theme row maps
 * the mode's ordinal to an icon, a description and a label. It ends with a checkmark when the row
 * is selected, or with an equal-size spacer otherwise. The composable lambdas are kept in fields,
 * so the same instances are passed on every recomposition.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.litefinance.cabinet.R

import common.ViewModelScreen

import designsystem.LocalAppColors
import designsystem.LocalAppTypography

import background.LocalViewModelFactory

import environment.LocalIsEmbedded

import navigation.LocalNavEntry
import navigation.LocalNavigator
import navigation.viewModelKey

import app.accounttypes.ThemeMode

import uitext.resolveString
import uitext.textResource

object ThemeSettings {

    @JvmStatic
    @Composable
    fun ThemeModeItem(mode: ThemeMode, selected: Boolean, modifier: Modifier) {
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The mode is picked by ordinal position, not by constant, so reordering the ThemeMode
            // constants changes the icon, text and label a mode gets. Any ordinal above 2 throws.
            val iconResId = when (mode.ordinal) {
                0 -> R.drawable.ic_sun_24
                1 -> R.drawable.ic_night_24
                2 -> R.drawable.ic_mobile_24
                else -> throw NoWhenBranchMatchedException()
            }
            val contentDescription = when (mode.ordinal) {
                0 -> "day mode icon"
                1 -> "night mode icon"
                2 -> "system mode icon"
                else -> throw NoWhenBranchMatchedException()
            }
            Icon(
                painter = painterResource(iconResId),
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.iconDefault,
            )
            // Uses the same ordinal mapping as the icon, so ordinal 1 gives theme_dark with
            // ic_night_24.
            val label = when (mode.ordinal) {
                0 -> textResource(R.string.theme_light)
                1 -> textResource(R.string.theme_dark)
                2 -> textResource(R.string.system_default)
                else -> throw NoWhenBranchMatchedException()
            }
            // weight(1f) gives the label the row's leftover width, which pushes the trailing icon
            // to the end.
            Text(
                text = resolveString(label),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_checkmark_24),
                    contentDescription = "checkmark icon",
                    modifier = Modifier.size(24.dp),
                    tint = LocalAppColors.current.iconAccent,
                )
            } else {
                // This empty 24dp box keeps the label the same width whether or not the row is
                // selected.
                Box(Modifier.size(24.dp))
            }
        }
    }

    @JvmStatic
    @Composable
    fun ThemeSettingsScreen(
        // Resolved from the injected factory, keyed by the current navigation entry.
        settingsViewModel: SettingsFeature = run {
            val factory = LocalViewModelFactory.current
            val key = viewModelKey(LocalNavEntry.current)
            // Keyed only on the factory, so the view model is recreated when the factory changes
            // but not when the navigation entry changes.
            remember(factory) { factory.create(key, SettingsFeature::class, false) as SettingsFeature }
        },
    ) {
        val navigator = LocalNavigator.current

        // The second argument is true only when the screen is not embedded.
        ViewModelScreen(settingsViewModel, !LocalIsEmbedded.current, themeScreenLambda)

        // Keyed on the view model, so binding runs once per instance after composition. A new
        // navigator with the same view model is not bound again.
        LaunchedEffect(settingsViewModel) {
            settingsViewModel.bindNavigator(navigator)
        }
    }

    /**
     * This one instance lives as long as the object and forwards to ThemeModeItem.
     */
    @JvmField
    val themeItemLambda: @Composable (ThemeMode, Boolean, Modifier) -> Unit = { mode, selected, modifier ->
        ThemeModeItem(mode, selected, modifier)
    }

    /**
     * Exposed as a field, so ThemeSettingsScreen always hands ViewModelScreen the same lambda.
     */
    @JvmField
    val themeScreenLambda: @Composable (ViewState) -> Unit = { state ->
        ThemeSettingsContent(state)
    }
}
