/*
 * Renders one row for a past ranking period, with a title and a period counter on the left. A
 * loaded ranking also shows the user's place and a chevron on the right. The row is clickable only
 * for the success variant, so a failure shows a stub title and ignores taps. The caller supplies
 * the challenge type, which gives the total period count, and the click handler.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun PreviousRankingItem(
    type: ChallengeType,
    ranking: ChallengePreviousRanking,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only a successfully loaded ranking can be opened
    val isPreviousRatingAvailable = ranking is ChallengePreviousRanking.Success
    // Clickable is applied before padding, so the tap area includes the 16 and 12 dp padding.
    Row(
        modifier
            .clickable(enabled = isPreviousRatingAvailable, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text column all width left over after the trailing place text and
        // icon, so long text ellipsizes instead of pushing the chevron out.
        Column(
            Modifier
                .weight(1f)
                .padding(end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // This when has no else branch, so it must cover every ChallengePreviousRanking
            // subtype, and a new variant will need a branch here to compile.
            Text(
                text = when (ranking) {
                    is ChallengePreviousRanking.Success ->
                        stringResource(R.string.contestDetails_previousRating)
                    is ChallengePreviousRanking.Failure ->
                        stringResource(R.string.previousRatingStub_title)
                },
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Shown for both variants; for example, period 3 with a last period of 12 fills the
            // template with 3 and then 12.
            Text(
                text = stringResource(
                    R.string.contests_anniversaryChallenge_currentNumberOfContests,
                    ranking.periodNumber,
                    type.numberLastPeriod,
                ),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        if (ranking is ChallengePreviousRanking.Success) {
            // A null myRating drops both the place text and its spacer, leaving only the chevron.
            ranking.myRating?.let { myRating ->
                Text(
                    text = stringResource(R.string.contests_nth_place, myRating),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentSecondary,
                )
                HSpacer(12.dp)
            }
            Icon(
                painter = painterResource(com.garmetor.uikit.R.drawable.ic_chevron_forward_24),
                contentDescription = "chevron icon",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.contentTertiary,
            )
        }
    }
}
