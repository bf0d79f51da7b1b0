package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.theme.AppTheme

/**
 * Three figures side by side: the friends invited, the friends activated and the money held.
 */
@Composable
internal fun Statistics(
    invitedFriends: String,
    activatedFriends: String,
    moneyLockedInTransactions: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        StatisticsCell(invitedFriends, stringResource(R.string.myFriends_cellData_friends), Modifier.weight(1f))
        StatisticsCell(activatedFriends, stringResource(R.string.myFriends_cellData_activations), Modifier.weight(1f))
        StatisticsCell(moneyLockedInTransactions, stringResource(R.string.myFriends_cellData_hold), Modifier.weight(1f))
    }
}

@Composable
private fun StatisticsCell(value: String, title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = value,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.subhead1,
            textAlign = TextAlign.Center,
        )
        Text(
            text = title,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.caption1,
            textAlign = TextAlign.Center,
        )
    }
}
