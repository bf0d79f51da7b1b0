package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.uikit.theme.AppTheme

/**
 * R here is the translations module's R, not this feature's, so each key must exist there or the
 * code will not compile.
 */
@Composable
fun currentSettingsTitle() {
    ProfileInfoCard.Title(
        title = stringResource(id = R.string.traders_myProfile_currentSettings)
    )
}

/**
 * Uses the same color and body1 pairing as the general-info labels. Change both files together to
 * keep the two cards consistent.
 */
@Composable
fun copyingRevenueLabel() {
    Text(

        text = stringResource(id = R.string.traders_myProfile_copyingRevenue),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun fullNameLabel() {
    Text(

        text = stringResource(id = R.string.fullName),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun partnersCommissionLabel() {
    Text(

        text = stringResource(id = R.string.traders_myProfile_partnersCommission),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun minInvestmentLabel() {
    Text(

        text = stringResource(id = R.string.minInvestment),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun allowCopyingLabel() {
    Text(

        text = stringResource(id = R.string.traders_myProfile_allowCopying),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}
