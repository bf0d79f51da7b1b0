/*
 * Draws one social-network challenge task as a header card followed by a details block. The header
 * card shows the caller's title and subtitle over an inner panel with the task's formatted point
 * total. `task.completed` decides which private block comes next: a dimmed checkmark summary, or
 * an open summary plus one tappable row per network. Nothing is remembered here; a tap on a
 * network row is only passed to `onNetworkSelect`, so the caller must update the task for the view
 * to change.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.Challenge
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.limitPointsFormat
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The title and subtitle come from the caller, while the points label and value come from `task`,
 * so any task can be shown under different headings.
 */
@Composable
fun SocialNetworkTaskSection(
    task: Challenge.SocialNetworkTask,
    title: String,
    subtitle: String,
    onNetworkSelect: (Challenge.SocialNetworkTask.SocialNetwork) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 8dp spacing separates the header card from whichever details block follows it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary
            )
            VSpacer(4.dp)
            Text(
                text = subtitle,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
            VSpacer(16.dp)
            // This inner panel uses `surfaceLayer2` inside the `surfaceLayer1` card, so the points
            // block stands out as a nested inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(color = AppTheme.colors.surfaceLayer2, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = stringResource(TranslationStrings.string.contests_anniversaryChallenge_totalPointsForTask),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary
                )
                Text(
                    text = task.points.limitPointsFormat(),
                    style = AppTheme.typography.subhead1,
                    color = AppTheme.colors.contentPrimary
                )
            }
        }
        // Only one of the two blocks is composed for each `task.completed` value, so a completed
        // task shows no network rows and cannot trigger `onNetworkSelect`.
        if (task.completed) {
            CompletedTaskDetails(
                modifier = Modifier.fillMaxWidth(),
                points = task.points
            )
        } else {
            ActiveTaskDetails(
                modifier = Modifier.fillMaxWidth(),
                task = task,
                onNetworkSelect = onNetworkSelect
            )
        }
    }
}

/**
 * Shows a finished task: a positive-tinted checkmark, the points and the once-per-week label, with
 * no click handling.
 */
@Composable
private fun CompletedTaskDetails(
    points: Int,
    modifier: Modifier = Modifier
) {
    // `alpha` sits first in the modifier chain, so the surface background, icon and text are all
    // drawn at 40% opacity.
    Row(
        modifier = modifier
            .alpha(0.4f)
            .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Icon(
            painter = painterResource(UiKitResources.drawable.ic_checkmark_24),
            contentDescription = "checkmark icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentPositive
        )
        // `weight(1f)` lets the text column fill whatever width is left after the 24dp icon and
        // the 12dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = points.limitPointsFormat(),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary
            )
            Text(
                text = stringResource(TranslationStrings.string.contests_anniversaryChallenge_task_oncePerWeek),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
        }
    }
}

/**
 * Shows an open task: a summary row with the points, then a divider, then one clickable row for
 * each entry in `task.networks`, in list order.
 */
@Composable
private fun ActiveTaskDetails(
    task: Challenge.SocialNetworkTask,
    onNetworkSelect: (Challenge.SocialNetworkTask.SocialNetwork) -> Unit,
    modifier: Modifier = Modifier
) {
    // The column itself has no padding, so the divider and row separators reach the card edges;
    // each row adds its own 16dp by 12dp padding.
    Column(
        modifier = modifier
            .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The `RadioButton` gets fixed arguments, so its look never changes when a network row
            // is tapped.
            RadioButton(false, null)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = task.points.limitPointsFormat(),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary
                )
                Text(
                    text = stringResource(TranslationStrings.string.contests_anniversaryChallenge_task_oncePerWeek),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary
                )
            }
        }
        // This divider sits above the first network row. Since `dividerTop` is off only for index
        // 0, each pair of adjacent rows ends up with exactly one separator line.
        HorizontalDivider {}
        // If `networks` is empty, only the summary row and this divider are drawn, and nothing can
        // call `onNetworkSelect`.
        task.networks.forEachIndexed { index, network ->
            Row(
                modifier = Modifier
                    // separator above every network row except the first
                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                    .clickable { onNetworkSelect(network) }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // `weight(1f)` on the title pushes the arrow icon to the row's end edge, whatever
                // the title's length.
                Text(
                    text = network.title,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary
                )
                Icon(
                    painter = painterResource(UiKitResources.drawable.ic_arrow_narrow_up_forward_24),
                    contentDescription = "arrow icon",
                    tint = AppTheme.colors.contentTertiary
                )
            }
        }
    }
}
