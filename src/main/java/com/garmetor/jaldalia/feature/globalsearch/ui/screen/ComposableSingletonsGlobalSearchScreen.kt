/*
 * Composable building blocks for the global search screen, all feeding or standing in for
 * ScreenContent. The back-handling wrapper registers the navigateBack intent and then draws
 * ScreenContent with the same state and intents. A sample renderer builds a fixed ViewState with
 * two instruments and ten traders and sends it through ScreenContent. The remaining functions draw
 * fixed spacers and shimmer placeholder layouts with no state of their own.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.jaldalia.feature.globalsearch.ui.entity.Trader
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.shimmer

@Composable
internal fun ScreenWithBackHandler(state: ViewState, intents: ViewIntents) {
    // The handler is registered before the content, and the same intents object then goes to
    // ScreenContent, so back handling and the content share one set of callbacks.
    OnBackPressedHandler(intents.navigateBack)

    ScreenContent(
        state = state,
        intents = intents
    )
}

/**
 * Gives the same 12dp gap as TradersSpacerItem, but the two are separate, so changing one leaves
 * the other alone.
 */
@Composable
internal fun LazyItemScope.InstrumentsSpacerItem() {
    VSpacer(12.dp)
}

@Composable
internal fun LazyItemScope.TradersSpacerItem() {
    VSpacer(12.dp)
}

@Composable
internal fun ColumnScope.PreviewScreenContent() {
    // Both entries are identical because the index is ignored; the numeric fields are parsed from
    // string literals into BigDecimal, while price-like fields stay preformatted strings.
    val items = List(2) {
        InstrumentUi(
            separatedIcon = SeparatedIcon.Single(UrlPath("")),
            symbol = Symbol("EURUSD"),
            group = SymbolOriginal("EURUSD"),
            price = "1.12345",
            bid = "1.12345",
            ask = "1.12346",
            spread = "0.12345",
            dailyChangePercent = "+99.99%",
            isFavorite = true,
            isMarketOpen = false,
            dailyChange = "0.01".toBigDecimal(),
            description = "Евро - Доллар",
            lotStep = "0.01".toBigDecimal(),
            maxVolume = "100".toBigDecimal(),
            maxVolumeReal = null,
            maxVolumeDemo = null,
            tradingAvailability = TradingAvailability.Available.Full(),
            spreadFormatted = "0.00001"
        )
    }

    // The list index becomes the UserId, so the ten traders get distinct ids 0 through 9.
    val traders = List(10) { entry ->
        Trader(
            id = UserId(entry),
            image = null,
            traderLabel = "TT",
            name = "UserName",
            periodDays = 0,
            targetFormatted = "equity",
            tradeCnt = 3,
            profitPercentFormatted = "+123 %"
        )
    }

    // Both lists are filled and both loading flags are false.
    val state = ViewState(
        query = "SuPe",
        instruments = items,
        isInstrumentsLoading = false,
        traders = traders,
        isTradersLoading = false
    )
    // newInstance needs ViewIntents to have an accessible no-argument constructor; without one it
    // throws when this composes.
    ScreenContent(
        state = state,
        // Preview-only intents instance, created reflectively once per composition
        intents = remember { ViewIntents::class.java.newInstance() }
    )
}

@Composable
internal fun ColumnScope.PreviewLoadingContent() {
    // The 16dp horizontal padding sits on the outer column, so every shimmer box inside is inset
    // by it.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        VSpacer(height = 10.dp)

        Box(
            Modifier
                .height(24.dp)
                .fillMaxWidth()
                .shimmer(true)
        )

        // Gives two rows of two cards. Each card takes weight 1f after the 12dp gap, so a 360dp
        // width gives (360 - 12) / 2 = 174dp per card.
        repeat(2) {
            VSpacer(12.dp)
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                repeat(2) {
                    Box(
                        Modifier
                            .height(136.dp)
                            .weight(1f)
                            .shimmer(true)
                    )
                }
            }
        }

        VSpacer(12.dp)
    }
}

@Composable
internal fun ColumnScope.PreviewLoadingItems() {
    // Padding is set on each child here rather than on the column, so the dividers can use their
    // own inset.
    Column {
        VSpacer(height = 10.dp)

        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .height(24.dp)
                .fillMaxWidth()
                .shimmer(true)
        )

        VSpacer(8.dp)

        // Dividers are drawn only before rows after the first, so three rows get two dividers.
        repeat(3) {
            // Divider between rows, indented like the row content
            if (it != 0) {
                Row(
                    verticalAlignment = Alignment.Top,
                ) {
                    // The 16dp matches the row's horizontal padding below, so the divider starts
                    // where the 40dp box starts.
                    HSpacer(width = 16.dp)

                    HorizontalDivider()
                }
            }

            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .size(40.dp)
                        .shimmer(true),
                )

                // This column has no width modifier, so the fillMaxWidth line inside stretches
                // across whatever width the row leaves after the 40dp box and the 12dp gap.
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    Box(
                        Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .shimmer(true),
                    )
                    // 16 + 8 + 10 = 34dp of text placeholders sits inside the 40dp row height, and
                    // CenterVertically centres it there.
                    VSpacer(8.dp)
                    Box(
                        Modifier
                            .height(10.dp)
                            .width(80.dp)
                            .shimmer(true)
                    )
                }
            }
        }
    }
}
