/*
 * Renders a settings screen as a top app bar with a back action above a lazy list built from a map
 * of categories to their settings. settingsContent sends both the system back press and the bar's
 * back button to the same navigateBack intent, then hands list building to settingsItems. For each
 * category, settingsItems emits a title, its Selector entries as radio lists, a spacer, its Toggle
 * entries drawn as one card, a description, and a divider between categories. Settings that are
 * neither Selector nor Toggle are not shown. Each user change goes to applySettings as a copy of
 * the setting carrying the new value.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.common.feature.profile.ui.screen.settings.component.RadioSelectorList
import com.garmetor.common.feature.profile.ui.screen.settings.component.SettingsCategoryDescription
import com.garmetor.common.feature.profile.ui.screen.settings.component.SettingsCategoryTitle
import com.garmetor.common.feature.profile.ui.screen.settings.component.SwitchSettings
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Item content placed between a category's selectors and its toggles.
 */
internal val categorySpacer: @Composable LazyItemScope.() -> Unit = {
    ComposeDebugHelper.itemSpacer(8, null)
}

/**
 * Emitted only between categories, never after the last one.
 */
internal val categoryDivider: @Composable LazyItemScope.() -> Unit = {
    SurfaceDivider()
}

internal val settingsContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(
        onBack = intents.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .cutoutPadding()
            .systemBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back button and the system back press share one intent, so both leave the screen the
        // same way.
        TopAppBar(
            title = stringResource(R.string.settings),
            navigationIcon = {
                TopAppBar.BackAction(
                    onClick = intents.navigateBack)
            })
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = {
                settingsItems(
                    state = state,
                    intents = intents)
            })
    }
}

/**
 * Walks the categories in the map's iteration order; categoryIndex is used only to decide whether
 * a divider follows.
 */
private fun LazyListScope.settingsItems(
    state: ViewState,
    intents: ViewIntents
) = state.settings.entries.forEachIndexed { categoryIndex, entry ->
    val category = entry.key
    val categorySettings = entry.value

    // The title is emitted as its own unkeyed item ahead of the category's settings.
    item(content = {
        SettingsCategoryTitle(category.title)
    })

    // Keys must be unique across the whole LazyColumn, including toggles and other categories,
    // because Compose rejects duplicate keys; animateItem relies on these keys to track rows.
    items(
        items = categorySettings.filterIsInstance<Selector>(),
        key = { selector -> selector.key },
        contentType = { null })
        { selector ->
            RadioSelectorList(
                title = selector.name.resolveRef(),
                selected = selector.selected,
                options = selector.available,
                onSelect = { item -> intents.applySettings.invoke(selector.copy(selected = item)) },
                modifier = Modifier
                .animateItem()
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)))
        }

    // Added even when the category has no selectors or no toggles.
    item(content = categorySpacer)

    // Selectors always come before toggles within a category, whatever their order in the list;
    // each group keeps its own relative order.
    val toggles = categorySettings.filterIsInstance<Toggle>()
    val toggleShape = RoundedCornerShape(16.dp)
    itemsIndexed(
        items = toggles,
        key = { _, toggle -> toggle.key },
        contentType = { _, _ -> null }) { index, toggle ->

        // Only the outer corners of the toggle group are rounded, so the toggles read as one card
        val itemShape = remember(index, toggles.size) {
            // With three toggles, index 0 rounds only its top corners, index 1 is square and index
            // 2 rounds only its bottom; a single toggle keeps all four corners.
            when {
                // Checked first, so a lone toggle is not treated as both first and last.
                toggles.size == 1 -> toggleShape
                index == 0 -> toggleShape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                index == toggles.lastIndex -> toggleShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                else -> RectangleShape
            }
        }
        // A toggle change sends a copy whose isToggled is the inverse of the value shown.
        // dividerTop is off for index 0, so lines appear only between toggles and never above the
        // card.
        SwitchSettings(
                title = toggle.name.resolveRef(),
                description = toggle.description?.resolveRef().orEmpty(),
                checked = toggle.isToggled,
                onCheckedChanged = { intents.applySettings.invoke(toggle.copy(isToggled = !toggle.isToggled)) },
                modifier = Modifier
                .animateItem()
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = itemShape)
                .dividerTop(
                    color = ComposeDebugHelper.dividerColor(AppTheme),
                    enabled = remember(index) { index != 0 }))
    }

    // Shown after the toggles, closing the category's block.
    item(content = {
        SettingsCategoryDescription(category.description)
    })

    // With three categories, indices 0 and 1 get a divider and index 2 does not.
    if (categoryIndex != state.settings.entries.size - 1) {
        item(
            content = categoryDivider)
    }
}
