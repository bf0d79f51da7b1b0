/*
 * Builds a one-off full-screen view event that lays out contest conditions as a scrollable page.
 * The caller's list of Condition items is rendered top to bottom in its given order, with each
 * variant mapped to its own layout: titles as headings, tables as rows of two text cells, and
 * lists as HTML-formatted lines. Closing the window and tapping the back arrow both call
 * dismissEventPresentation, so both paths end the presentation the same way. An empty list still
 * shows the top bar and its spacer over an otherwise blank page.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Returns the event object without composing anything; its Content runs only once a host presents
 * it, and the supplied modifier is applied only to the outer column.
 */
internal fun contestConditions(
    conditionCompetitions: List<Condition>,
    modifier: Modifier = Modifier,
): ViewEvent = object : ViewEvent.Content {

    @Composable
    override fun ViewEventHostScope.Content() {
        // Dismissing the window outside the back arrow, for example with the system back gesture,
        // goes through the same dismiss call as the top bar.
        FullscreenWindow(onDismissRequest = ::dismissEventPresentation) {
            // Modifier order matters here: the caller's modifier comes first, navigation-bar and
            // keyboard padding are applied before the column fills the window, and the scroll is
            // applied last so the whole padded area scrolls; rememberScrollState keeps the
            // position across recompositions.
            Column(
                modifier = modifier
                    .navigationBarPaddings()
                    .background(AppTheme.colors.surfaceBackground)
                    .imePadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = stringResource(R.string.contestConditions),
                    navigationIcon = {
                        TopAppBar.BackAction(::dismissEventPresentation)
                    }
                )

                VSpacer(16.dp)

                // Horizontal padding is applied only to the content, so the top bar keeps its full
                // width.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each item adds its own trailing gap, 12 dp after titles and tables and 8 dp
                    // after lists, so the spacing between sections depends on the type of the item
                    // before it.
                    conditionCompetitions.forEach { condition ->
                        when (condition) {
                            is Condition.Title -> {
                                Text(
                                    text = condition.content,
                                    color = AppTheme.colors.contentPrimary,
                                    style = AppTheme.typography.headline5
                                )

                                VSpacer(12.dp)
                            }

                            is Condition.Table -> {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Reads the header by fixed index, so head must hold at least
                                    // two entries or rendering throws; any entries past the second
                                    // are not shown.
                                    Text(
                                        text = condition.content.head[0],
                                        color = AppTheme.colors.contentPrimary,
                                        style = AppTheme.typography.body1
                                    )

                                    HSpacer(4.dp)

                                    Text(
                                        text = condition.content.head[1],
                                        color = AppTheme.colors.contentPrimary,
                                        style = AppTheme.typography.body1
                                    )
                                }

                                VSpacer(4.dp)

                                // Body rows are also read at indexes 0 and 1, with the same
                                // minimum of two cells per row.
                                condition.content.body.forEach { body ->
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Text(
                                            text = body[0],
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1
                                        )

                                        // Body cells are 30 dp apart while the header cells are 4
                                        // dp apart, and each Row sizes itself independently, so
                                        // cells line up only as far as their text widths allow.
                                        HSpacer(30.dp)

                                        Text(
                                            text = body[1],
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1
                                        )
                                    }
                                }

                                VSpacer(12.dp)
                            }

                            is Condition.ListContent -> {
                                // Each string is rendered as HTML with a 4 dp gap after it, and
                                // the extra 8 dp below ends the whole list.
                                condition.content.forEach { listData ->
                                    HtmlText(
                                        text = listData,
                                        style = AppTheme.typography.body1,
                                        color = AppTheme.colors.contentPrimary
                                    )

                                    VSpacer(4.dp)
                                }

                                VSpacer(8.dp)
                            }
                        }
                    }
                }
            }
        }
    }
}
