/*
 * Draws one row of a selectable list as a composable extension. The row picks a corner shape from
 * its index, wraps itself in a clickable themed background whose remembered lambda reports the
 * item to onSelect, and adds a glow whose divider alpha depends on the index. The row count used
 * for shapes comes from options, while the row data comes from items.
 */
package app.widget.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.locale2.AppLocaleUM
import app.localeitem.LocaleItem
import app.ui.theme.LocalThemeColors
import app.ui2.ShapeFactory
import app.ui2.Surface2
import app.ui2.applyGlow
import o2.Modifier

class SelectableItemsContent(
    private val items: List<AppLocaleUM>,
    private val options: List<Any>,
    private val modifier: q1.d_2,
    private val onSelect: (AppLocaleUM) -> Unit,
    private val selection: AppLocaleUM,
    private val caseIndex: Int,
) {
    @Composable
    fun k1.d_2.Content(i: Int) {
        // The index i must be valid in items, or this lookup throws.
        val item = items[i]
        // A single row keeps the full shape; the first and last rows square off their inner corners.
        val shape = remember(options.size, i) {
            when {
                options.size == 1 -> modifier
                i == 0 -> q1.d_2.b(modifier, null, null, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), 3)
                i == options.size - 1 -> q1.d_2.b(modifier, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                else -> v2.k0_2.a
            }
        }
        val clickableModifier = Surface2.clickableBackground(
            Modifier,
            LocalThemeColors.current.background,
            shape,
            false,
            remember(onSelect, item) { SelectItemLambda(onSelect, item, caseIndex) },
            12,
        )
        // The divider is hidden above the first row.
        val dividerAlpha = remember(i) { if (i == 0) 0.0f else 1.0f }
        // The row counts as selected by data-class equality with selection, not by index.
        LocaleItem(
            item,
            selection == item,
            clickableModifier.applyGlow(
                1.0f,
                LocalThemeColors.current.divider,
                dividerAlpha,
                16,
            ),
        )
    }
}
