package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Heading above the partner detail rows; its text is a translated resource key.
 */
@Composable
internal fun PartnerDetailsTitle() {
    ProfileInfoCard.Title(text = stringResource(R.string.traders_copyPartnersBlock_partnerDetails_aboveCopying))
}

/**
 * The registrations, country and commission labels share body1 and contentSecondary; change them
 * together to keep them consistent.
 */
@Composable
internal fun RegistrationsLabel() {
    Text(
        text = stringResource(R.string.registrations),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

@Composable
internal fun CountryLabel() {
    Text(
        text = stringResource(R.string.country),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

@Composable
internal fun CommissionLabel() {
    Text(
        text = stringResource(R.string.commission),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}

/**
 * Takes no argument: the percentage comes wholly from the translated string, not from data.
 */
@Composable
internal fun CommissionPercentage() {
    Text(
        text = stringResource(R.string.traders_copyPartnersBlock_partnerDetails_commissionPercentage),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentSecondary,
    )
}
