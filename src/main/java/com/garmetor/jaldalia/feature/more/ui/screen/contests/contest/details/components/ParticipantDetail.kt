/*
 * Renders a contest participant's detail panel in Jetpack Compose: a centered avatar and nickname,
 * then a row of place, profit and risk tiles, an optional prize tile, and a card of account
 * fields. ParticipantDetail turns the Participant's numbers into strings, and the private helpers
 * only lay those strings out. Every titled value goes through ParticipantInfoItem, which draws a
 * caption above the value on a surfaceLayer1 background with the shape it is given. Nothing is
 * remembered between calls, so the output depends only on the arguments and the theme.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The place comes in as its own argument, apart from the participant, and is shown exactly as
 * given.
 */
@Composable
internal fun ParticipantDetail(
    participant: Participant,
    place: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler is empty, so a tap does nothing. The trailing positional false fills
        // ProfileAvatar's fifth parameter, because the named arguments before it sit in their own
        // positions.
        ProfileAvatar(
            avatarUrl = participant.avatarUrl,
            avatarName = participant.avatarName,
            onClick = { },
            modifier = Modifier
                .size(size = 92.dp)
                .align(alignment = Alignment.CenterHorizontally),
            false
        )
        VSpacer(height = 24.dp)
        Text(
            text = participant.nickname,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )

        VSpacer(height = 24.dp)

        ParticipantInfo(
            place = place,
            profit = participant.profit,
            risk = participant.risk,
            modifier = Modifier
                .fillMaxWidth()
        )

        // The spacer is inside the let block, so a null prize leaves neither a tile nor an extra
        // 16dp gap. The value puts a dollar sign after the prize's string form: a prize of 500
        // shows as "500$".
        participant.prize?.let { prize ->
            VSpacer(height = 16.dp)
            ParticipantInfoItem(
                title = stringResource(id = R.string.prizeSum),
                value = "$prize$",
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(size = 16.dp)
            )
        }

        VSpacer(height = 16.dp)

        // Balance and equity use the money format extension with isCompact false, a "$" symbol and
        // a true flag. Leverage is shown with plain toString.
        AccountInfo(
            accountNumber = participant.accountNumber,
            leverage = participant.leverage.toString(),
            balance = participant.balance.format(isCompact = false, "$", true),
            equity = participant.equity.format(isCompact = false, "$", true),
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(size = 16.dp)
                )
        )
    }
}

@Composable
private fun AccountInfo(
    accountNumber: Long,
    leverage: String,
    balance: String,
    equity: String,
    modifier: Modifier = Modifier
) {
    // The rows pass no width modifier, so each row can be narrower than the card. The card's own
    // surfaceLayer1 background, set by the caller, fills the space behind them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ParticipantInfoItem(
            title = stringResource(id = R.string.accountNumber),
            value = accountNumber.toString(),
            shape = RoundedCornerShape(size = 16.dp)
        )

        // The 16dp start padding lines each divider up with the 16dp text inset inside the rows.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )

        ParticipantInfoItem(
            title = stringResource(id = R.string.accountLeverage),
            value = leverage,
            shape = RoundedCornerShape(size = 16.dp)
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )

        ParticipantInfoItem(
            title = stringResource(id = R.string.balance),
            value = balance,
            shape = RoundedCornerShape(size = 16.dp)
        )

        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp
        )

        ParticipantInfoItem(
            title = stringResource(id = R.string.equity),
            value = equity,
            shape = RoundedCornerShape(size = 16.dp)
        )
    }
}

@Composable
private fun ParticipantInfo(
    place: Int,
    profit: Double,
    risk: Long,
    modifier: Modifier = Modifier
) {
    // With weight(1f) on all three tiles, they share the width left after the two 16dp gaps
    // equally. For example, a 360dp row gives (360 - 32) / 3, about 109.3dp per tile.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        ParticipantInfoItem(
            title = stringResource(id = R.string.place),
            value = place.toString(),
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(size = 16.dp)
        )

        // Profit goes through formatPercent, while risk is shown as its raw Long value.
        ParticipantInfoItem(
            title = stringResource(id = R.string.profit),
            value = profit.formatPercent(),
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(size = 16.dp)
        )

        ParticipantInfoItem(
            title = stringResource(id = R.string.risk),
            value = risk.toString(),
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(size = 16.dp)
        )
    }
}

/**
 * By default the item has square corners, the primary content color and body1 text. Every call in
 * this panel passes a 16dp shape and keeps the default color and style.
 */
@Composable
private fun ParticipantInfoItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    color: Color = AppTheme.colors.contentPrimary,
    style: TextStyle = AppTheme.typography.body1
) {
    // The horizontal padding is set on the texts rather than on this Column, so the background
    // reaches the full width of the item.
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = shape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 12dp spacer above and below, with 6dp between the title and the value, gives each item
        // its vertical padding.
        VSpacer(height = 12.dp)
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1
        )
        VSpacer(height = 6.dp)
        Text(
            text = value,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = color,
            style = style
        )
        VSpacer(height = 12.dp)
    }
}
