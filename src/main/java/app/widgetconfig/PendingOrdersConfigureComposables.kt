/*
 * Renders the body of the configure screen: a search field, then a block list of preview cards
 * with a toggle per row, shown only when there are cards. The search text, tab and selected count
 * come from the caller, and edits go back only through the two callbacks. itemShape picks corner
 * rounding from an item's position in a list.
 */
package app.widgetconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.util.TextInputRow
import app.pinreset.ScreenLambdas
import app.ui.compose2.ArticleBlocks
import app.ui.compose2.FavoritesToggleContent
import app.ui.compose2.HeightPx
import app.ui.theme.LocalThemeColors
import app.widget.rows.InstrumentRow
import app.widget.state.IdentityMatchPredicate
import app.widget.state2.ConfigureTab
import com.litefinance.cabinet.R

@Composable
internal fun PendingOrdersConfigureContent(
    previewCards: List<InstrumentRow>,
    selectedTab: ConfigureTab,
    selectedCount: Int,
    searchQuery: String,
    onToggleIconClick: (InstrumentRow) -> Unit,
    onSearchQueryChange: (String) -> Unit,
) {
    // Used so that the search action on the keyboard clears focus, which dismisses the input.
    val focusManager = LocalFocusManager.current
    val text = LocalThemeColors.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(text.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextInputRow(
            text = searchQuery,
            onValueChange = onSearchQueryChange,
            onSearch = remember(focusManager) { { focusManager.clearFocus() } },
            placeholder = stringResource(R.string.search),
            color = text.inputColor,
            fontSize = 16f,
            iconResourceId = R.drawable.ic_search_24,
            autoFocus = false,
        )

        HeightPx(8f, null)

        // With no preview cards, only the search field and its spacer are drawn.
        if (previewCards.isNotEmpty()) {
            ArticleBlocks.drawBlockList(
                blocks = previewCards,
                text = remember(selectedTab) { IdentityMatchPredicate(selectedTab, 1) },
                cardModifier = ScreenLambdas(21),
                onTestClick = onToggleIconClick,
                previewTitleCount = FavoritesToggleContent(selectedCount, 6),
                contentPadding = PaddingValues(horizontal = 0.dp),
            )

            HeightPx(8f, null)

        }
    }
}

// Rounds only the outer corners of the first and last item of a list.
fun itemShape(
    index: Int,
    total: Int,
): RoundedCornerShape =
    when {
        // Zero or one item gets all four corners rounded. For total 3, index 0 rounds the top,
        // index 2 rounds the bottom, and index 1 stays square.
        total <= 1 -> RoundedCornerShape(16.dp)
        index == 0 -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        index == total - 1 -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
        else -> RoundedCornerShape(0.dp)
    }
