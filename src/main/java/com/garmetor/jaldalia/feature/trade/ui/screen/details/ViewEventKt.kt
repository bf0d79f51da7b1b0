/*
 * Builds the two trade-screen presentations that sit above the main screen: a modal bottom sheet
 * with the details of one closed trade, and a full-screen window for one analytics article. Each
 * is shown through the host's view-event mechanism, and its back action calls
 * dismissEventPresentation on that host to close it. The sheet picks a content component by the
 * kind of closed trade. The window lays out the article's title, publication date, instrument and
 * type label above its HTML body in one scrolling column.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.AnalyticsInstrumentIcon
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.CopyingTradeDetailsContent
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.InstrumentTradeDetailsContent
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.toAnalyticsPublicationDate
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.HtmlTextWithImages
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.event.ModalBottomSheet
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Returns the sheet for the given trade. The lambda runs inside the sheet's scope, so
 * this::dismissEventPresentation closes this same sheet.
 */
internal fun tradeHistoryDetailsBottomSheet(
    trade: ClosedTrade,
) = ModalBottomSheet {
    TopAppBar(
        navigationIcon = { TopAppBar.BackAction(onClick = this::dismissEventPresentation) },
    )
    // Each trade kind gets its own content component. Both use the same full-width, vertically
    // scrolling modifier, so long details scroll inside the sheet.
    when (trade) {
        is ClosedTrade.Copying -> {
            // The scroll state is remembered inside the branch, so each kind of trade keeps its
            // own scroll position.
            val modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
            CopyingTradeDetailsContent(copying = trade, modifier = modifier)
        }

        is ClosedTrade.Instrument -> {
            val modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
            InstrumentTradeDetailsContent(trade = trade, modifier = modifier)
        }
    }
}

/**
 * Wraps the article in an anonymous ViewEvent.Content. The host passes itself in as hostScope when
 * it draws the content, and both the window's dismiss request and the back button use that scope
 * to close it.
 */
internal fun showAnalytics(analytics: Analytics): ViewEvent.Content {
    return object : ViewEvent.Content {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            FullscreenWindow(onDismissRequest = hostScope::dismissEventPresentation) {
                // Modifier order matters here. System-bar padding comes first, so the background
                // starts inside the bar insets rather than behind the bars. The IME padding
                // follows, and the scroll comes last, so the whole column, title and body
                // together, scrolls as one unit.
                Column(
                    modifier = Modifier
                        .systemBarsPadding()
                        .background(color = AppTheme.colors.surfaceBackground)
                        .imePadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TopAppBar(
                        navigationIcon = { TopAppBar.BackAction(onClick = hostScope::dismissEventPresentation) },
                    )
                    // The 16 dp inner padding applies only to the article content. The top app bar
                    // above it stays edge to edge.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = analytics.title,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.headline5,
                        )
                        VSpacer(height = 8.dp)
                        // The raw publication date is turned into display text by
                        // toAnalyticsPublicationDate before it is shown.
                        Text(
                            text = analytics.publicationDate.toAnalyticsPublicationDate(),
                            color = AppTheme.colors.contentTertiary,
                            style = AppTheme.typography.body2,
                        )
                        VSpacer(height = 24.dp)
                        // Lays out the instrument icon, the instrument name taken from the symbol
                        // by extractInstrumentName, and the analytics type label in one vertically
                        // centred row.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            AnalyticsInstrumentIcon(
                                icon = analytics.icon,
                                size = SeparatedIconSize.S,
                            )
                            HSpacer(8.dp)
                            Text(
                                text = analytics.symbol.extractInstrumentName(),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.body2,
                            )
                            WSpacer()
                            Text(
                                text = stringResource(
                                    when (analytics.type) {
                                        Analytics.Type.Fundamental -> R.string.analyticsType_fundamental
                                        Analytics.Type.Technical -> R.string.analyticsType_technical
                                    },
                                ),
                                modifier = Modifier.surface(
                                    color = AppTheme.colors.surfaceLayerTranslucent,
                                    shape = RoundedCornerShape(8.dp),
                                )
                                    .padding(
                                        horizontal = 4.dp,
                                    ),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption2,
                            )
                        }
                        VSpacer(height = 24.dp)
                        // The article body is HTML and is rendered, images included, by
                        // HtmlTextWithImages in the primary body style.
                        HtmlTextWithImages(
                            text = analytics.text,
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.contentPrimary,
                        )
                    }
                }
            }
        }
    }
}
