package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R

/**
 * Section heading; its text resolves from the shared translations module's resources.
 */
@Composable
internal fun InstrumentDistributionTitle() {
    ProfileInfoCard.Title(text = stringResource(R.string.instrumentsDistribution))
}
