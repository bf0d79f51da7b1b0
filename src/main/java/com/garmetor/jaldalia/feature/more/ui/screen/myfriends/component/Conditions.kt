/*
 * Builds a full-screen view event that renders a list of conditions as headings, HTML paragraph
 * lists and two-column tables. The factory returns an anonymous ViewEvent.Content whose Content
 * composable runs in ViewEventHostScope. Closing the window and pressing the top bar's back action
 * both go through that scope's dismissEventPresentation. The top bar sits in the outer column and
 * only the inner column scrolls, so the bar stays fixed while the conditions move under it.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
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
 * The list is captured by the returned object and read on every recomposition; an empty list shows
 * only the top bar over an empty area.
 */
internal fun conditions(conditions: List<Condition>): ViewEvent =

        object : ViewEvent.Content {
            @Composable
            override fun ViewEventHostScope.Content() {
            // Passing the scope's dismiss method as a bound reference lets the window close the
            // event without this code holding any extra state.
            FullscreenWindow(this::dismissEventPresentation) {

                // Remembered inside the window content so the scroll position survives
                // recompositions of this event.
                val scrollState = rememberScrollState()

                // System bar and IME paddings are applied before fillMaxSize, so the surface
                // background stops clear of the bars and the keyboard.
                Column(
                        modifier = Modifier.systemBarsPadding().background(AppTheme.colors.surfaceBackground).imePadding()
                                .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {

                    TopAppBar(
                            title = stringResource(R.string.myFriends_conditions_title),
                            navigationIcon = { TopAppBar.BackAction(this@Content::dismissEventPresentation) }
                    )

                    // Scrolling is limited to this column, and the 16dp padding is applied outside
                    // the scroll, so the content is inset but the margin does not scroll away.
                    Column(
                            modifier = Modifier.padding(16.dp).verticalScroll(scrollState),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                    ) {

                        // Conditions are drawn in list order, and each branch ends with its own
                        // spacer, which sets the gap before the next item.
                        conditions.forEach { condition ->

                            when (condition) {

                                is Condition.Title -> {
                                  Text(
                                          text = condition.content,
                                          style = AppTheme.typography.headline5,
                                          color = AppTheme.colors.contentPrimary
                                  )
                                  // Headings get a smaller gap (4dp) than lists (8dp), so a title
                                  // stays visually tied to what follows it.
                                  VSpacer(4.dp)
                                }

                                is Condition.ListContent -> {
                                    // Each string is rendered as HTML, one block per entry, with
                                    // no spacing between entries.
                                    condition.content.forEach { str ->
                                        HtmlText(
                                                text = str,
                                                style = AppTheme.typography.body1,
                                                color = AppTheme.colors.contentPrimary
                                        )
                                    }
                                    VSpacer(8.dp)
                                }

                                is Condition.Table -> {
                                    // Only the first two head entries are read, so head must hold
                                    // at least two items or indexing throws.
                                    Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top
                                    ) {
                                        HtmlText(
                                                text = condition.content.head[0],
                                                style = AppTheme.typography.body1,
                                                color = AppTheme.colors.contentPrimary
                                        )
                                        // Head cells are 4dp apart, while body cells are 24dp
                                        // apart and indented by 8dp, so the header and rows do not
                                        // share column edges.
                                        HSpacer(4.dp)
                                        HtmlText(
                                                text = condition.content.head[1],
                                                style = AppTheme.typography.body1,
                                                color = AppTheme.colors.contentPrimary
                                        )
                                    }
                                    VSpacer(4.dp)
                                    // Each body row, like the head, must hold at least two
                                    // strings; any entries after the second are ignored.
                                    condition.content.body.forEach { list ->
                                        Row(
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                        ) {
                                            // This 8dp lead indents every body row against the
                                            // table header.
                                            HSpacer(8.dp)
                                            HtmlText(
                                                    text = list[0],
                                                    style = AppTheme.typography.body1,
                                                    color = AppTheme.colors.contentPrimary
                                            )
                                            HSpacer(24.dp)
                                            HtmlText(
                                                    text = list[1],
                                                    style = AppTheme.typography.body1,
                                                    color = AppTheme.colors.contentPrimary
                                            )
                                        }
                                    }
                                    // Closing gap after the last body row; with an empty body the
                                    // two 4dp spacers sit back to back, giving 8dp under the
                                    // header.
                                    VSpacer(4.dp)
                                }

                            }

                        }

                    }

                }

            }
            }
        }
