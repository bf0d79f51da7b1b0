/*
 * Renders the frequently traded instruments card. The card is a ProfileInfoCard with the shared
 * title and a body that shows either a no-data message or one PopularInstrument row per
 * TradingInstrument. Each row takes its values straight from the entity. The icon goes through
 * toUiModel, the name through extractInstrumentName, and positive and tradesCount pass unchanged.
 * Rows keep the order of the incoming list, and nothing here sorts, filters or limits it, so every
 * instrument the caller passes gets a row.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.domain.formatter.formatToTenth
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.traders.domain.entity.TradingInstrument
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun FrequentlyTradedInstrumentsTitle() {
    // Internal visibility lets other composables in this module show the same title text and
    // styling, and FrequentlyTradedInstruments uses it as its card title.
    ProfileInfoCard.Title(text = stringResource(R.string.traderDetails_analytics_frequentInstruments_title))
}

@Composable
fun FrequentlyTradedInstruments(
    instruments: List<TradingInstrument>,
    modifier: Modifier = Modifier
) {
    // The title slot and the body both live inside ProfileInfoCard, and the caller's modifier goes
    // only to the card, never to the rows.
    ProfileInfoCard(
        title = { FrequentlyTradedInstrumentsTitle() },
        modifier = modifier,
        content = {
        if (instruments.isEmpty()) {
            // The instruments parameter is non-nullable, so an empty list is the only way to reach
            // this no-data state. Both texts are centered and use the tertiary content color, with
            // 12dp between them.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 40.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.no_data),
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.subhead1,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.tradersDetails_analytics_emptyState_subtitle),
                    color = AppTheme.colors.contentTertiary,
                    style = AppTheme.typography.caption1,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Every row except the first gets a top divider, so separators appear only between
            // rows. Three instruments give two dividers, and a single instrument gives none. A
            // null instrumentIcon stays null and is passed to SeparatedIcon as is.
            instruments.forEachIndexed { index, instrument ->
                PopularInstrument(
                    icon = instrument.instrumentIcon?.toUiModel(),
                    name = instrument.symbolOriginal.extractInstrumentName(),
                    percent = instrument.positive,
                    dealsCount = instrument.tradesCount,
                    modifier = Modifier.dividerTop(AppTheme.colors.borderRegular, index != 0)
                )
            }
        }
    })
}

/**
 * One instrument row has the icon on the left, then the name above the deal count, and on the
 * right the percentage above its label. percent is the entity's positive value, and dealsCount
 * fills the placeholder in dealsTotal_template.
 */
@Composable
private fun PopularInstrument(
    icon: SeparatedIcon?,
    name: String,
    percent: Float,
    dealsCount: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, which carries the divider, is applied before the 16dp/12dp padding,
    // so the divider is drawn outside the padded content area.
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SeparatedIcon(icon, size = SeparatedIconSize.L)

        HSpacer(12.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )

            VSpacer(4.dp)

            Text(
                text = stringResource(R.string.dealsTotal_template, dealsCount),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }

        WSpacer()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The percent value is formatted by formatToTenth, and a literal % is appended
            // afterwards, so the formatter must not add its own percent sign.
            Text(
                text = "${percent.formatToTenth()}%",
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )

            VSpacer(4.dp)

            Text(
                text = stringResource(R.string.traderDetails_analytics_frequentInstruments_positive),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}
