/*
 * Renders the detail screen of a transaction in Compose. TransactionDetailsSection puts a top bar
 * above a scrolling, centred column, then calls the header, summary, description and detail-card
 * composables in that order. Each of these branches on whether the transaction is a
 * TradeTransaction or a CopyingTransaction. Detail cards are lists of InfoRow entries, each
 * pairing a DetailLabels entry with a value picked by position. Trades get three cards and copying
 * transactions get two.
 */
package app.transaction2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.text3.buildAnnotatedString
import app.text3.withStyle
import androidx.compose.ui.unit.dp
import app.cards.InfoCard
import app.cards.InfoRow
import app.details.DetailLabels
import app.format.formatVolume
import app.instruments.iconSourceOf
import app.money.moneyText
import app.navigation.Navigator
import app.symbols.displaySymbol
import app.toolbar.ToolbarContent
import app.transactions.CopyingTransaction
import app.transactions.TradeTransaction
import app.transactions.Transaction
import app.ui.common.columnScroll
import app.ui.common.directionColor
import app.ui.common.rememberColumnScroll
import app.ui.common.roundedBackground
import app.ui.compose2.Avatar
import app.ui.compose2.AvatarSize
import app.ui.compose2.FixedSpacer
import app.ui.compose2.IconSize
import app.ui.compose2.InstrumentIcon
import app.ui.compose2.TopBar
import app.ui.text.InfoText
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.litefinance.cabinet.R

/**
 * Opening and closing detail cards of a copying transaction.
 */
@Composable
fun CopyingDetails(copying: CopyingTransaction) {
    // The caller already places a 16 dp spacer before this. So a copying transaction's opening
    // card sits 32 dp below the description, while a trade's first card sits 16 dp below it.
    FixedSpacer(16.dp, null)
    InfoCard(
        listOf(
            InfoRow(DetailLabels(15), CopyingDetailValues(copying, 0)),
            InfoRow(DetailLabels(16), CopyingDetailValues(copying, 1)),
        ),
        Modifier.fillMaxWidth(),
        stringResource(R.string.opening),
    )
    FixedSpacer(16.dp, null)
    InfoCard(
        listOf(
            InfoRow(DetailLabels(17), CopyingDetailValues(copying, 2)),
            InfoRow(DetailLabels(18), CopyingDetailValues(copying, 3)),
        ),
        Modifier.fillMaxWidth(),
        stringResource(R.string.closing),
    )
}

/**
 * Full transaction details: top bar, header, summary, description and the detail cards.
 */
@Composable
fun TransactionDetailsSection(navigator: Navigator, transaction: Transaction) {
    // The top bar is emitted outside the scrolling Column, so it does not scroll with the content
    // below it.
    TopBar(navigationIcon = ToolbarContent(navigator, 9))
    // Padding comes after columnScroll in the chain, so the 16 dp inset lies inside the scrolled
    // area and moves with the content.
    Column(
        modifier = Modifier.fillMaxWidth().columnScroll(rememberColumnScroll()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TransactionHeader(transaction)
        FixedSpacer(40.dp, null)
        TransactionSummary(transaction)
        FixedSpacer(24.dp, null)
        TransactionDescription(transaction, Modifier.fillMaxWidth())
        FixedSpacer(16.dp, null)
        // The detail cards follow the description after a 16 dp gap, and which cards appear
        // depends on the transaction subtype.
        when (transaction) {
            is TradeTransaction -> TradeDetails(transaction)
            is CopyingTransaction -> CopyingDetails(transaction)
        }
    }
}

/**
 * Instrument icon for a trade, avatar for a copying transaction.
 */
@Composable
fun TransactionHeader(transaction: Transaction) {
    // A trade shows its instrument's icon on the theme surface colour. A copying transaction shows
    // an extra-large avatar built from its avatar URL and initials.
    when (transaction) {
        is TradeTransaction -> InstrumentIcon(
            iconSourceOf(transaction.instrument),
            IconSize.XL,
            background = LocalThemeColors.current.surface,
        )
        is CopyingTransaction -> Avatar(transaction.avatarUrl, transaction.initials, AvatarSize.XL)
    }
}

@Composable
fun TransactionDescription(transaction: Transaction, modifier: Modifier) {
    // The surface colour is read from the theme and used as the rounded 16 dp background behind
    // the description text.
    val background = LocalThemeColors.current.surface
    Box(
        modifier = modifier
            .roundedBackground(background, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Only trades pass their note as extra text; copying transactions pass null.
        InfoText(
            transaction.description,
            LocalThemeTypography.current.heading,
            extra = if (transaction is TradeTransaction) transaction.note else null,
        )
    }
}

/**
 * Headline and subtitle: direction, volume and lots for a trade, copied amount for a copying transaction.
 */
@Composable
fun TransactionSummary(transaction: Transaction) {
    // Both branches use the same layout: a heading in the primary text colour, an 8 dp gap, then a
    // subtitle in the secondary text colour.
    when (transaction) {
        is TradeTransaction -> {
            val volume = transaction.volume
            val heading = LocalThemeTypography.current.heading
            Text(
                text = displaySymbol(transaction.symbol),
                color = LocalThemeColors.current.textPrimary,
                style = heading,
            )
            FixedSpacer(8.dp, null)
            // The plural form is chosen from volume.toInt(), so a fractional volume uses its whole
            // part: 2.5 picks the form for 2, and 0.5 the form for 0.
            val lots = pluralStringResource(R.plurals.lots, volume.toInt())
            // Only the direction label gets its own colour, from directionColor. The volume and
            // lots text take textSecondary from the Text below, so the line reads as label, space,
            // formatted volume, space, lots word.
            val subtitle = buildAnnotatedString {
                withStyle(
                    LocalThemeTypography.current.body.toSpanStyle()
                        .copy(color = directionColor(transaction.direction))
                ) {
                    append(transaction.directionLabel)
                }
                append(' ')
                append(formatVolume(volume, null))
                append(' ')
                append(lots)
            }
            Text(
                text = subtitle,
                color = LocalThemeColors.current.textSecondary,
                style = LocalThemeTypography.current.body,
            )
        }
        is CopyingTransaction -> {
            val heading = LocalThemeTypography.current.heading
            Text(
                text = transaction.traderName,
                color = LocalThemeColors.current.textPrimary,
                style = heading,
            )
            FixedSpacer(8.dp, null)
            // The subtitle is the copying word, a space and the formatted amount, all in one
            // style.
            val subtitle = buildAnnotatedString {
                append(stringResource(R.string.copying_noun))
                append(' ')
                append(moneyText(transaction.amount))
            }
            Text(
                text = subtitle,
                color = LocalThemeColors.current.textSecondary,
                style = LocalThemeTypography.current.body,
            )
        }
    }
}

/**
 * General, opening and closing detail cards of a trade.
 */
@Composable
fun TradeDetails(trade: TradeTransaction) {
    // The rows use TradeDetailValues indexes 0 to 7 in order across the three cards. The first
    // card has no title; the others take the opening and closing captions.
    InfoCard(
        listOf(
            InfoRow(DetailLabels(19), TradeDetailValues(trade, 0)),
            InfoRow(DetailLabels(11), TradeDetailValues(trade, 1)),
            InfoRow(DetailLabels(12), TradeDetailValues(trade, 2)),
            InfoRow(DetailLabels(13), TradeDetailValues(trade, 3)),
        ),
        Modifier.fillMaxWidth(),
    )
    FixedSpacer(16.dp, null)
    InfoCard(
        listOf(
            InfoRow(DetailLabels(14), TradeDetailValues(trade, 4)),
            InfoRow(DetailLabels(20), TradeDetailValues(trade, 5)),
        ),
        Modifier.fillMaxWidth(),
        stringResource(R.string.opening),
    )
    FixedSpacer(16.dp, null)
    InfoCard(
        listOf(
            InfoRow(DetailLabels(21), TradeDetailValues(trade, 6)),
            InfoRow(DetailLabels(22), TradeDetailValues(trade, 7)),
        ),
        Modifier.fillMaxWidth(),
        stringResource(R.string.closing),
    )
}
