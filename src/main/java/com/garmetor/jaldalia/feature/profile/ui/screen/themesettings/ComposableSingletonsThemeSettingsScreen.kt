/*
 * Holds two stored composable lambdas for the theme settings screen: a separator placed between
 * option groups, and the screen body that takes ViewState and ViewIntents. The body routes both
 * system back presses and the top bar's back action to intents.navigateBack. It then lists the
 * night mode options from state.modeGroups in a LazyColumn, one run of items per group. Each
 * option is marked selected when it equals state.selected, and a click calls
 * intents.changeNightMode with that option.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.themesettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.a_2
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.debug.navigation.ComposeDebugHelper
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsThemeSettingsScreen {
    /**
     * A single stored instance, passed to every separator item, so no new lambda is built per
     * group.
     */
    internal val `lambda1`: @Composable LazyItemScope.() -> Unit =
        {
            ComposeDebugHelper.Spacer(24.dp)
        }
    /**
     * Screen body: everything shown is read from state, and every user action leaves through
     * intents.
     */
    internal val `lambda2`: @Composable (ViewState, ViewIntents) -> Unit =
        {
                state: ViewState,
                intents: ViewIntents,
            ->
            OnBackPressedHandler(onBack = intents.navigateBack)
            Column(
                modifier = Modifier.fillMaxSize().systemBarPaddings(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title comes from the shared translations resources, so it follows the app's
                // locale.
                TopAppBar(
                    title = stringResource(id = R.string.theme),
                    navigationActions = {
                        TopAppBar.BackAction(onClick = intents.navigateBack)
                    },
                )
                // weight(1f) gives the list whatever height is left under the top bar inside the
                // Column.
                LazyColumn(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                ) {
                    // A separator goes before every group except the first, so 3 groups produce 2
                    // separators and none at the top or bottom.
                    state.modeGroups.forEachIndexed { listIndex, list ->
                        if (listIndex != 0) {
                            item(content = lambda1)
                        }
                        // Base shape with all four corners at 16.dp; the per-item shapes below are
                        // copied from it.
                        val shape = RoundedCornerShape(16.dp)
                        // With a null key, items are identified by position; the contentType
                        // lambda returns null for every index, so all items share one content
                        // type.
                        items(
                            count = list.size,
                            key = null,
                            contentType = { list[it]; null },
                        ) { index ->
                            val mode = list[index]
                            // Only the outer corners of a group stay rounded
                            val shape =
                                remember(index, list.size) {
                                    // For a group of 3, index 0 keeps only its top corners, index
                                    // 1 is a plain rectangle, and index 2 keeps only its bottom
                                    // corners; a group of 1 keeps all four. The result is
                                    // recomputed only when index or list.size changes.
                                    when {
                                        list.size == 1 -> shape
                                        index == 0 -> shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                                        index == list.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                        else -> RectangleShape
                                    }
                                }
                            // The top border has alpha 0 on index 0, so divider lines show only
                            // between items within a group. The click handler is remembered per
                            // intents and mode, and state.listenersEnabled is passed as
                            // showRipple.
                            NightModeListItem(
                                item = mode,
                                isSelected = mode == state.selected,
                                modifier =
                                    a_2
                                        .i(this, Modifier, 0f, 1, null)
                                        .surface(
                                            color = AppTheme.colors.surfaceLayer1,
                                            shape = shape,
                                            showRipple = state.listenersEnabled,
                                            onClick = remember(intents, mode) { { intents.changeNightMode(mode) } },
                                        ).borderTop(
                                            strokeWidth = 1.dp,
                                            color = ComposeDebugHelper.borderColor(AppTheme),
                                            alpha = remember(index) { if (index != 0) 1f else 0f },
                                            shape = 16.dp,
                                        ),
                            )
                        }
                    }
                }
            }
        }
}
