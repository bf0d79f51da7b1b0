package app.widget.openpositions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The measures of the open positions card that renderWidget sizes its rows by. */
object OpenPositionsLayout {
    val TimeWidth = 40.dp
    val RowGap = TinySpacing
    val TitleVerticalPadding = InnerPadding
    val TimeVerticalPadding = InnerPadding
    val HeaderBottomPadding = RowSpacing
    val CompactWidth = 180.dp
    val RowPaddingWide = RowSpacing
    val RowPadding = TinySpacing
    val LineSpacing = HairlineSpacing
    val MinRowHeightWide = MinItemHeight
    val MinRowHeight = MaxContentHeight
    val ListBottomPadding = InnerPadding
}

/** The row measures renderWidget works out for the widget's size, handed to its rows. */
class CardStatus(
    val rowHeight: Dp,
    val visibleCount: Int,
    val compact: Boolean,
    val rowGap: Dp,
    val iconSize: Dp,
    val verticalPadding: Dp,
    val listHeight: Dp,
    val headerHeight: Dp,
)
