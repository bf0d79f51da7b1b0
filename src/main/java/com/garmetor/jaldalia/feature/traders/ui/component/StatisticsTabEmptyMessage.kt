/*
 * Renders the empty state for a statistics tab as a generic headline, a 12 dp gap, then a
 * description chosen by the tab. Both texts share the tertiary content colour and centred
 * alignment, and differ only in their text style.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun StatisticsTabEmptyMessage(
    tab: StatisticTab,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this column; each Text gets its own fillMaxWidth, so
    // its centred text spans the column's full width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.empty),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5
        )

        VSpacer(12.dp)

        Text(
            text = getEmptyMessage(tab),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
    }
}

/**
 * It only reads string resources and emits no UI, hence read-only. As a when expression it must
 * cover every StatisticTab case, so a new tab needs a branch here.
 */
@Composable
@ReadOnlyComposable
private fun getEmptyMessage(tab: StatisticTab) =
    when (tab) {
        StatisticTab.Profit -> stringResource(R.string.traderDetails_statistics_profit_emptyStateDescription)
        StatisticTab.Copying -> stringResource(R.string.traderDetails_statistics_investors_emptyStateDescription)
        StatisticTab.Risk -> stringResource(R.string.traderDetails_analytics_statistics_risks_emptyStateDescription)
    }
