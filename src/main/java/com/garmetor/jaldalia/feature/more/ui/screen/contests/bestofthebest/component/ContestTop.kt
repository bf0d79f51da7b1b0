/*
 * Draws the current-rating card of a contest and the single participant row that this card, the
 * contest detail screen and the full rating list all reuse. ContestTop shows a header row with a
 * button labelled by renderAllLabel, then the first five participants in list order. It numbers
 * them by position and reports a tap on a row with that participant's account number. Participant
 * lays out the avatar, the prize and nickname line, the account number, the profit percent and the
 * risk level. It keeps no state and reacts only through the modifier its caller passes.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.translations.R as CoreR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.RiskLevel
import com.garmetor.uikit.component.RiskLevelSize
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Label for the header TextButton, drawn in the accent colour. The button's onClick handles the
 * tap.
 */
@Composable
fun ButtonScope.renderAllLabel() {
    Text(
        text = stringResource(CoreR.string.all),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.body1,
    )
}

/**
 * Places come from list position, not from the data: the third element is always shown as place 3,
 * so the caller's order decides the numbering. An empty list leaves only the header. ContestDetail
 * calls this only with a non-empty list.
 */
@Composable
fun ContestTop(
    participants: List<Participant>,
    onClick: () -> Unit,
    onAccountNumberClick: (Participant.AccountNumber) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .surface(
                AppTheme.colors.surfaceLayer1,
                RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In the header row, the button calls onClick, which ContestDetail wires to
        // onContestTopClick.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            HSpacer(16.dp)

            Text(
                text = stringResource(R.string.contestDetails_currentRating),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subhead1
            )

            WSpacer()

            TextButton(onClick = onClick) {
                renderAllLabel()
            }

            HSpacer(16.dp)
        }

        // take(5) caps the card at five rows however long the list is. With 8 participants, five
        // rows show and only index 4 gets no divider; with 3, index 2 is the last. A row tap
        // passes the wrapped AccountNumber, not the raw Long printed in the row.
        participants
            .take(5)
            .forEachIndexed { index, participant ->

                Participant(
                    avatarUrl = participant.avatarUrl,
                    place = index + 1,
                    nickname = participant.nickname,
                    profit = participant.profit,
                    risk = participant.risk.toInt(),
                    accountNumber = participant.accountNumber.value,
                    prize = participant.prize,
                    avatarName = participant.avatarName,
                    modifier = Modifier
                        .clickable {
                            onAccountNumberClick(participant.accountNumber)
                        },
                )


                // no divider after the last shown item
                if (index != minOf(participants.size, 5) - 1) {
                    // The last index take(5) produces is one below the shown count, so the last
                    // row gets no divider after it.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 16.dp),
                        thickness = .5.dp
                    )
                }
            }
    }
}

/**
 * The shared participant row. backgroundColor and contentColor reach only the avatar, and
 * ContestDetail overrides them to mark the user's own row. The row's background and click come
 * from modifier. place is shown as the avatar number, accountNumber is printed as a plain number,
 * and risk feeds a small RiskLevel indicator.
 */
@Composable
fun Participant(
    avatarUrl: UrlPath?,
    place: Int,
    nickname: String,
    profit: Double,
    risk: Int,
    accountNumber: Long,
    prize: Money?,
    avatarName: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.surfaceLayerContrast,
    contentColor: Color = AppTheme.colors.contentContrast,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HSpacer(16.dp)

        ParticipantAvatar(
            avatarUrl = avatarUrl,
            name = avatarName,
            number = place,
            textColor = contentColor,
            backgroundColor = backgroundColor,
            avatarSize = 36,
            modifier = Modifier.padding(vertical = 16.dp),
        )

        HSpacer(12.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first line is built as one annotated string. With a prize, it reads the
            // positive-coloured prize, a tertiary-coloured bullet separator, and then the nickname
            // in the default colour. It is limited to one line with an ellipsis, so a long
            // nickname is cut at its end.
            val text = buildAnnotatedString {
                // Проверяем, есть ли приз
                if (prize != null) {
                    withStyle(style = SpanStyle(color = AppTheme.colors.contentPositive)) {
                        // The prize is coloured as positive, separate from the profit figure.
                        append(prize.formatMoney())
                    }

                    withStyle(style = SpanStyle(color = AppTheme.colors.contentTertiary)) {
                        append(" • ")
                    }
                }

                // Всегда добавляем nickname
                append(nickname)
            }

            Text(
                text = text,
                color = AppTheme.colors.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body1
            )

            VSpacer(4.dp)

            // The raw Long goes through toString, so no grouping or masking is applied.
            Text(
                text = accountNumber.toString(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.caption1
            )
        }
        WSpacer()

        // The end-aligned column puts the profit, formatted by formatPercent, above the small risk
        // indicator.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {

            Text(
                text = formatPercent(profit),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1
            )

            VSpacer(4.dp)

            RiskLevel(level = risk, size = RiskLevelSize.S)

        }
    }
}
