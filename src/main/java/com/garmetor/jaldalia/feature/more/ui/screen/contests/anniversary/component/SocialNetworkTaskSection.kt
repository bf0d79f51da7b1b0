/*
 * Renders one social-network task of the anniversary challenge as a header card followed by a
 * details card. The header shows the selected account, its title and the task's total points.
 * SocialNetworkTaskSection reads task.completed and renders either the completed or the active
 * details through two private composables that nothing else calls. In the active state each
 * network row sends its click to onNetworkClick, so what a click does is up to the caller. All
 * three points labels are formatted by limitPointsFormat from task.points.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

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
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.limitPointsFormat
import com.garmetor.uikit.R as CoreUIKitR
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * selectedAccount and selectedAccountTitle are displayed exactly as passed, so the caller owns
 * their formatting. The caller's modifier is applied only to the outermost column.
 */
@Composable
fun SocialNetworkTaskSection(
    task: AnniversaryChallenge.SocialNetworkTask,
    selectedAccount: String,
    selectedAccountTitle: String,
    onNetworkClick: (AnniversaryChallenge.SocialNetworkTask.SocialNetwork) -> Unit,
    modifier: Modifier = Modifier
) {
    // Spaces the header card and the details card 8dp apart. The children below add no outer
    // margins of their own.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Header card on surfaceLayer1 with 16dp inner padding. Its width fills the caller's
        // modifier bounds.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .surface(AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Text(
                text = selectedAccount,
                style = AppTheme.typography.subhead1,
                color = AppTheme.colors.contentPrimary,
            )
            VSpacer(4.dp)
            Text(
                text = selectedAccountTitle,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )
            VSpacer(16.dp)
            // The nested points box uses surfaceLayer2 so it stands apart from the layer1 card it
            // sits in.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer2, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    text = stringResource(R.string.contests_anniversaryChallenge_totalPointsForTask),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary
                )

                Text(
                    text = limitPointsFormat(task.points),
                    style = AppTheme.typography.subhead1,
                    color = AppTheme.colors.contentPrimary
                )
            }
        }

        // Once the task is completed, the network list is not composed at all, so onNetworkClick
        // can no longer fire for this task.
        if (task.completed) {
            CompletedTaskDetails(
                points = task.points,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            ActiveTaskDetails(
                task = task,
                onNetworkClick = onNetworkClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Lays out a summary row with the points and the weekly caption, then a divider, then one tappable
 * row per entry in task.networks, in list order.
 */
@Composable
private fun ActiveTaskDetails(
    task: AnniversaryChallenge.SocialNetworkTask,
    onNetworkClick: (AnniversaryChallenge.SocialNetworkTask.SocialNetwork) -> Unit,
    modifier: Modifier = Modifier
) {
    // The rounded surface sits on the column with no padding, so the network rows and their click
    // highlight reach the card's edges. Each row pads itself.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.surface(AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Unselected, non-interactive marker for a task that is not done yet
            RadioButton(false, null)

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    text = limitPointsFormat(task.points),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary
                )

                Text(
                    text = stringResource(R.string.contests_anniversaryChallenge_task_oncePerWeek),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )
            }
        }

        // Separates the summary row from the network list.
        HorizontalDivider {}

        // If networks is empty, only the summary row and the divider render. For three networks,
        // dividerTop draws a border above the second and third rows only, because the
        // HorizontalDivider already sits above the first.
        task.networks.forEachIndexed { index, network ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .dividerTop(AppTheme.colors.borderRegular, index != 0)
                    .clickable { onNetworkClick(network) }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // weight(1f) lets the title take the remaining width and keeps the arrow icon at
                // the trailing edge.
                Text(
                    text = network.title,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary,
                    modifier = Modifier.weight(1f)
                )

                Icon(
                    painterResource(CoreUIKitR.drawable.ic_arrow_narrow_up_forward_24),
                    contentDescription = "arrow icon",
                    tint = AppTheme.colors.contentTertiary
                )
            }
        }
    }
}

/**
 * Receives only the points, because the completed state shows neither the account nor the
 * networks.
 */
@Composable
private fun CompletedTaskDetails(
    points: Int,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .alpha(0.4f)
            .surface(AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The checkmark takes the slot that the unselected RadioButton holds in the active state.
        // An explicit 24dp size keeps the row aligned with that layout.
        Icon(
            painterResource(CoreUIKitR.drawable.ic_checkmark_24),
            contentDescription = "checkmark icon",
            tint = AppTheme.colors.contentPositive,
            modifier = Modifier.size(24.dp)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = limitPointsFormat(points),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary
            )

            // Repeats the weekly caption from the active state, so the row reads the same once the
            // task is done.
            Text(
                text = stringResource(R.string.contests_anniversaryChallenge_task_oncePerWeek),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
    }
}
