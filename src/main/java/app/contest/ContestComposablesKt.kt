/*
 * Builds the contest screen's cards and rows from ContestTheme colors and typography, and each
 * composable applies the caller's modifier to its outer container. TotalPointsCard shows a points
 * header and then picks one of two bodies by task.completed: CompletedTaskRow, or TaskList with
 * one clickable row per network. RatingList turns each map entry into a ContestSummary, working
 * out the shown points and rank from the PeriodNumbered value. Besides the remembered points in
 * RatingList these composables keep no state, and all clicks go back to the caller through
 * lambdas.
 */
package app.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import cells.InfoCell
import app.competition.ChallengeUser2
import app.competition.PeriodNumbered
import challenge.PeriodRatingState
import challenge.RatingResult
import challenge.RatingStub
import challenge.RatingUnavailable
import app.competition.SocialNetwork2
import app.competition.SocialNetworkTask
import components.AppButton
import components.AvatarSize
import components.ButtonSize
import components.ChallengeProgressBar
import components.HorizontalSpacer
import components.RoundCheckbox
import components.Separator
import components.UserAvatar
import components.VerticalSpacer
import components.withBorder
import app.actions2.ChallengePeriod
import contests.pointsText
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import theme.ContestTheme
import utils.asString
import utils.cardSurface
import utils.withAlpha

/**
 * Draws a header with an unchecked RoundCheckbox, the task's points and the weekly caption, then a
 * separator and one row per network. Tapping a network row passes that network to onNetworkClick.
 * If the networks list is empty, only the header and separator appear.
 */
@Composable
fun TaskList(task: SocialNetworkTask, onNetworkClick: (SocialNetwork2) -> Unit, modifier: Modifier) {
    Column(modifier = modifier.cardSurface(ContestTheme.colors.card, RoundedCornerShape(16.dp))) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            RoundCheckbox(false, null)
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = pointsText(task.points), color = ContestTheme.colors.primary, style = ContestTheme.typography.body)
                Text(text = stringResource(R.string.contests_anniversaryChallenge_task_oncePerWeek), color = ContestTheme.colors.secondary, style = ContestTheme.typography.caption)
            }
        }
        Separator { }
        task.networks.forEachIndexed { index, networkItem ->
            // Every item except the first is separated from the previous one by a border
            Row(modifier = Modifier.withBorder(ContestTheme.colors.border, index != 0).clickable { onNetworkClick(networkItem) }.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
                Text(text = networkItem.title, modifier = Modifier.weight(1f), color = ContestTheme.colors.primary, style = ContestTheme.typography.body)
                Icon(painter = painterResource(R.drawable.ic_arrow_narrow_up_forward_24), contentDescription = "arrow icon", tint = ContestTheme.colors.icon)
            }
        }
    }
}

/**
 * A summary card for one period: a title with a forward button, two info cells for total points
 * and ranking, and a progress bar labelled with the given date. A null points or rank value shows
 * an em dash instead of a number.
 */
@Composable
fun ContestSummary(period: ChallengePeriod, points: Int?, rank: Int?, date: LocalDate, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier) {
        VerticalSpacer(6.dp)
        Row(modifier = Modifier.padding(start = 16.dp, end = 4.dp).fillMaxWidth()) {
            Column(modifier = Modifier.padding(top = 16.dp).weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = period.title.asString(), color = ContestTheme.colors.primary, style = ContestTheme.typography.title)
                // Both format arguments are period.totalContests, so the two numbers in this
                // caption always match.
                Text(text = stringResource(R.string.contests_anniversaryChallenge_currentNumberOfContests, period.totalContests, period.totalContests), color = ContestTheme.colors.secondary, style = ContestTheme.typography.caption)
            }
            AppButton(onClick = onClick, size = ButtonSize.Medium, contentPadding = PaddingValues(12.dp, 10.dp, 12.dp, 10.dp)) {
                Icon(painter = painterResource(R.drawable.ic_chevron_forward_24), contentDescription = null)
            }
        }
        VerticalSpacer(16.dp)
        Row(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            // The same Int picks the plural form and fills the placeholder. The two cells have
            // weight 1f each, so they split the row's width equally after the 16dp spacer.
            InfoCell(stringResource(R.string.total), points?.let { pluralStringResource(R.plurals.points_score, it, it) } ?: "—", ContestTheme.colors.cardSecondary, Alignment.Start, ContestTheme.typography.caption, ContestTheme.typography.title, Modifier.fillMaxWidth().weight(1f))
            HorizontalSpacer(16.dp)
            InfoCell(stringResource(R.string.contests_anniversaryChallenge_ranking), rank?.let { stringResource(R.string.contests_nth_place, it) } ?: "—", ContestTheme.colors.cardSecondary, Alignment.End, ContestTheme.typography.caption, ContestTheme.typography.title, Modifier.fillMaxWidth().weight(1f))
        }
        VerticalSpacer(16.dp)
        // The date uses the "d MMM" pattern in the default locale, giving the day number followed
        // by the short month name.
        ChallengeProgressBar(stringResource(R.string.challenge_completed_progress_bar_label), 0, date.format(DateTimeFormatter.ofPattern("d MMM").withLocale(Locale.getDefault())), "", 1, false, false, Modifier.padding(horizontal = 16.dp).fillMaxWidth(), ContestTheme.colors.progress)
        VerticalSpacer(16.dp)
    }
}

/**
 * A card with a title, an 8dp full-width bar in the progress color, and the start and end times
 * below it. The start time is aligned left and the end time right.
 */
@Composable
fun ContestTimeRange(startTime: LocalDateTime, endTime: LocalDateTime, modifier: Modifier) {
    Column(modifier = modifier.background(ContestTheme.colors.card, RoundedCornerShape(16.dp)).padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 16.dp)) {
        Text(text = stringResource(R.string.challenge_completed_progress_bar_label), color = ContestTheme.colors.primary, style = ContestTheme.typography.title)
        VerticalSpacer(14.dp)
        Spacer(Modifier.background(ContestTheme.colors.progress, RoundedCornerShape(8.dp)).fillMaxWidth().height(8.dp))
        VerticalSpacer(4.dp)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // "LLLL" gives the full standalone month name and "HH:mm" a 24-hour clock. Each text
            // has weight 1f and one ellipsized line, so a long date is cut off at half the row's
            // width.
            Text(text = startTime.format(DateTimeFormatter.ofPattern("LLLL d, yyyy, HH:mm").withLocale(Locale.getDefault())), modifier = Modifier.weight(1f), color = ContestTheme.colors.secondary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ContestTheme.typography.caption)
            HorizontalSpacer(12.dp)
            Text(text = endTime.format(DateTimeFormatter.ofPattern("LLLL d, yyyy, HH:mm").withLocale(Locale.getDefault())), modifier = Modifier.weight(1f), color = ContestTheme.colors.secondary, textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ContestTheme.typography.caption)
        }
    }
}

/**
 * Emits one ContestSummary per map entry, in the map's iteration order, with 16dp between cards.
 * Both the card surface and its inner button call onClick with that entry's period.
 */
@Composable
fun RatingList(map: Map<ChallengePeriod, PeriodNumbered>, date: LocalDate, onClick: (ChallengePeriod) -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        map.forEach { (key, value) ->
            // Points of the prize place the user currently holds
            val points = remember(value) {
                // The when has no else branch, so its two cases cover every PeriodNumbered
                // subtype. A stub gives null, which shows as a dash. A result looks up the prize
                // place equal to myPlace. For example, if myPlace is 3 and place 3 has 150 points,
                // this gives 150. If no prize place matches, it gives 0. The value is recomputed
                // only when value changes.
                when (value) {
                    is RatingStub -> null
                    is RatingResult -> value.prizePlaces.firstOrNull { it.place == value.myPlace }?.points?.toInt() ?: 0
                }
            }
            // Only a RatingResult supplies a rank, so a stub also shows a dash in the ranking
            // cell.
            ContestSummary(period = key, points = points, rank = (value as? RatingResult)?.myPlace, date = date, onClick = { onClick(key) }, modifier = Modifier.fillMaxWidth().cardSurface(ContestTheme.colors.card, RoundedCornerShape(16.dp), onClick = { onClick(key) }))
        }
    }
}

/**
 * Shown in place of TaskList once a task is done. It has the same points and caption texts, a
 * checkmark in the success color, and no click handling, with withAlpha(0.4f) applied to the whole
 * row.
 */
@Composable
fun CompletedTaskRow(points: Int, modifier: Modifier) {
    Row(modifier = modifier.withAlpha(0.4f).cardSurface(ContestTheme.colors.card, RoundedCornerShape(16.dp)).padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        Icon(painter = painterResource(R.drawable.ic_checkmark_24), contentDescription = "checkmark icon", modifier = Modifier.size(24.dp), tint = ContestTheme.colors.success)
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = pointsText(points), color = ContestTheme.colors.primary, style = ContestTheme.typography.body)
            Text(text = stringResource(R.string.contests_anniversaryChallenge_task_oncePerWeek), color = ContestTheme.colors.secondary, style = ContestTheme.typography.caption)
        }
    }
}

/**
 * A row for an earlier period's rating. It responds to taps only when the rating is a
 * PeriodNumbered.
 */
@Composable
fun PreviousRatingItem(period: ChallengePeriod, rating: PeriodRatingState, onClick: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier.clickable(enabled = rating is PeriodNumbered, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f).padding(end = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A RatingResult gets its own title, while RatingStub and RatingUnavailable share the
            // stub title.
            val title = when (rating) {
                is RatingResult -> stringResource(R.string.contestDetails_previousRating)
                is RatingStub -> stringResource(R.string.previousRatingStub_title)
                is RatingUnavailable -> stringResource(R.string.previousRatingStub_title)
            }
            Text(text = title, color = ContestTheme.colors.primary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ContestTheme.typography.body)
            // Shows the rating's completedContests against the period's totalContests.
            Text(text = stringResource(R.string.contests_anniversaryChallenge_currentNumberOfContests, rating.completedContests, period.totalContests), color = ContestTheme.colors.primary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ContestTheme.typography.caption)
        }
        // The place text and chevron appear only for a RatingResult. The place text and its spacer
        // are also skipped when myPlace is null.
        if (rating is RatingResult) {
            rating.myPlace?.let { place ->
                Text(text = stringResource(R.string.contests_nth_place, place), color = ContestTheme.colors.secondary, style = ContestTheme.typography.body)
                HorizontalSpacer(12.dp)
            }
            Icon(painter = painterResource(R.drawable.ic_chevron_forward_24), contentDescription = "chevron icon", modifier = Modifier.size(24.dp), tint = ContestTheme.colors.icon)
        }
    }
}

/**
 * Shows a card with a title, a subtitle and an inner box holding the task's total points. Below
 * it, 8dp apart, comes either the completed row or the network task list. onNetworkClick is only
 * used when the task is not completed.
 */
@Composable
fun TotalPointsCard(task: SocialNetworkTask, title: String, subtitle: String, onNetworkClick: (SocialNetwork2) -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(modifier = Modifier.fillMaxWidth().background(ContestTheme.colors.card, RoundedCornerShape(16.dp)).padding(16.dp)) {
            Text(text = title, color = ContestTheme.colors.primary, style = ContestTheme.typography.title)
            VerticalSpacer(4.dp)
            Text(text = subtitle, color = ContestTheme.colors.secondary, style = ContestTheme.typography.caption)
            VerticalSpacer(16.dp)
            Column(modifier = Modifier.fillMaxWidth().background(ContestTheme.colors.cardSecondary, RoundedCornerShape(16.dp)).padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = stringResource(R.string.contests_anniversaryChallenge_totalPointsForTask), color = ContestTheme.colors.secondary, style = ContestTheme.typography.caption)
                Text(text = pointsText(task.points), color = ContestTheme.colors.primary, style = ContestTheme.typography.title)
            }
        }
        if (task.completed) {
            CompletedTaskRow(points = task.points, modifier = Modifier.fillMaxWidth())
        } else {
            TaskList(task = task, onNetworkClick = onNetworkClick, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * One leaderboard row: an avatar with a place badge, the username with an optional "me" label, and
 * the points on the right. backgroundColor fills the place badge only when isMe is false.
 */
@Composable
fun RankingRow(user: ChallengeUser2, isMe: Boolean, modifier: Modifier, backgroundColor: Color = ContestTheme.colors.surface) {
    // The current user's row gets a faded horizontal gradient behind it
    val background = if (isMe) {
        // Each (stop, color) pair of the theme gradient keeps its stop, gets its color set to
        // alpha 0.1, and is spread into horizontalGradient's vararg color stops.
        Modifier.background(Brush.horizontalGradient(*ContestTheme.colors.gradient.map { (stop, color) -> stop to color.copy(alpha = 0.1f) }.toTypedArray()))
    } else {
        Modifier
    }
    // The gradient modifier comes before the caller's modifier, so any padding the caller adds is
    // drawn inside the gradient.
    Row(modifier = background.then(modifier), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier) {
            UserAvatar(user.avatar, size = AvatarSize.L)
            // The badge sits at the Box's top-start, shifted 4dp left, and uses the highlight
            // colors for the current user.
            Text(text = user.place.toString(), modifier = Modifier.offset(x = (-4).dp).cardSurface(if (isMe) ContestTheme.colors.highlight else backgroundColor, RoundedCornerShape(8.dp)).padding(horizontal = 4.dp, vertical = 1.dp), color = if (isMe) ContestTheme.colors.onHighlight else ContestTheme.colors.onSurface, style = ContestTheme.typography.label)
        }
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            Text(text = user.username, color = if (isMe) ContestTheme.colors.highlight else ContestTheme.colors.primary, style = ContestTheme.typography.body)
            if (isMe) {
                Text(text = stringResource(R.string.me_label), modifier = Modifier.cardSurface(ContestTheme.colors.labelBackground, RoundedCornerShape(8.dp)).padding(horizontal = 4.dp, vertical = 1.dp), color = ContestTheme.colors.primary, style = ContestTheme.typography.label)
            }
        }
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            // toInt() converts the points into the Int that pluralStringResource needs both to
            // pick the plural form and to fill the text.
            val points = user.points.toInt()
            // The plural text is shown as the number and its unit on separate lines
            val parts = pluralStringResource(R.plurals.points_score, points, points).split(" ")
            Text(text = parts.first(), color = if (isMe) ContestTheme.colors.highlight else ContestTheme.colors.primary, style = ContestTheme.typography.body)
            Text(text = parts.last(), color = ContestTheme.colors.secondary, style = ContestTheme.typography.caption)
        }
    }
}
