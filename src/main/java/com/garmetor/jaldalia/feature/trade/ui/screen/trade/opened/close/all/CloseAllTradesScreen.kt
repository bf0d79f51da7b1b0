/*
 * Renders the screen for closing all opened trades, plus the stateless blocks it is built from, in
 * Jetpack Compose. CloseAllTradesScreen takes a CloseAllTradesViewModel from the view model store
 * under the current flow key, seeded with the trades it receives. It hands the model's state and
 * intents to MviScreen for drawing, and sends the model's navigation and result events on to the
 * flow engine. AmountBlock, DetailsBlock, SectionTitle and TradeItem take ready values and lay
 * them out with theme colors and type. TradeItem also chooses the instrument name and profit
 * percent from the trade.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Entry point of the screen; list is used only when the view model is first looked up, so callers
 * can rely on the default model argument.
 */
@Composable
fun CloseAllTradesScreen(
    list: List<ActiveTrade.Instrument.Opened>,
    model: CloseAllTradesViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on store alone, so the lookup runs once per store instance; a recomposition with a
        // different list keeps the same model and does not re-seed it.
        remember(store) {
            store.get(flowKey, CloseAllTradesViewModel::class, false, list) as CloseAllTradesViewModel
        }
    }
) {
    // CompositionLocal values can only be read during composition, so the engine is captured here
    // rather than inside the LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current

    // Drawing is delegated entirely to screenContent, which receives the current state and the
    // intent sink on each state change.
    MviScreen(model) { state, intents -> screenContent(state, intents) }

    // Forwards the view model's screen events to the flow engine
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if it is still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}

/**
 * Shows a before-and-after pair: the initial amount on the left, an arrow, and the total amount
 * right-aligned on the right.
 */
@Composable
fun AmountBlock(
    openValue: Money,
    closeValue: Money,
    modifier: Modifier = Modifier,
) {
    // background comes before padding, so the rounded fill covers the padded area too and the text
    // sits 16dp and 12dp inside it.
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f, true) makes both columns share equally the width the icon leaves; with a
        // 300dp content width and a 20dp icon, each column gets 140dp.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Int.MAX_VALUE lines with wrapping means long labels or amounts grow the block
            // downward instead of being cut, and Clip never actually takes effect.
            Text(
                text = stringResource(R.string.initial_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Clip,
                softWrap = true,
            )
            VSpacer(4.dp)
            Text(
                text = openValue.formatMoney(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Clip,
                softWrap = true,
            )
        }
        // Decorative, so it has no content description; it centers vertically while the columns
        // stay top-aligned.
        Icon(
            painter = painterResource(UiKitR.drawable.ic_arrow_right_20),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentQuaternary,
        )
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // End alignment keeps the right column's text against the trailing edge, mirroring the
            // left column.
            Text(
                text = stringResource(R.string.total_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
                textAlign = TextAlign.End,
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Clip,
                softWrap = true,
            )
            VSpacer(4.dp)
            Text(
                text = closeValue.formatMoney(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.End,
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Clip,
                softWrap = true,
            )
        }
    }
}

/**
 * One title/value row whose two texts each get half the width, with the value drawn in a color
 * chosen by the caller. Either text wraps within its half.
 */
@Composable
internal fun DetailsBlock(
    title: String,
    value: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f, true),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body1,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip,
            softWrap = true,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f, true),
            color = color,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.End,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Clip,
            softWrap = true,
        )
    }
}

/**
 * The caller's modifier is applied before the padding, so any size or background it sets lies
 * outside the 16dp start and 8dp bottom inset.
 */
@Composable
internal fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.padding(
            start = 16.dp,
            bottom = 8.dp,
        ),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.subhead2,
        maxLines = Int.MAX_VALUE,
        overflow = TextOverflow.Clip,
        softWrap = true,
    )
}

/**
 * Works for both opened and pending trades, filling the three TradeCard slots in order: icon, name
 * with volume, and profit.
 */
@Composable
internal fun TradeItem(
    item: ActiveTrade.Instrument,
    modifier: Modifier = Modifier,
) {
    TradeCard(
        {
            TradeCard.InstrumentIcon(
                leadingIcon = item.icon?.toUiModel(),
                direction = item.direction,
            )
        },
        {
            // Prefers the original symbol's name, falls back to the plain symbol
            val instrumentName = item.symbolOriginal?.extractInstrumentName()
                ?: item.symbol.extractInstrumentName()
            TradeCard.InstrumentVolume(
                name = instrumentName,
                direction = item.direction,
                lot = item.volume,
                modifier = Modifier.weight(1f, true),
            )
        },
        {
            // The when has no else, so it must cover every Instrument subtype. A pending trade
            // always shows a 0 percent, while its money still comes from fullProfit.
            val profitPercent = when (item) {
                is ActiveTrade.Instrument.Opened -> item.profitPercent

                is ActiveTrade.Instrument.Pending -> BigDecimal.ZERO
            }
            TradeCard.ProfitWithPercent(
                money = item.fullProfit,
                percent = profitPercent,
            )
        },
        modifier = modifier.fillMaxWidth(),
    )
}
