/*
 * Lays out the friends statistics as a row of three equal-width cards, each a translated label
 * above a value passed in by the caller. Statistics looks up the three labels and passes each
 * value through unchanged, so any formatting of counts or amounts must happen before it is called.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The value wraps to at most two lines and then ends in an ellipsis. The label has no line limit.
 */
@Composable
fun StatisticItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so under a Row weight fillMaxWidth fills
    // only the width that the weight gives this card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VSpacer(12.dp)

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = label,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )

        WSpacer()

        VSpacer(4.dp)

        // Value
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = value,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun Statistics(
    invitedFriends: String,
    activatedFriends: String,
    moneyLockedInTransactions: String,
) {
    // With height set to IntrinsicSize.Min, the row is measured from its children's minimum
    // intrinsic heights, so it is as tall as its tallest card needs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each card has weight 1f, so the width left after the two 12.dp gaps is split into
        // thirds. On a 360.dp row, each card is 112.dp wide.
        StatisticItem(
            label = stringResource(R.string.myFriends_cellData_friends),
            value = invitedFriends,
            modifier = Modifier.weight(1f)
        )
        StatisticItem(
            label = stringResource(R.string.myFriends_cellData_activations),
            value = activatedFriends,
            modifier = Modifier.weight(1f)
        )
        StatisticItem(
            label = stringResource(R.string.myFriends_cellData_hold),
            value = moneyLockedInTransactions,
            modifier = Modifier.weight(1f)
        )
    }
}
