/*
 * Converts a contest-details response into `BestOfTheBestDetails` and draws a contest section
 * header in Compose. `mapContestDetails` builds a fresh result from one response.
 * `mergeContestDetails` appends the newly loaded participants to those already held and keeps the
 * earlier participation flag. Both build one currency from the given symbol and hand it to the
 * participant and rating mappers, so every `Money` value in a result shares it. `mapContestInfo`
 * and `mapCondition` convert the contest description, and the referral mapper reuses
 * `mapCondition` for its own condition blocks.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.competition.BaseContest
import app.competition.BestOfTheBestDetails
import app.competition.CompetitionTable
import app.competition.ContestInfo
import app.competition.ContestTypeTime
import app.competition.ListContent
import app.competition.MyRating
import app.competition.Participant
import app.competition.Range2
import app.competition.RatingTypeTime
import app.competition.Table
import app.competition.Title
import currency2.Currency2
import currency2.Money
import app.format.CurrencyFactory
import app.menu.MenuItem2
import app.ui.compose2.ActionButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.util3.DecimalParser
import com.garmetor.jaldalia.feature.more.data.entity.ConditionModel
import com.garmetor.jaldalia.feature.more.data.entity.ContestDetailsResponse
import com.garmetor.jaldalia.feature.more.data.entity.ContestInfoModel
import com.garmetor.jaldalia.feature.more.data.entity.MyRatingModel
import com.garmetor.jaldalia.feature.more.data.entity.ParticipantModel

/**
 * Lays out the formatted title and an optional action button in a centered column, with
 * `heightBtw` between children and `contentPadding` around them; the button is drawn only when the
 * menu item has a subtitle, and the subtitle's `Content` is rendered inside it.
 */
@Composable
fun showContestSection(
    title: MenuItem2,
    modifier: Modifier = Modifier,
    heightBtw: Dp = 16.dp,
    contentPadding: PaddingValues,
) {
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(heightBtw),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = ContestTitleFormatter.format(title.content),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
        // Reading `subtitle` into a local lets the null check smart-cast it for the button body; a
        // property of another class may not be smart-cast directly.
        val subtitle = title.subtitle
        if (subtitle != null) {
            ActionButton(
                title.actionText(),
                Modifier.fillMaxWidth(),
            ) {
                subtitle.Content()
            }
        }
    }
}

fun mergeContestDetails(
    dto: ContestDetailsResponse,
    currentDetails: BestOfTheBestDetails,
    currencySymbol: String?,
): BestOfTheBestDetails {
    // A null symbol is passed on as an empty string, so the currency is built in every case.
    val currency = CurrencyFactory.createCurrency(currencySymbol.orEmpty(), 100, false)
    // When the new page has no participant list, the held list is kept unchanged; otherwise new
    // participants follow the old ones in order, e.g. 20 held plus 20 loaded gives 40, with no
    // de-duplication. Range, info and my-rating come from the new response alone.
    return BestOfTheBestDetails(
        participants = dto.result.participants?.map { it.mapParticipant(currency) }?.let { newParticipants ->
            currentDetails.participants + newParticipants
        } ?: currentDetails.participants,
        range = dto.result.pagination.let { pagination ->
            Range2(
                page = pagination.page,
                pageCount = pagination.pageCount,
                pageSize = pagination.pageSize,
                totalCount = pagination.totalCount,
            )
        },
        info = dto.result.info.mapContestInfo(),
        myRating = dto.result.myRating?.mapMyRating(currency),
        participatesFollowingCompetition = currentDetails.participatesFollowingCompetition,
    )
}

/**
 * Builds the first page from scratch: a null participant list becomes an empty one, and the
 * participation flag is taken from the caller rather than from earlier details.
 */
fun mapContestDetails(
    dto: ContestDetailsResponse,
    participatesFollowingCompetition: Boolean?,
    currencySymbol: String?,
): BestOfTheBestDetails {
    val currency = CurrencyFactory.createCurrency(currencySymbol.orEmpty(), 100, false)
    return BestOfTheBestDetails(
        participants = dto.result.participants?.map { it.mapParticipant(currency) }.orEmpty(),
        range = dto.result.pagination.let { pagination ->
            Range2(
                page = pagination.page,
                pageCount = pagination.pageCount,
                pageSize = pagination.pageSize,
                totalCount = pagination.totalCount,
            )
        },
        info = dto.result.info.mapContestInfo(),
        myRating = dto.result.myRating?.mapMyRating(currency),
        participatesFollowingCompetition = participatesFollowingCompetition,
    )
}


/**
 * The `when` has no else branch, so it compiles only while every `ConditionModel` subtype is
 * listed here; a new subtype needs its own branch.
 */
fun mapCondition(dto: ConditionModel): BaseContest {
    return when (dto) {
        is ConditionModel.Title -> {
            Title(dto.content)
        }

        is ConditionModel.ListContent -> {
            ListContent(dto.content)
        }

        is ConditionModel.Table -> {
            // Table head and body are copied into a `CompetitionTable` as they arrive, without
            // reshaping.
            Table(
                CompetitionTable(
                    head = dto.content.head,
                    body = dto.content.body,
                ),
            )
        }
    }
}

/**
 * `checkNotNull` throws `IllegalStateException` when either date is missing, so one response
 * without dates fails the whole details mapping. Conditions are mapped one by one in their
 * original order.
 */
fun ContestInfoModel.mapContestInfo(): ContestInfo {
    return ContestInfo(
        numberParticipants = numberParticipants,
        labelStatusContest = labelStatusContest,
        statusContest = statusContest,
        typeCompetition = typeCompetition,
        conditionCompetition = conditionCompetition.map { mapCondition(it) },
        nextStartDate = checkNotNull(nextStartDate) { "nextStartDate is null" },
        nextEndDate = checkNotNull(nextEndDate) { "nextEndDate is null" },
    )
}

/**
 * `ratingTypeTime` is matched against the `type` of each `ContestTypeTime` entry; the first match
 * is wrapped in `RatingTypeTime`, and no match leaves the field null. An empty avatar name becomes
 * null, and a null prize amount stays null without being parsed.
 */
fun MyRatingModel.mapMyRating(currency: Currency2): MyRating {
    return MyRating(
        nickname = nickname,
        accountNumber = accountNumber,
        profit = profit,
        risk = risk,
        leverage = leverage,
        equity = Money(equity, currency),
        balance = Money(balance, currency),
        avatarUrl = avatarUrl,
        avatarName = avatarName.takeIf { it.isNotEmpty() },
        rating = rating,
        ratingTypeTime = ratingTypeTime.let { ctn ->
            ContestTypeTime.entries.firstOrNull { it.type == ctn }
        }?.let {
            RatingTypeTime(it)
        },
        prizeAmount = prizeAmount?.let {
            DecimalParser.convertShape(it)
        },
    )
}

/**
 * Mirrors the my-rating mapping without the rating fields: equity and balance share the caller's
 * currency, an empty avatar name becomes null, and a prize amount is parsed only when present.
 */
fun ParticipantModel.mapParticipant(currency: Currency2): Participant {
    return Participant(
        nickname = nickname,
        accountNumber = accountNumber,
        profit = profit,
        risk = risk,
        leverage = leverage,
        equity = Money(equity, currency),
        balance = Money(balance, currency),
        avatarUrl = avatarUrl,
        avatarName = avatarName.takeIf { it.isNotEmpty() },
        prizeAmount = prizeAmount?.let {
            DecimalParser.convertShape(it)
        },
    )
}
