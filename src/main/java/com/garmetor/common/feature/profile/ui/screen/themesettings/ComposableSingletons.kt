/*
 * Renders the theme settings screen: a top bar with a back action above a scrolling list of
 * night-mode options taken from the view state. Options come grouped in state.modeGroups, and each
 * group is drawn as one joined card. Tapping an item passes its mode to intents.changeNightMode.
 * The item equal to state.selected is shown as selected.
 */
package com.garmetor.common.feature.profile.ui.screen.themesettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ScreenContent(state: ViewState, intents: ViewIntents) {
    // Routes the system back press to the same intent as the top bar's back action, so both exits
    // behave alike.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier =
        Modifier.fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(stringResource(R.string.theme), navigationIcon = { TopAppBar.BackAction(intents.navigateBack) })

        // weight(1f) gives the list whatever height is left under the top bar, so it scrolls
        // within that space rather than overflowing the column.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
        ) {
            // A 24dp spacer is emitted before every group except the first, so groups are
            // separated without a gap above the first one.
            state.modeGroups.forEachIndexed { index, modes ->
                if (index != 0) item { VSpacer(24.dp) }
                val shape = RoundedCornerShape(16.dp)
                items(modes.size) { i ->
                    val mode = modes[i]
                    // Only the first and last items of a group keep their rounded corners
                    val itemShape = remember(i, modes.size) {
                        // For a group of three, item 0 loses its bottom corners, item 2 loses its
                        // top corners and item 1 is square; a one-item group keeps all four
                        // corners.
                        when {
                            modes.size == 1 -> shape
                            i == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                            i == modes.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                            else -> RectangleShape
                        }
                    }
                    // The top border has zero alpha on each group's first item, so only the
                    // dividers between items in a group show. Clicks are ignored while
                    // listenersEnabled is false.
                    NightModeListItem(
                        mode = mode,
                        isSelected = mode == state.selected,
                        modifier =
                        Modifier.fillParentMaxWidth()
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = itemShape,
                                enabled = state.listenersEnabled,
                                onClick = { intents.changeNightMode(mode) },
                            )
                            .borderTop(
                                strokeWidth = 1.dp,
                                color = AppTheme.colors.borderRegular,
                                alpha = remember(i) { if (i != 0) 1f else 0f },
                            ),
                    )
                }
            }
        }
    }
}
