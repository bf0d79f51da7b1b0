/*
 * Shows an agent's details as a full-screen sheet, with a close action fixed above a lazily built
 * scrolling list. The list starts with a fixed title, a description and spacers. It then adds
 * optional sections taken from the Agent: an information card, one card per contact group, and a
 * rate card. A footer spacer closes the list. Each row in a group is its own lazy item, so each
 * row picks a shape that rounds only the group's outer corners, and every row after the first
 * draws a top divider, so the rows read as one card.
 */
package com.garmetor.common.feature.finances.ui.component.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.Agent
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R

/**
 * Takes everything it shows from agent, plus the fixed title and description strings; onClose is
 * only wired to the close action and is never called from inside the list.
 */
@Composable
internal fun AgentInformation(
    agent: Agent,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Placed in the Column outside the LazyColumn, so the close action stays put while the
        // list scrolls.
        TopAppBar.CloseAction(
            onClick = onClose,
            modifier = Modifier.padding(horizontal = 6.dp)
        )

        VSpacer(8.dp)

        // The 16dp horizontal inset applies to every list item, so fillParentMaxWidth cards span
        // the screen width minus 32dp.
        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item { agentTitle() }
                // The gaps before the first optional section add up: after the description come
                // 24dp, then 16dp, then 16dp, giving 56dp in total.
                item { agentInformationGapOne() }
                item { agentDescription() }
                item { agentInformationGapTwo() }
                item { agentInformationGapThree() }
                item { agentInformationGapFive() }

                // A null information value adds neither the card nor any spacer, so the next
                // section follows the fixed gaps directly.
                agent.information?.let { information ->
                    item {
                        Column(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .surface(
                                    color = AppTheme.colors.surfaceLayer1,
                                    shape = RoundedCornerShape(16.dp),
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = information.title,
                                style = AppTheme.typography.caption1,
                                color = AppTheme.colors.contentSecondary,
                            )
                            // The description goes through HtmlText so it can carry markup, while
                            // the title is plain Text; contact and rate rows split title and value
                            // the same way.
                            HtmlText(
                                text = information.description,
                                style = AppTheme.typography.body1,
                                color = AppTheme.colors.contentPrimary,
                            )
                        }
                    }
                }

                // Groups keep their list order, and each one gets a 24dp gap first. A group with
                // an empty field list still adds that gap, because items(count = 0) adds no rows.
                agent.contacts?.let { groups ->
                    groups.forEach { group ->
                        item { agentInformationGapFour() }

                        // Built once per group when the list content is declared, and shared by
                        // that group's rows as the base for the copies made below.
                        val cardShape = RoundedCornerShape(16.dp)
                        val fields = group.fields

                        // Each field is a separate lazy item, which is why shape and divider are
                        // worked out per index instead of wrapping the group in one container.
                        items(count = fields.size) { index ->
                            val field = fields[index]
                            val size = fields.size
                            val isFirst = index == 0
                            val isLast = index == size - 1
                            // Only the outer corners of the group stay rounded
                            val shape = remember(index, size) {
                                // The size == 1 check must come first, because a lone row is both
                                // first and last and needs all four corners rounded. With 3
                                // fields, index 0 keeps its top corners, index 1 is a plain
                                // rectangle and index 2 keeps its bottom corners.
                                when {
                                    size == 1 -> cardShape
                                    isFirst -> cardShape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                                    isLast -> cardShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                                    else -> RectangleShape
                                }
                            }

                            // Every row except the first draws a line on its top edge, so a group
                            // of n rows shows n − 1 separators.
                            val showDivider = remember(index) { index != 0 }

                            Column(
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = shape,
                                    )
                                    .dividerTop(
                                        color = AppTheme.colors.borderRegular,
                                        enabled = showDivider,
                                    )
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = field.title,
                                    style = AppTheme.typography.caption1,
                                    color = AppTheme.colors.contentSecondary,
                                )
                                HtmlText(
                                    text = field.value,
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.contentPrimary,
                                )
                            }
                        }
                    }
                }

                // Unlike contacts, an empty rate list is skipped as well as a null one, so no
                // stray 24dp gap appears.
                agent.rateCommission?.let { rates ->
                    if (rates.isNotEmpty()) {
                        item { agentInformationGapSix() }

                        // All rates form a single card, not several groups, so the shape below is
                        // based on the whole list's size.
                        val rateShape = RoundedCornerShape(16.dp)
                        items(count = rates.size) { index ->
                            val rate = rates[index]
                            val rateCount = rates.size
                            val isFirst = index == 0
                            val isLast = index == rateCount - 1

                            // Uses the same corner rule as the contact rows: with 2 rates, index 0
                            // is rounded on top only and index 1 on the bottom only.
                            val shape = remember(index, rateCount) {
                                when {
                                    rateCount == 1 -> rateShape
                                    isFirst -> rateShape.copy(
                                        bottomStart = CornerSize(0),
                                        bottomEnd = CornerSize(0)
                                    )

                                    isLast -> rateShape.copy(
                                        topStart = CornerSize(0),
                                        topEnd = CornerSize(0)
                                    )

                                    else -> RectangleShape
                                }
                            }

                            // Same divider rule as the contacts: no line above the first rate, and
                            // one above each rate after it.
                            val showDivider = remember(index) { index != 0 }

                            Column(
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .surface(
                                        color = AppTheme.colors.surfaceLayer1,
                                        shape = shape,
                                    )
                                    .dividerTop(
                                        color = AppTheme.colors.borderRegular,
                                        enabled = showDivider,
                                    )
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = rate.title,
                                    style = AppTheme.typography.caption1,
                                    color = AppTheme.colors.contentSecondary,
                                )
                                HtmlText(
                                    text = rate.value,
                                    style = AppTheme.typography.body1,
                                    color = AppTheme.colors.contentPrimary,
                                )
                            }
                        }
                    }
                }

                // Always added last, so the bottom of the final section keeps 24dp of space when
                // scrolled to the end.
                item { agentFooterGap() }
            }
        }
    }
}

/**
 * The text comes from the translations resources, not from the agent, so it is the same for every
 * agent.
 */
@Composable
internal fun LazyItemScope.agentTitle() {
    Text(
        text = stringResource(R.string.agentInformation_title),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
    )
}

/**
 * The gap helpers only wrap VSpacer with fixed heights: One is 8dp, Two, Four, Six and the footer
 * are 24dp, and Three and Five are 16dp.
 */
@Composable
internal fun LazyItemScope.agentInformationGapOne() {
    VSpacer(8.dp)
}

@Composable
internal fun LazyItemScope.agentDescription() {
    Text(
        text = stringResource(R.string.agentInformation_description),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.body2,
    )
}

@Composable
internal fun LazyItemScope.agentInformationGapTwo() {
    VSpacer(24.dp)
}

@Composable
internal fun LazyItemScope.agentInformationGapThree() {
    VSpacer(16.dp)
}

/**
 * Used once before each contact group, so the number of these gaps equals the number of groups.
 */
@Composable
internal fun LazyItemScope.agentInformationGapFour() {
    VSpacer(24.dp)
}

@Composable
internal fun LazyItemScope.agentInformationGapFive() {
    VSpacer(16.dp)
}

/**
 * Added only when at least one rate exists, as the rate check above guards it.
 */
@Composable
internal fun LazyItemScope.agentInformationGapSix() {
    VSpacer(24.dp)
}

@Composable
internal fun LazyItemScope.agentFooterGap() {
    VSpacer(24.dp)
}
