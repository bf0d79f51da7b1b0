package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatistics
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatisticsBlock
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.ViewState
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.SL_TP_EMPTY

/**
 * The Information tab of the copying configuration: the current profit (once known) and the
 * investment's details, then the copying limits, a limit that is not set showing as empty.
 */
@Composable
internal fun CopyingInformation(
    profit: Money?,
    details: List<ViewState.InvestmentDetailsEntry>,
    takeProfit: Money?,
    stopLoss: Money?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TradeStatisticsBlock(
            items = listOfNotNull(
                profit?.let { TradeStatistics(label = { stringResource(R.string.profit) }, value = { it.formatMoney() }) },
            ) + details.map { entry ->
                TradeStatistics(label = { entry.title.resolveRef() }, value = { entry.description.resolveRef() })
            },
        )
        TradeStatisticsBlock(
            items = listOf(
                TradeStatistics(label = { stringResource(R.string.takeProfit) }, value = { takeProfit?.formatMoney() ?: SL_TP_EMPTY }),
                TradeStatistics(label = { stringResource(R.string.stopLoss) }, value = { stopLoss?.formatMoney() ?: SL_TP_EMPTY }),
            ),
            headerText = stringResource(R.string.limits),
        )
    }
}
