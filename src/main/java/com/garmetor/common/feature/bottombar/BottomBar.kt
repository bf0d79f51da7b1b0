/*
 * Renders a bottom navigation bar whose selected tab, badges and visibility come from a
 * controller. BottomAppBar collects the controller's state and visibility streams, starting from a
 * default BottomBarState and hidden, and passes them to MainBottomAppBar. That function turns each
 * section into a Tab paired with its modifier and animates the bar in and out. A tap comes back as
 * a tab id, is matched to a section and is reported to the controller.
 */
package com.garmetor.common.feature.bottombar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.garmetor.uikit.HorizontalBottomAppBar
import com.garmetor.uikit.Tab
import com.garmetor.uikit.component.Badge
import com.garmetor.uikit.theme.AppTheme

@Composable
fun BottomAppBar(
    controller: BottomBarController,
    sections: List<BottomBarSection>,
    modifier: Modifier = Modifier,
    sectionModifier: @Composable (BottomBarSection) -> Modifier = { Modifier }
) {
    // This default state is shown until the stream first emits.
    val state by controller.state().collectAsState(BottomBarState())
    val visible by controller.isVisible().collectAsState(false)

    MainBottomAppBar(
        state = state,
        visible = visible,
        sections = sections,
        onSectionClick = controller::reportSectionClick,
        modifier = modifier,
        sectionModifier = sectionModifier
    )
}

@Composable
fun MainBottomAppBar(
    state: BottomBarState,
    visible: Boolean,
    sections: List<BottomBarSection>,
    onSectionClick: (BottomBarSection) -> Unit,
    modifier: Modifier = Modifier,
    sectionModifier: @Composable (BottomBarSection) -> Modifier = { Modifier }
) {
    // Slides by one and a half of the bar's height so it moves fully out of view.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = expandVertically() + slideInVertically(initialOffsetY = { it + it / 2 }),
        exit = shrinkVertically() + slideOutVertically(targetOffsetY = { it + it / 2 })
    ) {
        // Tabs are keyed in a LinkedHashMap, so they stay in section order, and each tab's
        // modifier can be looked up from the tab alone.
        val tabWithModifier = sections.associate { section ->
            val notification = state.notifications[section]
            Tab(
                id = Tab.Id(section.id),
                iconResId = section.iconResId,
                titleResId = section.titleResId,
                isActive = section.isActive(state),
                badge = notification?.toBadge()
            ) to sectionModifier(section)
        }

        Box(Modifier.background(AppTheme.colors.surfaceBackground)) {
            // A tapped id is matched to the first section with that id, and an id with no match is
            // ignored.
            HorizontalBottomAppBar(
                tabs = tabWithModifier.keys.toList(),
                onTabSelected = { id -> sections.firstOrNull { it.id == id.value }?.let(onSectionClick) },
                tabModifier = { tab -> tabWithModifier.getValue(tab) }
            )
        }
    }
}

/**
 * The tab is active only when its section equals the selected section.
 */
private fun BottomBarSection.isActive(state: BottomBarState) =
    this == state.selectedSection

/**
 * This when must cover every Notification subtype, so a new subtype needs its own badge mapping
 * here.
 */
private fun Notification.toBadge() =
    when (this) {
        is Notification.Alert -> Badge.Alert
    }
