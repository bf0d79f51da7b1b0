package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.uikit.theme.AppTheme

/**
 * Header of the general-info card, drawn through ProfileInfoCard.Title like the other section
 * headers.
 */
@Composable
fun generalInfoTitle() {
    ProfileInfoCard.Title(
        title = stringResource(id = R.string.generalInfo)
    )
}

/**
 * The labels below share one AppTheme color and body1 style, so a theme change restyles them
 * together. Keep new labels on the same pair to stay consistent.
 */
@Composable
fun riskLabel() {
    Text(

        text = stringResource(id = R.string.risk),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun ratingDaysLabel() {
    Text(

        text = stringResource(id = R.string.ratingDays),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun equityLabel() {
    Text(

        text = stringResource(id = R.string.equity),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun investorsEquityLabel() {
    Text(

        text = stringResource(id = R.string.investorsEquity),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun dealsTotalLabel() {
    Text(

        text = stringResource(id = R.string.dealsTotal),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun countryLabel() {
    Text(

        text = stringResource(id = R.string.country),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}
