/*
 * Compose UI for a trade summary: a card showing an initial and a total money amount side by side,
 * a label/value row, a section title, a trade row that fills three card slots from one trade, and
 * the screen entry point. TradeSummaryScreen gets its model from the view model registry under the
 * current screen scope's key. It passes that model to a bottom sheet host with the summary header,
 * then attaches the navigator to it in an effect. The row and title helpers read colors and
 * typography from composition locals, while the amount card reads them through AppTheme.
 */
package app.ui.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.model.Trade
import app.designsystem.LocalAppColors
import app.designsystem.LocalAppTypography
import app.navigation.LocalNavigator
import app.navigation.LocalScreenScope
import app.navigation.screenKey
import app.registry.LocalViewModelRegistry
import app.trade.card.TradeCard
import app.trade.rows.TradeDetails
import app.trade.rows.TradeFooter
import app.trade.rows.TradeHeader
import app.trade.summary.TradeSummaryHeader
import app.trade.ui2.TradeItem
import app.ui.compose2.FixedSpacer
import app.ui.locals.LocalIsEmbedded
import app.ui.painter.drawablePainter
import app.ui.resources.localizedString
import app.ui.theme.AppTheme
import app.ui.theme.BottomSheetHost
import com.litefinance.cabinet.R
import currency2.Money
import money.format.formatMoney

/**
 * Both amounts are passed through formatMoney, with localized captions above them, and no
 * arithmetic is done on them here.
 */
@Composable
fun AmountChangeCard(
    initialAmount: Money,
    totalAmount: Money,
    modifier: Modifier = Modifier,
) {
    // The 16dp horizontal padding is applied inside the background, so on a 360dp-wide card the
    // two columns and the arrow share 328dp.
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.surface,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
    ) {
        // From amount
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = localizedString(R.string.initial_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
            // Keeps a fixed 4dp gap between caption and amount in both columns, so the two amounts
            // line up vertically.
            FixedSpacer(4.dp)
            Text(
                text = formatMoney(initialAmount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        }

        // Arrow
        Icon(
            painter = drawablePainter(R.drawable.ic_arrow_right_20, 0),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.iconSecondary,
        )

        // To amount
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The right column's texts are aligned to the end, so the total sits against the
            // card's right edge, mirroring the initial amount on the left.
            Text(
                text = localizedString(R.string.total_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.caption,
            )
            FixedSpacer(4.dp)
            Text(
                text = formatMoney(totalAmount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body,
            )
        }
    }
}

@Composable
fun TradeSummaryScreen(
    trades: List<TradeItem>,
    // Obtained from the screen's view model registry, keyed by the current screen scope
    viewModel: TradeSummaryModel = LocalViewModelRegistry.current.let { registry ->
        val key = screenKey(LocalScreenScope.current)
        // remember is keyed only on the registry, so the lookup reruns only when the registry
        // instance changes; later changes to trades or the screen key do not trigger a new lookup.
        remember(registry) { registry.getOrCreate(key, TradeSummaryModel::class, false, trades) }
    },
) {
    val navigator = LocalNavigator.current

    // The negated embedded flag is passed on, so the value given to the host is false whenever
    // this screen is shown embedded.
    BottomSheetHost(viewModel, !LocalIsEmbedded.current) { TradeSummaryHeader() }

    // The effect restarts only when the model instance changes, so attach runs once per model,
    // after composition, with the navigator read at that time.
    LaunchedEffect(viewModel) { viewModel.attach(navigator) }
}

@Composable
fun SummaryRow(
    label: String,
    value: String,
    valueColor: Color,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
    ) {
        // Label and value each have weight 1f and split the row's width in half; the value is
        // end-aligned so it sits at the right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = valueColor,
            textAlign = TextAlign.End,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Padding is added after the caller's modifier, so anything the caller supplies wraps the 16dp
    // start and 8dp bottom inset.
    Text(
        text = text,
        modifier = modifier.padding(start = 16.dp, bottom = 8.dp),
        color = LocalAppColors.current.textTertiary,
        style = LocalAppTypography.current.title,
    )
}

@Composable
fun TradeRow(
    trade: Trade,
    modifier: Modifier,
) {
    // The same trade feeds the header, details and footer slots; fillMaxWidth is appended after
    // the caller's modifier.
    TradeCard(
        { TradeHeader(trade) },
        { TradeDetails(trade) },
        { TradeFooter(trade) },
        modifier.fillMaxWidth(),
    )
}
