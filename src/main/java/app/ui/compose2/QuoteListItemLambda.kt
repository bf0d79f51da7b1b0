/*
 * Draws one row of a lazy list, picked by a fixed selector: 0 draws a quote block, 1 an event
 * card, 2 a quote row, and any other value a trader card. The six untyped constructor values are
 * cast to different types in each branch. The caller must pair each selector with matching types,
 * or the casts throw. invoke reads items at the given index and never uses lazyItemScope. Selector
 * 1 and the default branch share the same corner, divider and footer logic.
 */
package app.ui.compose2

import app.ui2.ShapeFactory
import app.ui2.Surface2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.cards.TraderCard
import app.ralvovo.model.Trader2
import app.dashboard.model.CalendarEvent
import app.events.CalendarViewState
import app.events.EventListIntents
import app.events.EventsListFooter
import app.flow.coroutines.TradersIntents
import app.flow.coroutines.TradersListFooter
import app.flow.coroutines.TradersState
import app.ui.theme.LocalAppColors
import app.ui3.EventDetailsContent
import app.widget.quotes2.QuoteRowRenderer
import app.widget.quotes2.QuoteStyle
import app.widget.quotes2.QuotesFormatter
import app.widget.quotes2.QuotesLayout
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import java.util.Locale

// Lazy list item content chosen by selector; the meaning of the captured values depends on it
class QuoteListItemLambda(
    private val items: List<Any?>,
    private val leadingContent: Any,
    private val trailingContent: Any,
    private val isEnabled: Any,
    private val onItemClick: Any,
    private val isSelected: Any,
    private val selector: Int
) {
    @Composable
    operator fun invoke(lazyItemScope: Any, index: Int) {
        when (selector) {
            0 -> {
                val onClick = onItemClick as (Any?) -> Unit
                // items[index] throws on an out-of-range index. The item itself may be null, since
                // every callback here takes Any?.
                val quote = items[index]
                // rememberUpdatedState keeps a state holding the latest symbol and price,
                // refreshed each time this item recomposes.
                val symbol by rememberUpdatedState((leadingContent as @Composable (Any?) -> String)(quote))
                val price by rememberUpdatedState((trailingContent as @Composable (Any?) -> ValueState)(quote))
                val checked = (isEnabled as (Any?) -> Boolean)(quote)
                // The click lambda is remembered per onClick and quote pair, so the same instance
                // is reused until either changes. The fourth argument is passed as null.
                ArticleBlocks.drawBlock(
                    symbol,
                    checked,
                    remember(onClick, quote) { { onClick(quote) } },
                    null,
                    price,
                    (isSelected as (Any?) -> Boolean)(quote)
                )
            }
            1 -> {
                // In this branch, trailingContent is the base card shape and isEnabled is the
                // event intents. leadingContent is read only for its size, when choosing corners.
                val baseShape = trailingContent as CornerBasedShape
                val intents = isEnabled as EventListIntents
                val rows = leadingContent as List<*>
                val item = items[index]
                // Only the first item keeps rounded top corners and only the last one rounded bottom corners
                val shape: Shape = remember(index, rows.size) {
                    // With 3 rows, index 0 keeps its top corners, index 2 keeps its bottom corners
                    // and index 1 is square. A single row keeps all four corners. The shape is
                    // recomputed only when the index or the row count changes.
                    if (rows.size != 1) {
                        if (index == 0) {
                            baseShape.copy(bottomStart = ShapeFactory.cornerSize(0), bottomEnd = ShapeFactory.cornerSize(0))
                        } else if (index == rows.size - 1) {
                            baseShape.copy(topStart = ShapeFactory.cornerSize(0), topEnd = ShapeFactory.cornerSize(0))
                        } else {
                            RectangleShape
                        }
                    } else {
                        baseShape
                    }
                }
                val event = item as CalendarEvent
                Column(modifier = Surface2.background(Modifier, LocalAppColors.current.surface, shape, false, null, 28)) {
                    // Every row except the first draws a top divider, so stacked cards stay
                    // visually separated.
                    val rowModifier = Modifier.fillMaxWidth().topDivider(LocalAppColors.current.divider, index != 0)
                    val onClick = remember(intents, event) { { intents.onEventClick(event) } }
                    EventDetailsContent(event, onClick, rowModifier)
                    // The footer goes under the item whose index equals onItemClick's last index.
                    // That list is separate from rows, which decides the corners.
                    if (index == (onItemClick as List<*>).lastIndex) {
                        val state = isSelected as CalendarViewState
                        // The footer takes its loading flag and error from the calendar state, and
                        // the load-more action from the intents. The last argument is null.
                        EventsListFooter(state.isLoading, state.error, intents.onLoadMore, null)
                    }
                }
            }
            2 -> {
                // Selector 2 casts the item to QuoteItem and passes the captured values, with the
                // index, to QuoteRowRenderer inside QuotesLayout. This branch has no shape or
                // footer handling.
                val quoteItem = items[index] as QuoteItem
                QuotesLayout {
                    QuoteRowRenderer(
                        quoteItem,
                        leadingContent as Map<*, *>,
                        trailingContent as Locale,
                        isEnabled as QuotesFormatter,
                        onItemClick as QuoteStyle,
                        index,
                        isSelected as QuotesSnapshot
                    )
                }
            }
            else -> {
                // This is the same layout as selector 1, but with trader intents and TradersState
                // instead of event types.
                val baseShape = trailingContent as CornerBasedShape
                val intents = isEnabled as TradersIntents
                val rows = leadingContent as List<*>
                val item = items[index]
                // Only the first item keeps rounded top corners and only the last one rounded bottom corners
                val shape: Shape = remember(index, rows.size) {
                    if (rows.size != 1) {
                        if (index == 0) {
                            baseShape.copy(bottomStart = ShapeFactory.cornerSize(0), bottomEnd = ShapeFactory.cornerSize(0))
                        } else if (index == rows.size - 1) {
                            baseShape.copy(topStart = ShapeFactory.cornerSize(0), topEnd = ShapeFactory.cornerSize(0))
                        } else {
                            RectangleShape
                        }
                    } else {
                        baseShape
                    }
                }
                val trader = item as Trader2
                Column(modifier = Surface2.background(Modifier, LocalAppColors.current.surface, shape, false, null, 28)) {
                    val rowModifier = Modifier.fillMaxWidth().topDivider(LocalAppColors.current.divider, index != 0)
                    val onClick = remember(intents, trader) { { intents.onTraderClick(trader) } }
                    // Unlike branch 1, the click is attached here through clickable on the row
                    // modifier rather than handed to the card.
                    TraderCard(trader, rowModifier.clickable(onClick = onClick))
                    // This uses the same footer rule as branch 1: the footer appears only under
                    // the item at onItemClick's last index.
                    if (index == (onItemClick as List<*>).lastIndex) {
                        val state = isSelected as TradersState
                        TradersListFooter(state.isLoading, state.error, intents.onLoadMore, null)
                    }
                }
            }
        }
    }
}
