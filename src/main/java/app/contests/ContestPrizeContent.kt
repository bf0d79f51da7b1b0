/*
 * Renders one section of a contest prize tab, picked by the integer kind. Kind 0 draws a card that
 * lists the ranked participants; kind 1 shows the header's title and description; kinds 2, 3 and 4
 * show the first, second and third place prize cards; every other value shows the fourth-to-tenth
 * places card. Each branch casts state.details or state.header to a concrete type, so the state
 * must already hold those types or the cast throws ClassCastException.
 */
package app.contests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import components.VerticalSpacer
import components.topDivider
import composables.ComposableContent
import contestinfo.ContestsRowState
import contestmodel.AmountLabelLambda
import contestui.ContestDescription
import contestui.RankingRow
import modifiers.cardBackground
import tabs.TabScope
import theme.LocalAppColors

/**
 * Values 0 through 4 select fixed sections, and any other value, including a negative one, falls
 * through to the fourth-to-tenth prize card.
 */
public class ContestPrizeContent(
    val state: ContestContentState,
    val kind: Int,
) : ComposableContent {

    @Composable
    public override operator fun invoke(scope: TabScope) {
        when (kind) {
            0 -> {
                VerticalSpacer(16.dp)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .cardBackground(LocalAppColors.current.surface, RoundedCornerShape(16.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is an unchecked cast, so details that are null or of another type make
                    // it throw instead of rendering an empty card.
                    val details = state.details as AmountLabelLambda
                    // An empty participants list still draws the card background, but with no
                    // rows.
                    details.participants.forEachIndexed { index, participant ->
                        // Every row except the first is separated from the previous one by a divider.
                        val rowModifier = Modifier
                            .topDivider(LocalAppColors.current.divider, index != 0)
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp)
                        // The flag is true for every participant whose place equals userPlace. For
                        // example, with userPlace 3 the row with place 3 is flagged, and two rows
                        // sharing place 3 would both be flagged.
                        RankingRow(participant, participant.place == details.userPlace, rowModifier)
                    }
                }
            }
            1 -> {
                val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                val header = state.header as ContestsRowState
                ContestDescription(header.title, header.description, modifier)
            }
            2 -> {
                val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                val details = state.details as AmountLabelLambda
                val colors = LocalAppColors.current
                // Each prize card receives userPlace together with the place-specific background,
                // accent and award title.
                PrizeCard(
                    details.prizes.first,
                    details.userPlace,
                    colors.firstPlaceBackground,
                    colors.firstPlaceAccent,
                    stringResource(R.string.contests_first_place_award),
                    modifier
                )
                // Kinds 2 and 3 put their spacer after the card, kind 4 adds none, and the
                // fallback puts it before the card.
                VerticalSpacer(16.dp)
            }
            3 -> {
                val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                val details = state.details as AmountLabelLambda
                val colors = LocalAppColors.current
                PrizeCard(
                    details.prizes.second,
                    details.userPlace,
                    colors.secondPlaceBackground,
                    colors.secondPlaceAccent,
                    stringResource(R.string.contests_second_place_award),
                    modifier
                )
                VerticalSpacer(16.dp)
            }
            4 -> {
                val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                val details = state.details as AmountLabelLambda
                val colors = LocalAppColors.current
                PrizeCard(
                    details.prizes.third,
                    details.userPlace,
                    colors.thirdPlaceBackground,
                    colors.thirdPlaceAccent,
                    stringResource(R.string.contests_third_place_award),
                    modifier
                )
            }
            else -> {
                // The spacing comes first here, so it separates this card from whatever section is
                // composed above it.
                VerticalSpacer(16.dp)
                val modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                val details = state.details as AmountLabelLambda
                val colors = LocalAppColors.current
                PrizeCard(
                    details.prizes.fourthToTenth,
                    details.userPlace,
                    colors.otherPlacesBackground,
                    colors.otherPlacesAccent,
                    stringResource(R.string.contests_fourthToTenth_places_award),
                    modifier
                )
            }
        }
    }
}
