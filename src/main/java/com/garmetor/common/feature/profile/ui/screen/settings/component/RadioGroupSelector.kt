/*
 * Renders a titled card of selectable rows in which the row whose value matches the given
 * selection is marked. RadioSelectorList passes its entries to the generic SelectorList, which
 * draws an optional heading and stacks every item inside one shared surface by calling a per-item
 * lambda with its index. RadioSelectorList's lambda builds a RadioSelectorItem for each entry. No
 * selection state is kept here: the caller supplies the selected entry and receives taps through
 * onSelect.
 */
package com.garmetor.common.feature.profile.ui.screen.settings.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The row surface and the radio button both call the same onClick, so a tap on either reports the
 * same choice.
 */
@Composable
fun RadioSelectorItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick
            )
            .padding(start = 4.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
        )
        Text(
            modifier = Modifier,
            text = text,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
    }
}

/**
 * A row is selected when its value equals the value of selected; with selected null no row is
 * marked, and entries sharing a value would all be marked.
 */
@Composable
fun RadioSelectorList(
    title: String,
    selected: Selector.Entry?,
    items: List<Selector.Entry>,
    onSelect: (Selector.Entry) -> Unit,
    modifier: Modifier = Modifier,
) {
    SelectorList(
        title = title,
        items = items,
        modifier = modifier,
        content = { index, item ->

            // Every item except the first is separated from the previous one
            val hasDivider = remember(index) {
                // Keyed on index, this is recomputed only when an item's position changes; index 0
                // gets no top divider, index 2 gets one.
                index != 0
            }

            RadioSelectorItem(
                text = item.displayName.resolveRef(),
                selected = item.value == selected?.value,
                onClick = { onSelect(item) },
                modifier = Modifier
                    .dividerTop(
                        enabled = hasDivider,
                        color = AppTheme.colors.borderRegular
                    ),
            )
        },
    )
}

/**
 * The content lambda decides how each item looks; this function only supplies order, index,
 * heading and background.
 */
@Composable
fun <T> SelectorList(
    items: List<T>,
    content: @Composable (
        (index: Int, item: T) -> Unit
    ),
    modifier: Modifier = Modifier,
    title: String? = null,
    shape: Shape = RoundedCornerShape(16.dp),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null, empty or whitespace-only title skips both the heading and its 16dp spacer.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline3,
            )

            Spacer(Modifier.height(16.dp))
        }

        // The shape clips only this inner column, so all items share one rounded background while
        // the heading stays outside it.
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = shape,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Items render in list order with zero-based indices; an empty list leaves an empty
            // surface.
            items.forEachIndexed { index, item -> content(index, item) }
        }
    }
}
