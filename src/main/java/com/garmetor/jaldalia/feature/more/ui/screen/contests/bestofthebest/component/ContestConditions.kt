/*
 * Builds a one-off full-screen view event that shows a list of contest conditions as a single
 * scrollable page. The factory returns an anonymous ViewEvent.Content whose Content composable
 * wraps everything in FullscreenWindow. Both the window's dismiss callback and the top bar's back
 * action call hostScope's dismissEventPresentation. Each Condition is drawn in list order by a
 * when over three subtypes: titles become headline text, list content becomes stacked HTML text
 * blocks, and tables become two-column rows.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
 * The caller's modifier applies only to the outer Column; the inner padded Column starts from a
 * fresh Modifier.
 */
fun contestConditions(conditionCompetitions: List<Condition>, modifier: Modifier = Modifier): ViewEvent =
    object : ViewEvent.Content {
        @Composable
        override fun Content(hostScope: ViewEventHostScope) {
            FullscreenWindow(hostScope::dismissEventPresentation) {
                // The order of the modifiers matters. The background comes after
                // navigationBarPaddings, so it is drawn inside the navigation-bar inset. It comes
                // before imePadding, so it still extends under the keyboard area. Scrolling is
                // applied last, so the scrollable content sits within all of these paddings.
                Column(
                    modifier = modifier
                        .navigationBarPaddings()
                        .background(AppTheme.colors.surfaceBackground)
                        .imePadding()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The top bar is a child of the scrolling Column, so it scrolls away with the
                    // conditions instead of staying pinned.
                    TopAppBar(
                        stringResource(R.string.contestConditions),
                        navigationIcon = { TopAppBar.BackAction(hostScope::dismissEventPresentation) },
                    )
                    VSpacer(16.dp)
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        conditionCompetitions.forEach { competition ->
                            when (competition) {
                                is Condition.Table -> {
                                    // Only head[0] and head[1] are read. The header therefore
                                    // needs at least two entries, or indexing throws. Any further
                                    // entries are not shown.
                                    Row {
                                        Text(
                                            text = competition.content.head[0],
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1,
                                        )
                                        HSpacer(4.dp)
                                        Text(
                                            text = competition.content.head[1],
                                            color = AppTheme.colors.contentPrimary,
                                            style = AppTheme.typography.body1,
                                        )
                                    }
                                    VSpacer(4.dp)
                                    // Every body row likewise needs at least two cells. The second
                                    // cell starts 30dp after the first cell's own width, so where
                                    // it lands depends on each row's first cell.
                                    competition.content.body.forEach { cells ->
                                        Row {
                                            Text(
                                                text = cells[0],
                                                color = AppTheme.colors.contentPrimary,
                                                style = AppTheme.typography.body1,
                                            )
                                            HSpacer(30.dp)
                                            Text(
                                                text = cells[1],
                                                color = AppTheme.colors.contentPrimary,
                                                style = AppTheme.typography.body1,
                                            )
                                        }
                                    }
                                    // A 12dp gap separates the table from the next condition.
                                    VSpacer(12.dp)
                                }

                                is Condition.ListContent -> {
                                    // Each element goes through HtmlText, so its string may carry
                                    // markup.
                                    competition.content.forEach { element ->
                                        HtmlText(
                                            text = element,
                                            style = AppTheme.typography.body1,
                                            color = AppTheme.colors.contentPrimary,
                                        )
                                        VSpacer(4.dp)
                                    }
                                    // The last element's 4dp spacer plus this 8dp gives 4 + 8 =
                                    // 12dp. This matches the 12dp gap that follows tables and
                                    // titles.
                                    VSpacer(8.dp)
                                }

                                is Condition.Title -> {
                                    // Titles use the headline5 style, while every other condition
                                    // uses body1.
                                    Text(
                                        text = competition.content,
                                        color = AppTheme.colors.contentPrimary,
                                        style = AppTheme.typography.headline5,
                                    )
                                    VSpacer(12.dp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
