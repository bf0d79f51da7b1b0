/*
 * Renders a horizontal bottom navigation bar from a caller-supplied list of tabs, each drawn as an
 * icon with an optional badge dot above a title. HorizontalBottomAppBar lays the tabs out in a
 * Row, gives each one an equal share of the width and a click handler, and hands the drawing to
 * BottomBarTab. The bar keeps no selection state of its own. A tap only reports the tab's id
 * through onTabSelected. The highlighted tab changes only when the caller passes a new list with
 * updated isActive flags, and BottomBarTab then animates those flags into its colors.
 */
package com.garmetor.uikit

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.Badge
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * Shows four sample tabs, the first active and the second with an alert badge, so both color
 * states and the badge dot appear in one preview.
 */
@PreviewScreenSizes
@ThemePreviews
@Composable
private fun BottomBarPreview() {
    PreviewColumn {
        HorizontalBottomAppBar(
            tabs = listOf(
                Tab(
                    id = Tab.Id("tab_1"),
                    iconResId = R.drawable.bottom_tab_play_icon,
                    titleResId = R.string.bottom_tab_name_broadcast,
                    isActive = true,
                    badge = null,
                ),
                Tab(
                    id = Tab.Id("tab_2"),
                    iconResId = R.drawable.bottom_tab_watchlist_icon,
                    titleResId = R.string.bottom_tab_name_watchlist,
                    isActive = false,
                    badge = Badge.Alert,
                ),
                Tab(
                    id = Tab.Id("tab_3"),
                    iconResId = R.drawable.bottom_tab_team_icon,
                    titleResId = R.string.bottom_tab_name_team,
                    isActive = false,
                    badge = null,
                ),
                Tab(
                    id = Tab.Id("tab_4"),
                    iconResId = R.drawable.bottom_tab_me_icon,
                    titleResId = R.string.bottom_tab_name_me,
                    isActive = false,
                    badge = null,
                ),
            ),
            onTabSelected = { },
            modifier = Modifier
                .background(AppTheme.colors.surfaceBackground),
        )
    }
}

/**
 * Draws a single tab. Apart from its own minimum width and intrinsic height, all sizing and click
 * handling arrives through modifier, which the bar fills with a width weight, a minimum height and
 * clickable.
 */
@Composable
private fun BottomBarTab(
    @DrawableRes iconRes: Int,
    titleRes: Int,
    isActive: Boolean,
    badge: Badge?,
    modifier: Modifier = Modifier,
) {
    // Fades the tint between contentPrimary when active and contentTertiary when inactive over 150
    // ms each time isActive flips, rather than switching at once.
    val iconTintAnimated by animateColorAsState(
        targetValue = if (isActive) AppTheme.colors.contentPrimary else AppTheme.colors.contentTertiary,
        animationSpec = tween(durationMillis = 150), label = "tab icon tint animation")

    // Uses the same targets and duration as the icon tint, so the title and icon change color
    // together.
    val titleColorAnimated by animateColorAsState(
        targetValue = if (isActive) AppTheme.colors.contentPrimary else AppTheme.colors.contentTertiary,
        animationSpec = tween(durationMillis = 150), label = "tab title color animation")

    // The IntrinsicSize.Min height lets the weighted title box below take only the space left
    // after the spacer and icon. Children are spaced 8 dp apart and centered vertically as a
    // group.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 80.dp)
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Adds a top gap before the icon, on top of the 8 dp spacing between children.
        VSpacer(4.dp)
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "bottom bar icon",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                tint = iconTintAnimated
            )
            // Only Badge.Alert draws a dot; a null badge draws nothing over the icon.
            when (badge) {
                Badge.Alert -> {
                    // The layout is 2 dp padding + 6 dp dot + 2 dp padding = 10 dp. The 2 dp
                    // border paints a ring in the background color over the padding area, which
                    // separates the red dot from the icon beneath it. The offset moves it 2 dp
                    // right and 2 dp up past the icon's top-end corner.
                    Box(
                        modifier = Modifier
                            .offset(x = 2.dp, y = (-2).dp)
                            .align(Alignment.TopEnd)
                            .border(width = 2.dp, color = AppTheme.colors.surfaceBackground, shape = CircleShape)
                            .padding(2.dp)
                            .size(6.dp)
                            .background(color = AppTheme.colors.contentNegative, shape = CircleShape)
                    )
                }
                null -> Unit
            }
        }
        // weight(1F) gives the title whatever column height remains and centers it there, so
        // titles with different line counts stay centered.
        Box(
            modifier = Modifier.weight(1F),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(titleRes),
                color = titleColorAnimated,
                style = AppTheme.typography.caption1,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * tabModifier is evaluated for each tab during composition. Its result comes first in the chain,
 * so it wraps the sizing and click modifiers added below. onTabSelected fires on every tap,
 * including a tap on the tab that is already active.
 */
@Composable
fun HorizontalBottomAppBar(
    tabs: List<Tab>,
    onTabSelected: (Tab.Id) -> Unit,
    modifier: Modifier = Modifier,
    tabModifier: @Composable (Tab) -> Modifier = { Modifier }
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // Each interaction source is remembered by its position in the loop, so each tab keeps its
        // own press state across recompositions.
        tabs.forEach { tab ->
            val interactionSource = remember { MutableInteractionSource() }
            // weight(1F) splits the row width equally, so four tabs each get a quarter of it, and
            // heightIn keeps every tab at least 80 dp tall. Because clickable comes after these,
            // the whole weighted area is the touch target, with a ripple bounded to the tab and a
            // 36 dp radius.
            BottomBarTab(
                iconRes = tab.iconResId,
                titleRes = tab.titleResId,
                isActive = tab.isActive,
                badge = tab.badge,
                modifier = tabModifier(tab)
                        .heightIn(min = 80.dp)
                        .weight(1F)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, radius = 36.dp),
                            onClick = { onTabSelected(tab.id) },
                        )
            )
        }
    }
}
