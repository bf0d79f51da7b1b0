/*
 * Draws one trade button column: a chip labelled buy or sell and, beneath it, the truncated quote,
 * shown only in Trade mode with a known price level. The buy button shows the truncated ask and
 * the sell button the truncated bid.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.chart.model.OrderSnapshot
import numberformat.NumberFormatter
import app.ui.compose2.PairState
import app.ui.compose2.chipWithLabel
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.litefinance.cabinet.R

class TradeButtonRow(private val state: ComponentHolder, private val kind: Int) {
    // Kind 0 draws the buy button, any other kind the sell button
    @Composable
    fun invoke(scope: PairState) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val resId = if (kind == 0) R.string.buy_button else R.string.sell_button
            chipWithLabel(scope, stringResource(resId))

            // Read once into a local so the null check and the quote lookup see the same value.
            val priceLevel = state.priceLevel
            if (priceLevel != null && state.mode == OrderSnapshot.Trade) {
                // Without a price level, or outside Trade mode, only the labelled chip is drawn.
                val truncatedQuote = NumberFormatter.format(
                    if (kind == 0) priceLevel.truncatedAsk else priceLevel.truncatedBid,
                    null
                )
                val typo = LocalThemeTypography.current
                Text(
                    text = truncatedQuote,
                    color = LocalThemeColors.current.secondaryText,
                    style = typo.priceStyle
                )
            }
        }
    }
}
