/*
 * Draws one of two parts of the referral list from a ViewState, picked by the index given at
 * construction. Index 0 builds a centred rounded card with a headline amount and a caption. Any
 * other index adds a spacer and then the cellDataRow statistics row. Both branches read
 * generalStatistics, which may be null. When it is null they fall back to
 * Money(Money.DEFAULT_AMOUNT, CurrencyUSD), so the content can render before statistics are
 * loaded.
 */
package app.filter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import currency2.CurrencyUSD
import currency2.Money
import app.money.format.formatMoney
import app.resources.localizedString
import app.ui.compose2.PaddedSpacer
import app.ui.friends.cellDataRow
import app.ui.modifier.shapedBackground
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.litefinance.cabinet.R

// index 0 renders the received amount card, any other value the statistics row
class ReferralListContent(private val state: ViewState, private val index: Int) : @Composable TabScope.() -> Unit {
    @Composable
    override fun invoke(scope: TabScope) {
        // index is a val, so each instance keeps rendering the same branch; only values read from
        // state and the theme change on recomposition.
        when (index) {
            0 -> {
                val colors = LocalThemeColors.current
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shapedBackground(colors.cardBackground, RoundedCornerShape(16.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 16.dp spacers here and at the end pad the card vertically. The headline
                    // gets its own 16.dp horizontal padding, while the caption relies on the
                    // column's centre alignment.
                    PaddedSpacer(spacer = 16.dp)

                    // If generalStatistics is null, the headline formats the USD default instead
                    // of amountReceived.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = formatMoney(
                            state.generalStatistics?.amountReceived ?: Money(Money.DEFAULT_AMOUNT, CurrencyUSD)
                        ),
                        color = colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = LocalThemeTypography.current.headline
                    )

                    PaddedSpacer(spacer = 8.dp)

                    Text(
                        text = localizedString(R.string.myFriends_cellData_received),
                        color = colors.textSecondary,
                        style = LocalThemeTypography.current.caption,
                    )

                    PaddedSpacer(spacer = 16.dp)
                }
            }
            else -> {
                PaddedSpacer(spacer = 12.dp)

                // The total comes from the size of the loaded referrals list, not from
                // generalStatistics; for example, three loaded referrals give "3".
                val totalCount = state.referrals.size.toString()
                // A null generalStatistics and a null activations value both give "0".
                val activations = state.generalStatistics?.activations?.toString() ?: "0"
                // The row's receivedAmount slot is given amountHold, not amountReceived, with the
                // same USD default when statistics are missing.
                val amountHold = formatMoney(
                    state.generalStatistics?.amountHold ?: Money(Money.DEFAULT_AMOUNT, CurrencyUSD)
                )
                cellDataRow(
                    totalCount = totalCount,
                    activations = activations,
                    receivedAmount = amountHold
                )
            }
        }
    }
}
