/*
 * Renders one row of a lazy filter list, with the row type chosen by variant. Variant 0 draws a
 * PairState entry with a switch, and any other value draws a SignalDirection entry with a
 * checkbox, a label and a status indicator. invoke gets an item index, looks the item up in
 * options and casts it to the variant's type, while siblings only supplies the count that decides
 * which corners stay rounded. Selection state is read from state.filter, and clicks reach onSelect
 * through callbacks remembered per item ordinal.
 */
package app.chart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.chart.model.PairState
import app.lambdas.SwitchLambda
import app.market.SignalDirection
import app.session.ui.SessionItems
import app.ui.compose2.Checkbox
import app.ui.compose2.ColoredSwitch
import app.ui.compose2.withBorder
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.ui2.BackgroundModifiers
import app.ui2.SignalsUtil
import app.ui2.UploadScreens
import app.screen3.Text
import app.chart.ui.AppContainer
import e80.QuadFunction
import f80.ArityLambda

/**
 * Fields: options holds the items by position, siblings is read only for its size, shape is the
 * rounded outline that gets trimmed, state supplies the current filter, and onSelect is passed
 * into every click callback.
 */
class FilterItemContent(
    val options: List<*>,
    val siblings: List<*>,
    val shape: CornerBasedShape,
    val onSelect: AppContainer,
    val state: FilterViewState,
    val variant: Int,
) : ArityLambda(4), QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * The item at indexInt is cast to the variant's type, so an index outside options or an item
     * of the other type throws before anything is drawn.
     */
    override fun invoke(scope: LazyItemScope, indexInt: Int, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // PairState item
                val activeItem = options[indexInt] as PairState
                // Only the outer corners of the first and last items stay rounded.
                val bg = remember(indexInt, siblings.size) {
                    // With three siblings, index 0 keeps its top corners and squares the bottom
                    // ones, index 2 keeps its bottom corners, and index 1 becomes a plain
                    // rectangle. A single sibling keeps all four corners.
                    when {
                        siblings.size == 1 -> shape
                        indexInt == 0 -> shape.copy(
                            bottomStart = CornerSize(0),
                            bottomEnd = CornerSize(0),
                        )
                        indexInt == siblings.size - 1 -> shape.copy(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0),
                        )
                        else -> RectangleShape
                    }
                }
                // Colors are read from the composition local, so a theme change recomposes the row
                // with the new item background, border and text colors.
                val colors = ThemeTextStyles.localTextStyle.current
                val colorsCopy5 = colors.itemBackground
                val bgBorder = colors.border
                // The border is disabled for index 0, so the first row has none and every later
                // row gets one. The background is drawn with the trimmed corner shape.
                Row(
                    modifier = withBorder(
                        modifier = BackgroundModifiers.background(
                            modifier = Modifier,
                            color = colorsCopy5,
                            shape = bg,
                        ),
                        newBorder = bgBorder,
                        visible = indexInt != 0,
                    )
                        .clickable(
                            onClick = remember(onSelect, activeItem.ordinal) {
                                // The callback is remembered by onSelect and the item ordinal, so
                                // recomposition reuses the same click callback until either of
                                // them changes.
                                SwitchLambda(12, onSelect, activeItem)
                            },
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The switch is on only when this item equals state.filter.period.
                    ColoredSwitch(activeItem == state.filter.period, null)
                    Text(
                        text = activeItem.name,
                        modifier = Modifier.weight(
                            weight = 1.0f,
                            fill = true,
                        ),
                        color = colors.itemText,
                        style = ThemeTypography.localTypography.current.label,
                    )
                }
            }
            else -> {
                // SignalDirection item
                val activeItem = options[indexInt] as SignalDirection
                // Only the outer corners of the first and last items stay rounded.
                val bg = remember(indexInt, siblings.size) {
                    when {
                        siblings.size == 1 -> shape
                        indexInt == 0 -> shape.copy(
                            bottomStart = CornerSize(0),
                            bottomEnd = CornerSize(0),
                        )
                        indexInt == siblings.size - 1 -> shape.copy(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0),
                        )
                        else -> RectangleShape
                    }
                }
                val colors = ThemeTextStyles.localTextStyle.current
                val colorsCopy5 = colors.itemBackground
                val bgBorder = colors.border
                Row(
                    modifier = withBorder(
                        modifier = BackgroundModifiers.background(
                            modifier = Modifier,
                            color = colorsCopy5,
                            shape = bg,
                        ),
                        newBorder = bgBorder,
                        visible = indexInt != 0,
                    )
                        .clickable(
                            onClick = remember(onSelect, activeItem.ordinal) {
                                // This callback uses the same onSelect and item as the checkbox
                                // callback but a final argument of 0 instead of 1, so the row
                                // click and the checkbox hold separate callback instances.
                                ClearActionCallback(onSelect, activeItem, 0)
                            },
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The checkbox is checked when state.filter.recommendations contains this
                    // direction.
                    Checkbox(
                        checked = state.filter.recommendations.contains(activeItem),
                        onCheckedChange = remember(onSelect, activeItem.ordinal) {
                            ClearActionCallback(onSelect, activeItem, 1)
                        },
                    )
                    // The label is built by SignalsUtil.recommendationLabel and then resolved by
                    // UploadScreens.resolveText. Weight 1 with fill lets it take the width left
                    // after the checkbox and the indicator, which pushes the indicator to the end.
                    Text(
                        text = UploadScreens.resolveText(SignalsUtil.recommendationLabel(activeItem)),
                        modifier = Modifier.weight(
                            weight = 1.0f,
                            fill = true,
                        ),
                        color = colors.itemText,
                        style = ThemeTypography.localTypography.current.label,
                    )
                    // Emitted last, so the indicator sits at the trailing edge after the weighted
                    // label.
                    SessionItems.SessionStatusIndicator(activeItem)
                }
            }
        }
    }
}
