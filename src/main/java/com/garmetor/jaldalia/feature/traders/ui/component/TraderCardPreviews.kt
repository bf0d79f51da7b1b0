/*
 * Renders the full-size TraderCard in every combination of its three boolean options, and supplies
 * the small pieces the card is drawn with: button labels read from translated string resources and
 * a favorite status icon. Every card uses the same sample trader with a nine-point graph, so only
 * the flags differ between cards. PreviewTraders holds a separate pair of sample traders built
 * from the same values; the two differ only in the copying flag.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.uikit.component.AvatarConfiguration
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.SeparatedIconScope
import com.garmetor.uikit.component.Text
import java.math.BigDecimal

/**
 * Every card gets a new Trader with identical values and four empty lambdas, so any callback the
 * card invokes does nothing here.
 */
@Composable
internal fun renderTraderCardList(scope: ColumnScope) {
    // Three nested repeat(2) loops give 2 × 2 × 2 = 8 cards, and each index becomes a flag through
    // index == 1. traderFavorite changes fastest, so the flags for avatar, status and
    // traderFavorite run false-false-false, then false-false-true, then false-true-false, and so
    // on up to true-true-true.
    repeat(2) { avatar ->
        repeat(2) { status ->
            repeat(2) { traderFavorite ->
                TraderCard(
                    Trader(
                        UserId(1),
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
                            floatArrayOf(
                                10f, 20f, 3f, 50f, 45f, 20f, 5f, 38f, 42f,
                            ),
                        ),
                        true,
                        Currency.USD,
                        false,
                    ),
                    avatar == 1,
                    status == 1,
                    traderFavorite == 1,
                    {},
                    {},
                    {},
                    {},
                )
            }
        }
    }
}

/**
 * Label for the copy button, looked up in the shared translations resources, so it follows the
 * current locale.
 */
@Composable
internal fun ButtonScope.renderCopyButton() = Text(text = stringResource(R.string.copy))

/**
 * Same pattern as the copy label, using the adjust string.
 */
@Composable
internal fun ButtonScope.renderAdjustButton() = Text(text = stringResource(R.string.adjust))

/**
 * Same pattern again, using the stop string.
 */
@Composable
internal fun ButtonScope.renderStopButton() = Text(text = stringResource(R.string.stop))

/**
 * Same body as renderMiniFavoriteIcon: it enters SeparatedIconScope and draws FavoriteStatusIcon,
 * and the configuration argument does not affect what is drawn.
 */
@Composable
internal fun BoxScope.renderFavoriteIcon(
    configuration: AvatarConfiguration,
) = with(SeparatedIconScope) { FavoriteStatusIcon() }

/**
 * The sample traders that the card preview draws: one not copied and one copied.
 */
internal val PreviewTraders: List<Trader> = listOf(false, true).map { copying ->
    Trader(
        UserId(1), "@sampletrader", "Alex Sample", null, "AS", BigDecimal(18.1), 6,
        Money(1000L, Currency.USD), Money(2000L, Currency.USD), Money(2000L, Currency.USD), 135, 33, false,
        Graph(floatArrayOf(10f, 20f, 3f, 50f, 45f, 20f, 5f, 38f, 42f)), copying, Currency.USD, false,
    )
}
