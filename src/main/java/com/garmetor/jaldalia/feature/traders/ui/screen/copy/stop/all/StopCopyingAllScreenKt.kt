/*
 * Builds the Compose screen for stopping the copying of all traders, together with the small
 * blocks it is assembled from: an initial-to-total money comparison, a trader card, a label/value
 * row and a section heading. The screen looks up its StopCopyingAllViewModel in the view model
 * store of the current flow and hands it to MviScreen, which renders screenContent with the
 * model's state and intents. A separate effect collects the model's screen events and turns them
 * into flow navigation: going back, or passing a result to the flow engine.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Shows two money values side by side with an arrow between them. The left column is start-aligned
 * and the right column is end-aligned, so the initial amount sits at the left edge and the total
 * at the right edge. Both values are formatted with formatMoney.
 */
@Composable
fun AmountBlock(
    initialAmount: Money,
    totalAmount: Money,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded 16 dp surface also covers the
    // padded area around the columns.
    Row(
        modifier = modifier
            .background(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both columns take weight 1f, so the width left after the fixed-size icon is split evenly
        // between them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(TranslationsR.string.initial_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
            )
            VSpacer(4.dp)
            Text(
                text = initialAmount.formatMoney(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
        }
        // The icon is decorative, so it has no content description. It is centred vertically,
        // while the row itself aligns its children to the top.
        Icon(
            painter = painterResource(UikitR.drawable.ic_arrow_right_20),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentQuaternary,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth combined with TextAlign.End pushes the label and the value in this
            // column to the right edge of the card.
            Text(
                text = stringResource(TranslationsR.string.total_amount),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentTertiary,
                style = AppTheme.typography.body2,
                textAlign = TextAlign.End,
            )
            VSpacer(4.dp)
            Text(
                text = totalAmount.formatMoney(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Maps one InvestmentPortfolio onto the three rows of TradeCard. The first row shows the avatar,
 * the second the formatted username with the copying volume, and the third the profit with its
 * percentage.
 */
@Composable
internal fun TraderItem(
    portfolio: InvestmentPortfolio,
    modifier: Modifier = Modifier,
) {
    // The stop-copying mark under the copying volume is the portfolio's detaching value, not a separate
    // delta.
    TradeCard(
        rowFirst = {
            TradeCard.Avatar(
                uri = portfolio.avatarUrl,
                name = portfolio.avatarName,
            )
        },
        rowSecond = {
            TradeCard.CopyingVolume(
                traderName = portfolio.username.formatUsername(),
                copyAmount = portfolio.volume,
                isStopCopying = portfolio.detaching,
                modifier = Modifier.weight(1f),
            )
        },
        rowThird = {
            TradeCard.ProfitWithPercent(
                money = portfolio.profit,
                percent = portfolio.profitPercent,
            )
        },
        modifier = modifier,
    )
}

/**
 * Splits the row into two equal halves: the label in tertiary colour and a right-aligned value in
 * a colour chosen by the caller, such as a colour for gains or losses.
 */
@Composable
internal fun DetailsBlock(label: String, value: String, valueColor: Color, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body1,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = valueColor,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.End,
        )
    }
}

@Composable
internal fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // The 16 dp start padding matches the horizontal padding of DetailsBlock, so the title lines
    // up with the rows beneath it.
    Text(
        text = text,
        style = AppTheme.typography.subhead2,
        color = AppTheme.colors.contentSecondary,
        modifier = modifier.padding(start = 16.dp, bottom = 8.dp),
    )
}

@Composable
fun StopCopyingAllScreen(
    userIds: List<UserId>,
    // By default the view model is taken from the store of the current flow
    model: StopCopyingAllViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The lookup is keyed only on the store. If userIds changes while the store stays the
        // same, the view model created with the first list is reused.
        remember(store) {
            store.get(flowKey, StopCopyingAllViewModel::class, true, userIds) as StopCopyingAllViewModel
        }
    },
) {
    // Read during composition, because composition locals cannot be read inside the LaunchedEffect
    // coroutine.
    val flowNavigation = LocalFlowEngine.current

    // MviScreen supplies the current state and the intent sink, and screenContent renders the
    // screen from these two.
    MviScreen(model) { state, intents -> ComposableSingletonsStopCopyingAllScreen.screenContent(state, intents) }

    // Restarts collection only when model changes. collectLatest cancels handling of an earlier
    // event when a new one arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowNavigation.navigateBack()
                    is ScreenResult -> flowNavigation.accept(event)
                }
            }
    }
}
