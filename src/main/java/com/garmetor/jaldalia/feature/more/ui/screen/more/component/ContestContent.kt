/*
 * Builds the contests group of the More screen: a header with an "All" button, then a row of two
 * equal-width tiles. Each of the three callbacks is wired to exactly one clickable element, and
 * the composable holds no state of its own.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.evlarex.resources.resRef

@Composable
internal fun ContestContent(
    onHeaderClick: () -> Unit,
    onAllContestsClick: () -> Unit,
    onParticipationHistoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // withChevron is true, so the header always shows its button, and that button calls
        // onHeaderClick; no description line is drawn.
        ActionGroupHeader(
            onClick = { onHeaderClick() },
            titleResId = com.garmetor.core.translations.R.string.contests,
            withChevron = true,
            description = null
        )
        // Both items take weight 1f with 12dp between them, so the width is split evenly; a 336dp
        // row gives each item 162dp.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon comes from the shared uikit resources.
            MoreItem(
                title = resRef(com.garmetor.core.translations.R.string.allContests),
                icon = com.garmetor.uikit.R.drawable.ic_target_24,
                onClick = onAllContestsClick,
                modifier = Modifier.weight(1f)
            )
            // This icon comes from the feature's own resources.
            MoreItem(
                title = resRef(com.garmetor.core.translations.R.string.participationHistory),
                icon = com.garmetor.jaldalia.feature.more.ui.R.drawable.img_collection_24,
                onClick = onParticipationHistoryClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
