/*
 * Renders a ticket-based challenge screen in Compose: a header with a ticket count and info
 * button, a body chosen from the ChallengeState, a next-draw countdown card, a winners list and a
 * per-ticket tooltip popup. contestContent indexes winners by ticket id and hands each matching
 * prize to ticketRow, which then switches from a lots-progress layout to a win layout. ticketRow
 * computes how many lots remain and passes that to participationDialog, which owns the open/closed
 * popup state and the flip flag reported by its position provider. ticketRow and nextDrawCard each
 * resolve LocalTimeZoneOption themselves, so dates and the countdown follow the user's chosen
 * zone.
 */
package app.contests.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import challengedata.ChallengeTicket
import challengedata.ChallengeWin
import challengedata.NextDraw
import challengedata.TicketId

import challengestate.ChallengeActive
import challengestate.ChallengeFailed
import challengestate.ChallengeGuest
import challengestate.ChallengeLoading
import challengestate.ChallengeState

import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R

import common.currentColors
import common.currentDateTime
import common.currentTypography
import common.dateFormatter
import common.formatDate

import formatting.toPercentText

import settings.LocalTimeZoneOption

import textresource.stringOf

import theme.LocalAppColors
import theme.LocalAppTypography

import timezone.DeviceTimeZone
import timezone.FixedTimeZone
import timezone.ServerTimeZone

import uikit.AppDivider
import uikit.ButtonSize
import uikit.PrimaryButton
import uikit.ProgressLine
import uikit.SecondaryButton
import uikit.VerticalSpacer

import zoneinfo.deviceZoneOffset

import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

// region Contest content

@Composable
fun numberCard(
    number: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The card has no click handler of its own; only the trailing add button forwards onClick, and
    // the weighted caption pushes that button to the end edge.
    Row(
        modifier = modifier
            .background(colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp)
            .heightIn(min = 48.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .background(colors.secondaryBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
        ) {
            Text(text = number.toString(), color = colors.textSecondary, style = typography.badge)
        }
        Text(
            text = stringResource(R.string.contests_newYearChallenge_numbers),
            modifier = Modifier.weight(1f),
            color = colors.textSecondary,
            style = typography.caption,
        )
        // The icon has a null contentDescription, so the button's meaning comes only from
        // surrounding text for accessibility services.
        PrimaryButton(onClick = onClick, size = ButtonSize.Medium) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

@Composable
fun contestContent(
    state: ChallengeState,
    lots: List<ChallengeTicket>,
    count: Int?,
    isParticipating: Boolean,
    isEmpty: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    winners: List<ChallengeWin>,
) {
    // Maps ticket id to its win; associateBy keeps the last win when two share a ticketId, and
    // remember rebuilds the map only when winners changes by equality.
    val winnersById = remember(winners) { winners.associateBy { item -> item.ticketId } }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Number card
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // End padding of 12dp is added only when the info button follows this row, giving it a
            // gap; otherwise the weighted row runs to the edge.
            Row(
                modifier = Modifier
                    .padding(
                        top = 6.dp,
                        end = if (state == ChallengeActive && isParticipating) 12.dp else 0.dp,
                        bottom = 6.dp,
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.contests_newYearChallenge_numbers),
                    color = colors.textSecondary,
                    style = typography.subtitle,
                )
                // The badge appears only for a positive count in the active state, so null or 0
                // hides it; count = 3 shows "3".
                if (count != null && count > 0 && state is ChallengeActive) {
                    Box(
                        modifier = Modifier
                            .background(colors.accentBackground, RoundedCornerShape(12.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                    ) {
                        Text(text = count.toString(), color = colors.textTertiary, style = typography.badge)
                    }
                }
            }
            // This condition must match the end-padding condition above, or the row gets a gap
            // with no button or a button with no gap.
            if (state == ChallengeActive && isParticipating) {
                PrimaryButton(onClick = onClick, size = ButtonSize.Medium) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        }

        // Content
        when (state) {
            is ChallengeLoading, is ChallengeGuest -> {
                // Loading and guest users both see the three shimmering placeholder rows from
                // sampleTickets instead of real tickets.
                sampleTickets()
            }

            is ChallengeFailed -> {
                // A failed state replaces the ticket list with the error card built from the
                // failure's message.
                contestantInfo(
                    error = state,
                )
            }

            is ChallengeActive -> {
                // Order matters: no lots with isEmpty false shows placeholders, isEmpty true shows
                // the empty card even if lots has items, and only then are real rows drawn.
                if (lots.isEmpty() && !isEmpty) {
                    sampleTickets()
                } else if (isEmpty) {
                    emptyState()
                } else {
                    lots.forEach { lot ->
                        key(lot.numberId) {
                            ticketRow(
                                ticket = lot,
                                modifier = Modifier.fillMaxWidth(),
                                winText = winnersById[lot.numberId]?.prize,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun emptyState() {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Takes no inputs: a fixed centered title and description on a card, shown when the active
    // state reports no tickets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 32.dp, vertical = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.contests_newYearChallenge_emptyState_title),
            color = colors.textTertiary,
            textAlign = TextAlign.Center,
            style = typography.title,
        )
        VerticalSpacer(12.dp)
        Text(
            stringResource(R.string.contests_newYearChallenge_emptyState_description),
            color = colors.textTertiary,
            textAlign = TextAlign.Center,
            style = typography.body,
        )
    }
}

@Composable
fun contestantInfo(
    error: ChallengeFailed,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    // The text prefers message.customText and falls back to defaultText, both passed through
    // stringOf.
    val message = error.error.message
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringOf(message.customText ?: message.defaultText),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colors.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        // also runs only for a non-null action, so the spacer and button appear together or not at
        // all; the button's trailing content is the action's icon.
        message.action?.also { action ->
            VerticalSpacer(16.dp)
            SecondaryButton(
                text = message.buttonText(),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Medium,
            ) {
                ActionIcon(action)
            }
        }
    }
}

// Placeholder tickets shown while no real tickets can be displayed
@Composable
fun sampleTickets() {
    // remember with no keys builds the three fake tickets once; for it = 2 the value is "00002"
    // and closedLots equals requiredLots, so each row shows full progress and the done label.
    val tickets =
        remember {
            (1L..3L)
                .map {
                    ChallengeTicket(
                        numberId = TicketId(it),
                        value = it.toString().padStart(5, '0'),
                        account = "EU-MT4-ECN-123456",
                        date = LocalDateTime.of(2026, 11, 1, 12, 0),
                        closedLots = BigDecimal.valueOf(it),
                        requiredLots = BigDecimal.valueOf(it),
                        activated = true,
                        deactivated = false,
                    )
                }
        }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // shimmer animates each fake row, the empty clearAndSetSemantics block hides its text from
        // accessibility services, and showStatus = false disables the info button.
        tickets.forEach { lot ->
            ticketRow(
                ticket = lot,
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmer(true)
                    .clearAndSetSemantics { },
                showStatus = false,
            )
        }
    }
}

@Composable
fun ticketRow(
    ticket: ChallengeTicket,
    modifier: Modifier,
    hideAmount: Boolean = false,
    winText: String? = null,
    showStatus: Boolean = true,
) {
    // A server time zone is shown as its fixed offset
    val timeZone = when (val option = LocalTimeZoneOption.current) {
        is ServerTimeZone -> FixedTimeZone(option.offset)
        is FixedTimeZone, is DeviceTimeZone -> option
    }
    // Colors and typography come from currentColors and currentTypography here, while the cards
    // above read LocalAppColors and LocalAppTypography directly.
    val colors = currentColors()
    val typography = currentTypography()

    // The info button shows unless hideAmount is set, for deactivated tickets or tickets without a
    // win; winText "X" with deactivated false hides it, with deactivated true shows it.
    val showAmount = !hideAmount && (ticket.deactivated || winText == null)

    Column(
        modifier = modifier
            .background(colors.cardBackground, RoundedCornerShape(16.dp))
            .then(
                if (winText != null) {
                    // Only winning tickets get the 1dp positive-colored border; the bare Modifier
                    // leaves the chain unchanged for others.
                    Modifier.border(1.dp, colors.positive, RoundedCornerShape(16.dp))
                } else {
                    Modifier
                },
            ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    ticket.value,
                    color = colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.bodyStrong,
                )
                Text(
                    ticket.account,
                    color = colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.caption,
                )
            }
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The date and the 24-hour time below are formatted separately from the same value
                // and zone, the time with a fixed HH:mm:ss pattern in the default locale.
                Text(
                    ticket.date.formatDate(dateFormatter(), timeZone),
                    color = colors.textPrimary,
                    style = typography.bodyStrong,
                )
                Text(
                    ticket.date.formatDate(
                        DateTimeFormatter.ofPattern("HH:mm:ss").withLocale(Locale.getDefault()),
                        timeZone,
                    ),
                    color = colors.textPrimary,
                    style = typography.bodyStrong,
                )
            }
            if (showAmount) {
                // Remaining lots are floored at zero: required 10 and closed 3.5 give 6.5, while
                // closed 12 gives 0 instead of -2.
                participationDialog(
                    amount = ticket.requiredLots.subtract(ticket.closedLots).max(BigDecimal.ZERO),
                    activated = ticket.activated,
                    deactivated = ticket.deactivated,
                    showStatus = showStatus,
                )
            }
        }
        AppDivider(Modifier.padding(start = 16.dp), colors.divider)

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The progress block needs both no win and hideAmount false; a hidden amount without a
            // win falls to the text branch and shows participated or inactive.
            if (winText == null && !hideAmount) {
                // Divides with DECIMAL64 precision and clamps to 0..1; closed 3 of required 8
                // gives 0.375, and a zero or negative requirement gives 0 instead of dividing by
                // zero.
                val progress = if (ticket.requiredLots > BigDecimal.ZERO) {
                    ticket.closedLots
                        .divide(ticket.requiredLots, MathContext.DECIMAL64)
                        .toFloat()
                        .coerceIn(0f, 1f)
                } else {
                    0f
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both lot counts go through formatAmount, so they keep their own BigDecimal
                    // scale and never use grouping separators.
                    Text(
                        stringResource(
                            R.string.contests_newYearChallenge_ticket_lotsProgress,
                            formatAmount(ticket.closedLots),
                            formatAmount(ticket.requiredLots),
                        ),
                        modifier = Modifier.weight(1f),
                        color = colors.textSecondary,
                        style = typography.bodyStrong,
                    )

                    Text(
                        when {
                            // Deactivated wins over activated, and only tickets with neither show
                            // a percent; 0.375 becomes 37 because toInt truncates 37.5, and the
                            // color below follows the same order.
                            ticket.deactivated -> stringResource(R.string.contests_newYearChallenge_ticket_deactivated)
                            ticket.activated -> stringResource(R.string.contests_newYearChallenge_ticket_done)
                            // Progress in percent
                            else -> (progress * 100).toInt().toPercentText()
                        },
                        color = when {
                            ticket.deactivated -> colors.negative
                            ticket.activated -> colors.positive
                            else -> colors.textTertiary
                        },
                        style = typography.bodyStrong,
                    )
                }
                // The first argument is 10000 and the value is progress scaled by the same 10000,
                // so 0.375 is passed as 3750.
                ProgressLine(
                    10000,
                    (progress * 10000).toInt(),
                    colors.secondaryBackground,
                    colors.positive,
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                )
            } else {
                Text(
                    when {
                        // A win always takes the text first, then an activated, not deactivated
                        // ticket shows participated, and anything else shows inactive.
                        winText != null -> stringResource(R.string.contests_newYearChallenge_ticket_win, winText)

                        ticket.activated && !ticket.deactivated ->
                            stringResource(R.string.contests_newYearChallenge_ticket_participated)

                        else -> stringResource(R.string.contests_newYearChallenge_ticket_inactive)
                    },
                    color = colors.textSecondary,
                    style = typography.body,
                )
            }
        }
    }
}

// endregion

// region Next draw

@Composable
fun nextDrawCard(
    card: NextDraw,
    modifier: Modifier,
    now: Color = LocalAppColors.current.secondaryBackground,
) {
    // Resolves a zone offset: server and fixed options use their own offset, the device option
    // uses deviceZoneOffset.
    val timeZone = when (val option = LocalTimeZoneOption.current) {
        is ServerTimeZone -> option.offset
        is FixedTimeZone -> option.offset
        is DeviceTimeZone -> deviceZoneOffset
    }
    // current is the date-time in the resolved zone, wrapped in key(timeZone) so the call sits in
    // a group tied to that offset.
    val current = key(timeZone) { currentDateTime(timeZone) }
    // The remaining time is floored at zero, so a draw in the past shows 00, 00, 00 rather than
    // negative numbers.
    val delta = run {
        Duration.between(
            current,
            card.drawDate,
        ).coerceAtLeast(Duration.ZERO)
    }
    // Share of the period between start and draw that has already passed
    val totalSeconds = Duration.between(card.startDate, card.drawDate).seconds
    // Elapsed share: with 864000 seconds from start to draw and 345600 elapsed the result is 0.4;
    // before the start it clamps to 0, after the draw to 1, and a non-positive span gives 0.
    val progress = if (totalSeconds > 0L) {
        (Duration.between(card.startDate, current).seconds.toDouble() / totalSeconds).coerceIn(0.0, 1.0)
    } else {
        0.0
    }
    val colors = currentColors()
    val typography = currentTypography()

    Column(
        modifier = modifier
            .background(now, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.contests_newYearChallenge_nextDraw_title),
                modifier = Modifier.weight(1f),
                color = colors.textSecondary,
                style = typography.body,
            )
            // Days are the full count and hours and minutes wrap at 24 and 60; 1 day 5 hours 7
            // minutes gives "01", "05", "07", and padStart never cuts 120 days down to two digits.
            Text(
                stringResource(
                    R.string.contests_newYearChallenge_nextDraw_remainingTime,
                    delta.toDays().toString().padStart(2, '0'),
                    (delta.toHours() % 24).toString().padStart(2, '0'),
                    (delta.toMinutes() % 60).toString().padStart(2, '0'),
                ),
                color = colors.textTertiary,
                style = typography.bodyStrong,
            )
        }
        // The elapsed share is scaled like the ticket bar, so 0.4 becomes 4000 out of 10000.
        ProgressLine(
            10000,
            (10000 * progress).toInt(),
            colors.accentBackground,
            colors.positive,
            Modifier
                .fillMaxWidth()
                .height(8.dp),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.contests_newYearChallenge_nextDraw_prize),
                color = colors.textTertiary,
                style = typography.bodyStrong,
            )
            // The weighted prize text takes the remaining width and is end-aligned against the
            // label on its left.
            Text(
                card.prize,
                modifier = Modifier.weight(1f),
                color = colors.textTertiary,
                textAlign = TextAlign.End,
                style = typography.bodyStrong,
            )
        }
    }
}

// endregion

// region Win
@Composable
fun winnersList(winners: List<ChallengeWin>, modifier: Modifier) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier.background(colors.cardBackground, RoundedCornerShape(16.dp))) {
        // A divider goes only between entries, never above the first; an empty list leaves just
        // the rounded card background.
        winners.forEachIndexed { i, winner ->
            if (i > 0) AppDivider(Modifier.padding(start = 16.dp), colors.divider)
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    stringResource(R.string.contests_newYearChallenge_win_title, winner.drawName),
                    color = colors.textTertiary,
                    style = typography.bodyStrong,
                )
                Text(winner.prize, color = colors.textSecondary, style = typography.caption)
            }
        }
    }
}
// endregion

// region other

@Composable
fun participationDialog(
    amount: BigDecimal,
    activated: Boolean,
    deactivated: Boolean,
    showStatus: Boolean,
) {
    // The open flag is remembered under the ticket's amount and status, so any change to them
    // resets it and closes the popup; doFlip is unkeyed.
    var showDialog by remember(amount, activated, deactivated) { mutableStateOf(false) }
    var doFlip by remember { mutableStateOf(false) }
    // Both sizes are converted to whole pixels with the current density: a 28dp offset for the
    // provider and a 1.3dp border width for the tooltip.
    val offset = with(LocalDensity.current) { 28.dp.roundToPx() }
    val borderWidth = with(LocalDensity.current) { 1.3.dp.roundToPx() }
    // The provider is rebuilt only when the pixel offset changes; its callback stores whether it
    // flipped the placement in doFlip, which the tooltip then receives.
    val positionProvider = remember(offset) {
        TooltipPositionProvider(offset) { flipped -> doFlip = flipped }
    }

    Box {
        // Each tap toggles the popup, and showStatus false disables the button so placeholder rows
        // cannot open it.
        IconButton(
            onClick = { showDialog = !showDialog },
            modifier = Modifier.size(24.dp),
            enabled = showStatus,
        ) {
            Icon(Icons.Outlined.Info, contentDescription = null)
        }
        if (showDialog) {
            // The popup is focusable, and onDismissRequest clears the flag when the default
            // PopupProperties report a back press or outside tap.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = { showDialog = false },
                properties = PopupProperties(focusable = true),
            ) {
                ParticipationTooltip(
                    borderWidth = borderWidth,
                    flipped = doFlip,
                    deactivated = deactivated,
                    activated = activated,
                    amount = amount,
                )
            }
        }
    }
}

/**
 * Uses the amount's scale as the maximum fraction digits and drops grouping; 1234.50 prints as
 * 1234.5 in an English locale since trailing zeros are not required, and a negative scale such as
 * 1.2E+3 prints as 1200.
 */
fun formatAmount(amount: BigDecimal): String {
    val format = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
        maximumFractionDigits = amount.scale().let { if (it < 0) 0 else it }
        isGroupingUsed = false
    }

    return format.format(amount)
}
// endregion
