/*
 * Renders an analytics section inside a lazy list: a header row with an "all" link, followed by
 * one card per analytics item, stacked so they read as a single rounded panel. AnalyticsEntry
 * draws one item: an optional instrument icon and name, a type badge, the title, a hashtag label
 * and the publication date. The LazyListScope extension wraps each entry with the panel
 * background, a corner shape chosen by position, click handling and dividers. The header rounds
 * only its top corners and the last entry only its bottom corners, so the header item must be
 * emitted before the entries for the panel to look continuous.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AnalyticsEntry(
    analytics: Analytics,
    instrumentIcon: SeparatedIcon?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is optional. When it is null, the row starts directly with the instrument
            // name.
            if (instrumentIcon != null) {
                SeparatedIcon(
                    icon = instrumentIcon,
                    size = SeparatedIconSize.S
                )
            }

            Text(
                text = analytics.symbol.extractInstrumentName(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )

            WSpacer()

            // This when is used as an expression with no else branch, so adding a new
            // Analytics.Type value stops compilation until that value is mapped to a label here.
            val typeTextId = when (analytics.type) {
                Analytics.Type.Technical -> R.string.analyticsType_technical
                Analytics.Type.Fundamental -> R.string.analyticsType_fundamental
            }

            // The type label gets its own translucent rounded background, with a 4dp horizontal
            // padding applied inside that background.
            Text(
                text = stringResource(typeTextId),
                modifier = Modifier
                    .surface(AppTheme.colors.surfaceLayerTranslucent, RoundedCornerShape(8.dp))
                    .padding(horizontal = 4.dp),
                style = AppTheme.typography.caption2
            )
        }

        Text(
            text = analytics.title,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body2
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The hashtag is a fixed localized label with a "#" prefix; it does not come from the
            // analytics item.
            Text(
                text = "#${stringResource(R.string.analyticsHashtag)}",
                color = AppTheme.colors.contentAccent,
                style = AppTheme.typography.caption1
            )

            WSpacer()

            Text(
                text = analytics.publicationDate.toAnalyticsPublicationDate(),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}

/**
 * onClick receives the tapped item, and onOpenAllAnalyticsClick fires from the header's "all"
 * text. With an empty list only the header is emitted, so its top-rounded panel has no
 * bottom-rounded entry to close it.
 */
fun LazyListScope.analytics(
    instrumentIcon: SeparatedIcon?,
    analytics: List<Analytics>,
    onClick: (analytics: Analytics) -> Unit,
    onOpenAllAnalyticsClick: () -> Unit,
) {
    item {
        // Modifier order matters here. The first horizontal padding sits outside the surface,
        // insetting the background from the list edges, and the later 16dp padding sits inside it,
        // insetting the text from the background.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(16.dp)
                .animateItem(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.analytics),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1
            )

            WSpacer()

            Text(
                text = stringResource(R.string.all),
                modifier = Modifier.clickable { onOpenAllAnalyticsClick() },
                color = AppTheme.colors.contentAccent,
                style = AppTheme.typography.body1
            )
        }
    }

    // The index picks the corner shape and decides whether a divider follows. No keys are
    // supplied, so items are identified by position.
    itemsIndexed(analytics) { index, analytic ->
        AnalyticsEntry(
            analytics = analytic,
            instrumentIcon = instrumentIcon,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = when (index) {
                        // With three items lastIndex is 2, so indices 0 and 1 get square corners
                        // and index 2 gets rounded bottom corners. A single item is both index 0
                        // and lastIndex, so it is rounded at the bottom.
                        analytics.lastIndex -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
                        else -> RectangleShape
                    },
                    onClick = { onClick(analytic) }
                )
                .animateItem()
        )

        // Dividers go only between entries, so n items get n−1 dividers, each indented 16dp from
        // the start.
        if (index != analytics.lastIndex) {
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}
