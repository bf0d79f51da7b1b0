/*
 * Builds a bottom navigation bar in Compose, plus a helper that reads item sizes from a lazy
 * layout. BottomBarItems draws one BottomBarItem per TabItem in a row and gives each tab an equal
 * share of the width, a minimum height and a click handler. BottomBarItem animates its icon and
 * title colour between the primary and inactive theme colours as the selection changes, and can
 * draw a dot badge on the icon. itemSize does not depend on the composables.
 */
package app.ui2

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.unit.dp
import components.BadgeStyle
import components.spacer
import app.lazy.layout.LazyMeasuredItem
import navigation.TabItem
import theme.LocalThemeColors
import theme.LocalThemeTypography

@Composable
fun BottomBarItem(
    iconResId: Int,
    titleResId: Int,
    isSelected: Boolean,
    badgeStyle: BadgeStyle?,
    modifier: Modifier
) {
    // The icon tint and the title colour share a target colour and a 150 ms tween, so the two fade
    // together when isSelected flips.
    val tintColor by animateColorAsState(
        targetValue = if (isSelected) LocalThemeColors.current.primary else LocalThemeColors.current.inactive,
        animationSpec = tween(150),
        label = "tab icon tint animation"
    )
    val titleColor by animateColorAsState(
        targetValue = if (isSelected) LocalThemeColors.current.primary else LocalThemeColors.current.inactive,
        animationSpec = tween(150),
        label = "tab title color animation"
    )

    // IntrinsicSize.Min gives the column a definite height. The weighted title box below then
    // fills whatever height is left after the spacer, the icon and the 8 dp gaps.
    Column(
        modifier = modifier
            .widthIn(min = 80.dp)
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacer(4)

        Box {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = "bottom bar icon",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                tint = tintColor,
            )
            when (badgeStyle) {
                // Modifier order matters here. The 2 dp border is drawn on the outer 10 dp (2 dp
                // padding on each side of the 6 dp dot), which leaves a surface-coloured ring
                // between the secondary-coloured dot and the icon. The offset moves the dot 2 dp
                // right and 2 dp up past the corner.
                BadgeStyle.Dot -> {
                    // Small dot in the icon's top end corner
                    Box(
                        modifier = Modifier
                            .offset(2.dp, (-2).dp)
                            .align(Alignment.TopEnd)
                            .border(2.dp, LocalThemeColors.current.surface, CircleShape)
                            .padding(2.dp)
                            .size(6.dp)
                            .background(LocalThemeColors.current.secondary, CircleShape)
                    )
                }
                // With no badge, only the icon is drawn.
                null -> {}
            }
        }

        // The weight centres the title in the leftover height, so titles stay aligned across tabs
        // when the row gives a tab extra height.
        Box(
            modifier = Modifier.weight(1.0f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(titleResId),
                color = titleColor,
                textAlign = TextAlign.Center,
                style = LocalThemeTypography.current.body
            )
        }
    }
}

/**
 * Each tab's click reports that TabItem through onTabClick. Selection is read from tab.active, so
 * the caller must supply updated tabs to move the highlight.
 */
@Composable
fun BottomBarItems(
    tabs: List<TabItem>,
    onTabClick: (TabItem) -> Unit,
    modifier: Modifier = Modifier,
    tabModifier: @Composable (TabItem) -> Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalThemeColors.current.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEach { tab ->
            val interactionSource = remember {
                MutableInteractionSource()
            }

            // The caller's tabModifier comes first, and the minimum height, the equal width weight
            // and the click handling are chained after it.
            BottomBarItem(
                iconResId = tab.iconResId,
                titleResId = tab.titleResId,
                isSelected = tab.active,
                badgeStyle = tab.badge,
                modifier = tabModifier(tab)
                    .heightIn(min = 80.dp)
                    .weight(1.0f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false, radius = 36.dp),
                        onClick = {
                            onTabClick(tab)
                        }
                    )
            )
        }
    }
}

/**
 * Returns the leading or trailing size of the entry at index, chosen by isLeading. The index must
 * be valid for list.entries.
 */
fun itemSize(
    isLeading: Boolean,
    list: LazyMeasuredItem,
    index: Int
): Int {
    return if (isLeading) {
        list.entries[index].leadingSize
    } else {
        list.entries[index].trailingSize
    }
}
