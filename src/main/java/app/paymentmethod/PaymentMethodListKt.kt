/*
 * Two composables each build a full-screen page with a header row, whose back button calls
 * onHeaderClick, above a block built by Surface2.onDelete with 16dp side padding. ListSection lays
 * out each Option itself through WalletItemRow and picks every row's shape from its position, so
 * the rows read as one rounded group. ListSectionWithHeader keeps the same header and background
 * but hands its items, onSelect and headerSelected to cardMethodItems. The caller's modifier goes
 * only on the outer Column.
 */
package app.paymentmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.finance.CardMethod
import app.ui2.ShapeFactory
import common.resolveText
import components.BackButton
import components.SettingsItem
import app.form3.Option
import app.ui.theme.ThemeColors
import resource2.Res
import app.ui2.Surface2

@Composable
public fun ListSection(
    title: Res,
    itemTitleRes: Int,
    items: List<Option>,
    onSelect: (Option) -> Unit,
    onHeaderClick: () -> Unit,
    mode: Modifier = Modifier,
): Unit {
    // The caller's modifier is the base, and fillMaxSize and the theme background are added after
    // it.
    Column(modifier = mode.fillMaxSize().background(ThemeColors.current.background)) {
        SettingsItem(
            text = resolveText(title),
            modifier = Modifier.padding(start = 4.dp, top = 10.dp, bottom = 10.dp),
            navigationIcon = { BackButton(onClick = onHeaderClick) },
        )
        Surface2.onDelete(modifier = Modifier.padding(horizontal = 16.dp)) {
            val shape = RoundedCornerShape(16.dp)
            // Each row's position feeds both the shape choice here and WalletItemRow's top-border
            // rule.
            itemsIndexed(items) { index, option ->
                // Only the outer corners of the first and last rows stay rounded.
                val itemShape =
                    remember(index, items.size) {
                        // The single-item case comes first so a sole row keeps all four corners
                        // instead of matching index == 0; with three items, index 0 loses its
                        // bottom corners, index 2 loses its top ones, and index 1 gets
                        // RectangleShape.
                        when {
                            items.size == 1 -> shape
                            index == 0 ->
                                shape.copy(
                                    bottomStart = ShapeFactory.percentCorner(0),
                                    bottomEnd = ShapeFactory.percentCorner(0),
                                )

                            index == items.lastIndex ->
                                shape.copy(
                                    topStart = ShapeFactory.percentCorner(0),
                                    topEnd = ShapeFactory.percentCorner(0),
                                )

                            else -> RectangleShape
                        }
                    }
                // itemTitleRes becomes the row's title prefix, and onSelect receives the tapped
                // option.
                WalletItemRow(option, index, itemShape, itemTitleRes, onSelect)
            }
        }
    }
}

@Composable
public fun ListSectionWithHeader(
    title: Res,
    items: List<Option>,
    headerSelected: CardMethod,
    onSelect: (Option) -> Unit,
    onHeaderClick: () -> Unit,
    modifier: Modifier = Modifier,
): Unit {
    Column(modifier = modifier.fillMaxSize().background(ThemeColors.current.background)) {
        SettingsItem(
            text = resolveText(title),
            modifier = Modifier.padding(start = 4.dp, top = 10.dp, bottom = 10.dp),
            navigationIcon = { BackButton(onClick = onHeaderClick) },
        )
        Surface2.onDelete(modifier = Modifier.padding(horizontal = 16.dp)) {
            // No per-row shape is computed here; headerSelected goes straight to cardMethodItems
            // with the items.
            cardMethodItems(items, onSelect, headerSelected)
        }
    }
}
