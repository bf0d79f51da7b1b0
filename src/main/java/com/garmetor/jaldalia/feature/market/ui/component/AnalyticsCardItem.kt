/*
 * Renders one market analytics entry as a card with three stacked parts: a header row with the
 * instrument icon, the instrument name and an optional type badge; the title; and a footer row
 * with a hashtag label and the formatted date. AnalyticsCardItem reads the Analytics fields and
 * hands the mapped icon to AnalyticsInstrumentIcon. That function draws two overlapping round
 * images, one round image, or a text label when there is no icon. Neither function keeps state;
 * all colours and type styles come from AppTheme.
 */
package com.garmetor.jaldalia.feature.market.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.mappers.toAnalyticsDate
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.StatefulImage
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun AnalyticsCardItem(analytics: Analytics, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(16.dp)

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null analytics.icon reaches AnalyticsInstrumentIcon as null, so the row shows the
            // "others" text in place of an image.
            AnalyticsInstrumentIcon(analytics.icon?.toUiModel(), SeparatedIconSize.S)

            HSpacer(8.dp)

            // A null symbol becomes an empty string, so the header row keeps its layout with a
            // blank name.
            Text(
                text = analytics.symbol?.extractInstrumentName().orEmpty(),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )

            WSpacer()

            // A fixed 12dp gap between the name side of the row and the type badge.
            HSpacer(12.dp)

            // The two when expressions below have no else branch, so they rely on covering every
            // AnalyticsType case. Adding a type means adding a branch to both.
            if (analytics.type != null) {
                Text(
                    modifier =
                        Modifier
                            .surface(
                                color = AppTheme.colors.surfaceLayerTranslucent,
                                shape = RoundedCornerShape(8.dp),
                            ).padding(horizontal = 4.dp),
                    text =
                        stringResource(
                            when (analytics.type) {
                                // The label and its colour are picked from the same type:
                                // Fundamental is shown in the secondary colour and Technical in
                                // the accent colour.
                                Analytics.AnalyticsType.Fundamental -> R.string.analyticsType_fundamental
                                Analytics.AnalyticsType.Technical -> R.string.analyticsType_technical
                            },
                        ),
                    style = AppTheme.typography.caption2,
                    color =
                        when (analytics.type) {
                            Analytics.AnalyticsType.Fundamental -> AppTheme.colors.contentSecondary
                            Analytics.AnalyticsType.Technical -> AppTheme.colors.contentAccent
                        },
                )
            }
        }

        VSpacer(8.dp)

        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = analytics.title,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentPrimary,
        )

        VSpacer(8.dp)

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The '#' character is joined to the localized text, so translations must not include
            // their own '#'.
            Text(
                text = '#' + stringResource(R.string.analyticsHashtag),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentAccent,
            )

            WSpacer()

            HSpacer(12.dp)

            // The date text comes entirely from toAnalyticsDate; this row does no formatting of
            // its own.
            Text(
                text = analytics.date.toAnalyticsDate(),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
        }

        VSpacer(16.dp)
    }
}

@Composable
fun AnalyticsInstrumentIcon(
    icon: SeparatedIcon?,
    size: SeparatedIconSize,
    modifier: Modifier = Modifier,
    borderPrimary: Color = AppTheme.colors.surfaceLayer2,
    borderSecondary: Color = AppTheme.colors.surfaceLayer1,
) {
    if (icon != null) {
        // Used for both the shift and the start padding of the pair layout. For example, an
        // iconSize of 16dp gives 4dp here.
        val iconPadding = size.iconSize / 4

        // The start padding applies only to pairs and moves the centred content area right, which
        // offsets the first image being shifted left by iconPadding.
        Box(
            modifier = modifier.size(size.boxSize).padding(start = if (icon is SeparatedIcon.Pair) iconPadding else 0.dp),
            contentAlignment = Alignment.Center,
        ) {
            when (icon) {
                is SeparatedIcon.Pair -> {
                    // Box draws its children in order, so this first image sits underneath the
                    // second one where they overlap.
                    StatefulImage(
                        url = icon.first,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.offset(-iconPadding, 0.dp).size(size.pairIconSize).clip(CircleShape),
                    )

                    // The drawWithContent block comes before size and clip in the chain, so the
                    // ring is not clipped. The ring's radius is half the image size plus 1.5dp.
                    // For example, a 20dp pairIconSize gives 10dp + 1.5dp = 11.5dp, which leaves a
                    // 1.5dp band of borderSecondary over the first image.
                    StatefulImage(
                        url = icon.second,
                        contentScale = ContentScale.Crop,
                        modifier =
                            Modifier
                                .offset(iconPadding, 0.dp)
                                .drawWithContent {
                                    // Ring in the border colour, slightly larger than the icon
                                    val radius = this.size.minDimension / 2f
                                    // The circle is drawn before drawContent so the ring lies
                                    // behind the image and shows only beyond its edge.
                                    drawCircle(borderSecondary, radius = radius + 1.5.dp.toPx())
                                    drawContent()
                                }
                                .size(size.pairIconSize)
                                .clip(CircleShape),
                    )
                }

                is SeparatedIcon.Single -> {
                    // A single icon also uses pairIconSize, but with Fit scaling and the
                    // borderPrimary ring.
                    StatefulImage(
                        url = icon.url,
                        contentScale = ContentScale.Fit,
                        modifier =
                            Modifier
                                .size(size.pairIconSize)
                                .drawWithContent {
                                    // Ring in the border colour, slightly larger than the icon
                                    val radius = this.size.minDimension / 2f
                                    // The same 1.5dp ring as in the pair case, here in
                                    // borderPrimary.
                                    drawCircle(borderPrimary, radius = radius + 1.5.dp.toPx())
                                    drawContent()
                                }
                                .clip(CircleShape),
                    )
                }
            }
        }
    } else {
        // Shown when there is no icon, in the same caption style as the instrument name.
        Text(
            text = stringResource(R.string.others),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentAccent,
        )
    }
}
