/*
 * Builds a full-screen ViewEvent that shows a scrollable list of conditions under a top bar with a
 * back button. The conditions factory captures the list in an anonymous ViewEvent.Content. Its
 * Content method opens a FullscreenWindow and hands off to renderContentBody, which lays out the
 * bar and then draws each Condition by its kind: list paragraphs, a two-column table, or a title.
 * Both the window's dismiss request and the back button call the host scope's
 * dismissEventPresentation, so either one closes the event the same way.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.myfriends.domain.entity.Condition
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.FullscreenWindow
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.mvi.event.ViewEventHostScope

/**
 * Conditions are drawn in the order given, and an empty list yields only the top bar over an empty
 * scroll area.
 */
fun conditions(
    conditions: List<Condition>
): ViewEvent = object : ViewEvent.Content {
    @Composable
    private fun renderBackAction(
        scope: ViewEventHostScope
    ) {
        // A back tap dismisses through the same host call as the window's own dismiss request, so
        // both exits behave alike.
        TopAppBar.BackAction(
            onClick = scope::dismissEventPresentation
        )
    }

    @Composable
    private fun renderContentBody(
        scope: ViewEventHostScope,
        conditions: List<Condition>
    ) {
        // The scroll position is remembered across recompositions of this body, so re-rendering
        // does not jump back to the top.
        val scrollState = rememberScrollState()
        // System-bar padding is applied before the background, so the background color is painted
        // only inside the insets, and fillMaxSize then fills the remaining space.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarPaddings()
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                title = stringResource(R.string.myFriends_conditions_title),
                navigationIcon = { renderBackAction(scope) }
            )
            // Only this inner column scrolls, so the top bar stays fixed while the conditions
            // scroll beneath it.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                conditions.forEach { condition ->
                    when(condition) {
                        is Condition.ListContent -> {
                            // Spacers go only between items: for three strings there are two 6dp
                            // gaps, and an 8dp gap follows the last string.
                            condition.content.forEachIndexed { i, content ->
                                if (i != 0) VSpacer(6.dp)
                                HtmlText(
                                    text = content,
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.contentPrimary
                                )
                            }
                            VSpacer(8.dp)
                        }
                        is Condition.Table -> {
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                // The heading reads indices 0 and 1 of head, so head needs at
                                // least two entries; further entries are ignored, and fewer
                                // entries throw IndexOutOfBoundsException during composition.
                                HtmlText(
                                    text = condition.content.head[0],
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.contentPrimary
                                )
                                HSpacer(4.dp)
                                HtmlText(
                                    text = condition.content.head[1],
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.contentPrimary
                                )
                            }
                            VSpacer(4.dp)
                            // Each body row likewise reads only its first two cells, indented 8dp
                            // with a 24dp gap between them; each Row sizes its own cells, so the
                            // second column is not aligned across rows.
                            condition.content.body.forEach { row ->
                                Row(
                                    verticalAlignment = Alignment.Top
                                ) {
                                    HSpacer(8.dp)
                                    HtmlText(
                                        text = row[0],
                                        style = AppTheme.typography.body1,
                                        color = AppTheme.colors.contentPrimary
                                    )
                                    HSpacer(24.dp)
                                    HtmlText(
                                        text = row[1],
                                        style = AppTheme.typography.body1,
                                        color = AppTheme.colors.contentPrimary
                                    )
                                }
                            }
                            VSpacer(4.dp)
                        }
                        is Condition.Title -> {
                            // A title uses plain Text in the headline5 style rather than HtmlText.
                            Text(
                                text = condition.content,
                                color = AppTheme.colors.contentPrimary,
                                style = AppTheme.typography.headline5
                            )
                            VSpacer(4.dp)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun Content(hostScope: ViewEventHostScope) {
        FullscreenWindow(onDismissRequest = hostScope::dismissEventPresentation) {
            // The list captured by the factory is passed in here, and renderContentBody's
            // parameter of the same name shadows it.
            renderContentBody(hostScope, conditions)
        }
    }
}
