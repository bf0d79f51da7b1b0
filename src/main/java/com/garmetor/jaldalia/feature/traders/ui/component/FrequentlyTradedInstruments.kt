package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R

/**
 * Section heading; its text is a key in the shared translations module.
 */
@Composable
internal fun FrequentlyTradedInstrumentsTitle() {
    ProfileInfoCard.Title(text = stringResource(R.string.traderDetails_analytics_frequentInstruments_title))
}
