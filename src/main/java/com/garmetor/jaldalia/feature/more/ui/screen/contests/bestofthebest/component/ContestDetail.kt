/*
 * Renders the scrolling detail screen of a best-of-the-best contest: header image and texts,
 * conditional banners, prize figures, a time progress bar, the top participants with the user's
 * own row, two navigation rows, a contest info card and the participation request button.
 * ContestDetail holds no state of its own. Everything comes from its parameters, and each tap goes
 * back through the matching callback. ForwardButton, ContestInfo and RoundedCornerListItem are the
 * row pieces it builds from, while ContestTop and Participant draw the leaderboard part. The
 * isSuccess flag picks between the success banner and the request button, so exactly one of the
 * two appears.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.translations.R as CoreR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.domain.entity.ContestTypeTime
import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Content of the PrimaryButton at the bottom of ContestDetail. It only draws the label in the
 * on-accent colour, and the enclosing button handles the click.
 */
@Composable
fun ButtonScope.renderRequestButton() {
    Text(
        text = stringResource(CoreR.string.contestDetails_requestButton),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1,
    )
}

/**
 * The body runs inside with(best), so unqualified names such as image, title, prizeFund, daysLeft,
 * totalDays and status are read from best. Parameters arrive as prepared values: the info strings
 * are shown as given and previousRating is only turned into text. The own-rating row needs a
 * non-empty participant list as well as a rating with a place, so a user with a rating still sees
 * no row while the list is empty.
 */
@Composable
internal fun ContestDetail(
    participants: List<Participant>,
    best: Contest.BestOfTheBest,
    rating: MyRating?,
    successMessageArg: String,
    isSuccess: Boolean?,
    info: ContestInfo,
    previousRating: Long?,
    onPrimaryClick: () -> Unit,
    onContestTopClick: () -> Unit,
    onPreviousRatingClick: () -> Unit,
    onContestConditionsClick: () -> Unit,
    onAccountNumberClick: (Participant.AccountNumber) -> Unit,
    onRatingClick: () -> Unit,
    modifier: Modifier = Modifier
) = with(best) {
    // rememberScrollState keeps the scroll offset across recompositions. The column is not lazy,
    // so every child is composed at once.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {

        // Fit scaling with a 256dp height cap keeps a tall image from pushing the rest of the
        // screen down. A wide image fills the width and ends up shorter than the cap.
        AsyncImage(
            model = image,
            contentDescription = "$title contest image",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 256.dp)
        )

        VSpacer(24.dp)

        // This inner column adds 16dp side padding to the texts, banners, prize row and progress
        // bar, while the image above stays edge to edge.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title
                , color = AppTheme.colors.contentPrimary
                , style = AppTheme.typography.headline5
            )

            VSpacer(8.dp)

            Text(
                text = description
                , color = AppTheme.colors.contentSecondary
                , style = AppTheme.typography.body2
            )

            VSpacer(24.dp)

            // Through the ?. chain, a null rating or a null ratingTypeTime yields null, which
            // never equals Current, so the start banner is hidden in both cases.
            if (rating?.ratingTypeTime?.type == ContestTypeTime.Type.Current) {
                Banner(
                    title = stringResource(R.string.contests_banner_start_title)
                    , description = stringResource(R.string.contests_banner_start_message)
                    , style = BannerStyle.Positive
                    , showCloseButton = false
                    , iconRes = com.garmetor.uikit.R.drawable.ic_target_24
                )
                VSpacer(24.dp)
            }

            // Comparing with true treats null like false. The banner appears only when isSuccess
            // is explicitly true, and successMessageArg fills the placeholder of the message
            // string.
            if (isSuccess == true) {
                Banner(
                    title = stringResource(R.string.contests_banner_success_title)
                    , description = stringResource(R.string.contests_banner_success_message, successMessageArg)
                    , style = BannerStyle.Accent
                    , showCloseButton = false
                    , iconRes = com.garmetor.uikit.R.drawable.ic_target_24
                )
                VSpacer(24.dp)
            }

            // Prize fund and prize places
            Row(
                verticalAlignment = Alignment.Top
                , horizontalArrangement = Arrangement.Start
            ) {
                // Both prize cards take weight(1f), so after the 16dp spacer they split the
                // remaining row width equally. The fund sits on the left aligned to start, and the
                // places sit on the right aligned to end.
                PrizeInfo(
                    label = prizeFundLabel
                    , value = prizeFund.formatMoney()
                    , background = AppTheme.colors.surfaceLayer1
                    , alignment = Alignment.Start
                    , labelStyle = AppTheme.typography.body2
                    , valueStyle = AppTheme.typography.headline5
                    , modifier = Modifier.fillMaxWidth().weight(1f)
                )

                HSpacer(16.dp)

                PrizeInfo(
                    label = prizePlacesLabel
                    , value = "$prizePlaces"
                    , background = AppTheme.colors.surfaceLayer1
                    , alignment = Alignment.End
                    , labelStyle = AppTheme.typography.body2
                    , valueStyle = AppTheme.typography.headline5
                    , modifier = Modifier.fillMaxWidth().weight(1f)
                )
            }

            VSpacer(16.dp)

            // Progress is measured in days. With daysLeft = 3 and totalDays = 10, the bar gets
            // progress 3 of max 10 and the title uses the plural form for 3. Once status is
            // Completed, the bar is drawn unhighlighted and its end label is hidden. Both dates
            // are formatted without a zone suffix.
            ContestProgressTime(
                title = stringResource(R.string.contests_progressBar_final, pluralStringResource(R.plurals.days, daysLeft, daysLeft))
                , progress = daysLeft
                , endText = endDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME, appendZone = false)
                , startText = startDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME, appendZone = false)
                , max = totalDays
                , highlighted = status != Contest.Status.Completed
                , showEnd = status != Contest.Status.Completed
                , modifier = Modifier
                    .fillMaxWidth()
            )
        }

        VSpacer(8.dp)

        RoundedHorizontalDivider()

        VSpacer(8.dp)

        // Top participants and the user's own rating
        if (participants.isNotEmpty()) {

            // The top card, the gap after it and the own-rating row are all skipped when the
            // participant list is empty.
            ContestTop(
                participants = participants
                , onClick = onContestTopClick
                , onAccountNumberClick = onAccountNumberClick
                , modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            )

            VSpacer(24.dp)

            // place is copied into a local value so that the null check below smart-casts it to
            // non-null. rating is checked too, so its fields can be read without ?. calls.
            val place = rating?.rating
            if (rating != null && place != null) {
                // The user's own row reuses Participant with accent avatar colours on a rounded
                // layer-1 surface, and a tap anywhere on it calls onRatingClick. Its place comes
                // from the rating and is narrowed with toInt, whereas ContestTop rows number
                // themselves by list position.
                Participant(
                    avatarUrl = rating.avatarUrl
                    , place = place.toInt()
                    , nickname = rating.nickname
                    , profit = rating.profit
                    , risk = rating.risk.toInt()
                    , accountNumber = rating.accountNumber.value
                    , prize = rating.prize
                    , avatarName = rating.avatarName
                    , modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp))
                        .clickable { onRatingClick() }
                    , backgroundColor = AppTheme.colors.surfaceLayerAccent
                    , contentColor = AppTheme.colors.contentOnAccent
                )

                VSpacer(24.dp)
            }
        }

        // A card with two navigation rows and an indented divider between them. When
        // previousRating is null, the first row shows no subtitle.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp))
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {
            ForwardButton(
                title = stringResource(R.string.contestDetails_previousRating)
                , onClick = onPreviousRatingClick
                , subtitle = previousRating?.toString()
            )

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

            ForwardButton(
                title = stringResource(R.string.contestConditions)
                , onClick = onContestConditionsClick
            )
        }

        VSpacer(24.dp)

        // The three info strings are shown exactly as given, so any formatting has to be done
        // before they reach this screen.
        ContestInfo(
            numberParticipants = info.numberParticipants
            , labelStatusContest = info.labelStatusContest
            , typeCompetition = info.typeCompetition
            , modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(size = 16.dp))
        )

        // This is the inverse of the success-banner check: null or false shows the request button,
        // and true hides it.
        if (isSuccess != true) {
            VSpacer(24.dp)

            PrimaryButton(
                onClick = onPrimaryClick
                , modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            ) {
                renderRequestButton()
            }
        }

        VSpacer(16.dp)
    }
}

/**
 * A card body listing the participant count, contest status and competition type as
 * caption-over-value rows, separated by dividers indented 16dp. The caller supplies the surface
 * and outer padding through modifier.
 */
@Composable
internal fun ContestInfo(
    numberParticipants: String,
    labelStatusContest: String,
    typeCompetition: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {

        RoundedCornerListItem(
            title = stringResource(R.string.contestDetails_numberParticipants)
            , value = numberParticipants
            , modifier = Modifier
                .fillMaxWidth()
        )

        HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

        RoundedCornerListItem(
            title = stringResource(R.string.contestDetails_statusContest)
            , value = labelStatusContest
            , modifier = Modifier
                .fillMaxWidth()
        )

        HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)

        RoundedCornerListItem(
            title = stringResource(R.string.contestDetails_typeCompetition)
            , value = typeCompetition
            , modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * A navigation row with a title, an optional secondary subtitle and a trailing chevron. The whole
 * row area is clickable, and the chevron's 12dp vertical padding sets the row height, since the
 * texts carry no padding of their own.
 */
@Composable
internal fun ForwardButton(
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
) {
    Row(
        modifier = Modifier.clickable {
            onClick()
        }
        ,  verticalAlignment = Alignment.CenterVertically
        , horizontalArrangement = Arrangement.Start
    ) {
        HSpacer(16.dp)

        Text(
            text = title
            , color = AppTheme.colors.contentPrimary
            , style = AppTheme.typography.body1
        )

        WSpacer()

        // A null subtitle removes both the text and its 12dp gap before the chevron.
        if (subtitle != null) {
            Text(
                text = subtitle
                , color = AppTheme.colors.contentSecondary
                , style = AppTheme.typography.body1
            )

            HSpacer(12.dp)
        }

        Icon(
            painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_chevron_forward_24),
            contentDescription = "previous rating",
            modifier = Modifier.padding(vertical = 12.dp)
        )

        HSpacer(16.dp)
    }
}

/**
 * A two-line item: a caption-style title over a body-style value, each padded 16dp horizontally,
 * with 12dp above, 6dp between and 12dp below. The function is expression-bodied, so calling it
 * simply emits this Column.
 */
@Composable
internal fun RoundedCornerListItem(
    title: String, value: String,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
    , verticalArrangement = Arrangement.Top
    , horizontalAlignment = Alignment.Start
) {
    VSpacer(12.dp)

    Text(
        text = title
        , modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
        , color = AppTheme.colors.contentSecondary
        , style = AppTheme.typography.caption1
    )

    VSpacer(6.dp)

    Text(
        text = value
        , modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
        , color = AppTheme.colors.contentPrimary
        , style = AppTheme.typography.body1
    )

    VSpacer(12.dp)
}
