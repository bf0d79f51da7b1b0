/*
 * Builds the settings screen's radio-option lists in Compose. SelectorList draws an optional
 * heading, then a rounded surface, and calls the caller's content lambda once per item with its
 * index. RadioSelectorList supplies that lambda. For each entry it resolves the display text,
 * marks the entry selected when its value equals the selected entry's value, and adds a top
 * divider to every row except the first. RadioSelectorItem draws one row, and both the row and its
 * radio button call the same onClick.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.settings.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun <T> SelectorList(
    items: List<T>,
    content: @Composable (index: Int, item: T) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    shape: Shape = RoundedCornerShape(16.dp),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null, empty or whitespace-only title skips both the heading and its 16dp spacer.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline3,
            )
            VSpacer(16.dp)
        }

        // All rows share this one background and shape and appear in list order, top to bottom; an
        // empty list leaves the surface with no rows.
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = shape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            items.forEachIndexed { index, item ->
                content(index, item)
            }
        }
    }
}

@Composable
internal fun RadioSelectorList(
    title: String,
    selectedItem: Selector.Entry?,
    items: List<Selector.Entry>,
    onClick: (Selector.Entry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection is matched by value, not by object, so an equal-valued entry counts as selected;
    // if several entries share that value, each of them shows as selected.
    SelectorList(
        items = items,
        modifier = modifier,
        title = title,
        content = { index, item ->
            val itemText = item.displayName.resolveRef()
            val selected = item.value == selectedItem?.value

            val dividerColor = AppTheme.colors.divider
            // The first item has no divider above it
            val showTopDivider = remember(index) { index != 0 }

            RadioSelectorItem(
                text = itemText,
                selected = selected,
                modifier = Modifier.dividerTop(dividerColor, showTopDivider),
                onClick = { onClick(item) }
            )
        }
    )
}

@Composable
internal fun RadioSelectorItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passing onClick to the surface makes the whole row tappable, not just the radio button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick
            )
            .padding(
                start = 4.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button gets the same onClick as the row, so tapping either one reports a single
        // click to the caller.
        RadioButton(
            selected = selected,
            onClick = onClick
        )

        Text(
            text = text,
            modifier = Modifier,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )
    }
}
