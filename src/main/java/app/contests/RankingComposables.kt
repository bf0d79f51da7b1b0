/*
 * Three composables for a contest ranking screen. RankingContent gets a FilterFeature view model
 * from the factory in the composition, passes it to ViewModelScreen with LoadingIndicator as
 * trailing content, and forwards the view model's navigation to the current navigator.
 * PreviousRatingStub shows a centred title and description. RankingList draws one prize place as a
 * rounded card: a coloured header with the formatted prize and a caption, then one row per winner,
 * where a winner whose rating equals selectedRank is flagged as selected.
 */
package app.contests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.challenge.AnniversaryChallenge
import app.competition.PeriodNumbered
import app.competition.PrizePlace
import app.contests.ranking.RankingRow
import app.di.LocalViewModelFactory
import app.format.formatAmount
import app.navigation.LocalNavigator
import app.navigation.LocalScreenOwner
import app.navigation.screenKeyOf
import app.ui.components.LoadingIndicator
import app.ui.components.VerticalSpacer
import app.ui.components.topBorder
import app.ui.modifier.surfaceBackground
import app.ui.preview.LocalInPreview
import app.ui.screen.ViewModelScreen
import app.ui.text.localizedString
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.litefinance.cabinet.R

@Composable
internal fun RankingContent(
    challenge: AnniversaryChallenge,
    ranking: PeriodNumbered,
    viewModel: FilterFeature = run {
        // The view model is created once per screen with the challenge and ranking as its parameters
        val parameters = arrayOf<Any?>(challenge, ranking)
        val factory = LocalViewModelFactory.current
        // The screen key is read here, in composable context, because composition locals cannot be
        // read inside the remember block below.
        val screenKey = screenKeyOf(LocalScreenOwner.current)
        // Keyed only on the factory, so a new view model is built only when the factory instance
        // changes. A recomposition with a different challenge, ranking or screen key keeps the old
        // instance.
        remember(factory) {
            // The unchecked cast throws ClassCastException if the factory returns any other type.
            factory.create(screenKey, FilterFeature::class, false, *parameters) as FilterFeature
        }
    }
) {
    val navigator = LocalNavigator.current
    // The second argument is false while rendering in a preview and true otherwise.
    ViewModelScreen(viewModel, !LocalInPreview.current) {
        LoadingIndicator()
    }
    // Keyed on the view model, so navigation handling is cancelled and restarted only when the
    // instance changes, and is cancelled when the composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.handleNavigation(navigator)
    }
}

@Composable
fun PreviousRatingStub(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = localizedString(R.string.previousRatingStub_title),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalThemeTypography.current.title
        )
        // Gap between the title and the description text.
        VerticalSpacer(12, null)
        Text(
            text = localizedString(R.string.previousRatingStub_description),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = LocalThemeColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalThemeTypography.current.body
        )
    }
}

@Composable
fun RankingList(
    prize: PrizePlace,
    selectedRank: Int?,
    headerColor: Color,
    textColor: Color,
    caption: String,
    modifier: Modifier
) {
    // Card background with 16dp rounded corners.
    Column(
        modifier = modifier.surfaceBackground(LocalThemeColors.current.cardBackground, RoundedCornerShape(16.dp))
    ) {
        // Header padding is 16dp at the start, 18dp on top, 16dp at the end and 10dp at the
        // bottom, so the header is taller above the text than below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerColor, RectangleShape)
                .padding(16.dp, 18.dp, 16.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = formatAmount(prize.prize),
                color = textColor,
                style = LocalThemeTypography.current.subtitle
            )
            // weight(1f) gives the caption all width left after the amount, so with End alignment
            // it sits against the right edge, 12dp clear of the amount.
            Text(
                text = caption,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                color = LocalThemeColors.current.textSecondary,
                textAlign = TextAlign.End,
                style = LocalThemeTypography.current.caption
            )
        }
        // A row is selected only when selectedRank is non-null and equals the winner's rating. For
        // example, selectedRank 3 flags the winner rated 3, null flags none, and two winners
        // sharing rating 3 are both flagged. A divider is drawn above every row except the first
        // (index 0), which sits directly under the header.
        prize.winners.forEachIndexed { index, winner ->
            RankingRow(
                winner,
                selectedRank != null && winner.rating == selectedRank,
                Modifier
                    .topBorder(LocalThemeColors.current.divider, index != 0)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                textColor
            )
        }
    }
}
