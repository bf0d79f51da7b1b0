/*
 * Builds a participant's contest detail view as one vertical column: a centered avatar and
 * nickname, a row of place, profit and risk tiles, an optional prize tile and a grouped account
 * block. ParticipantDetail takes every value from the Participant, except place, which the caller
 * passes separately. It turns each value into a string and hands it to the private helpers. Every
 * tile, including the four in AccountInfo, is drawn by ParticipantInfoItem, so a change to its
 * padding or colors changes the whole view. Nothing is remembered between recompositions, so the
 * output depends only on the arguments and the theme.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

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
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.ProfileAvatar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * place does not come from Participant and is shown as its plain integer text, so a value of 3
 * displays as "3" with no ordinal suffix.
 */
@Composable
fun ParticipantDetail(
    participant: Participant,
    place: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Аватар
        ProfileAvatar(
            imageUrl = participant.avatarUrl,
            name = participant.avatarName,
            onCameraClick = ::ignoreAvatarClick,
            modifier = Modifier.size(92.dp).align(Alignment.CenterHorizontally),
            showCamera = false,
        )
        VSpacer(24.dp)
        // Никнейм
        Text(
            text = participant.nickname,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(24.dp)
        // Информация об участнике: место, прибыль, риск
        ParticipantInfo(
            place = place,
            profit = participant.profit,
            risk = participant.risk,
            modifier = Modifier.fillMaxWidth()
        )
        // Информация о призе, если он имеется
        participant.prize?.let { prize ->
            VSpacer(16.dp)
            // The spacer and prize card sit inside the null check, so a missing prize leaves no
            // empty gap.
            ParticipantInfoItem(
                title = stringResource(R.string.prizeSum),
                value = prize.formatMoney(),
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                valueColor = AppTheme.colors.contentPositive,
            )
        }
        // The account block's outer modifier and each of its items both pass surfaceLayer1 with
        // 16.dp rounding, so the rounded item corners sit on a background of the same color.
        // Balance and equity use identical format arguments so the two read alike.
        VSpacer(16.dp)
        // Информация о счете участника
        AccountInfo(
            accountNumber = participant.accountNumber.value,
            leverage = participant.leverage.toString(),
            balance = participant.balance.format(false, "$", true),
            equity = participant.equity.format(false, "$", true),
            modifier = Modifier.fillMaxWidth().surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        )
    }
}

/**
 * Stacks four items in a fixed order (account number, leverage, balance, equity) with three
 * dividers between them. Only the account number is turned into text here; the other three arrive
 * already formatted.
 */
@Composable
private fun AccountInfo(
    accountNumber: Long,
    leverage: String,
    balance: String,
    equity: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ParticipantInfoItem(
            title = stringResource(R.string.accountNumber),
            value = accountNumber.toString(),
            shape = RoundedCornerShape(16.dp),
        )
        // The 16.dp start indent matches the horizontal text padding inside ParticipantInfoItem,
        // so each divider lines up with the text above it.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )
        ParticipantInfoItem(
            title = stringResource(R.string.accountLeverage),
            value = leverage,
            shape = RoundedCornerShape(16.dp),
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )
        ParticipantInfoItem(
            title = stringResource(R.string.balance),
            value = balance,
            shape = RoundedCornerShape(16.dp),
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5.dp,
        )
        ParticipantInfoItem(
            title = stringResource(R.string.equity),
            value = equity,
            shape = RoundedCornerShape(16.dp),
        )
    }
}

/**
 * Each of the three tiles has weight 1f, so the width left after the two 16.dp gaps is split
 * evenly. For example, a 360.dp row gives (360 - 32) / 3 ≈ 109.3.dp per tile. Profit goes through
 * formatPercent, while risk is printed as its raw Long.
 */
@Composable
private fun ParticipantInfo(
    place: Int,
    profit: Double,
    risk: Long,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        ParticipantInfoItem(
            title = stringResource(R.string.place),
            value = place.toString(),
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(16.dp),
        )
        ParticipantInfoItem(
            title = stringResource(R.string.profit),
            value = profit.formatPercent(),
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(16.dp),
        )
        ParticipantInfoItem(
            title = stringResource(R.string.risk),
            value = risk.toString(),
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(16.dp),
        )
    }
}

/**
 * Draws a caption-styled title above a value on a surfaceLayer1 background in the given shape. The
 * default shape has square corners, but every call in this file passes 16.dp rounding. Only the
 * prize tile overrides valueColor, with contentPositive.
 */
@Composable
private fun ParticipantInfoItem(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    valueColor: Color = AppTheme.colors.contentPrimary,
    valueStyle: TextStyle = AppTheme.typography.body1,
) {
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = shape,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Vertical space comes from spacers (12 + 6 + 12 = 30.dp in total) rather than padding.
        // The horizontal 16.dp padding sits on each Text, not on the column, so the surface still
        // fills the full width the modifier gives it.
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
            color = valueColor,
            style = valueStyle,
        )
        VSpacer(12.dp)
    }
}

/**
 * Has an empty body; ParticipantDetail passes it as the avatar's onCameraClick, so that callback
 * has no effect.
 */
private fun ignoreAvatarClick() {

}
