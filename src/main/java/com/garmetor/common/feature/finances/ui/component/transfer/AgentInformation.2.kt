package com.garmetor.common.feature.finances.ui.component.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * This uses the same string as agentTitleLabel, but headline5 here where that one uses body1.
 */
@Composable
internal fun LazyItemScope.agentTitle() {
    Text(
        text = stringResource(R.string.agentInformation_title),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
    )
}

@Composable
internal fun LazyItemScope.agentInformationGapOne() {
    VSpacer(8.dp)
}

@Composable
internal fun LazyItemScope.agentDescription() {
    Text(
        text = stringResource(R.string.agentInformation_description),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.body2,
    )
}

/**
 * The number names the slot, not the size: gaps Two, Four and Six are 24dp, and Three and Five are
 * 16dp.
 */
@Composable
internal fun LazyItemScope.agentInformationGapTwo() {
    VSpacer(24.dp)
}

@Composable
internal fun LazyItemScope.agentInformationGapThree() {
    VSpacer(16.dp)
}

@Composable
internal fun LazyItemScope.agentInformationGapFour() {
    VSpacer(24.dp)
}

@Composable
internal fun LazyItemScope.agentInformationGapFive() {
    VSpacer(16.dp)
}

@Composable
internal fun LazyItemScope.agentInformationGapSix() {
    VSpacer(24.dp)
}
