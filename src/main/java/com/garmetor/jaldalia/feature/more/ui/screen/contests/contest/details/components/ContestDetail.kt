/*
 * Builds the scrollable contest detail screen from prepared UI data: image, title and description,
 * optional status banners, prize figures, a time progress bar, the top participants with the
 * viewer's own row, two navigation links, an info card and a join button. ContestDetail composes
 * ContestInfo, ForwardButton and RoundedCornerListItem from this file together with UI kit
 * components. Its only state is the scroll position. Every tap goes to a caller-supplied callback.
 * Whether banners, the top list, the own-rating row and the join button appear depends only on
 * rating, isSuccess and participants.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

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
import com.garmetor.core.translations.R as TranslationStrings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.ContestTypeTime
import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.jaldalia.feature.more.ui.R
import com.garmetor.uikit.component.ContestProgressTime
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestUi
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Button content that shows the localized request label in the on-accent colour; the ButtonScope
 * argument is not read, so the text is the same in any button that uses it.
 */
internal val contestDetailButtonLambda: @Composable (ButtonScope) -> Unit = {
    Text(
        text = stringResource(TranslationStrings.string.contestDetails_requestButton),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1
    )
}

/**
 * Nullable inputs choose sections. rating drives the start banner and the own-rating row,
 * isSuccess drives the success banner and the join button, and previousRating only sets the value
 * beside its link. Example: isSuccess = true shows the success banner and hides the join button,
 * while null or false does the reverse.
 */
@Composable
internal fun ContestDetail(
    participants: List<Participant>,
    contestUi: ContestUi,
    rating: MyRating?,
    nickname: String,
    isSuccess: Boolean?,
    info: ContestInfoUi,
    previousRating: Long?,
    onJoinClick: () -> Unit,
    onTopClick: () -> Unit,
    onPreviousRatingClick: () -> Unit,
    onConditionsClick: () -> Unit,
    onParticipantClick: (Participant.AccountNumber) -> Unit,
    onMyRatingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll is on the outer column, so all sections move together, and the state is
    // remembered so the position survives recomposition.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // image
        AsyncImage(
            model = contestUi.image,
            contentDescription = "contest image",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 256.dp),
            contentScale = ContentScale.Fit
        )
        VSpacer(24.dp)

        // Only the text, banner, prize and progress sections get the 16 dp side inset; the image
        // above stays full width.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // title
            Text(
                text = contestUi.competitionTitle,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            VSpacer(8.dp)

            // description
            Text(
                text = contestUi.competitionDescription,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body2,
            )
            VSpacer(24.dp)

            // banner
            if (rating?.ratingTypeTime?.type == ContestTypeTime.Type.Current) {
                Banner(
                    title = stringResource(TranslationStrings.string.contests_banner_start_title),
                    message = stringResource(TranslationStrings.string.contests_banner_start_message),
                    style = BannerStyle.Positive,
                    isClosable = false,
                    icon = R.drawable.ic_target_24,
                )
                VSpacer(24.dp)
            }
            // isSuccess is nullable, so comparing with true treats null like false; the nickname
            // is inserted into the success message.
            if (isSuccess == true) {
                Banner(
                    title = stringResource(TranslationStrings.string.contests_banner_success_title),
                    message = stringResource(
                        TranslationStrings.string.contests_banner_success_message,
                        nickname,
                    ),
                    style = BannerStyle.Accent,
                    isClosable = false,
                    icon = R.drawable.ic_target_24,
                )
                VSpacer(24.dp)
            }

            // prize info
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both cards take weight 1f, so they split the width left after the 16 dp spacer
                // equally; the fund is formatted as money without decimals, and the prize count is
                // shown as a plain number.
                PrizeInfo(
                    title = contestUi.labelPrizeFund,
                    value = formatMoney(contestUi.prizeFund, showDecimals = false),
                    backgroundColor = AppTheme.colors.surfaceLayer1,
                    textAlign = Alignment.Start,
                    valueStyle = AppTheme.typography.body2,
                    titleStyle = AppTheme.typography.headline5,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
                HSpacer(16.dp)
                PrizeInfo(
                    title = contestUi.labelPrizes,
                    value = contestUi.prizes.toString(),
                    backgroundColor = AppTheme.colors.surfaceLayer1,
                    textAlign = Alignment.End,
                    valueStyle = AppTheme.typography.body2,
                    titleStyle = AppTheme.typography.headline5,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            VSpacer(16.dp)

            // progress bar
            val daysLeft = contestUi.daysLeft.toInt()
            val pluralDays = pluralStringResource(TranslationStrings.plurals.days, daysLeft, daysLeft)
            val final = stringResource(TranslationStrings.string.contests_progressBar_final, pluralDays)
            val end = formatWithTimeZone(contestUi.endDate, UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME)
            val startText = formatWithTimeZone(contestUi.startDate, UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME)

            // The days-left phrase is passed as start, and the formatted start date is passed as
            // startText. isActive is true in every case, and only a Completed status clears
            // isNotCompleted.
            ContestProgressTime(
                start = final,
                daysLeft = daysLeft,
                end = end,
                startText = startText,
                totalDays = contestUi.totalDays,
                isActive = true,
                isNotCompleted = contestUi.status != Contest.Status.Completed,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        VSpacer(8.dp)
        RoundedHorizontalDivider()
        VSpacer(8.dp)

        // The top list and the viewer's row both sit inside this check, so with no participants
        // neither is drawn even when a rating exists.
        if (participants.isNotEmpty()) {
            ContestTop(
                participants = participants,
                onTopClick = onTopClick,
                onClickParticipant = onParticipantClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            VSpacer(24.dp)
            // The own row appears only when rating and its rating value are both non-null; that
            // value, converted with toInt, becomes the shown place, and risk is converted the same
            // way.
            rating?.rating?.let {
                Participant(
                    avatarUrl = rating.avatarUrl,
                    place = it.toInt(),
                    nickname = rating.nickname,
                    prize = rating.prize,
                    accountNumber = rating.accountNumber,
                    risk = rating.risk.toInt(),
                    profit = rating.profit,
                    avatarName = rating.avatarName,
                    backgroundColor = AppTheme.colors.surfaceLayerAccent,
                    contentColor = AppTheme.colors.contentOnAccent,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .clickable {
                            // Taps on the viewer's row go to onMyRatingClick, not to
                            // onParticipantClick, which the top list uses.
                            onMyRatingClick()
                        }
                )
                VSpacer(24.dp)
            }
        }

        // Both links share one rounded surface, with a 0.5 dp divider between them inset 16 dp
        // from the start.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // previousRating is shown through toString when non-null, so 42 appears as 42; null
            // leaves only the label and chevron.
            ForwardButton(
                text = stringResource(TranslationStrings.string.contestDetails_previousRating),
                onClick = onPreviousRatingClick,
                value = previousRating?.toString()
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5.dp,
            )
            ForwardButton(
                text = stringResource(TranslationStrings.string.contestConditions),
                onClick = onConditionsClick
            )
        }

        VSpacer(24.dp)

        ContestInfo(
            numberParticipants = info.numberParticipants,
            labelStatusContest = info.labelStatusContest,
            typeCompetition = info.typeCompetition,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                )
        )

        // The join button shows whenever isSuccess is not true, null included, which is the
        // reverse of the success banner condition.
        if (isSuccess != true) {
            VSpacer(24.dp)
            PrimaryButton(
                onClick = onJoinClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Text(text = stringResource(TranslationStrings.string.contestDetails_participate))
            }
        }
        VSpacer(16.dp)
    }
}

/**
 * Renders three title-value rows (participant count, status and competition type) separated by
 * inset 0.5 dp dividers; any background or shape comes from the caller's modifier, as
 * ContestDetail supplies a rounded surface.
 */
@Composable
internal fun ContestInfo(
    numberParticipants: String,
    labelStatusContest: String,
    typeCompetition: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RoundedCornerListItem(
            title = stringResource(TranslationStrings.string.contestDetails_numberParticipants),
            value = numberParticipants,
            modifier = Modifier.fillMaxWidth(),
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )
        RoundedCornerListItem(
            title = stringResource(TranslationStrings.string.contestDetails_statusContest),
            value = labelStatusContest,
            modifier = Modifier.fillMaxWidth(),
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )
        RoundedCornerListItem(
            title = stringResource(TranslationStrings.string.contestDetails_typeCompetition),
            value = typeCompetition,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * One clickable row with a label, an optional secondary value and a trailing chevron; the whole
 * row calls onClick. With a null value, neither the value text nor its 12 dp gap is added, and the
 * chevron keeps its 16 dp end inset.
 */
@Composable
internal fun ForwardButton(
    text: String,
    onClick: () -> Unit,
    value: String? = null,
) {
    Row(
        modifier = Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HSpacer(16.dp)
        Text(
            text = text,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        WSpacer()
        if (value != null) {
            Text(
                text = value,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body1,
            )
            HSpacer(12.dp)
        }
        // The icon's 12 dp vertical padding adds height to the row, since neither text has
        // vertical padding.
        Icon(
            painter = painterResource(id = UiKitResources.drawable.ic_chevron_forward_24),
            contentDescription = "previous rating",
            modifier = Modifier.padding(vertical = 12.dp)
        )
        HSpacer(16.dp)
    }
}

/**
 * Stacks a caption title over a primary value, each inset 16 dp, with 12 dp above, 6 dp between
 * and 12 dp below; it draws no shape itself.
 */
@Composable
internal fun RoundedCornerListItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VSpacer(12.dp)
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
        VSpacer(6.dp)
        Text(
            text = value,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )
        VSpacer(12.dp)
    }
}
