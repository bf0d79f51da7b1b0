/*
 * Builds fixed sample traders and renders them as compact cards, so no live data is needed.
 * renderMiniTraderCardList stacks two TraderCardMini cards with a divider between them, inside one
 * gray column with 16 dp rounded corners, so the two variants can be compared side by side. The
 * two traders share every value except the avatar path and one boolean flag, so those are the only
 * differences that can show between the cards. renderMiniFavoriteIcon supplies the favorite status
 * icon, drawn through SeparatedIconScope.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.uikit.component.AvatarConfiguration
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.SeparatedIconScope
import java.math.BigDecimal

/**
 * Extends ColumnScope, so it must be called from inside a caller's Column, and the Column it
 * creates becomes a child of that outer layout.
 */
@Composable
internal fun ColumnScope.renderMiniTraderCardList() {
    // Clip comes before background so the gray fill is cut to the rounded shape; in the reverse
    // order the fill would be painted with square corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Gray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First variant: the avatar path is null and the boolean after the two counts is false.
        TraderCardMini(
            Trader(
                UserId(0),
                "@sampletrader",
                "Alex Sample",
                null,
                "AS",
                BigDecimal(18.1),
                6,
                Money(1000L, Currency.USD),
                Money(2000L, Currency.USD),
                Money(2000L, Currency.USD),
                135,
                33,
                false,
                Graph(
                    floatArrayOf(0f),
                ),
                true,
                Currency.USD,
                false,
            ),
        )
        // The 16 dp start padding insets the divider so it does not reach the left edge of the
        // grouped cards.
        HorizontalDivider(
            Modifier.padding(start = 16.dp),
        )
        // Second variant: the same values as the first, except that it has an avatar image path
        // and the flag after the counts is true.
        TraderCardMini(
            Trader(
                UserId(0),
                "@sampletrader",
                "Alex Sample",
                UrlPath("https://placehold.co/80"),
                "AS",
                BigDecimal(18.1),
                6,
                Money(1000L, Currency.USD),
                Money(2000L, Currency.USD),
                Money(2000L, Currency.USD),
                135,
                33,
                true,
                Graph(
                    floatArrayOf(0f),
                ),
                true,
                Currency.USD,
                false,
            ),
        )
    }
}

/**
 * Calling with(SeparatedIconScope) makes that scope the receiver inside the lambda, which is what
 * allows FavoriteStatusIcon to be called here.
 */
@Composable
internal fun BoxScope.renderMiniFavoriteIcon(
    configuration: AvatarConfiguration,
) = with(SeparatedIconScope) { FavoriteStatusIcon() }
