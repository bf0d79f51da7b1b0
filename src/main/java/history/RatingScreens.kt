/*
 * Builds the Compose UI for a challenge screen and its previous-rating cards. ChallengeScreen gets
 * its ChallengeViewModel from the factory, draws ChallengeContent inside ScreenScaffold, and sends
 * every event from navigationEvents to the navigator. The other composables are stateless: each
 * draws only what its parameters and the theme locals give it, and reports taps through callbacks.
 * PreviousRatingSection shows a header with a show-all button, followed by either the ranking rows
 * or an empty stub. PreviousRatingStub is a fixed placeholder with the same title and surface,
 * without a button. InfoBlock and StatBlock are rounded label-and-value cards.
 */
package history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import app.competition.PreviousRating
import contest.ContestType
import designsystem.AppButton
import designsystem.ButtonSize
import designsystem.EmptyStub
import designsystem.VerticalSpacer
import designsystem.topDivider
import destination.ChallengeArgs
import locals.LocalIsEmbedded
import modifier.roundedSurface
import ranking.PreviousRankingItem
import scaffold.ScreenScaffold
import screen.LocalNavigator
import screen.LocalScreenEntry
import screen.entryKey
import theme.LocalAppColors
import theme.LocalAppTypography
import viewmodel.LocalViewModelFactory

@Composable
fun ChallengeScreen(
    args: ChallengeArgs,
    // Resolved through the screen's view model factory, keyed by the current screen entry.
    viewModel: ChallengeViewModel = LocalViewModelFactory.current.let { factory ->
        val key = entryKey(LocalScreenEntry.current)
        // Keyed only on the factory, so the view model is created once per factory instance; a
        // later change to args or to the entry key does not create a new one.
        remember(factory) {
            factory.create(key, ChallengeViewModel::class, false, args) as ChallengeViewModel
        }
    },
) {
    val navigator = LocalNavigator.current
    // The scaffold's flag is true only when LocalIsEmbedded is false.
    ScreenScaffold(viewModel, !LocalIsEmbedded.current) {
        ChallengeContent(args)
    }
    // The collection starts when this screen enters composition and is cancelled when it leaves.
    // It restarts with a new view model, and each emitted destination goes straight to navigate.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { navigator.navigate(it) }
    }
}

@Composable
fun InfoBlock(
    title: String,
    value: String,
) {
    // The background comes before padding, so the 16dp/12dp padding falls inside the coloured
    // rounded card and not around it.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption,
        )
        Text(
            text = value,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun PreviousRatingSection(
    type: ContestType,
    rankings: List<PreviousRating>,
    onRankingClick: (PreviousRating) -> Unit,
    onShowAllClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.roundedSurface(LocalAppColors.current.surface, RoundedCornerShape(16.dp)),
    ) {
        VerticalSpacer(8.dp)
        Row(
            modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the button does not use, so a long title is
            // cut to one ellipsized line rather than pushing the button out.
            Text(
                text = stringResource(R.string.contestDetails_previousRating),
                modifier = Modifier.padding(vertical = 10.dp).weight(1f),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.subtitle,
            )
            // The button is disabled when there are no rankings, so onShowAllClick can only fire
            // with a non-empty list.
            AppButton(
                onClick = onShowAllClick,
                enabled = rankings.isNotEmpty(),
                size = ButtonSize.Medium,
                contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
            ) {
                Text(text = stringResource(R.string.previousRating_showAll))
            }
        }
        if (rankings.isNotEmpty()) {
            // Every row except the first gets a top divider. Three rankings, for example, give two
            // dividers, one between each pair of rows.
            rankings.forEachIndexed { index, ranking ->
                PreviousRankingItem(
                    type,
                    ranking,
                    { onRankingClick(ranking) },
                    Modifier.topDivider(LocalAppColors.current.divider, index != 0).fillMaxWidth(),
                )
            }
        } else {
            // In the empty case, 8dp spacers go above and below the stub so it does not touch the
            // header or the surface edge.
            VerticalSpacer(8.dp)
            EmptyStub(
                Dp.Unspecified,
                192,
                Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            )
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
fun PreviousRatingStub(
    modifier: Modifier,
) {
    // Uses the same surface, shape and title string as PreviousRatingSection, but shows fixed text
    // in place of rankings and takes no callbacks.
    Column(
        modifier = modifier.roundedSurface(LocalAppColors.current.surface, RoundedCornerShape(16.dp)),
    ) {
        Text(
            text = stringResource(R.string.contestDetails_previousRating),
            modifier = Modifier.padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp).fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.subtitle,
        )
        // The 70dp spacers above the heading and below the description are equal, so the text
        // block sits centred vertically in the card.
        VerticalSpacer(70.dp)
        Text(
            text = stringResource(R.string.previousRatingStub_title),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = LocalAppColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading,
        )
        VerticalSpacer(12.dp)
        Text(
            text = stringResource(R.string.previousRatingStub_description),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = LocalAppColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        VerticalSpacer(70.dp)
    }
}

@Composable
fun StatBlock(
    backgroundColor: Color,
    title: String,
    value: String,
    valueColor: Color,
    modifier: Modifier,
) {
    // Works like InfoBlock, except the caller sets the background, the value colour and the outer
    // modifier. The value is kept to one ellipsized line.
    Column(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption,
        )
        Text(
            text = value,
            color = valueColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.subtitle,
        )
    }
}
